/*
 * Runs when the profile form's save action fires. It hides the keyboard and stops unless the
 * validators pass and the network is available. It then works out which of the picture, display
 * name and e-mail differ from the current Firebase user. With nothing changed the activity
 * finishes; otherwise a progress message is shown and SaveProfileContinuation is launched on
 * GlobalScope with the three values wrapped in ObjectRef holders.
 */
package app.ui.setup;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import app.glide.ParcelHelper;
import app.ui.CommonUtilsKt;
import app.ui.MiscUtils;
import app.channel.AccountNameValidator;
import app.channel.EmailValidator;
import app.channel.OptionalAccountNameValidator;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.BitmapDrawable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;
import kotlin.text.StringsKt;

public final class SaveClickHandler extends Lambda implements Function1 {
    public final ProfileActivity activity;

    public SaveClickHandler(ProfileActivity profileActivity) {
        super(1);
        this.activity = profileActivity;
    }

    @Override
    public Object invoke(Object obj) {
        CommonUtilsKt.hideKeyboard(this.activity);
        // Both validators must pass before the e-mail field is read. Because && short-circuits,
        // the second validator runs only after the first succeeds.
        if (((OptionalAccountNameValidator) this.activity.phoneValidator.getValue()).validate()
                && ((AccountNameValidator) this.activity.emailValidator.getValue()).validate()) {
            CharSequence editTextText = ParcelHelper.getEditTextText(this.activity.getBinding().emailLayout);
            // The e-mail is only validated when one was entered
            if ((editTextText == null || StringsKt.isBlank(editTextText)
                    || ((EmailValidator) this.activity.nameValidator.getValue()).validate())
                    && this.activity.isNetworkAvailable(true)) {
                // Each value stays null when it has not changed
                ObjectRef<Bitmap> objectRef = new ObjectRef<>();
                Uri uri = this.activity.imageUri;
                // A new bitmap is taken when no imageUri is set or when selectedImageUri differs
                // from it. If the photo view's drawable is not a BitmapDrawable, the result is
                // null, which later counts as no new picture.
                if (uri == null || !Intrinsics.areEqual(uri, this.activity.selectedImageUri)) {
                    Drawable drawable = this.activity.getBinding().photo.getDrawable();
                    BitmapDrawable avatarDrawable;
                    if (drawable instanceof BitmapDrawable) {
                        avatarDrawable = (BitmapDrawable) drawable;
                    } else {
                        avatarDrawable = null;
                    }
                    objectRef.element = avatarDrawable != null ? avatarDrawable.getBitmap() : null;
                }
                ObjectRef<String> objectRef2 = new ObjectRef<>();
                CharSequence editTextText2 = ParcelHelper.getEditTextText(this.activity.getBinding().lastNameLayout);
                String name = editTextText2 != null ? editTextText2.toString() : "";
                CharSequence editTextText3 = ParcelHelper.getEditTextText(this.activity.getBinding().firstNameLayout);
                String str = editTextText3 != null ? editTextText3.toString() : "";
                String displayName;
                // The stored name joins the trimmed last and first names with a bar: last " Lee "
                // and first "Sam" give "Lee|Sam". A blank last name gives just the trimmed first
                // name, "Sam".
                if (!StringsKt.isBlank(name)) {
                    displayName = StringsKt.trim(name).toString() + "|" + StringsKt.trim(str).toString();
                } else {
                    displayName = StringsKt.trim(str).toString();
                }
                objectRef2.element = displayName;
                // firebaseAuth is lazy, and the current user must be present or checkNotNull
                // throws.
                FirebaseUser firebaseUser = ((FirebaseAuth) this.activity.firebaseAuth.getValue()).getCurrentUser();
                Intrinsics.checkNotNull(firebaseUser);
                if (Intrinsics.areEqual(displayName, firebaseUser.getDisplayName())) {
                    objectRef2.element = null;
                }
                ObjectRef<String> objectRef3 = new ObjectRef<>();
                CharSequence editTextText4 = ParcelHelper.getEditTextText(this.activity.getBinding().emailLayout);
                String email = editTextText4 != null ? editTextText4.toString() : null;
                // A blank e-mail becomes null, so clearing the field is never sent as a change:
                // the holder stays null whatever the user's current address is.
                if (email != null && StringsKt.isBlank(email)) {
                    email = null;
                }
                objectRef3.element = email;
                FirebaseUser firebaseUser2 = ((FirebaseAuth) this.activity.firebaseAuth.getValue()).getCurrentUser();
                Intrinsics.checkNotNull(firebaseUser2);
                if (Intrinsics.areEqual(email, MiscUtils.getUserEmail(firebaseUser2))) {
                    objectRef3.element = null;
                }
                // The ObjectRef holders go to the coroutine as shared boxes, and it reads their
                // element fields when it runs, after all three have been settled here.
                if (objectRef3.element == null && objectRef.element == null && objectRef2.element == null) {
                    this.activity.finish();
                } else {
                    this.activity.showMessage(R.string.progress_msg_change_user_information);
                    ParcelHelper.createCoroutineSessionWithDefaults(GlobalScope.INSTANCE, null, 0, new SaveProfileContinuation(objectRef, this.activity, objectRef3, objectRef2, null), 3, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
