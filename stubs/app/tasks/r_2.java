// Stand-in for Data Transport's SQLiteEventStore as the event writer names it (app.tasks.r_2): its database, limits, clock, package name and dropped-event counts.
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.function.Supplier;

public class r_2 extends PrilaRexRoomViewModel {
    public final u4.a_2 n;
    public final Clock b;
    public final Supplier<String> o;

    public r_2(SQLiteOpenHelper helper, u4.a_2 config, Clock clock, Supplier<String> packageName) {
        super(helper);
        this.n = config;
        this.b = clock;
        this.o = packageName;
    }

    /** The database. */
    public SQLiteDatabase l() {
        return getDatabase();
    }

    /** The row id of the context, or null when it has none yet. */
    public Long m(SQLiteDatabase database, TransportContext context) {
        // This stub matches on backend name and priority only, whereas Data Transport's store also
        // matches the context's extras, or requires them to be null.
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority()))}, null, null, null);
        return w(cursor, c -> c.moveToNext() ? c.getLong(0) : null);
    }

    /** Adds count to the events of the log source dropped for the reason. */
    public void f(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase database = l();
        database.beginTransaction();
        try {
            String[] args = {logSource, String.valueOf(reason.getNumber())};
            Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean exists = w(cursor, c -> c.getCount() > 0);
            if (exists) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.getNumber()});
            } else {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.getNumber());
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Maps the cursor and closes it. */
    public static <T> T w(Cursor cursor, b_2<Cursor, T> function) {
        return tryWithCursor(cursor, function);
    }

    /** A step run over the store's database or one of its cursors. */
    public interface b_2<T, U> extends Function<T, U> {
    }

    /** The store's clock. */
    public interface Clock {
        long a();
    }
}
