/*
 * Maps the Diary model onto a native table whose rows hold a long primary key "index", a non-null
 * date, a non-null message and a list of byte arrays, and links each row back to the Accounts
 * whose "diaryList" points at it. The static block describes that table, a_2 looks up its column
 * keys, and each proxy sends its getters and setters through ProxyState b to one bound row. A
 * proxy is bound only in realm$injectObjectContext, which reads the thread-local object context.
 * Every path that creates one therefore sets that context, runs the constructor, then clears it.
 * The static e and f import JSON, c copies or updates a Diary in a realm by its "index", and d
 * builds unmanaged copies down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.Diary;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.android.JsonUtils;
import app.glide.ParcelHelper;

/**
 * Managed proxy for Diary that reads and writes the row bound to it instead of plain Java fields.
 * Equality and hashing follow the Realm file, table and row, not the field values.
 */
public class com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy extends Diary implements RealmObjectProxy {

    /**
     * Schema of the "Diary" table built once per class load: four stored columns plus the computed
     * "account" backlink.
     */
    public static final OsObjectSchemaInfo e_4;

    /**
     * Column keys that every getter and setter uses. They are taken from the object context when
     * the proxy is bound, so they are null until realm$injectObjectContext has run.
     */
    public com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2 a;
    /**
     * Holds the realm, the bound row, the construction flag, the default-value flag and the
     * excluded field names. Every accessor reads it, so it must be set before any getter or setter
     * is called.
     */
    public ProxyState<Diary> b;
    /**
     * Cached pictures wrapper, created by the first realmGet$pictures call and returned unchanged
     * afterwards.
     */
    public RealmList<byte[]> c;
    /**
     * Cached backlink results for "account", built by the first realmGet$account call.
     */
    public RealmResults<Account> d;

