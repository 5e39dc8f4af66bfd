/*
 * Realm-persisted row holding a status code, a date key in milliseconds, a count, an amount and a
 * time value, with an account read as the first entry of a result set. The Companion turns a Date
 * into day, week or month keys. All three keys start from MediaUtilsKt.normalizeDate, so one
 * normalized instant yields consistent keys. The constructors store values only through the
 * realmSet$ accessors, as the getters and setters also do.
 */
package com.briberix.www.parentingdiary.data.realm;

import utils.CalendarUtils;
import app.ui.MediaUtilsKt;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class MiveVoStatistics extends RealmObject implements com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxyInterface {
    /**
     * DAY is 24 hours in milliseconds. WEEK is computed in int arithmetic: 86,400,000 × 7 =
     * 604,800,000, which is still below the int limit, so the product does not overflow before it
     * is widened to long.
     */
    public static final long DAY = 86400000;
    public static final long WEEK = 86400000 * 7;
    public static final Companion Companion = new Companion(null);
    private int status, count, amount;
    private long date, time;
    private RealmResults<Account> account;

    /**
     * The method returns the first account, or null when the results are null or empty. Extra
     * entries are ignored.
     */
    public final Account getAccount() {
        if (realmGet$account() == null || realmGet$account().isEmpty()) {
            return null;
        }
        return (Account)realmGet$account().first();
    }

    public final int getAmount() {
        return realmGet$amount();
    }

    public final int getCount() {
        return realmGet$count();
    }

    public final long getDate() {
        return realmGet$date();
    }

    public final int getStatus() {
        return realmGet$status();
    }

    public final long getTime() {
        return realmGet$time();
    }

    public final void setAmount(int amount) {
        realmSet$amount(amount);
    }

    public final void setCount(int count) {
        realmSet$count(count);
    }

    public final void setDate(long date) {
        realmSet$date(date);
    }

    public final void setStatus(int status) {
        realmSet$status(status);
    }

    public final void setTime(long time) {
        realmSet$time(time);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The day key is simply the millisecond value of the normalized date. The week and month
         * keys below start from that same value and then move only the day.
         */
        public final long convertDateToMilli(Date date) {
            return MediaUtilsKt.normalizeDate(date).getTime();
        }

        /**
         * Field 5 is Calendar.DAY_OF_MONTH. For example, a normalized date on the 17th becomes the
         * 1st of the same month, and the time of day stays unchanged.
         */
        public final long convertMonthToMilli(Date date) {
            Calendar normalizeDate = CalendarUtils.toCalendar(MediaUtilsKt.normalizeDate(date));
            normalizeDate.set(5, 1); // 해당 월 맨 첫 째 날의 time stamp 얻기
            return normalizeDate.getTimeInMillis();
        }

        public final long convertWeekToMilli(Date date) {
            Calendar normalizeDate = CalendarUtils.toCalendar(MediaUtilsKt.normalizeDate(date));
            // Field 7 is Calendar.DAY_OF_WEEK. It is set to the first weekday of the Calendar
            // returned by toCalendar, so the result depends on that Calendar's locale. For
            // example, with Sunday first, a Wednesday moves back three days.
            normalizeDate.set(7, normalizeDate.getFirstDayOfWeek()); // 해당 주 맨 첫 째 날의 time stamp 얻기
            return normalizeDate.getTimeInMillis();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MiveVoStatistics() {
        // Mask 31 sets all five bits. The result has status -1 and zero for date, count, amount
        // and time.
        this(0, 0, 0, 0, 0L, 31, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public MiveVoStatistics(int status, long date, int count, int amount, long time) {
        // The context is injected before the realmSet$ calls, so a proxy subclass has it when its
        // setters run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$status(status);
        realmSet$date(date);
        realmSet$count(count);
        realmSet$amount(amount);
        realmSet$time(time);
    }

    // mask 의 비트가 켜진 인자는 기본값을 사용
    public MiveVoStatistics(int status, long date, int count, int amount, long time, int mask, DefaultConstructorMarker marker) {
        // The defaults are status -1 and zero for the other four values. For example, mask 1 keeps
        // date, count, amount and time but stores status -1.
        this((mask & 1) != 0 ? -1 : status, (mask & 2) != 0 ? 0L : date, (mask & 4) != 0 ? 0 : count, (mask & 8) != 0 ? 0 : amount, (mask & 16) != 0 ? 0 : time);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These accessors read and write the plain fields. All public getters and setters route
     * through them.
     */
    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public long realmGet$date() {
        return this.date;
    }

    @Override
    public int realmGet$count() {
        return this.count;
    }

    @Override
    public int realmGet$amount() {
        return this.amount;
    }

    @Override
    public long realmGet$time() {
        return this.time;
    }

    public RealmResults realmGet$account() {
        return this.account;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$amount(int amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    public void realmSet$account(RealmResults account) {
        this.account = account;
    }
}
