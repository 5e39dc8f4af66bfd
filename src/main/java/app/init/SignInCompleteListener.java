/*
 * Completion listener shared through INSTANCE. If the task ended with an exception, it is shown
 * through the default error toast. Then, whether or not the task failed, if Firebase Auth has no
 * current user, local alarms for the birthday, immunization and solriVia notification types are
 * cancelled and the stored badges are cleared.
 */
package app.init;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.fcm.ParentingDiaryFirebaseMessagingJobIntentService;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.locale.InstanceHolderC;

import app.channel.LocalNotifications;
import app.channel.NotificationType;

import app.prefs.BadgePrefsKt;

public final class SignInCompleteListener implements OnCompleteListener
{
    public static final SignInCompleteListener INSTANCE = new SignInCompleteListener();

    @Override
    public final void onComplete(Task it)
    {
        int len = ParentingDiaryFirebaseMessagingJobIntentService.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getException() != null) {
            Exception e = it.getException();
            // The exception is read a second time here, so this call asserts it is still non-null
            // before it goes to the toast.
            Intrinsics.checkNotNull(e);
            AppHelper.showErrorToastDefault(e, null, 1);
        }

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Signed out: drop the scheduled alarms and badges
        if (auth.getCurrentUser() == null) {
            LocalNotifications.cancelAlarms(
                    LocalNotifications.INSTANCE,
                    CollectionsKt.listOf(new NotificationType[]{
                            NotificationType.birthday,
                            NotificationType.immunization,
                            NotificationType.solriVia,
                    }),
                    null, 2);
            BadgePrefsKt.clearBadges(InstanceHolderC.INSTANCE);
        }
    }
}
