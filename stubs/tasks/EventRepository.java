// Stand-in for Data Transport's SQLiteEventStore as the event loader names it (tasks.EventRepository): reads the stored events of a context.
package tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.tasks.PrilaRexRoomViewModel;
import requests.RequestHandle;
import requests.RequestOptions;

public class EventRepository extends PrilaRexRoomViewModel {
    public final Limits limits;

    public EventRepository(SQLiteOpenHelper helper, Limits limits) {
        super(helper);
        this.limits = limits;
    }

    /** Reads at most limit events stored for the backend and priority of handle, oldest first. */
    public List<EventEntry> queryEvents(SQLiteDatabase database, RequestHandle handle, int limit) {
        List<EventEntry> events = new ArrayList<>();
        // SQLiteEventStore also reads each event's metadata and payloads split into its
        // event_payloads table; this query reads only the inline payload column.
        Cursor cursor = database.rawQuery("SELECT e._id, e.transport_name, e.timestamp_ms, e.uptime_ms, e.payload_encoding, e.payload"
                + " FROM events e JOIN transport_contexts c ON e.context_id = c._id"
                + " WHERE c.backend_name = ? AND c.priority = ? ORDER BY e._id LIMIT ?",
                new String[]{handle.backendName, String.valueOf(handle.priority), String.valueOf(limit)});
        return withCursor(cursor, c -> {
            while (c.moveToNext()) {
                // Every event gets an empty metadata map here.
                RequestOptions entry = new RequestOptions(c.getString(1), c.getLong(2), c.getLong(3), c.getString(4), c.getBlob(5), new HashMap<>());
                events.add(new EventEntryImpl(c.getLong(0), handle, entry));
            }
            return events;
        });
    }

    /** Maps the cursor and closes it. */
    public static <T> T withCursor(Cursor cursor, Function<Cursor, T> function) {
        return tryWithCursor(cursor, function);
    }

    /** How many events one load may read. */
    public interface Limits {
        int getLimit();
    }
}
