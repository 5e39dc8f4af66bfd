/*
 * Maps the ___Account model onto a stored table of ten columns keyed by the string column path,
 * reading and writing each field through a row and a set of cached column indices.
 * AccountColumnInfo holds those indices, filled from the schema under the same names that
 * createExpectedObjectSchemaInfo declares. A proxy gets its row, column info and realm in a(),
 * which copies them from the context returned by BaseRealm.t.get(). The static factories fill that
 * context just before creating a proxy and call its a() afterwards. The factories copy an object
 * into a realm, make an unmanaged copy up to a depth limit, or build an object from a JSONObject
 * or a JsonReader stream; toString prints every column.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___Account;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

@SuppressWarnings("all")
public class AccountRealmProxy extends ___Account
    implements RealmObjectProxy {

    /**
     * Caches the ten column indices for ___Account so getters and setters never look a column up
     * by name. The 10 passed to the superclass matches the ten fields filled in the constructor.
     */
    public static final class AccountColumnInfo extends ColumnInfo {
        /**
         * Every accessor and factory in this class reaches its column through one of these fields.
         * A new column therefore needs a field here, a line in the constructor and a line in c.
         */
        public long pathIndex;
        public long uidIndex;
        public long timestampIndex;
        public long indexIndex;
        public long nameIndex;
        public long birthdayIndex;
        public long genderIndex;
        public long pictureIndex;
        public long thumbnailIndex;
        public long birthdayOffsetIndex;

        public AccountColumnInfo(OsSchemaInfo schemaInfo) {
            super(10, true);
            // Each index below is the value b returns for a column name in the ___Account entry of
            // the given schema. The names are the same ones declared in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___Account");
            this.pathIndex = b("path", "path", objectSchemaInfo);
            this.uidIndex = b("uid", "uid", objectSchemaInfo);
            this.timestampIndex = b("timestamp", "timestamp", objectSchemaInfo);
            this.indexIndex = b("index", "index", objectSchemaInfo);
            this.nameIndex = b("name", "name", objectSchemaInfo);
            this.birthdayIndex = b("birthday", "birthday", objectSchemaInfo);
            this.genderIndex = b("gender", "gender", objectSchemaInfo);
            this.pictureIndex = b("picture", "picture", objectSchemaInfo);
            this.thumbnailIndex = b("thumbnail", "thumbnail", objectSchemaInfo);
            this.birthdayOffsetIndex = b("birthdayOffset", "birthdayOffset", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AccountColumnInfo src = (AccountColumnInfo) rawSrc;
            final AccountColumnInfo dst = (AccountColumnInfo) rawDst;
            dst.pathIndex = src.pathIndex;
            dst.uidIndex = src.uidIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.indexIndex = src.indexIndex;
            dst.nameIndex = src.nameIndex;
            dst.birthdayIndex = src.birthdayIndex;
            dst.genderIndex = src.genderIndex;
            dst.pictureIndex = src.pictureIndex;
            dst.thumbnailIndex = src.thumbnailIndex;
            dst.birthdayOffsetIndex = src.birthdayOffsetIndex;
        }
    }

    /**
     * Both are assigned by a(), and every getter and setter reads through them. They must
     * therefore be set before any field access.
     */
    public AccountColumnInfo columnInfo;
    public ProxyState<___Account> proxyState;

    public AccountRealmProxy() {
        proxyState.c();
    }

    @Override
    public void a() {
        // Runs its body once per proxy: if proxyState is already set it returns at once. Otherwise
        // it copies the context, with context.c becoming columnInfo and context.a, b, d and e
        // becoming proxyState.e, c, f and g. The factories assign those context fields right
        // before creating a proxy, which decides the realm and row this proxy reads.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        columnInfo = (AccountColumnInfo) context.c;
        proxyState = new ProxyState<___Account>(this);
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
    public String realmGet$path() {
        // Each getter first calls proxyState.e.f(), then reads its column at the cached index from
        // the row held in proxyState.c.
        proxyState.e.f();
        return proxyState.c.I(columnInfo.pathIndex);
    }

    @Override
    public String realmGet$uid() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.uidIndex);
    }

    @Override
    public Date realmGet$timestamp() {
        proxyState.e.f();
        // timestamp is a nullable column, so the null test comes first and null is returned
        // instead of reading a date. birthday, declared non-nullable, is read directly.
        if (proxyState.c.v(columnInfo.timestampIndex)) {
            return null;
        }
        return proxyState.c.u(columnInfo.timestampIndex);
    }

    @Override
    public int realmGet$index() {
        proxyState.e.f();
        // Integer columns are read as long and narrowed to int, which keeps only the low 32 bits.
        // A stored 4294967297 would come back as 1.
        return (int) proxyState.c.q(columnInfo.indexIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.nameIndex);
    }

    @Override
    public Date realmGet$birthday() {
        proxyState.e.f();
        return proxyState.c.u(columnInfo.birthdayIndex);
    }

    @Override
    public int realmGet$gender() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.genderIndex);
    }

    @Override
    public String realmGet$picture() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.pictureIndex);
    }

    @Override
    public String realmGet$thumbnail() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.thumbnailIndex);
    }

    @Override
    public int realmGet$birthdayOffset() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.birthdayOffsetIndex);
    }

    @Override
    public void realmSet$path(String value) {
        // With proxyState.b false, any attempt to set the primary key throws. With it true the
        // call writes nothing, so path is supplied when the object is made, as the JSON factories
        // do through realm.U and realm.R.
        if (!proxyState.b) {
            // Primary Key
            throw ProxyErrors.create(proxyState.e, "Primary key field 'path' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$uid(String value) {
        // Setters take one of two routes. With proxyState.b false they call proxyState.e.f() and
        // write straight into the row. Otherwise they write only when proxyState.f is true, going
        // through row.k() with row.S() as the row argument. Both routes reject null for uid, which
        // the schema declares non-nullable.
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            proxyState.c.i(columnInfo.uidIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            row.k().x(columnInfo.uidIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$timestamp(Date value) {
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                // For nullable columns, a null value clears the column with C and returns early,
                // so L is never called with null.
                proxyState.c.C(columnInfo.timestampIndex);
                return;
            }
            proxyState.c.L(columnInfo.timestampIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.k().w(columnInfo.timestampIndex, row.S(), true);
                return;
            }
            row.k().s(columnInfo.timestampIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$index(int value) {
        if (!proxyState.b) {
            proxyState.e.f();
            // The int is widened to long for storage and the getter narrows it back, so any int
            // value round-trips unchanged.
            proxyState.c.t(columnInfo.indexIndex, (long) value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.k().v(columnInfo.indexIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                // name and birthday are non-nullable too, so null throws IllegalArgumentException
                // before anything is written, and the row keeps its previous value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.c.i(columnInfo.nameIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.k().x(columnInfo.nameIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$birthday(Date value) {
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
            }
            proxyState.c.L(columnInfo.birthdayIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
            }
            row.k().s(columnInfo.birthdayIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$gender(int value) {
        if (!proxyState.b) {
            proxyState.e.f();
            proxyState.c.t(columnInfo.genderIndex, (long) value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.k().v(columnInfo.genderIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$picture(String value) {
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                // picture and thumbnail follow the timestamp pattern: null clears the column
                // rather than throwing, in line with their nullable schema entries.
                proxyState.c.C(columnInfo.pictureIndex);
                return;
            }
            proxyState.c.i(columnInfo.pictureIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.k().w(columnInfo.pictureIndex, row.S(), true);
                return;
            }
            row.k().x(columnInfo.pictureIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$thumbnail(String value) {
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                proxyState.c.C(columnInfo.thumbnailIndex);
                return;
            }
            proxyState.c.i(columnInfo.thumbnailIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.k().w(columnInfo.thumbnailIndex, row.S(), true);
                return;
            }
            row.k().x(columnInfo.thumbnailIndex, row.S(), value, true);
        }
    }

    @Override
    public void realmSet$birthdayOffset(int value) {
        if (!proxyState.b) {
            proxyState.e.f();
            proxyState.c.t(columnInfo.birthdayOffsetIndex, (long) value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.k().v(columnInfo.birthdayOffsetIndex, row.S(), value, true);
        }
    }

    /**
     * Built once when the class is initialized and shared by every caller.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 10 here matches the ten columns added below. The first boolean is true only for
        // path, the primary key named in the error messages. The last boolean is false only for
        // timestamp, picture and thumbnail, the three columns whose setters accept null by
        // clearing the column.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___Account", 10, 0);
        builder.c("path", RealmFieldType.STRING, true, false, true);
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("index", RealmFieldType.INTEGER, false, false, true);
        builder.c("name", RealmFieldType.STRING, false, false, true);
        builder.c("birthday", RealmFieldType.DATE, false, false, true);
        builder.c("gender", RealmFieldType.INTEGER, false, false, true);
        builder.c("picture", RealmFieldType.STRING, false, false, false);
        builder.c("thumbnail", RealmFieldType.STRING, false, false, false);
        builder.c("birthdayOffset", RealmFieldType.INTEGER, false, false, true);
        return builder.e();
    }

    /**
     * Returns a managed ___Account for object in realm, reusing earlier results where possible. A
     * non-frozen proxy of the same realm comes back as is, and an object already in cache returns
     * its earlier copy. Otherwise a row is updated or inserted. Example: with update true and a
     * stored row whose path equals object's path, that row is overwritten; with no such row, or
     * with update false, a new row is inserted.
     */
    public static ___Account copyOrUpdate(Realm realm, AccountColumnInfo columnInfo, ___Account object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects never take this shortcut and go on to the cache and copy steps below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.b().e != null) {
                final BaseRealm baseRealm = realmObjectProxy.b().e;
                // A proxy whose realm has a different b value is rejected. When the two c.c values
                // are equal, the object is returned unchanged and nothing is copied.
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
        // The cache maps source objects to their managed copies, so an object met twice in one
        // copy yields the same instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___Account) cachedRealmObject;
        }

        ___Account realmObject = null;
        // update only allows an update; canUpdate drops to false when no row has the object's
        // path.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u.j(___Account.class);
            long pkColumnIndex = columnInfo.pathIndex;
            // Looks up the row whose path column equals the object's path. NO_MATCH turns the
            // update into an insert.
            long rowIndex = table.d(pkColumnIndex, object.realmGet$path());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Fills the context with this realm, the found row, columnInfo, false and an
                    // empty list, which a() copies into the new proxy. The finally block calls
                    // objectContext.a() even if creating the proxy throws.
                    UncheckedRow row = table.m(rowIndex);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String>emptyList();
                    realmObject = new AccountRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // Overwrite every column of the row that has the same primary key
            Table table = realm.u.j(___Account.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.w(columnInfo.pathIndex, object.realmGet$path());
            builder.w(columnInfo.uidIndex, object.realmGet$uid());
            builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
            builder.j(columnInfo.indexIndex, object.realmGet$index());
            builder.w(columnInfo.nameIndex, object.realmGet$name());
            builder.c(columnInfo.birthdayIndex, object.realmGet$birthday());
            builder.j(columnInfo.genderIndex, object.realmGet$gender());
            builder.w(columnInfo.pictureIndex, object.realmGet$picture());
            builder.w(columnInfo.thumbnailIndex, object.realmGet$thumbnail());
            builder.j(columnInfo.birthdayOffsetIndex, object.realmGet$birthdayOffset());
            builder.D();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (___Account) cachedCopy;
            } else {
                Table table = realm.u.j(___Account.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.w(columnInfo.pathIndex, object.realmGet$path());
                builder.w(columnInfo.uidIndex, object.realmGet$uid());
                builder.c(columnInfo.timestampIndex, object.realmGet$timestamp());
                builder.j(columnInfo.indexIndex, object.realmGet$index());
                builder.w(columnInfo.nameIndex, object.realmGet$name());
                builder.c(columnInfo.birthdayIndex, object.realmGet$birthday());
                builder.j(columnInfo.genderIndex, object.realmGet$gender());
                builder.w(columnInfo.pictureIndex, object.realmGet$picture());
                builder.w(columnInfo.thumbnailIndex, object.realmGet$thumbnail());
                builder.j(columnInfo.birthdayOffsetIndex, object.realmGet$birthdayOffset());
                // The row returned by builder.y() is wrapped in a new proxy whose column info
                // comes from the realm's schema rather than the columnInfo argument. The proxy is
                // then cached under the source object.
                UncheckedRow row = builder.y();
                final BaseRealm.RealmObjectContext copyContext = BaseRealm.t.get();
                RealmSchema schema = realm.u;
                schema.a();
                ColumnInfo rowColumnInfo = schema.f.a(___Account.class);
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = rowColumnInfo;
                copyContext.d = false;
                copyContext.e = Collections.<String>emptyList();
                realmObject = new AccountRealmProxy();
                copyContext.a();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Makes an unmanaged copy of realmObject, or returns null once currentDepth exceeds maxDepth.
     * The cache records the shallowest depth each source was copied at. A hit at the same or a
     * deeper depth returns the earlier copy unchanged. A hit at a shallower depth refills that
     * same copy and lowers its stored depth. Example: if a copy is cached at depth 2 and requested
     * at depth 1, it is refilled and its depth becomes 1; requested again at depth 3, it is
     * returned as is.
     */
    public static ___Account createDetachedCopy(___Account realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___Account unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ___Account();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (___Account) cachedObject.b;
            }
            unmanagedObject = (___Account) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All ten fields, path included, are copied through the setters of the unmanaged
        // ___Account.
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$index(realmObject.realmGet$index());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$birthday(realmObject.realmGet$birthday());
        unmanagedObject.realmSet$gender(realmObject.realmGet$gender());
        unmanagedObject.realmSet$picture(realmObject.realmGet$picture());
        unmanagedObject.realmSet$thumbnail(realmObject.realmGet$thumbnail());
        unmanagedObject.realmSet$birthdayOffset(realmObject.realmGet$birthdayOffset());
        return unmanagedObject;
    }

    /**
     * Builds or updates a managed ___Account from json. With update true and a non-null path
     * matching a row, that row is wrapped and then changed. Otherwise the JSON path is passed to
     * realm.U. Each other column key present in json is then applied through the setters, and
     * absent keys are not written.
     */
    public static ___Account createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        AccountRealmProxy obj;
        if (update) {
            Table table = realm.u.j(___Account.class);
            RealmSchema schema = realm.u;
            schema.a();
            long pkColumnIndex = ((AccountColumnInfo) schema.f.a(___Account.class)).pathIndex;
            long rowIndex;
            // org.json's isNull is true for a missing key as well as for JSON null. In either case
            // the lookup is skipped, and even with update true the code falls through to realm.U.
            if (!json.isNull("path")) {
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            } else {
                rowIndex = Table.NO_MATCH;
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(___Account.class);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String>emptyList();
                    obj = new AccountRealmProxy();
                } finally {
                    objectContext.a();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        if (obj == null) {
            // Reached both when update is false and when no row matched. A missing path key
            // throws, while an explicit null path is passed to realm.U as a null key.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            if (json.isNull("path")) {
                obj = (AccountRealmProxy) realm.U(___Account.class, null, true, excludeFields);
            } else {
                obj = (AccountRealmProxy) realm.U(___Account.class, json.getString("path"), true, excludeFields);
            }
        }
        // path is not read again here because it was already matched or handed to realm.U.
        if (json.has("uid")) {
            // A JSON null goes to the setter, which throws IllegalArgumentException because uid is
            // non-nullable. name and birthday below behave the same way, while timestamp, picture
            // and thumbnail are cleared.
            if (json.isNull("uid")) {
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other value is read with
                // getLong as milliseconds since the epoch. For example, 86400000 gives a date one
                // day after the epoch.
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("index")) {
            // The int columns check for null themselves, since an int setter cannot receive null.
            // getInt throws JSONException if the value cannot be read as an int.
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            }
            obj.realmSet$index(json.getInt("index"));
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                obj.realmSet$birthday(null);
            } else {
                Object birthday = json.get("birthday");
                if (birthday instanceof String) {
                    obj.realmSet$birthday(JsonUtils.stringToDate((String) birthday));
                } else {
                    obj.realmSet$birthday(new Date(json.getLong("birthday")));
                }
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            }
            obj.realmSet$gender(json.getInt("gender"));
        }
        if (json.has("picture")) {
            if (json.isNull("picture")) {
                obj.realmSet$picture(null);
            } else {
                obj.realmSet$picture(json.getString("picture"));
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                obj.realmSet$thumbnail(null);
            } else {
                obj.realmSet$thumbnail(json.getString("thumbnail"));
            }
        }
        if (json.has("birthdayOffset")) {
            if (json.isNull("birthdayOffset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthdayOffset' to null.");
            }
            obj.realmSet$birthdayOffset(json.getInt("birthdayOffset"));
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged ___Account, then passes it to realm.R
     * and returns that result. Keys may come in any order, unknown keys are skipped, and a
     * repeated key overwrites the earlier value.
     */
    public static ___Account createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final ___Account obj = new ___Account();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                // A JSON null must be consumed with skipValue before the loop continues; otherwise
                // the next nextName call would meet the null token.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                // Set for a JSON null path too, so only a completely missing key triggers the
                // error after the loop.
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
                    // The number is consumed even when negative, so the reader stays in step. A
                    // value of -1 leaves timestamp as it was, while 0 sets the epoch itself.
                    long timestamp = reader.nextLong();
                    // Negative numbers are ignored
                    if (timestamp > -1L) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    // index, gender and birthdayOffset cannot hold null, so a JSON null raises the
                    // error from JsonHelper.nonNullableFieldError instead of being skipped.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'index' to null.");
                }
                obj.realmSet$index(reader.nextInt());
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$name(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$name(null);
                }
            } else if (name.equals("birthday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$birthday(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long birthday = reader.nextLong();
                    // Negative numbers are ignored
                    if (birthday > -1L) {
                        obj.realmSet$birthday(new Date(birthday));
                    }
                } else {
                    obj.realmSet$birthday(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'gender' to null.");
                }
                obj.realmSet$gender(reader.nextInt());
            } else if (name.equals("picture")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$picture(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$picture(null);
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$thumbnail(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$thumbnail(null);
                }
            } else if (name.equals("birthdayOffset")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'birthdayOffset' to null.");
                }
                obj.realmSet$birthdayOffset(reader.nextInt());
            } else {
                // Keys outside the ten columns are skipped together with their whole value, nested
                // arrays or objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read and endObject called, so a
        // missing path is reported after all other fields are parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        return realm.R(obj);
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid prints a fixed text, and no getter is called on
        // it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("___Account = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // Nullable columns print the word null when unset; the other columns are appended straight
        // from their getters.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        stringBuilder.append(realmGet$birthday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picture:");
        stringBuilder.append(realmGet$picture() != null ? realmGet$picture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        stringBuilder.append(realmGet$thumbnail() != null ? realmGet$thumbnail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthdayOffset:");
        stringBuilder.append(realmGet$birthdayOffset());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
