/*
 * Maps a diary entry onto a seven-column Realm table, with path as the primary key and pictures
 * stored as a list of ___StringValue rows. a() binds a proxy to the column keys, realm and row
 * taken from the context in BaseRealm.t. After that, every getter and setter reads or writes the
 * bound row through the column keys held in a_2. The static helpers move data in and out of the
 * realm: c copies an unmanaged object in, d makes a depth-limited unmanaged copy, and e and f
 * build objects from a JSONObject or a streaming JsonReader. Each helper hands the pictures list
 * to the matching helper of the ___StringValue proxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___Diary;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for ___Diary: every accessor reads or writes the bound row. Keyed by path; the
 * pictures are ___StringValue rows of their own.
 */
public class com_briberix_www_parentingdiary_data_cache____DiaryRealmProxy extends ___Diary implements RealmObjectProxy {

    /**
     * Holds one column key per field, looked up by name in the ___Diary object schema. The keys e
     * through k follow the order path, uid, timestamp, accountIndex, date, message, pictures, and
     * every accessor indexes the row with them.
     */
    public static final class a_2 extends ColumnInfo {
        public long e, f, g, h, i, j, k;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 7 must equal the number of keys looked up below and the field count in the
            // schema d. Adding a field means raising all three.
            super(7, true);
            OsObjectSchemaInfo info = schemaInfo.a("___Diary");
            e = b("path", "path", info);
            f = b("uid", "uid", info);
            g = b("timestamp", "timestamp", info);
            h = b("accountIndex", "accountIndex", info);
            i = b("date", "date", info);
            j = b("message", "message", info);
            k = b("pictures", "pictures", info);
        }

        /**
         * Copies every column key from src into dst, after casting both to a_2. A new column needs
         * its own line here, or dst keeps a stale key for it.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    /**
     * Only path carries the primary-key flag. timestamp is the only scalar not marked required,
     * which is why its setter clears the cell on null while the uid, date and message setters
     * throw.
     */
    public static final OsObjectSchemaInfo d = new OsObjectSchemaInfo.Builder("___Diary", 7, 0)
            .c("path", RealmFieldType.STRING, true, false, true)
            .c("uid", RealmFieldType.STRING, false, false, true)
            .c("timestamp", RealmFieldType.DATE, false, false, false)
            .c("accountIndex", RealmFieldType.INTEGER, false, false, true)
            .c("date", RealmFieldType.DATE, false, false, true)
            .c("message", RealmFieldType.STRING, false, false, true)
            .b("pictures", RealmFieldType.LIST, "___StringValue")
            .e();

    public a_2 a;
    public ProxyState<___Diary> b;
    /**
     * Caches the list wrapper built by realmGet$pictures, so repeated gets return the same
     * RealmList instance.
     */
    private RealmList<___StringValue> picturesList;

    public com_briberix_www_parentingdiary_data_cache____DiaryRealmProxy() {
        b.c();
    }

