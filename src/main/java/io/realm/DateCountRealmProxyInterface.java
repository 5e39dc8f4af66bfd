/*
 * Declares getter and setter pairs for a date held as a long, an int status, a list of RealmInt
 * values and three RealmResults fields, whose raw RealmResults type names no element type.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.RealmInt;

/**
 * Generated accessor contract of the DateCount model, which its proxy implements.
 */
public interface DateCountRealmProxyInterface {
    long realmGet$date();
    void realmSet$date(long value);
    RealmResults realmGet$diaryAccount();
    void realmSet$diaryAccount(RealmResults value);
    RealmResults realmGet$miveVoAccount();
    void realmSet$miveVoAccount(RealmResults value);
    int realmGet$status();
    void realmSet$status(int value);
    RealmResults realmGet$temperatureRecordAccount();
    void realmSet$temperatureRecordAccount(RealmResults value);
    RealmList<RealmInt> realmGet$values();
    void realmSet$values(RealmList<RealmInt> value);
}
