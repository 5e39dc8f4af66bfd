// Stand-in for a downloader's file callback as the tree names it (FileFetcher): told when a downloaded file is ready.
package files;

import java.io.File;

public final class FileFetcher {
    private FileFetcher() {
    }

    public interface Matcher {
        void onFileReady(File file);
    }
}
