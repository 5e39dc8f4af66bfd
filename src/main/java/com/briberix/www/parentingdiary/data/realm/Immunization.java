/*
 * Holds one immunization record for Realm: a status code, a linked ImmunizationInformation, five
 * dates, alarm ids, a memo, a country code, one Account link and a separate RealmResults of
 * accounts. Every public getter and setter goes through a matching realmGet$ or realmSet$ method
 * that reads or writes the plain field, so a RealmObjectProxy subclass can override storage
 * without changing callers. The no-arg constructor calls the mask constructor, which fills
 * defaults and then calls the full constructor.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Realm model for one scheduled immunization of an account; mirrors SolriVia field for field,
 * with immunizationDay in place of solriViaDay.
 */
public class Immunization extends RealmObject implements ImmunizationSolriVia, com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxyInterface {

    /**
     * One shared holder for the status codes. A field and a nested class are both named Status, so
     * an expression such as Immunization.Status.getRESERVATION() resolves to this field and
     * returns 2.
     */
    public static final Status Status = new Status(null);

    /**
     * These codes for the status field are private to this class, and outside code reads them
     * through the Status getters. 0 is also the value the mask constructor gives status when bit 1
     * is set.
     */
    private static final int NOT_YET_IMMUNIZATION = 0;
    private static final int IMMUNIZATION = 1;
    private static final int RESERVATION = 2;
    private static final int WILL_NOT_IMMUNIZATION = 3;

    /**
     * setStatus and the constructors store any int as given, and nothing here limits it to the
     * four codes above.
     */
    private int status;
    private ImmunizationInformation information;
    private Date dayForSorting;
    /**
     * Like status and information, this is not part of ImmunizationSolriVia, so code that works
     * through that interface never sees it. Only getImmunizationDay and setImmunizationDay reach
     * it.
     */
    private Date immunizationDay;
    private Date recommendedStartDay;
    private Date recommendedEndDay;
    private Date reservationDay;
    private AlarmIds alarmIds;
    private String memo;
    private String country;
    /**
     * Single account link behind getSingleAccount, get__account and set__account. The
     * constructors' last argument lands here and never in the collection below.
     */
    private Account __account;

    /**
     * No public setter and no constructor writes it, so it stays null on a plain new instance
     * until realmSet$account assigns it.
     */
    private RealmResults<Account> account;

    /**
     * Unlike SolriVia, getAccount here returns the RealmResults collection; the single link is
     * returned by getSingleAccount.
     */
    public final RealmResults<Account> getAccount() {
        return realmGet$account();
    }

    public final Account getSingleAccount() {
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

    public final Date getImmunizationDay() {
        return realmGet$immunizationDay();
    }

    public final ImmunizationInformation getInformation() {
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
        // Throws on null before anything is stored. The date, link and alarm setters accept null.
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        realmSet$country(country);
    }

    @Override
    public void setDayForSorting(Date date) {
        realmSet$dayForSorting(date);
    }

    public final void setImmunizationDay(Date date) {
        realmSet$immunizationDay(date);
    }

    public final void setInformation(ImmunizationInformation immunizationInformation) {
        realmSet$information(immunizationInformation);
    }

    @Override
    public void setMemo(String memo) {
        // Same check as setCountry: an empty memo is allowed, but null is not.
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
    public Immunization() {
        // Mask 2047 is binary 11111111111, with all eleven bits from 1 to 1024 set. Every argument
        // passed here is therefore replaced: status becomes 0, the links and dates become null,
        // memo becomes "" and country takes the default locale's country code.
        this(0, null, null, null, null, null, null, null, null, null, null,
                2047, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** desc: 매개변수 있는 생성자 */
    public Immunization(int status,
                        ImmunizationInformation information,
                        Date dayForSorting,
                        Date immunizationDay,
                        Date recommendedStartDay,
                        Date recommendedEndDay,
                        Date reservationDay,
                        AlarmIds alarmIds,
                        String memo,
                        String country,
                        Account account) {
        super();
        // Both checks run before context injection and before any field is set, so a null memo or
        // country throws with nothing stored.
        Intrinsics.checkNotNullParameter(memo, "memo");
        Intrinsics.checkNotNullParameter(country, "country");
        // When this instance is a Realm proxy, its context is injected before the realmSet$ calls
        // below, which a proxy subclass can override.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$status(status);
        realmSet$information(information);
        realmSet$dayForSorting(dayForSorting);
        realmSet$immunizationDay(immunizationDay);
        realmSet$recommendedStartDay(recommendedStartDay);
        realmSet$recommendedEndDay(recommendedEndDay);
        realmSet$reservationDay(reservationDay);
        realmSet$alarmIds(alarmIds);
        realmSet$memo(memo);
        realmSet$country(country);
        realmSet$__account(account);
    }

    /** desc: 기본값 마스크를 쓰는 생성자 */
    public Immunization(int status,
                        ImmunizationInformation information,
                        Date dayForSorting,
                        Date immunizationDay,
                        Date recommendedStartDay,
                        Date recommendedEndDay,
                        Date reservationDay,
                        AlarmIds alarmIds,
                        String memo,
                        String country,
                        Account account,
                        int mask,
                        DefaultConstructorMarker marker) {
        // Each set bit swaps one argument for its default, from bit 1 for status up to bit 1024
        // for account. Example: mask 768 (256 + 512) keeps every other argument, but sets memo to
        // "" and country to Locale.getDefault().getCountry(), such as "US" under an en_US locale.
        // A null memo or country passes the full constructor's check only when its bit is set. The
        // marker is never read.
        this(
                (mask & 1) != 0 ? NOT_YET_IMMUNIZATION : status,
                (mask & 2) != 0 ? null : information,
                (mask & 4) != 0 ? null : dayForSorting,
                (mask & 8) != 0 ? null : immunizationDay,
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
     * Plain field reads and writes. Every public accessor above calls these instead of using the
     * fields directly.
     */
    @Override
    public Account realmGet$__account() {
        return this.__account;
    }

    /**
     * Returns the raw RealmResults type; getAccount returns the same object typed as
     * RealmResults<Account>.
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
    public Date realmGet$immunizationDay() {
        return this.immunizationDay;
    }

    @Override
    public ImmunizationInformation realmGet$information() {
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
     * No null checks at this level, so realmSet$memo and realmSet$country store a null that
     * setMemo and setCountry would reject.
     */
    @Override
    public void realmSet$__account(Account __account) {
        this.__account = __account;
    }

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
    public void realmSet$immunizationDay(Date date) {
        this.immunizationDay = date;
    }

    @Override
    public void realmSet$information(ImmunizationInformation realm) {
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
         * This is the one code also published as a constant; the rest come only from the getters.
         * For example, getIMMUNIZATION() returns 1 and getWILL_NOT_IMMUNIZATION() returns 3.
         */
        public static final int NOT_YET_IMMUNIZATION = Immunization.NOT_YET_IMMUNIZATION;

        private Status() {
        }

        public final int getIMMUNIZATION() {
            return IMMUNIZATION;
        }

        public final int getNOT_YET_IMMUNIZATION() {
            return NOT_YET_IMMUNIZATION;
        }

        public final int getRESERVATION() {
            return RESERVATION;
        }

        public final int getWILL_NOT_IMMUNIZATION() {
            return WILL_NOT_IMMUNIZATION;
        }

        /**
         * Ignores its argument and delegates to the private constructor, so null is accepted, as
         * the Status field passes it.
         */
        public /* synthetic */ Status(DefaultConstructorMarker defaultWorker) {
            this();
        }
    }
}
