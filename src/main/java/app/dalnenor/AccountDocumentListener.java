/*
 * Closes the account edit screen when the watched account document is reported as gone. The
 * listener reaches the screen only through the presenter's weak activity reference, so it never
 * keeps the activity alive by itself. A null snapshot or an event carrying only an error changes
 * nothing.
 */
package app.dalnenor;

import android.app.Activity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import java.lang.ref.WeakReference;

public final class AccountDocumentListener implements EventListener {
    public final AccountEditPresenter presenter;

    public AccountDocumentListener(AccountEditPresenter accountEditPresenter) {
        this.presenter = accountEditPresenter;
    }

    @Override
    public final void onEvent(Object snapshot, FirebaseFirestoreException e) {
        AccountEditPresenter accountEditPresenter = this.presenter;
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) snapshot;
        // The edited account no longer exists, so the screen is closed
        if (documentSnapshot != null && !documentSnapshot.exists()) {
            // Both the reference and its referent can be null: the field may never have been set,
            // or the activity may already have been collected.
            WeakReference<DalneNorActivity> activityRef = accountEditPresenter.activityRef;
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) activity.finish();
            }
        }
    }
}
