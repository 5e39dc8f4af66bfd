/*
 * Turns the chosen picture bitmap into JPEG bytes and then starts the save coroutine with them. It
 * is the coroutine launched by the save button. It passes the form values on unchanged, together
 * with a new byte holder, and the saving itself happens in AccountSaveCoroutine on the scope from
 * ScopeProvider.mainScope().
 */
package app.dalnenor;

import android.graphics.Bitmap;

import com.briberix.www.parentingdiary.Constants;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import app.glide.ParcelHelper;
import app.ui.ScopeProvider;
import app.util.AppUtils;

import org.joda.time.DateTime;

import java.io.ByteArrayOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.briberix.www.parentingdiary.dalneNor.DalneNorActivity$initUi$1$1", f = "DalneNorActivity.kt", l = {}, m = "invokeSuspend")
public final class AvatarCompressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Filled by the click listener only when a changed picture is shown as a bitmap; otherwise its
    // element is null.
    public final Ref.ObjectRef<Bitmap> bitmapHolder;

    public final DalneNorActivity activity;

    public final DateTime birthday;

    public final int birthdayOffset;

    public final String name;

    public final int typeIndex;

    public AvatarCompressCoroutine(Ref.ObjectRef<Bitmap> bitmapHolder, DalneNorActivity activity, String name, DateTime birthday, int offsetIndex, int selectedId, Continuation<? super AvatarCompressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmapHolder = bitmapHolder;
        this.activity = activity;
        this.name = name;
        this.birthday = birthday;
        this.birthdayOffset = offsetIndex;
        this.typeIndex = selectedId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AvatarCompressCoroutine(this.bitmapHolder, this.activity, this.name, this.birthday, this.birthdayOffset, this.typeIndex, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((AvatarCompressCoroutine) (Continuation) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        // A new holder for each run. Its element stays null when there is no bitmap, and the save
        // step reads that as no new picture data.
        Ref.ObjectRef<byte[]> byteHolder = new Ref.ObjectRef<>();
        if (this.bitmapHolder.element != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG quality, and the whole encoded image is held in
            // memory as one byte array.
            this.bitmapHolder.element.compress(Constants.JPEG_FORMAT, 100, stream);
            byteHolder.element = stream.toByteArray();
        }
        // The save coroutine is launched, not awaited, so this coroutine ends right after starting
        // it.
        ParcelHelper.createCoroutineSessionWithDefaults(ScopeProvider.mainScope(), null, 0, new AccountSaveCoroutine(this.activity, this.name, this.birthday, this.birthdayOffset, byteHolder, this.typeIndex, null), 3, null);
        return Unit.INSTANCE;
    }
}
