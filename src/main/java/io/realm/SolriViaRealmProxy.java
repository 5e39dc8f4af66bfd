/*
 * Binds the ___SolriVia model to a Realm table of 17 columns whose primary key is the string
 * column path. The static block builds the table schema once. SolriViaColumnInfo resolves each
 * property name to a column key, and every managed instance reads and writes its own row through
 * those keys via its ProxyState. The static helpers move data in and out: copyOrUpdate copies an
 * object in, inserting a row or overwriting the one with the same path; the two JSON builders
 * create rows from a JSONObject or a JsonReader stream; createDetachedCopy copies a row back out
 * into a plain object. Wherever this file constructs a proxy, it first fills the thread-local
 * object context and clears it afterwards, because realm$injectObjectContext takes the proxy's
 * realm, row and column info from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___SolriVia;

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
 * Managed form of ___SolriVia. Each getter and setter goes to the bound row instead of to Java
 * fields, so an instance is only usable after realm$injectObjectContext has bound it.
 */
public class SolriViaRealmProxy extends ___SolriVia
    implements RealmObjectProxy {

    /**
     * Table description for all 17 persisted properties, built once in the static block at the end
     * of the class.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys used by every getter and setter. Set from the thread-local context in
     * realm$injectObjectContext, so it stays null until the proxy is bound.
     */
    public SolriViaColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row, the construction flags and the excluded fields. It
     * has no initializer, so whatever realm$injectObjectContext stored in it is not reset when
     * this class's constructor runs.
     */
    public ProxyState<___SolriVia> proxyState;



    /**
     * The body assumes proxyState was already set by realm$injectObjectContext; if it was not, the
     * next line throws NullPointerException.
     */
    public SolriViaRealmProxy() {

        // Ends construction. From now on the setters skip their construction branch, check the
        // Realm and write straight to the row, and realmSet$path starts throwing.
        proxyState.setConstructionFinished();

    }


    /**
     * Copies object into realm and returns the managed result. If object is already a live object
     * of this same Realm file on this thread, it is returned as is. The cache maps each source
     * object to the proxy made for it, so one object met twice in the same copy gives one row.
     * With update, the existing row with the same path is overwritten; if no such row exists, a
     * new row is inserted instead.
     */
    public static ___SolriVia copyOrUpdate(
            Realm realm, SolriViaColumnInfo columnInfo, ___SolriVia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones, even when they
        // belong to this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A live object owned by a Realm on another thread is rejected outright rather
                // than read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching canonical path means the object already lives in this Realm file, so
                // nothing is copied. An object from a different file on the same thread falls
                // through and is copied.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // The per-thread context that realm$injectObjectContext reads while the new proxy is being
        // constructed.
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // An earlier step of the same copy may already have produced a proxy for this exact
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___SolriVia) cachedRealmObject;
        }
        ___SolriVia realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(___SolriVia.class);
            long pkColumnIndex = columnInfo.pathColumn;
            String value = object.realmGet$path();
            // findFirstString returns -1 when no row holds this path. For example, a path "a" with
            // no matching row gives -1, update becomes false, and the insert branch below runs.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1L) {
                update = false;
            } else {
                // The finally clears the context even if construction throws, so a later proxy on
                // this thread cannot pick up this row.
                try {
                    final UncheckedRow row = table.getUncheckedRow(rowIndex);
                    final List<String> excludeFields = Collections.emptyList();
                    realmObjectContext.realm = realm;
                    realmObjectContext.row = row;
                    realmObjectContext.columnInfo = columnInfo;
                    // With acceptDefaultValue false, setters called during construction return
                    // without writing anything. The row's values come only from the builder below.
                    realmObjectContext.acceptDefaultValue = false;
                    realmObjectContext.excludedColumns = excludeFields;
                    realmObject = new SolriViaRealmProxy();
                    // The proxy is cached before its row is overwritten, so later look-ups in this
                    // copy return this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        if (update) {
            // Overwrite the existing row that has the same primary key.
            Table table = realm.schema.getTable(___SolriVia.class);
            // The builder gathers all 17 values from the source object, then
            // updateExistingTopLevelObject writes them over the row whose path matches. Every
            // column is replaced, including nullable dates whose source value is null.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.pathColumn, object.realmGet$path());
            builder.addString(columnInfo.uidColumn, object.realmGet$uid());
            builder.addDate(columnInfo.timestampColumn, object.realmGet$timestamp());
            builder.addInteger(columnInfo.accountIndexColumn, object.realmGet$accountIndex());
            builder.addInteger(columnInfo.informationIndexColumn, object.realmGet$informationIndex());
            builder.addInteger(columnInfo.statusColumn, object.realmGet$status());
            builder.addDate(columnInfo.dayForSortingColumn, object.realmGet$dayForSorting());
            builder.addDate(columnInfo.dayForTodayColumn, object.realmGet$dayForToday());
            builder.addDate(columnInfo.doDayColumn, object.realmGet$doDay());
            builder.addDate(columnInfo.recommendedStartDayColumn, object.realmGet$recommendedStartDay());
            builder.addDate(columnInfo.recommendedEndDayColumn, object.realmGet$recommendedEndDay());
            builder.addDate(columnInfo.recommendedStartDay2Column, object.realmGet$recommendedStartDay2());
            builder.addDate(columnInfo.recommendedEndDay2Column, object.realmGet$recommendedEndDay2());
            builder.addDate(columnInfo.reservationDayColumn, object.realmGet$reservationDay());
            builder.addString(columnInfo.memoColumn, object.realmGet$memo());
            builder.addString(columnInfo.countryColumn, object.realmGet$country());
            builder.addInteger(columnInfo.tagColumn, object.realmGet$tag());
            builder.updateExistingTopLevelObject();
        } else {
            // This repeats the cache check from the top of the method, on the insert path.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (___SolriVia) cachedObject;
            } else {
                Table table = realm.schema.getTable(___SolriVia.class);
                // The same 17 values as in the update branch. createNewObject then inserts them as
                // a new row and returns that row.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.pathColumn, object.realmGet$path());
                builder.addString(columnInfo.uidColumn, object.realmGet$uid());
                builder.addDate(columnInfo.timestampColumn, object.realmGet$timestamp());
                builder.addInteger(columnInfo.accountIndexColumn, object.realmGet$accountIndex());
                builder.addInteger(columnInfo.informationIndexColumn, object.realmGet$informationIndex());
                builder.addInteger(columnInfo.statusColumn, object.realmGet$status());
                builder.addDate(columnInfo.dayForSortingColumn, object.realmGet$dayForSorting());
                builder.addDate(columnInfo.dayForTodayColumn, object.realmGet$dayForToday());
                builder.addDate(columnInfo.doDayColumn, object.realmGet$doDay());
                builder.addDate(columnInfo.recommendedStartDayColumn, object.realmGet$recommendedStartDay());
                builder.addDate(columnInfo.recommendedEndDayColumn, object.realmGet$recommendedEndDay());
                builder.addDate(columnInfo.recommendedStartDay2Column, object.realmGet$recommendedStartDay2());
                builder.addDate(columnInfo.recommendedEndDay2Column, object.realmGet$recommendedEndDay2());
                builder.addDate(columnInfo.reservationDayColumn, object.realmGet$reservationDay());
                builder.addString(columnInfo.memoColumn, object.realmGet$memo());
                builder.addString(columnInfo.countryColumn, object.realmGet$country());
                builder.addInteger(columnInfo.tagColumn, object.realmGet$tag());

                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                final RealmSchema schema = realm.schema;
                // Here the column info comes freshly from the schema rather than from the
                // columnInfo parameter, after checkColumnInfo.
                schema.checkColumnInfo();
                final ColumnInfo columnInfo1 = schema.columnIndices.getColumnInfo(___SolriVia.class);
                final List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = columnInfo1;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludedColumns = excludeFields;
                realmObject = new SolriViaRealmProxy();
                // Cleared right after the constructor, so the thread's context no longer refers to
                // the new row.
                newObjectContext.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Returns an unmanaged copy of realmObject, or null once currentDepth exceeds maxDepth. The
     * cache maps each managed object to its copy and to the smallest depth at which it was copied,
     * so one source object always yields one copy within a call.
     */
    public static ___SolriVia createDetachedCopy(___SolriVia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___SolriVia unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (___SolriVia) cachedObject.object;
            } else {
                unmanagedObject = (___SolriVia) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Update cache with newer object.
            }
        } else {
            // First visit: a new plain object is cached with the current depth before its fields
            // are filled.
            unmanagedObject = new ___SolriVia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Deep copy of all fields.
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        // Each value is read through the managed getters, so a closed or invalid Realm fails here.
        // Nullable dates and tag carry null over unchanged.
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$accountIndex(realmObject.realmGet$accountIndex());
        unmanagedObject.realmSet$informationIndex(realmObject.realmGet$informationIndex());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$dayForSorting(realmObject.realmGet$dayForSorting());
        unmanagedObject.realmSet$dayForToday(realmObject.realmGet$dayForToday());
        unmanagedObject.realmSet$doDay(realmObject.realmGet$doDay());
        unmanagedObject.realmSet$recommendedStartDay(realmObject.realmGet$recommendedStartDay());
        unmanagedObject.realmSet$recommendedEndDay(realmObject.realmGet$recommendedEndDay());
        unmanagedObject.realmSet$recommendedStartDay2(realmObject.realmGet$recommendedStartDay2());
        unmanagedObject.realmSet$recommendedEndDay2(realmObject.realmGet$recommendedEndDay2());
        unmanagedObject.realmSet$reservationDay(realmObject.realmGet$reservationDay());
        unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
        unmanagedObject.realmSet$country(realmObject.realmGet$country());
        unmanagedObject.realmSet$tag(realmObject.realmGet$tag());

        return unmanagedObject;
    }

    /**
     * Builds or updates a row from a JSONObject. With update and a non-null path that matches an
     * existing row, that row is wrapped and changed in place; otherwise a new row is created with
     * the JSON path as its key. After that, each key present in the JSON overwrites its field, and
     * absent keys leave the field as it was.
     */
    @SuppressWarnings("cast")
    public static ___SolriVia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        SolriViaRealmProxy o = null;
        if (update) {
            Table table = realm.schema.getTable(___SolriVia.class);
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            long pkColumnIndex = ((SolriViaColumnInfo) schema.columnIndices.getColumnInfo(___SolriVia.class)).pathColumn;
            long rowIndex;
            // A JSON null path is never looked up, so it always leads to creating a row with a
            // null key below.
            if (json.isNull("path")) {
                rowIndex = -1L;
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("path"));
            }
            // -1 means no row holds this path, so o stays null and the object is created in the
            // next block.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    final UncheckedRow row = table.getUncheckedRow(rowIndex);
                    final RealmSchema schema1 = realm.schema;
                    schema1.checkColumnInfo();
                    final ColumnInfo columnInfo = schema1.columnIndices.getColumnInfo(___SolriVia.class);
                    final List<String> excludeFields1 = Collections.emptyList();
                    realmObjectContext.realm = realm;
                    realmObjectContext.row = row;
                    realmObjectContext.columnInfo = columnInfo;
                    realmObjectContext.acceptDefaultValue = false;
                    realmObjectContext.excludedColumns = excludeFields1;
                    o = new SolriViaRealmProxy();
                } finally {
                    // The context is cleared whether or not construction succeeded, as in
                    // copyOrUpdate.
                    realmObjectContext.clear();
                }
            }
        }
        if (o == null) {
            // The primary key is passed to createObjectInternal rather than set afterwards, since
            // realmSet$path refuses changes once construction ends.
            if (json.has("path")) {
                if (json.isNull("path")) {
                    o = (SolriViaRealmProxy) realm.createObjectInternal(___SolriVia.class, null, true, excludeFields);
                } else {
                    o = (SolriViaRealmProxy) realm.createObjectInternal(___SolriVia.class, json.getString("path"), true, excludeFields);
                }
            } else {
                // Only reached when the object had to be created and the JSON has no "path" key at
                // all. An update that found a row does not need the key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
        }
        // On a managed object a JSON null uid reaches realmSet$uid(null), whose null check throws
        // IllegalArgumentException.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                o.realmSet$uid(null);
            } else {
                o.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                o.realmSet$timestamp(null);
            } else {
                // Dates accept either a string, parsed by JsonUtils.stringToDate, or a number
                // taken as milliseconds since the epoch. For example, 86400000 becomes one day
                // after 1970-01-01 UTC.
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    o.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    o.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        // The three int fields accept no null. A present but null key throws, while an absent key
        // leaves the current value.
        if (json.has("accountIndex")) {
            if (json.isNull("accountIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            } else {
                o.realmSet$accountIndex(json.getInt("accountIndex"));
            }
        }
        if (json.has("informationIndex")) {
            if (json.isNull("informationIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'informationIndex' to null.");
            } else {
                o.realmSet$informationIndex(json.getInt("informationIndex"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                o.realmSet$status(json.getInt("status"));
            }
        }
        // Same string-or-number date handling as timestamp. JSON null clears the column.
        if (json.has("dayForSorting")) {
            if (json.isNull("dayForSorting")) {
                o.realmSet$dayForSorting(null);
            } else {
                Object dayForSorting = json.get("dayForSorting");
                if (dayForSorting instanceof String) {
                    o.realmSet$dayForSorting(JsonUtils.stringToDate((String) dayForSorting));
                } else {
                    o.realmSet$dayForSorting(new Date(json.getLong("dayForSorting")));
                }
            }
        }
        // Same date handling as timestamp.
        if (json.has("dayForToday")) {
            if (json.isNull("dayForToday")) {
                o.realmSet$dayForToday(null);
            } else {
                Object dayForToday = json.get("dayForToday");
                if (dayForToday instanceof String) {
                    o.realmSet$dayForToday(JsonUtils.stringToDate((String) dayForToday));
                } else {
                    o.realmSet$dayForToday(new Date(json.getLong("dayForToday")));
                }
            }
        }
        // Same date handling as timestamp.
        if (json.has("doDay")) {
            if (json.isNull("doDay")) {
                o.realmSet$doDay(null);
            } else {
                Object doDay = json.get("doDay");
                if (doDay instanceof String) {
                    o.realmSet$doDay(JsonUtils.stringToDate((String) doDay));
                } else {
                    o.realmSet$doDay(new Date(json.getLong("doDay")));
                }
            }
        }
        // Same date handling as timestamp.
        if (json.has("recommendedStartDay")) {
            if (json.isNull("recommendedStartDay")) {
                o.realmSet$recommendedStartDay(null);
            } else {
                Object recommendedStartDay = json.get("recommendedStartDay");
                if (recommendedStartDay instanceof String) {
                    o.realmSet$recommendedStartDay(JsonUtils.stringToDate((String) recommendedStartDay));
                } else {
                    o.realmSet$recommendedStartDay(new Date(json.getLong("recommendedStartDay")));
                }
            }
        }
        // Same date handling as timestamp.
        if (json.has("recommendedEndDay")) {
            if (json.isNull("recommendedEndDay")) {
                o.realmSet$recommendedEndDay(null);
            } else {
                Object recommendedEndDay = json.get("recommendedEndDay");
                if (recommendedEndDay instanceof String) {
                    o.realmSet$recommendedEndDay(JsonUtils.stringToDate((String) recommendedEndDay));
                } else {
                    o.realmSet$recommendedEndDay(new Date(json.getLong("recommendedEndDay")));
                }
            }
        }
        // Same date handling as timestamp.
        if (json.has("recommendedStartDay2")) {
            if (json.isNull("recommendedStartDay2")) {
                o.realmSet$recommendedStartDay2(null);
            } else {
                Object recommendedStartDay2 = json.get("recommendedStartDay2");
                if (recommendedStartDay2 instanceof String) {
                    o.realmSet$recommendedStartDay2(JsonUtils.stringToDate((String) recommendedStartDay2));
                } else {
                    o.realmSet$recommendedStartDay2(new Date(json.getLong("recommendedStartDay2")));
                }
            }
        }
        // Same date handling as timestamp.
        if (json.has("recommendedEndDay2")) {
            if (json.isNull("recommendedEndDay2")) {
                o.realmSet$recommendedEndDay2(null);
            } else {
                Object recommendedEndDay2 = json.get("recommendedEndDay2");
                if (recommendedEndDay2 instanceof String) {
                    o.realmSet$recommendedEndDay2(JsonUtils.stringToDate((String) recommendedEndDay2));
                } else {
                    o.realmSet$recommendedEndDay2(new Date(json.getLong("recommendedEndDay2")));
                }
            }
        }
        // Same date handling as timestamp.
        if (json.has("reservationDay")) {
            if (json.isNull("reservationDay")) {
                o.realmSet$reservationDay(null);
            } else {
                Object reservationDay = json.get("reservationDay");
                if (reservationDay instanceof String) {
                    o.realmSet$reservationDay(JsonUtils.stringToDate((String) reservationDay));
                } else {
                    o.realmSet$reservationDay(new Date(json.getLong("reservationDay")));
                }
            }
        }
        // A JSON null memo is passed to realmSet$memo, whose null check throws
        // IllegalArgumentException, as it does for country below.
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                o.realmSet$memo(null);
            } else {
                o.realmSet$memo(json.getString("memo"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                o.realmSet$country(null);
            } else {
                o.realmSet$country(json.getString("country"));
            }
        }
        // tag is the only nullable integer, so a JSON null clears it instead of throwing. getInt
        // narrows the JSON number to int.
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                o.realmSet$tag(null);
            } else {
                o.realmSet$tag(json.getInt("tag"));
            }
        }
        return o;
    }

    /**
     * Reads one JSON object from the stream into a plain ___SolriVia, field by field in stream
     * order, then hands it to copyToRealmOrUpdate. A row whose path matches is therefore
     * overwritten, and otherwise a row is inserted. The reader must be positioned at an object
     * start; beginObject and endObject consume its braces.
     */
    @SuppressWarnings("cast")
    public static ___SolriVia createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ___SolriVia obj = new ___SolriVia();
        reader.beginObject();
        // Records whether the stream contained a "path" key. A JSON null still counts as present.
        boolean hasPath = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                // A JSON null cannot be read with nextString, so skipValue consumes it and the
                // field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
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
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a date string. nextString throws on a token that
                    // is neither string nor number.
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("accountIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The int fields reject JSON null through JsonHelper.nonNullableFieldError.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
                } else {
                    // nextInt fails on a number that is not a whole number or does not fit in an
                    // int.
                    obj.realmSet$accountIndex((int) reader.nextInt());
                }
            } else if (name.equals("informationIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'informationIndex' to null.");
                } else {
                    obj.realmSet$informationIndex((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                } else {
                    obj.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("dayForSorting")) {
                // The same null, number and string rules as timestamp apply to each date field
                // below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dayForSorting(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$dayForSorting(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$dayForSorting(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("dayForToday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dayForToday(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$dayForToday(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$dayForToday(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("doDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$doDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$doDay(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$doDay(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("recommendedStartDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedStartDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$recommendedStartDay(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$recommendedStartDay(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("recommendedEndDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedEndDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$recommendedEndDay(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$recommendedEndDay(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("recommendedStartDay2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedStartDay2(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$recommendedStartDay2(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$recommendedStartDay2(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("recommendedEndDay2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedEndDay2(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$recommendedEndDay2(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$recommendedEndDay2(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("reservationDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$reservationDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$reservationDay(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$reservationDay(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("memo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$memo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$country((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$country(null);
                }
            } else if (name.equals("tag")) {
                // tag accepts JSON null, matching its nullable Integer type.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$tag((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$tag(null);
                }
            } else {
                // Keys this model does not know are skipped, value and all, so extra JSON keys do
                // no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so a missing key fails after the reader
        // has passed the closing brace.
        if (!hasPath) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        // The copy goes through copyToRealmOrUpdate with the plain object as source, and this
        // method returns the managed result.
        return realm.copyToRealmOrUpdate(obj);
    }

    // Binds this proxy to the row prepared in the current thread's object context.
    @Override
    public void realm$injectObjectContext() {
        // Binding happens only once: a proxy that already has state keeps its row.
        if (proxyState != null) {
            return;
        }
        // The context was filled by the code that constructs this proxy. It must still hold the
        // row at this point, because each constructing method in this file clears it right after
        // the constructor returns.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (SolriViaColumnInfo) context.columnInfo;
        ProxyState<___SolriVia> state = new ProxyState<___SolriVia>(this);
        proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludedColumns;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding that copyOrUpdate reads to decide whether an object already belongs
        // to a Realm.
        return proxyState;
    }

    @Override
    public int realmGet$accountIndex() {
        // Every getter first checks the Realm with checkIfValid, then reads the bound row through
        // the column key from columnInfo.
        proxyState.realm.checkIfValid();
        // Stored as a long and narrowed to int; a stored value outside the int range would wrap.
        return (int) proxyState.row.getLong(columnInfo.accountIndexColumn);
    }

    @Override
    public String realmGet$country() {
        proxyState.realm.checkIfValid();
        // Returned directly from the row; country is a required column in the schema.
        return proxyState.row.getString(columnInfo.countryColumn);
    }

    @Override
    public Date realmGet$dayForSorting() {
        proxyState.realm.checkIfValid();
        // Nullable date columns are tested with isNull first, so an empty cell comes back as null
        // rather than through getDate.
        if (proxyState.row.isNull(columnInfo.dayForSortingColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.dayForSortingColumn);
    }

    @Override
    public Date realmGet$dayForToday() {
        proxyState.realm.checkIfValid();
        // Same null test as dayForSorting.
        if (proxyState.row.isNull(columnInfo.dayForTodayColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.dayForTodayColumn);
    }

    @Override
    public Date realmGet$doDay() {
        proxyState.realm.checkIfValid();
        // Same null test as dayForSorting.
        if (proxyState.row.isNull(columnInfo.doDayColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.doDayColumn);
    }

    @Override
    public int realmGet$informationIndex() {
        proxyState.realm.checkIfValid();
        // Narrowed from long to int as in realmGet$accountIndex.
        return (int) proxyState.row.getLong(columnInfo.informationIndexColumn);
    }

    @Override
    public String realmGet$memo() {
        proxyState.realm.checkIfValid();
        // Required string column, read without a null test.
        return proxyState.row.getString(columnInfo.memoColumn);
    }

    @Override
    public String realmGet$path() {
        proxyState.realm.checkIfValid();
        // Reads the primary key column.
        return proxyState.row.getString(columnInfo.pathColumn);
    }

    @Override
    public Date realmGet$recommendedEndDay() {
        proxyState.realm.checkIfValid();
        // Same null test as dayForSorting.
        if (proxyState.row.isNull(columnInfo.recommendedEndDayColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.recommendedEndDayColumn);
    }

    @Override
    public Date realmGet$recommendedEndDay2() {
        proxyState.realm.checkIfValid();
        // Same null test as dayForSorting.
        if (proxyState.row.isNull(columnInfo.recommendedEndDay2Column)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.recommendedEndDay2Column);
    }

    @Override
    public Date realmGet$recommendedStartDay() {
        proxyState.realm.checkIfValid();
        // Same null test as dayForSorting.
        if (proxyState.row.isNull(columnInfo.recommendedStartDayColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.recommendedStartDayColumn);
    }

    @Override
    public Date realmGet$recommendedStartDay2() {
        proxyState.realm.checkIfValid();
        // Same null test as dayForSorting.
        if (proxyState.row.isNull(columnInfo.recommendedStartDay2Column)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.recommendedStartDay2Column);
    }

    @Override
    public Date realmGet$reservationDay() {
        proxyState.realm.checkIfValid();
        // Same null test as dayForSorting.
        if (proxyState.row.isNull(columnInfo.reservationDayColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.reservationDayColumn);
    }

    @Override
    public int realmGet$status() {
        proxyState.realm.checkIfValid();
        // Narrowed from long to int as in realmGet$accountIndex.
        return (int) proxyState.row.getLong(columnInfo.statusColumn);
    }

    @Override
    public Integer realmGet$tag() {
        proxyState.realm.checkIfValid();
        // Without the isNull test, an empty tag cell would not be reported as null. With it, a
        // stored long is narrowed to int and boxed.
        if (proxyState.row.isNull(columnInfo.tagColumn)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.tagColumn);
    }

    @Override
    public Date realmGet$timestamp() {
        proxyState.realm.checkIfValid();
        // Same null test as dayForSorting.
        if (proxyState.row.isNull(columnInfo.timestampColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.timestampColumn);
    }

    @Override
    public String realmGet$uid() {
        proxyState.realm.checkIfValid();
        // Required string column, read without a null test.
        return proxyState.row.getString(columnInfo.uidColumn);
    }

    @Override
    public void realmSet$accountIndex(int value) {
        ProxyState<___SolriVia> state = proxyState;
        // Every setter has three paths. During construction with acceptDefaultValue false the
        // value is dropped. During construction with defaults accepted it is written through the
        // table by object key. After construction the Realm is checked and the value is written to
        // the row.
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // During construction the write goes through the row's table and object key rather
            // than through the row itself.
            row.getTable().setLong(columnInfo.accountIndexColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        // int widened to long for storage.
        proxyState.row.setLong(columnInfo.accountIndexColumn, value);
    }

    @Override
    public void realmSet$country(String value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Null is rejected on both paths, even during construction, which matches the required
            // flag on country in the schema.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            row.getTable().setString(columnInfo.countryColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
        }
        proxyState.row.setString(columnInfo.countryColumn, value);
    }

    @Override
    public void realmSet$dayForSorting(Date value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // A null date clears the cell with setNull instead of storing a date.
            if (value == null) {
                row.getTable().setNull(columnInfo.dayForSortingColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dayForSortingColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dayForSortingColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.dayForSortingColumn, value);
    }

    @Override
    public void realmSet$dayForToday(Date value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same null handling as realmSet$dayForSorting.
            if (value == null) {
                row.getTable().setNull(columnInfo.dayForTodayColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dayForTodayColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dayForTodayColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.dayForTodayColumn, value);
    }

    @Override
    public void realmSet$doDay(Date value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same null handling as realmSet$dayForSorting.
            if (value == null) {
                row.getTable().setNull(columnInfo.doDayColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.doDayColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.doDayColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.doDayColumn, value);
    }

    @Override
    public void realmSet$informationIndex(int value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same construction-time table write as realmSet$accountIndex.
            row.getTable().setLong(columnInfo.informationIndexColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.informationIndexColumn, value);
    }

    @Override
    public void realmSet$memo(String value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Null memo is rejected on both paths, like country and uid.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            }
            row.getTable().setString(columnInfo.memoColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
        }
        proxyState.row.setString(columnInfo.memoColumn, value);
    }

    @Override
    public void realmSet$path(String value) {
        // No path of this setter writes the column. During construction the key is already set by
        // whoever created the row, and afterwards any call throws.
        ProxyState<___SolriVia> state = proxyState;
        // The primary key is only written while the object is being constructed.
        if (!state.underConstruction) {
            throw ProxyErrors.create(state.realm, "Primary key field 'path' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$recommendedEndDay(Date value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same null handling as realmSet$dayForSorting.
            if (value == null) {
                row.getTable().setNull(columnInfo.recommendedEndDayColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.recommendedEndDayColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.recommendedEndDayColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.recommendedEndDayColumn, value);
    }

    @Override
    public void realmSet$recommendedEndDay2(Date value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same null handling as realmSet$dayForSorting.
            if (value == null) {
                row.getTable().setNull(columnInfo.recommendedEndDay2Column, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.recommendedEndDay2Column, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.recommendedEndDay2Column);
            return;
        }
        proxyState.row.setDate(columnInfo.recommendedEndDay2Column, value);
    }

    @Override
    public void realmSet$recommendedStartDay(Date value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same null handling as realmSet$dayForSorting.
            if (value == null) {
                row.getTable().setNull(columnInfo.recommendedStartDayColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.recommendedStartDayColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.recommendedStartDayColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.recommendedStartDayColumn, value);
    }

    @Override
    public void realmSet$recommendedStartDay2(Date value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same null handling as realmSet$dayForSorting.
            if (value == null) {
                row.getTable().setNull(columnInfo.recommendedStartDay2Column, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.recommendedStartDay2Column, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.recommendedStartDay2Column);
            return;
        }
        proxyState.row.setDate(columnInfo.recommendedStartDay2Column, value);
    }

    @Override
    public void realmSet$reservationDay(Date value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same null handling as realmSet$dayForSorting.
            if (value == null) {
                row.getTable().setNull(columnInfo.reservationDayColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.reservationDayColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.reservationDayColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.reservationDayColumn, value);
    }

    @Override
    public void realmSet$status(int value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same construction-time table write as realmSet$accountIndex.
            row.getTable().setLong(columnInfo.statusColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.statusColumn, value);
    }

    @Override
    public void realmSet$tag(Integer value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // A null Integer clears the cell. Otherwise the unboxed int is widened to long for
            // storage.
            if (value == null) {
                row.getTable().setNull(columnInfo.tagColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.tagColumn, row.getObjectKey(), value.intValue(), true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.tagColumn);
            return;
        }
        proxyState.row.setLong(columnInfo.tagColumn, value.intValue());
    }

    @Override
    public void realmSet$timestamp(Date value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same null handling as realmSet$dayForSorting.
            if (value == null) {
                row.getTable().setNull(columnInfo.timestampColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.timestampColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.timestampColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.timestampColumn, value);
    }

    @Override
    public void realmSet$uid(String value) {
        ProxyState<___SolriVia> state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Null uid is rejected on both paths, matching the required flag on uid in the schema.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            row.getTable().setString(columnInfo.uidColumn, row.getObjectKey(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        }
        proxyState.row.setString(columnInfo.uidColumn, value);
    }

    @Override
    public String toString() {
        // A deleted object or a closed Realm yields the fixed text "Invalid object" instead of
        // reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result looks like "___SolriVia = proxy[{path:a},{uid:b},...,{tag:null}]", one brace
        // pair per field in schema order. Nullable fields print "null" when empty, and each of
        // them is read twice.
        StringBuilder stringBuilder = new StringBuilder("___SolriVia = proxy[");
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
        stringBuilder.append("{informationIndex:");
        stringBuilder.append(realmGet$informationIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayForSorting:");
        stringBuilder.append(realmGet$dayForSorting() != null ? realmGet$dayForSorting() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayForToday:");
        stringBuilder.append(realmGet$dayForToday() != null ? realmGet$dayForToday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doDay:");
        stringBuilder.append(realmGet$doDay() != null ? realmGet$doDay() : "null");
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
        stringBuilder.append("{recommendedStartDay2:");
        stringBuilder.append(realmGet$recommendedStartDay2() != null ? realmGet$recommendedStartDay2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recommendedEndDay2:");
        stringBuilder.append(realmGet$recommendedEndDay2() != null ? realmGet$recommendedEndDay2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reservationDay:");
        stringBuilder.append(realmGet$reservationDay() != null ? realmGet$reservationDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        stringBuilder.append(realmGet$memo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column keys for the 17 properties, resolved from the live schema by property name. Getters
     * and setters use these keys instead of names.
     */
    public static final class SolriViaColumnInfo extends ColumnInfo {

        public long pathColumn;
        public long uidColumn;
        public long timestampColumn;
        public long accountIndexColumn;
        public long informationIndexColumn;
        public long statusColumn;
        public long dayForSortingColumn;
        public long dayForTodayColumn;
        public long doDayColumn;
        public long recommendedStartDayColumn;
        public long recommendedEndDayColumn;
        public long recommendedStartDay2Column;
        public long recommendedEndDay2Column;
        public long reservationDayColumn;
        public long memoColumn;
        public long countryColumn;
        public long tagColumn;

        public SolriViaColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 is the number of columns registered below and must stay equal to the property
            // count in the static block.
            super(17, true);
            // The name must match the class name given to the schema builder in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("___SolriVia");
            // Each key is looked up under the same name used when the property was added to the
            // schema.
            this.pathColumn = addColumnDetails("path", "path", objectSchemaInfo);
            this.uidColumn = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.timestampColumn = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.accountIndexColumn = addColumnDetails("accountIndex", "accountIndex", objectSchemaInfo);
            this.informationIndexColumn = addColumnDetails("informationIndex", "informationIndex", objectSchemaInfo);
            this.statusColumn = addColumnDetails("status", "status", objectSchemaInfo);
            this.dayForSortingColumn = addColumnDetails("dayForSorting", "dayForSorting", objectSchemaInfo);
            this.dayForTodayColumn = addColumnDetails("dayForToday", "dayForToday", objectSchemaInfo);
            this.doDayColumn = addColumnDetails("doDay", "doDay", objectSchemaInfo);
            this.recommendedStartDayColumn = addColumnDetails("recommendedStartDay", "recommendedStartDay", objectSchemaInfo);
            this.recommendedEndDayColumn = addColumnDetails("recommendedEndDay", "recommendedEndDay", objectSchemaInfo);
            this.recommendedStartDay2Column = addColumnDetails("recommendedStartDay2", "recommendedStartDay2", objectSchemaInfo);
            this.recommendedEndDay2Column = addColumnDetails("recommendedEndDay2", "recommendedEndDay2", objectSchemaInfo);
            this.reservationDayColumn = addColumnDetails("reservationDay", "reservationDay", objectSchemaInfo);
            this.memoColumn = addColumnDetails("memo", "memo", objectSchemaInfo);
            this.countryColumn = addColumnDetails("country", "country", objectSchemaInfo);
            this.tagColumn = addColumnDetails("tag", "tag", objectSchemaInfo);
        }

        /**
         * Copies all 17 keys from src into dst. Both must be SolriViaColumnInfo, or the casts
         * throw ClassCastException.
         */
        @Override
        public final void copy(final ColumnInfo src, final ColumnInfo dst) {
            final SolriViaColumnInfo srcInfo = (SolriViaColumnInfo) src;
            final SolriViaColumnInfo dstInfo = (SolriViaColumnInfo) dst;
            dstInfo.pathColumn = srcInfo.pathColumn;
            dstInfo.uidColumn = srcInfo.uidColumn;
            dstInfo.timestampColumn = srcInfo.timestampColumn;
            dstInfo.accountIndexColumn = srcInfo.accountIndexColumn;
            dstInfo.informationIndexColumn = srcInfo.informationIndexColumn;
            dstInfo.statusColumn = srcInfo.statusColumn;
            dstInfo.dayForSortingColumn = srcInfo.dayForSortingColumn;
            dstInfo.dayForTodayColumn = srcInfo.dayForTodayColumn;
            dstInfo.doDayColumn = srcInfo.doDayColumn;
            dstInfo.recommendedStartDayColumn = srcInfo.recommendedStartDayColumn;
            dstInfo.recommendedEndDayColumn = srcInfo.recommendedEndDayColumn;
            dstInfo.recommendedStartDay2Column = srcInfo.recommendedStartDay2Column;
            dstInfo.recommendedEndDay2Column = srcInfo.recommendedEndDay2Column;
            dstInfo.reservationDayColumn = srcInfo.reservationDayColumn;
            dstInfo.memoColumn = srcInfo.memoColumn;
            dstInfo.countryColumn = srcInfo.countryColumn;
            dstInfo.tagColumn = srcInfo.tagColumn;
        }
    }

    static {
        // Declares the table name and its 17 persisted properties, matching the column count in
        // SolriViaColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___SolriVia", 17, 0);
        // The three flags are primary key, indexed and required, so path is the string primary
        // key. Later, required columns are uid, memo, country and the three ints, while the dates
        // and tag allow null.
        builder.addPersistedProperty("path", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("uid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("timestamp", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("accountIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("informationIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dayForSorting", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("dayForToday", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("doDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedStartDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedEndDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedStartDay2", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedEndDay2", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("reservationDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("memo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("tag", RealmFieldType.INTEGER, false, false, false);
        // Built once when the class loads. Every instance shares the result.
        schemaInfo = builder.build();
    }
}
