/*
 * Binds ChestCircumference objects to table rows. The static block defines the native schema, a_2
 * resolves column keys from it, and every accessor reads or writes through the ProxyState b and
 * the row it holds. Managed objects are produced by c from an existing object, by e from a
 * JSONObject and by f from a streamed JsonReader, while d goes the other way and builds a detached
 * copy. A new proxy takes its realm, row, column info and write flag from the thread's
 * RealmObjectContext through a(), so that context must be filled before construction. The selteRex
 * backlink is a query built on first use and then cached.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.ChestCircumference;
import com.briberix.www.parentingdiary.data.realm.SelteRex;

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
 * Proxy for ChestCircumference whose accessors go through the bound row instead of plain fields.
 * "value" (double) and "memo" (string) are stored; "selteRex" is a computed backlink.
 */
public class com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy extends ChestCircumference implements RealmObjectProxy {

  /**
   * Column keys for ChestCircumference: e is the key of "value" and f of "memo", both looked up by
   * name in the schema.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;

    /**
     * Keys are resolved by property name against the "ChestCircumference" schema found in
     * schemaInfo, which is the schema that the static block below defines.
     */
    public a_2(OsSchemaInfo schemaInfo) {
      // 2 must match the number of stored columns looked up below.
      super(2, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ChestCircumference");
      e = b("value", "value", objectSchemaInfo);
      f = b("memo", "memo", objectSchemaInfo);
      // The backlink is registered but has no key field here, because it is computed rather than
      // stored.
      a(schemaInfo, "selteRex", "SelteRex", "chestCircumference");
    }

    /**
     * Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
     * ClassCastException.
     */
    @Override
    public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2 src = (com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2) rawSrc;
      final com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2 dst = (com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
    }
  }

  /**
   * Built once when the class loads; the names "value" and "memo" it registers are the same names
   * that a_2 looks up.
   */
  public static final OsObjectSchemaInfo d;
  /**
   * Both a and b stay null until a() runs, and every accessor dereferences them.
   */
  public com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2 a;
  public ProxyState<ChestCircumference> b;
  /**
   * Set by the first realmGet$selteRex call and returned unchanged after that.
   */
  public RealmResults<SelteRex> c;

  static {
    // Sizes must match the entries filled below: two stored properties and one computed backlink.
    long[] persistedProperties = new long[2];
    long[] computedProperties = new long[1];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("value", Property.a(RealmFieldType.DOUBLE, true), false, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("memo", Property.a(RealmFieldType.STRING, true), false, false);
    // Backlink to SelteRex objects whose "chestCircumference" field points at this object.
    computedProperties[0] = Property.nativeCreateComputedLinkProperty("selteRex", "SelteRex", "chestCircumference");
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("ChestCircumference", null);
    OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
    d = info;
  }

  /**
   * b is read here, so a() must already have set it from the thread's object context before this
   * body runs.
   */
  public com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy() {
    b.c();
  }

  /**
   * Copies object into realm and returns a proxy bound to the new row. An object already managed
   * by a Realm with the same path comes back unchanged. One from a Realm whose b differs throws.
   * Frozen objects always get copied.
   */
  public static ChestCircumference c(Realm realm, com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2 columnInfo, ChestCircumference object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        BaseRealm otherRealm = proxy.b().e;
        // The b comparison comes before the path comparison, so an object from another Realm
        // instance throws even when both paths are the same.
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
      return (ChestCircumference) cachedProxy;
    }
    RealmObjectProxy cachedCopy = cache.get(object);
    ChestCircumference realmObject;
    if (cachedCopy != null) {
      realmObject = (ChestCircumference) cachedCopy;
    } else {
      // Only value and memo are written, because selteRex is computed from SelteRex's
      // chestCircumference link and has no column here.
      Table table = realm.u.j(ChestCircumference.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.f(columnInfo.e, object.realmGet$value());
      builder.w(columnInfo.f, object.realmGet$memo());
      // The row returned here is the one the new proxy is bound to through objectContext.b below.
      UncheckedRow row = builder.y();
      // the new proxy picks up its row and column info from the thread's object context
      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
      RealmSchema schema = realm.u;
      schema.a();
      ColumnInfo rowColumnInfo = schema.f.a(ChestCircumference.class);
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
      realmObject = new com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy();
      // The cache entry that follows is what makes a later copy of the same source return early at
      // the cachedProxy check.
      objectContext.a();
      ((Map) cache).put(object, realmObject);
    }
    return realmObject;
  }

  /**
   * Builds a detached copy, or null once currentDepth exceeds maxDepth or for null input. The
   * cache records the depth at which each source was copied. A revisit at the same or greater
   * depth reuses that copy. A shallower revisit copies the fields again and lowers the recorded
   * depth, e.g. first reached at 3 and later at 1 gives depth 1. The selteRex backlink is not
   * copied.
   */
  public static ChestCircumference d(ChestCircumference realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 0, only the top-level call at depth 0 produces a copy, and a nested call at
    // depth 1 already returns null.
    if (currentDepth <= maxDepth && realmObject != null) {
      RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
      ChestCircumference unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new ChestCircumference();
        cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      } else {
        if (currentDepth >= cachedObject.a) {
          return (ChestCircumference) cachedObject.b;
        }
        unmanagedObject = (ChestCircumference) cachedObject.b;
        cachedObject.a = currentDepth;
      }
      // On a shallower revisit both fields are written again from the same source, so the copy's
      // values stay the same.
      unmanagedObject.realmSet$value(realmObject.realmGet$value());
      unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
      return unmanagedObject;
    }
    return null;
  }

