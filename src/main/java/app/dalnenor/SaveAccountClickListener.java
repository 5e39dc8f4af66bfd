/*
 * Handles the save button by either resetting the inputs or collecting the form and starting the
 * save. When saving, it reads the name, the gender position, the stored birthday and the offset
 * position, checks the network and shows a progress message. It then captures the new picture
 * bitmap if the picture changed and launches AvatarCompressCoroutine on GlobalScope, which
 * compresses the bitmap and starts AccountSaveCoroutine.
 */
package app.dalnenor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import app.glide.ParcelHelper;
import android.graphics.drawable.BitmapDrawable;
import app.ui.CommonUtilsKt;
import app.util.Utils2;

import org.joda.time.DateTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.GlobalScope;

public final class SaveAccountClickListener implements View.OnClickListener {

    public final DalneNorActivity activity;

    public SaveAccountClickListener(DalneNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        CommonUtilsKt.hideKeyboard(this.activity);
        // When the save bar is not selected, nothing is saved, and the name and birthday inputs
        // are reset instead.
        if (!this.activity.getBinding().saveBar.isSelected()) {
            Utils2.resetText(this.activity.getBinding().nameInput);
            Utils2.resetText(this.activity.getBinding().birthdayInput);
        } else {
            final EditText editText = this.activity.getBinding().nameInput.getEditText();
            // Each missing piece, whether a null edit text, null text or null birthday, ends the
            // click silently without any message.
            if (editText != null) {
                final Editable text = editText.getText();
                if (text != null) {
                    final String name = text.toString();
                    if (name != null) {
                        // Any position other than 0 maps to 1, so position 2 would also be sent as
                        // 1.
                        final int selectedId = this.activity.getBinding().genderSelector.getSelectPosition()==0? 0: 1;
                        final DateTime birthday = this.activity.birthday;
                        if (birthday != null) {
                            final int offsetIndex = this.activity.getBinding().birthdayOffsetSelector.getSelectPosition() == 0? 0:1;
                            // When the network check fails, the save stops here and nothing is
                            // queued for later.
                            if (this.activity.isNetworkAvailable(true)) {
                                this.activity.showMessage(R.string.progress_msg_saving);
                                final Ref.ObjectRef<Bitmap> bitmapHolder = new Ref.ObjectRef<>();
                                // Only a present picture that differs from the saved one supplies
                                // a bitmap. An unchanged or removed picture leaves the holder
                                // empty, which AccountSaveCoroutine treats as no new bytes.
                                if ((this.activity.pictureUri != null) && !(Intrinsics.areEqual(this.activity.savedPictureUri, this.activity.pictureUri))) {
                                    final Drawable drawable = this.activity.getBinding().babyPhoto.getDrawable();
                                    BitmapDrawable processedDrawable;
                                    if ((drawable instanceof BitmapDrawable)) {
                                        processedDrawable = ((BitmapDrawable) drawable);
                                    } else {
                                        processedDrawable = null;
                                    }
                                    // A drawable that is not a BitmapDrawable also leaves the
                                    // holder null.
                                    bitmapHolder.element = processedDrawable != null ? processedDrawable.getBitmap() : null;
                                }
                                ParcelHelper.createCoroutineSessionWithDefaults(GlobalScope.INSTANCE, null, 0, new AvatarCompressCoroutine(bitmapHolder, this.activity, name, birthday, offsetIndex, selectedId, null), 3, null);
                            }
                        }
                    }
                }
            }
        }
    }
}
