/*
 * Forwards a click on a checkup row to whatever CheckupListener the SolriViaAdapter currently
 * holds weakly, passing along the SolriVia captured when this listener was built.
 */
package checkup.ui;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import java.lang.ref.WeakReference;

public final class CheckupClickListener implements View.OnClickListener {

    public final SolriViaAdapter presenter;
    public final SolriVia checkup;

    @Override
    public final void onClick(View view) {
        WeakReference<CheckupListener> holderRef = presenter.holderRef;
        // A missing reference or an already-collected listener turns the click into a silent
        // no-op.
        if (holderRef != null) {
            CheckupListener listener = holderRef.get();
            if (listener != null) {
                listener.onCheckupSelected(checkup);
            }
        }
    }

    public CheckupClickListener(SolriViaAdapter presenter, SolriVia checkup) {
        this.presenter = presenter;
        this.checkup = checkup;
    }
}
