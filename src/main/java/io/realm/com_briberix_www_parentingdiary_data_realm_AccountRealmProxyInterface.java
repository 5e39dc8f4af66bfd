/*
 * Declares the paired realmGet$ and realmSet$ accessors through which a persisted account record
 * is read and written, with the same type going in and out of each pair. Scalar properties are
 * plain values, while every related collection is typed as a RealmList of another model class.
 * Code elsewhere reaches the account's fields through these calls instead of touching storage
 * directly.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.DateCount;
import com.briberix.www.parentingdiary.data.realm.Diary;
import com.briberix.www.parentingdiary.data.realm.Immunization;
import com.briberix.www.parentingdiary.data.realm.MiveVo;
import com.briberix.www.parentingdiary.data.realm.MiveVoStatistics;
import com.briberix.www.parentingdiary.data.realm.MonthCount;
import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.SolriVia;
import com.briberix.www.parentingdiary.data.realm.TemperatureRecord;
import java.util.Date;

/**
 * Generated accessor contract of the Account model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_AccountRealmProxyInterface {
    Date realmGet$birthday();
    void realmSet$birthday(Date value);
    int realmGet$birthdayOffset();
    void realmSet$birthdayOffset(int value);
    /**
     * The DateCount element type is shared by three separate lists: diaryDateCounts,
     * miveVoDateCounts and temperatureDateCounts. Each is its own property with its own getter and
     * setter.
     */
    RealmList<DateCount> realmGet$diaryDateCounts();
    void realmSet$diaryDateCounts(RealmList<DateCount> value);
    RealmList<Diary> realmGet$diaryList();
    void realmSet$diaryList(RealmList<Diary> value);
    RealmList<MonthCount> realmGet$diaryMonthCounts();
    void realmSet$diaryMonthCounts(RealmList<MonthCount> value);
    int realmGet$gender();
    void realmSet$gender(int value);
    RealmList<SelteRex> realmGet$growthRecords();
    void realmSet$growthRecords(RealmList<SelteRex> value);
    RealmList<Immunization> realmGet$immunizationList();
    void realmSet$immunizationList(RealmList<Immunization> value);
    int realmGet$index();
    void realmSet$index(int value);
    RealmList<MiveVo> realmGet$livingRecords();
    void realmSet$livingRecords(RealmList<MiveVo> value);
    RealmList<DateCount> realmGet$miveVoDateCounts();
    void realmSet$miveVoDateCounts(RealmList<DateCount> value);
    RealmList<MiveVoStatistics> realmGet$miveVoStatisticsList();
    void realmSet$miveVoStatisticsList(RealmList<MiveVoStatistics> value);
    String realmGet$name();
    void realmSet$name(String value);
    boolean realmGet$notificationActivation();
    void realmSet$notificationActivation(boolean value);
    /**
     * The picture is exchanged as a raw byte array, and nothing here fixes its format or size.
     */
    byte[] realmGet$picture();
    void realmSet$picture(byte[] value);
    RealmList<SolriVia> realmGet$solriViaList();
    void realmSet$solriViaList(RealmList<SolriVia> value);
    RealmList<DateCount> realmGet$temperatureDateCounts();
    void realmSet$temperatureDateCounts(RealmList<DateCount> value);
    RealmList<TemperatureRecord> realmGet$temperatureRecords();
    void realmSet$temperatureRecords(RealmList<TemperatureRecord> value);
}
