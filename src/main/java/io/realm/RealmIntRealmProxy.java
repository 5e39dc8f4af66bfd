/*
 * Binds the RealmInt model to a Realm table holding a single integer column named value.
 * RealmIntColumnInfo looks the column index up once. Each proxy gets its realm, row and that
 * column info from BaseRealm.objectContext through realm$injectObjectContext, and its getter and
 * setter then work on that row. copyOrUpdate writes a source object's value into a new row and
 * wraps it in a fresh proxy, createDetachedCopy produces a plain RealmInt, and the JSON readers
 * build objects from JSON input. equals and hashCode identify a proxy by realm path, table name
 * and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.RealmInt;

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

public class RealmIntRealmProxy extends RealmInt
    implements RealmObjectProxy {

    /**
     * Keeps the index of the one value column, looked up by name in the RealmInt schema so the
     * accessors can address it by number.
     */
    public static final class RealmIntColumnInfo extends ColumnInfo {
        public long valueColumnIndex;

        public RealmIntColumnInfo(OsSchemaInfo schemaInfo) {
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmInt");
            this.valueColumnIndex = addColumnDetails("value", "value", objectSchemaInfo);
        }

        /**
         * Transfers the single column index; the casts fail unless both arguments are
         * RealmIntColumnInfo.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmIntColumnInfo src1 = (RealmIntColumnInfo) src;
            final RealmIntColumnInfo dst1 = (RealmIntColumnInfo) dst;
            dst1.valueColumnIndex = src1.valueColumnIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Left null until realm$injectObjectContext binds this proxy to a row.
     */
    public RealmIntColumnInfo columnInfo;
    public ProxyState<RealmInt> proxyState;

    /**
     * Expects proxyState to be bound already, which is why copyOrUpdate fills the object context
     * before calling this constructor. Marking construction finished moves setters from the
     * default-value path to ordinary writes.
     */
    public RealmIntRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call is ignored, so the proxy keeps its first binding.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmIntColumnInfo) context.columnInfo;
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


    @Override
    public int realmGet$value() {
        proxyState.realm.checkIfValid();
        // The column stores a long, which the getter narrows to int with a cast after checking the
        // realm.
        return (int) proxyState.row.getLong(columnInfo.valueColumnIndex);
    }

    @Override
    public void realmSet$value(int value) {
        // During construction a write is skipped unless default values are accepted; if they are,
        // it goes to the table by object key. Outside construction it is an ordinary checked row
        // write, widened to long.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.valueColumnIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.valueColumnIndex, (long) value);
        }
    }

    /**
     * The array lengths, one persisted and zero computed, match the properties filled in, and the
     * class name must equal the one RealmIntColumnInfo asks the schema for.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("value", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmInt", null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }

    @SuppressWarnings("cast")
    public static RealmInt copyOrUpdate(Realm realm, RealmIntColumnInfo columnInfo,
                                        RealmInt object, boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache,
                                        Set<ImportFlag> flags) {
        // A non-frozen proxy from a realm on another thread is refused, and one already in a realm
        // with the same canonical path is returned as it is; anything else is copied.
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
        // A cache hit means this source was already copied in the current operation, so that proxy
        // is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmInt) cachedRealmObject;
        }

        RealmInt realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (RealmInt) cachedCopy;
        } else {
            Table table = realm.schema.getTable(RealmInt.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.valueColumnIndex, object.realmGet$value());

            // Create the row and wrap it in a new proxy
            final UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            final RealmSchema schema = realm.schema;
            schema.checkIndices();
            // Column info for the new proxy is taken from the schema after checkIndices rather
            // than from the columnInfo argument.
            final ColumnInfo columnInfo1 = schema.columnIndices.getColumnInfo(RealmInt.class);
            final List<String> excludeFields = Collections.emptyList();
            // The context fields are set just before the proxy is constructed and cleared right
            // after, so construction binds to this row and nothing stale is left for the next
            // object.
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = columnInfo1;
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = excludeFields;
            realmObject = new RealmIntRealmProxy();
            objectContext.clear();
            // Recording the proxy lets repeated references to the same source within this
            // operation resolve to it.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;

    }

    /**
     * Copies a managed RealmInt out to a plain object, limited by depth. Beyond maxDepth, or for a
     * null input, the result is null. A cached copy is reused when it is reached again at its
     * recorded depth or deeper; at a shallower depth it is refilled and minDepth drops. With
     * maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
     */
    public static RealmInt createDetachedCopy(RealmInt realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmInt unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmInt();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmInt) cachedObject.object;
            }
            unmanagedObject = (RealmInt) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // Deep copy of value
        unmanagedObject.realmSet$value(realmObject.realmGet$value());

        return unmanagedObject;
    }

    public static RealmInt createUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        // The managed object exists before any key is read, so a missing value key leaves whatever
        // the row was created with.
        final RealmInt obj = realm.createObjectInternal(RealmInt.class, true, Collections.<String>emptyList());
        if (json.has("value")) {
            // A null cannot go into the primitive int setter, so it is refused with an exception.
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            }
            obj.realmSet$value(json.getInt("value"));
        }
        return obj;
    }

    public static RealmInt createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fills an unmanaged RealmInt while streaming and skips every key except value. The result
        // is copied into the realm only after endObject has matched the opening brace.
        final RealmInt obj = new RealmInt();
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                }
                obj.realmSet$value(reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    @Override
    public String toString() {
        // Invalid proxies print a marker; valid ones print in the form RealmInt =
        // proxy[{value:7}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("RealmInt = proxy[");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equal only to another RealmIntRealmProxy bound to the same realm file, frozen state,
        // version, table and object key; the stored value itself is never compared.
        if (o == null || o.getClass() != RealmIntRealmProxy.class) return false;

        RealmIntRealmProxy aRealmInt = (RealmIntRealmProxy)o;

        final BaseRealm realm = this.proxyState.realm;
        final BaseRealm otherRealm = aRealmInt.proxyState.realm;
        final String path = realm.configuration.canonicalPath;
        final String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aRealmInt.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aRealmInt.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only path, table and key, which equal proxies share. For example, a key of
        // 5 contributes 5, since its high half is zero.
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
