// Stand-in for Data Transport's SQLiteEventStore as the tree names it (its helpers are package-private in the served library):
// the store's database, the cursor helper, its metadata rows and the default encoding.
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import transport.Encoding;
import transport.PayloadFormat;

public class PrilaRexRoomViewModel {
    public static final Encoding defaultEncoding = new Encoding("proto");
    public static final PayloadFormat FORMAT = new PayloadFormat("proto");

    private final SQLiteOpenHelper helper;

    public PrilaRexRoomViewModel(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Maps the cursor and closes it. */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    /** A key and value stored with an event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
