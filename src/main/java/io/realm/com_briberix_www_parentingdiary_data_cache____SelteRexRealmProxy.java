/*
 * Binds ___SelteRex to a ten-column table that is keyed by path. The static block declares that
 * schema, and a_2 resolves a key for each column from it. Each proxy reads and writes its own row
 * through the realmGet$/realmSet$ overrides. A proxy gets its realm, row and column keys in a(),
 * from a context object that c() and e() fill just before calling the constructor and reset right
 * after. c() copies an object into a Realm and d() copies one back out to a plain ___SelteRex. e()
 * builds an object from a JSONObject and f() builds one from a JsonReader stream, and all four
 * match rows by path. Every setter branches on b.b: one branch writes through row.k() only when
 * b.f is set, and the other writes the row directly after b.e.f().
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___SelteRex;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.android.JsonUtils;

/**
 * None of the overrides below calls super, so reads and writes go to the bound row and callers can
 * still treat the proxy as a ___SelteRex.
 */
public class com_briberix_www_parentingdiary_data_cache____SelteRexRealmProxy extends ___SelteRex implements RealmObjectProxy {

    /**
     * Column keys for ___SelteRex, each looked up by field name. Adding or renaming a column
     * means changing the constructor, the copy in c() and the static schema together.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * e through n hold the keys of path, uid, timestamp, accountIndex, date, stature, weight,
         * bmi, headCircumference and chestCircumference, in that order. Every accessor, c(), the
         * JSON readers and the static copy methods index columns with these fields.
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
        public long n;

        public a_2(OsSchemaInfo schemaInfo) {
            // 10 is the number of columns looked up below. It must equal the column count declared
            // in the static schema.
            super(10, true);
            // All ten keys are resolved against this one schema, which is looked up under the same
            // table name the static block declares. If the two names differ, the lookup targets a
            // different schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___SelteRex");
            this.e = b("path", "path", objectSchemaInfo);
            this.f = b("uid", "uid", objectSchemaInfo);
            this.g = b("timestamp", "timestamp", objectSchemaInfo);
            this.h = b("accountIndex", "accountIndex", objectSchemaInfo);
            this.i = b("date", "date", objectSchemaInfo);
            this.j = b("stature", "stature", objectSchemaInfo);
            this.k = b("weight", "weight", objectSchemaInfo);
            this.l = b("bmi", "bmi", objectSchemaInfo);
            this.m = b("headCircumference", "headCircumference", objectSchemaInfo);
            this.n = b("chestCircumference", "chestCircumference", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both arguments must really be a_2, or the casts throw
         * ClassCastException. A field left out here would keep dst's old key for that column.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
        }
    }

    /**
     * Built once when the class loads and shared by every instance. Because it is final, the
     * column list cannot change at run time.
     */
    public static final OsObjectSchemaInfo c;
    /**
     * Column keys for the bound row, taken from the context in a(). Every getter and setter
     * indexes the row through these keys.
     */
    public a_2 a;
    /**
     * Per-instance state. It stays null until a() runs, and a() returns early once it is set, so
     * the context is read at most once per proxy.
     */
    public ProxyState<___SelteRex> b;

