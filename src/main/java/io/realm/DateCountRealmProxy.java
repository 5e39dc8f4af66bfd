/*
 * Backs the DateCount model with a row in a Realm table, so reads and writes of status, date and
 * the values list go to the stored object rather than to plain Java fields. A static schema block
 * and DateCountColumnInfo describe the columns, and every accessor uses those column indices
 * through the shared proxyState. The static helpers build managed objects from JSON or from
 * unmanaged instances, or make unmanaged copies of managed ones. They pass a cache map from source
 * to copy through nested calls on RealmInt so each source object is copied only once. A new proxy
 * must get its realm, row and column info from the thread's object context before its constructor
 * body runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.DateCount;
import com.briberix.www.parentingdiary.data.realm.RealmInt;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field below the column info and proxy state caches a lazily created collection, so repeated
 * getter calls return the same list or result set.
 */
public class DateCountRealmProxy extends DateCount
    implements RealmObjectProxy {
    public DateCountColumnInfo columnInfo;
    public ProxyState<DateCount> proxyState;
    public RealmResults<Account> diaryAccountList;
    public RealmResults<Account> miveVoAccountList;
    public RealmList<RealmInt> valuesList;
    public RealmResults<Account> temperatureRecordAccountList;

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The schema has three stored columns and three computed links; the two arrays are handed
        // to native code together, so their sizes must match the number of entries filled in.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[3];
        RealmFieldType type = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("status", Property.convertFromRealmFieldType(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("date", Property.convertFromRealmFieldType(type, true), false, false);
        // Unlike the two integer columns, values is a list of links to RealmInt objects and is
        // created with a different native call.
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("values", Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "RealmInt");
        // Backlinks from Account
        computedProperties[0] = Property.nativeCreateComputedLinkProperty("miveVoAccount", "Account", "miveVoDateCounts");
        // Each computed property names the Account class and the field in it whose lists point at
        // DateCount, so the set of owning accounts is derived from those links and never stored
        // here.
        computedProperties[1] = Property.nativeCreateComputedLinkProperty("diaryAccount", "Account", "diaryDateCounts");
        computedProperties[2] = Property.nativeCreateComputedLinkProperty("temperatureRecordAccount", "Account",
                "temperatureDateCounts");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("DateCount", null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Maps the DateCount schema to concrete column indices; every getter and setter reads its
     * column through these fields.
     */
    public static final class DateCountColumnInfo extends ColumnInfo {
        
        public long statusIndex;
        public long dateIndex;
        public long valuesIndex;

        /**
         * Resolves the three column indices from the "DateCount" entry of the schema, then
         * registers the three computed links so they can be queried.
         */
        public DateCountColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DateCount");
            
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.valuesIndex = addColumnDetails("values", "values", objectSchemaInfo);
            addBacklinkDetails(schemaInfo, "miveVoAccount", "Account", "miveVoDateCounts");
            addBacklinkDetails(schemaInfo, "diaryAccount", "Account", "diaryDateCounts");
            addBacklinkDetails(schemaInfo, "temperatureRecordAccount", "Account", "temperatureDateCounts");
        }
        
        /**
         * Copies only the three column indices; the computed link details are not part of the
         * copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DateCountColumnInfo src = (DateCountColumnInfo) rawSrc;
            final DateCountColumnInfo dst = (DateCountColumnInfo) rawDst;
            dst.statusIndex = src.statusIndex;
            dst.dateIndex = src.dateIndex;
            dst.valuesIndex = src.valuesIndex;
        }
    }

    /**
     * This body relies on proxyState already being set; copyOrUpdate fills the thread's object
     * context just before constructing a proxy, and realm$injectObjectContext reads from that
     * context.
     */
    public DateCountRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and construction flags that were placed in
     * the thread-local object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps the first binding when this method is called more than once.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DateCountColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<DateCount>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * The column stores a long; the cast to int keeps only the low 32 bits.
     */
    @Override
    public int realmGet$status() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        // While the object is still being built, writes are kept only when acceptDefaultValue is
        // set, so initial field values from the model are either stored as defaults or dropped.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // Writes through the table with the default flag set rather than through the row,
            // marking the value as an initial one.
            row.getTable().setLong(columnInfo.statusIndex, row.S(), value, true);
        } else {
            // Outside construction every write first checks that the realm is still usable.
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.statusIndex, value);
        }
    }

    @Override
    public long realmGet$date() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(long value) {
        // Same construction rule as realmSet$status: initial values are stored as defaults only
        // when acceptDefaultValue is true.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.dateIndex, row.S(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.dateIndex, value);
        }
    }

    /**
     * checkIfAttached ensures the row still exists before a result set is built on it; the result
     * is created once and reused on later calls.
     */
    @Override
    public RealmResults<Account> realmGet$miveVoAccount() {
        proxyState.realm.checkIfValid();
        proxyState.row.checkIfAttached();
        if (miveVoAccountList != null) {
            return miveVoAccountList;
        } else {
            miveVoAccountList = RealmResults.createBacklinkResults(proxyState.realm,
                    proxyState.row,
                    Account.class,
                    "miveVoDateCounts");
            return miveVoAccountList;
        }
    }

    /**
     * Same lazy, cached pattern as realmGet$miveVoAccount, but for accounts that link here through
     * diaryDateCounts.
     */
    @Override
    public RealmResults<Account> realmGet$diaryAccount() {
        proxyState.realm.checkIfValid();
        proxyState.row.checkIfAttached();
        if (diaryAccountList != null) {
            return diaryAccountList;
        } else {
            diaryAccountList = RealmResults.createBacklinkResults(proxyState.realm,
                    proxyState.row,
                    Account.class,
                    "diaryDateCounts");
            return diaryAccountList;
        }
    }

    /**
     * Same lazy, cached pattern, for accounts that link here through temperatureDateCounts.
     */
    @Override
    public RealmResults<Account> realmGet$temperatureRecordAccount() {
        proxyState.realm.checkIfValid();
        proxyState.row.checkIfAttached();
        if (temperatureRecordAccountList != null) {
            return temperatureRecordAccountList;
        } else {
            temperatureRecordAccountList = RealmResults.createBacklinkResults(proxyState.realm,
                    proxyState.row,
                    Account.class,
                    "temperatureDateCounts");
            return temperatureRecordAccountList;
        }
    }

    /**
     * Wraps the native list of the values column once; later changes to the row are seen through
     * the same RealmList.
     */
    @Override
    public RealmList<RealmInt> realmGet$values() {
        proxyState.realm.checkIfValid();
        if (valuesList != null) {
            return valuesList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.valuesIndex);
            valuesList = new RealmList<RealmInt>(RealmInt.class, osList, proxyState.realm);
            return valuesList;
        }
    }

    /**
     * Replaces the stored list with the given one; null clears the list.
     */
    @Override
    public void realmSet$values(RealmList<RealmInt> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // A field in excludeFields is left alone during construction, so the JSON import can
            // fill it later instead.
            if (proxyState.excludeFields.contains("values")) {
                return;
            }
            // Items of an unmanaged list are copied into this realm first, because only managed
            // rows can be linked; null and managed items are added unchanged.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<RealmInt> original = value;
                value = new RealmList<RealmInt>();
                for (RealmInt object : original) {
                    if (object == null || RealmObject.isManaged(object)) {
                        value.add(object);
                    } else {
                        value.add(realm.copyToRealm(object));
                    }
                }
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.valuesIndex);
        // When the sizes match, each slot is overwritten in place: for three stored and three new
        // items, slots 0, 1 and 2 are replaced one by one. If the sizes differ, for example two
        // stored and three new, all links are removed and the three are appended.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            RealmInt linkedObject;
            // The loop body validates item i before the update step uses its row, and the value
            // returned by OsListRows.setAndAdvance becomes the next index.
            for (int i = 0; i < objects; i = OsListRows.setAndAdvance(((RealmObjectProxy)
                    linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // The list is emptied before the null check, so a null value leaves the column as an
            // empty list.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ++i) {
                RealmInt linkedObject = value.get(i);
                // checkValidObject is called on every item before its row is linked.
                proxyState.checkValidObject(linkedObject);
                long linkedRow = ((RealmObjectProxy)
                        linkedObject).realmGet$proxyState().row.S();
                OsList.nativeAddRow(osList.nativePtr, linkedRow);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Creates a managed DateCount from a JSONObject; fields missing from the JSON keep the values
     * set while the object is constructed.
     */
    public static DateCount createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                          boolean update)
        throws JSONException {
        // Listing "values" here makes realmSet$values skip the model's initial list during
        // construction when the JSON will supply one.
        final List<String> excludeFields =
            new ArrayList<>(1);
        if (json.has("values")) {
            excludeFields.add("values");
        }
        // The true argument turns on acceptDefaultValue, so the model's initial status and date
        // are written as defaults.
        DateCount obj = realm.createObjectInternal(DateCount.class, true, excludeFields);
        // A key that is present but null is an error for the two integer fields, while an absent
        // key is simply skipped.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                obj.realmSet$status(json.getInt("status"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                obj.realmSet$date(json.getLong("date"));
            }
        }
        if (json.has("values")) {
            // A JSON null for values empties the stored list, as realmSet$values does with null.
            if (json.isNull("values")) {
                (obj).realmSet$values(null);
            } else {
                RealmList<RealmInt> valuesList = obj.realmGet$values();
                // The list is cleared before appending, so it ends up with exactly the array's
                // items in array order.
                valuesList.clear();
                JSONArray array = json.getJSONArray("values");
                for (int i = 0; i < array.length(); i++) {
                    RealmInt item =
                        RealmIntRealmProxy.createUsingJsonObject(realm, array.getJSONObject(i));
                    valuesList.add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged DateCount, then copies it into the
     * realm in a single step at the end.
     */
    public static DateCount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DateCount obj = new DateCount();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    // As in the JSONObject path, null is rejected for status and date.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                } else {
                    (obj).realmSet$status(reader.nextInt());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'date' to null.");
                } else {
                    (obj).realmSet$date(reader.nextLong());
                }
            } else if (name.equals("values")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before moving on, or the reader would stay
                    // on it and the next nextName call would fail.
                    reader.skipValue();
                    (obj).realmSet$values(null);
                } else {
                    (obj).realmSet$values(new RealmList<RealmInt>());
                    // Each array element is parsed by the RealmInt helper and appended in order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInt item =
                            RealmIntRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$values().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields do not cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed DateCount for the given object, copying it into the realm when it is not
     * already stored there.
     */
    public static DateCount copyOrUpdate(Realm realm, DateCountColumnInfo columnInfo,
                                         DateCount object, boolean update,
                                         Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy from a Realm instance on another thread is refused; one from the same
        // Realm file, compared by canonical path, is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy =
            (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so an object reached twice in one copy
        // produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DateCount) cachedRealmObject;
        }

        DateCount realmObject = null;
        RealmObjectProxy cacheObject =
        cache.get(object);
        if (cacheObject != null) {
            realmObject = (DateCount) cacheObject;
        } else {
            // The two integer columns are written when the row is created; the values list is
            // filled afterwards because it needs the new proxy.
            Table table = realm.schema.getTable(DateCount.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.statusIndex, object.realmGet$status());
            builder.addInteger(columnInfo.dateIndex, object.realmGet$date());
            UncheckedRow row = builder.createNewObject();

            // Build the managed proxy around the new row
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(DateCount.class);
            List<String> excludeFields = Collections.emptyList();
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = rowColumnInfo;
            // acceptDefaultValue is false and no fields are excluded, so the initial values set by
            // the model's own fields are not written over the copied ones during construction.
            objectContext.acceptDefaultValue = false;
            objectContext.excludedFields = excludeFields;
            DateCountRealmProxy proxy = new DateCountRealmProxy();
            realmObject = proxy;
            // The context is cleared right after the proxy is built, so the next proxy cannot pick
            // up this row.
            objectContext.clear();

            // The proxy is cached before its list is copied, so a nested copy that reaches this
            // source again gets this proxy instead of a new row.
            cache.put(object, proxy);

            DateCount realmObjectSource = object;

            RealmList<RealmInt> valuesList = realmObjectSource.realmGet$values();
            if (valuesList != null) {
                RealmList<RealmInt> valuesRealmList = realmObject.realmGet$values();
                // The new list is cleared first so it holds only the source's items, in the
                // source's order.
                valuesRealmList.clear();
                for (int i = 0; i < valuesList.size(); i++) {
                    RealmInt valuesItem = valuesList.get(i);
                    RealmInt cachevalues = (RealmInt) cache.get(valuesItem);
                    // Items already copied during this call are linked again; the others are
                    // copied by RealmIntRealmProxy.copyOrUpdate with the same cache and flags.
                    if (cachevalues != null) {
                        valuesRealmList.add(cachevalues);
                    } else {
                        RealmSchema valuesSchema = realm.schema;
                        valuesSchema.checkIndices();
                        valuesRealmList.add(RealmIntRealmProxy.copyOrUpdate(realm, (RealmIntRealmProxy.RealmIntColumnInfo) valuesSchema.columnIndices.getColumnInfo(RealmInt.class), valuesItem, update, cache, flags));
                    }
                }
            }
        }

        return realmObject;
    }

    /**
     * Makes an unmanaged copy of a managed DateCount, following the values list down to maxDepth
     * levels.
     */
    public static DateCount createDetachedCopy(DateCount realmObject, int currentDepth,
                                               int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, there is nothing to copy and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject =
            cache.get(realmObject);
        DateCount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DateCount();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An earlier copy made at the same or a shallower depth is reused as is. One made
            // deeper is refilled at this smaller depth, so more of its list fits under maxDepth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DateCount) cachedObject.object;
            } else {
                unmanagedObject = (DateCount) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        DateCount unmanagedCopy = unmanagedObject;
        DateCount realmSource = realmObject;

        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());

        // At the last allowed level the list is set to null instead of being copied; with maxDepth
        // 0, a top-level copy has values set to null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$values(null);
        } else {
            RealmList<RealmInt> managedvaluesList = realmSource.realmGet$values();
            RealmList<RealmInt> unmanagedvaluesList = new RealmList<RealmInt>();
            unmanagedCopy.realmSet$values(unmanagedvaluesList);
            // Each RealmInt is copied one level deeper, sharing the same cache.
            int nextDepth = currentDepth + 1;
            int size = managedvaluesList.size();
            for (int i = 0; i < size; i++) {
                RealmInt item = RealmIntRealmProxy.createDetachedCopy(managedvaluesList.get(i), nextDepth, maxDepth, cache);
                unmanagedvaluesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Shows the list by its size only; status 1, date 20 and two values give DateCount =
     * proxy[{status:1},{date:20},{values:RealmList<RealmInt>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DateCount = proxy[");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{values:");
        stringBuilder.append("RealmList<RealmInt>[").append(realmGet$values().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and row.S() with the usual 17 and 31 multipliers, so two
     * proxies that equals treats as the same object get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.S();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XORing its high and low 32 bits; a value of 5 contributes
        // 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DateCountRealmProxy aDateCount = (DateCountRealmProxy)o;

        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = aDateCount.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies from different versions of the same file are unequal, even when the other checks
        // match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aDateCount.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        if (proxyState.row.S() != aDateCount.proxyState.row.S()) {
            return false;
        }

        return true;
    }

}
