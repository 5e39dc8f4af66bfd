// Stand-in for Data Transport's SQLiteEventStore under its other name in the tree (EventStore): the store with its clock, taking new events.
package app.tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

public class EventStore extends PrilaRexRoomViewModel {
    public final Clock clock;

    public EventStore(SQLiteOpenHelper helper, Clock clock) {
        super(helper);
        this.clock = clock;
    }

    /** Stores an event for the context. */
    public void persist(transport.RequestHandle context, runtime.DisplayUtils event) {
        // The context argument is ignored and nothing is returned in this stub, whereas Data
        // Transport's store links the event row to the context's row and returns the persisted
        // event.
        ContentValues values = new ContentValues();
        values.put("transport_name", event.transportName);
        values.put("timestamp_ms", event.eventMillis);
        values.put("uptime_ms", event.uptimeMillis);
        values.put("payload_encoding", event.payload == null ? null : event.payload.encoding.name);
        values.put("payload", event.payload == null ? null : event.payload.bytes);
        getDatabase().insert("events", null, values);
    }

    public interface Clock {
        long getTime();
    }
}
