/*
 * On a tap, builds a MainItem whose payload is the record's Firestore document id and passes it to
 * the adapter's listener as onItemSelected. A null listener field or a cleared reference makes the
 * tap do nothing.
 */
package app.dashboard;

import android.view.View;

import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.lang.ref.WeakReference;

public final class RecordReferenceClickListener implements View.OnClickListener {

    public final MiveVoAdapter adapter;
    public final MiveVo record;

    public RecordReferenceClickListener(MiveVoAdapter adapter, MiveVo record) {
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
            MainItem item = new MainItem(10, 2);

            DocumentReference reference = record.getReference();
            // A record without a DocumentReference sends a null payload instead of failing.
            item.payload = reference != null ? reference.getId() : null;
            listener.onItemSelected(item);
        }
    }
}
