/*
 * Getter and setter pairs for account results, a Date, a long index, a message string and a list
 * of byte arrays for pictures.
 */
package io.realm;

import java.util.Date;

/**
 * Generated accessor contract of the Diary model, which its proxy implements.
 */
public interface DiaryRealmProxyInterface {
    RealmResults realmGet$account();
    void realmSet$account(RealmResults value);
    Date realmGet$date();
    void realmSet$date(Date value);
    long realmGet$index();
    void realmSet$index(long value);
    String realmGet$message();
    void realmSet$message(String value);
    RealmList<byte[]> realmGet$pictures();
    void realmSet$pictures(RealmList<byte[]> value);
}
