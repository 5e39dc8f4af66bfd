/*
 * Implements a Stature that keeps no field values of its own. Once a() has copied the realm, row
 * and column keys out of the context, every getter and setter works on that row. c() is the way in
 * for plain objects: it writes their two values into a new row, fills the context and then
 * constructs the proxy. d() goes the other way and copies value and memo into a detached Stature,
 * while e() and f() build objects from JSON. equals and hashCode identify an object by realm path,
 * table and row key, and each proxy caches its selteRex backlink results.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.Stature;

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

/**
 * Managed proxy for Stature. Every accessor reads or writes the bound row instead of Java fields,
 * so the proxy only works once a() has bound it to a realm context.
 */
public class com_briberix_www_parentingdiary_data_realm_StatureRealmProxy extends Stature
    implements RealmObjectProxy {

    /**
     * Column keys for the Stature table, resolved once from the schema. e holds the key for
     * "value" and f the key for "memo".
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 2 matches the two persisted columns resolved below.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Stature");
            this.e = b("value", "value", objectSchemaInfo);
            this.f = b("memo", "memo", objectSchemaInfo);
            // The backlink "selteRex" is computed from SelteRex.stature, so it gets no
            // stored column key here.
            a(schemaInfo, "selteRex", "SelteRex", "stature");
        }

        /**
         * Copies only the two column keys. Both arguments must be a_2 instances, or the casts
         * throw.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Column keys taken from the context in a(). Every accessor addresses the row through a.e for
     * value or a.f for memo.
     */
    public a_2 a;
    /**
     * Holds the proxy's state. a() stores the realm in e, the row in c and the context's d and e
     * values in f and g. Every accessor reads through this state, so it is null until a() has run.
     */
    public ProxyState<Stature> b;
    /**
     * Backlink results cached by realmGet$selteRex. The field stays null until the first call.
     */
    public RealmResults<SelteRex> c;

    /**
     * Native schema for Stature, built once when the class loads.
     */
    public static final OsObjectSchemaInfo d;

    static {
        // The array sizes must match the property counts: two stored properties and one computed
        // backlink.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[1];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("value", Property.a(RealmFieldType.DOUBLE, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("memo", Property.a(RealmFieldType.STRING, true), false, false);
        // selteRex is fed by the stature field of SelteRex objects, so it has no storage of its
        // own.
        computedProperties[0] = Property.nativeCreateComputedLinkProperty("selteRex", "SelteRex", "stature");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Stature", null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        d = info;
    }

    public com_briberix_www_parentingdiary_data_realm_StatureRealmProxy() {
        b.c();
    }

    /**
     * Binds the proxy to the thread's current object context. The early return keeps a second call
     * from rebinding it to another row.
     */
    @SuppressWarnings("cast")
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        // Reads the context that c() fills just before it constructs the proxy: realm in a, row in
        // b, column info in c, then d and e.
        BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        // The cast needs the context to carry Stature's a_2. c() puts schema.f.a(Stature.class)
        // there.
        a = (a_2) context.c;
        b = new ProxyState<Stature>(this);
        b.e = context.a;
        b.c = context.b;
        // In c() the context's d is false, so a proxy made there gets a false b.f. If b.b is set,
        // its setters then return without writing.
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    public double realmGet$value() {
        b.e.f();
        return b.c.F(a.e);
    }

    /**
     * While b.b is set, writes go straight to the table and are dropped when b.f is false.
     * Otherwise the realm check runs first and the row is written in place.
     */
    @Override
    public void realmSet$value(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            // Goes through the row's table, k(), and addresses the row by its key S(). This is the
            // same key that equals and hashCode compare.
            row.k().t(a.e, row.S(), value, true);
        } else {
            b.e.f();
            b.c.P(a.e, value);
        }
    }

    @Override
    public String realmGet$memo() {
        b.e.f();
        return b.c.I(a.f);
    }

    /**
     * Null is rejected on both paths before any write, so a failed call leaves the row unchanged.
     */
    @Override
    public void realmSet$memo(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            row.k().x(a.f, row.S(), value, true);
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            b.c.i(a.f, value);
        }
    }

    /**
     * The backlink results are made on first access and reused after that. The row check runs
     * every time, so a deleted row fails before the cached results are returned.
     */
    @Override
    public RealmResults<SelteRex> realmGet$selteRex() {
        b.e.f();
        b.c.E();
        if (c != null) {
            return c;
        } else {
            // Builds the SelteRex objects whose stature field points at this row, which matches
            // the computed property declared in the static block.
            c = RealmResults.l(b.e, b.c, SelteRex.class, "stature");
            return c;
        }
    }

    @Override
    public String toString() {
        // The validity check comes first, so an invalid proxy never reaches the column getters. A
        // valid one prints as, for example, Stature = proxy[{value:1.5},{memo:x}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Stature = proxy[");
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

    /**
     * Combines realm path, table name and row key so the hash agrees with equals. The xor folds
     * the row key's high and low 32 bits into one int.
     */
    @Override
    public int hashCode() {
        // This path is the same value that equals compares as path.
        String realmName = b.e.c.c;
        String tableName = b.c.k().k();
        long rowIndex = b.c.S();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Example: a row key of 5 adds 5, because 5 >>> 32 is 0. A key of 2^32 + 5 xors its high
        // word 1 into 5, so it adds 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both proxies point to the same row key of the same table, in realms that
     * agree on path, on y() and on version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_StatureRealmProxy aStature = (com_briberix_www_parentingdiary_data_realm_StatureRealmProxy)o;

        BaseRealm realm = b.e;
        BaseRealm otherRealm = aStature.b.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        // The same row read at two realm versions therefore compares unequal. hashCode ignores the
        // version, which is allowed because unequal objects may share a hash.
        if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) {
            return false;
        }

        String tableName = b.c.k().k();
        String otherTableName = aStature.b.c.k().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys come last because they only identify a row within one table.
        if (b.c.S() != aStature.b.c.S()) return false;

        return true;
    }

    /**
     * Copies an unmanaged Stature into realm, or returns it unchanged when it already lives in a
     * realm at the same path. The cache maps each source to its copy, so a source reached twice is
     * copied once.
     */
    public static Stature c(Realm realm, a_2 columnInfo, Stature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so they are always copied, even when they come from a
        // realm at the same path.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) newObject;
            // A proxy whose state has no realm falls through and is copied as if it were
            // unmanaged.
            if (cachedRealmObject.b().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.b().e;
                // Objects of a realm whose b differs are refused with the error below.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Stature) cachedRealmObject;
        } else {
            Stature realmObject = null;
            RealmObjectProxy cachedProxy = cache.get(newObject);
            if (cachedProxy != null) {
                realmObject = (Stature) cachedProxy;
            } else {
                Table table = realm.u.j(Stature.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.f(columnInfo.e, newObject.realmGet$value());
                builder.w(columnInfo.f, newObject.realmGet$memo());

                // The row must exist before the proxy is built, because binding reads it from the
                // context.
                UncheckedRow row = builder.y();
                objectContext = BaseRealm.t.get();
                RealmSchema schema = realm.u;
                schema.a();
                // The column info bound to the proxy comes from the schema, not from the
                // columnInfo argument. schema.a() runs before f is read.
                ColumnInfo columnInfo1 = schema.f.a(Stature.class);
                List<String> excludeFields = Collections.<String> emptyList();
                // The context is filled before the constructor runs, since binding takes realm,
                // row and column info from it.
                objectContext.a = realm;
                objectContext.b = row;
                objectContext.c = columnInfo1;
                objectContext.d = false;
                objectContext.e = excludeFields;
                realmObject = new com_briberix_www_parentingdiary_data_realm_StatureRealmProxy();
                objectContext.a();
                // The copy is cached under its source object, which is the key the lookup above
                // uses.
                cache.put(newObject, (RealmObjectProxy) realmObject);
            }
            return realmObject;
        }
    }

    /**
     * Makes a detached copy down to maxDepth and returns null past that depth or for null input. A
     * cached copy first seen at the same or a shallower depth is reused as is. One first seen
     * deeper is refilled and its depth lowered: an object seen at depth 3 and then reached at
     * depth 1 is refilled and recorded at 1.
     */
    public static Stature d(Stature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Stature unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Stature();
            // The copy is cached before its fields are filled. The depth stored with it is the one
            // later calls compare against.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (Stature) cachedObject.b;
            } else {
                unmanagedObject = (Stature) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Only the two stored fields are copied. The selteRex backlink has no setter and is left
        // out of the detached copy.
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
        return unmanagedObject;
    }

    /**
     * Creates the object first, then applies only the keys present in json, so absent keys keep
     * their defaults. A JSON null for "value" throws.
     */
    public static Stature e(Realm realm, JSONObject json) throws JSONException {
        final Stature obj = realm.V(Stature.class, true, Collections.<String>emptyList());
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                // getDouble also accepts a string that parses as a number.
                obj.realmSet$value((double) json.getDouble("value"));
            }
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                // The proxy's memo setter throws on null. If realm.V returns this proxy, a JSON
                // null for memo fails instead of clearing the field.
                obj.realmSet$memo(null);
            } else {
                obj.realmSet$memo((String) json.getString("memo"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged Stature from the stream, then copies it in through realm.R. Unknown
     * names are skipped.
     */
    public static Stature f(Realm realm, JsonReader reader) throws IOException {
        // No realm call is made before realm.R at the end, so a throw while parsing leaves no row
        // behind.
        final Stature obj = new Stature();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'value' to null.");
                } else {
                    // nextDouble also parses a quoted number such as "36.5". A string that is not
                    // a number throws NumberFormatException.
                    obj.realmSet$value((double) reader.nextDouble());
                }
            } else if (name.equals("memo")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed, or the next nextName() would land on it and
                    // fail.
                    reader.skipValue();
                    obj.realmSet$memo(null);
                } else {
                    obj.realmSet$memo((String) reader.nextString());
                }
            } else {
                // Skipping the unknown value keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.R(obj);
    }

}
