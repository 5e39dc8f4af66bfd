/*
 * Binds the HeadCircumference model to a Realm table with a double value column, a string memo
 * column and a computed selteRex backlink from SelteRex rows. HeadCircumferenceColumnInfo looks
 * the column indices up once from the schema. Each proxy gets its realm, row and that column info
 * through realm$injectObjectContext, and its accessors then read and write that row. copyOrUpdate
 * writes an object's fields into a new row and wraps it in a fresh proxy, while createDetachedCopy
 * goes the other way into a plain HeadCircumference. The two JSON readers build objects from JSON,
 * and equals and hashCode tie identity to realm path, table and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.HeadCircumference;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadCircumferenceRealmProxy extends HeadCircumference
    implements RealmObjectProxy {

    /**
     * Holds the indices of the value and memo columns as found in the live schema, so accessors
     * address columns by number rather than by name.
     */
    public static final class HeadCircumferenceColumnInfo extends ColumnInfo {
        public long valueColumnIndex;
        public long memoColumnIndex;

        public HeadCircumferenceColumnInfo(OsSchemaInfo schemaInfo) {
            // Two persisted columns, value and memo; the selteRex backlink is registered
            // separately and not counted here.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HeadCircumference");
            this.valueColumnIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.memoColumnIndex = addColumnDetails("memo", "memo", objectSchemaInfo);
            // Backlink: SelteRex rows whose headCircumference link points at this row.
            addBacklinkDetails(schemaInfo, "selteRex", "SelteRex", "headCircumference");
        }

        /**
         * Copies both column indices from one column info to another; both arguments must be
         * HeadCircumferenceColumnInfo or the casts fail.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final HeadCircumferenceColumnInfo src1 = (HeadCircumferenceColumnInfo) src;
            final HeadCircumferenceColumnInfo dst1 = (HeadCircumferenceColumnInfo) dst;
            dst1.valueColumnIndex = src1.valueColumnIndex;
            dst1.memoColumnIndex = src1.memoColumnIndex;
        }
    }

    /**
     * Built once when the class loads, under the class name HeadCircumference, which is also the
     * name the column info asks the schema for.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor depends
     * on them.
     */
    public HeadCircumferenceColumnInfo columnInfo;
    public ProxyState<HeadCircumference> proxyState;

    /**
     * The body needs proxyState to be set already, so construction must happen while
     * BaseRealm.objectContext holds this object's realm, row and column info, as copyOrUpdate
     * arranges. Once construction is marked finished, setters stop taking the under-construction
     * path and write normally.
     */
    public HeadCircumferenceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Only the first call takes effect, so a proxy that is already bound keeps its row even if
        // the shared context has changed since.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HeadCircumferenceColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }


    /**
     * Holds the backlink results after the first realmGet$selteRex call, so later calls return the
     * same RealmResults instead of building a new query.
     */
    public RealmResults<SelteRex> growthRecords;

    @Override
    public double realmGet$value() {
        // The realm is checked before the row is read, so a read on an invalid realm fails before
        // it reaches the row.
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.getDouble(columnInfo.valueColumnIndex);
    }

    @Override
    public void realmSet$value(double value) {
        // While the proxy is still being constructed, writes are dropped unless the context
        // allowed default values. copyOrUpdate sets acceptDefaultValue to false, so writes made
        // during construction cannot overwrite what OsObjectBuilder just stored.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setDouble(columnInfo.valueColumnIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setDouble(columnInfo.valueColumnIndex, (double) value);
        }
    }

    @Override
    public String realmGet$memo() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.memoColumnIndex);
    }

    @Override
    public void realmSet$memo(String memo) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // The memo column takes no null, so null is rejected before anything is written, both
            // during construction and on an ordinary write.
            if (memo == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            row.getTable().setString(columnInfo.memoColumnIndex, row.getObjectKey(), memo, true);
        } else {
            proxyState.realm.checkIfValid();
            if (memo == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            proxyState.row.setString(columnInfo.memoColumnIndex, memo);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmResults<SelteRex> realmGet$selteRex() {
        proxyState.realm.checkIfValid();
        // The row must still be attached before its backlinks can be queried.
        proxyState.row.checkIfAttached();
        if (growthRecords != null) {
            return growthRecords;
        }

        // The results list every SelteRex whose headCircumference link points at this row; they
        // are created on first access only.
        growthRecords = RealmResults.createBacklinkResults(
                proxyState.realm,
                proxyState.row,
                SelteRex.class,
                "headCircumference");
        return growthRecords;

    }

    /**
     * Declares value as DOUBLE and memo as STRING as persisted properties, plus one computed link
     * property, and passes both arrays to the native schema in one call. The array lengths must
     * match the number of entries filled.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[1];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("value", Property.convertFromRealmFieldType(RealmFieldType.DOUBLE, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("memo", Property.convertFromRealmFieldType(RealmFieldType.STRING, true), false, false);
        // Computed, not stored: no column exists for selteRex.
        computedProperties[0] = Property.nativeCreateComputedLinkProperty("selteRex", "SelteRex", "headCircumference");
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("HeadCircumference", null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }

    @SuppressWarnings("cast")
    public static HeadCircumference copyOrUpdate(Realm realm, HeadCircumferenceColumnInfo columnInfo,
                                                 HeadCircumference object, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // A live proxy that already belongs to the same realm file is returned unchanged, and one
        // from a realm on another thread is refused. Frozen and unmanaged objects fall through and
        // are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherBaseRealm = realmObjectProxy.realmGet$proxyState().realm;
            if (otherBaseRealm != null) {
                if (otherBaseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherBaseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same copy operation. For
        // example, if the same unmanaged object is passed twice with one cache, the second call
        // returns the first proxy and no second row is created.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (HeadCircumference) cachedRealmObject;
        }

        HeadCircumference realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (HeadCircumference) cachedCopy;
        } else {
            Table table = realm.schema.getTable(HeadCircumference.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addDouble(columnInfo.valueColumnIndex, object.realmGet$value());
            // Both fields are added to the builder before createNewObject, so the row is created
            // with its values in one step.
            builder.addString(columnInfo.memoColumnIndex, object.realmGet$memo());

            // Create the row and wrap it in a new proxy
            final UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            final RealmSchema schema = realm.schema;
            schema.checkIndices();
            // Column info here comes from the schema's cache after checkIndices, not from the
            // columnInfo parameter that was used for the builder above.
            final ColumnInfo columnInfo1 = schema.columnIndices.getColumnInfo(HeadCircumference.class);
            final List<String> excludeFields = Collections.emptyList();
            // The context must be filled before the constructor runs, because
            // realm$injectObjectContext reads from it. It is cleared right after, so the next
            // proxy that is built does not pick up this row.
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = columnInfo1;
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = excludeFields;
            realmObject = new HeadCircumferenceRealmProxy();
            objectContext.clear();
            // Caching the new proxy before returning lets later visits to the same source object
            // in this operation reuse it.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;

    }

    /**
     * Returns null past maxDepth or for a null input. The cache keeps, for each managed object,
     * its unmanaged copy and the shallowest depth at which it was reached. Reaching it again at
     * that depth or deeper reuses the copy as it is, while reaching it at a shallower depth
     * refills it and lowers minDepth. For example, if it is first seen at depth 2 and then at
     * depth 1, the second visit copies the fields again and sets minDepth to 1.
     */
    public static HeadCircumference createDetachedCopy(HeadCircumference realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HeadCircumference unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HeadCircumference();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (HeadCircumference) cachedObject.object;
            }
            unmanagedObject = (HeadCircumference) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // Deep copy of value
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$memo(realmObject.realmGet$memo());

        return unmanagedObject;
    }

    public static HeadCircumference createUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        // The managed object is created first and only keys present in the JSON are written
        // afterwards, so an absent key leaves the value the new row was created with.
        final HeadCircumference obj = realm.createObjectInternal(HeadCircumference.class, true, Collections.<String>emptyList());
        if (json.has("value")) {
            // A JSON null for value is refused because realmSet$value takes a primitive double.
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            }
            obj.realmSet$value(json.getDouble("value"));
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                obj.realmSet$memo(null);
            } else {
                obj.realmSet$memo(json.getString("memo"));
            }
        }
        return obj;
    }

    public static HeadCircumference createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Reads into a plain unmanaged object and copies it into the realm only after the whole
        // JSON object has been consumed. Unknown keys are skipped, so extra fields do not stop
        // parsing.
        final HeadCircumference obj = new HeadCircumference();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader past
                    // that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                }
                obj.realmSet$value(reader.nextDouble());
            } else if (name.equals("memo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$memo(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker instead of reading its row; otherwise the output
        // looks like HeadCircumference = proxy[{value:42.5},{memo:left}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("HeadCircumference = proxy[");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        stringBuilder.append(realmGet$memo());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal. Equality needs the same realm
        // file, the same frozen state, the same version, the same table and the same object key,
        // so two proxies of one row read at different versions are not equal.
        if (o == null || o.getClass() != HeadCircumferenceRealmProxy.class) return false;

        HeadCircumferenceRealmProxy aHeadCircumference = (HeadCircumferenceRealmProxy)o;

        final BaseRealm realm = this.proxyState.realm;
        final BaseRealm otherRealm = aHeadCircumference.proxyState.realm;
        final String path = realm.configuration.canonicalPath;
        final String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aHeadCircumference.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aHeadCircumference.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes realm path, table name and object key with the 17 and 31 scheme and leaves out
        // version and frozen state; equal proxies share those three values, so they still hash
        // alike. The key is folded from 64 to 32 bits by XOR of its halves, so a key of 4294967297
        // (2^32 + 1) contributes 1 ^ 1 = 0.
        final BaseRealm realm = proxyState.realm;
        String realmName = realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
