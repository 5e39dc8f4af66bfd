/*
 * Backs MiveVoSetting objects with rows of a realm table. The static block declares the
 * seven-column schema, a_2 turns each property name into a column key, and each proxy reads and
 * writes its row through those keys and its ProxyState b. A proxy obtains its realm, row and
 * column info only from the context object returned by BaseRealm.t.get(). The static helpers fill
 * that context right before they construct a proxy and call its a() afterwards. Copying into the
 * realm, copying back out to an unmanaged object, and both JSON readers all end in the same
 * accessors, so a change to one property must be made in every one of them.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.MiveVoSetting;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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
 * Managed proxy for MiveVoSetting. Every accessor reads or writes the backing row through
 * the column keys held in a_2, so the schema in the static block, a_2 and the accessors must list
 * the same seven fields.
 */
@SuppressWarnings("all")
public class com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy extends MiveVoSetting
    implements RealmObjectProxy {

    /**
     * Column keys for the seven MiveVoSetting properties, looked up by name. The 7 passed to
     * super must match the number of addColumnDetails calls.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * In constructor order these hold the keys for status, name, color, inputType,
         * maximumTime, position and country. Every accessor, c and d depend on that pairing.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;

        public a_2(OsSchemaInfo schemaInfo) {
            super(7, true);
            // The name looked up here must be the same class name the static block registers, or
            // no column details can be resolved.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MiveVoSetting");
            this.e = addColumnDetails("status", "status", objectSchemaInfo);
            this.f = addColumnDetails("name", "name", objectSchemaInfo);
            this.g = addColumnDetails("color", "color", objectSchemaInfo);
            this.h = addColumnDetails("inputType", "inputType", objectSchemaInfo);
            this.i = addColumnDetails("maximumTime", "maximumTime", objectSchemaInfo);
            this.j = addColumnDetails("position", "position", objectSchemaInfo);
            this.k = addColumnDetails("country", "country", objectSchemaInfo);
        }

        /**
         * Every key field must be copied here. A column added above but not here keeps its old key
         * after a copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    /**
     * Built once when the class loads and shared by every instance. Being final, it is never
     * rebuilt after the static block runs.
     */
    public static final OsObjectSchemaInfo c;

    static {
        // The count 7 must equal the properties declared below. The names must match the lookups
        // in a_2 and the keys read by the JSON methods.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MiveVoSetting", 7, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("inputType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("maximumTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("position", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, true);
        // Seven addPersistedProperty calls precede this, one per column key field in a_2.
        c = builder.e();
    }

    /**
     * The column keys this proxy uses for its row, taken from the context in a(). Every getter and
     * setter indexes the row with them.
     */
    public a_2 a;
    /**
     * b.e holds this proxy's realm and b.c holds its row, both copied from the context in a(). The
     * equals, hashCode and c methods read the realm through b.
     */
    public ProxyState<MiveVoSetting> b;

    public com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy() {
        b.c();
    }

    /**
     * Only the first call has any effect, because the early return keeps an existing state. It
     * takes the realm, row, column info and flags that c or e put into the context just before
     * constructing this proxy.
     */
    @Override
    public void a() {
        if (this.b != null) {
            return;
        }

        // The cast requires the context's c to be an a_2. Within the shown code it is either the
        // a_2 passed to c or the column info that the schema returns for MiveVoSetting.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        this.a = (a_2) context.c;
        this.b = new ProxyState<MiveVoSetting>(this);
        // The realm is stored in b.e and the row in b.c. The two flags are copied from the
        // context's d and e, which the helpers below always set to false and an empty list.
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        // Every getter calls b.e.f() on the realm before touching the row.
        b.e.f();
        // The stored integer is cast down to int, so a value outside the int range written by
        // other means would come back truncated.
        return (int) b.c.q(a.e);
    }

    /**
     * The primary key never changes through this setter. When b.b is set the value is silently
     * dropped; otherwise the call always throws.
     */
    @Override
    public void realmSet$status(int value) {
        if (b.b) {
            // default value of the primary key field if specified is going to be ignored
            return;
        }

        // As this is a primary key, it is illegal to change their values.
        throw ProxyErrors.create(b.e, "Primary key field 'status' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        b.e.f();
        // Returns the column as a String. A null is never expected here, because the setters below
        // refuse null for this required column.
        return (java.lang.String) b.c.I(a.f);
    }

    /**
     * Null is rejected on both paths before anything is written. With b.b set and b.f clear, the
     * value is ignored without error.
     */
    @Override
    public void realmSet$name(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            // On this path the value is written through the row's table, with row.S() naming the
            // row, rather than through the row itself as on the path below.
            final Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.k().x(a.f, row.S(), value, true);
            return;
        }

        // The normal path makes the same b.e.f() call as the getters before it checks the value
        // and writes.
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        b.c.i(a.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$color() {
        b.e.f();
        return (int) b.c.q(a.g);
    }

    /**
     * The same two paths as name, without a null check because the value is a primitive. The other
     * int and long setters follow this pattern.
     */
    @Override
    public void realmSet$color(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            // The int value is widened to long for the table call. This matches the long getter
            // path that reads it back.
            row.k().v(a.g, row.S(), value, true);
            return;
        }

        b.e.f();
        // Writes the value into the row's integer column at key a.g.
        b.c.t(a.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$inputType() {
        b.e.f();
        // Reads the same integer column type as color and narrows it to int in the same way.
        return (int) b.c.q(a.h);
    }

    @Override
    public void realmSet$inputType(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            row.k().v(a.h, row.S(), value, true);
            return;
        }

        b.e.f();
        b.c.t(a.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$maximumTime() {
        b.e.f();
        // maximumTime is the one long property, so unlike the other integer getters nothing is
        // narrowed.
        return (long) b.c.q(a.i);
    }

    @Override
    public void realmSet$maximumTime(long value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            // A long goes to the same table call that color and position use for their widened
            // ints.
            row.k().v(a.i, row.S(), value, true);
            return;
        }

        b.e.f();
        b.c.t(a.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$position() {
        b.e.f();
        // Narrowed to int like color and inputType. A stored value beyond the int range loses its
        // high bits.
        return (int) b.c.q(a.j);
    }

    @Override
    public void realmSet$position(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            row.k().v(a.j, row.S(), value, true);
            return;
        }

        b.e.f();
        b.c.t(a.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$country() {
        b.e.f();
        // Read exactly like name. country is the second required string column.
        return (java.lang.String) b.c.I(a.k);
    }

    @Override
    public void realmSet$country(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            // As in realmSet$name, the null check comes before any write, so a rejected call
            // leaves the row unchanged.
            final Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            row.k().x(a.k, row.S(), value, true);
            return;
        }

        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
        }
        b.c.i(a.k, value);
    }

    /**
     * An invalid object returns early, before any getter reads its row. A valid one gives, for
     * example, "MiveVoSetting = proxy[{status:1},{name:a},...,{country:b}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MiveVoSetting = proxy[");
        stringBuilder.append("{status:");
        // Each getter reads the live row, so the text shows the row's values at the moment of this
        // call.
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputType:");
        stringBuilder.append(realmGet$inputType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumTime:");
        stringBuilder.append(realmGet$maximumTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        // Exposes the state so that static code such as c can reach another proxy's realm through
        // b().e.
        return b;
    }

    /**
     * Two proxies are equal only when they share a realm path, the same y() result, the same
     * version ID, the same table and the same row. The same row read at two versions therefore
     * compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        //noinspection SimplifiableIfStatement
        if (o == null || getClass() != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy aMiveVoSetting = (com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy)o;

        final BaseRealm realm = b.e;
        final BaseRealm otherRealm = aMiveVoSetting.b.e;
        // realm.c.c serves as the path. Two null paths compare as equal, and a null against a
        // non-null path compares as unequal.
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        // Both realms must report equal version IDs. A proxy from a realm at another version
        // therefore never equals this one, even for the same row.
        if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) {
            return false;
        }

        // The table name comes from the row's table. It is compared null-safely, like the path.
        String tableName = b.c.k().k();
        String otherTableName = aMiveVoSetting.b.c.k().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check compares the row positions given by S(). Everything else has already
        // matched at this point.
        if (b.c.S() != aMiveVoSetting.b.c.S()) return false;

        return true;
    }

    /**
     * Uses a subset of the inputs to equals (path, table and row), so equal objects always hash
     * alike. The xor with the unsigned shift folds the 64-bit row index into an int.
     */
    @Override
    public int hashCode() {
        // Version and y() are left out of the hash. Two proxies that differ only there hash alike
        // but are unequal, which the hashCode contract allows.
        final BaseRealm realm = b.e;
        String realmName = realm.c.c;
        String tableName = b.c.k().k();
        long rowIndex = b.c.S();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Example: with rowIndex 5 the folded value is 5 ^ 0 = 5. With null path and table names,
        // the result goes 17, 527, 16337, then 16337 * 31 + 5 = 506452. With rowIndex 2^32 + 1 the
        // fold gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Copies object into realm, either updating the row with the same status or inserting a new
     * one. The cache maps each source object to its result so that repeated references yield one
     * row.
     */
    public static MiveVoSetting c(Realm realm, a_2 columnInfo, MiveVoSetting object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that already belongs to a realm on the same path is returned unchanged. One
        // whose realm has a different b is refused, and this check runs before the path
        // comparison.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A proxy whose state has no realm skips both checks and is copied like a plain
            // object. A frozen proxy skips this whole block.
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Different paths fall through, so a live object from another realm file is copied
                // into this one as new data.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cache is keyed by the source object. A source already copied during this call
        // returns its earlier result before any table lookup.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MiveVoSetting) cachedRealmObject;
        }

        MiveVoSetting realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // realm.u is the schema, and j gives the MiveVoSetting table. The lookup uses the
            // source's status as the key.
            Table table = realm.u.j(MiveVoSetting.class);
            long pkColumnIndex = columnInfo.e;
            // table.c returns the matching row index, or Table.NO_MATCH when no row has this
            // status.
            long rowIndex = table.c(pkColumnIndex, object.realmGet$status());
            // When no row has this status, the update request falls through to a plain insert.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context is filled only long enough for the constructor's a() to read it. The
                // finally block resets it even if construction throws.
                try {
                    // The proxy wraps the existing row, so the update below writes into the row
                    // that already holds this status.
                    UncheckedRow row = table.m(rowIndex);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    realmObject = new com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy();
                    // The proxy is cached before the row is written, so a second reference met
                    // during the update resolves to this same object.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // All seven columns are written, status included. The matched row is overwritten with the
        // source's current values, not only the ones that differ.
        if (canUpdate) {
            Table table = realm.u.j(MiveVoSetting.class);
            // flags, as passed by the caller, go to the builder unchanged on both the update and
            // the insert path.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.e, object.realmGet$status());
            builder.addString(columnInfo.f, object.realmGet$name());
            builder.addInteger(columnInfo.g, object.realmGet$color());
            builder.addInteger(columnInfo.h, object.realmGet$inputType());
            builder.addInteger(columnInfo.i, object.realmGet$maximumTime());
            builder.addInteger(columnInfo.j, object.realmGet$position());
            builder.addString(columnInfo.k, object.realmGet$country());

            // Update the row.
            builder.D();
        } else {
            // With update false, or when no row matched, this is the first cache lookup to find a
            // result only if a proxy was cached between the two lookups. Otherwise the insert
            // below runs.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (MiveVoSetting) cachedCopy;
            } else {
                Table table = realm.u.j(MiveVoSetting.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.addInteger(columnInfo.e, object.realmGet$status());
                builder.addString(columnInfo.f, object.realmGet$name());
                builder.addInteger(columnInfo.g, object.realmGet$color());
                builder.addInteger(columnInfo.h, object.realmGet$inputType());
                builder.addInteger(columnInfo.i, object.realmGet$maximumTime());
                builder.addInteger(columnInfo.j, object.realmGet$position());
                builder.addString(columnInfo.k, object.realmGet$country());

                // builder.y() yields the new row. The proxy's column info comes fresh from the
                // schema rather than from the columnInfo argument.
                UncheckedRow row = builder.y();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                RealmSchema schema = realm.u;
                schema.a();
                ColumnInfo rowColumnInfo = schema.f.a(MiveVoSetting.class);
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = Collections.<String>emptyList();
                // The context holds the new row only while this constructor runs, and the a() call
                // right after it empties it again.
                realmObject = new com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy();
                newObjectContext.a();
                // Here the proxy is cached after construction, unlike the update path, which
                // caches it before writing.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged copy, stopping with null once currentDepth exceeds maxDepth. The cache
     * records the depth at which each copy was made.
     */
    public static MiveVoSetting d(MiveVoSetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies the object, and a call at depth 1
        // returns null without touching the cache.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MiveVoSetting unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MiveVoSetting();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (MiveVoSetting)cachedObject.b;
            }
            unmanagedObject = (MiveVoSetting)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Every property is a plain value, so the copy is complete at this level and nothing is
        // followed to currentDepth + 1.
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$color(realmObject.realmGet$color());
        unmanagedObject.realmSet$inputType(realmObject.realmGet$inputType());
        unmanagedObject.realmSet$maximumTime(realmObject.realmGet$maximumTime());
        unmanagedObject.realmSet$position(realmObject.realmGet$position());
        unmanagedObject.realmSet$country(realmObject.realmGet$country());
        return unmanagedObject;
    }

    /**
     * Fills a managed object from a JSON object. A key that is absent leaves that field as it is.
     * An explicit null on a numeric field throws. An explicit null on name or country is passed to
     * the setter.
     */
    public static MiveVoSetting e(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to createObjectInternal below. No field is excluded from the new object.
        final List<String> excludeFields = Collections.emptyList();
        MiveVoSetting obj = null;
        if (update) {
            Table table = realm.u.j(MiveVoSetting.class);
            RealmSchema schema = realm.u;
            schema.a();
            // The column info comes from the schema here rather than from a caller, since this
            // method receives only the realm.
            a_2 columnInfo = (a_2) schema.f.a(MiveVoSetting.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            // A missing or null status skips the lookup, so update mode falls back to creating a
            // new object.
            if (!json.isNull("status")) {
                // The key is read with getLong for the lookup, while creation below reads it with
                // getInt.
                rowIndex = table.c(pkColumnIndex, json.getLong("status"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(MiveVoSetting.class);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    // With a matching row, obj wraps it, and the fields below overwrite that row
                    // in place.
                    obj = new com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // The primary key must be known at creation time, so JSON without a status key is refused
        // outright.
        if (obj == null) {
            // When update found no row, a status key is required. An explicit null status is
            // passed on to createObjectInternal as the key.
            if (json.has("status")) {
                if (json.isNull("status")) {
                    obj = realm.createObjectInternal(MiveVoSetting.class, null, true, excludeFields);
                } else {
                    obj = realm.createObjectInternal(MiveVoSetting.class, json.getInt("status"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'status'.");
            }
        }
        // Fields are written through the proxy interface as each key is met. Each write goes
        // straight into the managed row, whether it was found or newly created.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                // The throw comes after the object exists and earlier fields are written. Example:
                // {"status":1,"name":"x","color":null} leaves a row with status 1 and name x
                // before failing.
                throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
            } else {
                ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$color((int) json.getInt("color"));
            }
        }
        if (json.has("inputType")) {
            if (json.isNull("inputType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inputType' to null.");
            } else {
                ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$inputType((int) json.getInt("inputType"));
            }
        }
        if (json.has("maximumTime")) {
            // maximumTime is read with getLong to match its long column. The other numeric fields
            // use getInt.
            if (json.isNull("maximumTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximumTime' to null.");
            } else {
                ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$maximumTime((long) json.getLong("maximumTime"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
            } else {
                ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$position((int) json.getInt("position"));
            }
        }
        if (json.has("country")) {
            // The null goes to realmSet$country, which throws because the column is required. An
            // explicit null here still fails, only later than for the numeric fields.
            if (json.isNull("country")) {
                ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$country(null);
            } else {
                ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$country((String) json.getString("country"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged instance first and only afterwards passes it to
     * the realm via R. Unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static MiveVoSetting f(Realm realm, JsonReader reader)
        throws IOException {
        // A plain MiveVoSetting, so these setters only fill fields and nothing reaches a realm
        // until R below.
        MiveVoSetting obj = new MiveVoSetting();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Unlike e, a null status is refused at once, because the unmanaged object has
                    // no way to hold a null key.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                } else {
                    ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
                // Set only after a non-null value was read, since the null case has already
                // thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before moving on, or the next nextName call
                    // would find a value instead of a name.
                    reader.skipValue();
                    ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'color' to null.");
                } else {
                    ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$color((int) reader.nextInt());
                }
            } else if (name.equals("inputType")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'inputType' to null.");
                } else {
                    ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$inputType((int) reader.nextInt());
                }
            } else if (name.equals("maximumTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'maximumTime' to null.");
                } else {
                    ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$maximumTime((long) reader.nextLong());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'position' to null.");
                } else {
                    ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$position((int) reader.nextInt());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$country(null);
                } else {
                    ((com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface) obj).realmSet$country((String) reader.nextString());
                }
            } else {
                // skipValue drops the whole value, including a nested object or array, so the loop
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left positioned after this object for its
        // caller.
        reader.endObject();
        // Checked only after the whole object has been read, because status may appear in any
        // position.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'status'.");
        }
        // obj is replaced by R's result, so the caller receives that object and not the unmanaged
        // instance built above.
        obj = realm.R(obj);
        return obj;
    }
}
