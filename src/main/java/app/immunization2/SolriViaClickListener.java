/*
 * Forwards a click to the adapter's listener with the bound SolriVia. Nothing happens if no
 * listener reference is set or its listener has been collected.
 */
package app.immunization2;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import java.lang.ref.WeakReference;

public final class SolriViaClickListener implements View.OnClickListener {
    public final ImmunizationAdapter2 adapter;
    public final SolriVia solriVia;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so a listener set after binding still receives the
        // click.
        WeakReference<SolriViaListener> ref = adapter.listener;
        if (ref != null) {
            SolriViaListener listener = ref.get();
            if (listener != null) {
                listener.onSolriViaClick(solriVia);
            }
        }
    }

    public SolriViaClickListener(ImmunizationAdapter2 adapter, SolriVia solriVia) {
        this.adapter = adapter;
        this.solriVia = solriVia;
    }
}
