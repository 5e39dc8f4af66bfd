/*
 * Turns the changes gathered on the profile screen into a save call on the activity's presenter,
 * spread over coroutines. The outer lambda runs first: it compresses the avatar bitmap if one is
 * present, then launches one of two inner lambdas on ScopeProvider's scope. Each inner lambda
 * passes infoText, the optional bytes and nameText to presenter.saveProfile. All three share the
 * same ObjectRef boxes, so they see the values set before the first launch.
 */
package app.ui.setup;

import android.graphics.Bitmap;

import com.briberix.www.parentingdiary.Constants;
import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import app.glide.ParcelHelper;
import app.util.AppUtils;
import app.ui.ScopeProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.ByteArrayOutputStream;

public final class SaveProfileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObjectRef<Bitmap> avatar;
    public final ProfileActivity activity;
    public final ObjectRef<String> infoText;
    public final ObjectRef<String> nameText;

    /**
     * This is the path without a picture: saveProfile receives null bytes, so only the two text
     * values are passed on.
     */
    public static final class UpdateProfileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        public final ProfileActivity activity;
        public final ObjectRef<String> infoText;
        public final ObjectRef<String> nameText;

        public UpdateProfileContinuation(ProfileActivity profileActivity, ObjectRef<String> objectRef, ObjectRef<String> objectRef2, Continuation<? super UpdateProfileContinuation> continuation2) {
            super(2, (Continuation) continuation2);
            this.activity = profileActivity;
            this.infoText = objectRef;
            this.nameText = objectRef2;
        }

        /**
         * Each create returns a fresh instance bound to the given completion, which a coroutine
         * lambda needs for every start. The captured holders are shared, not copied.
         */
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new UpdateProfileContinuation(this.activity, this.infoText, this.nameText, (Continuation) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // invoke builds that instance and starts it with Unit as the resume value.
            // invokeSuspend has no suspension point, so it finishes in this one step.
            return ((UpdateProfileContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            AppUtils.throwOnFailure(result);
            this.activity.getPresenter().saveProfile(this.infoText.element, null, this.nameText.element);
            return Unit.INSTANCE;
        }
    }

    /**
     * This is the path with a picture: bytes holds the compressed avatar and is passed unchanged
     * into saveProfile along with the two text values.
     */
    public static final class UploadAvatarContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        public final byte[] bytes;
        public final ProfileActivity activity;
        public final ObjectRef<String> infoText;
        public final ObjectRef<String> nameText;

        public UploadAvatarContinuation(ProfileActivity profileActivity, ObjectRef<String> objectRef, byte[] bArr, ObjectRef<String> objectRef2, Continuation<? super UploadAvatarContinuation> continuation2) {
            super(2, (Continuation) continuation2);
            this.activity = profileActivity;
            this.infoText = objectRef;
            this.bytes = bArr;
            this.nameText = objectRef2;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new UploadAvatarContinuation(this.activity, this.infoText, this.bytes, this.nameText, (Continuation) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return ((UploadAvatarContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * The resume value goes through AppUtils.throwOnFailure before the save call, so the save
         * runs only after that call returns.
         */
        @Override
        public final Object invokeSuspend(Object result) {
            AppUtils.throwOnFailure(result);
            this.activity.getPresenter().saveProfile(this.infoText.element, this.bytes, this.nameText.element);
            return Unit.INSTANCE;
        }
    }

    public SaveProfileContinuation(ObjectRef<Bitmap> objectRef, ProfileActivity profileActivity, ObjectRef<String> objectRef2, ObjectRef<String> objectRef3, Continuation<? super SaveProfileContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.avatar = objectRef;
        this.activity = profileActivity;
        this.infoText = objectRef2;
        this.nameText = objectRef3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveProfileContinuation(this.avatar, this.activity, this.infoText, this.nameText, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SaveProfileContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The avatar box is read only here; null means the picture is unchanged and compression is
        // skipped.
        AppUtils.throwOnFailure(result);
        if (this.avatar.element != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap bitmap = this.avatar.element;
            // Quality 100 is the top of Bitmap.compress's 0 to 100 range, and the whole output
            // buffer becomes the upload bytes.
            bitmap.compress(Constants.DEFAULT_FORMAT, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // The inner lambda runs on ScopeProvider.getScope(), not on GlobalScope where this
            // outer lambda was launched. The text holders travel along by reference.
            ParcelHelper.createCoroutineSessionWithDefaults(ScopeProvider.getScope(), null, 0, new UploadAvatarContinuation(this.activity, this.infoText, byteArray, this.nameText, null), 3, null);
        } else {
            ParcelHelper.createCoroutineSessionWithDefaults(ScopeProvider.getScope(), null, 0, new UpdateProfileContinuation(this.activity, this.infoText, this.nameText, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
