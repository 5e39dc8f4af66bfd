/*
 * Binds the ___MiveVoSetting cache record to a Realm table row with eleven columns keyed by the
 * string "path". uid, name and icon are strings; status, color, inputType, position and version
 * are ints; maximumTime is a long; timestamp is an optional date. The static block declares the
 * expected schema, a_2 finds each column's position by name, and a() copies the realm, row and
 * column info from the thread-local BaseRealm.t context into proxyState, after which every getter
 * and setter works on that row. The static factories are the entry points: two JSON readers,
 * copyOrUpdate for inserting or overwriting by path, and createDetachedCopy for turning a managed
 * object back into a plain one. Every factory that builds a proxy fills the thread-local context
 * first, constructs the proxy, then calls the context's a().
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;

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

/**
 * Every accessor of ___MiveVoSetting is overridden here, so reads and writes on an instance of
 * this class go to the row held in proxyState. Plain ___MiveVoSetting objects made with new use
 * the base class accessors instead, and the stream reader and createDetachedCopy fill such plain
 * objects.
 */
public class com_briberix_www_parentingdiary_data_cache____MiveVoSettingRealmProxy extends ___MiveVoSetting implements RealmObjectProxy {

    /**
     * Built once in the static block and never reassigned. It lists the same eleven property names
     * that a_2 looks up, so the two must be changed together.
     */
    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO;

    /**
     * Holds one column position per persisted property, all as long values taken from the live
     * schema, so the accessors never look a column up by name when they are called.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Position of the "path" column, which is also the primary key used for row lookups in
         * createOrUpdateUsingJsonObject and copyOrUpdate.
         */
        public long pathIndex;
        public long uidIndex;
        public long timestampIndex;
        public long statusIndex;
        public long nameIndex;
        public long colorIndex;
        public long iconIndex;
        public long inputTypeIndex;
        public long maximumTimeIndex;
        public long positionIndex;
        public long versionIndex;

        /**
         * Uses the same table name that the static block gives the builder, so the two strings
         * must stay equal.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // The 11 must match the number of columns looked up below. Adding a property means
            // changing this count, the schema builder, and the copy method together.
            super(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___MiveVoSetting");
            this.pathIndex = b("path", "path", objectSchemaInfo);
            this.uidIndex = b("uid", "uid", objectSchemaInfo);
            this.timestampIndex = b("timestamp", "timestamp", objectSchemaInfo);
            this.statusIndex = b("status", "status", objectSchemaInfo);
            this.nameIndex = b("name", "name", objectSchemaInfo);
            this.colorIndex = b("color", "color", objectSchemaInfo);
            this.iconIndex = b("icon", "icon", objectSchemaInfo);
            this.inputTypeIndex = b("inputType", "inputType", objectSchemaInfo);
            this.maximumTimeIndex = b("maximumTime", "maximumTime", objectSchemaInfo);
            this.positionIndex = b("position", "position", objectSchemaInfo);
            this.versionIndex = b("version", "version", objectSchemaInfo);
        }

        /**
         * Every index field must be copied here. An index left out would keep a stale column
         * position after this column info is refreshed from another.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is column info of another
            // class, so this copy only works between two a_2 instances.
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.pathIndex = src1.pathIndex;
            dst1.uidIndex = src1.uidIndex;
            dst1.timestampIndex = src1.timestampIndex;
            dst1.statusIndex = src1.statusIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.colorIndex = src1.colorIndex;
            dst1.iconIndex = src1.iconIndex;
            dst1.inputTypeIndex = src1.inputTypeIndex;
            dst1.maximumTimeIndex = src1.maximumTimeIndex;
            dst1.positionIndex = src1.positionIndex;
            dst1.versionIndex = src1.versionIndex;
        }
    }
    /**
     * Set only in a() from the context and null until then. Every getter and setter reads a column
     * index from it.
     */
    public a_2 columnInfo;
    /**
     * Also created only in a(). Its e field holds the realm and its c field holds the row, and
     * every accessor dereferences both.
     */
    public ProxyState<___MiveVoSetting> proxyState;

    public com_briberix_www_parentingdiary_data_cache____MiveVoSettingRealmProxy() {
        proxyState.c();
    }

