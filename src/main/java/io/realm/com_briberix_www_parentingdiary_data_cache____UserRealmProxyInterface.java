/*
 * Declares a realmGet$ and realmSet$ pair for each of eight ___User fields, so every field is read
 * and written through a matching method. Two fields are lists, one of Integer values and one of
 * ___PermissionInUser objects; timestamp is a Date and the other five are strings.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.cache.___PermissionInUser;
import java.util.Date;

/**
 * Generated accessor contract of the ___User model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_cache____UserRealmProxyInterface {
    RealmList<Integer> realmGet$accountIndexTable();
    void realmSet$accountIndexTable(RealmList<Integer> value);
    String realmGet$country();
    void realmSet$country(String value);
    String realmGet$email();
    void realmSet$email(String value);
    String realmGet$path();
    void realmSet$path(String value);
    RealmList<___PermissionInUser> realmGet$permissions();
    void realmSet$permissions(RealmList<___PermissionInUser> value);
    String realmGet$providerId();
    void realmSet$providerId(String value);
    Date realmGet$timestamp();
    void realmSet$timestamp(Date value);
    String realmGet$uid();
    void realmSet$uid(String value);
}
