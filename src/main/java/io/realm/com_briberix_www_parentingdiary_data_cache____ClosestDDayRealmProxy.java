/*
 * Maps ___ClosestDDay onto a Realm row and moves its eight fields in and out of the database, from
 * other objects, from JSON objects and from JSON streams. Managed instances are made by filling
 * the thread's object context fields a to e, constructing the proxy and then calling the context's
 * a(); the proxy's own a() copies those fields into columnInfo and proxyState. Getters check the
 * realm, then read through columnInfo's index for the field; setters write straight to the row
 * once construction is over, and during construction only when acceptDefaultValue is set. a_2
 * holds the indexes that accessors and builders share.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___ClosestDDay;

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
 * Managed-object proxy for ___ClosestDDay: every accessor reads or writes the bound row through
 * proxyState instead of the inherited fields, so a value set on a bound proxy is never held in the
 * object itself.
 */
public class com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxy extends ___ClosestDDay
    implements RealmObjectProxy {
  
  
  /**
   * Expected schema for "___ClosestDDay": 8 persisted properties and no computed ones, matching
   * the 8 column indexes held by a_2.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  
  /**
   * Set by a() from the thread's object context; every accessor reads its column index from here
   * on each call, so replacing the indexes inside it moves all accessors at once.
   */
  public a_2 columnInfo;
  /**
   * Holds the realm, row, default-value flag and excluded fields copied from the object context;
   * every accessor goes through it rather than through fields of the object.
   */
  public ProxyState<___ClosestDDay> proxyState;
  
  public com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxy() {
    // The constructor touches proxyState, which is still null here, so the superclass constructor
    // is expected to have already run a() and bound the proxy to the context row.
    proxyState.c();
  }
  
  
  
  @Override
  public void a() {
    // a() may be reached more than once during construction; the early return keeps the first
    // binding so a later call cannot swap the row or column info.
    if (proxyState != null) {
      return;
    }
    // The thread-local context is filled by the caller just before "new com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxy()" and cleared right
    // after, so these fields must be copied now; reading them later would see a cleared or reused
    // context.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast to a_2 fails if the context was filled with column info of another class.
    columnInfo = (a_2) context.c;
    proxyState = new ProxyState<___ClosestDDay>(this);
    proxyState.realm = context.a;
    proxyState.row = context.b;
    // This flag alone decides whether setters called during construction write anything; see
    // realmSet$uid.
    proxyState.acceptDefaultValue = context.d;
    // Copied as given; the callers in this class always pass an empty list.
    proxyState.excludeFields = context.e;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$path() {
    // checkIfValid runs before the row is touched, so a closed realm or a wrong thread fails here
    // rather than inside the row read.
    proxyState.realm.checkIfValid();
          return (java.lang.String) proxyState.row.I(columnInfo.pathIndex);
      }

  /**
   * Once construction is over the primary key is fixed, so any set throws; during construction the
   * value is ignored because the key was already given when the row was created.
   */
  @Override
  public void realmSet$path(String value) {if (!proxyState.underConstruction) {
      // Primary Key
      throw ProxyErrors.create(proxyState.realm, "Primary key field 'path' cannot be changed after object was created.");
  }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$uid() {
    proxyState.realm.checkIfValid();
          // uid is required, so, unlike timestamp, no null test guards this read.
          return (java.lang.String) proxyState.row.I(columnInfo.uidIndex);
      }

  @Override
  public void realmSet$uid(String value) {if (!proxyState.underConstruction) {
      // The realm is checked before the null test, so a closed realm fails first even when value
      // is null, and a refused null leaves the stored uid untouched.
      proxyState.realm.checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
      }
          
        proxyState.row.i(columnInfo.uidIndex, (String) value);
        return;
      }
    // During construction a value is written only when default values are accepted, and the final
    // true flag marks it as a default so the storage layer treats it that way.
    if (proxyState.acceptDefaultValue) {
      Row row = proxyState.row;
      // Null is refused here too, so a JSON import with a null uid fails whether or not
      // construction is still running.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
      }
            row.k().x(columnInfo.uidIndex, row.S(), (String) value, true);
          }}

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$timestamp() {
    proxyState.realm.checkIfValid();
    // timestamp is the one nullable date, so a null cell is checked first and returned as null
    // instead of being read as a date.
    if (proxyState.row.v(columnInfo.timestampIndex)) {
          return null;
        } else {
        return (java.util.Date) proxyState.row.u(columnInfo.timestampIndex);
        }
      }

  @Override
  public void realmSet$timestamp(Date value) {if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      // A null timestamp clears the cell; the other date fields reject null because their columns
      // are required.
      if (value == null) {
        proxyState.row.C(columnInfo.timestampIndex);
        return;
      }
          
        proxyState.row.L(columnInfo.timestampIndex, (Date) value);
        return;
      }
    // During construction null is accepted here and takes its own branch, while the required date
    // setters throw on null in this phase as well.
    if (proxyState.acceptDefaultValue) {
      Row row = proxyState.row;
      if (value == null) {
        row.k().w(columnInfo.timestampIndex, row.S(), true);
      } else {
        row.k().s(columnInfo.timestampIndex, row.S(), (Date) value, true);
      }
          }}

  @Override
  @SuppressWarnings("cast")
  public int realmGet$accountIndex() {
    proxyState.realm.checkIfValid();
          // The column holds a long; narrowing to int keeps only the low 32 bits if a larger value
          // was stored through another path.
          return (int) proxyState.row.q(columnInfo.accountIndexIndex);
      }

  @Override
  public void realmSet$accountIndex(int value) {if (!proxyState.underConstruction) {
      // A primitive int cannot be null, so unlike uid there is no null check on either path.
      proxyState.realm.checkIfValid();
      
        // int widens to long without loss, so any int, negative ones included, is stored exactly.
        proxyState.row.t(columnInfo.accountIndexIndex, (long) value);
        return;
      }
    if (proxyState.acceptDefaultValue) {
      Row row = proxyState.row;
      // Widened to long for the column the same way as the direct write above.
      row.k().v(columnInfo.accountIndexIndex, row.S(), (long) value, true);
          }}

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$birthday() {
    proxyState.realm.checkIfValid();
          // Read with no null check, since the schema registers birthday with the same flags as
          // the other required fields.
          return (java.util.Date) proxyState.row.u(columnInfo.birthdayIndex);
      }

  @Override
  public void realmSet$birthday(Date value) {if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      // Same null rule as uid, in both phases, so a null birthday never reaches the row.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
      }
          
        proxyState.row.L(columnInfo.birthdayIndex, (Date) value);
        return;
      }
    if (proxyState.acceptDefaultValue) {
      Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
      }
            row.k().s(columnInfo.birthdayIndex, row.S(), (Date) value, true);
          }}

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$date() {
    proxyState.realm.checkIfValid();
          return (java.util.Date) proxyState.row.u(columnInfo.dateIndex);
      }

  @Override
  public void realmSet$date(Date value) {if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      // date follows every rule birthday does: required, refused as null in both phases, written
      // as a Date.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
          
        proxyState.row.L(columnInfo.dateIndex, (Date) value);
        return;
      }
    if (proxyState.acceptDefaultValue) {
      Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
            row.k().s(columnInfo.dateIndex, row.S(), (Date) value, true);
          }}

  @Override
  @SuppressWarnings("cast")
  public String realmGet$title() {
    proxyState.realm.checkIfValid();
          return (java.lang.String) proxyState.row.I(columnInfo.titleIndex);
      }

  @Override
  public void realmSet$title(String value) {if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      // An empty string passes this test; only null is refused for title.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
      }
          
        proxyState.row.i(columnInfo.titleIndex, (String) value);
        return;
      }
    if (proxyState.acceptDefaultValue) {
      Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
      }
            row.k().x(columnInfo.titleIndex, row.S(), (String) value, true);
          }}

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isDefault() {
    proxyState.realm.checkIfValid();
          return (boolean) proxyState.row.p(columnInfo.isDefaultIndex);
      }

  @Override
  public void realmSet$isDefault(boolean value) {if (!proxyState.underConstruction) {
      // A primitive boolean cannot be null, so the JSON import code has to refuse a null isDefault
      // before reaching this setter.
      proxyState.realm.checkIfValid();
      
        proxyState.row.m(columnInfo.isDefaultIndex, (boolean) value);
        return;
      }
    if (proxyState.acceptDefaultValue) {
      Row row = proxyState.row;
      row.k().r(columnInfo.isDefaultIndex, row.S(), (boolean) value, true);
          }}

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Property order and flags here must agree with a_2 and the builder calls in copyOrUpdate;
    // only "path" is marked primary key and only "timestamp" is nullable.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___ClosestDDay", 8, 0);
    // path is registered first and is the value copyOrUpdate and createOrUpdateFromJson use to
    // find an existing row.
    builder.c("path", RealmFieldType.STRING, true, false, true);
    builder.c("uid", RealmFieldType.STRING, false, false, true);
    builder.c("timestamp", RealmFieldType.DATE, false, false, false);
    builder.c("accountIndex", RealmFieldType.INTEGER, false, false, true);
    builder.c("birthday", RealmFieldType.DATE, false, false, true);
    builder.c("date", RealmFieldType.DATE, false, false, true);
    builder.c("title", RealmFieldType.STRING, false, false, true);
    builder.c("isDefault", RealmFieldType.BOOLEAN, false, false, true);
    return builder.e();
  }

  // Returns the managed copy of the object, updating an existing row with the same path when requested.
  public static ___ClosestDDay copyOrUpdate(Realm realm, a_2 columnInfo, ___ClosestDDay object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy from a Realm at the same path is already managed there and is returned as is; a
    // frozen proxy falls through and is copied like an unmanaged object.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A proxy whose state holds no realm is not bound anywhere, so it is copied below like an
      // unmanaged object.
      if (proxy.b().realm != null) {
        BaseRealm otherRealm = proxy.b().realm;
        // Comparing the thread fields stops a proxy owned by another thread's Realm from being
        // copied, since its row cannot be read on this thread.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Otherwise the proxy falls through and is copied below as if it were unmanaged.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its managed copy so one source met twice in a graph
    // yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (___ClosestDDay) cachedRealmObject;
    }
    ___ClosestDDay realmObject = null;
    // With update requested, an existing row with the same path is reused; if none is found,
    // update drops to false and a new row is created below.
    if (update) {
      Table table = realm.u.j(___ClosestDDay.class);
      long objKey = table.d(columnInfo.pathIndex, object.realmGet$path());
      // An objKey of -1 is taken to mean no row matched the source's path, and the method switches
      // to creating one.
      if (objKey == -1L) {
        update = false;
      } else {
        try {
          // The proxy is bound to the matched row; with update still true, the builder below then
          // rewrites that row's fields from the source.
          UncheckedRow row = table.m(objKey);
          List<String> excludedFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          // d is false, so acceptDefaultValue is false and any setter called while this proxy is
          // constructed writes nothing.
          objectContext.d = false;
          objectContext.e = excludedFields;
          realmObject = new com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxy();
          // Caching before the builder runs means a later visit to the same source object returns
          // this proxy instead of looking the row up again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Clearing the context in finally keeps a failed proxy construction from leaving a stale
          // row bound for the next object made on this thread.
          objectContext.a();
        }
      }
    }
    // When updating, all eight fields are rewritten through the builder so the existing row ends
    // up matching the source object, including a null timestamp.
    if (update) {
      Table table = realm.u.j(___ClosestDDay.class);
      // The caller's flags go straight to the builder, on this path and on the create path alike.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.w(columnInfo.pathIndex, object.realmGet$path());
      builder.w(columnInfo.uidIndex, object.realmGet$uid());
      builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
      builder.j(columnInfo.accountIndexIndex, object.realmGet$accountIndex());
      builder.c(columnInfo.birthdayIndex, object.realmGet$birthday());
      builder.c(columnInfo.dateIndex, object.realmGet$date());
      builder.w(columnInfo.titleIndex, object.realmGet$title());
      builder.b(columnInfo.isDefaultIndex, object.realmGet$isDefault());
      // realmObject is the proxy bound above to the matched row, and that proxy is what the method
      // returns on this path.
      builder.D();
    } else {
      // This lookup repeats the one at the top, so in practice it only matters if the cache was
      // filled between the two checks.
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        realmObject = (___ClosestDDay) cachedObject;
      } else {
        Table table = realm.u.j(___ClosestDDay.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.w(columnInfo.pathIndex, object.realmGet$path());
        builder.w(columnInfo.uidIndex, object.realmGet$uid());
        builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
        builder.j(columnInfo.accountIndexIndex, object.realmGet$accountIndex());
        builder.c(columnInfo.birthdayIndex, object.realmGet$birthday());
        builder.c(columnInfo.dateIndex, object.realmGet$date());
        builder.w(columnInfo.titleIndex, object.realmGet$title());
        builder.b(columnInfo.isDefaultIndex, object.realmGet$isDefault());
        // The row comes back from the builder already holding all eight values, so no setter runs
        // on it; the proxy made below only binds to it.
        UncheckedRow row = builder.y();
        final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        // Column info is fetched from the schema after the row is built, so the new proxy uses the
        // indexes the open Realm actually has.
        realm.u.a();
        ColumnInfo newColumnInfo = realm.u.f.a(___ClosestDDay.class);
        List<String> excludedFields = Collections.emptyList();
        newObjectContext.a = realm;
        newObjectContext.b = row;
        newObjectContext.c = newColumnInfo;
        newObjectContext.d = false;
        newObjectContext.e = excludedFields;
        realmObject = new com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxy();
        newObjectContext.a();
        // The cache is filled only after construction returns, so a constructor that throws leaves
        // no entry for object.
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    // On the update path this is the proxy cached above; on the create path it is either the new
    // proxy or one found in the cache.
    return realmObject;
  }

  // Copies the object into an unmanaged instance, reusing copies already made at a shallower depth.
  public static ___ClosestDDay createUnmanagedCopy(___ClosestDDay realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past maxDepth null is returned, so a caller with maxDepth 0 gets a copy at depth 0 and nulls
    // for anything deeper.
    if (currentDepth > maxDepth) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ___ClosestDDay unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ___ClosestDDay();
      // The entry is added before any field is copied, so a later visit to the same source during
      // this copy finds it instead of making a second copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      // A copy made at the same or a shallower depth is reused as is; one made deeper is refilled
      // and its depth lowered, because the shallower visit may copy further links.
      if (currentDepth >= cachedObject.a) {
        return (___ClosestDDay) cachedObject.b;
      }
      unmanagedObject = (___ClosestDDay) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // unmanagedObject is a plain ___ClosestDDay rather than this proxy, so the primary-key guard
    // in this class's realmSet$path does not apply to it.
    unmanagedObject.realmSet$path(realmObject.realmGet$path());
    unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
    unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
    unmanagedObject.realmSet$accountIndex(realmObject.realmGet$accountIndex());
    unmanagedObject.realmSet$birthday(realmObject.realmGet$birthday());
    unmanagedObject.realmSet$date(realmObject.realmGet$date());
    unmanagedObject.realmSet$title(realmObject.realmGet$title());
    unmanagedObject.realmSet$isDefault(realmObject.realmGet$isDefault());
    // The class has only plain fields and no links, so the copy is complete after these eight
    // calls and depth only decides whether a copy is made at all.
    return unmanagedObject;
  }

  public static ___ClosestDDay createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // No fields are excluded, for the lookup proxy and the new object alike.
    final List<String> excludeFields = Collections.emptyList();
    com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxy obj;
    if (update) {
      Table table = realm.u.j(___ClosestDDay.class);
      realm.u.a();
      // The primary key column index comes from the live schema so the lookup matches the open
      // file.
      long pkColumnIndex = ((a_2) realm.u.f.a(___ClosestDDay.class)).pathIndex;
      long objKey;
      // A null or absent "path" skips the lookup and forces a new object to be created.
      if (!json.isNull("path")) {
        objKey = table.d(pkColumnIndex, json.getString("path"));
      } else {
        objKey = -1L;
      }
      if (objKey != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          UncheckedRow row = table.m(objKey);
          realm.u.a();
          ColumnInfo rowColumnInfo = realm.u.f.a(___ClosestDDay.class);
          List<String> excludedFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = rowColumnInfo;
          objectContext.d = false;
          objectContext.e = excludedFields;
          obj = new com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxy();
        } finally {
          objectContext.a();
        }
      } else {
        obj = null;
      }
    } else {
      obj = null;
    }
    // Reached both when update is false and when no row matched the key, so an update with an
    // unknown path still creates the object.
    if (obj == null) {
      // A new object needs its primary key up front, so JSON with no "path" key is rejected before
      // any field is set.
      if (!json.has("path")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
      }
      if (json.isNull("path")) {
        // A null "path" is passed through as the key; whether that is accepted is left to object
        // creation.
        obj = (com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxy) realm.U(___ClosestDDay.class, null, true, excludeFields);
      } else {
        // The key goes in at creation, and path is not read again below, since realmSet$path on a
        // proxy outside construction throws.
        obj = (com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxy) realm.U(___ClosestDDay.class, json.getString("path"), true, excludeFields);
      }
    }
    // Each field is applied only when its name is present, so a name missing from the JSON leaves
    // that field of the object as it was.
    if (json.has("uid")) {
      if (json.isNull("uid")) {
        // Passing null to a non-nullable setter throws, so JSON null for uid, birthday, date or
        // title fails here rather than being skipped.
        obj.realmSet$uid(null);
      } else {
        // getString also turns a number such as 42 into the text "42", so a numeric uid is stored
        // as that string.
        obj.realmSet$uid(json.getString("uid"));
      }
    }
    if (json.has("timestamp")) {
      if (json.isNull("timestamp")) {
        obj.realmSet$timestamp(null);
      } else {
        // Dates may come as a string parsed by DateConverter or as a number of milliseconds since
        // the epoch, such as 86400000 for one day after it.
        Object timestamp = json.get("timestamp");
        if (timestamp instanceof String) {
          obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
        } else {
          obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
        }
      }
    }
    // accountIndex and isDefault are primitives, so a JSON null is refused here, before any setter
    // could be called with it.
    if (json.has("accountIndex")) {
      if (json.isNull("accountIndex")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
      }
      // getInt truncates a fractional number, so 3.9 is stored as 3.
      obj.realmSet$accountIndex(json.getInt("accountIndex"));
    }
    if (json.has("birthday")) {
      if (json.isNull("birthday")) {
        obj.realmSet$birthday(null);
      } else {
        Object birthday = json.get("birthday");
        if (birthday instanceof String) {
          obj.realmSet$birthday(JsonUtils.stringToDate((String) birthday));
        } else {
          // A number such as 0 becomes the epoch itself; unlike the stream importer, negative
          // numbers are stored too.
          obj.realmSet$birthday(new Date(json.getLong("birthday")));
        }
      }
    }
    if (json.has("date")) {
      if (json.isNull("date")) {
        obj.realmSet$date(null);
      } else {
        Object date = json.get("date");
        if (date instanceof String) {
          obj.realmSet$date(JsonUtils.stringToDate((String) date));
        } else {
          obj.realmSet$date(new Date(json.getLong("date")));
        }
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        obj.realmSet$title(null);
      } else {
        obj.realmSet$title(json.getString("title"));
      }
    }
    if (json.has("isDefault")) {
      if (json.isNull("isDefault")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isDefault' to null.");
      }
      obj.realmSet$isDefault(json.getBoolean("isDefault"));
    }
    // The result is the managed proxy, with every field the JSON named already written through its
    // setters.
    return obj;
  }

  /**
   * Fields are read into an unmanaged object first and copied into the Realm only after the whole
   * JSON object has been read and the key checked.
   */
  public static ___ClosestDDay createFromJsonStream(Realm realm, JsonReader reader) throws IOException {
    ___ClosestDDay obj = new ___ClosestDDay();
    boolean jsonHasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Names are compared exactly, so "Path" or "UID" falls through to the skip at the end.
      if (name.equals("path")) {
        if (reader.peek() != JsonToken.NULL) {
          // obj is a plain ___ClosestDDay rather than this proxy, so setting path here does not
          // meet the primary-key guard of realmSet$path.
          obj.realmSet$path(reader.nextString());
        } else {
          // The null token has to be consumed, or the next nextName call would fail on it.
          reader.skipValue();
          obj.realmSet$path(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("uid")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$uid(reader.nextString());
        } else {
          reader.skipValue();
          // The null reaches obj's setter rather than a proxy's, so the required-field check in
          // this class does not run at this point; the same holds for birthday, date and title.
          obj.realmSet$uid(null);
        }
      } else if (name.equals("timestamp")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$timestamp(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // nextLong accepts a number with no fractional part, so 1.5e3 reads as 1500 while 1.5
          // throws NumberFormatException.
          long timestamp = reader.nextLong();
          // Only non-negative numbers are taken as dates; -1 or below leaves the field unset
          // instead of storing a date before the epoch.
          if (timestamp > -1L) {
            obj.realmSet$timestamp(new Date(timestamp));
          }
        } else {
          // Any non-null, non-number token is read as text and parsed by JsonUtils.stringToDate.
          obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("accountIndex")) {
        if (reader.peek() == JsonToken.NULL) {
          // The helper skips the null before returning the error, and the throw ends the import
          // with obj never handed to the realm.
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
        }
        // nextInt throws NumberFormatException for a number that is not a whole int, such as 3.5,
        // instead of truncating as JSONObject.getInt does.
        obj.realmSet$accountIndex(reader.nextInt());
      } else if (name.equals("birthday")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$birthday(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // As with timestamp, 0 is kept as the epoch while -5 leaves birthday unset.
          long timestamp = reader.nextLong();
          if (timestamp > -1L) {
            obj.realmSet$birthday(new Date(timestamp));
          }
        } else {
          obj.realmSet$birthday(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("date")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$date(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1L) {
            obj.realmSet$date(new Date(timestamp));
          }
        } else {
          obj.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("title")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$title(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$title(null);
        }
      } else if (name.equals("isDefault")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'isDefault' to null.");
        }
        // nextBoolean accepts only a JSON boolean token, so the string "true" throws
        // IllegalStateException.
        obj.realmSet$isDefault(reader.nextBoolean());
      } else {
        // Unknown names are skipped so extra JSON fields do not stop the import.
        reader.skipValue();
      }
    }
    // endObject needs the reader to be at the object's end, which the loop ensures by consuming or
    // skipping every value.
    reader.endObject();
    // The key must be present, even as null, because the copy into the Realm needs it to find or
    // create the row.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
    }
    // Only now, after the key check, does the realm receive obj; the caller gets whatever realm.R
    // returns for it.
    return realm.R(obj);
  }

  /**
   * Column indexes of the eight ___ClosestDDay properties, filled in the constructor from the
   * schema entry for the class, one per property; accessors and builders read them instead of
   * fixed positions.
   */
  public static final class a_2 extends ColumnInfo {

    public long pathIndex;
    public long uidIndex;
    public long timestampIndex;
    public long accountIndexIndex;
    public long birthdayIndex;
    public long dateIndex;
    public long titleIndex;
    public long isDefaultIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      // Eight columns are tracked; the true argument marks this info as mutable so c() can later
      // overwrite it.
      super(8, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___ClosestDDay");
      this.pathIndex = b("path", "path", objectSchemaInfo);
      this.uidIndex = b("uid", "uid", objectSchemaInfo);
      this.timestampIndex = b("timestamp", "timestamp", objectSchemaInfo);
      this.accountIndexIndex = b("accountIndex", "accountIndex", objectSchemaInfo);
      this.birthdayIndex = b("birthday", "birthday", objectSchemaInfo);
      this.dateIndex = b("date", "date", objectSchemaInfo);
      this.titleIndex = b("title", "title", objectSchemaInfo);
      this.isDefaultIndex = b("isDefault", "isDefault", objectSchemaInfo);
    }

    /**
     * Copies all eight indexes from src to dst, so a proxy holding dst sees the new positions on
     * its next access without being rebuilt; both arguments must be a_2 or the casts throw.
     */
    @Override
    public final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.pathIndex = srcInfo.pathIndex;
      dstInfo.uidIndex = srcInfo.uidIndex;
      dstInfo.timestampIndex = srcInfo.timestampIndex;
      dstInfo.accountIndexIndex = srcInfo.accountIndexIndex;
      dstInfo.birthdayIndex = srcInfo.birthdayIndex;
      dstInfo.dateIndex = srcInfo.dateIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.isDefaultIndex = srcInfo.isDefaultIndex;
    }
  }

  @Override
  public String toString() {
    // A deleted or closed object cannot be read, so a fixed text is returned instead of touching
    // the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Every field is read through its getter, so each part of the text goes through checkIfValid
    // and the bound row.
    StringBuilder stringBuilder = new StringBuilder("___ClosestDDay = proxy[");
    stringBuilder.append("{path:");
    stringBuilder.append(realmGet$path());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{uid:");
    stringBuilder.append(realmGet$uid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestamp:");
    stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accountIndex:");
    stringBuilder.append(realmGet$accountIndex());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{birthday:");
    stringBuilder.append(realmGet$birthday());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(realmGet$date());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isDefault:");
    stringBuilder.append(realmGet$isDefault());
    stringBuilder.append("}");
    stringBuilder.append("]");
    // A valid object prints as ___ClosestDDay = proxy[{path:...},{uid:...},...], with the eight
    // fields in schema order.
    return stringBuilder.toString();
  }

  /**
   * copyOrUpdate reaches a source proxy's realm through this method.
   */
  @Override
  public ProxyState<?> b() {
    return proxyState;
  }
}
