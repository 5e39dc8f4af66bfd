/*
 * Maps the MonthCount model onto realm rows. a_2 finds the status, month and values column keys by
 * name, a() binds the proxy to the realm, row and flags held in the thread-local context, and the
 * realmGet$ and realmSet$ accessors reach the bound row through those keys. The static helpers
 * build rows from JSON streams, JSON objects or unmanaged objects, and make unmanaged copies
 * limited by depth. Each helper carries an identity cache through the object graph, so one source
 * object maps to one copy. The accessors use proxyState and columnInfo, which a() assigns, and
 * copyOrUpdate fills BaseRealm.t before it constructs a proxy. diaryAccount is never stored; it is
 * a backlink query over Account.diaryMonthCounts.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.MonthCount;
import com.briberix.www.parentingdiary.data.realm.RealmInt;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of MonthCount whose overrides send each accessor to the bound row.
 */
@SuppressWarnings("all")
public class com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy extends MonthCount
    implements RealmObjectProxy {

    /**
     * Holds the column keys for the three stored MonthCount fields. They are looked up by name in
     * the schema, so the accessors never depend on column order.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Column key of the integer status column, used by both status accessors and by
         * copyOrUpdate when it builds a row.
         */
        public long statusIndex;
        public long monthIndex;
        public long valuesIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three stored fields. The backlink registered below is
            // computed and takes no column.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MonthCount");
            this.statusIndex = this.b("status", "status", objectSchemaInfo);
            this.monthIndex = this.b("month", "month", objectSchemaInfo);
            this.valuesIndex = this.b("values", "values", objectSchemaInfo);
            // Registers diaryAccount as the inverse of Account.diaryMonthCounts, so it is read
            // from Account rows and never written here.
            this.a(schemaInfo, "diaryAccount", "Account", "diaryMonthCounts");
        }

        @Override
        @SuppressWarnings("checkstyle:MemberName")
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.statusIndex = src.statusIndex;
            dst.monthIndex = src.monthIndex;
            dst.valuesIndex = src.valuesIndex;
        }
    }

    /**
     * Built once when the class loads. It describes the expected MonthCount schema: two integer
     * properties, a list of RealmInt links and one computed backlink.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys assigned in a(); every accessor reads its column key from here.
     */
    public a_2 columnInfo;
    /**
     * Binding state copied from the context in a(). Tracing copyOrUpdate shows that e holds the
     * realm, c the row, f the value put in context.d, and g the excluded field names.
     */
    public ProxyState<MonthCount> proxyState;
    /**
     * List wrapper cached by realmGet$values; it stays null until the first read.
     */
    public RealmList<RealmInt> values;
    /**
     * Backlink results cached by realmGet$diaryAccount; they stay null until the first read.
     */
    public RealmResults<Account> diaryAccount;

    public com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy() {
        proxyState.c();
    }

    /**
     * Binds this proxy to the realm, row and column info held in the thread-local context. The
     * context must be filled before this runs. Once bound, a later call returns early and keeps
     * the first binding.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // The creator fills this context before it constructs the proxy. copyOrUpdate sets a to
        // the realm, b to the new row, c to the MonthCount column info, d to false and e to an
        // empty list.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        columnInfo = (a_2) context.c;

        proxyState = new ProxyState<MonthCount>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        // Each getter calls the realm's f() before it touches the row.
        proxyState.e.f();
        // The column holds a 64-bit integer, and the cast keeps only its low 32 bits.
        return (int) proxyState.c.q(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        // While proxyState.b is set, the write is dropped unless proxyState.f is also set, and it
        // goes through the Table instead of the row.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            final Table table = row.k();
            table.v(columnInfo.statusIndex, row.S(), value, true);
        } else {
            proxyState.e.f();
            proxyState.c.t(columnInfo.statusIndex, value);
        }
    }

    /**
     * Returns the stored value as a full long, with no narrowing cast as in the status getter.
     */
    @Override
    public long realmGet$month() {
        proxyState.e.f();
        return proxyState.c.q(columnInfo.monthIndex);
    }

    /**
     * Uses the same three branches as realmSet$status, applied to the month column key.
     */
    @Override
    public void realmSet$month(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            final Table table = row.k();
            table.v(columnInfo.monthIndex, row.S(), value, true);
        } else {
            proxyState.e.f();
            proxyState.c.t(columnInfo.monthIndex, value);
        }
    }

    @Override
    public RealmList<RealmInt> realmGet$values() {
        // The list wrapper is built on first access and cached, so later calls return the same
        // RealmList.
        proxyState.e.f();
        // use the cached value if available
        if (values != null) {
            return values;
        } else {
            // The list is fetched by the values column key and bound to the realm in proxyState.e,
            // so its elements come back as RealmInt objects of that realm.
            OsList osList = proxyState.c.s(columnInfo.valuesIndex);
            values = new RealmList<RealmInt>(RealmInt.class, osList, proxyState.e);
            return values;
        }
    }

    @Override
    public void realmSet$values(RealmList<RealmInt> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            // A field named in proxyState.g was excluded at creation, so setting it here does
            // nothing.
            if (proxyState.g.contains("values")) {
                return;
            }
            // Make detached values managed objects
            if (value != null && !value.o()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<RealmInt> original = value;
                value = new RealmList<RealmInt>();
                // Nulls and managed items keep their positions. Each unmanaged item is replaced by
                // realm.R(item), so the rebuilt list keeps the original order.
                for (RealmInt item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.R(item));
                    }
                }
            }
        }

        proxyState.e.f();
        OsList osList = proxyState.c.s(columnInfo.valuesIndex);
        // Equal sizes reuse the stored links slot by slot. A null value or a size change clears
        // all links first. For example, 3 stored links and a 4-item list give 3 removals and 4
        // additions.
        if (value != null && value.size() == osList.d()) {
            // Update Existing List
            int objects = value.size();
            RealmInt linkedObject;
            // After each body pass, the loop header calls setAndAdvance with the current item's
            // row, the stored list and index i, and the value it returns becomes the next i. The
            // body only fetches the item and hands it to proxyState.a.
            for (int i = 0; i < objects; i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        } else {
            // Delete all and create new
            OsList.nativeRemoveAll(osList.a);
            // A null value leaves the stored list empty; the field itself is never set to null.
            if (value == null) {
                return;
            }
            // Create new links
            int objects = value.size();
            // Items are appended in list order, so the stored links end up in the same order as
            // value.
            for (int i = 0; i < objects; i++) {
                RealmInt linkedObject = value.get(i);
                // Each item goes through proxyState.a before its row key is stored, the same step
                // as in the equal-size branch.
                proxyState.a(linkedObject);
                // Each item must already be a managed proxy here, because its row key is read
                // through RealmObjectProxy.
                OsList.nativeAddRow(osList.a, ((RealmObjectProxy) linkedObject).b().c.S());
            }
        }
    }

    @Override
    public RealmResults<Account> realmGet$diaryAccount() {
        final BaseRealm realm = proxyState.e;
        realm.f();
        proxyState.c.E();
        // The backlink query is created once and reused on later calls.
        if (diaryAccount == null) {
            // The query is built over Account.class and the diaryMonthCounts field, the same pair
            // registered in a_2 and in the expected schema. These three places must change
            // together, or the backlink no longer resolves.
            diaryAccount = RealmResults.l(realm, proxyState.c, Account.class, "diaryMonthCounts");
        }
        return diaryAccount;
    }

    /**
     * a_2 resolves keys by name, so the order of persistedProperties does not affect lookups.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The array sizes, 3 persisted and 1 computed, must match the three stored columns a_2
        // looks up and the one backlink it registers.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[1];
        RealmFieldType integerType = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("status", Property.a(integerType, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("month", Property.a(integerType, true), false, false);
        // values links to the RealmInt class by its class name, the same target that
        // realmGet$values uses for its elements.
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("values", Property.a(RealmFieldType.LIST, false), "RealmInt");
        computedProperties[0] = Property.nativeCreateComputedLinkProperty("diaryAccount", "Account", "diaryMonthCounts");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("MonthCount", null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Reads into an unmanaged MonthCount, then copies it into the realm and returns that copy, not
     * obj. Unknown keys are skipped. A null status or month throws, and a null values gives a null
     * list.
     */
    public static MonthCount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MonthCount obj = new MonthCount();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                } else {
                    // reader.nextInt() fails on a number that does not fit an int, so an oversized
                    // status is rejected here instead of being narrowed.
                    obj.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("month")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'month' to null.");
                } else {
                    obj.realmSet$month((long) reader.nextLong());
                }
            } else if (name.equals("values")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$values(null);
                } else {
                    obj.realmSet$values(new RealmList<RealmInt>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // RealmIntRealmProxy reads one whole element from the same reader, so the
                        // loop ends when the array's elements are used up.
                        RealmInt item = RealmIntRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$values().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Any other key, diaryAccount included, is skipped whole, nested content and all.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.R(obj);
    }

    /**
     * A live proxy of a realm with the same path is returned unchanged. Anything else becomes a
     * new row. update is only passed on to the element copies.
     */
    public static MonthCount copyOrUpdate(Realm realm, a_2 columnInfo, MonthCount object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects that are not proxies skip the same-realm shortcut and go on
        // to the cache lookup and the copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no realm in b().e also falls through to be copied.
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).b().e;
                // A proxy whose realm differs in b from this realm is rejected instead of being
                // copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching configuration path means the object already lives in this realm.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // cache maps each source object to its copy, so an object reached twice in one graph is
        // copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MonthCount) cachedRealmObject;
        }

        RealmObjectProxy cached = cache.get(object);
        MonthCount realmObject;
        if (cached != null) {
            realmObject = (MonthCount) cached;
        } else {
            // The builder collects the column values for the MonthCount table, and the row is
            // created from it afterwards.
            Table table = realm.u.j(MonthCount.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.j(columnInfo.statusIndex, object.realmGet$status());
            builder.l(columnInfo.monthIndex, object.realmGet$month());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies down the list.
            Row row = builder.y();
            // Fills the thread-local context that a() reads, so the new proxy binds to the row
            // just built.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
            RealmSchema schema = realm.u;
            schema.a();
            ColumnInfo columnInfoInner = schema.f.a(MonthCount.class);
            // No field is excluded on a copied object.
            List<String> excludeFields = Collections.<String> emptyList();
            context.a = realm;
            context.b = row;
            context.c = columnInfoInner;
            // This false value becomes proxyState.f, the flag the setters check while proxyState.b
            // is set.
            context.d = false;
            context.e = excludeFields;
            realmObject = new com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy();
            context.a();
            // The copy is cached before its list is copied, so a cycle that leads back to this
            // object finds the copy instead of recursing.
            cache.put(object, (RealmObjectProxy) realmObject);

            // A null source list skips the loop, so the new row's list is left untouched.
            RealmList<RealmInt> valuesList = object.realmGet$values();
            if (valuesList != null) {
                RealmList<RealmInt> valuesRealmList = realmObject.realmGet$values();
                // The new row's list is cleared and then refilled from the source list in its
                // order.
                valuesRealmList.clear();
                for (int i = 0; i < valuesList.size(); i++) {
                    RealmInt valuesItem = valuesList.get(i);
                    // An item already present in cache reuses the copy made earlier in this graph
                    // instead of producing another row.
                    RealmInt cachevalues = (RealmInt) cache.get(valuesItem);
                    if (cachevalues != null) {
                        valuesRealmList.add(cachevalues);
                    } else {
                        RealmSchema schemaInner = realm.u;
                        schemaInner.a();
                        // The RealmInt column info is taken from the schema for each item that is
                        // not cached. update, cache and flags are passed on unchanged.
                        valuesRealmList.add(RealmIntRealmProxy.copyOrUpdate(realm, (RealmIntRealmProxy.RealmIntColumnInfo) schemaInner.f.a(RealmInt.class), valuesItem, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns null for a null input or when currentDepth is past maxDepth. At exactly maxDepth,
     * status and month are copied but values becomes null. For example, maxDepth 0 copies only the
     * two numbers.
     */
    public static MonthCount createDetachedCopy(MonthCount realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache is keyed by the managed object and holds the depth at which it was copied together
        // with the unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MonthCount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MonthCount();
            // The copy is cached before its list is filled, so a cycle that returns to this object
            // gets the copy back.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // An object already copied at this depth or a shallower one is reused as it is.
                // One reached deeper before is refilled at the lower depth, so more of its list
                // gets copied.
                return (MonthCount) cachedObject.b;
            } else {
                unmanagedObject = (MonthCount) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$month(realmObject.realmGet$month());

        // Deep copy of values
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$values(null);
        } else {
            RealmList<RealmInt> managedvaluesList = realmObject.realmGet$values();
            RealmList<RealmInt> unmanagedvaluesList = new RealmList<RealmInt>();
            unmanagedObject.realmSet$values(unmanagedvaluesList);
            // Each element is copied one level deeper. For example, maxDepth 2 from depth 0 copies
            // this list's items at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedvaluesList.size();
            for (int i = 0; i < size; i++) {
                RealmInt item = RealmIntRealmProxy.createDetachedCopy(managedvaluesList.get(i), nextDepth, maxDepth, cache);
                unmanagedvaluesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Creates a managed MonthCount through realm.V and sets only the keys present in the JSON. A
     * null status or month throws IllegalArgumentException.
     */
    public static MonthCount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A present "values" key is excluded when the object is created, so only the loop below
        // fills the list.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("values")) {
            excludeFields.add("values");
        }
        // update is not read here; every call creates a new object.
        MonthCount obj = realm.V(MonthCount.class, true, excludeFields);
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                obj.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("month")) {
            if (json.isNull("month")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'month' to null.");
            } else {
                obj.realmSet$month((long) json.getLong("month"));
            }
        }
        if (json.has("values")) {
            if (json.isNull("values")) {
                obj.realmSet$values(null);
            } else {
                // Clearing first makes the JSON array replace the list instead of adding to it.
                obj.realmGet$values().clear();
                JSONArray array = json.getJSONArray("values");
                for (int i = 0; i < array.length(); i++) {
                    // Each element becomes its own RealmInt through
                    // RealmIntRealmProxy.createUsingJsonObject, and update is not passed on.
                    RealmInt item = RealmIntRealmProxy.createUsingJsonObject(realm, array.getJSONObject(i));
                    obj.realmGet$values().add(item);
                }
            }
        }
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails isValid prints fixed text and does not read its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For status 1, month 3 and two values, this prints MonthCount =
        // proxy[{status:1},{month:3},{values:RealmList<RealmInt>[2]}].
        StringBuilder stringBuilder = new StringBuilder("MonthCount = proxy[");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{month:");
        stringBuilder.append(realmGet$month());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{values:");
        // Only the list size is printed, not its elements.
        stringBuilder.append("RealmList<RealmInt>[").append(realmGet$values().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same realm path, table name and row key that equals compares, so equal
        // proxies share a hash.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.k().k();
        long rowIndex = proxyState.c.S();

        // The parts are combined starting from 17 with multiplier 31. A null realm path or table
        // name adds 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits. For example, a key of 2^32+5 gives (2^32+5) ^ 1 =
        // 2^32+4, which casts to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so an unmanaged MonthCount never is.
        if (o == null || com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.class != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy aMonthCount = (com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy)o;

        String path = proxyState.e.c.c;
        String otherPath = aMonthCount.proxyState.e.c.c;
        // Two null paths count as equal, while one null path against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // The same row seen through realms that differ in y() or in version is treated as unequal.
        if (proxyState.e.y() != aMonthCount.proxyState.e.y()) {
            return false;
        }

        if (!proxyState.e.o.getVersionID().equals(aMonthCount.proxyState.e.o.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.k().k();
        String otherTableName = aMonthCount.proxyState.c.k().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row keys are compared last; all checks must pass for true.
        if (proxyState.c.S() != aMonthCount.proxyState.c.S()) return false;

        return true;
    }
}
