/*
 * Maps one record type onto a Realm table row and converts it to and from JSON, detached copies
 * and text. The nested column-info class resolves a column index for each field name, and a()
 * binds a proxy to a realm, a row and that column info taken from a thread-local context. Every
 * accessor then reads or writes the bound row through those indices. The static methods that build
 * proxies fill the shared context just before construction and reset it afterwards.
 * expectedObjectSchemaInfo describes the nine columns, with path as the primary key, that the
 * lookups and accessors assume.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___LatestTemperatureRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for ___LatestTemperatureRecord. Every getter and setter reads or writes the row
 * held by proxyState rather than fields of the superclass.
 */
public class com_briberix_www_parentingdiary_data_cache____LatestTemperatureRecordRealmProxy extends ___LatestTemperatureRecord
        implements RealmObjectProxy {

    /**
     * Column indices for the nine persisted fields, looked up by name from the schema. Each field
     * declared here must have a matching b(...) lookup in the constructor and a matching copy in
     * c().
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Each index field holds the column position the schema reports for the field of the same
         * name; for example accountIndexIndex is the position of the "accountIndex" column. The
         * accessors pass these values to the row, so a mismatched index reads or writes the wrong
         * column.
         */
        public long pathIndex;
        public long uidIndex;
        public long timestampIndex;
        public long accountIndexIndex;
        public long dateIndex;
        public long valueIndex;
        public long antipyreticsTypeIndex;
        public long takenAntipyreticsIndex;
        public long memoIndex;

        /**
         * Needs a schema that contains the ___LatestTemperatureRecord type; each b(...) call below
         * takes the field name twice and returns the index stored in the matching field.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // The 9 must equal the number of index fields below and the field count passed to the
            // schema builder.
            super(9, true);
            // This type name must match the one given to OsObjectSchemaInfo.Builder in the static
            // block, or the lookups would search a different schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___LatestTemperatureRecord");
            this.pathIndex = this.b("path", "path", objectSchemaInfo);
            this.uidIndex = this.b("uid", "uid", objectSchemaInfo);
            this.timestampIndex = this.b("timestamp", "timestamp", objectSchemaInfo);
            this.accountIndexIndex = this.b("accountIndex", "accountIndex", objectSchemaInfo);
            this.dateIndex = this.b("date", "date", objectSchemaInfo);
            this.valueIndex = this.b("value", "value", objectSchemaInfo);
            this.antipyreticsTypeIndex = this.b("antipyreticsType", "antipyreticsType", objectSchemaInfo);
            this.takenAntipyreticsIndex = this.b("takenAntipyretics", "takenAntipyretics", objectSchemaInfo);
            this.memoIndex = this.b("memo", "memo", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            // Both arguments are cast to this nested class, so column info built for another
            // record type fails here with ClassCastException.
            final a_2 src = (a_2) rawSrcColumnInfo;
            final a_2 dst = (a_2) rawDstColumnInfo;
            dst.pathIndex = src.pathIndex;
            dst.uidIndex = src.uidIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.accountIndexIndex = src.accountIndexIndex;
            dst.dateIndex = src.dateIndex;
            dst.valueIndex = src.valueIndex;
            dst.antipyreticsTypeIndex = src.antipyreticsTypeIndex;
            dst.takenAntipyreticsIndex = src.takenAntipyreticsIndex;
            dst.memoIndex = src.memoIndex;
        }
    }

    /**
     * Set by a() from the context and read by every accessor to find its column; it stays null
     * until a() has run.
     */
    public a_2 columnInfo;
    /**
     * Holds the realm (e), the bound row (c) and the flags f and g copied from the context in a();
     * the setters test its b flag to choose between writing to the row directly and writing
     * through the table.
     */
    public ProxyState<___LatestTemperatureRecord> proxyState;

    public com_briberix_www_parentingdiary_data_cache____LatestTemperatureRecordRealmProxy() {
        proxyState.c();
    }

    /**
     * Runs once per proxy. Later calls return early, so the state taken from the thread-local
     * context is never overwritten.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // The context is read from a thread-local that callers fill in just before constructing a
        // proxy. If this runs with the context unset, the proxy is bound to whatever the context
        // already held.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The context's column info is cast to this class, so the context must have been filled
        // for this record type.
        columnInfo = (a_2) context.c;
        proxyState = new ProxyState<>(this);
        // Context fields a, b, d and e go into proxyState fields e, c, f and g; every caller in
        // this class sets d to false, so the proxies they create have proxyState.f false.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        // Returns the state filled by a(), or null before a() has run; copyOrUpdate reads the
        // owning realm through this method.
        return proxyState;
    }

//region field accessor methods
            @Override
            public String realmGet$path() {
                proxyState.e.f();
                // Reads the primary-key column; createOrUpdateUsingJsonObject and copyOrUpdate
                // look rows up by this value.
                return proxyState.c.I(columnInfo.pathIndex);
            }

            @Override
            public void realmSet$path(String value) {
                // Unlike the other setters, this one never writes: with proxyState.b set it
                // returns with no change, and with b clear it always throws, so path keeps the
                // value the row was created with.
                if (proxyState.b) {
                    // Primary Key
                    return;
                }
                throw ProxyErrors.create(proxyState.e, "Primary key field 'path' cannot be changed after object was created.");
            }

            @Override
            public String realmGet$uid() {
                proxyState.e.f();
                return proxyState.c.I(columnInfo.uidIndex);
            }

            /**
             * Two branches follow. When proxyState.b is clear, the value is written straight to
             * the row. When it is set, the write goes through the table, and it is silently
             * dropped unless proxyState.f is also set. The other setters in this class follow the
             * same pattern.
             */
            @Override
            public void realmSet$uid(String value) {
                if (!proxyState.b) {
                    proxyState.e.f();
                    // uid is non-nullable, so null is rejected before anything is written.
                    if (value == null) {
                        throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                    }
                    proxyState.c.i(columnInfo.uidIndex, value);
                    return;
                }
                // For proxies built by the methods of this class f is false, so a set in this
                // branch returns without writing and without the null check below.
                if (!proxyState.f) {
                    return;
                }
                Row row = proxyState.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                }
                // This branch addresses the row by its index row.S() in the table, rather than
                // calling the row's own setter as the first branch does.
                row.k().x(columnInfo.uidIndex, row.S(), value, true);
            }

            @Override
            public Date realmGet$timestamp() {
                proxyState.e.f();
                if (proxyState.c.v(columnInfo.timestampIndex)) {
                    return null;
                }
                return proxyState.c.u(columnInfo.timestampIndex);
            }

            /**
             * timestamp is the only nullable field here. Null clears the cell instead of throwing,
             * and the getter checks for a null cell before reading the date.
             */
            @Override
            public void realmSet$timestamp(Date value) {
                if (!proxyState.b) {
                    proxyState.e.f();
                    if (value == null) {
                        proxyState.c.C(columnInfo.timestampIndex);
                        return;
                    }
                    proxyState.c.L(columnInfo.timestampIndex, value);
                    return;
                }
                if (!proxyState.f) {
                    return;
                }
                Row row = proxyState.c;
                if (value == null) {
                    row.k().w(columnInfo.timestampIndex, row.S(), true);
                    return;
                }
                row.k().s(columnInfo.timestampIndex, row.S(), value, true);
            }

            @Override
            public int realmGet$accountIndex() {
                proxyState.e.f();
                // The row returns the integer column as a long, which is narrowed to int; values
                // written through realmSet$accountIndex come from an int and fit.
                return (int) proxyState.c.q(columnInfo.accountIndexIndex);
            }

            @Override
            public void realmSet$accountIndex(int value) {
                if (!proxyState.b) {
                    proxyState.e.f();
                    proxyState.c.t(columnInfo.accountIndexIndex, value);
                    return;
                }
                if (!proxyState.f) {
                    return;
                }
                Row row = proxyState.c;
                row.k().v(columnInfo.accountIndexIndex, row.S(), value, true);
            }

            @Override
            public Date realmGet$date() {
                proxyState.e.f();
                // No null check precedes the read, unlike realmGet$timestamp, because date is
                // declared non-nullable in the schema.
                return proxyState.c.u(columnInfo.dateIndex);
            }

            @Override
            public void realmSet$date(Date value) {
                if (!proxyState.b) {
                    proxyState.e.f();
                    // date is non-nullable in the schema, unlike timestamp, so null is rejected in
                    // both branches.
                    if (value == null) {
                        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                    }
                    proxyState.c.L(columnInfo.dateIndex, value);
                    return;
                }
                if (!proxyState.f) {
                    return;
                }
                Row row = proxyState.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                }
                row.k().s(columnInfo.dateIndex, row.S(), value, true);
            }

            @Override
            public double realmGet$value() {
                proxyState.e.f();
                // value is stored as a double; the JSON paths fill it from getDouble or
                // nextDouble.
                return proxyState.c.F(columnInfo.valueIndex);
            }

            @Override
            public void realmSet$value(double value) {
                if (!proxyState.b) {
                    proxyState.e.f();
                    proxyState.c.P(columnInfo.valueIndex, value);
                    return;
                }
                if (!proxyState.f) {
                    return;
                }
                Row row = proxyState.c;
                row.k().t(columnInfo.valueIndex, row.S(), value, true);
            }

            @Override
            public int realmGet$antipyreticsType() {
                proxyState.e.f();
                // Same narrowing as accountIndex: the long from the row is cast to int.
                return (int) proxyState.c.q(columnInfo.antipyreticsTypeIndex);
            }

            @Override
            public void realmSet$antipyreticsType(int value) {
                if (!proxyState.b) {
                    proxyState.e.f();
                    proxyState.c.t(columnInfo.antipyreticsTypeIndex, value);
                    return;
                }
                if (!proxyState.f) {
                    return;
                }
                Row row = proxyState.c;
                row.k().v(columnInfo.antipyreticsTypeIndex, row.S(), value, true);
            }

            @Override
            public boolean realmGet$takenAntipyretics() {
                proxyState.e.f();
                // A plain boolean read; takenAntipyretics is non-nullable, so there is no null
                // case.
                return proxyState.c.p(columnInfo.takenAntipyreticsIndex);
            }

            @Override
            public void realmSet$takenAntipyretics(boolean value) {
                if (!proxyState.b) {
                    proxyState.e.f();
                    proxyState.c.m(columnInfo.takenAntipyreticsIndex, value);
                    return;
                }
                if (!proxyState.f) {
                    return;
                }
                Row row = proxyState.c;
                row.k().r(columnInfo.takenAntipyreticsIndex, row.S(), value, true);
            }

            @Override
            public String realmGet$memo() {
                proxyState.e.f();
                // memo is read as a string column, like path and uid.
                return proxyState.c.I(columnInfo.memoIndex);
            }

            @Override
            public void realmSet$memo(String value) {
                if (!proxyState.b) {
                    proxyState.e.f();
                    // memo must be non-null, and an empty string is the way to store no text.
                    if (value == null) {
                        throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
                    }
                    proxyState.c.i(columnInfo.memoIndex, value);
                    return;
                }
                if (!proxyState.f) {
                    return;
                }
                Row row = proxyState.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
                }
                row.k().x(columnInfo.memoIndex, row.S(), value, true);
            }