    /**
     * Returns early once b is set, so repeated calls keep the first binding. Otherwise it fills a
     * and b from the current context: column info, realm, row, the default-value flag and the
     * excluded field names.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.t.get();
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
    public String realmGet$path() {
        // Every getter first calls b.e.f() on the realm and then reads the row at the field's
        // column key from a.
        b.e.f();
        return b.c.I(a.e);
    }

    @Override
    public void realmSet$path(String value) {
        // When b.b is set the call is silently ignored. Otherwise any attempt to change path
        // throws, because the row is keyed by it.
        if (b.b) {
            return;
        }
        throw ProxyErrors.create(b.e, "Primary key field 'path' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$uid() {
        b.e.f();
        return b.c.I(a.f);
    }

    @Override
    public void realmSet$uid(String value) {
        // Setters take one of two paths. With b.b set, nothing happens unless b.f is also set; the
        // value is then written through the row's table at key row.S(). Without b.b, b.e.f() runs
        // first and the value goes straight into the row. A null uid is rejected on both paths.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            row.k().x(a.f, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        }
        b.c.i(a.f, value);
    }

    @Override
    public Date realmGet$timestamp() {
        b.e.f();
        return b.c.v(a.g) ? null : b.c.u(a.g);
    }

    @Override
    public void realmSet$timestamp(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            // Unlike the required fields, a null timestamp clears the cell (w here, C below)
            // instead of throwing.
            if (value == null) {
                row.k().w(a.g, row.S(), true);
                return;
            }
            row.k().s(a.g, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            b.c.C(a.g);
            return;
        }
        b.c.L(a.g, value);
    }

    @Override
    public int realmGet$accountIndex() {
        b.e.f();
        // The column value comes back as a long and is narrowed to int, so only values within int
        // range round-trip unchanged.
        return (int) b.c.q(a.h);
    }

    @Override
    public void realmSet$accountIndex(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().v(a.h, row.S(), value, true);
            return;
        }
        b.e.f();
        b.c.t(a.h, value);
    }

    @Override
    public Date realmGet$date() {
        b.e.f();
        return b.c.u(a.i);
    }

    @Override
    public void realmSet$date(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.k().s(a.i, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        b.c.L(a.i, value);
    }

    @Override
    public String realmGet$message() {
        b.e.f();
        return b.c.I(a.j);
    }

    @Override
    public void realmSet$message(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row.k().x(a.j, row.S(), value, true);
            return;
        }
        b.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        }
        b.c.i(a.j, value);
    }

    @Override
    public RealmList<___StringValue> realmGet$pictures() {
        b.e.f();
        // Wraps the row's list at column k together with the owning realm. This happens only on
        // the first call; later calls return the cached wrapper.
        if (picturesList == null) {
            picturesList = new RealmList<>(___StringValue.class, b.c.s(a.k), b.e);
        }
        return picturesList;
    }

    @Override
    public void realmSet$pictures(RealmList<___StringValue> value) {
        // With b.b set, the call is ignored when b.f is clear or when the field names in b.g
        // include "pictures".
        if (b.b && (!b.f || b.g.contains("pictures"))) {
            return;
        }
        b.e.f();
        // An unmanaged input list is rebuilt so that each unmanaged item is first copied into the
        // realm through R. Null items and items that are already managed are kept as they are.
        if (b.b && value != null && !value.isManaged()) {
            RealmList<___StringValue> original = value;
            value = new RealmList<>();
            for (___StringValue item : original) {
                value.add(item == null || RealmObject.isManaged(item) ? item : ((Realm) b.e).R(item));
            }
        }
        // A managed list is first copied into a plain array-backed RealmList. If it is this
        // object's own list, removeAll below would otherwise empty the source before its items are
        // re-added.
        if (value != null && value.isManaged()) {
            value = new RealmList<>(value.toArray(new ___StringValue[0]));
        }
        OsList osList = b.c.s(a.k);
        // Clearing first and re-adding each row key makes the result an exact replacement: order
        // is kept and duplicates stay.
        osList.removeAll();
        if (value != null) {
            for (___StringValue item : value) {
                b.a(item);
                osList.addRow(((RealmObjectProxy) item).b().getRow$realm().S());
            }
        }
    }

    /** Copies an unmanaged object into the realm; with update, the object with the same primary key is overwritten. */
    public static ___Diary c(Realm realm, a_2 columnInfo, ___Diary object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already bound to a realm is checked first. A different b on its realm throws
        // the thread error. A matching c.c means the object is returned as is, with no copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().getRealm$realm() != null) {
            BaseRealm other = ((RealmObjectProxy) object).b().getRealm$realm();
            if (other.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        // The cache maps each source object to its proxy, so an object reachable twice is copied
        // only once.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (___Diary) cached;
        }
        Table table = realm.u.j(___Diary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.w(columnInfo.e, object.realmGet$path());
        builder.w(columnInfo.f, object.realmGet$uid());
        builder.c(columnInfo.g, object.realmGet$timestamp());
        builder.j(columnInfo.h, object.realmGet$accountIndex());
        builder.c(columnInfo.i, object.realmGet$date());
        builder.w(columnInfo.j, object.realmGet$message());
        ___Diary proxy;
        // With update, the row whose path equals the source's path is looked up. For example, if a
        // row with path "a/1" exists, builder.D() is applied and the proxy binds to that existing
        // key. With no match, or without update, builder.y() creates a new row and the proxy binds
        // to its key S().
        long key = update ? table.d(columnInfo.e, object.realmGet$path()) : Table.NO_MATCH;
        if (key != Table.NO_MATCH) {
            builder.D();
            proxy = realm.n(___Diary.class, key, false, Collections.emptyList());
        } else {
            proxy = realm.n(___Diary.class, builder.y().S(), false, Collections.emptyList());
        }
        // The proxy is cached before the pictures are copied, so a picture that leads back to this
        // diary finds it instead of copying it again.
        cache.put(object, (RealmObjectProxy) proxy);
        RealmList<___StringValue> picturesSource = object.realmGet$pictures();
        RealmList<___StringValue> picturesManaged = proxy.realmGet$pictures();
        // The managed list is cleared and refilled, so the source list replaces it rather than
        // merging. Pictures already in the cache are reused; the others are copied through the
        // ___StringValue proxy's c with the same update flag.
        picturesManaged.clear();
        if (picturesSource != null) {
            for (___StringValue item : picturesSource) {
                ___StringValue cachedItem = (___StringValue) cache.get(item);
                picturesManaged.add(cachedItem != null ? cachedItem : com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.a_2) realm.u.f.a(___StringValue.class), item, update, cache, flags));
            }
        }
        return proxy;
    }

    /** An unmanaged copy down to maxDepth; a copy made at the same or a smaller depth is reused. */
    public static ___Diary d(___Diary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___Diary copy;
        // A first visit records the copy with its depth. A later visit at the same or a greater
        // depth returns the recorded copy. A visit at a smaller depth refills that same copy and
        // lowers its recorded depth. For example, a copy first made at depth 2 and met again at
        // depth 1 is refilled, so its pictures can now go one level deeper.
        if (cachedObject == null) {
            copy = new ___Diary();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else if (currentDepth >= cachedObject.a) {
            return (___Diary) cachedObject.b;
        } else {
            copy = (___Diary) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        copy.realmSet$path(realmObject.realmGet$path());
        copy.realmSet$uid(realmObject.realmGet$uid());
        copy.realmSet$timestamp(realmObject.realmGet$timestamp());
        copy.realmSet$accountIndex(realmObject.realmGet$accountIndex());
        copy.realmSet$date(realmObject.realmGet$date());
        copy.realmSet$message(realmObject.realmGet$message());
        // With maxDepth 1, a diary at depth 0 gets its pictures copied at depth 1. A diary reached
        // at depth 1 gets null pictures, because copying them would exceed the limit.
        if (currentDepth == maxDepth) {
            copy.realmSet$pictures(null);
        } else {
            RealmList<___StringValue> list = new RealmList<>();
            for (___StringValue item : realmObject.realmGet$pictures()) {
                list.add(com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.d(item, currentDepth + 1, maxDepth, cache));
            }
            copy.realmSet$pictures(list);
        }
        return copy;
    }

    /** Creates an object from JSON, or with update sets the present keys on the object with the same primary key. */
    public static ___Diary e(Realm realm, JSONObject json, boolean update) throws JSONException {
        ___Diary obj = null;
        // The lookup by path happens only with update and a non-null path. A missing path, or no
        // row with that path, falls through to creating a new object.
        if (update && !json.isNull("path")) {
            long key = realm.u.j(___Diary.class).d(((a_2) realm.u.f.a(___Diary.class)).e, json.getString("path"));
            if (key != Table.NO_MATCH) {
                obj = realm.n(___Diary.class, key, false, Collections.emptyList());
            }
        }
        if (obj == null) {
            // A path key is required, but an explicit null is allowed and passed as a null primary
            // key. "pictures" is named in the list handed to U.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            obj = realm.U(___Diary.class, json.isNull("path") ? null : json.getString("path"), true, java.util.Arrays.asList("pictures"));
        }
        // Only keys present in the JSON are touched; absent ones keep their stored values. A null
        // uid, date or message reaches the setter and throws there.
        if (json.has("uid")) {
            obj.realmSet$uid(json.isNull("uid") ? null : json.getString("uid"));
        }
        if (json.has("timestamp")) {
            obj.realmSet$timestamp(json.isNull("timestamp") ? null : JsonHelper.date(json, "timestamp"));
        }
        if (json.has("accountIndex")) {
            // accountIndex is an int, so a JSON null is rejected before any setter runs.
            if (json.isNull("accountIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            }
            obj.realmSet$accountIndex(json.getInt("accountIndex"));
        }
        if (json.has("date")) {
            obj.realmSet$date(json.isNull("date") ? null : JsonHelper.date(json, "date"));
        }
        if (json.has("message")) {
            obj.realmSet$message(json.isNull("message") ? null : json.getString("message"));
        }
        // A present pictures key always clears the list, and a null leaves it empty. Each array
        // element becomes a new ___StringValue built by that proxy's e.
        if (json.has("pictures")) {
            RealmList<___StringValue> list = obj.realmGet$pictures();
            list.clear();
            if (!json.isNull("pictures")) {
                JSONArray array = json.getJSONArray("pictures");
                for (int i = 0; i < array.length(); i++) {
                    list.add(com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.e(realm, array.getJSONObject(i)));
                }
            }
        }
        return obj;
    }

    /** Reads one JSON object into an unmanaged object and copies it into the realm; unknown keys are skipped. */
    public static ___Diary f(Realm realm, JsonReader reader) throws IOException {
        // Values are first collected on a plain ___Diary, so the order of keys in the JSON does
        // not matter.
        ___Diary obj = new ___Diary();
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The token is peeked before any value is read. A null must still be consumed with
            // skipValue, or the reader would not move past it.
            boolean isNull = reader.peek() == JsonToken.NULL;
            if (name.equals("path")) {
                // Any path key sets the flag, including an explicit null. Only a missing key makes
                // the check after the loop throw.
                hasPrimaryKey = true;
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$path(null);
                } else {
                    obj.realmSet$path(reader.nextString());
                }
            } else if (name.equals("uid")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$uid(null);
                } else {
                    obj.realmSet$uid(reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else {
                    obj.realmSet$timestamp(JsonHelper.nextDate(reader));
                }
            } else if (name.equals("accountIndex")) {
                if (isNull) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
                }
                obj.realmSet$accountIndex(reader.nextInt());
            } else if (name.equals("date")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$date(null);
                } else {
                    obj.realmSet$date(JsonHelper.nextDate(reader));
                }
            } else if (name.equals("message")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$message(null);
                } else {
                    obj.realmSet$message(reader.nextString());
                }
            } else if (name.equals("pictures")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$pictures(null);
                } else {
                    // Each array element is read as a full ___StringValue object by that proxy's
                    // f, which advances the reader past it.
                    RealmList<___StringValue> list = new RealmList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.f(realm, reader));
                    }
                    reader.endArray();
                    obj.realmSet$pictures(list);
                }
            } else {
                // Unknown keys are skipped along with their whole value, including nested objects
                // and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        return realm.R(obj);
    }

    @Override
    public String toString() {
        // An invalid object is reported without reading the row. Only valid objects reach the
        // getters, which call b.e.f().
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("___Diary = proxy[");
        builder.append("{path:").append(realmGet$path()).append("}");
        builder.append(",{uid:").append(realmGet$uid()).append("}");
        builder.append(",{timestamp:").append(realmGet$timestamp()).append("}");
        builder.append(",{accountIndex:").append(realmGet$accountIndex()).append("}");
        builder.append(",{date:").append(realmGet$date()).append("}");
        builder.append(",{message:").append(realmGet$message()).append("}");
        // Pictures are shown only by their count, for example "RealmList<___StringValue>[3]", not
        // item by item.
        builder.append(",{pictures:").append("RealmList<___StringValue>[" + realmGet$pictures().size() + "]").append("}");
        return builder.append("]").toString();
    }
}
