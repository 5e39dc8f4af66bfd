/*
 * Holds only constants and one callback type; each migration gets the open database and changes
 * its schema in place.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema of the event store's database: its name, and the steps that bring an older schema up to
 * date.
 */
public final class ObjectRef {
    public static final String SCHEMA = "com.google.android.datatransport.events";

    private ObjectRef() {
    }

    /** One step from a schema version to the next. */
    public interface Migration {
        void migrate(SQLiteDatabase database);
    }
}
