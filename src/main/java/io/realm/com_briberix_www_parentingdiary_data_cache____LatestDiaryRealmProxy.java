/*
 * Maps ___LatestDiary objects onto rows of a Realm table with seven columns: path as primary key,
 * uid, timestamp, accountIndex, date, message, and a link list pictures to ___StringValue rows.
 * The static block builds the schema held in d, and a_2 resolves each property name to a column
 * key. Before creating a proxy, e and c fill the thread-local context in BaseRealm.t with the
 * realm, row, column info and excluded fields, and a() copies that context into the proxy. The
 * getters and setters then work on that row. The static methods e, f, c and d turn JSON or other
 * objects into rows, and rows back into unmanaged objects, handing each pictures item to the
 * ___StringValue proxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___LatestDiary;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

/**
 * Proxy for ___LatestDiary. It keeps the column keys in a, the per-object state in b and the
 * pictures list in c once it has been read. Reads and writes go to the row held in b.
 */
public class com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy extends ___LatestDiary implements io.realm.internal.RealmObjectProxy {

    /**
     * Shared by all instances. a_2 looks up its column keys by the same property names that the
     * static block registers here, so a rename must happen in both places.
     */
    public static final OsObjectSchemaInfo d;

    /**
     * Set in a() from context.c. Every getter and setter takes its column key from here, so it
     * must be set before any field is read or written.
     */
    public com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy.a_2 a;
    /**
     * Created once in a(). It holds the realm in e (from context.a), the row in c (from
     * context.b), the flag in f (from context.d) and the excluded field names in g (from
     * context.e).
     */
    public ProxyState<___LatestDiary> b;
    /**
     * Stays null until realmGet$pictures first runs. After that, every call returns this same
     * RealmList, which stays bound to the pictures column of this row.
     */
    public RealmList<___StringValue> c;

