/*
 * Stores SolriViaInformation values in a realm table row with five columns: integer index (the
 * primary key), integer start and end, and string name and annotation. The static block builds the
 * schema description kept in c, and a_2 resolves each column's key from a live schema. Every path
 * that makes a managed proxy (c, e, f) first fills the per-thread BaseRealm.t context with realm,
 * row and column info; a() then copies that context into the proxy's state, so the context must be
 * filled before a() runs and cleared afterwards. Getters and setters reach the bound row through
 * the keys in a, while d builds detached plain copies and equals and hashCode identify a proxy by
 * realm, table and row key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.SolriViaInformation;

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

import util.StringBuilderUtil;

/**
 * Proxy that keeps SolriViaInformation fields in a realm row; index is the primary key.
 */
public class com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy extends SolriViaInformation implements io.realm.internal.RealmObjectProxy {

    /**
     * Schema description built once in the static block, listing the five persisted properties
     * under the class name "SolriViaInformation".
     */
    public static final OsObjectSchemaInfo c;
    /**
     * Column keys assigned from objectContext.c in a(); every getter and setter uses them to
     * address a column of the bound row.
     */
    public com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.a_2 a;
    /**
     * Proxy state holding the realm (e), the row (c) and the flags b, f and g taken from the
     * thread context; it stays null until a() has run, and every accessor dereferences it.
     */
    public ProxyState<SolriViaInformation> b;

    /**
     * Column keys for the five fields, resolved once from the schema.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * Mapping from the constructor: e is index, f is name, g is start, h is end and i is
         * annotation; the declaration order differs from the schema order, so go by the
         * assignments rather than the order of the fields.
         */
        public long i;
        public long h;
        public long e;
        public long f;
        public long g;

        /**
         * Resolves the keys from a live schema, looked up by the same class name string that the
         * static block registers, so the two names must stay identical.
         */
        public a_2(OsSchemaInfo osSchemaInfo) {
            // Sized for exactly five columns, matching the five b() calls below and the five
            // entries of the schema array.
            super(5, true);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.a("SolriViaInformation");
            this.e = b("index", "index", schemaInfo);
            this.f = b("name", "name", schemaInfo);
            this.g = b("start", "start", schemaInfo);
            this.h = b("end", "end", schemaInfo);
            this.i = b("annotation", "annotation", schemaInfo);
        }

