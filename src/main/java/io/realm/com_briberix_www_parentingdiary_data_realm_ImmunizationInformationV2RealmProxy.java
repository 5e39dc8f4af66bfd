/*
 * Maps the ImmunizationInformationV2 model onto a 26-column table. The static block declares the
 * columns, a_2 looks up each column's key, and a proxy instance reads and writes one row through
 * those keys, running the Realm check in f() before each access. A proxy takes its Realm, row and
 * column info from a thread-local context, which c fills just before the constructor runs and
 * clears just after, and a() binds the proxy from that context once. c copies an unmanaged object
 * into a new row, d copies a managed one back out to a new model instance, and e and f create rows
 * from a JSONObject or a streaming JsonReader. Only the country column accepts null.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

public class com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy extends ImmunizationInformationV2 implements RealmObjectProxy {

    /**
     * Holds the column keys for this one table, one long per persisted field. c copies every key
     * from one instance to another, so adding a column means adding a field here, a lookup in the
     * constructor, a line in c and a builder call in the static block, with the count 26 raised
     * both in the constructor and in the static block.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * e holds the key of index and D the key of country. Only the constructor and c assign
         * these fields in this document.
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
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
        public long A;
        public long B;
        public long C;
        public long D;

        /**
         * Looks up each column's key by name in the ImmunizationInformationV2 schema. Field e
         * through D follow the schema order, and each getter and setter reads its column key from
         * the matching field.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // 26 is the number of column fields below, and it must stay in step with them and with
            // the schema built in the static block.
            super(26, true);
            // The table name here must be the same one given to the builder in the static block,
            // since both refer to this model's table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ImmunizationInformationV2");
            // Every lookup passes the same name twice and stores the returned key in the field
            // that the accessors for that column read.
            this.e = b("index", "index", objectSchemaInfo);
            this.f = b("immunizationType", "immunizationType", objectSchemaInfo);
            this.g = b("targetInfectiousDiseaseName", "targetInfectiousDiseaseName", objectSchemaInfo);
            this.h = b("targetInfectiousDiseaseIndex", "targetInfectiousDiseaseIndex", objectSchemaInfo);
            this.i = b("targetInfectiousDiseaseSubIndex", "targetInfectiousDiseaseSubIndex", objectSchemaInfo);
            this.j = b("vaccineTypesAndMethods", "vaccineTypesAndMethods", objectSchemaInfo);
            this.k = b("startDateUnit", "startDateUnit", objectSchemaInfo);
            this.l = b("start", "start", objectSchemaInfo);
            this.m = b("startOffsetUnit", "startOffsetUnit", objectSchemaInfo);
            this.n = b("startOffset", "startOffset", objectSchemaInfo);
            this.o = b("endDateUnit", "endDateUnit", objectSchemaInfo);
            this.p = b("end", "end", objectSchemaInfo);
            this.q = b("endOffsetUnit", "endOffsetUnit", objectSchemaInfo);
            this.r = b("endOffset", "endOffset", objectSchemaInfo);
            this.s = b("startDateUnit2", "startDateUnit2", objectSchemaInfo);
            this.t = b("start2", "start2", objectSchemaInfo);
            this.u = b("endDateUnit2", "endDateUnit2", objectSchemaInfo);
            this.v = b("end2", "end2", objectSchemaInfo);
            this.w = b("minimumDateUnit", "minimumDateUnit", objectSchemaInfo);
            this.x = b("minimum", "minimum", objectSchemaInfo);
            this.y = b("maximumDateUnit", "maximumDateUnit", objectSchemaInfo);
            this.z = b("maximum", "maximum", objectSchemaInfo);
            this.A = b("annotation", "annotation", objectSchemaInfo);
            this.B = b("superIndex", "superIndex", objectSchemaInfo);
            this.C = b("subIndex", "subIndex", objectSchemaInfo);
            this.D = b("country", "country", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to a_2, so passing column info of another model throws
            // ClassCastException before any key is copied.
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
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
        }
    }

    /**
     * Set once, in the static block, when the class is initialized. It holds the 26 column
     * declarations, and the names in a_2's lookups must match them.
     */
    public static final OsObjectSchemaInfo c;

    static {
        // Declares the table's 26 columns. The last argument is true for every column except
        // country, which matches the setters: only country accepts null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ImmunizationInformationV2", 26, 0);
        // The first two flags are false for every column. The order of these calls matches the key
        // order e through D in a_2.
        builder.c("index", RealmFieldType.INTEGER, false, false, true);
        builder.c("immunizationType", RealmFieldType.INTEGER, false, false, true);
        // String columns are declared as STRING and read with I. Every other column is INTEGER, is
        // read with q as a long, and is then cast to int by its getter.
        builder.c("targetInfectiousDiseaseName", RealmFieldType.STRING, false, false, true);
        builder.c("targetInfectiousDiseaseIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("targetInfectiousDiseaseSubIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("vaccineTypesAndMethods", RealmFieldType.STRING, false, false, true);
        builder.c("startDateUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("start", RealmFieldType.INTEGER, false, false, true);
        builder.c("startOffsetUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("startOffset", RealmFieldType.INTEGER, false, false, true);
        builder.c("endDateUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("end", RealmFieldType.INTEGER, false, false, true);
        builder.c("endOffsetUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("endOffset", RealmFieldType.INTEGER, false, false, true);
        builder.c("startDateUnit2", RealmFieldType.INTEGER, false, false, true);
        builder.c("start2", RealmFieldType.INTEGER, false, false, true);
        builder.c("endDateUnit2", RealmFieldType.INTEGER, false, false, true);
        builder.c("end2", RealmFieldType.INTEGER, false, false, true);
        builder.c("minimumDateUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("minimum", RealmFieldType.INTEGER, false, false, true);
        builder.c("maximumDateUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("maximum", RealmFieldType.INTEGER, false, false, true);
        builder.c("annotation", RealmFieldType.STRING, false, false, true);
        builder.c("superIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("subIndex", RealmFieldType.INTEGER, false, false, true);
        // country is the only nullable column. Its setter clears the cell on null instead of
        // throwing.
        builder.c("country", RealmFieldType.STRING, false, false, false);
        c = builder.e();
    }

    /**
     * Column keys for this proxy's table, taken from the context in a(). Every getter and setter
     * indexes the row with one of them.
     */
    public a_2 a;
    /**
     * Binding state, null until a() runs. e is the Realm checked before each access, c is the row,
     * and f decides whether setters write while b.b is true.
     */
    public ProxyState<ImmunizationInformationV2> b;

    public com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy() {
        b.c();
    }

    /**
     * Binds the proxy to the Realm, row and column info left in the thread-local context by the
     * code that created it. It runs once, and later calls return early because b is already set.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        // The context must have been filled on this thread just before, as in method c.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // context.c is cast to a_2, so the context must hold column info built by this class.
        // Another model's info throws ClassCastException here and leaves b null.
        a = (a_2) context.c;
        b = new ProxyState<ImmunizationInformationV2>(this);
        // These copies fix the proxy to one Realm and one row. Nothing in this class reassigns
        // them after a() returns, because later calls stop at the early return.
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        // c reads b().e on the object it copies to learn which Realm owns it.
        return b;
    }

    @Override
    public int realmGet$index() {
        // f() runs before every read, so a Realm that cannot be used from the current state fails
        // here before the row is touched.
        b.e.f();
        // Columns are stored as 64-bit integers and narrowed to int. Values outside the int range
        // lose their high bits.
        return (int) b.c.q(a.e);
    }

    /**
     * When b.b is false, the write goes straight to the row after the Realm check in f().
     * Otherwise it is applied through the table only when b.f is true, and is dropped when it is
     * false.
     */
    @Override
    public void realmSet$index(int value) {
        if (!b.b) {
            b.e.f();
            // t writes the int straight into the row. Any int fits the 64-bit column, so no range
            // check is needed on the way in.
            b.c.t(a.e, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            // Writes by row key through the table. The final true is passed for every column
            // written this way.
            row.k().v(a.e, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$immunizationType() {
        b.e.f();
        return (int) b.c.q(a.f);
    }

    @Override
    public void realmSet$immunizationType(int value) {
        if (!b.b) {
            b.e.f();
            // A negative value such as -1 reads back as -1, since the getter's cast keeps the low
            // 32 bits of the stored value.
            b.c.t(a.f, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.f, row.S(), value, true);
        }
    }

    @Override
    public String realmGet$targetInfectiousDiseaseName() {
        b.e.f();
        // String getters run the same Realm check as the int getters but return the stored text
        // with no cast.
        return b.c.I(a.g);
    }

    @Override
    public void realmSet$targetInfectiousDiseaseName(String value) {
        // Null is rejected in both branches, so a non-nullable string column is never left
        // half-written.
        if (!b.b) {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetInfectiousDiseaseName' to null.");
            }
            // The null check comes before i, so a rejected call leaves the previous text in the
            // cell.
            b.c.i(a.g, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetInfectiousDiseaseName' to null.");
            }
            // x is the string form of the table write used by the int setters. It takes the column
            // key, the row key, the value and the same final true.
            row.k().x(a.g, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$targetInfectiousDiseaseIndex() {
        // Worked example of the narrowing: a stored 2147483648 (2^31) reads back as -2147483648,
        // and 4294967301 (2^32 + 5) reads back as 5.
        b.e.f();
        return (int) b.c.q(a.h);
    }

    @Override
    public void realmSet$targetInfectiousDiseaseIndex(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.h, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            // row is b.c, the row bound in a(). S() gives its key, so this branch writes to that
            // same row through its table.
            row.k().v(a.h, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$targetInfectiousDiseaseSubIndex() {
        b.e.f();
        return (int) b.c.q(a.i);
    }

    @Override
    public void realmSet$targetInfectiousDiseaseSubIndex(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.i, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.i, row.S(), value, true);
        }
    }

    @Override
    public String realmGet$vaccineTypesAndMethods() {
        b.e.f();
        return b.c.I(a.j);
    }

    @Override
    public void realmSet$vaccineTypesAndMethods(String value) {
        if (!b.b) {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vaccineTypesAndMethods' to null.");
            }
            b.c.i(a.j, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vaccineTypesAndMethods' to null.");
            }
            row.k().x(a.j, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$startDateUnit() {
        b.e.f();
        // The unit and the amount in start are separate columns. No setter checks that they agree,
        // so a change to one leaves the other as it was.
        return (int) b.c.q(a.k);
    }

    /**
     * Same two branches as realmSet$index. Only the first calls f(), so the table write in the
     * second branch runs without that check.
     */
    @Override
    public void realmSet$startDateUnit(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.k, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.k, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$start() {
        b.e.f();
        // start is returned as a bare number. Nothing in this class relates it to the unit stored
        // in startDateUnit.
        return (int) b.c.q(a.l);
    }

    @Override
    public void realmSet$start(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.l, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.l, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$startOffsetUnit() {
        b.e.f();
        // The offset columns m, n, q and r and the second start and end columns s to v have no
        // accessors in the ImmunizationInformation interface earlier in this document.
        return (int) b.c.q(a.m);
    }

    @Override
    public void realmSet$startOffsetUnit(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.m, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.m, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$startOffset() {
        b.e.f();
        // startOffset is read on its own. No code here combines it with start or with its unit.
        return (int) b.c.q(a.n);
    }

    @Override
    public void realmSet$startOffset(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.n, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.n, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$endDateUnit() {
        b.e.f();
        // endDateUnit and end in columns o and p mirror startDateUnit and start in k and l, and
        // are read and written the same way.
        return (int) b.c.q(a.o);
    }

    @Override
    public void realmSet$endDateUnit(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.o, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.o, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$end() {
        b.e.f();
        return (int) b.c.q(a.p);
    }

    @Override
    public void realmSet$end(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.p, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.p, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$endOffsetUnit() {
        b.e.f();
        // This unit column is independent of endOffset, so writing one never changes the other.
        return (int) b.c.q(a.q);
    }

    @Override
    public void realmSet$endOffsetUnit(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.q, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.q, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$endOffset() {
        b.e.f();
        return (int) b.c.q(a.r);
    }

    @Override
    public void realmSet$endOffset(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.r, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.r, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$startDateUnit2() {
        b.e.f();
        // The four fields ending in 2 form a second start and end pair, each with its own unit
        // column, stored in s through v.
        return (int) b.c.q(a.s);
    }

    @Override
    public void realmSet$startDateUnit2(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.s, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.s, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$start2() {
        b.e.f();
        return (int) b.c.q(a.t);
    }

    @Override
    public void realmSet$start2(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.t, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.t, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$endDateUnit2() {
        b.e.f();
        return (int) b.c.q(a.u);
    }

    @Override
    public void realmSet$endDateUnit2(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.u, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.u, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$end2() {
        b.e.f();
        return (int) b.c.q(a.v);
    }

    @Override
    public void realmSet$end2(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.v, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.v, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$minimumDateUnit() {
        b.e.f();
        // minimum, maximum and their units are independent columns. No setter compares them, so
        // minimum 10 with maximum 5 is stored as given.
        return (int) b.c.q(a.w);
    }

    @Override
    public void realmSet$minimumDateUnit(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.w, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.w, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$minimum() {
        b.e.f();
        return (int) b.c.q(a.x);
    }

    @Override
    public void realmSet$minimum(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.x, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.x, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$maximumDateUnit() {
        b.e.f();
        return (int) b.c.q(a.y);
    }

    @Override
    public void realmSet$maximumDateUnit(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.y, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.y, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$maximum() {
        b.e.f();
        return (int) b.c.q(a.z);
    }

    @Override
    public void realmSet$maximum(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.z, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.z, row.S(), value, true);
        }
    }

    @Override
    public String realmGet$annotation() {
        b.e.f();
        return b.c.I(a.A);
    }

    @Override
    public void realmSet$annotation(String value) {
        // As with the other non-nullable strings, a null here throws in both branches. In the
        // first branch it throws only after f() has run.
        if (!b.b) {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'annotation' to null.");
            }
            b.c.i(a.A, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'annotation' to null.");
            }
            row.k().x(a.A, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$superIndex() {
        b.e.f();
        // superIndex and subIndex are plain int columns, not links to other rows. Any int,
        // negatives included, is stored without checks.
        return (int) b.c.q(a.B);
    }

    @Override
    public void realmSet$superIndex(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.B, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.B, row.S(), value, true);
        }
    }

    @Override
    public int realmGet$subIndex() {
        b.e.f();
        return (int) b.c.q(a.C);
    }

    @Override
    public void realmSet$subIndex(int value) {
        if (!b.b) {
            b.e.f();
            b.c.t(a.C, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            row.k().v(a.C, row.S(), value, true);
        }
    }

    @Override
    public String realmGet$country() {
        b.e.f();
        // country is the only nullable column, so this getter can hand back null. toString checks
        // for that before appending.
        return b.c.I(a.D);
    }

    @Override
    public void realmSet$country(String value) {
        // A null value clears the cell here, where the other string setters throw.
        if (!b.b) {
            b.e.f();
            if (value == null) {
                // C clears the cell, and the return skips the i call below, which would otherwise
                // receive null.
                b.c.C(a.D);
                return;
            }
            b.c.i(a.D, value);
        } else if (b.f) {
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                // The same null handling applies through the table.
                row.k().w(a.D, row.S(), true);
            } else {
                row.k().x(a.D, row.S(), value, true);
            }
        }
    }

    /**
     * Two proxies are equal only if they point at the same row of the same table, in a Realm with
     * the same path, the same y() result and the same version. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain ImmunizationInformationV2 holding the same
        // values is never equal to a proxy.
        if (o == null || com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy.class != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy aObj = (com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy) o;

        // Both Realms are read through b, so both proxies must already be bound by a() before they
        // are compared.
        BaseRealm baseRealm = b.e;
        BaseRealm realm = aObj.b.e;
        // c.c is the Realm's path. A null path on both sides counts as a match.
        String path1 = baseRealm.c.c;
        String path2 = realm.c.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (baseRealm.y() != realm.y()) return false;
        // Objects read at different Realm versions compare unequal even when the row index
        // matches.
        if (!baseRealm.o.getVersionID().equals(realm.o.getVersionID())) return false;

        // k() gives the row's table, and k() on that table gives the name compared below. Two null
        // names count as a match.
        String tableName = b.c.k().k();
        String otherTableName = aObj.b.c.k().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index alone is meaningful only after the path, version and table checks above.
        if (b.c.S() != aObj.b.c.S()) return false;

        return true;
    }

    /**
     * Uses the same three parts as equals: Realm path, table name and row index. Equal proxies
     * therefore hash alike.
     */
    @Override
    public int hashCode() {
        // The version and y() checks in equals are not part of the hash, so proxies for one row
        // read at different versions share a hash while comparing unequal. Equal proxies still
        // hash alike.
        String realmName = b.e.c.c;
        String tableName = b.c.k().k();
        // S() is the row key as a long. It is folded to 32 bits below.
        long rowIndex = b.c.S();

        // With a null path and a null table name both terms add 0, so row 5 gives 31 * (31 * 17) +
        // 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Row 5 gives 5. Row 4294967297 (2^32 + 1) gives
        // 4294967296 after the XOR, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints a fixed marker, because reading its fields would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form ImmunizationInformationV2 =
        // proxy[{index:1},{immunizationType:2},...], with one {name:value} group per field in
        // schema order.
        StringBuilder stringBuilder = new StringBuilder("ImmunizationInformationV2 = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{immunizationType:");
        stringBuilder.append(realmGet$immunizationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetInfectiousDiseaseName:");
        stringBuilder.append(realmGet$targetInfectiousDiseaseName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetInfectiousDiseaseIndex:");
        stringBuilder.append(realmGet$targetInfectiousDiseaseIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetInfectiousDiseaseSubIndex:");
        stringBuilder.append(realmGet$targetInfectiousDiseaseSubIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vaccineTypesAndMethods:");
        // String values are appended as they are, with no quotes or escaping.
        stringBuilder.append(realmGet$vaccineTypesAndMethods());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDateUnit:");
        stringBuilder.append(realmGet$startDateUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start:");
        stringBuilder.append(realmGet$start());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startOffsetUnit:");
        stringBuilder.append(realmGet$startOffsetUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startOffset:");
        stringBuilder.append(realmGet$startOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDateUnit:");
        stringBuilder.append(realmGet$endDateUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end:");
        stringBuilder.append(realmGet$end());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endOffsetUnit:");
        stringBuilder.append(realmGet$endOffsetUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endOffset:");
        stringBuilder.append(realmGet$endOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDateUnit2:");
        stringBuilder.append(realmGet$startDateUnit2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start2:");
        stringBuilder.append(realmGet$start2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDateUnit2:");
        stringBuilder.append(realmGet$endDateUnit2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end2:");
        stringBuilder.append(realmGet$end2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimumDateUnit:");
        stringBuilder.append(realmGet$minimumDateUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimum:");
        stringBuilder.append(realmGet$minimum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumDateUnit:");
        stringBuilder.append(realmGet$maximumDateUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximum:");
        stringBuilder.append(realmGet$maximum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annotation:");
        stringBuilder.append(realmGet$annotation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{superIndex:");
        stringBuilder.append(realmGet$superIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subIndex:");
        stringBuilder.append(realmGet$subIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        // country is printed as the text "null" when it is unset. All other fields are
        // non-nullable.
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Copies an unmanaged object into the Realm and returns a managed proxy for it. An object
     * already managed by a Realm at the same path is returned as is. One from a Realm whose field
     * b differs (the message calls this another thread) is rejected. The cache maps each source
     * object to its copy, so a source reached twice during one copy yields one row.
     */
    public static ImmunizationInformationV2 c(Realm realm, a_2 realmObjectColumnInfo, ImmunizationInformationV2 unmanagedObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects with no Realm fall through and are copied like unmanaged
        // ones.
        if (unmanagedObject instanceof RealmObjectProxy && !RealmObject.isFrozen(unmanagedObject) && ((RealmObjectProxy) unmanagedObject).b().e != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) unmanagedObject).b().e;
            // This check runs before the path check, so an object from a Realm with a different b
            // fails even when both Realms use the same file.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object already lives here, so copying would
            // duplicate the row.
            if (otherRealm.c.c.equals(realm.c.c)) {
                // The caller gets the same object back, not a copy, and nothing is added to the
                // cache.
                return unmanagedObject;
            }
        }
        BaseRealm.RealmObjectContext realmBindingContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // An object already copied earlier in this call is returned from the cache, so shared
        // references map to one row.
        RealmObjectProxy cachedRealmObject = cache.get(unmanagedObject);
        if (cachedRealmObject != null) {
            return (ImmunizationInformationV2) cachedRealmObject;
        }
        RealmObjectProxy realmObjectProxy = cache.get(unmanagedObject);
        if (realmObjectProxy != null) {
            return (ImmunizationInformationV2) realmObjectProxy;
        }

        // u is the Realm's schema. The builder fills a new row of the table it returns for this
        // model class.
        Table table = realm.u.j(ImmunizationInformationV2.class);
        // flags are passed to the builder and are not read anywhere else in this method.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.j(realmObjectColumnInfo.e, unmanagedObject.realmGet$index());
        builder.j(realmObjectColumnInfo.f, unmanagedObject.realmGet$immunizationType());
        // Strings go through w and ints through j. Each call names its column key, so the order of
        // these calls does not decide where a value lands.
        builder.w(realmObjectColumnInfo.g, unmanagedObject.realmGet$targetInfectiousDiseaseName());
        builder.j(realmObjectColumnInfo.h, unmanagedObject.realmGet$targetInfectiousDiseaseIndex());
        builder.j(realmObjectColumnInfo.i, unmanagedObject.realmGet$targetInfectiousDiseaseSubIndex());
        builder.w(realmObjectColumnInfo.j, unmanagedObject.realmGet$vaccineTypesAndMethods());
        builder.j(realmObjectColumnInfo.k, unmanagedObject.realmGet$startDateUnit());
        builder.j(realmObjectColumnInfo.l, unmanagedObject.realmGet$start());
        builder.j(realmObjectColumnInfo.m, unmanagedObject.realmGet$startOffsetUnit());
        builder.j(realmObjectColumnInfo.n, unmanagedObject.realmGet$startOffset());
        builder.j(realmObjectColumnInfo.o, unmanagedObject.realmGet$endDateUnit());
        builder.j(realmObjectColumnInfo.p, unmanagedObject.realmGet$end());
        builder.j(realmObjectColumnInfo.q, unmanagedObject.realmGet$endOffsetUnit());
        builder.j(realmObjectColumnInfo.r, unmanagedObject.realmGet$endOffset());
        builder.j(realmObjectColumnInfo.s, unmanagedObject.realmGet$startDateUnit2());
        builder.j(realmObjectColumnInfo.t, unmanagedObject.realmGet$start2());
        builder.j(realmObjectColumnInfo.u, unmanagedObject.realmGet$endDateUnit2());
        builder.j(realmObjectColumnInfo.v, unmanagedObject.realmGet$end2());
        builder.j(realmObjectColumnInfo.w, unmanagedObject.realmGet$minimumDateUnit());
        builder.j(realmObjectColumnInfo.x, unmanagedObject.realmGet$minimum());
        builder.j(realmObjectColumnInfo.y, unmanagedObject.realmGet$maximumDateUnit());
        builder.j(realmObjectColumnInfo.z, unmanagedObject.realmGet$maximum());
        builder.w(realmObjectColumnInfo.A, unmanagedObject.realmGet$annotation());
        builder.j(realmObjectColumnInfo.B, unmanagedObject.realmGet$superIndex());
        builder.j(realmObjectColumnInfo.C, unmanagedObject.realmGet$subIndex());
        // country may be null here, because its column is the only one declared nullable.
        builder.w(realmObjectColumnInfo.D, unmanagedObject.realmGet$country());

        // Create the underlying object and cache it
        UncheckedRow row = builder.y();
        // The proxy constructor reads its Realm, row and column info from this thread-local
        // context, so every field must be set before the constructor runs.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        RealmSchema schema = realm.u;
        schema.a();
        // schema.a() runs before f is read. The proxy binds to the column info looked up here, not
        // to the realmObjectColumnInfo argument, which only supplies the keys for the builder
        // calls above.
        io.realm.internal.ColumnInfo columnInfo = schema.f.a(ImmunizationInformationV2.class);
        // No field is excluded for an object copied here. e passes an empty list in the same way.
        List<String> excludeFields = Collections.emptyList();
        // a() later copies realm and row into b.e and b.c of the new proxy.
        realmObjectContext.a = realm;
        realmObjectContext.b = row;
        realmObjectContext.c = columnInfo;
        // With this flag false, a proxy built here ignores writes while b.b is set, because the
        // setters only write in that case when b.f is true.
        realmObjectContext.d = false;
        realmObjectContext.e = excludeFields;

        com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy realmObjectCopy = new com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy();

        // Resets the shared context so a later proxy on this thread cannot pick up this row.
        realmObjectContext.a();

        // The cache entry is added only after the row exists. A failure in the builder therefore
        // leaves no entry pointing at a missing row.
        cache.put(unmanagedObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Makes a detached copy of a managed object, limited to maxDepth levels. Returns null when
     * currentDepth is past the limit, for example currentDepth 3 with maxDepth 2.
     */
    public static ImmunizationInformationV2 d(ImmunizationInformationV2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        // Keyed by the managed object. If the map relies on equals and hashCode, two proxies for
        // the same row, table, path and version share one entry.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImmunizationInformationV2 unmanagedObject;
        // The first visit records the depth it was reached at, so later visits can tell whether
        // this copy went deep enough.
        if (cachedObject == null) {
            // A new model instance, not a proxy. It is the object the caller gets back and the one
            // later visits find in the cache.
            unmanagedObject = new ImmunizationInformationV2();
            // The entry is stored before the fields are filled, so a reference back to this object
            // during the copy finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse a detached copy made at the same or a shallower depth
            if (currentDepth >= cachedObject.a) {
                return (ImmunizationInformationV2) cachedObject.b;
            }
            unmanagedObject = (ImmunizationInformationV2) cachedObject.b;
            // Reached again at a shallower depth, for example 1 after an earlier 3. The same copy
            // is refilled and its depth lowered so deeper fields get copied within the limit.
            cachedObject.a = currentDepth;
        }
        // The schema has only INTEGER and STRING columns, so there are no links to follow.
        // currentDepth and maxDepth only decide whether this object is copied at all and whether a
        // cached copy is reused.
        unmanagedObject.realmSet$index(realmObject.realmGet$index());
        unmanagedObject.realmSet$immunizationType(realmObject.realmGet$immunizationType());
        unmanagedObject.realmSet$targetInfectiousDiseaseName(realmObject.realmGet$targetInfectiousDiseaseName());
        unmanagedObject.realmSet$targetInfectiousDiseaseIndex(realmObject.realmGet$targetInfectiousDiseaseIndex());
        unmanagedObject.realmSet$targetInfectiousDiseaseSubIndex(realmObject.realmGet$targetInfectiousDiseaseSubIndex());
        unmanagedObject.realmSet$vaccineTypesAndMethods(realmObject.realmGet$vaccineTypesAndMethods());
        unmanagedObject.realmSet$startDateUnit(realmObject.realmGet$startDateUnit());
        unmanagedObject.realmSet$start(realmObject.realmGet$start());
        unmanagedObject.realmSet$startOffsetUnit(realmObject.realmGet$startOffsetUnit());
        unmanagedObject.realmSet$startOffset(realmObject.realmGet$startOffset());
        unmanagedObject.realmSet$endDateUnit(realmObject.realmGet$endDateUnit());
        unmanagedObject.realmSet$end(realmObject.realmGet$end());
        unmanagedObject.realmSet$endOffsetUnit(realmObject.realmGet$endOffsetUnit());
        unmanagedObject.realmSet$endOffset(realmObject.realmGet$endOffset());
        unmanagedObject.realmSet$startDateUnit2(realmObject.realmGet$startDateUnit2());
        unmanagedObject.realmSet$start2(realmObject.realmGet$start2());
        unmanagedObject.realmSet$endDateUnit2(realmObject.realmGet$endDateUnit2());
        unmanagedObject.realmSet$end2(realmObject.realmGet$end2());
        unmanagedObject.realmSet$minimumDateUnit(realmObject.realmGet$minimumDateUnit());
        unmanagedObject.realmSet$minimum(realmObject.realmGet$minimum());
        unmanagedObject.realmSet$maximumDateUnit(realmObject.realmGet$maximumDateUnit());
        unmanagedObject.realmSet$maximum(realmObject.realmGet$maximum());
        unmanagedObject.realmSet$annotation(realmObject.realmGet$annotation());
        unmanagedObject.realmSet$superIndex(realmObject.realmGet$superIndex());
        unmanagedObject.realmSet$subIndex(realmObject.realmGet$subIndex());
        // country is the one value that may be null, and it is passed on as is.
        unmanagedObject.realmSet$country(realmObject.realmGet$country());
        return unmanagedObject;
    }

    /**
     * Creates a new managed object and fills it from a JSON object. Keys that are absent leave the
     * column at its default. A JSON null for an int column throws. A JSON null for a string column
     * is handed to the setter, which throws for every string column except country.
     */
    public static ImmunizationInformationV2 e(Realm realm, JSONObject json)
        throws JSONException {
        // Empty, so no field is left out when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        // The object is created before any key is read, so an exception part way through leaves a
        // row behind unless the caller's transaction is cancelled.
        ImmunizationInformationV2 obj = realm.V(ImmunizationInformationV2.class, true, excludeFields);
        // Keys are read in schema order, not in the JSON's order, and each is fetched by name. An
        // exception at one key leaves the values of earlier keys already written to the row.
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                obj.realmSet$index(json.getInt("index"));
            }
        }
        if (json.has("immunizationType")) {
            if (json.isNull("immunizationType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'immunizationType' to null.");
            } else {
                // getInt truncates a fractional number, so 2.7 is stored as 2, and it also accepts
                // a numeric string such as "7".
                obj.realmSet$immunizationType(json.getInt("immunizationType"));
            }
        }
        if (json.has("targetInfectiousDiseaseName")) {
            if (json.isNull("targetInfectiousDiseaseName")) {
                obj.realmSet$targetInfectiousDiseaseName(null);
            } else {
                // getString turns a JSON number into its text, so a value of 5 is stored as "5".
                obj.realmSet$targetInfectiousDiseaseName(json.getString("targetInfectiousDiseaseName"));
            }
        }
        if (json.has("targetInfectiousDiseaseIndex")) {
            if (json.isNull("targetInfectiousDiseaseIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetInfectiousDiseaseIndex' to null.");
            } else {
                obj.realmSet$targetInfectiousDiseaseIndex(json.getInt("targetInfectiousDiseaseIndex"));
            }
        }
        if (json.has("targetInfectiousDiseaseSubIndex")) {
            if (json.isNull("targetInfectiousDiseaseSubIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetInfectiousDiseaseSubIndex' to null.");
            } else {
                obj.realmSet$targetInfectiousDiseaseSubIndex(json.getInt("targetInfectiousDiseaseSubIndex"));
            }
        }
        if (json.has("vaccineTypesAndMethods")) {
            if (json.isNull("vaccineTypesAndMethods")) {
                obj.realmSet$vaccineTypesAndMethods(null);
            } else {
                obj.realmSet$vaccineTypesAndMethods(json.getString("vaccineTypesAndMethods"));
            }
        }
        if (json.has("startDateUnit")) {
            if (json.isNull("startDateUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDateUnit' to null.");
            } else {
                obj.realmSet$startDateUnit(json.getInt("startDateUnit"));
            }
        }
        if (json.has("start")) {
            if (json.isNull("start")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'start' to null.");
            } else {
                obj.realmSet$start(json.getInt("start"));
            }
        }
        if (json.has("startOffsetUnit")) {
            if (json.isNull("startOffsetUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startOffsetUnit' to null.");
            } else {
                obj.realmSet$startOffsetUnit(json.getInt("startOffsetUnit"));
            }
        }
        if (json.has("startOffset")) {
            if (json.isNull("startOffset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startOffset' to null.");
            } else {
                obj.realmSet$startOffset(json.getInt("startOffset"));
            }
        }
        if (json.has("endDateUnit")) {
            if (json.isNull("endDateUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDateUnit' to null.");
            } else {
                obj.realmSet$endDateUnit(json.getInt("endDateUnit"));
            }
        }
        if (json.has("end")) {
            if (json.isNull("end")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'end' to null.");
            } else {
                obj.realmSet$end(json.getInt("end"));
            }
        }
        if (json.has("endOffsetUnit")) {
            if (json.isNull("endOffsetUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endOffsetUnit' to null.");
            } else {
                obj.realmSet$endOffsetUnit(json.getInt("endOffsetUnit"));
            }
        }
        if (json.has("endOffset")) {
            if (json.isNull("endOffset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endOffset' to null.");
            } else {
                // A number past the int range is not rejected, because getInt narrows it. For
                // example, 3000000000 is stored as -1294967296.
                obj.realmSet$endOffset(json.getInt("endOffset"));
            }
        }
        // The second start and end pair is read key by key like the first, so any one of the four
        // may be present without the others.
        if (json.has("startDateUnit2")) {
            if (json.isNull("startDateUnit2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDateUnit2' to null.");
            } else {
                obj.realmSet$startDateUnit2(json.getInt("startDateUnit2"));
            }
        }
        if (json.has("start2")) {
            if (json.isNull("start2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'start2' to null.");
            } else {
                obj.realmSet$start2(json.getInt("start2"));
            }
        }
        if (json.has("endDateUnit2")) {
            if (json.isNull("endDateUnit2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDateUnit2' to null.");
            } else {
                obj.realmSet$endDateUnit2(json.getInt("endDateUnit2"));
            }
        }
        if (json.has("end2")) {
            if (json.isNull("end2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'end2' to null.");
            } else {
                obj.realmSet$end2(json.getInt("end2"));
            }
        }
        if (json.has("minimumDateUnit")) {
            if (json.isNull("minimumDateUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minimumDateUnit' to null.");
            } else {
                obj.realmSet$minimumDateUnit(json.getInt("minimumDateUnit"));
            }
        }
        if (json.has("minimum")) {
            if (json.isNull("minimum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minimum' to null.");
            } else {
                obj.realmSet$minimum(json.getInt("minimum"));
            }
        }
        if (json.has("maximumDateUnit")) {
            if (json.isNull("maximumDateUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximumDateUnit' to null.");
            } else {
                obj.realmSet$maximumDateUnit(json.getInt("maximumDateUnit"));
            }
        }
        if (json.has("maximum")) {
            if (json.isNull("maximum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximum' to null.");
            } else {
                obj.realmSet$maximum(json.getInt("maximum"));
            }
        }
        if (json.has("annotation")) {
            if (json.isNull("annotation")) {
                obj.realmSet$annotation(null);
            } else {
                obj.realmSet$annotation(json.getString("annotation"));
            }
        }
        if (json.has("superIndex")) {
            if (json.isNull("superIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'superIndex' to null.");
            } else {
                obj.realmSet$superIndex(json.getInt("superIndex"));
            }
        }
        if (json.has("subIndex")) {
            if (json.isNull("subIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subIndex' to null.");
            } else {
                obj.realmSet$subIndex(json.getInt("subIndex"));
            }
        }
        // country is the only key whose JSON null is stored rather than rejected, and the setter
        // clears the cell.
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country(json.getString("country"));
            }
        }
        // Returned even if no key matched. In that case every column keeps the default it got when
        // V created the row.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged object, then copies it into the Realm at the end.
     * A bad value therefore stops the import before any row is written.
     */
    public static ImmunizationInformationV2 f(Realm realm, JsonReader reader)
        throws IOException {
        ImmunizationInformationV2 obj = new ImmunizationInformationV2();
        // beginObject throws if the next token is not the start of an object, so the reader must
        // be positioned at one.
        reader.beginObject();
        // Keys may come in any order. A key given twice keeps the later value, since each match
        // calls the setter again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    // peek does not consume the null, so the reader is left on that value when the
                    // error is thrown.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'index' to null.");
                } else {
                    // nextInt accepts a number or a numeric string, and it throws
                    // NumberFormatException for a value such as 1.5 that is not a whole int.
                    obj.realmSet$index(reader.nextInt());
                }
            } else if (name.equals("immunizationType")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'immunizationType' to null.");
                } else {
                    obj.realmSet$immunizationType(reader.nextInt());
                }
            } else if (name.equals("targetInfectiousDiseaseName")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token so the reader stays on the next name before the
                    // setter runs.
                    reader.skipValue();
                    // obj is a plain model instance, not a proxy, so the proxy setters' null check
                    // does not run at this call.
                    obj.realmSet$targetInfectiousDiseaseName(null);
                } else {
                    obj.realmSet$targetInfectiousDiseaseName(reader.nextString());
                }
            } else if (name.equals("targetInfectiousDiseaseIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'targetInfectiousDiseaseIndex' to null.");
                } else {
                    obj.realmSet$targetInfectiousDiseaseIndex(reader.nextInt());
                }
            } else if (name.equals("targetInfectiousDiseaseSubIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'targetInfectiousDiseaseSubIndex' to null.");
                } else {
                    obj.realmSet$targetInfectiousDiseaseSubIndex(reader.nextInt());
                }
            } else if (name.equals("vaccineTypesAndMethods")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$vaccineTypesAndMethods(null);
                } else {
                    obj.realmSet$vaccineTypesAndMethods(reader.nextString());
                }
            } else if (name.equals("startDateUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'startDateUnit' to null.");
                } else {
                    obj.realmSet$startDateUnit(reader.nextInt());
                }
            } else if (name.equals("start")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'start' to null.");
                } else {
                    obj.realmSet$start(reader.nextInt());
                }
            } else if (name.equals("startOffsetUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'startOffsetUnit' to null.");
                } else {
                    obj.realmSet$startOffsetUnit(reader.nextInt());
                }
            } else if (name.equals("startOffset")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'startOffset' to null.");
                } else {
                    obj.realmSet$startOffset(reader.nextInt());
                }
            } else if (name.equals("endDateUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'endDateUnit' to null.");
                } else {
                    obj.realmSet$endDateUnit(reader.nextInt());
                }
            } else if (name.equals("end")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'end' to null.");
                } else {
                    obj.realmSet$end(reader.nextInt());
                }
            } else if (name.equals("endOffsetUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'endOffsetUnit' to null.");
                } else {
                    obj.realmSet$endOffsetUnit(reader.nextInt());
                }
            } else if (name.equals("endOffset")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'endOffset' to null.");
                } else {
                    obj.realmSet$endOffset(reader.nextInt());
                }
            } else if (name.equals("startDateUnit2")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'startDateUnit2' to null.");
                } else {
                    obj.realmSet$startDateUnit2(reader.nextInt());
                }
            } else if (name.equals("start2")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'start2' to null.");
                } else {
                    obj.realmSet$start2(reader.nextInt());
                }
            } else if (name.equals("endDateUnit2")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'endDateUnit2' to null.");
                } else {
                    obj.realmSet$endDateUnit2(reader.nextInt());
                }
            } else if (name.equals("end2")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'end2' to null.");
                } else {
                    obj.realmSet$end2(reader.nextInt());
                }
            } else if (name.equals("minimumDateUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'minimumDateUnit' to null.");
                } else {
                    obj.realmSet$minimumDateUnit(reader.nextInt());
                }
            } else if (name.equals("minimum")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'minimum' to null.");
                } else {
                    obj.realmSet$minimum(reader.nextInt());
                }
            } else if (name.equals("maximumDateUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'maximumDateUnit' to null.");
                } else {
                    obj.realmSet$maximumDateUnit(reader.nextInt());
                }
            } else if (name.equals("maximum")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'maximum' to null.");
                } else {
                    obj.realmSet$maximum(reader.nextInt());
                }
            } else if (name.equals("annotation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$annotation(null);
                } else {
                    obj.realmSet$annotation(reader.nextString());
                }
            } else if (name.equals("superIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'superIndex' to null.");
                } else {
                    obj.realmSet$superIndex(reader.nextInt());
                }
            } else if (name.equals("subIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'subIndex' to null.");
                } else {
                    obj.realmSet$subIndex(reader.nextInt());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$country(null);
                } else {
                    // nextString also accepts a number token and returns its text, so 5 becomes
                    // "5".
                    obj.realmSet$country(reader.nextString());
                }
            } else {
                // Unknown keys are skipped so extra JSON members do not stop the import.
                reader.skipValue();
            }
        }
        // endObject needs every member value consumed, and each branch above does this by reading
        // the value, skipping it or throwing.
        reader.endObject();
        // Only the fully filled object is handed to R, so the managed row is created in one step.
        return realm.R(obj);
    }
}
