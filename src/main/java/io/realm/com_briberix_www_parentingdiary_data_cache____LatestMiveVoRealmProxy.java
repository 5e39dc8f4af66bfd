/*
 * Maps a ___LatestMiveVo object onto one row of its realm table, so every property getter and
 * setter reads or writes that row directly. The nested a_2 looks up one column key per property
 * from the schema that e_4 declares. Before any accessor runs, a() must bind both those keys and
 * the ProxyState b from the context in BaseRealm.t. The two list properties are wrapped lazily in
 * RealmLists kept on the instance. The static methods convert data: c writes an unmanaged object
 * and its ___BooleanValue entries into the realm, d builds a depth-limited unmanaged copy, and e
 * and f build objects from a JSONObject or a JsonReader.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import app.glide.ParcelHelper;
import com.briberix.www.parentingdiary.data.cache.___LatestMiveVo;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for ___LatestMiveVo, the latest living record of each type: every accessor reads or
 * writes the bound row. Keyed by path; accountIndexes links ___BooleanValue entries.
 */
public class com_briberix_www_parentingdiary_data_cache____LatestMiveVoRealmProxy extends ___LatestMiveVo implements RealmObjectProxy {

    /**
     * Holds one column key per property, filled in schema order from e to q. Every accessor and
     * every static copy method passes these keys to the row or the builder, so field k, for
     * example, always addresses the memo column.
     */
    public static final class a_2 extends ColumnInfo {
        public long e, f, g, h, i, j, k, l, m, n, o, p, q;

        public a_2(OsSchemaInfo schemaInfo) {
            // The count 13 must match the thirteen properties looked up below and the thirteen
            // declared in e_4. Adding a property means changing this count, the lookups, e_4 and
            // the copy in c.
            super(13, true);
            OsObjectSchemaInfo info = schemaInfo.a("___LatestMiveVo");
            e = b("path", "path", info);
            f = b("uid", "uid", info);
            g = b("timestamp", "timestamp", info);
            h = b("accountIndexes", "accountIndexes", info);
            i = b("status", "status", info);
            j = b("amount", "amount", info);
            k = b("memo", "memo", info);
            l = b("startTime", "startTime", info);
            m = b("endTime", "endTime", info);
            n = b("pauseTime", "pauseTime", info);
            o = b("allPauseTimes", "allPauseTimes", info);
            p = b("isFeeding", "isFeeding", info);
            q = b("isBreastPumping", "isBreastPumping", info);
        }

        /**
         * Copies every key from src into dst. A key field left out here would keep its old value
         * in dst and point accessors at the wrong column.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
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
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
        }
    }

    /**
     * Declares the table layout in the same order as a_2. Among the boolean flags passed to c,
     * only path has the first one set. The last flag is set on path, uid, memo, startTime and the
     * primitive columns, and clear on timestamp, endTime and pauseTime, which are exactly the
     * columns whose getters test for null. accountIndexes links ___BooleanValue rows, while
     * allPauseTimes stores plain integers.
     */
    public static final OsObjectSchemaInfo e_4 = new OsObjectSchemaInfo.Builder("___LatestMiveVo", 13, 0)
            .c("path", RealmFieldType.STRING, true, false, true)
            .c("uid", RealmFieldType.STRING, false, false, true)
            .c("timestamp", RealmFieldType.DATE, false, false, false)
            .b("accountIndexes", RealmFieldType.LIST, "___BooleanValue")
            .c("status", RealmFieldType.INTEGER, false, false, true)
            .c("amount", RealmFieldType.INTEGER, false, false, true)
            .c("memo", RealmFieldType.STRING, false, false, true)
            .c("startTime", RealmFieldType.DATE, false, false, true)
            .c("endTime", RealmFieldType.DATE, false, false, false)
            .c("pauseTime", RealmFieldType.DATE, false, false, false)
            .d("allPauseTimes", RealmFieldType.INTEGER_LIST, true)
            .c("isFeeding", RealmFieldType.BOOLEAN, false, false, true)
            .c("isBreastPumping", RealmFieldType.BOOLEAN, false, false, true)
            .e();

