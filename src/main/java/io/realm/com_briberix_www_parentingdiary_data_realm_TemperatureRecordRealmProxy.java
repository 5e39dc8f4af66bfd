/*
 * Backs a TemperatureRecord with a row that has four stored columns, date, value, feverRemedyType
 * and memo, plus an account backlink fed by Account.temperatureRecords. a() binds the proxy to the
 * realm and row in the current context, and from then on every accessor reads or writes that row.
 * c() writes a plain object's four values into a new row and gets the proxy for it from realm.n.
 * d() copies the four values back into a detached object. e() and f() fill objects from JSON, and
 * equals and hashCode identify an object by realm path, table and row key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.TemperatureRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for the version 1 TemperatureRecord: every accessor reads or writes the bound row.
 * account holds the Accounts whose temperatureRecords list links it.
 */
public class com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy extends TemperatureRecord implements RealmObjectProxy {

    /**
     * Column keys for the four stored fields: e is date, f is value, g is feverRemedyType and h is
     * memo.
     */
    public static final class a_2 extends ColumnInfo {
        public long e, f, g, h;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 4 is the number of keys resolved below.
            super(4, true);
            OsObjectSchemaInfo info = schemaInfo.a("TemperatureRecord");
            e = b("date", "date", info);
            f = b("value", "value", info);
            g = b("feverRemedyType", "feverRemedyType", info);
            h = b("memo", "memo", info);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2, or these casts throw ClassCastException.
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }

    /**
     * Builder arguments 4 and 1 are the number of stored properties and the number of computed
     * properties. Each c(...) adds a stored column, and a(...) adds the account backlink fed by
     * Account.temperatureRecords.
     */
    public static final OsObjectSchemaInfo d = new OsObjectSchemaInfo.Builder("TemperatureRecord", 4, 1)
            .c("date", RealmFieldType.DATE, false, false, true)
            .c("value", RealmFieldType.DOUBLE, false, false, true)
            .c("feverRemedyType", RealmFieldType.INTEGER, false, false, true)
            .c("memo", RealmFieldType.STRING, false, false, true)
            .a("account", "Account", "temperatureRecords")
            .e();

    public a_2 a;
    public ProxyState<TemperatureRecord> b;
    /**
     * Backlink results built on the first realmGet$account call and reused after that.
     */
    private RealmResults<Account> accountBacklinks;

    public com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy() {
        b.c();
    }

