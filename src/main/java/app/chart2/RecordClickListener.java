/*
 * Click listener tied to a single record. On a click it reads the callback from the adapter's weak
 * reference at that moment and passes the record to it.
 */
package app.chart2;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.lang.ref.WeakReference;

public final class RecordClickListener implements View.OnClickListener {
    public final TimelineAdapter holder;
    public final MiveVo record;

    @Override
    public final void onClick(final View view) {
        final WeakReference<RecordClickCallback> parentRef = this.holder.parentRef;
        // It does nothing if the reference was never set or its callback has already been
        // garbage-collected.
        if (parentRef != null) {
            final RecordClickCallback recordClickCallback = parentRef.get();
            if (recordClickCallback != null) {
                recordClickCallback.onRecordClick(this.record);
            }
        }
    }

    public RecordClickListener(final TimelineAdapter holder, final MiveVo record) {
        this.holder = holder;
        this.record = record;
    }
}
