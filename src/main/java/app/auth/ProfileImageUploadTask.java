/*
 * Coroutine body that turns the picked profile bitmap into JPEG bytes, then launches
 * SignUpUploadJob in GlobalScope with those bytes and the form's name, e-mail and password. invoke
 * and create each copy the captured values into a fresh instance bound to the given continuation.
 * The sign-up is not awaited: invokeSuspend has no suspension point and returns Unit as soon as
 * the second job has been handed off.
 */
package app.auth;

import android.graphics.Bitmap;

import com.briberix.www.parentingdiary.Constants;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

import java.io.ByteArrayOutputStream;

import app.util.AppUtils;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.glide.ParcelHelper;

/** Compresses the profile bitmap and starts the sign-up with the resulting bytes. */
@DebugMetadata(
        c = "com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity$initUi$10$1",
        f = "AuthRegisterFromEmailActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProfileImageUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final AuthRegisterFromEmailActivity activity;
    public final String name;
    public final String email;
    public final String password;

    @Override
    public Object invoke(Object var1, Object var2) {
        // Builds a fresh instance for the given continuation and runs its body at once; var1, the
        // scope argument, is not used.
        ProfileImageUploadTask task = new ProfileImageUploadTask(bitmap,
                activity, name, email, this.password, (Continuation) var2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume result goes through AppUtils.throwOnFailure before any work starts.
        AppUtils.throwOnFailure(result);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest value compress accepts. The whole encoded image is held in
        // memory in baos before it is copied out to byteArray.
        bitmap.compress(Constants.JPEG_FORMAT, 100, baos);
        byte[] byteArray = baos.toByteArray();

        // Hands the sign-up to ParcelHelper with GlobalScope and does not wait for it, so this
        // body ends right away; the null, 0 and 3 arguments are passed as given.
        ParcelHelper.createCoroutineSessionWithDefaults(
                GlobalScope.INSTANCE,
                null,
                0,
                new SignUpUploadJob(activity, name, email, this.password, byteArray, null),
                3,
                null
        );
        return Unit.INSTANCE;
    }

    public ProfileImageUploadTask(Bitmap bitmap,
          AuthRegisterFromEmailActivity activity, String name, String email, String password,
          Continuation<? super ProfileImageUploadTask> completion) {
        // Arity 2 matches Function2, taking the scope and the continuation.
        super(2, (Continuation) completion);

        this.bitmap = bitmap;
        this.activity = activity;
        this.name = name;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Makes the same copy as invoke, but does not run the body; value is ignored.
        return (Continuation<Unit>) (Continuation) new ProfileImageUploadTask(bitmap,
                activity, name, email, this.password, (Continuation) completion);
    }
}
