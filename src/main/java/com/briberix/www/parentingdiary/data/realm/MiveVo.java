/*
 * Realm-persisted model of one diary record: a status code, an amount, a memo, start and end
 * times, a current pause interval and a list of all pauses, plus a parent and an account, each
 * read as the first entry of a result set. Each constructor stores its values through the
 * realmSet$ accessors and then derives recordType once from the times. Every public getter and
 * setter goes through the same realmGet$/realmSet$ pair. The nested Status singleton exposes the
 * status codes and two range tests that depend on their numeric order.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class MiveVo extends RealmObject implements com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxyInterface {
    private static final int ETC = 100;
    private static final int RECORD_COUNT = 16;
    /**
     * The codes from BREAST_MILK_LEFT to SLEEP are blank finals set to 0 through 9 in the static
     * block, in the order listed here. Only CUSTOMIZE (10) is given inline. The range tests in
     * Status depend on this numeric order, and ETC (100) lies outside every range they check.
     */
    private static final int BREAST_MILK_LEFT, BREAST_MILK_RIGHT, BOTTLE_BREAST_MILK, BOTTLE_POWDERED_MILK, BABY_FOODS,
            BREAST_PUMPING_LEFT, BREAST_PUMPING_RIGHT,
            DEFECATION, URINE, SLEEP,
            CUSTOMIZE = 10;

    /**
     * This is the single Status instance, built once in the static block, through which callers
     * read the private codes.
     */
    public static final Status Status;
    private final int recordType;
    private long index;
    private int status, amount;
    private String memo;
    private Date startTime, endTime;
    private TimeInterval pauseTime;
    private RealmList<TimeInterval> allPauseTimes;
    private RealmResults<Parent> parent;
    private RealmResults<Account> account;
    private final boolean isOngoing;

    /**
     * recordType is computed once here from the times given, so later setters never update it;
     * isOngoing() reads the current end time.
     */
    public MiveVo(long index, int status, int amount, String memo, Date startTime, Date endDate, TimeInterval pauseTime, RealmList<TimeInterval> allPauseTimes) {
        // The Realm context is injected before any realmSet$ call, so a proxy subclass already has
        // it when its overriding setters run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$index(index);
        realmSet$status(status);
        realmSet$amount(amount);
        realmSet$memo(memo);
        realmSet$startTime(startTime);
        realmSet$endTime(endDate);
        realmSet$pauseTime(pauseTime);
        realmSet$allPauseTimes(allPauseTimes);
        this.isOngoing = realmGet$endTime() == null;
        // When endDate is non-null, startTime must also be non-null, because its getTime() is
        // compared. For example, start and end both at 09:00:00.000 give 2, an end one millisecond
        // later gives 1, and a null end gives 1.
        Date endTime = realmGet$endTime();
        // 시작과 종료 시각이 같으면 2, 그 외에는 1
        this.recordType = (endTime != null && realmGet$startTime().getTime() == endTime.getTime()) ? 2 : 1;
    }

    // mask 의 비트가 켜진 인자는 기본값을 사용
    public MiveVo(long index, int status, int amount, String memo, Date startTime, Date endDate, TimeInterval pauseTime, RealmList allPauseTimes, int mask, DefaultConstructorMarker marker) {
        // The defaults are index -1, status -1, amount 100, memo "", start set to the current
        // time, no end, no pause time and a new empty pause list. For example, mask 8 replaces
        // only the memo with "".
        this((mask & 1) != 0 ? -1 : index, (mask & 2) != 0 ? -1 : status, (mask & 4) != 0 ? 100 : amount, (mask & 8) != 0 ? "" : memo, (mask & 16) != 0 ? new Date() : startTime, (mask & 32) != 0 ? null : endDate, (mask & 64) != 0 ? null : pauseTime, (mask & 128) != 0 ? new RealmList() : allPauseTimes);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The method returns the first element of the account results, or null when those results are
     * null or empty. Any further elements are ignored.
     */
    public final Account getAccount() {
        if (realmGet$account() == null || realmGet$account().isEmpty()) {
            return null;
        }
        return (Account)realmGet$account().first();
    }

    public final RealmList<TimeInterval> getAllPauseTimes() {
        return realmGet$allPauseTimes();
    }

    public final int getAmount() {
        return realmGet$amount();
    }

    public final Date getEndTime() {
        return realmGet$endTime();
    }

    public final long getIndex() {
        return realmGet$index();
    }

    public final String getMemo() {
        return realmGet$memo();
    }

    /**
     * This follows the same rule as getAccount: it returns the first parent, or null when the
     * results are null or empty.
     */
    public final Parent getParent() {
        if (realmGet$parent() == null || realmGet$parent().isEmpty()) {
            return null;
        }
        return (Parent)realmGet$parent().first();
    }

    public final TimeInterval getPauseTime() {
        return realmGet$pauseTime();
    }

    public final int getRecordType() {
        return this.recordType;
    }

    public final Date getStartTime() {
        return realmGet$startTime();
    }

    public final int getStatus() {
        return realmGet$status();
    }

    public final boolean isOngoing() {
        return realmGet$endTime() == null;
    }

    public final void setAllPauseTimes(RealmList<TimeInterval> allPauseTimes) {
        realmSet$allPauseTimes(allPauseTimes);
    }

    public final void setAmount(int amount) {
        realmSet$amount(amount);
    }

    public final void setEndTime(Date endTime) {
        realmSet$endTime(endTime);
    }

    public final void setIndex(long index) {
        realmSet$index(index);
    }

    public final void setMemo(String memo) {
        realmSet$memo(memo);
    }

    public final void setPauseTime(TimeInterval pauseTime) {
        realmSet$pauseTime(pauseTime);
    }

    public final void setStartTime(Date startTime) {
        realmSet$startTime(startTime);
    }

    public final void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * Status holds no state. Its getters read the outer class's static codes at call time.
     */
    public static final class Status {

        private Status() {
        }

        public final int getBABY_FOODS() {
            return MiveVo.BABY_FOODS;
        }

        public final int getBOTTLE_BREAST_MILK() {
            return MiveVo.BOTTLE_BREAST_MILK;
        }

        public final int getBOTTLE_POWDERED_MILK() {
            return MiveVo.BOTTLE_POWDERED_MILK;
        }

        public final int getBREAST_MILK_LEFT() {
            return MiveVo.BREAST_MILK_LEFT;
        }

        public final int getBREAST_MILK_RIGHT() {
            return MiveVo.BREAST_MILK_RIGHT;
        }

        public final int getBREAST_PUMPING_LEFT() {
            return MiveVo.BREAST_PUMPING_LEFT;
        }

        public final int getBREAST_PUMPING_RIGHT() {
            return MiveVo.BREAST_PUMPING_RIGHT;
        }

        public final int getCUSTOMIZE() {
            return MiveVo.CUSTOMIZE;
        }

        public final int getDEFECATION() {
            return MiveVo.DEFECATION;
        }

        public final int getETC() {
            return MiveVo.ETC;
        }

        public final int getRECORD_COUNT() {
            return MiveVo.RECORD_COUNT;
        }

        public final int getSLEEP() {
            return MiveVo.SLEEP;
        }

        public final int getURINE() {
            return MiveVo.URINE;
        }

        /**
         * This is an inclusive range test from BOTTLE_BREAST_MILK (2) to BREAST_PUMPING_RIGHT (6).
         * For example, 4 gives true, while 1 and 7 give false. Reordering the codes would change
         * which statuses count.
         */
        public final boolean hasAmount(int status) {
            int bottle_breast_milk = getBOTTLE_BREAST_MILK();
            return status <= getBREAST_PUMPING_RIGHT() && bottle_breast_milk <= status;
        }

        /**
         * This is an inclusive range test from BREAST_MILK_LEFT (0) to BABY_FOODS (4). For
         * example, 3 gives true and 5 gives false. The ranges overlap on 2 to 4, so those statuses
         * pass both tests.
         */
        public final boolean hasFeedingTerm(int status) {
            int breast_milk_left = getBREAST_MILK_LEFT();
            return status <= getBABY_FOODS() && breast_milk_left <= status;
        }

        public Status(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MiveVo() {
        // Mask 255 sets all eight bits, so every argument here is replaced by its default. The
        // result has index -1, status -1, amount 100, an empty memo, the current start time, a
        // null end (so isOngoing() is true), and recordType 1.
        this(0L, 0, 0, null, null, null, null, null, 255, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    static {
        // Status is created before the remaining codes are assigned. This is harmless because its
        // getters read the fields only when called, after class initialization has finished.
        BREAST_MILK_LEFT = 0;
        Status = new Status(null);
        BREAST_MILK_RIGHT = 1;
        BOTTLE_BREAST_MILK = 2;
        BOTTLE_POWDERED_MILK = 3;
        BABY_FOODS = 4;
        BREAST_PUMPING_LEFT = 5;
        BREAST_PUMPING_RIGHT = 6;
        DEFECATION = 7;
        URINE = 8;
        SLEEP = 9;
    }

    /**
     * These accessors only read and write the plain fields. Because every public getter and setter
     * routes through them, a subclass that overrides these pairs controls all storage.
     */
    @Override
    public long realmGet$index() {
        return this.index;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public int realmGet$amount() {
        return this.amount;
    }

    @Override
    public String realmGet$memo() {
        return this.memo;
    }

    @Override
    public Date realmGet$startTime() {
        return this.startTime;
    }

    @Override
    public Date realmGet$endTime() {
        return this.endTime;
    }

    @Override
    public TimeInterval realmGet$pauseTime() {
        return this.pauseTime;
    }

    @Override
    public RealmList<TimeInterval> realmGet$allPauseTimes() {
        return this.allPauseTimes;
    }

    public RealmResults realmGet$parent() {
        return this.parent;
    }

    public RealmResults realmGet$account() {
        return this.account;
    }

    @Override
    public void realmSet$index(long index) {
        this.index = index;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$amount(int amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$pauseTime(TimeInterval pauseTime) {
        this.pauseTime = pauseTime;
    }

    @Override
    public void realmSet$allPauseTimes(RealmList<TimeInterval> allPauseTimes) {
        this.allPauseTimes = allPauseTimes;
    }

    public void realmSet$parent(RealmResults parent) {
        this.parent = parent;
    }

    public void realmSet$account(RealmResults account) {
        this.account = account;
    }
}
