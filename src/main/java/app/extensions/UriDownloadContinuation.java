/*
 * A coroutine body that copies a remote image into Firebase Storage. It downloads the uri to a
 * local file through Glide using the application context, uploads that file to storageRef, and
 * reports through the TaskCompletionSource. Finishing source after an upload is left to
 * BranchingCallback, which also gets the Glide target and the reference. When no file is obtained,
 * the target is cleared and source gets a null result. create and invoke both build a new instance
 * with the same uri, reference and source, and invoke runs its body at once.
 */
package app.extensions;

import android.net.Uri;

import com.bumptech.glide.request.FutureTarget;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.util2.MiscUtilsKt;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.glide.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;

import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.StorageReference;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.tasks.BranchingCallback;

import app.util.AppUtils;

@DebugMetadata(c = "com.briberix.www.parentingdiary.extensions.FirebaseAuth_Kt$signInOrLinkWithCredential$1$1$task$1$1", f = "FirebaseAuth+.kt", l = {}, m = "invokeSuspend")
public final class UriDownloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final StorageReference storageRef;
    public final TaskCompletionSource<Uri> source;

    public UriDownloadContinuation(Uri uri, StorageReference storageRef, TaskCompletionSource<Uri> source, Continuation<? super UriDownloadContinuation> completion) {
        super(2, (Continuation) completion);
        this.uri = uri;
        this.storageRef = storageRef;
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows a failure carried in by the resumed result before any work starts.
            AppUtils.throwOnFailure(result);

            final FutureTarget<File> futureTarget = ParcelHelper.glideWithContext(MiscUtilsKt.getCurrentApplication()).downloadFile(this.uri).submit();
            Intrinsics.checkNotNullExpressionValue(futureTarget, "with(appCtx)\n           \u2026                .submit()");

            File file = null;
            try {
                // get blocks the calling thread until Glide finishes. Any exception is swallowed
                // and leaves file null, which sends control to the else branch.
                file = futureTarget.get();
            }
            catch (Exception e)
            {
            }
            if (file != null) {
                Uri fileUri = Uri.fromFile(futureTarget.get());
                StorageReference reference = this.storageRef;
                Objects.requireNonNull(reference);
                Preconditions.checkArgument(fileUri != null, "uri cannot be null");
                // Builds the upload of the local file to storageRef directly, with no metadata;
                // the hasState check just below decides whether it is resumed here.
                UploadTask downloadTask = new UploadTask(reference, null, fileUri, null);
                if (downloadTask.hasState(2, false)) {
                    downloadTask.resume();
                }
                // BranchingCallback runs when the upload finishes and is handed the Glide target,
                // source and reference, so it can complete source.
                downloadTask.continueWith(new BranchingCallback(futureTarget, this.source, this.storageRef));
            } else {
                // No file: release the Glide target and complete without a result.
                ParcelHelper.glideWithContext(MiscUtilsKt.getCurrentApplication()).clear(futureTarget);
                this.source.setResult(null);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance with its own continuation, sharing the captured uri,
        // reference and source.
        return (Continuation<Unit>) (Continuation) new UriDownloadContinuation(this.uri, this.storageRef, this.source, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body on the caller's thread with Unit as the resumed result, and returns Unit
        // when it completes.
        UriDownloadContinuation continuation = new UriDownloadContinuation(this.uri, this.storageRef, this.source, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception needs
        // declaring there. The return type lets callers write throw rethrowUnchecked(...), yet the
        // method never returns normally.
        throw (T) thrown;
    }
}
