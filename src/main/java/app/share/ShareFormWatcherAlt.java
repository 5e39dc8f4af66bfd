/*
 * Recomputes whether the share form is complete after every text change and stores the answer in
 * the save button's selected flag. ShareSubmitListener checks that flag before querying for the
 * recipient's accounts.
 */
package app.share;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;

import app.glide.ParcelHelper;

public final class ShareFormWatcherAlt implements TextWatcher {
   public final AddEditShareActivity activity;

   public ShareFormWatcherAlt(AddEditShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   /**
    * The edited text s is not used; each call rereads the e-mail, user name and owner name
    * layouts, so a change in any of them updates the flag.
    */
   @Override
   public void afterTextChanged(Editable s) {
      TextView btn = this.activity.getBinding().saveButton;
      // the save button is enabled only when e-mail, user name and owner name are all filled in
      boolean allFilled = false;
      CharSequence text = ParcelHelper.getEditTextText(this.activity.getBinding().emailLayout);
      // Blank or whitespace-only text fails isBlank, and the later fields are not read once an
      // earlier one is empty.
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
