/*
 * Binds a StandardGrowthChart object to a row of its table. The nested a_2 resolves the 22 column
 * keys by name, the static schema c declares those columns and their types, and every
 * realmGet$/realmSet$ pair goes through ProxyState b and its row b.c. The static methods move data
 * in and out: c copies an unmanaged object in through an OsObjectBuilder, d makes a depth-limited
 * unmanaged copy, and e and f build objects from a JSONObject or a streaming JsonReader. Field b
 * is only assigned in a(), so a() has to run before any accessor, equals or hashCode is used.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;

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
 * Realm proxy for the version 1 StandardGrowthChart, one row of a growth reference table: every
 * accessor reads or writes the bound row.
 */
public class com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy extends StandardGrowthChart implements RealmObjectProxy {

    /**
     * Holds one column key per persisted field, each looked up by column name in the
     * StandardGrowthChart object schema; c copies them between instances.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * The letters follow schema order, not column names: w, x, y and z hold the columns named
         * l, m, s and sd, while the fields l, m and s hold fiftieth, seventy_fifth and type.
         */
        public long e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;

        public a_2(OsSchemaInfo schemaInfo) {
            // 22 equals the number of keys looked up below and the property count declared in the
            // schema c; a new column needs all three changed together.
            super(22, true);
            OsObjectSchemaInfo info = schemaInfo.a("StandardGrowthChart");
            e = b("country", "country", info);
            f = b("first", "first", info);
            g = b("third", "third", info);
            h = b("fifth", "fifth", info);
            i = b("tenth", "tenth", info);
            j = b("fifteenth", "fifteenth", info);
            k = b("twenty_fifth", "twenty_fifth", info);
            l = b("fiftieth", "fiftieth", info);
            m = b("seventy_fifth", "seventy_fifth", info);
            n = b("eighty_fifth", "eighty_fifth", info);
            o = b("ninetieth", "ninetieth", info);
            p = b("ninety_fifth", "ninety_fifth", info);
            q = b("ninety_seventh", "ninety_seventh", info);
            r = b("ninety_ninth", "ninety_ninth", info);
            s = b("type", "type", info);
            t = b("months", "months", info);
            u = b("gender", "gender", info);
            v = b("average", "average", info);
            w = b("l", "l", info);
            x = b("m", "m", info);
            y = b("s", "s", info);
            z = b("sd", "sd", info);
        }

        /**
         * Overwrites every key in dst with the one from src; both must be a_2 instances or the
         * casts throw ClassCastException, and a column left out here keeps its old key in dst.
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
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
        }
    }

    /**
     * Declares the 22 persisted properties in the same order as a_2: country is the only STRING
     * column, type and gender are INTEGER, and all the others are DOUBLE.
     */
    public static final OsObjectSchemaInfo c = new OsObjectSchemaInfo.Builder("StandardGrowthChart", 22, 0)
            .c("country", RealmFieldType.STRING, false, false, true)
            .c("first", RealmFieldType.DOUBLE, false, false, true)
            .c("third", RealmFieldType.DOUBLE, false, false, true)
            .c("fifth", RealmFieldType.DOUBLE, false, false, true)
            .c("tenth", RealmFieldType.DOUBLE, false, false, true)
            .c("fifteenth", RealmFieldType.DOUBLE, false, false, true)
            .c("twenty_fifth", RealmFieldType.DOUBLE, false, false, true)
            .c("fiftieth", RealmFieldType.DOUBLE, false, false, true)
            .c("seventy_fifth", RealmFieldType.DOUBLE, false, false, true)
            .c("eighty_fifth", RealmFieldType.DOUBLE, false, false, true)
            .c("ninetieth", RealmFieldType.DOUBLE, false, false, true)
            .c("ninety_fifth", RealmFieldType.DOUBLE, false, false, true)
            .c("ninety_seventh", RealmFieldType.DOUBLE, false, false, true)
            .c("ninety_ninth", RealmFieldType.DOUBLE, false, false, true)
            .c("type", RealmFieldType.INTEGER, false, false, true)
            .c("months", RealmFieldType.DOUBLE, false, false, true)
            .c("gender", RealmFieldType.INTEGER, false, false, true)
            .c("average", RealmFieldType.DOUBLE, false, false, true)
            .c("l", RealmFieldType.DOUBLE, false, false, true)
            .c("m", RealmFieldType.DOUBLE, false, false, true)
            .c("s", RealmFieldType.DOUBLE, false, false, true)
            .c("sd", RealmFieldType.DOUBLE, false, false, true)
            .e();

