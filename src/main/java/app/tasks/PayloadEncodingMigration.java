package app.tasks;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements ObjectRef.Migration {
    public static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

    @Override
    public final void migrate(SQLiteDatabase database) {
        String tag2 = ObjectRef.SCHEMA;
        // Rows already in the table get null for payload_encoding; readers must accept null.
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
