/*
 * Maps a ___MiveVo record onto one row of a Realm table and back. A caller fills the thread-local
 * BaseRealm.t context with the Realm, row, column info and exclude list, constructs the proxy, and
 * a() copies that context into proxyState; every accessor then reads or writes that row through
 * the column indexes held in a_2. The static methods move records between unmanaged objects, JSON
 * and the Realm: copyOrUpdate reuses a row found by path or builds a new one with OsObjectBuilder,
 * createDetachedCopy goes the other way down to a depth limit, and the two JSON readers fill
 * fields key by key. Linked ___BooleanValue items are passed to that type's own proxy with the
 * same cache map, so each source object is copied once per operation. The nullability declared in
 * expectedObjectSchemaInfo is enforced again by the setters and the JSON readers.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___MiveVo;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;


import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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
import app.glide.ParcelHelper;

/**
 * Realm proxy for ___MiveVo. Each accessor first calls proxyState.e.f(), then reads or
 * writes the row in proxyState.c through the column indexes held in columnInfo.
 */
public class com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy extends ___MiveVo implements RealmObjectProxy {

  /**
   * Holds the column index of each of the 13 ___MiveVo fields. The count passed to super
   * must equal the number of fields looked up below.
   */
  public static final class a_2 extends ColumnInfo {
    /**
     * Each index is set in the constructor and overwritten only by c(); pathIndex is also the key
     * column that table.d searches in copyOrUpdate and createOrUpdateUsingJsonObject.
     */
    public long pathIndex;
    public long uidIndex;
    public long timestampIndex;
    /**
     * This column holds a link list, so it is read with proxyState.c.s() rather than one of the
     * scalar getters.
     */
    public long accountIndexesIndex;
    public long statusIndex;
    public long amountIndex;
    public long memoIndex;
    public long startTimeIndex;
    public long endTimeIndex;
    public long pauseTimeIndex;
    /**
     * This column holds a list of longs, read with proxyState.c.J() and the INTEGER_LIST type.
     */
    public long allPauseTimesIndex;
    public long isFeedingIndex;
    public long isBreastPumpingIndex;

    /**
     * Each field is looked up in the "___MiveVo" schema by its Java name and its stored
     * name, which are the same here. A field added to the model needs a line here, a line in c(),
     * and a raised count in super.
     */
    public a_2(OsSchemaInfo schemaInfo) {
      super(13, true);
      // The schema is fetched by the class name "___MiveVo", the same name given to the Builder in
      // the static block below.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___MiveVo");
      this.pathIndex = b("path", "path", objectSchemaInfo);
      this.uidIndex = b("uid", "uid", objectSchemaInfo);
      this.timestampIndex = b("timestamp", "timestamp", objectSchemaInfo);
      this.accountIndexesIndex = b("accountIndexes", "accountIndexes", objectSchemaInfo);
      this.statusIndex = b("status", "status", objectSchemaInfo);
      this.amountIndex = b("amount", "amount", objectSchemaInfo);
      this.memoIndex = b("memo", "memo", objectSchemaInfo);
      this.startTimeIndex = b("startTime", "startTime", objectSchemaInfo);
      this.endTimeIndex = b("endTime", "endTime", objectSchemaInfo);
      this.pauseTimeIndex = b("pauseTime", "pauseTime", objectSchemaInfo);
      this.allPauseTimesIndex = b("allPauseTimes", "allPauseTimes", objectSchemaInfo);
      this.isFeedingIndex = b("isFeeding", "isFeeding", objectSchemaInfo);
      this.isBreastPumpingIndex = b("isBreastPumping", "isBreastPumping", objectSchemaInfo);
    }

