/*
 * Declares the getter and setter pairs for MonthCount: int status, long month, a RealmList of
 * RealmInt values, and diaryAccount as untyped RealmResults.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.RealmInt;

/**
 * Generated accessor contract of the MonthCount model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxyInterface {
    RealmResults realmGet$diaryAccount();
    void realmSet$diaryAccount(RealmResults value);
    long realmGet$month();
    void realmSet$month(long value);
    int realmGet$status();
    void realmSet$status(int value);
    RealmList<RealmInt> realmGet$values();
    void realmSet$values(RealmList<RealmInt> value);
}
