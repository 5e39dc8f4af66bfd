/*
 * Binds a SolriVia object to a row with eleven stored columns: an int status, five nullable dates,
 * the required strings memo and country, and links to SolriViaInformation, AlarmIds and Account,
 * plus a computed 'account' backlink from Account.solriViaList. Each proxy takes its realm, row
 * and column keys in a() from a per-thread context that the copy path fills before the constructor
 * and clears right after. e builds an object from a JSONObject by creating the row first and then
 * setting fields, while f fills an unmanaged object from a stream and copies it at the end. c
 * copies an object graph in, following links through the other proxies' c methods, and d makes a
 * depth-limited unmanaged copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.AlarmIds;
import com.briberix.www.parentingdiary.data.realm.SolriVia;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformation;

import io.realm.internal.ColumnInfo;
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


import org.json.JSONException;
import org.json.JSONObject;
import io.realm.internal.android.JsonUtils;

public class com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy extends SolriVia
    implements RealmObjectProxy {
  /**
   * Column keys for this proxy, set once in a() from the object context and used by every getter
   * and setter.
   */
  public a_2 a;
  /**
   * Per-proxy state from a(): b.e holds the realm and b.c the row, while b.b, b.f and b.g steer
   * the creation-time branch of the setters.
   */
  public ProxyState<SolriVia> b;
  /**
   * Results for the 'account' backlink, built on the first call to realmGet$account and returned
   * again on every later call.
   */
  public RealmResults<Account> c;

  public com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy() {
    b.c();
  }

  @Override
  public ProxyState<?> b() {
    return b;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void a() {
    // This runs once. Later calls keep the first state, which is taken from the thread-local
    // context filled by the creator.
    if (b != null) return;
    // The creator must fill this context before the constructor runs; a() copies its realm, row,
    // two flags and exclude list into the new ProxyState.
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
    a =
        (a_2) objectContext.c;
    ProxyState<SolriVia> proxyState = new ProxyState<>(this);
    b = proxyState;
    proxyState.e = objectContext.a;
    proxyState.c = objectContext.b;
    proxyState.f = objectContext.d;
    proxyState.g = objectContext.e;
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$status() {
    b.e.f();
    // q reads the column as a long, which is narrowed to the int type of status.
    return (int) b.c.q(a.e);
  }

  @Override
  public void realmSet$status(int value) {
    // When b.b is set, the write is ignored unless b.f is also set, and goes through the row's
    // table instead of the row itself.
    if (b.b) {
      if (!b.f) {
        return;
      }
      final io.realm.internal.Row row = b.c;
      // row.S() gives the row key; in this branch the value is written through the row's table
      // with the trailing true flag, as in every other creation-time write of this class.
      row.k().v(a.e, row.S(), value, true);
      return;
    }

    b.e.f();
    b.c.t(a.e, value);
  }

  @Override
  @SuppressWarnings("cast")
  public com.briberix.www.parentingdiary.data.realm.SolriViaInformation realmGet$information() {
    b.e.f();
    // B tells whether the link is empty. Otherwise G reads the target's row key, and b.e.n builds
    // a proxy of the linked class on that row, with no excluded fields.
    if (b.c.B(a.f)) {
      return null;
    }
    return b.e.n(com.briberix.www.parentingdiary.data.realm.SolriViaInformation.class, b.c.G(a.f), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$information(com.briberix.www.parentingdiary.data.realm.SolriViaInformation value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      // Fields listed in b.g are left untouched during this kind of write. The same holds for
      // alarmIds and __account.
      if (b.g.contains("information")) {
        return;
      }
      // An unmanaged value is first copied into this Realm, because a link can only point at a
      // row.
      if (value != null) {
        boolean isManaged = RealmObject.isManaged(value);if (!isManaged) {
          value = ((Realm) b.e).R(value);
        }
      }

      final io.realm.internal.Row row = b.c;
      // A null value clears the link. It does not delete the linked row.
      if (value == null) {
        row.x(a.f);
      } else {
        b.a(value);
        // The link stores the target's row key, so by this point value must be a managed proxy
        // with a row of its own.
        row.k().u(a.f, row.S(), ((RealmObjectProxy) value).b().c.S(), true);
      }

      return;
    }

    b.e.f();
    if (value == null) {
      b.c.x(a.f);
      return;
    }
    b.a(value);
    // Outside the creation-time branch an unmanaged value is not copied first; the cast to
    // RealmObjectProxy assumes it is already managed.
    b.c.r(a.f, ((RealmObjectProxy) value).b().c.S());
  }

  @Override
  public Date realmGet$dayForSorting() {
    b.e.f();
    // v tells whether the date column holds null; a null column reads as null rather than as a
    // Date.
    if (b.c.v(a.g)) {
      return null;
    }
    return b.c.u(a.g);
  }

  @Override
  public void realmSet$dayForSorting(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final io.realm.internal.Row row = b.c;
      if (value == null) {
        // A null date is stored through w and a non-null one through s, both on the row's table
        // with the trailing true flag.
        row.k().w(a.g, row.S(), true);
      } else {
        row.k().s(a.g, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      // C clears the date column; otherwise L writes the given Date.
      b.c.C(a.g);
      return;
    }
    b.c.L(a.g, value);
  }

  @Override
  public Date realmGet$solriViaDay() {
    b.e.f();
    if (b.c.v(a.h)) {
      return null;
    }
    return b.c.u(a.h);
  }

  @Override
  public void realmSet$solriViaDay(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final io.realm.internal.Row row = b.c;
      if (value == null) {
        row.k().w(a.h, row.S(), true);
      } else {
        row.k().s(a.h, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.h);
      return;
    }
    b.c.L(a.h, value);
  }

  @Override
  public Date realmGet$recommendedStartDay() {
    b.e.f();
    if (b.c.v(a.i)) {
      return null;
    }
    return b.c.u(a.i);
  }

  @Override
  public void realmSet$recommendedStartDay(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final io.realm.internal.Row row = b.c;
      if (value == null) {
        row.k().w(a.i, row.S(), true);
      } else {
        row.k().s(a.i, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.i);
      return;
    }
    b.c.L(a.i, value);
  }

  @Override
  public Date realmGet$recommendedEndDay() {
    b.e.f();
    if (b.c.v(a.j)) {
      return null;
    }
    return b.c.u(a.j);
  }

  @Override
  public void realmSet$recommendedEndDay(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final io.realm.internal.Row row = b.c;
      if (value == null) {
        row.k().w(a.j, row.S(), true);
      } else {
        row.k().s(a.j, row.S(), value, true);
      }
      return;
    }

    b.e.f();
    if (value == null) {
      b.c.C(a.j);
      return;
    }
    b.c.L(a.j, value);
  }

  @Override
  public Date realmGet$reservationDay() {
    b.e.f();
    if (b.c.v(a.k)) {
      return null;
    }
    return b.c.u(a.k);
  }

  @Override
  public void realmSet$reservationDay(Date value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final io.realm.internal.Row row = b.c;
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
      return;
    }
    b.c.L(a.k, value);
  }

  @Override
  public RealmResults<com.briberix.www.parentingdiary.data.realm.Account> realmGet$account() {
    // The realm is kept in a local because RealmResults.l needs it together with the row.
    BaseRealm realm = b.e;
    realm.f();
    // The returned results are cached in c, so later calls return the same live RealmResults.
    b.c.E();
    // use the cached value if available
    if (c == null) {
      // These are the Account rows whose solriViaList links to this row, i.e. the computed
      // backlink named "account".
      c = RealmResults.l(realm, b.c, com.briberix.www.parentingdiary.data.realm.Account.class, "solriViaList");
    }
    return c;
  }

  @Override
  @SuppressWarnings("cast")
  public com.briberix.www.parentingdiary.data.realm.AlarmIds realmGet$alarmIds() {
    b.e.f();
    if (b.c.B(a.l)) {
      return null;
    }
    return b.e.n(com.briberix.www.parentingdiary.data.realm.AlarmIds.class, b.c.G(a.l), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$alarmIds(com.briberix.www.parentingdiary.data.realm.AlarmIds value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      if (b.g.contains("alarmIds")) {
        return;
      }
      if (value != null) {
        boolean isManaged = RealmObject.isManaged(value);if (!isManaged) {
          value = ((Realm) b.e).R(value);
        }
      }

      final io.realm.internal.Row row = b.c;
      if (value == null) {
        row.x(a.l);
      } else {
        b.a(value);
        row.k().u(a.l, row.S(), ((RealmObjectProxy) value).b().c.S(), true);
      }

      return;
    }

    b.e.f();
    if (value == null) {
      b.c.x(a.l);
      return;
    }
    b.a(value);
    b.c.r(a.l, ((RealmObjectProxy) value).b().c.S());
  }

  @Override
  public String realmGet$memo() {
    b.e.f();
    // No null check is made on the value read, because the schema marks memo as required.
    return b.c.I(a.m);
  }

  @Override
  public void realmSet$memo(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final io.realm.internal.Row row = b.c;
      // Memo is declared required in the schema, so null is refused on both write paths.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
      }
      row.k().x(a.m, row.S(), value, true);
      return;
    }

    b.e.f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
    }
    b.c.i(a.m, value);
  }

  @Override
  public String realmGet$country() {
    b.e.f();
    return b.c.I(a.n);
  }

  @Override
  public void realmSet$country(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final io.realm.internal.Row row = b.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
      }
      row.k().x(a.n, row.S(), value, true);
      return;
    }

    b.e.f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
    }
    b.c.i(a.n, value);
  }

  @Override
  @SuppressWarnings("cast")
  public com.briberix.www.parentingdiary.data.realm.Account realmGet$__account() {
    b.e.f();
    if (b.c.B(a.o)) {
      return null;
    }
    return b.e.n(com.briberix.www.parentingdiary.data.realm.Account.class, b.c.G(a.o), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$__account(com.briberix.www.parentingdiary.data.realm.Account value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      if (b.g.contains("__account")) {
        return;
      }
      if (value != null) {
        boolean isManaged = RealmObject.isManaged(value);if (!isManaged) {
          value = ((Realm) b.e).R(value);
        }
      }

      final io.realm.internal.Row row = b.c;
      if (value == null) {
        row.x(a.o);
      } else {
        b.a(value);
        row.k().u(a.o, row.S(), ((RealmObjectProxy) value).b().c.S(), true);
      }

      return;
    }

    b.e.f();
    if (value == null) {
      b.c.x(a.o);
      return;
    }
    b.a(value);
    b.c.r(a.o, ((RealmObjectProxy) value).b().c.S());
  }

  /**
   * Schema for SolriVia, built once when the class loads from the builder below.
   */
  public static final OsObjectSchemaInfo d;

  static {
    // The 11 stored properties plus 1 computed backlink. The counts must match the builder calls
    // below and the 11 passed to a_2.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SolriVia",
        11, 1);
    // The trailing flag marks a property as required: status, memo and country pass true, and the
    // five dates pass false, so they may hold null.
    builder.c("status", RealmFieldType.INTEGER, false, false, true);
    // Link properties name their target class by its schema name and carry no required flag, so
    // the link setters accept null and clear the link.
    builder.b("information", RealmFieldType.OBJECT, "SolriViaInformation");
    builder.c("dayForSorting", RealmFieldType.DATE, false, false, false);
    builder.c("solriViaDay", RealmFieldType.DATE, false, false, false);
    builder.c("recommendedStartDay", RealmFieldType.DATE, false, false, false);
    builder.c("recommendedEndDay", RealmFieldType.DATE, false, false, false);
    builder.c("reservationDay", RealmFieldType.DATE, false, false, false);
    builder.b("alarmIds", RealmFieldType.OBJECT, "AlarmIds");
    builder.c("memo", RealmFieldType.STRING, false, false, true);
    builder.c("country", RealmFieldType.STRING, false, false, true);
    builder.b("__account", RealmFieldType.OBJECT, "Account");
    // The backlink has no column of its own. It is derived from Account.solriViaList.
    builder.a("account", "Account", "solriViaList");
    // e() returns the finished schema; every name added here must match a name that a_2 looks up.
    d = builder.e();
  }

  /**
   * Builds a managed SolriVia from a JSONObject. This type has no primary key, so update never
   * leads to a lookup here; it is only handed to the nested SolriViaInformation and Account
   * imports.
   */
  @SuppressWarnings("cast")
  public static SolriVia e(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // The list holds at most the three link fields, hence capacity 3. A link present in the JSON
    // is named here so realm.V skips it while creating the row, and the link is set from the JSON
    // further down.
    final List<String> excludeFields = new ArrayList<String>(3);
    if (json.has("information")) {
      excludeFields.add("information");
    }
    if (json.has("alarmIds")) {
      excludeFields.add("alarmIds");
    }
    if (json.has("__account")) {
      excludeFields.add("__account");
    }
    // The row is created in the Realm before any field is read, so a parse error below can leave a
    // row with only some fields set.
    SolriVia obj = realm.V(SolriVia.class, true, excludeFields);

    if (json.has("status")) {
      // JSON null for the int status is rejected up front. For memo and country the null is passed
      // on, and their setters throw the same kind of IllegalArgumentException.
      if (json.isNull("status")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
      } else {
        obj.realmSet$status(json.getInt("status"));
      }
    }
    if (json.has("information")) {
      if (json.isNull("information")) {
        obj.realmSet$information(null);
      } else {
        // The nested call creates or updates the SolriViaInformation row first, and the link is
        // then pointed at the object it returns.
        SolriViaInformation informationObj = com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.e(realm, json.getJSONObject("information"), update);
        obj.realmSet$information(informationObj);
      }
    }
    if (json.has("dayForSorting")) {
      if (json.isNull("dayForSorting")) {
        obj.realmSet$dayForSorting(null);
      } else {
        // A string is parsed with DateParser. Any other value must read as a long and is taken as
        // milliseconds since the epoch, e.g. 86400000 gives one day after 1970-01-01 UTC.
        Object timestamp = json.get("dayForSorting");
        if (timestamp instanceof String) {
          obj.realmSet$dayForSorting(JsonUtils.stringToDate((String) timestamp));
        } else {
          // getLong throws JSONException when the value is neither a number nor a string that
          // parses as a long.
          obj.realmSet$dayForSorting(new Date(json.getLong("dayForSorting")));
        }
      }
    }
    if (json.has("solriViaDay")) {
      if (json.isNull("solriViaDay")) {
        obj.realmSet$solriViaDay(null);
      } else {
        Object timestamp = json.get("solriViaDay");
        if (timestamp instanceof String) {
          obj.realmSet$solriViaDay(JsonUtils.stringToDate((String) timestamp));
        } else {
          obj.realmSet$solriViaDay(new Date(json.getLong("solriViaDay")));
        }
      }
    }
    if (json.has("recommendedStartDay")) {
      if (json.isNull("recommendedStartDay")) {
        obj.realmSet$recommendedStartDay(null);
      } else {
        Object timestamp = json.get("recommendedStartDay");
        if (timestamp instanceof String) {
          obj.realmSet$recommendedStartDay(JsonUtils.stringToDate((String) timestamp));
        } else {
          obj.realmSet$recommendedStartDay(new Date(json.getLong("recommendedStartDay")));
        }
      }
    }
    if (json.has("recommendedEndDay")) {
      if (json.isNull("recommendedEndDay")) {
        obj.realmSet$recommendedEndDay(null);
      } else {
        Object timestamp = json.get("recommendedEndDay");
        if (timestamp instanceof String) {
          obj.realmSet$recommendedEndDay(JsonUtils.stringToDate((String) timestamp));
        } else {
          obj.realmSet$recommendedEndDay(new Date(json.getLong("recommendedEndDay")));
        }
      }
    }
    if (json.has("reservationDay")) {
      if (json.isNull("reservationDay")) {
        obj.realmSet$reservationDay(null);
      } else {
        Object timestamp = json.get("reservationDay");
        if (timestamp instanceof String) {
          obj.realmSet$reservationDay(JsonUtils.stringToDate((String) timestamp));
        } else {
          obj.realmSet$reservationDay(new Date(json.getLong("reservationDay")));
        }
      }
    }
    if (json.has("alarmIds")) {
      if (json.isNull("alarmIds")) {
        obj.realmSet$alarmIds(null);
      } else {
        // AlarmIds is imported without the update flag, unlike the other two links.
        AlarmIds alarmIdsObj = AlarmIdsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("alarmIds"));
        obj.realmSet$alarmIds(alarmIdsObj);
      }
    }
    if (json.has("memo")) {
      if (json.isNull("memo")) {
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
    if (json.has("__account")) {
      if (json.isNull("__account")) {
        obj.realmSet$__account(null);
      } else {
        // The nested Account import gets the same update flag as the SolriViaInformation one.
        Account __accountObj = com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.e(realm, json.getJSONObject("__account"), update);
        obj.realmSet$__account(__accountObj);
      }
    }
    return obj;
  }

  /**
   * Streams one JSON object into an unmanaged SolriVia. Nested objects are read by their own
   * proxies' stream readers, which consume the whole nested object from this same reader before
   * the loop moves on to the next name.
   */
  @SuppressWarnings("cast")
  public static SolriVia f(Realm realm, JsonReader reader)
      throws IOException {
    // The object is filled while unmanaged and only copied into the Realm at the end, so nested
    // objects read from the stream are unmanaged too until that copy.
    SolriVia obj = new SolriVia();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("status")) {
        if (reader.peek() == JsonToken.NULL) {
          // The exception is built from the reader so it can carry the reader's position.
          throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
        } else {
          obj.realmSet$status(reader.nextInt());
        }
      } else if (name.equals("information")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$information(null);
        } else {
          // The nested reader must consume exactly one object, or the next nextName call here
          // would fail.
          SolriViaInformation informationObj = com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.f(realm, reader);
          obj.realmSet$information(informationObj);
        }
      } else if (name.equals("dayForSorting")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$dayForSorting(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          // A numeric timestamp below zero is read and dropped, which leaves the field at its
          // prior value rather than storing a date before 1970. The same rule holds for all five
          // date fields in this method.
          if (timestamp > -1) {
            obj.realmSet$dayForSorting(new Date(timestamp));
          }
        } else {
          // A token that is neither null nor a number is read as a string and parsed by
          // JsonUtils.stringToDate; for a boolean token nextString throws IllegalStateException.
          obj.realmSet$dayForSorting(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("solriViaDay")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$solriViaDay(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            obj.realmSet$solriViaDay(new Date(timestamp));
          }
        } else {
          obj.realmSet$solriViaDay(JsonUtils.stringToDate(reader.nextString()));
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
      } else if (name.equals("alarmIds")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$alarmIds(null);
        } else {
          // The nested AlarmIds is read from the same stream, so its fields must come before the
          // next property name of this object.
          AlarmIds alarmIdsObj = AlarmIdsRealmProxy.createUsingJsonStream(realm, reader);
          obj.realmSet$alarmIds(alarmIdsObj);
        }
      } else if (name.equals("memo")) {
        // The test is written the other way round from the other fields, but the outcome is the
        // same: a string is read, or the null token is skipped and null is set.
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
      } else if (name.equals("__account")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$__account(null);
        } else {
          Account __accountObj = com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.f(realm, reader);
          obj.realmSet$__account(__accountObj);
        }
      } else {
        // Unknown names are skipped so the reader stays on the next name.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Copying happens after endObject, so a malformed stream throws before anything is written to
    // the Realm.
    return realm.R(obj);
  }

  /**
   * Copies an object and its links into this realm. SolriVia has no primary key, so a source that
   * is not yet in the cache always gets a new row; update only reaches the linked types' c
   * methods.
   */
  public static SolriVia c(Realm realm, a_2 columnInfo, SolriVia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A frozen proxy is never returned as is, even when it belongs to this Realm. It falls through
    // and is copied into a new row.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.b().e != null) {
        final BaseRealm otherRealm = objectProxy.b().e;
        // Objects whose Realm has a different b than this Realm are refused. For managed objects
        // the copy would otherwise cross threads.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same path is returned unchanged, with no
        // new row.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    ThreadLocal contexts = BaseRealm.t;
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SolriVia) cachedRealmObject;
    }

    RealmObjectProxy cachedCopy = cache.get(object);
    SolriVia realmObject;
    if (cachedCopy != null) {
      realmObject = (SolriVia) cachedCopy;
    } else {
      Table table = realm.u.j(SolriVia.class);
      // Only plain values go through the builder. Links are set afterwards on the proxy, because
      // the linked rows may not exist yet.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.j(columnInfo.e, object.realmGet$status());
      builder.c(columnInfo.g, object.realmGet$dayForSorting());
      builder.c(columnInfo.h, object.realmGet$solriViaDay());
      builder.c(columnInfo.i, object.realmGet$recommendedStartDay());
      builder.c(columnInfo.j, object.realmGet$recommendedEndDay());
      builder.c(columnInfo.k, object.realmGet$reservationDay());
      builder.w(columnInfo.m, object.realmGet$memo());
      builder.w(columnInfo.n, object.realmGet$country());
      // y() inserts the row with its plain values and returns it; the three links are still empty
      // at this point.
      UncheckedRow row = builder.y();
      BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) contexts.get();
      RealmSchema schema = realm.u;
      schema.a();
      ColumnInfo rowColumnInfo = schema.f.a(SolriVia.class);
      List<String> excludeFields = Collections.emptyList();
      // The proxy constructor and a() read these thread-local slots. They must be filled before
      // "new com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy()", and newObjectContext.a() is called right after the proxy is built.
      newObjectContext.a = realm;
      newObjectContext.b = row;
      newObjectContext.c = rowColumnInfo;
      newObjectContext.d = false;
      newObjectContext.e = excludeFields;
      // The constructor reads the thread-local context filled just above, which is why those
      // assignments come first.
      com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy proxy = new com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy();
      realmObject = proxy;
      newObjectContext.a();
      // The proxy is cached before the links are followed, so a cycle back to this object resolves
      // to this proxy instead of recursing forever.
      cache.put(object, proxy);

      SolriViaInformation solriViaInformationObj = object.realmGet$information();
      if (solriViaInformationObj == null) {
        // Setting null on the new proxy leaves the link empty, the same as the source.
        proxy.realmSet$information(null);
      } else {
        // A linked object already copied in this pass is reused, so shared children become one row
        // and are not duplicated.
        SolriViaInformation cachehealthCheckupInformation = (SolriViaInformation) cache.get(solriViaInformationObj);
        if (cachehealthCheckupInformation != null) {
          proxy.realmSet$information(cachehealthCheckupInformation);
        } else {
          RealmSchema linkSchema = realm.u;
          linkSchema.a();
          // The linked type's column info is fetched from the schema, and the same cache and flags
          // are passed on, so nested copies share this pass's map.
          proxy.realmSet$information(com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.a_2) linkSchema.f.a(SolriViaInformation.class), solriViaInformationObj, update, cache, flags));
        }
      }

      AlarmIds alarmIdsObj = object.realmGet$alarmIds();
      if (alarmIdsObj == null) {
        proxy.realmSet$alarmIds(null);
      } else {
        AlarmIds cachealarmIds = (AlarmIds) cache.get(alarmIdsObj);
        if (cachealarmIds != null) {
          proxy.realmSet$alarmIds(cachealarmIds);
        } else {
          RealmSchema linkSchema = realm.u;
          linkSchema.a();
          // AlarmIds goes through its own proxy's copyOrUpdate with the same cache, so an AlarmIds
          // shared by several sources becomes a single row.
          proxy.realmSet$alarmIds(AlarmIdsRealmProxy.copyOrUpdate(realm, (AlarmIdsRealmProxy.AlarmIdsColumnInfo) linkSchema.f.a(AlarmIds.class), alarmIdsObj, update, cache, flags));
        }
      }

      Account __accountObj = object.realmGet$__account();
      if (__accountObj == null) {
        proxy.realmSet$__account(null);
      } else {
        Account cache__account = (Account) cache.get(__accountObj);
        if (cache__account != null) {
          proxy.realmSet$__account(cache__account);
        } else {
          RealmSchema linkSchema = realm.u;
          linkSchema.a();
          proxy.realmSet$__account(com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.a_2) linkSchema.f.a(Account.class), __accountObj, update, cache, flags));
        }
      }
    }
    return realmObject;
  }

  /**
   * Makes an unmanaged copy, recursing into the three links with currentDepth + 1. The 'account'
   * backlink is computed and has no field to copy, so the result holds no backlink.
   */
  public static SolriVia d(SolriVia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Depth is counted from 0. With maxDepth 1, the root is copied at depth 0, its links are
    // copied at depth 1, and their links at depth 2 become null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SolriVia unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SolriVia();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // An object already copied at the same or a smaller depth is reused. If it is reached again
      // at a smaller depth, it is refilled so that its links can go one level deeper.
      if (currentDepth >= cachedObject.a) {
        return (SolriVia) cachedObject.b;
      }
      unmanagedObject = (SolriVia) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // nextDepth is handed to each linked proxy's own copy method, together with the same maxDepth
    // and cache.
    int nextDepth = currentDepth + 1;
    unmanagedObject.realmSet$status(realmObject.realmGet$status());
    // The linked copy's result, null included, is stored as is, so a link cut off by the depth
    // limit shows as null in the copy.
    unmanagedObject.realmSet$information(com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.d(realmObject.realmGet$information(), nextDepth, maxDepth, cache));
    unmanagedObject.realmSet$dayForSorting(realmObject.realmGet$dayForSorting());
    unmanagedObject.realmSet$solriViaDay(realmObject.realmGet$solriViaDay());
    unmanagedObject.realmSet$recommendedStartDay(realmObject.realmGet$recommendedStartDay());
    unmanagedObject.realmSet$recommendedEndDay(realmObject.realmGet$recommendedEndDay());
    unmanagedObject.realmSet$reservationDay(realmObject.realmGet$reservationDay());
    unmanagedObject.realmSet$alarmIds(AlarmIdsRealmProxy.createDetachedCopy(realmObject.realmGet$alarmIds(), nextDepth, maxDepth, cache));
    unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
    unmanagedObject.realmSet$country(realmObject.realmGet$country());
    unmanagedObject.realmSet$__account(com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.d(realmObject.realmGet$__account(), nextDepth, maxDepth, cache));

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // A deleted or closed object prints a fixed text instead of throwing on field access.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For status 2 with every link and date empty, the output begins SolriVia =
    // proxy[{status:2},{information:null},{dayForSorting:null}, and continues with the remaining
    // fields in schema order.
    StringBuilder stringBuilder = new StringBuilder("SolriVia = proxy[");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{information:");
    // Links are shown only by type name or "null", so printing never walks into linked objects.
    stringBuilder.append(realmGet$information() != null ? "SolriViaInformation" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dayForSorting:");
    // A non-null date is appended through Date.toString, so its text depends on the default time
    // zone.
    stringBuilder.append(realmGet$dayForSorting() != null ? realmGet$dayForSorting() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{solriViaDay:");
    stringBuilder.append(realmGet$solriViaDay() != null ? realmGet$solriViaDay() : "null");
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
    stringBuilder.append("{reservationDay:");
    stringBuilder.append(realmGet$reservationDay() != null ? realmGet$reservationDay() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{alarmIds:");
    stringBuilder.append(realmGet$alarmIds() != null ? "AlarmIds" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{memo:");
    // memo and country are appended without a null branch because the schema marks both as
    // required.
    stringBuilder.append(realmGet$memo());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{country:");
    stringBuilder.append(realmGet$country());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{__account:");
    stringBuilder.append(realmGet$__account() != null ? "Account" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash mixes Realm path, table name and row key. For a row key of 5, the last term adds
    // (int)(5 ^ 0) = 5.
    String realmName = b.e.c.c;
    // k() on the row's table gives the table name; two proxies on rows with the same key in
    // different tables therefore hash differently.
    String tableName = b.c.k().k();
    long rowIndex = b.c.S();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folding the upper 32 bits in keeps row keys above 2^32 from colliding with small ones.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only proxies of exactly this class can be equal. An unmanaged SolriVia never equals a
    // proxy.
    if (o == null || com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.class != o.getClass()) return false;

    com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy aSolriVia = (com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy) o;

    BaseRealm realm = b.e;
    BaseRealm otherRealm = aSolriVia.b.e;
    String path = realm.c.c;
    String otherPath = otherRealm.c.c;
    // Equal proxies need the same Realm path, the same y() result, the same version, the same
    // table and the same row key. Two proxies at different versions of the same row are unequal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    if (realm.y() != otherRealm.y()) return false;

    if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) return false;

    String tableName = b.c.k().k();
    String otherTableName = aSolriVia.b.c.k().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row keys are compared last, after path, frozen state, version and table name have matched.
    if (b.c.S() != aSolriVia.b.c.S()) return false;

    return true;
  }

  /**
   * This class holds the column keys for SolriVia, one per stored property, in schema order e
   * through o.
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

    /**
     * super receives 11, the number of stored columns; the backlink is not counted. Keys are
     * looked up by name, so the lookups do not have to follow the builder's order.
     */
    public a_2(OsSchemaInfo schemaInfo) {
      super(11, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SolriVia");
      this.e = b("status", "status", objectSchemaInfo);
      this.f = b("information", "information", objectSchemaInfo);
      this.g = b("dayForSorting", "dayForSorting", objectSchemaInfo);
      this.h = b("solriViaDay", "solriViaDay", objectSchemaInfo);
      this.i = b("recommendedStartDay", "recommendedStartDay", objectSchemaInfo);
      this.j = b("recommendedEndDay", "recommendedEndDay", objectSchemaInfo);
      this.k = b("reservationDay", "reservationDay", objectSchemaInfo);
      this.l = b("alarmIds", "alarmIds", objectSchemaInfo);
      this.m = b("memo", "memo", objectSchemaInfo);
      this.n = b("country", "country", objectSchemaInfo);
      this.o = b("__account", "__account", objectSchemaInfo);
      // The backlink is registered separately because it has no column key.
      a(schemaInfo, "account", "Account", "solriViaList");
    }

    /**
     * This copies every key. A new column needs a line both here and in the constructor.
     */
    @Override
    public final void c(ColumnInfo source, ColumnInfo target) {
      // Both arguments must be a_2 instances or the casts throw ClassCastException.
      final a_2 src = (a_2) source;
      final a_2 dst = (a_2) target;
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
    }
  }
}
