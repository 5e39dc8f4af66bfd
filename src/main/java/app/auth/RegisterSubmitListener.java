/*
 * Runs when the registration button is clicked. It hides the keyboard and runs every field
 * validator of the activity. The form is submitted only if all validators pass, both agreement
 * boxes are checked, the avatar holds a bitmap and the network check succeeds. In that case it
 * shows a progress message and launches a ProfileImageUploadTask coroutine in GlobalScope. The
 * task receives the avatar, a name built from the name fields, the email and the password.
 */
package app.auth;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import app.channel.AccountType;
import app.channel.FieldValidator;
import app.glide.ParcelHelper;
import android.graphics.drawable.BitmapDrawable;
import app.ui.CommonUtilsKt;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Click listener that submits the account registration form. */
public final class RegisterSubmitListener extends Lambda implements Function1 {

    @Override
    public Object invoke(Object arg) {
        View view = (View) arg;
        AuthRegisterFromEmailActivity activity = this.activity;
        CommonUtilsKt.hideKeyboard(activity);
        AuthRegisterFromEmailActivity registerActivity = this.activity;

        int defaultIndex = AuthRegisterFromEmailActivity.DEFAULT_INDEX;
        // Every validator runs before the results are combined, so each field gets its validate
        // call on each click rather than stopping at the first failure.
        Iterable validators = registerActivity.getEditTextWatchers().values();
        Intrinsics.checkNotNullExpressionValue(validators, "validators.values");
        ArrayList<Boolean> list = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(validators, 10));

        for (FieldValidator validator : (Iterable<FieldValidator>) validators) {
            list.add(validator.validate());
        }
        Iterator<Boolean> iterator = list.iterator();
        // An activity with no validators makes this throw UnsupportedOperationException, so the
        // map must hold at least one entry.
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        } else {
            // Folds the results with logical AND: true, false, true gives false.
            Object accumulator = iterator.next();
            while (iterator.hasNext()) {
                boolean element = iterator.next();
                boolean next = (Boolean) accumulator;
                next &= element;
                accumulator = next;
            }
            boolean couldEnableRegister = (Boolean) accumulator;
            couldEnableRegister &= this.activity.getBinding().termsCheckBox.isChecked();
            couldEnableRegister &= this.activity.getBinding().privacyCheckBox.isChecked();
            if (couldEnableRegister) {
                // A drawable that is not a BitmapDrawable, or no drawable at all, leaves
                // avatarBitmap null, and the submission then stops without a progress message.
                Drawable image = this.activity.getBinding().avatarImage.getDrawable();
                BitmapDrawable avatarDrawable;
                if (image instanceof BitmapDrawable) {
                    avatarDrawable = (BitmapDrawable) image;
                } else {
                    avatarDrawable = null;
                }

                Bitmap avatarBitmap = avatarDrawable != null ? avatarDrawable.getBitmap() : null;
                if (avatarBitmap != null
                        && this.activity.isNetworkAvailable(true)) {
                    AuthRegisterFromEmailActivity currentActivity = this.activity;
                    if (currentActivity.signInType == AccountType.None) {
                        currentActivity.showMessage(R.string.progress_msg_registering);
                    } else {
                        currentActivity.showMessage(R.string.progress_msg_converting_account);
                    }

                    EditText editText = this.activity.getBinding().lastNameLayout.getEditText();
                    Intrinsics.checkNotNull(editText);
                    String lastName = editText.getText().toString();
                    editText = this.activity.getBinding().firstNameLayout.getEditText();
                    Intrinsics.checkNotNull(editText);
                    // Both name parts are trimmed before they are joined. For example, last name "
                    // Kim " and first name " Ana" give "Kim|Ana", while a blank last name gives
                    // just "Ana".
                    String firstName = editText.getText().toString();
                    // account name built from last and first name, joined with '|'
                    String accountId = !kotlin.text.StringsKt.isBlank(lastName)
                            ? kotlin.text.StringsKt.trim(lastName).toString() + "|" + kotlin.text.StringsKt.trim(firstName).toString()
                            : kotlin.text.StringsKt.trim(firstName).toString();
                    editText = this.activity.getBinding().emailLayout.getEditText();
                    Intrinsics.checkNotNull(editText);
                    // Email and password are passed as typed, without the trimming applied to the
                    // names.
                    String email = editText.getText().toString();
                    editText = this.activity.getBinding().passwordLayout.getEditText();
                    Intrinsics.checkNotNull(editText);
                    String password = editText.getText().toString();
                    // The coroutine is started in GlobalScope, so it is not bound to the
                    // activity's lifecycle, and the click returns before the upload runs.
                    ParcelHelper.createCoroutineSessionWithDefaults(kotlinx.coroutines.GlobalScope.INSTANCE,
                            null, 0, new ProfileImageUploadTask(avatarBitmap, this.activity, accountId, email, password, null), 3, null);
                }
            }

        }
        return Unit.INSTANCE;
    }

    public RegisterSubmitListener(AuthRegisterFromEmailActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    public final AuthRegisterFromEmailActivity activity;
}
