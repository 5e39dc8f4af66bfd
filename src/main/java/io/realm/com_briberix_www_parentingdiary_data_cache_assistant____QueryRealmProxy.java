/*
 * Maps ___Query onto a native table of two columns: description as the primary key and timestamp
 * as a required date. The static block declares that schema, and a_2 resolves the column indexes
 * from the live schema. Each proxy reads and writes its row through those indexes and through the
 * ProxyState that a() copies from the thread-local RealmObjectContext. The static methods are the
 * entry points: e builds or updates from a JSONObject, f streams from a JsonReader, c copies or
 * upserts an existing object, and d copies a managed object back out as an unmanaged one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.assistant.___Query;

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

/**
 * Managed proxy for ___Query, built on a row whose primary key is the description string. It is
 * set up from the thread-local object context, so it is only built inside a try block that fills
 * that context and clears it afterwards.
 */
public class com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy extends ___Query
    implements RealmObjectProxy {

    /**
     * Native schema description for ___Query, built once when the class is loaded and shared by
     * every instance.
     */
    public static final OsObjectSchemaInfo c;

    static {
        // Native schema of the persisted fields: description (primary key) and timestamp
        long[] persistedProperties = new long[2];
        // No computed properties are declared, so an empty array is passed along with the
        // persisted ones.
        long[] computedProperties = new long[0];
        // The third flag marks description as the primary key. The column is declared nullable, so
        // a row with a null description can exist.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("description", Property.a(RealmFieldType.STRING, true), true, false);
        // Timestamp is declared required, which is why its setters reject null.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("timestamp", Property.a(RealmFieldType.DATE, true), false, false);
        // The class name given here is the same one a_2 uses to look up this schema when it
        // resolves column indexes.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("___Query", null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        c = info;
    }

    /**
     * Column indexes for this proxy's row, taken from the context by a(). The field is null until
     * a() has run, and both accessors dereference it.
     */
    public com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy.a_2 a;
    /**
     * Per-object state filled by a(): e is the owning realm, c the row, f the flag copied from the
     * context's d field, and g the excluded field list from the context's e field.
     */
    public ProxyState<___Query> b;

    @SuppressWarnings("generated")
    public com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy() {
        // The constructor calls b.c() on a field that is still null at this point. Instances are
        // therefore created through the object-context path rather than with plain new.
        b.c();
    }

    /**
     * Fills a and b from the thread-local context; no proxy field can be read or written before
     * this has run.
     */
    @Override
    public void a() {
        // Runs only once: the first call captures the thread-local context, and later calls keep
        // the state already captured.
        if (b != null) {
            return;
        }
        // Reads whatever the caller last stored in the thread-local context. It must run while the
        // realm, row and column info are still set, before the context is cleared.
        final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        a = (com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy.a_2) threadState.c;
        b = new ProxyState<>(this);
        // The context fields map one to one: a is the realm, b the row, d the flag and e the
        // excluded fields; c was taken as the column info above.
        b.e = threadState.a;
        b.c = threadState.b;
        b.f = threadState.d;
        b.g = threadState.e;
    }

    /**
     * c() calls this on another proxy to reach its realm through the returned state's e field.
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }

    
			@Override
			@SuppressWarnings("cast")
			public String realmGet$description() {
				// b.e.f() runs on the owning realm before the row is touched, as in every accessor
				// here except the construction branch of the timestamp setter.
				b.e.f();
				// Description is read without a null check, so an empty cell comes back as null.
				return (java.lang.String) b.c.I(a.e);
			}

			@Override
			public void realmSet$description(String value) {
				// The primary key is only written while the object is under construction.
				if (!b.b) {
					// During construction the setter returns silently, because the key was already
					// given when the row was created. Any later call throws, so the key can never
					// be changed.
					throw ProxyErrors.create(b.e, "Primary key field 'description' cannot be changed after object was created.");
				}
			}
		

    
			@Override
			@SuppressWarnings("cast")
			public Date realmGet$timestamp() {
				b.e.f();
				return (java.util.Date) b.c.u(a.f);
			}

			@Override
			public void realmSet$timestamp(Date value) {
				// b.b selects the construction branch, and a() does not set it. b.f, tested next,
				// is copied from the context's d field, and every path in this file stores false
				// there, so during construction the new timestamp is discarded.
				if (b.b) {
					// During construction, a write is applied only when the context flag allowed
					// it. Otherwise the value is dropped.
					if (!b.f) {
						return;
					}
					Row row = b.c;
					if (value == null) {
						throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
					}
					// Writes through the table by row index as a default value, which is used
					// while the object is still being constructed.
					row.k().s(a.f, row.S(), value, true);
				} else {
					// Outside construction, the realm check runs before the null check and before
					// the write.
					b.e.f();
					if (value == null) {
						throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
					}
					// Outside construction the write goes straight through the row object, unlike
					// the construction branch, which goes through the table by row index.
					b.c.L(a.f, value);
				}
			}
		

    /**
     * Builds or updates a ___Query from a JSONObject. With update set, an existing row whose
     * description matches is reused. Otherwise a new row is created, and its key comes from the
     * JSON.
     */
    @SuppressWarnings("cast")
    public static ___Query e(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded. The same empty list goes to realm.U and into the context's e
        // field.
        final List<String> excludeFields = Collections.emptyList();
        ___Query obj = null;
        if (update) {
            Table table = realm.u.j(___Query.class);
            final RealmSchema realmSchema = realm.u;
            // The schema's a() is called before its column-info map f is read, and the same order
            // is kept at every later fetch of column info.
            realmSchema.a();
            final long pkColumnIndex = ((com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy.a_2) realmSchema.f.a(___Query.class)).e;
            // -1 is the value table.d returns when no row has the key, so it doubles as the
            // starting value meaning no match.
            long rowIndex = -1L;
            if (!json.isNull("description")) {
                // A null description in the JSON skips the lookup, so rowIndex stays -1 and a new
                // object is created.
                rowIndex = table.d(pkColumnIndex, json.getString("description"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    threadState.a = realm;
                    // table.m turns the matched index into the row object the proxy will wrap.
                    threadState.b = table.m(rowIndex);
                    final RealmSchema schema = realm.u;
                    schema.a();
                    threadState.c = schema.f.a(___Query.class);
                    // false here becomes the proxy's b.f flag.
                    threadState.d = false;
                    threadState.e = excludeFields;

                    obj = new com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy();
                } finally {
                    // The context is cleared even if building the proxy fails, so no stale row is
                    // left for the next proxy on this thread.
                    threadState.a();
                }
            }
        }
        // obj is still null when update is false or when no row matched the key, and either case
        // creates a new row.
        if (obj == null) {
            // The key must be present, but it may be null. A missing key throws; a null key
            // creates a row with a null key.
            if (!json.has("description")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'description'.");
            }
            if (json.isNull("description")) {
                obj = (com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy) realm.U(___Query.class, null, true, excludeFields);
            } else {
                // For example, {"description":"a"} with update false always creates a row keyed
                // "a". With update true and an existing "a" row, the branch above reused that row
                // and this block is skipped.
                obj = (com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy) realm.U(___Query.class, json.getString("description"), true, excludeFields);
            }
        }

        // timestamp is optional in the JSON. When it is absent, the field keeps whatever value the
        // reused or new row already holds.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                // A JSON null here reaches the required-field check and throws
                // IllegalArgumentException.
                obj.realmSet$timestamp(null);
            } else {
                Object timestampRawValue = json.get("timestamp");
                // A string date is parsed by DateConverter. Any other value is read as epoch
                // milliseconds, for example 86400000 becomes one day after the epoch.
                if (timestampRawValue instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestampRawValue));
                } else {
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged ___Query and then copies it into the realm. Fields
     * with unknown names are skipped.
     */
    @SuppressWarnings("cast")
    public static ___Query f(Realm realm, JsonReader reader)
        throws IOException {
        // Fields land on a plain unmanaged instance first. If a name repeats in the stream, each
        // occurrence calls the setter again.
        final ___Query obj = new ___Query();
        // Records that the key was seen, not what it was, so an explicit JSON null still counts as
        // present.
        boolean descriptionHasBeenSet = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$description((String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue before moving on, or the next
                    // nextName call would fail.
                    reader.skipValue();
                    obj.realmSet$description(null);
                }
                descriptionHasBeenSet = true;
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The JSON null reaches the unmanaged object's own setter here, not the
                    // proxy's required-field check.
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers, such as -5, are ignored and leave timestamp unset. Zero is
                    // kept as the epoch.
                    if (timestamp > -1) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read with nextString and
                    // parsed as a date. Android's nextString throws if that token is a boolean,
                    // array or object.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // skipValue consumes the entire value, so an unknown field holding a nested object
                // or array is skipped whole.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object has been read, so the key may appear anywhere in
        // the object, but it must appear.
        if (!descriptionHasBeenSet) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'description'.");
        }
        // The result of realm.R for the filled object is returned, not obj itself.
        return realm.R(obj);
    }

    /**
     * Copies an object into the realm, or updates it there. The cache maps each source object to
     * its copy, so an object seen twice in one call yields one row.
     */
    public static ___Query c(Realm realm, com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy.a_2 columnInfo, ___Query object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and fall through to be copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.b().e;
            if (otherRealm != null) {
                // Managed objects from a different thread are refused. An object already in the
                // same realm file is returned unchanged.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cache is checked before any database work, so a source already handled in this call
        // returns its copy at once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___Query) cachedRealmObject;
        } else {
            ___Query realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.u.j(___Query.class);
                // columnInfo.e is the description column, looked up in the table by the source's
                // key.
                long pkColumnInfo = columnInfo.e;
                // The row is looked up by the source's description, so the source must carry a
                // key.
                long rowIndex = table.d(pkColumnInfo, object.realmGet$description());
                // No row has this key, so the method falls back to creating one below.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        threadState.a = realm;
                        threadState.b = table.m(rowIndex);
                        threadState.c = columnInfo;
                        threadState.d = false;
                        threadState.e = Collections.emptyList();

                        realmObject = new com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy();
                        // The proxy is cached before its fields are written, so a repeated source
                        // resolves to this same proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadState.a();
                    }
                }
            }
            // Every field of the source is written to the row, not only the fields that differ.
            if (canUpdate) {
                Table table = realm.u.j(___Query.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.w(columnInfo.e, object.realmGet$description());
                builder.c(columnInfo.f, object.realmGet$timestamp());
                // On update, the builder overwrites the existing row's fields in place. The proxy
                // built above refers to that row.
                builder.D();
            } else {
                RealmObjectProxy cachedCopy = cache.get(object);
                if (cachedCopy != null) {
                    realmObject = (___Query) cachedCopy;
                } else {
                    Table table = realm.u.j(___Query.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.w(columnInfo.e, object.realmGet$description());
                    builder.c(columnInfo.f, object.realmGet$timestamp());
                    // y() produces the new row that the proxy created below wraps.
                    UncheckedRow row = builder.y();

                    final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                    final RealmSchema schema = realm.u;
                    schema.a();
                    // This branch takes column info from the schema, while the update branch uses
                    // the columnInfo argument.
                    final ColumnInfo newColumnInfo = schema.f.a(___Query.class);
                    newObjectContext.a = realm;
                    newObjectContext.b = row;
                    newObjectContext.c = newColumnInfo;
                    newObjectContext.d = false;
                    newObjectContext.e = Collections.emptyList();

                    com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy newProxy = new com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy();

                    // The shared thread-local context is cleared once the proxy has captured it.
                    newObjectContext.a();

                    // The source maps to the new proxy, so a later encounter in the same call
                    // takes the early cache return.
                    cache.put(object, newProxy);
                    realmObject = newProxy;
                }
            }
            return realmObject;
        }
    }

    /**
     * Makes an unmanaged copy up to maxDepth. A copy that already exists is reused unless it was
     * made at a deeper level. In that case it is refilled and its depth is lowered, so the
     * shallowest request wins.
     */
    public static ___Query d(___Query realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a call at depth 0 copies the object, while a call at depth
        // 1 returns null.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___Query unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ___Query();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, a copy cached at depth 2 and requested again at depth 1 is refilled and
            // marked depth 1. A request at depth 2 or 3 gets the cached copy unchanged.
            if (currentDepth >= cachedObject.a) {
                return (___Query) cachedObject.b;
            }
            unmanagedObject = (___Query) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Both fields are plain values, so nothing deeper is copied. currentDepth only decides
        // whether a cached copy is reused.
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Deleted or closed objects print a fixed text instead of reading a row that is gone.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, description "abc" prints as ___Query =
        // proxy[{description:abc},{timestamp:...}], and a null description prints as "null".
        StringBuilder stringBuilder = new StringBuilder("___Query = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("description");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("timestamp");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column indexes for ___Query: e is description and f is timestamp. They are resolved by name
     * from the schema.
     */
    public static final class a_2 extends ColumnInfo {

        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            // Sized for the two columns resolved below.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___Query");
            // The field name and the column name are passed separately, but they are identical for
            // both columns.
            this.e = b("description", "description", objectSchemaInfo);
            this.f = b("timestamp", "timestamp", objectSchemaInfo);
        }

        /**
         * Copies both column indexes, so a refreshed schema can update an existing instance in
         * place.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast, so passing column info for another class throws
            // ClassCastException before anything is copied.
            final com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy.a_2 src2 = (com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy.a_2) src;
            final com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy.a_2 dst2 = (com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxy.a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
        }
    }
}
