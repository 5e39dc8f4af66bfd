/*
 * Declares one int value, read through realmGet$value and replaced through realmSet$value.
 */
package io.realm;

/**
 * Accessor contract for a record holding a single int value.
 */
public interface com_briberix_www_parentingdiary_data_realm_RealmIntRealmProxyInterface {
    public int realmGet$value();
    public void realmSet$value(int value);
}