    /**
     * Column keys used by every accessor, such as a.e for country; filled by a() from the
     * context's column info.
     */
    public a_2 a;
    /**
     * Proxy state whose c field is the bound Row; null until a() runs, and every accessor, equals
     * and hashCode dereference it without a check.
     */
    public ProxyState<StandardGrowthChart> b;

    public com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy() {
        b.c();
    }

    /**
     * Initializes once: the early return keeps a second call from replacing the state. The column
     * keys and the row both come from the same context object, so each key in a refers to the
     * row's table.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        // Realm, row, default-value flag and excluded fields are all copied from this one context
        // into the new ProxyState before a() returns.
        BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        a = (a_2) context.getColumnInfo();
        b = new ProxyState<>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes b so static code such as c can read the realm of another proxy; returns null if a()
     * has not run yet.
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Reads the string from row b.c at column key a.e; b.e.f() is called first, as on every read
     * and every direct write in this class.
     */
    @Override
    public String realmGet$country() {
        b.e.f();
        return b.c.I(a.e);
    }

    /**
     * Two write paths. When b.b is set, the value goes through the row's table keyed by row.S()
     * and is dropped with no error unless b.f is also set. Otherwise the row is written directly
     * after b.e.f(). Null is rejected on both paths before anything is written, since country is
     * the non-nullable string column.
     */
    @Override
    public void realmSet$country(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            row.k().x(a.e, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
        }
        b.c.i(a.e, value);
    }

    /**
     * Doubles are returned as stored in the row, with no rounding or conversion in this method.
     */
    @Override
    public double realmGet$first() {
        b.e.f();
        return b.c.F(a.f);
    }

