/*
 * Declares the get and set pair for every field of the Immunization model that its Realm proxy
 * must implement, so other code reaches each stored column through one named accessor. Every
 * getter is matched by a setter of the same type, and the interface itself holds no state.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.AlarmIds;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformation;
import java.util.Date;

/**
 * Generated accessor contract of the Immunization model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxyInterface {
    Account realmGet$__account();
    void realmSet$__account(Account value);
    /**
     * account is typed as a RealmResults, a query result, whereas __account above holds a single
     * Account object.
     */
    RealmResults realmGet$account();
    void realmSet$account(RealmResults value);
    AlarmIds realmGet$alarmIds();
    void realmSet$alarmIds(AlarmIds value);
    String realmGet$country();
    void realmSet$country(String value);
    Date realmGet$dayForSorting();
    void realmSet$dayForSorting(Date value);
    Date realmGet$immunizationDay();
    void realmSet$immunizationDay(Date value);
    ImmunizationInformation realmGet$information();
    void realmSet$information(ImmunizationInformation value);
    String realmGet$memo();
    void realmSet$memo(String value);
    Date realmGet$recommendedEndDay();
    void realmSet$recommendedEndDay(Date value);
    Date realmGet$recommendedStartDay();
    void realmSet$recommendedStartDay(Date value);
    Date realmGet$reservationDay();
    void realmSet$reservationDay(Date value);
    int realmGet$status();
    void realmSet$status(int value);
}
