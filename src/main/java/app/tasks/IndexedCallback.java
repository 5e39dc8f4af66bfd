/*
 * Stateless callback that serves four interfaces. It forwards a task-state snapshot to an event
 * listener, writes a country code into a Realm object and reports whether a cursor has rows. The
 * four shared instances are built with different integers, and no member reads that integer.
 */
package app.tasks;

import android.database.Cursor;

import functions.Consumer;
import io.realm.RealmObjectSchema;
import app.temperature.chart.EventListener;
import app.temperature.chart.ListenerQueue;
import app.temperature.chart.TaskState;
import transport.PayloadFormat;

import java.util.Locale;

public final class IndexedCallback implements PrilaRexRoomViewModel.Function, Consumer, ListenerQueue.Dispatcher, RealmObjectSchema.Function {
    public static final IndexedCallback INSTANCE_ZERO = new IndexedCallback(0);
    public static final IndexedCallback INSTANCE_ONE = new IndexedCallback(1);
    public static final IndexedCallback INSTANCE_TWO = new IndexedCallback(2);
    public static final IndexedCallback INSTANCE_THREE = new IndexedCallback(3);

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
    }

    @Override
    public void attach(Object api2, Object owner) {
        // Dispatcher contract: the first argument is the listener and the second is the snapshot
        // handed to it. Passing other types fails at these casts.
        EventListener listener = (EventListener) api2;
        TaskState.Snapshot callback = (TaskState.Snapshot) owner;
        listener.onEvent(callback);
    }

    @Override
    public void apply(io.realm.DynamicRealmObject realm) {
        // Locale.KOREA.getCountry() yields the ISO code "KR", which is written into the object's
        // country field.
        realm.set("country", Locale.KOREA.getCountry());
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadFormat format = PrilaRexRoomViewModel.FORMAT;
        // TRUE when the query produced at least one row and FALSE for an empty result. getCount
        // does not move the cursor, and the cursor is not closed here.
        return Boolean.valueOf(cursor.getCount() > 0);
    }

    public IndexedCallback(int i) {
    }
}
