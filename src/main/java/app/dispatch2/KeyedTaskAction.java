/*
 * Stores one object, one extra value and a long number in three generic fields, each reused
 * differently by the interface method that matches the constructor used. run() pushes a request's
 * next allowed call time forward, apply() adds to a dropped-event counter inside a database
 * operation, and then() hands a finished task to the remote-config fetch. Calling a method that
 * does not match the constructor fails on its casts.
 */
package app.dispatch2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;

import eventstore.CursorHasRows;
import eventstore.EventDatabase;
import metrics.DroppedEventLog;
import sync.SyncGuard;
import transport.RequestHandle;

public final class KeyedTaskAction implements SyncGuard.GuardedAction, EventDatabase.Operation, Continuation {

    /**
     * A delay in run(), a drop count in apply() and a fetch time in then().
     */
    public final long amount;
    public final Object key;
    public final Object data;

    public KeyedTaskAction(ErrorReporter writer, RequestHandle state, long amount) {
        key = writer;
        data = state;
        this.amount = amount;
    }

    public KeyedTaskAction(String eventCode, DroppedEventLog.Reason data, long amount) {
        key = eventCode;
        this.data = data;
        this.amount = amount;
    }

    public KeyedTaskAction(ConfigFetchHandler configFetchHandler, long fetchTime, Map customHeaders) {
        key = configFetchHandler;
        amount = fetchTime;
        data = customHeaders;
    }

    @Override
    public Object run() {
        ErrorReporter writer = (ErrorReporter) key;
        RequestHandle state = (RequestHandle) data;
        long lastTimestamp = amount;
        // The next call time is the clock's current value plus amount. For example, now 1000 and
        // amount 500 give 1500.
        writer.eventStore.setNextCallTime(state, writer.clock.now() + lastTimestamp);
        return null;
    }

    @Override
    public Object apply(Object target) {
        String eventCode = (String) key;
        DroppedEventLog.Reason dropEvent = (DroppedEventLog.Reason) data;
        long dropCount = amount;
        SQLiteDatabase db = (SQLiteDatabase) target;

        // Source and reason are bound as parameters. The reason is stored as its number and sent
        // as text.
        final Cursor existRecordCursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE " +
                        "log_source = ? AND " +
                        "reason = ?",
                new String[]{eventCode, Integer.toString(dropEvent.number)});

        // Insert a new counter row, or add to the existing one.
        boolean existsLog = (boolean) EventDatabase.withCursor(existRecordCursor, CursorHasRows.INSTANCE);
        // With no row, a row is inserted that starts at the given count. Otherwise the count is
        // added to the stored one, for example 4 plus 3 gives 7.
        if(!existsLog) {
            ContentValues dropInfo = new ContentValues();
            dropInfo.put("log_source", eventCode);
            dropInfo.put("reason", dropEvent.number);
            dropInfo.put("events_dropped_count", dropCount);

            db.insert(
                    "log_event_dropped",
                    null,
                    dropInfo
            );
        }
        else{
            final String[] getRowCount = {eventCode, Integer.toString(dropEvent.number)};
            // The drop count is a long appended directly into the SQL, while source and reason
            // stay bound parameters.
            String query = new StringBuilder("UPDATE log_event_dropped ")
                    .append("SET events_dropped_count = events_dropped_count + ")
                    .append(dropCount)
                    .append(" WHERE log_source = ? AND reason = ?")
                    .toString();
            db.execSQL(query, getRowCount);
        }
        return null;
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) key;
        long fetchTime = amount;
        Map<String, String> customHeaders = (Map<String, String>) data;
        // The previous task, the fetch time and the headers are passed through unchanged, and the
        // returned value becomes the continuation's result.
        return configFetchHandler.fetchIfCacheExpiredAndNotThrottled(task, fetchTime, customHeaders);
    }
}
