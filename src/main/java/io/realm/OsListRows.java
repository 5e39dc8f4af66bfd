/*
 * Stores the row's object key at index and returns current plus step; index itself is not
 * advanced, so current 3 and step 1 give 4 whatever index was.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.Row;

/**
 * Generated-code helper of the proxies' list setters: writes the row's object into one slot of a
 * list and returns the next position.
 */
final class OsListRows {
    private OsListRows() {
    }

    static int setAndAdvance(Row row, OsList osList, int index, int current, int step) {
        osList.setRow(index, row.getObjectKey());
        return current + step;
    }
}