  /**
   * The object is created in realm before any key is read. Absent keys keep their defaults, and a
   * JSON null for the primitive "value" is rejected.
   */
  public static ChestCircumference e(Realm realm, JSONObject json) throws JSONException {
    // The object is created before any key is checked, so the exception for a null "value" is
    // raised after creation.
    ChestCircumference object = realm.V(ChestCircumference.class, true, Collections.emptyList());
    if (json.has("value")) {
      if (json.isNull("value")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
      }
      // org.json's getDouble also converts a numeric string, so "12.5" and 12.5 give the same
      // result.
      object.realmSet$value(json.getDouble("value"));
    }
    if (json.has("memo")) {
      if (json.isNull("memo")) {
        object.realmSet$memo(null);
      } else {
        object.realmSet$memo(json.getString("memo"));
      }
    }
    return object;
  }

  /**
   * Fills an unmanaged object first and hands it to realm.R only after endObject. A parse error or
   * null "value" therefore throws before realm.R is reached. Unknown keys are skipped, and for a
   * repeated key the last value wins.
   */
  public static ChestCircumference f(Realm realm, JsonReader reader) throws IOException {
    ChestCircumference object = new ChestCircumference();
    // beginObject throws unless the reader is positioned at the start of a JSON object.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("value")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'value' to null.");
        }
        // nextDouble also accepts a quoted number such as "12.5".
        object.realmSet$value(reader.nextDouble());
        continue;
      }
      if (name.equals("memo")) {
        if (reader.peek() != JsonToken.NULL) {
          object.realmSet$memo(reader.nextString());
          continue;
        }
        // The null token must be consumed before the loop reads the next name.
        reader.skipValue();
        object.realmSet$memo(null);
        continue;
      }
      reader.skipValue();
    }
    reader.endObject();
    // Callers get the object returned by realm.R, not the local unmanaged one that was parsed
    // into.
    return realm.R(object);
  }

  @Override
  public void a() {
    // An early return on a second call means the state bound at construction is never replaced.
    if (b != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
    a = (com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2) context.c;
    // Every field is copied from the context as it is, so a context left unfilled gives a proxy
    // with null realm, row and column info.
    ProxyState proxyState = new ProxyState<>(this);
    b = proxyState;
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public ProxyState<?> b() {
    return b;
  }

  @Override
  public RealmResults<SelteRex> realmGet$selteRex() {
    BaseRealm realm = b.e;
    realm.f();
    b.c.E();
    // backlink results are created once and cached
    if (c == null) {
      // The query is rooted at this row and matches SelteRex objects on "chestCircumference".
      c = RealmResults.l(realm, b.c, SelteRex.class, "chestCircumference");
    }
    return c;
  }

  @Override
  public String realmGet$memo() {
    b.e.f();
    // a.f is the memo key that a_2 resolved by name.
    return b.c.I(a.f);
  }

  @Override
  public double realmGet$value() {
    b.e.f();
    return b.c.F(a.e);
  }

  @Override
  public void realmSet$memo(String value) {
    ProxyState<ChestCircumference> proxyState = b;
    // while under construction only default values are written, straight to the table
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      // Here the null check comes after the f check, so a null passed while f is false returns
      // quietly instead of throwing.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
      }
      row.k().x(a.f, row.S(), value, true);
      return;
    }
    // Outside construction the realm call comes first and the null check second, and the write
    // goes through the bound row rather than the table.
    proxyState.e.f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
    }
    b.c.i(a.f, value);
  }

  @Override
  public void realmSet$value(double value) {
    ProxyState<ChestCircumference> proxyState = b;
    // while under construction only default values are written, straight to the table
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      // No null check is needed because value is a primitive double.
      row.k().t(a.e, row.S(), value, true);
      return;
    }
    proxyState.e.f();
    b.c.P(a.e, value);
  }

  @Override
  public String toString() {
    // Invalid objects print a fixed text because the getters would read the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    return StringBuilderUtil.appendAndBuild(android.support.v4.media.ProxyStringBuilder.of("ChestCircumference = proxy[", "{value:")
        .append(realmGet$value()).append("}").append(",").append("{memo:").append(realmGet$memo()), "}", "]");
  }

  /**
   * Built from realm path, table name and row key, all of which equals also compares, so equal
   * proxies hash alike. The row key is folded to 32 bits by xoring its halves: 0x100000002 gives
   * (int) 0x100000003 = 3.
   */
  @Override
  public int hashCode() {
    ProxyState<ChestCircumference> proxyState = b;
    String realmName = proxyState.e.c.c;
    String tableName = proxyState.c.k().k();
    long rowIndex = b.c.S();

    // Seeding with 17 and multiplying by 31 before each addition makes the order of the parts
    // matter, so swapping the realm and table names changes the result.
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
    // Because the classes are compared exactly, an unmanaged ChestCircumference or any subclass is
    // never equal to a proxy.
    if (o == null || com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.class != o.getClass()) {
      return false;
    }
    com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy aChestCircumference = (com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy) o;

    BaseRealm realm = b.e;
    BaseRealm otherRealm = aChestCircumference.b.e;
    String path = realm.c.c;
    String otherPath = otherRealm.c.c;
    // Two null paths count as matching.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // realm.y() and the version ID must also match. hashCode leaves both out, so objects that
    // differ only in these share a hash.
    if (realm.y() != otherRealm.y()) return false;
    if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) return false;

    String tableName = b.c.k().k();
    String otherTableName = aChestCircumference.b.c.k().k();

    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    // Row keys are compared last, after path and table name have matched, since a key only
    // identifies a row within one table.
    return b.c.S() == aChestCircumference.b.c.S();
  }
}