    /**
     * Reads the thread-local context that a factory filled just before calling new, so it has to
     * run while that context still holds this proxy's realm, row and column info.
     */
    @Override
    public void a() {
        // Calling this again is a no-op once proxyState is set, so the context is read only on the
        // first call.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context holds the realm, row and column info for the proxy being created.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cast requires the context to carry an a_2. Every factory here puts either the
        // schema's column info for ___MiveVoSetting or the caller's a_2 into that slot.
        this.columnInfo = (a_2) context.c;

        // The four context values are copied into proxyState because the factories call the
        // context's a() right after construction, and the same thread-local context object is
        // refilled for the next proxy built on this thread.
        proxyState = new ProxyState<___MiveVoSetting>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Returns the state that a() created. copyOrUpdate reads its e field to tell whether an object
     * already belongs to a Realm, and to which one.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }


    /**
     * Like every getter, this first calls f() on the realm in proxyState.e and only then reads the
     * row, so any exception from that call comes before the read.
     */
    @Override
    public int realmGet$color() {
        proxyState.e.f();
        // Integer columns are read as long and narrowed to int. A stored value outside the int
        // range is truncated, for example 2^32 + 5 reads back as 5. maximumTime is kept as a long.
        return (int) proxyState.c.q(columnInfo.colorIndex);
    }

