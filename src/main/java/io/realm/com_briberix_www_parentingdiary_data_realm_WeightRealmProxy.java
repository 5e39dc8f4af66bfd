/*
 * Maps a Weight onto a table row with a double value, a required memo string and a computed
 * selteRex backlink, and converts between managed rows, JSON and plain objects. Static setup
 * builds the schema, and a_2 resolves the two column keys and registers the backlink. c() writes a
 * new row through OsObjectBuilder, fills the thread-local context and constructs the proxy, whose
 * a() binds its state b from that context. The accessors read and write through b's row with a's
 * keys; e() and f() import JSON, d() makes depth-limited unmanaged copies, and hashCode and equals
 * work from path, table and row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.Weight;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

@SuppressWarnings("all")
public class com_briberix_www_parentingdiary_data_realm_WeightRealmProxy extends Weight implements io.realm.internal.RealmObjectProxy {

    // Column keys of the "Weight" table
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * e holds the key of the value column and f that of memo; the backlink registered below
         * gets no field of its own.
         */
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            // The count of 2 covers only the persisted value and memo columns.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Weight");
            e = b("value", "value", objectSchemaInfo);
            f = b("memo", "memo", objectSchemaInfo);
            // Registers the computed backlink "selteRex", which collects the SelteRex
            // objects whose "weight" field points here.
            a(schemaInfo, "selteRex", "SelteRex", "weight");
        }

        /**
         * Only e and f are copied; the backlink registered in the constructor has no field here to
         * carry over.
         */
        @Override
        public final void c(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2 src = (com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2) rawSrc;
            com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2 dst = (com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Built once when the class loads: two persisted columns, value as a double and memo as a
     * string, plus one computed backlink.
     */
    public static final OsObjectSchemaInfo d;
    /**
     * Column keys bound in a() from the context's column info.
     */
    public com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2 a;
    /**
     * Proxy state: b.e holds the realm and b.c the row, both taken from the context that c()
     * fills.
     */
    public ProxyState<Weight> b;
    /**
     * Backlink results are cached after the first call to realmGet$selteRex.
     */
    public RealmResults<SelteRex> c;

    static {
        // Two persisted slots, for value and memo, in the order they are created below.
        long[] persistedProperties = new long[2];
        // The computed array has one slot, for the backlink, and it must match the single property
        // added at 331.
        long[] computedProperties = new long[1];
        // value is a required double, and memo is declared with the same required flag, which is
        // why both memo setters refuse null.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("value", Property.a(RealmFieldType.DOUBLE, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("memo", Property.a(RealmFieldType.STRING, true), false, false);
        // Defines selteRex as the inverse of the weight field on SelteRex, so it is computed from
        // those rows rather than stored in Weight.
        computedProperties[0] = Property.nativeCreateComputedLinkProperty("selteRex", "SelteRex", "weight");
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("Weight", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.a, persistedProperties, computedProperties);
        d = schemaInfo;
    }

    /**
     * Field b must already be set by a() from the thread-local context set up in c(). Otherwise
     * this constructor hits a null b.
     */
    public com_briberix_www_parentingdiary_data_realm_WeightRealmProxy() {
        b.c();
    }

    @Override
    public void a() {
        // Leaves an already set-up proxy untouched if this is called again.
        if (b != null) {
            return;
        }
        // The realm, row and column info come from the thread-local context that c() fills before
        // it constructs the proxy.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cast needs the context to hold Weight's column info, which c() takes from
        // schema.f.a(Weight.class).
        a = (com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2) context.c;
        ProxyState state = new ProxyState<>(this);
        b = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    /**
     * Calls f() on the realm, then reads column a.e; the result is a primitive, so there is no
     * null case.
     */
    @Override
    public double realmGet$value() {
        b.e.f();
        return b.c.F(a.e);
    }

    /**
     * No null test precedes this read, unlike TimeInterval's nullable end.
     */
    @Override
    public String realmGet$memo() {
        b.e.f();
        return b.c.I(a.f);
    }

    /**
     * As a primitive, value needs no null check on either write path.
     */
    @Override
    public void realmSet$value(double value) {
        ProxyState<Weight> state = b;
        // When state.b is set the write goes to the table by row key, and it is skipped when
        // state.f is false.
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.Row row = state.c;
            row.k().t(a.e, row.S(), value, true);
            return;
        }
        state.e.f();
        b.c.P(a.e, value);
    }

    @Override
    public void realmSet$memo(String value) {
        ProxyState<Weight> state = b;
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.Row row = state.c;
            // Null memo is rejected on both write paths.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            row.k().x(a.f, row.S(), value, true);
            return;
        }
        // The direct path calls f() on the realm before the null check, so the realm check runs
        // even when null is then rejected.
        state.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
        }
        b.c.i(a.f, value);
    }

    // Growth records linking to this weight, created on first access
    @Override
    public RealmResults<SelteRex> realmGet$selteRex() {
        // Calls f() on the realm before touching the row; only the first call builds the results
        // from the row and SelteRex's weight field, and later calls return that same object.
        BaseRealm realm = b.e;
        realm.f();
        // Checks that the row is still attached before the backlink query is built.
        b.c.E();
        if (c == null) {
            c = RealmResults.l(realm, b.c, SelteRex.class, "weight");
        }
        return c;
    }

    // Reads a new managed object from a JSON object
    public static Weight e(Realm realm, JSONObject json) throws JSONException {
        // Fields missing from the JSON keep the new row's initial values.
        Weight obj = realm.V(Weight.class, true, Collections.emptyList());
        // The null check for value sits here because the primitive double setter has no way to
        // receive null.
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            }
            // org.json's getDouble converts a numeric string such as "3.5" to 3.5 and throws
            // JSONException for any value it cannot convert.
            obj.realmSet$value(json.getDouble("value"));
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                // A JSON null for memo reaches the setter, which throws.
                obj.realmSet$memo(null);
            } else {
                obj.realmSet$memo(json.getString("memo"));
            }
        }
        return obj;
    }

    // Reads an unmanaged object from a JSON stream and copies it into the realm
    public static Weight f(Realm realm, JsonReader reader) throws IOException {
        // Fields are collected on an unmanaged Weight, and realm.R is reached only after
        // endObject, so a parse error stops before anything is handed to the realm.
        Weight obj = new Weight();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    // peek does not consume the token, so parsing ends with the null still unread
                    // when this is thrown.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'value' to null.");
                }
                obj.realmSet$value(reader.nextDouble());
                continue;
            }
            if (name.equals("memo")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns a number token as its text, so a numeric memo is
                    // stored as a string.
                    obj.realmSet$memo(reader.nextString());
                    continue;
                }
                // The null token is consumed first so that the reader moves past it.
                reader.skipValue();
                obj.realmSet$memo(null);
                continue;
            }
            // Unknown names are skipped.
            reader.skipValue();
        }
        reader.endObject();
        // The caller gets the object R returns, not obj itself.
        return realm.R(obj);
    }

    // Copies an object into the given realm, reusing objects already copied
    public static Weight c(Realm realm, com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2 columnInfo, Weight object, boolean update,
            Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy already in a realm at this path is returned without copying.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            // Only a proxy already bound to a realm in b.e takes part in the shortcut; otherwise
            // it falls through to the cache lookup and a fresh row.
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                // An object from another thread's realm is rejected.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A same-path object is returned as-is, so copying an object into its own realm
                // adds no duplicate row.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.t;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // cache maps source objects to copies made during this operation, so a Weight reached
        // twice becomes a single row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Weight) cachedRealmObject;
        }

        // This is the same lookup as at 480, so only the else branch is reachable here.
        io.realm.internal.RealmObjectProxy cachedCopy = cache.get(object);
        Weight realmObject;
        if (cachedCopy != null) {
            realmObject = (Weight) cachedCopy;
        } else {
            // The Weight table is looked up from the realm's schema, and each value is read once
            // through the source's getter.
            Table table = realm.u.j(Weight.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Only the persisted columns are written. The backlink is derived from SelteRex
            // rows and is not copied.
            builder.f(columnInfo.e, object.realmGet$value());
            builder.w(columnInfo.f, object.realmGet$memo());
            // The row returned by the builder is what the new proxy is bound to through context.b.
            UncheckedRow row = builder.y();
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmSchema schema = realm.u;
            schema.a();
            io.realm.internal.ColumnInfo rowColumnInfo = schema.f.a(Weight.class);
            List<String> excludeFields = Collections.emptyList();
            // These fields must be set before the proxy is constructed, because a() reads them.
            context.a = realm;
            context.b = row;
            context.c = rowColumnInfo;
            context.d = false;
            context.e = excludeFields;
            realmObject = new com_briberix_www_parentingdiary_data_realm_WeightRealmProxy();
            // Called only once the proxy is constructed, so the context values are in place while
            // the proxy is bound.
            context.a();
            ((Map) cache).put(object, realmObject);
        }
        // Only the source's getters are called, so the source object is returned to no one and
        // left as it was.
        return realmObject;
    }

    // Creates an unmanaged copy down to the given depth
    public static Weight d(Weight realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null input, the result is null.
        if (currentDepth <= maxDepth && realmObject != null) {
            // Example: with maxDepth 0, a call at depth 0 copies the fields, while a call at depth
            // 1 returns null.
            io.realm.internal.RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            Weight unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Weight();
                cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Reuses a copy made at the same or a shallower depth. A deeper copy is refilled,
                // and its depth is lowered.
                if (currentDepth >= cachedObject.a) {
                    return (Weight) cachedObject.b;
                }
                unmanagedObject = (Weight) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            // Only value and memo are copied; selteRex is not.
            unmanagedObject.realmSet$value(realmObject.realmGet$value());
            unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker, and none of its fields is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: a value of 3.2 with memo "a" prints Weight = proxy[{value:3.2},{memo:a}].
        StringBuilder stringBuilder = new StringBuilder("Weight = proxy[");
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
    public ProxyState<?> b() {
        return b;
    }

    @Override
    public int hashCode() {
        ProxyState<Weight> state = b;
        // The hash combines the realm path, the table name and the row key. For example, row key 5
        // adds (int)(5 ^ 0) = 5 in the last step.
        String realmName = state.e.c.c;
        String tableName = state.c.k().k();
        long rowIndex = b.c.S();

        // Equal proxies share path, table name and row key, so they hash alike, as equals
        // requires.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex >>> 32 ^ rowIndex);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Only an exact com_briberix_www_parentingdiary_data_realm_WeightRealmProxy proxy can be equal; an unmanaged Weight never is.
        if (com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.class != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_WeightRealmProxy aWeight = (com_briberix_www_parentingdiary_data_realm_WeightRealmProxy) o;
        // Both proxies must be bound, with a realm in b.e; the path test below treats two null
        // paths as equal.
        BaseRealm realm = b.e;
        BaseRealm otherRealm = aWeight.b.e;

        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Objects are equal only if they share the path, the y() flag and the version ID, so equal
        // rows from realms at different versions differ.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) return false;

        // Table names are compared with the same null-tolerant test as the paths.
        String tableName = b.c.k().k();
        String otherTableName = aWeight.b.c.k().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal when the table names and the row keys match.
        return b.c.S() == aWeight.b.c.S();
    }
}
