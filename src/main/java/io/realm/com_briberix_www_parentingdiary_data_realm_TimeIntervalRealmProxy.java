/*
 * Maps a TimeInterval onto a table row with a start date and an end date, and converts between
 * managed rows, JSON and plain objects. The static block builds the table schema once, and a_2
 * resolves the column keys that every accessor uses. Managed instances come from c(): it writes
 * both dates through OsObjectBuilder, places the realm, row and column info in the thread-local
 * context, and then constructs the proxy, whose a() copies that context into b. e() and f() import
 * JSON, and d() makes unmanaged copies bounded by depth. The accessors, toString, hashCode and
 * equals all read through b.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.TimeInterval;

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
 * Managed proxy for TimeInterval. It has no primary key, so every copy or import adds a new row.
 */
public class com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy extends TimeInterval
    implements RealmObjectProxy {

    /**
     * Filled once by the static block below with two persisted date columns and no computed
     * properties; a_2 later resolves its columns by the same property names.
     */
    public static final OsObjectSchemaInfo c;

    static {
        // Native schema of the persisted fields: required start and optional end
        long[] persistedProperties = new long[2];
        // Empty because the schema defines no backlinks here, so only the two persisted slots
        // reach nativeAddProperties.
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("start", Property.a(RealmFieldType.DATE, true), false, false);
        // End is declared nullable. Its getter checks for null first, and its setters write an
        // explicit null.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("end", Property.a(RealmFieldType.DATE, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("TimeInterval", null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        c = info;
    }

    /**
     * Column keys bound in a() from the context's column info; every accessor reads and writes the
     * row through them.
     */
    public com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2 a;
    /**
     * Per-proxy state: a() sets b.e from the context's realm and b.c from its row, which c() fills
     * with the target realm and the newly built row.
     */
    public ProxyState<TimeInterval> b;

    @SuppressWarnings("generated")
    public com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy() {
        // As with other proxies, this relies on a() having filled b beforehand through the
        // thread-local context.
        b.c();
    }

    @Override
    public void a() {
        // A second call keeps the state already bound, so only the first call reads the
        // thread-local context.
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cast needs the context to carry TimeInterval's column info, which c() takes from
        // schema.f.a(TimeInterval.class).
        a = (com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2) threadState.c;
        b = new ProxyState<>(this);
        // b.e gets the realm, b.c the row, b.f the context's d flag and b.g the list of excluded
        // fields, matching the slots c() fills.
        b.e = threadState.a;
        b.c = threadState.b;
        b.f = threadState.d;
        b.g = threadState.e;
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    
			@Override
			@SuppressWarnings("cast")
			public Date realmGet$start() {
				// Calls f() on the realm in b.e before touching the row, as every accessor here
				// does.
				b.e.f();
				// No null test precedes this read, since start is declared required in the schema.
				return (java.util.Date) b.c.u(a.e);
			}

			@Override
			public void realmSet$start(Date value) {
				// b.b selects between two write paths: when set, the value is written through the
				// row's table by row key; otherwise it is written on the row directly after the
				// realm check.
				if (b.b) {
					if (!b.f) {
						return;
					}
					Row row = b.c;
					// The null test comes after the b.f test, so a write that is skipped never
					// throws, even for null.
					if (value == null) {
						throw new IllegalArgumentException("Trying to set non-nullable field 'start' to null.");
					}
					row.k().s(a.e, row.S(), value, true);
				} else {
					// The direct path calls f() on the realm before the null check, so the realm
					// check runs even when null is then rejected.
					b.e.f();
					if (value == null) {
						throw new IllegalArgumentException("Trying to set non-nullable field 'start' to null.");
					}
					b.c.L(a.e, value);
				}
			}
		

    
			@Override
			@SuppressWarnings("cast")
			public Date realmGet$end() {
				b.e.f();
				// The null check has to come first, because reading the date of a null cell does
				// not yield null.
				if (b.c.v(a.f)) {
					return null;
				}
				return (java.util.Date) b.c.u(a.f);
			}

			@Override
			public void realmSet$end(Date value) {
				if (b.b) {
					// During construction, writes are honored only when the context allowed them.
					if (!b.f) {
						return;
					}
					Row row = b.c;
					if (value == null) {
						// A null end is stored as an explicit null default rather than being
						// rejected.
						row.k().w(a.f, row.S(), true);
					} else {
						row.k().s(a.f, row.S(), value, true);
					}
				} else {
					// Outside that mode a null end goes to C() on the row and a date to L(), the
					// same call start uses.
					b.e.f();
					if (value == null) {
						b.c.C(a.f);
					} else {
						b.c.L(a.f, value);
					}
				}
			}
		

    /**
     * Creates the managed row first and then sets only the keys present in the JSON. Strings are
     * parsed with JsonUtils.stringToDate, and other values are read with getLong as epoch
     * milliseconds, so 86400000 becomes the date one day after the epoch.
     */
    @SuppressWarnings("cast")
    public static TimeInterval e(Realm realm, JSONObject json)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // Always creates a new row. With no key there is nothing to match for an update.
        TimeInterval obj = realm.V(TimeInterval.class, true, excludeFields);

        // Each key is applied only when present: a JSON of only "end": null sets end to null and
        // leaves start at the new row's initial value.
        if (json.has("start")) {
            if (json.isNull("start")) {
                obj.realmSet$start(null);
            } else {
                Object startRawValue = json.get("start");
                if (startRawValue instanceof String) {
                    obj.realmSet$start(JsonUtils.stringToDate((String) startRawValue));
                } else {
                    // Non-string values are read as epoch milliseconds. A JSON null start throws
                    // because start is required.
                    obj.realmSet$start(new Date(json.getLong("start")));
                }
            }
        }
        if (json.has("end")) {
            if (json.isNull("end")) {
                // Unlike start, a JSON null end is accepted and stored as a null date.
                obj.realmSet$end(null);
            } else {
                Object endRawValue = json.get("end");
                if (endRawValue instanceof String) {
                    obj.realmSet$end(JsonUtils.stringToDate((String) endRawValue));
                } else {
                    obj.realmSet$end(new Date(json.getLong("end")));
                }
            }
        }
        return obj;
    }

    /**
     * Unlike e(), the fields are collected on an unmanaged TimeInterval, and realm.R is reached
     * only after endObject, so a parse error stops before anything is handed to the realm.
     */
    @SuppressWarnings("cast")
    public static TimeInterval f(Realm realm, JsonReader reader)
        throws IOException {
        final TimeInterval obj = new TimeInterval();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("start")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$start(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are skipped, so the field keeps its current value. With
                    // start, that means the unmanaged default, which may later fail when copied
                    // in.
                    if (timestamp > -1) {
                        obj.realmSet$start(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // with JsonUtils.stringToDate.
                    obj.realmSet$start(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("end")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$end(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // As with start, 0 sets the epoch date, while a negative number such as -1 is
                    // consumed but not applied.
                    if (timestamp > -1) {
                        obj.realmSet$end(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$end(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // skipValue consumes the whole value, including nested objects or arrays, so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The caller gets the object R returns, not obj itself.
        return realm.R(obj);
    }

    /**
     * Copies an object into this realm as a new row and returns the managed proxy. cache maps each
     * source object to its copy, so an object reached twice within one copy yields a single row.
     */
    public static TimeInterval c(Realm realm, com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2 columnInfo, TimeInterval object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go on to the cache lookup and a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.b().e;
            if (otherRealm != null) {
                // Realms on different threads are refused, per the message; an object already
                // managed by a realm at the same path is then returned unchanged, so no duplicate
                // row is made.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimeInterval) cachedRealmObject;
        } else {
            // This repeats the cache lookup just above it and can only miss at this point.
            final RealmObjectProxy realmSource = cache.get(object);
            if (realmSource != null) {
                return (TimeInterval) realmSource;
            }
            // Each date is read once through the source's getter and handed to the builder under
            // its column key from columnInfo.
            Table table = realm.u.j(TimeInterval.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.c(columnInfo.e, object.realmGet$start());
            builder.c(columnInfo.f, object.realmGet$end());
            // The row is created with the builder's values in one step. The proxy below wraps that
            // new row.
            UncheckedRow row = builder.y();

            // Fills the thread-local context with the realm, the new row, the column info fetched
            // from the schema, a false d flag and no excluded fields; the constructor path through
            // a() reads exactly these.
            final BaseRealm.RealmObjectContext threadState1 = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
            final RealmSchema schema = realm.u;
            schema.a();
            final ColumnInfo columnInfo1 = schema.f.a(TimeInterval.class);
            threadState1.a = realm;
            threadState1.b = row;
            threadState1.c = columnInfo1;
            threadState1.d = false;
            threadState1.e = Collections.emptyList();

            com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy realmObject = new com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy();

            // Called only after the proxy is constructed, so the values set above are in place
            // while the proxy is bound.
            threadState1.a();

            // Recording the copy lets any later reference to the same source in this operation
            // return this proxy instead of creating another row.
            cache.put(object, realmObject);
            return realmObject;
        }
    }

    /**
     * Builds a plain TimeInterval with the same dates, or returns null beyond maxDepth; the cache
     * records each copy with the depth at which it was made.
     */
    public static TimeInterval d(TimeInterval realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null is tolerated here because TimeInterval can be referenced from other objects that
        // have no value for it.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TimeInterval unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TimeInterval();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at depth 2 is returned as-is for a request at depth 3, but a
            // request at depth 1 refills it and records depth 1.
            if (currentDepth >= cachedObject.a) {
                return (TimeInterval) cachedObject.b;
            }
            unmanagedObject = (TimeInterval) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Both dates are copied on every fill; the schema has no links, so depth only decides
        // whether a cached copy is reused.
        unmanagedObject.realmSet$start(realmObject.realmGet$start());
        unmanagedObject.realmSet$end(realmObject.realmGet$end());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker, and none of its fields is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output with no end: TimeInterval = proxy[{start:<date text>},{end:null}].
        StringBuilder stringBuilder = new StringBuilder("TimeInterval = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("start");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$start());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("end");
        stringBuilder.append(":");
        // A null end prints as the text "null".
        stringBuilder.append(realmGet$end() != null ? realmGet$end() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is based on realm path, table name and row index, so two proxies for the same row
     * hash alike. Example: rowIndex 5 contributes 5, since its high half is zero.
     */
    @Override
    public int hashCode() {
        // Reads the realm path, the table name through k().k() on the row's table, and the row's
        // S() value: the same three values equals compares, so equal proxies hash alike.
        String realmName = b.e.c.c;
        String tableName = b.c.k().k();
        long rowIndex = b.c.S();

        // Starting at 17 and multiplying by 31 before each term makes the order of the three
        // values matter.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Example: for 2^32 + 1 the halves XOR to 2^32, whose int cast is 0, so that row adds
        // nothing in the last step.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain TimeInterval or any other proxy class is
        // never equal.
        if (o == null || com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.class != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy aTimeInterval = (com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy)o;

        // Both proxies must be bound, with a realm in b.e; the path test below treats two null
        // paths as equal.
        BaseRealm realm = this.b.e;
        BaseRealm otherRealm = aTimeInterval.b.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Equal proxies must share the path, the frozen state and the snapshot version, as well as
        // the table name and the row index.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) {
            return false;
        }

        String tableName = this.b.c.k().k();
        String otherTableName = aTimeInterval.b.c.k().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the two S() values of the rows are compared as longs.
        return this.b.c.S() == aTimeInterval.b.c.S();
    }

    /**
     * Column indexes for TimeInterval: e is start and f is end, both resolved by name.
     */
    public static final class a_2 extends ColumnInfo {

        public long e;
        public long f;

        /**
         * Resolves the column keys from the TimeInterval entry of the schema info passed in, by
         * property name.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // The count of 2 matches the two persisted properties declared in the static schema.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TimeInterval");
            this.e = b("start", "start", objectSchemaInfo);
            this.f = b("end", "end", objectSchemaInfo);
        }

        /**
         * Copies both column keys from src to dst; both must be a_2 instances, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2 src2 = (com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2) src;
            final com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2 dst2 = (com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
        }
    }
}
