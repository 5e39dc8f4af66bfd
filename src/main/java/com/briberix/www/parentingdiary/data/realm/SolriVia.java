/*
 * Holds one record for Realm whose status codes are named for health checkups: a status code, a
 * linked SolriViaInformation, five dates, alarm ids, a memo, a country code, one Account link and
 * a separate RealmResults of accounts. Public accessors go through realmGet$ and realmSet$ methods
 * that read or write the plain fields, so a RealmObjectProxy subclass can override storage. The
 * no-arg constructor calls the mask constructor, which fills defaults and then calls the full
 * constructor. Shared code can handle it alongside Immunization through ImmunizationSolriVia.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Realm model for one scheduled health checkup of an account; shares its date, memo, alarm and
 * account accessors with Immunization through ImmunizationSolriVia.
 */
public class SolriVia extends RealmObject implements ImmunizationSolriVia, com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxyInterface {

    /**
     * Shared holder for the status codes. The field and the nested class share the name Status, so
     * SolriVia.Status.getHEALTH_CHECKUP() resolves to this field and returns 1.
     */
    public static final Status Status = new Status(null);

    /**
     * Private codes for status, read elsewhere through the Status getters. 0 is also what the mask
     * constructor puts in status when bit 1 is set.
     */
    private static final int NOT_YET_HEALTH_CHECKUP = 0;
    private static final int HEALTH_CHECKUP = 1;
    private static final int RESERVATION = 2;
    private static final int WILL_NOT_HEALTH_CHECKUP = 3;

    /**
     * Stored as given by setStatus and the constructors, without any check against the four codes.
     */
    private int status;
    /**
     * setInformation takes a SolriViaInformation only, so a SolriViaInformationV2 object cannot be
     * linked here.
     */
    private SolriViaInformation information;
    private Date dayForSorting;
    /**
     * Like status and information, this is kept outside ImmunizationSolriVia, so only
     * getSolriViaDay and setSolriViaDay reach it. Code that works through the interface sees just
     * the recommended, reservation and sorting dates.
     */
    private Date solriViaDay;
    private Date recommendedStartDay;
    private Date recommendedEndDay;
    private Date reservationDay;
    private AlarmIds alarmIds;
    private String memo;
    private String country;
    /**
     * Single owning account, read through getAccount and get__account; the RealmResults field below is
     * kept separately and has no public getter here.
     */
    private Account __account;

    /**
     * Written only by realmSet$account. No constructor or public setter touches it, so it is null
     * on a plain new instance.
     */
    private RealmResults<Account> account;

    /**
     * Returns the single __account link, not the RealmResults collection field.
     */
    public final Account getAccount() {
        return get__account();
    }

    @Override
    public AlarmIds getAlarmIds() {
        return realmGet$alarmIds();
    }

    @Override
    public String getCountry() {
        return realmGet$country();
    }

    @Override
    public Date getDayForSorting() {
        return realmGet$dayForSorting();
    }

    public final Date getSolriViaDay() {
        return realmGet$solriViaDay();
    }

    public final SolriViaInformation getInformation() {
        return realmGet$information();
    }

    @Override
    public String getMemo() {
        return realmGet$memo();
    }

    @Override
    public Date getRecommendedEndDay() {
        return realmGet$recommendedEndDay();
    }

    @Override
    public Date getRecommendedStartDay() {
        return realmGet$recommendedStartDay();
    }

    @Override
    public Date getReservationDay() {
        return realmGet$reservationDay();
    }

    public final int getStatus() {
        return realmGet$status();
    }

    @Override
    public Account get__account() {
        return realmGet$__account();
    }

    @Override
    public void setAlarmIds(AlarmIds alarmIds) {
        realmSet$alarmIds(alarmIds);
    }

    @Override
    public void setCountry(String country) {
        // Throws on null before storing. The date, link and alarm setters accept null freely.
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        realmSet$country(country);
    }

    @Override
    public void setDayForSorting(Date date) {
        realmSet$dayForSorting(date);
    }

    public final void setSolriViaDay(Date date) {
        realmSet$solriViaDay(date);
    }

    public final void setInformation(SolriViaInformation solriViaInformation) {
        realmSet$information(solriViaInformation);
    }

    @Override
    public void setMemo(String memo) {
        // Empty strings pass and null throws, matching setCountry.
        Intrinsics.checkNotNullParameter(memo, "<set-?>");
        realmSet$memo(memo);
    }

    @Override
    public void setRecommendedEndDay(Date date) {
        realmSet$recommendedEndDay(date);
    }

    @Override
    public void setRecommendedStartDay(Date date) {
        realmSet$recommendedStartDay(date);
    }

    @Override
    public void setReservationDay(Date date) {
        realmSet$reservationDay(date);
    }

    public final void setStatus(int status) {
        realmSet$status(status);
    }

    @Override
    public void set__account(Account account) {
        realmSet$__account(account);
    }

