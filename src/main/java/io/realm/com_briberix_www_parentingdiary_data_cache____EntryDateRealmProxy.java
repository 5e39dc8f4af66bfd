/*
 * Binds an ___EntryDate object to one row of the "___EntryDate" table. a_2 resolves each column
 * key by name, and d declares the schema those names must match; every realmGet$ and realmSet$
 * then reaches the row cell through the key held in a. A proxy gets its state only through a(),
 * which copies the Realm, row, column info and flags that the factories c() and e() place in the
 * thread-local BaseRealm.t context just before construction. c() copies an object in by its path,
 * d() makes a detached copy limited by depth, and e() and f() build objects from a JSONObject or a
 * JsonReader. The dates list is wrapped once per proxy and kept in c.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___EntryDate;

import io.realm.internal.android.JsonUtils;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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

import org.json.JSONException;
import org.json.JSONObject;
import app.glide.ParcelHelper;

/**
 * Overrides every realmGet$/realmSet$ of ___EntryDate; path is the primary key and cannot be
 * changed once the object exists.
 */
public class com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxy extends ___EntryDate
    implements RealmObjectProxy {

    // Column keys of the ___EntryDate table
    public static final class a_2 extends ColumnInfo {

        /**
         * Each key is filled once by the constructor and can be overwritten by c(ColumnInfo,
         * ColumnInfo). Every accessor passes one of these keys as the column of its row read or
         * write, so a wrong key makes a getter read another field.
         */
        public long e; // path
        public long f; // uid
        public long g; // timestamp
        public long h; // accountIndex
        public long i; // type
        public long j; // country
        public long k; // gmtOffset
        public long l; // dates

        /**
         * Each column is looked up by name in the "___EntryDate" schema, so the names must match
         * those declared in d; 8 matches the eight lookups.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___EntryDate");
            this.e = this.b("path", "path", objectSchemaInfo);
            this.f = this.b("uid", "uid", objectSchemaInfo);
            this.g = this.b("timestamp", "timestamp", objectSchemaInfo);
            this.h = this.b("accountIndex", "accountIndex", objectSchemaInfo);
            this.i = this.b("type", "type", objectSchemaInfo);
            this.j = this.b("country", "country", objectSchemaInfo);
            this.k = this.b("gmtOffset", "gmtOffset", objectSchemaInfo);
            this.l = this.b("dates", "dates", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2, or the casts throw ClassCastException; all eight keys
            // are copied.
            final a_2 src2 = (a_2) src;
            final a_2 dst2 = (a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
        }
    }

    // Expected schema of the ___EntryDate table
    public static final OsObjectSchemaInfo d;

    static {
        // 8 matches the eight properties added below; their names must match the lookups in a_2
        // and the JSON keys read by e() and f().
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___EntryDate", 8, 0);
        // path is the only property with the second argument true. It is the column that c() and
        // e() search with table.d to find an existing row, and that realmSet$path refuses to
        // change.
        builder.c("path", RealmFieldType.STRING, true, false, true);
        // The last argument is true for uid, accountIndex, type and gmtOffset, the fields whose
        // setters or JSON readers refuse null; timestamp and country, false, accept null.
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("accountIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("type", RealmFieldType.STRING, false, false, true);
        builder.c("country", RealmFieldType.STRING, false, false, false);
        builder.c("gmtOffset", RealmFieldType.STRING, false, false, true);
        // A list of strings; realmSet$dates refuses null items.
        builder.d("dates", RealmFieldType.STRING_LIST, true);
        // Built once in the static initializer, so every proxy and every caller of d shares the
        // same schema description.
        d = builder.e();
    }

    /**
     * Null until a() runs. a() casts the context's column info to a_2, so the factories must put
     * an a_2 there.
     */
    public a_2 a; // column keys
    /**
     * Null until a() runs. The setters branch on its b and f flags and its g field list, reach the
     * row through its c and reach the Realm through its e.
     */
    public ProxyState<___EntryDate> b;
    /**
     * Null until the first realmGet$dates call. realmSet$dates never reads or resets this field;
     * it works on the row's list directly.
     */
    public RealmList<String> c; // cached dates list

    public com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxy() {
        b.c();
    }

    /**
     * All accessors read a and b, so this must run before any of them. It only picks up the right
     * values while the context still holds what the factory set, that is, before c() or e() call
     * context.a().
     */
    @Override
    public void a() {
        // A second call keeps the first state instead of replacing it.
        if (b != null) {
            return;
        }
        // Takes the values the factory methods place in the BaseRealm.t context just before
        // calling new com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxy().
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        // c() puts its columnInfo parameter here; the insert path of c() and e() put
        // schema.f.a(___EntryDate.class). Either way the value must be an a_2, or this cast throws
        // ClassCastException.
        a = (a_2) context.c;

        // The row in context.b becomes b.c, which every getter and setter uses. context.d and
        // context.e become the f flag and g list that the setters check before writing.
        b = new ProxyState<___EntryDate>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    /**
     * c() calls b() on a proxy it is given and reads e from the result, to compare that proxy's
     * Realm with the target Realm.
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Reads the string cell at column a.e. Like every getter here, it first calls f() on the Realm
     * in b.e before touching the row.
     */
    @Override
    public String realmGet$path() {
        b.e.f();
        return b.c.I(a.e);
    }

    @Override
    public void realmSet$path(String value) {
        ProxyState<___EntryDate> proxyState = this.b;
        // With b unset every call throws; with b set the call does nothing, so path keeps the
        // value it was given when the object was created.
        if (!proxyState.b) {
            // Primary Key
            throw ProxyErrors.create(proxyState.e, "Primary key field 'path' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$uid() {
        b.e.f();
        return b.c.I(a.f);
    }

    /**
     * The setter has two paths, chosen by b.b. With b.b set, the value goes through
     * proxyState.c.k().x using the key from S(). Otherwise it is written on the row with i(). Both
     * paths refuse null before writing, so a refused value leaves the stored uid unchanged.
     */
    @Override
    public void realmSet$uid(String value) {
        ProxyState<___EntryDate> proxyState = this.b;
        if (proxyState.b) {
            // While f is false this write is dropped without error. Proxies built by c() and e()
            // get f from context.d, which both set to false.
            if (!proxyState.f) return;
            // Field not nullable (Required), enforce the behaviour before passing the row to Object Store
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            proxyState.c.k().x(a.f, proxyState.c.S(), value, true);
            return;
        }
        // Only the path without b.b calls f() on the Realm; the branch above returns before
        // reaching it.
        proxyState.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        }
        this.b.c.i(a.f, value);
    }

    @Override
    public Date realmGet$timestamp() {
        b.e.f();
        // Checked first because timestamp is nullable; a null cell gives null instead of a Date.
        if (b.c.v(a.g)) {
            return null;
        }
        return b.c.u(a.g);
    }

    /**
     * timestamp is nullable in d, so null is not refused. It clears the cell, through w() on the
     * first path or C() on the second, and any other Date is stored as given.
     */
    @Override
    public void realmSet$timestamp(Date value) {
        ProxyState<___EntryDate> proxyState = this.b;
        if (proxyState.b) {
            if (!proxyState.f) return;

            if (value == null) {
                proxyState.c.k().w(a.g, proxyState.c.S(), true);
            } else {
                proxyState.c.k().s(a.g, proxyState.c.S(), value, true);
            }
            return;
        }
        proxyState.e.f();
        if (value == null) {
            this.b.c.C(a.g);
        } else {
            this.b.c.L(a.g, value);
        }
    }

    @Override
    public int realmGet$accountIndex() {
        b.e.f();
        // The column is read as a long and narrowed to int, which keeps the low 32 bits; e.g. a
        // stored 4294967297 reads as 1.
        return (int) b.c.q(a.h);
    }

    /**
     * No null check is needed because the parameter is a primitive int. The int widens to long
     * with no loss, so any int, e.g. -5, reads back unchanged through realmGet$accountIndex.
     */
    @Override
    public void realmSet$accountIndex(int value) {
        ProxyState<___EntryDate> proxyState = this.b;
        if (proxyState.b) {
            if (!proxyState.f) return;

            proxyState.c.k().v(a.h, proxyState.c.S(), value, true);
            return;
        }
        proxyState.e.f();
        this.b.c.t(a.h, value);
    }

    @Override
    public String realmGet$type() {
        b.e.f();
        return b.c.I(a.i);
    }

    /**
     * Same two-path pattern as realmSet$uid. Null is refused on both paths because type carries
     * true as the last argument in d.
     */
    @Override
    public void realmSet$type(String value) {
        ProxyState<___EntryDate> proxyState = this.b;
        if (proxyState.b) {
            if (!proxyState.f) return;
            // Field not nullable (Required), enforce the behaviour before passing the row to Object Store
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            proxyState.c.k().x(a.i, proxyState.c.S(), value, true);
            return;
        }
        proxyState.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        this.b.c.i(a.i, value);
    }

    @Override
    public String realmGet$country() {
        b.e.f();
        return b.c.I(a.j);
    }

    /**
     * Like realmSet$timestamp, null clears the cell instead of throwing, matching the false last
     * argument that country has in d.
     */
    @Override
    public void realmSet$country(String value) {
        ProxyState<___EntryDate> proxyState = this.b;
        if (proxyState.b) {
            if (!proxyState.f) return;

            if (value == null) {
                proxyState.c.k().w(a.j, proxyState.c.S(), true);
            } else {
                proxyState.c.k().x(a.j, proxyState.c.S(), value, true);
            }
            return;
        }
        proxyState.e.f();
        if (value == null) {
            this.b.c.C(a.j);
        } else {
            this.b.c.i(a.j, value);
        }
    }

    @Override
    public String realmGet$gmtOffset() {
        b.e.f();
        return b.c.I(a.k);
    }

    /**
     * gmtOffset is required like uid and type. The null check runs before either write, so a
     * rejected call leaves the stored offset as it was.
     */
    @Override
    public void realmSet$gmtOffset(String value) {
        ProxyState<___EntryDate> proxyState = this.b;
        if (proxyState.b) {
            if (!proxyState.f) return;
            // Field not nullable (Required), enforce the behaviour before passing the row to Object Store
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gmtOffset' to null.");
            }
            proxyState.c.k().x(a.k, proxyState.c.S(), value, true);
            return;
        }
        proxyState.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'gmtOffset' to null.");
        }
        this.b.c.i(a.k, value);
    }

    @Override
    public RealmList<String> realmGet$dates() {
        b.e.f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            // The OsList taken from column a.l of the row is wrapped with the Realm b.e. The
            // cached RealmList therefore works on the stored list and not on a separate Java copy.
            OsList osList = b.c.J(a.l, RealmFieldType.STRING_LIST);
            // Built once on first access; every later call returns this same instance.
            c = new RealmList<String>(java.lang.String.class, osList, b.e);
            return c;
        }
    }

    @Override
    public void realmSet$dates(RealmList<String> value) {
        ProxyState<___EntryDate> proxyState = this.b;
        if (proxyState.b) {
            if (!proxyState.f) return;
            // Returns without touching the list when "dates" is among the field names held in g;
            // e() hands "dates" to realm.U in such a list so that setFromJson writes it
            // afterwards.
            if (proxyState.g.contains("dates")) {
                return;
            }
        }
        // Unlike the other setters, the b.b path does not return after its checks. When f is set
        // and "dates" is not excluded, it falls through to this direct write, so both paths edit
        // the row's OsList.
        proxyState.e.f();
        final OsList osList = proxyState.c.J(a.l, RealmFieldType.STRING_LIST);
        // The stored list is cleared first, so a null value leaves an empty list, and a null item
        // throws after the items ahead of it have already been added.
        OsList.nativeRemoveAll(osList.a);
        if (value == null) {
            return;
        }

        for (java.lang.String item : value) {
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into dates' is not allowed by the schema.");
            }
            OsList.nativeAddString(osList.a, item);
        }
    }

    // Copies an object into the Realm, or updates the stored one with the same path when asked to
    public static ___EntryDate c(Realm realm, a_2 columnInfo, ___EntryDate newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects not managed by a Realm are always copied; only a live proxy
        // whose Realm matches on c.c is returned as it is.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            final RealmObjectProxy realmObject = (RealmObjectProxy) newObject;
            final BaseRealm otherRealm = realmObject.b().e;
            if (otherRealm != null) {
                // A mismatch on b is refused with an IllegalArgumentException rather than copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return newObject;
                }
            }
        }
        // Taken before the cache check, so the update branch can fill it without a second lookup.
        final BaseRealm.RealmObjectContext threadLocalContext = BaseRealm.t.get();
        // Each source object maps to one result per cache, so copying it twice in one call returns
        // the first result.
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (___EntryDate) cachedRealmObject;
        }
        ___EntryDate realmObject = null;
        // An update only happens when a row with the same path already exists.
        boolean canUpdate = update;
        if (canUpdate) {
            // The search uses column key e, the path column resolved by a_2, with the path read
            // from newObject. The row found is therefore the one whose stored path equals the
            // object's current path.
            final Table table = realm.u.j(___EntryDate.class);
            final long objKey = table.d(columnInfo.e, newObject.realmGet$path());
            // -1 means no row has this path; the object is then inserted as new.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The finally makes sure a() is called on the context even if fetching the row or
                // constructing the proxy throws.
                try {
                    final UncheckedRow row = table.m(objKey);
                    threadLocalContext.a = realm;
                    threadLocalContext.b = row;
                    threadLocalContext.c = columnInfo;
                    threadLocalContext.d = false;
                    // An empty list means realmSet$dates on this proxy never skips "dates" as an
                    // excluded field.
                    threadLocalContext.e = Collections.<String>emptyList();
                    realmObject = new com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxy();
                    // Registered before the fields are written, so later lookups in the same cache
                    // return this proxy.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    threadLocalContext.a();
                }
            }
        }
        // realmObject is now the proxy over the existing row. All eight values are gathered from
        // newObject into the builder, and builder.D() applies them at the end, including null for
        // timestamp or country.
        if (canUpdate) {
            final Table table = realm.u.j(___EntryDate.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.w(columnInfo.e, newObject.realmGet$path());
            builder.w(columnInfo.f, newObject.realmGet$uid());
            builder.c(columnInfo.g, newObject.realmGet$timestamp());
            builder.j(columnInfo.h, newObject.realmGet$accountIndex());
            builder.w(columnInfo.i, newObject.realmGet$type());
            builder.w(columnInfo.j, newObject.realmGet$country());
            builder.w(columnInfo.k, newObject.realmGet$gmtOffset());

            // The dates go item by item into a native list started with the source size, e.g.
            // three items give nativeStartList(3). Null items are added as null list items here
            // instead of being refused.
            final long datesColumnKey = columnInfo.l;
            final RealmList<String> datesList = newObject.realmGet$dates();
            final long builderPtr = builder.c;
            if (datesList != null) {
                final long listPtr = OsObjectBuilder.nativeStartList(datesList.size());
                for (int i = 0; i < datesList.size(); i++) {
                    String item = datesList.get(i);
                    if (item == null) {
                        OsObjectBuilder.nativeAddNullListItem(listPtr);
                    } else {
                        OsObjectBuilder.nativeAddStringListItem(listPtr, item);
                    }
                }
                OsObjectBuilder.nativeStopList(builderPtr, datesColumnKey, listPtr);
            } else {
                // A null list still writes an empty list, so updating with null dates clears the
                // stored dates.
                final long listPtr = OsObjectBuilder.nativeStartList(0L);
                OsObjectBuilder.nativeStopList(builder.c, datesColumnKey, listPtr);
            }
            // Write the values over the existing object
            builder.D();
        } else {
            // The cache is checked again because this branch is reached both when update is false
            // and when no row matched the path.
            final RealmObjectProxy cachedCopy = cache.get(newObject);
            if (cachedCopy != null) {
                realmObject = (___EntryDate) cachedCopy;
            } else {
                // Same field collection as the update branch, but builder.y() creates a new row
                // instead of writing over an existing one.
                final Table table = realm.u.j(___EntryDate.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.w(columnInfo.e, newObject.realmGet$path());
                builder.w(columnInfo.f, newObject.realmGet$uid());
                builder.c(columnInfo.g, newObject.realmGet$timestamp());
                builder.j(columnInfo.h, newObject.realmGet$accountIndex());
                builder.w(columnInfo.i, newObject.realmGet$type());
                builder.w(columnInfo.j, newObject.realmGet$country());
                builder.w(columnInfo.k, newObject.realmGet$gmtOffset());

                final long datesColumnKey = columnInfo.l;
                final RealmList<String> datesList = newObject.realmGet$dates();
                final long builderPtr = builder.c;
                if (datesList != null) {
                    final long listPtr = OsObjectBuilder.nativeStartList(datesList.size());
                    for (int i = 0; i < datesList.size(); i++) {
                        String item = datesList.get(i);
                        if (item == null) {
                            OsObjectBuilder.nativeAddNullListItem(listPtr);
                        } else {
                            OsObjectBuilder.nativeAddStringListItem(listPtr, item);
                        }
                    }
                    OsObjectBuilder.nativeStopList(builderPtr, datesColumnKey, listPtr);
                } else {
                    // A null list creates the object with an empty dates list.
                    final long listPtr = OsObjectBuilder.nativeStartList(0L);
                    OsObjectBuilder.nativeStopList(builder.c, datesColumnKey, listPtr);
                }

                // The row is created with every field set at once; the proxy is then bound to it
                // through the context.
                final UncheckedRow row = builder.y();
                // schema.a() is called before schema.f is read, as in e(). The proxy's column info
                // comes from the schema here, not from the columnInfo parameter.
                final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
                final RealmSchema schema = realm.u;
                schema.a();
                final ColumnInfo tableColumnInfo = schema.f.a(___EntryDate.class);
                context.a = realm;
                context.b = row;
                context.c = tableColumnInfo;
                context.d = false;
                context.e = Collections.<String>emptyList();
                realmObject = new com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxy();
                context.a();
                // Registered after construction. A later copy of the same newObject with this
                // cache returns this proxy instead of inserting a second row.
                cache.put(newObject, (RealmObjectProxy) realmObject);
            }
        }
        // The result is newObject itself, a result already in the cache, the proxy over the
        // updated row, or the proxy over the new row.
        return realmObject;
    }

    // Builds an unmanaged copy of the object, down to the given depth
    public static ___EntryDate d(___EntryDate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit the caller gets null instead of a copy, e.g. currentDepth 2 with maxDepth
        // 1.
        if (currentDepth > maxDepth) {
            return null;
        }
        // The cache maps each managed object to its copy and the depth it was made at, so an
        // object reached twice during one copy yields a single unmanaged instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___EntryDate unmanagedObject;
        if (cachedObject == null) {
            // Registered before the fields are copied, so the same copy is found if the object is
            // reached again while this one is still being filled.
            unmanagedObject = new ___EntryDate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Reuse applies when the object is met again at the same depth or deeper. Cached
                // at depth 1 and met at 3, the earlier copy is returned unchanged; cached at 3 and
                // met at 1, it is filled again and its depth set to 1.
                return (___EntryDate) cachedObject.b;
            }
            unmanagedObject = (___EntryDate) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Copy object.
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$accountIndex(realmObject.realmGet$accountIndex());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$country(realmObject.realmGet$country());
        unmanagedObject.realmSet$gmtOffset(realmObject.realmGet$gmtOffset());
        // The dates go into a new list, so the copy never holds the managed list itself.
        unmanagedObject.realmSet$dates(new RealmList<String>());
        unmanagedObject.realmGet$dates().addAll(realmObject.realmGet$dates());
        return unmanagedObject;
    }

    // Creates an object from a JSON object, or updates the stored one with the same path when asked to
    public static ___EntryDate e(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Starts empty and gains "dates" only on the create path, which is the one name it has
        // room for.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxy obj = null;
        // With update, obj is set only when the JSON's path matches a row. Otherwise obj stays
        // null and the object is created below.
        if (update) {
            final Table table = realm.u.j(___EntryDate.class);
            final RealmSchema schema = realm.u;
            schema.a();
            // The path column key is taken from the schema's column info, since e() has no
            // column-info parameter.
            final long pkColumnKey = ((a_2) schema.f.a(___EntryDate.class)).e;
            long objKey = -1L;
            // json.isNull is also true when the key is missing, so a missing or null path never
            // matches a row and falls through to creation.
            if (!json.isNull("path")) {
                objKey = table.d(pkColumnKey, json.getString("path"));
            }
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
                try {
                    final UncheckedRow row = table.m(objKey);
                    schema.a();
                    final ColumnInfo tableColumnInfo = schema.f.a(___EntryDate.class);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = tableColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String>emptyList();
                    obj = new com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // When the JSON carries "dates", the name goes into the list handed to realm.U; the
            // list contents are then written only by setFromJson at the end.
            if (json.has("dates")) {
                excludeFields.add("dates");
            }
            // Creation needs the "path" key to be present, though its value may be null.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            // A JSON null path creates the row with a null key; a string path creates it with that
            // string as the key.
            if (json.isNull("path")) {
                obj = (com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxy) realm.U(___EntryDate.class, null, true, excludeFields);
            } else {
                obj = (com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxy) realm.U(___EntryDate.class, json.getString("path"), true, excludeFields);
            }
        }
        // Keys absent from the JSON leave the field as it is, so an update changes only the fields
        // given.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // A JSON null is passed to realmSet$uid. That setter refuses null unless it drops
                // the write first because of its f flag, so this call can throw
                // IllegalArgumentException. type and gmtOffset go the same way.
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                // A string is parsed by DateConverter.parse; any other value is read as a long of
                // milliseconds since the epoch.
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // The value is a number here, taken as milliseconds since the epoch, e.g.
                    // 86400000 is one day after it. Unlike f(), negative values are not skipped.
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("accountIndex")) {
            if (json.isNull("accountIndex")) {
                // accountIndex has no null form, so an explicit null is refused; a missing key
                // leaves the current value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            }
            // A present non-null value must convert through getInt, or JSONException is thrown and
            // no later field is set.
            obj.realmSet$accountIndex(json.getInt("accountIndex"));
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type(json.getString("type"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country(json.getString("country"));
            }
        }
        if (json.has("gmtOffset")) {
            if (json.isNull("gmtOffset")) {
                obj.realmSet$gmtOffset(null);
            } else {
                obj.realmSet$gmtOffset(json.getString("gmtOffset"));
            }
        }
        // Called for every JSON object, with or without a "dates" key. It is given obj's cached
        // realmGet$dates list and the key name.
        ParcelHelper.populateRealmList(obj.realmGet$dates(), json, "dates");
        // Either way the caller gets a managed proxy: over the row found by path, or over the row
        // realm.U created.
        return obj;
    }

    // Reads an object from a JSON stream and copies it into the Realm
    public static ___EntryDate f(Realm realm, JsonReader reader) throws IOException {
        // The object is built unmanaged and copied into the Realm by realm.R only after the whole
        // JSON object has been read.
        boolean jsonHasPrimaryKey = false;
        // obj is a plain ___EntryDate, not this proxy, so the proxy overrides above do not run
        // while reading. realmSet$path is therefore not refused here.
        final ___EntryDate obj = new ___EntryDate();
        reader.beginObject();
        // Keys may arrive in any order. A repeated key calls its setter again, so the last value
        // wins, e.g. two "uid" entries keep the second.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                // Set even when the value is null: only a missing "path" key is refused below.
                jsonHasPrimaryKey = true;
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
                    // Negative numbers such as -1 are ignored and leave timestamp unset; 0 and
                    // above are milliseconds since the epoch, e.g. 1000 is one second after it.
                    if (timestamp > -1L) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any other token, such as a string, is read with nextString and handed to
                    // JsonUtils.stringToDate.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("accountIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    // e() refuses a null accountIndex with IllegalArgumentException; here the
                    // error comes from JsonHelper.nonNullableFieldError with the same message.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
                }
                // nextInt throws when the number does not fit an int, e.g. 1.5 or 3000000000.
                obj.realmSet$accountIndex(reader.nextInt());
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$type(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$type(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$country(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$country(null);
                }
            } else if (name.equals("gmtOffset")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$gmtOffset(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$gmtOffset(null);
                }
            } else if (name.equals("dates")) {
                obj.realmSet$dates(ParcelHelper.readRealmList(String.class, reader));
            } else {
                // Unknown keys are skipped, so extra fields in the JSON do not fail the read.
                reader.skipValue();
            }
        }
        // endObject runs after the loop has consumed every name and value, so the reader ends just
        // past this object's closing brace.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        // realm.R copies the finished object into the Realm. Callers get its result, not the
        // unmanaged obj.
        return realm.R(obj);
    }

    @Override
    public String toString() {
        // Checked first so that no field is read from an object that is not valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is appended as {name:value}, separated by commas inside "___EntryDate =
        // proxy[...]", e.g. "{path:p},{uid:u}".
        StringBuilder stringBuilder = new StringBuilder("___EntryDate = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // The getter is called twice: once to test for null and once to append. A null timestamp
        // prints as "null".
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountIndex:");
        stringBuilder.append(realmGet$accountIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gmtOffset:");
        stringBuilder.append(realmGet$gmtOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dates:");
        // The list prints by size only, e.g. "RealmList<String>[3]" for three dates.
        stringBuilder.append("RealmList<String>[").append(realmGet$dates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
