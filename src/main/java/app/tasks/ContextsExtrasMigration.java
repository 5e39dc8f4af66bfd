/*
 * Schema migration that adds a nullable extras BLOB column to transport_contexts and replaces that
 * table's unique index with one that also covers extras.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;

public final class ContextsExtrasMigration implements ObjectRef.Migration {
    public static final ContextsExtrasMigration INSTANCE = new ContextsExtrasMigration();

    @Override
    public final void migrate(SQLiteDatabase database) {
        String tag2 = ObjectRef.SCHEMA;
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        // The old index is dropped only after the new one exists. Existing rows get NULL extras,
        // and SQLite treats NULLs as distinct within a unique index.
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
