/*
 * Binds ___PermissionInUser to a Realm row of 18 columns, with path as the key that copying and
 * JSON import search on. Column keys are resolved once into an a_2 held in field a, and the row
 * and realm are held in the ProxyState in field b. a() fills both fields, and every accessor then
 * reads or writes b's row through a's keys. The static helpers pass each field through the
 * realmSet$ setters or an OsObjectBuilder in the schema's column order. They copy objects into a
 * realm, make unmanaged copies, and build or update objects from JSON.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___PermissionInUser;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for ___PermissionInUser, a sharing permission held in a user document: every accessor
 * reads or writes the bound row. Keyed by path.
 */
public class com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy extends ___PermissionInUser implements RealmObjectProxy {

    /**
     * Holds one column key per persisted field, looked up by field name from the schema info, so
     * accessors index the row by key rather than by name. A new field has to be added together to
     * the fields, the constructor, c(...) and the schema builder in field c.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Keys follow schema order: e is path, f uid, g timestamp, h owner, and so on through v
         * for dday. Each accessor uses the letter that the constructor assigns for its field name.
         */
        public long e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 18 here equals the number of b(...) lookups below and the property count given
            // to the schema builder in field c.
            super(18, true);
            // The class name looked up here must be the same string that field c passes to
            // OsObjectSchemaInfo.Builder.
            OsObjectSchemaInfo info = schemaInfo.a("___PermissionInUser");
            e = b("path", "path", info);
            f = b("uid", "uid", info);
            g = b("timestamp", "timestamp", info);
            h = b("owner", "owner", info);
            i = b("ownerName", "ownerName", info);
            j = b("ownerProfile", "ownerProfile", info);
            k = b("to", "to", info);
            l = b("toName", "toName", info);
            m = b("toEmail", "toEmail", info);
            n = b("account", "account", info);
            o = b("growth", "growth", info);
            p = b("temperature", "temperature", info);
            q = b("dDay", "dDay", info);
            r = b("living", "living", info);
            s = b("immunization", "immunization", info);
            t = b("solriVia", "solriVia", info);
            u = b("diary", "diary", info);
            v = b("dday", "dday", info);
        }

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
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
        }
    }

    /**
     * Declares the 18 properties in the order a_2 reads them. The first boolean is true only for
     * path, the column that c and e search by key. The last boolean is false only for timestamp
     * and ownerProfile, the two fields whose setters accept null and whose getters can return it.
     * It is true for every other string and for all nine integers.
     */
    public static final OsObjectSchemaInfo c = new OsObjectSchemaInfo.Builder("___PermissionInUser", 18, 0)
            .c("path", RealmFieldType.STRING, true, false, true)
            .c("uid", RealmFieldType.STRING, false, false, true)
            .c("timestamp", RealmFieldType.DATE, false, false, false)
            .c("owner", RealmFieldType.STRING, false, false, true)
            .c("ownerName", RealmFieldType.STRING, false, false, true)
            .c("ownerProfile", RealmFieldType.STRING, false, false, false)
            .c("to", RealmFieldType.STRING, false, false, true)
            .c("toName", RealmFieldType.STRING, false, false, true)
            .c("toEmail", RealmFieldType.STRING, false, false, true)
            .c("account", RealmFieldType.INTEGER, false, false, true)
            .c("growth", RealmFieldType.INTEGER, false, false, true)
            .c("temperature", RealmFieldType.INTEGER, false, false, true)
            .c("dDay", RealmFieldType.INTEGER, false, false, true)
            .c("living", RealmFieldType.INTEGER, false, false, true)
            .c("immunization", RealmFieldType.INTEGER, false, false, true)
            .c("solriVia", RealmFieldType.INTEGER, false, false, true)
            .c("diary", RealmFieldType.INTEGER, false, false, true)
            .c("dday", RealmFieldType.INTEGER, false, false, true)
            .e();

    /**
     * Set once by a(). Every getter and setter indexes b's row with these keys, so they must come
     * from the same context as the row.
     */
    public a_2 a;
    /**
     * Holds the realm and row this object is bound to. a() treats a non-null value as meaning
     * setup is already done.
     */
    public ProxyState<___PermissionInUser> b;

    public com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy() {
        b.c();
    }

    @Override
    public void a() {
        // A second call returns at once, so the keys and state bound by the first call are kept.
        if (b != null) {
            return;
        }
        // All five values come from this one context object, so the column keys, realm, row and
        // flags stay consistent with each other.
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
    public String realmGet$path() {
        // Each getter calls b.e.f() before touching the row. path is read by key a.e with no null
        // test, since the schema marks it required.
        b.e.f();
        return b.c.I(a.e);
    }

    @Override
    public void realmSet$path(String value) {
        // The call is accepted only in the b.b state, and even then it writes nothing. In any
        // other state every call throws through ProxyErrors.create, even one passing the current
        // value, so the key can only be supplied when the object is created, as realm.U does in e.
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
        // Every setter branches on b.b. In that branch the write goes through row.k() using the
        // row's own key from row.S() and a trailing true argument. Otherwise b.e.f() runs first
        // and the value is written directly with b.c.i.
        if (b.b) {
            // In the b.b branch a false b.f drops the write silently, without checking the value,
            // so even a null is not rejected.
            if (!b.f) {
                return;
            }
            Row row = b.c;
            // Null is rejected before any write in both branches, as the schema requires uid, so a
            // failed call leaves the stored value unchanged.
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
        // timestamp is one of the two optional columns. The b.c.v test runs first and decides
        // whether null is returned, so b.c.u is reached only when that test fails.
        return b.c.v(a.g) ? null : b.c.u(a.g);
    }

    @Override
    public void realmSet$timestamp(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            // Null does not throw here. In the b.b branch it goes to w instead of the date write
            // s, and in the direct branch to b.c.C instead of b.c.L.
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

    @Override
    public String realmGet$owner() {
        b.e.f();
        return b.c.I(a.h);
    }

    @Override
    public void realmSet$owner(String value) {
        // Same two-branch shape as realmSet$uid, writing key a.h. A null owner throws before
        // either branch writes.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'owner' to null.");
            }
            row.k().x(a.h, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'owner' to null.");
        }
        b.c.i(a.h, value);
    }

    @Override
    public String realmGet$ownerName() {
        b.e.f();
        return b.c.I(a.i);
    }

    @Override
    public void realmSet$ownerName(String value) {
        // ownerName is required like owner, so null throws in both branches and only non-null
        // strings reach x or i.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ownerName' to null.");
            }
            row.k().x(a.i, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'ownerName' to null.");
        }
        b.c.i(a.i, value);
    }

    @Override
    public String realmGet$ownerProfile() {
        b.e.f();
        // Like timestamp, ownerProfile is optional: the b.c.v test comes before the string read,
        // and the method may return null.
        return b.c.v(a.j) ? null : b.c.I(a.j);
    }

    @Override
    public void realmSet$ownerProfile(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            // ownerProfile is the only string setter that accepts null. Null is routed to w or
            // b.c.C instead of the string writes x and i, so no IllegalArgumentException is
            // raised.
            if (value == null) {
                row.k().w(a.j, row.S(), true);
                return;
            }
            row.k().x(a.j, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.j);
            return;
        }
        b.c.i(a.j, value);
    }

    @Override
    public String realmGet$to() {
        b.e.f();
        return b.c.I(a.k);
    }

    @Override
    public void realmSet$to(String value) {
        // to, toName and toEmail repeat the uid pattern exactly, on keys k, l and m respectively.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'to' to null.");
            }
            row.k().x(a.k, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'to' to null.");
        }
        b.c.i(a.k, value);
    }

    @Override
    public String realmGet$toName() {
        b.e.f();
        return b.c.I(a.l);
    }

    @Override
    public void realmSet$toName(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toName' to null.");
            }
            row.k().x(a.l, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'toName' to null.");
        }
        b.c.i(a.l, value);
    }

    @Override
    public String realmGet$toEmail() {
        b.e.f();
        return b.c.I(a.m);
    }

    @Override
    public void realmSet$toEmail(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toEmail' to null.");
            }
            row.k().x(a.m, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'toEmail' to null.");
        }
        b.c.i(a.m, value);
    }

    @Override
    public int realmGet$account() {
        b.e.f();
        // Integers are read as long and narrowed with an int cast, which keeps the low 32 bits. A
        // stored 4294967297 would read back as 1, while values written through these int setters
        // round-trip unchanged.
        return (int) b.c.q(a.n);
    }

    @Override
    public void realmSet$account(int value) {
        // No null check is needed because the parameter is a primitive, so only the b.b and b.f
        // gating applies.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.n, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.n, value);
    }

    @Override
    public int realmGet$growth() {
        b.e.f();
        return (int) b.c.q(a.o);
    }

    @Override
    public void realmSet$growth(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.o, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.o, value);
    }

    @Override
    public int realmGet$temperature() {
        b.e.f();
        // The same int narrowing applies here as for every other integer column.
        return (int) b.c.q(a.p);
    }

    @Override
    public void realmSet$temperature(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.p, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.p, value);
    }

    /**
     * dDay (key q) and dday (key v) are separate columns whose names differ only in case. JSON
     * keys and builder calls must keep them apart.
     */
    @Override
    public int realmGet$dDay() {
        b.e.f();
        return (int) b.c.q(a.q);
    }

    @Override
    public void realmSet$dDay(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.q, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.q, value);
    }

    @Override
    public int realmGet$living() {
        b.e.f();
        return (int) b.c.q(a.r);
    }

    @Override
    public void realmSet$living(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.r, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.r, value);
    }

    @Override
    public int realmGet$immunization() {
        b.e.f();
        return (int) b.c.q(a.s);
    }

    @Override
    public void realmSet$immunization(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.s, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.s, value);
    }

    @Override
    public int realmGet$solriVia() {
        b.e.f();
        return (int) b.c.q(a.t);
    }

    @Override
    public void realmSet$solriVia(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.t, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.t, value);
    }

    @Override
    public int realmGet$diary() {
        b.e.f();
        return (int) b.c.q(a.u);
    }

    @Override
    public void realmSet$diary(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.u, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.u, value);
    }

    /**
     * This is dday on key v, distinct from dDay on key q. Both are required integers and both are
     * imported separately from JSON.
     */
    @Override
    public int realmGet$dday() {
        b.e.f();
        return (int) b.c.q(a.v);
    }

    @Override
    public void realmSet$dday(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.v, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.v, value);
    }

    /** Copies an unmanaged object into the realm; with update, the object with the same primary key is overwritten. */
    public static ___PermissionInUser c(Realm realm, a_2 columnInfo, ___PermissionInUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen object bound to a realm is examined before any copying. A different
        // b value on its realm throws. A matching c.c value returns the object itself, with no
        // builder work and no cache entry.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().getRealm$realm() != null) {
            BaseRealm other = ((RealmObjectProxy) object).b().getRealm$realm();
            if (other.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        // The cache maps source objects to results within one copy run, so an object met twice
        // yields the proxy already made instead of being built again.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (___PermissionInUser) cached;
        }
        Table table = realm.u.j(___PermissionInUser.class);
        // All 18 values are loaded into the builder before the key lookup, so they are available
        // whichever branch follows.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Strings go through builder.w, the date through builder.c and integers through builder.j,
        // in schema order. The keys come from the columnInfo argument, not from field a, because
        // this method is static.
        builder.w(columnInfo.e, object.realmGet$path());
        builder.w(columnInfo.f, object.realmGet$uid());
        builder.c(columnInfo.g, object.realmGet$timestamp());
        builder.w(columnInfo.h, object.realmGet$owner());
        builder.w(columnInfo.i, object.realmGet$ownerName());
        builder.w(columnInfo.j, object.realmGet$ownerProfile());
        builder.w(columnInfo.k, object.realmGet$to());
        builder.w(columnInfo.l, object.realmGet$toName());
        builder.w(columnInfo.m, object.realmGet$toEmail());
        builder.j(columnInfo.n, object.realmGet$account());
        builder.j(columnInfo.o, object.realmGet$growth());
        builder.j(columnInfo.p, object.realmGet$temperature());
        builder.j(columnInfo.q, object.realmGet$dDay());
        builder.j(columnInfo.r, object.realmGet$living());
        builder.j(columnInfo.s, object.realmGet$immunization());
        builder.j(columnInfo.t, object.realmGet$solriVia());
        builder.j(columnInfo.u, object.realmGet$diary());
        builder.j(columnInfo.v, object.realmGet$dday());
        ___PermissionInUser proxy;
        // Without update the lookup is skipped and NO_MATCH forces the create branch. With update,
        // an object whose path equals a stored row's path takes the first branch.
        long key = update ? table.d(columnInfo.e, object.realmGet$path()) : Table.NO_MATCH;
        if (key != Table.NO_MATCH) {
            // On a match builder.D() runs and the found key is wrapped. Otherwise the row from
            // builder.y() supplies the key through S().
            builder.D();
            proxy = realm.n(___PermissionInUser.class, key, false, Collections.emptyList());
        } else {
            proxy = realm.n(___PermissionInUser.class, builder.y().S(), false, Collections.emptyList());
        }
        // Recording source to proxy lets later references to the same source in this run return at
        // the cache check above.
        cache.put(object, (RealmObjectProxy) proxy);
        return proxy;
    }

    /** An unmanaged copy down to maxDepth; a copy made at the same or a smaller depth is reused. */
    public static ___PermissionInUser d(___PermissionInUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when depth exceeds maxDepth or the input is null. With maxDepth 0,
        // currentDepth 0 copies and currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___PermissionInUser copy;
        if (cachedObject == null) {
            copy = new ___PermissionInUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else if (currentDepth >= cachedObject.a) {
            return (___PermissionInUser) cachedObject.b;
        } else {
            copy = (___PermissionInUser) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All 18 fields are copied, path included. The copy is a plain new ___PermissionInUser, so
        // these are that type's setters, not this proxy's.
        copy.realmSet$path(realmObject.realmGet$path());
        copy.realmSet$uid(realmObject.realmGet$uid());
        copy.realmSet$timestamp(realmObject.realmGet$timestamp());
        copy.realmSet$owner(realmObject.realmGet$owner());
        copy.realmSet$ownerName(realmObject.realmGet$ownerName());
        copy.realmSet$ownerProfile(realmObject.realmGet$ownerProfile());
        copy.realmSet$to(realmObject.realmGet$to());
        copy.realmSet$toName(realmObject.realmGet$toName());
        copy.realmSet$toEmail(realmObject.realmGet$toEmail());
        copy.realmSet$account(realmObject.realmGet$account());
        copy.realmSet$growth(realmObject.realmGet$growth());
        copy.realmSet$temperature(realmObject.realmGet$temperature());
        copy.realmSet$dDay(realmObject.realmGet$dDay());
        copy.realmSet$living(realmObject.realmGet$living());
        copy.realmSet$immunization(realmObject.realmGet$immunization());
        copy.realmSet$solriVia(realmObject.realmGet$solriVia());
        copy.realmSet$diary(realmObject.realmGet$diary());
        copy.realmSet$dday(realmObject.realmGet$dday());
        return copy;
    }

    /** Creates an object from JSON, or with update sets the present keys on the object with the same primary key. */
    public static ___PermissionInUser e(Realm realm, JSONObject json, boolean update) throws JSONException {
        ___PermissionInUser obj = null;
        // The lookup runs only with update and a non-null path. isNull is also true when the key
        // is absent, so a missing or JSON-null path skips straight to creation.
        if (update && !json.isNull("path")) {
            // The key column comes from the realm's own a_2 for this class, read through
            // realm.u.f, because this static method has no field a.
            long key = realm.u.j(___PermissionInUser.class).d(((a_2) realm.u.f.a(___PermissionInUser.class)).e, json.getString("path"));
            if (key != Table.NO_MATCH) {
                obj = realm.n(___PermissionInUser.class, key, false, Collections.emptyList());
            }
        }
        if (obj == null) {
            // Creation requires the path key to be present. A present JSON null passes this check
            // and reaches realm.U as a null key.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            obj = realm.U(___PermissionInUser.class, json.isNull("path") ? null : json.getString("path"), true, Collections.emptyList());
        }
        // Each key is applied only when present, so absent keys leave an updated object's values
        // as they were. A JSON null for a string key is passed on to the setter, which decides
        // whether null is allowed.
        if (json.has("uid")) {
            obj.realmSet$uid(json.isNull("uid") ? null : json.getString("uid"));
        }
        if (json.has("timestamp")) {
            obj.realmSet$timestamp(json.isNull("timestamp") ? null : JsonHelper.date(json, "timestamp"));
        }
        if (json.has("owner")) {
            obj.realmSet$owner(json.isNull("owner") ? null : json.getString("owner"));
        }
        if (json.has("ownerName")) {
            obj.realmSet$ownerName(json.isNull("ownerName") ? null : json.getString("ownerName"));
        }
        if (json.has("ownerProfile")) {
            obj.realmSet$ownerProfile(json.isNull("ownerProfile") ? null : json.getString("ownerProfile"));
        }
        if (json.has("to")) {
            obj.realmSet$to(json.isNull("to") ? null : json.getString("to"));
        }
        if (json.has("toName")) {
            obj.realmSet$toName(json.isNull("toName") ? null : json.getString("toName"));
        }
        if (json.has("toEmail")) {
            obj.realmSet$toEmail(json.isNull("toEmail") ? null : json.getString("toEmail"));
        }
        // Integer keys reject JSON null here, before the setter is called. Fields applied earlier
        // in this method stay set on obj when this throws.
        if (json.has("account")) {
            if (json.isNull("account")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'account' to null.");
            }
            obj.realmSet$account(json.getInt("account"));
        }
        if (json.has("growth")) {
            if (json.isNull("growth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'growth' to null.");
            }
            obj.realmSet$growth(json.getInt("growth"));
        }
        if (json.has("temperature")) {
            if (json.isNull("temperature")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'temperature' to null.");
            }
            obj.realmSet$temperature(json.getInt("temperature"));
        }
        if (json.has("dDay")) {
            if (json.isNull("dDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dDay' to null.");
            }
            obj.realmSet$dDay(json.getInt("dDay"));
        }
        if (json.has("living")) {
            if (json.isNull("living")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'living' to null.");
            }
            obj.realmSet$living(json.getInt("living"));
        }
        if (json.has("immunization")) {
            if (json.isNull("immunization")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'immunization' to null.");
            }
            obj.realmSet$immunization(json.getInt("immunization"));
        }
        if (json.has("solriVia")) {
            if (json.isNull("solriVia")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'solriVia' to null.");
            }
            obj.realmSet$solriVia(json.getInt("solriVia"));
        }
        if (json.has("diary")) {
            if (json.isNull("diary")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'diary' to null.");
            }
            obj.realmSet$diary(json.getInt("diary"));
        }
        if (json.has("dday")) {
            if (json.isNull("dday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dday' to null.");
            }
            obj.realmSet$dday(json.getInt("dday"));
        }
        return obj;
    }

    /** Reads one JSON object into an unmanaged object and copies it into the realm; unknown keys are skipped. */
    public static ___PermissionInUser f(Realm realm, JsonReader reader) throws IOException {
        // Fields are gathered on a new ___PermissionInUser and passed to realm.R only after the
        // whole JSON object has been read and the key check has passed.
        ___PermissionInUser obj = new ___PermissionInUser();
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null test is taken before the value is read, because a NULL token must be
            // consumed with skipValue; nextString or nextInt would throw on it.
            boolean isNull = reader.peek() == JsonToken.NULL;
            if (name.equals("path")) {
                // Seeing the key at all counts, so {"path": null} passes the later check and hands
                // a null path to realm.R. A key that appears twice is simply set twice, and the
                // later value wins.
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
            } else if (name.equals("owner")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$owner(null);
                } else {
                    obj.realmSet$owner(reader.nextString());
                }
            } else if (name.equals("ownerName")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$ownerName(null);
                } else {
                    obj.realmSet$ownerName(reader.nextString());
                }
            } else if (name.equals("ownerProfile")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$ownerProfile(null);
                } else {
                    obj.realmSet$ownerProfile(reader.nextString());
                }
            } else if (name.equals("to")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$to(null);
                } else {
                    obj.realmSet$to(reader.nextString());
                }
            } else if (name.equals("toName")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$toName(null);
                } else {
                    obj.realmSet$toName(reader.nextString());
                }
            } else if (name.equals("toEmail")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$toEmail(null);
                } else {
                    obj.realmSet$toEmail(reader.nextString());
                }
            } else if (name.equals("account")) {
                if (isNull) {
                    // Integer nulls throw as soon as they are met. obj is then never passed to
                    // realm.R, so the fields already read are discarded with it.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'account' to null.");
                }
                obj.realmSet$account(reader.nextInt());
            } else if (name.equals("growth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'growth' to null.");
                }
                obj.realmSet$growth(reader.nextInt());
            } else if (name.equals("temperature")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'temperature' to null.");
                }
                obj.realmSet$temperature(reader.nextInt());
            } else if (name.equals("dDay")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'dDay' to null.");
                }
                obj.realmSet$dDay(reader.nextInt());
            } else if (name.equals("living")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'living' to null.");
                }
                obj.realmSet$living(reader.nextInt());
            } else if (name.equals("immunization")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'immunization' to null.");
                }
                obj.realmSet$immunization(reader.nextInt());
            } else if (name.equals("solriVia")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'solriVia' to null.");
                }
                obj.realmSet$solriVia(reader.nextInt());
            } else if (name.equals("diary")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'diary' to null.");
                }
                obj.realmSet$diary(reader.nextInt());
            } else if (name.equals("dday")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'dday' to null.");
                }
                obj.realmSet$dday(reader.nextInt());
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra fields do not disturb parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes only after endObject, so a missing path is reported once the whole
        // object has been consumed.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        return realm.R(obj);
    }

    @Override
    public String toString() {
        // An invalid object yields this fixed text before any getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like ___PermissionInUser = proxy[{path:p1},{uid:u1},...,{dday:0}]. An
        // optional field holding null prints as null, because StringBuilder appends a null
        // reference as that word.
        StringBuilder builder = new StringBuilder("___PermissionInUser = proxy[");
        builder.append("{path:").append(realmGet$path()).append("}");
        builder.append(",{uid:").append(realmGet$uid()).append("}");
        builder.append(",{timestamp:").append(realmGet$timestamp()).append("}");
        builder.append(",{owner:").append(realmGet$owner()).append("}");
        builder.append(",{ownerName:").append(realmGet$ownerName()).append("}");
        builder.append(",{ownerProfile:").append(realmGet$ownerProfile()).append("}");
        builder.append(",{to:").append(realmGet$to()).append("}");
        builder.append(",{toName:").append(realmGet$toName()).append("}");
        builder.append(",{toEmail:").append(realmGet$toEmail()).append("}");
        builder.append(",{account:").append(realmGet$account()).append("}");
        builder.append(",{growth:").append(realmGet$growth()).append("}");
        builder.append(",{temperature:").append(realmGet$temperature()).append("}");
        builder.append(",{dDay:").append(realmGet$dDay()).append("}");
        builder.append(",{living:").append(realmGet$living()).append("}");
        builder.append(",{immunization:").append(realmGet$immunization()).append("}");
        builder.append(",{solriVia:").append(realmGet$solriVia()).append("}");
        builder.append(",{diary:").append(realmGet$diary()).append("}");
        builder.append(",{dday:").append(realmGet$dday()).append("}");
        return builder.append("]").toString();
    }
}
