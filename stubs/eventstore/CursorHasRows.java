// Stand-in for Data Transport's cursor check as the tree names it: whether a query found a row.
package eventstore;

import android.database.Cursor;

import app.tasks.PrilaRexRoomViewModel;

public final class CursorHasRows implements PrilaRexRoomViewModel.Function<Cursor, Boolean> {
    public static final CursorHasRows INSTANCE = new CursorHasRows();

    @Override
    public Boolean apply(Cursor cursor) {
        return cursor.getCount() > 0;
    }
}
