/*
 * Realm's Row also declares getFloat and setFloat; this stub has no float accessors at all.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Stands in for Realm's io.realm.internal.Row: typed access to one object of a table. The short
 * names are the ones the generated proxies call.
 */
public interface Row {
    long getObjectKey();
    Table getTable();
    boolean isValid();
    void checkIfAttached();
    boolean isNull(long columnKey);
    void setNull(long columnKey);
    long getLong(long columnKey);
    void setLong(long columnKey, long value);
    boolean getBoolean(long columnKey);
    void setBoolean(long columnKey, boolean value);
    double getDouble(long columnKey);
    void setDouble(long columnKey, double value);
    String getString(long columnKey);
    void setString(long columnKey, String value);
    Date getDate(long columnKey);
    void setDate(long columnKey, Date value);
    byte[] getBinaryByteArray(long columnKey);
    void setBinaryByteArray(long columnKey, byte[] value);
    long getLink(long columnKey);
    boolean isNullLink(long columnKey);
    void setLink(long columnKey, long value);
    void nullifyLink(long columnKey);
    OsList getModelList(long columnKey);
    OsList getValueList(long columnKey, RealmFieldType type);

    default long S() { return getObjectKey(); }
    default Table k() { return getTable(); }
    default void E() { checkIfAttached(); }
    default boolean v(long columnKey) { return isNull(columnKey); }
    default void C(long columnKey) { setNull(columnKey); }
    default long q(long columnKey) { return getLong(columnKey); }
    default void t(long columnKey, long value) { setLong(columnKey, value); }
    default boolean p(long columnKey) { return getBoolean(columnKey); }
    default void m(long columnKey, boolean value) { setBoolean(columnKey, value); }
    default double F(long columnKey) { return getDouble(columnKey); }
    default void P(long columnKey, double value) { setDouble(columnKey, value); }
    default String I(long columnKey) { return getString(columnKey); }
    default void i(long columnKey, String value) { setString(columnKey, value); }
    default Date u(long columnKey) { return getDate(columnKey); }
    default void L(long columnKey, Date value) { setDate(columnKey, value); }
    default byte[] D(long columnKey) { return getBinaryByteArray(columnKey); }
    default void R(long columnKey, byte[] value) { setBinaryByteArray(columnKey, value); }
    default long G(long columnKey) { return getLink(columnKey); }
    default boolean B(long columnKey) { return isNullLink(columnKey); }
    default void r(long columnKey, long value) { setLink(columnKey, value); }
    default void x(long columnKey) { nullifyLink(columnKey); }
    default OsList s(long columnKey) { return getModelList(columnKey); }
    default OsList J(long columnKey, RealmFieldType type) { return getValueList(columnKey, type); }
}
