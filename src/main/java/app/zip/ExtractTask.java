package app.zip;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import jm.f_2;
import jm.i_2;

import km.l_2;

public class ExtractTask extends ZipFileTask {

  public f_2 writer;
  public char[] password;

  public ExtractTask(lm.a_2 progressMonitor, boolean runInThread, l_2 zipModel, char[] password) {
    super(progressMonitor, runInThread, zipModel);
    this.password = password;
  }

  @Override
  public void doWork(Object param, lm.a_2 progressMonitor) throws IOException {
    ExtractParams params = (ExtractParams) param;
    try (i_2 zip = openZipStream((Charset) params.a)) {
      for (km.f_2 fileHeaderInZip : (List<km.f_2>) this.zipModel.a.a) {
        // Entries whose i starts with __MACOSX are not written, yet progressMonitor.a still
        // receives their g.
        if (fileHeaderInZip.i.startsWith("__MACOSX")) {
          progressMonitor.a(fileHeaderInZip.g);
          continue;
        }

        writer.c(fileHeaderInZip);
        extractFile(zip, fileHeaderInZip, params.path, null, progressMonitor);
        // Cancellation is checked after each file, so a cancel stops between files.
        checkCancelled();
      }
    } finally {
      // The writer is closed even when extraction fails or is cancelled.
      if (writer != null) {
        writer.close();
      }
    }
  }

  public final i_2 openZipStream(Charset params) throws IOException {
    writer = new f_2(this.zipModel.p, this.zipModel.o, this.zipModel.b.a);
    List<km.f_2> entries = this.zipModel.a != null
        ? (List<km.f_2>) this.zipModel.a.a : null;
    // A null or empty list leaves the writer without a first entry.
    km.f_2 entry = entries != null && entries.size() != 0 ? entries.get(0) : null;
    if (entry != null) {
      writer.c(entry);
    }
    return new i_2(writer, password, params);
  }

  public static class ExtractParams extends ya.a_2 {
    public String path;

    public ExtractParams(String path, Charset charset) {
      super(charset);
      this.path = path;
    }
  }
}
