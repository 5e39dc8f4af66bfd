// Stand-in for Firebase Storage's UploadTask: a write of a file under the app's files folder.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final int STATE_NEW = 1;
    private static final int STATE_QUEUED = 2;
    private static final int STATE_DONE = 128;

    private final TaskCompletionSource<TaskSnapshot> source;
    private final StorageReference reference;
    private final StorageMetadata metadata;
    private final Uri file;
    private int state = STATE_NEW;
    private TaskSnapshot snapshot;

    /** An upload of the file at the URI, run once it is queued and resumed. */
    public UploadTask(StorageReference reference, StorageMetadata metadata, Uri file, Uri existingUploadUri) {
        this(reference, metadata, file, new TaskCompletionSource<>());
    }

    private UploadTask(StorageReference reference, StorageMetadata metadata, Uri file, TaskCompletionSource<TaskSnapshot> source) {
        super(source.getTask());
        this.source = source;
        this.reference = reference;
        this.metadata = metadata;
        this.file = file;
        this.snapshot = new TaskSnapshot(reference, 0, 0, metadata);
    }

    /** An upload of the bytes, written at once. */
    UploadTask(StorageReference reference, StorageMetadata metadata, byte[] bytes) {
        this(reference, metadata, null, new TaskCompletionSource<>());
        finish(() -> reference.write(new ByteArrayInputStream(bytes)));
    }

    /** Moves the task to the state if it may; the upload is started by resume(). */
    public synchronized boolean hasState(int newState, boolean userInitiated) {
        if (newState == STATE_QUEUED && state == STATE_NEW) {
            state = STATE_QUEUED;
            return true;
        }
        return false;
    }

    public boolean resume() {
        synchronized (this) {
            if (state != STATE_QUEUED) {
                return false;
            }
        }
        // The upload runs on the calling thread and completes before resume returns; the library
        // runs it on a background executor.
        finish(() -> {
            try (InputStream in = reference.getStorage().context.getContentResolver().openInputStream(file)) {
                return reference.write(in);
            }
        });
        return true;
    }

    private interface Write {
        long run() throws Exception;
    }

    private void finish(Write write) {
        synchronized (this) {
            state = STATE_DONE;
        }
        try {
            long written = write.run();
            snapshot = new TaskSnapshot(reference, written, written, metadata);
            source.setResult(snapshot);
        } catch (Exception e) {
            source.setException(new StorageException(StorageException.ERROR_UNKNOWN, String.valueOf(e.getMessage())));
        }
    }

    /**
     * Calls the listener once on the main thread with the snapshot current when that post runs, so
     * after putBytes it sees all bytes written; the library calls it repeatedly as bytes are sent.
     */
    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(snapshot));
        return this;
    }

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        private final StorageReference reference;
        private final long bytesTransferred;
        private final long totalByteCount;
        private final StorageMetadata metadata;

        TaskSnapshot(StorageReference reference, long bytesTransferred, long totalByteCount, StorageMetadata metadata) {
            this.reference = reference;
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
            this.metadata = metadata;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }

        public StorageReference getStorage() {
            return reference;
        }
    }
}