        /**
         * Copies every column key, so a new field must be added here too.
         */
        @Override
        public final void c(io.realm.internal.ColumnInfo source, io.realm.internal.ColumnInfo target) {
            // Both casts require a_2 instances; passing column info of another model class throws
            // ClassCastException.
            a_2 sourceInfo = (a_2) source;
            a_2 targetInfo = (a_2) target;
            targetInfo.e = sourceInfo.e;
            targetInfo.f = sourceInfo.f;
            targetInfo.g = sourceInfo.g;
            targetInfo.h = sourceInfo.h;
            targetInfo.i = sourceInfo.i;
        }
    }

    static {
        // Only index sets the two trailing flags, marking it as the primary key; the other four
        // fields leave them off.
        long[] ls = new long[5];
        // The class has no computed properties, so an empty array is passed alongside the five
        // persisted ones.
        long[] computedProperties = new long[0];
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        // realmFieldType (INTEGER) is reused for start and end, and realmFieldType2 (STRING) for
        // name and annotation.
        ls[0] = Property.nativeCreatePersistedProperty("index", Property.a(realmFieldType, true), true, true);
        RealmFieldType realmFieldType2 = RealmFieldType.STRING;
        ls[1] = Property.nativeCreatePersistedProperty("name", Property.a(realmFieldType2, true), false, false);
        ls[2] = Property.nativeCreatePersistedProperty("start", Property.a(realmFieldType, true), false, false);
        ls[3] = Property.nativeCreatePersistedProperty("end", Property.a(realmFieldType, true), false, false);
        ls[4] = Property.nativeCreatePersistedProperty("annotation", Property.a(realmFieldType2, true), false, false);
        // The name given here is the one a_2 looks up with osSchemaInfo.a, so renaming it here
        // alone would break column resolution.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("SolriViaInformation", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.a, ls, computedProperties);
        c = schemaInfo;
    }

    public com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy() {
        this.b.c();
    }

    // Returns a managed copy of the object; with update set, the row with the same index is reused.
    public static SolriViaInformation c(Realm realm, com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.a_2 columnInfo, SolriViaInformation solriViaInformation, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> map, Set<ImportFlag> set) {
        // An object already managed by a realm with the same c.c is returned unchanged; one from a
        // realm whose b differs is rejected.
        if ((solriViaInformation instanceof io.realm.internal.RealmObjectProxy) && !RealmObject.isFrozen(solriViaInformation)) {
            // Only proxies that are not frozen reach this check; unmanaged objects and frozen
            // proxies skip it and are copied as new data.
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) solriViaInformation;
            // A proxy whose state holds no realm is treated like an unmanaged object and copied.
            if (realmObjectProxy.b().e != null) {
                BaseRealm baseRealm = realmObjectProxy.b().e;
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.c.c.equals(realm.c.c)) {
                    return solriViaInformation;
                }
            }
        }
        // The same per-thread context object serves both the update branch and the create branch
        // below, each filling it before a proxy is bound.
        ThreadLocal localRealmContext = BaseRealm.t;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localRealmContext.get();
        // A source seen earlier in this copy returns the same proxy, so shared references stay
        // shared.
        io.realm.internal.RealmObjectProxy cachedProxy = map.get(solriViaInformation);
        if (cachedProxy != null) {
            return (SolriViaInformation) cachedProxy;
        }
        com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy proxy = null;
        // With update set, the existing row is looked up in the index column using the source's
        // index value.
        if (update) {
            Table table = realm.u.j(SolriViaInformation.class);
            // A result of -1 means no matching row, which is how the branch below decides between
            // reusing a row and creating one.
            long rowIndex = table.c(columnInfo.e, solriViaInformation.realmGet$index());
            // No row with this index, so the copy falls through to creating a new row.
            if (rowIndex == -1) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    List<String> emptyList = Collections.emptyList();
                    // a() reads the realm, row and column info from this per-thread context, so it
                    // is filled before the proxy is built and cleared in finally even on failure.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = emptyList;
                    // Built while the context still describes the found row, so the proxy is bound
                    // to that row rather than to a new one.
                    com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy existingProxy = new com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy();
                    // Cached before the fields are written, so later references to the same source
                    // reuse this proxy.
                    map.put(solriViaInformation, existingProxy);
                    proxy = existingProxy;
                } finally {
                    objectContext.a();
                }
            }
        }
        // Every field of the existing row is overwritten from the source, including index with its
        // unchanged value.
        if (update) {
            // All five columns are queued in one builder together with the caller's ImportFlag set
            // and applied by D(); the key value is the same one used for the lookup, so the same
            // row is targeted.
            Table table2 = realm.u.j(SolriViaInformation.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.j(columnInfo.e, Integer.valueOf(solriViaInformation.realmGet$index()));
            osObjectBuilder.w(columnInfo.f, solriViaInformation.realmGet$name());
            osObjectBuilder.j(columnInfo.g, Integer.valueOf(solriViaInformation.realmGet$start()));
            osObjectBuilder.j(columnInfo.h, Integer.valueOf(solriViaInformation.realmGet$end()));
            osObjectBuilder.w(columnInfo.i, solriViaInformation.realmGet$annotation());
            osObjectBuilder.D();
            // The returned proxy is the one bound to the existing row and already recorded in the
            // map.
            return proxy;
        }
        // Only reached when no update took place.
        io.realm.internal.RealmObjectProxy cachedProxy2 = map.get(solriViaInformation);
        if (cachedProxy2 != null) {
            return (SolriViaInformation) cachedProxy2;
        }
        // Create path: reached when update was off from the start or the lookup found no row.
        Table table3 = realm.u.j(SolriViaInformation.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.j(columnInfo.e, Integer.valueOf(solriViaInformation.realmGet$index()));
        osObjectBuilder2.w(columnInfo.f, solriViaInformation.realmGet$name());
        osObjectBuilder2.j(columnInfo.g, Integer.valueOf(solriViaInformation.realmGet$start()));
        osObjectBuilder2.j(columnInfo.h, Integer.valueOf(solriViaInformation.realmGet$end()));
        osObjectBuilder2.w(columnInfo.i, solriViaInformation.realmGet$annotation());
        // Creates the row with all five values at once.
        UncheckedRow row2 = osObjectBuilder2.y();
        // Fetched again because the earlier context was cleared; here the column info comes from
        // the realm's schema rather than from the columnInfo parameter.
        BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) localRealmContext.get();
        RealmSchema realmSchema = realm.u;
        // a() is called before f is read, the same order used everywhere this class reads
        // realmSchema.f.
        realmSchema.a();
        io.realm.internal.ColumnInfo schemaColumnInfo = realmSchema.f.a(SolriViaInformation.class);
        List<String> emptyList2 = Collections.emptyList();
        objectContext2.a = realm;
        objectContext2.b = row2;
        objectContext2.c = schemaColumnInfo;
        objectContext2.d = false;
        objectContext2.e = emptyList2;
        com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy newProxy = new com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy();
        // Cleared only after construction, since the proxy takes its state from the context.
        objectContext2.a();
        // Recorded only after the row exists, so a later lookup for the same source within this
        // copy returns this proxy.
        map.put(solriViaInformation, newProxy);
        return newProxy;
    }

    // Builds an unmanaged copy, reusing cached copies made at the same or a lower depth.
    public static SolriViaInformation d(SolriViaInformation solriViaInformation, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> map) {
        SolriViaInformation solriViaInformation2;
        // Past maxDepth, or for a null source, the result is null.
        if (currentDepth > maxDepth || solriViaInformation == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(solriViaInformation);
        // First time this source is seen: a fresh plain object is created and cached together with
        // the current depth.
        if (cacheData == null) {
            solriViaInformation2 = new SolriViaInformation();
            map.put(solriViaInformation, new io.realm.internal.RealmObjectProxy.CacheData<>(currentDepth, solriViaInformation2));
        } else if (currentDepth >= cacheData.a) {
            return (SolriViaInformation) cacheData.b;
        } else {
            // Reached now at a shallower depth than cached: the depth is lowered and the fields
            // are copied again. A copy made at depth 2 and met again at depth 1 is refilled and
            // recorded at 1.
            SolriViaInformation solriViaInformation3 = (SolriViaInformation) cacheData.b;
            cacheData.a = currentDepth;
            solriViaInformation2 = solriViaInformation3;
        }
        // Whether the object is new or being refilled, all five fields are copied from the source,
        // including the primary key.
        solriViaInformation2.realmSet$index(solriViaInformation.realmGet$index());
        solriViaInformation2.realmSet$name(solriViaInformation.realmGet$name());
        solriViaInformation2.realmSet$start(solriViaInformation.realmGet$start());
        solriViaInformation2.realmSet$end(solriViaInformation.realmGet$end());
        solriViaInformation2.realmSet$annotation(solriViaInformation.realmGet$annotation());
        return solriViaInformation2;
    }

    // Creates an object from a JSON object, or updates the one with the same index when update is set.
    public static SolriViaInformation e(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy proxy = null;
        if (update) {
            Table table = realm.u.j(SolriViaInformation.class);
            RealmSchema realmSchema = realm.u;
            realmSchema.a();
            // The index column key is read from the realm's schema and cast to a_2, so this path
            // relies on that schema holding this proxy's column info.
            long indexColumn = ((com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.a_2) realmSchema.f.a(SolriViaInformation.class)).e;
            // A null index in JSON leaves rowIndex at -1, so a new object is created instead.
            long rowIndex = -1;
            if (!jSONObject.isNull("index")) {
                // The JSON value is read as a long for the lookup, while the create path below
                // reads it with getInt.
                rowIndex = table.c(indexColumn, jSONObject.getLong("index"));
            }
            if (rowIndex != -1) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema realmSchema2 = realm.u;
                    realmSchema2.a();
                    io.realm.internal.ColumnInfo columnInfo = realmSchema2.f.a(SolriViaInformation.class);
                    List<String> emptyList = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = emptyList;
                    // Bound to the existing row while the context is filled; the finally block
                    // clears the context even if building the proxy fails.
                    proxy = new com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // proxy is still null when update is off, when the JSON index is null, or when no row has
        // that index.
        if (proxy == null) {
            // The key check only runs when no existing row was found.
            if (!jSONObject.has("index")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            } else if (jSONObject.isNull("index")) {
                // A null index creates an object with a null primary key.
                proxy = (com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy) realm.U(SolriViaInformation.class, null, true, Collections.emptyList());
            } else {
                // The object is created with its key value supplied up front, since realmSet$index
                // refuses changes once the object exists.
                proxy = (com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy) realm.U(SolriViaInformation.class, Integer.valueOf(jSONObject.getInt("index")), true, Collections.emptyList());
            }
        }
        // Fields absent from JSON keep their current value; present fields may be set to null.
        if (jSONObject.has("name")) {
            if (jSONObject.isNull("name")) {
                proxy.realmSet$name(null);
            } else {
                proxy.realmSet$name(jSONObject.getString("name"));
            }
        }
        // start and end cannot be null; a JSON null throws before anything is set.
        if (jSONObject.has("start")) {
            if (jSONObject.isNull("start")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'start' to null.");
            }
            proxy.realmSet$start(jSONObject.getInt("start"));
        }
        if (jSONObject.has("end")) {
            if (jSONObject.isNull("end")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'end' to null.");
            }
            proxy.realmSet$end(jSONObject.getInt("end"));
        }
        if (jSONObject.has("annotation")) {
            if (jSONObject.isNull("annotation")) {
                proxy.realmSet$annotation(null);
            } else {
                proxy.realmSet$annotation(jSONObject.getString("annotation"));
            }
        }
        // Returns the proxy bound to the created or updated row with the present fields applied; a
        // throw on start or end leaves the earlier fields already set.
        return proxy;
    }

    // Reads an object from a JSON stream and copies it into the realm.
    public static SolriViaInformation f(Realm realm, JsonReader jsonReader) throws IOException {
        // A plain object, so the setters below store values without touching any realm.
        SolriViaInformation solriViaInformation = new SolriViaInformation();
        // Builds an unmanaged object first and copies it into the realm only once the whole object
        // has been read.
        jsonReader.beginObject();
        // Records whether index appeared, since a missing key is only detectable after every name
        // has been read.
        boolean hasPrimaryKey = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Names are matched exactly and case-sensitively, in whatever order they appear in the
            // stream.
            if (nextName.equals("index")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // A null index throws at once; a missing index throws after the object is
                    // read.
                    throw JsonHelper.nonNullableFieldError(jsonReader, "Trying to set non-nullable field 'index' to null.");
                }
                // JsonReader.nextInt throws NumberFormatException when the value cannot be read as
                // an int, aborting the whole read.
                solriViaInformation.realmSet$index(jsonReader.nextInt());
                hasPrimaryKey = true;
            } else if (nextName.equals("name")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    solriViaInformation.realmSet$name(jsonReader.nextString());
                } else {
                    // The null token must be consumed before moving on to the next name.
                    jsonReader.skipValue();
                    solriViaInformation.realmSet$name(null);
                }
            } else if (nextName.equals("start")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    solriViaInformation.realmSet$start(jsonReader.nextInt());
                } else {
                    throw JsonHelper.nonNullableFieldError(jsonReader, "Trying to set non-nullable field 'start' to null.");
                }
            } else if (nextName.equals("end")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    solriViaInformation.realmSet$end(jsonReader.nextInt());
                } else {
                    throw JsonHelper.nonNullableFieldError(jsonReader, "Trying to set non-nullable field 'end' to null.");
                }
            } else if (!nextName.equals("annotation")) {
                // Names not in this class are skipped.
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                solriViaInformation.realmSet$annotation(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
                solriViaInformation.realmSet$annotation(null);
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object when the
        // method returns normally.
        jsonReader.endObject();
        if (hasPrimaryKey) {
            // Nothing in the realm is touched until this point, so a throw while reading leaves
            // the realm as this method found it.
            return realm.R(solriViaInformation);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
    }

    // Binds this proxy to the object context prepared for the current thread.
    @Override
    public void a() {
        // Runs only once; later calls keep the first binding.
        if (this.b == null) {
            // Relies on the caller having filled this thread's context; column info, realm, row
            // and both flags are all taken from it.
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
            this.a = (com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.a_2) objectContext.c;
            // The state is created with this proxy before its fields are filled from the context.
            ProxyState<SolriViaInformation> proxyState = new ProxyState<>(this);
            this.b = proxyState;
            proxyState.e = objectContext.a;
            proxyState.c = objectContext.b;
            proxyState.f = objectContext.d;
            proxyState.g = objectContext.e;
        }
    }

    /**
     * Gives other code the proxy state; c() uses it to find the realm of a proxy passed in, and
     * equals uses it on both objects.
     */
    @Override
    public ProxyState<?> b() {
        return this.b;
    }

    @Override
    public boolean equals(Object obj) {
        // Two proxies are equal only when realm c.c, y(), version, table name and row key all
        // match, so the same row at two versions is unequal.
        if (this == obj) {
            return true;
        }
        // Exact class match, so a plain SolriViaInformation never equals a proxy even with
        // identical field values.
        if (obj == null || com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.class != obj.getClass()) {
            return false;
        }
        com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy other = (com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy) obj;
        BaseRealm realm = this.b.e;
        BaseRealm realm2 = other.b.e;
        String str = realm.c.c;
        String str2 = realm2.c.c;
        if (str == null) {
            if (str2 != null) {
                return false;
            }
        } else if (!str.equals(str2)) {
            return false;
        }
        // The y() values of both realms must match as well as their c.c strings.
        if (realm.y() != realm2.y()) {
            return false;
        }
        // Compares realm versions, which is why the same row seen at two versions is unequal.
        if (!realm.o.getVersionID().equals(realm2.o.getVersionID())) {
            return false;
        }
        // Table names are read through each proxy's row, so both proxies must be bound to rows.
        String tableName = this.b.c.k().k();
        String otherTableName = other.b.c.k().k();
        if (tableName == null) {
            if (otherTableName != null) {
                return false;
            }
        } else if (!tableName.equals(otherTableName)) {
            return false;
        }
        // Final test compares the row keys returned by S().
        return this.b.c.S() == other.b.c.S();
    }

    @Override
    public int hashCode() {
        // The hash uses only the c.c string, table name and row key, all of which equals requires
        // to match, so equal proxies always hash alike.
        ProxyState<SolriViaInformation> proxyState = this.b;
        String str = proxyState.e.c.c;
        String tableName = proxyState.c.k().k();
        long index = this.b.c.S();
        // 527 is 17 * 31, the usual start for a 31-based hash. The 64-bit row key is folded by
        // xoring its high and low halves.
        return ((((str != null ? str.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) ((index >>> 32) ^ index));
    }

    @Override
    public String realmGet$annotation() {
        // Each getter checks the realm before reading the row.
        this.b.e.f();
        // Reads the string directly from the bound row using the annotation key i.
        return this.b.c.I(this.a.i);
    }

    @Override
    public int realmGet$end() {
        this.b.e.f();
        // The stored long is narrowed to int with a cast, which keeps only its low 32 bits.
        return (int) this.b.c.q(this.a.h);
    }

    @Override
    public int realmGet$index() {
        this.b.e.f();
        // Read the same way as end and start, through key e.
        return (int) this.b.c.q(this.a.e);
    }

    @Override
    public String realmGet$name() {
        this.b.e.f();
        return this.b.c.I(this.a.f);
    }

    @Override
    public int realmGet$start() {
        this.b.e.f();
        return (int) this.b.c.q(this.a.g);
    }

    @Override
    public void realmSet$annotation(String str) {
        // On both write paths a null value is rejected before anything is written; when
        // proxyState.b is set but f is not, the call does nothing at all.
        ProxyState<SolriViaInformation> proxyState = this.b;
        // When proxyState.b is false the row is written directly; otherwise a write happens only
        // when proxyState.f is set, through the table with the final flag true.
        if (!proxyState.b) {
            proxyState.e.f();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'annotation' to null.");
            }
            this.b.c.i(this.a.i, str);
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'annotation' to null.");
            }
            // Writes through the row's table, addressing the row by the key from S() rather than
            // through the row object itself.
            row.k().x(this.a.i, row.S(), str, true);
        }
    }

    @Override
    public void realmSet$end(int i) {
        ProxyState<SolriViaInformation> proxyState = this.b;
        if (!proxyState.b) {
            proxyState.e.f();
            // The int is widened to long for storage; the getter narrows it back.
            this.b.c.t(this.a.h, (long) i);
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            // Same table-level write as annotation, addressed by row key, with the final flag
            // true.
            row.k().v(this.a.h, row.S(), (long) i, true);
        }
    }

    @Override
    public void realmSet$index(int i) {
        // The primary key cannot change: this throws unless proxyState.b is set, and even then
        // nothing is written.
        if (this.b.b) {
            return;
        }
        // The exception comes from ProxyErrors.create, given the proxy's realm, and is thrown to
        // the caller.
        throw ProxyErrors.create(this.b.e, "Primary key field 'index' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$name(String str) {
        ProxyState<SolriViaInformation> proxyState = this.b;
        // Same two write paths as realmSet$annotation, using the name key f.
        if (!proxyState.b) {
            proxyState.e.f();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            this.b.c.i(this.a.f, str);
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.k().x(this.a.f, row.S(), str, true);
        }
    }

    @Override
    public void realmSet$start(int i) {
        ProxyState<SolriViaInformation> proxyState = this.b;
        // Same two write paths as realmSet$end, using the start key g.
        if (!proxyState.b) {
            proxyState.e.f();
            this.b.c.t(this.a.g, (long) i);
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            row.k().v(this.a.g, row.S(), (long) i, true);
        }
    }

    @Override
    public String toString() {
        // For a removed or invalid object, only a fixed string is returned and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces SolriViaInformation =
        // proxy[{index:...},{name:...},{start:...},{end:...},{annotation:...}].
        StringBuilder builder = android.support.v4.media.ProxyStringBuilder.of("SolriViaInformation = proxy[", "{index:");
        // Every value is read through its getter, so each read checks the realm before touching
        // the row.
        builder.append(realmGet$index());
        builder.append("}");
        builder.append(",");
        builder.append("{name:");
        builder.append(realmGet$name());
        builder.append("}");
        builder.append(",");
        builder.append("{start:");
        builder.append(realmGet$start());
        builder.append("}");
        builder.append(",");
        builder.append("{end:");
        builder.append(realmGet$end());
        builder.append("}");
        builder.append(",");
        builder.append("{annotation:");
        builder.append(realmGet$annotation());
        return StringBuilderUtil.appendAndBuild(builder, "}", "]");
    }
}