    @Override
    public String realmGet$icon() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.iconIndex);
    }

    @Override
    public int realmGet$inputType() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.inputTypeIndex);
    }

    /**
     * This getter does no narrowing, unlike the int getters, so a stored 4294967301 comes back
     * unchanged.
     */
    @Override
    public long realmGet$maximumTime() {
        proxyState.e.f();
        return proxyState.c.q(columnInfo.maximumTimeIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.nameIndex);
    }

    /**
     * Reads the primary key. The managed setter for path never writes it.
     */
    @Override
    public String realmGet$path() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.pathIndex);
    }

    @Override
    public int realmGet$position() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.positionIndex);
    }

    @Override
    public int realmGet$status() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.statusIndex);
    }

    @Override
    public Date realmGet$timestamp() {
        proxyState.e.f();
        // Timestamp is the only nullable column, so a null check comes before the value is read.
        if (proxyState.c.v(columnInfo.timestampIndex)) {
            return null;
        }
        return proxyState.c.u(columnInfo.timestampIndex);
    }

    @Override
    public String realmGet$uid() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.uidIndex);
    }

    @Override
    public int realmGet$version() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$color(int value) {
        // Setters take one of two branches depending on proxyState.b. In the second branch the
        // write happens only when proxyState.f is set; otherwise the call has no effect and throws
        // nothing.
        if (!proxyState.b) {
            proxyState.e.f();
            proxyState.c.t(columnInfo.colorIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            // In this branch the row is reached through row.k() together with the row's S() value
            // instead of a call on the row itself. No call on proxyState.e comes before it.
            row.k().v(columnInfo.colorIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$icon(String value) {
        if (!proxyState.b) {
            proxyState.e.f();
            // Null is rejected before the write, in both branches, because icon is a required
            // string.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'icon' to null.");
            }
            proxyState.c.i(columnInfo.iconIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'icon' to null.");
            }
            row.k().x(columnInfo.iconIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$inputType(int value) {
        if (!proxyState.b) {
            proxyState.e.f();
            proxyState.c.t(columnInfo.inputTypeIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            row.k().v(columnInfo.inputTypeIndex, row.S(), value, true);
        }
    }

    /**
     * The long value is passed through as is, so the full 64-bit range is stored, unlike the int
     * setters whose values are later narrowed by their getters.
     */
    @Override
    public void realmSet$maximumTime(long value) {
        if (!proxyState.b) {
            proxyState.e.f();
            proxyState.c.t(columnInfo.maximumTimeIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            row.k().v(columnInfo.maximumTimeIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$name(String value) {
        // Same rule as icon: the realm call runs first, then a null throws before i() is reached,
        // so a rejected call leaves the stored name unchanged.
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.c.i(columnInfo.nameIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.k().x(columnInfo.nameIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$path(String value) {
        if (!proxyState.b) {
            proxyState.e.f();
            // The primary key cannot be changed on a managed object. In the other branch this
            // setter does nothing at all.
            throw new io.realm.exceptions.RealmException("Primary key field 'path' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$position(int value) {
        if (!proxyState.b) {
            proxyState.e.f();
            proxyState.c.t(columnInfo.positionIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            row.k().v(columnInfo.positionIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$status(int value) {
        if (!proxyState.b) {
            proxyState.e.f();
            proxyState.c.t(columnInfo.statusIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            row.k().v(columnInfo.statusIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$timestamp(Date value) {
        if (!proxyState.b) {
            proxyState.e.f();
            // A null Date clears the column instead of being rejected, because timestamp is
            // nullable.
            if (value == null) {
                proxyState.c.C(columnInfo.timestampIndex);
                return;
            }
            proxyState.c.L(columnInfo.timestampIndex, value);
        } else if (proxyState.f) {
            // The null case writes through the table from row.k() using a different call from the
            // one that stores a Date.
            final Row row = proxyState.c;
            if (value == null) {
                row.k().w(columnInfo.timestampIndex, row.S(), true);
                return;
            }
            row.k().s(columnInfo.timestampIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$uid(String value) {
        // uid follows the same null rule as name and icon. Of the string fields, only the primary
        // key path refuses every change on a managed object.
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            proxyState.c.i(columnInfo.uidIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            row.k().x(columnInfo.uidIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$version(int value) {
        if (!proxyState.b) {
            proxyState.e.f();
            proxyState.c.t(columnInfo.versionIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            row.k().v(columnInfo.versionIndex, row.S(), value, true);
        }
    }

    // Schema of the ___MiveVoSetting table: 11 persisted properties, keyed by "path".
    static {
        // The eleven properties are declared in the same order as the index fields of a_2. Only
        // "path" has the first flag set, and only "timestamp" has the last flag cleared. That
        // matches timestamp being the one field whose getter and setter handle null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___MiveVoSetting", 11, 0);
        // The types must match the accessors: STRING for path and the three String fields, DATE
        // for timestamp, INTEGER for every int field and for maximumTime. Changing a getter's type
        // means changing its line here.
        builder.c("path", RealmFieldType.STRING, true, false, true);
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("status", RealmFieldType.INTEGER, false, false, true);
        builder.c("name", RealmFieldType.STRING, false, false, true);
        builder.c("color", RealmFieldType.INTEGER, false, false, true);
        builder.c("icon", RealmFieldType.STRING, false, false, true);
        builder.c("inputType", RealmFieldType.INTEGER, false, false, true);
        builder.c("maximumTime", RealmFieldType.INTEGER, false, false, true);
        builder.c("position", RealmFieldType.INTEGER, false, false, true);
        builder.c("version", RealmFieldType.INTEGER, false, false, true);
        EXPECTED_OBJECT_SCHEMA_INFO = builder.e();
    }

    /**
     * Returns a managed object. In update mode the row whose path equals the JSON's path is
     * reused; otherwise a new row is made with that path. Each key present in json is then applied
     * through the proxy setters. For example, with update true and {"path":"a","color":3}, an
     * existing row "a" only has color set to 3. If no such row exists, a new row "a" is created
     * and only color is set on it.
     */
    public static ___MiveVoSetting createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // obj stays null unless update is true and a row with the given path exists. The block
        // after the lookup creates the object in every other case.
        com_briberix_www_parentingdiary_data_cache____MiveVoSettingRealmProxy obj = null;
        if (update) {
            // The table and the key column index come from the same schema. schema.a() is called
            // before schema.f is read, the same order used wherever column info is fetched from
            // the schema in this file.
            Table table = realm.u.j(___MiveVoSetting.class);
            RealmSchema schema = realm.u;
            schema.a();
            long pkColumnIndex = ((a_2) schema.f.a(___MiveVoSetting.class)).pathIndex;
            long rowIndex = -1L;
            // A null path skips the lookup. The object is then created below with a null primary
            // key.
            if (!json.isNull("path")) {
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            }
            if (rowIndex != -1L) {
                // Same binding steps as in copyOrUpdate, except that the column info is fetched
                // from the schema here rather than passed in by the caller.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(___MiveVoSetting.class);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    obj = new com_briberix_www_parentingdiary_data_cache____MiveVoSettingRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // The key must be present even in update mode when no row matched.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            // A path that is present but null still creates an object, with null as its key. Only
            // a missing path key throws.
            if (json.isNull("path")) {
                obj = (com_briberix_www_parentingdiary_data_cache____MiveVoSettingRealmProxy) realm.U(___MiveVoSetting.class, null, true, excludeFields);
            } else {
                obj = (com_briberix_www_parentingdiary_data_cache____MiveVoSettingRealmProxy) realm.U(___MiveVoSetting.class, json.getString("path"), true, excludeFields);
            }
        }

        // Absent keys leave the field untouched. A JSON null for a non-nullable string reaches the
        // setter, which throws.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid((String) json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                // For a Double such as 1.9, getLong yields 1, because org.json converts any Number
                // with longValue. A boolean or a nested object makes getLong throw JSONException.
                Object timestamp = json.get("timestamp");
                // A string timestamp is parsed by DateConverter. Any other value is read as epoch
                // milliseconds through getLong.
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        // JSON null for an integer field is rejected here, before any setter is called.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                // getInt narrows any Number with intValue, so 4294967301 arrives as 5 and 7.8
                // arrives as 7. A numeric string such as "7" is also accepted.
                obj.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
            } else {
                obj.realmSet$color((int) json.getInt("color"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                obj.realmSet$icon(null);
            } else {
                obj.realmSet$icon((String) json.getString("icon"));
            }
        }
        if (json.has("inputType")) {
            if (json.isNull("inputType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inputType' to null.");
            } else {
                obj.realmSet$inputType((int) json.getInt("inputType"));
            }
        }
        if (json.has("maximumTime")) {
            if (json.isNull("maximumTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximumTime' to null.");
            } else {
                // getLong keeps the full 64-bit range, so maximumTime is the one number field here
                // that is not narrowed to int.
                obj.realmSet$maximumTime((long) json.getLong("maximumTime"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
            } else {
                obj.realmSet$position((int) json.getInt("position"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
            } else {
                obj.realmSet$version((int) json.getInt("version"));
            }
        }
        // Keys are applied in the fixed order above, not in the JSON's order. If one of them
        // throws, for example a null color, then uid, timestamp, status and name have already been
        // passed to their setters on the managed object.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged ___MiveVoSetting. Only after the
     * closing brace is the object handed to realm.R, so a failure part-way through never reaches
     * realm.R.
     */
    @SuppressWarnings("cast")
    public static ___MiveVoSetting createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Setters on a plain ___MiveVoSetting bypass the proxy checks. Null strings are
        // stored here, and any rejection comes later, when the object is handed to the Realm.
        final ___MiveVoSetting obj = new ___MiveVoSetting();
        boolean hasPath = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value replaces the earlier one
            // on obj.
            String name = reader.nextName();
            if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns a number token as text, so {"path":12} yields the
                    // key "12".
                    obj.realmSet$path((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                // hasPath is set for a null value too, which is why a null key passes the check
                // after the loop.
                hasPath = true;
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uid(null);
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // nextLong throws NumberFormatException for a value such as 1.5 that is not an
                    // exact long.
                    long timestamp = reader.nextLong();
                    // Negative numeric timestamps are ignored and the field keeps whatever it
                    // held. For example, -1 leaves timestamp unset, while 0 becomes the epoch. The
                    // JSONObject path above has no such check.
                    if (timestamp > -1) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // A timestamp that is neither null nor a number is read as a string and handed
                    // to DateConverter.parse.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The error is built by JsonHelper and thrown here. Reading stops at the first
                    // null number field, and the partly filled obj is dropped.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                } else {
                    // Unlike getInt in the JSONObject reader, nextInt does not truncate:
                    // 4294967301 or 7.8 throws NumberFormatException. A string token such as "7"
                    // is parsed.
                    obj.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$name(null);
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'color' to null.");
                } else {
                    obj.realmSet$color((int) reader.nextInt());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$icon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$icon(null);
                }
            } else if (name.equals("inputType")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'inputType' to null.");
                } else {
                    obj.realmSet$inputType((int) reader.nextInt());
                }
            } else if (name.equals("maximumTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'maximumTime' to null.");
                } else {
                    // nextLong accepts the whole 64-bit range, so maximumTime can hold values the
                    // int fields cannot.
                    obj.realmSet$maximumTime((long) reader.nextLong());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'position' to null.");
                } else {
                    obj.realmSet$position((int) reader.nextInt());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'version' to null.");
                } else {
                    obj.realmSet$version((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped, so extra JSON properties never cause an error.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, which leaves the reader just after this object for
        // whatever the caller reads next.
        reader.endObject();
        // "path" must appear in the stream, even if its value is null. This is checked only after
        // the whole object has been read.
        if (!hasPath) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        // The values are first collected on an unmanaged object, and only that object is handed to
        // the Realm.
        return realm.R(obj);
    }

    /**
     * Returns a managed ___MiveVoSetting for object. That is the object itself if it already
     * belongs to a matching Realm, a result cached earlier in this pass, the existing row with the
     * same path overwritten from object when update is true, or a newly inserted row otherwise.
     * For example, with update true and a source whose path is "a", an existing row "a" receives
     * all eleven values from the source. If no row "a" exists, or update is false, a new row is
     * built from the source.
     */
    public static ___MiveVoSetting copyOrUpdate(Realm realm, a_2 columnInfo, ___MiveVoSetting object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain unmanaged ones skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose state carries no realm is treated like an unmanaged object and is
            // copied too.
            if (realmObjectProxy.b().e != null) {
                final BaseRealm realm$realm = realmObjectProxy.b().e;
                // Proxies tied to another thread's Realm are rejected outright. If the object
                // already lives in a Realm with the same value here, it is returned as is and
                // nothing is copied.
                if (realm$realm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // Fetched up front but filled only when an existing row is found. The insert branch
        // fetches the context again.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cache maps source objects to the proxies already made in this pass. A source object
        // reached twice yields the same managed object and is not written twice.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (___MiveVoSetting) realmObjectProxy;
        }

        ___MiveVoSetting realmObject = null;
        boolean canUpdate = update;
        // Update mode looks the row up by its primary key "path". If no row matches, canUpdate is
        // cleared and the object is inserted as new.
        if (canUpdate) {
            Table table = realm.u.j(___MiveVoSetting.class);
            // columnInfo comes from the caller, unlike in the JSON reader, which fetches it from
            // the schema. It must describe this Realm's table for the lookup to use the right
            // column.
            long pkColumnIndex = columnInfo.pathIndex;
            long rowIndex = table.d(pkColumnIndex, object.realmGet$path());
            // A row index of -1 means the key was not found.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block runs the context call even if proxy construction throws.
                // Without it, the thread-local context could keep this row for the next proxy
                // built on this thread.
                try {
                    UncheckedRow row = table.m(rowIndex);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    realmObject = new com_briberix_www_parentingdiary_data_cache____MiveVoSettingRealmProxy();
                    // The proxy is cached before its fields are written, so a later lookup for the
                    // same source object finds it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // All eleven columns are written again, path included. Path keeps its value because the
        // row was found by it. Any field not set on the source overwrites the stored value with
        // the source's value.
        if (canUpdate) {
            Table table = realm.u.j(___MiveVoSetting.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // These eleven writes mirror the insert branch below. A new property has to be written
            // in both branches, or updates and inserts will store different sets of columns.
            builder.w(columnInfo.pathIndex, object.realmGet$path());
            builder.w(columnInfo.uidIndex, object.realmGet$uid());
            builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
            builder.j(columnInfo.statusIndex, object.realmGet$status());
            builder.w(columnInfo.nameIndex, object.realmGet$name());
            builder.j(columnInfo.colorIndex, object.realmGet$color());
            builder.w(columnInfo.iconIndex, object.realmGet$icon());
            builder.j(columnInfo.inputTypeIndex, object.realmGet$inputType());
            builder.l(columnInfo.maximumTimeIndex, object.realmGet$maximumTime());
            builder.j(columnInfo.positionIndex, object.realmGet$position());
            builder.j(columnInfo.versionIndex, object.realmGet$version());
            // realmObject is already the proxy bound to the found row, so the returned object
            // reads the overwritten values without being rebuilt.
            builder.D();
        } else {
            // The cache is checked a second time before inserting. A source object already mapped
            // is never inserted twice.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (___MiveVoSetting) cachedRealmObject;
            } else {
                Table table = realm.u.j(___MiveVoSetting.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.w(columnInfo.pathIndex, object.realmGet$path());
                builder.w(columnInfo.uidIndex, object.realmGet$uid());
                builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
                builder.j(columnInfo.statusIndex, object.realmGet$status());
                builder.w(columnInfo.nameIndex, object.realmGet$name());
                builder.j(columnInfo.colorIndex, object.realmGet$color());
                builder.w(columnInfo.iconIndex, object.realmGet$icon());
                builder.j(columnInfo.inputTypeIndex, object.realmGet$inputType());
                builder.l(columnInfo.maximumTimeIndex, object.realmGet$maximumTime());
                builder.j(columnInfo.positionIndex, object.realmGet$position());
                builder.j(columnInfo.versionIndex, object.realmGet$version());

                // The row is created first. The proxy is then bound to it through the same
                // thread-local context that a() reads.
                UncheckedRow row = builder.y();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                RealmSchema schema = realm.u;
                schema.a();
                // Column info for the new proxy comes from the schema, not from the columnInfo
                // argument used for the writes above.
                ColumnInfo newColumnInfo = schema.f.a(___MiveVoSetting.class);
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = Collections.<String> emptyList();
                realmObject = new com_briberix_www_parentingdiary_data_cache____MiveVoSettingRealmProxy();
                // This branch has no try/finally. If proxy construction throws here, the context
                // call is skipped.
                newObjectContext.a();
                // Unlike the update branch, the cache entry is added only after the proxy exists,
                // because here the row has to be created first.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Builds a plain ___MiveVoSetting holding the current values of realmObject, with one copy per
     * source object kept in cache. With maxDepth 0, a call at depth 0 copies all eleven fields,
     * while a call at depth 1 returns null.
     */
    public static ___MiveVoSetting createDetachedCopy(___MiveVoSetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Anything deeper than maxDepth comes back as null rather than a copy.
        if (currentDepth > maxDepth) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final ___MiveVoSetting unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ___MiveVoSetting();
            // The copy is cached before its fields are filled. This class has no link fields, so
            // depth only decides whether a copy is made or refreshed.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same depth or shallower is reused as it is. A copy first
            // reached deeper is refilled and given the shallower depth. For example, a copy made
            // at depth 3 and reached again at depth 1 is refilled and recorded as depth 1.
            if (currentDepth >= cachedObject.a) {
                return (___MiveVoSetting) cachedObject.b;
            }
            unmanagedObject = (___MiveVoSetting) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Each value is read through realmObject's getters at the time of the call, and a refilled
        // cached copy has every field overwritten, not only the ones that changed.
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$color(realmObject.realmGet$color());
        unmanagedObject.realmSet$icon(realmObject.realmGet$icon());
        unmanagedObject.realmSet$inputType(realmObject.realmGet$inputType());
        unmanagedObject.realmSet$maximumTime(realmObject.realmGet$maximumTime());
        unmanagedObject.realmSet$position(realmObject.realmGet$position());
        unmanagedObject.realmSet$version(realmObject.realmGet$version());
        return unmanagedObject;
    }

    /**
     * Prints every property as {name:value} in schema order, for example ___MiveVoSetting =
     * proxy[{path:a},{uid:u},{timestamp:null},{status:0},...], reading each value through the
     * getters.
     */
    @Override
    public String toString() {
        // An invalid object is reported by a fixed string, because reading its fields would go
        // through the getters on a row that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("___MiveVoSetting = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // Only timestamp can be null, so only it is substituted with "null" here.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputType:");
        stringBuilder.append(realmGet$inputType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumTime:");
        stringBuilder.append(realmGet$maximumTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
