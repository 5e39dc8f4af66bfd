/*
 * Realm model for one child account: profile fields plus RealmLists of that account's records and
 * counts. Apart from setMonths, the public getters and setters go through the realmGet$ and
 * realmSet$ methods rather than the fields, so a Realm proxy subclass that overrides those methods
 * handles the reads and writes. Construction runs in three layers. The no-argument constructor
 * calls the mask constructor with every bit set, the mask constructor fills in defaults and calls
 * the full constructor, and the full constructor sets each property in turn. Gender codes are
 * reached through the nested Gender holder.
 */
package com.briberix.www.parentingdiary.data.realm;

import androidx.activity.t_2;

import app.ui.DateConverter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_realm_AccountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.joda.time.DateTime;

public class Account extends RealmObject implements com_briberix_www_parentingdiary_data_realm_AccountRealmProxyInterface {
    private Date birthday;
    private int birthdayOffset;
    private RealmList<DateCount> diaryDateCounts;
    private RealmList<Diary> diaryList;
    private RealmList<MonthCount> diaryMonthCounts;
    private int gender;
    private RealmList<SelteRex> growthRecords;
    private RealmList<SolriVia> solriViaList;
    private RealmList<Immunization> immunizationList;
    private int index;
    private RealmList<DateCount> miveVoDateCounts;
    private RealmList<MiveVoStatistics> miveVoStatisticsList;
    private RealmList<MiveVo> livingRecords;
    private float months;
    private String name;
    private boolean notificationActivation;
    private byte[] picture;
    private RealmList<DateCount> temperatureDateCounts;
    private RealmList<TemperatureRecord> temperatureRecords;
    /**
     * Codes stored in gender are MALE 0 and FEMALE 1. Since the constants are private, other
     * classes read them through the Gender holder.
     */
    private static final int MALE = 0;
    /**
     * There is a single shared holder, created through the marker constructor.
     */
    public static final Gender Gender = new Gender(null);
    private static final int FEMALE = 1;

    /**
     * The holder has no state of its own; each of its getters returns one of the outer class's
     * private constants.
     */
    public static final class Gender {
        private Gender() {
        }

        public final int getFEMALE() {
            return Account.FEMALE;
        }

        public final int getMALE() {
            return Account.MALE;
        }

