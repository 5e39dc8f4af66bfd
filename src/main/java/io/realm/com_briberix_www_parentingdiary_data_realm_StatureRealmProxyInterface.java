/*
 * value is read and written as a double and memo as a String. The Stature proxy overrides methods
 * with these exact signatures and keeps both values in its row.
 */
package io.realm;

/**
 * Accessor pairs for the two persisted Stature fields, value and memo.
 */
public interface com_briberix_www_parentingdiary_data_realm_StatureRealmProxyInterface {

    public double realmGet$value();
    public void realmSet$value(double value);
    public String realmGet$memo();
    public void realmSet$memo(String memo);
}
