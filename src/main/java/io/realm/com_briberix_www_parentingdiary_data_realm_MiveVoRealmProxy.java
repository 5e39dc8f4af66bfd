/*
 * Binds the MiveVo model to one row of the "MiveVo" table: each realmGet$ and realmSet$ accessor
 * reads or writes a column of the row held in proxyState, using column keys kept in a_2. A proxy
 * takes its realm, row and column info from the per-thread BaseRealm.objectContext, so every
 * creator here sets that context, constructs the proxy, then clears it. Setters act one way while
 * the row is being built and another afterwards. The static methods build objects from JSON and
 * copy graphs into and out of a Realm, passing TimeInterval links to the TimeInterval proxy and
 * sharing a cache so each source object maps to one result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.MiveVo;
import com.briberix.www.parentingdiary.data.realm.Parent;
import com.briberix.www.parentingdiary.data.realm.TimeInterval;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.android.JsonUtils;

/**
 * Extending MiveVo lets a managed row stand wherever a MiveVo is expected. Its realmGet$ and
 * realmSet$ methods override the model's own, so reads and writes on a proxy go to the row instead
 * of to Java fields.
 */
public class com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy extends MiveVo
        implements RealmObjectProxy {

    /**
     * Holds the column keys of the "MiveVo" table. They are looked up by name from the
     * schema read at runtime, so the field order here does not need to match the file.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Column key of the primary key "index". The update paths below pass it to findFirstLong
         * to find an existing row by its key value.
         */
        public long indexColumn;
        public long statusColumn;
        public long amountColumn;
        public long memoColumn;
        public long startTimeColumn;
        public long endTimeColumn;
        public long pauseTimeColumn;
        /**
         * Key of the list column. getModelList uses it to reach the stored list, whose entries are
         * row keys of TimeInterval objects.
         */
        public long allPauseTimesColumn;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 8 matches the number of addColumnDetails calls below, one per persisted column.
            // The two backlinks are registered separately and are not counted here.
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MiveVo");
            // Each column is found under the same name for the Java field and the stored property.
            // Renaming a field means changing both arguments here and the matching name in
            // createExpectedObjectSchemaInfo.
            this.indexColumn = addColumnDetails("index", "index", objectSchemaInfo);
            this.statusColumn = addColumnDetails("status", "status", objectSchemaInfo);
            this.amountColumn = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.memoColumn = addColumnDetails("memo", "memo", objectSchemaInfo);
            this.startTimeColumn = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColumn = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.pauseTimeColumn = addColumnDetails("pauseTime", "pauseTime", objectSchemaInfo);
            this.allPauseTimesColumn = addColumnDetails("allPauseTimes", "allPauseTimes", objectSchemaInfo);

            // Registers the computed backlinks: Account.livingRecords and Parent.livingRecords,
            // seen from the target side.
            addBacklinkDetails(schemaInfo, "account", "Account", "livingRecords");
            addBacklinkDetails(schemaInfo, "parent", "Parent", "livingRecords");

        }

        /**
         * Must copy every column field. A field left out would keep a stale key when column info
         * is refreshed.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2 instances. Any other ColumnInfo subtype makes these casts
            // throw ClassCastException before a single key is copied.
            a_2 src_ = (a_2) src;
            a_2 dst_ = (a_2) dst;
            dst_.indexColumn = src_.indexColumn;
            dst_.statusColumn = src_.statusColumn;
            dst_.amountColumn = src_.amountColumn;
            dst_.memoColumn = src_.memoColumn;
            dst_.startTimeColumn = src_.startTimeColumn;
            dst_.endTimeColumn = src_.endTimeColumn;
            dst_.pauseTimeColumn = src_.pauseTimeColumn;
            dst_.allPauseTimesColumn = src_.allPauseTimesColumn;
        }
    }

    /**
     * Column keys used by every accessor. The field is set from the object context in
     * realm$injectObjectContext and is never reassigned after that.
     */
    public a_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it, so none of them
     * may be called before injection has happened.
     */
    public ProxyState<MiveVo> proxyState;
    /**
     * Wrapper around the stored list, built on the first realmGet$allPauseTimes call and returned
     * on every later call. Nothing in this class resets it.
     */
    public RealmList<TimeInterval> allPauseTimesList;
    /**
     * Backlink results, each built lazily by its getter the first time and then returned unchanged
     * on every later call.
     */
    public RealmResults<Account> accountList;
    public RealmResults<Parent> parentList;

    /**
     * Built once when the class is initialised and shared by all instances. It describes the shape
     * this proxy expects the "MiveVo" table to have.
     */
    public static final OsObjectSchemaInfo schema = createExpectedObjectSchemaInfo();

    /**
     * Schema expected by this proxy: 8 persisted and 2 computed properties. The flags after each
     * type mark primary key, indexed and required. "index" is the key and endTime is nullable.
     */
    static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The persisted count breaks down as six scalar columns plus the two link columns
        // pauseTime and allPauseTimes.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.
                Builder("MiveVo", 8, 2);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("amount", RealmFieldType.INTEGER, false, false, true);
        // memo is required here, which is why the proxy's memo setter refuses null in both of its
        // modes.
        builder.addPersistedProperty("memo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("startTime", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("endTime", RealmFieldType.DATE, false, false, false);
        // Links are nullable by nature, so they take no required flag.
        builder.addPersistedLinkProperty("pauseTime", RealmFieldType.OBJECT, "TimeInterval");
        builder.addPersistedLinkProperty("allPauseTimes", RealmFieldType.LIST, "TimeInterval");
        // Computed properties get no column of their own. Their values are the Account or Parent
        // rows whose livingRecords property links to this row.
        builder.addComputedLinkProperty("account", "Account", "livingRecords");
        builder.addComputedLinkProperty("parent", "Parent", "livingRecords");
        return builder.build();
    }

    /**
     * The body reads proxyState, so realm$injectObjectContext must already have filled it. If the
     * context was never injected, proxyState is still null here and this call throws
     * NullPointerException.
     */
    public com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy() {
        // Callers set BaseRealm.objectContext before constructing a proxy and clear it afterwards.
        // Construction ends here, so later setter calls take the managed path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection runs once; a proxy that already has state keeps its realm and row.
        if (proxyState != null) {
            return;
        }

        // The context is only read here, never cleared. Clearing it is the creator's job, as the
        // try/finally blocks in createOrUpdateUsingJsonObject and copyOrUpdate show.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context supplies the realm, row and column keys bound to this proxy. These must be
        // set before any accessor runs.
        columnInfo = (a_2) context.getColumnInfo();
        proxyState = new ProxyState<MiveVo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write at all. A
        // false value makes them return at once, which keeps the stored values of an existing row
        // intact.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names are consulted only by the two link setters, and only while
        // construction is still under way.
        proxyState.setExcludeFields$realm(context.getExcludeFields());

    }

    @SuppressWarnings("cast")
    public long realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        // Every getter first checks that the realm is open and on the right thread before touching
        // the row.
        return (long) proxyState.getRow$realm().getLong(columnInfo.indexColumn);
    }


    public void realmSet$index(long value) {
        // During construction the key is written when the row is created, so the value is ignored.
        // After that, any call throws, because the primary key is immutable.
        if (!proxyState.isUnderConstruction())
        {
            throw ProxyErrors.create(proxyState.getRealm$realm(),
                    "Primary key field 'index' cannot be changed after object was created.");
        }
    }


    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds 64-bit values and the cast narrows them to int. Values written through
        // realmSet$status already fit in an int, so they read back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColumn);
    }


    /**
     * Pattern shared by the scalar setters: during construction the write goes through the Table,
     * addressed by the row key from S(). After construction it goes through the row, and only once
     * checkIfValid has passed.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            // While the row is being built, the setter writes only when the context accepts
            // default values. Otherwise the call does nothing.
            if(!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusColumn, row.S(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // A managed write also needs an open write transaction on this Realm. checkIfValid
            // above covers only the thread and whether the realm is closed.
            proxyState.getRow$realm().setLong(columnInfo.statusColumn, value);
        }
    }


    @SuppressWarnings("cast")
    public int realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.amountColumn);
    }


    /**
     * Same two modes as realmSet$status, writing to the amount column instead.
     */
    public void realmSet$amount(int value) {
        if (proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.amountColumn, row.S(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.amountColumn, value);
        }
    }


    public String realmGet$memo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memoColumn);
    }


    public void realmSet$memo(String value) {
        if (proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            // memo is a required column, so null is refused in both states before anything is
            // written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            row.getTable().setString(columnInfo.memoColumn, row.S(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // In the managed branch the realm is checked before the null check, so on a closed
            // realm that error is raised first and the null error never appears.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.memoColumn, value);
        }
    }


    public Date realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.startTimeColumn);
    }


    /**
     * startTime is required like memo, so null is refused in both modes. endTime below is the
     * nullable counterpart and clears its column instead.
     */
    public void realmSet$startTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            }
            row.getTable().setDate(columnInfo.startTimeColumn, row.S(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.startTimeColumn, value);
        }
    }


    public Date realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        // endTime is the only nullable scalar column, so the null marker is checked before reading
        // a date.
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeColumn)) {
            return null;
        }


        return proxyState.getRow$realm().getDate(columnInfo.endTimeColumn);
    }


    public void realmSet$endTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                // A null endTime clears the column instead of being refused.
                row.getTable().setNull(columnInfo.endTimeColumn, row.S(), true);
                return;
            }

            row.getTable().setDate(columnInfo.endTimeColumn, row.S(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endTimeColumn);
            }
            else {
                proxyState.getRow$realm().setDate(columnInfo.endTimeColumn, value);
            }
        }
    }


    public TimeInterval realmGet$pauseTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so that getLink is only ever asked for an existing target.
        // The linked object is not kept in a field the way the list and backlinks are, so every
        // call asks the realm again for the target row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.pauseTimeColumn)) {
            return null;
        }
        // A null link returns null rather than an empty TimeInterval.
        return proxyState.getRealm$realm().get(TimeInterval.class, proxyState.getRow$realm().getLink(columnInfo.pauseTimeColumn), false, Collections.<String>emptyList());
    }


    public void realmSet$pauseTime(TimeInterval value) {
        if (proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) { return; }
            // A field listed as excluded is left for the caller to set explicitly.
            if (proxyState.getExcludeFields$realm().contains("pauseTime")) {
                return;
            }
            if (value != null) {
                // An unmanaged TimeInterval is copied into this Realm first, because a link can
                // only point at a row.
                if (!RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pauseTimeColumn);
            } else {
                // Even a value just copied goes through checkValidObject, so a managed
                // TimeInterval that belongs to another Realm is still rejected here.
                proxyState.checkValidObject(value);
                // The link stores the target's row key, read from its proxy's row through S(). The
                // cast to RealmObjectProxy holds because value is managed by this point.
                row.getTable().setLink(columnInfo.pauseTimeColumn, row.S(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().S(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.pauseTimeColumn);
            } else {
                // Outside construction nothing is copied, so an unmanaged TimeInterval is not
                // accepted here. The caller must copy it into the Realm first.
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.pauseTimeColumn, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().S());
            }
        }
    }


    @SuppressWarnings("cast")
    public RealmList<TimeInterval> realmGet$allPauseTimes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (allPauseTimesList != null) {
            return allPauseTimesList;
        } else {
            // A managed RealmList is live, so the wrapper cached here shows later changes to the
            // stored list without ever being rebuilt.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.allPauseTimesColumn);
            allPauseTimesList = new RealmList<TimeInterval>(TimeInterval.class, osList, proxyState.getRealm$realm());
            return allPauseTimesList;
        }
    }


    public void realmSet$allPauseTimes(RealmList<TimeInterval> value) {
        if (proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) { return; }
            if (this.proxyState.getExcludeFields$realm().contains("allPauseTimes")) {
                return;
            }
            // While the row is being built, unmanaged items are first copied into this Realm and
            // null items are kept as they are. Outside construction, every item must already be a
            // valid managed object of this Realm, or checkValidObject rejects it.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                // The results go into a new list, so the caller's unmanaged list is left exactly
                // as it was passed in.
                RealmList<TimeInterval> original = new RealmList<>();
                for (TimeInterval item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        original.add(item);
                    } else {
                        original.add(realm.copyToRealm(item));
                    }
                }
                value = original;
            }
        }

        // This check runs in both modes, after any copying done during construction.
        proxyState.getRealm$realm().checkIfValid();
        // The list is fetched fresh rather than taken from allPauseTimesList, so the writes below
        // go straight to the stored list.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.allPauseTimesColumn);
        // With equal lengths each slot is overwritten in place. Otherwise the list is emptied and
        // refilled in order. A null value leaves the stored list empty, not null.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each element in place
            int objects = value.size();
            // Example: 3 stored and 3 new items give setRow on slots 0, 1 and 2, with nothing
            // removed or appended.
            for (int i = 0; i < objects; i++) {
                TimeInterval linkedObject = value.get(i);
                // Each item is validated just before its slot is written, so a rejected item at
                // index i leaves the slots before i already overwritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().S());
            }
        } else {
            // Example: 3 stored and 2 new items empty the list first, then 2 addRow calls append
            // the new row keys in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TimeInterval linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().S());
            }
        }
    }

    /**
     * Read-only: this class has no setter for account, because the results come from the Account
     * rows that link to this one.
     */
    public RealmResults<Account> realmGet$account() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // Backlinks need the row to be attached. Reading them from a deleted object fails here.
        proxyState.getRow$realm().checkIfAttached();
        // Backlink results are built once and cached. They are live query results, so they follow
        // later changes.
        if (accountList == null) {
            accountList = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Account.class, "livingRecords");
        }
        return accountList;
    }

    /**
     * Same lazy, cached pattern as realmGet$account, for the Parent rows whose livingRecords
     * property links here.
     */
    public RealmResults<Parent> realmGet$parent() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (parentList == null) {
            parentList = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Parent.class, "livingRecords");
        }
        return parentList;
    }

    @Override
    public String toString() {
        // toString on a deleted or closed object returns a fixed text instead of throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MiveVo = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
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
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        // realmGet$endTime is called twice, each time reading the row again. A null date is
        // printed as the text null.
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pauseTime:");
        // Links are printed as a type name or a list size, so printing never walks the object
        // graph.
        stringBuilder.append(realmGet$pauseTime() != null ? "TimeInterval" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allPauseTimes:");
        // Reading the size builds and caches allPauseTimesList if no earlier call has done so.
        stringBuilder.append("RealmList<TimeInterval>[").append(realmGet$allPauseTimes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, table name and row value, but not the version. Objects
        // that are equal therefore always share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // S() gives the row's key within its table. Together with the path and the table name it
        // identifies the row.
        long rowIndex = proxyState.getRow$realm().S();

        int result = 17;
        // A null path or table name contributes 0 to the hash instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XORing its halves. For example, 0x1_00000002
        // gives 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Classes must match exactly, so an unmanaged MiveVo never equals a proxy, even when both
        // carry the same index.
        if (getClass() != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy aMiveVo = (com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMiveVo.proxyState.getRealm$realm().getPath();
        // Null-aware comparison in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Proxies of the same row are unequal if one is frozen and the other live, or if they come
        // from different Realm versions.
        if (proxyState.getRealm$realm().isFrozen() != aMiveVo.proxyState.getRealm$realm().isFrozen()) {
            return false;
        }
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aMiveVo.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMiveVo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, once realm path, frozen state, version and table have all
        // agreed.
        return proxyState.getRow$realm().S() == aMiveVo.proxyState.getRow$realm().S();

    }

    /**
     * Works on the managed object directly, so it has to run inside the caller's write
     * transaction. With update false no lookup happens and a new row is always requested. With
     * update true, a row with the same index is reused. Only keys present in the JSON are written,
     * so absent fields keep the row's current or default values.
     */
    public static MiveVo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Fields named in the JSON are excluded from default initialisation, because they are set
        // from the JSON below. This avoids a default link object being created and then replaced.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("pauseTime")) {
            excludeFields.add("pauseTime");
        }
        if (json.has("allPauseTimes")) {
            excludeFields.add("allPauseTimes");
        }
        com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MiveVo.class);
            a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(MiveVo.class);
            long pkColumnIndex = columnInfo.indexColumn;
            long rowIndex = Table.NO_MATCH;
            // org.json reports a missing key as null too. So with update set and no "index", no
            // lookup happens and the missing key is rejected below.
            if (!json.isNull("index")) {
                // findFirstLong returns the key of the first row whose index equals the JSON
                // value, or Table.NO_MATCH when no row does.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("index"));
            }
            // A matching row gets a proxy bound to it. The context must be cleared even if
            // construction throws, or the next proxy built on this thread would pick it up.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so the proxy's setters do nothing while it is
                    // being built. The existing row keeps every stored value until the JSON fields
                    // below are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MiveVo.class), false, Collections.<String> emptyList());
                    obj = new com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or when no row matched the index, so the key must be
            // present before a row can be created.
            if (!json.has("index")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
            // A JSON null index creates a row with a null primary key.
            if (json.isNull("index")) {
                obj = (com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy) realm.createObjectInternal(MiveVo.class, null, true, excludeFields);
            } else {
                obj = (com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy) realm.createObjectInternal(MiveVo.class, json.getLong("index"), true, excludeFields);
            }
        }
        // Absent keys are skipped. status and amount reject an explicit null here instead of
        // passing it on, because their setters take a primitive int.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                obj.realmSet$status(json.getInt("status"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                obj.realmSet$amount(json.getInt("amount"));
            }
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                // memo is required, so a JSON null reaches the setter and throws
                // IllegalArgumentException.
                obj.realmSet$memo(null);
            } else {
                obj.realmSet$memo(json.getString("memo"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                // startTime is required, so this call reaches the setter's null check and throws
                // IllegalArgumentException.
                obj.realmSet$startTime(null);
            } else {
                Object timestamp = json.get("startTime");
                // Dates may come as a string parsed by DateConverter or as a number taken as
                // milliseconds since the epoch. For example, 0 gives 1970-01-01T00:00:00Z.
                if (timestamp instanceof String) {
                    obj.realmSet$startTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$startTime(new Date(json.getLong("startTime")));
                }
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                // endTime is nullable, so a JSON null clears the stored date instead of failing.
                obj.realmSet$endTime(null);
            } else {
                Object timestamp = json.get("endTime");
                if (timestamp instanceof String) {
                    obj.realmSet$endTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$endTime(new Date(json.getLong("endTime")));
                }
            }
        }
        if (json.has("pauseTime")) {
            if (json.isNull("pauseTime")) {
                obj.realmSet$pauseTime(null);
            } else {
                // The nested object is handed to the TimeInterval proxy and the result is linked
                // through this proxy's setter. That setter runs in the managed mode, because
                // construction has already finished.
                TimeInterval pauseTimeObj = com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.e(realm, json.getJSONObject("pauseTime"));
                obj.realmSet$pauseTime(pauseTimeObj);
            }
        }
        if (json.has("allPauseTimes")) {
            if (json.isNull("allPauseTimes")) {
                // A JSON null calls the setter with null, which removes every item and leaves the
                // stored list empty.
                obj.realmSet$allPauseTimes(null);
            } else {
                // The stored list is cleared first, so the JSON array replaces it rather than
                // being appended.
                obj.realmGet$allPauseTimes().clear();
                JSONArray array = json.getJSONArray("allPauseTimes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    TimeInterval pauseTimeItem = com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.e(realm, item);
                    // realmGet$allPauseTimes returns the cached wrapper after the first call, so
                    // each add lands in the same managed list.
                    obj.realmGet$allPauseTimes().add(pauseTimeItem);
                }
            }
        }
        return obj;
    }

    /**
     * No existing row is looked up here, unlike in createOrUpdateUsingJsonObject. The object is
     * built unmanaged from the stream, and a null for index, status or amount stops reading at
     * once through JsonHelper.
     */
    public static MiveVo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final MiveVo obj = new MiveVo();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'index' to null.");
                } else {
                    // obj is a plain MiveVo, not a proxy, so these calls use the model's own
                    // setters. The proxy's construction checks and its primary key guard do not
                    // apply.
                    obj.realmSet$index((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                } else {
                    obj.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'amount' to null.");
                } else {
                    obj.realmSet$amount((int) reader.nextInt());
                }
            } else if (name.equals("memo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                } else {
                    obj.realmSet$memo((String) reader.nextString());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$startTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A NUMBER token is taken as milliseconds since the epoch and turned into a
                    // Date.
                    long timestamp = reader.nextLong();
                    // Negative numeric timestamps are ignored and the field keeps its prior value.
                    // For example, -1 is skipped while 0 is stored as the epoch.
                    if (timestamp > -1) {
                        obj.realmSet$startTime(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString, which throws for tokens such as an
                    // object, an array or a boolean.
                    obj.realmSet$startTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$endTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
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
                } else {
                    // The reader is positioned at the nested value, and that value must be fully
                    // consumed before the loop can read the next name.
                    TimeInterval pauseTimeObj = com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.f(realm, reader);
                    obj.realmSet$pauseTime(pauseTimeObj);
                }
            } else if (name.equals("allPauseTimes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$allPauseTimes(null);
                } else {
                    // A fresh list replaces any earlier one, so if the key appears twice only the
                    // last array is kept.
                    obj.realmSet$allPauseTimes(new RealmList<TimeInterval>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TimeInterval pauseTimeItem = com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.f(realm, reader);
                        obj.realmGet$allPauseTimes().add(pauseTimeItem);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, whether it is nested
                // or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary key is checked only after the whole object has been read, so it may appear
        // anywhere among the fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // The object is built unmanaged and copied into the Realm only at the end. Links read from
        // the stream go in with it.
        return (MiveVo) realm.copyToRealm(obj);
    }

    /**
     * Returns the managed MiveVo for object: the object itself when it is live and managed by this
     * Realm file, a copy already in cache, the existing row with the same index overwritten when
     * update is true, or a new row otherwise. Callers pass the same cache through a whole graph
     * copy.
     */
    public static MiveVo copyOrUpdate(Realm realm, a_2 columnInfo, MiveVo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from the same Realm file is returned as is, with no copy. A frozen
        // object always takes the copy path below, even if it comes from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Live objects belong to one thread, so copying one across threads is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // This context is used only on the update path, inside the try/finally below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies. It keeps an object linked from
        // several places, or through a cycle, to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MiveVo) cachedRealmObject;
        }
        boolean canUpdate;
        MiveVo realmObjectCopy;
        if (update) {
            Table table = realm.getTable(MiveVo.class);
            // The lookup key is the source object's index. The first row holding that value is the
            // one that gets updated.
            long rowIndex = table.findFirstLong(columnInfo.indexColumn, object.realmGet$index());
            if (rowIndex != Table.NO_MATCH) {
                com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy existingObject;
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    existingObject = new com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy();
                    // Cached before the links are resolved, so a cycle back to this object finds
                    // the existing row.
                    cache.put(object, existingObject);
                } finally {
                    objectContext.clear();
                }
                // If update is requested but no row has this index, canUpdate is false and a new
                // row is created instead.
                canUpdate = update;
                realmObjectCopy = existingObject;
            } else {
                canUpdate = false;
                realmObjectCopy = null;
            }
        } else {
            // update is false in this branch, so canUpdate ends up false as well.
            canUpdate = update;
            realmObjectCopy = null;
        }
        if (canUpdate) {
            // Overwrite the existing row with all values of the given object
            Table table = realm.getTable(MiveVo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The index is written as well, with the same value the row was found by.
            builder.addInteger(columnInfo.indexColumn, object.realmGet$index());
            builder.addInteger(columnInfo.statusColumn, object.realmGet$status());
            builder.addInteger(columnInfo.amountColumn, object.realmGet$amount());
            builder.addString(columnInfo.memoColumn, object.realmGet$memo());
            builder.addDate(columnInfo.startTimeColumn, object.realmGet$startTime());
            builder.addDate(columnInfo.endTimeColumn, object.realmGet$endTime());

            // Links are resolved first and handed to the builder as managed objects, so the whole
            // row is written in one updateExistingObject call.
            TimeInterval pauseTimeObj = object.realmGet$pauseTime();
            if (pauseTimeObj == null) {
                builder.addNull(columnInfo.pauseTimeColumn);
            } else {
                TimeInterval cachepauseTime = (TimeInterval) cache.get(pauseTimeObj);
                if (cachepauseTime != null) {
                    builder.addObject(columnInfo.pauseTimeColumn, cachepauseTime);
                } else {
                    // Linked objects on the update path are always copied with update=true, so an
                    // existing TimeInterval row with the same key is overwritten.
                    builder.addObject(columnInfo.pauseTimeColumn, com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2) realm.getSchema().getColumnInfo(TimeInterval.class), pauseTimeObj, true, cache, flags));
                }
            }

            RealmList<TimeInterval> allPauseTimesList = object.realmGet$allPauseTimes();
            // A null list on the source makes clearList empty the stored list instead of keeping
            // its old items.
            if (allPauseTimesList != null) {
                RealmList<TimeInterval> allPauseTimesManagedCopy = new RealmList<TimeInterval>();
                // Each item is looked up in the cache first, so an item already copied in this
                // graph is reused and not copied a second time.
                for (int i = 0; i < allPauseTimesList.size(); i++) {
                    TimeInterval allPauseTimesItem = allPauseTimesList.get(i);
                    TimeInterval cacheallPauseTimes = (TimeInterval) cache.get(allPauseTimesItem);
                    if (cacheallPauseTimes != null) {
                        allPauseTimesManagedCopy.add(cacheallPauseTimes);
                    } else {
                        allPauseTimesManagedCopy.add(com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2) realm.getSchema().getColumnInfo(TimeInterval.class), allPauseTimesItem, true, cache, flags));
                    }
                }
                // The stored list is replaced as a whole by the managed copies, in the source's
                // order.
                builder.addObjectList(columnInfo.allPauseTimesColumn, allPauseTimesManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.allPauseTimesColumn);
            }
            // Every scalar is written, so fields left at defaults on the source also overwrite the
            // stored values.
            builder.updateExistingObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObjectCopy = (MiveVo) cachedCopy;
            } else {
                // Create a new row and copy the given object into it
                Table table = realm.getTable(MiveVo.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.indexColumn, object.realmGet$index());
                builder.addInteger(columnInfo.statusColumn, object.realmGet$status());
                builder.addInteger(columnInfo.amountColumn, object.realmGet$amount());
                builder.addString(columnInfo.memoColumn, object.realmGet$memo());
                builder.addDate(columnInfo.startTimeColumn, object.realmGet$startTime());
                builder.addDate(columnInfo.endTimeColumn, object.realmGet$endTime());
                // The row is created from scalars only. The links are set afterwards through the
                // new proxy, once it has been cached, so a cycle can point back to it.
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(MiveVo.class), false, Collections.<String>emptyList());
                // Construction reads the context set just above. It is cleared right after, before
                // any link copying can build other proxies on this thread.
                com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy realmObject = new com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy();
                realmObjectCopy = realmObject;
                newObjectContext.clear();
                cache.put(object, (RealmObjectProxy) realmObjectCopy);

                TimeInterval pauseTimeObj = object.realmGet$pauseTime();
                if (pauseTimeObj == null) {
                    // The new proxy has finished construction, so these link setters take the
                    // managed path and need managed values. The cache or the TimeInterval proxy
                    // call supplies them.
                    realmObject.realmSet$pauseTime(null);
                } else {
                    TimeInterval cachepauseTime = (TimeInterval) cache.get(pauseTimeObj);
                    if (cachepauseTime != null) {
                        realmObject.realmSet$pauseTime(cachepauseTime);
                    } else {
                        // On the create path, linked objects are copied with the caller's update
                        // flag.
                        realmObject.realmSet$pauseTime(com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2) realm.getSchema().getColumnInfo(TimeInterval.class), pauseTimeObj, update, cache, flags));
                    }
                }

                RealmList<TimeInterval> allPauseTimesList = object.realmGet$allPauseTimes();
                if (allPauseTimesList != null) {
                    // The new row's list is cleared before filling, so it holds only the source's
                    // items, in their original order.
                    RealmList<TimeInterval> allPauseTimesRealmList = realmObject.realmGet$allPauseTimes();
                    allPauseTimesRealmList.clear();
                    for (int i = 0; i < allPauseTimesList.size(); i++) {
                        TimeInterval allPauseTimesItem = allPauseTimesList.get(i);
                        TimeInterval cacheallPauseTimes = (TimeInterval) cache.get(allPauseTimesItem);
                        if (cacheallPauseTimes != null) {
                            allPauseTimesRealmList.add(cacheallPauseTimes);
                        } else {
                            allPauseTimesRealmList.add(com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2) realm.getSchema().getColumnInfo(TimeInterval.class), allPauseTimesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        // On the update path this is the existing proxy. On the create path it is the new proxy,
        // which is now in the cache.
        return realmObjectCopy;
    }

    /**
     * Copies a managed MiveVo into plain MiveVo objects that no longer track the Realm, following
     * links until maxDepth. The cache maps each managed object to its copy and to the shallowest
     * depth it was copied at, and it is shared across the whole graph.
     */
    public static MiveVo createDetachedCopy(MiveVo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null link, no copy is made and the link stays null in the
        // detached graph. Example: with maxDepth 1, a record copied at depth 0 gets its pauseTime
        // copied at depth 1. That pauseTime's own links come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MiveVo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MiveVo();
            // Register the copy before filling it, so a link cycle leading back here ends at the
            // cache instead of recursing forever.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the earlier copy when it was made at the same or a shallower depth, since its
            // links already reach as deep as this call could. If this call is shallower, refill
            // the same instance so its links can go deeper. minDepth is lowered so later visits
            // compare against the new depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MiveVo) cachedObject.object;
            }
            unmanagedObject = (MiveVo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Scalars are copied on a first visit and on a refill alike, so a refill writes the same
        // values again.
        unmanagedObject.realmSet$index(realmObject.realmGet$index());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
        unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());
        unmanagedObject.realmSet$endTime(realmObject.realmGet$endTime());

        // Deep copy of pauseTime
        unmanagedObject.realmSet$pauseTime(com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.d(realmObject.realmGet$pauseTime(), currentDepth + 1, maxDepth, cache));

        // Deep copy of allPauseTimes
        if (currentDepth == maxDepth) {
            // At the depth limit the list is left null rather than empty. A detached copy cut here
            // cannot be told apart from one whose list was never set.
            unmanagedObject.realmSet$allPauseTimes(null);
        } else {
            RealmList<TimeInterval> managedallPauseTimesList = realmObject.realmGet$allPauseTimes();
            RealmList<TimeInterval> unmanagedallPauseTimesList = new RealmList<TimeInterval>();
            // The new list is attached before it is filled, replacing any list left by an earlier,
            // deeper copy of this object.
            unmanagedObject.realmSet$allPauseTimes(unmanagedallPauseTimesList);
            // Every list item goes one level deeper than this object. For example, with
            // currentDepth 0 and maxDepth 2 the items are copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedallPauseTimesList.size();
            for (int i = 0; i < size; i++) {
                TimeInterval item = com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.d(managedallPauseTimesList.get(i), nextDepth, maxDepth, cache);
                unmanagedallPauseTimesList.add(item);
            }
        }

        return unmanagedObject;
    }
}
