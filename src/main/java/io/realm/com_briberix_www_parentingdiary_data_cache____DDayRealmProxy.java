/*
 * Maps the ___DDay model onto a Realm table of eight columns keyed by path. The nested column-info
 * class resolves a key per column once from the schema, and each proxy takes those keys, its realm
 * and its row from a thread-local object context that a caller fills just before the constructor
 * runs and clears right after. Getters and setters then read and write the bound row directly
 * rather than any field of the base class. The static helpers copy an object into a realm (c),
 * make a detached copy (d), and build objects from a JSONObject (e) or a streaming JsonReader (f).
 * Each of them wraps a row through the same fill-context, construct, clear-context sequence or
 * through a realm call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___DDay;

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
 * Realm proxy for ___DDay: every accessor reads or writes the bound row instead of fields of the
 * base class, so a proxy has no values of its own until a() binds it.
 */
public class com_briberix_www_parentingdiary_data_cache____DDayRealmProxy extends ___DDay implements RealmObjectProxy {

    /**
     * Column keys for the eight ___DDay columns, resolved by name from the schema; e through l
     * follow the schema order path, uid, timestamp, accountIndex, birthday, date, title,
     * isDefault.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * All eight keys are 0 until the constructor resolves them, and c() can later overwrite
         * them from another instance.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;

        /**
         * Looks up the ___DDay object schema once, then stores one key per column by its name, so
         * every later access costs no name lookup.
         */
        public a_2(OsSchemaInfo osSchemaInfo) {
            // The count 8 must match the number of b(...) calls below and the builder size in
            // buildSchemaInfo.
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("___DDay");
            this.e = b("path", "path", objectSchemaInfo);
            this.f = b("uid", "uid", objectSchemaInfo);
            this.g = b("timestamp", "timestamp", objectSchemaInfo);
            this.h = b("accountIndex", "accountIndex", objectSchemaInfo);
            this.i = b("birthday", "birthday", objectSchemaInfo);
            this.j = b("date", "date", objectSchemaInfo);
            this.k = b("title", "title", objectSchemaInfo);
            this.l = b("isDefault", "isDefault", objectSchemaInfo);
        }

