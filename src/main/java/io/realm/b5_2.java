/*
 * Keeps two long values, e and f, and copies both of them from one instance of this class to
 * another.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class b5_2 extends ColumnInfo {
    public long e;
    public long f;

    protected b5_2() {
        super(0, false);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts throw ClassCastException if either argument is a different ColumnInfo
        // subtype.
        final b5_2 srcInfo = (b5_2) src;
        final b5_2 dstInfo = (b5_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
    }
}
