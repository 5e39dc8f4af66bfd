package app.zip;

import java.io.IOException;

import lm.a_2;

import net.lingala.zip4j.exception.ZipException;

public abstract class ZipTask<T> {
  public a_2 progressMonitor;
  public boolean runInThread;

  public ZipTask(a_2 progressMonitor, boolean runInThread) {
    this.progressMonitor = progressMonitor;
    this.runInThread = runInThread;
  }

  /**
   * Any failure still sets a to 1. Errors other than ZipException are wrapped, so callers only see
   * ZipException.
   */
  public final void execute(T param, a_2 progressMonitor) throws ZipException {
    try {
      doWork(param, progressMonitor);
      progressMonitor.d = 100;
      progressMonitor.a = 1;
    } catch (Exception e) {
      progressMonitor.a = 1;
      if (e instanceof ZipException) {
        throw (ZipException) e;
      }

      throw new ZipException(e);
    }
  }

  public abstract void doWork(T param, a_2 progressMonitor) throws IOException;

  /**
   * Reads the monitor held in the field, not the one passed to execute.
   */
  public void checkCancelled() throws ZipException {
    if (progressMonitor.e) {
      progressMonitor.a = 1;
      throw new ZipException("Task cancelled", 2);
    }
  }
}
