/*
 * Maps the ___ClosestImmunization model onto a stored table of 17 columns keyed by the string
 * path. The static block describes the columns, a_2 resolves each name to a column key, and each
 * realmGet$/realmSet$ pair reads or writes one column of the bound row, with a separate write
 * branch while the object is being built. Static c copies an object in, inserting or overwriting
 * by path; d makes a detached copy; e and f create stored objects from a JSONObject or a
 * JsonReader. Proxies take their realm, row and column keys from a shared context that callers
 * fill just before creating one and clear afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___ClosestImmunization;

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

public class com_briberix_www_parentingdiary_data_cache____ClosestImmunizationRealmProxy extends ___ClosestImmunization
    implements RealmObjectProxy {

  /**
   * Column description built once in the static block below and shared by every instance; a_2 must
   * look up exactly the names registered here, since each of its keys is found by name.
   */
  public static final OsObjectSchemaInfo c;

  static {
    // The class name and the count of 17 columns must match the persisted fields and the column
    // info below; adding a field means updating the count, this list and a_2 together.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___ClosestImmunization", 17, 0);
    // Only "path" is marked as the primary key; the lookups in c and e search this column.
    builder.c("path", io.realm.RealmFieldType.STRING, true, false, true);
    // The fifth argument is true for path, uid, memo, country and the three ints, whose setters
    // never store null, and false for the dates and tag, whose setters can clear the column and
    // whose getters test for that.
    builder.c("uid", io.realm.RealmFieldType.STRING, false, false, true);
    builder.c("timestamp", io.realm.RealmFieldType.DATE, false, false, false);
    // accountIndex, informationIndex and status are INTEGER columns that the accessors read and
    // write as long, while the model exposes them as int, so values widen on write and narrow on
    // read.
    builder.c("accountIndex", io.realm.RealmFieldType.INTEGER, false, false, true);
    builder.c("informationIndex", io.realm.RealmFieldType.INTEGER, false, false, true);
    builder.c("status", io.realm.RealmFieldType.INTEGER, false, false, true);
    // Every DATE column is registered with the fifth flag false; the date setters can clear these
    // columns, and the date getters report a cleared one as null.
    builder.c("dayForSorting", io.realm.RealmFieldType.DATE, false, false, false);
    builder.c("dayForToday", io.realm.RealmFieldType.DATE, false, false, false);
    builder.c("doDay", io.realm.RealmFieldType.DATE, false, false, false);
    builder.c("recommendedStartDay", io.realm.RealmFieldType.DATE, false, false, false);
    builder.c("recommendedEndDay", io.realm.RealmFieldType.DATE, false, false, false);
    builder.c("recommendedStartDay2", io.realm.RealmFieldType.DATE, false, false, false);
    builder.c("recommendedEndDay2", io.realm.RealmFieldType.DATE, false, false, false);
    builder.c("reservationDay", io.realm.RealmFieldType.DATE, false, false, false);
    builder.c("memo", io.realm.RealmFieldType.STRING, false, false, true);
    builder.c("country", io.realm.RealmFieldType.STRING, false, false, true);
    // "tag" is the only nullable integer column; its getter returns null instead of 0.
    builder.c("tag", io.realm.RealmFieldType.INTEGER, false, false, false);
    // c is assigned once when the class is loaded, after all 17 columns have been added, so no
    // instance can observe a partly built description.
    c = builder.e();
  }

  /**
   * Holds one column key per persisted field, in the order they are declared in the schema above.
   */
  public static final class a_2 extends ColumnInfo {
    /**
     * e holds the key of path and each following letter holds the next column in schema order,
     * ending with u for tag; every accessor and every builder call in c reaches its column only
     * through these fields.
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

    /**
     * Looks each field up in the ___ClosestImmunization entry of schemaInfo, with each b call
     * receiving the same name twice; the path key stored in e is the one the primary-key searches
     * in c and e read.
     */
    public a_2(OsSchemaInfo schemaInfo) {
      // The count passed here must equal the number of columns looked up below.
      super(17, true);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___ClosestImmunization");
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

    @Override
    public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Copies all 17 keys field by field; both casts throw ClassCastException if either argument
      // is a different ColumnInfo subclass, and a key added to a_2 but not copied here would keep
      // its old value in the destination.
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
    }
  }

  /**
   * Column keys for this instance, assigned in a(); every accessor dereferences it, so an accessor
   * called before a() has run throws NullPointerException.
   */
  public a_2 a;
  /**
   * Binding state created in a(): its e holds the realm, c the row, f and g the context's d and e;
   * its flag b selects the construction branch in every setter.
   */
  public ProxyState<___ClosestImmunization> b;

  public com_briberix_www_parentingdiary_data_cache____ClosestImmunizationRealmProxy() {
    b.c();
  }

  @Override
  public void a() {
    // Runs once: an existing proxy state means the row binding is already in place and must not be
    // replaced.
    if (this.b != null) {
      return;
    }

    // The row, realm and column info come from the thread-local context filled just before the
    // proxy is constructed; building a proxy without filling it first leaves these empty.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
    // The cast assumes the context holds this model's a_2; every construction path in this class
    // fills it either with the a_2 argument of c or with the schema's column info for
    // ___ClosestImmunization.
    this.a = (a_2) context.c;
    this.b = new ProxyState<>(this);
    // The context's current values are copied into the proxy state, so later reassignment of the
    // shared context fields leaves this proxy's binding untouched.
    b.e = context.a;
    b.c = context.b;
    b.f = context.d;
    b.g = context.e;
  }

  @Override
  public ProxyState<?> b() {
    // Exposes the binding state to callers; c reads its e to tell whether an object already
    // belongs to a realm and to which one.
    return b;
  }

  @Override
  public String realmGet$path() {
    // Every getter makes the call on b.e before reading the row; getters for the string and int
    // columns read the value directly, with no null test.
    b.e.f();
    return b.c.I(a.e);
  }

  @Override
  public void realmSet$path(String value) {
    // While b.b holds, the object is still under construction and the key is supplied by the row
    // itself, so any value passed here is ignored; afterwards every change throws.
    if (b.b) {
      // The primary key can only be set while the object is under construction
      return;
    }
    // Reaching this line means b.b is false, so writing path fails even when the new value equals
    // the stored one; the error is built with the realm held in b.e.
    throw ProxyErrors.create(b.e, "Primary key field 'path' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$uid() {
    b.e.f();
    return b.c.I(a.f);
  }

  @Override
  public void realmSet$uid(String value) {
    // During construction, b.f decides whether this value is applied; when it is false the call is
    // a no-op and the default row value stays.
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      // The null test is repeated in both branches, so any write of null, during construction or
      // after, throws before anything is stored.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
      }
      // Writes through the table with the last flag set to true, as a default value for the row
      // under construction, instead of through the row setter.
      row.k().x(a.f, row.S(), value, true);
      return;
    }

    // Outside construction every write first passes the realm check, so a closed realm or a wrong
    // thread fails before the row is touched.
    b.e.f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
    }
    // The finished-object write goes through the row itself, with no default flag, unlike the
    // construction branch above.
    b.c.i(a.f, value);
  }

  @Override
  public Date realmGet$timestamp() {
    b.e.f();
    // Nullable columns are tested for null first, because the raw row getter cannot represent a
    // missing value.
    if (b.c.v(a.g)) {
      return null;
    }
    // The date is read only after the null test has ruled out a cleared column.
    return b.c.u(a.g);
  }

  @Override
  public void realmSet$timestamp(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        // A null date is accepted here and clears the column through the table, again marked with
        // the default flag, instead of being rejected as the required strings are.
        row.k().w(a.g, row.S(), true);
      } else {
        row.k().s(a.g, row.S(), value, true);
      }
      return;
    }

    // Finished objects take the row path; the call on b.e runs first, exactly as in the getters.
    b.e.f();
    if (value == null) {
      // Clearing leaves the column empty, which the getter's null test then turns back into null.
      b.c.C(a.g);
    } else {
      b.c.L(a.g, value);
    }
  }

  @Override
  public int realmGet$accountIndex() {
    b.e.f();
    // The column holds a long; narrowing to int drops the high bits of any value written elsewhere
    // outside int range.
    return (int) b.c.q(a.h);
  }

  @Override
  public void realmSet$accountIndex(int value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      row.k().v(a.h, row.S(), value, true);
      return;
    }

    b.e.f();
    // The int is widened explicitly to long for the row write, so every int, negative ones
    // included, is stored exactly and reads back unchanged; -5 stays -5.
    b.c.t(a.h, (long) value);
  }

  @Override
  public int realmGet$informationIndex() {
    b.e.f();
    // Narrowed like accountIndex: a stored 4294967297, written by anything other than this int
    // setter, reads back as 1 because only the low 32 bits survive.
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
    b.c.t(a.i, (long) value);
  }

  @Override
  public int realmGet$status() {
    b.e.f();
    // status follows the same long-to-int narrowing as the other two integer getters.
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
    b.c.t(a.j, (long) value);
  }

  @Override
  public Date realmGet$dayForSorting() {
    b.e.f();
    if (b.c.v(a.k)) {
      return null;
    }
    return b.c.u(a.k);
  }

  /**
   * This setter and the seven other date setters share one pattern: during construction a table
   * write or clear with the default flag, and afterwards a row write or a row clear.
   */
  @Override
  public void realmSet$dayForSorting(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.k().w(a.k, row.S(), true);
      } else {
        row.k().s(a.k, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.k);
    } else {
      b.c.L(a.k, value);
    }
  }

  @Override
  public Date realmGet$dayForToday() {
    b.e.f();
    if (b.c.v(a.l)) {
      return null;
    }
    return b.c.u(a.l);
  }

  @Override
  public void realmSet$dayForToday(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.k().w(a.l, row.S(), true);
      } else {
        row.k().s(a.l, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.l);
    } else {
      b.c.L(a.l, value);
    }
  }

  @Override
  public Date realmGet$doDay() {
    b.e.f();
    if (b.c.v(a.m)) {
      return null;
    }
    return b.c.u(a.m);
  }

  @Override
  public void realmSet$doDay(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.k().w(a.m, row.S(), true);
      } else {
        row.k().s(a.m, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.m);
    } else {
      b.c.L(a.m, value);
    }
  }

  @Override
  public Date realmGet$recommendedStartDay() {
    b.e.f();
    if (b.c.v(a.n)) {
      return null;
    }
    return b.c.u(a.n);
  }

  /**
   * recommendedStartDay and recommendedEndDay are written independently; no setter in this class
   * checks that a start date lies before its end date.
   */
  @Override
  public void realmSet$recommendedStartDay(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.k().w(a.n, row.S(), true);
      } else {
        row.k().s(a.n, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.n);
    } else {
      b.c.L(a.n, value);
    }
  }

  @Override
  public Date realmGet$recommendedEndDay() {
    b.e.f();
    if (b.c.v(a.o)) {
      return null;
    }
    return b.c.u(a.o);
  }

  @Override
  public void realmSet$recommendedEndDay(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.k().w(a.o, row.S(), true);
      } else {
        row.k().s(a.o, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.o);
    } else {
      b.c.L(a.o, value);
    }
  }

  /**
   * The second recommended range has its own columns, p and q, and is read and written separately
   * from the first range in n and o.
   */
  @Override
  public Date realmGet$recommendedStartDay2() {
    b.e.f();
    if (b.c.v(a.p)) {
      return null;
    }
    return b.c.u(a.p);
  }

  @Override
  public void realmSet$recommendedStartDay2(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.k().w(a.p, row.S(), true);
      } else {
        row.k().s(a.p, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.p);
    } else {
      b.c.L(a.p, value);
    }
  }

  @Override
  public Date realmGet$recommendedEndDay2() {
    b.e.f();
    if (b.c.v(a.q)) {
      return null;
    }
    return b.c.u(a.q);
  }

  @Override
  public void realmSet$recommendedEndDay2(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.k().w(a.q, row.S(), true);
      } else {
        row.k().s(a.q, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.q);
    } else {
      b.c.L(a.q, value);
    }
  }

  @Override
  public Date realmGet$reservationDay() {
    b.e.f();
    if (b.c.v(a.r)) {
      return null;
    }
    return b.c.u(a.r);
  }

  @Override
  public void realmSet$reservationDay(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.k().w(a.r, row.S(), true);
      } else {
        row.k().s(a.r, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.r);
    } else {
      b.c.L(a.r, value);
    }
  }

  /**
   * memo is read without a null test, as are uid and country; their setters throw on null whenever
   * they write.
   */
  @Override
  public String realmGet$memo() {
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
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
      }
      // As for uid, the string is written through the table with the default flag while the object
      // is being built.
      row.k().x(a.s, row.S(), value, true);
      return;
    }

    b.e.f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
    }
    // The call on b.e comes before the null check, so its failure, if any, is reported ahead of a
    // null value.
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
    // tag is the only integer with a null test, so a cleared column yields null rather than 0, and
    // a stored 7 comes back as the Integer 7.
    if (b.c.v(a.u)) {
      return null;
    }
    return (int) b.c.q(a.u);
  }

  @Override
  public void realmSet$tag(Integer value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.k().w(a.u, row.S(), true);
      } else {
        // value.intValue() is reached only after the null branch, so a null Integer never gets
        // unboxed and cannot raise NullPointerException here.
        row.k().v(a.u, row.S(), value.intValue(), true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.u);
    } else {
      // The unboxed int goes to the same row write the other integer setters use.
      b.c.t(a.u, value.intValue());
    }
  }

  // Copies an object into the realm; with update set, an existing row with the same path is overwritten.
  public static ___ClosestImmunization c(Realm realm, a_2 columnInfo, ___ClosestImmunization object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy that already belongs to this realm is returned as is; frozen proxies skip this
    // shortcut and are copied like unmanaged objects.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A proxy whose state has no realm in e is treated like an unmanaged object and falls
      // through to the copy below.
      if (proxy.b().e != null) {
        final BaseRealm otherRealm = proxy.b().e;
        // Different thread ids are rejected before the path comparison, so an object from another
        // thread fails even when it points at the same file.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same realm path mean the object is already stored here, so it is
        // returned unchanged and update has no effect on it.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    // This context object is filled only on the update path below; the insert path fetches it
    // again before creating its proxy.
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
    // The cache maps source objects to proxies already produced in this copy, so an object reached
    // twice is written once and the same proxy is returned both times.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (___ClosestImmunization) cachedRealmObject;
    }

    ___ClosestImmunization realmObject = null;
    // With update false no lookup happens, so the insert path below runs even when a row with this
    // path is already stored.
    if (update) {
      Table table = realm.u.j(___ClosestImmunization.class);
      // The source's path is the search key; -1 is the value this code treats as no matching row.
      long rowIndex = table.d(columnInfo.e, object.realmGet$path());
      // No row with this path exists, so the call quietly falls back to inserting a new row.
      if (rowIndex == -1L) {
        update = false;
      } else {
        try {
          // The row is fetched by the index found above and bound to the new proxy through the
          // context fields that follow.
          UncheckedRow row = table.m(rowIndex);
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          // d false and e empty are set on every construction path in this class; a() copies them
          // into the proxy state as b.f and b.g.
          objectContext.d = false;
          objectContext.e = Collections.emptyList();
          realmObject = new com_briberix_www_parentingdiary_data_cache____ClosestImmunizationRealmProxy();
          // The proxy is cached before the builder overwrites the row, so references met later in
          // the same copy resolve to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // Every column, including the primary key, is written from the source object; fields the
    // source left at defaults overwrite stored values.
    if (update) {
      // Since update may have been reset above, this branch runs only when a matching row was
      // found, and realmObject already holds the proxy over that row.
      Table table = realm.u.j(___ClosestImmunization.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // path is written again with the very value the row was found by, so the key column keeps
      // its value.
      builder.w(columnInfo.e, object.realmGet$path());
      builder.w(columnInfo.f, object.realmGet$uid());
      builder.c(columnInfo.g, object.realmGet$timestamp());
      // Integers go in through builder.j and dates through builder.c, mirroring the column types
      // registered in the static block.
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
      // The row is updated in place and realmObject is the proxy built above; the builder's own
      // result is not used.
      builder.D();
    } else {
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        realmObject = (___ClosestImmunization) cachedObject;
      } else {
        Table table = realm.u.j(___ClosestImmunization.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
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

        // The row is created with all columns at once, so the non-nullable strings must already be
        // non-null in the source object.
        UncheckedRow row = builder.y();

        // The context is fetched again for the new row; unlike the update path, its column info
        // comes from the schema rather than the columnInfo argument.
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        RealmSchema schema = realm.u;
        schema.a();
        // The ColumnInfo returned here is not cast; a() casts it to a_2 when the proxy is set up.
        ColumnInfo columnInfo1 = schema.f.a(___ClosestImmunization.class);
        newObjectContext.a = realm;
        newObjectContext.b = row;
        newObjectContext.c = columnInfo1;
        newObjectContext.d = false;
        newObjectContext.e = Collections.emptyList();
        realmObject = new com_briberix_www_parentingdiary_data_cache____ClosestImmunizationRealmProxy();
        // The context is cleared right after the proxy takes its values, since the proxy reads
        // them only in its own initialisation.
        newObjectContext.a();
        // Caching only after the row exists means a failure while building the row leaves no entry
        // for this source object in cache.
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    // The result is the source itself only when it already belonged to this realm; otherwise it is
    // a cached proxy or a proxy over the updated or newly inserted row.
    return realmObject;
  }

  // Creates an unmanaged copy, following references down to maxDepth.
  public static ___ClosestImmunization d(___ClosestImmunization realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Beyond maxDepth the copy yields null, so a depth of 0 copies only this object itself.
    if (currentDepth > maxDepth) {
      return null;
    }
    // The cache is keyed by the source object, so one stored object reached along several paths is
    // copied into a single unmanaged instance.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ___ClosestImmunization unmanagedObject;
    if (cachedObject == null) {
      // A new unmanaged instance is created only on the first visit of this source object.
      unmanagedObject = new ___ClosestImmunization();
      // The copy is cached before its fields are filled, so reference cycles end at this object
      // instead of recursing forever.
      cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      // A copy already made at the same or a shallower depth has been filled at least as deeply,
      // so it is reused as is; otherwise it is refilled at the shallower depth.
      if (currentDepth >= cachedObject.a) {
        return (___ClosestImmunization) cachedObject.b;
      } else {
        unmanagedObject = (___ClosestImmunization) cachedObject.b;
        // Recording the shallower depth lets later visits reuse this copy: a copy first made at
        // depth 2 and reached again at depth 1 is refilled below and then stored with depth 1.
        cachedObject.a = currentDepth;
      }
    }
    // This model has no reference fields, so each value is copied by its getter and setter pair
    // and maxDepth matters only for the check at the top.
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
    // The returned copy holds every column value the source had at the time of the call.
    return unmanagedObject;
  }

  // Creates or updates a managed object from a JSON object.
  public static ___ClosestImmunization e(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // No field is excluded when a new row is created from JSON.
    final List<String> excludeFields = Collections.emptyList();
    com_briberix_www_parentingdiary_data_cache____ClosestImmunizationRealmProxy obj = null;
    // update only chooses between reusing a matching row and creating one; the field writes below
    // are the same in both cases.
    if (update) {
      Table table = realm.u.j(___ClosestImmunization.class);
      RealmSchema schema = realm.u;
      schema.a();
      // The schema's column info is cast to a_2 to read its e, the key of the path column searched
      // below.
      long pkColumnIndex = ((a_2) schema.f.a(___ClosestImmunization.class)).e;
      long rowIndex = -1L;
      // isNull is also true for a missing key, so a missing or null "path" leaves rowIndex at -1
      // and the method falls through to the creation branch below.
      if (!json.isNull("path")) {
        // getString returns the value as text, so a numeric path such as 12 is searched as the
        // string 12.
        rowIndex = table.d(pkColumnIndex, json.getString("path"));
      }
      if (rowIndex != -1L) {
        // Fetched before try so that the finally block below can always reach it.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        try {
          UncheckedRow row = table.m(rowIndex);
          RealmSchema rowSchema = realm.u;
          rowSchema.a();
          // Column info comes from the schema here, as this method receives only the realm and no
          // a_2.
          ColumnInfo columnInfo = rowSchema.f.a(___ClosestImmunization.class);
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = Collections.emptyList();
          obj = new com_briberix_www_parentingdiary_data_cache____ClosestImmunizationRealmProxy();
        } finally {
          // The shared thread-local context is cleared in finally so a failed lookup cannot leave
          // a stale row behind for the next proxy constructed on this thread.
          objectContext.a();
        }
      }
    }
    // obj is still null when update is false, when path is missing or null, or when no stored row
    // has that path.
    if (obj == null) {
      if (!json.has("path")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
      }
      // A JSON null key is passed through as a null primary key rather than rejected, while a
      // missing key is an error; with update set, a null key never matches an existing row and
      // always falls through to creation.
      obj = json.isNull("path") ? (com_briberix_www_parentingdiary_data_cache____ClosestImmunizationRealmProxy) realm.U(___ClosestImmunization.class, null, true, excludeFields) : (com_briberix_www_parentingdiary_data_cache____ClosestImmunizationRealmProxy) realm.U(___ClosestImmunization.class, json.getString("path"), true, excludeFields);
    }

    // Each field is written only when its key is present, so on update any omitted key keeps the
    // stored value; a present null is passed to the setter, which throws for the non-nullable
    // strings uid, memo and country.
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
        // json.get returns the raw value so its type picks the parse; for a boolean, for example,
        // getLong below throws JSONException.
        Object timestamp = json.get("timestamp");
        if (timestamp instanceof String) {
          // String dates go through DateConverter and any other non-null value is read as epoch
          // milliseconds, so a value such as 0 becomes the epoch itself.
          obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
        } else {
          // getLong here only ever sees non-string values, because strings went to the parser
          // above; a fractional number such as 1000.9 is truncated to 1000 milliseconds.
          obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
        }
      }
    }
    // Integer columns are non-nullable, so an explicit null throws here rather than storing a
    // default of 0.
    if (json.has("accountIndex")) {
      if (json.isNull("accountIndex")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
      } else {
        // getInt converts numbers and numeric strings, truncating fractions, so 3.9 and the string
        // 3 are both stored as 3.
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
        // Fields handled before memo have already been written to obj when the setter is reached
        // with null.
        obj.realmSet$memo(null);
      } else {
        obj.realmSet$memo(json.getString("memo"));
      }
    }
    if (json.has("country")) {
      if (json.isNull("country")) {
        obj.realmSet$country(null);
      } else {
        obj.realmSet$country(json.getString("country"));
      }
    }
    if (json.has("tag")) {
      if (json.isNull("tag")) {
        obj.realmSet$tag(null);
      } else {
        // tag is the only integer read here that accepts null; getInt's int result is boxed to
        // Integer for the setter.
        obj.realmSet$tag(json.getInt("tag"));
      }
    }
    // With update and a matching path, obj is the proxy over that row; otherwise it is the proxy
    // over the row created above.
    return obj;
  }

  // Reads an unmanaged object from a JSON stream and copies it into the realm.
  public static ___ClosestImmunization f(Realm realm, JsonReader reader)
      throws IOException {
    final ___ClosestImmunization obj = new ___ClosestImmunization();
    boolean hasPath = false;
    // beginObject requires the stream to be positioned at an object; a leading array or plain
    // value throws IllegalStateException.
    reader.beginObject();
    while (reader.hasNext()) {
      // nextName is called once per entry and every branch below consumes exactly one value,
      // keeping names and values paired.
      String name = reader.nextName();
      if (name.equals("path")) {
        // The token is peeked first because nextString on a NULL token throws
        // IllegalStateException; a null is consumed with skipValue and then stored.
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$path(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$path(null);
        }
        hasPath = true;
      } else if (name.equals("uid")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$uid(reader.nextString());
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
          // A numeric value of -1 or below is consumed but not applied, so the date keeps its
          // previous value (null on a fresh object) instead of becoming a date before the epoch;
          // the same rule holds for every date field read from the stream.
          if (timestamp > -1) {
            obj.realmSet$timestamp(new Date(timestamp));
          }
        } else {
          // Any other token is read as a date string; a boolean, object or array here makes
          // nextString throw IllegalStateException.
          obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("accountIndex")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null is tested before nextInt, which would also throw on it, so the error names
          // the field.
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
        } else {
          // nextInt also accepts a quoted numeric string; a value such as 2.5 or 3000000000 that
          // no int holds exactly throws NumberFormatException.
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
          // Under the same floor, 0 is kept and becomes the epoch itself, while -1 is read and
          // dropped.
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
          // tag is read with nextInt like the other integers, but an explicit null is accepted
          // here and stored as null.
          obj.realmSet$tag(reader.nextInt());
        } else {
          reader.skipValue();
          obj.realmSet$tag(null);
        }
      } else {
        // Unknown keys are skipped as whole values, nested objects and arrays included, so the
        // reader stays aligned for the next name.
        reader.skipValue();
      }
    }
    // endObject consumes the closing brace, leaving the reader after this object for whatever the
    // caller reads next.
    reader.endObject();
    // The check runs only after the whole object has been read, because "path" may appear anywhere
    // among the keys; an explicit null still counts as present here.
    if (!hasPath) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
    }
    // The object built here is unmanaged; only this call turns it into a stored row, so nothing
    // reaches the realm if any field above throws.
    return realm.R(obj);
  }

  @Override
  public String toString() {
    // A deleted or closed object is reported as text instead of being read, since reading a field
    // would throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Fields are printed in schema order as {name:value} separated by commas; a row with path p1
    // starts as ___ClosestImmunization = proxy[{path:p1},{uid:
    StringBuilder stringBuilder = new StringBuilder("___ClosestImmunization = proxy[");
    stringBuilder.append("{path:");
    stringBuilder.append(realmGet$path());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{uid:");
    stringBuilder.append(realmGet$uid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestamp:");
    // Date and Integer fields print "null" explicitly; the non-null strings are appended directly.
    stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accountIndex:");
    // The int fields print their value directly, so they never print as null.
    stringBuilder.append(realmGet$accountIndex());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{informationIndex:");
    stringBuilder.append(realmGet$informationIndex());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dayForSorting:");
    stringBuilder.append(realmGet$dayForSorting() != null ? realmGet$dayForSorting() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dayForToday:");
    stringBuilder.append(realmGet$dayForToday() != null ? realmGet$dayForToday() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{doDay:");
    stringBuilder.append(realmGet$doDay() != null ? realmGet$doDay() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recommendedStartDay:");
    stringBuilder.append(realmGet$recommendedStartDay() != null ? realmGet$recommendedStartDay() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recommendedEndDay:");
    stringBuilder.append(realmGet$recommendedEndDay() != null ? realmGet$recommendedEndDay() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recommendedStartDay2:");
    stringBuilder.append(realmGet$recommendedStartDay2() != null ? realmGet$recommendedStartDay2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recommendedEndDay2:");
    stringBuilder.append(realmGet$recommendedEndDay2() != null ? realmGet$recommendedEndDay2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reservationDay:");
    stringBuilder.append(realmGet$reservationDay() != null ? realmGet$reservationDay() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{memo:");
    // memo and country are appended as returned; StringBuilder would print a null string as null
    // anyway.
    stringBuilder.append(realmGet$memo());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{country:");
    stringBuilder.append(realmGet$country());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tag:");
    // The getter runs twice, once for the test and once for the value, so each run makes its own
    // call on b.e and its own read.
    stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
