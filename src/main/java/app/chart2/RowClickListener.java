/*
 * Reports a tap anywhere on a row's root view to the adapter's Listener as onRowClick, with that
 * row's record.
 */
package app.chart2;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.lang.ref.WeakReference;

public final class RowClickListener implements View.OnClickListener {
    public final MiveVoAdapter adapter;
    public final MiveVo record;

    public RowClickListener(MiveVoAdapter adapter, MiveVo record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        // The adapter field is read on every click, so a Listener assigned after binding still
        // receives taps; a missing or collected one receives nothing.
        WeakReference<MiveVoAdapter.Listener> listenerRef = adapter.listener;
        if (listenerRef != null) {
            MiveVoAdapter.Listener listener = listenerRef.get();
            if (listener != null) {
                listener.onRowClick(record);
            }
        }
    }
}
