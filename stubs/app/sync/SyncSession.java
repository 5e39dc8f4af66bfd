// Stand-in for a downloader's session as the tree names it (SyncSession): the waiting side told when its file is ready.
package app.sync;

import java.io.File;

public final class SyncSession {
    private SyncSession() {
    }

    public static final class SyncSlave {
        public volatile ReplyCompleteListener listener;
        public volatile File file;
        public volatile Runnable callback;
    }
}
