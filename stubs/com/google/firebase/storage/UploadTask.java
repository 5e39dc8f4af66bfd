// Stand-in for Firebase Storage's UploadTask: a write of a file under the app's files folder, done at once.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final TaskSnapshot snapshot;

    UploadTask(StorageReference reference, Task<Void> written, long byteCount, StorageMetadata metadata) {
        this(new TaskSnapshot(reference, written.isSuccessful() ? byteCount : 0, byteCount, metadata), written);
    }

    private UploadTask(TaskSnapshot snapshot, Task<Void> written) {
        super(written.continueWithTask(task -> task.isSuccessful()
                ? com.google.android.gms.tasks.Tasks.forResult(snapshot)
                : com.google.android.gms.tasks.Tasks.forException(task.getException())));
        this.snapshot = snapshot;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(snapshot));
        return this;
    }

    public static class TaskSnapshot {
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