    /**
     * Copies every index from src to dst. Both must be a_2, or the casts throw ClassCastException.
     */
    @Override
    public final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      // The values are written into dst's existing fields, so any proxy that already holds dst as
      // its columnInfo sees the new indexes without being rebuilt.
      dstInfo.pathIndex = srcInfo.pathIndex;
      dstInfo.uidIndex = srcInfo.uidIndex;
      dstInfo.timestampIndex = srcInfo.timestampIndex;
      dstInfo.accountIndexesIndex = srcInfo.accountIndexesIndex;
      dstInfo.statusIndex = srcInfo.statusIndex;
      dstInfo.amountIndex = srcInfo.amountIndex;
      dstInfo.memoIndex = srcInfo.memoIndex;
      dstInfo.startTimeIndex = srcInfo.startTimeIndex;
      dstInfo.endTimeIndex = srcInfo.endTimeIndex;
      dstInfo.pauseTimeIndex = srcInfo.pauseTimeIndex;
      dstInfo.allPauseTimesIndex = srcInfo.allPauseTimesIndex;
      dstInfo.isFeedingIndex = srcInfo.isFeedingIndex;
      dstInfo.isBreastPumpingIndex = srcInfo.isBreastPumpingIndex;
    }
  }

  /**
   * Assigned only in a(), from context.c, and never replaced afterwards; every accessor takes its
   * column indexes from here.
   */
  public a_2 columnInfo;
  /**
   * Stays null until a() runs, and a() uses that null to tell a first call from a repeated one.
   */
  public ProxyState<___MiveVo> proxyState;
  /**
   * Holds the wrapper made by the first realmGet$accountIndexes call; the setter never resets it,
   * because it rewrites the same native list in place.
   */
  public RealmList<___BooleanValue> accountIndexesRealmList;
  /**
   * Holds the wrapper made by the first realmGet$allPauseTimes call; like the link list cache, it
   * is never reset by the setter.
   */
  public RealmList<Long> allPauseTimesRealmList;

  /**
   * proxyState is still null when this constructor body runs, so this line depends on a() having
   * been called earlier through the RealmObjectProxy hook. Otherwise it throws
   * NullPointerException.
   */
  public com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy() {
    proxyState.c();
  }

  /**
   * Binds the proxy to the Realm, row, column info and exclude list staged in the thread-local
   * BaseRealm.t. Callers fill that context before "new com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy()" and clear it afterwards. Calls
   * after the first return early, so the first binding is kept.
   */
  @Override
  public void a() {
    if (proxyState != null) {
      return;
    }
    // The context is read from the thread-local BaseRealm.t, so it has to be filled on the same
    // thread that constructs the proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
    // The cast requires that the staged column info was built for ___MiveVo; any other ColumnInfo
    // subclass throws ClassCastException here.
    columnInfo = (a_2) context.c;
    proxyState = new ProxyState<___MiveVo>(this);
    // The slots are copied in the order the callers fill them: context.a to e, b to c, d to f and
    // e to g, so the exclude list the callers stage ends up in proxyState.g.
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public ProxyState<?> b() {
    // Other code reaches this object's Realm and row through this method, for example
    // ((RealmObjectProxy) linkedObject).b().c in the accountIndexes setter.
    return proxyState;
  }

  @Override
  public String realmGet$path() {
    // Every getter in this class runs proxyState.e.f() before it touches the row.
    proxyState.e.f();
    return proxyState.c.I(columnInfo.pathIndex);
  }

  /**
   * The setter writes nothing in either branch. It throws only when the object is no longer under
   * construction, so path stays fixed once the row exists.
   */
  @Override
  public void realmSet$path(String value) {
    // The primary key is only ignored while the object is under construction.
    if (!proxyState.b) {
      throw ProxyErrors.create(proxyState.e, "Primary key field 'path' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$uid() {
    proxyState.e.f();
    return proxyState.c.I(columnInfo.uidIndex);
  }

  /**
   * uid is non-nullable. While under construction the write goes through the table as a default
   * value, and it is skipped when proxyState.f is false. Otherwise the row is written directly.
   */
  @Override
  public void realmSet$uid(String value) {
    // When proxyState.b is true, the value is written through the row's table using the key from
    // row.S() rather than through the row, and every such write in this class passes true as its
    // last argument.
    if (proxyState.b) {
      // With proxyState.f false the call returns at once, before the null check, so even a null
      // uid is dropped here without an exception.
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      // The null check is repeated in both branches, so a null uid is rejected whichever path the
      // call takes.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
      }
      row.k().x(columnInfo.uidIndex, row.S(), value, true);
      return;
    }

    proxyState.e.f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
    }
    // Outside the first branch, the string is written straight into the row with i().
    proxyState.c.i(columnInfo.uidIndex, value);
  }

  /**
   * timestamp is nullable, so the null check comes before the read. startTime has no such check
   * because its column is declared non-nullable.
   */
  @Override
  public Date realmGet$timestamp() {
    proxyState.e.f();
    if (proxyState.c.v(columnInfo.timestampIndex)) {
      return null;
    }
    return proxyState.c.u(columnInfo.timestampIndex);
  }

  /**
   * A null value clears the column rather than throwing, because timestamp is declared nullable in
   * expectedObjectSchemaInfo.
   */
  @Override
  public void realmSet$timestamp(Date value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      if (value == null) {
        Row row = proxyState.c;
        // In this branch a null Date goes to w(), a different table call from the s() that writes
        // a real Date.
        row.k().w(columnInfo.timestampIndex, row.S(), true);
        return;
      }
      proxyState.c.k().s(columnInfo.timestampIndex, proxyState.c.S(), value, true);
      return;
    }

    proxyState.e.f();
    if (value == null) {
      // Outside the first branch, C() is the call that clears the column and L() the one that
      // writes it; unlike uid, a null value never throws.
      proxyState.c.C(columnInfo.timestampIndex);
    } else {
      proxyState.c.L(columnInfo.timestampIndex, value);
    }
  }

  /**
   * The RealmList wrapper is created once and cached. Later calls return the same instance, which
   * stays backed by the native list.
   */
  @Override
  public RealmList<___BooleanValue> realmGet$accountIndexes() {
    proxyState.e.f();
    // use the cached value if available
    if (accountIndexesRealmList != null) {
      return accountIndexesRealmList;
    } else {
      // The native list is fetched only on the first call; the wrapper is typed with
      // ___BooleanValue.class and tied to proxyState.e.
      OsList osList = proxyState.c.s(columnInfo.accountIndexesIndex);
      accountIndexesRealmList = new RealmList<___BooleanValue>(___BooleanValue.class, osList, proxyState.e);
      return accountIndexesRealmList;
    }
  }

  /**
   * During construction the setter is skipped when accountIndexes is in the exclude list, because
   * the caller fills it after creation. Unmanaged items are copied into this Realm first with
   * realm.R, so that every element has a row key.
   */
  @Override
  public void realmSet$accountIndexes(RealmList<___BooleanValue> value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      if (proxyState.g.contains("accountIndexes")) {
        return;
      }
      // The loop builds a fresh RealmList, so the caller's list object is left untouched; when
      // value.o() is true the list is used exactly as given.
      if (value != null && !value.o()) {
        final Realm realm = (Realm) proxyState.e;
        final RealmList<___BooleanValue> original = value;
        value = new RealmList<___BooleanValue>();
        for (___BooleanValue item : original) {
          // Null items and items that are already managed are passed through unchanged; only the
          // rest go through realm.R.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.R(item));
          }
        }
      }
    }

    // Unlike the scalar setters, the first branch does not return after its copying, so both paths
    // write through the same code below.
    proxyState.e.f();
    OsList osList = proxyState.c.s(columnInfo.accountIndexesIndex);
    // When the sizes match, elements are overwritten position by position and the list is not
    // rebuilt. In both branches each element must belong to this Realm, which proxyState.a checks.
    if (value != null && value.size() == osList.d()) {
      // Same length: the elements are replaced in place.
      int objects = value.size();
      // The index is advanced by whatever setAndAdvance returns; for example, a stored list of 3
      // and a new value of 3 items are overwritten at positions 0, 1 and 2, while a value of 2
      // items takes the else branch and is re-added from scratch.
      for (int i = 0; i < objects; ) {
        ___BooleanValue linkedObject = value.get(i);
        proxyState.a(linkedObject);
        i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, osList, i, i, 1);
      }
    } else {
      // The list is emptied before the null check, so setting null leaves an empty list and never
      // a null link list.
      OsList.nativeRemoveAll(osList.a);
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ___BooleanValue linkedObject = value.get(i);
        proxyState.a(linkedObject);
        // S() gives the row key of the linked object's row, and nativeAddRow appends it at the
        // end, so the stored order follows the order of value.
        long rowKey = ((RealmObjectProxy) linkedObject).b().c.S();
        OsList.nativeAddRow(osList.a, rowKey);
      }
    }
  }

  /**
   * The stored value is a 64-bit integer narrowed to int. A stored value outside the int range
   * would wrap.
   */
  @Override
  public int realmGet$status() {
    proxyState.e.f();
    return (int) proxyState.c.q(columnInfo.statusIndex);
  }

  @Override
  public void realmSet$status(int value) {
    // The parameter is a primitive int, so this setter has no null check, unlike the string and
    // date setters.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.k().v(columnInfo.statusIndex, row.S(), value, true);
      return;
    }

    proxyState.e.f();
    // Outside the first branch, the int is written straight into the row with t().
    proxyState.c.t(columnInfo.statusIndex, value);
  }

  @Override
  public int realmGet$amount() {
    proxyState.e.f();
    // The same narrowing as status applies: a stored 2147483648 would come back as -2147483648.
    return (int) proxyState.c.q(columnInfo.amountIndex);
  }

  @Override
  public void realmSet$amount(int value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.k().v(columnInfo.amountIndex, row.S(), value, true);
      return;
    }

    proxyState.e.f();
    proxyState.c.t(columnInfo.amountIndex, value);
  }

  @Override
  public String realmGet$memo() {
    proxyState.e.f();
    return proxyState.c.I(columnInfo.memoIndex);
  }

  @Override
  public void realmSet$memo(String value) {
    // memo follows the same rules as uid: null throws in both branches, except when proxyState.f
    // is false in the first branch, which returns before the check.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
      }
      row.k().x(columnInfo.memoIndex, row.S(), value, true);
      return;
    }

    proxyState.e.f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
    }
    proxyState.c.i(columnInfo.memoIndex, value);
  }

  /**
   * startTime is non-nullable, so the read has no null check.
   */
  @Override
  public Date realmGet$startTime() {
    proxyState.e.f();
    return proxyState.c.u(columnInfo.startTimeIndex);
  }

  @Override
  public void realmSet$startTime(Date value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      // The JSON object reader passes null to this setter for a JSON null startTime, so that input
      // ends here with an exception.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
      }
      row.k().s(columnInfo.startTimeIndex, row.S(), value, true);
      return;
    }

    proxyState.e.f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
    } else {
      proxyState.c.L(columnInfo.startTimeIndex, value);
    }
  }

  @Override
  public Date realmGet$endTime() {
    proxyState.e.f();
    // endTime and pauseTime follow the same pattern as timestamp: both are nullable, so a null
    // column gives back a null Date.
    if (proxyState.c.v(columnInfo.endTimeIndex)) {
      return null;
    }
    return proxyState.c.u(columnInfo.endTimeIndex);
  }

  @Override
  public void realmSet$endTime(Date value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      if (value == null) {
        Row row = proxyState.c;
        row.k().w(columnInfo.endTimeIndex, row.S(), true);
        return;
      }
      proxyState.c.k().s(columnInfo.endTimeIndex, proxyState.c.S(), value, true);
      return;
    }

    proxyState.e.f();
    if (value == null) {
      proxyState.c.C(columnInfo.endTimeIndex);
    } else {
      proxyState.c.L(columnInfo.endTimeIndex, value);
    }
  }

  @Override
  public Date realmGet$pauseTime() {
    proxyState.e.f();
    // The null test has to come first, so that u() is only reached for a column that actually
    // holds a value.
    if (proxyState.c.v(columnInfo.pauseTimeIndex)) {
      return null;
    }
    return proxyState.c.u(columnInfo.pauseTimeIndex);
  }

  @Override
  public void realmSet$pauseTime(Date value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      if (value == null) {
        Row row = proxyState.c;
        row.k().w(columnInfo.pauseTimeIndex, row.S(), true);
        return;
      }
      proxyState.c.k().s(columnInfo.pauseTimeIndex, proxyState.c.S(), value, true);
      return;
    }

    proxyState.e.f();
    if (value == null) {
      proxyState.c.C(columnInfo.pauseTimeIndex);
    } else {
      proxyState.c.L(columnInfo.pauseTimeIndex, value);
    }
  }

  @Override
  public RealmList<Long> realmGet$allPauseTimes() {
    proxyState.e.f();
    // use the cached value if available
    if (allPauseTimesRealmList != null) {
      return allPauseTimesRealmList;
    } else {
      // J() is given INTEGER_LIST, the same type declared for this field with builder.d in the
      // static block; the link list getter calls s() and passes no type.
      OsList osList = proxyState.c.J(columnInfo.allPauseTimesIndex, RealmFieldType.INTEGER_LIST);
      allPauseTimesRealmList = new RealmList<Long>(Long.class, osList, proxyState.e);
      return allPauseTimesRealmList;
    }
  }

  /**
   * Primitive list of longs. It is cleared first and then refilled, so a null value leaves it
   * empty. A null element throws, but only after the earlier elements have already been written.
   */
  @Override
  public void realmSet$allPauseTimes(RealmList<Long> value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      // The exclude list test is the same as in the link list setter; once it passes, the code
      // falls through to the common write below.
      if (proxyState.g.contains("allPauseTimes")) {
        return;
      }
    }

    proxyState.e.f();
    OsList osList = proxyState.c.J(columnInfo.allPauseTimesIndex, RealmFieldType.INTEGER_LIST);
    OsList.nativeRemoveAll(osList.a);
    if (value == null) {
      return;
    }
    // Elements are appended in iteration order; for a value of [5, null, 7] the 5 is stored and
    // the null then throws, so the stored list ends with one element.
    for (Long linkedObject : value) {
      if (linkedObject == null) {
        throw new IllegalArgumentException("Storing 'null' into allPauseTimes' is not allowed by the schema.");
      }
      // The cast unboxes the Long only after the null check above.
      OsList.nativeAddLong(osList.a, ((long) linkedObject));
    }
  }

  @Override
  public boolean realmGet$isFeeding() {
    proxyState.e.f();
    return (boolean) proxyState.c.p(columnInfo.isFeedingIndex);
  }

  @Override
  public void realmSet$isFeeding(boolean value) {
    // A primitive boolean cannot be null, so neither branch has a null check.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.k().r(columnInfo.isFeedingIndex, row.S(), value, true);
      return;
    }

    proxyState.e.f();
    proxyState.c.m(columnInfo.isFeedingIndex, value);
  }

  @Override
  public boolean realmGet$isBreastPumping() {
    proxyState.e.f();
    return (boolean) proxyState.c.p(columnInfo.isBreastPumpingIndex);
  }

  @Override
  public void realmSet$isBreastPumping(boolean value) {
    // Same pattern as isFeeding, writing to the isBreastPumping column with r() in the first
    // branch and m() in the other.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.k().r(columnInfo.isBreastPumpingIndex, row.S(), value, true);
      return;
    }

    proxyState.e.f();
    proxyState.c.m(columnInfo.isBreastPumpingIndex, value);
  }

  /**
   * The schema the Realm file must match. The order of the builder.c arguments follows Realm's
   * field declaration; here only path is marked as primary key. Nullability must agree with the
   * setters: timestamp, endTime and pauseTime are nullable, and the other scalar fields are not.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // The 13 here must equal both the number of field calls below and the 13 passed to super in
    // a_2.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___MiveVo", 13, 0);
    // path is the only field declared with true as its second argument, which is the one
    // copyOrUpdate and the JSON readers look rows up by.
    builder.c("path", RealmFieldType.STRING, true, false, true);
    builder.c("uid", RealmFieldType.STRING, false, false, true);
    // The last argument is true for every non-nullable scalar field and false for timestamp,
    // endTime and pauseTime, the three whose setters accept null.
    builder.c("timestamp", RealmFieldType.DATE, false, false, false);
    // Link lists are declared with b() and name their target class, "___BooleanValue", instead of
    // taking the boolean flags.
    builder.b("accountIndexes", RealmFieldType.LIST, "___BooleanValue");
    builder.c("status", RealmFieldType.INTEGER, false, false, true);
    builder.c("amount", RealmFieldType.INTEGER, false, false, true);
    builder.c("memo", RealmFieldType.STRING, false, false, true);
    builder.c("startTime", RealmFieldType.DATE, false, false, true);
    builder.c("endTime", RealmFieldType.DATE, false, false, false);
    builder.c("pauseTime", RealmFieldType.DATE, false, false, false);
    // allPauseTimes is declared with d() and INTEGER_LIST, the same type its getter and setter
    // pass to J().
    builder.d("allPauseTimes", RealmFieldType.INTEGER_LIST, true);
    builder.c("isFeeding", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("isBreastPumping", RealmFieldType.BOOLEAN, false, false, true);
    // The schema is built once, when the class is loaded, and shared by every instance.
    expectedObjectSchemaInfo = builder.e();
  }

  /**
   * Inserts a RealmObject into the Realm. If the RealmObject is already in the Realm, it returns the
   * already persisted RealmObject immediately.
   *
   * @return The persisted RealmObject.
   */
  public static ___MiveVo copyOrUpdate(Realm realm, a_2 columnInfo,
      ___MiveVo object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Only a proxy that is not frozen can be returned early; a frozen object always goes on to be
    // copied or updated.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = realmObjectProxy.b().e;
      if (otherRealm != null) {
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        // When both Realms share the same c.c value, the object is returned as it is, with no copy
        // and no update.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    // The context is fetched here, before the cache check, so that the update branch below can
    // fill it.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    // An object already put into the cache, for example by an earlier linked copy in the same
    // operation, is returned without being copied again.
    if (cachedRealmObject != null) {
      return (___MiveVo) cachedRealmObject;
    }

    com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.u.j(___MiveVo.class);
      long pkColumnIndex = columnInfo.pathIndex;
      // The lookup uses the source object's path value together with the path column index.
      long rowIndex = table.d(pkColumnIndex, object.realmGet$path());
      // A rowIndex of -1 means no row has this primary key, so the code falls back to the insert
      // path.
      if (rowIndex != -1L) {
        try {
          UncheckedRow row = table.m(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          // The proxy is built while the context is filled, and the finally block runs
          // objectContext.a() even if the constructor throws.
          realmObject = new com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy();
          // The source object is cached before its fields are written, so a linked object that
          // refers back to it reuses this proxy.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      } else {
        // With no matching row, control falls through to the insert branch, keeping the same cache
        // and flags.
        canUpdate = false;
      }
    }

    // On the insert path result is still null at this point and is assigned below.
    ___MiveVo result = realmObject;
    if (canUpdate) {
      Table table = realm.u.j(___MiveVo.class);
      // In the update branch every field is staged, links included, and then written in a single
      // step by D().
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.w(columnInfo.pathIndex, object.realmGet$path());
      builder.w(columnInfo.uidIndex, object.realmGet$uid());
      builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
      RealmList<___BooleanValue> accountIndexesList = object.realmGet$accountIndexes();
      if (accountIndexesList != null) {
        RealmList<___BooleanValue> managedAccountIndexesList = new RealmList<___BooleanValue>();
        // Each item reuses a cached copy when one exists; otherwise it is copied through the
        // ___BooleanValue proxy, so the staged list holds only managed objects.
        for (int i = 0; i < accountIndexesList.size(); i++) {
          ___BooleanValue item = accountIndexesList.get(i);
          ___BooleanValue cacheItem = (___BooleanValue) cache.get(item);
          if (cacheItem != null) {
            managedAccountIndexesList.add(cacheItem);
          } else {
            // realm.u.a() is called before every realm.u.f.a lookup in this class.
            realm.u.a();
            // Linked items are always copied with update true in this branch. The insert branch
            // passes the caller's update flag instead.
            managedAccountIndexesList.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) realm.u.f.a(___BooleanValue.class), item, true, cache, flags));
          }
        }
        builder.u(columnInfo.accountIndexesIndex, managedAccountIndexesList);
      } else {
        // A null source list clears the link list in the stored object.
        RealmListHelper.clearList(builder, columnInfo.accountIndexesIndex);
      }
      builder.j(columnInfo.statusIndex, object.realmGet$status());
      builder.j(columnInfo.amountIndex, object.realmGet$amount());
      builder.w(columnInfo.memoIndex, object.realmGet$memo());
      builder.c(columnInfo.startTimeIndex, object.realmGet$startTime());
      builder.c(columnInfo.endTimeIndex, object.realmGet$endTime());
      builder.c(columnInfo.pauseTimeIndex, object.realmGet$pauseTime());
      // allPauseTimes is staged whole from the source list by n(), unlike the link list, which is
      // built item by item.
      builder.n(columnInfo.allPauseTimesIndex, object.realmGet$allPauseTimes());
      builder.b(columnInfo.isFeedingIndex, object.realmGet$isFeeding());
      builder.b(columnInfo.isBreastPumpingIndex, object.realmGet$isBreastPumping());
      // D() writes all staged values into the existing row. y() below creates a new row instead.
      builder.D();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        result = (___MiveVo) cachedCopy;
      } else {
        Table table = realm.u.j(___MiveVo.class);
        // The insert builder stages only the scalar fields and allPauseTimes; accountIndexes is
        // filled after the row exists, through the new proxy's own list.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.w(columnInfo.pathIndex, object.realmGet$path());
        builder.w(columnInfo.uidIndex, object.realmGet$uid());
        builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
        builder.j(columnInfo.statusIndex, object.realmGet$status());
        builder.j(columnInfo.amountIndex, object.realmGet$amount());
        builder.w(columnInfo.memoIndex, object.realmGet$memo());
        builder.c(columnInfo.startTimeIndex, object.realmGet$startTime());
        builder.c(columnInfo.endTimeIndex, object.realmGet$endTime());
        builder.c(columnInfo.pauseTimeIndex, object.realmGet$pauseTime());
        builder.n(columnInfo.allPauseTimesIndex, object.realmGet$allPauseTimes());
        builder.b(columnInfo.isFeedingIndex, object.realmGet$isFeeding());
        builder.b(columnInfo.isBreastPumpingIndex, object.realmGet$isBreastPumping());
        // y() returns the new row, and the proxy is then bound to that row through a freshly
        // filled context.
        UncheckedRow row = builder.y();

        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.t.get();
        realm.u.a();
        // This branch takes its column info from the Realm's schema, while the update branch uses
        // the columnInfo argument.
        ColumnInfo newColumnInfo = realm.u.f.a(___MiveVo.class);
        List<String> excludeFields = Collections.emptyList();
        newObjectContext.a = realm;
        newObjectContext.b = row;
        newObjectContext.c = newColumnInfo;
        newObjectContext.d = false;
        newObjectContext.e = excludeFields;
        com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy newProxy = new com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy();
        result = newProxy;
        newObjectContext.a();
        // The proxy is cached before the links are copied, so that a linked object pointing back
        // to this record finds it in the cache instead of recursing.
        cache.put(object, newProxy);

        RealmList<___BooleanValue> accountIndexesList = object.realmGet$accountIndexes();
        if (accountIndexesList != null) {
          // The list is obtained from the new proxy, so each add goes straight into the stored
          // link list.
          RealmList<___BooleanValue> accountIndexesRealmList = newProxy.realmGet$accountIndexes();
          // The list is cleared first, so it ends up holding exactly the source items, in their
          // order.
          accountIndexesRealmList.clear();
          for (int i = 0; i < accountIndexesList.size(); i++) {
            ___BooleanValue item = accountIndexesList.get(i);
            ___BooleanValue cacheItem = (___BooleanValue) cache.get(item);
            if (cacheItem != null) {
              accountIndexesRealmList.add(cacheItem);
            } else {
              realm.u.a();
              accountIndexesRealmList.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) realm.u.f.a(___BooleanValue.class), item, update, cache, flags));
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Builds an unmanaged copy down to maxDepth. For example, with maxDepth 1 the record is copied
   * at depth 0 and its ___BooleanValue items at depth 1. At depth equal to maxDepth,
   * accountIndexes is set to null. An object seen again at a shallower depth is refilled so that
   * more of its links are copied.
   */
  public static ___MiveVo createDetachedCopy(___MiveVo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // This method never recurses past maxDepth itself, because at maxDepth it drops the link list
    // instead of copying its items.
    if (currentDepth > maxDepth) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ___MiveVo unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ___MiveVo();
      // The cache records the depth at which the copy was made, so a later visit can compare its
      // own depth against it.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // A visit at the same or a greater depth returns the earlier copy unchanged; for example,
        // an object cached at depth 1 and met again at depth 2 is not copied again.
        return (___MiveVo) cachedObject.b;
      } else {
        unmanagedObject = (___MiveVo) cachedObject.b;
        // The stored depth is lowered before the copy is refilled, so a further visit at this same
        // depth returns early.
        cachedObject.a = currentDepth;
      }
    }
    ___MiveVo unmanagedCopy = unmanagedObject;
    ___MiveVo realmSource = realmObject;

    // The target is a plain ___MiveVo, not a proxy, so the primary key check in this proxy's path
    // setter is not involved.
    unmanagedCopy.realmSet$path(realmSource.realmGet$path());
    unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
    unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());

    // Deep copy of accountIndexes
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$accountIndexes(null);
    } else {
      RealmList<___BooleanValue> managedaccountIndexesList = realmSource.realmGet$accountIndexes();
      RealmList<___BooleanValue> unmanagedaccountIndexesList = new RealmList<___BooleanValue>();
      // The empty list is attached to the copy first and then filled in place by the loop below.
      unmanagedCopy.realmSet$accountIndexes(unmanagedaccountIndexesList);
      int nextDepth = currentDepth + 1;
      // The size is read once before the loop; for example, with currentDepth 0 each item is
      // copied by the ___BooleanValue proxy at depth 1.
      int size = managedaccountIndexesList.size();
      for (int i = 0; i < size; i++) {
        ___BooleanValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.d(managedaccountIndexesList.get(i), nextDepth, maxDepth, cache);
        unmanagedaccountIndexesList.add(item);
      }
    }

    unmanagedCopy.realmSet$status(realmSource.realmGet$status());
    unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
    unmanagedCopy.realmSet$memo(realmSource.realmGet$memo());
    unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
    unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());
    unmanagedCopy.realmSet$pauseTime(realmSource.realmGet$pauseTime());
    // The primitive list is copied by value and is not nested, so it is copied at every depth.
    unmanagedCopy.realmSet$allPauseTimes(new RealmList<Long>());
    // A new list is attached first and the source elements are then added to it, so the copy never
    // shares a list with the managed object.
    unmanagedCopy.realmGet$allPauseTimes().addAll(realmSource.realmGet$allPauseTimes());
    unmanagedCopy.realmSet$isFeeding(realmSource.realmGet$isFeeding());
    unmanagedCopy.realmSet$isBreastPumping(realmSource.realmGet$isBreastPumping());

    return unmanagedObject;
  }

  /**
   * With update true, a row found by "path" is reused. Otherwise a new row is created with the
   * JSON path value, which may be null. Only keys present in the JSON are applied; absent keys
   * keep their stored or default values. The lists present in the JSON are excluded at creation
   * and filled below.
   */
  public static ___MiveVo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
    // The capacity of 2 covers the two list fields that may be excluded.
    final List<String> excludeFields = new ArrayList<String>(2);
    com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy obj = null;
    if (update) {
      Table table = realm.u.j(___MiveVo.class);
      realm.u.a();
      long pkColumnIndex = ((a_2) realm.u.f.a(___MiveVo.class)).pathIndex;
      long rowIndex = -1L;
      // org.json's isNull is true both for an absent key and for a JSON null, so either case skips
      // the lookup and leaves rowIndex at -1.
      if (!json.isNull("path")) {
        rowIndex = table.d(pkColumnIndex, json.getString("path"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        try {
          UncheckedRow row = table.m(rowIndex);
          realm.u.a();
          ColumnInfo rowColumnInfo = realm.u.f.a(___MiveVo.class);
          List<String> noExcludedFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = rowColumnInfo;
          objectContext.d = false;
          objectContext.e = noExcludedFields;
          obj = new com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    // obj is still null here when update was false or when no row matched.
    if (obj == null) {
      if (json.has("accountIndexes")) {
        excludeFields.add("accountIndexes");
      }
      if (json.has("allPauseTimes")) {
        excludeFields.add("allPauseTimes");
      }
      // This check runs only when no existing row was found; the update path never reaches it.
      if (!json.has("path")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
      }
      if (json.isNull("path")) {
        // realm.U creates the row with the given key, null in this branch, and the cast assumes
        // that it returns this proxy type.
        obj = (com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy) realm.U(___MiveVo.class, null, true, excludeFields);
      } else {
        obj = (com_briberix_www_parentingdiary_data_cache____MiveVoRealmProxy) realm.U(___MiveVo.class, json.getString("path"), true, excludeFields);
      }
    }

    if (json.has("uid")) {
      if (json.isNull("uid")) {
        // A JSON null uid still reaches realmSet$uid(null), which throws because uid is
        // non-nullable.
        obj.realmSet$uid(null);
      } else {
        obj.realmSet$uid(json.getString("uid"));
      }
    }
    if (json.has("timestamp")) {
      if (json.isNull("timestamp")) {
        obj.realmSet$timestamp(null);
      } else {
        // A date may arrive as a string, parsed by DateStrings, or as a number of epoch
        // milliseconds.
        Object timestamp = json.get("timestamp");
        if (timestamp instanceof String) {
          obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
        } else {
          // A number is taken as milliseconds since the epoch; for example, 1500 gives a Date 1.5
          // seconds after it.
          obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
        }
      }
    }
    if (json.has("accountIndexes")) {
      if (json.isNull("accountIndexes")) {
        obj.realmSet$accountIndexes(null);
      } else {
        // The existing list is cleared, so the JSON array replaces its contents and is not
        // appended to it.
        obj.realmGet$accountIndexes().clear();
        JSONArray array = json.getJSONArray("accountIndexes");
        for (int i = 0; i < array.length(); i++) {
          // Each array element must be a JSON object, or getJSONObject throws JSONException
          // partway through the list, after the clear above.
          ___BooleanValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.e(realm, array.getJSONObject(i));
          obj.realmGet$accountIndexes().add(item);
        }
      }
    }
    if (json.has("status")) {
      if (json.isNull("status")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
      }
      // status rejects an explicit null before any setter runs, while an absent key leaves the
      // current value as it is.
      obj.realmSet$status(json.getInt("status"));
    }
    if (json.has("amount")) {
      if (json.isNull("amount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
      }
      obj.realmSet$amount(json.getInt("amount"));
    }
    if (json.has("memo")) {
      if (json.isNull("memo")) {
        // As with uid, a JSON null memo is passed to the setter, which throws.
        obj.realmSet$memo(null);
      } else {
        obj.realmSet$memo(json.getString("memo"));
      }
    }
    if (json.has("startTime")) {
      if (json.isNull("startTime")) {
        // A JSON null startTime is passed to realmSet$startTime, which throws for null.
        obj.realmSet$startTime(null);
      } else {
        Object startTime = json.get("startTime");
        if (startTime instanceof String) {
          obj.realmSet$startTime(JsonUtils.stringToDate((String) startTime));
        } else {
          obj.realmSet$startTime(new Date(json.getLong("startTime")));
        }
      }
    }
    if (json.has("endTime")) {
      if (json.isNull("endTime")) {
        obj.realmSet$endTime(null);
      } else {
        Object endTime = json.get("endTime");
        if (endTime instanceof String) {
          obj.realmSet$endTime(JsonUtils.stringToDate((String) endTime));
        } else {
          obj.realmSet$endTime(new Date(json.getLong("endTime")));
        }
      }
    }
    if (json.has("pauseTime")) {
      if (json.isNull("pauseTime")) {
        obj.realmSet$pauseTime(null);
      } else {
        Object pauseTime = json.get("pauseTime");
        if (pauseTime instanceof String) {
          obj.realmSet$pauseTime(JsonUtils.stringToDate((String) pauseTime));
        } else {
          obj.realmSet$pauseTime(new Date(json.getLong("pauseTime")));
        }
      }
    }
    // allPauseTimes is handed to ParcelHelper.populateRealmList together with its key name, rather
    // than being checked with has() here.
    ParcelHelper.populateRealmList(obj.realmGet$allPauseTimes(), json, "allPauseTimes");
    if (json.has("isFeeding")) {
      if (json.isNull("isFeeding")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isFeeding' to null.");
      }
      // getBoolean reads the value only after the explicit null has been rejected above.
      obj.realmSet$isFeeding(json.getBoolean("isFeeding"));
    }
    if (json.has("isBreastPumping")) {
      if (json.isNull("isBreastPumping")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isBreastPumping' to null.");
      }
      obj.realmSet$isBreastPumping(json.getBoolean("isBreastPumping"));
    }
    return obj;
  }

  /**
   * Builds an unmanaged object from the stream and then copies it in with realm.R. Keys it does
   * not know are skipped. "path" must appear, but its value may be null.
   */
  public static ___MiveVo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    boolean jsonHasPrimaryKey = false;
    // The object is unmanaged, so every setter below stores its value in memory, and the Realm
    // receives the object only through the final realm.R call.
    final ___MiveVo obj = new ___MiveVo();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("path")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$path(reader.nextString());
        } else {
          reader.skipValue();
          // A JSON null path is stored as null and still sets jsonHasPrimaryKey, so the check at
          // the end passes.
          obj.realmSet$path(null);
        }
        jsonHasPrimaryKey = true;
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
          // A negative numeric date is ignored, so the field keeps its default value.
          if (timestamp > -1L) {
            obj.realmSet$timestamp(new Date(timestamp));
          }
        } else {
          // Any other token is read with nextString and passed to JsonUtils.stringToDate; a
          // boolean or nested value in this position makes nextString throw.
          obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("accountIndexes")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$accountIndexes(null);
        } else {
          // A new list replaces any earlier one, so when the key is repeated only its last array
          // is kept.
          obj.realmSet$accountIndexes(new RealmList<___BooleanValue>());
          reader.beginArray();
          while (reader.hasNext()) {
            ___BooleanValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.f(realm, reader);
            obj.realmGet$accountIndexes().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("status")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
        }
        obj.realmSet$status(reader.nextInt());
      } else if (name.equals("amount")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'amount' to null.");
        }
        obj.realmSet$amount(reader.nextInt());
      } else if (name.equals("memo")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$memo(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$memo(null);
        }
      } else if (name.equals("startTime")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$startTime(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          // For example, 0 is stored as a Date while -1 leaves startTime at its default.
          if (timestamp > -1L) {
            obj.realmSet$startTime(new Date(timestamp));
          }
        } else {
          obj.realmSet$startTime(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("endTime")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$endTime(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1L) {
            obj.realmSet$endTime(new Date(timestamp));
          }
        } else {
          obj.realmSet$endTime(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("pauseTime")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$pauseTime(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1L) {
            obj.realmSet$pauseTime(new Date(timestamp));
          }
        } else {
          obj.realmSet$pauseTime(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("allPauseTimes")) {
        // The value is read by ParcelHelper.readRealmList, and the list it returns replaces the
        // current one.
        obj.realmSet$allPauseTimes(ParcelHelper.readRealmList(Long.class, reader));
      } else if (name.equals("isFeeding")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'isFeeding' to null.");
        }
        obj.realmSet$isFeeding(reader.nextBoolean());
      } else if (name.equals("isBreastPumping")) {
        if (reader.peek() == JsonToken.NULL) {
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'isBreastPumping' to null.");
        }
        obj.realmSet$isBreastPumping(reader.nextBoolean());
      } else {
        // skipValue consumes the whole value, including nested arrays or objects, so the loop
        // resumes at the next name.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The check runs only after the whole object is read, because "path" may appear at any
    // position in the stream.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
    }
    // The value returned by realm.R is what the caller receives, not obj itself.
    return realm.R(obj);
  }

  /**
   * Lists are shown only by their size, for example "RealmList<Long>[3]", and not by their
   * elements.
   */
  @Override
  public String toString() {
    // An invalid object is reported without reading any field, so no getter runs on it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("___MiveVo = proxy[");
    stringBuilder.append("{path:");
    stringBuilder.append(realmGet$path());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{uid:");
    stringBuilder.append(realmGet$uid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestamp:");
    // The nullable dates print "null" explicitly, while the string fields rely on
    // StringBuilder.append writing "null" for a null reference.
    stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accountIndexes:");
    // Calling the list getter here means toString creates and caches the list wrapper if it did
    // not exist yet.
    stringBuilder.append("RealmList<___BooleanValue>[").append(realmGet$accountIndexes().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{amount:");
    stringBuilder.append(realmGet$amount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{memo:");
    stringBuilder.append(realmGet$memo());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startTime:");
    // startTime is non-nullable, so it is appended directly with no null test.
    stringBuilder.append(realmGet$startTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{endTime:");
    stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pauseTime:");
    stringBuilder.append(realmGet$pauseTime() != null ? realmGet$pauseTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{allPauseTimes:");
    stringBuilder.append("RealmList<Long>[").append(realmGet$allPauseTimes().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isFeeding:");
    stringBuilder.append(realmGet$isFeeding());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isBreastPumping:");
    stringBuilder.append(realmGet$isBreastPumping());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
