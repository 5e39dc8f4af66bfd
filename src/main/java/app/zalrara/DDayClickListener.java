/*
 * Click handler for a non-default D-day row that passes the row's day to the adapter's listener.
 * The weak reference is read at click time, so a listener set or cleared after binding still
 * counts.
 */
package app.zalrara;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.DDay;

import java.lang.ref.WeakReference;

public final class DDayClickListener implements View.OnClickListener {
    public final DDayAdapter adapter;
    public final DDay day;

    public DDayClickListener(DDayAdapter adapter, DDay day) {
        this.adapter = adapter;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        WeakReference<DDayActionListener> listener = this.adapter.listener;
        if (listener != null) {
            DDayActionListener actionListener = listener.get();
            if (actionListener != null) {
                actionListener.onDDaySelected(this.day);
            }
        }
    }
}
