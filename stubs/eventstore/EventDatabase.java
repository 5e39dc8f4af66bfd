// Stand-in for Data Transport's SQLiteEventStore under a third name in the tree (EventDatabase): its cursor helper and database step.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import app.tasks.PrilaRexRoomViewModel;

public class EventDatabase extends PrilaRexRoomViewModel {
    public EventDatabase(SQLiteOpenHelper helper) {
        super(helper);
    }

    /** One step run on the database. */
    public interface Operation<T, U> extends Function<T, U> {
    }

    public static <T> T withCursor(Cursor cursor, Function<Cursor, T> function) {
        return tryWithCursor(cursor, function);
    }
}
