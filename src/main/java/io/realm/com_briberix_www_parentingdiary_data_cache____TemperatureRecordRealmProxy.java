/*
 * Persists ___TemperatureRecord as a nine-column table row keyed by the string column path. The
 * static block declares the columns, a_2 resolves their keys by name, and every accessor passes
 * those keys to the row held in b. Binding comes through the thread-local BaseRealm.t context: a
 * creator fills it with realm, row and column info, constructs the proxy and clears it, and a()
 * copies the values into b. Records enter the realm by copy or update from another object, from a
 * JSONObject or from a JsonReader stream, each keyed on path, and leave through a depth-limited
 * unmanaged copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___TemperatureRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for ___TemperatureRecord: every getter and setter reads or writes the backing row
 * through b, so the object itself holds no field values once it is managed.
 */
public class com_briberix_www_parentingdiary_data_cache____TemperatureRecordRealmProxy extends ___TemperatureRecord
    implements RealmObjectProxy {

    /**
     * Holds the column key of each persisted field, looked up by name from the schema; e..m follow
     * the declaration order path, uid, timestamp, accountIndex, date, value, antipyreticsType,
     * takenAntipyretics, memo.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of the path column, also used by c() and e() together with a path value when
         * choosing between update and insert.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;

        /**
         * Resolves every key from the schema entry named "___TemperatureRecord", so that name and
         * each column name must match the ones given to the builder in the static block.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // 9 is the number of columns registered below; it must match the field count in the
            // static schema builder.
            super(9, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___TemperatureRecord");
            this.e = b("path", "path", objectSchemaInfo);
            this.f = b("uid", "uid", objectSchemaInfo);
            this.g = b("timestamp", "timestamp", objectSchemaInfo);
            this.h = b("accountIndex", "accountIndex", objectSchemaInfo);
            this.i = b("date", "date", objectSchemaInfo);
            this.j = b("value", "value", objectSchemaInfo);
            this.k = b("antipyreticsType", "antipyreticsType", objectSchemaInfo);
            this.l = b("takenAntipyretics", "takenAntipyretics", objectSchemaInfo);
            this.m = b("memo", "memo", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2 instances, or the casts throw ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            // Every key is copied one by one, so a column added to a_2 also needs a line here, or
            // dst keeps its previous key for that column.
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
        }
    }

    /**
     * Column keys read by every accessor; taken from the thread-local context in a(), so they are
     * null until a() has run.
     */
    public a_2 a;
    /**
     * Assigned once in a(); a non-null value is what makes later calls to a() return at once.
     */
    public ProxyState<___TemperatureRecord> b;
    /**
     * Schema for ___TemperatureRecord, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo c;

    static {
        // Builds the schema for "___TemperatureRecord" with 9 persisted fields; the order and
        // names here must stay in step with a_2 and with every field list further down.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___TemperatureRecord", 9, 0);
        // path is the only field flagged differently in the second position, marking it as the
        // primary key; the last flag marks non-nullable columns, so timestamp is the one nullable
        // field.
        builder.c("path", RealmFieldType.STRING, true, false, true);
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        // timestamp is the only field declared nullable, which is why its getter checks for null
        // and its setter writes null instead of throwing.
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        // accountIndex and antipyreticsType are INTEGER columns behind Java int fields, which is
        // why their getters cast the stored value down to int.
        builder.c("accountIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("date", RealmFieldType.DATE, false, false, true);
        // value is the only DOUBLE column and takenAntipyretics the only BOOLEAN one; both back
        // Java primitives, so the JSON readers reject an explicit null for them.
        builder.c("value", RealmFieldType.DOUBLE, false, false, true);
        builder.c("antipyreticsType", RealmFieldType.INTEGER, false, false, true);
        builder.c("takenAntipyretics", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("memo", RealmFieldType.STRING, false, false, true);
        c = builder.e();
    }

    public com_briberix_www_parentingdiary_data_cache____TemperatureRecordRealmProxy() {
        // The proxy state is created by a() rather than here, so this call relies on a() having
        // run before it.
        b.c();
    }

    @Override
    public void a() {
        // a() runs once per proxy; the thread-local context is consumed only the first time.
        if (b != null) {
            return;
        }
        // Copies the realm, row and column info that the creator stored in the thread-local
        // context just before constructing this proxy.
        BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        // The cast is unchecked, so the context must carry this class's a_2; any other ColumnInfo
        // subclass makes it throw ClassCastException.
        a = (a_2) context.c;
        b = new ProxyState<___TemperatureRecord>(this);
        b.e = context.a;
        b.c = context.b;
        // c() and the update branch of e() always put false and an empty list in context.d and
        // context.e, so b.f and b.g get those values for proxies made there.
        b.f = context.d;
        b.g = context.e;
    }

    /**
     * Returns the state that c() inspects through the RealmObjectProxy interface to find which
     * realm already owns an object.
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    public String realmGet$path() {
        // Every getter first calls f() on the owning realm, presumably to check thread and open
        // state before touching the row.
        b.e.f();
        return b.c.I(a.e);
    }

    @Override
    public void realmSet$path(String value) {
        // This is the primary key and cannot be changed!
        if (b.b) {
            return;
        }
        throw ProxyErrors.create(b.e, "Primary key field 'path' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$uid() {
        b.e.f();
        return b.c.I(a.f);
    }

    @Override
    public void realmSet$uid(String value) {
        // When b.b is true the write goes only through row.k() and only if b.f is set; otherwise
        // the value is dropped without error.
        if (b.b) {
            if (b.f) {
                final Row row = b.c;
                // uid, date and memo are non-nullable, so null is rejected on both paths before
                // reaching the table.
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                }
                row.k().x(a.f, row.S(), value, true);
            }
        } else {
            // f() runs before the null check, so if it throws, its error comes first whatever
            // value was passed.
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            b.c.i(a.f, value);
        }
    }

    @Override
    public Date realmGet$timestamp() {
        b.e.f();
        // A null timestamp is stored as a null cell, so the null check must come before reading
        // the Date.
        if (b.c.v(a.g)) {
            return null;
        }
        return b.c.u(a.g);
    }

    /**
     * Null is accepted on both paths and routed to a different call than a real date, matching the
     * nullable timestamp column declared in the static block.
     */
    @Override
    public void realmSet$timestamp(Date value) {
        if (b.b) {
            if (b.f) {
                final Row row = b.c;
                if (value == null) {
                    row.k().w(a.g, row.S(), true);
                } else {
                    row.k().s(a.g, row.S(), value, true);
                }
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.g);
            } else {
                b.c.L(a.g, value);
            }
        }
    }

    @Override
    public int realmGet$accountIndex() {
        b.e.f();
        // The column stores a long, which is narrowed to int here; values written through the int
        // setter always fit.
        return (int) b.c.q(a.h);
    }

    /**
     * Any int is accepted with no null case to handle, and both paths pass it on unchanged.
     */
    @Override
    public void realmSet$accountIndex(int value) {
        if (b.b) {
            if (b.f) {
                final Row row = b.c;
                row.k().v(a.h, row.S(), value, true);
            }
        } else {
            b.e.f();
            b.c.t(a.h, value);
        }
    }

    /**
     * Unlike timestamp, the cell is read with no null check, since date is declared non-nullable
     * and its setters reject null.
     */
    @Override
    public Date realmGet$date() {
        b.e.f();
        return b.c.u(a.i);
    }

    @Override
    public void realmSet$date(Date value) {
        if (b.b) {
            if (b.f) {
                final Row row = b.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                }
                row.k().s(a.i, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            b.c.L(a.i, value);
        }
    }

    @Override
    public double realmGet$value() {
        b.e.f();
        return b.c.F(a.j);
    }

    /**
     * Any double is written as given, NaN and infinities included; no range check is made on
     * either path.
     */
    @Override
    public void realmSet$value(double value) {
        if (b.b) {
            if (b.f) {
                final Row row = b.c;
                row.k().t(a.j, row.S(), value, true);
            }
        } else {
            b.e.f();
            b.c.P(a.j, value);
        }
    }

    /**
     * Same narrowing as accountIndex: only values that were written as int read back unchanged.
     */
    @Override
    public int realmGet$antipyreticsType() {
        b.e.f();
        return (int) b.c.q(a.k);
    }

    @Override
    public void realmSet$antipyreticsType(int value) {
        if (b.b) {
            if (b.f) {
                final Row row = b.c;
                row.k().v(a.k, row.S(), value, true);
            }
        } else {
            b.e.f();
            b.c.t(a.k, value);
        }
    }

    @Override
    public boolean realmGet$takenAntipyretics() {
        b.e.f();
        return b.c.p(a.l);
    }

    @Override
    public void realmSet$takenAntipyretics(boolean value) {
        if (b.b) {
            if (b.f) {
                final Row row = b.c;
                row.k().r(a.l, row.S(), value, true);
            }
        } else {
            b.e.f();
            b.c.m(a.l, value);
        }
    }

    @Override
    public String realmGet$memo() {
        b.e.f();
        return b.c.I(a.m);
    }

    /**
     * Same rules as uid: null throws on both paths, while an empty string is written like any
     * other text.
     */
    @Override
    public void realmSet$memo(String value) {
        if (b.b) {
            if (b.f) {
                final Row row = b.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
                }
                row.k().x(a.m, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            b.c.i(a.m, value);
        }
    }

    /**
     * Returns a managed ___TemperatureRecord for object: the object itself when it is already
     * managed here, the proxy cached for it, an existing row found by path and overwritten when
     * update is true, or else a newly inserted row. Each branch that makes a proxy records it in
     * cache under the source object.
     */
    @SuppressWarnings("cast")
    public static ___TemperatureRecord c(Realm realm, a_2 columnInfo, ___TemperatureRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object already belonging to a realm at the same path is returned
        // as is; one owned by a realm with a different b value is rejected as cross-thread.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm realm$realm = realmObjectProxy.b().e;
            // A proxy whose state has no realm skips both checks and is copied like an unmanaged
            // object.
            if (realm$realm != null) {
                if (realm$realm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // The context is filled only in the update branch below; the insert branch fetches it
        // again for its own binding.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // The cache maps source objects to proxies already produced in this pass, so a repeated
        // source yields the same proxy and no second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___TemperatureRecord) cachedRealmObject;
        }

        ___TemperatureRecord realmObject = null;
        // canUpdate starts as update and is cleared when no row holds the key, so the branch taken
        // below reflects whether a row was really found; for example, update true with an unknown
        // path ends in an insert.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u.j(___TemperatureRecord.class);
            // The lookup uses the key from the columnInfo argument while the table comes from
            // realm.u, so the caller has to pass column info that matches this realm.
            long pkColumnIndex = columnInfo.e;
            // Looks up an existing row by the path primary key; -1 means no row, which turns the
            // update into an insert.
            long rowIndex = table.d(pkColumnIndex, object.realmGet$path());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The matched row is bound through the context using the columnInfo argument
                    // rather than the schema's own, unlike the insert branch.
                    UncheckedRow row = table.m(rowIndex);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    realmObject = new com_briberix_www_parentingdiary_data_cache____TemperatureRecordRealmProxy();
                    // Cached before the field copy so references back to this object during the
                    // same pass resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The thread-local context is cleared in finally so a failing constructor
                    // cannot leave a stale row for the next proxy.
                    objectContext.a();
                }
            }
        }

        // realmObject already wraps the matched row here; the builder writes every field of object
        // over it, path included, so all nine columns end up equal to the source.
        if (canUpdate) {
            Table table = realm.u.j(___TemperatureRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.w(columnInfo.e, object.realmGet$path());
            builder.w(columnInfo.f, object.realmGet$uid());
            builder.c(columnInfo.g, object.realmGet$timestamp());
            builder.j(columnInfo.h, object.realmGet$accountIndex());
            builder.c(columnInfo.i, object.realmGet$date());
            builder.f(columnInfo.j, object.realmGet$value());
            builder.j(columnInfo.k, object.realmGet$antipyreticsType());
            builder.b(columnInfo.l, object.realmGet$takenAntipyretics());
            builder.w(columnInfo.m, object.realmGet$memo());

            // D() writes the collected values into the existing row matched by primary key.
            builder.D();
        } else {
            RealmObjectProxy cachedNewObject = cache.get(object);
            if (cachedNewObject != null) {
                realmObject = (___TemperatureRecord) cachedNewObject;
            } else {
                // Reached when update is false or no row had the path, so a new row is inserted
                // carrying path as its primary key. The nine field writes below repeat those of
                // the update branch, and the two lists must change together.
                Table table = realm.u.j(___TemperatureRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.w(columnInfo.e, object.realmGet$path());
                builder.w(columnInfo.f, object.realmGet$uid());
                builder.c(columnInfo.g, object.realmGet$timestamp());
                builder.j(columnInfo.h, object.realmGet$accountIndex());
                builder.c(columnInfo.i, object.realmGet$date());
                builder.f(columnInfo.j, object.realmGet$value());
                builder.j(columnInfo.k, object.realmGet$antipyreticsType());
                builder.b(columnInfo.l, object.realmGet$takenAntipyretics());
                builder.w(columnInfo.m, object.realmGet$memo());

                // y() inserts a new row built from the collected values and returns it for binding
                // to a fresh proxy.
                UncheckedRow row = builder.y();
                // Column info here comes from the realm's schema instead of the columnInfo
                // argument, so both are expected to describe the same columns.
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.t.get();
                RealmSchema schema = realm.u;
                schema.a();
                ColumnInfo newColumnInfo = schema.f.a(___TemperatureRecord.class);
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = Collections.<String> emptyList();
                realmObject = new com_briberix_www_parentingdiary_data_cache____TemperatureRecordRealmProxy();
                newObjectContext.a();

                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Never null: every branch either returns earlier or assigns realmObject before reaching
        // here.
        return realmObject;
    }

    /**
     * Builds an unmanaged ___TemperatureRecord whose fields are read through the getters, and
     * records in cache the depth at which each source was copied, so repeated sources share one
     * copy. For example, with maxDepth 0 a call at depth 0 copies and a call at depth 1 returns
     * null.
     */
    public static ___TemperatureRecord d(___TemperatureRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Copies at most maxDepth levels; beyond that null is returned instead of a copy.
        if (currentDepth <= maxDepth) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            ___TemperatureRecord unmanagedObject;
            if (cachedObject == null) {
                // The new copy is cached with currentDepth before its fields are filled.
                unmanagedObject = new ___TemperatureRecord();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Reuse the cached copy unless it was made deeper than the current depth
                if (currentDepth >= cachedObject.a) {
                    // Returned without refilling, so a source first copied at depth 1 and met
                    // again at depth 2 keeps its depth-1 copy.
                    return (___TemperatureRecord) cachedObject.b;
                }
                unmanagedObject = (___TemperatureRecord) cachedObject.b;
                // Reached only when the source comes back at a shallower depth, for example 1
                // after 3, so the same object is refilled and its recorded depth lowered to 1.
                cachedObject.a = currentDepth;
            }
            // All nine fields are plain values, so no nested call deepens currentDepth from here.
            unmanagedObject.realmSet$path(realmObject.realmGet$path());
            unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
            unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
            unmanagedObject.realmSet$accountIndex(realmObject.realmGet$accountIndex());
            unmanagedObject.realmSet$date(realmObject.realmGet$date());
            unmanagedObject.realmSet$value(realmObject.realmGet$value());
            unmanagedObject.realmSet$antipyreticsType(realmObject.realmGet$antipyreticsType());
            unmanagedObject.realmSet$takenAntipyretics(realmObject.realmGet$takenAntipyretics());
            unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Returns the record for json: with update true and a path that matches a row, that row is
     * bound and changed in place; otherwise a new object is created with the path from json. Each
     * other key present is then applied through its setter.
     */
    public static ___TemperatureRecord e(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_briberix_www_parentingdiary_data_cache____TemperatureRecordRealmProxy obj;
        if (update) {
            // The table comes from realm.u while the key column is read from the schema's entry
            // for this class, which the cast requires to be an a_2.
            Table table = realm.u.j(___TemperatureRecord.class);
            RealmSchema schema = realm.u;
            schema.a();
            long pkColumnIndex = ((a_2) schema.f.a(___TemperatureRecord.class)).e;
            long rowIndex;
            // A null or missing path gives rowIndex -1 without a lookup, so the object is created
            // rather than updated.
            if (!json.isNull("path")) {
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            } else {
                rowIndex = -1L;
            }
            // Only a matching row leads to an in-place change; with update true and no match, the
            // method creates a new object just as when update is false.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
                try {
                    // The found row is bound with column info from the realm's schema, and the
                    // context is cleared in finally as in c().
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    ColumnInfo columnInfo = rowSchema.f.a(___TemperatureRecord.class);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    obj = new com_briberix_www_parentingdiary_data_cache____TemperatureRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        if (obj == null) {
            // A new object needs the primary key up front, so a JSON object without "path" always
            // fails here, even when other fields are present.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            if (json.isNull("path")) {
                // An explicit JSON null path is passed on as a null primary key, though the path
                // column itself is declared non-nullable.
                obj = (com_briberix_www_parentingdiary_data_cache____TemperatureRecordRealmProxy) realm.U(___TemperatureRecord.class, null, true, excludeFields);
            } else {
                obj = (com_briberix_www_parentingdiary_data_cache____TemperatureRecordRealmProxy) realm.U(___TemperatureRecord.class, json.getString("path"), true, excludeFields);
            }
        }
        // Absent keys leave the current value untouched; an explicit null is passed to the setter,
        // which throws for non-nullable fields.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                Object timestamp = json.get("timestamp");
                // Dates are accepted either as strings parsed by DateConverter or as epoch
                // milliseconds, for example 0 for 1970-01-01T00:00:00Z.
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any other non-string value goes through getLong, which throws JSONException
                    // when it cannot be read as a number.
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("accountIndex")) {
            if (json.isNull("accountIndex")) {
                // Primitive fields cannot hold null, so an explicit JSON null is rejected instead
                // of defaulting to zero or false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            }
            // getInt takes the number's int value, so for example 2.0 becomes 2.
            obj.realmSet$accountIndex(json.getInt("accountIndex"));
        }
        // As with timestamp, date accepts a date string or epoch milliseconds, and an explicit
        // null reaches the setter, which throws for this non-nullable column.
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                Object date = json.get("date");
                if (date instanceof String) {
                    obj.realmSet$date(JsonUtils.stringToDate((String) date));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            }
            obj.realmSet$value(json.getDouble("value"));
        }
        if (json.has("antipyreticsType")) {
            if (json.isNull("antipyreticsType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'antipyreticsType' to null.");
            }
            obj.realmSet$antipyreticsType(json.getInt("antipyreticsType"));
        }
        if (json.has("takenAntipyretics")) {
            if (json.isNull("takenAntipyretics")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'takenAntipyretics' to null.");
            }
            obj.realmSet$takenAntipyretics(json.getBoolean("takenAntipyretics"));
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                obj.realmSet$memo(null);
            } else {
                obj.realmSet$memo(json.getString("memo"));
            }
        }
        // Keys absent from json leave their fields as they were on the bound row or as the new
        // object started.
        return obj;
    }

    public static ___TemperatureRecord f(Realm realm, JsonReader reader) throws IOException {
        // The stream is read into an unmanaged object first and copied into the realm only at the
        // end, since the primary key may appear anywhere in the object.
        final ___TemperatureRecord obj = new ___TemperatureRecord();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Keys may arrive in any order, and a repeated key overwrites the earlier value because
        // each branch just calls the setter again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                // Set even for a null path, so only a missing key, not a null value, triggers the
                // error below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uid(reader.nextString());
                } else {
                    reader.skipValue();
                    // Unlike the primitive fields, a JSON null for uid or memo is not rejected
                    // during the read.
                    obj.realmSet$uid(null);
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A negative number leaves the field unset, for example -1 is ignored rather
                    // than becoming a date before 1970.
                    if (timestamp > -1L) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number ends here; a boolean, array or object
                    // makes nextString throw IllegalStateException.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("accountIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    // nonNullableFieldError only builds the exception and throw raises it, so a
                    // null primitive aborts the whole read before endObject.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
                }
                obj.realmSet$accountIndex(reader.nextInt());
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as timestamp: a negative value, for example -5000, leaves date
                    // unset.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$date(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'value' to null.");
                }
                obj.realmSet$value(reader.nextDouble());
            } else if (name.equals("antipyreticsType")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'antipyreticsType' to null.");
                }
                obj.realmSet$antipyreticsType(reader.nextInt());
            } else if (name.equals("takenAntipyretics")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'takenAntipyretics' to null.");
                }
                obj.realmSet$takenAntipyretics(reader.nextBoolean());
            } else if (name.equals("memo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$memo(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                }
            } else {
                // Unknown keys are skipped so that extra JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        // The object is closed before the key check, so the reader has consumed it even when that
        // check then throws.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        // The copy into the realm happens only after the whole object has been read and the
        // primary key confirmed.
        return realm.R(obj);
    }

    /**
     * Builds text such as ___TemperatureRecord = proxy[{path:p1},{uid:u1},...,{memo:m1}], with
     * each field wrapped in braces, separated by commas, in schema order and read live through its
     * getter.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object has no row to read, so a fixed text is returned instead of
        // calling the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("___TemperatureRecord = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // Writes the timestamp, or "null" when unset, and then the closing brace, the comma and
        // the accountIndex label, in that order.
        u0_2.a(stringBuilder, realmGet$timestamp() != null ? realmGet$timestamp() : "null", "}", ",", "{accountIndex:");
        stringBuilder.append(realmGet$accountIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // date is appended with no null substitute, unlike timestamp, since its column is
        // non-nullable.
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{antipyreticsType:");
        stringBuilder.append(realmGet$antipyreticsType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{takenAntipyretics:");
        stringBuilder.append(realmGet$takenAntipyretics());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        stringBuilder.append(realmGet$memo());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
