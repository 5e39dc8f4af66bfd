/*
 * Saves a share permission: updatePermission writes it into the recipient's users document inside
 * a Firestore transaction and reports completion to TaskCompleteHandler. The account repository is
 * fetched lazily on first use. activityRef lets the lookup listener reach the edit screen without
 * keeping it alive.
 */
package app.share;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;

import java.lang.ref.WeakReference;

import app.diary.async.TaskCompleteHandler;
import app.account.AccountRepository;
import app.data.firestore2.AddPermissionTransaction;
import app.data.firestore2.UserRepository;

public final class ShareController {
   /**
    * This reference may be null or cleared; each reader shown here checks both cases before
    * touching the activity.
    */
   public WeakReference<AddEditShareActivity> activityRef;
   public final kotlin.Lazy lazyFirestore = kotlin.LazyKt.lazy(ShareControllerLazyInit.INSTANCE);

   public final AccountRepository getFirestoreManager() {
      return (AccountRepository)this.lazyFirestore.getValue();
   }

   public final void updatePermission(Permission permission) {
      UserRepository userRepository = this.getFirestoreManager().getUserRepository();
      DocumentReference document = userRepository.getFirestore().collection("users").document(permission.getTo());
      Task task = userRepository.getFirestore().runTransaction(new AddPermissionTransaction<>(document, userRepository, permission));
      task.addOnCompleteListener(new TaskCompleteHandler(this));
   }
}
