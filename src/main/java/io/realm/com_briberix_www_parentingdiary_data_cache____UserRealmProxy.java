package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___PermissionInUser;
import com.briberix.www.parentingdiary.data.cache.___User;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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
import app.glide.ParcelHelper;

public class com_briberix_www_parentingdiary_data_cache____UserRealmProxy extends ___User
        implements RealmObjectProxy {

    /**
     * Column keys used by every accessor to pick a cell in the row; a() assigns them from the
     * thread-local context, so no getter or setter works before a() has run.
     */
    public com_briberix_www_parentingdiary_data_cache____UserRealmProxy.a_2 a;
    /**
     * Proxy state holding the owning Realm (b.e), the row (b.c), the construction flag (b.b), the
     * default-value flag (b.f) and the exclude list (b.g); it stays null until a() creates it.
     */
    public ProxyState<___User> b;
    /**
     * Lazily created wrapper over the accountIndexTable list of this row, reused on every later
     * read; the setter writes through its own list lookup and does not reset this field.
     */
    public RealmList<Integer> c;
    /**
     * Lazily created wrapper over the permissions link list, cached the same way as c and likewise
     * left alone by the setter.
     */
    public RealmList<___PermissionInUser> d;
    /**
     * Schema description of ___User, built once when the class loads and never reassigned.
     */
    public static final OsObjectSchemaInfo e_4;

    /**
     * Column keys for the ___User table, looked up by field name from the schema. c copies all
     * eight keys from one instance to another.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Keys in schema order: e path, f uid, g timestamp, h country, i email, j
         * accountIndexTable, k permissions, l providerId; each accessor reads its column through
         * one of these.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;

        public a_2(OsSchemaInfo schemaInfo) {
            // 8 is the number of fields in ___User; it must match the count of b(...) lookups
            // below and the static schema.
            super(8, true);
            // Every key below is resolved against this one object schema, so all eight columns
            // come from the ___User table of the given schema info.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___User");
            this.e = b("path", "path", objectSchemaInfo);
            this.f = b("uid", "uid", objectSchemaInfo);
            this.g = b("timestamp", "timestamp", objectSchemaInfo);
            this.h = b("country", "country", objectSchemaInfo);
            this.i = b("email", "email", objectSchemaInfo);
            this.j = b("accountIndexTable", "accountIndexTable", objectSchemaInfo);
            this.k = b("permissions", "permissions", objectSchemaInfo);
            this.l = b("providerId", "providerId", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts expect a_2 instances; any other ColumnInfo subtype fails here with
            // ClassCastException before a key is copied.
            final com_briberix_www_parentingdiary_data_cache____UserRealmProxy.a_2 src = (com_briberix_www_parentingdiary_data_cache____UserRealmProxy.a_2) rawSrc;
            final com_briberix_www_parentingdiary_data_cache____UserRealmProxy.a_2 dst = (com_briberix_www_parentingdiary_data_cache____UserRealmProxy.a_2) rawDst;
            // A property added to a_2 needs its own line here as well, or a copied instance would
            // keep a stale key for it.
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
        }
    }

    public com_briberix_www_parentingdiary_data_cache____UserRealmProxy() {
        // The proxy is set up through the thread-local context filled in by the caller; b.c() runs
        // on that state.
        b.c();
    }

    @Override
    public void a() {
        // The early return keeps the first state for good: a second call never swaps the realm,
        // row or column keys of an existing proxy.
        if (b != null) {
            return;
        }
        // The caller must fill this context before constructing the proxy, as c and e do below;
        // otherwise the fields copied next are whatever the context held last.
        final BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // Column keys come from the context, not from a fresh schema lookup, so they are the same
        // a_2 instance the creator used.
        this.a = (com_briberix_www_parentingdiary_data_cache____UserRealmProxy.a_2) realmContext.c;
        ProxyState<___User> state = new ProxyState<___User>(this);
        b = state;
        // Context fields map onto the state as follows: a is the realm, b the row, d the
        // default-value flag read by the setters as b.f, and e the exclude list read as b.g.
        state.e = realmContext.a;
        state.c = realmContext.b;
        state.f = realmContext.d;
        state.g = realmContext.e;
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        // Each getter calls b.e.f() on the owning Realm first and only then reads the cell, so
        // that call always comes before the row is touched.
        b.e.f();
        // The cell is read by the key in a.e and cast to String; every string getter here follows
        // the same two steps.
        return (java.lang.String) b.c.I(a.e);
    }

    @Override
    public void realmSet$path(String value) {
        ProxyState<___User> state = b;
        // The primary key can only be assigned while the object is under construction. Any later
        // call throws; during construction the call is a no-op here, because the key is set when
        // the row is created.
        if (!state.b) {
            throw ProxyErrors.create(state.e, "Primary key field 'path' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        b.e.f();
        return (java.lang.String) b.c.I(a.f);
    }

    @Override
    public void realmSet$uid(String value) {
        // Two paths, chosen by b.b: one while the object is under construction, one for a finished
        // object.
        if (b.b) {
            // During construction, a setter only writes when b.f is set; otherwise the call is
            // silently ignored.
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            // Writes through the table with row.S() as the row key, which is the path used while
            // the object is still under construction.
            row.k().x(a.f, row.S(), value, true);
        } else {
            // On the finished-object path b.e.f() runs before the null check, so its effect comes
            // before the IllegalArgumentException for a null uid.
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            // A finished object writes straight into its own row at the uid column.
            b.c.i(a.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$timestamp() {
        b.e.f();
        // A null cell is checked first so that a missing date comes back as null.
        if (b.c.v(a.g)) {
            return null;
        }
        return (java.util.Date) b.c.u(a.g);
    }

    @Override
    public void realmSet$timestamp(Date value) {
        // Same two-path shape as the uid setter, but a null value is accepted on both paths.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                // Timestamp and email are nullable in the schema, so null clears the cell instead
                // of throwing.
                row.k().w(a.g, row.S(), true);
                return;
            }
            row.k().s(a.g, row.S(), value, true);
        } else {
            b.e.f();
            if (value == null) {
                // Outside construction a null timestamp clears the cell through the row, the
                // counterpart of the table call used during construction.
                b.c.C(a.g);
                return;
            }
            // A non-null Date is stored in the timestamp column of this row.
            b.c.L(a.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$country() {
        b.e.f();
        return (java.lang.String) b.c.I(a.h);
    }

    @Override
    public void realmSet$country(String value) {
        // Country is required, so null throws on both paths; during construction, though, the b.f
        // early return comes first, so a null ignored there raises nothing.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            row.k().x(a.h, row.S(), value, true);
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            b.c.i(a.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        b.e.f();
        return (java.lang.String) b.c.I(a.i);
    }

    @Override
    public void realmSet$email(String value) {
        // Same shape as the timestamp setter: email is nullable, so null clears the cell on either
        // path.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.i, row.S(), true);
                return;
            }
            row.k().x(a.i, row.S(), value, true);
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.i);
                return;
            }
            // A non-null email is written as a string through the row.
            b.c.i(a.i, value);
        }
    }

    @Override
    public RealmList<Integer> realmGet$accountIndexTable() {
        b.e.f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            // The list is requested with the INTEGER_LIST type, matching the property type given
            // in the static schema block.
            OsList osList = b.c.J(a.j,
                    RealmFieldType.INTEGER_LIST);
            // The wrapper is tied to the same Realm as the proxy, so reads through it follow that
            // Realm.
            c = new RealmList<Integer>(Integer.class, osList, b.e);
            return c;
        }
    }

    @Override
    public void realmSet$accountIndexTable(RealmList<Integer> value) {
        // The construction path can end the call early twice, once on b.f and once on the exclude
        // list; only a finished object, or one allowed through both checks, reaches the write
        // below.
        if (b.b) {
            if (!b.f) {
                return;
            }
            // Fields named in the exclude list are left alone during construction, so a list given
            // by the caller is not overwritten by the default.
            if (b.g.contains("accountIndexTable")) {
                return;
            }
        }

        // From here on both paths share the same code, starting with the b.e.f() call on the
        // owning Realm.
        b.e.f();
        // A fresh list lookup is made for the write instead of reusing the cached c.
        OsList osList = b.c.J(a.j,
                RealmFieldType.INTEGER_LIST);
        // The whole list is replaced: it is emptied first, so a null value leaves it empty rather
        // than untouched.
        OsList.nativeRemoveAll(osList.a);
        if (value == null) {
            return;
        }
        // For value [3, null, 5], the list is cleared, 3 is stored, the null throws, and 5 is
        // never reached, leaving [3].
        for (Integer linkedObject : value) {
            // The schema marks the integer list's items as required, so one null element aborts
            // the write. Elements added before the null stay in the list.
            if (linkedObject == null) {
                throw new IllegalArgumentException("Storing 'null' into accountIndexTable' is not allowed by the schema.");
            }
            // Each Integer is widened to long for the native list.
            OsList.nativeAddLong(osList.a, linkedObject.longValue());
        }
    }

    @Override
    public RealmList<___PermissionInUser> realmGet$permissions() {
        b.e.f();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // Permissions are a link list, fetched by column key alone without a type argument,
            // unlike the integer list above.
            OsList osList = b.c.s(a.k);
            d = new RealmList<___PermissionInUser>(___PermissionInUser.class, osList, b.e);
            return d;
        }
    }

    /**
     * Construction first filters through b.f and the exclude list like the other setters, then
     * turns unmanaged items into managed ones before the shared write below.
     */
    @Override
    public void realmSet$permissions(RealmList<___PermissionInUser> value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (b.g.contains("permissions")) {
                return;
            }
            // While the object is still being built, unmanaged items are first copied into this
            // Realm through realm.R, because only managed rows can be linked. Null and
            // already-managed items are kept as they are.
            if (value != null && !value.o()) {
                // b.e is cast to Realm here because copying an item in needs a Realm instance.
                final Realm realm = (Realm) b.e;
                final RealmList<___PermissionInUser> original = value;
                // A new list is built instead of editing the caller's list, so the value passed in
                // is left unchanged.
                value = new RealmList<___PermissionInUser>();
                for (___PermissionInUser item : original) {
                    // Null items are passed on unchanged; b.a is then called on each item before
                    // it is linked.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.R(item));
                    }
                }
            }
        }

        b.e.f();
        // The write below goes through a fresh link-list lookup, not through the cached d.
        OsList osList = b.c.s(a.k);
        // A null value with a non-empty list falls to the else branch, which clears the list and
        // stops. An empty value against an empty list takes the in-place branch and does nothing.
        if (value != null && value.size() == osList.d()) {
            // Equal lengths: replace each element in place
            int objects = value.size();
            // Example: a value of 2 items against a stored list of 2 takes this loop, overwriting
            // slot 0, then slot 1.
            for (int i = 0; i < objects; ) {
                ___PermissionInUser linkedObject = value.get(i);
                b.a(linkedObject);
                // Equal lengths let each slot be overwritten in place instead of clearing and
                // re-adding. The helper returns the next index, so the loop advances only through
                // its return value; if it ever returned i the loop would never end.
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, osList, i, i, 1);
            }
        } else {
            // Different lengths, or a null value, clear every link first; the new items are then
            // appended in order.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            // Example: a value [p1, p2] against a stored list of 3 clears the 3 links and appends
            // p1 then p2, leaving 2.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ___PermissionInUser linkedObject = value.get(i);
                b.a(linkedObject);
                // The link is made by row key, taken from the item's own proxy state, so each item
                // must already be a proxy with a row here.
                long linkedObjectKey = ((RealmObjectProxy) linkedObject).b().c.S();
                OsList.nativeAddRow(osList.a, linkedObjectKey);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$providerId() {
        b.e.f();
        return (java.lang.String) b.c.I(a.l);
    }

    @Override
    public void realmSet$providerId(String value) {
        // Same shape as the uid and country setters: providerId is required, so null throws unless
        // the construction path returns early first.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'providerId' to null.");
            }
            row.k().x(a.l, row.S(), value, true);
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'providerId' to null.");
            }
            b.c.i(a.l, value);
        }
    }

    static {
        // Static schema for ___User: 8 properties and no computed ones. Only path is marked as
        // primary key; uid, country and providerId are marked required, while timestamp and email
        // are nullable.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___User", 8, 0);
        // The first boolean is true only for path, matching the primary key lookups in c and e;
        // the last boolean is false only for timestamp and email, the two setters that accept
        // null.
        builder.c("path", RealmFieldType.STRING, true, false, true);
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("country", RealmFieldType.STRING, false, false, true);
        builder.c("email", RealmFieldType.STRING, false, false, false);
        builder.d("accountIndexTable", RealmFieldType.INTEGER_LIST, true);
        // Permissions link to rows of the ___PermissionInUser table by that class name.
        builder.b("permissions", RealmFieldType.LIST, "___PermissionInUser");
        builder.c("providerId", RealmFieldType.STRING, false, false, true);
        // e_4 is assigned exactly once, here, when the class is loaded.
        e_4 = builder.e();
    }

    public static ___User c(Realm realm, com_briberix_www_parentingdiary_data_cache____UserRealmProxy.a_2 columnInfo, ___User object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen proxy skips this check and is copied field by field like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only a proxy already attached to some Realm is checked; a proxy with no Realm falls
            // through to be copied.
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                // Copying across threads is refused. A proxy that is already in this same Realm
                // (matching paths) is returned as is, with no copy made.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // The context is fetched once up front; on the update path it is filled just before the
        // proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cache maps source objects to their copies, so shared references and cycles resolve
        // to one copy and are not duplicated.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___User) cachedRealmObject;
        }

        com_briberix_www_parentingdiary_data_cache____UserRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Update only applies when a row with the same primary key already exists. If the lookup
        // returns -1, this falls back to insert.
        if (canUpdate) {
            Table table = realm.u.j(___User.class);
            // The primary key lookup searches the path column for the source's path; a result of
            // -1 means no such row.
            long rowIndex = table.d(columnInfo.e, object.realmGet$path());
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    // An update uses no exclude list, so default initialisation is not skipped for
                    // any field.
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    // The default-value flag is false, so the proxy's construction-path setters
                    // return without writing; the row is then filled by the builder below.
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new com_briberix_www_parentingdiary_data_cache____UserRealmProxy();
                    // The proxy is cached before its fields are written so that recursive copies
                    // of linked permissions can find it.
                    cache.put(object, realmObject);
                } finally {
                    // The thread-local object context is cleared in finally, so a later proxy
                    // construction never picks up this row.
                    objectContext.a();
                }
            } else {
                // Clearing canUpdate sends the missing-row case down the insert branch below.
                canUpdate = false;
            }
        }

        ___User result;
        if (canUpdate) {
            Table table = realm.u.j(___User.class);
            // The builder gathers all field values and the import flags, then writes them in one
            // step.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Write all fields, including the permissions list, into the existing row
            builder.w(columnInfo.e, object.realmGet$path());
            builder.w(columnInfo.f, object.realmGet$uid());
            builder.c(columnInfo.g, object.realmGet$timestamp());
            builder.w(columnInfo.h, object.realmGet$country());
            builder.w(columnInfo.i, object.realmGet$email());
            // The column key and the native builder pointer are read into locals for the native
            // list calls.
            long accountIndexTableColumn = columnInfo.j;
            RealmList<Integer> accountIndexTableList = object.realmGet$accountIndexTable();
            long builderPtr = builder.c;
            if (accountIndexTableList != null) {
                // The native list is sized to the source list's length before the items are added.
                long listPtr = OsObjectBuilder.nativeStartList(accountIndexTableList.size());
                for (int i = 0; i < accountIndexTableList.size(); i++) {
                    Integer item = accountIndexTableList.get(i);
                    // Unlike the setter, the builder accepts null items here; whether they are
                    // stored depends on the native schema check.
                    if (item == null) {
                        OsObjectBuilder.nativeAddNullListItem(listPtr);
                    } else {
                        OsObjectBuilder.nativeAddIntegerListItem(listPtr, item.intValue());
                    }
                }
                // Stopping the list attaches it to the accountIndexTable column in the builder.
                OsObjectBuilder.nativeStopList(builderPtr, accountIndexTableColumn, listPtr);
            } else {
                // A null source list is written as an empty list, so it clears the stored one.
                long listPtr = OsObjectBuilder.nativeStartList(0L);
                OsObjectBuilder.nativeStopList(builder.c, accountIndexTableColumn, listPtr);
            }

            RealmList<___PermissionInUser> permissionsList = object.realmGet$permissions();
            if (permissionsList != null) {
                // Links are collected into a new list of managed items; the source list is only
                // read.
                RealmList<___PermissionInUser> permissionsManagedCopy = new RealmList<___PermissionInUser>();
                for (int i = 0; i < permissionsList.size(); i++) {
                    ___PermissionInUser permissionsItem = permissionsList.get(i);
                    // The identity cache turns a permission met earlier in this copy into its
                    // existing managed copy, so shared items link to one row.
                    ___PermissionInUser cachePermissions = (___PermissionInUser) cache.get(permissionsItem);
                    if (cachePermissions != null) {
                        permissionsManagedCopy.add(cachePermissions);
                    } else {
                        RealmSchema schema = realm.u;
                        schema.a();
                        // Nested permissions are always copied in update mode here, whatever the
                        // caller asked for.
                        permissionsManagedCopy.add(com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy.a_2) schema.f.a(___PermissionInUser.class), permissionsItem, true, cache, flags));
                    }
                }
                // The collected managed items become the permissions link list of the row being
                // written.
                builder.u(columnInfo.k, permissionsManagedCopy);
            } else {
                // No permissions on the source clear the link list on the existing row.
                RealmListHelper.clearList(builder, columnInfo.k);
            }
            // providerId is written last, after both lists, and is part of the same builder write.
            builder.w(columnInfo.l, object.realmGet$providerId());

            // Commits every field above onto the existing row in one step. result is the proxy
            // created during the lookup.
            builder.D();
            result = realmObject;
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                result = (___User) cachedRealmObject;
            } else {
                Table table = realm.u.j(___User.class);
                // The insert path builds a new row with the same field order as the update path,
                // minus the permissions links.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.w(columnInfo.e, object.realmGet$path());
                builder.w(columnInfo.f, object.realmGet$uid());
                builder.c(columnInfo.g, object.realmGet$timestamp());
                builder.w(columnInfo.h, object.realmGet$country());
                builder.w(columnInfo.i, object.realmGet$email());
                long accountIndexTableColumn = columnInfo.j;
                RealmList<Integer> accountIndexTableList = object.realmGet$accountIndexTable();
                long builderPtr = builder.c;
                if (accountIndexTableList != null) {
                    long listPtr = OsObjectBuilder.nativeStartList(accountIndexTableList.size());
                    for (int i = 0; i < accountIndexTableList.size(); i++) {
                        Integer item = accountIndexTableList.get(i);
                        if (item == null) {
                            OsObjectBuilder.nativeAddNullListItem(listPtr);
                        } else {
                            OsObjectBuilder.nativeAddIntegerListItem(listPtr, item.intValue());
                        }
                    }
                    OsObjectBuilder.nativeStopList(builderPtr, accountIndexTableColumn, listPtr);
                } else {
                    long listPtr = OsObjectBuilder.nativeStartList(0L);
                    OsObjectBuilder.nativeStopList(builder.c, accountIndexTableColumn, listPtr);
                }
                // Only the scalar fields and the integer list go into the builder; links need this
                // row to exist first.
                builder.w(columnInfo.l, object.realmGet$providerId());

                // Create the underlying object and cache it before linking the permissions
                UncheckedRow row = builder.y();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                RealmSchema schema = realm.u;
                schema.a();
                // Column keys for the new proxy come from a fresh schema lookup rather than from
                // the columnInfo argument.
                ColumnInfo copyColumnInfo = schema.f.a(___User.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = copyColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                com_briberix_www_parentingdiary_data_cache____UserRealmProxy realmObjectCopy = new com_briberix_www_parentingdiary_data_cache____UserRealmProxy();
                result = realmObjectCopy;
                // The context is cleared right after the proxy is built, before the cache entry
                // and the linking below.
                copyContext.a();
                cache.put(object, realmObjectCopy);

                RealmList<___PermissionInUser> permissionsList = object.realmGet$permissions();
                if (permissionsList != null) {
                    // The links are added through the new object's own managed list, which writes
                    // them straight into its row.
                    RealmList<___PermissionInUser> permissionsRealmList = realmObjectCopy.realmGet$permissions();
                    // Any existing content is cleared first, so the managed list ends up holding
                    // exactly the source's items in their order.
                    permissionsRealmList.clear();
                    for (int i = 0; i < permissionsList.size(); i++) {
                        ___PermissionInUser permissionsItem = permissionsList.get(i);
                        // As on the update path, a permission already copied in this pass is
                        // linked rather than copied again.
                        ___PermissionInUser cachePermissions = (___PermissionInUser) cache.get(permissionsItem);
                        if (cachePermissions != null) {
                            permissionsRealmList.add(cachePermissions);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            // Nested copies inherit the caller's update flag on the insert path.
                            permissionsRealmList.add(com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy.a_2) itemSchema.f.a(___PermissionInUser.class), permissionsItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds an unmanaged detached copy down to maxDepth. For example, with maxDepth 1 the user is
     * copied at depth 0, its permissions at depth 1, and anything deeper is cut off.
     */
    public static ___User d(___User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit nothing is copied and the caller receives null.
        if (currentDepth > maxDepth) {
            return null;
        }
        // The cache is keyed by the source object and stores the copy together with the depth at
        // which it was made.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___User unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ___User();
            // A new copy is cached before its fields are filled, so a cycle that leads back here
            // finds it and returns.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is reused as is. A copy
            // first reached deeper is refilled from this shallower depth so that more of its links
            // are kept.
            if (currentDepth >= cachedObject.a) {
                return (___User) cachedObject.b;
            }
            unmanagedObject = (___User) cachedObject.b;
            // Example: a user first reached at depth 2 with maxDepth 2 has no permissions copied;
            // reached again at depth 1, its depth becomes 1 and it is refilled with its
            // permissions.
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$country(realmObject.realmGet$country());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        // A fresh unmanaged list is used so the copy does not share the managed list backing the
        // source.
        unmanagedObject.realmSet$accountIndexTable(new RealmList<Integer>());
        unmanagedObject.realmGet$accountIndexTable().addAll(realmObject.realmGet$accountIndexTable());

        // Deep copy of permissions
        if (currentDepth == maxDepth) {
            // At the depth limit the copy's permissions are null, not an empty list; with maxDepth
            // 0 the user itself is copied but has no permissions list.
            unmanagedObject.realmSet$permissions(null);
        } else {
            RealmList<___PermissionInUser> managedPermissionsList = realmObject.realmGet$permissions();
            RealmList<___PermissionInUser> unmanagedPermissionsList = new RealmList<___PermissionInUser>();
            unmanagedObject.realmSet$permissions(unmanagedPermissionsList);
            // Each permission is copied one level deeper; with currentDepth below maxDepth,
            // nextDepth never passes the limit.
            int nextDepth = currentDepth + 1;
            int size = managedPermissionsList.size();
            for (int i = 0; i < size; i++) {
                ___PermissionInUser item = com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy.d(managedPermissionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedPermissionsList.add(item);
            }
        }

        // providerId is copied last; its value does not depend on the depth.
        unmanagedObject.realmSet$providerId(realmObject.realmGet$providerId());

        return unmanagedObject;
    }

    public static ___User e(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity 2 fits the two list fields that can be added to the exclude list below.
        ArrayList<String> excludeFields = new ArrayList<>(2);
        com_briberix_www_parentingdiary_data_cache____UserRealmProxy obj;
        // With update set and a non-null path matching an existing row, that row is reused.
        // Otherwise a new object is created keyed by path, which may be null.
        if (update) {
            Table table = realm.u.j(___User.class);
            RealmSchema schema = realm.u;
            schema.a();
            // The primary key column is read from the schema's column info for ___User, the e key
            // of a_2.
            long pkColumn = ((com_briberix_www_parentingdiary_data_cache____UserRealmProxy.a_2) schema.f.a(___User.class)).e;
            long rowIndex;
            if (!json.isNull("path")) {
                rowIndex = table.d(pkColumn, json.getString("path"));
            } else {
                // A JSON null path skips the lookup, so even with update set it falls to the
                // create branch.
                rowIndex = -1L;
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(___User.class);
                    List<String> noExcludedFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = noExcludedFields;
                    // The row found for the key becomes the proxy's row; the fields set below
                    // overwrite its current values.
                    obj = new com_briberix_www_parentingdiary_data_cache____UserRealmProxy();
                } finally {
                    objectContext.a();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        // Reached when update is false or no row matched the path; a new object is created here.
        if (obj == null) {
            // List fields present in the JSON are excluded from default initialisation on
            // creation, because they are filled below.
            if (json.has("accountIndexTable")) {
                excludeFields.add("accountIndexTable");
            }
            if (json.has("permissions")) {
                excludeFields.add("permissions");
            }
            // The primary key is mandatory when creating; it is checked after the list excludes
            // are gathered but before the object is made.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            if (json.isNull("path")) {
                obj = (com_briberix_www_parentingdiary_data_cache____UserRealmProxy) realm.U(___User.class, null, true, excludeFields);
            } else {
                obj = (com_briberix_www_parentingdiary_data_cache____UserRealmProxy) realm.U(___User.class, json.getString("path"), true, excludeFields);
            }
        }
        // Each field is touched only if its key is present, so an absent key keeps the row's
        // current value on update, or its default on create.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit JSON null for a required field reaches the setter, which throws
                // IllegalArgumentException.
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                // The raw value is fetched to pick the parsing route by its type.
                Object timestamp = json.get("timestamp");
                // A timestamp may come as a date string or as epoch milliseconds, e.g. 0 is
                // 1970-01-01T00:00:00Z.
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A non-string value is read as a long, e.g. 86400000 gives one day after the
                    // epoch.
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country(json.getString("country"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.realmSet$email(null);
            } else {
                obj.realmSet$email(json.getString("email"));
            }
        }
        // The integer list is handled by this helper call whether or not the key is present.
        ParcelHelper.populateRealmList(obj.realmGet$accountIndexTable(), json, "accountIndexTable");
        if (json.has("permissions")) {
            if (json.isNull("permissions")) {
                obj.realmSet$permissions(null);
            } else {
                // A present permissions array replaces the existing links instead of appending to
                // them. Each element is created or updated through com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy.e with the same update
                // flag.
                obj.realmGet$permissions().clear();
                JSONArray array = json.getJSONArray("permissions");
                for (int i = 0; i < array.length(); i++) {
                    ___PermissionInUser item = com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy.e(realm, array.getJSONObject(i), update);
                    obj.realmGet$permissions().add(item);
                }
            }
        }
        if (json.has("providerId")) {
            if (json.isNull("providerId")) {
                obj.realmSet$providerId(null);
            } else {
                obj.realmSet$providerId(json.getString("providerId"));
            }
        }
        return obj;
    }

    /**
     * Streaming parse into an unmanaged object, which is then copied into the Realm. Unknown keys
     * are skipped.
     */
    public static ___User f(Realm realm, JsonReader reader) throws IOException {
        // Parsing fills a plain unmanaged ___User, so nothing of this user is written until the
        // final copy.
        ___User obj = new ___User();
        reader.beginObject();
        // Tracks whether the key was seen at all, whatever its value.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                // An explicit null path still counts as present; only a missing key throws after
                // parsing.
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
                    // The number is consumed in full before the sign check, so the reader stays in
                    // step even when the value is dropped.
                    long timestamp = reader.nextLong();
                    // Only non-negative epoch millisecond values are applied; a negative number
                    // leaves the timestamp unset.
                    if (timestamp > -1L) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and turned into a
                    // date.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$country(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$country(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$email(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$email(null);
                }
            } else if (name.equals("accountIndexTable")) {
                // The integer list is read by a helper that consumes its whole value from the
                // reader.
                obj.realmSet$accountIndexTable(ParcelHelper.readRealmList(Integer.class, reader));
            } else if (name.equals("permissions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$permissions(null);
                } else {
                    // A fresh list is set, then filled item by item as the array is read.
                    obj.realmSet$permissions(new RealmList<___PermissionInUser>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the ___PermissionInUser proxy's own
                        // streaming method, which consumes that element.
                        ___PermissionInUser item = com_briberix_www_parentingdiary_data_cache____PermissionInUserRealmProxy.f(realm, reader);
                        obj.realmGet$permissions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("providerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$providerId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$providerId(null);
                }
            } else {
                // Unknown keys have their whole value skipped, nested objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been read, so the reader is left past the
        // closing brace even on failure.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        // The unmanaged object is copied into the Realm only after the primary key check has
        // passed.
        return realm.R(obj);
    }

    @Override
    public String toString() {
        // A deleted or closed object reports itself as invalid instead of throwing on field
        // access.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        // The output has the form ___User = proxy[{path:p},{uid:u},...], with each field in schema
        // order.
        stringBuilder.append("___User = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // The nullable timestamp and email print the text null when empty.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountIndexTable:");
        // Lists are shown only by size, so large or linked contents are not expanded.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$accountIndexTable().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permissions:");
        // Reading the size alone keeps output short even when many permissions are linked.
        stringBuilder.append("RealmList<___PermissionInUser>[").append(realmGet$permissions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{providerId:");
        stringBuilder.append(realmGet$providerId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
