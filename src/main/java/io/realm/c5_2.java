/*
 * Holds two long values, e and f. Copying transfers both from a source instance of this class to a
 * destination one.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class c5_2 extends ColumnInfo {
    public long e;
    public long f;

    protected c5_2() {
        super(0, false);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // A source or destination of any other ColumnInfo type fails here with ClassCastException.
        final c5_2 srcInfo = (c5_2) src;
        final c5_2 dstInfo = (c5_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
    }
}
