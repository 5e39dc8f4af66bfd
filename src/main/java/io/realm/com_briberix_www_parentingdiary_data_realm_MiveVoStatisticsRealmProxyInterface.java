/*
 * Declares getter and setter pairs for six MiveVoStatistics fields, each read through realmGet$
 * and written through realmSet$: the account results, the int fields amount, count and status, and
 * the long fields date and time.
 */
package io.realm;

/**
 * Generated accessor contract of the MiveVoStatistics model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxyInterface {
    RealmResults realmGet$account();
    void realmSet$account(RealmResults value);
    int realmGet$amount();
    void realmSet$amount(int value);
    int realmGet$count();
    void realmSet$count(int value);
    long realmGet$date();
    void realmSet$date(long value);
    int realmGet$status();
    void realmSet$status(int value);
    long realmGet$time();
    void realmSet$time(long value);
}
