// Stand-in for Firebase Storage's StorageTask: a file operation's task, answered by the task it wraps.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Has no pause, cancel or getSnapshot, which the library's StorageTask offers; isCanceled only
 * reports the wrapped task.
 */
public abstract class StorageTask<R> extends Task<R> {
    private final Task<R> task;

    StorageTask(Task<R> task) {
        this.task = task;
    }

    /** Base class of a task's state, the result its success listeners are given. */
    public static class SnapshotBase {
    }

    /**
     * This and the other listener and continuation methods return the wrapped task rather than
     * this one, while the library's listener methods return the StorageTask itself, so a
     * storage-only call such as addOnProgressListener can't be chained after them.
     */
    @Override
    public Task<R> addOnCanceledListener(OnCanceledListener listener) {
        return task.addOnCanceledListener(listener);
    }

    @Override
    public Task<R> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        return task.addOnCanceledListener(activity, listener);
    }

    @Override
    public Task<R> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return task.addOnCanceledListener(executor, listener);
    }

    @Override
    public Task<R> addOnCompleteListener(OnCompleteListener<R> listener) {
        return task.addOnCompleteListener(listener);
    }

    @Override
    public Task<R> addOnCompleteListener(Activity activity, OnCompleteListener<R> listener) {
        return task.addOnCompleteListener(activity, listener);
    }

    @Override
    public Task<R> addOnCompleteListener(Executor executor, OnCompleteListener<R> listener) {
        return task.addOnCompleteListener(executor, listener);
    }

    @Override
    public Task<R> addOnFailureListener(OnFailureListener listener) {
        return task.addOnFailureListener(listener);
    }

    @Override
    public Task<R> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return task.addOnFailureListener(activity, listener);
    }

    @Override
    public Task<R> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return task.addOnFailureListener(executor, listener);
    }

    @Override
    public Task<R> addOnSuccessListener(OnSuccessListener<? super R> listener) {
        return task.addOnSuccessListener(listener);
    }

    @Override
    public Task<R> addOnSuccessListener(Activity activity, OnSuccessListener<? super R> listener) {
        return task.addOnSuccessListener(activity, listener);
    }

    @Override
    public Task<R> addOnSuccessListener(Executor executor, OnSuccessListener<? super R> listener) {
        return task.addOnSuccessListener(executor, listener);
    }

    @Override
    public <C> Task<C> continueWith(Continuation<R, C> continuation) {
        return task.continueWith(continuation);
    }

    @Override
    public <C> Task<C> continueWith(Executor executor, Continuation<R, C> continuation) {
        return task.continueWith(executor, continuation);
    }

    @Override
    public <C> Task<C> continueWithTask(Continuation<R, Task<C>> continuation) {
        return task.continueWithTask(continuation);
    }

    @Override
    public <C> Task<C> continueWithTask(Executor executor, Continuation<R, Task<C>> continuation) {
        return task.continueWithTask(executor, continuation);
    }

    @Override
    public <C> Task<C> onSuccessTask(SuccessContinuation<R, C> continuation) {
        return task.onSuccessTask(continuation);
    }

    @Override
    public <C> Task<C> onSuccessTask(Executor executor, SuccessContinuation<R, C> continuation) {
        return task.onSuccessTask(executor, continuation);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public R getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> R getResult(Class<X> type) throws X {
        return task.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
