/*
 * Keeps the save button's selected flag in step with the share form after each edit.
 * ShareSubmitListener only starts the account lookup while that flag is set, so this watcher
 * decides when a submit can go through.
 */
package app.share;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;

import app.glide.ParcelHelper;

public final class ShareFormWatcher implements TextWatcher {
   public final AddEditShareActivity activity;

   public ShareFormWatcher(AddEditShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   /**
    * Reads all three fields afresh instead of using s, so an edit in any one watched field
    * re-evaluates the whole form.
    */
   @Override
   public void afterTextChanged(Editable s) {
      TextView btn = this.activity.getBinding().saveButton;
      // the save button is enabled only when e-mail, user name and owner name are all filled in
      boolean allFilled = false;
      CharSequence text = ParcelHelper.getEditTextText(this.activity.getBinding().emailLayout);
      // isBlank counts whitespace-only text as empty, so "   " in the e-mail field leaves the
      // button unselected; the nested checks stop at the first empty field.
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
