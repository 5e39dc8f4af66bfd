/*
 * Base for zip jobs: execute runs doWork and reports its end to a progress monitor.
 */
package app.zip;

import java.io.IOException;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

public abstract class ZipTask<T> {
  public ProgressMonitor progressMonitor;
  public boolean runInThread;

  public ZipTask(ProgressMonitor progressMonitor, boolean runInThread) {
    this.progressMonitor = progressMonitor;
    this.runInThread = runInThread;
  }

  public final void execute(T param, ProgressMonitor progressMonitor) throws ZipException {
    try {
      doWork(param, progressMonitor);
      progressMonitor.setPercentDone(100);
      progressMonitor.setState(ProgressMonitor.State.READY);
    } catch (Exception e) {
      progressMonitor.setState(ProgressMonitor.State.READY);
      if (e instanceof ZipException) {
        throw (ZipException) e;
      }

      throw new ZipException(e);
    }
  }

  public abstract void doWork(T param, ProgressMonitor progressMonitor) throws IOException;

  public void checkCancelled() throws ZipException {
    // Reads the monitor stored at construction, which may differ from the one passed to execute.
    if (progressMonitor.isCancelAllTasks()) {
      progressMonitor.setState(ProgressMonitor.State.READY);
      throw new ZipException("Task cancelled", ZipException.Type.TASK_CANCELLED_EXCEPTION);
    }
  }
}
