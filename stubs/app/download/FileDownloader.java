// Stand-in for the Facebook SDK's FileDownloadTask as the tree names it: downloads a URL to a file on a background thread.
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public final class FileDownloader {
    private FileDownloader() {
    }

    /** Downloads url into destination, then hands the file to the callback; a failed download calls nothing. */
    public static void download(String url, File destination, Callback callback) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } catch (Exception e) {
                return;
            }
            callback.loadRulesFile(destination);
        }).start();
    }

    /** Hears that a file has been downloaded. */
    public interface Callback {
        void loadRulesFile(File file);
    }
}
