// Stand-in for Data Transport's metrics time-window reader as the event store names it (app.tasks.k_2): the window from the last upload to now.
package app.tasks;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class k_2 implements r_2.b_2<Cursor, TimeWindow> {
    private final long now;

    public k_2(long now, int kind) {
        this.now = now;
    }

    @Override
    public TimeWindow apply(Cursor cursor) {
        cursor.moveToNext();
        return TimeWindow.newBuilder().setStartMs(cursor.getLong(0)).setEndMs(now).build();
    }
}
