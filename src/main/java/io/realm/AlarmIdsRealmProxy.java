/*
 * Binds the AlarmIds model to a Realm table named "AlarmIds" that has two integer columns,
 * recommendedDay and reservationDay. A static schema describes the table, and AlarmIdsColumnInfo
 * resolves each column's index. Each managed proxy then reads and writes its row through those
 * indexes via its ProxyState. Objects enter the table from a JSONObject, from a JsonReader stream
 * or from another instance through copyOrUpdate, and leave it as unmanaged copies through
 * createDetachedCopy. Proxy equality and hashing go by Realm path, table and object key, not by
 * the two field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.AlarmIds;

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

public class AlarmIdsRealmProxy extends AlarmIds
    implements RealmObjectProxy {

    /**
     * Holds the column index of each persisted field, looked up once from the live schema so the
     * accessors never search by name.
     */
    public static final class AlarmIdsColumnInfo extends ColumnInfo {
        public long recommendedDayIndex;
        public long reservationDayIndex;

        public AlarmIdsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two columns registered just below; adding a field needs this count
            // and another addColumnDetails call.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AlarmIds");
            this.recommendedDayIndex = this.addColumnDetails("recommendedDay", "recommendedDay", objectSchemaInfo);
            this.reservationDayIndex = this.addColumnDetails("reservationDay", "reservationDay", objectSchemaInfo);
        }

        @SuppressWarnings("UnusedDeclaration")
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst){
            // Copies only the resolved indexes, so after a schema refresh an existing info object
            // can point at the new column positions.
            final AlarmIdsColumnInfo srcInfo = (AlarmIdsColumnInfo) src;
            final AlarmIdsColumnInfo dstInfo = (AlarmIdsColumnInfo) dst;
            dstInfo.recommendedDayIndex = srcInfo.recommendedDayIndex;
            dstInfo.reservationDayIndex = srcInfo.reservationDayIndex;
        }
    }

    /**
     * The table layout this proxy expects, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the "AlarmIds" table: two required integer columns and no computed properties.
    static {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("recommendedDay", Property.convertFromRealmFieldType(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("reservationDay", Property.convertFromRealmFieldType(type, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("AlarmIds", null);
        OsObjectSchemaInfo.nativeAddProperties(info.getNativePtr(), persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public AlarmIdsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext fills it; every accessor below dereferences it without
     * a check.
     */
    public ProxyState<AlarmIds> proxyState;

    public AlarmIdsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection runs at most once per proxy, so a later call cannot swap the row or Realm it
        // is bound to.
        if (this.proxyState != null) {
            return;
        }

        // The realm, row, column info and flags are read from the thread-local context set up by
        // the creating code, e.g. objContext.set in copyOrUpdate.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AlarmIdsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AlarmIds>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$recommendedDay() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long that is narrowed to int here, so a stored 4294967297 would read
        // back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.recommendedDayIndex);
    }

    @Override
    public void realmSet$recommendedDay(int value) {
        // Under construction the Realm validity check is skipped, and the write goes through the
        // table by object key instead of the row.
        if (proxyState.isUnderConstruction()) {
            // While under construction only default values are written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.recommendedDayIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.recommendedDayIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$reservationDay() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.reservationDayIndex);
    }

    @Override
    public void realmSet$reservationDay(int value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction only default values are written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.reservationDayIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.reservationDayIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public static AlarmIds createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        // No fields are excluded, so the created object starts from whatever the new row holds,
        // and keys absent from the JSON leave those values in place.
        final List<String> excludeFields = Collections.<String> emptyList();
        AlarmIds obj = realm.createObjectInternal(AlarmIds.class, true, excludeFields);

        // A key that is present but null is rejected instead of being written as zero, because
        // both columns are non-nullable.
        if (json.has("recommendedDay")) {
            if (json.isNull("recommendedDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recommendedDay' to null.");
            } else {
                obj.realmSet$recommendedDay((int) json.getInt("recommendedDay"));
            }
        }
        if (json.has("reservationDay")) {
            if (json.isNull("reservationDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reservationDay' to null.");
            } else {
                obj.realmSet$reservationDay((int) json.getInt("reservationDay"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static AlarmIds createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The stream is read into an unmanaged object first and is only copied into the Realm
        // after the whole JSON object has been consumed.
        AlarmIds obj = new AlarmIds();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("recommendedDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'recommendedDay' to null.");
                } else {
                    obj.realmSet$recommendedDay((int) reader.nextInt());
                }
            } else if (name.equals("reservationDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'reservationDay' to null.");
                } else {
                    obj.realmSet$reservationDay((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing key leaves the plain object's own field value, which is then copied as is.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed AlarmIds for the given object, either the object itself when it already
     * lives in this Realm or a new row holding both of its values.
     */
    public static AlarmIds copyOrUpdate(Realm realm, AlarmIdsColumnInfo columnInfo, AlarmIds object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> setValidations) {
        // Frozen objects bypass this shortcut and are always copied as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm on another thread are refused before any path
                // comparison is made.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means the object is already managed here, so it
                // is returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy, so an object met twice in one
        // copy pass yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AlarmIds) cachedRealmObject;
        }

        AlarmIds realmObject = null;
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (AlarmIds) cachedRealmObject;
        } else {
            Table table = realm.getSchema().getTable(AlarmIds.class);
            // The builder collects both column values and creates the row in one step through
            // createNewObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, setValidations);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.recommendedDayIndex, object.realmGet$recommendedDay());
            builder.addInteger(columnInfo.reservationDayIndex, object.realmGet$reservationDay());

            // Create the underlying object, then wrap it in a new proxy through the object context.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext objContext = BaseRealm.objectContext.get();
            RealmSchema schema = realm.getSchema();
            ColumnInfo columnInfo2 = schema.getColumnInfo(AlarmIds.class);
            List<String> excludeFields = Collections.<String>emptyList();
            // The context is set just before the proxy is built and cleared right after, so the
            // proxy created in between takes its realm, row and column info from it.
            objContext.set(realm, row, columnInfo2, false, excludeFields);
            AlarmIdsRealmProxy realmObjectCopy = new AlarmIdsRealmProxy();
            objContext.clear();
            // Registering the copy lets later lookups for the same source return this proxy.
            cache.put(object, (RealmObjectProxy) realmObjectCopy);
            realmObject = realmObjectCopy;
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged AlarmIds holding the values of realmObject, or returns null when
     * realmObject is null or currentDepth is beyond maxDepth.
     */
    public static AlarmIds createDetachedCopy(AlarmIds realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlarmIds unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AlarmIds();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused; e.g. first reached at
            // depth 2 it has minDepth 2, and reaching it again at depth 3 returns it unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (AlarmIds) cachedObject.object;
            }
            // Reached at a shallower depth, e.g. 1 against a cached 2, the cached copy is refilled
            // and its minDepth lowered to 1.
            unmanagedObject = (AlarmIds) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$recommendedDay(realmObject.realmGet$recommendedDay());
        unmanagedObject.realmSet$reservationDay(realmObject.realmGet$reservationDay());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checking validity first avoids the getters' checkIfValid failing on a deleted or closed
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The result reads like "AlarmIds = proxy[{recommendedDay:3},{reservationDay:5}]".
        stringBuilder.append("AlarmIds = proxy[");
        stringBuilder.append("{recommendedDay:");
        stringBuilder.append(realmGet$recommendedDay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reservationDay:");
        stringBuilder.append(realmGet$reservationDay());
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
        // The hash uses only the path, table name and object key, which equals also compares, so
        // equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its high half into its low half, so a key of
        // 5 contributes just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is required, so a plain AlarmIds with the same values is never equal to
        // a proxy.
        if (o == null || AlarmIdsRealmProxy.class != o.getClass()) return false;

        AlarmIdsRealmProxy aAlarmIds = (AlarmIdsRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aAlarmIds.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies at different Realm versions are unequal even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAlarmIds.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal path, table and version are not enough; both proxies must also have the same
        // object key.
        if (proxyState.getRow$realm().getObjectKey() != aAlarmIds.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
