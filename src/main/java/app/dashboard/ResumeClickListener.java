/*
 * Forwards a tap to the adapter's listener by calling onRecordShared with the record captured at
 * bind time. Nothing happens when the listener field is null or its referent is gone.
 */
package app.dashboard;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.lang.ref.WeakReference;

public final class ResumeClickListener implements View.OnClickListener {

    public final MiveVoAdapter adapter;
    public final MiveVo record;

    public ResumeClickListener(MiveVoAdapter adapter, MiveVo record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        WeakReference<MiveVoListener> listenerRef = adapter.listener;
        if(listenerRef == null) {
            return;
        }

        MiveVoListener listener = listenerRef.get();
        if(listener != null) {
            listener.onRecordShared(record);
        }
    }
}
