/*
 * Binds the ___ClosestSolriVia model to a Realm table of seventeen columns, with path as the key
 * used for lookups and updates. The static block builds the table schema and a_2 resolves each
 * column name to a key. a() attaches a proxy to a realm and row taken from the shared object
 * context, which e and c fill just before they construct a proxy and clear right after. Each
 * realmGet$ and realmSet$ override then reads or writes that row through the column keys. e and f
 * turn JSON into stored objects, c copies an instance into the realm by insert or in-place update,
 * and d copies a stored object back out into a plain instance.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___ClosestSolriVia;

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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import io.realm.internal.android.JsonUtils;

/**
 * Overrides every field accessor of ___ClosestSolriVia so values live in the bound row instead of
 * Java fields. Each setter has two branches. One is taken while b.b is true: it returns early when
 * b.f is false, and otherwise writes through the row's table with a trailing true argument. The
 * other calls the row directly. Both branches reject null for the non-nullable string columns
 * before any write, so that rule holds on either path.
 */
public class com_briberix_www_parentingdiary_data_cache____ClosestSolriViaRealmProxy extends ___ClosestSolriVia
    implements RealmObjectProxy {

    // Column keys of the ___ClosestSolriVia table: e path, f uid, g timestamp, h accountIndex,
    // i informationIndex, j status, k dayForSorting, l dayForToday, m doDay, n recommendedStartDay,
    // o recommendedEndDay, p recommendedStartDay2, q recommendedEndDay2, r reservationDay, s memo,
    // t country, u tag.
    public static final class a_2 extends ColumnInfo {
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
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;

        /**
         * Each key is resolved by passing the same string twice, and the two strings agree for all
         * seventeen columns. Renaming a column means changing both strings here and the matching
         * name in the static block.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // Seventeen matches the number of columns looked up below; the count must change with
            // them.
            super(17, true);
            // The table name must equal the one given to the schema builder in the static block,
            // or this lookup reads a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___ClosestSolriVia");
            this.e = b("path", "path", objectSchemaInfo);
            this.f = b("uid", "uid", objectSchemaInfo);
            this.g = b("timestamp", "timestamp", objectSchemaInfo);
            this.h = b("accountIndex", "accountIndex", objectSchemaInfo);
            this.i = b("informationIndex", "informationIndex", objectSchemaInfo);
            this.j = b("status", "status", objectSchemaInfo);
            this.k = b("dayForSorting", "dayForSorting", objectSchemaInfo);
            this.l = b("dayForToday", "dayForToday", objectSchemaInfo);
            this.m = b("doDay", "doDay", objectSchemaInfo);
            this.n = b("recommendedStartDay", "recommendedStartDay", objectSchemaInfo);
            this.o = b("recommendedEndDay", "recommendedEndDay", objectSchemaInfo);
            this.p = b("recommendedStartDay2", "recommendedStartDay2", objectSchemaInfo);
            this.q = b("recommendedEndDay2", "recommendedEndDay2", objectSchemaInfo);
            this.r = b("reservationDay", "reservationDay", objectSchemaInfo);
            this.s = b("memo", "memo", objectSchemaInfo);
            this.t = b("country", "country", objectSchemaInfo);
            this.u = b("tag", "tag", objectSchemaInfo);
        }

        /**
         * Copies every column key from one info object to another; a new column needs its own line
         * here.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2 instances; any other ColumnInfo subclass fails here with
            // a ClassCastException before a single key is copied.
            final a_2 src_ = (a_2) src;
            final a_2 dst_ = (a_2) dst;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.g = src_.g;
            dst_.h = src_.h;
            dst_.i = src_.i;
            dst_.j = src_.j;
            dst_.k = src_.k;
            dst_.l = src_.l;
            dst_.m = src_.m;
            dst_.n = src_.n;
            dst_.o = src_.o;
            dst_.p = src_.p;
            dst_.q = src_.q;
            dst_.r = src_.r;
            dst_.s = src_.s;
            dst_.t = src_.t;
            dst_.u = src_.u;
        }
    }

    // Schema of the ___ClosestSolriVia table.
    public static final OsObjectSchemaInfo c;
    // Column keys of this object.
    public a_2 a;
    // Realm, row and construction state of this object.
    public ProxyState<___ClosestSolriVia> b;

    static {
        // The column order and flags here must match the model fields; the path column is the only
        // one marked as primary key, and uid, memo, country and the three int counters are the
        // only non-nullable ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___ClosestSolriVia", 17, 0);
        // Only three column types are used: strings for path, uid, memo and country, dates for the
        // nine day and time columns, and integers for the three counters and tag, which adds up to
        // the seventeen declared.
        RealmFieldType stringType = RealmFieldType.STRING;
        RealmFieldType dateType = RealmFieldType.DATE;
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Columns are added in the same order as the keys in a_2 and the builder calls in c, so a
        // new column has to be added in all three places.
        builder.c("path", stringType, true, false, true);
        builder.c("uid", stringType, false, false, true);
        builder.c("timestamp", dateType, false, false, false);
        builder.c("accountIndex", integerType, false, false, true);
        builder.c("informationIndex", integerType, false, false, true);
        builder.c("status", integerType, false, false, true);
        builder.c("dayForSorting", dateType, false, false, false);
        builder.c("dayForToday", dateType, false, false, false);
        builder.c("doDay", dateType, false, false, false);
        builder.c("recommendedStartDay", dateType, false, false, false);
        builder.c("recommendedEndDay", dateType, false, false, false);
        builder.c("recommendedStartDay2", dateType, false, false, false);
        builder.c("recommendedEndDay2", dateType, false, false, false);
        builder.c("reservationDay", dateType, false, false, false);
        builder.c("memo", stringType, false, false, true);
        builder.c("country", stringType, false, false, true);
        // The tag column is a nullable integer, read as Integer so null can be told apart from
        // zero.
        builder.c("tag", integerType, false, false, false);
        // Built once when the class loads; the finished schema is kept in the static field c for
        // as long as the class stays loaded.
        c = builder.e();
    }

    public com_briberix_www_parentingdiary_data_cache____ClosestSolriViaRealmProxy() {
        b.c();
    }

    // Takes the realm, row and column keys from the current thread's object context.
    @Override
    public void a() {
        // Runs once per proxy; later calls keep the first realm and row.
        if (this.b != null) {
            return;
        }
        // The context fields map into this proxy as follows: a becomes the realm in b.e, b becomes
        // the row in b.c, c becomes the column keys in this.a, and d and e go to b.f and b.g. e
        // and c in this file set them in exactly that order, so every accessor below works on b.c
        // as the row and b.e as the realm.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // Only valid while a RealmObjectContext for this object is set on the thread; each caller
        // fills it before construction and clears it after.
        this.a = (a_2) context.c;
        ProxyState<___ClosestSolriVia> state = new ProxyState<___ClosestSolriVia>(this);
        this.b = state;
        // e and c put false into the context's d before every construction, so proxies built by
        // this file end up with b.f false.
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public String realmGet$path() {
        // Reads the path column of the row bound in a(); a.e is the key that a_2 resolved for the
        // name path.
        b.e.f();
        return b.c.I(a.e);
    }

    @Override
    public void realmSet$path(String value) {
        // During creation the primary key is already fixed by the insert, so any value given here
        // is dropped.
        if (b.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Once managed, the primary key cannot change; every call outside creation throws.
        throw ProxyErrors.create(b.e, "Primary key field 'path' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$uid() {
        // uid is declared non-nullable, so this getter has no null check, unlike the date getters
        // and the tag getter.
        b.e.f();
        return b.c.I(a.f);
    }

    @Override
    public void realmSet$uid(String value) {
        if (b.b) {
            // While the object is still being built, a setter whose field is marked as not to be
            // written returns without touching the row.
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            // Null is refused before the row is touched, and the same check sits in the branch
            // below, so neither path can store a null uid.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            // The write during creation goes to the table by row key with the default flag set, so
            // it counts as an initial value.
            row.k().x(a.f, row.S(), value, true);
            return;
        }
        // Every getter and setter checks the realm first, so access from the wrong thread or after
        // close fails before touching the row.
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        }
        // Outside the b.b branch the value goes straight to the bound row under the uid key.
        b.c.i(a.f, value);
    }

    @Override
    public java.util.Date realmGet$timestamp() {
        b.e.f();
        // Nullable date columns report null explicitly; reading the raw date of a null cell is
        // avoided.
        if (b.c.v(a.g)) {
            return null;
        }
        return b.c.u(a.g);
    }

    @Override
    public void realmSet$timestamp(java.util.Date value) {
        // Date setters differ from the string ones: null is allowed and stored as an empty cell
        // instead of throwing, because the column is declared nullable.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                // In this branch a null clears the cell through a separate call and returns, so
                // the Date call after it only ever receives a non-null value.
                row.k().w(a.g, row.S(), true);
                return;
            }
            row.k().s(a.g, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            // The same split holds outside the b.b branch: null goes through its own call on the
            // row, and a real Date goes through the other call.
            b.c.C(a.g);
            return;
        }
        b.c.L(a.g, value);
    }

    @Override
    public int realmGet$accountIndex() {
        b.e.f();
        // The column stores a 64-bit integer; values outside int range lose their upper bits in
        // this cast.
        return (int) b.c.q(a.h);
    }

    /**
     * The parameter is a primitive int, so there is no null case to handle; the value is widened
     * into the 64-bit column.
     */
    @Override
    public void realmSet$accountIndex(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            // Writes the int at the row's key through the table with the trailing true flag, the
            // same form that the string and date setters use in this branch.
            row.k().v(a.h, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.h, value);
    }

    @Override
    public int realmGet$informationIndex() {
        b.e.f();
        // Same narrowing as accountIndex, so only the low 32 bits of the stored value come back.
        return (int) b.c.q(a.i);
    }

    @Override
    public void realmSet$informationIndex(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            row.k().v(a.i, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.i, value);
    }

    @Override
    public int realmGet$status() {
        b.e.f();
        // status follows the same read path as the two index columns, with no null case because
        // the column is declared non-nullable.
        return (int) b.c.q(a.j);
    }

    @Override
    public void realmSet$status(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            row.k().v(a.j, row.S(), value, true);
            return;
        }
        b.e.f();
        // Written the same way as the other counters; no range check is made, so any int value is
        // stored as given.
        b.c.t(a.j, value);
    }

    @Override
    public java.util.Date realmGet$dayForSorting() {
        b.e.f();
        // Same null handling as timestamp: an empty cell gives null rather than a Date.
        if (b.c.v(a.k)) {
            return null;
        }
        return b.c.u(a.k);
    }

    /**
     * Mirrors the timestamp setter: nullable, with null routed through a separate call in both
     * branches; only the key a.k differs.
     */
    @Override
    public void realmSet$dayForSorting(java.util.Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.k().w(a.k, row.S(), true);
                return;
            }
            row.k().s(a.k, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.k);
            return;
        }
        b.c.L(a.k, value);
    }

    @Override
    public java.util.Date realmGet$dayForToday() {
        b.e.f();
        if (b.c.v(a.l)) {
            return null;
        }
        return b.c.u(a.l);
    }

    /**
     * Same shape as the timestamp setter with the key a.l; a null clears the cell instead of
     * throwing.
     */
    @Override
    public void realmSet$dayForToday(java.util.Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.k().w(a.l, row.S(), true);
                return;
            }
            row.k().s(a.l, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.l);
            return;
        }
        b.c.L(a.l, value);
    }

    @Override
    public java.util.Date realmGet$doDay() {
        b.e.f();
        if (b.c.v(a.m)) {
            return null;
        }
        return b.c.u(a.m);
    }

    /**
     * Same shape as the timestamp setter with the key a.m.
     */
    @Override
    public void realmSet$doDay(java.util.Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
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
    public java.util.Date realmGet$recommendedStartDay() {
        b.e.f();
        if (b.c.v(a.n)) {
            return null;
        }
        return b.c.u(a.n);
    }

    /**
     * Same shape as the timestamp setter with the key a.n.
     */
    @Override
    public void realmSet$recommendedStartDay(java.util.Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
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

    @Override
    public java.util.Date realmGet$recommendedEndDay() {
        b.e.f();
        if (b.c.v(a.o)) {
            return null;
        }
        return b.c.u(a.o);
    }

    /**
     * Same shape as the timestamp setter with the key a.o.
     */
    @Override
    public void realmSet$recommendedEndDay(java.util.Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.k().w(a.o, row.S(), true);
                return;
            }
            row.k().s(a.o, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.o);
            return;
        }
        b.c.L(a.o, value);
    }

    @Override
    public java.util.Date realmGet$recommendedStartDay2() {
        b.e.f();
        if (b.c.v(a.p)) {
            return null;
        }
        return b.c.u(a.p);
    }

    /**
     * Same shape as the timestamp setter with the key a.p.
     */
    @Override
    public void realmSet$recommendedStartDay2(java.util.Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.k().w(a.p, row.S(), true);
                return;
            }
            row.k().s(a.p, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.p);
            return;
        }
        b.c.L(a.p, value);
    }

    @Override
    public java.util.Date realmGet$recommendedEndDay2() {
        b.e.f();
        if (b.c.v(a.q)) {
            return null;
        }
        return b.c.u(a.q);
    }

    /**
     * Same shape as the timestamp setter with the key a.q.
     */
    @Override
    public void realmSet$recommendedEndDay2(java.util.Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.k().w(a.q, row.S(), true);
                return;
            }
            row.k().s(a.q, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.q);
            return;
        }
        b.c.L(a.q, value);
    }

    @Override
    public java.util.Date realmGet$reservationDay() {
        b.e.f();
        if (b.c.v(a.r)) {
            return null;
        }
        return b.c.u(a.r);
    }

    /**
     * Same shape as the timestamp setter with the key a.r, which is the last of the nine date
     * columns.
     */
    @Override
    public void realmSet$reservationDay(java.util.Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.k().w(a.r, row.S(), true);
                return;
            }
            row.k().s(a.r, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.r);
            return;
        }
        b.c.L(a.r, value);
    }

    @Override
    public String realmGet$memo() {
        // memo is declared as a non-nullable string, so it is read without the null check the date
        // getters need.
        b.e.f();
        return b.c.I(a.s);
    }

    @Override
    public void realmSet$memo(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            // A null memo throws IllegalArgumentException here, before the row is changed, just as
            // a null uid does.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            row.k().x(a.s, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
        }
        b.c.i(a.s, value);
    }

    @Override
    public String realmGet$country() {
        b.e.f();
        return b.c.I(a.t);
    }

    @Override
    public void realmSet$country(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            // country keeps the same non-null rule as uid and memo, in both branches.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            row.k().x(a.t, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
        }
        b.c.i(a.t, value);
    }

    @Override
    public Integer realmGet$tag() {
        b.e.f();
        if (b.c.v(a.u)) {
            return null;
        }
        // Same 64-bit to int narrowing as the other integer columns, applied after the null check.
        return (int) b.c.q(a.u);
    }

    @Override
    public void realmSet$tag(Integer value) {
        // tag is the only setter that takes a boxed Integer; intValue is called only after the
        // null check, so a null never gets unboxed.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.k().w(a.u, row.S(), true);
                return;
            }
            row.k().v(a.u, row.S(), value.intValue(), true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.u);
            return;
        }
        // Outside the b.b branch a non-null tag is written with the same call the int counters
        // use.
        b.c.t(a.u, value.intValue());
    }

    // Creates an object from a JSON object, or updates the one with the same path when update is set.
    public static ___ClosestSolriVia e(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded: this empty list goes along with each new-object request below.
        final List<String> excludeFields = Collections.<String> emptyList();
        ___ClosestSolriVia obj = null;
        // With update false this block is skipped and obj stays null, so the code further down
        // always requests a new object.
        if (update) {
            // Looking up an existing row by path is done only when update is requested; otherwise
            // a new row is always attempted.
            Table table = realm.u.j(___ClosestSolriVia.class);
            // The schema is consulted twice, once for the table and once for the column keys; the
            // e key of that a_2 is the path column.
            RealmSchema schema = realm.u;
            schema.a();
            long pkColumnIndex = ((a_2) schema.f.a(___ClosestSolriVia.class)).e;
            // -1 stands for no matching row. It stays -1 when the JSON path is null, which sends
            // the code to the insert branch.
            long rowIndex = -1L;
            // A JSON null path skips the lookup and leads to insertion with a null key, which the
            // schema refuses because path is required.
            if (!json.isNull("path")) {
                // Looks up the row whose path equals the JSON string; the result is compared with
                // -1 just below.
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    realm.u.a();
                    ColumnInfo rowColumnInfo = realm.u.f.a(___ClosestSolriVia.class);
                    // The five context fields are set in the order a() reads them; d gets false
                    // and e an empty list, exactly as in c.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    // Builds the proxy over the matched row so the fields below overwrite that
                    // existing object.
                    obj = new com_briberix_www_parentingdiary_data_cache____ClosestSolriViaRealmProxy();
                } finally {
                    // Runs in finally so the context is cleared even if the row lookup or the
                    // proxy constructor throws.
                    objectContext.a();
                }
            }
        }
        // obj is still null here in two cases: update was false, or no row had this path.
        if (obj == null) {
            // A missing path key is an error, while a key present with null value is not.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            if (json.isNull("path")) {
                // The primary key is passed here, so the path setter called later would ignore a
                // value anyway.
                obj = (com_briberix_www_parentingdiary_data_cache____ClosestSolriViaRealmProxy) realm.U(___ClosestSolriVia.class, null, true, excludeFields);
            } else {
                obj = (com_briberix_www_parentingdiary_data_cache____ClosestSolriViaRealmProxy) realm.U(___ClosestSolriVia.class, json.getString("path"), true, excludeFields);
            }
        }
        // Each field is written only when its key is present. A missing key leaves a new object's
        // default value, or an updated object's old value, in place.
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
                // A date may come as a string, parsed by the converter, or as a number taken as
                // milliseconds since the epoch; for example 86400000 gives one day after
                // 1970-01-01 UTC.
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Unlike f, this branch accepts negative numbers too, giving dates before
                    // 1970.
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("accountIndex")) {
            if (json.isNull("accountIndex")) {
                // Integer fields are not nullable, so a JSON null fails rather than leaving the
                // old value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            } else {
                // getInt truncates a fractional number, so 2.7 in the JSON is stored as 2.
                obj.realmSet$accountIndex(json.getInt("accountIndex"));
            }
        }
        if (json.has("informationIndex")) {
            if (json.isNull("informationIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'informationIndex' to null.");
            } else {
                obj.realmSet$informationIndex(json.getInt("informationIndex"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                // status uses the same null rule and getInt conversion as the two index fields
                // above.
                obj.realmSet$status(json.getInt("status"));
            }
        }
        if (json.has("dayForSorting")) {
            if (json.isNull("dayForSorting")) {
                obj.realmSet$dayForSorting(null);
            } else {
                Object dayForSorting = json.get("dayForSorting");
                if (dayForSorting instanceof String) {
                    obj.realmSet$dayForSorting(JsonUtils.stringToDate((String) dayForSorting));
                } else {
                    // Same string-or-number split as timestamp; a negative number is kept here as
                    // well.
                    obj.realmSet$dayForSorting(new Date(json.getLong("dayForSorting")));
                }
            }
        }
        if (json.has("dayForToday")) {
            if (json.isNull("dayForToday")) {
                obj.realmSet$dayForToday(null);
            } else {
                Object dayForToday = json.get("dayForToday");
                if (dayForToday instanceof String) {
                    obj.realmSet$dayForToday(JsonUtils.stringToDate((String) dayForToday));
                } else {
                    obj.realmSet$dayForToday(new Date(json.getLong("dayForToday")));
                }
            }
        }
        if (json.has("doDay")) {
            if (json.isNull("doDay")) {
                obj.realmSet$doDay(null);
            } else {
                Object doDay = json.get("doDay");
                if (doDay instanceof String) {
                    obj.realmSet$doDay(JsonUtils.stringToDate((String) doDay));
                } else {
                    obj.realmSet$doDay(new Date(json.getLong("doDay")));
                }
            }
        }
        if (json.has("recommendedStartDay")) {
            if (json.isNull("recommendedStartDay")) {
                obj.realmSet$recommendedStartDay(null);
            } else {
                Object recommendedStartDay = json.get("recommendedStartDay");
                if (recommendedStartDay instanceof String) {
                    obj.realmSet$recommendedStartDay(JsonUtils.stringToDate((String) recommendedStartDay));
                } else {
                    obj.realmSet$recommendedStartDay(new Date(json.getLong("recommendedStartDay")));
                }
            }
        }
        if (json.has("recommendedEndDay")) {
            if (json.isNull("recommendedEndDay")) {
                obj.realmSet$recommendedEndDay(null);
            } else {
                Object recommendedEndDay = json.get("recommendedEndDay");
                if (recommendedEndDay instanceof String) {
                    obj.realmSet$recommendedEndDay(JsonUtils.stringToDate((String) recommendedEndDay));
                } else {
                    obj.realmSet$recommendedEndDay(new Date(json.getLong("recommendedEndDay")));
                }
            }
        }
        if (json.has("recommendedStartDay2")) {
            if (json.isNull("recommendedStartDay2")) {
                obj.realmSet$recommendedStartDay2(null);
            } else {
                Object recommendedStartDay2 = json.get("recommendedStartDay2");
                if (recommendedStartDay2 instanceof String) {
                    obj.realmSet$recommendedStartDay2(JsonUtils.stringToDate((String) recommendedStartDay2));
                } else {
                    obj.realmSet$recommendedStartDay2(new Date(json.getLong("recommendedStartDay2")));
                }
            }
        }
        if (json.has("recommendedEndDay2")) {
            if (json.isNull("recommendedEndDay2")) {
                obj.realmSet$recommendedEndDay2(null);
            } else {
                Object recommendedEndDay2 = json.get("recommendedEndDay2");
                if (recommendedEndDay2 instanceof String) {
                    obj.realmSet$recommendedEndDay2(JsonUtils.stringToDate((String) recommendedEndDay2));
                } else {
                    obj.realmSet$recommendedEndDay2(new Date(json.getLong("recommendedEndDay2")));
                }
            }
        }
        if (json.has("reservationDay")) {
            if (json.isNull("reservationDay")) {
                obj.realmSet$reservationDay(null);
            } else {
                Object reservationDay = json.get("reservationDay");
                if (reservationDay instanceof String) {
                    obj.realmSet$reservationDay(JsonUtils.stringToDate((String) reservationDay));
                } else {
                    obj.realmSet$reservationDay(new Date(json.getLong("reservationDay")));
                }
            }
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                // Memo is not nullable, so a JSON null here makes the setter throw.
                obj.realmSet$memo(null);
            } else {
                obj.realmSet$memo(json.getString("memo"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                // A JSON null country still reaches the setter, which throws just as it does for
                // memo.
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country(json.getString("country"));
            }
        }
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                obj.realmSet$tag(null);
            } else {
                // getInt returns a primitive, which is boxed into the Integer that the setter
                // takes.
                obj.realmSet$tag(json.getInt("tag"));
            }
        }
        // On the update path obj is the proxy over the matched row; on the insert path it is the
        // new proxy.
        return obj;
    }

    // Reads an unmanaged object from a JSON stream and copies it into the realm.
    public static ___ClosestSolriVia f(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as a path key is met; it is tested only after the closing brace has been
        // read.
        boolean jsonHasPrimaryKey = false;
        // The stream is read into an unmanaged object first and copied into the realm only after
        // the whole object is read and the path found.
        final ___ClosestSolriVia obj = new ___ClosestSolriVia();
        // beginObject requires the reader to be positioned at an object; any other token makes it
        // throw before a field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched in a single if-else chain, so a key that appears twice is handled
            // again, and its later value is passed to the setter.
            String name = reader.nextName();
            if (name.equals("path")) {
                // peek chooses the branch without consuming anything; a null token is then
                // consumed with skipValue so the reader moves past it.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                // Presence of the key, even with a null value, is what counts as having the
                // primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uid(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uid(null);
                }
            } else if (name.equals("timestamp")) {
                // Three cases are handled: a null token, a number, and anything else, which is
                // read as a string and parsed by JsonUtils.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // nextLong fails with NumberFormatException on a number that is not a whole
                    // long, such as 1.5.
                    long timestamp = reader.nextLong();
                	// Only non-negative numbers set the date; a negative number leaves the field
                	// unset rather than being read as a date before 1970.
                	if (timestamp > -1) {
                    	obj.realmSet$timestamp(new Date(timestamp));
                	}
                } else {
                    // A token that is neither null, a number nor a string, such as a nested
                    // object, makes nextString throw IllegalStateException.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("accountIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The helper builds the exception and it is thrown here, before the null value
                    // is consumed.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
                } else {
                    // nextInt fails when the number does not fit an int, so a value above
                    // 2147483647 stops the read.
                    obj.realmSet$accountIndex(reader.nextInt());
                }
            } else if (name.equals("informationIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'informationIndex' to null.");
                } else {
                    obj.realmSet$informationIndex(reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                } else {
                    obj.realmSet$status(reader.nextInt());
                }
            } else if (name.equals("dayForSorting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dayForSorting(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                	// Same rule as timestamp: zero and positive values set the date, with 0 giving
                	// the epoch itself, while -1 or lower is read and dropped.
                	if (timestamp > -1) {
                    	obj.realmSet$dayForSorting(new Date(timestamp));
                	}
                } else {
                    obj.realmSet$dayForSorting(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dayForToday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dayForToday(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                	if (timestamp > -1) {
                    	obj.realmSet$dayForToday(new Date(timestamp));
                	}
                } else {
                    obj.realmSet$dayForToday(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("doDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$doDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                	if (timestamp > -1) {
                    	obj.realmSet$doDay(new Date(timestamp));
                	}
                } else {
                    obj.realmSet$doDay(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("recommendedStartDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedStartDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                	if (timestamp > -1) {
                    	obj.realmSet$recommendedStartDay(new Date(timestamp));
                	}
                } else {
                    obj.realmSet$recommendedStartDay(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("recommendedEndDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedEndDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                	if (timestamp > -1) {
                    	obj.realmSet$recommendedEndDay(new Date(timestamp));
                	}
                } else {
                    obj.realmSet$recommendedEndDay(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("recommendedStartDay2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedStartDay2(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                	if (timestamp > -1) {
                    	obj.realmSet$recommendedStartDay2(new Date(timestamp));
                	}
                } else {
                    obj.realmSet$recommendedStartDay2(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("recommendedEndDay2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedEndDay2(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                	if (timestamp > -1) {
                    	obj.realmSet$recommendedEndDay2(new Date(timestamp));
                	}
                } else {
                    obj.realmSet$recommendedEndDay2(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("reservationDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$reservationDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                	if (timestamp > -1) {
                    	obj.realmSet$reservationDay(new Date(timestamp));
                	}
                } else {
                    obj.realmSet$reservationDay(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("memo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$memo(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$country(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$country(null);
                }
            } else if (name.equals("tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The int from nextInt is boxed into the Integer that the tag setter takes.
                    obj.realmSet$tag(reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$tag(null);
                }
            } else {
                // Unknown names are skipped so extra JSON fields do not stop the read.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, and the primary key check comes only after it.
        reader.endObject();
        // The check runs after the whole object is consumed, so the reader is positioned past it
        // even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        return realm.R(obj);
    }

    // Copies the object into the realm, or writes it over the row with the same path when update is set.
    public static ___ClosestSolriVia c(Realm realm, a_2 columnInfo, ___ClosestSolriVia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        // A managed, non-frozen object already in this same realm file is returned as is; one from
        // a realm on another thread is rejected before anything is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.b().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.b().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // Fetched up front but written only in the update and insert branches, each of which
        // clears it again.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // Each source object is copied at most once per call tree, so a second reference to it
        // gets the proxy already made rather than a duplicate row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___ClosestSolriVia) cachedRealmObject;
        }

        ___ClosestSolriVia realmObject = null;
        // canUpdate starts as the caller's flag and is switched off when no row matches, which
        // selects the insert branch below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u.j(___ClosestSolriVia.class);
            long pkColumnIndex = columnInfo.e;
            // The path is read through the accessor, so a plain instance and a proxy from another
            // realm file are looked up the same way.
            long rowIndex = table.d(pkColumnIndex, object.realmGet$path());
            // With no row holding this path there is nothing to overwrite, so the object falls
            // through to a fresh insert.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    realmObject = new com_briberix_www_parentingdiary_data_cache____ClosestSolriViaRealmProxy();
                    // The proxy is cached before the builder writes the fields, so a reference
                    // back to this object during the copy resolves to the same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The thread's object context is cleared even if the row lookup or the proxy
                    // constructor throws, so a later proxy never picks up this row.
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            // excludeFields comes from the caller here, whereas e always passes an empty list.
            OsObjectBuilder builder = new OsObjectBuilder(realm.u.j(___ClosestSolriVia.class), excludeFields);

            // The builder call is chosen by column type, one per column and in column order. The
            // insert branch below repeats the same seventeen calls, so a new column needs a line
            // in both branches.
            builder.w(columnInfo.e, object.realmGet$path());

            builder.w(columnInfo.f, object.realmGet$uid());

            builder.c(columnInfo.g, object.realmGet$timestamp());

            builder.j(columnInfo.h, object.realmGet$accountIndex());

            builder.j(columnInfo.i, object.realmGet$informationIndex());

            builder.j(columnInfo.j, object.realmGet$status());

            builder.c(columnInfo.k, object.realmGet$dayForSorting());

            builder.c(columnInfo.l, object.realmGet$dayForToday());

            builder.c(columnInfo.m, object.realmGet$doDay());

            builder.c(columnInfo.n, object.realmGet$recommendedStartDay());

            builder.c(columnInfo.o, object.realmGet$recommendedEndDay());

            builder.c(columnInfo.p, object.realmGet$recommendedStartDay2());

            builder.c(columnInfo.q, object.realmGet$recommendedEndDay2());

            builder.c(columnInfo.r, object.realmGet$reservationDay());

            builder.w(columnInfo.s, object.realmGet$memo());

            builder.w(columnInfo.t, object.realmGet$country());

            // tag is handed over as an Integer that may be null.
            builder.j(columnInfo.u, object.realmGet$tag());

            // Overwrites the existing row's columns in place, keeping the row the cached proxy
            // points at.
            builder.D();
        } else {
            // The cache is checked again because it may have been filled since the first lookup in
            // this call.
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (___ClosestSolriVia) cachedRealmObject;
            } else {
                // Reached only when the cache still holds no proxy for this source object.
                Table table = realm.u.j(___ClosestSolriVia.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

                builder.w(columnInfo.e, object.realmGet$path());

                builder.w(columnInfo.f, object.realmGet$uid());

                builder.c(columnInfo.g, object.realmGet$timestamp());

                builder.j(columnInfo.h, object.realmGet$accountIndex());

                builder.j(columnInfo.i, object.realmGet$informationIndex());

                builder.j(columnInfo.j, object.realmGet$status());

                builder.c(columnInfo.k, object.realmGet$dayForSorting());

                builder.c(columnInfo.l, object.realmGet$dayForToday());

                builder.c(columnInfo.m, object.realmGet$doDay());

                builder.c(columnInfo.n, object.realmGet$recommendedStartDay());

                builder.c(columnInfo.o, object.realmGet$recommendedEndDay());

                builder.c(columnInfo.p, object.realmGet$recommendedStartDay2());

                builder.c(columnInfo.q, object.realmGet$recommendedEndDay2());

                builder.c(columnInfo.r, object.realmGet$reservationDay());

                builder.w(columnInfo.s, object.realmGet$memo());

                builder.w(columnInfo.t, object.realmGet$country());

                builder.j(columnInfo.u, object.realmGet$tag());

                // Inserts a new row; a path that already exists in the table makes this fail
                // rather than overwrite.
                UncheckedRow row = builder.y();
                RealmSchema schema = realm.u;
                schema.a();
                // The column keys for the new proxy come from the schema, not from the columnInfo
                // argument used for the builder.
                ColumnInfo rowColumnInfo = schema.f.a(___ClosestSolriVia.class);
                objectContext.a = realm;
                objectContext.b = row;
                objectContext.c = rowColumnInfo;
                objectContext.d = false;
                objectContext.e = Collections.<String> emptyList();
                realmObject = new com_briberix_www_parentingdiary_data_cache____ClosestSolriViaRealmProxy();
                // Clears the context straight after the proxy is built so the next proxy on this
                // thread starts empty.
                objectContext.a();
                // Recorded after construction, so a later request for the same source within this
                // call returns this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);

            }
        }
        // Both branches assign realmObject before control reaches here, either to the proxy over
        // the matched row or to the newly inserted one.
        return realmObject;
    }

    // Copies the object into an unmanaged instance, reusing a copy already made at the same or a lower depth.
    public static ___ClosestSolriVia d(___ClosestSolriVia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth past the limit yields null instead of a copy, which bounds the walk.
        if (currentDepth > maxDepth) {
            // With maxDepth 1, a call at depth 0 or 1 makes a copy, and a call at depth 2 gets
            // null.
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___ClosestSolriVia unmanagedObject;
        // The first visit records the depth it was made at together with the new copy.
        if (cachedObject == null) {
            unmanagedObject = new ___ClosestSolriVia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a smaller depth already holds at least as much, so it is
            // reused without refilling.
            if (currentDepth >= cachedObject.a) {
                return (___ClosestSolriVia) cachedObject.b;
            }
            unmanagedObject = (___ClosestSolriVia) cachedObject.b;
            // The copy is refilled from this shallower depth and the recorded depth lowered to
            // match.
            cachedObject.a = currentDepth;
        }
        // All seventeen fields are plain values with no links to other objects, so the depth
        // matters only for the checks above.
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$accountIndex(realmObject.realmGet$accountIndex());
        unmanagedObject.realmSet$informationIndex(realmObject.realmGet$informationIndex());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$dayForSorting(realmObject.realmGet$dayForSorting());
        unmanagedObject.realmSet$dayForToday(realmObject.realmGet$dayForToday());
        unmanagedObject.realmSet$doDay(realmObject.realmGet$doDay());
        unmanagedObject.realmSet$recommendedStartDay(realmObject.realmGet$recommendedStartDay());
        unmanagedObject.realmSet$recommendedEndDay(realmObject.realmGet$recommendedEndDay());
        unmanagedObject.realmSet$recommendedStartDay2(realmObject.realmGet$recommendedStartDay2());
        unmanagedObject.realmSet$recommendedEndDay2(realmObject.realmGet$recommendedEndDay2());
        unmanagedObject.realmSet$reservationDay(realmObject.realmGet$reservationDay());
        unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
        unmanagedObject.realmSet$country(realmObject.realmGet$country());
        unmanagedObject.realmSet$tag(realmObject.realmGet$tag());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> b() {
        // c reads the realm from this state's e to decide whether a source object already belongs
        // to the target realm.
        return b;
    }

    @Override
    public String toString() {
        // A deleted row or closed realm makes the object invalid; reading its fields would throw,
        // so a fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For a row with path p and every nullable column empty, the text starts
        // ___ClosestSolriVia = proxy[{path:p}, continues with one {name:value} group per column,
        // comma-separated without spaces, and ends with {tag:null}].
        StringBuilder stringBuilder = new StringBuilder("___ClosestSolriVia = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("timestamp:");
        // Nullable dates and tag print as the word null when empty; when a value is present the
        // getter is called twice.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("accountIndex:");
        // The int columns are appended as plain numbers, with no null case.
        stringBuilder.append(realmGet$accountIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("informationIndex:");
        stringBuilder.append(realmGet$informationIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dayForSorting:");
        stringBuilder.append(realmGet$dayForSorting() != null ? realmGet$dayForSorting() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dayForToday:");
        stringBuilder.append(realmGet$dayForToday() != null ? realmGet$dayForToday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("doDay:");
        stringBuilder.append(realmGet$doDay() != null ? realmGet$doDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("recommendedStartDay:");
        stringBuilder.append(realmGet$recommendedStartDay() != null ? realmGet$recommendedStartDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("recommendedEndDay:");
        stringBuilder.append(realmGet$recommendedEndDay() != null ? realmGet$recommendedEndDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("recommendedStartDay2:");
        stringBuilder.append(realmGet$recommendedStartDay2() != null ? realmGet$recommendedStartDay2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("recommendedEndDay2:");
        stringBuilder.append(realmGet$recommendedEndDay2() != null ? realmGet$recommendedEndDay2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("reservationDay:");
        stringBuilder.append(realmGet$reservationDay() != null ? realmGet$reservationDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("memo:");
        stringBuilder.append(realmGet$memo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("country:");
        stringBuilder.append(realmGet$country());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
