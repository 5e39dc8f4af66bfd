/*
 * Reports a tap on a row's done button to the adapter's weak Listener as onDoneClick. It passes
 * the record and the setting name that were resolved when the row was bound.
 */
package app.chart2;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.lang.ref.WeakReference;

public final class DoneClickListener implements View.OnClickListener {
    public final MiveVoAdapter adapter;
    public final MiveVo record;
    public final String settingName;

    public DoneClickListener(MiveVoAdapter adapter, MiveVo record, String settingName) {
        this.adapter = adapter;
        this.record = record;
        this.settingName = settingName;
    }

    @Override
    public final void onClick(View view) {
        WeakReference<MiveVoAdapter.Listener> listenerRef = adapter.listener;
        if (listenerRef != null) {
            MiveVoAdapter.Listener listener = listenerRef.get();
            if (listener != null) {
                // The date is passed as null, and settingName may also be null when no setting
                // matched the record's status.
                listener.onDoneClick(record, null, settingName);
            }
        }
    }
}
