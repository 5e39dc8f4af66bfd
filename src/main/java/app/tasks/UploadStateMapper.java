package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import transport.TimeWindow;

/**
 * Mode 0 queries the last metrics upload time; any other mode reads it from the cursor into a window
 * ending at {@code timestamp}.
 */
public final class UploadStateMapper implements PrilaRexRoomViewModel.Function {
    public final int mode;
    public final long timestamp;

    public UploadStateMapper(long timestamp, int mode) {
        this.mode = mode;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // Runs the query and maps its cursor with a mode 1 mapper carrying the same
                // timestamp.
                return (TimeWindow) PrilaRexRoomViewModel.tryWithCursor(((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new UploadStateMapper(this.timestamp, 1));
            default:
                Cursor cursor = (Cursor) obj;
                // LIMIT 1 gives at most one row. Its first column is the last upload time in
                // milliseconds.
                cursor.moveToNext();
                long lastUploadMs = cursor.getLong(0);
                int defaultIndex = TimeWindow.DEFAULT_INDEX;
                // The window runs from the last upload to timestamp.
                return new TimeWindow(lastUploadMs, this.timestamp);
        }
    }
}
