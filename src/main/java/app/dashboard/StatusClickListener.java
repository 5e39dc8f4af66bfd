/*
 * Forwards a tap to the adapter's listener by calling onRecordAdded with the captured record, a
 * null second argument and the status name resolved at bind time. That name is null when no
 * setting matched the record's status.
 */
package app.dashboard;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.lang.ref.WeakReference;

public final class StatusClickListener implements View.OnClickListener {

    public final MiveVoAdapter adapter;
    public final MiveVo record;
    public final String statusName;

    public StatusClickListener(MiveVoAdapter adapter, MiveVo record, String statusName) {
        this.adapter = adapter;
        this.record = record;
        this.statusName = statusName;
    }

    @Override
    public final void onClick(View view) {
        WeakReference<MiveVoListener> listenerRef = adapter.listener;
        if(listenerRef == null) {
            return;
        }

        MiveVoListener listener = listenerRef.get();
        if(listener != null) {
            listener.onRecordAdded(record, null, statusName);
        }
    }
}
