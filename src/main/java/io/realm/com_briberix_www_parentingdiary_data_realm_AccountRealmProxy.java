/*
 * Binds the Account model to one row of the Account table. The row has seven value columns keyed
 * by index and eleven link lists to other model types. Accessors find their columns through the
 * keys in a_2 and reach the row through the ProxyState in b. a() fills b from a thread-local
 * context, which the creating code must set just before construction and clear afterwards. Data
 * comes in either by copying an object graph, where a shared cache ties each source object to one
 * managed copy, or by reading JSON. It goes out through an unmanaged copy cut off at a chosen
 * depth, and list getters build each RealmList wrapper once and keep it in a field.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.DateCount;
import com.briberix.www.parentingdiary.data.realm.Diary;
import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.SolriVia;
import com.briberix.www.parentingdiary.data.realm.Immunization;
import com.briberix.www.parentingdiary.data.realm.MiveVo;
import com.briberix.www.parentingdiary.data.realm.MiveVoStatistics;
import com.briberix.www.parentingdiary.data.realm.MonthCount;
import com.briberix.www.parentingdiary.data.realm.TemperatureRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.realm.internal.android.JsonUtils;

/**
 * Getters and setters here go to the bound row instead of Account's own implementation, so a proxy
 * can be used only after a() has bound it to a row.
 */
