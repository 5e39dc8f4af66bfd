/*
 * Declares get and set accessor pairs for five fields: a RealmResults of Account, a Date, an int
 * remedy type, a String memo and a double value. Each setter takes the same type its getter
 * returns.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.Account;
import java.util.Date;

/**
 * Generated accessor contract of the TemperatureRecord model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxyInterface {
    RealmResults<Account> realmGet$account();
    void realmSet$account(RealmResults<Account> value);
    Date realmGet$date();
    void realmSet$date(Date value);
    int realmGet$feverRemedyType();
    void realmSet$feverRemedyType(int value);
    String realmGet$memo();
    void realmSet$memo(String value);
    double realmGet$value();
    void realmSet$value(double value);
}