        /**
         * This public constructor ignores its marker argument and delegates to the private one.
         */
        public Gender(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Date getBirthday() {
        return realmGet$birthday();
    }

    public final int getBirthdayOffset() {
        return realmGet$birthdayOffset();
    }

    public final RealmList<DateCount> getDiaryDateCounts() {
        return realmGet$diaryDateCounts();
    }

    public final RealmList<Diary> getDiaryList() {
        return realmGet$diaryList();
    }

    public final RealmList<MonthCount> getDiaryMonthCounts() {
        return realmGet$diaryMonthCounts();
    }

    public final int getGender() {
        return realmGet$gender();
    }

    public final RealmList<SelteRex> getGrowthRecords() {
        return realmGet$growthRecords();
    }

    public final RealmList<SolriVia> getSolriViaList() {
        return realmGet$solriViaList();
    }

    public final RealmList<Immunization> getImmunizationList() {
        return realmGet$immunizationList();
    }

    public final int getIndex() {
        return realmGet$index();
    }

    public final RealmList<DateCount> getMiveVoDateCounts() {
        return realmGet$miveVoDateCounts();
    }

    public final RealmList<MiveVoStatistics> getMiveVoStatisticsList() {
        return realmGet$miveVoStatisticsList();
    }

    public final RealmList<MiveVo> getLivingRecords() {
        return realmGet$livingRecords();
    }

    // Age in months from the days since the birthday, rounded to three decimals.
    public final float getMonths() {
        // Whole days since the birthday are divided by a flat 365 and multiplied by 12. For
        // example, 100 days gives 100 / 365 * 12 = 3.28767; times 1000 that is 3287.67, rint makes
        // it 3288, and dividing by 1000 returns 3.288. 365 days gives exactly 12.0. rint rounds
        // halves to the even neighbour. The current time is taken with new DateTime() on every
        // call, so the result changes from day to day without any write.
        return (float) Math.rint(org.joda.time.Days.daysBetween(t_2.h(DateConverter.toDateTime(realmGet$birthday())), new DateTime()).getDays()
                / 365.0F * 12.0F * 1000.0F) / 1000.0F;
    }

    public final String getName() {
        return realmGet$name();
    }

    public final boolean getNotificationActivation() {
        return realmGet$notificationActivation();
    }

    public final byte[] getPicture() {
        return realmGet$picture();
    }

    public final RealmList<DateCount> getTemperatureDateCounts() {
        return realmGet$temperatureDateCounts();
    }

    public final RealmList<TemperatureRecord> getTemperatureRecords() {
        return realmGet$temperatureRecords();
    }

    public static void getMonths$annotations() {
    }

    /**
     * This and the other realmGet$ methods read the backing field directly. They implement the
     * proxy interface, so a managed proxy subclass can replace them, which is why the public
     * getters call them.
     */
    @Override
    public Date realmGet$birthday() {
        return this.birthday;
    }

    @Override
    public int realmGet$birthdayOffset() {
        return this.birthdayOffset;
    }

    @Override
    public RealmList<DateCount> realmGet$diaryDateCounts() {
        return this.diaryDateCounts;
    }

    @Override
    public RealmList<Diary> realmGet$diaryList() {
        return this.diaryList;
    }

    @Override
    public RealmList<MonthCount> realmGet$diaryMonthCounts() {
        return this.diaryMonthCounts;
    }

    @Override
    public int realmGet$gender() {
        return this.gender;
    }

    @Override
    public RealmList<SelteRex> realmGet$growthRecords() {
        return this.growthRecords;
    }

    @Override
    public RealmList<SolriVia> realmGet$solriViaList() {
        return this.solriViaList;
    }

    @Override
    public RealmList<Immunization> realmGet$immunizationList() {
        return this.immunizationList;
    }

    @Override
    public int realmGet$index() {
        return this.index;
    }

    @Override
    public RealmList<DateCount> realmGet$miveVoDateCounts() {
        return this.miveVoDateCounts;
    }

    @Override
    public RealmList<MiveVoStatistics> realmGet$miveVoStatisticsList() {
        return this.miveVoStatisticsList;
    }

    @Override
    public RealmList<MiveVo> realmGet$livingRecords() {
        return this.livingRecords;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public boolean realmGet$notificationActivation() {
        return this.notificationActivation;
    }

    @Override
    public byte[] realmGet$picture() {
        return this.picture;
    }

    @Override
    public RealmList<DateCount> realmGet$temperatureDateCounts() {
        return this.temperatureDateCounts;
    }

    @Override
    public RealmList<TemperatureRecord> realmGet$temperatureRecords() {
        return this.temperatureRecords;
    }

    /**
     * Each realmSet$ method only stores its argument here, with no checks, so null lists or a
     * gender other than 0 or 1 are kept as given.
     */
    @Override
    public void realmSet$birthday(Date date) {
        this.birthday = date;
    }

    @Override
    public void realmSet$birthdayOffset(int birthdayOffset) {
        this.birthdayOffset = birthdayOffset;
    }

    @Override
    public void realmSet$diaryDateCounts(RealmList<DateCount> realmList) {
        this.diaryDateCounts = realmList;
    }

    @Override
    public void realmSet$diaryList(RealmList<Diary> realmList) {
        this.diaryList = realmList;
    }

    @Override
    public void realmSet$diaryMonthCounts(RealmList<MonthCount> realmList) {
        this.diaryMonthCounts = realmList;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$growthRecords(RealmList<SelteRex> realmList) {
        this.growthRecords = realmList;
    }

    @Override
    public void realmSet$solriViaList(RealmList<SolriVia> realmList) {
        this.solriViaList = realmList;
    }

    @Override
    public void realmSet$immunizationList(RealmList<Immunization> realmList) {
        this.immunizationList = realmList;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$miveVoDateCounts(RealmList<DateCount> realmList) {
        this.miveVoDateCounts = realmList;
    }

    @Override
    public void realmSet$miveVoStatisticsList(RealmList<MiveVoStatistics> realmList) {
        this.miveVoStatisticsList = realmList;
    }

    @Override
    public void realmSet$livingRecords(RealmList<MiveVo> realmList) {
        this.livingRecords = realmList;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$notificationActivation(boolean notificationActivation) {
        this.notificationActivation = notificationActivation;
    }

    @Override
    public void realmSet$picture(byte[] picture) {
        this.picture = picture;
    }

    @Override
    public void realmSet$temperatureDateCounts(RealmList<DateCount> realmList) {
        this.temperatureDateCounts = realmList;
    }

    @Override
    public void realmSet$temperatureRecords(RealmList<TemperatureRecord> realmList) {
        this.temperatureRecords = realmList;
    }

    /**
     * Setting the birthday changes what getMonths returns on its next call, because the age is
     * computed rather than stored.
     */
    public final void setBirthday(Date date) {
        realmSet$birthday(date);
    }

    public final void setBirthdayOffset(int birthdayOffset) {
        realmSet$birthdayOffset(birthdayOffset);
    }

    public final void setDiaryDateCounts(RealmList<DateCount> realmList) {
        realmSet$diaryDateCounts(realmList);
    }

    public final void setDiaryList(RealmList<Diary> realmList) {
        realmSet$diaryList(realmList);
    }

    public final void setDiaryMonthCounts(RealmList<MonthCount> realmList) {
        realmSet$diaryMonthCounts(realmList);
    }

    /**
     * Any int is stored; this class names only MALE (0) and FEMALE (1).
     */
    public final void setGender(int gender) {
        realmSet$gender(gender);
    }

    public final void setGrowthRecords(RealmList<SelteRex> realmList) {
        realmSet$growthRecords(realmList);
    }

    public final void setSolriViaList(RealmList<SolriVia> realmList) {
        realmSet$solriViaList(realmList);
    }

    public final void setImmunizationList(RealmList<Immunization> realmList) {
        realmSet$immunizationList(realmList);
    }

    public final void setIndex(int index) {
        realmSet$index(index);
    }

    public final void setMiveVoDateCounts(RealmList<DateCount> realmList) {
        realmSet$miveVoDateCounts(realmList);
    }

    public final void setMiveVoStatisticsList(RealmList<MiveVoStatistics> realmList) {
        realmSet$miveVoStatisticsList(realmList);
    }

    public final void setLivingRecords(RealmList<MiveVo> realmList) {
        realmSet$livingRecords(realmList);
    }

    public final void setMonths(float months) {
        this.months = months;
    }

    public final void setName(String name) {
        realmSet$name(name);
    }

    public final void setNotificationActivation(boolean notificationActivation) {
        realmSet$notificationActivation(notificationActivation);
    }

    public final void setPicture(byte[] picture) {
        realmSet$picture(picture);
    }

    public final void setTemperatureDateCounts(RealmList<DateCount> realmList) {
        realmSet$temperatureDateCounts(realmList);
    }

    public final void setTemperatureRecords(RealmList<TemperatureRecord> realmList) {
        realmSet$temperatureRecords(realmList);
    }

    /**
     * When this is a proxy, the Realm object context is injected before any realmSet$ call, so
     * overriding setters run with the context already in place. After that, each property is set
     * from its argument, and nulls are kept.
     */
    public Account(int index, String name, Date birthday, int gender, byte[] picture, int birthdayOffset, boolean notificationActivation, RealmList<SelteRex> growthRecords, RealmList<MiveVo> livingRecords, RealmList<DateCount> miveVoDateCounts, RealmList<MiveVoStatistics> miveVoStatisticsList, RealmList<TemperatureRecord> temperatureRecords, RealmList<DateCount> temperatureDateCounts, RealmList<Diary> diaryList, RealmList<DateCount> diaryDateCounts, RealmList<MonthCount> diaryMonthCounts, RealmList<Immunization> immunizationList, RealmList<SolriVia> solriViaList) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$index(index);
        realmSet$name(name);
        realmSet$birthday(birthday);
        realmSet$gender(gender);
        realmSet$picture(picture);
        realmSet$birthdayOffset(birthdayOffset);
        realmSet$notificationActivation(notificationActivation);
        realmSet$growthRecords(growthRecords);
        realmSet$livingRecords(livingRecords);
        realmSet$miveVoDateCounts(miveVoDateCounts);
        realmSet$miveVoStatisticsList(miveVoStatisticsList);
        realmSet$temperatureRecords(temperatureRecords);
        realmSet$temperatureDateCounts(temperatureDateCounts);
        realmSet$diaryList(diaryList);
        realmSet$diaryDateCounts(diaryDateCounts);
        realmSet$diaryMonthCounts(diaryMonthCounts);
        realmSet$immunizationList(immunizationList);
        realmSet$solriViaList(solriViaList);
    }

    /**
     * Bit i of mask replaces argument i with its default, counted from index at bit 0 up to
     * solriViaList at bit 17. For example mask 2 sets only the name to an empty string, and
     * mask 6 also sets birthday to the current time.
     */
    public Account(int index, String name, Date birthday, int gender, byte[] picture, int birthdayOffset, boolean notificationActivation, RealmList growthRecords, RealmList livingRecords, RealmList miveVoDateCounts, RealmList miveVoStatisticsList, RealmList temperatureRecords, RealmList temperatureDateCounts, RealmList diaryList, RealmList diaryDateCounts, RealmList diaryMonthCounts, RealmList immunizationList, RealmList solriViaList, int mask, DefaultConstructorMarker marker) {
        // The defaults are index -1, birthday set to the current time, gender MALE, a null
        // picture, offset 0, notifications off, and a new empty RealmList for each list bit. Clear
        // bits pass the argument through, so mask 0 behaves exactly like the full constructor.
        this((mask & 1) != 0 ? -1 : index, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? new Date() : birthday, (mask & 8) != 0 ? MALE : gender, (mask & 16) != 0 ? null : picture, (mask & 32) != 0 ? 0 : birthdayOffset, (mask & 64) != 0 ? false : notificationActivation, (mask & 128) != 0 ? new RealmList() : growthRecords, (mask & 256) != 0 ? new RealmList() : livingRecords, (mask & 512) != 0 ? new RealmList() : miveVoDateCounts, (mask & 1024) != 0 ? new RealmList() : miveVoStatisticsList, (mask & 2048) != 0 ? new RealmList() : temperatureRecords, (mask & 4096) != 0 ? new RealmList() : temperatureDateCounts, (mask & 8192) != 0 ? new RealmList() : diaryList, (mask & 16384) != 0 ? new RealmList() : diaryDateCounts, (mask & 32768) != 0 ? new RealmList() : diaryMonthCounts, (mask & 65536) != 0 ? new RealmList() : immunizationList, (mask & 131072) != 0 ? new RealmList() : solriViaList);
        // The check repeats after delegation, so in a proxy the context is injected once in the
        // full constructor and again here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Account() {
        // 262143 is 2^18 - 1, which sets all 18 bits, so every argument written here is replaced
        // by its default. For example, index ends up as -1 rather than the 0 passed, and each list
        // becomes a fresh empty RealmList instead of null.
        this(0, null, null, 0, null, 0, false, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
        // For a proxy this is the third injection in one construction, after those in the full and
        // mask constructors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
