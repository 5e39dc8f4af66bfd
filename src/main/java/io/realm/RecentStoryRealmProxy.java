/*
 * Maps the ___RecentStory model onto a Realm table with four persisted columns: path (a string
 * primary key), timestamp (a date), userProfile and message (strings). A static block builds the
 * expected schema, and RecentStoryColumnInfo resolves each column's index against the live schema
 * so that getters and setters can reach the row held in proxyState. Managed objects come from a
 * JSON object, a JSON stream or copyOrUpdate, while createDetachedCopy copies field values back
 * into a plain ___RecentStory. Before any proxy is constructed, callers fill the thread-local
 * BaseRealm.t context with the realm, the row, the column info and two settings, and clear it
 * afterwards; a() copies these values into proxyState.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___RecentStory;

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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.android.JsonUtils;

public class RecentStoryRealmProxy extends ___RecentStory implements RealmObjectProxy {

    /**
     * Schema this proxy expects the ___RecentStory table to have, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column indexes for this object, taken from the thread-local context in a().
     */
    public RecentStoryColumnInfo columnInfo;
    /**
     * Set up lazily by a(); every getter and setter reads the realm (e) and the row (c) from it.
     */
    public ProxyState<___RecentStory> proxyState;

    // Schema of the ___RecentStory table: path (primary key), timestamp, userProfile, message
    static {
        // There are four persisted properties and no computed ones, so the two arrays passed to
        // nativeAddProperties have sizes 4 and 0.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // The second argument to Property.a is true for path and message and false for timestamp
        // and userProfile; the third argument is true only for path, the primary key.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("path", Property.a(stringType, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("timestamp", Property.a(RealmFieldType.DATE, false), false,
                false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("userProfile", Property.a(stringType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("message", Property.a(stringType, true), false, false);
        // The native handle schemaInfo.a receives all four properties in one call below; the table
        // name must match the one RecentStoryColumnInfo looks up.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("___RecentStory", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Holds one column index per field, resolved by name from the schema of the opened realm
     * rather than fixed at compile time.
     */
    public static final class RecentStoryColumnInfo extends ColumnInfo {
        public long pathIndex;
        public long timestampIndex;
        public long userProfileIndex;
        public long messageIndex;

        public RecentStoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the number of persisted properties declared in the static block.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___RecentStory");
            // Each b call is given the field name twice, followed by the object schema, and
            // returns the index stored for that column.
            this.pathIndex = b("path", "path", objectSchemaInfo);
            this.timestampIndex = b("timestamp", "timestamp", objectSchemaInfo);
            this.userProfileIndex = b("userProfile", "userProfile", objectSchemaInfo);
            this.messageIndex = b("message", "message", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecentStoryColumnInfo src = (RecentStoryColumnInfo) rawSrc;
            final RecentStoryColumnInfo dst = (RecentStoryColumnInfo) rawDst;
            dst.pathIndex = src.pathIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.userProfileIndex = src.userProfileIndex;
            dst.messageIndex = src.messageIndex;
        }
    }

    public RecentStoryRealmProxy() {
        proxyState.c();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        columnInfo = (RecentStoryColumnInfo) context.c;
        proxyState = new ProxyState<___RecentStory>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        // Every getter calls proxyState.e.f() on the realm before it reads the row.
        proxyState.e.f();
        return (java.lang.String) proxyState.c.I(columnInfo.pathIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$timestamp() {
        proxyState.e.f();
        // A null check through v runs first, so a stored null comes back as null instead of being
        // passed to u.
        if (proxyState.c.v(columnInfo.timestampIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.u(columnInfo.timestampIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userProfile() {
        proxyState.e.f();
        return (java.lang.String) proxyState.c.I(columnInfo.userProfileIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$message() {
        proxyState.e.f();
        return (java.lang.String) proxyState.c.I(columnInfo.messageIndex);
    }

    @Override
    public void realmSet$path(String value) {
        if (proxyState.b) {
            return;
        }
        throw ProxyErrors.create(proxyState.e, "Primary key field 'path' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$timestamp(java.util.Date value) {
        // When proxyState.b is set, the write goes through the row's table at row index S(), and
        // it is skipped entirely unless proxyState.f is set. Otherwise the normal path calls e.f()
        // and writes straight to the row.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                // A null timestamp is written with w, the same call userProfile uses for null;
                // non-null dates go through s.
                row.k().w(columnInfo.timestampIndex, row.S(), true);
            } else {
                row.k().s(columnInfo.timestampIndex, row.S(), value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                proxyState.c.C(columnInfo.timestampIndex);
            } else {
                proxyState.c.L(columnInfo.timestampIndex, value);
            }
        }
    }

    @Override
    public void realmSet$userProfile(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.k().w(columnInfo.userProfileIndex, row.S(), true);
            } else {
                row.k().x(columnInfo.userProfileIndex, row.S(), value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                proxyState.c.C(columnInfo.userProfileIndex);
            } else {
                proxyState.c.i(columnInfo.userProfileIndex, value);
            }
        }
    }

    @Override
    public void realmSet$message(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            } else {
                row.k().x(columnInfo.messageIndex, row.S(), value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            } else {
                proxyState.c.i(columnInfo.messageIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public static ___RecentStory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded from the import, so every field present in the JSON is applied.
        final List<String> excludeFields = Collections.emptyList();
        ___RecentStory obj = null;
        // With update set, the method first looks for an existing row whose path matches. It
        // returns a proxy over that row, so only the fields present in the JSON are overwritten
        // and the rest keep their stored values.
        if (update) {
            Table table = realm.u.j(___RecentStory.class);
            final RealmSchema schema = realm.u;
            schema.a();
            final long pkColumnIndex = ((RecentStoryColumnInfo) schema.f.a(___RecentStory.class)).pathIndex;
            long rowIndex = -1L;
            // A JSON null path skips the lookup, so rowIndex stays -1 and a new object is created
            // below with a null key.
            if (!json.isNull("path")) {
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            }
            // -1 from table.d means no row has this key, and the code falls through to creation.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(___RecentStory.class);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    obj = new RecentStoryRealmProxy();
                } finally {
                    // Clears the thread-local context in finally, so a failing constructor can't
                    // leave a stale row behind for the next proxy.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A new object needs the key at creation time, so a missing "path" fails here, before
            // any other field is read.
            if (json.has("path")) {
                if (json.isNull("path")) {
                    obj = (RecentStoryRealmProxy) realm.U(___RecentStory.class, null, true, excludeFields);
                } else {
                    obj = (RecentStoryRealmProxy) realm.U(___RecentStory.class, json.getString("path"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                Object timestamp = json.get("timestamp");
                // A string timestamp is parsed by JsonUtils.stringToDate. Any other value is read
                // as milliseconds since the epoch; for example, 86400000 becomes one day after
                // 1970-01-01 UTC.
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("userProfile")) {
            if (json.isNull("userProfile")) {
                obj.realmSet$userProfile(null);
            } else {
                obj.realmSet$userProfile(json.getString("userProfile"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                // A JSON null message reaches the setter, which throws IllegalArgumentException.
                obj.realmSet$message(null);
            } else {
                obj.realmSet$message(json.getString("message"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ___RecentStory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on a plain unmanaged object first, and only written to the realm
        // once the whole JSON object has been read.
        final ___RecentStory obj = new ___RecentStory();
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                // A JSON null key still counts as present, so {"path": null} passes the check
                // below.
                hasPrimaryKey = true;
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A numeric timestamp is stored only when it is 0 or above; for example, -5 is
                    // read and dropped, leaving timestamp unset, while 0 gives the epoch itself.
                    if (timestamp > -1) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("userProfile")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userProfile(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userProfile(null);
                }
            } else if (name.equals("message")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$message(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$message(null);
                }
            } else {
                // Unknown keys are skipped so that extra JSON fields don't break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object is consumed before the missing-key
        // error is thrown.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        // The filled unmanaged object is handed to realm.R, and its result is returned.
        return realm.R(obj);
    }

    public static ___RecentStory copyOrUpdate(Realm realm, RecentStoryColumnInfo columnInfo, ___RecentStory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> limits) {
        // An object already managed by a realm, and not frozen, gets special treatment. It must
        // share this realm's b value or an exception is thrown, and if its realm's c.c equals this
        // one's it is returned unchanged with nothing copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).b().e;
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cache maps each source object to its proxy, so an object reached more than once
        // during one copy yields a single row.
        RealmModel realmModel = (RealmModel) cache.get(object);
        if (realmModel != null) {
            return (___RecentStory) realmModel;
        }

        ___RecentStory realmObject = null;
        boolean canUpdate = update;
        // When updating, an existing row with the same path is wrapped and cached first; if no row
        // has that key, canUpdate turns false and the object is inserted instead.
        if (canUpdate) {
            Table table = realm.u.j(___RecentStory.class);
            long pkColumnIndex = columnInfo.pathIndex;
            long rowIndex = table.d(pkColumnIndex, object.realmGet$path());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    threadContext.a = realm;
                    threadContext.b = row;
                    threadContext.c = columnInfo;
                    threadContext.d = false;
                    threadContext.e = Collections.<String> emptyList();
                    realmObject = new RecentStoryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadContext.a();
                }
            }
        }
        if (canUpdate) {
            // Update the existing row with the values of the given object
            OsObjectBuilder builder = new OsObjectBuilder(realm.u.j(___RecentStory.class), limits);
            builder.w(columnInfo.pathIndex, object.realmGet$path());
            builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
            builder.w(columnInfo.userProfileIndex, object.realmGet$userProfile());
            builder.w(columnInfo.messageIndex, object.realmGet$message());

            builder.D();
        } else {
            // The cache is checked again because the source object may have been added since the
            // first check.
            RealmModel cachedObject = (RealmModel) cache.get(object);
            if (cachedObject != null) {
                realmObject = (___RecentStory) cachedObject;
            } else {
                // Insert a new row and wrap it in a managed proxy
                OsObjectBuilder builder = new OsObjectBuilder(realm.u.j(___RecentStory.class), limits);
                builder.w(columnInfo.pathIndex, object.realmGet$path());
                builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
                builder.w(columnInfo.userProfileIndex, object.realmGet$userProfile());
                builder.w(columnInfo.messageIndex, object.realmGet$message());

                // builder.y() creates the row, and the new proxy is built over it through the
                // thread-local context, which is cleared right after construction.
                UncheckedRow row = builder.y();
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                RealmSchema realmSchema = realm.u;
                realmSchema.a();
                ColumnInfo columnInfo2 = realmSchema.f.a(___RecentStory.class);
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = columnInfo2;
                copyContext.d = false;
                copyContext.e = Collections.<String> emptyList();
                RecentStoryRealmProxy realmObjectCopy = new RecentStoryRealmProxy();
                copyContext.a();
                realmObject = realmObjectCopy;
                cache.put(object, realmObjectCopy);
            }
        }
        return realmObject;
    }

    public static ___RecentStory createDetachedCopy(___RecentStory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Copies beyond maxDepth return null. The cache keeps the depth at which each copy was
        // made, so a later visit reuses it.
        if (currentDepth <= maxDepth) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            ___RecentStory unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new ___RecentStory();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // A copy made at the same or a smaller depth is reused as it is. Otherwise it is
                // refilled and given the smaller depth: a copy cached at depth 2 and reached again
                // at depth 1 is refilled and set to 1, while one reached at depth 3 is returned
                // unchanged.
                if (currentDepth >= cachedObject.a) {
                    return (___RecentStory) cachedObject.b;
                }
                unmanagedObject = (___RecentStory) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            // All four fields are copied by value through the getters, so the returned object no
            // longer refers to the row.
            unmanagedObject.realmSet$path(realmObject.realmGet$path());
            unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
            unmanagedObject.realmSet$userProfile(realmObject.realmGet$userProfile());
            unmanagedObject.realmSet$message(realmObject.realmGet$message());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Rows that are no longer valid print a fixed marker instead of being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like ___RecentStory =
        // proxy[{path:p},{timestamp:t},{userProfile:u},{message:m}], with "null" shown for an
        // empty timestamp or userProfile.
        StringBuilder stringBuilder = new StringBuilder("___RecentStory = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userProfile:");
        stringBuilder.append(realmGet$userProfile() != null ? realmGet$userProfile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }
}
