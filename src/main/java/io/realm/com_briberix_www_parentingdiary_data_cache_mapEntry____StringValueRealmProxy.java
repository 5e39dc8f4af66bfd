/*
 * Binds the ___StringValue model, a pair of non-nullable strings, to one row of its table. Column
 * keys for both fields are looked up once into a_2, and each proxy reaches its row through the
 * ProxyState in b, which a() fills from the thread-local context. The getters and setters
 * dereference b, so they work only after a() has bound the proxy. The static helpers copy a source
 * object in through an object builder, make an unmanaged copy cut off at a depth, or read JSON.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for ___StringValue, a key and a text value: every accessor reads or writes the bound
 * row.
 */
public class com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy extends ___StringValue implements RealmObjectProxy {

    /**
     * Column keys for the two fields: e is passed to every read and write of key, and f to every
     * read and write of value.
     */
    public static final class a_2 extends ColumnInfo {
        public long e, f;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 2 matches the two lookups that follow, just as the schema below declares two
            // columns.
            super(2, true);
            OsObjectSchemaInfo info = schemaInfo.a("___StringValue");
            e = b("key", "key", info);
            f = b("value", "value", info);
        }

        /**
         * Copies both keys from src to dst. A new field needs a line here as well, or the
         * destination keeps an old key.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Declares the table with two string columns. Both pass true as the last flag, as the
     * non-nullable value columns of the Account proxy do.
     */
    public static final OsObjectSchemaInfo c = new OsObjectSchemaInfo.Builder("___StringValue", 2, 0)
            .c("key", RealmFieldType.STRING, false, false, true)
            .c("value", RealmFieldType.STRING, false, false, true)
            .e();

    public a_2 a;
    public ProxyState<___StringValue> b;

    public com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy() {
        b.c();
    }

    /**
     * Once b is set this returns at once, so the context is read only on the first call. The
     * context must hold this class's a_2, or the cast below fails.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        a = (a_2) context.getColumnInfo();
        b = new ProxyState<>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    public String realmGet$key() {
        b.e.f();
        return b.c.I(a.e);
    }

    @Override
    public void realmSet$key(String value) {
        if (b.b) {
            // While b.b is true and b.f is false, the setter returns before its null check, so
            // even a null key is dropped silently instead of throwing.
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
            }
            // The two branches write through different calls, row.k().x here and b.c.i below, and
            // both use the column key a.e.
            row.k().x(a.e, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
        }
        b.c.i(a.e, value);
    }

    @Override
    public String realmGet$value() {
        b.e.f();
        return b.c.I(a.f);
    }

    @Override
    public void realmSet$value(String value) {
        // Follows the same rules as the key setter, using column a.f.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            }
            row.k().x(a.f, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
        }
        b.c.i(a.f, value);
    }

    /** Copies an unmanaged object into the realm; with update, the object with the same primary key is overwritten. */
    public static ___StringValue c(Realm realm, a_2 columnInfo, ___StringValue object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object, or one whose realm is null, skips these checks and is copied as a new
        // row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().getRealm$realm() != null) {
            BaseRealm other = ((RealmObjectProxy) object).b().getRealm$realm();
            if (other.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        // A source object that was already copied in this pass returns its existing copy, so no
        // second row is inserted.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (___StringValue) cached;
        }
        Table table = realm.u.j(___StringValue.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.w(columnInfo.e, object.realmGet$key());
        builder.w(columnInfo.f, object.realmGet$value());
        ___StringValue proxy;
        proxy = realm.n(___StringValue.class, builder.y().S(), false, Collections.emptyList());
        // Recording the copy lets later references to the same source object in this pass reuse
        // it.
        cache.put(object, (RealmObjectProxy) proxy);
        return proxy;
    }

    /** An unmanaged copy down to maxDepth; a copy made at the same or a smaller depth is reused. */
    public static ___StringValue d(___StringValue realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, currentDepth 2 with maxDepth 1 returns null, and so does a null object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___StringValue copy;
        if (cachedObject == null) {
            copy = new ___StringValue();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else if (currentDepth >= cachedObject.a) {
            return (___StringValue) cachedObject.b;
        } else {
            copy = (___StringValue) cachedObject.b;
            // Met at a shallower depth than before, the same copy is reused, its recorded depth is
            // lowered and its values are filled in again below.
            cachedObject.a = currentDepth;
        }
        copy.realmSet$key(realmObject.realmGet$key());
        copy.realmSet$value(realmObject.realmGet$value());
        return copy;
    }

    /** Creates an object from JSON, or with update sets the present keys on the object with the same primary key. */
    public static ___StringValue e(Realm realm, JSONObject json) throws JSONException {
        ___StringValue obj = null;
        obj = realm.V(___StringValue.class, true, Collections.emptyList());
        // Absent keys leave the field untouched. A JSON null is passed to the setter as null
        // instead of being skipped.
        if (json.has("key")) {
            obj.realmSet$key(json.isNull("key") ? null : json.getString("key"));
        }
        if (json.has("value")) {
            obj.realmSet$value(json.isNull("value") ? null : json.getString("value"));
        }
        return obj;
    }

    /** Reads one JSON object into an unmanaged object and copies it into the realm; unknown keys are skipped. */
    public static ___StringValue f(Realm realm, JsonReader reader) throws IOException {
        ___StringValue obj = new ___StringValue();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null test looks at the value token, after its name has been consumed.
            boolean isNull = reader.peek() == JsonToken.NULL;
            if (name.equals("key")) {
                if (isNull) {
                    // The null token is consumed before the setter runs, so the reader is left on
                    // the next name.
                    reader.skipValue();
                    obj.realmSet$key(null);
                } else {
                    obj.realmSet$key(reader.nextString());
                }
            } else if (name.equals("value")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$value(null);
                } else {
                    obj.realmSet$value(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // realm.R runs only after endObject, so a malformed stream throws before anything is
        // passed to it.
        return realm.R(obj);
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, key a and value b give ___StringValue = proxy[{key:a},{value:b}].
        StringBuilder builder = new StringBuilder("___StringValue = proxy[");
        builder.append("{key:").append(realmGet$key()).append("}");
        builder.append(",{value:").append(realmGet$value()).append("}");
        return builder.append("]").toString();
    }
}