    // Schema of the ___SelteRex table
    static {
        // The ten columns are declared in the same order, and with the same names, that a_2 looks
        // them up by. The count 10 here must match the 10 passed to the ColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___SelteRex", 10, 0);
        // path is the only column with the second flag set, and it is the field the setters and
        // the JSON readers treat as the primary key. The last flag is true exactly for path, uid,
        // accountIndex and date, the fields whose setters and JSON readers reject null.
        builder.c("path", RealmFieldType.STRING, true, false, true);
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("accountIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("date", RealmFieldType.DATE, false, false, true);
        builder.c("stature", RealmFieldType.DOUBLE, false, false, false);
        builder.c("weight", RealmFieldType.DOUBLE, false, false, false);
        builder.c("bmi", RealmFieldType.DOUBLE, false, false, false);
        builder.c("headCircumference", RealmFieldType.DOUBLE, false, false, false);
        builder.c("chestCircumference", RealmFieldType.DOUBLE, false, false, false);
        // c is taken from the builder only after all ten columns have been added, so its column
        // list is complete when the class finishes loading.
        c = builder.e();
    }

    /**
     * b has no initializer, so it must already be non-null when this body runs, or b.c() throws
     * NullPointerException.
     */
    public com_briberix_www_parentingdiary_data_cache____SelteRexRealmProxy() {
        b.c();
    }

    /**
     * Copies the realm, the row, the column info and the two remaining context values into a fresh
     * ProxyState. The early return keeps an already bound proxy from being rebound to whatever
     * context is set later.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        // This is the same context object that c() and e() fill before constructing a proxy and
        // reset afterwards. Outside that window its fields are not the ones those methods set.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // c() and e() both store column info for ___SelteRex here, and e() itself casts that same
        // lookup to a_2, so this cast holds for proxies built by either method.
        a = (a_2) context.c;
        b = new ProxyState<___SelteRex>(this);
        // b.e becomes the Realm that c() or e() placed in the context, and b.c becomes the row
        // found by path or the row just created.
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    /**
     * Returns path from the bound row as a String. As in every getter here, b.e.f() is called on
     * the proxy's realm before the read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        b.e.f();
        return (java.lang.String) b.c.I(a.e);
    }

    @Override
    public void realmSet$path(String value) {
        // With b.b set, the value is dropped without error, so path keeps the key the row was
        // created with.
        if (b.b) {
            // Primary Key
            return;
        }
        // With b.b clear, any value throws, including the current one, because the primary key is
        // fixed once the row exists.
        throw ProxyErrors.create(b.e, "Primary key field 'path' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        b.e.f();
        return (java.lang.String) b.c.I(a.f);
    }

    /**
     * Two write paths, the same as every setter below. With b.b set, the value goes through
     * row.k() only when b.f is also set, and is dropped otherwise, null included. With b.b clear,
     * b.e.f() runs and then the row is written directly. A null uid throws
     * IllegalArgumentException on whichever path actually writes.
     */
    @Override
    public void realmSet$uid(String value) {
        if (b.b) {
            if (b.f) {
                Row row = b.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                }
                row.k().x(a.f, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            b.c.i(a.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$timestamp() {
        b.e.f();
        // timestamp is nullable, so the null check must come before the read.
        if (b.c.v(a.g)) {
            return null;
        }
        return (java.util.Date) b.c.u(a.g);
    }

    /**
     * Because timestamp is nullable, null clears the column on either path instead of throwing,
     * and a non-null Date is stored as given.
     */
    @Override
    public void realmSet$timestamp(Date value) {
        if (b.b) {
            if (b.f) {
                Row row = b.c;
                if (value == null) {
                    row.k().w(a.g, row.S(), true);
                } else {
                    row.k().s(a.g, row.S(), (Date) value, true);
                }
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.g);
            } else {
                b.c.L(a.g, (Date) value);
            }
        }
    }

    /**
     * No null check precedes this read: the field is a primitive int and its column is declared
     * non-null in the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$accountIndex() {
        b.e.f();
        return (int) b.c.q(a.h);
    }

    /**
     * Same two write paths as uid, but with no null check, because an int cannot be null.
     */
    @Override
    public void realmSet$accountIndex(int value) {
        if (b.b) {
            if (b.f) {
                Row row = b.c;
                row.k().v(a.h, row.S(), value, true);
            }
        } else {
            b.e.f();
            b.c.t(a.h, value);
        }
    }

    /**
     * Unlike timestamp, no null check precedes the read, since date is declared non-null in the
     * schema.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$date() {
        b.e.f();
        return (java.util.Date) b.c.u(a.i);
    }

    /**
     * Same null rule as uid: null throws IllegalArgumentException on whichever path writes, before
     * anything is stored.
     */
    @Override
    public void realmSet$date(Date value) {
        if (b.b) {
            if (b.f) {
                Row row = b.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                }
                row.k().s(a.i, row.S(), (Date) value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            b.c.L(a.i, (Date) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$stature() {
        b.e.f();
        // The same null-first read pattern is used for every Double column: stature, weight, bmi,
        // headCircumference and chestCircumference.
        if (b.c.v(a.j)) {
            return null;
        }
        return (java.lang.Double) b.c.F(a.j);
    }

    /**
     * Null clears the column and any other Double is stored. weight, bmi, headCircumference and
     * chestCircumference repeat this exact pattern, each on its own key.
     */
    @Override
    public void realmSet$stature(Double value) {
        if (b.b) {
            if (b.f) {
                Row row = b.c;
                if (value == null) {
                    row.k().w(a.j, row.S(), true);
                } else {
                    row.k().t(a.j, row.S(), (Double) value, true);
                }
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.j);
            } else {
                b.c.P(a.j, (Double) value);
            }
        }
    }

    /**
     * weight is read from key a.k. All five double columns share one type, so a mismatched key
     * here would return another measurement without any error.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$weight() {
        b.e.f();
        if (b.c.v(a.k)) {
            return null;
        }
        return (java.lang.Double) b.c.F(a.k);
    }

    @Override
    public void realmSet$weight(Double value) {
        if (b.b) {
            if (b.f) {
                Row row = b.c;
                if (value == null) {
                    row.k().w(a.k, row.S(), true);
                } else {
                    row.k().t(a.k, row.S(), (Double) value, true);
                }
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.k);
            } else {
                b.c.P(a.k, (Double) value);
            }
        }
    }

    /**
     * bmi is read as a stored column like the others. Nothing in this code computes it from weight
     * or stature.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$bmi() {
        b.e.f();
        if (b.c.v(a.l)) {
            return null;
        }
        return (java.lang.Double) b.c.F(a.l);
    }

    @Override
    public void realmSet$bmi(Double value) {
        if (b.b) {
            if (b.f) {
                Row row = b.c;
                if (value == null) {
                    row.k().w(a.l, row.S(), true);
                } else {
                    row.k().t(a.l, row.S(), (Double) value, true);
                }
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.l);
            } else {
                b.c.P(a.l, (Double) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$headCircumference() {
        b.e.f();
        if (b.c.v(a.m)) {
            return null;
        }
        return (java.lang.Double) b.c.F(a.m);
    }

    /**
     * headCircumference writes to key a.m on both paths, and the getter above reads the same key.
     */
    @Override
    public void realmSet$headCircumference(Double value) {
        if (b.b) {
            if (b.f) {
                Row row = b.c;
                if (value == null) {
                    row.k().w(a.m, row.S(), true);
                } else {
                    row.k().t(a.m, row.S(), (Double) value, true);
                }
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.m);
            } else {
                b.c.P(a.m, (Double) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$chestCircumference() {
        b.e.f();
        if (b.c.v(a.n)) {
            return null;
        }
        return (java.lang.Double) b.c.F(a.n);
    }

    /**
     * chestCircumference is the last of the ten columns. It is also the last field written in c()
     * and d() and the last one printed by toString().
     */
    @Override
    public void realmSet$chestCircumference(Double value) {
        if (b.b) {
            if (b.f) {
                Row row = b.c;
                if (value == null) {
                    row.k().w(a.n, row.S(), true);
                } else {
                    row.k().t(a.n, row.S(), (Double) value, true);
                }
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.n);
            } else {
                b.c.P(a.n, (Double) value);
            }
        }
    }

    /**
     * Copies an object into realm, or updates the row that has the same path. The result is also
     * recorded in cache, keyed by the source object, so repeated or cyclic references resolve to
     * one proxy.
     */
    public static ___SelteRex c(Realm realm, a_2 columnInfo, ___SelteRex object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy that already belongs to a Realm is checked first. A Realm on another
        // thread is rejected. A Realm with the same path is returned as is, with no copy made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy obj = (RealmObjectProxy) object;
            // obj.b().e is the Realm stored in the source proxy's state, which a() filled from the
            // same context fields that this method sets below.
            final BaseRealm realm1 = obj.b().e;
            if (realm1 != null) {
                // A source Realm whose b differs from this Realm's b is refused before any row is
                // read or written.
                if (realm1.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // When both Realms report the same path, the object is already stored there and is
                // returned as is. Any other path falls through to a real copy.
                if (realm1.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // Read here but used only when an existing row is found for update. The insert branch
        // reads the context again itself.
        final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // An object already handled during this copy returns its earlier result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___SelteRex) cachedRealmObject;
        }

        ___SelteRex realmObject = null;
        // canUpdate starts as update and is cleared when no row matches, so the branch below
        // chooses between overwriting a row and inserting one.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u.j(___SelteRex.class);
            // The row is looked up by primary key. -1 means there is no row with this path, and in
            // that case the update turns into an insert.
            long rowIndex = table.d(columnInfo.e, object.realmGet$path());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled only for the proxy constructor. The reset in finally runs
                // even if construction throws, so no later proxy picks up this row.
                try {
                    threadContext.a = realm;
                    threadContext.b = table.m(rowIndex);
                    threadContext.c = columnInfo;
                    threadContext.d = false;
                    threadContext.e = Collections.emptyList();
                    // This proxy is bound to the row that was matched by path, and the values
                    // collected below then overwrite that row.
                    realmObject = new com_briberix_www_parentingdiary_data_cache____SelteRexRealmProxy();
                    // Cached before the row is overwritten, under the source object, so a repeat
                    // lookup during the same copy returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadContext.a();
                }
            }
        }

        // Every column is written, including nulls from nullable getters, so the update overwrites
        // the whole row rather than merging with it.
        if (canUpdate) {
            Table table = realm.u.j(___SelteRex.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.w(columnInfo.e, object.realmGet$path());
            builder.w(columnInfo.f, object.realmGet$uid());
            builder.c(columnInfo.g, object.realmGet$timestamp());
            builder.j(columnInfo.h, object.realmGet$accountIndex());
            builder.c(columnInfo.i, object.realmGet$date());
            builder.f(columnInfo.j, object.realmGet$stature());
            builder.f(columnInfo.k, object.realmGet$weight());
            builder.f(columnInfo.l, object.realmGet$bmi());
            builder.f(columnInfo.m, object.realmGet$headCircumference());
            builder.f(columnInfo.n, object.realmGet$chestCircumference());
            // After builder.D(), the proxy that was bound to the matched row earlier is returned.
            // No new proxy is created on this branch.
            builder.D();
        } else {
            // We could not find the row using primary key. Check if the cache contains an entry using unmanaged object as key.
            // This is needed to make sure cyclic references find the proxy object before the cache is updated by the caller.
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (___SelteRex) cachedRealmObject;
            } else {
                // Collects the same ten values in the same column order as the update branch, so
                // the two branches store identical rows for the same input.
                Table table = realm.u.j(___SelteRex.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.w(columnInfo.e, object.realmGet$path());
                builder.w(columnInfo.f, object.realmGet$uid());
                builder.c(columnInfo.g, object.realmGet$timestamp());
                builder.j(columnInfo.h, object.realmGet$accountIndex());
                builder.c(columnInfo.i, object.realmGet$date());
                builder.f(columnInfo.j, object.realmGet$stature());
                builder.f(columnInfo.k, object.realmGet$weight());
                builder.f(columnInfo.l, object.realmGet$bmi());
                builder.f(columnInfo.m, object.realmGet$headCircumference());
                builder.f(columnInfo.n, object.realmGet$chestCircumference());
                // The new row is created with all ten values at once. The proxy is then bound to
                // it through the same thread-local context and cached under the source object.
                UncheckedRow row = builder.y();
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                RealmSchema schema = realm.u;
                // schema.a() runs before schema.f is used. e() follows the same order, calling
                // realm.u.a() before each realm.u.f lookup.
                schema.a();
                ColumnInfo rowColumnInfo = schema.f.a(___SelteRex.class);
                objectContext.a = realm;
                objectContext.b = row;
                objectContext.c = rowColumnInfo;
                objectContext.d = false;
                objectContext.e = Collections.emptyList();
                realmObject = new com_briberix_www_parentingdiary_data_cache____SelteRexRealmProxy();
                objectContext.a();
                // Cached once the proxy exists, keyed by the source object, so the cache checks
                // above return this proxy on a later visit.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // The result is one of four things: the source itself, an earlier cached proxy, a proxy
        // bound to the overwritten row, or a proxy bound to the new row.
        return realmObject;
    }

    /**
     * Makes a detached copy of a managed object, up to maxDepth. Beyond that depth it returns
     * null. The cache stores each copy together with the depth it was made at.
     */
    public static ___SelteRex d(___SelteRex realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth counts from the starting call. With maxDepth 0, a call at currentDepth 0 still
        // copies the object, while a call at currentDepth 1 returns null.
        if (currentDepth <= maxDepth) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            ___SelteRex unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new ___SelteRex();
                // The new copy is registered before its fields are filled, together with the depth
                // at which it was first made.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // An earlier copy at the same or a shallower depth is reused as is
                if (currentDepth >= cachedObject.a) {
                    return (___SelteRex) cachedObject.b;
                }
                // A copy first made deeper is refilled and its depth lowered. For example, a copy
                // cached at depth 3 and met again at depth 1 is reused, and its recorded depth
                // becomes 1.
                unmanagedObject = (___SelteRex) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            // All ten fields are copied through the plain object's setters. path can be set here
            // because the target is a new ___SelteRex rather than this proxy class.
            unmanagedObject.realmSet$path(realmObject.realmGet$path());
            unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
            unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
            unmanagedObject.realmSet$accountIndex(realmObject.realmGet$accountIndex());
            unmanagedObject.realmSet$date(realmObject.realmGet$date());
            unmanagedObject.realmSet$stature(realmObject.realmGet$stature());
            unmanagedObject.realmSet$weight(realmObject.realmGet$weight());
            unmanagedObject.realmSet$bmi(realmObject.realmGet$bmi());
            unmanagedObject.realmSet$headCircumference(realmObject.realmGet$headCircumference());
            unmanagedObject.realmSet$chestCircumference(realmObject.realmGet$chestCircumference());
            return unmanagedObject;
        }
        // Beyond maxDepth nothing is copied and nothing is added to the cache.
        return null;
    }

    /**
     * Builds or updates an object from a JSONObject. Only keys present in json are set, so absent
     * fields keep their stored or default values.
     */
    public static ___SelteRex e(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Passed to realm.U so that no field is excluded when a new object is created.
        final List<String> excludeFields = Collections.emptyList();
        com_briberix_www_parentingdiary_data_cache____SelteRexRealmProxy obj = null;
        if (update) {
            Table table = realm.u.j(___SelteRex.class);
            realm.u.a();
            // The primary key column is a_2's e key, which the constructor resolved for path.
            long pkColumnIndex = ((a_2) realm.u.f.a(___SelteRex.class)).e;
            long rowIndex = -1L;
            // A null or missing path skips the lookup, so rowIndex stays -1 and a new object is
            // created below.
            if (!json.isNull("path")) {
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            }
            // With update false this whole block is skipped, so the object is always created anew
            // below, even if a row with that path already exists.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    objectContext.a = realm;
                    objectContext.b = table.m(rowIndex);
                    realm.u.a();
                    objectContext.c = realm.u.f.a(___SelteRex.class);
                    objectContext.d = false;
                    objectContext.e = Collections.emptyList();
                    obj = new com_briberix_www_parentingdiary_data_cache____SelteRexRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // obj is still null here when update is false or when no row matched path.
        if (obj == null) {
            // The key must be present, even with a null value. A null path is passed on as null
            // rather than being rejected here.
            if (json.has("path")) {
                if (json.isNull("path")) {
                    obj = (com_briberix_www_parentingdiary_data_cache____SelteRexRealmProxy) realm.U(___SelteRex.class, null, true, excludeFields);
                } else {
                    obj = (com_briberix_www_parentingdiary_data_cache____SelteRexRealmProxy) realm.U(___SelteRex.class, json.getString("path"), true, excludeFields);
                }
            } else {
                // A missing path key fails here, before any other field of json is read.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // A JSON null uid reaches the uid setter, which throws IllegalArgumentException
                // because uid is non-nullable.
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid((String) json.getString("uid"));
            }
        }
        // A string timestamp goes through DateConverter. Any other value is read as a long and
        // used as epoch milliseconds.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // For example, 0 gives the epoch. Unlike f(), this method does not skip
                    // negative numbers, so -1 becomes one millisecond before the epoch.
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("accountIndex")) {
            if (json.isNull("accountIndex")) {
                // accountIndex is a primitive int, so an explicit null throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            } else {
                // A value that getInt cannot read as a number makes it throw JSONException, and
                // accountIndex is then left unchanged.
                obj.realmSet$accountIndex((int) json.getInt("accountIndex"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                // Passing null here reaches the date setter, which throws because date is
                // non-nullable.
                obj.realmSet$date(null);
            } else {
                Object date = json.get("date");
                if (date instanceof String) {
                    obj.realmSet$date(JsonUtils.stringToDate((String) date));
                } else {
                    // A numeric date is taken as epoch milliseconds, so 1000 is one second after
                    // the epoch.
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("stature")) {
            if (json.isNull("stature")) {
                obj.realmSet$stature(null);
            } else {
                obj.realmSet$stature((double) json.getDouble("stature"));
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                obj.realmSet$weight(null);
            } else {
                obj.realmSet$weight((double) json.getDouble("weight"));
            }
        }
        if (json.has("bmi")) {
            if (json.isNull("bmi")) {
                obj.realmSet$bmi(null);
            } else {
                obj.realmSet$bmi((double) json.getDouble("bmi"));
            }
        }
        if (json.has("headCircumference")) {
            if (json.isNull("headCircumference")) {
                obj.realmSet$headCircumference(null);
            } else {
                obj.realmSet$headCircumference((double) json.getDouble("headCircumference"));
            }
        }
        if (json.has("chestCircumference")) {
            if (json.isNull("chestCircumference")) {
                obj.realmSet$chestCircumference(null);
            } else {
                obj.realmSet$chestCircumference((double) json.getDouble("chestCircumference"));
            }
        }
        // obj is managed at this point: it is either bound to an existing row or was returned by
        // realm.U.
        return obj;
    }

    /**
     * Reads one JSON object into a plain ___SelteRex and then passes it to realm.R. Fields missing
     * from the stream keep the plain object's defaults.
     */
    @SuppressWarnings("cast")
    public static ___SelteRex f(Realm realm, JsonReader reader)
            throws IOException {
        final ___SelteRex obj = new ___SelteRex();
        // Set whenever the path key appears, even with a null value, so only a missing key fails
        // the check after endObject.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uid(null);
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers leave timestamp unset, while 0 is kept. For example, -1 is
                    // ignored and 0 becomes the epoch.
                    if (timestamp > -1) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and passed to
                    // JsonUtils.stringToDate.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("accountIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null accountIndex throws with the reader's position, because the field is
                    // a primitive int.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
                } else {
                    // nextInt throws NumberFormatException when the value cannot be read as an
                    // int, for example 1.5.
                    obj.realmSet$accountIndex((int) reader.nextInt());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as timestamp: negative numbers leave date unset. A null date still
                    // reaches the setter, which rejects it.
                    if (timestamp > -1) {
                        obj.realmSet$date(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("stature")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also consumes a quoted numeric string such as "3.2". The same
                    // call is used for all five double fields.
                    obj.realmSet$stature((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$stature(null);
                }
            } else if (name.equals("weight")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$weight((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$weight(null);
                }
            } else if (name.equals("bmi")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$bmi((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$bmi(null);
                }
            } else if (name.equals("headCircumference")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$headCircumference((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$headCircumference(null);
                }
            } else if (name.equals("chestCircumference")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$chestCircumference((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$chestCircumference(null);
                }
            } else {
                // Skipping unknown keys keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs after endObject, so the whole object has been consumed before the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        // The check above guarantees that path was at least set, possibly to null, before the
        // plain object reaches realm.R.
        return realm.R(obj);
    }

    /**
     * Produces text of the form ___SelteRex =
     * proxy[{path:x},{uid:y},...,{chestCircumference:null}], with fields in schema order.
     */
    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("___SelteRex = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // Nullable fields print the text "null" when empty. Non-nullable fields are appended
        // directly.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountIndex:");
        // accountIndex is a primitive int, so it always prints as a number.
        stringBuilder.append(realmGet$accountIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // date is appended exactly as its getter returns it, with no null substitution, because
        // its column is declared non-null.
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stature:");
        stringBuilder.append(realmGet$stature() != null ? realmGet$stature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bmi:");
        stringBuilder.append(realmGet$bmi() != null ? realmGet$bmi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headCircumference:");
        stringBuilder.append(realmGet$headCircumference() != null ? realmGet$headCircumference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chestCircumference:");
        stringBuilder.append(realmGet$chestCircumference() != null ? realmGet$chestCircumference() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state that a() fills. c() reads it from a source proxy to find which Realm that
     * proxy belongs to.
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }
}
