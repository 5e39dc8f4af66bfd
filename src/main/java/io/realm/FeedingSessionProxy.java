/*
 * Binds one Realm database row to the feeding-session model. Each realmGet$/realmSet$ pair reads
 * or writes one column of the row held in proxyState, using the column keys that
 * FeedingSessionColumnInfo resolves from the schema. A proxy gets no constructor arguments.
 * Callers put the realm, row, column info and default-value flags into the thread-local
 * BaseRealm.objectContext, construct the proxy, and then clear that context. The static helpers
 * build managed rows from a JSONObject, from a streaming JsonReader or from another model
 * instance. createDetachedCopy turns a managed row back into a plain object, down to a depth
 * limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.android.JsonUtils;
import app.glide.ParcelHelper;

import com.briberix.www.parentingdiary.data.cache.___LatestMiveVoUnrelatedToType;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedingSessionProxy extends ___LatestMiveVoUnrelatedToType implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property, looked up by name in the object schema. Every
     * getter and setter below addresses its column of the row through these keys.
     */
    public static final class FeedingSessionColumnInfo extends ColumnInfo {
        public long pathColKey;
        public long uidColKey;
        public long timestampColKey;
        public long accountIndexesColKey;
        public long statusColKey;
        public long amountColKey;
        public long memoColKey;
        public long startTimeColKey;
        public long endTimeColKey;
        public long pauseTimeColKey;
        public long allPauseTimesColKey;
        public long isFeedingColKey;
        public long isBreastPumpingColKey;

        public FeedingSessionColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Sized for thirteen columns, one for each addColumnDetails call below, which matches
            // the thirteen properties given to the static schema builder.
            super(13, true);
            // The schema is looked up under the same class name that the static block passes to
            // OsObjectSchemaInfo.Builder, so the two must stay identical.
            OsObjectSchemaInfo schema = osSchemaInfo.getObjectSchemaInfo("___LatestMiveVoUnrelatedToType");
            // Each call records a Java field name against the schema column of that name and
            // returns the column key. The two names are the same for every column here, so Java
            // field names and column names never differ in this model.
            this.pathColKey = addColumnDetails("path", "path", schema);
            this.uidColKey = addColumnDetails("uid", "uid", schema);
            this.timestampColKey = addColumnDetails("timestamp", "timestamp", schema);
            this.accountIndexesColKey = addColumnDetails("accountIndexes", "accountIndexes", schema);
            this.statusColKey = addColumnDetails("status", "status", schema);
            this.amountColKey = addColumnDetails("amount", "amount", schema);
            this.memoColKey = addColumnDetails("memo", "memo", schema);
            this.startTimeColKey = addColumnDetails("startTime", "startTime", schema);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", schema);
            this.pauseTimeColKey = addColumnDetails("pauseTime", "pauseTime", schema);
            this.allPauseTimesColKey = addColumnDetails("allPauseTimes", "allPauseTimes", schema);
            this.isFeedingColKey = addColumnDetails("isFeeding", "isFeeding", schema);
            this.isBreastPumpingColKey = addColumnDetails("isBreastPumping", "isBreastPumping", schema);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            FeedingSessionColumnInfo src = (FeedingSessionColumnInfo) rawSrc;
            FeedingSessionColumnInfo dst = (FeedingSessionColumnInfo) rawDst;
            dst.pathColKey = src.pathColKey;
            dst.uidColKey = src.uidColKey;
            dst.timestampColKey = src.timestampColKey;
            dst.accountIndexesColKey = src.accountIndexesColKey;
            dst.statusColKey = src.statusColKey;
            dst.amountColKey = src.amountColKey;
            dst.memoColKey = src.memoColKey;
            dst.startTimeColKey = src.startTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.pauseTimeColKey = src.pauseTimeColKey;
            dst.allPauseTimesColKey = src.allPauseTimesColKey;
            dst.isFeedingColKey = src.isFeedingColKey;
            dst.isBreastPumpingColKey = src.isBreastPumpingColKey;
        }
    }

    /**
     * Created on the first realmGet$accountIndexes call and returned unchanged by every later call
     * on this proxy.
     */
    public RealmList<___BooleanValue> accountIndexesList;
    /**
     * Cached the same way as accountIndexesList, for the integer value list.
     */
    public RealmList<Long> allPauseTimesList;
    /**
     * The schema this proxy expects. It is built once in the static block below when the class
     * loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set by realm$injectObjectContext from the thread-local context. Every getter and setter
     * takes its column keys from here.
     */
    public FeedingSessionColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It carries the realm, the row, the default-value
     * flag, the excluded fields, and the underConstruction flag that the setters test to tell
     * construction-time writes from later ones.
     */
    public ProxyState<___LatestMiveVoUnrelatedToType> proxyState;

    public FeedingSessionProxy() {
        // Ends the construction phase. From here on, setters skip the default-value branch and
        // write straight to the row after a validity check. This line dereferences proxyState, so
        // the object context must already be injected when it runs.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once a context is bound, so a repeated call keeps the first realm and row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that callers in this class fill just before new
        // FeedingSessionProxy(). They clear it afterwards, so a later construction cannot pick up
        // a stale row.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        this.columnInfo = (FeedingSessionColumnInfo)realmObjectContext.columnInfo;
        this.proxyState = new ProxyState(this);
        this.proxyState.realm = realmObjectContext.realm;
        this.proxyState.row = realmObjectContext.row;
        // acceptDefaultValue and excludeFields decide whether setter calls made while the object
        // is still being built are stored as defaults or dropped.
        this.proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        this.proxyState.excludeFields = realmObjectContext.excludedFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Shared helpers such as the accountIndexes setter read another object's realm and row
        // through this method.
        return this.proxyState;
    }

    static {
        // Thirteen persisted properties and no computed ones. The order and nullability here must
        // match FeedingSessionColumnInfo and the setters' null checks. path is the primary key and
        // is required, like the model's non-null path. timestamp, endTime and pauseTime are
        // nullable. startTime, uid and memo are required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___LatestMiveVoUnrelatedToType", 13, 0);
        builder.addPersistedProperty("path", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("uid", RealmFieldType.STRING, false, false, true);
        RealmFieldType realmFieldType = RealmFieldType.DATE;
        builder.addPersistedProperty("timestamp", realmFieldType, false, false, false);
        builder.addPersistedLinkProperty("accountIndexes", RealmFieldType.LIST, "___BooleanValue");
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("amount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("memo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("startTime", realmFieldType, false, false, true);
        builder.addPersistedProperty("endTime", realmFieldType, false, false, false);
        builder.addPersistedProperty("pauseTime", realmFieldType, false, false, false);
        builder.addPersistedValueListProperty("allPauseTimes", RealmFieldType.INTEGER_LIST, true);
        builder.addPersistedProperty("isFeeding", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isBreastPumping", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<___BooleanValue> realmGet$accountIndexes() {
        // Validity is checked before the row is touched, so a closed Realm or a call from the
        // wrong thread fails here rather than further down.
        this.proxyState.realm.checkIfValid();
        if (this.accountIndexesList != null) {
            return this.accountIndexesList;
        }
        Class c2 = ___BooleanValue.class;
        // The wrapper is built over the row's native link list. Adding or removing through it
        // changes the stored links, which is how the JSON and copy helpers fill this column.
        OsList osList = this.proxyState.row.getModelList(this.columnInfo.accountIndexesColKey);
        this.accountIndexesList = new RealmList(c2, osList, this.proxyState.realm);
        return this.accountIndexesList;
    }

    @Override
    public void realmSet$accountIndexes(RealmList<___BooleanValue> value) {
        // During construction the value is stored only when defaults are accepted and the field is
        // not excluded. Otherwise the call returns at once and leaves whatever the creator put
        // into the row.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                if (!this.proxyState.excludeFields.contains("accountIndexes")) {
                    // Unmanaged items are copied into the Realm before they are linked
                    if (value != null && !value.isManaged()) {
                        Realm realm = (Realm) this.proxyState.realm;
                        RealmList<___BooleanValue> realmList = new RealmList<___BooleanValue>();
                        Iterator<___BooleanValue> it = value.iterator();
                        while (it.hasNext()) {
                            ___BooleanValue next = it.next();
                            // Null entries and objects that are already managed are kept as they
                            // are. Each unmanaged entry is replaced by the managed object that
                            // copyToRealm returns, so links only ever point at rows in this Realm.
                            if (next == null || RealmObject.isManaged(next)) {
                                realmList.add(next);
                            } else {
                                realmList.add(realm.copyToRealm(next));
                            }
                        }
                        value = realmList;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        this.proxyState.realm.checkIfValid();
        OsList os = this.proxyState.row.getModelList(this.columnInfo.accountIndexesColKey);
        int i = 0;
        // If the sizes differ or value is null, the stored list is emptied and rebuilt. For
        // example, 3 stored links replaced by 2 items gives one remove-all and then two adds. A
        // null value stops after the remove-all and leaves the list empty.
        if (value == null || value.size() != os.size()) {
            OsList.nativeRemoveAll(os.nativePtr);
            if (value == null) {
                return;
            }
            int size = value.size();
            while (i < size) {
                ___BooleanValue d2 = value.get(i);
                // checkValidObject is called on each element before the element is cast to
                // RealmObjectProxy and its object key is read.
                this.proxyState.checkValidObject(d2);
                OsList.nativeAddRow(os.nativePtr, ((RealmObjectProxy) d2).realmGet$proxyState().row.getObjectKey());
                i++;
            }
            return;
        }
        // With equal sizes, each slot is overwritten in place by index and nothing is removed.
        // Stored links [a,b,c] and new items [x,y,z] give setRow at 0, 1 and 2.
        int size2 = value.size();
        while (i < size2) {
            ___BooleanValue d3 = value.get(i);
            this.proxyState.checkValidObject(d3);
            os.setRow((long) i, ((RealmObjectProxy) d3).realmGet$proxyState().row.getObjectKey());
            i++;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Long> realmGet$allPauseTimes() {
        this.proxyState.realm.checkIfValid();
        if (this.allPauseTimesList != null) {
            return this.allPauseTimesList;
        }
        Class c1 = Long.class;
        // INTEGER_LIST matches the value-list type declared for allPauseTimes in the static schema
        // block.
        OsList osList = this.proxyState.row.getValueList(this.columnInfo.allPauseTimesColKey, RealmFieldType.INTEGER_LIST);
        this.allPauseTimesList = new RealmList(c1, osList, this.proxyState.realm);
        return this.allPauseTimesList;
    }

    @Override
    public void realmSet$allPauseTimes(RealmList<Long> value) {
        // Elements are plain Long values, so unlike accountIndexes nothing is copied into the
        // Realm during construction. Only the default and exclusion checks apply.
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
        OsList os = this.proxyState.row.getValueList(this.columnInfo.allPauseTimesColKey, RealmFieldType.INTEGER_LIST);
        // The stored list is cleared on every call, so afterwards it holds exactly the elements of
        // value in their order. A null value leaves it empty.
        OsList.nativeRemoveAll(os.nativePtr);
        if (value != null) {
            Iterator<Long> it = value.iterator();
            while (it.hasNext()) {
                Long item = it.next();
                // A null element throws, because the schema declares the list's elements required.
                if (item == null) {
                    throw new IllegalArgumentException("Storing 'null' into allPauseTimes' is not allowed by the schema.");
                }
                // The Long is unboxed here; the null check above keeps that unboxing from failing.
                OsList.nativeAddLong(os.nativePtr, item);
            }
        }
    }

    @Override
    public int realmGet$amount() {
        this.proxyState.realm.checkIfValid();
        // The column holds a 64-bit integer and is narrowed to int on read. Values written by
        // realmSet$amount fit, since that setter only widens an int.
        return (int) this.proxyState.row.getLong(this.columnInfo.amountColKey);
    }

    @Override
    public void realmSet$amount(int value) {
        // During construction the value is written as a default (the final true) only when
        // defaults are accepted, and otherwise dropped. Once construction is done, the Realm is
        // checked and the row written directly.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().setLong(this.columnInfo.amountColKey, row.getObjectKey(), (long) value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.amountColKey, (long) value);
        }
    }

    @Override
    public Date realmGet$endTime() {
        this.proxyState.realm.checkIfValid();
        // The column is nullable, so a stored null is returned as Java null instead of being read
        // as a Date.
        if (this.proxyState.row.isNull(this.columnInfo.endTimeColKey)) {
            return null;
        }
        return this.proxyState.row.getDate(this.columnInfo.endTimeColKey);
    }

    @Override
    public void realmSet$endTime(Date value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                // A null clears the column with setNull, which the schema allows for endTime. Any
                // other Date is stored as it is.
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.endTimeColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setDate(this.columnInfo.endTimeColKey, row.getObjectKey(), value, true);
                }
            } else {
                return;
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.endTimeColKey);
            } else {
                this.proxyState.row.setDate(this.columnInfo.endTimeColKey, value);
            }
        }
    }

    @Override
    public boolean realmGet$isBreastPumping() {
        this.proxyState.realm.checkIfValid();
        // Required boolean column, read without a null check.
        return this.proxyState.row.getBoolean(this.columnInfo.isBreastPumpingColKey);
    }

    @Override
    public void realmSet$isBreastPumping(boolean value) {
        // Same three cases as the integer setters: a default write, a dropped call, or a direct
        // write after construction.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().setBoolean(this.columnInfo.isBreastPumpingColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.isBreastPumpingColKey, value);
        }
    }

    @Override
    public boolean realmGet$isFeeding() {
        this.proxyState.realm.checkIfValid();
        // Required boolean column, read without a null check.
        return this.proxyState.row.getBoolean(this.columnInfo.isFeedingColKey);
    }

    @Override
    public void realmSet$isFeeding(boolean value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().setBoolean(this.columnInfo.isFeedingColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.isFeedingColKey, value);
        }
    }

    @Override
    public String realmGet$memo() {
        this.proxyState.realm.checkIfValid();
        // Required string column, so there is no null branch before the read.
        return this.proxyState.row.getString(this.columnInfo.memoColKey);
    }

    @Override
    public void realmSet$memo(String value) {
        // Null is rejected in both phases because memo is required. The one exception is
        // construction without accepted defaults, where the call is dropped before any null check.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value != null) {
                    row.getTable().setString(this.columnInfo.memoColKey, row.getObjectKey(), value, true);
                } else {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
                }
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value != null) {
                this.proxyState.row.setString(this.columnInfo.memoColKey, value);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
        }
    }

    @Override
    public String realmGet$path() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.pathColKey);
    }

    @Override
    public void realmSet$path(String value) {
        // The primary key is fixed when the row is created, so this setter never writes. During
        // construction it does nothing, and afterwards any call throws.
        if (!this.proxyState.underConstruction) {
            throw ProxyErrors.create(this.proxyState.realm, "Primary key field 'path' cannot be changed after object was created.");
        }
    }

    @Override
    public Date realmGet$pauseTime() {
        this.proxyState.realm.checkIfValid();
        // pauseTime is nullable, so a null column is returned as null rather than read as a Date.
        if (this.proxyState.row.isNull(this.columnInfo.pauseTimeColKey)) {
            return null;
        }
        return this.proxyState.row.getDate(this.columnInfo.pauseTimeColKey);
    }

    @Override
    public void realmSet$pauseTime(Date value) {
        // Unlike endTime, there is no explicit return when defaults are not accepted, but the
        // effect is the same: nothing is written.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.pauseTimeColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setDate(this.columnInfo.pauseTimeColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.pauseTimeColKey);
            } else {
                this.proxyState.row.setDate(this.columnInfo.pauseTimeColKey, value);
            }
        }
    }

    @Override
    public Date realmGet$startTime() {
        this.proxyState.realm.checkIfValid();
        // startTime is required, so it is read without a null check.
        return this.proxyState.row.getDate(this.columnInfo.startTimeColKey);
    }

    @Override
    public void realmSet$startTime(Date value) {
        // A null start time throws in both phases, except during construction without accepted
        // defaults, where the call is ignored.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value != null) {
                    row.getTable().setDate(this.columnInfo.startTimeColKey, row.getObjectKey(), value, true);
                } else {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                }
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value != null) {
                this.proxyState.row.setDate(this.columnInfo.startTimeColKey, value);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
        }
    }

    @Override
    public int realmGet$status() {
        this.proxyState.realm.checkIfValid();
        // Narrowed from the stored long the same way as amount.
        return (int) this.proxyState.row.getLong(this.columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(int value) {
        // Same handling as amount: a default write during construction, a direct write afterwards.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().setLong(this.columnInfo.statusColKey, row.getObjectKey(), (long) value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.statusColKey, (long) value);
        }
    }

    @Override
    public Date realmGet$timestamp() {
        this.proxyState.realm.checkIfValid();
        // A null column gives a null Date, matching the nullable schema entry for timestamp.
        if (this.proxyState.row.isNull(this.columnInfo.timestampColKey)) {
            return null;
        }
        return this.proxyState.row.getDate(this.columnInfo.timestampColKey);
    }

    @Override
    public void realmSet$timestamp(Date value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                // A null goes to setNull and any other value to setDate, in both phases.
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.timestampColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setDate(this.columnInfo.timestampColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.timestampColKey);
            } else {
                this.proxyState.row.setDate(this.columnInfo.timestampColKey, value);
            }
        }
    }

    @Override
    public String realmGet$uid() {
        this.proxyState.realm.checkIfValid();
        // Required string column, read directly.
        return this.proxyState.row.getString(this.columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        // uid is required, so null throws, unless the call is dropped during construction without
        // defaults.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value != null) {
                    row.getTable().setString(this.columnInfo.uidColKey, row.getObjectKey(), value, true);
                } else {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                }
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value != null) {
                this.proxyState.row.setString(this.columnInfo.uidColKey, value);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        }
    }

    /**
     * Creates or updates one row from a JSONObject and returns its managed proxy. With update
     * true, an existing row with the same path is wrapped and overwritten. Otherwise, or when no
     * row matches, a new row is created with path as its primary key. Only keys present in the
     * JSON are written, so absent keys keep the row's existing or default values.
     */
    public static ___LatestMiveVoUnrelatedToType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        FeedingSessionProxy realmObject = null;
        // Gathers the names of list fields present in the JSON. createObjectInternal receives them
        // as excluded fields, so construction-time defaults for those lists are dropped and the
        // JSON values below take their place.
        ArrayList arrayList = new ArrayList(2);
        if (update) {
            Table table = realm.schema.getTable(___LatestMiveVoUnrelatedToType.class);
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            long j = ((FeedingSessionColumnInfo) schema.columnIndices.getColumnInfo(___LatestMiveVoUnrelatedToType.class)).pathColKey;
            // A null or absent-null path looks up the row whose primary key is null. -1 means no
            // row was found.
            long findFirstNull = json.isNull("path") ? table.findFirstNull(j) : table.findFirstString(j, json.getString("path"));
            if (findFirstNull != -1L) {
                // This context is what the FeedingSessionProxy constructor reads through
                // realm$injectObjectContext. It is cleared in the finally block even if
                // construction throws.
                BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
                try {
                    UncheckedRow row = table.getUncheckedRow(findFirstNull);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkIndices();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(___LatestMiveVoUnrelatedToType.class);
                    List<String> excludedFields = Collections.emptyList();
                    realmObjectContext.realm = realm;
                    realmObjectContext.row = row;
                    realmObjectContext.columnInfo = rowColumnInfo;
                    // With defaults refused, constructing the proxy leaves the matched row's
                    // existing values alone. Only the JSON fields below change it.
                    realmObjectContext.acceptDefaultValue = false;
                    realmObjectContext.excludedFields = excludedFields;
                    realmObject = new FeedingSessionProxy();
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing path key throws. A JSON null
        // path creates the row with a null primary key.
        if (realmObject == null) {
            if (json.has("accountIndexes")) {
                arrayList.add("accountIndexes");
            }
            if (json.has("allPauseTimes")) {
                arrayList.add("allPauseTimes");
            }
            if (json.has("path")) {
                // The true argument accepts defaults during construction, apart from the list
                // fields gathered above.
                realmObject = json.isNull("path") ?  (FeedingSessionProxy) realm.createObjectInternal(___LatestMiveVoUnrelatedToType.class, null, true, arrayList) : (FeedingSessionProxy) realm.createObjectInternal(___LatestMiveVoUnrelatedToType.class, json.getString("path"), true, arrayList);
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
        }
        // The proxy is fully constructed by now, so every setter below writes straight to the row.
        // A JSON null for uid, memo or startTime still reaches its setter, which throws because
        // those columns are required.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                realmObject.realmSet$uid(null);
            } else {
                realmObject.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                realmObject.realmSet$timestamp(null);
            } else {
                Object timestamp = json.get("timestamp");
                // A string value is parsed with JsonUtils.stringToDate. Any other value is read as
                // milliseconds, so 90000 becomes a Date 90000 milliseconds after the epoch.
                if (timestamp instanceof String) {
                    realmObject.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    realmObject.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("accountIndexes")) {
            if (json.isNull("accountIndexes")) {
                realmObject.realmSet$accountIndexes(null);
            } else {
                // Existing links are cleared first, so the stored list ends up holding exactly the
                // array's elements in order. For each element, the object returned by e is
                // appended.
                realmObject.realmGet$accountIndexes().clear();
                JSONArray array = json.getJSONArray("accountIndexes");
                for (int i = 0; i < array.length(); i++) {
                    ___BooleanValue proxyObject = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.e(realm, array.getJSONObject(i));
                    realmObject.realmGet$accountIndexes().add(proxyObject);
                }
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                // A null for a primitive column throws before any write for that field.
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            realmObject.realmSet$status(json.getInt("status"));
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            }
            realmObject.realmSet$amount(json.getInt("amount"));
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                realmObject.realmSet$memo(null);
            } else {
                realmObject.realmSet$memo(json.getString("memo"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                realmObject.realmSet$startTime(null);
            } else {
                Object timestamp = json.get("startTime");
                if (timestamp instanceof String) {
                    realmObject.realmSet$startTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    realmObject.realmSet$startTime(new Date(json.getLong("startTime")));
                }
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                realmObject.realmSet$endTime(null);
            } else {
                Object timestamp = json.get("endTime");
                if (timestamp instanceof String) {
                    realmObject.realmSet$endTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    realmObject.realmSet$endTime(new Date(json.getLong("endTime")));
                }
            }
        }
        if (json.has("pauseTime")) {
            if (json.isNull("pauseTime")) {
                realmObject.realmSet$pauseTime(null);
            } else {
                Object timestamp = json.get("pauseTime");
                if (timestamp instanceof String) {
                    realmObject.realmSet$pauseTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    realmObject.realmSet$pauseTime(new Date(json.getLong("pauseTime")));
                }
            }
        }
        // The managed list is passed, so anything populateRealmList adds goes straight into the
        // row's allPauseTimes column.
        ParcelHelper.populateRealmList(realmObject.realmGet$allPauseTimes(), json, "allPauseTimes");
        if (json.has("isFeeding")) {
            if (json.isNull("isFeeding")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFeeding' to null.");
            }
            realmObject.realmSet$isFeeding(json.getBoolean("isFeeding"));
        }
        if (json.has("isBreastPumping")) {
            if (json.isNull("isBreastPumping")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBreastPumping' to null.");
            }
            realmObject.realmSet$isBreastPumping(json.getBoolean("isBreastPumping"));
        }
        // The returned proxy is managed and bound to the created or matched row.
        return realmObject;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged model object, then copies it
     * into the Realm at the end. path may appear anywhere among the keys but must appear, or an
     * exception is thrown after the whole object is read. Unknown keys are skipped.
     */
    public static ___LatestMiveVoUnrelatedToType createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ___LatestMiveVoUnrelatedToType obj = new ___LatestMiveVoUnrelatedToType();
        reader.beginObject();
        // The primary-key check has to wait until the whole object is consumed, so presence is
        // tracked here.
        boolean pathFound = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                // A JSON null has to be consumed with skipValue before the next name can be read.
                // peek tells it apart from a string.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                pathFound = true;
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uid(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uid(null);
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("accountIndexes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$accountIndexes(null);
                } else {
                    // A fresh unmanaged list is set first. Each array element is then passed to f
                    // and the result appended through the getter, so the items land in that new
                    // list.
                    obj.realmSet$accountIndexes(new RealmList<___BooleanValue>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ___BooleanValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.f(realm, reader);
                        obj.realmGet$accountIndexes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$status(reader.nextInt());
                } else {
                    // nonNullableFieldError builds the exception thrown for a null in a required
                    // primitive field, and it is thrown at once.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                }
            } else if (name.equals("amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$amount(reader.nextInt());
                } else {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'amount' to null.");
                }
            } else if (name.equals("memo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$memo(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$startTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as timestamp: negative numbers are read but not stored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$startTime(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$startTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$endTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as timestamp: negative numbers are read but not stored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$endTime(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$endTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("pauseTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$pauseTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as timestamp: negative numbers are read but not stored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$pauseTime(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$pauseTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("allPauseTimes")) {
                // The list is read with Long as the element type, matching the integer value list
                // in the schema.
                obj.realmSet$allPauseTimes(ParcelHelper.readRealmList(Long.class, reader));
            } else if (name.equals("isFeeding")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isFeeding(reader.nextBoolean());
                } else {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'isFeeding' to null.");
                }
            } else if (name.equals("isBreastPumping")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isBreastPumping(reader.nextBoolean());
                } else {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'isBreastPumping' to null.");
                }
            } else {
                // skipValue consumes the whole value, including nested arrays or objects, so the
                // next nextName call stays aligned.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject();
        if (pathFound) {
            // copyToRealm creates a new row from the plain object rather than updating an existing
            // row with the same path.
            return realm.copyToRealm(obj);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
    }

    /**
     * Returns a managed object for the given model. That is the input itself if it is already
     * managed by this Realm on this thread, the proxy cached earlier in this copy, an existing row
     * overwritten when update is true and the path matches, or a newly created row. cache maps
     * each source object to its managed proxy across nested copies.
     */
    public static ___LatestMiveVoUnrelatedToType copyOrUpdate(Realm realm, FeedingSessionProxy.FeedingSessionColumnInfo columnInfo,
        ___LatestMiveVoUnrelatedToType object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and always go through the copy below.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm realm2 = proxy.realmGet$proxyState().realm;
                // A managed object from another thread's Realm is rejected. One from a different
                // Realm file on the same thread falls through and is copied.
                if (realm2.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (realm2.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // A source already copied during this call tree returns its earlier proxy, so shared or
        // repeated references are copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___LatestMiveVoUnrelatedToType) cachedRealmObject;
        }
        FeedingSessionProxy realmObject = null;
        // Only an existing row with the same primary key is updated in place
        boolean updateExisting = update;
        if (update) {
            Table table = realm.schema.getTable(___LatestMiveVoUnrelatedToType.class);
            long pkColumnKey = columnInfo.pathColKey;
            // A result of -1 means no row has this path, and the creation branch is taken instead.
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$path());
            if (rowIndex == -1) {
                updateExisting = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludedFields = Collections.emptyList();
                    realmObjectContext.realm = realm;
                    realmObjectContext.row = row;
                    realmObjectContext.columnInfo = columnInfo;
                    // Refusing defaults keeps constructing the proxy from overwriting the matched
                    // row before the builder writes to it.
                    realmObjectContext.acceptDefaultValue = false;
                    realmObjectContext.excludedFields = excludedFields;
                    realmObject = new FeedingSessionProxy();
                    // Cached before any field is written, so nested copies that reach the same
                    // source object reuse this proxy.
                    cache.put(object, realmObject);
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        ___LatestMiveVoUnrelatedToType result = realmObject;
        if (updateExisting) {
            // Every column, path included, goes into the builder, and updateExistingTopLevelObject
            // writes all of them onto the row whose primary key matches.
            OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(___LatestMiveVoUnrelatedToType.class), flags);
            builder.addString(columnInfo.pathColKey, object.realmGet$path());
            builder.addString(columnInfo.uidColKey, object.realmGet$uid());
            builder.addDate(columnInfo.timestampColKey, object.realmGet$timestamp());
            RealmList<___BooleanValue> accountIndexesList = object.realmGet$accountIndexes();
            if (accountIndexesList != null) {
                RealmList<___BooleanValue> accountIndexesManagedCopy = new RealmList<___BooleanValue>();
                for (int i = 0; i < accountIndexesList.size(); i++) {
                    ___BooleanValue accountIndexesItem = accountIndexesList.get(i);
                    // Each link item is looked up in the cache first, so an item already copied in
                    // this call tree is linked, not copied again. Otherwise the item is passed to
                    // c with update true and the result is linked.
                    ___BooleanValue cachebooleanValue = (___BooleanValue) cache.get(accountIndexesItem);
                    if (cachebooleanValue != null) {
                        accountIndexesManagedCopy.add(cachebooleanValue);
                    } else {
                        RealmSchema u = realm.schema;
                        u.checkIndices();
                        accountIndexesManagedCopy.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) u.columnIndices.getColumnInfo(___BooleanValue.class), accountIndexesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.accountIndexesColKey, accountIndexesManagedCopy);
            } else {
                // A null source list clears the stored links rather than leaving the old ones in
                // place.
                RealmListHelper.clearList(builder, columnInfo.accountIndexesColKey);
            }
            builder.addInteger(columnInfo.statusColKey, object.realmGet$status());
            builder.addInteger(columnInfo.amountColKey, object.realmGet$amount());
            builder.addString(columnInfo.memoColKey, object.realmGet$memo());
            builder.addDate(columnInfo.startTimeColKey, object.realmGet$startTime());
            builder.addDate(columnInfo.endTimeColKey, object.realmGet$endTime());
            builder.addDate(columnInfo.pauseTimeColKey, object.realmGet$pauseTime());
            builder.addLongList(columnInfo.allPauseTimesColKey, object.realmGet$allPauseTimes());
            builder.addBoolean(columnInfo.isFeedingColKey, object.realmGet$isFeeding());
            builder.addBoolean(columnInfo.isBreastPumpingColKey, object.realmGet$isBreastPumping());
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy realmObjectProxy = cache.get(object);
            if (realmObjectProxy != null) {
                result = (___LatestMiveVoUnrelatedToType) realmObjectProxy;
            } else {
                // Scalar columns and allPauseTimes go into the builder. accountIndexes is filled
                // only after the row exists, through the new proxy's link list.
                OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(___LatestMiveVoUnrelatedToType.class), flags);
                builder.addString(columnInfo.pathColKey, object.realmGet$path());
                builder.addString(columnInfo.uidColKey, object.realmGet$uid());
                builder.addDate(columnInfo.timestampColKey, object.realmGet$timestamp());
                builder.addInteger(columnInfo.statusColKey, object.realmGet$status());
                builder.addInteger(columnInfo.amountColKey, object.realmGet$amount());
                builder.addString(columnInfo.memoColKey, object.realmGet$memo());
                builder.addDate(columnInfo.startTimeColKey, object.realmGet$startTime());
                builder.addDate(columnInfo.endTimeColKey, object.realmGet$endTime());
                builder.addDate(columnInfo.pauseTimeColKey, object.realmGet$pauseTime());
                builder.addLongList(columnInfo.allPauseTimesColKey, object.realmGet$allPauseTimes());
                builder.addBoolean(columnInfo.isFeedingColKey, object.realmGet$isFeeding());
                builder.addBoolean(columnInfo.isBreastPumpingColKey, object.realmGet$isBreastPumping());
                // Inserts the row with the collected values and returns it for binding to a new
                // proxy.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkIndices();
                ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(___LatestMiveVoUnrelatedToType.class);
                List<String> excludedFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludedFields = excludedFields;
                FeedingSessionProxy realmObjectProxy2 = new FeedingSessionProxy();
                result = realmObjectProxy2;
                // The context is cleared right after construction so the next construction on this
                // thread starts empty.
                newObjectContext.clear();
                // Cached before the link list is copied, so a nested copy that reaches this source
                // again finds this proxy.
                cache.put(object, realmObjectProxy2);

                RealmList<___BooleanValue> accountIndexesList = object.realmGet$accountIndexes();
                if (accountIndexesList != null) {
                    RealmList<___BooleanValue> accountIndexesManagedCopy = realmObjectProxy2.realmGet$accountIndexes();
                    // Cleared first, so the links end up in the same order as the source list.
                    accountIndexesManagedCopy.clear();
                    for (int i = 0; i < accountIndexesList.size(); i++) {
                        ___BooleanValue accountIndexesItem = accountIndexesList.get(i);
                        ___BooleanValue cachebooleanValue = (___BooleanValue) cache.get(accountIndexesItem);
                        if (cachebooleanValue != null) {
                            accountIndexesManagedCopy.add(cachebooleanValue);
                        } else {
                            RealmSchema u = realm.schema;
                            u.checkIndices();
                            // Here the caller's update flag is passed on to c, together with the
                            // cache and flags.
                            accountIndexesManagedCopy.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) u.columnIndices.getColumnInfo(___BooleanValue.class), accountIndexesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds an unmanaged copy of a managed object and follows accountIndexes links down to
     * maxDepth. cache maps each source to its copy and to the shallowest depth at which that copy
     * was filled.
     */
    public static ___LatestMiveVoUnrelatedToType createDetachedCopy(___LatestMiveVoUnrelatedToType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject;
        // Past the limit, null is returned. For example, maxDepth 1 and a call at depth 2 gives
        // null.
        if (currentDepth > maxDepth) {
            return null;
        }
        cachedObject = cache.get(realmObject);
        ___LatestMiveVoUnrelatedToType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ___LatestMiveVoUnrelatedToType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy filled at the same or a shallower depth is reused as it is. One filled deeper
            // is refilled here at the smaller depth so its links reach further. For example, with
            // maxDepth 2, an object first met at depth 2 gets a null list; met again at depth 1,
            // it is refilled and its list copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (___LatestMiveVoUnrelatedToType)cachedObject.object;
            }
            unmanagedObject = (___LatestMiveVoUnrelatedToType)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());

        // At the depth limit the link list is set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$accountIndexes(null);
        } else {
            RealmList<___BooleanValue> managedaccountIndexesList = realmObject.realmGet$accountIndexes();
            RealmList<___BooleanValue> unmanagedaccountIndexesList = new RealmList<___BooleanValue>();
            unmanagedObject.realmSet$accountIndexes(unmanagedaccountIndexesList);
            // Each linked item is passed to d one level deeper, with the same maxDepth and cache.
            int nextDepth = currentDepth + 1;
            int size = managedaccountIndexesList.size();
            for (int i = 0; i < size; i++) {
                ___BooleanValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.d(managedaccountIndexesList.get(i), nextDepth, maxDepth, cache);
                unmanagedaccountIndexesList.add(item);
            }
        }

        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
        unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());
        unmanagedObject.realmSet$endTime(realmObject.realmGet$endTime());
        unmanagedObject.realmSet$pauseTime(realmObject.realmGet$pauseTime());
        // allPauseTimes holds plain Long values, so it is copied in full at every depth, unlike
        // the link list.
        unmanagedObject.realmSet$allPauseTimes(new RealmList<Long>());
        unmanagedObject.realmGet$allPauseTimes().addAll(realmObject.realmGet$allPauseTimes());
        unmanagedObject.realmSet$isFeeding(realmObject.realmGet$isFeeding());
        unmanagedObject.realmSet$isBreastPumping(realmObject.realmGet$isBreastPumping());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints "Invalid object" instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("___LatestMiveVoUnrelatedToType = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // Nullable dates print the text "null" when empty.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null" );
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountIndexes:");
        // Lists print by size only. For example, three links show as
        // RealmList<___BooleanValue>[3].
        stringBuilder.append("RealmList<___BooleanValue>[").append(realmGet$accountIndexes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        stringBuilder.append(realmGet$memo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        // startTime is required, so it is appended without a null branch.
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null" );
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pauseTime:");
        stringBuilder.append(realmGet$pauseTime() != null ? realmGet$pauseTime() : "null" );
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allPauseTimes:");
        // Printed by size only, e.g. RealmList<Long>[2] for two stored pause times.
        stringBuilder.append("RealmList<Long>[").append(realmGet$allPauseTimes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFeeding:");
        stringBuilder.append(realmGet$isFeeding());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBreastPumping:");
        stringBuilder.append(realmGet$isBreastPumping());
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
