/*
 * Maps a Preference object onto a one-column table row that holds the sync flag. The static block
 * builds the table schema and a_2 resolves the column key. a() binds the proxy to the realm, row
 * and column info left in the shared context object, which the copy method c fills just before it
 * constructs a proxy. The accessors read and write through that binding. c copies an input into a
 * new row, d makes a plain copy, and e and f build objects from a JSONObject or a streaming
 * reader. equals and hashCode identify a proxy by realm path, table name and the row's S() value.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Preference;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

public class com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy extends Preference
    implements RealmObjectProxy {

  /**
   * Assigned once by the static block below; a_2 later looks up the same sync property by name, so
   * the name used there and here must agree.
   */
  public static final OsObjectSchemaInfo c;

  // Schema of the "Preference" table: a single required boolean column "sync".
  static {
    long[] persistedProperties = new long[1];
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("sync", Property.a(RealmFieldType.BOOLEAN, true), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("Preference", null);
    OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
    c = info;
  }

  /**
   * Column info taken from the context in a(); its e field is the sync column key that every read
   * and write uses.
   */
  public a_2 a;
  /**
   * Stays null until a() runs, and a() uses that null as its marker; the accessors, equals,
   * hashCode and toString all dereference it, so a() must come first.
   */
  public ProxyState<Preference> b;

  /**
   * Assumes the per-thread object context was filled by the caller beforehand.
   */
  public com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy() {
    b.c();
  }

  @Override
  public void a() {
    // Runs only once; later calls keep the state that was first bound.
    if (b != null) {
      return;
    }
    // Reads the same context object that c fills before constructing a proxy, so a() sees the
    // realm, row, column info, flag and exclude list of the object being built.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
    a = (a_2) context.c;
    b = new ProxyState<Preference>(this);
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
  public boolean realmGet$sync() {
    // Each read first calls f() on the owning realm, then fetches the boolean from the bound row
    // with the sync column key from a.
    b.e.f();
    return b.c.p(a.e);
  }

  @Override
  public void realmSet$sync(boolean value) {
    // Before the object is added to a Realm, the value goes straight to the row after the thread
    // and state check; during creation only a pending default is written, and otherwise the call
    // does nothing.
    if (!b.b) {
      b.e.f();
      b.c.m(a.e, value);
    } else if (b.f) {
      final io.realm.internal.Row row = b.c;
      row.k().r(a.e, row.S(), value, true);
    }
  }

  public static Preference c(Realm realm, a_2 columnInfo, Preference object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen proxies are never returned as they are, so they always go through the copy below.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        BaseRealm otherRealm = proxy.b().e;
        // Copying from a Realm that lives on another thread is refused outright.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        // An object that already belongs to this same Realm file is returned without copying.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
    // If the cache already holds a proxy for this object, it is reused, so one input object maps
    // to one row per copy pass.
    Preference realmObject = (Preference) cache.get(object);
    if (realmObject != null) {
      return realmObject;
    }
    RealmObjectProxy realmObjectProxy = cache.get(object);
    if (realmObjectProxy != null) {
      return (Preference) realmObjectProxy;
    }
    {
      Table table = realm.u.j(Preference.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // The flag is read from the input and placed in the builder before the row is made, so the
      // new row starts out holding it.
      builder.b(columnInfo.e, object.realmGet$sync());
      UncheckedRow row = builder.y();
      realm.u.a();
      final io.realm.internal.ColumnInfo columnInfo1 = realm.u.f.a(Preference.class);
      final List<String> excludeFields = Collections.<String>emptyList();
      // The proxy constructor reads its Realm, row and column info from this per-thread context,
      // so the context must be filled before the constructor runs and cleared right after.
      objectContext.a = realm;
      objectContext.b = row;
      objectContext.c = columnInfo1;
      objectContext.d = false;
      objectContext.e = excludeFields;
      realmObjectProxy = new com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy();
      objectContext.a();
      // Storing the proxy under the input object lets later lookups in the same pass return it,
      // which the cache checks above rely on.
      cache.put(object, realmObjectProxy);
    }
    return (Preference) realmObjectProxy;
  }

  public static Preference d(Preference realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the depth limit no copy is made and the caller gets null instead of an object.
    if (currentDepth > maxDepth) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Preference unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Preference();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy already made at the same or a shallower depth is reused as it is; a copy first
      // reached deeper is refilled and its depth lowered, so a shallower visit wins.
      if (currentDepth >= cachedObject.a) {
        return (Preference) cachedObject.b;
      }
      unmanagedObject = (Preference) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // Only sync is copied; with no link fields there is nothing to visit at currentDepth + 1.
    unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
    return unmanagedObject;
  }

  public static Preference e(Realm realm, JSONObject json)
      throws JSONException {
    // The exclude list stays empty because the only field is a plain boolean, with no links to
    // leave out.
    final List<String> excludeFields = Collections.<String>emptyList();
    // The row is created before the JSON is read, so a null "sync" throws with the row already in
    // the Realm; a missing key leaves the column default.
    Preference obj = realm.V(Preference.class, true, excludeFields);
    if (json.has("sync")) {
      if (json.isNull("sync")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'sync' to null.");
      } else {
        // Under org.json rules getBoolean also accepts the strings true and false, and any other
        // non-boolean value throws JSONException.
        obj.realmSet$sync((boolean) json.getBoolean("sync"));
      }
    }
    return obj;
  }

  public static Preference f(Realm realm, JsonReader reader)
      throws IOException {
    Preference obj = new Preference();
    // The reader must be positioned at the start of an object; beginObject and endObject bracket
    // the loop, so the reader ends just past this object.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("sync")) {
        if (reader.peek() == JsonToken.NULL) {
          // A null value is rejected because the column is required; unknown keys are skipped.
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'sync' to null.");
        } else {
          obj.realmSet$sync((boolean) reader.nextBoolean());
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // The object is built unmanaged first and copied into the Realm only once the whole JSON
    // object has been read.
    return realm.R(obj);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass must match exactly, so a proxy never equals a plain Preference, even one with the
    // same sync value.
    if (o == null || getClass() != o.getClass()) return false;

    com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy aPreference = (com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy)o;

    // Two proxies are equal only if they share the Realm path, frozen state, version, table and
    // row key.
    String path = b.e.c.c;
    String otherPath = aPreference.b.e.c.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Proxies whose realms give different y() results, or that sit at different version IDs, are
    // unequal even when path, table and row agree.
    if (b.e.y() != aPreference.b.e.y()) return false;
    if (!b.e.o.getVersionID().equals(aPreference.b.e.o.getVersionID())) return false;
    String tableName = b.c.k().k();
    String otherTableName = aPreference.b.c.k().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return b.c.S() == aPreference.b.c.S();

  }

  @Override
  public int hashCode() {
    // Only the path, the table name and the row's S() value feed the hash, and equals compares all
    // three, so equal proxies always hash alike.
    String realmName = b.e.c.c;
    String tableName = b.c.k().k();
    long rowIndex = b.c.S();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit row key is folded into an int by XOR-ing its high and low halves, in the same way
    // as Long.hashCode.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    // Worked fold: an S() value of 4294967297, which is 2^32 + 1, gives high half 1 XOR low half
    // 1, so it adds 0, the same as row 0.
    return result;
  }

  @Override
  public String toString() {
    // A deleted or closed object prints a placeholder instead of throwing.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Preference = proxy[");
    stringBuilder.append("{sync:");
    // Reading sync through the accessor here makes the same realm call as any other read.
    stringBuilder.append(realmGet$sync());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  public static final class a_2 extends io.realm.internal.ColumnInfo {

    public long e;

    public a_2(OsSchemaInfo schemaInfo) {
      super(1, true);
      final OsSchemaInfo info =  schemaInfo;
      final String objectName = "Preference";
      // The column key for "sync" is resolved once from the schema and then reused on every get
      // and set.
      this.e = b("sync", "sync", info.a(objectName));
    }

    @Override
    public final void c(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      // Only the column key is copied, because it is the sole field of this info.
      dstInfo.e = srcInfo.e;
    }
  }
}
