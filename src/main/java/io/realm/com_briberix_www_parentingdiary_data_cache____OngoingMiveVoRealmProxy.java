/*
 * Binds the ___OngoingMiveVo model to one row of a Realm table, so each getter and setter reads or
 * writes a column instead of a Java field. The static schema lists the thirteen columns, a_2 turns
 * their names into column indices for an open Realm, and every accessor takes its index from
 * columnInfo and its row from proxyState. A proxy gets its realm, row and column info from the
 * thread-local BaseRealm.objectContext, so callers fill that context, call the constructor and
 * then clear it. The static methods move records across the boundary: copyOrUpdate makes an object
 * managed, createDetachedCopy builds an unmanaged copy down to a given depth, and the two JSON
 * methods create or update a record from a parsed object or a stream.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___OngoingMiveVo;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;

import io.realm.internal.android.JsonUtils;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.glide.ParcelHelper;

/**
 * Each accessor overrides the model's field access, so code that holds a ___OngoingMiveVo
 * reference works on the stored row without knowing it has a proxy. The class keeps per-instance
 * state only in the four fields below, and all of them are tied to one row of one Realm.
 */
public class com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy extends ___OngoingMiveVo
    implements RealmObjectProxy {

    /**
     * Schema for ___OngoingMiveVo, with 13 properties. It must match the column indices read
     * in a_2 and the model class.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Assigned once in realm$injectObjectContext from the thread-local context and never
     * reassigned in this class. Every getter and setter reads its column index from here, so a
     * proxy built without a filled context has no indices to use.
     */
    public a_2 columnInfo;
    /**
     * Holds the realm, the row, the construction flag and the default-value settings that every
     * accessor branches on. copyOrUpdate also reads it from other proxies, through
     * realmGet$proxyState, to compare thread ids and canonical paths.
     */
    public ProxyState<___OngoingMiveVo> proxyState;
    /**
     * Null until realmGet$accountIndexes first runs, which is the only place that assigns it.
     * After that the same wrapper is returned on every call, including the calls made by the
     * setters' callers and by toString.
     */
    public RealmList<___BooleanValue> accountIndexesList;
    /**
     * Filled lazily by realmGet$allPauseTimes in the same way as accountIndexesList, and assigned
     * nowhere else in this class.
     */
    public RealmList<Long> allPauseTimesList;

    static {
        // 'path' is the primary key string. The non-nullable fields are uid, status, amount, memo,
        // startTime, isFeeding and isBreastPumping. The other fields may be null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___OngoingMiveVo", 13, 0);
        // This local holds STRING and is reused for the three string columns, path, uid and memo,
        // so only their other arguments tell them apart.
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // Of the three flags, the first is true only for 'path', and the last is true exactly for
        // the columns the comment above names as non-nullable, together with 'path'. Each c call
        // passes the column name as a literal, and a_2 later looks the same names up.
        builder.c("path", realmFieldType, true, false, true);
        builder.c("uid", realmFieldType, false, false, true);
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        // The list column names its target class by the string "___BooleanValue" rather than by a
        // Class object, so this string and the ___BooleanValue schema name have to stay equal for
        // the link to be described.
        builder.b("accountIndexes", RealmFieldType.LIST, "___BooleanValue");
        builder.c("status", RealmFieldType.INTEGER, false, false, true);
        builder.c("amount", RealmFieldType.INTEGER, false, false, true);
        builder.c("memo", realmFieldType, false, false, true);
        builder.c("startTime", RealmFieldType.DATE, false, false, true);
        builder.c("endTime", RealmFieldType.DATE, false, false, false);
        builder.c("pauseTime", RealmFieldType.DATE, false, false, false);
        // allPauseTimes is the only value list here. Its setter rejects a null element, and
        // createDetachedCopy and the JSON paths give it a fresh list rather than sharing the
        // source's.
        builder.d("allPauseTimes", RealmFieldType.INTEGER_LIST, true);
        builder.c("isFeeding", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isBreastPumping", RealmFieldType.BOOLEAN, false, false, true);
        // The schema is built once, when the class is loaded, and the same instance is shared by
        // every proxy and every caller of this class.
        expectedObjectSchemaInfo = builder.e();
    }

    /**
     * Column indices for each field, resolved against the open Realm's schema. They are read on
     * every field access, so they must be resolved before any proxy uses them.
     */
    public static final class a_2 extends ColumnInfo {
        public long pathIndex;
        public long uidIndex;
        public long timestampIndex;
        public long accountIndexesIndex;
        public long statusIndex;
        public long amountIndex;
        public long memoIndex;
        public long startTimeIndex;
        public long endTimeIndex;
        public long pauseTimeIndex;
        public long allPauseTimesIndex;
        public long isFeedingIndex;
        public long isBreastPumpingIndex;

        /**
         * The 13 passed to super matches the thirteen addColumnDetails calls below. Each call
         * passes the same string twice, once as the Java field name and once as the column name,
         * because no field is renamed in the stored schema. A column name missing from
         * objectSchemaInfo would make the lookup fail here, before any proxy is built.
         */
        public a_2(OsSchemaInfo osSchemaInfo) {
            super(13, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("___OngoingMiveVo");
            this.pathIndex = addColumnDetails("path", "path", objectSchemaInfo);
            this.uidIndex = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.accountIndexesIndex = addColumnDetails("accountIndexes", "accountIndexes", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.memoIndex = addColumnDetails("memo", "memo", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.pauseTimeIndex = addColumnDetails("pauseTime", "pauseTime", objectSchemaInfo);
            this.allPauseTimesIndex = addColumnDetails("allPauseTimes", "allPauseTimes", objectSchemaInfo);
            this.isFeedingIndex = addColumnDetails("isFeeding", "isFeeding", objectSchemaInfo);
            this.isBreastPumpingIndex = addColumnDetails("isBreastPumping", "isBreastPumping", objectSchemaInfo);
        }

        /**
         * Copies every index, so a refreshed schema replaces the old positions in place.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast without a check, so passing column info built for another
            // model class throws ClassCastException before any index is copied.
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.pathIndex = src.pathIndex;
            dst.uidIndex = src.uidIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.accountIndexesIndex = src.accountIndexesIndex;
            dst.statusIndex = src.statusIndex;
            dst.amountIndex = src.amountIndex;
            dst.memoIndex = src.memoIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.endTimeIndex = src.endTimeIndex;
            dst.pauseTimeIndex = src.pauseTimeIndex;
            dst.allPauseTimesIndex = src.allPauseTimesIndex;
            dst.isFeedingIndex = src.isFeedingIndex;
            dst.isBreastPumpingIndex = src.isBreastPumpingIndex;
        }
    }

    /**
     * Every getter checks that the Realm is still open and on this thread before it reads the row.
     */
    @Override
    public String realmGet$path() {
        this.proxyState.realm.checkIfValid();
        // The string is read at the index stored in columnInfo when the proxy was made. If the
        // schema is refreshed, copy updates that same a_2 object, so later reads use the new
        // position.
        return this.proxyState.row.I(this.columnInfo.pathIndex);
    }

    /**
     * 'path' is the primary key. It can only be given a value while the object is being created,
     * and any later change throws.
     */
    @Override
    public void realmSet$path(String str) {
        // During construction the setter returns without touching the row. The key is instead
        // given when the row is made, for example as the second argument of createObjectInternal
        // in createOrUpdateUsingJsonObject.
        if (this.proxyState.underConstruction) {
            return;
        }
        throw ProxyErrors.create(this.proxyState.realm, "Primary key field 'path' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$uid() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.I(this.columnInfo.uidIndex);
    }

    /**
     * For string setters, the branch with the write has three cases. On a live object the row is
     * written directly. During construction the value is written as a default only when defaults
     * are accepted. Otherwise the call does nothing. A null is rejected in both writing branches.
     */
    @Override
    public void realmSet$uid(String str) {
        // On a live object the validity check runs before the null check, so a closed Realm is
        // reported before a null argument.
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            this.proxyState.row.i(this.columnInfo.uidIndex, str);
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            row.k().x(this.columnInfo.uidIndex, row.S(), str, true);
        }
    }

    @Override
    public Date realmGet$timestamp() {
        this.proxyState.realm.checkIfValid();
        // When the check on the column is true the getter returns null and never reads the date,
        // which matches the nullable flag given to timestamp in the schema.
        if (this.proxyState.row.v(this.columnInfo.timestampIndex)) {
            return null;
        }
        return this.proxyState.row.u(this.columnInfo.timestampIndex);
    }

    /**
     * A null date clears the nullable column, so the getter returns null afterwards. It does not
     * store a zero time.
     */
    @Override
    public void realmSet$timestamp(Date date) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (date == null) {
                // A null date goes to a separate call on the row rather than being passed on as a
                // Date, so the nullable column is emptied instead of given a value.
                this.proxyState.row.C(this.columnInfo.timestampIndex);
            } else {
                this.proxyState.row.L(this.columnInfo.timestampIndex, date);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (date == null) {
                row.k().w(this.columnInfo.timestampIndex, row.S(), true);
            } else {
                row.k().s(this.columnInfo.timestampIndex, row.S(), date, true);
            }
        }
    }

    /**
     * The managed list wrapper is created on first use and kept. Later calls return the same live
     * view of the stored list.
     */
    @Override
    public RealmList<___BooleanValue> realmGet$accountIndexes() {
        this.proxyState.realm.checkIfValid();
        RealmList<___BooleanValue> realmList = this.accountIndexesList;
        if (realmList != null) {
            return realmList;
        }
        // The wrapper is made from the row's list at accountIndexesIndex and bound to this proxy's
        // realm, so it stays a live view of the stored links rather than a copy of them.
        this.accountIndexesList = new RealmList<>(___BooleanValue.class, this.proxyState.row.s(this.columnInfo.accountIndexesIndex), this.proxyState.realm);
        return this.accountIndexesList;
    }

    /**
     * Replaces the linked list. During construction the call only has an effect when defaults are
     * accepted and the field is not listed in excludeFields. Otherwise it returns without writing.
     */
    @Override
    public void realmSet$accountIndexes(RealmList<___BooleanValue> realmList) {
        // This counter is used only by the refill loop at the end; the in-place branch keeps its
        // own counter, index.
        int i = 0;
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                if (!this.proxyState.excludeFields.contains("accountIndexes")) {
                    // Unmanaged items are copied into the Realm before being linked.
                    if (realmList != null && !realmList.isManaged()) {
                        Realm realm = (Realm) this.proxyState.realm;
                        RealmList<___BooleanValue> managedList = new RealmList<>();
                        Iterator<___BooleanValue> it = realmList.iterator();
                        while (it.hasNext()) {
                            ___BooleanValue item = it.next();
                            if (item == null || RealmObject.isManaged(item)) {
                                // A null element is added as it is, so the list built here can
                                // hold null. Every element is then passed to checkValidObject in
                                // the loops below.
                                managedList.add(item);
                            } else {
                                managedList.add(realm.R(item));
                            }
                        }
                        realmList = managedList;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // Reached on a live object, and during construction only when defaults are accepted and
        // the field is not excluded. Items copied above are already managed by this point.
        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.s(this.columnInfo.accountIndexesIndex);
        int index = 0;
        // If the new list has the same length as the stored one, each position is written in place
        // instead of the list being cleared and refilled. Every element must be a valid object of
        // this Realm, which checkValidObject enforces.
        if (realmList != null && realmList.size() == osList.d()) {
            int size = realmList.size();
            // For example, with three stored links and a new list of three items, positions 0, 1
            // and 2 are overwritten one by one. The loop relies on setAndAdvance returning the
            // next position, since index is not increased anywhere else in the loop.
            while (index < size) {
                ___BooleanValue item = realmList.get(index);
                this.proxyState.checkValidObject(item);
                index = OsListRows.setAndAdvance(((RealmObjectProxy) item).realmGet$proxyState().row, osList, index, index, 1);
            }
            return;
        }
        // If the lengths differ, the stored list is emptied and then refilled in order. A null
        // argument leaves the list empty.
        OsList.nativeRemoveAll(osList.a);
        // For example, a stored list of two links given a new list of three items is emptied, and
        // then three rows are added in the new list's order. An empty new list leaves the stored
        // list empty.
        if (realmList != null) {
            int size2 = realmList.size();
            while (i < size2) {
                ___BooleanValue item = realmList.get(i);
                this.proxyState.checkValidObject(item);
                OsList.nativeAddRow(osList.a, ((RealmObjectProxy) item).realmGet$proxyState().row.S());
                i++;
            }
        }
    }

    @Override
    public int realmGet$status() {
        this.proxyState.realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored value of
        // 4294967297 would read back as 1. Values written through realmSet$status always fit,
        // because they start as an int.
        return (int) this.proxyState.row.q(this.columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int i) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            // The int is widened to long without loss, so every int value round-trips through the
            // column unchanged.
            this.proxyState.row.t(this.columnInfo.statusIndex, (long) i);
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            row.k().v(this.columnInfo.statusIndex, row.S(), (long) i, true);
        }
    }

    @Override
    public int realmGet$amount() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.q(this.columnInfo.amountIndex);
    }

    @Override
    public void realmSet$amount(int i) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.t(this.columnInfo.amountIndex, (long) i);
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            row.k().v(this.columnInfo.amountIndex, row.S(), (long) i, true);
        }
    }

    @Override
    public String realmGet$memo() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.I(this.columnInfo.memoIndex);
    }

    @Override
    public void realmSet$memo(String str) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            this.proxyState.row.i(this.columnInfo.memoIndex, str);
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            row.k().x(this.columnInfo.memoIndex, row.S(), str, true);
        }
    }

    @Override
    public Date realmGet$startTime() {
        this.proxyState.realm.checkIfValid();
        // Unlike timestamp, endTime and pauseTime, there is no check on the column before the
        // read, because startTime is declared non-nullable in the schema.
        return this.proxyState.row.u(this.columnInfo.startTimeIndex);
    }

    /**
     * startTime is not nullable, so a null date throws instead of clearing the column.
     */
    @Override
    public void realmSet$startTime(Date date) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            }
            this.proxyState.row.L(this.columnInfo.startTimeIndex, date);
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            }
            row.k().s(this.columnInfo.startTimeIndex, row.S(), date, true);
        }
    }

    @Override
    public Date realmGet$endTime() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.v(this.columnInfo.endTimeIndex)) {
            return null;
        }
        return this.proxyState.row.u(this.columnInfo.endTimeIndex);
    }

    @Override
    public void realmSet$endTime(Date date) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (date == null) {
                this.proxyState.row.C(this.columnInfo.endTimeIndex);
            } else {
                this.proxyState.row.L(this.columnInfo.endTimeIndex, date);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (date == null) {
                row.k().w(this.columnInfo.endTimeIndex, row.S(), true);
            } else {
                row.k().s(this.columnInfo.endTimeIndex, row.S(), date, true);
            }
        }
    }

    @Override
    public Date realmGet$pauseTime() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.v(this.columnInfo.pauseTimeIndex)) {
            return null;
        }
        return this.proxyState.row.u(this.columnInfo.pauseTimeIndex);
    }

    @Override
    public void realmSet$pauseTime(Date date) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (date == null) {
                this.proxyState.row.C(this.columnInfo.pauseTimeIndex);
            } else {
                this.proxyState.row.L(this.columnInfo.pauseTimeIndex, date);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (date == null) {
                row.k().w(this.columnInfo.pauseTimeIndex, row.S(), true);
            } else {
                row.k().s(this.columnInfo.pauseTimeIndex, row.S(), date, true);
            }
        }
    }

    /**
     * The value list view is created on first use and cached, in the same way as the linked list.
     */
    @Override
    public RealmList<Long> realmGet$allPauseTimes() {
        this.proxyState.realm.checkIfValid();
        RealmList<Long> realmList = this.allPauseTimesList;
        if (realmList != null) {
            return realmList;
        }
        // The row is asked for the list at allPauseTimesIndex with INTEGER_LIST given explicitly,
        // which must agree with the type declared for that column in the static schema.
        this.allPauseTimesList = new RealmList<>(Long.class, this.proxyState.row.J(this.columnInfo.allPauseTimesIndex, RealmFieldType.INTEGER_LIST), this.proxyState.realm);
        return this.allPauseTimesList;
    }

    /**
     * Replaces the stored values in full. The old values are removed before any new one is
     * checked, so a null found partway through throws after the list has already been cleared and
     * partly refilled.
     */
    @Override
    public void realmSet$allPauseTimes(RealmList<Long> realmList) {
        // During construction the list is written only when defaults are accepted and the field is
        // not excluded. Unlike accountIndexes, no element needs copying first, because the values
        // are plain numbers.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                if (this.proxyState.excludeFields.contains("allPauseTimes")) {
                    return;
                }
            } else {
                return;
            }
        }
        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.J(this.columnInfo.allPauseTimesIndex, RealmFieldType.INTEGER_LIST);
        OsList.nativeRemoveAll(osList.a);
        if (realmList != null) {
            Iterator<Long> it = realmList.iterator();
            while (it.hasNext()) {
                Long l = it.next();
                // A null element ends the loop with an exception, and the values added before it
                // stay in the stored list. For example, the list 5, null, 7 leaves only 5 stored.
                if (l == null) {
                    throw new IllegalArgumentException("Storing 'null' into allPauseTimes' is not allowed by the schema.");
                }
                // Each Long is unboxed and appended in iteration order, so duplicates and the
                // source order are kept.
                OsList.nativeAddLong(osList.a, l.longValue());
            }
        }
    }

    @Override
    public boolean realmGet$isFeeding() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.p(this.columnInfo.isFeedingIndex);
    }

    @Override
    public void realmSet$isFeeding(boolean z) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            // Both boolean setters write directly on a live object and through the row's table
            // during construction, with no null case, because a primitive boolean cannot be null.
            this.proxyState.row.m(this.columnInfo.isFeedingIndex, z);
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            row.k().r(this.columnInfo.isFeedingIndex, row.S(), z, true);
        }
    }

    @Override
    public boolean realmGet$isBreastPumping() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.p(this.columnInfo.isBreastPumpingIndex);
    }

    @Override
    public void realmSet$isBreastPumping(boolean z) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.m(this.columnInfo.isBreastPumpingIndex, z);
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            row.k().r(this.columnInfo.isBreastPumpingIndex, row.S(), z, true);
        }
    }

    /**
     * The constructor relies on injectObjectContext having set proxyState from the thread-local
     * context first. Callers fill that context before each construction.
     */
    public com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy() {
        // After this call the setters no longer take their underConstruction branches, so every
        // later write goes straight to the row after the validity check.
        this.proxyState.setConstructionFinished();
    }

    /**
     * This only runs while proxyState is unset. A proxy keeps the realm, row and column info it
     * was first given.
     */
    @Override
    public void realm$injectObjectContext() {
        // The check on null keeps a later call from replacing the realm, row or column info of a
        // proxy that is already set up. If the thread-local context was not filled, the fields
        // copied here are whatever it holds, and a proxy built from an empty context has no row to
        // read.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (a_2) objectContext.columnInfo;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.realm = objectContext.realm;
            this.proxyState.row = objectContext.row;
            this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
            this.proxyState.excludeFields = objectContext.excludeFields;
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate uses this to read another proxy's realm, and the accountIndexes setter uses
        // it to reach each linked item's row.
        return this.proxyState;
    }

    /**
     * Returns a managed record for the given object. If the object already belongs to a Realm with
     * the same canonical path, it is returned unchanged. A frozen object is always copied, because
     * the early return skips frozen objects. The cache is keyed by the source object, so an object
     * reached twice through links gives one managed record.
     */
    public static ___OngoingMiveVo copyOrUpdate(Realm realm, a_2 columnInfo, ___OngoingMiveVo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only an unfrozen proxy can be returned unchanged. A plain unmanaged ___OngoingMiveVo, or
        // a proxy whose realm is null, skips this block and is copied field by field.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A live object from a Realm on another thread cannot be read here, so it is
                // rejected before any of its fields are touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A hit returns the proxy already made for this source object earlier in the same call
        // tree, which happens when several records link to it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___OngoingMiveVo) cachedRealmObject;
        }
        com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update set, 'path' is looked up as the primary key. A row key of -1 means no match,
        // and the call then falls back to inserting a new row.
        if (update) {
            Table table = realm.schema.getTable(___OngoingMiveVo.class);
            // The primary key value comes from the source object's own getter, so an unmanaged
            // source with a null 'path' is looked up with null.
            long rowKey = table.d(columnInfo.pathIndex, object.realmGet$path());
            if (rowKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowKey);
                    // The proxy constructor reads its realm, row and column info from this
                    // thread-local context. The context must be filled before the constructor runs
                    // and cleared afterwards, even if the constructor throws.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.emptyList();
                    realmObject = new com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy();
                    // The proxy is cached before its links are copied, so a cycle that leads back
                    // to this object ends at the cache.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // When an existing row was found, result is the proxy made for it. Otherwise it is null
        // here and is set by the insert branch below.
        ___OngoingMiveVo result = realmObject;
        // The builder writes every field, including defaults and nulls, over the existing row. Any
        // field not set on the source is overwritten too.
        if (canUpdate) {
            // An object with the same primary key exists: overwrite all of its fields.
            Table table = realm.schema.getTable(___OngoingMiveVo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.w(columnInfo.pathIndex, object.realmGet$path());
            builder.w(columnInfo.uidIndex, object.realmGet$uid());
            builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
            // The source's list is read once and walked by index. Each element is resolved through
            // the cache first, so an element shared by several records is copied only once in the
            // whole call.
            RealmList<___BooleanValue> accountIndexes = object.realmGet$accountIndexes();
            if (accountIndexes != null) {
                RealmList<___BooleanValue> managedAccountIndexes = new RealmList<>();
                for (int i = 0; i < accountIndexes.size(); i++) {
                    ___BooleanValue item = accountIndexes.get(i);
                    ___BooleanValue cachedItem = (___BooleanValue) cache.get(item);
                    if (cachedItem != null) {
                        managedAccountIndexes.add(cachedItem);
                    } else {
                        RealmSchema itemSchema = realm.schema;
                        itemSchema.a();
                        // Linked elements are always copied with update set here, so an element
                        // whose primary key exists replaces that element's stored fields.
                        managedAccountIndexes.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) itemSchema.columnIndices.getColumnInfo(___BooleanValue.class), item, true, cache, flags));
                    }
                }
                // A non-null list, even an empty one, replaces the stored links. Only a null list
                // takes the branch that clears them.
                builder.u(columnInfo.accountIndexesIndex, managedAccountIndexes);
            } else {
                RealmListHelper.clearList(builder, columnInfo.accountIndexesIndex);
            }
            builder.j(columnInfo.statusIndex, object.realmGet$status());
            builder.j(columnInfo.amountIndex, object.realmGet$amount());
            builder.w(columnInfo.memoIndex, object.realmGet$memo());
            builder.c(columnInfo.startTimeIndex, object.realmGet$startTime());
            builder.c(columnInfo.endTimeIndex, object.realmGet$endTime());
            builder.c(columnInfo.pauseTimeIndex, object.realmGet$pauseTime());
            // The value list is passed from the source as it is, with no per-element copy, because
            // its elements are numbers rather than linked objects.
            builder.n(columnInfo.allPauseTimesIndex, object.realmGet$allPauseTimes());
            builder.b(columnInfo.isFeedingIndex, object.realmGet$isFeeding());
            builder.b(columnInfo.isBreastPumpingIndex, object.realmGet$isBreastPumping());
            // All fields go to the row in one step, after every linked element has been made
            // managed.
            builder.D();
        } else {
            // The insert branch checks the cache once more before it creates a row, so a source
            // object that was already copied gives back the earlier proxy instead of a second row.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                result = (___OngoingMiveVo) cachedCopy;
            } else {
                Table table = realm.schema.getTable(___OngoingMiveVo.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Every scalar field is set from the source, including ones that were never
                // assigned, so the new row takes the source's current values, such as 0 for an
                // unset int.
                builder.w(columnInfo.pathIndex, object.realmGet$path());
                builder.w(columnInfo.uidIndex, object.realmGet$uid());
                builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
                builder.j(columnInfo.statusIndex, object.realmGet$status());
                builder.j(columnInfo.amountIndex, object.realmGet$amount());
                builder.w(columnInfo.memoIndex, object.realmGet$memo());
                builder.c(columnInfo.startTimeIndex, object.realmGet$startTime());
                builder.c(columnInfo.endTimeIndex, object.realmGet$endTime());
                builder.c(columnInfo.pauseTimeIndex, object.realmGet$pauseTime());
                builder.n(columnInfo.allPauseTimesIndex, object.realmGet$allPauseTimes());
                builder.b(columnInfo.isFeedingIndex, object.realmGet$isFeeding());
                builder.b(columnInfo.isBreastPumpingIndex, object.realmGet$isBreastPumping());
                // The row is created from the scalar fields first. Links can only be added once
                // the row exists and a proxy wraps it, so the list is filled after the proxy is
                // created.
                UncheckedRow row = builder.y();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.a();
                // The column info is fetched from the schema here rather than taken from the
                // columnInfo parameter, so the new proxy uses the schema's current indices.
                ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(___OngoingMiveVo.class);
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = Collections.emptyList();
                com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy newProxy = new com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy();
                result = newProxy;
                // The context is cleared right after construction. There is no try/finally on this
                // path.
                newObjectContext.clear();
                // As in the update branch, the new proxy is cached before any link is copied, so a
                // linked element that points back to this source finds the proxy instead of
                // recursing.
                cache.put(object, newProxy);
                // The list is read from the source once. A null list leaves the new row's list as
                // it was created, with no clear and no additions.
                RealmList<___BooleanValue> accountIndexes = object.realmGet$accountIndexes();
                if (accountIndexes != null) {
                    RealmList<___BooleanValue> proxyAccountIndexes = newProxy.realmGet$accountIndexes();
                    // The new row's list starts empty. The clear keeps the result equal to the
                    // source list even so.
                    proxyAccountIndexes.clear();
                    for (int i = 0; i < accountIndexes.size(); i++) {
                        ___BooleanValue item = accountIndexes.get(i);
                        ___BooleanValue cachedItem = (___BooleanValue) cache.get(item);
                        if (cachedItem != null) {
                            proxyAccountIndexes.add(cachedItem);
                        } else {
                            RealmSchema itemSchema = realm.schema;
                            itemSchema.a();
                            // Here the caller's update flag is passed on, unlike the update branch
                            // above, which always passes true.
                            proxyAccountIndexes.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) itemSchema.columnIndices.getColumnInfo(___BooleanValue.class), item, update, cache, flags));
                        }
                    }
                }
            }
        }
        // The result is either a proxy wrapping an updated row, a newly inserted one, or one found
        // in the cache; a source managed by this Realm returned earlier and never reaches here.
        return result;
    }

    /**
     * Builds an unmanaged copy of a record, following links at most maxDepth levels deep. The
     * cache maps each source object to its copy and the shallowest depth at which it was copied. A
     * record already copied at the same or a shallower depth is returned as it is. A record
     * reached again at a shallower depth is filled in again, so the links it could not follow
     * before are now followed.
     */
    public static ___OngoingMiveVo createDetachedCopy(___OngoingMiveVo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        ___OngoingMiveVo copy;
        // Past the depth limit, the link is cut off with null instead of a copy.
        if (currentDepth > maxDepth) {
            return null;
        }
        // The cache is shared across the whole copy, so the same source object reached by two
        // paths gives the same unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            copy = new ___OngoingMiveVo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (___OngoingMiveVo) cachedObject.object;
        } else {
            ___OngoingMiveVo cachedCopy = (___OngoingMiveVo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
            copy = cachedCopy;
        }
        // The fields are written through the copy's setters in the same order on both paths, first
        // use or refill, so a refilled copy has every field replaced, not only its links.
        copy.realmSet$path(realmObject.realmGet$path());
        copy.realmSet$uid(realmObject.realmGet$uid());
        copy.realmSet$timestamp(realmObject.realmGet$timestamp());
        // At exactly maxDepth the record is still copied, but its list of linked objects is set to
        // null rather than left empty. Each element would sit one level past the limit.
        if (currentDepth == maxDepth) {
            copy.realmSet$accountIndexes(null);
        } else {
            RealmList<___BooleanValue> sourceList = realmObject.realmGet$accountIndexes();
            RealmList<___BooleanValue> copyList = new RealmList<>();
            // The new list is set on the copy before it is filled, so the copy's getter and
            // copyList refer to the same list while the elements are added.
            copy.realmSet$accountIndexes(copyList);
            // For example, with currentDepth 0 and maxDepth 1, the elements are copied at depth 1,
            // and their own links become null.
            int nextDepth = currentDepth + 1;
            int size = sourceList.size();
            int i = 0;
            while (i < size) {
                // Each element is passed on with nextDepth and the same cache, so an element seen
                // before at a shallower depth is reused rather than copied again.
                copyList.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.d(sourceList.get(i), nextDepth, maxDepth, cache));
                i++;
            }
        }
        copy.realmSet$status(realmObject.realmGet$status());
        copy.realmSet$amount(realmObject.realmGet$amount());
        copy.realmSet$memo(realmObject.realmGet$memo());
        copy.realmSet$startTime(realmObject.realmGet$startTime());
        copy.realmSet$endTime(realmObject.realmGet$endTime());
        copy.realmSet$pauseTime(realmObject.realmGet$pauseTime());
        // The value list gets a fresh unmanaged list first. Adding the managed values to it copies
        // them, so the copy shares no list with the source.
        copy.realmSet$allPauseTimes(new RealmList<>());
        // The source's list is read only after the copy's list has been set, and every value is
        // added in order, so an empty source list gives an empty, non-null list on the copy.
        copy.realmGet$allPauseTimes().addAll(realmObject.realmGet$allPauseTimes());
        copy.realmSet$isFeeding(realmObject.realmGet$isFeeding());
        copy.realmSet$isBreastPumping(realmObject.realmGet$isBreastPumping());
        return copy;
    }

    /**
     * Creates a record from a JSON object, or, with update set, loads the existing record whose
     * 'path' matches. Only the keys present in the JSON are written. A key present with null goes
     * through the setter, which rejects null for non-nullable fields.
     */
    public static ___OngoingMiveVo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The capacity of two matches the two list fields, the most this list can hold; it is
        // filled only when a new object is created.
        ArrayList<String> excludeFields = new ArrayList<>(2);
        com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy proxy;
        if (update) {
            Table table = realm.schema.getTable(___OngoingMiveVo.class);
            RealmSchema schema = realm.schema;
            schema.a();
            // The column index is read from the schema's current column info rather than from a
            // proxy, because no proxy exists yet.
            long pathColumn = ((a_2) schema.columnIndices.getColumnInfo(___OngoingMiveVo.class)).pathIndex;
            long rowKey;
            // A null 'path' never matches an existing row, so a new object is created instead.
            if (!json.isNull("path")) {
                // getString throws JSONException if the value cannot be read as a string. A found
                // row key leads to loading that row; any other value creates a new one.
                rowKey = table.d(pathColumn, json.getString("path"));
            } else {
                rowKey = -1L;
            }
            if (rowKey != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    UncheckedRow row = table.m(rowKey);
                    schema.a();
                    ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(___OngoingMiveVo.class);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.emptyList();
                    // With acceptDefaultValue false, the new proxy writes only what the JSON
                    // supplies below, and any key the JSON lacks keeps the stored value.
                    proxy = new com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                proxy = null;
            }
        } else {
            proxy = null;
        }
        if (proxy == null) {
            // List keys present in the JSON are excluded from defaults while the object is
            // created, because they are filled from the JSON below.
            if (json.has("accountIndexes")) {
                excludeFields.add("accountIndexes");
            }
            if (json.has("allPauseTimes")) {
                excludeFields.add("allPauseTimes");
            }
            // A new record needs the primary key. A JSON object with no 'path' key fails here,
            // before anything is created.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            if (json.isNull("path")) {
                // A JSON null key is passed as null to createObjectInternal, while a missing key
                // has already thrown above, so the two cases are handled differently.
                proxy = (com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy) realm.createObjectInternal(___OngoingMiveVo.class, null, true, excludeFields);
            } else {
                proxy = (com_briberix_www_parentingdiary_data_cache____OngoingMiveVoRealmProxy) realm.createObjectInternal(___OngoingMiveVo.class, json.getString("path"), true, excludeFields);
            }
        }
        // The same pattern repeats for each field: a missing key leaves the field alone, a JSON
        // null goes to the setter as null, and any other value is converted first.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                proxy.realmSet$uid(null);
            } else {
                proxy.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                proxy.realmSet$timestamp(null);
            } else {
                // A date may be given as a string, which DateConverter parses, or as a number of
                // milliseconds since the epoch.
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    proxy.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A number is taken as milliseconds since the epoch by the Date constructor,
                    // so 0 gives the epoch itself and 86400000 gives one day later.
                    proxy.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("accountIndexes")) {
            if (json.isNull("accountIndexes")) {
                proxy.realmSet$accountIndexes(null);
            } else {
                // An existing list is cleared before the JSON elements are appended, so the result
                // holds exactly the elements in the JSON array.
                proxy.realmGet$accountIndexes().clear();
                JSONArray jsonArray = json.getJSONArray("accountIndexes");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element must be a JSON object, since getJSONObject throws
                    // JSONException otherwise. Elements are appended in array order after the
                    // clear above.
                    ___BooleanValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.e(realm, jsonArray.getJSONObject(i));
                    proxy.realmGet$accountIndexes().add(item);
                }
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                // The int setter cannot take null, so the null case is rejected here, before the
                // setter is reached, with the same message the setters use.
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            // getInt throws JSONException if the value cannot be read as a number, and nothing is
            // written to status in that case.
            proxy.realmSet$status(json.getInt("status"));
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            }
            proxy.realmSet$amount(json.getInt("amount"));
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                proxy.realmSet$memo(null);
            } else {
                proxy.realmSet$memo(json.getString("memo"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                proxy.realmSet$startTime(null);
            } else {
                Object startTime = json.get("startTime");
                if (startTime instanceof String) {
                    proxy.realmSet$startTime(JsonUtils.stringToDate((String) startTime));
                } else {
                    proxy.realmSet$startTime(new Date(json.getLong("startTime")));
                }
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                proxy.realmSet$endTime(null);
            } else {
                Object endTime = json.get("endTime");
                if (endTime instanceof String) {
                    proxy.realmSet$endTime(JsonUtils.stringToDate((String) endTime));
                } else {
                    proxy.realmSet$endTime(new Date(json.getLong("endTime")));
                }
            }
        }
        if (json.has("pauseTime")) {
            if (json.isNull("pauseTime")) {
                proxy.realmSet$pauseTime(null);
            } else {
                Object pauseTime = json.get("pauseTime");
                if (pauseTime instanceof String) {
                    proxy.realmSet$pauseTime(JsonUtils.stringToDate((String) pauseTime));
                } else {
                    proxy.realmSet$pauseTime(new Date(json.getLong("pauseTime")));
                }
            }
        }
        // Unlike every other field, allPauseTimes is passed to the helper whether or not the key
        // is present in the JSON.
        ParcelHelper.populateRealmList(proxy.realmGet$allPauseTimes(), json, "allPauseTimes");
        if (json.has("isFeeding")) {
            if (json.isNull("isFeeding")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFeeding' to null.");
            }
            proxy.realmSet$isFeeding(json.getBoolean("isFeeding"));
        }
        if (json.has("isBreastPumping")) {
            if (json.isNull("isBreastPumping")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBreastPumping' to null.");
            }
            proxy.realmSet$isBreastPumping(json.getBoolean("isBreastPumping"));
        }
        // The same proxy is returned whether it wraps an existing row or a new one, after all the
        // present keys have been written.
        return proxy;
    }

    /**
     * Reads one JSON object into an unmanaged record, then copies it into the Realm. Unknown keys
     * are skipped. The copy only happens if 'path' was seen, and it was seen even when its value
     * was null.
     */
    public static ___OngoingMiveVo createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // The record is a plain ___OngoingMiveVo, so the setters below store values in the object
        // rather than in the Realm until the end of the method.
        ___OngoingMiveVo record = new ___OngoingMiveVo();
        jsonReader.beginObject();
        boolean hasPrimaryKey = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("path")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    record.realmSet$path(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    // The value is skipped before the field is set, because the reader must move
                    // past the null token before nextName can be called again.
                    record.realmSet$path(null);
                }
                // The flag records that the key appeared, not that it held a value, so a null
                // 'path' still lets the record be copied.
                hasPrimaryKey = true;
            } else if (nextName.equals("uid")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    record.realmSet$uid(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    record.realmSet$uid(null);
                }
            } else if (nextName.equals("timestamp")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    record.realmSet$timestamp(null);
                } else if (jsonReader.peek() == JsonToken.NUMBER) {
                    // The check keeps 0 and every larger value. For example, -5 is consumed from
                    // the stream but not stored, and the field keeps what it held before.
                    long nextLong = jsonReader.nextLong();
                    // A negative number of milliseconds is read but ignored, so the date keeps its
                    // default.
                    if (nextLong > -1) {
                        record.realmSet$timestamp(new Date(nextLong));
                    }
                } else {
                    // Any token other than null or a number is read as a string, so a boolean or
                    // an object here makes nextString throw.
                    record.realmSet$timestamp(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else if (nextName.equals("accountIndexes")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    record.realmSet$accountIndexes(null);
                } else {
                    // A fresh list replaces any earlier one, so a key that appears twice keeps
                    // only its last array.
                    record.realmSet$accountIndexes(new RealmList<>());
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        record.realmGet$accountIndexes().add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.f(realm, jsonReader));
                    }
                    jsonReader.endArray();
                }
            } else if (nextName.equals("status")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    record.realmSet$status(jsonReader.nextInt());
                } else {
                    // Throwing here leaves the reader inside the object, unlike the primary key
                    // check at the end, which runs only after endObject.
                    throw JsonHelper.nonNullableFieldError(jsonReader, "Trying to set non-nullable field 'status' to null.");
                }
            } else if (nextName.equals("amount")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    record.realmSet$amount(jsonReader.nextInt());
                } else {
                    throw JsonHelper.nonNullableFieldError(jsonReader, "Trying to set non-nullable field 'amount' to null.");
                }
            } else if (nextName.equals("memo")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    record.realmSet$memo(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    record.realmSet$memo(null);
                }
            } else if (nextName.equals("startTime")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    record.realmSet$startTime(null);
                } else if (jsonReader.peek() == JsonToken.NUMBER) {
                    long nextLong2 = jsonReader.nextLong();
                    if (nextLong2 > -1) {
                        record.realmSet$startTime(new Date(nextLong2));
                    }
                } else {
                    record.realmSet$startTime(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else if (nextName.equals("endTime")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    record.realmSet$endTime(null);
                } else if (jsonReader.peek() == JsonToken.NUMBER) {
                    long nextLong3 = jsonReader.nextLong();
                    if (nextLong3 > -1) {
                        record.realmSet$endTime(new Date(nextLong3));
                    }
                } else {
                    record.realmSet$endTime(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else if (nextName.equals("pauseTime")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    record.realmSet$pauseTime(null);
                } else if (jsonReader.peek() == JsonToken.NUMBER) {
                    long nextLong4 = jsonReader.nextLong();
                    if (nextLong4 > -1) {
                        record.realmSet$pauseTime(new Date(nextLong4));
                    }
                } else {
                    record.realmSet$pauseTime(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else if (nextName.equals("allPauseTimes")) {
                // The helper's result replaces the field outright, so a key that appears twice
                // keeps only the value read last.
                record.realmSet$allPauseTimes(ParcelHelper.readRealmList(Long.class, jsonReader));
            } else if (nextName.equals("isFeeding")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    record.realmSet$isFeeding(jsonReader.nextBoolean());
                } else {
                    throw JsonHelper.nonNullableFieldError(jsonReader, "Trying to set non-nullable field 'isFeeding' to null.");
                }
            } else if (!nextName.equals("isBreastPumping")) {
                // The test is inverted: every name not matched by the branches above, apart from
                // isBreastPumping, has its value skipped. The last two branches handle
                // isBreastPumping only.
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                record.realmSet$isBreastPumping(jsonReader.nextBoolean());
            } else {
                throw JsonHelper.nonNullableFieldError(jsonReader, "Trying to set non-nullable field 'isBreastPumping' to null.");
            }
        }
        // endObject runs only when every key was read without an exception, and only after it is
        // the primary key checked.
        jsonReader.endObject();
        // The primary key check runs after the whole object is read, so the reader stays
        // positioned after the object even when this throws.
        if (hasPrimaryKey) {
            return realm.R(record);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
    }

    /**
     * A deleted or closed object prints as "Invalid object" instead of throwing. Lists print only
     * their size, for example "RealmList<Long>[3]".
     */
    @Override
    public String toString() {
        // Checking validity first keeps the getters below from running on a deleted object or a
        // closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("___OngoingMiveVo = proxy[");
        sb.append("{path:");
        sb.append(realmGet$path());
        sb.append("}");
        sb.append(",");
        sb.append("{uid:");
        sb.append(realmGet$uid());
        sb.append("}");
        sb.append(",");
        sb.append("{timestamp:");
        // The ternary is used only for the nullable dates; startTime is appended directly, since
        // its column is declared non-nullable.
        sb.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{accountIndexes:");
        sb.append("RealmList<___BooleanValue>[");
        // Calling the getter here creates and caches accountIndexesList if it was still null, so
        // printing a proxy can set up its list wrapper.
        sb.append(realmGet$accountIndexes().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{status:");
        sb.append(realmGet$status());
        sb.append("}");
        sb.append(",");
        sb.append("{amount:");
        sb.append(realmGet$amount());
        sb.append("}");
        sb.append(",");
        sb.append("{memo:");
        sb.append(realmGet$memo());
        sb.append("}");
        sb.append(",");
        sb.append("{startTime:");
        sb.append(realmGet$startTime());
        sb.append("}");
        sb.append(",");
        sb.append("{endTime:");
        sb.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{pauseTime:");
        sb.append(realmGet$pauseTime() != null ? realmGet$pauseTime() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{allPauseTimes:");
        sb.append("RealmList<Long>[");
        // As with accountIndexes, the getter creates and caches allPauseTimesList if it was not
        // set up yet, and only the size is printed.
        sb.append(realmGet$allPauseTimes().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{isFeeding:");
        sb.append(realmGet$isFeeding());
        sb.append("}");
        sb.append(",");
        sb.append("{isBreastPumping:");
        sb.append(realmGet$isBreastPumping());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