        /**
         * Copies every key from the first argument into the second. Both must be a_2 instances, or
         * the casts throw ClassCastException. A column added to this class must also be copied
         * here, or the target keeps a stale key.
         */
        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a_2 ddayColumnInfo = (a_2) columnInfo;
            a_2 ddayColumnInfo2 = (a_2) columnInfo2;
            ddayColumnInfo2.e = ddayColumnInfo.e;
            ddayColumnInfo2.f = ddayColumnInfo.f;
            ddayColumnInfo2.g = ddayColumnInfo.g;
            ddayColumnInfo2.h = ddayColumnInfo.h;
            ddayColumnInfo2.i = ddayColumnInfo.i;
            ddayColumnInfo2.j = ddayColumnInfo.j;
            ddayColumnInfo2.k = ddayColumnInfo.k;
            ddayColumnInfo2.l = ddayColumnInfo.l;
        }
    }

    /**
     * Built once when the class loads, before any proxy exists, and shared by every realm that
     * uses this class.
     */
    public static final OsObjectSchemaInfo c = buildSchemaInfo();
    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Declares eight columns and no computed properties; the count must match the c(...) calls
        // that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___DDay", 8, 0);
        // path is the primary key and indexed; a schema change here changes which column c() and
        // e() look rows up by.
        builder.c("path", RealmFieldType.STRING, true, false, true);
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        // timestamp is the only nullable column, which is why its setter clears the cell on null
        // while the other setters throw.
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("accountIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("birthday", RealmFieldType.DATE, false, false, true);
        builder.c("date", RealmFieldType.DATE, false, false, true);
        builder.c("title", RealmFieldType.STRING, false, false, true);
        builder.c("isDefault", RealmFieldType.BOOLEAN, false, false, true);
        return builder.e();
    }

    /**
     * Column keys read by every accessor. They are assigned only in a() from the object context,
     * never in the constructor's own code.
     */
    public a_2 a;
    /**
     * Holds the realm (e) and the row (c), plus the flag and list copied from the context. It
     * stays null until a() runs, and a() uses that null to bind only once.
     */
    public ProxyState<___DDay> b;

    public com_briberix_www_parentingdiary_data_cache____DDayRealmProxy() {
        // Reads this.b, which a() fills in; the constructor relies on a() having already run when
        // ProxyState.c() calls back into it, so the thread-local context must be set before
        // construction.
        this.b.c();
    }

    // Binds this proxy to the realm, row and column info of the current thread's object context.
    @Override
    public void a() {
        // Returning early keeps a second call from replacing the state and losing the row that is
        // already bound.
        if (this.b != null) {
            return;
        }
        // The context is filled by the caller just before construction and reset afterwards, so it
        // is only meaningful during that window.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // The cast needs a_2 in the context. c() supplies its a_2 parameter there, while the
        // insert branch of c() and e() supply the schema's ___DDay column info.
        this.a = (a_2) objectContext.c;
        this.b = new ProxyState<>(this);
        // The realm, the row, the d flag and the e list are copied out of the context here. The
        // callers can therefore clear the context as soon as the constructor returns without
        // unbinding the proxy.
        this.b.e = objectContext.a;
        this.b.c = objectContext.b;
        this.b.f = objectContext.d;
        this.b.g = objectContext.e;
    }

    /**
     * Exposes the state so that c() can compare a managed object's realm with the target realm.
     */
    @Override
    public ProxyState<?> b() {
        return this.b;
    }

    /**
     * Every getter first calls f() on the bound realm and then reads the cell by this proxy's
     * column key. The same pattern repeats for all eight columns.
     */
    @Override
    public String realmGet$path() {
        this.b.e.f();
        return this.b.c.I(this.a.e);
    }

    // The primary key may only be set while the object is under construction.
    @Override
    public void realmSet$path(String str) {
        // Silently ignored during construction, because the key was already written when the row
        // was created; any later change throws.
        if (this.b.b) {
            return;
        }
        throw ProxyErrors.create(this.b.e, "Primary key field 'path' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$uid() {
        this.b.e.f();
        return this.b.c.I(this.a.f);
    }

    /**
     * The same three-way shape is used by every setter below except path: the table path when the
     * state's b and f flags are both set, a silent drop when only b is set, and otherwise a direct
     * row write after f() on the realm. Proxies created by c() and e() get f from the context's d,
     * which they always set to false, so on those proxies the table path is never taken.
     */
    @Override
    public void realmSet$uid(String str) {
        ProxyState<___DDay> proxyState = this.b;
        // While under construction, writes go only through the table with the default flag and
        // only when that flag in the state is set; otherwise the value is dropped.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                }
                // Written on the table by row key with the default flag true rather than through
                // the row accessor.
                row.k().x(this.a.f, row.S(), str, true);
                return;
            }
            return;
        }
        // Checks the realm's thread and transaction state before touching the row.
        proxyState.e.f();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        }
        // Writes through the bound row by column key f. Null never reaches this call, because of
        // the check just above.
        this.b.c.i(this.a.f, str);
    }

    @Override
    public Date realmGet$timestamp() {
        this.b.e.f();
        // A null cell must be tested first, since reading a date from a null cell is not a valid
        // value.
        if (this.b.c.v(this.a.g)) {
            return null;
        }
        return this.b.c.u(this.a.g);
    }

    /**
     * Unlike the birthday and date setters, null is accepted on both writing paths. It takes a
     * separate call (w on the table, C on the row) instead of throwing, which matches the null
     * test in the getter.
     */
    @Override
    public void realmSet$timestamp(Date date) {
        ProxyState<___DDay> proxyState = this.b;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (date == null) {
                    row.k().w(this.a.g, row.S(), true);
                    return;
                } else {
                    row.k().s(this.a.g, row.S(), date, true);
                    return;
                }
            }
            return;
        }
        proxyState.e.f();
        if (date == null) {
            this.b.c.C(this.a.g);
        } else {
            this.b.c.L(this.a.g, date);
        }
    }

    @Override
    public int realmGet$accountIndex() {
        this.b.e.f();
        // The column is a long in storage; values outside int range are truncated by the cast.
        return (int) this.b.c.q(this.a.h);
    }

    /**
     * A primitive int cannot be null, so this setter and the one for isDefault have no null check
     * on either path.
     */
    @Override
    public void realmSet$accountIndex(int i) {
        ProxyState<___DDay> proxyState = this.b;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.k().v(this.a.h, row.S(), i, true);
                return;
            }
            return;
        }
        proxyState.e.f();
        this.b.c.t(this.a.h, i);
    }

    /**
     * There is no null test here, unlike timestamp, because the column is declared with the same
     * flags as the other required columns.
     */
    @Override
    public Date realmGet$birthday() {
        this.b.e.f();
        return this.b.c.u(this.a.i);
    }

    /**
     * Null is rejected on both writing paths, each with the same message, so a caller sees one
     * error whatever the state flags are.
     */
    @Override
    public void realmSet$birthday(Date date) {
        ProxyState<___DDay> proxyState = this.b;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (date == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
                }
                row.k().s(this.a.i, row.S(), date, true);
                return;
            }
            return;
        }
        proxyState.e.f();
        if (date == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
        }
        this.b.c.L(this.a.i, date);
    }

    /**
     * Reads the date column by key j. As with birthday, the cell is read without a null test
     * first.
     */
    @Override
    public Date realmGet$date() {
        this.b.e.f();
        return this.b.c.u(this.a.j);
    }

    /**
     * Follows the same rules as birthday: a required date, where null throws on both writing paths
     * and a value is stored otherwise.
     */
    @Override
    public void realmSet$date(Date date) {
        ProxyState<___DDay> proxyState = this.b;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (date == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                }
                row.k().s(this.a.j, row.S(), date, true);
                return;
            }
            return;
        }
        proxyState.e.f();
        if (date == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        this.b.c.L(this.a.j, date);
    }

    @Override
    public String realmGet$title() {
        this.b.e.f();
        return this.b.c.I(this.a.k);
    }

    /**
     * Behaves like the uid setter for column k. Null is refused before anything is written.
     */
    @Override
    public void realmSet$title(String str) {
        ProxyState<___DDay> proxyState = this.b;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
                }
                row.k().x(this.a.k, row.S(), str, true);
                return;
            }
            return;
        }
        proxyState.e.f();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        this.b.c.i(this.a.k, str);
    }

    /**
     * Read as a boolean from the row by key l. The column is required, so there is no null test.
     */
    @Override
    public boolean realmGet$isDefault() {
        this.b.e.f();
        return this.b.c.p(this.a.l);
    }

    @Override
    public void realmSet$isDefault(boolean z) {
        ProxyState<___DDay> proxyState = this.b;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.k().r(this.a.l, row.S(), z, true);
                return;
            }
            return;
        }
        proxyState.e.f();
        this.b.c.m(this.a.l, z);
    }

    /**
     * Copies an unmanaged or foreign object into this realm; with update set, an existing row with
     * the same path is overwritten, otherwise a new row is created. map memoises objects already
     * copied so shared references map to one proxy.
     */
    public static ___DDay c(Realm realm, a_2 dDayColumnInfo, ___DDay day, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Decided below: it is true only when update is requested and a row with the same path
        // already exists. Otherwise the insert branch runs.
        boolean updateExisting;
        // Managed, unfrozen objects of the same realm file are returned as they are; copying from
        // another thread's realm is refused.
        if ((day instanceof RealmObjectProxy) && !RealmObject.isFrozen(day)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) day;
            if (realmObjectProxy.b().e != null) {
                BaseRealm objectRealm = realmObjectProxy.b().e;
                if (objectRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm path means the object already lives here, so no copy is made.
                if (objectRealm.c.c.equals(realm.c.c)) {
                    return day;
                }
            }
        }
        // Fetched before the map lookup because the update branch builds its proxy through this
        // context.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // A hit means this source object was already copied during the same call, so its proxy is
        // returned and no second row is written.
        RealmObjectProxy cachedProxy = map.get(day);
        if (cachedProxy != null) {
            return (___DDay) cachedProxy;
        }
        ___DDay result = null;
        if (update) {
            Table table = realm.u.j(___DDay.class);
            // -1 means no row holds this path, in which case the object is inserted rather than
            // updated.
            long rowKey = table.d(dDayColumnInfo.e, day.realmGet$path());
            if (rowKey != -1) {
                try {
                    UncheckedRow row = table.m(rowKey);
                    List<String> emptyList = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = dDayColumnInfo;
                    objectContext.d = false;
                    objectContext.e = emptyList;
                    // Wraps the row that was found. Its values are overwritten below through the
                    // builder, not through this proxy's setters.
                    com_briberix_www_parentingdiary_data_cache____DDayRealmProxy existingProxy = new com_briberix_www_parentingdiary_data_cache____DDayRealmProxy();
                    // Registered before the fields are written so that a cycle back to the same
                    // object finds this proxy.
                    map.put(day, existingProxy);
                    result = existingProxy;
                    updateExisting = true;
                } catch (Throwable throwable) {
                    // The thread-local context must be cleared on every exit path, or the next
                    // proxy built on this thread would bind to this row.
                    objectContext.a();
                    throw throwable;
                }
                // Cleared on the success path too, once the proxy and its map entry are in place.
                objectContext.a();
            } else {
                updateExisting = false;
            }
        } else {
            // update is false here, so no lookup is made and the insert branch always runs.
            updateExisting = update;
        }
        if (updateExisting) {
            Table table = realm.u.j(___DDay.class);
            // Every column is staged from the source object's getters. A source that is itself a
            // proxy of another realm is therefore read through its own row.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.w(dDayColumnInfo.e, day.realmGet$path());
            osObjectBuilder.w(dDayColumnInfo.f, day.realmGet$uid());
            osObjectBuilder.c(dDayColumnInfo.g, day.realmGet$timestamp());
            osObjectBuilder.j(dDayColumnInfo.h, day.realmGet$accountIndex());
            osObjectBuilder.c(dDayColumnInfo.i, day.realmGet$birthday());
            osObjectBuilder.c(dDayColumnInfo.j, day.realmGet$date());
            osObjectBuilder.w(dDayColumnInfo.k, day.realmGet$title());
            osObjectBuilder.b(dDayColumnInfo.l, day.realmGet$isDefault());
            // Writes all columns onto the existing row matched by primary key.
            osObjectBuilder.D();
        } else {
            RealmObjectProxy cachedObject = map.get(day);
            if (cachedObject != null) {
                return (___DDay) cachedObject;
            }
            Table table = realm.u.j(___DDay.class);
            OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table, set);
            osObjectBuilder2.w(dDayColumnInfo.e, day.realmGet$path());
            osObjectBuilder2.w(dDayColumnInfo.f, day.realmGet$uid());
            osObjectBuilder2.c(dDayColumnInfo.g, day.realmGet$timestamp());
            osObjectBuilder2.j(dDayColumnInfo.h, day.realmGet$accountIndex());
            osObjectBuilder2.c(dDayColumnInfo.i, day.realmGet$birthday());
            osObjectBuilder2.c(dDayColumnInfo.j, day.realmGet$date());
            osObjectBuilder2.w(dDayColumnInfo.k, day.realmGet$title());
            osObjectBuilder2.b(dDayColumnInfo.l, day.realmGet$isDefault());
            // Creates the row with every column set in one step, path included, so the primary key
            // is never written separately.
            UncheckedRow newRow = osObjectBuilder2.y();
            BaseRealm.RealmObjectContext threadLocalInstance = BaseRealm.t.get();
            RealmSchema realmSchema = realm.u;
            realmSchema.a();
            // Unlike the update branch, the new proxy takes its column info from the realm
            // schema's ___DDay entry, not from the dDayColumnInfo parameter.
            ColumnInfo columnInfo = realmSchema.f.a(___DDay.class);
            List<String> emptyList2 = Collections.emptyList();
            threadLocalInstance.a = realm;
            threadLocalInstance.b = newRow;
            threadLocalInstance.c = columnInfo;
            threadLocalInstance.d = false;
            threadLocalInstance.e = emptyList2;
            com_briberix_www_parentingdiary_data_cache____DDayRealmProxy newProxy = new com_briberix_www_parentingdiary_data_cache____DDayRealmProxy();
            // Context cleared right after construction, once the proxy has copied what it needs.
            threadLocalInstance.a();
            // Recorded so that a later copy of the same source object within this call returns
            // this proxy instead of inserting again.
            map.put(day, newProxy);
            result = newProxy;
        }
        // result is the proxy of the existing row after an update, or the proxy of the new row
        // after an insert.
        return result;
    }

    /**
     * Makes an unmanaged copy down to maxDepth. A cached copy made at the same or a shallower
     * depth is reused as is; one made deeper is refilled and its depth lowered, so the shallowest
     * visit wins.
     */
    public static ___DDay d(___DDay day, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        // Past the depth limit the reference is cut off as null.
        if (currentDepth > maxDepth) {
            return null;
        }
        // Example: an object first seen at depth 2 is cached with depth 2. Met again at depth 3,
        // the cached copy is returned, since 3 >= 2. Met at depth 1, the cached copy is refilled
        // and its depth becomes 1.
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(day);
        ___DDay copy;
        if (cacheData == null) {
            // A plain ___DDay is cached before it is filled, so that a revisit returns it instead
            // of building another copy.
            copy = new ___DDay();
            map.put(day, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else if (currentDepth >= cacheData.a) {
            return (___DDay) cacheData.b;
        } else {
            copy = (___DDay) cacheData.b;
            cacheData.a = currentDepth;
        }
        // Columns are copied one by one from the source's getters. ___DDay has no link columns, so
        // maxDepth only matters for the check at the top.
        copy.realmSet$path(day.realmGet$path());
        copy.realmSet$uid(day.realmGet$uid());
        copy.realmSet$timestamp(day.realmGet$timestamp());
        copy.realmSet$accountIndex(day.realmGet$accountIndex());
        copy.realmSet$birthday(day.realmGet$birthday());
        copy.realmSet$date(day.realmGet$date());
        copy.realmSet$title(day.realmGet$title());
        copy.realmSet$isDefault(day.realmGet$isDefault());
        return copy;
    }

    /**
     * Builds or updates an object from a JSONObject. Only keys that are present are applied;
     * absent keys keep the row's current value or the column default.
     */
    public static ___DDay e(Realm realm, JSONObject jsonObject, boolean update) throws JSONException {
        // An empty list is passed to realm.U for every newly created object below.
        List<String> excludeFields = Collections.emptyList();
        com_briberix_www_parentingdiary_data_cache____DDayRealmProxy proxy = null;
        if (update) {
            Table table = realm.u.j(___DDay.class);
            RealmSchema schema = realm.u;
            schema.a();
            // e() takes no column info, so the path key is read from the schema's ___DDay entry
            // after schema.a() has been called.
            long pathColumnKey = ((a_2) schema.f.a(___DDay.class)).e;
            // A JSON null path never matches a row, so it falls through to creating one.
            long rowKey = jsonObject.isNull("path") ? -1L : table.d(pathColumnKey, jsonObject.getString("path"));
            if (rowKey != -1) {
                BaseRealm.RealmObjectContext threadLocalInstance = BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowKey);
                    RealmSchema realmSchema = realm.u;
                    realmSchema.a();
                    ColumnInfo columnInfo = realmSchema.f.a(___DDay.class);
                    List<String> emptyList = Collections.emptyList();
                    threadLocalInstance.a = realm;
                    threadLocalInstance.b = row;
                    threadLocalInstance.c = columnInfo;
                    threadLocalInstance.d = false;
                    threadLocalInstance.e = emptyList;
                    com_briberix_www_parentingdiary_data_cache____DDayRealmProxy existingProxy = new com_briberix_www_parentingdiary_data_cache____DDayRealmProxy();
                    // Unlike the update branch of c(), the context is cleared inside the try right
                    // after construction. An exception thrown by the constructor still clears it
                    // in the catch.
                    threadLocalInstance.a();
                    proxy = existingProxy;
                } catch (Throwable throwable) {
                    threadLocalInstance.a();
                    throw throwable;
                }
            }
        }
        // proxy is still null when update is false or when no row matched, so both cases create a
        // row here, keyed by the JSON path.
        if (proxy == null) {
            if (jsonObject.has("path")) {
                // A null path is passed on as a null key; path is a required column, so the realm
                // call decides whether that is accepted.
                proxy = jsonObject.isNull("path") ? (com_briberix_www_parentingdiary_data_cache____DDayRealmProxy) realm.U(___DDay.class, null, true, excludeFields) : (com_briberix_www_parentingdiary_data_cache____DDayRealmProxy) realm.U(___DDay.class, jsonObject.getString("path"), true, excludeFields);
            } else {
                // Without a path there is no row to create, since the key must be known at
                // creation.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
        }
        // Each remaining key is optional: has() decides whether it is touched at all, and isNull()
        // chooses the null call. Path is never set again, because it was already used to find or
        // create the row.
        if (jsonObject.has("uid")) {
            if (jsonObject.isNull("uid")) {
                proxy.realmSet$uid(null);
            } else {
                proxy.realmSet$uid(jsonObject.getString("uid"));
            }
        }
        if (jsonObject.has("timestamp")) {
            if (jsonObject.isNull("timestamp")) {
                proxy.realmSet$timestamp(null);
            } else {
                Object timestampValue = jsonObject.get("timestamp");
                // Dates are taken either as text for DateConverter or as a number of milliseconds
                // since the epoch, e.g. 0 is 1970-01-01T00:00:00Z.
                if (timestampValue instanceof String) {
                    proxy.realmSet$timestamp(JsonUtils.stringToDate((String) timestampValue));
                } else {
                    // getLong narrows a fractional number, so for example 1.5 becomes a Date one
                    // millisecond after the epoch.
                    proxy.realmSet$timestamp(new Date(jsonObject.getLong("timestamp")));
                }
            }
        }
        // JSON null is rejected explicitly, because the int setter has no null form.
        if (jsonObject.has("accountIndex")) {
            if (jsonObject.isNull("accountIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            }
            // getInt also narrows, so 3.9 is stored as 3 rather than rejected.
            proxy.realmSet$accountIndex(jsonObject.getInt("accountIndex"));
        }
        if (jsonObject.has("birthday")) {
            if (jsonObject.isNull("birthday")) {
                // For required dates an explicit JSON null reaches the setter, which throws.
                proxy.realmSet$birthday(null);
            } else {
                Object birthdayValue = jsonObject.get("birthday");
                if (birthdayValue instanceof String) {
                    proxy.realmSet$birthday(JsonUtils.stringToDate((String) birthdayValue));
                } else {
                    proxy.realmSet$birthday(new Date(jsonObject.getLong("birthday")));
                }
            }
        }
        if (jsonObject.has("date")) {
            if (jsonObject.isNull("date")) {
                proxy.realmSet$date(null);
            } else {
                Object dateValue = jsonObject.get("date");
                if (dateValue instanceof String) {
                    proxy.realmSet$date(JsonUtils.stringToDate((String) dateValue));
                } else {
                    proxy.realmSet$date(new Date(jsonObject.getLong("date")));
                }
            }
        }
        if (jsonObject.has("title")) {
            // A JSON null for title reaches the setter, which throws because the column is
            // required.
            if (jsonObject.isNull("title")) {
                proxy.realmSet$title(null);
            } else {
                proxy.realmSet$title(jsonObject.getString("title"));
            }
        }
        // isDefault follows the accountIndex rule: an explicit null throws, and an absent key
        // leaves the value unchanged.
        if (jsonObject.has("isDefault")) {
            if (jsonObject.isNull("isDefault")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDefault' to null.");
            }
            proxy.realmSet$isDefault(jsonObject.getBoolean("isDefault"));
        }
        // The returned proxy is managed, because every value above was written through its
        // setters.
        return proxy;
    }

    /**
     * Streams one JSON object into an unmanaged ___DDay and then copies it into the realm; unknown
     * keys are skipped.
     */
    public static ___DDay f(Realm realm, JsonReader jsonReader) throws IOException {
        ___DDay day = new ___DDay();
        jsonReader.beginObject();
        boolean hasPrimaryKey = false;
        // A key that appears twice overwrites the earlier value, since each match simply calls the
        // setter again.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("path")) {
                // peek() chooses between reading a string and consuming the null token.
                // skipValue() is required so that the reader moves past the null before the next
                // name.
                if (jsonReader.peek() != JsonToken.NULL) {
                    // Allowed on the unmanaged object; the key only becomes fixed once copied into
                    // the realm.
                    day.realmSet$path(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    day.realmSet$path(null);
                }
                // Set even for a null path, so a present-but-null key passes the check below.
                hasPrimaryKey = true;
            } else if (nextName.equals("uid")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    day.realmSet$uid(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    day.realmSet$uid(null);
                }
            } else if (nextName.equals("timestamp")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    day.realmSet$timestamp(null);
                } else if (jsonReader.peek() != JsonToken.NUMBER) {
                    day.realmSet$timestamp(JsonUtils.stringToDate(jsonReader.nextString()));
                } else {
                    // Negative millisecond values are ignored and leave the field unset, e.g. -5
                    // is dropped while 0 becomes the epoch.
                    long nextLong = jsonReader.nextLong();
                    if (nextLong > -1) {
                        day.realmSet$timestamp(new Date(nextLong));
                    }
                }
            } else if (nextName.equals("accountIndex")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a value that is not exactly an int,
                    // so 3.5 fails here rather than being truncated as getInt does in e().
                    day.realmSet$accountIndex(jsonReader.nextInt());
                } else {
                    // Fails with the reader's position, before any row is written.
                    throw JsonHelper.nonNullableFieldError(jsonReader, "Trying to set non-nullable field 'accountIndex' to null.");
                }
            } else if (nextName.equals("birthday")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    day.realmSet$birthday(null);
                } else if (jsonReader.peek() != JsonToken.NUMBER) {
                    day.realmSet$birthday(JsonUtils.stringToDate(jsonReader.nextString()));
                } else {
                    // The same negative-value rule as timestamp applies, so -1 leaves birthday as
                    // the constructor left it.
                    long nextLong2 = jsonReader.nextLong();
                    if (nextLong2 > -1) {
                        day.realmSet$birthday(new Date(nextLong2));
                    }
                }
            } else if (nextName.equals("date")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    day.realmSet$date(null);
                } else if (jsonReader.peek() != JsonToken.NUMBER) {
                    day.realmSet$date(JsonUtils.stringToDate(jsonReader.nextString()));
                } else {
                    // The date column uses the same rule as well: 0 becomes the epoch and negative
                    // numbers are dropped.
                    long nextLong3 = jsonReader.nextLong();
                    if (nextLong3 > -1) {
                        day.realmSet$date(new Date(nextLong3));
                    }
                }
            } else if (nextName.equals("title")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    day.realmSet$title(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    day.realmSet$title(null);
                }
            } else if (!nextName.equals("isDefault")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                day.realmSet$isDefault(jsonReader.nextBoolean());
            } else {
                throw JsonHelper.nonNullableFieldError(jsonReader, "Trying to set non-nullable field 'isDefault' to null.");
            }
        }
        // The loop has consumed every name by the time this line runs, so endObject() finds the
        // closing brace next.
        jsonReader.endObject();
        // The object is only copied into the realm after the whole JSON object has been consumed.
        if (hasPrimaryKey) {
            return realm.R(day);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
    }

    public String toString() {
        // Accessors on a deleted or closed object would throw, so a fixed text is returned
        // instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Appends each column as {name:value} in schema order, for example ___DDay =
        // proxy[{path:x},{uid:y},...].
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("___DDay").append(" = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // A missing timestamp prints as the text null; the other dates are required and printed
        // directly.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountIndex:");
        stringBuilder.append(realmGet$accountIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        // Date values are appended with Date.toString, so they print in the default time zone of
        // the running JVM.
        stringBuilder.append(realmGet$birthday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefault:");
        stringBuilder.append(realmGet$isDefault());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
