/*
 * Extracts every entry of a possibly split zip archive in central-directory order through one
 * shared split-file stream. openZipStream creates that stream in writer, positions it at the first
 * entry and wraps it in a ZipInputStream with the task's password and the given charset. doWork
 * then repositions the stream before each entry and extracts it to the requested path.
 */
package app.zip;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.io.inputstream.ZipStandardSplitFileInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.progress.ProgressMonitor;

public class ExtractTask extends ZipFileTask {

  public ZipStandardSplitFileInputStream writer;
  public char[] password;

  public ExtractTask(ProgressMonitor progressMonitor, boolean runInThread, ZipModel zipModel, char[] password) {
    super(progressMonitor, runInThread, zipModel);
    this.password = password;
  }

  @Override
  public void doWork(Object param, ProgressMonitor progressMonitor) throws IOException {
    ExtractParams params = (ExtractParams) param;
    try (ZipInputStream zip = openZipStream((Charset) params.a)) {
      for (FileHeader fileHeaderInZip : this.zipModel.getCentralDirectory().getFileHeaders()) {
        // Entries whose name starts with __MACOSX are not written, yet their uncompressed size
        // still counts as work done.
        if (fileHeaderInZip.getFileName().startsWith("__MACOSX")) {
          progressMonitor.updateWorkCompleted(fileHeaderInZip.getUncompressedSize());
          continue;
        }

        writer.prepareExtractionForFileHeader(fileHeaderInZip);
        extractFile(zip, fileHeaderInZip, params.path, null, progressMonitor);
        // Cancellation is checked after each entry, so a cancel takes effect only once the current
        // entry has been written.
        checkCancelled();
      }
    } finally {
      if (writer != null) {
        writer.close();
      }
    }
  }

  public final ZipInputStream openZipStream(Charset params) throws IOException {
    writer = new ZipStandardSplitFileInputStream(this.zipModel.getZipFile(), this.zipModel.isSplitArchive(), this.zipModel.getEndOfCentralDirectoryRecord().getNumberOfThisDisk());
    List<FileHeader> entries = this.zipModel.getCentralDirectory() != null
        ? this.zipModel.getCentralDirectory().getFileHeaders() : null;
    // An archive without a central directory or with no entries leaves the stream unpositioned.
    FileHeader entry = entries != null && entries.size() != 0 ? entries.get(0) : null;
    if (entry != null) {
      writer.prepareExtractionForFileHeader(entry);
    }
    return new ZipInputStream(writer, password, params);
  }

  public static class ExtractParams extends ya.ZipTaskParams {
    public String path;

    public ExtractParams(String path, Charset charset) {
      super(charset);
      this.path = path;
    }
  }
}
