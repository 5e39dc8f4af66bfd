/*
 * Runs as the coroutine body that DiaryRepository.uploadPictures launches for each picture.
 * invokeSuspend loads the image from its Uri, scaled with a 1920 bound, and compresses it into
 * memory. It then sets a JPEG content type and starts putBytes on the storage reference.
 * StorageUrlFetcher, given the shared TaskCompletionSource, the reference and the picture index,
 * is attached as the continuation of that upload task.
 */
package app.data.firestore2;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.briberix.www.parentingdiary.Constants;

import app.extensions.UriBitmapKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.account.StorageUrlFetcher;

import java.io.ByteArrayOutputStream;

// Compresses the picture to JPEG and uploads it to the given storage reference.
@DebugMetadata(c = "com.briberix.www.parentingdiary.data.source.repository.DiaryRepository$getUploadPicturesTask$getTask$1", f = "DiaryRepository.kt", l = {}, m = "invokeSuspend")
public final class UploadPictureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // invoke and create copy these four values into each new instance they make.
    public final Uri uri;
    public final StorageReference reference;
    public final TaskCompletionSource<DiaryRepository.UploadDiaryPictureData> source;
    public final int index;

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        UploadPictureContinuation lambda = new UploadPictureContinuation(uri, reference, source, index, completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(result);
            Bitmap bitmap = UriBitmapKt.loadScaledBitmap(this.uri, 1920);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Constants constants = Constants.INSTANCE;
            // Uses quality 60 in Constants.THUMBNAIL_FORMAT; the whole compressed image is held in
            // memory before the upload.
            bitmap.compress(Constants.THUMBNAIL_FORMAT, 60, stream);
            byte[] bytes = stream.toByteArray();
            stream.close();
            StorageMetadata builder = new StorageMetadata();
            builder.f = StorageMetadata.c_2.b("image/jpeg");
            StorageMetadata metadata = new StorageMetadata(builder, false, null);
            UploadTask uploadTask = this.reference.putBytes(bytes, metadata);
            TaskCompletionSource<DiaryRepository.UploadDiaryPictureData> localSource = this.source;
            StorageReference localReference = this.reference;
            int localIndex = this.index;
            // continueWith runs StorageUrlFetcher after the upload ends; this body returns without
            // waiting for it.
            uploadTask.continueWith(new StorageUrlFetcher(localSource, localReference, localIndex, 1));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as those of stream.close() without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    public UploadPictureContinuation(Uri uri, StorageReference reference, TaskCompletionSource<DiaryRepository.UploadDiaryPictureData> source, int index, Continuation<? super UploadPictureContinuation> continuation) {
        // The 2 is the arity of this Function2 lambda.
        super(2, (Continuation) continuation);
        this.uri = uri;
        this.reference = reference;
        this.source = source;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds the instance that the coroutine machinery resumes, with the same four values.
        return (Continuation<Unit>) (Continuation) new UploadPictureContinuation(uri, reference, source, index, (Continuation) completion);
    }

    // The erased cast lets a checked throwable be thrown without a throws clause. The method never
    // returns; its return type only lets callers write throw in front of the call.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
