/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each of ten MiveVo properties. Scalar
 * fields, dates and the memo string sit alongside a single TimeInterval in pauseTime and a
 * RealmList of TimeInterval in allPauseTimes.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.TimeInterval;
import java.util.Date;

/**
 * Generated accessor contract of the MiveVo model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxyInterface {
    /**
     * account and parent are declared as raw RealmResults with no element type, so anything read
     * through them is unchecked.
     */
    RealmResults realmGet$account();
    void realmSet$account(RealmResults value);
    RealmList<TimeInterval> realmGet$allPauseTimes();
    void realmSet$allPauseTimes(RealmList<TimeInterval> value);
    int realmGet$amount();
    void realmSet$amount(int value);
    Date realmGet$endTime();
    void realmSet$endTime(Date value);
    long realmGet$index();
    void realmSet$index(long value);
    String realmGet$memo();
    void realmSet$memo(String value);
    RealmResults realmGet$parent();
    void realmSet$parent(RealmResults value);
    TimeInterval realmGet$pauseTime();
    void realmSet$pauseTime(TimeInterval value);
    Date realmGet$startTime();
    void realmSet$startTime(Date value);
    int realmGet$status();
    void realmSet$status(int value);
}