    static {
        // The array sizes must match the property counts: four stored columns and one computed
        // link. A new column needs the matching array to grow, or the index assignments below
        // overflow it.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[1];
        // "index" is declared as the primary key, so it must be unique per row and is the lookup
        // key for the update paths in e and c.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("index", Property.a(RealmFieldType.INTEGER, true), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("date", Property.a(RealmFieldType.DATE, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("message", Property.a(RealmFieldType.STRING, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("pictures", Property.a(RealmFieldType.BINARY_LIST, false), false,
                false);
        // "account" is not stored. It is computed from every Account whose "diaryList" links to
        // this row.
        computedProperties[0] = Property.nativeCreateComputedLinkProperty("account", "Account", "diaryList");
        // The two arrays are passed to native code together, which attaches every property to the
        // new "Diary" schema object in one call.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Diary", null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        e_4 = info;
    }

    /**
     * Column keys for the four stored properties. They are resolved by name from the schema, so
     * they stay correct if column order differs between files.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Keys for index, date, message and pictures in that order. Only the constructor and copy
         * write them.
         */
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 4 must match the number of addColumnDetails calls below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Diary");
            this.e = addColumnDetails("index", "index", objectSchemaInfo);
            this.f = addColumnDetails("date", "date", objectSchemaInfo);
            this.g = addColumnDetails("message", "message", objectSchemaInfo);
            this.h = addColumnDetails("pictures", "pictures", objectSchemaInfo);
            // The computed "account" link is registered by its source class and field and gets no
            // key field here, so the getters reach it only through realmGet$account.
            addBacklinkDetails(schemaInfo, "account", "Account", "diaryList");
        }

        /**
         * Copies only the four column keys. The backlink details are not copied here.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2 src_ = (com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2) src;
            final com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2 dst_ = (com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2) dst;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.g = src_.g;
            dst_.h = src_.h;
        }
    }

    /**
     * Ends the construction phase so that later setter calls take the normal write path instead of
     * the default-value path. b must already be set when this body runs, or this line throws
     * NullPointerException.
     */
    public com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy() {
        b.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info placed in the thread-local object
     * context. Callers set that context right before "new com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy()" and clear it right after.
     * Without that, the constructor picks up whatever context is left on the thread.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once, so a second call cannot rebind the proxy to a different row.
        if (this.b != null) {
            return;
        }
        // The context fields are copied into a new ProxyState. The context itself is not cleared
        // here; that is up to the caller that set it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2) context.columnInfo;
        this.b = new ProxyState<Diary>(this);
        b.realm = context.realm;
        b.row = context.row;
        b.acceptDefaultValue = context.acceptDefaultValue;
        b.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$index() {
        // The validity check runs before the native read, so a closed realm fails here and not in
        // the row access.
        b.realm.checkIfValid();
        return (long) b.row.q(a.e);
    }

    /**
     * Outside construction this always throws. During construction it returns without writing
     * anything, so the key is whatever the bound row was created with and the argument is ignored.
     */
    @Override
    public void realmSet$index(long value) {
        // The primary key may only be set while the object is being constructed.
        if (!b.underConstruction) {
            throw ProxyErrors.create(b.realm, "Primary key field 'index' cannot be changed after object was created.");
        }
    }

    @Override
    public Date realmGet$date() {
        b.realm.checkIfValid();
        // The date column is read straight from the bound row on each call, so the returned Date
        // is not cached on the proxy.
        return (java.util.Date) b.row.u(a.f);
    }

    @Override
    public void realmSet$date(Date value) {
        // While the object is being constructed, writes go through the table as default values. If
        // defaults are not accepted, the value is silently dropped.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final Row row = b.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            // The final true marks this as a default-value write, not an ordinary one.
            row.k().s(a.f, row.S(), value, true);
        } else {
            b.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            // Outside construction this is a normal write. Like every write, it needs the realm to
            // be valid.
            b.row.L(a.f, value);
        }
    }

    @Override
    public String realmGet$message() {
        b.realm.checkIfValid();
        // Reads the message column of the bound row on every call. The proxy keeps no copy of the
        // string.
        return (java.lang.String) b.row.I(a.g);
    }

    @Override
    public void realmSet$message(String value) {
        // Same construction rule as for "date": defaults are either written to the table or
        // ignored.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final Row row = b.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            // As with "date", the final true marks this as a default-value write made through the
            // table on the row's own index.
            row.k().x(a.g, row.S(), value, true);

        } else {
            b.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            b.row.i(a.g, value);
        }
    }

    /**
     * Returns the same list wrapper on every call once created. It reflects the stored list, not a
     * copy.
     */
    @Override
    public RealmList<byte[]> realmGet$pictures() {
        b.realm.checkIfValid();
        if (c != null) {
            return c;
        }
        // Gets the native list handle for the pictures column. Changes made through the wrapper go
        // straight to that stored list, so they show up on every later call.
        OsList osList = b.row.J(a.h, RealmFieldType.BINARY_LIST);
        c = new RealmList<byte[]>(byte[].class, osList, b.realm);
        return c;
    }

    @Override
    public void realmSet$pictures(RealmList<byte[]> value) {
        // During construction, an excluded "pictures" field is left untouched so the caller can
        // fill it afterwards.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            if (b.excludeFields.contains("pictures")) {
                return;
            }
        }
        // Reached outside construction, or during construction when defaults are accepted and
        // "pictures" is not excluded. Both cases write the list right away.
        b.realm.checkIfValid();
        OsList osList = b.row.J(a.h, RealmFieldType.BINARY_LIST);
        // The stored list is always cleared first, so assigning replaces rather than appends.
        // Assigning null leaves it empty.
        OsList.nativeRemoveAll(osList.a);
        if (value == null) {
            return;
        }
        // Example: a value of [A, null, B] is stored as three items, A, then a null item, then B,
        // in that order.
        Iterator<byte[]> it = value.iterator();
        while (it.hasNext()) {
            byte[] item = it.next();
            // Null entries are kept as null items, so the stored list keeps the same length and
            // order as the input.
            if (item == null) {
                OsList.nativeAddNull(osList.a);
            } else {
                OsList.nativeAddBinary(osList.a, item);
            }
        }
    }

    @Override
    public RealmResults<Account> realmGet$account() {
        final BaseRealm realm = b.realm;
        realm.checkIfValid();
        b.row.E();
        // The backlink results are created lazily and then reused on later calls.
        if (d == null) {
            // The results hold every Account whose "diaryList" contains this row. They are built
            // once and kept in d.
            d = RealmResults.createBacklinkResults(realm, b.row, Account.class, "diaryList");
        }
        return d;
    }

    /**
     * Creates or updates a Diary from a JSON object. With update set, an existing row with the
     * same "index" is reused. Otherwise a new row is created, and "index" must then be present.
     */
    public static Diary e(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity one, because "pictures" is the only field this method can exclude.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy obj = null;
        // With update false the lookup is skipped, so a new row is always requested and an
        // existing key is never reused here.
        if (update) {
            Table table = realm.schema.getTable(Diary.class);
            long pkColumnKey = ((com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2) realm.schema.getColumnInfo(Diary.class)).e;
            // -1 means no row with this key was found. JSON with a null "index" never looks
            // anything up.
            long rowIndex = -1;
            if (!json.isNull("index")) {
                // table.c searches the key column for the given long, and the result is compared
                // against -1 below.
                rowIndex = table.c(pkColumnKey, json.getLong("index"));
            }
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The matched row is bound with no excluded fields and defaults not accepted,
                    // and the context is set just before the constructor picks it up.
                    objectContext.set(realm, table.m(rowIndex), realm.schema.getColumnInfo(Diary.class), false, Collections.<String> emptyList());
                    obj = new com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy();
                } finally {
                    // Clears in finally so a failed construction does not leave this row in the
                    // thread-local context.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched. The new row is created with the key
        // taken from the JSON.
        if (obj == null) {
            if (json.has("pictures")) {
                // Pictures given in JSON are excluded from defaults at creation because they are
                // filled from the JSON at the end.
                excludeFields.add("pictures");
            }
            if (json.has("index")) {
                if (json.isNull("index")) {
                    // A null key is passed through as null. Whether a row can be created with it
                    // is decided by createObjectInternal.
                    obj = (com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy) realm.createObjectInternal(Diary.class, null, true, excludeFields);
                } else {
                    // Example: {"index": 7, "message": "hi"} with update false creates a row with
                    // key 7L and then sets message to "hi". "date" is not touched because the key
                    // is absent.
                    obj = (com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy) realm.createObjectInternal(Diary.class, json.getLong("index"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                // obj is a managed proxy whose construction has finished, so this reaches the
                // setter's null check and throws IllegalArgumentException. An explicit null "date"
                // in the JSON is therefore rejected.
                obj.realmSet$date(null);
            } else {
                Object timestamp = json.get("date");
                // "date" may be a string, which goes through DateConverter, or a number of
                // milliseconds since the epoch.
                if (timestamp instanceof String) {
                    obj.realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                // Same as for "date": a null "message" reaches the non-null check in the managed
                // setter and throws.
                obj.realmSet$message(null);
            } else {
                obj.realmSet$message((String) json.getString("message"));
            }
        }
        // Called whether or not the JSON has "pictures". The helper gets the row's own list
        // wrapper, so whatever it adds lands in the stored column.
        ParcelHelper.populateRealmList(obj.realmGet$pictures(), json, "pictures");
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Diary and then hands it to the realm. Unknown keys
     * are skipped, and "index" is mandatory and non-null.
     */
    public static Diary f(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are collected on a plain Diary first. The realm is not touched until the whole
        // object has been read and its key checked.
        final Diary obj = new Diary();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'index' to null.");
                } else {
                    obj.realmSet$index((long) reader.nextLong());
                }
                // This is only reached on a non-null key, because null throws above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are ignored and leave "date" unset. For example, -5 and -1
                    // are skipped while 0 is stored as the epoch.
                    if (timestamp > -1) {
                        obj.realmSet$date(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$message(null);
                } else {
                    obj.realmSet$message((String) reader.nextString());
                }
            } else if (name.equals("pictures")) {
                // The list read from the stream replaces the field on the plain object. It is
                // stored only when the object reaches the realm.
                obj.realmSet$pictures(ParcelHelper.readRealmList(byte[].class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so "index" may appear in any position.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // The plain obj is handed to realm.R, and the Diary returned comes from that call, not obj
        // itself.
        return realm.R(obj);
    }

    /**
     * Copies a Diary into this realm. If the object is already managed by a realm with the same
     * path, it is returned as it is. The cache maps source objects to their copies so that shared
     * references are copied only once.
     */
    public static Diary c(Realm realm, com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2 columnInfo, Diary object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are always copied, even from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Managed objects cannot cross threads, so a foreign-thread source is rejected
                // before any lookup.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already belongs to this realm's file, so it is
                // returned without a copy or a cache entry.
                if (otherRealm.configuration.c.equals(realm.configuration.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Checked before the primary key lookup, so a source met twice in one copy maps to a
        // single result. This also stops reference cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Diary) cachedRealmObject;
        }
        Diary realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(Diary.class);
            // Looks up the row whose "index" equals the source's key. For example, a source with
            // index 7 and an existing row 7 takes the overwrite path.
            long rowIndex = table.c(columnInfo.e, object.realmGet$index());
            // If no row has this key, the call falls through to the insert path below even though
            // update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    context.set(realm, table.m(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy();
                    // The cache entry is added before the row is overwritten, so a reference back
                    // to this object during the copy finds it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.schema.getTable(Diary.class);
            // The import flags are passed to the builder unchanged, and each typed call below sets
            // one column value in it.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);
            osObjectBuilder.l(columnInfo.e, object.realmGet$index());
            osObjectBuilder.c(columnInfo.f, object.realmGet$date());
            osObjectBuilder.w(columnInfo.g, object.realmGet$message());
            long picturesColumn = columnInfo.h;
            RealmList<byte[]> picturesList = object.realmGet$pictures();
            // The native builder handle is kept so the finished pictures list can be attached to
            // it.
            long builderPtr = osObjectBuilder.c;
            // A null list is written as an empty list, so the stored "pictures" column is never
            // left with old entries.
            if (picturesList != null) {
                // Example: a source list [A, null, B] starts a native list of size 3, adds A, a
                // null item and B, then attaches it to the pictures column.
                long listPtr = OsObjectBuilder.nativeStartList(picturesList.size());
                for (int i = 0; i < picturesList.size(); i++) {
                    byte[] picturesItem = picturesList.get(i);
                    if (picturesItem == null) {
                        OsObjectBuilder.nativeAddNullListItem(listPtr);
                    } else {
                        OsObjectBuilder.nativeAddByteArrayListItem(listPtr, picturesItem);
                    }
                }
                OsObjectBuilder.nativeStopList(builderPtr, picturesColumn, listPtr);
            } else {
                long listPtr = OsObjectBuilder.nativeStartList(0L);
                OsObjectBuilder.nativeStopList(osObjectBuilder.c, picturesColumn, listPtr);
            }
            // Applies the builder to the existing row found by primary key.
            osObjectBuilder.D();
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (Diary) cachedObject;
            } else {
                // The object is not cached - copy it
                Table table = realm.schema.getTable(Diary.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);
                // Same column writes as the overwrite path, but the builder inserts a new row
                // instead of updating one.
                osObjectBuilder.l(columnInfo.e, object.realmGet$index());
                osObjectBuilder.c(columnInfo.f, object.realmGet$date());
                osObjectBuilder.w(columnInfo.g, object.realmGet$message());
                long picturesColumn = columnInfo.h;
                RealmList<byte[]> picturesList = object.realmGet$pictures();
                long builderPtr = osObjectBuilder.c;
                if (picturesList != null) {
                    long listPtr = OsObjectBuilder.nativeStartList(picturesList.size());
                    for (int i = 0; i < picturesList.size(); i++) {
                        byte[] picturesItem = picturesList.get(i);
                        if (picturesItem == null) {
                            OsObjectBuilder.nativeAddNullListItem(listPtr);
                        } else {
                            OsObjectBuilder.nativeAddByteArrayListItem(listPtr, picturesItem);
                        }
                    }
                    OsObjectBuilder.nativeStopList(builderPtr, picturesColumn, listPtr);
                } else {
                    long listPtr = OsObjectBuilder.nativeStartList(0L);
                    OsObjectBuilder.nativeStopList(osObjectBuilder.c, picturesColumn, listPtr);
                }
                // Inserts a new row. A duplicate key is handled by the builder, not here.
                UncheckedRow row = osObjectBuilder.y();
                // The inserted row is bound through the thread-local context just like the
                // overwrite path, and the context is cleared right after the constructor.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                objectContext.set(realm, row, realm.schema.getColumnInfo(Diary.class), false, Collections.<String> emptyList());
                realmObject = new com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy();
                objectContext.clear();
                // Cached after the insert, so later references to the same source in this copy
                // return this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Makes an unmanaged copy down to maxDepth. The cache records the shallowest depth at which
     * each object was reached.
     */
    public static Diary d(Diary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit the result is null, not a partial object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: an object first reached at depth 2 is cached with minDepth 2. Reached again at
        // depth 1, the same unmanaged object is reused, minDepth becomes 1 and its fields are
        // copied again. Reached at depth 3, it is returned as it is.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Diary unmanagedObject;
        if (cachedObject == null) {
            // Reachable for the first time
            unmanagedObject = new Diary();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Objects are already copied and we can safely return the unmanaged object.
            if (currentDepth >= cachedObject.minDepth) {
                return (Diary) cachedObject.object;
            } else {
                unmanagedObject = (Diary) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Copies all fields into the unmanaged object.
        unmanagedObject.realmSet$index(realmObject.realmGet$index());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$message(realmObject.realmGet$message());
        // A fresh list is used, so the copy does not share the managed list. Its items are added
        // from the source.
        unmanagedObject.realmSet$pictures(new RealmList<byte[]>());
        // The items are read from the source's list into the new list, one for one in the same
        // order.
        unmanagedObject.realmGet$pictures().addAll(realmObject.realmGet$pictures());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed row would fail on every getter, so this is checked first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: Diary =
        // proxy[{index:7},{date:...},{message:hi},{pictures:RealmList<byte[]>[2]}] for a row with
        // two pictures.
        StringBuilder stringBuilder = new StringBuilder("Diary = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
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
        // Only the list size is printed, never the byte contents.
        stringBuilder.append("RealmList<byte[]>[").append(realmGet$pictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state that c checks on a source object to find its realm and thread. It is
        // null for a proxy that was never bound.
        return b;
    }

    /**
     * Uses only the path, table and row that equals also compares. Version and frozen state are
     * left out, which still keeps equal objects at equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = b.realm.configuration.c;
        String tableName = b.row.k().k();
        long rowIndex = b.row.S();

        // Seed 17 and multiplier 31 combine the path, the table name and the row index in that
        // order. A null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For example, 1L << 32 gives 1 and 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain Diary with the same field values is never
        // equal to a proxy.
        if (o == null || com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.class != o.getClass()) return false;
        com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy aDiary = (com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy) o;

        BaseRealm thisRealm = b.realm;
        BaseRealm otherRealm = aDiary.b.realm;

        String path1 = thisRealm.configuration.c;
        String path2 = otherRealm.configuration.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // A frozen and a live view of the same row are not equal. Neither are two different
        // versions of the file.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        // The table name comes from the bound row's table, so two proxies on different tables with
        // the same row index are not equal.
        String tableName1 = b.row.k().k();
        String tableName2 = aDiary.b.row.k().k();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Row indexes are compared last, only after path, frozen state, version and table have all
        // matched.
        return b.row.S() == aDiary.b.row.S();
    }
}
