/*
 * Runs a one-time fetch of the signed-in user's document and turns it into a list of Account
 * through ReplyUserContinuation and then AccountLoader.SNAPSHOTS. This object receives the result
 * as its own completion callback. register builds that chain, or an already failed task when there
 * is no auth uid, and attaches the listener to it. On completion an exception becomes a toast;
 * otherwise the list goes to the delegate if the weak reference still holds one.
 */
package com.briberix.www.parentingdiary.data.listeners.account;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.data.firestore2.UserRepository2;
import app.parsing.AccountLoader;
import app.sync.ReplyUserContinuation;
import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.data.firestore.FirestoreProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import logging.Loggable;

import kotlin.jvm.internal.Intrinsics;

public final class AccountContainsShareCompleteListener implements OnCompleteListener<ArrayList<Account>>, Loggable {

   private WeakReference<AccountContainsShareCompleteListenerDelegate> delegate;

   /**
    * Fetches the repository singleton on the first getRepository call, not at construction.
    */
   private final Lazy repository$delegate;

   public AccountContainsShareCompleteListener(WeakReference<AccountContainsShareCompleteListenerDelegate> weakReference) {
      this.delegate = weakReference;

      this.repository$delegate = LazyKt.lazy(new Function0<UserRepository2>() {
         @Override
         public final UserRepository2 invoke() {
            return UserRepository2.Companion.getInstance();
         }
      });
   }

   @Override
   public String getLoggerTag() {
      return Loggable.Companion.loggerTag(this);
   }

   @Override
   public void onComplete(Task<ArrayList<Account>> task) {
      Intrinsics.checkNotNullParameter(task, "task");

      // The exception is checked first because getResult would throw on a failed task.
      if (task.getException() != null) {
         Exception exception = task.getException();
         if (exception != null) {
            AppHelper.showErrorToastDefault(exception, null, 1);
         }
      } else {
         WeakReference<AccountContainsShareCompleteListenerDelegate> weakReference = this.delegate;
         // The delegate may have been cleared by the wrapper's unregister or collected; the result
         // is then discarded.
         AccountContainsShareCompleteListenerDelegate accountContainsShareCompleteListenerDelegate = weakReference != null ? weakReference.get() : null;
         if (accountContainsShareCompleteListenerDelegate != null) {
            accountContainsShareCompleteListenerDelegate.accountContainsShareDidListen(this, task.getResult());
         }
      }
   }

   // -------------------- functions --------------------

   public final void register() {
      Task task;
      UserRepository2 repo = getRepository();
      // A null uid means no signed-in user; a failed task is built instead of a query, so the
      // error still arrives through onComplete.
      String uid = repo.auth.getUid();
      if (uid != null) {
         DocumentReference userDoc = repo.firestore().collection("users").document(uid);
         FirestoreProvider.Companion companion = FirestoreProvider.companion;
         FirestoreProvider.Companion companion2 = FirestoreProvider.companion;
         // Source.DEFAULT tries the server and falls back to the local cache when offline.
         task = userDoc.get(Source.DEFAULT).continueWithTask(new ReplyUserContinuation(repo, uid)).continueWith(AccountLoader.SNAPSHOTS);

         Intrinsics.checkNotNullExpressionValue(task, "db.collection(USERS)\n   \u2026   accounts\n            }");
      } else {
         task = FailedTaskFactory.failedTask("Auth uid is null.", "forException(Exception(\"Auth uid is null.\"))");
      }

      // Attached in both branches, so a missing uid also ends in the error toast.
      task.addOnCompleteListener(this);
   }

   // -------------------- getters and setters --------------------

   public final WeakReference<AccountContainsShareCompleteListenerDelegate> getDelegate() {
      return this.delegate;
   }

   public final void setDelegate(WeakReference<AccountContainsShareCompleteListenerDelegate> weakReference) {
      this.delegate = weakReference;
   }

   private final UserRepository2 getRepository() {
      return (UserRepository2) this.repository$delegate.getValue();
   }
}
