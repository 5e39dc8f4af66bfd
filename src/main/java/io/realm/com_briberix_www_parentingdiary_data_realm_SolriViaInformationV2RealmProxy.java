/*
 * Binds a SolriViaInformationV2 object to a database row with five required columns, whose primary
 * key is the int 'index'. The static block builds the schema once, a_2 maps each property name to
 * a column key, and each proxy takes its realm, row and column keys in a() from a per-thread
 * context. The import paths fill that context just before calling the constructor and clear it
 * right after. Getters and setters read and write that row; e and f import JSON, c copies an
 * object into a realm or overwrites the row with the same key, and d builds an unmanaged copy up
 * to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2;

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

public class com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy extends SolriViaInformationV2 implements RealmObjectProxy {

  /**
   * Schema for this type, built once when the class loads and shared by every proxy.
   */
  public static final OsObjectSchemaInfo c;

  // Schema: index (primary key), name, start, end, annotation; all required
  static {
    // Five persisted slots, one per property, which also matches the count of five that a_2 passes
    // to its super constructor; the computed array stays empty because this type has no backlinks.
    long[] persistedProperties = new long[5];
    long[] computedProperties = new long[0];
    RealmFieldType integerType = RealmFieldType.INTEGER;
    // Only 'index' passes true for both trailing flags, which sets it apart as the primary key;
    // the other four properties pass false for both.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("index", Property.a(integerType, true), true, true);
    RealmFieldType stringType = RealmFieldType.STRING;
    persistedProperties[1] = Property.nativeCreatePersistedProperty("name", Property.a(stringType, true), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("start", Property.a(integerType, true), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("end", Property.a(integerType, true), false, false);
    persistedProperties[4] = Property.nativeCreatePersistedProperty("annotation", Property.a(stringType, true), false, false);
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("HealthCheckupInformationV2", null);
    // The native handle in schemaInfo.a receives both arrays. a_2 looks up the same class name
    // string, so the two must change together.
    OsObjectSchemaInfo.nativeAddProperties(schemaInfo.a, persistedProperties, computedProperties);
    c = schemaInfo;
  }

  /**
   * Column keys for this proxy, set in a() from the thread's object context; every getter and
   * setter addresses the row through them.
   */
  public a_2 a;
  /**
   * Per-proxy state created in a(): b.e holds the realm and b.c the row, both copied from the
   * object context, while b.b and b.f decide whether a setter takes its creation-time branch or is
   * skipped.
   */
  public ProxyState<SolriViaInformationV2> b;

  public com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy() {
    b.c();
  }

  @Override
  @SuppressWarnings("cast")
  public void a() {
    // Runs once per proxy; later calls keep the state already bound.
    if (b != null) {
      return;
    }
    // The row, realm and column info are handed over through a per-thread context that the
    // creating code fills right before the constructor.
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
    // The cast relies on the creator having stored this type's a_2 in context.c; another
    // ColumnInfo subclass would throw ClassCastException here.
    a = (a_2) context.c;

    b = new ProxyState<SolriViaInformationV2>(this);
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
  public int realmGet$index() {
    b.e.f();
    // q reads the column as a long, which is narrowed to the int type of the property.
    return (int) b.c.q(a.e);
  }

  @Override
  public void realmSet$index(int value) {
    // The primary key is only settable while the object is under construction; afterwards this
    // throws.
    if (!b.b) {
      throw ProxyErrors.create(b.e, "Primary key field 'index' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$name() {
    b.e.f();
    // The value is returned without a null check because the schema marks 'name' as required.
    return b.c.I(a.f);
  }

  @Override
  public void realmSet$name(String value) {
    // The first branch covers writes while the object is being created: excluded fields are
    // skipped, and the value goes through the table with the default flag set.
    if (b.b) {
      if (!b.f) {
        return;
      }
      Row row = b.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.k().x(a.f, row.S(), value, true);
    } else {
      // Checks the realm's thread and state before a normal write.
      b.e.f();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      // The null check above runs first, so the required column never receives null through this
      // write.
      b.c.i(a.f, value);
    }
  }

  @Override
  public int realmGet$start() {
    b.e.f();
    return (int) b.c.q(a.g);
  }

  @Override
  public void realmSet$start(int value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      Row row = b.c;
      // 'start' and 'end' have no null check, since an int parameter cannot be null.
      row.k().v(a.g, row.S(), value, true);
    } else {
      b.e.f();
      b.c.t(a.g, value);
    }
  }

  @Override
  public int realmGet$end() {
    b.e.f();
    return (int) b.c.q(a.h);
  }

  @Override
  public void realmSet$end(int value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      Row row = b.c;
      row.k().v(a.h, row.S(), value, true);
    } else {
      b.e.f();
      b.c.t(a.h, value);
    }
  }

  @Override
  public String realmGet$annotation() {
    b.e.f();
    return b.c.I(a.i);
  }

  @Override
  public void realmSet$annotation(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      Row row = b.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'annotation' to null.");
      }
      row.k().x(a.i, row.S(), value, true);
    } else {
      b.e.f();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'annotation' to null.");
      }
      b.c.i(a.i, value);
    }
  }

  @Override
  public String toString() {
    // Deleted or closed objects print a fixed text instead of reading fields from a dead row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For index 3, name "x", start 0, end 10 and annotation "y" the result is
    // SolriViaInformationV2 = proxy[{index:3},{name:x},{start:0},{end:10},{annotation:y}].
    StringBuilder stringBuilder = new StringBuilder("SolriViaInformationV2 = proxy[");
    stringBuilder.append("{index:");
    stringBuilder.append(realmGet$index());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{start:");
    stringBuilder.append(realmGet$start());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{end:");
    stringBuilder.append(realmGet$end());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{annotation:");
    stringBuilder.append(realmGet$annotation());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the realm path, table name and row key, all of which equals also compares, so proxies
    // that are equal always hash alike; the snapshot version that equals also checks is left out.
    String realmName = b.e.c.c;
    String tableName = b.c.k().k();
    long rowIndex = b.c.S();

    // With a path hash R, a table hash T and row key 5, the result is 31 * (31 * (31 * 17 + R) +
    // T) + 5, using int overflow arithmetic; a null path or table name adds 0 in its place.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR of its high and low halves, as Long.hashCode
    // does; row 5 and row 5 + 2^32 therefore hash alike.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // The class must match exactly, so an unmanaged SolriViaInformationV2 or any subclass never
    // equals a proxy.
    if (com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy.class != o.getClass()) return false;

    com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy aSolriViaInformationV2 = (com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy) o;

    String path = b.e.c.c;
    String otherPath = aSolriViaInformationV2.b.e.c.c;
    // Two null paths count as equal; a null and a non-null path do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    BaseRealm realm = b.e;
    BaseRealm otherRealm = aSolriViaInformationV2.b.e;
    // Rejects a match between a frozen and a live realm, even when path and row agree.
    if (realm.y() != otherRealm.y()) return false;
    // Two proxies on the same file and row are equal only when both realms read the same snapshot
    // version, so an object seen before and after a commit compares unequal.
    if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) return false;

    String tableName = b.c.k().k();
    String otherTableName = aSolriViaInformationV2.b.c.k().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row keys are compared last, only after path, frozen state, version and table name have all
    // matched.
    return b.c.S() == aSolriViaInformationV2.b.c.S();
  }

  /**
   * Column keys for the five properties in schema order: e is index, f name, g start, h end and i
   * annotation. Getters, setters and the import and copy methods all read these keys.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    public a_2(OsSchemaInfo schemaInfo) {
      // Five columns, matching the five properties in the static schema; column keys are looked up
      // by name.
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HealthCheckupInformationV2");
      this.e = b("index", "index", objectSchemaInfo);
      this.f = b("name", "name", objectSchemaInfo);
      this.g = b("start", "start", objectSchemaInfo);
      this.h = b("end", "end", objectSchemaInfo);
      this.i = b("annotation", "annotation", objectSchemaInfo);
    }

    /**
     * Copies every key from src to dst. Both must be a_2 instances or the casts throw
     * ClassCastException.
     */
    @Override
    @SuppressWarnings("cast")
    public final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
    }
  }

  /**
   * Creates or updates a managed object from a JSONObject. With update true it first searches for
   * a row whose 'index' equals the JSON key and binds a proxy to it; otherwise, or when nothing
   * matches, it asks realm.U to create a row with that key. Every other field present in the JSON
   * is then applied through the setters, and fields absent from the JSON are left as they are.
   */
  public static SolriViaInformationV2 e(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    // The exclude list stays empty because this type has no link fields to set separately.
    final List<String> excludeFields = Collections.<String>emptyList();
    com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy obj = null;
    if (update) {
      Table table = realm.u.j(SolriViaInformationV2.class);
      realm.u.a();
      a_2 columnInfo = (a_2) realm.u.f.a(SolriViaInformationV2.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex = Table.NO_MATCH;
      // A null 'index' skips the lookup and leaves rowIndex at NO_MATCH, so the object is created
      // instead of updated.
      if (!json.isNull("index")) {
        // table.c searches the primary key column for the value and returns Table.NO_MATCH when no
        // row holds it.
        rowIndex = table.c(pkColumnIndex, json.getLong("index"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        try {
          objectContext.a = realm;
          objectContext.b = table.m(rowIndex);
          realm.u.a();
          objectContext.c = realm.u.f.a(SolriViaInformationV2.class);
          objectContext.d = false;
          objectContext.e = excludeFields;

          // The constructor and a() read the context filled just above, so those assignments must
          // come before this call.
          obj = new com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy();
        } finally {
          // The context is cleared in finally so a failed proxy creation cannot leave a stale row
          // on the thread.
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      if (json.has("index")) {
        if (json.isNull("index")) {
          // A JSON null key is passed through as null, and creating the object with it is left to
          // the realm.
          obj = (com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy) realm.U(SolriViaInformationV2.class, null, true, excludeFields);
        } else {
          obj = (com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy) realm.U(SolriViaInformationV2.class, json.getInt("index"), true, excludeFields);
        }
      } else {
        // 'index' is required only when no existing row was found; an update still needs it to
        // find the row.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
      }
    }

    // Fields are applied one at a time after the object exists, so an exception part way through
    // leaves the earlier fields already written.
    if (json.has("name")) {
      if (json.isNull("name")) {
        // A JSON null for 'name' reaches the setter, which throws because the field is required.
        obj.realmSet$name(null);
      } else {
        obj.realmSet$name(json.getString("name"));
      }
    }
    if (json.has("start")) {
      if (json.isNull("start")) {
        // 'start' and 'end' are int columns, so a JSON null is refused before any setter runs.
        throw new IllegalArgumentException("Trying to set non-nullable field 'start' to null.");
      } else {
        obj.realmSet$start(json.getInt("start"));
      }
    }
    if (json.has("end")) {
      if (json.isNull("end")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'end' to null.");
      } else {
        obj.realmSet$end(json.getInt("end"));
      }
    }
    if (json.has("annotation")) {
      // As with 'name', a JSON null reaches the setter, which throws because 'annotation' is
      // required.
      if (json.isNull("annotation")) {
        obj.realmSet$annotation(null);
      } else {
        obj.realmSet$annotation(json.getString("annotation"));
      }
    }
    return obj;
  }

  /**
   * Copies an object into this realm, or with update true overwrites the row whose 'index'
   * matches. The cache is shared across one copy pass so a source object seen again maps to the
   * same result, and flags are handed to OsObjectBuilder.
   */
  @SuppressWarnings("cast")
  public static SolriViaInformationV2 c(Realm realm, a_2 columnInfo, SolriViaInformationV2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen proxies are never returned as they are; they fall through and are copied as new data.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.b().e != null) {
        final BaseRealm otherRealm = realmObjectProxy.b().e;
        // A proxy from a realm on another thread is refused rather than copied.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        // When the source object already lives in this realm's file, it is returned unchanged and
        // nothing is written.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    // The thread's context is fetched here and filled only in the update branch, where a proxy is
    // bound to the row that was found.
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
    // The cache maps source objects to their copies, so an object met twice in one copy pass
    // yields the same managed object.
    RealmObjectProxy realmObject = cache.get(object);
    if (realmObject != null) {
      return (SolriViaInformationV2) realmObject;
    }

    SolriViaInformationV2 realmObjectCopy = null;

    if (update) {
      Table table = realm.u.j(SolriViaInformationV2.class);
      long pkColumnIndex = columnInfo.e;
      // Update mode looks the row up by the primary key 'index'; with no match it falls back to
      // inserting.
      long rowIndex = table.c(pkColumnIndex, object.realmGet$index());
      if (rowIndex == Table.NO_MATCH) {
        update = false;
      } else {
        try {
          objectContext.a = realm;
          objectContext.b = table.m(rowIndex);
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = Collections.<String>emptyList();
          realmObjectCopy = new com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy();
          // The proxy is cached before its fields are written, so the write path below sees a
          // cached copy for this object.
          cache.put(object, (RealmObjectProxy) realmObjectCopy);
        } finally {
          objectContext.a();
        }
      }
    }

    if (update) {
      // Write the new values into the existing row
      Table table = realm.u.j(SolriViaInformationV2.class);
      // The builder collects values by column key. In update mode all five columns are written,
      // the unchanged key included, and D() then applies them to the existing row.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.j(columnInfo.e, object.realmGet$index());
      builder.w(columnInfo.f, object.realmGet$name());
      builder.j(columnInfo.g, object.realmGet$start());
      builder.j(columnInfo.h, object.realmGet$end());
      builder.w(columnInfo.i, object.realmGet$annotation());

      // Overwrites the row found by the primary key; the copy returned is the proxy built above on
      // that row.
      builder.D();
    } else {
      // In insert mode a cached copy is reused instead of inserting a second row with the same
      // key.
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObjectCopy = (SolriViaInformationV2) cachedCopy;
      } else {
        Table table = realm.u.j(SolriViaInformationV2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Same five values as in the update branch, but y() inserts them as a new row and returns
        // it.
        builder.j(columnInfo.e, object.realmGet$index());
        builder.w(columnInfo.f, object.realmGet$name());
        builder.j(columnInfo.g, object.realmGet$start());
        builder.j(columnInfo.h, object.realmGet$end());
        builder.w(columnInfo.i, object.realmGet$annotation());

        // The new row must exist before a proxy can be bound to it through the thread's object
        // context.
        UncheckedRow row = builder.y();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        realm.u.a();
        ColumnInfo schemaColumnInfo = realm.u.f.a(SolriViaInformationV2.class);
        copyContext.a = realm;
        copyContext.b = row;
        copyContext.c = schemaColumnInfo;
        copyContext.d = false;
        copyContext.e = Collections.<String>emptyList();
        realmObjectCopy = new com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy();
        // Clears the shared thread context so the next proxy created on this thread does not pick
        // up this row.
        copyContext.a();

        // The new proxy is cached after its row exists, so a later copy of the same source in this
        // pass returns it instead of inserting again.
        cache.put(object, (RealmObjectProxy) realmObjectCopy);
      }
    }
    return realmObjectCopy;
  }

  /**
   * Reads one JSON object from a stream into an unmanaged object, checks that 'index' was present,
   * and only then copies the object into the realm.
   */
  @SuppressWarnings("cast")
  public static SolriViaInformationV2 f(Realm realm, JsonReader reader)
      throws IOException {
    final SolriViaInformationV2 obj = new SolriViaInformationV2();
    // Set only when a non-null 'index' is read; the check after endObject depends on it.
    boolean hasIndex = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("index")) {
        // Unlike the JSONObject path, a null 'index' from the stream is always refused.
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'index' to null.");
        } else {
          // nextInt throws NumberFormatException when the number is not a whole value that fits in
          // an int, such as 1.5 or 3000000000.
          obj.realmSet$index(reader.nextInt());
          hasIndex = true;
        }
      } else if (name.equals("name")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token must be consumed before the setter runs, or the reader would still sit
          // on it for the next name.
          reader.skipValue();
          obj.realmSet$name(null);
        } else {
          obj.realmSet$name(reader.nextString());
        }
      } else if (name.equals("start")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'start' to null.");
        } else {
          obj.realmSet$start(reader.nextInt());
        }
      } else if (name.equals("end")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'end' to null.");
        } else {
          obj.realmSet$end(reader.nextInt());
        }
      } else if (name.equals("annotation")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$annotation(null);
        } else {
          obj.realmSet$annotation(reader.nextString());
        }
      } else {
        // Unknown names are skipped, so extra JSON fields are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The key check runs after the whole object is read, so 'index' may appear in any position.
    if (!hasIndex) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
    }
    // The parsed object is unmanaged until here; only this call writes it to the realm.
    return realm.R(obj);
  }

  /**
   * Builds an unmanaged copy of a managed object. All five properties are plain values, so nothing
   * recurses; currentDepth matters only for the maxDepth check and the cache entry. For example,
   * currentDepth 0 with maxDepth 0 copies the object, while currentDepth 1 returns null.
   */
  public static SolriViaInformationV2 d(SolriViaInformationV2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Beyond maxDepth the copy returns null instead of an object.
    if (currentDepth > maxDepth) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SolriViaInformationV2 unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SolriViaInformationV2();
      // The entry is stored before the fields are copied, so a cycle back to this object finds it
      // in the cache.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy already made at the same or a shallower depth is reused as is; one reached now at a
      // shallower depth is filled again and its depth lowered, so a depth limit never cuts a copy
      // short for the nearest caller.
      if (currentDepth >= cachedObject.a) {
        return (SolriViaInformationV2) cachedObject.b;
      } else {
        unmanagedObject = (SolriViaInformationV2) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // Fields are written even for a cached entry reused at a shallower depth, so the copy always
    // ends with the source's current values.
    unmanagedObject.realmSet$index(realmObject.realmGet$index());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$start(realmObject.realmGet$start());
    unmanagedObject.realmSet$end(realmObject.realmGet$end());
    unmanagedObject.realmSet$annotation(realmObject.realmGet$annotation());
    return unmanagedObject;
  }

}
