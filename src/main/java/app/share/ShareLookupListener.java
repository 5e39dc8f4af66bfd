/*
 * Handles the result of the users query for the entered e-mail and decides who receives the share.
 * Each returned document becomes a (document id, provider) pair. If there is no match, or the only
 * match is the signer's own account, an error goes on the e-mail field; otherwise the signer's own
 * entry is dropped. One remaining account is saved straight away through
 * ShareController.updatePermission, while several open a picker whose AccountPickerCallback saves
 * the chosen one.
 */
package app.share;

import android.graphics.drawable.Drawable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;

import theme.ColorUtils;
import ui.datetime.IntegerPickerDialog;
import ui.datetime.OptionItem;
import app.util.AppHelper;
import app.util.AppUtils;
import app.glide.ParcelHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ShareLookupListener implements OnCompleteListener {
   /**
    * Provides activityRef for UI feedback and receives the finished permission through
    * updatePermission.
    */
   public final ShareController controller;
   public final String owner;
   public final String ownerName;
   public final String ownerPhoto;
   public final String userName;
   public final String userEmail;
   /**
    * The eight right values arrive in the order ShareSubmitListener reads its cards, with the
    * first already shifted up by one there.
    */
   public final int feedingRight;
   public final int sleepRight;
   public final int diaperRight;
   public final int healthRight;
   public final int growthRight;
   public final int vaccineRight;
   public final int noteRight;
   public final int photoRight;

   @Override
   public final void onComplete(Task task) {
      // A null exception means success, so the result is asserted non-null and read as a
      // QuerySnapshot.
      if (task.getException() == null) {
         Object result = task.getResult();
         kotlin.jvm.internal.Intrinsics.checkNotNull(result);
         List<DocumentSnapshot> docs = ((QuerySnapshot)result).getDocuments();
         List providerData = new ArrayList<>();
         Iterator iterator = docs.iterator();

         // pairs of account document id and sign-in provider
         while (iterator.hasNext()) {
            DocumentSnapshot doc = (DocumentSnapshot)iterator.next();
            String documentId = doc.getId();
            Map<String, Object> data = doc.getData();
            // getData can return null; a providerId that is absent or not a String falls back to
            // "password", which later selects the e-mail icon.
            Object value = data != null ? data.get("providerId") : null;
            String providerID = value instanceof String ? (String)value : null;
            if (providerID == null) {
               providerID = "password";
            }

            providerData.add(new kotlin.Pair(documentId, providerID));
         }

         providerData = kotlin.collections.CollectionsKt.toMutableList(providerData);
         FirebaseAuth auth = FirebaseAuth.getInstance();
         // No account has this e-mail. The error text is formatted with the entered e-mail in both
         // placeholders, and the form is scrolled to its top.
         if (providerData.isEmpty()) {
            WeakReference<AddEditShareActivity> ref = this.controller.activityRef;
            AddEditShareActivity activity = ref != null ? ref.get() : null;
            if (activity != null) {
               activity.cancelPendingMessages();
               CharSequence text = ParcelHelper.getEditTextText(activity.getBinding().emailLayout);
               if (text != null) {
                  String arg = text.toString();
                  TextInputLayout emailLayout = activity.getBinding().emailLayout;
                  String str = activity.getResources().getString(R.string.format_error_msg_no_account_or_no_v2, new Object[]{arg, arg});
                  AppUtils.setErrorText(emailLayout, str);
                  activity.getBinding().scrollView.scrollTo(0, 0);
               }
            }
            return;
         }

         // A lone match that is the signed-in user means sharing with oneself, which is refused. A
         // lone match for someone else passes on unchanged.
         if (providerData.size() == 1) {
            Object documentId = ((kotlin.Pair)providerData.get(0)).getFirst();
            FirebaseUser user = auth.getCurrentUser();
            if (kotlin.jvm.internal.Intrinsics.areEqual(documentId, user != null ? user.getUid() : null)) {
               WeakReference<AddEditShareActivity> ref = this.controller.activityRef;
               AddEditShareActivity activity = ref != null ? ref.get() : null;
               if (activity != null) {
                  activity.cancelPendingMessages();
                  TextInputLayout emailLayout = activity.getBinding().emailLayout;
                  String str = activity.getResources().getString(R.string.error_msg_share_myself);
                  AppUtils.setErrorText(emailLayout, str);
                  activity.getBinding().scrollView.scrollTo(0, 0);
               }
               return;
            }
         }

         // leave out the signed-in user's own account
         kotlin.collections.CollectionsKt.removeAll(providerData, new ProviderMatchPredicate(auth));
         // The creation time is taken once here and stored in the permission, whether it is saved
         // directly or after the picker.
         Date now = new Date();
         // Rights follow the constructor's order from feeding to photo, with Permission.READ_WRITE
         // as the last argument; the recipient is filled in later through setTo.
         Permission permission = new Permission(this.owner, this.ownerName, this.ownerPhoto, "", this.userName, this.userEmail, now, this.feedingRight, this.sleepRight, this.diaperRight, this.healthRight, this.growthRight, this.vaccineRight, this.noteRight, this.photoRight, Permission.READ_WRITE);
         // Ids within one collection are unique, so removeAll drops at most one pair and at least
         // one account remains here. For example, [(a1, google.com), (me, password), (a2,
         // apple.com)] leaves a1 and a2, which go to the picker.
         if (providerData.size() == 1) {
            // The pair's first element is the account's document id, which ShareController uses as
            // the users document to write.
            String email = (String)((kotlin.Pair)providerData.get(0)).getFirst();
            permission.setTo(email);
            this.controller.updatePermission(permission);
            return;
         }

         // several accounts: let the user pick the one to share with
         WeakReference<AddEditShareActivity> ref = this.controller.activityRef;
         AddEditShareActivity activity = ref != null ? ref.get() : null;
         // Without a live activity no dialog can be shown, so the lookup ends with nothing saved.
         if (activity == null) {
            return;
         }

         // SRC_ATOP tints only the drawable's painted pixels with the theme's icon colour and
         // keeps its shape.
         androidx.core.graphics.BlendModeCompat filterMode = androidx.core.graphics.BlendModeCompat.SRC_ATOP;
         List itemList = new ArrayList<>();
         // Each entry gets an icon for its provider; unknown providers get an item without an
         // icon, so the picker list stays the same length as the accounts list and the indexes
         // match.
         for (Object entry : providerData) {
            kotlin.Pair pair = (kotlin.Pair)entry;
            String key = (String)pair.getSecond();
            // Every item is labelled with the entered e-mail, so only the provider icon tells the
            // accounts apart.
            OptionItem item;
            switch (key) {
               case "apple.com": {
                  Drawable drawable = activity.getDrawable(R.drawable.ic_apple_24dp);
                  Drawable icon;
                  // mutate gives this drawable its own state, so the colour filter does not tint
                  // other uses of the same resource.
                  if (drawable != null && (icon = drawable.mutate()) != null) {
                     icon.setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ColorUtils.getIconColor(activity), filterMode));
                  } else {
                     icon = null;
                  }
                  item = new OptionItem(icon, this.userEmail, null);
                  break;
               }
               case "google.com": {
                  // The Google and Facebook icons keep their own colours and are used without a
                  // tint.
                  Drawable drawable = activity.getDrawable(R.drawable.ic_google_24dp);
                  item = new OptionItem(drawable, this.userEmail, null);
                  break;
               }
               case "facebook.com": {
                  Drawable drawable = activity.getDrawable(R.drawable.ic_rect_facebook_24dp);
                  item = new OptionItem(drawable, this.userEmail, null);
                  break;
               }
               case "password": {
                  Drawable drawable = activity.getDrawable(R.drawable.ic_email_24);
                  Drawable icon;
                  if (drawable != null && (icon = drawable.mutate()) != null) {
                     icon.setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ColorUtils.getIconColor(activity), filterMode));
                  } else {
                     icon = null;
                  }
                  item = new OptionItem(icon, this.userEmail, null);
                  break;
               }
               default:
                  item = new OptionItem(null, this.userEmail, null);
                  break;
            }

            if (item != null) {
               itemList.add(item);
            }
         }

         activity.cancelPendingMessages();
         IntegerPickerDialog dlg = new IntegerPickerDialog(activity);
         // The picker's indexes map straight onto providerData, which AccountPickerCallback reads
         // by the same index; it also receives the permission built above to complete.
         dlg.resultCallback = new AccountPickerCallback(activity, providerData, permission);
         String str = activity.getResources().getString(R.string.msg_select_account_to_share);
         IntegerPickerDialog.setItems(dlg, str, itemList, null, 19, 4);
         return;
      }

      // Failure path: the exception is shown as a toast with whatever activity is still alive,
      // possibly null. Pending messages are then cancelled if the activity still exists.
      Exception exception = task.getException();
      kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
      WeakReference<AddEditShareActivity> ref = this.controller.activityRef;
      AppHelper.showErrorToast(exception, ref != null ? ref.get() : null);
      WeakReference<AddEditShareActivity> baseRef = this.controller.activityRef;
      if (baseRef != null) {
         ParentingDiaryBaseActivity baseActivity = baseRef.get();
         if (baseActivity != null) {
            baseActivity.cancelPendingMessages();
         }
      }
   }

   /**
    * Captures everything the lookup needs, so onComplete can run later in the task callback
    * without reading the form again.
    */
   public ShareLookupListener(ShareController controller, String owner, String ownerName, String ownerPhoto, String userName, String userEmail, int feedingRight, int sleepRight, int diaperRight, int healthRight, int growthRight, int vaccineRight, int noteRight, int photoRight) {
      this.controller = controller;
      this.owner = owner;
      this.ownerName = ownerName;
      this.ownerPhoto = ownerPhoto;
      this.userName = userName;
      this.userEmail = userEmail;
      this.feedingRight = feedingRight;
      this.sleepRight = sleepRight;
      this.diaperRight = diaperRight;
      this.healthRight = healthRight;
      this.growthRight = growthRight;
      this.vaccineRight = vaccineRight;
      this.noteRight = noteRight;
      this.photoRight = photoRight;
   }
}
