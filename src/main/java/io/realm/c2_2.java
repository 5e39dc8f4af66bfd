/*
 * Declares realmGet$/realmSet$ accessor pairs for eleven fields. Name, path, icon and uid are
 * Strings, timestamp is a Date, maximumTime is a long, and the other five are primitive ints.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for a model whose first six fields match com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface, plus path, icon, version,
 * timestamp and uid.
 */
public interface c2_2 {
    int realmGet$status();
    void realmSet$status(int value);

    String realmGet$name();
    void realmSet$name(String value);

    int realmGet$color();
    void realmSet$color(int value);

    int realmGet$inputType();
    void realmSet$inputType(int value);

    /**
     * This is the only long field, so values beyond the int range fit here and in no other numeric
     * accessor.
     */
    long realmGet$maximumTime();
    void realmSet$maximumTime(long value);

    int realmGet$position();
    void realmSet$position(int value);

    String realmGet$path();
    void realmSet$path(String value);

    String realmGet$icon();
    void realmSet$icon(String value);

    int realmGet$version();
    void realmSet$version(int value);

    Date realmGet$timestamp();
    void realmSet$timestamp(Date value);

    String realmGet$uid();
    void realmSet$uid(String value);
}
