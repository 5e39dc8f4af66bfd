/*
 * Reports a tap on the play/pause button of a row that is not paused by calling onStartClick on
 * the adapter's Listener with the bound record.
 */
package app.chart2;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.lang.ref.WeakReference;

public final class StartClickListener implements View.OnClickListener {
    public final MiveVoAdapter adapter;
    public final MiveVo record;

    public StartClickListener(MiveVoAdapter adapter, MiveVo record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        WeakReference<MiveVoAdapter.Listener> listenerRef = adapter.listener;
        if (listenerRef != null) {
            // get() returns null once the Listener has been garbage-collected, and the tap is then
            // dropped.
            MiveVoAdapter.Listener listener = listenerRef.get();
            if (listener != null) {
                listener.onStartClick(record);
            }
        }
    }
}
