/*
 * Declares the getter and setter pairs that a generated ___LatestDiary proxy must provide for its
 * seven properties. Six are ints, strings or dates, and pictures is a RealmList of ___StringValue
 * entries.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;
import java.util.Date;

/**
 * Generated accessor contract of the ___LatestDiary model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxyInterface {
    int realmGet$accountIndex();
    void realmSet$accountIndex(int value);
    Date realmGet$date();
    void realmSet$date(Date value);
    String realmGet$message();
    void realmSet$message(String value);
    String realmGet$path();
    void realmSet$path(String value);
    RealmList<___StringValue> realmGet$pictures();
    void realmSet$pictures(RealmList<___StringValue> value);
    Date realmGet$timestamp();
    void realmSet$timestamp(Date value);
    String realmGet$uid();
    void realmSet$uid(String value);
}
