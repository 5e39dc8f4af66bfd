/*
 * Realm-persisted row keyed by a month start in milliseconds, with a status code, a list of
 * RealmInt values and an account read as the first entry of a result set.
 * Companion.convertDateToMilli builds the month key. The Date constructor applies it, so every day
 * within one month maps to the same key. The constructors and accessors store values only through
 * the realmSet$/realmGet$ pairs.
 */
package com.briberix.www.parentingdiary.data.realm;

import app.ui.CommonUtilsKt;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Realm DB 통계를 위한 모델
 * */
public class MonthCount extends RealmObject implements com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxyInterface {
    public static final long DAY = 86400000;
    /**
     * The class defines these two codes for its status field. The masked constructors default
     * status to -1, which matches neither code.
     */
    public static final int LIVING_RECORD = 0;
    public static final int DIARY = 1;
    public static final Companion Companion = new Companion(null);

    private int status;
    private long month;
    private RealmList<RealmInt> values;
    private RealmResults<Account> diaryAccount;

    /**
     * The method returns the first account, or null when the results are null or empty.
     */
    public final Account getDiaryAccount() {
        if (realmGet$diaryAccount() == null || realmGet$diaryAccount().isEmpty()) {
            return null;
        }
        return (Account)realmGet$diaryAccount().first();
    }

    public final long getMonth() {
        return realmGet$month();
    }

    public final int getStatus() {
        return realmGet$status();
    }

    public final RealmList<RealmInt> getValues() {
        return realmGet$values();
    }

    /**
     * Only the list is inspected. The values list must be non-null. The masked constructors supply
     * a new empty list by default, but the three-argument constructor stores whatever it is given.
     */
    public final boolean isEmpty() {
        return realmGet$values().isEmpty();
    }

    public final void setMonth(long month) {
        realmSet$month(month);
    }

    public final void setStatus(int status) {
        realmSet$status(status);
    }

    public final void setValues(RealmList<RealmInt> values) {
        realmSet$values(values);
    }

    public static final class Companion {

        private Companion() {
        }

        public final long convertDateToMilli(Date date) {
            // The time is moved to the 1st of the month at the start of that day, in the zone of
            // the Joda DateTime. For example, any moment on the 17th maps to 00:00 on the 1st.
            return CommonUtilsKt.toJodaDateTime(date).withDayOfMonth(1).toDateTimeAtStartOfDay().getMillis();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MonthCount(int status, long month, RealmList<RealmInt> values) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$status(status);
        realmSet$month(month);
        realmSet$values(values);
    }

    public MonthCount(Date date) {
        // Mask 7 gives status -1, month 0 and a new empty list. The month is then overwritten with
        // the key for the given date.
        this(0, 0L, null, 7, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$month(Companion.convertDateToMilli(date));
    }

    // mask 의 비트가 켜진 인자는 기본값을 사용
    public MonthCount(int status, long month, RealmList values, int mask, DefaultConstructorMarker marker) {
        // The defaults are status -1, month 0 and a new empty RealmList, which keeps isEmpty()
        // from seeing null.
        this((mask & 1) != 0 ? -1 : status, (mask & 2) != 0 ? 0 : month, (mask & 4) != 0 ? new RealmList() : values);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public MonthCount() {
        // This produces status -1, month 0 and an empty values list.
        this(0, 0, null, 7, null);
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
    public long realmGet$month() {
        return this.month;
    }

    @Override
    public RealmList<RealmInt> realmGet$values() {
        return this.values;
    }

    public RealmResults realmGet$diaryAccount() {
        return this.diaryAccount;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$month(long month) {
        this.month = month;
    }

    @Override
    public void realmSet$values(RealmList<RealmInt> values) {
        this.values = values;
    }

    public void realmSet$diaryAccount(RealmResults diaryAccount) {
        this.diaryAccount = diaryAccount;
    }
}
