/*
 * Starts a share from the edit form. After hiding the keyboard, it validates the three inputs and
 * checks the save button's selected flag. When the network is available, it gathers the owner,
 * names and eight right values and queries users whose email field equals the entered e-mail.
 * ShareLookupListener then takes the query result and decides who gets the permission.
 */
package app.share;

import android.net.Uri;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;

import app.channel.FieldValidator;
import app.data.firestore2.UserRepository;
import app.ui.CommonUtilsKt;
import app.glide.ParcelHelper;

public final class ShareSubmitListener implements View.OnClickListener {
   public final AddEditShareActivity activity;

   public ShareSubmitListener(AddEditShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      CommonUtilsKt.hideKeyboard(this.activity);
      // non-short-circuit so that every input shows its own validation state
      if ((((FieldValidator)this.activity.emailInputHelper.getValue()).validate() & ((FieldValidator)this.activity.nameInputHelper.getValue()).validate() & ((FieldValidator)this.activity.ownerNameInputHelper.getValue()).validate()) && this.activity.getBinding().saveButton.isSelected()) {
         FirebaseAuth auth = FirebaseAuth.getInstance();
         // When this check fails, nothing is sent and no progress message is shown.
         if(this.activity.isNetworkAvailable(true)){
            this.activity.showMessage(R.string.progress_msg_processing);
            ShareController sc = this.activity.getViewModel();
            Permission permission = activity.permission;
            // Editing an existing share keeps its owner. A new share, with permission null, takes
            // the signed-in user's uid, which must then exist.
            String owner_id = permission != null ? permission.getOwner() : null;
            if (owner_id == null) {
               owner_id = auth.getUid();
               kotlin.jvm.internal.Intrinsics.checkNotNull(owner_id);
            }
            FirebaseUser user = auth.getCurrentUser();
            // The owner photo stays null when no user is signed in or the profile has no photo
            // URL.
            Uri photoUrl = user != null ? user.getPhotoUrl() : null;
            String owner_photo = photoUrl != null ? photoUrl.toString() : null;
            CharSequence text = ParcelHelper.getEditTextText(this.activity.getBinding().ownerLayout);
            // A null field text becomes "" rather than null, although a selected save button
            // already implies non-blank text.
            String owner_name = text == null ? "" : text.toString();
            text = ParcelHelper.getEditTextText(this.activity.getBinding().nameLayout);
            String user_name = text == null ? "" : text.toString();
            text = ParcelHelper.getEditTextText(this.activity.getBinding().emailLayout);
            String user_email = text == null ? "" : text.toString();
            // The permission card's position is shifted by one, so its first option is stored as
            // 1. The other seven cards pass their positions unchanged, so position 2 stays 2.
            int r1 = this.activity.getBinding().permissionCard.getSelectPosition() + 1;
            int r2 = this.activity.getBinding().selteRexCard.getSelectPosition();
            int r3 = this.activity.getBinding().temperatureRecordCard.getSelectPosition();
            int r4 = this.activity.getBinding().miveVoCard.getSelectPosition();
            int r5 = this.activity.getBinding().immunizationCard.getSelectPosition();
            int r6 = this.activity.getBinding().solriViaCard.getSelectPosition();
            int r7 = this.activity.getBinding().diaryCard.getSelectPosition();
            int r8 = this.activity.getBinding().dDayCard.getSelectPosition();

            // look up the registered accounts for the entered e-mail
            UserRepository userRepository = sc.getFirestoreManager().getUserRepository();
            Query query = userRepository.getFirestore().collection("users").whereEqualTo("email", user_email);
            // Source.DEFAULT asks the server first and falls back to the local cache when offline.
            Task task = query.get(Source.DEFAULT);
            task.addOnCompleteListener(new ShareLookupListener(sc, owner_id, owner_name, owner_photo, user_name, user_email, r1, r2, r3, r4, r5, r6, r7, r8));
         }
      }
   }
}
