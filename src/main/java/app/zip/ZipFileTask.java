/*
 * Base for zip tasks that hold a ZipModel and write single entries out of a zip4j ZipInputStream.
 * extractFile builds the target path and refuses one that resolves outside the output folder. It
 * then moves the stream to the entry, creates a folder or copies the bytes, and applies the
 * entry's attributes.
 */
package app.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import melrario.FilePermissions;
import melrario.FileSystemConstants;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.progress.ProgressMonitor;

/**
 * Base of the tasks that unpack entries of a zip file into a folder.
 */
public abstract class ZipFileTask extends ZipTask<Object> {
  public ZipModel zipModel;

  public ZipFileTask(ProgressMonitor progressMonitor, boolean runInThread, ZipModel zipModel) {
    super(progressMonitor, runInThread);
    this.zipModel = zipModel;
  }

  /**
   * Writes the entry the stream stands at under outputPath, named newFileName or else the entry's own
   * name; folders are only created. Each written chunk counts as work done.
   */
  public void extractFile(ZipInputStream zip, FileHeader fileHeader, String outputPath, String newFileName,
      ProgressMonitor progressMonitor) throws IOException {
    String separator = FileSystemConstants.separator;
    // Without a trailing separator, "out" and "a.txt" would join as "outa.txt".
    if (!outputPath.endsWith(separator)) {
      outputPath = outputPath + separator;
    }
    String name = newFileName != null ? newFileName : fileHeader.getFileName();
    File outputFile = new File(outputPath + name.replace("/", separator).replace("\\", separator));
    // A name with "../" must not lead out of the output folder.
    String folder = new File(outputPath).getCanonicalPath() + File.separator;
    // Canonical paths resolve "..", and the separator appended to folder stops a sibling such as
    // /out2 from matching the prefix /out.
    if (!outputFile.getCanonicalPath().startsWith(folder)) {
      throw new ZipException("illegal file name that breaks out of the target directory: " + fileHeader.getFileName());
    }
    // Positions the stream at this entry's data; null means its local header could not be read.
    if (zip.getNextEntry(fileHeader, false) == null) {
      throw new ZipException("Could not read corresponding local file header for file header: " + fileHeader.getFileName());
    }
    if (fileHeader.isDirectory()) {
      // An existing folder is accepted, and mkdirs also creates any missing parents.
      if (!outputFile.exists() && !outputFile.mkdirs()) {
        throw new ZipException("Could not create directory: " + outputFile);
      }
      return;
    }
    File parent = outputFile.getParentFile();
    if (parent != null && !parent.exists() && !parent.mkdirs()) {
      throw new ZipException("Unable to create parent directories: " + parent);
    }
    byte[] buffer = new byte[4096];
    // try-with-resources closes the file even when a cancel or a read error leaves the loop early.
    try (OutputStream out = new FileOutputStream(outputFile)) {
      int read;
      while ((read = zip.read(buffer)) != -1) {
        out.write(buffer, 0, read);
        // Progress is counted per chunk of up to 4096 bytes, and a cancel is noticed between
        // chunks.
        progressMonitor.updateWorkCompleted(read);
        checkCancelled();
      }
    }
    // Runs after the stream is closed, with the raw external attributes stored in the header.
    FilePermissions.applyAttributes(outputFile.toPath(), fileHeader.getExternalFileAttributes());
  }
}
