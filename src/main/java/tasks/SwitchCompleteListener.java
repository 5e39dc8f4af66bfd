/*
 * Combines five Task completion handlers behind one OnCompleteListener. The constructor used fixes
 * kind and target, and onComplete branches on kind before casting target back. Three branches
 * report outcomes through weakly held activities, so their screen updates are skipped once the
 * activity is no longer reachable. One branch completes a layout item whatever the outcome. One
 * settles a TaskCompletionSource with objects read from a Firestore query.
 */
package tasks;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexRoomActivity;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;
import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;
import app.prilarex.PrilaRexRoomListener;
import app.ui.setup.AuthServiceHolder;
import app.share.ShareController;
import app.util.AppHelper;
import app.util2.MiscUtilsKt;
import app.locale.InstanceHolderC;
import app.prefs.BadgePrefsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SwitchCompleteListener implements OnCompleteListener {
    // Selects which of the merged completion handlers runs for this instance.
    public final int kind;
    /**
     * Object given to the constructor; onComplete casts it unchecked to the type that kind
     * implies.
     */
    public final Object target;

    /**
     * Kind 4: resolves this source with SolriVia objects read from the query snapshot the task
     * yields.
     */
    public SwitchCompleteListener(TaskCompletionSource taskCompletionSource) {
        this.kind = 4;
        this.target = taskCompletionSource;
    }

    public SwitchCompleteListener(AuthServiceHolder authServiceHolder) {
        this.kind = 2;
        this.target = authServiceHolder;
    }

    public SwitchCompleteListener(ShareController shareController) {
        this.kind = 3;
        this.target = shareController;
    }

    /**
     * Kind 0, handled by the default branch of onComplete.
     */
    public SwitchCompleteListener(LinearLayoutBuilder.Item item) {
        this.kind = 0;
        this.target = item;
    }

    public SwitchCompleteListener(PrilaRexRoomListener prilaRexRoomListener) {
        this.kind = 1;
        this.target = prilaRexRoomListener;
    }

    /**
     * A non-null task exception counts as failure in every branch that inspects the task.
     * getResult is read only after that check, because reading the result of a failed Play
     * services task throws.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        PrilaRexRoomActivity prilaRexRoomActivity;
        AuthSettingsActivity authSettingsActivity;
        AddEditShareActivity addEditShareActivity;
        Activity shareActivity;
        switch (this.kind) {
            // Room listener: a successful task does nothing. On failure, the error toast is shown
            // first, with a null activity if the reference has been cleared, and then pending
            // messages on the room activity are cancelled.
            case 1:
                PrilaRexRoomListener roomListener = (PrilaRexRoomListener) this.target;
                Intrinsics.checkNotNullParameter(roomListener, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    Exception roomException = task.getException();
                    if (roomException != null) {
                        WeakReference<PrilaRexRoomActivity> weakReference = roomListener.activityRef;
                        AppHelper.showErrorToast(roomException, weakReference != null ? weakReference.get() : null);
                    }
                    WeakReference<PrilaRexRoomActivity> roomRef = roomListener.activityRef;
                    if (roomRef != null && (prilaRexRoomActivity = roomRef.get()) != null) {
                        prilaRexRoomActivity.cancelPendingMessages();
                        return;
                    }
                    return;
                }
                return;
            // Account removal has three outcomes: a failure cancels pending messages and toasts
            // the exception; a true result shows success, signs out and clears badges; a false
            // result cancels pending messages and shows a failure toast.
            case 2:
                AuthServiceHolder authHolder = (AuthServiceHolder) this.target;
                Intrinsics.checkNotNullParameter(authHolder, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                boolean removed = false;
                if (task.getException() != null) {
                    WeakReference<AuthSettingsActivity> errorRef = authHolder.activityRef;
                    if (errorRef != null && (authSettingsActivity = errorRef.get()) != null) {
                        authSettingsActivity.cancelPendingMessages();
                    }
                    Exception authException = task.getException();
                    Intrinsics.checkNotNull(authException);
                    WeakReference<AuthSettingsActivity> toastRef = authHolder.activityRef;
                    AppHelper.showErrorToast(authException, toastRef != null ? toastRef.get() : null);
                    return;
                }
                Object result = task.getResult();
                // A null result throws here, so the task must complete with a non-null Boolean on
                // success.
                Intrinsics.checkNotNull(result);
                if (((Boolean) result).booleanValue()) {
                    removed = true;
                }
                if (removed) {
                    // The toast uses the application context instead of the weakly held activity,
                    // so it does not depend on the settings screen still being reachable.
                    Toast.makeText(MiscUtilsKt.getCurrentApplication(), R.string.msg_success_remove_user, Toast.LENGTH_SHORT).show();
                    ((FirebaseAuth) authHolder.firebaseAuth.getValue()).signOut();
                    // Badges are cleared only on this success path, after sign-out.
                    BadgePrefsKt.clearBadges(InstanceHolderC.INSTANCE);
                    return;
                }
                WeakReference<AuthSettingsActivity> failedRef = authHolder.activityRef;
                if (failedRef != null && (authSettingsActivity = failedRef.get()) != null) {
                    authSettingsActivity.cancelPendingMessages();
                }
                // The failure message is formatted with a single argument, an empty string;
                // argsCopy is just a one-element copy of formatArgs.
                Object[] formatArgs = {""};
                Context currentApplication = MiscUtilsKt.getCurrentApplication();
                Object[] argsCopy = Arrays.copyOf(formatArgs, 1);
                String message = currentApplication.getResources().getString(R.string.error_msg_failed_remove_user, Arrays.copyOf(argsCopy, argsCopy.length));
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(stringResId, *formatArgs)");
                Toast.makeText(MiscUtilsKt.getCurrentApplication(), message, Toast.LENGTH_SHORT).show();
                return;
            // Share save: pending messages are cancelled whatever the outcome. Success finishes
            // the share activity; failure leaves it open and toasts the exception.
            case 3:
                ShareController shareController = (ShareController) this.target;
                Intrinsics.checkNotNullParameter(shareController, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                WeakReference<AddEditShareActivity> shareRef = shareController.activityRef;
                if (shareRef != null && (addEditShareActivity = shareRef.get()) != null) {
                    addEditShareActivity.cancelPendingMessages();
                }
                if (task.getException() == null) {
                    WeakReference<AddEditShareActivity> finishRef = shareController.activityRef;
                    if (finishRef == null || (shareActivity = finishRef.get()) == null) {
                        return;
                    }
                    shareActivity.finish();
                    return;
                }
                Exception shareException = task.getException();
                Intrinsics.checkNotNull(shareException);
                WeakReference<AddEditShareActivity> toastShareRef = shareController.activityRef;
                AppHelper.showErrorToast(shareException, toastShareRef != null ? toastShareRef.get() : null);
                return;
            // Query adapter: a failed task passes its exception to source unchanged, and nothing
            // is read from the snapshot.
            case 4:
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                Intrinsics.checkNotNullParameter(source, "$source");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    Exception sourceException = task.getException();
                    Intrinsics.checkNotNull(sourceException);
                    source.setException(sourceException);
                    return;
                }
                com.google.firebase.firestore.QuerySnapshot snapshot = (com.google.firebase.firestore.QuerySnapshot) task.getResult();
                if (snapshot != null) {
                    // Worked case: for a snapshot of three documents where one does not map, the
                    // source receives a two-element list in query order.
                    List<com.google.firebase.firestore.DocumentSnapshot> documents = snapshot.getDocuments();
                    ArrayList list = new ArrayList();
                    for (com.google.firebase.firestore.DocumentSnapshot document : documents) {
                        SolriVia checkup = document.toObject(SolriVia.class);
                        // Documents that do not map to SolriVia are dropped instead of
                        // failing the whole result.
                        if (checkup != null) {
                            list.add(checkup);
                        }
                    }
                    source.setResult(list);
                    return;
                }
                // A null snapshot resolves the source with Kotlin's shared empty list rather than
                // a new ArrayList.
                source.setResult(EmptyList.INSTANCE);
                return;
            // Kind 0: completes the layout item without looking at the task's exception or result.
            default:
                LinearLayoutBuilder.Item item = (LinearLayoutBuilder.Item) this.target;
                item.complete();
                return;
        }
    }
}