public class com_briberix_www_parentingdiary_data_realm_AccountRealmProxy extends Account
        implements RealmObjectProxy {

    /**
     * Built once in the static block below. Value columns are declared first and lists after them,
     * and each list names the table its items live in.
     */
    public static final OsObjectSchemaInfo n;

    static {
        // The counts 18 and 0 must match the column calls below: 7 value columns plus 11 list
        // columns. Their order must also match the lookups in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Account", 18, 0);
        // index is the only column that passes true for all three flags. It is also the value that
        // c and e look up with table.c to find an existing row.
        builder.c("index", RealmFieldType.INTEGER, true, true, true);
        // name, birthday, gender, birthdayOffset and notificationActivation all share the flag
        // pattern false, false, true.
        builder.c("name", RealmFieldType.STRING, false, false, true);
        builder.c("birthday", RealmFieldType.DATE, false, false, true);
        builder.c("gender", RealmFieldType.INTEGER, false, false, true);
        // picture is the only column that passes false as the last flag. This matches its setter,
        // which accepts null, while the name and birthday setters refuse it.
        builder.c("picture", RealmFieldType.BINARY, false, false, false);
        builder.c("birthdayOffset", RealmFieldType.INTEGER, false, false, true);
        builder.c("notificationActivation", RealmFieldType.BOOLEAN, false, false, true);
        // List columns take the name of the target type's table. DateCount is the target of three
        // of them: miveVoDateCounts, temperatureDateCounts and diaryDateCounts.
        builder.b("growthRecords", RealmFieldType.LIST, "SelteRex");
        builder.b("livingRecords", RealmFieldType.LIST, "MiveVo");
        builder.b("miveVoDateCounts", RealmFieldType.LIST, "DateCount");
        builder.b("miveVoStatisticsList", RealmFieldType.LIST, "MiveVoStatistics");
        builder.b("temperatureRecords", RealmFieldType.LIST, "TemperatureRecord");
        builder.b("temperatureDateCounts", RealmFieldType.LIST, "DateCount");
        builder.b("diaryList", RealmFieldType.LIST, "Diary");
        builder.b("diaryDateCounts", RealmFieldType.LIST, "DateCount");
        builder.b("diaryMonthCounts", RealmFieldType.LIST, "MonthCount");
        builder.b("immunizationList", RealmFieldType.LIST, "Immunization");
        builder.b("solriViaList", RealmFieldType.LIST, "SolriVia");
        n = builder.e();
    }

    @Override
    public void a() {
        // This runs only once. It reads the thread-local context, so the caller must fill that
        // context before constructing the proxy and clear it afterwards, as c and e do.
        if (b != null) {
            // An already bound proxy keeps its first state, so a second call never reads the
            // context again.
            return;
        }
        final BaseRealm.RealmObjectContext context =
                (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cast assumes the context holds this class's a_2. c puts either its columnInfo
        // argument or the schema's Account info there, and e puts the schema's info.
        a = (a_2) context.c;

        // The ProxyState is wrapped around this proxy before any of its fields are set, so every
        // accessor that runs later finds them filled.
        b = new ProxyState<Account>(this);
        // b.e, b.c, b.f and b.g come in turn from context.a, context.b, context.d and context.e.
        // context.c already went to a above.
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$index() {
        b.e.f();
        // The index is read from the row at column a.e on every call. Value columns have no cached
        // copy in this class.
        return (int) b.c.q(a.e);
    }

    @Override
    public void realmSet$index(int value) {
        // The index setter throws unless b.b is true, and even then it writes nothing. The key
        // value reaches the row only through the object builder in c or through realm.U in e.
        if (!b.b) {
            throw ProxyErrors.create(b.e, "Primary key field 'index' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        b.e.f();
        // Getters for the other value columns have the same shape and differ only in the row
        // reader and the column key.
        return (java.lang.String) b.c.I(a.f);
    }

    @Override
    public void realmSet$name(String value) {
        if (b.b) {
            // While b.b is true, a false b.f makes this setter a silent no-op. All the other
            // setters follow the same rule.
            if (!b.f) return;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // With b.b true the write goes through b.c.k().x with b.c.S() and a final true, not
            // through the row writer used in the other branch.
            b.c.k().x(a.f, b.c.S(), value, true);
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // Outside that branch b.e.f() runs first, and the value is then written to the row at
            // column a.f.
            b.c.i(a.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$birthday() {
        b.e.f();
        return (java.util.Date) b.c.u(a.g);
    }

    @Override
    public void realmSet$birthday(Date value) {
        if (b.b) {
            if (!b.f) return;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
            }
            // Same split as name, with a date writer on each side. A null birthday throws in both
            // branches before anything is written.
            b.c.k().s(a.g, b.c.S(), value, true);
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
            }
            b.c.L(a.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$gender() {
        b.e.f();
        return (int) b.c.q(a.h);
    }

    @Override
    public void realmSet$gender(int value) {
        if (b.b) {
            if (!b.f) return;
            // An int cannot be null, so gender has no null check. The b.b and b.f rules are the
            // same as for name.
            b.c.k().v(a.h, b.c.S(), value, true);
        } else {
            b.e.f();
            b.c.t(a.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public byte[] realmGet$picture() {
        b.e.f();
        // The column is nullable, so this getter may return null. toString checks for that before
        // it reads the length.
        return (byte[]) b.c.D(a.i);
    }

    @Override
    public void realmSet$picture(byte[] value) {
        if (b.b) {
            if (!b.f) return;
            if (value == null) {
                // A null picture clears the nullable binary column. name and birthday throw on
                // null instead.
                b.c.k().w(a.i, b.c.S(), true);
            } else {
                Table table = b.c.k();
                long rowKey = b.c.S();
                // table.b() is called before the raw native byte-array write, which skips the
                // usual setter path.
                table.b();
                Table.nativeSetByteArray(table.a_5, a.i, rowKey, value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                // Outside the b.b branch a null picture also clears the column, here through
                // b.c.C, and bytes go through b.c.R.
                b.c.C(a.i);
            } else {
                b.c.R(a.i, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$birthdayOffset() {
        b.e.f();
        return (int) b.c.q(a.j);
    }

    @Override
    public void realmSet$birthdayOffset(int value) {
        if (b.b) {
            if (!b.f) return;
            // birthdayOffset uses the same int writers as gender, with its own key a.j.
            b.c.k().v(a.j, b.c.S(), value, true);
        } else {
            b.e.f();
            b.c.t(a.j, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$notificationActivation() {
        b.e.f();
        return (boolean) b.c.p(a.k);
    }

    @Override
    public void realmSet$notificationActivation(boolean value) {
        if (b.b) {
            if (!b.f) return;
            // The boolean setter follows the gender pattern, using boolean writers.
            b.c.k().r(a.k, b.c.S(), value, true);
        } else {
            b.e.f();
            b.c.m(a.k, value);
        }
    }

    @Override
    public RealmList<SelteRex> realmGet$growthRecords() {
        // b.e.f() runs before the cache check, so even a cached list goes through it on every
        // call.
        b.e.f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            // On first use the link column a.l is wrapped in a RealmList and kept in c, so every
            // later call returns that same instance.
            OsList linkView = b.c.s(a.l);
            c = new RealmList<SelteRex>(SelteRex.class, linkView, b.e);
            return c;
        }
    }

    @Override
    public void realmSet$growthRecords(RealmList<SelteRex> value) {
        if (b.b) {
            if (!b.f) return;
            // A list field named in b.g is left untouched by this setter.
            if (b.g.contains("growthRecords")) {
                return ;
            }
            // Unmanaged items are copied in through realm.R before they are linked. Items that are
            // already managed, and null items, are kept as they are.
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<SelteRex> lisUnmanaged = new RealmList<SelteRex>();
                for (SelteRex item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        // Both branches meet here. Coming from the b.b branch, value may now be the rebuilt list
        // rather than the caller's list.
        b.e.f();
        // The link list is read fresh from the row at a.l, not from the cached wrapper in c.
        OsList links = b.c.s(a.l);
        // If the new list has the same length as the stored one, the links are replaced slot by
        // slot. The loop has no increment of its own, so i moves only by what f1_2.a returns, and
        // that return value must exceed i or the loop never ends.
        if (value != null && value.size() == links.d()) {
            // For example, when links.d() returns 3, a 3-item value is written slot by slot, while
            // a 2-item value takes the clear-and-append path below.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                SelteRex linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        // Otherwise every link is removed and the items are added back in order. A null value
        // leaves the list empty.
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            SelteRex linkedObject = value.get(i);
            b.a(linkedObject);
            // Items are appended in value's order, and b.a is called on each one before its row is
            // linked.
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<MiveVo> realmGet$livingRecords() {
        b.e.f();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // livingRecords is wrapped once from column a.m and kept in d, the same way as
            // growthRecords.
            OsList linkView = b.c.s(a.m);
            d = new RealmList<MiveVo>(MiveVo.class, linkView, b.e);
            return d;
        }
    }

    @Override
    public void realmSet$livingRecords(RealmList<MiveVo> value) {
        if (b.b) {
            if (!b.f) return;
            // The exclude check compares the literal field name. Renaming the field means changing
            // this string together with the schema entry and the name in e.
            if (b.g.contains("livingRecords")) {
                return ;
            }
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<MiveVo> lisUnmanaged = new RealmList<MiveVo>();
                for (MiveVo item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        // The rebuilt list is a new RealmList of managed items, and it replaces
                        // value only on this branch.
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        OsList links = b.c.s(a.m);
        // The length test compares value with the list just read from the row, after any copying,
        // so it sees the final item count.
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                MiveVo linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        // objects is taken once, before the loop, so value's size is fixed from this point.
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            MiveVo linkedObject = value.get(i);
            b.a(linkedObject);
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<DateCount> realmGet$miveVoDateCounts() {
        b.e.f();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            // miveVoDateCounts keeps its wrapper in e and reads column a.n. Each of the three
            // DateCount getters uses its own column.
            OsList linkView = b.c.s(a.n);
            e = new RealmList<DateCount>(DateCount.class, linkView, b.e);
            return e;
        }
    }

    @Override
    public void realmSet$miveVoDateCounts(RealmList<DateCount> value) {
        if (b.b) {
            if (!b.f) return;
            if (b.g.contains("miveVoDateCounts")) {
                return ;
            }
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<DateCount> lisUnmanaged = new RealmList<DateCount>();
                for (DateCount item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        // The key a.n must stay distinct from a.q and a.s, the other DateCount lists, or this
        // setter would relink the wrong list.
        OsList links = b.c.s(a.n);
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                DateCount linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            DateCount linkedObject = value.get(i);
            b.a(linkedObject);
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<MiveVoStatistics> realmGet$miveVoStatisticsList() {
        b.e.f();
        // use the cached value if available
        if (f != null) {
            return f;
        } else {
            // miveVoStatisticsList is wrapped once from column a.o and kept in f.
            OsList linkView = b.c.s(a.o);
            f = new RealmList<MiveVoStatistics>(MiveVoStatistics.class, linkView, b.e);
            return f;
        }
    }

    @Override
    public void realmSet$miveVoStatisticsList(RealmList<MiveVoStatistics> value) {
        if (b.b) {
            if (!b.f) return;
            if (b.g.contains("miveVoStatisticsList")) {
                return ;
            }
            // When value.o() returns true the list is used as given. Otherwise it is rebuilt, with
            // each unmanaged item copied in through realm.R.
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<MiveVoStatistics> lisUnmanaged = new RealmList<MiveVoStatistics>();
                for (MiveVoStatistics item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        OsList links = b.c.s(a.o);
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                MiveVoStatistics linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        // Once the links are removed, a null value leaves miveVoStatisticsList empty instead of
        // keeping its old links.
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            MiveVoStatistics linkedObject = value.get(i);
            b.a(linkedObject);
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<TemperatureRecord> realmGet$temperatureRecords() {
        b.e.f();
        // use the cached value if available
        if (g != null) {
            return g;
        } else {
            // temperatureRecords is wrapped once from a.p and kept in g.
            OsList linkView = b.c.s(a.p);
            g = new RealmList<TemperatureRecord>(TemperatureRecord.class, linkView, b.e);
            return g;
        }
    }

    @Override
    public void realmSet$temperatureRecords(RealmList<TemperatureRecord> value) {
        if (b.b) {
            if (!b.f) return;
            if (b.g.contains("temperatureRecords")) {
                return ;
            }
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<TemperatureRecord> lisUnmanaged = new RealmList<TemperatureRecord>();
                for (TemperatureRecord item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        OsList links = b.c.s(a.p);
        // For example, an empty value against a stored list whose links.d() is 0 takes the
        // same-length path, runs no iterations and returns.
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                TemperatureRecord linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            // b.a is called on each item before it is linked, in both the same-length path and the
            // append path.
            TemperatureRecord linkedObject = value.get(i);
            b.a(linkedObject);
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<DateCount> realmGet$temperatureDateCounts() {
        b.e.f();
        // use the cached value if available
        if (h != null) {
            return h;
        } else {
            // temperatureDateCounts is kept in h and read from a.q, one of the three DateCount
            // columns.
            OsList linkView = b.c.s(a.q);
            h = new RealmList<DateCount>(DateCount.class, linkView, b.e);
            return h;
        }
    }

    @Override
    public void realmSet$temperatureDateCounts(RealmList<DateCount> value) {
        if (b.b) {
            if (!b.f) return;
            if (b.g.contains("temperatureDateCounts")) {
                return ;
            }
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<DateCount> lisUnmanaged = new RealmList<DateCount>();
                for (DateCount item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        // Only the column key a.q sets this setter apart from the other DateCount list setters.
        OsList links = b.c.s(a.q);
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                DateCount linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            DateCount linkedObject = value.get(i);
            b.a(linkedObject);
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<Diary> realmGet$diaryList() {
        b.e.f();
        // use the cached value if available
        if (i != null) {
            return i;
        } else {
            // diaryList is wrapped once from a.r and kept in the field i, which is a different
            // thing from the loop counters named i in the setters.
            OsList linkView = b.c.s(a.r);
            i = new RealmList<Diary>(Diary.class, linkView, b.e);
            return i;
        }
    }

    @Override
    public void realmSet$diaryList(RealmList<Diary> value) {
        if (b.b) {
            if (!b.f) return;
            if (b.g.contains("diaryList")) {
                return ;
            }
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<Diary> lisUnmanaged = new RealmList<Diary>();
                for (Diary item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        OsList links = b.c.s(a.r);
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            // The loop variable i shadows the field i that caches diaryList. Inside the loop, i is
            // only the position.
            for (int i = 0; i < objects; ) {
                Diary linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            Diary linkedObject = value.get(i);
            b.a(linkedObject);
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<DateCount> realmGet$diaryDateCounts() {
        b.e.f();
        // use the cached value if available
        if (j != null) {
            return j;
        } else {
            // diaryDateCounts is kept in j and read from a.s.
            OsList linkView = b.c.s(a.s);
            j = new RealmList<DateCount>(DateCount.class, linkView, b.e);
            return j;
        }
    }

    @Override
    public void realmSet$diaryDateCounts(RealmList<DateCount> value) {
        if (b.b) {
            if (!b.f) return;
            if (b.g.contains("diaryDateCounts")) {
                return ;
            }
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<DateCount> lisUnmanaged = new RealmList<DateCount>();
                for (DateCount item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        OsList links = b.c.s(a.s);
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                DateCount linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            DateCount linkedObject = value.get(i);
            b.a(linkedObject);
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<MonthCount> realmGet$diaryMonthCounts() {
        b.e.f();
        // use the cached value if available
        if (k != null) {
            return k;
        } else {
            // diaryMonthCounts is wrapped once from a.t and kept in k, and it holds MonthCount
            // items.
            OsList linkView = b.c.s(a.t);
            k = new RealmList<MonthCount>(MonthCount.class, linkView, b.e);
            return k;
        }
    }

    @Override
    public void realmSet$diaryMonthCounts(RealmList<MonthCount> value) {
        if (b.b) {
            if (!b.f) return;
            if (b.g.contains("diaryMonthCounts")) {
                return ;
            }
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<MonthCount> lisUnmanaged = new RealmList<MonthCount>();
                for (MonthCount item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        // MonthCount links go to column a.t. This is the only list of that type.
        OsList links = b.c.s(a.t);
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                MonthCount linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            MonthCount linkedObject = value.get(i);
            b.a(linkedObject);
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<Immunization> realmGet$immunizationList() {
        b.e.f();
        // use the cached value if available
        if (l != null) {
            return l;
        } else {
            // immunizationList is kept in l and read from a.u.
            OsList linkView = b.c.s(a.u);
            l = new RealmList<Immunization>(Immunization.class, linkView, b.e);
            return l;
        }
    }

    @Override
    public void realmSet$immunizationList(RealmList<Immunization> value) {
        if (b.b) {
            if (!b.f) return;
            if (b.g.contains("immunizationList")) {
                return ;
            }
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<Immunization> lisUnmanaged = new RealmList<Immunization>();
                for (Immunization item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        OsList links = b.c.s(a.u);
        // For example, when links.d() returns 5, a 5-item value keeps the length and is replaced
        // in place, while a 4-item value clears the list and appends 4.
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                Immunization linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            Immunization linkedObject = value.get(i);
            b.a(linkedObject);
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    @Override
    public RealmList<SolriVia> realmGet$solriViaList() {
        b.e.f();
        // use the cached value if available
        if (m != null) {
            return m;
        } else {
            // solriViaList is wrapped once from a.v and kept in m, the last of the eleven list
            // caches.
            OsList linkView = b.c.s(a.v);
            m = new RealmList<SolriVia>(SolriVia.class, linkView, b.e);
            return m;
        }
    }

    @Override
    public void realmSet$solriViaList(RealmList<SolriVia> value) {
        if (b.b) {
            if (!b.f) return;
            if (b.g.contains("solriViaList")) {
                return ;
            }
            if (value != null && !value.o()) {
                Realm realm = (Realm) b.e;
                RealmList<SolriVia> lisUnmanaged = new RealmList<SolriVia>();
                for (SolriVia item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        lisUnmanaged.add(realm.R(item));
                    } else {
                        lisUnmanaged.add(item);
                    }
                }
                value = lisUnmanaged;
            }
        }
        b.e.f();
        OsList links = b.c.s(a.v);
        if (value != null && value.size() == links.d()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                SolriVia linkedObject = value.get(i);
                b.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
            return;
        }
        OsList.nativeRemoveAll(links.a);
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            SolriVia linkedObject = value.get(i);
            b.a(linkedObject);
            // As in the other list setters, every appended item must be a proxy: the cast to
            // RealmObjectProxy fails for an item that is not one.
            OsList.nativeAddRow(links.a, ((RealmObjectProxy) linkedObject).b().c.S());
        }
    }

    /**
     * Holds one column key per field, in schema order: e to k for the value columns and l to v for
     * the lists. Every accessor and copy helper passes these keys to the row.
     */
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
        public long v;

        public a_2(OsSchemaInfo schemaInfo) {
            // 18 must equal the number of column lookups in this constructor, the same count the
            // schema builder declares.
            super(18, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Account");
            // e is the key used for index. c and e also pass it to table.c to find an existing
            // row.
            this.e = this.b("index", "index", objectSchemaInfo);
            this.f = this.b("name", "name", objectSchemaInfo);
            this.g = this.b("birthday", "birthday", objectSchemaInfo);
            this.h = this.b("gender", "gender", objectSchemaInfo);
            this.i = this.b("picture", "picture", objectSchemaInfo);
            this.j = this.b("birthdayOffset", "birthdayOffset", objectSchemaInfo);
            this.k = this.b("notificationActivation", "notificationActivation", objectSchemaInfo);
            this.l = this.b("growthRecords", "growthRecords", objectSchemaInfo);
            this.m = this.b("livingRecords", "livingRecords", objectSchemaInfo);
            this.n = this.b("miveVoDateCounts", "miveVoDateCounts", objectSchemaInfo);
            this.o = this.b("miveVoStatisticsList", "miveVoStatisticsList", objectSchemaInfo);
            this.p = this.b("temperatureRecords", "temperatureRecords", objectSchemaInfo);
            this.q = this.b("temperatureDateCounts", "temperatureDateCounts", objectSchemaInfo);
            this.r = this.b("diaryList", "diaryList", objectSchemaInfo);
            this.s = this.b("diaryDateCounts", "diaryDateCounts", objectSchemaInfo);
            this.t = this.b("diaryMonthCounts", "diaryMonthCounts", objectSchemaInfo);
            this.u = this.b("immunizationList", "immunizationList", objectSchemaInfo);
            this.v = this.b("solriViaList", "solriViaList", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. A new column needs a line here as well as in the
         * constructor, or the destination keeps an old key.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.a_2 srcInfo = (com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.a_2) src;
            final com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.a_2 dstInfo = (com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
        }
    }

    /**
     * Column keys, set once by a() from the context.
     */
    public a_2 a;
    /**
     * Proxy state holding the realm, the row, a flag and the exclude list, which every accessor
     * goes through.
     */
    public ProxyState<Account> b;
    /**
     * c to m cache the RealmList wrappers for the eleven lists. Each stays null until its getter
     * first runs on the proxy.
     */
    public RealmList<SelteRex> c;
    public RealmList<MiveVo> d;
    public RealmList<DateCount> e;
    public RealmList<MiveVoStatistics> f;
    public RealmList<TemperatureRecord> g;
    public RealmList<DateCount> h;
    public RealmList<Diary> i;
    public RealmList<DateCount> j;
    public RealmList<MonthCount> k;
    public RealmList<Immunization> l;
    public RealmList<SolriVia> m;

    public com_briberix_www_parentingdiary_data_realm_AccountRealmProxy() {
        b.c();
    }

    /**
     * Copies an Account into realm. With update, an existing row with the same index is
     * overwritten; otherwise a new row is inserted. cache maps each source object to its managed
     * copy so shared and cyclic references are copied once.
     */
    public static Account c(Realm realm, a_2 columnInfo, Account object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object skips this check and is copied like an unmanaged one, even when it has a
        // realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.b().e != null) {
                BaseRealm otherRealm = objectProxy.b().e;
                // An object that belongs to another thread's instance is rejected. One that
                // already lives in this same file is returned unchanged.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // The thread-local context is fetched once here and reused when an existing row is bound
        // below.
        ThreadLocal objectContexts = BaseRealm.t;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // A hit here means this object was already copied earlier in the same pass, possibly
        // through a cycle.
        RealmObjectProxy realmModel = cache.get(object);
        if (realmModel != null) {
            return (Account) realmModel;
        }
        boolean doUpdate;
        com_briberix_www_parentingdiary_data_realm_AccountRealmProxy existingProxy;
        if (update) {
            Table table = realm.u.j(Account.class);
            // For example, an object with index 7 gets the key of the row that already holds 7. If
            // no row does, the -1 result sends it down the insert path.
            long rowKey = table.c(columnInfo.e, object.realmGet$index());
            // -1 means no row has this index, so the copy falls through to a plain insert.
            if (rowKey != -1L) {
                // The context is filled only to build the proxy and is cleared in finally, so a
                // failure cannot leave stale values on this thread.
                try {
                    UncheckedRow uncheckedRow = table.m(rowKey);
                    List<String> excludeFields = Collections.<String> emptyList();
                    objectContext.a = realm;
                    objectContext.b = uncheckedRow;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    existingProxy = new com_briberix_www_parentingdiary_data_realm_AccountRealmProxy();
                    // The proxy is cached before any lists are copied, so nested references back
                    // to this account resolve to it.
                    cache.put(object, existingProxy);
                } finally {
                    objectContext.a();
                }
                // doUpdate is true only when update was requested and a row with the same index
                // exists.
                doUpdate = update;
            } else {
                doUpdate = false;
                existingProxy = null;
            }
        } else {
            doUpdate = update;
            existingProxy = null;
        }

        Account result;
        if (doUpdate) {
            Table table = realm.u.j(Account.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.j(columnInfo.e, object.realmGet$index());
            builder.w(columnInfo.f, object.realmGet$name());
            builder.c(columnInfo.g, object.realmGet$birthday());
            builder.j(columnInfo.h, object.realmGet$gender());
            byte[] picture = object.realmGet$picture();
            if (picture == null) {
                // A null picture is staged as an explicit null, as the insert branch also does.
                OsObjectBuilder.nativeAddNull(builder.c, columnInfo.i);
            } else {
                OsObjectBuilder.nativeAddByteArray(builder.c, columnInfo.i, picture);
            }
            builder.j(columnInfo.j, object.realmGet$birthdayOffset());
            builder.b(columnInfo.k, object.realmGet$notificationActivation());

            RealmList<SelteRex> growthRecordsList = object.realmGet$growthRecords();
            if (growthRecordsList != null) {
                // Each list is rebuilt as a new RealmList of managed items. A cached copy is
                // reused, anything else is copied first, and the finished list goes to builder.u
                // for that column.
                RealmList<SelteRex> growthRecordsManagedCopy = new RealmList<SelteRex>();
                for (int i = 0; i < growthRecordsList.size(); i++) {
                    SelteRex growthRecordsItem = growthRecordsList.get(i);
                    SelteRex cachegrowthRecords = (SelteRex) cache.get(growthRecordsItem);
                    if (cachegrowthRecords != null) {
                        growthRecordsManagedCopy.add(cachegrowthRecords);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        // Inside the update branch, nested items are always copied with update set
                        // to true, whatever the caller passed.
                        growthRecordsManagedCopy.add(com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.copyOrUpdate(realm, (com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2) itemSchema.f.a(SelteRex.class), growthRecordsItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.l, growthRecordsManagedCopy);
            } else {
                // A null source list goes through g1_2.a for that column instead of a list of
                // rows.
                RealmListHelper.clearList(builder, columnInfo.l);
            }
            // livingRecords follows the growthRecords pattern, with MiveVo items and column a.m.
            RealmList<MiveVo> livingRecordsList = object.realmGet$livingRecords();
            if (livingRecordsList != null) {
                RealmList<MiveVo> livingRecordsManagedCopy = new RealmList<MiveVo>();
                for (int i = 0; i < livingRecordsList.size(); i++) {
                    MiveVo livingRecordsItem = livingRecordsList.get(i);
                    MiveVo cachelivingRecords = (MiveVo) cache.get(livingRecordsItem);
                    if (cachelivingRecords != null) {
                        livingRecordsManagedCopy.add(cachelivingRecords);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        livingRecordsManagedCopy.add(com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.copyOrUpdate(realm, (com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.a_2) itemSchema.f.a(MiveVo.class), livingRecordsItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.m, livingRecordsManagedCopy);
            } else {
                // A null livingRecords source goes to RealmListHelper.clearList for a.m instead of
                // to builder.u.
                RealmListHelper.clearList(builder, columnInfo.m);
            }
            // DateCount items go through DateCountRealmProxy with its DateCountColumnInfo, unlike
            // most types here, which use an a_2 class.
            RealmList<DateCount> miveVoDateCountsList = object.realmGet$miveVoDateCounts();
            if (miveVoDateCountsList != null) {
                RealmList<DateCount> miveVoDateCountsManagedCopy = new RealmList<DateCount>();
                for (int i = 0; i < miveVoDateCountsList.size(); i++) {
                    DateCount miveVoDateCountsItem = miveVoDateCountsList.get(i);
                    DateCount cachelivingRecordDateCounts = (DateCount) cache.get(miveVoDateCountsItem);
                    if (cachelivingRecordDateCounts != null) {
                        miveVoDateCountsManagedCopy.add(cachelivingRecordDateCounts);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        // The cache map is passed down, so a copy the nested call records there is
                        // found by the cache.get checks in the lists that follow.
                        miveVoDateCountsManagedCopy.add(DateCountRealmProxy.copyOrUpdate(realm, (DateCountRealmProxy.DateCountColumnInfo) itemSchema.f.a(DateCount.class), miveVoDateCountsItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.n, miveVoDateCountsManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.n);
            }
            RealmList<MiveVoStatistics> miveVoStatisticsListList = object.realmGet$miveVoStatisticsList();
            if (miveVoStatisticsListList != null) {
                RealmList<MiveVoStatistics> miveVoStatisticsListManagedCopy = new RealmList<MiveVoStatistics>();
                for (int i = 0; i < miveVoStatisticsListList.size(); i++) {
                    MiveVoStatistics miveVoStatisticsListItem = miveVoStatisticsListList.get(i);
                    MiveVoStatistics cachelivingRecordStatisticsList = (MiveVoStatistics) cache.get(miveVoStatisticsListItem);
                    if (cachelivingRecordStatisticsList != null) {
                        miveVoStatisticsListManagedCopy.add(cachelivingRecordStatisticsList);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        // MiveVoStatistics, TemperatureRecord, Diary and SolriVia items are copied
                        // through a method named c, and the other types through copyOrUpdate. Both
                        // receive the same arguments.
                        miveVoStatisticsListManagedCopy.add(com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2) itemSchema.f.a(MiveVoStatistics.class), miveVoStatisticsListItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.o, miveVoStatisticsListManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.o);
            }
            RealmList<TemperatureRecord> temperatureRecordsList = object.realmGet$temperatureRecords();
            if (temperatureRecordsList != null) {
                RealmList<TemperatureRecord> temperatureRecordsManagedCopy = new RealmList<TemperatureRecord>();
                for (int i = 0; i < temperatureRecordsList.size(); i++) {
                    TemperatureRecord temperatureRecordsItem = temperatureRecordsList.get(i);
                    TemperatureRecord cachetemperatureRecords = (TemperatureRecord) cache.get(temperatureRecordsItem);
                    if (cachetemperatureRecords != null) {
                        temperatureRecordsManagedCopy.add(cachetemperatureRecords);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        temperatureRecordsManagedCopy.add(com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.a_2) itemSchema.f.a(TemperatureRecord.class), temperatureRecordsItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.p, temperatureRecordsManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.p);
            }
            RealmList<DateCount> temperatureDateCountsList = object.realmGet$temperatureDateCounts();
            if (temperatureDateCountsList != null) {
                RealmList<DateCount> temperatureDateCountsManagedCopy = new RealmList<DateCount>();
                for (int i = 0; i < temperatureDateCountsList.size(); i++) {
                    DateCount temperatureDateCountsItem = temperatureDateCountsList.get(i);
                    DateCount cachetemperatureDateCounts = (DateCount) cache.get(temperatureDateCountsItem);
                    if (cachetemperatureDateCounts != null) {
                        temperatureDateCountsManagedCopy.add(cachetemperatureDateCounts);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        temperatureDateCountsManagedCopy.add(DateCountRealmProxy.copyOrUpdate(realm, (DateCountRealmProxy.DateCountColumnInfo) itemSchema.f.a(DateCount.class), temperatureDateCountsItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.q, temperatureDateCountsManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.q);
            }
            RealmList<Diary> diaryListList = object.realmGet$diaryList();
            if (diaryListList != null) {
                RealmList<Diary> diaryListManagedCopy = new RealmList<Diary>();
                for (int i = 0; i < diaryListList.size(); i++) {
                    Diary diaryListItem = diaryListList.get(i);
                    Diary cachediaryList = (Diary) cache.get(diaryListItem);
                    if (cachediaryList != null) {
                        diaryListManagedCopy.add(cachediaryList);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        diaryListManagedCopy.add(com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2) itemSchema.f.a(Diary.class), diaryListItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.r, diaryListManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.r);
            }
            RealmList<DateCount> diaryDateCountsList = object.realmGet$diaryDateCounts();
            if (diaryDateCountsList != null) {
                RealmList<DateCount> diaryDateCountsManagedCopy = new RealmList<DateCount>();
                for (int i = 0; i < diaryDateCountsList.size(); i++) {
                    DateCount diaryDateCountsItem = diaryDateCountsList.get(i);
                    DateCount cachediaryDateCounts = (DateCount) cache.get(diaryDateCountsItem);
                    if (cachediaryDateCounts != null) {
                        diaryDateCountsManagedCopy.add(cachediaryDateCounts);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        diaryDateCountsManagedCopy.add(DateCountRealmProxy.copyOrUpdate(realm, (DateCountRealmProxy.DateCountColumnInfo) itemSchema.f.a(DateCount.class), diaryDateCountsItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.s, diaryDateCountsManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.s);
            }
            RealmList<MonthCount> diaryMonthCountsList = object.realmGet$diaryMonthCounts();
            if (diaryMonthCountsList != null) {
                RealmList<MonthCount> diaryMonthCountsManagedCopy = new RealmList<MonthCount>();
                for (int i = 0; i < diaryMonthCountsList.size(); i++) {
                    MonthCount diaryMonthCountsItem = diaryMonthCountsList.get(i);
                    MonthCount cachediaryMonthCounts = (MonthCount) cache.get(diaryMonthCountsItem);
                    if (cachediaryMonthCounts != null) {
                        diaryMonthCountsManagedCopy.add(cachediaryMonthCounts);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        diaryMonthCountsManagedCopy.add(com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.copyOrUpdate(realm, (com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.a_2) itemSchema.f.a(MonthCount.class), diaryMonthCountsItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.t, diaryMonthCountsManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.t);
            }
            RealmList<Immunization> immunizationListList = object.realmGet$immunizationList();
            if (immunizationListList != null) {
                RealmList<Immunization> immunizationListManagedCopy = new RealmList<Immunization>();
                for (int i = 0; i < immunizationListList.size(); i++) {
                    Immunization immunizationListItem = immunizationListList.get(i);
                    Immunization cacheimmunizationList = (Immunization) cache.get(immunizationListItem);
                    if (cacheimmunizationList != null) {
                        immunizationListManagedCopy.add(cacheimmunizationList);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        immunizationListManagedCopy.add(com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.copyOrUpdate(realm, (com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.ImmunizationColumnInfo) itemSchema.f.a(Immunization.class), immunizationListItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.u, immunizationListManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.u);
            }
            RealmList<SolriVia> solriViaListList = object.realmGet$solriViaList();
            if (solriViaListList != null) {
                RealmList<SolriVia> solriViaListManagedCopy = new RealmList<SolriVia>();
                for (int i = 0; i < solriViaListList.size(); i++) {
                    SolriVia solriViaListItem = solriViaListList.get(i);
                    SolriVia cachehealthCheckupList = (SolriVia) cache.get(solriViaListItem);
                    if (cachehealthCheckupList != null) {
                        solriViaListManagedCopy.add(cachehealthCheckupList);
                    } else {
                        RealmSchema itemSchema = realm.u;
                        itemSchema.a();
                        solriViaListManagedCopy.add(com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.a_2) itemSchema.f.a(SolriVia.class), solriViaListItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.v, solriViaListManagedCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.v);
            }

            // builder.D() writes every collected value onto the existing row. The proxy made above
            // becomes the result.
            builder.D();
            // result is the proxy bound to the matched row before the lists were gathered, so this
            // branch makes no new proxy.
            result = existingProxy;
        } else {
            // On the insert path the cache is checked once more before a row is made.
            RealmObjectProxy existingObject = cache.get(object);
            if (existingObject != null) {
                result = (Account) existingObject;
            } else {
                Table table = realm.u.j(Account.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.j(columnInfo.e, object.realmGet$index());
                builder.w(columnInfo.f, object.realmGet$name());
                builder.c(columnInfo.g, object.realmGet$birthday());
                builder.j(columnInfo.h, object.realmGet$gender());
                byte[] picture = object.realmGet$picture();
                if (picture == null) {
                    OsObjectBuilder.nativeAddNull(builder.c, columnInfo.i);
                } else {
                    OsObjectBuilder.nativeAddByteArray(builder.c, columnInfo.i, picture);
                }
                builder.j(columnInfo.j, object.realmGet$birthdayOffset());
                builder.b(columnInfo.k, object.realmGet$notificationActivation());
                // builder.y() creates the row holding only the value columns. Lists are linked
                // afterwards because they need the managed copy to exist.
                UncheckedRow row = builder.y();

                // The same thread's context object is fetched again and filled for the new row.
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                RealmSchema schema = realm.u;
                schema.a();
                // Here the column info comes from the schema, not from the columnInfo argument.
                ColumnInfo rowColumnInfo = schema.f.a(Account.class);
                List<String> excludeFields = Collections.<String> emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                com_briberix_www_parentingdiary_data_realm_AccountRealmProxy realmObjectCopy = new com_briberix_www_parentingdiary_data_realm_AccountRealmProxy();
                // The context is cleared right after the proxy is built. This path has no finally,
                // so an exception in the constructor leaves the context filled.
                newObjectContext.a();
                // The copy is cached before the lists are filled, so an item that points back to
                // this account reuses the copy instead of inserting it again.
                cache.put(object, realmObjectCopy);

                // The lists are filled in after the managed object exists
                RealmList<SelteRex> growthRecordsList = object.realmGet$growthRecords();
                // A null source list is skipped entirely here, which leaves the new row's list as
                // it was created. The update branch instead sends null lists to
                // RealmListHelper.clearList.
                if (growthRecordsList != null) {
                    // The list comes from the new proxy's getter, so each add links an item to the
                    // new Account row.
                    RealmList<SelteRex> growthRecordsRealmList = realmObjectCopy.realmGet$growthRecords();
                    // The list is cleared before refilling, so the result holds exactly the source
                    // items in source order.
                    growthRecordsRealmList.clear();
                    for (int i = 0; i < growthRecordsList.size(); i++) {
                        SelteRex growthRecordsItem = growthRecordsList.get(i);
                        SelteRex cachegrowthRecords = (SelteRex) cache.get(growthRecordsItem);
                        if (cachegrowthRecords != null) {
                            growthRecordsRealmList.add(cachegrowthRecords);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            // In the insert branch the caller's update flag is passed through to
                            // nested copies.
                            growthRecordsRealmList.add(com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.copyOrUpdate(realm, (com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2) itemSchema.f.a(SelteRex.class), growthRecordsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<MiveVo> livingRecordsList = object.realmGet$livingRecords();
                if (livingRecordsList != null) {
                    RealmList<MiveVo> livingRecordsRealmList = realmObjectCopy.realmGet$livingRecords();
                    livingRecordsRealmList.clear();
                    for (int i = 0; i < livingRecordsList.size(); i++) {
                        MiveVo livingRecordsItem = livingRecordsList.get(i);
                        MiveVo cachelivingRecords = (MiveVo) cache.get(livingRecordsItem);
                        if (cachelivingRecords != null) {
                            livingRecordsRealmList.add(cachelivingRecords);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            // livingRecords is filled the same way as growthRecords, with update
                            // passed down unchanged.
                            livingRecordsRealmList.add(com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.copyOrUpdate(realm, (com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.a_2) itemSchema.f.a(MiveVo.class), livingRecordsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<DateCount> miveVoDateCountsList = object.realmGet$miveVoDateCounts();
                if (miveVoDateCountsList != null) {
                    RealmList<DateCount> miveVoDateCountsRealmList = realmObjectCopy.realmGet$miveVoDateCounts();
                    miveVoDateCountsRealmList.clear();
                    for (int i = 0; i < miveVoDateCountsList.size(); i++) {
                        DateCount miveVoDateCountsItem = miveVoDateCountsList.get(i);
                        DateCount cachelivingRecordDateCounts = (DateCount) cache.get(miveVoDateCountsItem);
                        if (cachelivingRecordDateCounts != null) {
                            miveVoDateCountsRealmList.add(cachelivingRecordDateCounts);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            // All three DateCount lists of the new row are filled through
                            // DateCountRealmProxy.copyOrUpdate.
                            miveVoDateCountsRealmList.add(DateCountRealmProxy.copyOrUpdate(realm, (DateCountRealmProxy.DateCountColumnInfo) itemSchema.f.a(DateCount.class), miveVoDateCountsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<MiveVoStatistics> miveVoStatisticsListList = object.realmGet$miveVoStatisticsList();
                if (miveVoStatisticsListList != null) {
                    RealmList<MiveVoStatistics> miveVoStatisticsListRealmList = realmObjectCopy.realmGet$miveVoStatisticsList();
                    miveVoStatisticsListRealmList.clear();
                    for (int i = 0; i < miveVoStatisticsListList.size(); i++) {
                        MiveVoStatistics miveVoStatisticsListItem = miveVoStatisticsListList.get(i);
                        MiveVoStatistics cachelivingRecordStatisticsList = (MiveVoStatistics) cache.get(miveVoStatisticsListItem);
                        if (cachelivingRecordStatisticsList != null) {
                            miveVoStatisticsListRealmList.add(cachelivingRecordStatisticsList);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            // If the same source item appears twice and the first copy was
                            // recorded in the cache, the second entry links to that same copy.
                            miveVoStatisticsListRealmList.add(com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2) itemSchema.f.a(MiveVoStatistics.class), miveVoStatisticsListItem, update, cache, flags));
                        }
                    }
                }

                RealmList<TemperatureRecord> temperatureRecordsList = object.realmGet$temperatureRecords();
                if (temperatureRecordsList != null) {
                    RealmList<TemperatureRecord> temperatureRecordsRealmList = realmObjectCopy.realmGet$temperatureRecords();
                    temperatureRecordsRealmList.clear();
                    for (int i = 0; i < temperatureRecordsList.size(); i++) {
                        TemperatureRecord temperatureRecordsItem = temperatureRecordsList.get(i);
                        TemperatureRecord cachetemperatureRecords = (TemperatureRecord) cache.get(temperatureRecordsItem);
                        if (cachetemperatureRecords != null) {
                            temperatureRecordsRealmList.add(cachetemperatureRecords);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            temperatureRecordsRealmList.add(com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.a_2) itemSchema.f.a(TemperatureRecord.class), temperatureRecordsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<DateCount> temperatureDateCountsList = object.realmGet$temperatureDateCounts();
                if (temperatureDateCountsList != null) {
                    RealmList<DateCount> temperatureDateCountsRealmList = realmObjectCopy.realmGet$temperatureDateCounts();
                    temperatureDateCountsRealmList.clear();
                    for (int i = 0; i < temperatureDateCountsList.size(); i++) {
                        DateCount temperatureDateCountsItem = temperatureDateCountsList.get(i);
                        DateCount cachetemperatureDateCounts = (DateCount) cache.get(temperatureDateCountsItem);
                        if (cachetemperatureDateCounts != null) {
                            temperatureDateCountsRealmList.add(cachetemperatureDateCounts);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            temperatureDateCountsRealmList.add(DateCountRealmProxy.copyOrUpdate(realm, (DateCountRealmProxy.DateCountColumnInfo) itemSchema.f.a(DateCount.class), temperatureDateCountsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<Diary> diaryListList = object.realmGet$diaryList();
                if (diaryListList != null) {
                    RealmList<Diary> diaryListRealmList = realmObjectCopy.realmGet$diaryList();
                    diaryListRealmList.clear();
                    for (int i = 0; i < diaryListList.size(); i++) {
                        Diary diaryListItem = diaryListList.get(i);
                        Diary cachediaryList = (Diary) cache.get(diaryListItem);
                        if (cachediaryList != null) {
                            diaryListRealmList.add(cachediaryList);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            // Diary items use DiaryRealmProxy.c with the caller's update flag.
                            diaryListRealmList.add(com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2) itemSchema.f.a(Diary.class), diaryListItem, update, cache, flags));
                        }
                    }
                }

                RealmList<DateCount> diaryDateCountsList = object.realmGet$diaryDateCounts();
                if (diaryDateCountsList != null) {
                    RealmList<DateCount> diaryDateCountsRealmList = realmObjectCopy.realmGet$diaryDateCounts();
                    diaryDateCountsRealmList.clear();
                    for (int i = 0; i < diaryDateCountsList.size(); i++) {
                        DateCount diaryDateCountsItem = diaryDateCountsList.get(i);
                        DateCount cachediaryDateCounts = (DateCount) cache.get(diaryDateCountsItem);
                        if (cachediaryDateCounts != null) {
                            diaryDateCountsRealmList.add(cachediaryDateCounts);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            diaryDateCountsRealmList.add(DateCountRealmProxy.copyOrUpdate(realm, (DateCountRealmProxy.DateCountColumnInfo) itemSchema.f.a(DateCount.class), diaryDateCountsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<MonthCount> diaryMonthCountsList = object.realmGet$diaryMonthCounts();
                if (diaryMonthCountsList != null) {
                    RealmList<MonthCount> diaryMonthCountsRealmList = realmObjectCopy.realmGet$diaryMonthCounts();
                    diaryMonthCountsRealmList.clear();
                    for (int i = 0; i < diaryMonthCountsList.size(); i++) {
                        MonthCount diaryMonthCountsItem = diaryMonthCountsList.get(i);
                        MonthCount cachediaryMonthCounts = (MonthCount) cache.get(diaryMonthCountsItem);
                        if (cachediaryMonthCounts != null) {
                            diaryMonthCountsRealmList.add(cachediaryMonthCounts);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            diaryMonthCountsRealmList.add(com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.copyOrUpdate(realm, (com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.a_2) itemSchema.f.a(MonthCount.class), diaryMonthCountsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<Immunization> immunizationListList = object.realmGet$immunizationList();
                if (immunizationListList != null) {
                    RealmList<Immunization> immunizationListRealmList = realmObjectCopy.realmGet$immunizationList();
                    immunizationListRealmList.clear();
                    for (int i = 0; i < immunizationListList.size(); i++) {
                        Immunization immunizationListItem = immunizationListList.get(i);
                        Immunization cacheimmunizationList = (Immunization) cache.get(immunizationListItem);
                        if (cacheimmunizationList != null) {
                            immunizationListRealmList.add(cacheimmunizationList);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            // Immunization items go through its proxy's copyOrUpdate with
                            // ImmunizationColumnInfo.
                            immunizationListRealmList.add(com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.copyOrUpdate(realm, (com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.ImmunizationColumnInfo) itemSchema.f.a(Immunization.class), immunizationListItem, update, cache, flags));
                        }
                    }
                }

                RealmList<SolriVia> solriViaListList = object.realmGet$solriViaList();
                if (solriViaListList != null) {
                    RealmList<SolriVia> solriViaListRealmList = realmObjectCopy.realmGet$solriViaList();
                    solriViaListRealmList.clear();
                    for (int i = 0; i < solriViaListList.size(); i++) {
                        SolriVia solriViaListItem = solriViaListList.get(i);
                        SolriVia cachehealthCheckupList = (SolriVia) cache.get(solriViaListItem);
                        if (cachehealthCheckupList != null) {
                            solriViaListRealmList.add(cachehealthCheckupList);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            solriViaListRealmList.add(com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.a_2) itemSchema.f.a(SolriVia.class), solriViaListItem, update, cache, flags));
                        }
                    }
                }

                // The result is the new proxy, which was cached before its lists were filled.
                result = realmObjectCopy;
            }
        }
        // Every path ends here except the early returns for an object already in this realm or
        // already in the cache.
        return result;
    }

    /**
     * Makes an unmanaged copy, following lists down to maxDepth. For example, with maxDepth 0 only
     * the seven value fields are copied and every list is set to null. A null object, or a depth
     * past maxDepth, returns null.
     */
    public static Account d(Account realmObject, int currentDepth, int maxDepth,
                                             Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // List items are always copied at currentDepth + 1, which is at most maxDepth, so this
        // check never turns an item of this object's lists into null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object, so the same row reached through two
        // lists yields one unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Account unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Account();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth,
                    unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Account) cachedObject.b;
            } else {
                unmanagedObject = (Account) cachedObject.b;
                // Lowering the recorded depth lets later visits at that depth or deeper reuse this
                // copy. The fields below are refilled so that its lists can reach further.
                cachedObject.a = currentDepth;
            }
        }

        Account unmanagedCopy = unmanagedObject;
        Account realmSource = realmObject;

        // The seven value fields are copied first, at any depth.
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$birthday(realmSource.realmGet$birthday());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$picture(realmSource.realmGet$picture());
        unmanagedCopy.realmSet$birthdayOffset(realmSource.realmGet$birthdayOffset());
        unmanagedCopy.realmSet$notificationActivation(realmSource.realmGet$notificationActivation());

        // Deep copy of growthRecords
        if (currentDepth == maxDepth) {
            // At the limit every list is null rather than empty. A list that is empty in the realm
            // comes back as an empty RealmList at a shallower depth.
            unmanagedCopy.realmSet$growthRecords(null);
        } else {
            RealmList<SelteRex> managedgrowthRecordsList = realmSource.realmGet$growthRecords();
            RealmList<SelteRex> unmanagedgrowthRecordsList = new RealmList<SelteRex>();
            unmanagedCopy.realmSet$growthRecords(unmanagedgrowthRecordsList);
            // Each list item is copied one level deeper, so the depth limit holds through nesting.
            int nextDepth = currentDepth + 1;
            int size = managedgrowthRecordsList.size();
            for (int i = 0; i < size; i++) {
                // For example, with currentDepth 0 and maxDepth 1, each SelteRex is copied at
                // depth 1, so any lists it has are cut off there.
                SelteRex item = com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.createDetachedCopy(managedgrowthRecordsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgrowthRecordsList.add(item);
            }
        }

        // Deep copy of livingRecords
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$livingRecords(null);
        } else {
            RealmList<MiveVo> managedlivingRecordsList = realmSource.realmGet$livingRecords();
            RealmList<MiveVo> unmanagedlivingRecordsList = new RealmList<MiveVo>();
            unmanagedCopy.realmSet$livingRecords(unmanagedlivingRecordsList);
            int nextDepth = currentDepth + 1;
            int size = managedlivingRecordsList.size();
            for (int i = 0; i < size; i++) {
                // MiveVo items follow the same depth rule through their proxy's
                // createDetachedCopy.
                MiveVo item = com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.createDetachedCopy(managedlivingRecordsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlivingRecordsList.add(item);
            }
        }

        // Deep copy of miveVoDateCounts
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$miveVoDateCounts(null);
        } else {
            RealmList<DateCount> managedlivingRecordDateCountsList = realmSource.realmGet$miveVoDateCounts();
            RealmList<DateCount> unmanagedlivingRecordDateCountsList = new RealmList<DateCount>();
            unmanagedCopy.realmSet$miveVoDateCounts(unmanagedlivingRecordDateCountsList);
            int nextDepth = currentDepth + 1;
            int size = managedlivingRecordDateCountsList.size();
            for (int i = 0; i < size; i++) {
                // All three DateCount lists pass the same cache into
                // DateCountRealmProxy.createDetachedCopy.
                DateCount item = DateCountRealmProxy.createDetachedCopy(managedlivingRecordDateCountsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlivingRecordDateCountsList.add(item);
            }
        }

        // Deep copy of miveVoStatisticsList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$miveVoStatisticsList(null);
        } else {
            RealmList<MiveVoStatistics> managedlivingRecordStatisticsListList = realmSource.realmGet$miveVoStatisticsList();
            RealmList<MiveVoStatistics> unmanagedlivingRecordStatisticsListList = new RealmList<MiveVoStatistics>();
            unmanagedCopy.realmSet$miveVoStatisticsList(unmanagedlivingRecordStatisticsListList);
            int nextDepth = currentDepth + 1;
            int size = managedlivingRecordStatisticsListList.size();
            for (int i = 0; i < size; i++) {
                // MiveVoStatistics, TemperatureRecord, Diary and SolriVia use their proxies' d
                // method here, and the other types use createDetachedCopy.
                MiveVoStatistics item = com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.d(managedlivingRecordStatisticsListList.get(i), nextDepth, maxDepth, cache);
                unmanagedlivingRecordStatisticsListList.add(item);
            }
        }

        // Deep copy of temperatureRecords
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$temperatureRecords(null);
        } else {
            RealmList<TemperatureRecord> managedtemperatureRecordsList = realmSource.realmGet$temperatureRecords();
            RealmList<TemperatureRecord> unmanagedtemperatureRecordsList = new RealmList<TemperatureRecord>();
            unmanagedCopy.realmSet$temperatureRecords(unmanagedtemperatureRecordsList);
            int nextDepth = currentDepth + 1;
            int size = managedtemperatureRecordsList.size();
            for (int i = 0; i < size; i++) {
                TemperatureRecord item = com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.d(managedtemperatureRecordsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtemperatureRecordsList.add(item);
            }
        }

        // Deep copy of temperatureDateCounts
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$temperatureDateCounts(null);
        } else {
            RealmList<DateCount> managedtemperatureDateCountsList = realmSource.realmGet$temperatureDateCounts();
            RealmList<DateCount> unmanagedtemperatureDateCountsList = new RealmList<DateCount>();
            unmanagedCopy.realmSet$temperatureDateCounts(unmanagedtemperatureDateCountsList);
            int nextDepth = currentDepth + 1;
            int size = managedtemperatureDateCountsList.size();
            for (int i = 0; i < size; i++) {
                DateCount item = DateCountRealmProxy.createDetachedCopy(managedtemperatureDateCountsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtemperatureDateCountsList.add(item);
            }
        }

        // Deep copy of diaryList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$diaryList(null);
        } else {
            RealmList<Diary> manageddiaryListList = realmSource.realmGet$diaryList();
            RealmList<Diary> unmanageddiaryListList = new RealmList<Diary>();
            unmanagedCopy.realmSet$diaryList(unmanageddiaryListList);
            int nextDepth = currentDepth + 1;
            int size = manageddiaryListList.size();
            for (int i = 0; i < size; i++) {
                Diary item = com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.d(manageddiaryListList.get(i), nextDepth, maxDepth, cache);
                unmanageddiaryListList.add(item);
            }
        }

        // Deep copy of diaryDateCounts
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$diaryDateCounts(null);
        } else {
            RealmList<DateCount> manageddiaryDateCountsList = realmSource.realmGet$diaryDateCounts();
            RealmList<DateCount> unmanageddiaryDateCountsList = new RealmList<DateCount>();
            unmanagedCopy.realmSet$diaryDateCounts(unmanageddiaryDateCountsList);
            int nextDepth = currentDepth + 1;
            int size = manageddiaryDateCountsList.size();
            for (int i = 0; i < size; i++) {
                DateCount item = DateCountRealmProxy.createDetachedCopy(manageddiaryDateCountsList.get(i), nextDepth, maxDepth, cache);
                unmanageddiaryDateCountsList.add(item);
            }
        }

        // Deep copy of diaryMonthCounts
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$diaryMonthCounts(null);
        } else {
            RealmList<MonthCount> manageddiaryMonthCountsList = realmSource.realmGet$diaryMonthCounts();
            RealmList<MonthCount> unmanageddiaryMonthCountsList = new RealmList<MonthCount>();
            unmanagedCopy.realmSet$diaryMonthCounts(unmanageddiaryMonthCountsList);
            int nextDepth = currentDepth + 1;
            int size = manageddiaryMonthCountsList.size();
            for (int i = 0; i < size; i++) {
                MonthCount item = com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.createDetachedCopy(manageddiaryMonthCountsList.get(i), nextDepth, maxDepth, cache);
                unmanageddiaryMonthCountsList.add(item);
            }
        }

        // Deep copy of immunizationList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$immunizationList(null);
        } else {
            RealmList<Immunization> managedimmunizationListList = realmSource.realmGet$immunizationList();
            RealmList<Immunization> unmanagedimmunizationListList = new RealmList<Immunization>();
            unmanagedCopy.realmSet$immunizationList(unmanagedimmunizationListList);
            int nextDepth = currentDepth + 1;
            int size = managedimmunizationListList.size();
            for (int i = 0; i < size; i++) {
                Immunization item = com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.createDetachedCopy(managedimmunizationListList.get(i), nextDepth, maxDepth, cache);
                unmanagedimmunizationListList.add(item);
            }
        }

        // Deep copy of solriViaList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$solriViaList(null);
        } else {
            RealmList<SolriVia> managedhealthCheckupListList = realmSource.realmGet$solriViaList();
            RealmList<SolriVia> unmanagedhealthCheckupListList = new RealmList<SolriVia>();
            unmanagedCopy.realmSet$solriViaList(unmanagedhealthCheckupListList);
            int nextDepth = currentDepth + 1;
            int size = managedhealthCheckupListList.size();
            for (int i = 0; i < size; i++) {
                SolriVia item = com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.d(managedhealthCheckupListList.get(i), nextDepth, maxDepth, cache);
                unmanagedhealthCheckupListList.add(item);
            }
        }

        // Returns the cached or newly made object, now filled in. unmanagedCopy and realmSource
        // are only aliases.
        return unmanagedObject;
    }

    /**
     * Builds or updates a managed Account from a JSONObject. With update, an existing row with the
     * same index is reused; otherwise a new one is created, and a missing "index" key throws.
     */
    public static Account e(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The capacity of 11 is the number of list fields that may be excluded.
        final List<String> excludeFields = new ArrayList<String>(11);
        // obj stays null unless update finds a matching row, and that decides whether the object
        // is bound or created below.
        com_briberix_www_parentingdiary_data_realm_AccountRealmProxy obj = null;
        if (update) {
            Table table = realm.u.j(Account.class);
            RealmSchema schema = realm.u;
            schema.a();
            // The key column comes from the schema's column info for Account, cast to a_2.
            long pkColumnIndex = ((a_2) schema.f.a(Account.class)).e;
            long rowIndex = -1L;
            if (!json.isNull("index")) {
                // A JSON null index skips the lookup, so the object is created as new.
                rowIndex = table.c(pkColumnIndex, json.getLong("index"));
            }
            // -1 means no row holds this index, so obj stays null and the create path runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow uncheckedRow = table.m(rowIndex);
                    RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    ColumnInfo columnInfo = rowSchema.f.a(Account.class);
                    objectContext.a = realm;
                    objectContext.b = uncheckedRow;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    // A bound existing row skips the exclude list. Its lists change only for the
                    // list keys present in the JSON below.
                    obj = new com_briberix_www_parentingdiary_data_realm_AccountRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Lists present in the JSON are excluded when the object is created, because they are
        // filled from the JSON below.
        if (obj == null) {
            if (json.has("growthRecords")) {
                // Each list key present in the JSON is added, even when its value is null.
                excludeFields.add("growthRecords");
            }
            if (json.has("livingRecords")) {
                excludeFields.add("livingRecords");
            }
            if (json.has("miveVoDateCounts")) {
                excludeFields.add("miveVoDateCounts");
            }
            if (json.has("miveVoStatisticsList")) {
                excludeFields.add("miveVoStatisticsList");
            }
            if (json.has("temperatureRecords")) {
                excludeFields.add("temperatureRecords");
            }
            if (json.has("temperatureDateCounts")) {
                excludeFields.add("temperatureDateCounts");
            }
            if (json.has("diaryList")) {
                excludeFields.add("diaryList");
            }
            if (json.has("diaryDateCounts")) {
                excludeFields.add("diaryDateCounts");
            }
            if (json.has("diaryMonthCounts")) {
                excludeFields.add("diaryMonthCounts");
            }
            if (json.has("immunizationList")) {
                excludeFields.add("immunizationList");
            }
            if (json.has("solriViaList")) {
                excludeFields.add("solriViaList");
            }
            if (json.has("index")) {
                if (json.isNull("index")) {
                    // A null index is passed to realm.U as null.
                    obj = (com_briberix_www_parentingdiary_data_realm_AccountRealmProxy) realm.U(Account.class, null, true, excludeFields);
                } else {
                    // The lookup above reads index with getLong, while creation here uses getInt.
                    obj = (com_briberix_www_parentingdiary_data_realm_AccountRealmProxy) realm.U(Account.class, json.getInt("index"), true, excludeFields);
                }
            } else {
                // Without an index key the call fails before any row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
        }

        // From here on each key is applied only when it is present, so on an update an absent key
        // keeps the stored value.
        if (json.has("name")) {
            if (json.isNull("name")) {
                // For a non-nullable field a JSON null reaches the setter, which throws. gender,
                // birthdayOffset and notificationActivation throw here directly instead.
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                obj.realmSet$birthday(null);
            } else {
                Object timestamp = json.get("birthday");
                // birthday accepts either a string converted by JsonConversions or a number taken
                // as milliseconds.
                if (timestamp instanceof String) {
                    obj.realmSet$birthday(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$birthday(new Date(json.getLong("birthday")));
                }
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                obj.realmSet$gender((int) json.getInt("gender"));
            }
        }
        if (json.has("picture")) {
            if (json.isNull("picture")) {
                obj.realmSet$picture(null);
            } else {
                // picture is read as a string and turned into bytes by JsonConversions.
                obj.realmSet$picture(JsonUtils.stringToBytes(json.getString("picture")));
            }
        }
        if (json.has("birthdayOffset")) {
            if (json.isNull("birthdayOffset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthdayOffset' to null.");
            } else {
                obj.realmSet$birthdayOffset((int) json.getInt("birthdayOffset"));
            }
        }
        if (json.has("notificationActivation")) {
            if (json.isNull("notificationActivation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationActivation' to null.");
            } else {
                obj.realmSet$notificationActivation((boolean) json.getBoolean("notificationActivation"));
            }
        }
        if (json.has("growthRecords")) {
            if (json.isNull("growthRecords")) {
                obj.realmSet$growthRecords(null);
            } else {
                // A present list replaces the stored contents instead of appending to them.
                obj.realmGet$growthRecords().clear();
                // Each array element must be an object. Items are built through the SelteRex proxy
                // with the same update flag.
                JSONArray array = json.getJSONArray("growthRecords");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    SelteRex growthRecordsItem = com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$growthRecords().add(growthRecordsItem);
                }
            }
        }
        if (json.has("livingRecords")) {
            if (json.isNull("livingRecords")) {
                obj.realmSet$livingRecords(null);
            } else {
                // livingRecords is cleared and refilled the same way, with MiveVo items.
                obj.realmGet$livingRecords().clear();
                JSONArray array = json.getJSONArray("livingRecords");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    MiveVo livingRecordsItem = com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$livingRecords().add(livingRecordsItem);
                }
            }
        }
        if (json.has("miveVoDateCounts")) {
            if (json.isNull("miveVoDateCounts")) {
                obj.realmSet$miveVoDateCounts(null);
            } else {
                obj.realmGet$miveVoDateCounts().clear();
                JSONArray array = json.getJSONArray("miveVoDateCounts");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // DateCount items for all three DateCount lists come from
                    // DateCountRealmProxy.createOrUpdateUsingJsonObject.
                    DateCount miveVoDateCountsItem = DateCountRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$miveVoDateCounts().add(miveVoDateCountsItem);
                }
            }
        }
        if (json.has("miveVoStatisticsList")) {
            if (json.isNull("miveVoStatisticsList")) {
                obj.realmSet$miveVoStatisticsList(null);
            } else {
                obj.realmGet$miveVoStatisticsList().clear();
                JSONArray array = json.getJSONArray("miveVoStatisticsList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // MiveVoStatistics items are built through e(realm, item), which takes no
                    // update flag, unlike most lists here.
                    MiveVoStatistics miveVoStatisticsListItem = com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.e(realm, item);
                    obj.realmGet$miveVoStatisticsList().add(miveVoStatisticsListItem);
                }
            }
        }
        if (json.has("temperatureRecords")) {
            if (json.isNull("temperatureRecords")) {
                obj.realmSet$temperatureRecords(null);
            } else {
                obj.realmGet$temperatureRecords().clear();
                JSONArray array = json.getJSONArray("temperatureRecords");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // TemperatureRecord items also go through an e that takes no update flag.
                    TemperatureRecord temperatureRecordsItem = com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.e(realm, item);
                    obj.realmGet$temperatureRecords().add(temperatureRecordsItem);
                }
            }
        }
        if (json.has("temperatureDateCounts")) {
            if (json.isNull("temperatureDateCounts")) {
                obj.realmSet$temperatureDateCounts(null);
            } else {
                obj.realmGet$temperatureDateCounts().clear();
                JSONArray array = json.getJSONArray("temperatureDateCounts");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DateCount temperatureDateCountsItem = DateCountRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$temperatureDateCounts().add(temperatureDateCountsItem);
                }
            }
        }
        if (json.has("diaryList")) {
            if (json.isNull("diaryList")) {
                obj.realmSet$diaryList(null);
            } else {
                obj.realmGet$diaryList().clear();
                JSONArray array = json.getJSONArray("diaryList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Diary items use the three-argument e and pass update on.
                    Diary diaryListItem = com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.e(realm, item, update);
                    obj.realmGet$diaryList().add(diaryListItem);
                }
            }
        }
        if (json.has("diaryDateCounts")) {
            if (json.isNull("diaryDateCounts")) {
                obj.realmSet$diaryDateCounts(null);
            } else {
                obj.realmGet$diaryDateCounts().clear();
                JSONArray array = json.getJSONArray("diaryDateCounts");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DateCount diaryDateCountsItem = DateCountRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$diaryDateCounts().add(diaryDateCountsItem);
                }
            }
        }
        if (json.has("diaryMonthCounts")) {
            if (json.isNull("diaryMonthCounts")) {
                obj.realmSet$diaryMonthCounts(null);
            } else {
                obj.realmGet$diaryMonthCounts().clear();
                JSONArray array = json.getJSONArray("diaryMonthCounts");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    MonthCount diaryMonthCountsItem = com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$diaryMonthCounts().add(diaryMonthCountsItem);
                }
            }
        }
        if (json.has("immunizationList")) {
            if (json.isNull("immunizationList")) {
                obj.realmSet$immunizationList(null);
            } else {
                obj.realmGet$immunizationList().clear();
                JSONArray array = json.getJSONArray("immunizationList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Immunization immunizationListItem = com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$immunizationList().add(immunizationListItem);
                }
            }
        }
        if (json.has("solriViaList")) {
            if (json.isNull("solriViaList")) {
                // A JSON null clears solriViaList through its setter instead of throwing, unlike
                // the non-nullable int and boolean fields.
                obj.realmSet$solriViaList(null);
            } else {
                obj.realmGet$solriViaList().clear();
                JSONArray array = json.getJSONArray("solriViaList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    SolriVia solriViaListItem = com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.e(realm, item, update);
                    obj.realmGet$solriViaList().add(solriViaListItem);
                }
            }
        }
        // obj is either the proxy bound to the matched row or the one created through realm.U,
        // since a missing index threw earlier.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Account, then copies it in with realm.R. Keys may
     * come in any order, and the required index is checked only after the whole object is read.
     */
    public static Account f(Realm realm, JsonReader reader)
            throws IOException {
        // Set when index is read, so the check after endObject can reject a stream that lacks it.
        boolean jsonHasPrimaryKey = false;
        // Values are gathered on a plain Account and passed to realm.R only after the whole object
        // has been read.
        final Account obj = new Account();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The index may not be null in streamed JSON. In e, by contrast, a null index
                    // is passed on to realm.U.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'index' to null.");
                } else {
                    obj.realmSet$index((int) reader.nextInt());
                }
                // The flag is set only after a non-null index was read, because a null one threw
                // above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before moving on, or the next nextName call
                    // fails.
                    reader.skipValue();
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("birthday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$birthday(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A negative numeric timestamp is ignored and birthday is left unset; for
                    // example, -1 writes nothing.
                    if (timestamp > -1) {
                        obj.realmSet$birthday(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and turned into a date by
                    // JsonUtils.stringToDate.
                    obj.realmSet$birthday(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null gender ends the whole read through JsonHelper.nonNullableFieldError,
                    // unlike a null name, which is passed on.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'gender' to null.");
                } else {
                    obj.realmSet$gender((int) reader.nextInt());
                }
            } else if (name.equals("picture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$picture(null);
                } else {
                    // picture must be a string token, which JsonUtils.stringToBytes turns into
                    // bytes.
                    obj.realmSet$picture(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("birthdayOffset")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'birthdayOffset' to null.");
                } else {
                    obj.realmSet$birthdayOffset((int) reader.nextInt());
                }
            } else if (name.equals("notificationActivation")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'notificationActivation' to null.");
                } else {
                    obj.realmSet$notificationActivation((boolean) reader.nextBoolean());
                }
            } else if (name.equals("growthRecords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$growthRecords(null);
                } else {
                    // A fresh list is set first so the items read below have a list to be added
                    // to.
                    obj.realmSet$growthRecords(new RealmList<SelteRex>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each call consumes one array element, so hasNext ends the loop at the
                        // end of the array.
                        SelteRex item = com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$growthRecords().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("livingRecords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$livingRecords(null);
                } else {
                    obj.realmSet$livingRecords(new RealmList<MiveVo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MiveVo item = com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$livingRecords().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("miveVoDateCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$miveVoDateCounts(null);
                } else {
                    obj.realmSet$miveVoDateCounts(new RealmList<DateCount>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // All three DateCount lists read their items through
                        // DateCountRealmProxy.createUsingJsonStream.
                        DateCount item = DateCountRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$miveVoDateCounts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("miveVoStatisticsList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$miveVoStatisticsList(null);
                } else {
                    obj.realmSet$miveVoStatisticsList(new RealmList<MiveVoStatistics>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // MiveVoStatistics, TemperatureRecord, Diary and SolriVia elements are
                        // read by their proxies' f method.
                        MiveVoStatistics item = com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.f(realm, reader);
                        obj.realmGet$miveVoStatisticsList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("temperatureRecords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$temperatureRecords(null);
                } else {
                    obj.realmSet$temperatureRecords(new RealmList<TemperatureRecord>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TemperatureRecord item = com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.f(realm, reader);
                        obj.realmGet$temperatureRecords().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("temperatureDateCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$temperatureDateCounts(null);
                } else {
                    obj.realmSet$temperatureDateCounts(new RealmList<DateCount>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DateCount item = DateCountRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$temperatureDateCounts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("diaryList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$diaryList(null);
                } else {
                    obj.realmSet$diaryList(new RealmList<Diary>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Diary item = com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.f(realm, reader);
                        obj.realmGet$diaryList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("diaryDateCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$diaryDateCounts(null);
                } else {
                    obj.realmSet$diaryDateCounts(new RealmList<DateCount>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DateCount item = DateCountRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$diaryDateCounts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("diaryMonthCounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$diaryMonthCounts(null);
                } else {
                    obj.realmSet$diaryMonthCounts(new RealmList<MonthCount>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MonthCount item = com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$diaryMonthCounts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("immunizationList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$immunizationList(null);
                } else {
                    obj.realmSet$immunizationList(new RealmList<Immunization>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Immunization item = com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$immunizationList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("solriViaList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$solriViaList(null);
                } else {
                    obj.realmSet$solriViaList(new RealmList<SolriVia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SolriVia item = com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.f(realm, reader);
                        obj.realmGet$solriViaList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped with their whole value, including nested objects and
                // arrays.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace before the index check runs.
        reader.endObject();
        // The object is inserted only if index appeared somewhere in the JSON object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // The list items read above are already in obj's lists when obj is passed to realm.R.
        return realm.R(obj);
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text instead of reading columns, which would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, an Account with index 1 and a 3-byte picture shows {index:1} and
        // {picture:binary(3)}, and an empty growthRecords shows
        // {growthRecords:RealmList<SelteRex>[0]}.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Account = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        stringBuilder.append(realmGet$birthday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picture:");
        // Only the byte length of picture is shown, never its contents.
        stringBuilder.append(realmGet$picture() == null ? "null" : "binary(" + realmGet$picture().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthdayOffset:");
        stringBuilder.append(realmGet$birthdayOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationActivation:");
        stringBuilder.append(realmGet$notificationActivation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{growthRecords:");
        // Lists show only their element type and size.
        stringBuilder.append("RealmList<SelteRex>[").append(realmGet$growthRecords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{livingRecords:");
        stringBuilder.append("RealmList<MiveVo>[").append(realmGet$livingRecords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miveVoDateCounts:");
        stringBuilder.append("RealmList<DateCount>[").append(realmGet$miveVoDateCounts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miveVoStatisticsList:");
        stringBuilder.append("RealmList<MiveVoStatistics>[").append(realmGet$miveVoStatisticsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temperatureRecords:");
        stringBuilder.append("RealmList<TemperatureRecord>[").append(realmGet$temperatureRecords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temperatureDateCounts:");
        stringBuilder.append("RealmList<DateCount>[").append(realmGet$temperatureDateCounts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diaryList:");
        stringBuilder.append("RealmList<Diary>[").append(realmGet$diaryList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diaryDateCounts:");
        stringBuilder.append("RealmList<DateCount>[").append(realmGet$diaryDateCounts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diaryMonthCounts:");
        stringBuilder.append("RealmList<MonthCount>[").append(realmGet$diaryMonthCounts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{immunizationList:");
        stringBuilder.append("RealmList<Immunization>[").append(realmGet$immunizationList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{solriViaList:");
        stringBuilder.append("RealmList<SolriVia>[").append(realmGet$solriViaList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three parts equals compares, so equal proxies hash alike.
        String realmName = b.e.c.c;
        // The table name and the row key pick out the row within that realm.
        String tableName = b.c.k().k();
        long rowIndex = b.c.S();

        // Each part folds in as 31 * result + part. For example, with both names null and row key
        // 0 the hash is 17 * 31 * 31 * 31 = 506447.
        int result = 17;
        // A null name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row key is folded into 32 bits; for example, row 5 adds 5, and row 2^32 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Only exact proxies of this class can be equal, so an unmanaged Account never equals a
        // proxy.
        if (com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.class != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_AccountRealmProxy aAccount = (com_briberix_www_parentingdiary_data_realm_AccountRealmProxy)o;

        // The realm path is compared first; it is the same b.e.c.c that the hash uses.
        String path = b.e.c.c;
        String otherPath = aAccount.b.e.c.c;
        // Two null paths count as equal, while one null and one non-null do not. The table names
        // below follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Both objects must agree on b.e.y() and on the version ID as well as on the path; the
        // same row at another version is not equal.
        if (b.e.y() != aAccount.b.e.y()) return false;
        if (!b.e.o.getVersionID().equals(aAccount.b.e.o.getVersionID())) return false;

        String tableName = b.c.k().k();
        String otherTableName = aAccount.b.c.k().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After all the checks above, equality comes down to the row key.
        if (b.c.S() != aAccount.b.c.S()) return false;

        // Reached only when the realm path, both version checks, the table name and the row key
        // all match.
        return true;
    }
}
