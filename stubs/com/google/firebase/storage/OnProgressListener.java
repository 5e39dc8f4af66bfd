// Stand-in for Firebase Storage's OnProgressListener: told how much of a transfer is done.
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