    /**
     * Assigned by a() from the context's column info. Accessors dereference both a and b directly,
     * so a() must run before any of them.
     */
    public a_2 a;
    /**
     * Created once by a() and returned unchanged by b(). Its c is the bound row, and its e is
     * passed as the realm to RealmList and cast to Realm when list entries are copied.
     */
    public ProxyState<___LatestMiveVo> b;
    /**
     * Built on the first realmGet$accountIndexes call and returned by every later call, so all
     * callers share one RealmList for this object.
     */
    private RealmList<___BooleanValue> accountIndexesList;
    /**
     * Built on the first realmGet$allPauseTimes call and shared the same way as
     * accountIndexesList.
     */
    private RealmList<Long> allPauseTimesList;

    public com_briberix_www_parentingdiary_data_cache____LatestMiveVoRealmProxy() {
        b.c();
    }

    /**
     * The null test on b makes repeated calls do nothing, so the row, realm and flags come only
     * from the first context seen.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        // The context's column info is cast to a_2, so it must belong to this model or the cast
        // fails.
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

    /**
     * Reads the primary key column e from the bound row. As in every getter, b.e.f() runs before
     * the row is touched.
     */
    @Override
    public String realmGet$path() {
        b.e.f();
        return b.c.I(a.e);
    }

    /**
     * The primary key can never be rewritten through this proxy. With b.b clear the call always
     * throws, and with b.b set it is ignored, so path gets its value only when the row is created
     * in c or e.
     */
    @Override
    public void realmSet$path(String value) {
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

    /**
     * Shows the two write paths that every scalar setter shares. With b.b set, the write happens
     * only if b.f is also set, and it goes to the table from row.k() at row.S(). Otherwise b.e.f()
     * runs and the value is written on b.c. Both paths reject null because uid is a required
     * column.
     */
    @Override
    public void realmSet$uid(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            row.k().x(a.f, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        }
        b.c.i(a.f, value);
    }

    @Override
    public Date realmGet$timestamp() {
        b.e.f();
        return b.c.v(a.g) ? null : b.c.u(a.g);
    }

    /**
     * Nullable date: on the table path a null takes the w call, and on the row path it takes C,
     * instead of storing a date. Afterwards realmGet$timestamp returns null whenever b.c.v(a.g) is
     * true.
     */
    @Override
    public void realmSet$timestamp(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.g, row.S(), true);
                return;
            }
            row.k().s(a.g, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.g);
            return;
        }
        b.c.L(a.g, value);
    }

    /**
     * Wraps the list column h on the first call and caches the wrapper in accountIndexesList, so
     * every later call returns the same instance.
     */
    @Override
    public RealmList<___BooleanValue> realmGet$accountIndexes() {
        b.e.f();
        if (accountIndexesList == null) {
            accountIndexesList = new RealmList<>(___BooleanValue.class, b.c.s(a.h), b.e);
        }
        return accountIndexesList;
    }

    /**
     * Skips the write when b.b is set and either b.f is clear or b.g names accountIndexes. On the
     * b.b path, unmanaged entries are first copied into the realm through R so that they have row
     * keys. The column is then emptied and refilled in the given order, and null leaves it empty.
     * Example: [managed x, unmanaged y] stores x's row key, then the key of y's new copy.
     */
    @Override
    public void realmSet$accountIndexes(RealmList<___BooleanValue> value) {
        if (b.b && (!b.f || b.g.contains("accountIndexes"))) {
            return;
        }
        b.e.f();
        if (b.b && value != null && !value.isManaged()) {
            RealmList<___BooleanValue> original = value;
            value = new RealmList<>();
            for (___BooleanValue item : original) {
                value.add(item == null || RealmObject.isManaged(item) ? item : ((Realm) b.e).R(item));
            }
        }
        OsList osList = b.c.s(a.h);
        osList.removeAll();
        if (value != null) {
            for (___BooleanValue item : value) {
                // b.a runs on every entry before its row key is read. Each entry must be a
                // RealmObjectProxy by this point, because the next line casts it.
                b.a(item);
                osList.addRow(((RealmObjectProxy) item).b().getRow$realm().S());
            }
        }
    }

    /**
     * Column i is read as a long and cast to int. Every value stored through this proxy's setter
     * is an int, so it reads back unchanged.
     */
    @Override
    public int realmGet$status() {
        b.e.f();
        return (int) b.c.q(a.i);
    }

    @Override
    public void realmSet$status(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.i, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.i, value);
    }

    @Override
    public int realmGet$amount() {
        b.e.f();
        return (int) b.c.q(a.j);
    }

    @Override
    public void realmSet$amount(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.j, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.j, value);
    }

    @Override
    public String realmGet$memo() {
        b.e.f();
        return b.c.I(a.k);
    }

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
            row.k().x(a.k, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
        }
        b.c.i(a.k, value);
    }

    /**
     * Unlike timestamp there is no null test: startTime is a required column and this proxy's
     * setters never write null to it.
     */
    @Override
    public Date realmGet$startTime() {
        b.e.f();
        return b.c.u(a.l);
    }

    @Override
    public void realmSet$startTime(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            }
            row.k().s(a.l, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
        }
        b.c.L(a.l, value);
    }

    @Override
    public Date realmGet$endTime() {
        b.e.f();
        return b.c.v(a.m) ? null : b.c.u(a.m);
    }

    @Override
    public void realmSet$endTime(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.m, row.S(), true);
                return;
            }
            row.k().s(a.m, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.m);
            return;
        }
        b.c.L(a.m, value);
    }

    @Override
    public Date realmGet$pauseTime() {
        b.e.f();
        return b.c.v(a.n) ? null : b.c.u(a.n);
    }

    @Override
    public void realmSet$pauseTime(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.n, row.S(), true);
                return;
            }
            row.k().s(a.n, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.n);
            return;
        }
        b.c.L(a.n, value);
    }

    /**
     * Opened as an INTEGER_LIST column and cached like accountIndexesList. Its elements are Long
     * values, not linked rows.
     */
    @Override
    public RealmList<Long> realmGet$allPauseTimes() {
        b.e.f();
        if (allPauseTimesList == null) {
            allPauseTimesList = new RealmList<>(Long.class, b.c.J(a.o, RealmFieldType.INTEGER_LIST), b.e);
        }
        return allPauseTimesList;
    }

    /**
     * Uses the same skip rule as realmSet$accountIndexes, with the name allPauseTimes. The stored
     * list is emptied and refilled value by value, so null empties it and duplicates are kept.
     * Example: [5, 5, 9] stores three entries.
     */
    @Override
    public void realmSet$allPauseTimes(RealmList<Long> value) {
        if (b.b && (!b.f || b.g.contains("allPauseTimes"))) {
            return;
        }
        b.e.f();
        OsList osList = b.c.J(a.o, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value != null) {
            for (Long item : value) {
                osList.addValue(item);
            }
        }
    }

    @Override
    public boolean realmGet$isFeeding() {
        b.e.f();
        return b.c.p(a.p);
    }

    @Override
    public void realmSet$isFeeding(boolean value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().r(a.p, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.m(a.p, value);
    }

    @Override
    public boolean realmGet$isBreastPumping() {
        b.e.f();
        return b.c.p(a.q);
    }

    @Override
    public void realmSet$isBreastPumping(boolean value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().r(a.q, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.m(a.q, value);
    }

    /** Copies an unmanaged object into the realm; with update, the object with the same primary key is overwritten. */
    public static ___LatestMiveVo c(Realm realm, a_2 columnInfo, ___LatestMiveVo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already bound to a realm is not copied. If its realm's b differs from this
        // realm's b the call throws, and if their c.c values are equal the object is returned
        // unchanged. Frozen objects skip this check and are copied as plain data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().getRealm$realm() != null) {
            BaseRealm other = ((RealmObjectProxy) object).b().getRealm$realm();
            if (other.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        // The cache maps source objects to proxies already created during this copy, so an object
        // reached twice yields one row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (___LatestMiveVo) cached;
        }
        Table table = realm.u.j(___LatestMiveVo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only scalar and value-list columns go through the builder. accountIndexes links rows
        // that may themselves need copying, so it is filled after the proxy exists.
        builder.w(columnInfo.e, object.realmGet$path());
        builder.w(columnInfo.f, object.realmGet$uid());
        builder.c(columnInfo.g, object.realmGet$timestamp());
        builder.j(columnInfo.i, object.realmGet$status());
        builder.j(columnInfo.j, object.realmGet$amount());
        builder.w(columnInfo.k, object.realmGet$memo());
        builder.c(columnInfo.l, object.realmGet$startTime());
        builder.c(columnInfo.m, object.realmGet$endTime());
        builder.c(columnInfo.n, object.realmGet$pauseTime());
        builder.n(columnInfo.o, object.realmGet$allPauseTimes());
        builder.b(columnInfo.p, object.realmGet$isFeeding());
        builder.b(columnInfo.q, object.realmGet$isBreastPumping());
        ___LatestMiveVo proxy;
        // Without update no lookup is made and a new row is created from builder.y(). With update,
        // an existing row with the same path is reused: builder.D() runs and that row's key binds
        // the proxy. Example: with update=true, a stored path p1 gives its row key, while an
        // unseen path gives NO_MATCH and a new row.
        long key = update ? table.d(columnInfo.e, object.realmGet$path()) : Table.NO_MATCH;
        if (key != Table.NO_MATCH) {
            builder.D();
            proxy = realm.n(___LatestMiveVo.class, key, false, Collections.emptyList());
        } else {
            proxy = realm.n(___LatestMiveVo.class, builder.y().S(), false, Collections.emptyList());
        }
        // Registering the proxy before the list loop lets any later reference to the same source
        // object in this copy reuse it instead of creating a second row.
        cache.put(object, (RealmObjectProxy) proxy);
        RealmList<___BooleanValue> accountIndexesSource = object.realmGet$accountIndexes();
        RealmList<___BooleanValue> accountIndexesManaged = proxy.realmGet$accountIndexes();
        // The managed list is cleared first, so on update the old entries are replaced rather than
        // appended to. Each source entry is taken from the cache, or copied through the
        // ___BooleanValue proxy's c with the same update value, flags and cache.
        accountIndexesManaged.clear();
        if (accountIndexesSource != null) {
            for (___BooleanValue item : accountIndexesSource) {
                ___BooleanValue cachedItem = (___BooleanValue) cache.get(item);
                accountIndexesManaged.add(cachedItem != null ? cachedItem : com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) realm.u.f.a(___BooleanValue.class), item, update, cache, flags));
            }
        }
        return proxy;
    }

    /** An unmanaged copy down to maxDepth; a copy made at the same or a smaller depth is reused. */
    public static ___LatestMiveVo d(___LatestMiveVo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth grows by one per list level. Null objects, and objects past maxDepth, come back as
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each source object the cache records its copy and the depth the copy was filled at.
        // A copy filled at the same or a smaller depth is returned as is. A copy first reached
        // deeper is refilled at the smaller depth. Example: with maxDepth 2, an object first
        // reached at depth 2 gets a null accountIndexes; reached again at depth 1, cached depth 2
        // > 1, so it is refilled and gets its entries at depth 2.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___LatestMiveVo copy;
        if (cachedObject == null) {
            copy = new ___LatestMiveVo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else if (currentDepth >= cachedObject.a) {
            return (___LatestMiveVo) cachedObject.b;
        } else {
            copy = (___LatestMiveVo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        copy.realmSet$path(realmObject.realmGet$path());
        copy.realmSet$uid(realmObject.realmGet$uid());
        copy.realmSet$timestamp(realmObject.realmGet$timestamp());
        // At maxDepth the link list is set to null, not to an empty list, so a cut-off list stays
        // distinct from an empty one.
        if (currentDepth == maxDepth) {
            copy.realmSet$accountIndexes(null);
        } else {
            RealmList<___BooleanValue> list = new RealmList<>();
            for (___BooleanValue item : realmObject.realmGet$accountIndexes()) {
                list.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.d(item, currentDepth + 1, maxDepth, cache));
            }
            copy.realmSet$accountIndexes(list);
        }
        copy.realmSet$status(realmObject.realmGet$status());
        copy.realmSet$amount(realmObject.realmGet$amount());
        copy.realmSet$memo(realmObject.realmGet$memo());
        copy.realmSet$startTime(realmObject.realmGet$startTime());
        copy.realmSet$endTime(realmObject.realmGet$endTime());
        copy.realmSet$pauseTime(realmObject.realmGet$pauseTime());
        // allPauseTimes is copied in full at every depth, because its elements are plain values
        // rather than objects that count toward the depth.
        copy.realmSet$allPauseTimes(new RealmList<>());
        copy.realmGet$allPauseTimes().addAll(realmObject.realmGet$allPauseTimes());
        copy.realmSet$isFeeding(realmObject.realmGet$isFeeding());
        copy.realmSet$isBreastPumping(realmObject.realmGet$isBreastPumping());
        return copy;
    }

    /** Creates an object from JSON, or with update sets the present keys on the object with the same primary key. */
    public static ___LatestMiveVo e(Realm realm, JSONObject json, boolean update) throws JSONException {
        ___LatestMiveVo obj = null;
        // With update and a non-null path, the existing row with that path is reused and only the
        // keys present in json change it. A null path or no match falls through to creating a new
        // row.
        if (update && !json.isNull("path")) {
            long key = realm.u.j(___LatestMiveVo.class).d(((a_2) realm.u.f.a(___LatestMiveVo.class)).e, json.getString("path"));
            if (key != Table.NO_MATCH) {
                obj = realm.n(___LatestMiveVo.class, key, false, Collections.emptyList());
            }
        }
        if (obj == null) {
            // A new row needs the key field. A missing path throws, while a present null is passed
            // to realm.U as the key value.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            obj = realm.U(___LatestMiveVo.class, json.isNull("path") ? null : json.getString("path"), true, java.util.Arrays.asList("accountIndexes", "allPauseTimes"));
        }
        // Each key is applied only when present, so an absent key keeps the stored or default
        // value. For uid, memo and startTime a JSON null reaches the setter, which throws.
        if (json.has("uid")) {
            obj.realmSet$uid(json.isNull("uid") ? null : json.getString("uid"));
        }
        if (json.has("timestamp")) {
            obj.realmSet$timestamp(json.isNull("timestamp") ? null : JsonHelper.date(json, "timestamp"));
        }
        // A present accountIndexes key always clears the list first. A JSON null leaves it empty,
        // and an array adds one new ___BooleanValue per element, in array order.
        if (json.has("accountIndexes")) {
            RealmList<___BooleanValue> list = obj.realmGet$accountIndexes();
            list.clear();
            if (!json.isNull("accountIndexes")) {
                JSONArray array = json.getJSONArray("accountIndexes");
                for (int i = 0; i < array.length(); i++) {
                    list.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.e(realm, array.getJSONObject(i)));
                }
            }
        }
        if (json.has("status")) {
            // Primitive columns reject a JSON null here, before the setter is called, because null
            // cannot be passed as an int.
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            obj.realmSet$status(json.getInt("status"));
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            }
            obj.realmSet$amount(json.getInt("amount"));
        }
        if (json.has("memo")) {
            obj.realmSet$memo(json.isNull("memo") ? null : json.getString("memo"));
        }
        if (json.has("startTime")) {
            obj.realmSet$startTime(json.isNull("startTime") ? null : JsonHelper.date(json, "startTime"));
        }
        if (json.has("endTime")) {
            obj.realmSet$endTime(json.isNull("endTime") ? null : JsonHelper.date(json, "endTime"));
        }
        if (json.has("pauseTime")) {
            obj.realmSet$pauseTime(json.isNull("pauseTime") ? null : JsonHelper.date(json, "pauseTime"));
        }
        // Unlike the keys above, this call runs whether or not allPauseTimes is present in json.
        ParcelHelper.populateRealmList(obj.realmGet$allPauseTimes(), json, "allPauseTimes");
        if (json.has("isFeeding")) {
            if (json.isNull("isFeeding")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFeeding' to null.");
            }
            obj.realmSet$isFeeding(json.getBoolean("isFeeding"));
        }
        if (json.has("isBreastPumping")) {
            if (json.isNull("isBreastPumping")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBreastPumping' to null.");
            }
            obj.realmSet$isBreastPumping(json.getBoolean("isBreastPumping"));
        }
        return obj;
    }

    /** Reads one JSON object into an unmanaged object and copies it into the realm; unknown keys are skipped. */
    public static ___LatestMiveVo f(Realm realm, JsonReader reader) throws IOException {
        // Builds an unmanaged object first, so values are checked only by its own setters; the
        // realm is touched only at the end, through realm.R.
        ___LatestMiveVo obj = new ___LatestMiveVo();
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The token type is peeked before the value is read, because a null must be consumed
            // with skipValue before the field is set to null.
            boolean isNull = reader.peek() == JsonToken.NULL;
            if (name.equals("path")) {
                hasPrimaryKey = true;
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$path(null);
                } else {
                    obj.realmSet$path(reader.nextString());
                }
            } else if (name.equals("uid")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$uid(null);
                } else {
                    obj.realmSet$uid(reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else {
                    obj.realmSet$timestamp(JsonHelper.nextDate(reader));
                }
            } else if (name.equals("accountIndexes")) {
                // A null list is stored as null. Otherwise each array element is read as one
                // ___BooleanValue through its proxy's f, in array order.
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$accountIndexes(null);
                } else {
                    RealmList<___BooleanValue> list = new RealmList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.f(realm, reader));
                    }
                    reader.endArray();
                    obj.realmSet$accountIndexes(list);
                }
            } else if (name.equals("status")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                }
                obj.realmSet$status(reader.nextInt());
            } else if (name.equals("amount")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'amount' to null.");
                }
                obj.realmSet$amount(reader.nextInt());
            } else if (name.equals("memo")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                } else {
                    obj.realmSet$memo(reader.nextString());
                }
            } else if (name.equals("startTime")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$startTime(null);
                } else {
                    obj.realmSet$startTime(JsonHelper.nextDate(reader));
                }
            } else if (name.equals("endTime")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$endTime(null);
                } else {
                    obj.realmSet$endTime(JsonHelper.nextDate(reader));
                }
            } else if (name.equals("pauseTime")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$pauseTime(null);
                } else {
                    obj.realmSet$pauseTime(JsonHelper.nextDate(reader));
                }
            } else if (name.equals("allPauseTimes")) {
                // Read by ParcelHelper.readRealmList for both null and non-null values, without
                // the isNull test used for the other keys.
                obj.realmSet$allPauseTimes(ParcelHelper.readRealmList(Long.class, reader));
            } else if (name.equals("isFeeding")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'isFeeding' to null.");
                }
                obj.realmSet$isFeeding(reader.nextBoolean());
            } else if (name.equals("isBreastPumping")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'isBreastPumping' to null.");
                }
                obj.realmSet$isBreastPumping(reader.nextBoolean());
            } else {
                // Keys outside the schema are skipped together with their whole value, so the
                // reader is left on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // path must appear, but a JSON null counts as present. The check runs after the whole
        // object is read, so a missing key fails only after every other value has been parsed.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        return realm.R(obj);
    }

    /**
     * Returns "Invalid object" for an invalid row instead of reading it. List columns show only
     * their sizes, for example RealmList<Long>[3] for three pause times.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("___LatestMiveVo = proxy[");
        builder.append("{path:").append(realmGet$path()).append("}");
        builder.append(",{uid:").append(realmGet$uid()).append("}");
        builder.append(",{timestamp:").append(realmGet$timestamp()).append("}");
        builder.append(",{accountIndexes:").append("RealmList<___BooleanValue>[" + realmGet$accountIndexes().size() + "]").append("}");
        builder.append(",{status:").append(realmGet$status()).append("}");
        builder.append(",{amount:").append(realmGet$amount()).append("}");
        builder.append(",{memo:").append(realmGet$memo()).append("}");
        builder.append(",{startTime:").append(realmGet$startTime()).append("}");
        builder.append(",{endTime:").append(realmGet$endTime()).append("}");
        builder.append(",{pauseTime:").append(realmGet$pauseTime()).append("}");
        builder.append(",{allPauseTimes:").append("RealmList<Long>[" + realmGet$allPauseTimes().size() + "]").append("}");
        builder.append(",{isFeeding:").append(realmGet$isFeeding()).append("}");
        builder.append(",{isBreastPumping:").append(realmGet$isBreastPumping()).append("}");
        return builder.append("]").toString();
    }
}