    /** desc: 기본 생성자 */
    public SolriVia() {
        // 2047 sets all eleven mask bits (1 + 2 + ... + 1024), so the mask constructor discards
        // these arguments. It uses status 0, null links and dates, memo "" and the default
        // locale's country.
        this(0, null, null, null, null, null, null, null, null, null, null,
                2047, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** desc: 매개변수 있는 생성자 */
    public SolriVia(int status,
                         SolriViaInformation information,
                         Date dayForSorting,
                         Date solriViaDay,
                         Date recommendedStartDay,
                         Date recommendedEndDay,
                         Date reservationDay,
                         AlarmIds alarmIds,
                         String memo,
                         String country,
                         Account account) {
        super();
        // Both checks run before context injection and before any field is written, so a failure
        // leaves the object untouched.
        Intrinsics.checkNotNullParameter(memo, "memo");
        Intrinsics.checkNotNullParameter(country, "country");
        // For a Realm proxy the context is injected first, so the realmSet$ calls below reach a
        // ready proxy when a subclass overrides them.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$status(status);
        realmSet$information(information);
        realmSet$dayForSorting(dayForSorting);
        realmSet$solriViaDay(solriViaDay);
        realmSet$recommendedStartDay(recommendedStartDay);
        realmSet$recommendedEndDay(recommendedEndDay);
        realmSet$reservationDay(reservationDay);
        realmSet$alarmIds(alarmIds);
        realmSet$memo(memo);
        realmSet$country(country);
        realmSet$__account(account);
    }

    /** desc: 기본값 마스크를 쓰는 생성자 */
    public SolriVia(int status,
                         SolriViaInformation information,
                         Date dayForSorting,
                         Date solriViaDay,
                         Date recommendedStartDay,
                         Date recommendedEndDay,
                         Date reservationDay,
                         AlarmIds alarmIds,
                         String memo,
                         String country,
                         Account account,
                         int mask,
                         DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and so on up to 1024 match the eleven arguments in order. Example: mask
        // 1025 (1 + 1024) forces status to NOT_YET_HEALTH_CHECKUP, which is 0, and account to
        // null, while every other argument passes through. Memo and country must then be non-null,
        // or the full constructor throws. The marker argument is not read.
        this(
                (mask & 1) != 0 ? NOT_YET_HEALTH_CHECKUP : status,
                (mask & 2) != 0 ? null : information,
                (mask & 4) != 0 ? null : dayForSorting,
                (mask & 8) != 0 ? null : solriViaDay,
                (mask & 16) != 0 ? null : recommendedStartDay,
                (mask & 32) != 0 ? null : recommendedEndDay,
                (mask & 64) != 0 ? null : reservationDay,
                (mask & 128) != 0 ? null : alarmIds,
                (mask & 256) != 0 ? "" : memo,
                (mask & 512) != 0 ? Locale.getDefault().getCountry() : country,
                (mask & 1024) != 0 ? null : account
        );
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Plain field access used by every public accessor above.
     */
    @Override
    public Account realmGet$__account() {
        return this.__account;
    }

    /**
     * Raw RealmResults accessor that Realm uses; the typed view is not exposed in this class.
     */
    public RealmResults realmGet$account() {
        return this.account;
    }

    @Override
    public AlarmIds realmGet$alarmIds() {
        return this.alarmIds;
    }

    @Override
    public String realmGet$country() {
        return this.country;
    }

    @Override
    public Date realmGet$dayForSorting() {
        return this.dayForSorting;
    }

    @Override
    public Date realmGet$solriViaDay() {
        return this.solriViaDay;
    }

    @Override
    public SolriViaInformation realmGet$information() {
        return this.information;
    }

    @Override
    public String realmGet$memo() {
        return this.memo;
    }

    @Override
    public Date realmGet$recommendedEndDay() {
        return this.recommendedEndDay;
    }

    @Override
    public Date realmGet$recommendedStartDay() {
        return this.recommendedStartDay;
    }

    @Override
    public Date realmGet$reservationDay() {
        return this.reservationDay;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    /**
     * These writers do no null checks, unlike setMemo and setCountry, so a null memo or country
     * can be stored through them.
     */
    @Override
    public void realmSet$__account(Account __account) {
        this.__account = __account;
    }

    /**
     * Sole writer of the account collection.
     */
    public void realmSet$account(RealmResults realmList) {
        this.account = realmList;
    }

    @Override
    public void realmSet$alarmIds(AlarmIds realm) {
        this.alarmIds = realm;
    }

    @Override
    public void realmSet$country(String str) {
        this.country = str;
    }

    @Override
    public void realmSet$dayForSorting(Date date) {
        this.dayForSorting = date;
    }

    @Override
    public void realmSet$solriViaDay(Date date) {
        this.solriViaDay = date;
    }

    @Override
    public void realmSet$information(SolriViaInformation realm) {
        this.information = realm;
    }

    @Override
    public void realmSet$memo(String str) {
        this.memo = str;
    }

    @Override
    public void realmSet$recommendedEndDay(Date date) {
        this.recommendedEndDay = date;
    }

    @Override
    public void realmSet$recommendedStartDay(Date date) {
        this.recommendedStartDay = date;
    }

    @Override
    public void realmSet$reservationDay(Date date) {
        this.reservationDay = date;
    }

    @Override
    public void realmSet$status(int i) {
        this.status = i;
    }

    /**
     * 정의해야 할 값 모음
     */
    public static final class Status {
        /**
         * Only this code is also a constant; the other three come from the getters. For example,
         * getRESERVATION() returns 2 and getWILL_NOT_HEALTH_CHECKUP() returns 3.
         */
        public static final int NOT_YET_HEALTH_CHECKUP = SolriVia.NOT_YET_HEALTH_CHECKUP;

        /**
         * Private; the Status field is built through the public marker constructor below instead.
         */
        private Status() {
        }

        public final int getHEALTH_CHECKUP() {
            return HEALTH_CHECKUP;
        }

        public final int getNOT_YET_HEALTH_CHECKUP() {
            return NOT_YET_HEALTH_CHECKUP;
        }

        public final int getRESERVATION() {
            return RESERVATION;
        }

        public final int getWILL_NOT_HEALTH_CHECKUP() {
            return WILL_NOT_HEALTH_CHECKUP;
        }

        /**
         * Discards its argument and delegates, so null is accepted, as the Status field passes it.
         */
        public /* synthetic */ Status(DefaultConstructorMarker defaultWorker) {
            this();
        }
    }
}
