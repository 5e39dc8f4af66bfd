/*
 * Declares the getter and setter pairs that a proxy for the SolriVia model implements. Each
 * persisted field gets one realmGet$ and one realmSet$ method. Linked objects (Account, AlarmIds,
 * SolriViaInformation), strings, Dates and an int status each keep their own Java type.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.AlarmIds;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformation;
import java.util.Date;

/**
 * Generated accessor contract of the SolriVia model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxyInterface {
    /**
     * __account holds a single Account, while account below is typed as the raw RealmResults
     * collection; they are separate fields with separate accessors.
     */
    Account realmGet$__account();
    void realmSet$__account(Account value);
    RealmResults realmGet$account();
    void realmSet$account(RealmResults value);
    AlarmIds realmGet$alarmIds();
    void realmSet$alarmIds(AlarmIds value);
    String realmGet$country();
    void realmSet$country(String value);
    Date realmGet$dayForSorting();
    void realmSet$dayForSorting(Date value);
    SolriViaInformation realmGet$information();
    void realmSet$information(SolriViaInformation value);
    String realmGet$memo();
    void realmSet$memo(String value);
    Date realmGet$recommendedEndDay();
    void realmSet$recommendedEndDay(Date value);
    Date realmGet$recommendedStartDay();
    void realmSet$recommendedStartDay(Date value);
    Date realmGet$reservationDay();
    void realmSet$reservationDay(Date value);
    Date realmGet$solriViaDay();
    void realmSet$solriViaDay(Date value);
    /**
     * status is a plain int, so unlike the object, String and Date accessors above it can never
     * carry null.
     */
    int realmGet$status();
    void realmSet$status(int value);
}
