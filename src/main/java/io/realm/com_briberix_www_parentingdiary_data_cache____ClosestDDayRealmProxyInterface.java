/*
 * Declares realmGet$/realmSet$ pairs for eight values of the ___ClosestDDay model: the int
 * accountIndex, the boolean isDefault, three Date values (birthday, date, timestamp) and three
 * strings (path, title, uid), each getter typed exactly as its setter's argument.
 */
package io.realm;

import java.util.Date;

/**
 * Generated accessor contract of the ___ClosestDDay model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxyInterface {
    int realmGet$accountIndex();
    void realmSet$accountIndex(int value);
    Date realmGet$birthday();
    void realmSet$birthday(Date value);
    Date realmGet$date();
    void realmSet$date(Date value);
    boolean realmGet$isDefault();
    void realmSet$isDefault(boolean value);
    String realmGet$path();
    void realmSet$path(String value);
    Date realmGet$timestamp();
    void realmSet$timestamp(Date value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$uid();
    void realmSet$uid(String value);
}
