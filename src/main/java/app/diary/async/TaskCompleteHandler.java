/*
 * One Tasks completion listener serves four flows, chosen by kind. Each constructor sets kind
 * together with the matching target type: 0 for a diary upload, 1 for relaying into a
 * TaskCompletionSource, 2 for the password screen, and 3 for saving a share. onComplete casts
 * target back according to kind, so the two are always set as a pair. On failure the flows show
 * error toasts or field errors. On success they show a message and leave the screen, except kind
 * 1, which only relays the outcome. Screens are reached through weak references and skipped once
 * collected.
 */
package app.diary.async;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;
import com.briberix.www.parentingdiary.menu.authSettings.PasswordActivity;
import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ui.setup.PasswordAuthHelper;
import app.share.ShareController;
import app.channel.FieldValidator;
import app.channel.PasswordValidator;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.glide.ParcelHelper;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class TaskCompleteHandler implements OnCompleteListener {
   public final int kind;
   /**
    * Typed only as Object; its real type is fixed by the constructor that set kind, and the switch
    * casts it back.
    */
   public final Object target;

   @Override
   public final void onComplete(Task task) {
      switch(this.kind) {
      case 0: {
         DiaryUploadHolder holder = (DiaryUploadHolder)this.target;
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(task, "it");
         // A failed upload raises two toasts: the exception toast with no activity passed, and a
         // fixed upload-failed message on the application context, so both appear even if the
         // screen is gone.
         if (task.getException() != null) {
            Exception exception = task.getException();
            if (exception != null) {
               AppHelper.showErrorToast(exception, null);
            }

            Toast.makeText(MiscUtilsKt.getCurrentApplication(), R.string.error_msg_upload_fail, Toast.LENGTH_SHORT).show();
         } else {
            WeakReference<AddEditDiaryActivity> activityRef = holder.activity;
            if (activityRef != null) {
               AddEditDiaryActivity diaryActivity = activityRef.get();
               if (diaryActivity != null) {
                  diaryActivity.cancelPendingMessages();
                  Toast.makeText(diaryActivity, R.string.msg_added_diary, Toast.LENGTH_SHORT).show();
                  // The interstitial ad is shown only when the photo adapter holds at least one
                  // item and the screen has an ad object.
                  if (!diaryActivity.getPhotoAdapter().items.isEmpty()) {
                     InterstitialAd ad = diaryActivity.interstitialAd;
                     if (ad != null) {
                        ad.show(diaryActivity);
                     }
                  }

                  // Back navigation through the dispatcher closes the add/edit screen after the
                  // success toast and any ad.
                  diaryActivity.getOnBackPressedDispatcher().onBackPressed();
               }
            }
         }

         return;
      }
      case 1: {
         TaskCompletionSource source = (TaskCompletionSource)this.target;
         Intrinsics.checkNotNullParameter(source, "$source");
         Intrinsics.checkNotNullParameter(task, "it");
         // A failure is copied into the source as its exception, and a success completes it with a
         // null result. Anyone waiting on the source's task therefore learns only whether the work
         // succeeded, not any value.
         if (task.getException() != null) {
            Exception exception = task.getException();
            Intrinsics.checkNotNull(exception);
            source.setException(exception);
         } else {
            source.setResult(null);
         }

         return;
      }
      case 2: {
         PasswordAuthHelper helper = (PasswordAuthHelper)this.target;
         Intrinsics.checkNotNullParameter(helper, "this$0");
         Intrinsics.checkNotNullParameter(task, "it");
         WeakReference<PasswordActivity> activityRef;
         // On any failure, pending messages are cancelled first; then the exception's type decides
         // which field, if any, shows an error.
         if (task.getException() != null) {
            activityRef = helper.passwordActivity;
            if (activityRef != null) {
               ParentingDiaryBaseActivity baseActivity = activityRef.get();
               if (baseActivity != null) {
                  baseActivity.cancelPendingMessages();
               }
            }

            Exception exception = task.getException();
            // Unknown-user and wrong-password errors both mark the current-password field. The
            // message text comes from the application's resources, so it does not depend on the
            // activity being alive.
            if (exception instanceof FirebaseAuthInvalidUserException) {
               activityRef = helper.passwordActivity;
               if (activityRef != null) {
                  PasswordActivity passwordActivity = activityRef.get();
                  if (passwordActivity != null) {
                     String message = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.error_msg_invalid_user);
                     Intrinsics.checkNotNullExpressionValue(message, "resources.getString(stringResId)");
                     AppUtils.setErrorText(passwordActivity.getBinding().currentPasswordLayout, message);
                  }
               }

               Exception taskException = task.getException();
               Intrinsics.checkNotNull(taskException);
               AppHelper.showErrorToast(taskException, null);
            } else if (exception instanceof FirebaseAuthInvalidCredentialsException) {
               activityRef = helper.passwordActivity;
               if (activityRef != null) {
                  PasswordActivity passwordActivity = activityRef.get();
                  if (passwordActivity != null) {
                     String message = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.error_msg_current_password_wrong);
                     Intrinsics.checkNotNullExpressionValue(message, "resources.getString(stringResId)");
                     AppUtils.setErrorText(passwordActivity.getBinding().currentPasswordLayout, message);
                  }
               }

               Exception taskException = task.getException();
               Intrinsics.checkNotNull(taskException);
               AppHelper.showErrorToast(taskException, null);
            } else if (exception instanceof FirebaseAuthWeakPasswordException) {
               activityRef = helper.passwordActivity;
               if (activityRef != null) {
                  PasswordActivity passwordActivity = activityRef.get();
                  if (passwordActivity != null) {
                     FieldValidator validator = (PasswordValidator)passwordActivity.secondFieldValidator.getValue();
                     AppUtils.setErrorText(validator.inputLayout, validator.invalidMessage);
                  }
               }

               Exception taskException = task.getException();
               Intrinsics.checkNotNull(taskException);
               AppHelper.showErrorToast(taskException, null);
            } else {
               Exception taskException = task.getException();
               Intrinsics.checkNotNull(taskException);
               PasswordActivity passwordActivity = null;
               activityRef = helper.passwordActivity;
               if (activityRef != null) {
                  passwordActivity = activityRef.get();
               }

               AppHelper.showErrorToast(taskException, passwordActivity);
            }
         } else {
            // On success the password screen is simply finished.
            activityRef = helper.passwordActivity;
            if (activityRef != null) {
               Activity passwordActivity = activityRef.get();
               if (passwordActivity != null) {
                  passwordActivity.finish();
               }
            }
         }

         return;
      }
      default: {
         // Every kind other than 0, 1 and 2 lands here, and only the ShareController constructor
         // sets such a kind (3).
         ShareController controller = (ShareController)this.target;
         Intrinsics.checkNotNullParameter(controller, "this$0");
         Intrinsics.checkNotNullParameter(task, "it");
         if (task.getException() != null) {
            Exception exception = task.getException();
            Intrinsics.checkNotNull(exception);
            AddEditShareActivity shareActivity = null;
            WeakReference<AddEditShareActivity> activityRef = controller.activityRef;
            if (activityRef != null) {
               shareActivity = activityRef.get();
            }

            // On failure the toast is shown with the screen, when it still exists, before that
            // screen's pending messages are cancelled.
            AppHelper.showErrorToast(exception, shareActivity);
            activityRef = controller.activityRef;
            if (activityRef != null) {
               ParentingDiaryBaseActivity baseActivity = activityRef.get();
               if (baseActivity != null) {
                  baseActivity.cancelPendingMessages();
               }
            }
         } else {
            WeakReference<AddEditShareActivity> activityRef = controller.activityRef;
            if (activityRef != null) {
               AddEditShareActivity shareActivity = activityRef.get();
               if (shareActivity != null) {
                  String enteredText = null;
                  CharSequence sequence = ParcelHelper.getEditTextText(shareActivity.getBinding().nameLayout);
                  if (sequence != null) {
                     enteredText = sequence.toString();
                  }

                  // A null permission with non-null name text gives the success message formatted
                  // with that text; for example, typed text "abc" fills the single format
                  // argument. Empty text still counts, because only null is checked. A set
                  // permission, or null text, gives the edited-information message instead.
                  if (shareActivity.permission == null && enteredText != null) {
                     Object[] formatArgs = new Object[]{enteredText};
                     // Arrays.copyOf passes a one-element copy of the array as the varargs format
                     // arguments.
                     String message = shareActivity.getResources().getString(R.string.format_msg_success_share, Arrays.copyOf(formatArgs, 1));
                     Intrinsics.checkNotNullExpressionValue(message, "resources.getString(stringResId, *formatArgs)");
                     Toast.makeText(shareActivity, message, Toast.LENGTH_SHORT).show();
                  } else {
                     String message = shareActivity.getResources().getString(R.string.msg_shared_information_edited);
                     Intrinsics.checkNotNullExpressionValue(message, "resources.getString(stringResId)");
                     Toast.makeText(shareActivity, message, Toast.LENGTH_SHORT).show();
                  }

                  // Pending messages are cancelled and the share screen finishes only after its
                  // toast is queued.
                  shareActivity.cancelPendingMessages();
                  shareActivity.finish();
               }
            }
         }

         return;
      }
      }
   }

   /**
    * Kind 1 pairs with a TaskCompletionSource, whose task then completes or fails with the outcome
    * of the task this listener is attached to.
    */
   public TaskCompleteHandler(TaskCompletionSource target) {
      this.kind = 1;
      this.target = target;
   }

   /**
    * Kind 2 pairs with PasswordAuthHelper, whose weak passwordActivity reference is read on every
    * branch of that case.
    */
   public TaskCompleteHandler(PasswordAuthHelper target) {
      this.kind = 2;
      this.target = target;
   }

   /**
    * Kind 3 is the only value set for ShareController, and it reaches the switch's default branch.
    */
   public TaskCompleteHandler(ShareController target) {
      this.kind = 3;
      this.target = target;
   }

   /**
    * Kind 0 pairs with DiaryUploadHolder; its activity reference must be set before the upload
    * finishes, or success shows nothing.
    */
   public TaskCompleteHandler(DiaryUploadHolder target) {
      this.kind = 0;
      this.target = target;
   }
}