    @Override
    public void a() {
        // If the proxy is already bound, the call returns at once. Otherwise a new ProxyState
        // takes the realm, row, default-value flag and exclude list from the current context.
        if (b != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        // The cast needs the context to carry this class's a_2. Anything else throws
        // ClassCastException.
        a = (a_2) context.getColumnInfo();
        b = new ProxyState<>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    public Date realmGet$date() {
        b.e.f();
        return b.c.u(a.e);
    }

    @Override
    public void realmSet$date(Date value) {
        // On both paths, null is rejected before any write. On the b.b path, a false b.f drops the
        // write without an error.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            // Writes through the row's table, k(), and addresses the row by its key S().
            row.k().s(a.e, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        b.c.L(a.e, value);
    }

    @Override
    public double realmGet$value() {
        b.e.f();
        return b.c.F(a.f);
    }

    @Override
    public void realmSet$value(double value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().t(a.f, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.P(a.f, value);
    }

    @Override
    public int realmGet$feverRemedyType() {
        b.e.f();
        // The stored integer is narrowed to int, so a stored 2^31 would read back as -2^31.
        return (int) b.c.q(a.g);
    }

    @Override
    public void realmSet$feverRemedyType(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.g, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.g, value);
    }

    @Override
    public String realmGet$memo() {
        b.e.f();
        return b.c.I(a.h);
    }

    @Override
    public void realmSet$memo(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            row.k().x(a.h, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
        }
        b.c.i(a.h, value);
    }

    @Override
    public RealmResults<Account> realmGet$account() {
        b.e.f();
        b.c.E();
        // The realm and row checks above run on every call, so a removed row fails before the
        // cached results are returned.
        if (accountBacklinks == null) {
            accountBacklinks = RealmResults.createBacklinkResults(b.e, b.c, Account.class, "temperatureRecords");
        }
        return accountBacklinks;
    }

    /** Copies an unmanaged object into the realm; with update, the object with the same primary key is overwritten. */
    public static TemperatureRecord c(Realm realm, a_2 columnInfo, TemperatureRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and proxies whose state has no realm skip this block and are always
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().getRealm$realm() != null) {
            BaseRealm other = ((RealmObjectProxy) object).b().getRealm$realm();
            if (other.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A realm at the same path already holds the object, so it is returned without a copy.
            if (other.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        // On a cache hit, the proxy made earlier for this same source is returned, so a source
        // reached twice yields one row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (TemperatureRecord) cached;
        }
        Table table = realm.u.j(TemperatureRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All four values are read from the source before builder.y() below creates the row with
        // them.
        builder.c(columnInfo.e, object.realmGet$date());
        builder.f(columnInfo.f, object.realmGet$value());
        builder.j(columnInfo.g, object.realmGet$feverRemedyType());
        builder.w(columnInfo.h, object.realmGet$memo());
        TemperatureRecord proxy;
        // The proxy is obtained from realm.n using the new row's key rather than being constructed
        // here, so this class never fills the context itself.
        proxy = realm.n(TemperatureRecord.class, builder.y().S(), false, Collections.emptyList());
        cache.put(object, (RealmObjectProxy) proxy);
        return proxy;
    }

    /** An unmanaged copy down to maxDepth; a copy made at the same or a smaller depth is reused. */
    public static TemperatureRecord d(TemperatureRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the record at depth 0 is copied, and any call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TemperatureRecord copy;
        if (cachedObject == null) {
            copy = new TemperatureRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else if (currentDepth >= cachedObject.a) {
            return (TemperatureRecord) cachedObject.b;
        } else {
            copy = (TemperatureRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Only the four stored fields are copied. The account backlink is left out of the detached
        // copy.
        copy.realmSet$date(realmObject.realmGet$date());
        copy.realmSet$value(realmObject.realmGet$value());
        copy.realmSet$feverRemedyType(realmObject.realmGet$feverRemedyType());
        copy.realmSet$memo(realmObject.realmGet$memo());
        return copy;
    }

    /** Creates an object from JSON, or with update sets the present keys on the object with the same primary key. */
    public static TemperatureRecord e(Realm realm, JSONObject json) throws JSONException {
        TemperatureRecord obj = null;
        // The object is created before any key is read, so keys that json lacks keep whatever
        // values the new row starts with.
        obj = realm.V(TemperatureRecord.class, true, Collections.emptyList());
        if (json.has("date")) {
            // A JSON null becomes a null argument, which this class's date setter rejects with
            // IllegalArgumentException.
            obj.realmSet$date(json.isNull("date") ? null : JsonHelper.date(json, "date"));
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            }
            obj.realmSet$value(json.getDouble("value"));
        }
        if (json.has("feverRemedyType")) {
            if (json.isNull("feverRemedyType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feverRemedyType' to null.");
            }
            // getInt accepts any JSON number and truncates it, so 2.9 is stored as 2.
            obj.realmSet$feverRemedyType(json.getInt("feverRemedyType"));
        }
        if (json.has("memo")) {
            obj.realmSet$memo(json.isNull("memo") ? null : json.getString("memo"));
        }
        return obj;
    }

    /** Reads one JSON object into an unmanaged object and copies it into the realm; unknown keys are skipped. */
    public static TemperatureRecord f(Realm realm, JsonReader reader) throws IOException {
        TemperatureRecord obj = new TemperatureRecord();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek does not consume the token, so each branch below still reads or skips the value
            // itself.
            boolean isNull = reader.peek() == JsonToken.NULL;
            if (name.equals("date")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$date(null);
                } else {
                    obj.realmSet$date(JsonHelper.nextDate(reader));
                }
            } else if (name.equals("value")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'value' to null.");
                }
                obj.realmSet$value(reader.nextDouble());
            } else if (name.equals("feverRemedyType")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'feverRemedyType' to null.");
                }
                // nextInt also parses a quoted integer such as "2". A value that is not an exact
                // int, such as 1.5, throws NumberFormatException.
                obj.realmSet$feverRemedyType(reader.nextInt());
            } else if (name.equals("memo")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                } else {
                    obj.realmSet$memo(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Nothing touches the realm before this call, so a parse failure above leaves no row
        // behind.
        return realm.R(obj);
    }

    @Override
    public String toString() {
        // The validity check comes first, so an invalid proxy never reaches the getters. A valid
        // one prints its fields in order, for example {value:37.2},{feverRemedyType:1}.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("TemperatureRecord = proxy[");
        builder.append("{date:").append(realmGet$date()).append("}");
        builder.append(",{value:").append(realmGet$value()).append("}");
        builder.append(",{feverRemedyType:").append(realmGet$feverRemedyType()).append("}");
        builder.append(",{memo:").append(realmGet$memo()).append("}");
        return builder.append("]").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy other = (com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy) o;
        // The path comes from b.e.c.c, the table is compared by reference and the row key by S().
        // Unlike the Stature proxy, this equals does not compare the realm version or y().
        return b.e.c.c.equals(other.b.e.c.c) && b.c.k() == other.b.c.k() && b.c.S() == other.b.c.S();
    }

    @Override
    public int hashCode() {
        long key = b.c.S();
        // Equal proxies share one table and so one table name, which keeps equal objects at the
        // same hash. A row key of 2^32 + 5 contributes 4, because its high word 1 is xored into 5.
        return (31 * b.e.c.c.hashCode() + b.c.k().k().hashCode()) * 31 + (int) (key ^ (key >>> 32));
    }
}