//endregion

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Schema for nine fields. The last flag is false only for timestamp, which matches the
        // nullable accessor pair above. The first flag is true only for path, which is the primary
        // key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___LatestTemperatureRecord", 9, 0);
        builder.c("path", RealmFieldType.STRING, true, false, true);
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("accountIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("date", RealmFieldType.DATE, false, false, true);
        builder.c("value", RealmFieldType.DOUBLE, false, false, true);
        builder.c("antipyreticsType", RealmFieldType.INTEGER, false, false, true);
        builder.c("takenAntipyretics", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("memo", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.e();
    }

    /**
     * Builds or updates a managed record from a JSON object. Only keys present in the JSON are
     * applied; keys that are absent leave the stored or default values untouched.
     */
    public static ___LatestTemperatureRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The exclusion list is always empty, so no field is excluded when realm.U creates the
        // object.
        final List<String> excludeFields = Collections.emptyList();
        com_briberix_www_parentingdiary_data_cache____LatestTemperatureRecordRealmProxy obj = null;
        // With update set, an existing row whose path matches is reused. If no row matches (index
        // -1) or path is null, a new object is created below.
        if (update) {
            Table table = realm.u.j(___LatestTemperatureRecord.class);
            realm.u.a();
            // The primary-key column index comes from the realm's cached column info for this
            // class, not from any proxy's columnInfo.
            long pkColumnIndex = ((a_2) realm.u.f.a(___LatestTemperatureRecord.class)).pathIndex;
            long rowIndex = -1L;
            // org.json isNull also returns true when the key is absent, so JSON without "path"
            // leaves rowIndex at -1; the method then falls through to the creation branch, which
            // throws because has("path") is false.
            if (!json.isNull("path")) {
                // table.d returns the index of the row holding this path, or -1 when none matches,
                // which the next check relies on.
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    realm.u.a();
                    ColumnInfo rowColumnInfo = realm.u.f.a(___LatestTemperatureRecord.class);
                    // The context must be filled before the proxy is constructed, because the
                    // proxy's a() reads its realm, row and column info from this context.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.emptyList();
                    // The context's d field is false, so this proxy's state f flag is false once
                    // a() copies it.
                    obj = new com_briberix_www_parentingdiary_data_cache____LatestTemperatureRecordRealmProxy();
                } finally {
                    // Clears the thread-local context even if construction throws, so a later
                    // proxy cannot pick up this row.
                    objectContext.a();
                }
            }
        }
        // obj is still null when update is false or when no row matched, so both cases create a
        // new object here.
        if (obj == null) {
            // A new object needs its primary key up front. A missing path key throws, while an
            // explicit JSON null is passed on as a null key.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            if (json.isNull("path")) {
                obj = (com_briberix_www_parentingdiary_data_cache____LatestTemperatureRecordRealmProxy) realm.U(___LatestTemperatureRecord.class, null, true, excludeFields);
            } else {
                obj = (com_briberix_www_parentingdiary_data_cache____LatestTemperatureRecordRealmProxy) realm.U(___LatestTemperatureRecord.class, json.getString("path"), true, excludeFields);
            }
        }
        // Each field below is applied only when its key exists, so for a reused row a missing key
        // keeps the stored value; an explicit null for uid reaches the setter, which throws for
        // this non-nullable field.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                // timestamp is the one field for which a JSON null is accepted; it clears the
                // cell.
                obj.realmSet$timestamp(null);
            } else {
                Object timestamp = json.get("timestamp");
                // A string date goes through DateConverter. Any other value is read as epoch
                // milliseconds, so 86400000 becomes one day after 1970-01-01 UTC.
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Numbers are read with getLong, so a negative value here gives a date before
                    // 1970, whereas createUsingJsonStream drops negative numbers.
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("accountIndex")) {
            if (json.isNull("accountIndex")) {
                // Non-nullable numeric and boolean fields reject an explicit JSON null, but a key
                // that is simply absent is allowed.
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            } else {
                obj.realmSet$accountIndex(json.getInt("accountIndex"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                // Passing null to the date setter throws, so a JSON null date fails here, inside
                // the setter.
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
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                obj.realmSet$value(json.getDouble("value"));
            }
        }
        if (json.has("antipyreticsType")) {
            if (json.isNull("antipyreticsType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'antipyreticsType' to null.");
            } else {
                obj.realmSet$antipyreticsType(json.getInt("antipyreticsType"));
            }
        }
        if (json.has("takenAntipyretics")) {
            if (json.isNull("takenAntipyretics")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'takenAntipyretics' to null.");
            } else {
                obj.realmSet$takenAntipyretics(json.getBoolean("takenAntipyretics"));
            }
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                // As with uid, a JSON null for memo reaches the setter and throws there.
                obj.realmSet$memo(null);
            } else {
                obj.realmSet$memo(json.getString("memo"));
            }
        }
        // Returns either the proxy bound to the existing row or the object returned by realm.U,
        // with every present key applied.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged record and then copies it into the realm. Unknown
     * keys are skipped, and a missing path throws only after the whole object has been read.
     */
    public static ___LatestTemperatureRecord createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fields are set on a plain instance first, and this method makes no realm call until
        // realm.R at the end, so an exception partway through the parse stops before that copy.
        ___LatestTemperatureRecord obj = new ___LatestTemperatureRecord();
        reader.beginObject();
        // Records only that the key was seen; its value may have been null.
        boolean hasPath = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                // peek chooses the branch without consuming, so each branch must consume exactly
                // one value token or the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    reader.skipValue();
                    // The null token is consumed first so the reader stays positioned on the next
                    // name.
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
                    // A negative number is consumed but leaves timestamp unset. For example, -5 is
                    // read and dropped.
                    if (timestamp > -1) {
                        // Zero passes the check above and gives 1970-01-01T00:00:00Z; 1000 gives
                        // one second later.
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("accountIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is not consumed before throwing, so the reader is left at
                    // that value.
                    throw JsonHelper.nonNullableFieldError(reader,"Trying to set non-nullable field 'accountIndex' to null.");
                } else {
                    obj.realmSet$accountIndex(reader.nextInt());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as timestamp: a negative epoch value is read but not stored.
                    if (timestamp > -1) {
                        obj.realmSet$date(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader,"Trying to set non-nullable field 'value' to null.");
                } else {
                    obj.realmSet$value(reader.nextDouble());
                }
            } else if (name.equals("antipyreticsType")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader,"Trying to set non-nullable field 'antipyreticsType' to null.");
                } else {
                    obj.realmSet$antipyreticsType(reader.nextInt());
                }
            } else if (name.equals("takenAntipyretics")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader,"Trying to set non-nullable field 'takenAntipyretics' to null.");
                } else {
                    obj.realmSet$takenAntipyretics(reader.nextBoolean());
                }
            } else if (name.equals("memo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$memo(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                }
            } else {
                // Unrecognised keys are skipped so that extra JSON fields do not abort the parse.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader after this object for any
        // caller that reads on.
        reader.endObject();
        if (hasPath) {
            // hasPath records whether the key appeared at all, even with a null value.
            return realm.R(obj);
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
    }

    /**
     * Copies an object into this realm, or updates the row with the same path. The cache maps each
     * source object to its proxy so the same source is copied at most once per call.
     */
    public static ___LatestTemperatureRecord copyOrUpdate(Realm realm, a_2 columnInfo, ___LatestTemperatureRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object fails this test and skips the ownership checks, going on to the cache
        // lookup and copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObject = (RealmObjectProxy) object;
            // A proxy state with no realm skips both checks that follow.
            if (realmObject.b().e != null) {
                final BaseRealm otherRealm = realmObject.b().e;
                // The message on this check describes it: objects belonging to Realm instances in
                // other threads cannot be copied here.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm with the same configuration path is
                // returned unchanged instead of being copied.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    // The same instance is returned, not a copy, so later edits to the result
                    // change the original managed object.
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cache is checked before any table access, so a source already copied with this cache
        // returns the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___LatestTemperatureRecord) cachedRealmObject;
        } else {
            ___LatestTemperatureRecord realmObject = null;
            if (update) {
                Table table = realm.u.j(___LatestTemperatureRecord.class);
                // The path is read from the source through its getter, whether the source is a
                // plain instance or a proxy bound to a row.
                long rowIndex = table.d(columnInfo.pathIndex, object.realmGet$path());
                // No row with this path exists, so the call falls through to the insert branch as
                // if update were false.
                if (rowIndex == -1L) {
                    // Clearing update here sends the next if to the insert branch.
                    update = false;
                } else {
                    try {
                        UncheckedRow row = table.m(rowIndex);
                        objectContext.a = realm;
                        objectContext.b = row;
                        // This branch binds the proxy with the columnInfo argument, while the
                        // insert branch below uses the realm's cached column info.
                        objectContext.c = columnInfo;
                        objectContext.d = false;
                        objectContext.e = Collections.emptyList();
                        realmObject = new com_briberix_www_parentingdiary_data_cache____LatestTemperatureRecordRealmProxy();
                        // The source is cached before the builder write below, so a repeated
                        // lookup of the same source returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Resets the shared context once the proxy is constructed, before the
                        // builder write below.
                        objectContext.a();
                    }
                }
            }
            // Overwrites every column of the existing row, path included, with the source values.
            if (update) {
                Table table = realm.u.j(___LatestTemperatureRecord.class);
                // The builder collects one value per column, in field order, and D() runs only
                // after all nine are added.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.w(columnInfo.pathIndex, object.realmGet$path());
                builder.w(columnInfo.uidIndex, object.realmGet$uid());
                builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
                builder.j(columnInfo.accountIndexIndex, object.realmGet$accountIndex());
                builder.c(columnInfo.dateIndex, object.realmGet$date());
                builder.f(columnInfo.valueIndex, object.realmGet$value());
                builder.j(columnInfo.antipyreticsTypeIndex, object.realmGet$antipyreticsType());
                builder.b(columnInfo.takenAntipyreticsIndex, object.realmGet$takenAntipyretics());
                builder.w(columnInfo.memoIndex, object.realmGet$memo());
                builder.D();
            } else {
                RealmObjectProxy realmObjectObj = cache.get(object);
                if (realmObjectObj != null) {
                    realmObject = (___LatestTemperatureRecord) realmObjectObj;
                } else {
                    Table table = realm.u.j(___LatestTemperatureRecord.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    // Add all non-"object reference" fields
                    builder.w(columnInfo.pathIndex, object.realmGet$path());
                    builder.w(columnInfo.uidIndex, object.realmGet$uid());
                    builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
                    builder.j(columnInfo.accountIndexIndex, object.realmGet$accountIndex());
                    builder.c(columnInfo.dateIndex, object.realmGet$date());
                    builder.f(columnInfo.valueIndex, object.realmGet$value());
                    builder.j(columnInfo.antipyreticsTypeIndex, object.realmGet$antipyreticsType());
                    builder.b(columnInfo.takenAntipyreticsIndex, object.realmGet$takenAntipyretics());
                    builder.w(columnInfo.memoIndex, object.realmGet$memo());

                    // Creates the row first; the proxy constructed after it is bound to that row
                    // through the context.
                    UncheckedRow row = builder.y();
                    final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                    realm.u.a();
                    ColumnInfo schemaColumnInfo = realm.u.f.a(___LatestTemperatureRecord.class);
                    copyContext.a = realm;
                    copyContext.b = row;
                    copyContext.c = schemaColumnInfo;
                    copyContext.d = false;
                    copyContext.e = Collections.emptyList();
                    realmObject = new com_briberix_www_parentingdiary_data_cache____LatestTemperatureRecordRealmProxy();
                    // Reset right after construction. Unlike the other branch, this reset is not
                    // in a finally block.
                    copyContext.a();
                    // Caching the new proxy means a later call with the same source and cache
                    // returns it from the first lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                }
            }
            return realmObject;
        }
    }

    @SuppressWarnings("cast")
    public static ___LatestTemperatureRecord createDetachedCopy(___LatestTemperatureRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, an object at depth 0 is copied and anything reached at depth 1 returns
        // null.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___LatestTemperatureRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ___LatestTemperatureRecord();
            // The new copy is cached with its depth before its fields are set, so a later call
            // with the same cache finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // For example, an object cached at depth 2 and met again at depth 3 is returned as
                // is; met again at depth 1 it is refilled below.
                return (___LatestTemperatureRecord) cachedObject.b;
            } else {
                unmanagedObject = (___LatestTemperatureRecord) cachedObject.b;
                // Lowering the recorded depth lets later visits at depths between the old and new
                // values reuse this copy instead of refilling it.
                cachedObject.a = currentDepth;
            }
        }
        // The copy has no proxy state; all nine values come through the source's getters and are
        // set through the plain setters.
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$accountIndex(realmObject.realmGet$accountIndex());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$antipyreticsType(realmObject.realmGet$antipyreticsType());
        unmanagedObject.realmSet$takenAntipyretics(realmObject.realmGet$takenAntipyretics());
        unmanagedObject.realmSet$memo(realmObject.realmGet$memo());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints a fixed text instead of reading columns, since reading
        // columns would require a valid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result has the form ___LatestTemperatureRecord =
        // proxy[{path:p},{uid:u},...,{memo:m}], with commas only between the braced pairs.
        StringBuilder stringBuilder = new StringBuilder("___LatestTemperatureRecord = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // Only timestamp can be null, so only timestamp gets an explicit "null" fallback.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountIndex:");
        stringBuilder.append(realmGet$accountIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        // value is a double, so 37.5 prints as 37.5 and a whole number 37 prints as 37.0.
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{antipyreticsType:");
        stringBuilder.append(realmGet$antipyreticsType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{takenAntipyretics:");
        // Prints the boolean as true or false.
        stringBuilder.append(realmGet$takenAntipyretics());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        stringBuilder.append(realmGet$memo());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