    static {
        // Declares seven persisted properties and no computed ones. The first flag is set only on
        // "path", which makes it the primary key. The last flag is cleared only on "timestamp", so
        // that is the only nullable column, and the setters follow this.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___LatestDiary", 7, 0);
        builder.c("path", RealmFieldType.STRING, true, false, true);
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("accountIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("date", RealmFieldType.DATE, false, false, true);
        builder.c("message", RealmFieldType.STRING, false, false, true);
        // "pictures" is a list of links to ___StringValue objects, not an embedded value, so its
        // items are rows of their own.
        builder.b("pictures", RealmFieldType.LIST, "___StringValue");
        d = builder.e();
    }

    /**
     * Holds one column key per property. The constructor and the copy method c must list the same
     * seven fields, or a column will be read from the wrong key.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * The keys follow schema order: e is path, f uid, g timestamp, h accountIndex, i date, j
         * message and k pictures. Every accessor picks its key by this mapping.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 7 must equal the number of properties declared in the static schema above.
            super(7, true);
            // The table schema is found by class name, so this string must match the name passed
            // to the builder in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___LatestDiary");
            this.e = b("path", "path", objectSchemaInfo);
            this.f = b("uid", "uid", objectSchemaInfo);
            this.g = b("timestamp", "timestamp", objectSchemaInfo);
            this.h = b("accountIndex", "accountIndex", objectSchemaInfo);
            this.i = b("date", "date", objectSchemaInfo);
            this.j = b("message", "message", objectSchemaInfo);
            this.k = b("pictures", "pictures", objectSchemaInfo);
        }

        @Override
        public final void c(io.realm.internal.ColumnInfo other, io.realm.internal.ColumnInfo otherDst) {
            // Both arguments are cast to a_2, so passing any other ColumnInfo subtype makes the
            // cast throw ClassCastException.
            final com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy.a_2 src = (com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy.a_2) other;
            final com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy.a_2 dst = (com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy.a_2) otherDst;
            // Copies every key from src into dst one by one. The receiver itself is not read or
            // changed.
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    public com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy() {
        b.c();
    }

    @Override
    public void a() {
        // Returns at once when b is already set, so a second call keeps the existing state and
        // column keys instead of reading the context again.
        if (this.b != null) {
            return;
        }
        // BaseRealm.t is the same ThreadLocal that c reads, so a() sees only a context filled on
        // the current thread, as e and c do just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        this.a = (com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy.a_2) context.c;
        ProxyState state = new ProxyState<>(this);
        this.b = state;
        // e and c always pass false for context.d and an empty list for context.e, so proxies
        // built there start with state.f false and no excluded fields.
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        // Returns the state created in a(), or null if a() has not run yet.
        return b;
    }

    @Override
    public String realmGet$path() {
        // Every getter calls b.e.f() before it reads the row. The setters do the same in their
        // branch that does not test state.b.
        b.e.f();
        // Reads the string stored under key a.e, which is the primary key column registered first
        // in the schema.
        return b.c.I(a.e);
    }

    @Override
    public void realmSet$path(String value) {
        // Primary Key cannot be changed after object was created.
        ProxyState<___LatestDiary> state = b;
        // When state.b is false the call always throws. When it is true the value is ignored and
        // no error is raised.
        if (!state.b) {
            throw ProxyErrors.create(state.e, "Primary key field 'path' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$uid() {
        b.e.f();
        return b.c.I(a.f);
    }

    @Override
    public void realmSet$uid(String value) {
        ProxyState<___LatestDiary> state = b;
        // With state.b set, the write goes straight to the row through row.k(), but only if
        // state.f is also set; otherwise it is dropped silently. Without state.b, null is rejected
        // before the row is written.
        if (state.b) {
            if (!state.f) {
                return;
            }
            // state.c is the row that a() copied from context.b.
            final io.realm.internal.Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            // In this branch the value goes through row.k() together with the row key from
            // row.S(). The other branch writes with b.c.i on the row itself.
            row.k().x(a.f, row.S(), value, true);
            return;
        }
        // The null check comes after b.e.f() and before the write, so a rejected null leaves the
        // stored uid as it was.
        state.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        }
        b.c.i(a.f, value);
    }

    @Override
    public Date realmGet$timestamp() {
        b.e.f();
        // Only timestamp is tested with b.c.v before reading. date is required in the schema and
        // is read directly with b.c.u.
        if (b.c.v(a.g)) {
            return null;
        }
        return b.c.u(a.g);
    }

    @Override
    public void realmSet$timestamp(Date value) {
        ProxyState<___LatestDiary> state = b;
        if (state.b) {
            if (!state.f) {
                return;
            }
            final io.realm.internal.Row row = state.c;
            // timestamp is the one nullable column, so null clears the cell instead of throwing.
            if (value == null) {
                row.k().w(a.g, row.S(), true);
                return;
            }
            row.k().s(a.g, row.S(), value, true);
            return;
        }
        state.e.f();
        if (value == null) {
            // A null here clears the cell with b.c.C, which matches the w call used for null in
            // the branch above.
            b.c.C(a.g);
            return;
        }
        b.c.L(a.g, value);
    }

    @Override
    public int realmGet$accountIndex() {
        b.e.f();
        // The column is read as a long and narrowed to int. realmSet$accountIndex only stores int
        // values, so values written through this class come back unchanged.
        return (int) b.c.q(a.h);
    }

    @Override
    public void realmSet$accountIndex(int value) {
        ProxyState<___LatestDiary> state = b;
        if (state.b) {
            if (!state.f) {
                return;
            }
            final io.realm.internal.Row row = state.c;
            // There is no null check, because the parameter is a primitive int.
            row.k().v(a.h, row.S(), value, true);
            return;
        }
        state.e.f();
        b.c.t(a.h, value);
    }

    @Override
    public Date realmGet$date() {
        b.e.f();
        // Unlike realmGet$timestamp there is no empty-cell test, because date is declared
        // non-nullable in the schema.
        return b.c.u(a.i);
    }

    @Override
    public void realmSet$date(Date value) {
        ProxyState<___LatestDiary> state = b;
        if (state.b) {
            if (!state.f) {
                return;
            }
            final io.realm.internal.Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.k().s(a.i, row.S(), value, true);
            return;
        }
        state.e.f();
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
        ProxyState<___LatestDiary> state = b;
        if (state.b) {
            if (!state.f) {
                return;
            }
            final io.realm.internal.Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row.k().x(a.j, row.S(), value, true);
            return;
        }
        state.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        }
        b.c.i(a.j, value);
    }

    @Override
    public RealmList<___StringValue> realmGet$pictures() {
        b.e.f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            // Binds the list to this row's link column a.k and caches it in c, so later calls and
            // the setters' add and clear calls all share one instance.
            OsList osList = b.c.s(a.k);
            c = new RealmList<___StringValue>(___StringValue.class, osList, b.e);
            return c;
        }
    }

    @Override
    public void realmSet$pictures(RealmList<___StringValue> value) {
        ProxyState<___LatestDiary> state = b;
        if (state.b) {
            if (!state.f) {
                return;
            }
            // A field in the excluded list is left for the caller to fill in. e excludes
            // "pictures" while creating the row and then adds the items one at a time.
            if (state.g.contains("pictures")) {
                return;
            }
            // Unmanaged items are copied into the Realm with realm.R before they are linked. Null
            // items and items that are already managed are added as they are.
            if (value != null && !value.o()) {
                final Realm realm = (Realm) b.e;
                final RealmList<___StringValue> original = value;
                // A new list is built, so the caller's list is left unmodified. Items keep their
                // order, and only the unmanaged ones are replaced by copies.
                value = new RealmList<___StringValue>();
                for (___StringValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.R(item));
                    }
                }
            }
        }

        b.e.f();
        // The native list is fetched fresh for this row on every call, not taken from the cached
        // c. A cached c stays bound to the same column.
        OsList links = b.c.s(a.k);
        // When the sizes match, each link is replaced by position, keeping the list length. The
        // loop advance runs after the body, so linkedObject is always set before it is used.
        if (value != null && value.size() == links.d()) {
            // Same length: replace the rows in place.
            int objects = value.size();
            // For example, with three existing links and a three-item value, positions 0, 1 and 2
            // are overwritten in turn. With a two-item value instead, the else branch removes all
            // three and appends two.
            ___StringValue linkedObject;
            for (int i = 0; i < objects; i = OsListRows.setAndAdvance(((io.realm.internal.RealmObjectProxy) linkedObject).b().c, links, i, i, 1)) {
                linkedObject = value.get(i);
                // Each item must be a managed proxy at this point, because the loop advance casts
                // it to RealmObjectProxy to read its row. That is why the state.b branch copies
                // unmanaged items first.
                b.a(linkedObject);
            }
        } else {
            // All existing links are removed first. A null value therefore leaves the list empty
            // rather than unchanged.
            OsList.nativeRemoveAll(links.a);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ___StringValue linkedObject = value.get(i);
                b.a(linkedObject);
                // The link stores the row key of the item's own row, taken from its proxy state.
                long rowIndex = ((io.realm.internal.RealmObjectProxy) linkedObject).b().c.S();
                // Rows are appended in value order, so the stored list keeps the caller's
                // ordering, including duplicates.
                OsList.nativeAddRow(links.a, rowIndex);
            }
        }
    }

    /**
     * Creates or updates a row from a JSONObject. With update set, a row whose path matches is
     * reused. Otherwise a new row is created, and then "path" must be present or the method
     * throws.
     */
    public static ___LatestDiary e(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most "pictures". It is passed to realm.U so that column is skipped when the row
        // is created.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy obj = null;
        if (update) {
            Table table = realm.u.j(___LatestDiary.class);
            RealmSchema schema = realm.u;
            // schema.a() is called before every use of schema.f in this file.
            schema.a();
            // The primary key column is taken from the registered column info, which is the same
            // key a proxy holds in a.e.
            long pkColumnIndex = ((com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy.a_2) schema.f.a(___LatestDiary.class)).e;
            long rowIndex = -1L;
            // A JSON null path skips the lookup, so in that case a new row is always created.
            if (!json.isNull("path")) {
                // org.json's isNull is also true when the key is missing, so an absent path skips
                // this lookup and later reaches the missing-key exception below.
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            }
            // -1 means no row with this path was found.
            if (rowIndex != -1L) {
                // The context is filled only to construct the proxy. objectContext.a() runs in
                // finally even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    io.realm.internal.ColumnInfo columnInfo = rowSchema.f.a(___LatestDiary.class);
                    List<String> noExcludedFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = noExcludedFields;
                    obj = new com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // obj is still null here when update is false, when path is null or missing, or when no
        // row had that path.
        if (obj == null) {
            if (json.has("pictures")) {
                // "pictures" is left out when the row is created and filled in below, after the
                // row exists.
                excludeFields.add("pictures");
            }
            if (json.has("path")) {
                if (json.isNull("path")) {
                    // A JSON null path is passed to realm.U as a null primary key value.
                    obj = (com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy) realm.U(___LatestDiary.class, null, true, excludeFields);
                } else {
                    obj = (com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy) realm.U(___LatestDiary.class, json.getString("path"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
        }
        // Each field is touched only if its key is present. On update, absent keys keep the row's
        // existing values, and on insert they keep whatever realm.U gave the new row.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // A JSON null for uid, date or message reaches the setter, which throws because
                // those columns are required.
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                // A string value is parsed by DateConverter; any other value is read as
                // milliseconds since the epoch. For example, 0 gives 1970-01-01T00:00:00Z.
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("accountIndex")) {
            if (json.isNull("accountIndex")) {
                // accountIndex is checked here, because realmSet$accountIndex takes a primitive
                // int and cannot receive null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            } else {
                // org.json's getInt truncates a decimal and also accepts numeric strings, so 3.9
                // or "3.9" is stored as 3.
                obj.realmSet$accountIndex(json.getInt("accountIndex"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                // Uses the same string-or-number handling as timestamp, but a null reaches
                // realmSet$date, which throws.
                Object date = json.get("date");
                if (date instanceof String) {
                    obj.realmSet$date(JsonUtils.stringToDate((String) date));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.realmSet$message(null);
            } else {
                obj.realmSet$message(json.getString("message"));
            }
        }
        if (json.has("pictures")) {
            if (json.isNull("pictures")) {
                // With null, realmSet$pictures removes all existing links and adds none, so the
                // list ends up empty rather than missing.
                obj.realmSet$pictures(null);
            } else {
                // The existing items are cleared first, so the JSON array fully replaces the list.
                // Each element is turned into a row through com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.e.
                obj.realmGet$pictures().clear();
                JSONArray array = json.getJSONArray("pictures");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element is not an object, so one
                    // bad element stops the import partway through the array.
                    ___StringValue pictureObj = com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.e(realm, array.getJSONObject(i));
                    // realmGet$pictures returns the cached c after the first call, so every add
                    // goes to the same list that clear() emptied.
                    obj.realmGet$pictures().add(pictureObj);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ___LatestDiary and then passes it to realm.R. A
     * missing "path" is only detected after the whole object has been read.
     */
    public static ___LatestDiary f(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever the key appears, even with a null value, so {"path": null} passes the check
        // at the end.
        boolean jsonHasPrimaryKey = false;
        // obj is a plain ___LatestDiary rather than a proxy, so every setter below is the model
        // class's own and nothing touches the Realm until realm.R.
        final ___LatestDiary obj = new ___LatestDiary();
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
                jsonHasPrimaryKey = true;
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uid(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uid(null);
                }
            } else if (name.equals("timestamp")) {
                // timestamp accepts null, a number or a string. A string goes through
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A negative number, such as -1, leaves the field unset instead of storing a
                    // date before the epoch.
                    if (timestamp > -1) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("accountIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
                } else {
                    // Android's JsonReader.nextInt throws NumberFormatException for a number that
                    // is not an exact int, such as 2.5 or a value above Integer.MAX_VALUE.
                    obj.realmSet$accountIndex(reader.nextInt());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // As with timestamp, a number of -1 or below leaves date unset on the
                    // unmanaged object.
                    if (timestamp > -1) {
                        obj.realmSet$date(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("message")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$message(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$message(null);
                }
            } else if (name.equals("pictures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$pictures(null);
                } else {
                    // A fresh list is set before any item is read, so an empty array gives an
                    // empty list, not null.
                    obj.realmSet$pictures(new RealmList<___StringValue>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read from the same reader by the ___StringValue
                        // proxy's f, and the loop ends when the reader reports no more elements.
                        ___StringValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.f(realm, reader);
                        obj.realmGet$pictures().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. Only after that is the primary key presence
        // checked.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        return realm.R(obj);
    }

    /**
     * Copies an object into this Realm. update chooses between overwriting an existing row with
     * the same path and inserting a new one. The cache maps each source object to its copy, so
     * shared or cyclic references are copied only once.
     */
    public static ___LatestDiary c(Realm realm, com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy.a_2 columnInfo, ___LatestDiary object, boolean update,
            Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects that are frozen or not proxies skip this check and are copied.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            // A proxy with no realm in its state is not checked further and is copied like an
            // unmanaged object.
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                // A managed object from another thread is rejected. An object that already belongs
                // to this same Realm path is returned unchanged.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.t;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // A source that was already copied earlier with this same cache returns that copy at once,
        // so each object is written once per copy call.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___LatestDiary) cachedRealmObject;
        }

        com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy existingObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.u.j(___LatestDiary.class);
            // The lookup uses the object's path. If no row matches, the method falls through to
            // the insert branch even when update is set.
            long rowIndex = table.d(columnInfo.e, object.realmGet$path());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Builds a row for the matched index. It is used only to construct the proxy
                    // that is cached.
                    UncheckedRow row = table.m(rowIndex);
                    List<String> noExcludedFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = noExcludedFields;
                    existingObject = new com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy();
                    // The existing proxy is cached before the list items are copied, so an item
                    // that refers back to this object finds it in the cache.
                    cache.put(object, existingObject);
                } finally {
                    objectContext.a();
                }
                // canUpdate is true only when update was requested and a row with the same path
                // exists.
                canUpdate = update;
            }
        } else {
            // Without update no lookup is done, so an object whose path already exists in the
            // table still goes to the insert branch.
            canUpdate = update;
        }

        ___LatestDiary realmObject = existingObject;
        if (canUpdate) {
            // Overwrite the existing row with all values of the given object.
            Table table = realm.u.j(___LatestDiary.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Every column is rewritten, including ones the source leaves at default values. This
            // overwrites the whole row, not only the fields that changed.
            builder.w(columnInfo.e, object.realmGet$path());
            builder.w(columnInfo.f, object.realmGet$uid());
            builder.c(columnInfo.g, object.realmGet$timestamp());
            builder.j(columnInfo.h, object.realmGet$accountIndex());
            builder.c(columnInfo.i, object.realmGet$date());
            builder.w(columnInfo.j, object.realmGet$message());
            RealmList picturesList = object.realmGet$pictures();
            if (picturesList != null) {
                RealmList managedPictures = new RealmList<>();
                // Items found in the cache are reused. Any other item is copied by the
                // ___StringValue proxy's c with update passed as true.
                for (int i = 0; i < picturesList.size(); i++) {
                    ___StringValue picturesItem = (___StringValue) picturesList.get(i);
                    ___StringValue cachedItem = (___StringValue) cache.get(picturesItem);
                    if (cachedItem != null) {
                        managedPictures.add(cachedItem);
                    } else {
                        RealmSchema schema = realm.u;
                        schema.a();
                        managedPictures.add(com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.a_2) schema.f.a(___StringValue.class), picturesItem, true, cache, flags));
                    }
                }
                // The whole list goes to the builder together with the scalar columns, and all of
                // it is written by builder.D().
                builder.u(columnInfo.k, managedPictures);
            } else {
                // A null source list is handed to g1_2.a instead of being skipped.
                RealmListHelper.clearList(builder, columnInfo.k);
            }
            // The row is only written here, after all values and list items have been collected.
            builder.D();
        } else {
            io.realm.internal.RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (___LatestDiary) cachedCopy;
            } else {
                // Create a new row and attach a proxy to it.
                Table table = realm.u.j(___LatestDiary.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.w(columnInfo.e, object.realmGet$path());
                builder.w(columnInfo.f, object.realmGet$uid());
                builder.c(columnInfo.g, object.realmGet$timestamp());
                builder.j(columnInfo.h, object.realmGet$accountIndex());
                builder.c(columnInfo.i, object.realmGet$date());
                builder.w(columnInfo.j, object.realmGet$message());
                // The new row is created with the scalar columns only. The pictures links are
                // added afterwards through the proxy.
                UncheckedRow row = builder.y();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                RealmSchema schema = realm.u;
                schema.a();
                io.realm.internal.ColumnInfo newColumnInfo = schema.f.a(___LatestDiary.class);
                List<String> noExcludedFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = noExcludedFields;
                com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy newProxy = new com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxy();
                // realmObject now points to the new proxy, which is what the method returns.
                realmObject = newProxy;
                newObjectContext.a();
                ((Map) cache).put(object, realmObject);

                // The pictures are read after the proxy is cached, so an item that links back to
                // this object gets the new proxy instead of a second copy.
                RealmList picturesList = object.realmGet$pictures();
                if (picturesList != null) {
                    RealmList<___StringValue> picturesRealmList = newProxy.realmGet$pictures();
                    // The new row's list is emptied before the items are appended in source order.
                    picturesRealmList.clear();
                    for (int i = 0; i < picturesList.size(); i++) {
                        ___StringValue picturesItem = (___StringValue) picturesList.get(i);
                        ___StringValue cachedItem = (___StringValue) cache.get(picturesItem);
                        if (cachedItem != null) {
                            picturesRealmList.add(cachedItem);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            // Unlike the update branch, which always passes true, items here are
                            // copied with the caller's update flag.
                            picturesRealmList.add(com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.a_2) itemSchema.f.a(___StringValue.class), picturesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        // Returns the proxy for the existing row when an update matched, the source itself when it
        // already belonged to this Realm, and otherwise the cached or newly inserted proxy.
        return realmObject;
    }

    /**
     * Builds an unmanaged copy, going at most maxDepth levels into links. Beyond that depth it
     * returns null.
     */
    public static ___LatestDiary d(___LatestDiary realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, maxDepth 0 copies only the top object and sets pictures to null. maxDepth 1
        // also copies each picture at depth 1.
        if (currentDepth > maxDepth) {
            return null;
        }
        // The cache is keyed by the managed object, so each row maps to a single unmanaged copy
        // however often it is reached.
        io.realm.internal.RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        ___LatestDiary unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ___LatestDiary();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (___LatestDiary) cachedObject.b;
            }
            // Recording the smaller depth lets the copy be filled again with more levels. An
            // object first seen at depth 2 and then at depth 1 gets its fields and pictures
            // rewritten one level deeper.
            unmanagedObject = (___LatestDiary) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$accountIndex(realmObject.realmGet$accountIndex());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$message(realmObject.realmGet$message());

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // At the depth limit, pictures is set to null rather than to an empty list.
            unmanagedObject.realmSet$pictures(null);
        } else {
            RealmList managedpicturesList = realmObject.realmGet$pictures();
            RealmList<___StringValue> unmanagedpicturesList = new RealmList<___StringValue>();
            // The new list is attached before items are added and is then filled in place.
            unmanagedObject.realmSet$pictures(unmanagedpicturesList);
            int nextDepth = currentDepth + 1;
            int size = managedpicturesList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth never exceeds maxDepth here, because this branch runs only when
                // currentDepth is below maxDepth.
                ___StringValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.d((___StringValue) managedpicturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpicturesList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy is never read, because its row can no longer be accessed.
        if (!RealmObject.isValid(this)) {
            // Returns a fixed text without touching any getter.
            return "Invalid object";
        }
        // Fields are printed in schema order, each wrapped in braces and separated by commas, for
        // example {path:x},{uid:y}.
        StringBuilder stringBuilder = new StringBuilder("___LatestDiary = proxy[");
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
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        // Only the size of the list is printed, not its items.
        stringBuilder.append("RealmList<___StringValue>[").append(realmGet$pictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
