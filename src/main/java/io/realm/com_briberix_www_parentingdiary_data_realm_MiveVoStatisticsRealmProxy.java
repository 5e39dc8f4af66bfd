/*
 * Maps MiveVoStatistics objects onto a Realm table with five integer columns and a computed
 * Account backlink. Every getter and setter goes through the ProxyState b, which holds the realm
 * (e) and the bound row (c). Objects enter a Realm in three ways: c() copies an existing object,
 * e() reads a JSONObject, and f() reads a JsonReader. d() goes the other way and produces detached
 * copies. c() fills the thread-wide BaseRealm.t context before it constructs a proxy, and a()
 * takes the realm, row, column keys and construction write flag from that context. Equality and
 * hashing rest on realm path, table name and row key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.MiveVoStatistics;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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

import util.StringBuilderUtil;

/**
 * Proxy for MiveVoStatistics whose accessors go through the bound row. Five integer columns
 * are stored, and "account" is a computed backlink.
 */
public class com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy extends MiveVoStatistics implements RealmObjectProxy {

  /**
   * Column keys for MiveVoStatistics: e status, f date, g count, h amount, i time, each
   * looked up by name in the schema.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    public a_2(OsSchemaInfo schemaInfo) {
      // 5 must match the number of stored columns looked up below.
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MiveVoStatistics");
      e = b("status", "status", objectSchemaInfo);
      f = b("date", "date", objectSchemaInfo);
      g = b("count", "count", objectSchemaInfo);
      h = b("amount", "amount", objectSchemaInfo);
      i = b("time", "time", objectSchemaInfo);
      // The backlink is registered but has no key field here, because it is computed rather than
      // stored.
      a(schemaInfo, "account", "Account", "miveVoStatisticsList");
    }

    /**
     * Copies every stored key from rawSrc into rawDst. Both arguments must be a_2, or the casts
     * throw ClassCastException. The backlink has no key field, so nothing is copied for it.
     */
    @Override
    public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2 src = (com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2) rawSrc;
      final com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2 dst = (com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
    }
  }

  /**
   * Holds the schema description built once in the static block below.
   */
  public static final OsObjectSchemaInfo d;
  /**
   * Taken from context.c in a(). Its keys decide which column each accessor reads or writes.
   */
  public com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2 a;
  /**
   * Holds this proxy's realm (e), its row (c) and its construction-time write flag (f). Every
   * accessor dereferences it, so it must be set before any getter or setter runs.
   */
  public ProxyState<MiveVoStatistics> b;
  /**
   * Caches the account backlink results. It stays null until realmGet$account first runs, and
   * after that it is reused.
   */
  public RealmResults<Account> c;

  static {
    // Sizes must match the entries filled below: five stored properties and one computed backlink.
    long[] persistedProperties = new long[5];
    long[] computedProperties = new long[1];
    // All five columns share the INTEGER type. The int and long accessors differ only on the Java
    // side.
    RealmFieldType type = RealmFieldType.INTEGER;
    // Array positions only order the entries. a_2 looks up column keys by name, so reordering
    // these lines does not change which key field a column gets.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("status", Property.a(type, true), false, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("date", Property.a(type, true), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("count", Property.a(type, true), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("amount", Property.a(type, true), false, false);
    persistedProperties[4] = Property.nativeCreatePersistedProperty("time", Property.a(type, true), false, false);
    // Backlink to Account objects whose "miveVoStatisticsList" field refers to this object.
    computedProperties[0] = Property.nativeCreateComputedLinkProperty("account", "Account", "miveVoStatisticsList");
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("MiveVoStatistics", null);
    OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
    d = info;
  }

  /**
   * b is read here, so a() must already have set it from the thread's object context before this
   * body runs.
   */
  public com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy() {
    b.c();
  }

  /**
   * Copies object into realm and returns a proxy bound to the new row. An object already managed
   * by a Realm with the same path comes back unchanged. One from a Realm whose b differs throws.
   * Frozen objects always get copied.
   */
  public static MiveVoStatistics c(Realm realm, com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2 columnInfo, MiveVoStatistics object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An unmanaged MiveVoStatistics fails the instanceof test and goes straight to the copy path
    // below.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A proxy whose state has no realm (e is null) skips both checks and is copied like an
      // unmanaged object.
      if (proxy.b().e != null) {
        BaseRealm otherRealm = proxy.b().e;
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // already managed by this Realm
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    ThreadLocal contexts = BaseRealm.t;
    BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) contexts.get();
    // A source already copied within this call tree returns its existing proxy, so two references
    // to one object stay one row.
    RealmObjectProxy cachedProxy = cache.get(object);
    if (cachedProxy != null) {
      return (MiveVoStatistics) cachedProxy;
    }
    RealmObjectProxy cachedCopy = cache.get(object);
    MiveVoStatistics realmObject;
    if (cachedCopy != null) {
      realmObject = (MiveVoStatistics) cachedCopy;
    } else {
      // The builder collects the five values for the MiveVoStatistics table. The int fields go
      // through builder.j and the long fields (date, time) through builder.l, each keyed by its
      // column from columnInfo.
      Table table = realm.u.j(MiveVoStatistics.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.j(columnInfo.e, object.realmGet$status());
      builder.l(columnInfo.f, object.realmGet$date());
      builder.j(columnInfo.g, object.realmGet$count());
      builder.j(columnInfo.h, object.realmGet$amount());
      builder.l(columnInfo.i, object.realmGet$time());
      // row is the new object's row. It reaches the proxy only through objectContext.b below.
      UncheckedRow row = builder.y();
      // the new proxy picks up its row and column info from the thread's object context
      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
      RealmSchema schema = realm.u;
      // schema.a() runs before schema.f is read. f.a then supplies the MiveVoStatistics column
      // info, which a() later casts to a_2.
      schema.a();
      ColumnInfo rowColumnInfo = schema.f.a(MiveVoStatistics.class);
      List<String> excludeFields = Collections.emptyList();
      // These fields must be set before the constructor runs, because a() copies them into the new
      // proxy's state.
      objectContext.a = realm;
      objectContext.b = row;
      objectContext.c = rowColumnInfo;
      // a() carries this false into proxyState.f, so setter calls made while the proxy is under
      // construction write nothing.
      objectContext.d = false;
      objectContext.e = excludeFields;
      realmObject = new com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy();
      // Called only after the constructor returns, once the new proxy has taken its state from the
      // context.
      objectContext.a();
      ((Map) cache).put(object, realmObject);
    }
    return realmObject;
  }

  /**
   * Builds a detached copy, or null once currentDepth exceeds maxDepth or for null input. A
   * revisit at the same or greater depth reuses the cached copy. A shallower one copies all five
   * fields again and lowers the recorded depth. The account backlink is not copied.
   */
  public static MiveVoStatistics d(MiveVoStatistics realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A depth equal to maxDepth is still copied, and only a greater one returns null. With
    // maxDepth 0, only the top-level call at depth 0 yields an object.
    if (currentDepth <= maxDepth && realmObject != null) {
      RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
      MiveVoStatistics unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new MiveVoStatistics();
        // The entry records currentDepth so that a later visit can tell whether it comes from a
        // shallower level.
        cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      } else {
        // Example: an entry cached at depth 3 and revisited at depth 2 fails this test (2 < 3), so
        // its fields are copied again and the entry now records 2. A revisit at depth 3 or 4
        // returns the cached copy untouched.
        if (currentDepth >= cachedObject.a) {
          return (MiveVoStatistics) cachedObject.b;
        }
        unmanagedObject = (MiveVoStatistics) cachedObject.b;
        cachedObject.a = currentDepth;
      }
      unmanagedObject.realmSet$status(realmObject.realmGet$status());
      unmanagedObject.realmSet$date(realmObject.realmGet$date());
      unmanagedObject.realmSet$count(realmObject.realmGet$count());
      unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
      unmanagedObject.realmSet$time(realmObject.realmGet$time());
      return unmanagedObject;
    }
    return null;
  }

  /**
   * The object is created in realm before any key is read. Absent keys keep their defaults. Every
   * field is a primitive, so a JSON null for any present key throws.
   */
  public static MiveVoStatistics e(Realm realm, JSONObject json) throws JSONException {
    // V creates the managed object before any key is read, so each setter below writes straight to
    // its row. A throw part-way through leaves that object with only the keys set so far.
    MiveVoStatistics object = realm.V(MiveVoStatistics.class, true, Collections.emptyList());
    if (json.has("status")) {
      if (json.isNull("status")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
      }
      // getInt accepts a JSON number or a numeric string. A double is truncated toward zero, so
      // 7.9 stores 7. A non-numeric value throws JSONException.
      object.realmSet$status(json.getInt("status"));
    }
    if (json.has("date")) {
      if (json.isNull("date")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
      // getLong is used for date and time, matching their long setters. The int fields use getInt.
      object.realmSet$date(json.getLong("date"));
    }
    if (json.has("count")) {
      if (json.isNull("count")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'count' to null.");
      }
      object.realmSet$count(json.getInt("count"));
    }
    if (json.has("amount")) {
      if (json.isNull("amount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
      }
      object.realmSet$amount(json.getInt("amount"));
    }
    if (json.has("time")) {
      if (json.isNull("time")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
      }
      object.realmSet$time(json.getLong("time"));
    }
    return object;
  }

  /**
   * Fills an unmanaged object first and hands it to realm.R only after endObject, so a null or
   * malformed value throws before realm.R is reached. Unknown keys are skipped, and for a repeated
   * key the last value wins.
   */
  public static MiveVoStatistics f(Realm realm, JsonReader reader) throws IOException {
    MiveVoStatistics object = new MiveVoStatistics();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("status")) {
        if (reader.peek() == JsonToken.NULL) {
          // The exception built from reader and the message is thrown here, so parsing stops at
          // the first null and realm.R is never called.
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
        }
        // JsonReader.nextInt throws NumberFormatException for a value that is not an exact int,
        // such as 2.5 or 3000000000.
        object.realmSet$status(reader.nextInt());
        continue;
      }
      if (name.equals("date")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'date' to null.");
        }
        // date and time are read as long, so values beyond the int range are kept.
        object.realmSet$date(reader.nextLong());
        continue;
      }
      if (name.equals("count")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'count' to null.");
        }
        object.realmSet$count(reader.nextInt());
        continue;
      }
      if (name.equals("amount")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'amount' to null.");
        }
        object.realmSet$amount(reader.nextInt());
        continue;
      }
      if (name.equals("time")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'time' to null.");
        }
        object.realmSet$time(reader.nextLong());
        continue;
      }
      // skipValue also consumes nested objects or arrays under unknown keys, so the loop stays
      // aligned on the next name.
      reader.skipValue();
    }
    reader.endObject();
    // Callers get the object returned by realm.R, not the local unmanaged one that was filled
    // above.
    return realm.R(object);
  }

  @Override
  public void a() {
    // When b is already set, this call returns at once, so later calls never replace the state
    // taken from the first context.
    if (b != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
    // The cast throws ClassCastException if the context holds column info for another class.
    a = (com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2) context.c;
    ProxyState proxyState = new ProxyState<>(this);
    b = proxyState;
    proxyState.e = context.a;
    proxyState.c = context.b;
    // c() sets context.d to false, so proxies built there carry false in f. The setters consult f
    // while b.b is true.
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public ProxyState<?> b() {
    return b;
  }

  @Override
  public RealmResults<Account> realmGet$account() {
    BaseRealm realm = b.e;
    // realm.f() and b.c.E() run on every call, before the cache check, so a cached result is
    // returned only after both have run.
    realm.f();
    b.c.E();
    // backlink results are created once and cached
    if (c == null) {
      // The query is rooted at this row and matches Account objects on
      // "miveVoStatisticsList".
      c = RealmResults.l(realm, b.c, Account.class, "miveVoStatisticsList");
    }
    return c;
  }

  @Override
  public int realmGet$amount() {
    // b.e.f() runs before the row is read. The same call opens every getter and the
    // non-construction path of every setter.
    b.e.f();
    // The column holds a long, and the int cast keeps only the low 32 bits, e.g. a stored
    // 4294967301 reads as 5.
    return (int) b.c.q(a.h);
  }

  @Override
  public int realmGet$count() {
    b.e.f();
    // The same low-32-bit cast as in realmGet$amount applies here and in realmGet$status.
    return (int) b.c.q(a.g);
  }

  @Override
  public long realmGet$date() {
    b.e.f();
    // date and time keep the full long value read from the column.
    return b.c.q(a.f);
  }

  @Override
  public int realmGet$status() {
    b.e.f();
    return (int) b.c.q(a.e);
  }

  @Override
  public long realmGet$time() {
    b.e.f();
    return b.c.q(a.i);
  }

  @Override
  public void realmSet$amount(int value) {
    ProxyState<MiveVoStatistics> proxyState = b;
    // while under construction only default values are written, straight to the table
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      // row.S() is this object's row key, so the value goes into column h of that row in the table
      // returned by row.k().
      row.k().v(a.h, row.S(), value, true);
      return;
    }
    proxyState.e.f();
    // Outside construction, b.e.f() runs first and then b.c.t writes value into column h of the
    // bound row.
    b.c.t(a.h, value);
  }

  @Override
  public void realmSet$count(int value) {
    ProxyState<MiveVoStatistics> proxyState = b;
    // while under construction only default values are written, straight to the table
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.k().v(a.g, row.S(), value, true);
      return;
    }
    proxyState.e.f();
    // Same shape as realmSet$amount. Only the column key (g) differs.
    b.c.t(a.g, value);
  }

  @Override
  public void realmSet$date(long value) {
    ProxyState<MiveVoStatistics> proxyState = b;
    // while under construction only default values are written, straight to the table
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.k().v(a.f, row.S(), value, true);
      return;
    }
    proxyState.e.f();
    // date keeps the full long value when written, unlike the int fields.
    b.c.t(a.f, value);
  }

  @Override
  public void realmSet$status(int value) {
    ProxyState<MiveVoStatistics> proxyState = b;
    // while under construction only default values are written, straight to the table
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.k().v(a.e, row.S(), value, true);
      return;
    }
    proxyState.e.f();
    // Writes column e. A status of any int value is stored as given.
    b.c.t(a.e, value);
  }

  @Override
  public void realmSet$time(long value) {
    ProxyState<MiveVoStatistics> proxyState = b;
    // while under construction only default values are written, straight to the table
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.k().v(a.i, row.S(), value, true);
      return;
    }
    proxyState.e.f();
    // Writes column i, the long time value, after the same b.e.f() call.
    b.c.t(a.i, value);
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      // Invalid objects print a fixed text because the getters would read the row.
      return "Invalid object";
    }
    // Every field is read through its getter, so amount, count and status show the same int-cast
    // values the getters return.
    return StringBuilderUtil.appendAndBuild(android.support.v4.media.ProxyStringBuilder.of("MiveVoStatistics = proxy[", "{status:")
        .append(realmGet$status()).append("}").append(",").append("{date:").append(realmGet$date()).append("}")
        .append(",").append("{count:").append(realmGet$count()).append("}").append(",").append("{amount:")
        .append(realmGet$amount()).append("}").append(",").append("{time:").append(realmGet$time()), "}", "]");
  }

  /**
   * Built from realm path, table name and row key, all of which equals also compares, so equal
   * proxies hash alike. The row key is folded to 32 bits by xoring its halves: 0x100000002 gives
   * (int) 0x100000003 = 3.
   */
  @Override
  public int hashCode() {
    ProxyState<MiveVoStatistics> proxyState = b;
    // A null realm path or table name adds 0 to the hash rather than throwing.
    String realmName = proxyState.e.c.c;
    String tableName = proxyState.c.k().k();
    long rowIndex = b.c.S();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class check rather than instanceof, so a plain MiveVoStatistics or any subclass
    // never equals this proxy.
    if (o == null || com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.class != o.getClass()) {
      return false;
    }
    com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy aMiveVoStatistics = (com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy) o;

    BaseRealm realm = b.e;
    BaseRealm otherRealm = aMiveVoStatistics.b.e;
    String path = realm.c.c;
    String otherPath = otherRealm.c.c;
    // Two null paths count as matching.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // The two realms' y() results must also match before the version and row are compared.
    if (realm.y() != otherRealm.y()) return false;
    // Both realms must be at the same version ID, so one row seen from realms at different
    // versions is unequal. hashCode ignores the version, so such proxies may still share a hash.
    if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) return false;

    String tableName = b.c.k().k();
    String otherTableName = aMiveVoStatistics.b.c.k().k();

    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    // Row keys are compared last, after realm and table agree, so the same key in two different
    // tables never counts as equal.
    return b.c.S() == aMiveVoStatistics.b.c.S();
  }
}
