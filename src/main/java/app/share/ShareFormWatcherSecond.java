/*
 * After each text change, sets the save button's selected flag from whether all three share fields
 * hold text. That flag is one of the conditions ShareSubmitListener needs before it looks up the
 * entered e-mail.
 */
package app.share;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;

import app.glide.ParcelHelper;

public final class ShareFormWatcherSecond implements TextWatcher {
   public final AddEditShareActivity activity;

   public ShareFormWatcherSecond(AddEditShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   /**
    * All three layouts are reread on each call rather than relying on s, so the result never
    * depends on which field fired.
    */
   @Override
   public void afterTextChanged(Editable s) {
      TextView btn = this.activity.getBinding().saveButton;
      // the save button is enabled only when e-mail, user name and owner name are all filled in
      boolean allFilled = false;
      CharSequence text = ParcelHelper.getEditTextText(this.activity.getBinding().emailLayout);
      // A field holding only spaces counts as empty here. Evaluation stops at the first empty
      // field, leaving allFilled false.
      if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
         text = ParcelHelper.getEditTextText(this.activity.getBinding().nameLayout);
         if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
            text = ParcelHelper.getEditTextText(this.activity.getBinding().ownerLayout);
            if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
               allFilled = true;
            }
         }
      }

      btn.setSelected(allFilled);
   }
}