    /**
     * Same two write paths as realmSet$country but with no null check, since a double cannot be
     * null; with b.b set and b.f clear the call returns having written nothing.
     */
    @Override
    public void realmSet$first(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.f, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.f, value);
    }

    @Override
    public double realmGet$third() {
        b.e.f();
        return b.c.F(a.g);
    }

    /**
     * Writes column key a.g by the same two paths as realmSet$first.
     */
    @Override
    public void realmSet$third(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.g, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.g, value);
    }

    @Override
    public double realmGet$fifth() {
        b.e.f();
        return b.c.F(a.h);
    }

    @Override
    public void realmSet$fifth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.h, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.h, value);
    }

    @Override
    public double realmGet$tenth() {
        b.e.f();
        return b.c.F(a.i);
    }

    /**
     * Writes column key a.i; like every setter here, the b.b path ignores the call unless b.f is
     * set.
     */
    @Override
    public void realmSet$tenth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.i, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.i, value);
    }

    @Override
    public double realmGet$fifteenth() {
        b.e.f();
        return b.c.F(a.j);
    }

    @Override
    public void realmSet$fifteenth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.j, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.j, value);
    }

    @Override
    public double realmGet$twenty_fifth() {
        b.e.f();
        return b.c.F(a.k);
    }

    /**
     * Writes column key a.k, the twenty_fifth column, through the table on the b.b path or
     * straight to the row otherwise.
     */
    @Override
    public void realmSet$twenty_fifth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.k, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.k, value);
    }

    @Override
    public double realmGet$fiftieth() {
        b.e.f();
        return b.c.F(a.l);
    }

    @Override
    public void realmSet$fiftieth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.l, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.l, value);
    }

    @Override
    public double realmGet$seventy_fifth() {
        b.e.f();
        return b.c.F(a.m);
    }

    /**
     * Writes column key a.m, which is the seventy_fifth column, not the column named m (that is
     * a.x).
     */
    @Override
    public void realmSet$seventy_fifth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.m, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.m, value);
    }

    @Override
    public double realmGet$eighty_fifth() {
        b.e.f();
        return b.c.F(a.n);
    }

    @Override
    public void realmSet$eighty_fifth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.n, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.n, value);
    }

    @Override
    public double realmGet$ninetieth() {
        b.e.f();
        return b.c.F(a.o);
    }

    /**
     * Writes column key a.o by the same two paths as realmSet$first.
     */
    @Override
    public void realmSet$ninetieth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.o, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.o, value);
    }

    @Override
    public double realmGet$ninety_fifth() {
        b.e.f();
        return b.c.F(a.p);
    }

    @Override
    public void realmSet$ninety_fifth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.p, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.p, value);
    }

    @Override
    public double realmGet$ninety_seventh() {
        b.e.f();
        return b.c.F(a.q);
    }

    /**
     * Writes column key a.q; the table call t on the b.b path is the double variant, matching the
     * DOUBLE column.
     */
    @Override
    public void realmSet$ninety_seventh(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.q, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.q, value);
    }

    @Override
    public double realmGet$ninety_ninth() {
        b.e.f();
        return b.c.F(a.r);
    }

    @Override
    public void realmSet$ninety_ninth(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.r, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.r, value);
    }

    /**
     * The row value is narrowed with an (int) cast; values written through realmSet$type always
     * fit, being ints already.
     */
    @Override
    public int realmGet$type() {
        b.e.f();
        return (int) b.c.q(a.s);
    }

    /**
     * Same two write paths as the double setters, but through the integer calls v on the table and
     * t on the row, because type is an INTEGER column.
     */
    @Override
    public void realmSet$type(int value) {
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
    public double realmGet$months() {
        b.e.f();
        return b.c.F(a.t);
    }

    /**
     * months is stored as a double, so fractional ages such as 1.5 are kept as they are.
     */
    @Override
    public void realmSet$months(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.t, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.t, value);
    }

    /**
     * Same int narrowing as realmGet$type, on column key a.u.
     */
    @Override
    public int realmGet$gender() {
        b.e.f();
        return (int) b.c.q(a.u);
    }

    /**
     * Integer writes like realmSet$type, on column key a.u.
     */
    @Override
    public void realmSet$gender(int value) {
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

    @Override
    public double realmGet$average() {
        b.e.f();
        return b.c.F(a.v);
    }

    @Override
    public void realmSet$average(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.v, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.v, value);
    }

    /**
     * Reads column key a.w, the column named l; the field a.l holds the fiftieth column instead.
     */
    @Override
    public double realmGet$l() {
        b.e.f();
        return b.c.F(a.w);
    }

    /**
     * Writes column key a.w, the column named l.
     */
    @Override
    public void realmSet$l(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.w, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.w, value);
    }

    @Override
    public double realmGet$m() {
        b.e.f();
        return b.c.F(a.x);
    }

    /**
     * Writes column key a.x, the column named m.
     */
    @Override
    public void realmSet$m(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.x, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.x, value);
    }

    @Override
    public double realmGet$s() {
        b.e.f();
        return b.c.F(a.y);
    }

    /**
     * Writes column key a.y, the column named s; a.s is the type column.
     */
    @Override
    public void realmSet$s(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.y, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.y, value);
    }

    @Override
    public double realmGet$sd() {
        b.e.f();
        return b.c.F(a.z);
    }

    /**
     * Writes column key a.z, the last column, by the same two paths as realmSet$first.
     */
    @Override
    public void realmSet$sd(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.z, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.z, value);
    }

    /** Copies an unmanaged object into the realm; with update, the object with the same primary key is overwritten. */
    public static StandardGrowthChart c(Realm realm, a_2 columnInfo, StandardGrowthChart object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen source with a realm is checked first. A source whose realm's b
        // differs from this realm's b is rejected with the threads message. One whose realm's c.c
        // equals this realm's c.c is returned as is, with no copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().getRealm$realm() != null) {
            BaseRealm other = ((RealmObjectProxy) object).b().getRealm$realm();
            if (other.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        // The cache holds each source already copied during this operation, so a source met twice
        // yields one new object, not two.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (StandardGrowthChart) cached;
        }
        Table table = realm.u.j(StandardGrowthChart.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are read through the source's own getters. Each builder call matches the column
        // type declared in c: w for the string, j for type and gender, f for the doubles.
        builder.w(columnInfo.e, object.realmGet$country());
        builder.f(columnInfo.f, object.realmGet$first());
        builder.f(columnInfo.g, object.realmGet$third());
        builder.f(columnInfo.h, object.realmGet$fifth());
        builder.f(columnInfo.i, object.realmGet$tenth());
        builder.f(columnInfo.j, object.realmGet$fifteenth());
        builder.f(columnInfo.k, object.realmGet$twenty_fifth());
        builder.f(columnInfo.l, object.realmGet$fiftieth());
        builder.f(columnInfo.m, object.realmGet$seventy_fifth());
        builder.f(columnInfo.n, object.realmGet$eighty_fifth());
        builder.f(columnInfo.o, object.realmGet$ninetieth());
        builder.f(columnInfo.p, object.realmGet$ninety_fifth());
        builder.f(columnInfo.q, object.realmGet$ninety_seventh());
        builder.f(columnInfo.r, object.realmGet$ninety_ninth());
        builder.j(columnInfo.s, object.realmGet$type());
        builder.f(columnInfo.t, object.realmGet$months());
        builder.j(columnInfo.u, object.realmGet$gender());
        builder.f(columnInfo.v, object.realmGet$average());
        builder.f(columnInfo.w, object.realmGet$l());
        builder.f(columnInfo.x, object.realmGet$m());
        builder.f(columnInfo.y, object.realmGet$s());
        builder.f(columnInfo.z, object.realmGet$sd());
        StandardGrowthChart proxy;
        // The new proxy is put in the cache before returning, so later lookups of the same source
        // in this operation reuse it.
        proxy = realm.n(StandardGrowthChart.class, builder.y().S(), false, Collections.emptyList());
        cache.put(object, (RealmObjectProxy) proxy);
        return proxy;
    }

    /** An unmanaged copy down to maxDepth; a copy made at the same or a smaller depth is reused. */
    public static StandardGrowthChart d(StandardGrowthChart realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, null is returned: with maxDepth 0, a call at depth
        // 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A copy cached at the same or a smaller depth is returned untouched. One cached deeper is
        // reused: its recorded depth is lowered to currentDepth and its fields are refilled below.
        // Example: cached at depth 2 and reached again at depth 1 gives the same copy, now
        // recorded at depth 1.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StandardGrowthChart copy;
        if (cachedObject == null) {
            copy = new StandardGrowthChart();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else if (currentDepth >= cachedObject.a) {
            return (StandardGrowthChart) cachedObject.b;
        } else {
            copy = (StandardGrowthChart) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Every field is plain data with no links to other objects, so a copy made at any depth
        // within maxDepth is complete.
        copy.realmSet$country(realmObject.realmGet$country());
        copy.realmSet$first(realmObject.realmGet$first());
        copy.realmSet$third(realmObject.realmGet$third());
        copy.realmSet$fifth(realmObject.realmGet$fifth());
        copy.realmSet$tenth(realmObject.realmGet$tenth());
        copy.realmSet$fifteenth(realmObject.realmGet$fifteenth());
        copy.realmSet$twenty_fifth(realmObject.realmGet$twenty_fifth());
        copy.realmSet$fiftieth(realmObject.realmGet$fiftieth());
        copy.realmSet$seventy_fifth(realmObject.realmGet$seventy_fifth());
        copy.realmSet$eighty_fifth(realmObject.realmGet$eighty_fifth());
        copy.realmSet$ninetieth(realmObject.realmGet$ninetieth());
        copy.realmSet$ninety_fifth(realmObject.realmGet$ninety_fifth());
        copy.realmSet$ninety_seventh(realmObject.realmGet$ninety_seventh());
        copy.realmSet$ninety_ninth(realmObject.realmGet$ninety_ninth());
        copy.realmSet$type(realmObject.realmGet$type());
        copy.realmSet$months(realmObject.realmGet$months());
        copy.realmSet$gender(realmObject.realmGet$gender());
        copy.realmSet$average(realmObject.realmGet$average());
        copy.realmSet$l(realmObject.realmGet$l());
        copy.realmSet$m(realmObject.realmGet$m());
        copy.realmSet$s(realmObject.realmGet$s());
        copy.realmSet$sd(realmObject.realmGet$sd());
        return copy;
    }

    /** Creates an object from JSON, or with update sets the present keys on the object with the same primary key. */
    public static StandardGrowthChart e(Realm realm, JSONObject json) throws JSONException {
        StandardGrowthChart obj = null;
        // No JSON value is passed to realm.V, so which object obj is never depends on the input; a
        // key missing from json leaves its field as obj already has it.
        obj = realm.V(StandardGrowthChart.class, true, Collections.emptyList());
        // Fields are applied in this fixed order, not the JSON's, so when one check throws, the
        // fields before it are already set on obj. country is the only key whose null is passed on
        // to the setter rather than rejected here.
        if (json.has("country")) {
            obj.realmSet$country(json.isNull("country") ? null : json.getString("country"));
        }
        if (json.has("first")) {
            // A JSON null for a numeric column is rejected before the setter, because a double or
            // int field cannot hold it; a value that is not a number makes getDouble throw
            // JSONException.
            if (json.isNull("first")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'first' to null.");
            }
            obj.realmSet$first(json.getDouble("first"));
        }
        if (json.has("third")) {
            if (json.isNull("third")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'third' to null.");
            }
            obj.realmSet$third(json.getDouble("third"));
        }
        if (json.has("fifth")) {
            if (json.isNull("fifth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fifth' to null.");
            }
            obj.realmSet$fifth(json.getDouble("fifth"));
        }
        if (json.has("tenth")) {
            if (json.isNull("tenth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tenth' to null.");
            }
            obj.realmSet$tenth(json.getDouble("tenth"));
        }
        if (json.has("fifteenth")) {
            if (json.isNull("fifteenth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fifteenth' to null.");
            }
            obj.realmSet$fifteenth(json.getDouble("fifteenth"));
        }
        if (json.has("twenty_fifth")) {
            if (json.isNull("twenty_fifth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'twenty_fifth' to null.");
            }
            obj.realmSet$twenty_fifth(json.getDouble("twenty_fifth"));
        }
        if (json.has("fiftieth")) {
            if (json.isNull("fiftieth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fiftieth' to null.");
            }
            obj.realmSet$fiftieth(json.getDouble("fiftieth"));
        }
        if (json.has("seventy_fifth")) {
            if (json.isNull("seventy_fifth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seventy_fifth' to null.");
            }
            obj.realmSet$seventy_fifth(json.getDouble("seventy_fifth"));
        }
        if (json.has("eighty_fifth")) {
            if (json.isNull("eighty_fifth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eighty_fifth' to null.");
            }
            obj.realmSet$eighty_fifth(json.getDouble("eighty_fifth"));
        }
        if (json.has("ninetieth")) {
            if (json.isNull("ninetieth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ninetieth' to null.");
            }
            obj.realmSet$ninetieth(json.getDouble("ninetieth"));
        }
        if (json.has("ninety_fifth")) {
            if (json.isNull("ninety_fifth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ninety_fifth' to null.");
            }
            obj.realmSet$ninety_fifth(json.getDouble("ninety_fifth"));
        }
        if (json.has("ninety_seventh")) {
            if (json.isNull("ninety_seventh")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ninety_seventh' to null.");
            }
            obj.realmSet$ninety_seventh(json.getDouble("ninety_seventh"));
        }
        if (json.has("ninety_ninth")) {
            if (json.isNull("ninety_ninth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ninety_ninth' to null.");
            }
            obj.realmSet$ninety_ninth(json.getDouble("ninety_ninth"));
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            // getInt turns a JSON number into an int, so a fractional value such as 2.9 is stored
            // as 2 rather than rejected.
            obj.realmSet$type(json.getInt("type"));
        }
        if (json.has("months")) {
            if (json.isNull("months")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'months' to null.");
            }
            obj.realmSet$months(json.getDouble("months"));
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            }
            // Same int conversion as for type: a fractional gender value is truncated.
            obj.realmSet$gender(json.getInt("gender"));
        }
        if (json.has("average")) {
            if (json.isNull("average")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'average' to null.");
            }
            obj.realmSet$average(json.getDouble("average"));
        }
        if (json.has("l")) {
            if (json.isNull("l")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'l' to null.");
            }
            obj.realmSet$l(json.getDouble("l"));
        }
        if (json.has("m")) {
            if (json.isNull("m")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'm' to null.");
            }
            obj.realmSet$m(json.getDouble("m"));
        }
        if (json.has("s")) {
            if (json.isNull("s")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 's' to null.");
            }
            obj.realmSet$s(json.getDouble("s"));
        }
        if (json.has("sd")) {
            if (json.isNull("sd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sd' to null.");
            }
            obj.realmSet$sd(json.getDouble("sd"));
        }
        return obj;
    }

    /** Reads one JSON object into an unmanaged object and copies it into the realm; unknown keys are skipped. */
    public static StandardGrowthChart f(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain StandardGrowthChart filled in memory. realm.R is reached only after the
        // whole object has been parsed, so an error while reading never reaches the realm through
        // this call.
        StandardGrowthChart obj = new StandardGrowthChart();
        // The reader must sit at the start of a JSON object; beginObject throws
        // IllegalStateException otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek does not consume the value, so every branch still consumes it itself: skipValue
            // for a null country, a next call otherwise. A key that appears twice runs its setter
            // twice, so the last value wins.
            boolean isNull = reader.peek() == JsonToken.NULL;
            if (name.equals("country")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$country(null);
                } else {
                    obj.realmSet$country(reader.nextString());
                }
            } else if (name.equals("first")) {
                if (isNull) {
                    // JsonHelper.nonNullableFieldError builds the exception from the reader and
                    // the message, and it is thrown here, so parsing stops at the first null
                    // numeric field.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'first' to null.");
                }
                obj.realmSet$first(reader.nextDouble());
            } else if (name.equals("third")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'third' to null.");
                }
                obj.realmSet$third(reader.nextDouble());
            } else if (name.equals("fifth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'fifth' to null.");
                }
                obj.realmSet$fifth(reader.nextDouble());
            } else if (name.equals("tenth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'tenth' to null.");
                }
                obj.realmSet$tenth(reader.nextDouble());
            } else if (name.equals("fifteenth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'fifteenth' to null.");
                }
                obj.realmSet$fifteenth(reader.nextDouble());
            } else if (name.equals("twenty_fifth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'twenty_fifth' to null.");
                }
                obj.realmSet$twenty_fifth(reader.nextDouble());
            } else if (name.equals("fiftieth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'fiftieth' to null.");
                }
                obj.realmSet$fiftieth(reader.nextDouble());
            } else if (name.equals("seventy_fifth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'seventy_fifth' to null.");
                }
                obj.realmSet$seventy_fifth(reader.nextDouble());
            } else if (name.equals("eighty_fifth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'eighty_fifth' to null.");
                }
                obj.realmSet$eighty_fifth(reader.nextDouble());
            } else if (name.equals("ninetieth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'ninetieth' to null.");
                }
                obj.realmSet$ninetieth(reader.nextDouble());
            } else if (name.equals("ninety_fifth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'ninety_fifth' to null.");
                }
                obj.realmSet$ninety_fifth(reader.nextDouble());
            } else if (name.equals("ninety_seventh")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'ninety_seventh' to null.");
                }
                obj.realmSet$ninety_seventh(reader.nextDouble());
            } else if (name.equals("ninety_ninth")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'ninety_ninth' to null.");
                }
                obj.realmSet$ninety_ninth(reader.nextDouble());
            } else if (name.equals("type")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'type' to null.");
                }
                // nextInt throws NumberFormatException for a value it cannot read exactly as an
                // int, such as 2.5, so this path rejects what the JSONObject path truncates.
                obj.realmSet$type(reader.nextInt());
            } else if (name.equals("months")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'months' to null.");
                }
                obj.realmSet$months(reader.nextDouble());
            } else if (name.equals("gender")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'gender' to null.");
                }
                obj.realmSet$gender(reader.nextInt());
            } else if (name.equals("average")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'average' to null.");
                }
                obj.realmSet$average(reader.nextDouble());
            } else if (name.equals("l")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'l' to null.");
                }
                obj.realmSet$l(reader.nextDouble());
            } else if (name.equals("m")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'm' to null.");
                }
                obj.realmSet$m(reader.nextDouble());
            } else if (name.equals("s")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 's' to null.");
                }
                obj.realmSet$s(reader.nextDouble());
            } else if (name.equals("sd")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'sd' to null.");
                }
                obj.realmSet$sd(reader.nextDouble());
            } else {
                // An unknown key has its whole value skipped, nested arrays or objects included,
                // so the next nextName stays aligned with the input.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The object returned is the one realm.R gives back, not the unmanaged obj built above.
        return realm.R(obj);
    }

    /**
     * Checks validity first, because every getter below reads the bound row. The output looks like
     * StandardGrowthChart = proxy[{country:X},{first:1.0},...,{sd:0.5}], with one {name:value}
     * pair per column in schema order.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("StandardGrowthChart = proxy[");
        builder.append("{country:").append(realmGet$country()).append("}");
        builder.append(",{first:").append(realmGet$first()).append("}");
        builder.append(",{third:").append(realmGet$third()).append("}");
        builder.append(",{fifth:").append(realmGet$fifth()).append("}");
        builder.append(",{tenth:").append(realmGet$tenth()).append("}");
        builder.append(",{fifteenth:").append(realmGet$fifteenth()).append("}");
        builder.append(",{twenty_fifth:").append(realmGet$twenty_fifth()).append("}");
        builder.append(",{fiftieth:").append(realmGet$fiftieth()).append("}");
        builder.append(",{seventy_fifth:").append(realmGet$seventy_fifth()).append("}");
        builder.append(",{eighty_fifth:").append(realmGet$eighty_fifth()).append("}");
        builder.append(",{ninetieth:").append(realmGet$ninetieth()).append("}");
        builder.append(",{ninety_fifth:").append(realmGet$ninety_fifth()).append("}");
        builder.append(",{ninety_seventh:").append(realmGet$ninety_seventh()).append("}");
        builder.append(",{ninety_ninth:").append(realmGet$ninety_ninth()).append("}");
        builder.append(",{type:").append(realmGet$type()).append("}");
        builder.append(",{months:").append(realmGet$months()).append("}");
        builder.append(",{gender:").append(realmGet$gender()).append("}");
        builder.append(",{average:").append(realmGet$average()).append("}");
        builder.append(",{l:").append(realmGet$l()).append("}");
        builder.append(",{m:").append(realmGet$m()).append("}");
        builder.append(",{s:").append(realmGet$s()).append("}");
        builder.append(",{sd:").append(realmGet$sd()).append("}");
        return builder.append("]").toString();
    }

    /**
     * Identity is by realm and row, not by field values: two rows holding identical data are
     * unequal, while two proxies bound to the same row are equal. Another class, even
     * StandardGrowthChart itself, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy other = (com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy) o;
        // The b.e.c.c values are compared with equals, b.c.k() by reference with ==, and the row
        // keys from S() by value.
        return b.e.c.c.equals(other.b.e.c.c) && b.c.k() == other.b.c.k() && b.c.S() == other.b.c.S();
    }

    /**
     * Built from the same inputs as equals, so equal proxies hash alike. The 64-bit S() is folded
     * into an int by XOR of its two halves: S() = 5 gives 5, and S() = 4294967297 gives 4294967297
     * ^ 1 = 4294967296, which casts to 0.
     */
    @Override
    public int hashCode() {
        long key = b.c.S();
        return (31 * b.e.c.c.hashCode() + b.c.k().k().hashCode()) * 31 + (int) (key ^ (key >>> 32));
    }
}
