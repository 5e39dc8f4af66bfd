/*
 * Handles the result of the account picker shown when several accounts use the entered e-mail. The
 * picked index selects one of the (document id, provider) pairs, and that pair's id becomes the
 * permission's recipient. The permission is then saved through the activity's ShareController.
 */
package app.share;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;

import java.util.List;

public final class AccountPickerCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public final AddEditShareActivity activity;
   public final List<kotlin.Pair<String, String>> accounts;
   public final Permission permission;

   public AccountPickerCallback(AddEditShareActivity activity, List<kotlin.Pair<String, String>> accounts, Permission permission) {
      super(2);
      this.activity = activity;
      this.accounts = accounts;
      this.permission = permission;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // The second argument is the picked index, and the first argument is ignored. A null index
      // means nothing was chosen, so no progress message is shown and nothing is saved.
      Integer selected_id = (Integer)p2;
      if (selected_id != null) {
         this.activity.showMessage(R.string.progress_msg_processing);
         String email = this.accounts.get(selected_id).getFirst();
         this.permission.setTo(email);
         this.activity.getViewModel().updatePermission(this.permission);
      }
      return kotlin.Unit.INSTANCE;
   }
}
