/*
 * Maps the ___BooleanValue model onto a two-column table, with a string "key" and a boolean
 * "value". The static block builds the table schema once, a_2 holds the two column keys, and the
 * instance accessors read and write the row held in the proxy state b. The static helpers create
 * managed objects from a JSONObject (e), from a JsonReader (f) or from another object (c), and d
 * makes unmanaged copies. c() fills the thread-local object context before it constructs a proxy,
 * and a() reads that context, so a proxy can only be built after the context holds the realm, row
 * and column info.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;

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
public class com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy extends ___BooleanValue implements io.realm.internal.RealmObjectProxy {

    // Column keys of the "___BooleanValue" table
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * Column key of "key", used by the string getter and setter and by the row builder in c().
         */
        public long e;
        /**
         * Column key of "value", used by the boolean getter and setter and by the row builder in
         * c().
         */
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            // The count of 2 matches the two persisted columns; fields e and f below must stay in
            // that order.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___BooleanValue");
            e = b("key", "key", objectSchemaInfo);
            f = b("value", "value", objectSchemaInfo);
        }

        /**
         * Overwrites both column keys in dst with the ones from src, so dst ends up pointing at
         * the same two columns.
         */
        @Override
        public final void c(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            // Both arguments must be this same column-info type; any other type fails the cast
            // with a ClassCastException.
            com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2 src = (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) rawSrc;
            com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2 dst = (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Built once when the class loads and describes the table as two nullable-flagged persisted
     * columns and no computed ones.
     */
    public static final OsObjectSchemaInfo c;
    /**
     * Column keys this proxy reads and writes with; it stays null until a() copies them from the
     * object context.
     */
    public com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2 a;
    /**
     * Per-proxy state: e holds the realm, c the row, and f and g hold the context's d and e flags.
     * The setters' drop-or-write choice depends on these fields.
     */
    public ProxyState<___BooleanValue> b;

    static {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // Column 0 is the string "key"; the index order here must match the order the column keys
        // are read in a_2.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("key", Property.a(RealmFieldType.STRING, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("value", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("___BooleanValue", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.a, persistedProperties, computedProperties);
        c = schemaInfo;
    }

    /**
     * Field b is still null when this constructor runs unless a() has already filled it, so
     * construction goes through the thread-local context set up in c().
     */
    public com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy() {
        b.c();
    }

    @Override
    public void a() {
        // The early return means the state is built once per proxy, so a later call can't swap in
        // another row or realm.
        if (b != null) {
            return;
        }
        // Reads the realm, row, column info and exclude list that c() stores in the thread-local
        // context just before it constructs the proxy.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        a = (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) context.c;
        ProxyState state = new ProxyState<>(this);
        b = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public String realmGet$key() {
        // Both getters call f() on the realm held in b.e first and then read the row b.c at the
        // column key from a. They have no direct-table path like the setters have.
        b.e.f();
        return b.c.I(a.e);
    }

    @Override
    public boolean realmGet$value() {
        b.e.f();
        return b.c.p(a.f);
    }

    @Override
    public void realmSet$key(String value) {
        ProxyState<___BooleanValue> state = b;
        // When state.b is set the write goes straight to the table by row key, and it is dropped
        // silently if state.f is false.
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.Row row = state.c;
            // Null is rejected on both paths even though the column was declared with the nullable
            // flag.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
            }
            row.k().x(a.e, row.S(), value, true);
            return;
        }
        // Checks the realm before writing; this path is taken when state.b is false.
        state.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
        }
        // The non-direct path writes through the row object b.c itself, while the direct path goes
        // through the row's table by row key.
        b.c.i(a.e, value);
    }

    @Override
    public void realmSet$value(boolean value) {
        // Takes the same two paths as realmSet$key. A primitive boolean can't be null, so there is
        // no null check.
        ProxyState<___BooleanValue> state = b;
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.Row row = state.c;
            row.k().r(a.f, row.S(), value, true);
            return;
        }
        state.e.f();
        b.c.m(a.f, value);
    }

    // Reads a new managed object from a JSON object
    public static ___BooleanValue e(Realm realm, JSONObject json) throws JSONException {
        // The managed object is created before any field is read, so a field missing from json is
        // left as it is. For example, {"key":"a"} sets only key.
        ___BooleanValue obj = realm.V(___BooleanValue.class, true, Collections.emptyList());
        if (json.has("key")) {
            if (json.isNull("key")) {
                // A JSON null for key reaches the setter, which throws an
                // IllegalArgumentException.
                obj.realmSet$key(null);
            } else {
                obj.realmSet$key(json.getString("key"));
            }
        }
        if (json.has("value")) {
            // Unlike key, a JSON null for value throws here before any setter runs.
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            }
            obj.realmSet$value(json.getBoolean("value"));
        }
        return obj;
    }

    // Reads an unmanaged object from a JSON stream and copies it into the realm
    public static ___BooleanValue f(Realm realm, JsonReader reader) throws IOException {
        // The object stays unmanaged while it is parsed, and realm.R is reached only after
        // endObject. A parse error part way through therefore never gets as far as the realm.
        ___BooleanValue obj = new ___BooleanValue();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$key(reader.nextString());
                    continue;
                }
                // The null token must be consumed before the setter runs, or the reader would stay
                // on the same value.
                reader.skipValue();
                obj.realmSet$key(null);
                continue;
            }
            if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null value stops the whole read; the error is built from the reader's
                    // position and thrown here.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'value' to null.");
                }
                obj.realmSet$value(reader.nextBoolean());
                continue;
            }
            // Unknown names are skipped, so extra JSON fields are ignored instead of failing the
            // read.
            reader.skipValue();
        }
        reader.endObject();
        return realm.R(obj);
    }

    // Copies an object into the given realm, reusing objects already copied
    public static ___BooleanValue c(Realm realm, com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2 columnInfo, ___BooleanValue object, boolean update,
            Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that already belongs to a realm at the same path is returned as it is. A
        // frozen proxy is always copied.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                // An object from a realm opened on another thread is refused instead of copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // The same thread-local is read again below, just before the proxy is constructed.
        ThreadLocal objectContexts = BaseRealm.t;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // The cache stops the same source object from being inserted twice within one copy
        // operation.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___BooleanValue) cachedRealmObject;
        }

        // This looks up the same key as the line above, so a hit has already returned and this
        // branch only ever takes the else path.
        io.realm.internal.RealmObjectProxy cachedCopy = cache.get(object);
        ___BooleanValue realmObject;
        if (cachedCopy != null) {
            realmObject = (___BooleanValue) cachedCopy;
        } else {
            // The new row gets the source's key and value through its getters, written at the
            // column keys from columnInfo. y() then returns the row that the new proxy wraps.
            Table table = realm.u.j(___BooleanValue.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.w(columnInfo.e, object.realmGet$key());
            builder.b(columnInfo.f, object.realmGet$value());
            UncheckedRow row = builder.y();
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmSchema schema = realm.u;
            // schema.a() is called before schema.f looks up the column info, and the new proxy
            // takes the result as a.
            schema.a();
            io.realm.internal.ColumnInfo rowColumnInfo = schema.f.a(___BooleanValue.class);
            List<String> excludeFields = Collections.emptyList();
            // The context fields must be set before new com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy() runs, because the proxy reads them
            // in a().
            context.a = realm;
            context.b = row;
            context.c = rowColumnInfo;
            context.d = false;
            context.e = excludeFields;
            realmObject = new com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy();
            // context.a() is called only after the constructor returns, so the context still holds
            // this row while the proxy's a() reads it.
            context.a();
            ((Map) cache).put(object, realmObject);
        }
        return realmObject;
    }

    // Creates an unmanaged copy down to the given depth
    public static ___BooleanValue d(___BooleanValue realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once currentDepth is past maxDepth, and also for a null input.
        if (currentDepth <= maxDepth && realmObject != null) {
            // The cache maps each source to its copy and the depth it was made at. For example,
            // with maxDepth 1 a call at depth 2 returns null. A copy cached at depth 3 and met
            // again at depth 1 is refilled and recorded at depth 1, while one cached at depth 1
            // and met at depth 3 is returned as is.
            io.realm.internal.RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            ___BooleanValue unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new ___BooleanValue();
                cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy made at the same or a shallower depth is reused as it is. Otherwise it is
                // refilled and its depth is lowered to the current one.
                if (currentDepth >= cachedObject.a) {
                    return (___BooleanValue) cachedObject.b;
                }
                unmanagedObject = (___BooleanValue) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            // Fresh copies and refilled copies both get both fields. There are no linked objects,
            // so currentDepth is not passed any further.
            unmanagedObject.realmSet$key(realmObject.realmGet$key());
            unmanagedObject.realmSet$value(realmObject.realmGet$value());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints a fixed string instead of failing on its getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For key "a" and value true this builds "___BooleanValue = proxy[{key:a},{value:true}]".
        StringBuilder stringBuilder = new StringBuilder("___BooleanValue = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        // Exposes the proxy state. c() reads proxy.b().e from it to find the realm an object
        // belongs to.
        return b;
    }
}
