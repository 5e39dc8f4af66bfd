/*
 * Backs ___Reply objects with a stored row. The static block describes the 11 properties, a_2
 * turns each property name into a column key, and every realmGet$ and realmSet$ method reads or
 * writes the bound row through the state b using those keys. Managed objects come from e() for a
 * JSONObject, from f() for a JsonReader stream, or from c() when copying into a realm, while d()
 * copies back out into plain ___Reply objects. Because the proxy has a no-argument constructor,
 * callers fill a thread-local context just before new and reset it afterward, and a() copies that
 * context into the proxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___Reply;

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
 * 답글 모델 객체의 Realm 프록시
 */

public class com_briberix_www_parentingdiary_data_cache____ReplyRealmProxy extends com.briberix.www.parentingdiary.data.cache.___Reply
    implements RealmObjectProxy {

    /**
     * Schema description shared by every instance of the class, built once by the static block
     * below and never reassigned.
     */
    public static final OsObjectSchemaInfo c;

    static {
        // Schema for ___Reply with 11 properties. The count passed here must match the number of
        // c(...) calls below. The order here matches the column-key fields of a_2 and the toString
        // order.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___Reply", 11, 0);
        // path is the only property with the first flag set, and it is the key used for lookups in
        // e() and c(). Its setter refuses changes once the object exists.
        builder.c("path", RealmFieldType.STRING, true, false, true);
        // uid and blind have the last flag set. Their setters and the JSON readers reject null for
        // exactly these two.
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        // timestamp and moderate are the only DATE columns. Their getters test for null before
        // reading, and both JSON readers accept either a number or a string for them.
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("userId", RealmFieldType.STRING, false, false, false);
        builder.c("userName", RealmFieldType.STRING, false, false, false);
        builder.c("userProfile", RealmFieldType.STRING, false, false, false);
        builder.c("message", RealmFieldType.STRING, false, false, false);
        builder.c("picture", RealmFieldType.STRING, false, false, false);
        builder.c("resolution", RealmFieldType.STRING, false, false, false);
        // blind is the only BOOLEAN column. It is read with p and written with m on the row, or
        // with r on the table.
        builder.c("blind", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("moderate", RealmFieldType.DATE, false, false, false);
        // The builder's result is kept in c. a_2 later looks up the same class name, ___Reply, in
        // the schema info it receives, so the two names must stay identical.
        c = builder.e();
    }

    /**
     * Holds one column key per property, e through o, in schema order. Each field must keep
     * referring to the same property name across the constructor, c(), and every accessor.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Letter-to-property map, fixed by the constructor: e path, f uid, g timestamp, h userId,
         * i userName, j userProfile, k message, l picture, m resolution, n blind, o moderate.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;

        /**
         * Resolves every column key once, from the schema info of the opened realm, so accessors
         * can then address columns by key without looking names up again.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // 11 is the number of keys read below; it must change along with the schema.
            super(11, true);
            // Every key below is fetched from this ___Reply entry. Each property name is passed
            // twice, since the name used in code and the stored column name are the same for every
            // column here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___Reply");
            this.e = b("path", "path", objectSchemaInfo);
            this.f = b("uid", "uid", objectSchemaInfo);
            this.g = b("timestamp", "timestamp", objectSchemaInfo);
            this.h = b("userId", "userId", objectSchemaInfo);
            this.i = b("userName", "userName", objectSchemaInfo);
            this.j = b("userProfile", "userProfile", objectSchemaInfo);
            this.k = b("message", "message", objectSchemaInfo);
            this.l = b("picture", "picture", objectSchemaInfo);
            this.m = b("resolution", "resolution", objectSchemaInfo);
            this.n = b("blind", "blind", objectSchemaInfo);
            this.o = b("moderate", "moderate", objectSchemaInfo);
        }

        // Copies the column keys from src into dst.
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
            // ClassCastException before any key is copied.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
        }
    }

    /**
     * Column keys for this proxy. a() fills this field and it stays null until then, so every
     * accessor depends on a() having run first.
     */
    public a_2 a;
    /**
     * Proxy state: e is the realm whose f() runs before each access, c is the row, b chooses the
     * setter mode, f decides whether that mode writes at all, and g holds the list taken from the
     * context.
     */
    public ProxyState<___Reply> b;

    public com_briberix_www_parentingdiary_data_cache____ReplyRealmProxy() {
        b.c();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void a() {
        // Binding happens once: a proxy that already has state keeps it. The state is taken from
        // the thread-local context that the factory methods fill just before constructing a proxy.
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The context's column info must be an a_2 built for ___Reply, or this cast throws.
        this.a = (a_2) context.c;

        // The state is created around this proxy and then filled field by field: context a (the
        // realm) goes into e, b (the row) into c, the flag d into f, and the list e into g. A
        // caller that leaves d false therefore gets a proxy whose f is false.
        this.b = new ProxyState<___Reply>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    /**
     * Each getter first calls f() on the bound realm and then reads one column of the row, using
     * the key from a. Here blind is read with p; strings are read with I, and dates are read with
     * v and u.
     */
    @Override
    public boolean realmGet$blind() {
        b.e.f();
        return b.c.p(a.n);
    }

    @Override
    public java.lang.String realmGet$message() {
        b.e.f();
        return b.c.I(a.k);
    }

    @Override
    public java.util.Date realmGet$moderate() {
        b.e.f();
        // A null check is done before reading, because the Date column is nullable. The same holds
        // for timestamp.
        if (b.c.v(a.o)) {
            return null;
        }
        return b.c.u(a.o);
    }

    /**
     * path is read like any other string column. Only its setter is different.
     */
    @Override
    public java.lang.String realmGet$path() {
        b.e.f();
        return b.c.I(a.e);
    }

    @Override
    public java.lang.String realmGet$picture() {
        b.e.f();
        return b.c.I(a.l);
    }

    @Override
    public java.lang.String realmGet$resolution() {
        b.e.f();
        return b.c.I(a.m);
    }

    @Override
    public java.util.Date realmGet$timestamp() {
        b.e.f();
        if (b.c.v(a.g)) {
            return null;
        }
        return b.c.u(a.g);
    }

    @Override
    public java.lang.String realmGet$uid() {
        b.e.f();
        return b.c.I(a.f);
    }

    @Override
    public java.lang.String realmGet$userId() {
        b.e.f();
        return b.c.I(a.h);
    }

    @Override
    public java.lang.String realmGet$userName() {
        b.e.f();
        return b.c.I(a.i);
    }

    @Override
    public java.lang.String realmGet$userProfile() {
        b.e.f();
        return b.c.I(a.j);
    }

    @Override
    public void realmSet$blind(boolean value) {
        // When b.b is set, writes go through the row's table with the row key. If b.f is false in
        // that mode, the value is dropped silently rather than written.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.k().r(a.n, row.S(), value, true);
        } else {
            // Outside that mode, the realm's f() runs first and the bound row is then written
            // directly with m.
            b.e.f();
            b.c.m(a.n, value);
        }
    }

    /**
     * Null clears the column; any other string overwrites it. The same pattern holds for every
     * nullable setter below.
     */
    @Override
    public void realmSet$message(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.k, row.S(), true);
            } else {
                row.k().x(a.k, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.k);
            } else {
                b.c.i(a.k, value);
            }
        }
    }

    /**
     * Date setters keep the same null rule as the string setters but write non-null values with s
     * on the table or L on the row, instead of x or i.
     */
    @Override
    public void realmSet$moderate(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.o, row.S(), true);
            } else {
                row.k().s(a.o, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.o);
            } else {
                b.c.L(a.o, value);
            }
        }
    }

    @Override
    public void realmSet$path(String value) {
        // Before creation finishes, any value is ignored. After that, changing the primary key
        // always throws, since rows are located by path.
        if (b.b) {
            // Ignored while the object is under construction.
        } else {
            throw ProxyErrors.create(b.e, "Primary key field 'path' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$picture(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.l, row.S(), true);
            } else {
                row.k().x(a.l, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.l);
            } else {
                b.c.i(a.l, value);
            }
        }
    }

    @Override
    public void realmSet$resolution(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.m, row.S(), true);
            } else {
                row.k().x(a.m, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.m);
            } else {
                b.c.i(a.m, value);
            }
        }
    }

    @Override
    public void realmSet$timestamp(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.g, row.S(), true);
            } else {
                row.k().s(a.g, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.g);
            } else {
                b.c.L(a.g, value);
            }
        }
    }

    @Override
    public void realmSet$uid(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            // uid is rejected before any write in both branches, so a null never reaches the row.
            Row row = b.c;
            if (value == null) {
                // Because the b.f test comes first, a null uid in this mode is not rejected when
                // b.f is false. The call simply returns, and only a writing call reaches this
                // throw.
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            row.k().x(a.f, row.S(), value, true);
        } else {
            b.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            b.c.i(a.f, value);
        }
    }

    @Override
    public void realmSet$userId(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.h, row.S(), true);
            } else {
                row.k().x(a.h, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.h);
            } else {
                b.c.i(a.h, value);
            }
        }
    }

    @Override
    public void realmSet$userName(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.i, row.S(), true);
            } else {
                row.k().x(a.i, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.i);
            } else {
                b.c.i(a.i, value);
            }
        }
    }

    @Override
    public void realmSet$userProfile(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.k().w(a.j, row.S(), true);
            } else {
                row.k().x(a.j, row.S(), value, true);
            }
        } else {
            b.e.f();
            if (value == null) {
                b.c.C(a.j);
            } else {
                b.c.i(a.j, value);
            }
        }
    }

    // Creates or updates a managed object from a JSON object.
    public static ___Reply e(Realm realm,
        JSONObject json,
        boolean update) throws JSONException {
        // Nothing is excluded when creating a new object from JSON.
        final List<String> excludeFields = Collections.<String>emptyList();
        ___Reply obj = null;
        // When update is false, no lookup happens at all and control goes straight to the creation
        // branch below, using the JSON path.
        if (update) {
            // realm.u is the schema. j gives the ___Reply table, and once a() has run its f cache
            // gives the a_2 whose e is the path column key.
            final Table table = realm.u.j(___Reply.class);
            final RealmSchema schema = realm.u;
            schema.a();
            final long pkColumnIndex = ((a_2) schema.f.a(___Reply.class)).e;
            long rowIndex = -1L;
            // A null or absent path never matches a row, so rowIndex stays -1 and the code below
            // creates a new object instead of updating.
            if (!json.isNull("path")) {
                // table.d searches the path column for the string and returns the matching row
                // index, or -1 when no row holds it. For example, a stored path in row 7 gives 7
                // and the object is then updated in place.
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                // The thread-local object context is filled only long enough to build the proxy.
                // The finally block must reset it even if construction throws; otherwise a stale
                // row or realm would leak into the next proxy created on this thread.
                try {
                    // m wraps the matched index as a row that the new proxy is bound to. Column
                    // info comes from the same schema cache as the key above.
                    final UncheckedRow row = table.m(rowIndex);
                    final RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    final ColumnInfo rowColumnInfo = rowSchema.f.a(___Reply.class);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    // d false and the empty list are what a() copies into the new proxy's f and g,
                    // so this proxy's setters write only in the direct-row mode.
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    obj = new com_briberix_www_parentingdiary_data_cache____ReplyRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // This check runs both when update is off and when no row matched. A present path,
            // even a JSON null one, creates a new row keyed by that value; a missing key fails
            // before any field is written.
            if (json.has("path")) {
                if (json.isNull("path")) {
                    obj = (com_briberix_www_parentingdiary_data_cache____ReplyRealmProxy) realm.U(___Reply.class, null, true, excludeFields);
                } else {
                    obj = (com_briberix_www_parentingdiary_data_cache____ReplyRealmProxy) realm.U(___Reply.class, json.getString("path"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
        }

        // Only keys present in the JSON are written. On an update, absent keys keep their stored
        // values, while explicit nulls clear them.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // uid is the first field written, so a JSON null here reaches the setter's
                // IllegalArgumentException after the row exists but before any other column has
                // changed.
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid((java.lang.String) json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                Object timestamp = json.get("timestamp");
                // A string date goes through DateConverter.parseDate; any other value is read with
                // getLong as epoch milliseconds. For example, 86400000 becomes one day after the
                // epoch.
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String)timestamp));
                } else {
                    // A value that is neither a string nor a number, such as true, makes getLong
                    // throw JSONException. A fractional number is truncated to whole milliseconds.
                    obj.realmSet$timestamp(new java.util.Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj.realmSet$userId(null);
            } else {
                obj.realmSet$userId((java.lang.String) json.getString("userId"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                obj.realmSet$userName(null);
            } else {
                obj.realmSet$userName((java.lang.String) json.getString("userName"));
            }
        }
        if (json.has("userProfile")) {
            if (json.isNull("userProfile")) {
                obj.realmSet$userProfile(null);
            } else {
                obj.realmSet$userProfile((java.lang.String) json.getString("userProfile"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.realmSet$message(null);
            } else {
                obj.realmSet$message((java.lang.String) json.getString("message"));
            }
        }
        if (json.has("picture")) {
            if (json.isNull("picture")) {
                obj.realmSet$picture(null);
            } else {
                obj.realmSet$picture((java.lang.String) json.getString("picture"));
            }
        }
        if (json.has("resolution")) {
            if (json.isNull("resolution")) {
                obj.realmSet$resolution(null);
            } else {
                obj.realmSet$resolution((java.lang.String) json.getString("resolution"));
            }
        }
        // blind is required, so a JSON null fails immediately rather than being stored. Fields set
        // earlier in this call stay written.
        if (json.has("blind")) {
            if (json.isNull("blind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blind' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false" in any letter case. Any
                // other value throws JSONException.
                obj.realmSet$blind((boolean) json.getBoolean("blind"));
            }
        }
        if (json.has("moderate")) {
            if (json.isNull("moderate")) {
                obj.realmSet$moderate(null);
            } else {
                Object moderate = json.get("moderate");
                if (moderate instanceof String) {
                    obj.realmSet$moderate(JsonUtils.stringToDate((String)moderate));
                } else {
                    obj.realmSet$moderate(new java.util.Date(json.getLong("moderate")));
                }
            }
        }
        // On a path match this is the proxy bound to the existing row; otherwise it is the object
        // that realm.U just created.
        return obj;
    }

    // Reads an object from a JSON stream and copies it into the realm.
    public static ___Reply f(Realm realm,
        JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Setters on this plain ___Reply store values directly; nothing touches a realm until R
        // below.
        final ___Reply obj = new ___Reply();

        // Keys may arrive in any order, and each is handled as it is read. A key that repeats
        // overwrites the earlier value on the plain object.
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                // A JSON null path still counts as present. Only a missing "path" key reaches the
                // exception after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("uid")) {
                // Unlike e(), this branch does not test uid for null; a JSON null is passed to the
                // plain object's setter and carried on to realm.R.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uid((java.lang.String) reader.nextString());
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
                    // Only numbers of 0 or more are stored here. A value such as -5 is read and
                    // dropped, so the field keeps its current value, which is null on this new
                    // object. The JSONObject path in e() would store -5 as a Date instead.
                    if (timestamp > -1) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read with nextString, which throws
                    // IllegalStateException for a boolean, an object or an array.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userId(null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userName(null);
                }
            } else if (name.equals("userProfile")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userProfile((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userProfile(null);
                }
            } else if (name.equals("message")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$message((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$message(null);
                }
            } else if (name.equals("picture")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$picture((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$picture(null);
                }
            } else if (name.equals("resolution")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$resolution((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$resolution(null);
                }
            } else if (name.equals("blind")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The throw comes before realm.R, so a null blind leaves no row behind, even
                    // though earlier keys were already parsed.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'blind' to null.");
                } else {
                    // nextBoolean throws IllegalStateException if the token is a string or a
                    // number, so "true" as a quoted string fails here, unlike getBoolean in e().
                    obj.realmSet$blind((boolean) reader.nextBoolean());
                }
            } else if (name.equals("moderate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$moderate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long moderate = reader.nextLong();
                    // Same rule as timestamp: a negative number is consumed but not stored, so
                    // moderate stays null.
                    if (moderate > -1) {
                        obj.realmSet$moderate(new Date(moderate));
                    }
                } else {
                    obj.realmSet$moderate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields do not fail the import.
                reader.skipValue();
            }
        }
        // endObject requires that the whole object was consumed. Every branch above reads or skips
        // exactly one value, which keeps the reader in step.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        // The whole object is parsed into an unmanaged ___Reply first. It is handed to the realm
        // only after endObject, so a parse failure leaves nothing half-written in the realm.
        return realm.R(obj);
    }

    // Copies the object into the realm, or updates the stored object with the same path.
    public static com.briberix.www.parentingdiary.data.cache.___Reply c(Realm realm,
        a_2 columnInfo,
        com.briberix.www.parentingdiary.data.cache.___Reply object,
        boolean update,
        Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> importFlags) {
        // A live proxy from a Realm on another thread is rejected, and one whose Realm has the
        // same configuration path is returned unchanged with no copy. Frozen objects skip this
        // check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // Only a proxy that is not frozen reaches these checks. Its state's realm is compared
            // with the target realm by b and by configuration path.
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objProxy.b().e;
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // This context is reused below to bind a proxy to an existing row, and reset in finally.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // An object already copied earlier in the same operation returns its managed copy, so one
        // source object never produces two rows.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.briberix.www.parentingdiary.data.cache.___Reply) cachedRealmObject;
        }
        com.briberix.www.parentingdiary.data.cache.___Reply realmObject = null;
        // For an update, the proxy is bound to the existing row and cached before the builder
        // write. A cycle back to this object during the copy will then find it in the cache.
        if (update) {
            // The lookup uses the columnInfo argument rather than the realm's schema cache, and
            // searches with the source object's path.
            final Table table = realm.u.j(___Reply.class);
            final long pkColumnIndex = columnInfo.e;
            final long rowIndex = table.d(pkColumnIndex, object.realmGet$path());
            if (rowIndex != -1L) {
                try {
                    final UncheckedRow row = table.m(rowIndex);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    // The new proxy takes the matched row through the context filled just above.
                    realmObject = new com_briberix_www_parentingdiary_data_cache____ReplyRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // When no row has this path, the update becomes a plain insert.
                update = false;
            }
        }

        if (update) {
            final Table table = realm.u.j(___Reply.class);
            // An update rewrites all 11 columns from the source object, including nulls. No stored
            // value survives unless the source carries it.
            OsObjectBuilder builder = new OsObjectBuilder(table, importFlags);
            builder.w(columnInfo.e, object.realmGet$path());
            // Builder calls by column type: w takes strings, c takes dates and b takes the
            // boolean. The first argument is the column key taken from columnInfo.
            builder.w(columnInfo.f, object.realmGet$uid());
            builder.c(columnInfo.g, object.realmGet$timestamp());
            builder.w(columnInfo.h, object.realmGet$userId());
            builder.w(columnInfo.i, object.realmGet$userName());
            builder.w(columnInfo.j, object.realmGet$userProfile());
            builder.w(columnInfo.k, object.realmGet$message());
            builder.w(columnInfo.l, object.realmGet$picture());
            builder.w(columnInfo.m, object.realmGet$resolution());
            builder.b(columnInfo.n, object.realmGet$blind());
            builder.c(columnInfo.o, object.realmGet$moderate());
            // D() commits the collected values and returns nothing. The proxy bound to the matched
            // row earlier is what this method returns.
            builder.D();
        } else {
            final RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (com.briberix.www.parentingdiary.data.cache.___Reply) cachedCopy;
            } else {
                final Table table = realm.u.j(___Reply.class);
                // importFlags is handed to the builder unchanged; this method does not inspect it.
                OsObjectBuilder builder = new OsObjectBuilder(table, importFlags);

                // Add the primary key column
                builder.w(columnInfo.e, object.realmGet$path());
                builder.w(columnInfo.f, object.realmGet$uid());
                builder.c(columnInfo.g, object.realmGet$timestamp());
                builder.w(columnInfo.h, object.realmGet$userId());
                builder.w(columnInfo.i, object.realmGet$userName());
                builder.w(columnInfo.j, object.realmGet$userProfile());
                builder.w(columnInfo.k, object.realmGet$message());
                builder.w(columnInfo.l, object.realmGet$picture());
                builder.w(columnInfo.m, object.realmGet$resolution());
                builder.b(columnInfo.n, object.realmGet$blind());
                builder.c(columnInfo.o, object.realmGet$moderate());

                // A new row is created only here. The proxy is then bound to it through the
                // thread-local context, which is reset right after construction.
                UncheckedRow row = builder.y();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                RealmSchema schema = realm.u;
                // The new proxy's column info comes from the realm's schema cache, while the row
                // itself was built with the columnInfo argument.
                schema.a();
                ColumnInfo columnInfo1 = schema.f.a(com.briberix.www.parentingdiary.data.cache.___Reply.class);
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = columnInfo1;
                newObjectContext.d = false;
                newObjectContext.e = Collections.<String> emptyList();
                com_briberix_www_parentingdiary_data_cache____ReplyRealmProxy managedObject = new com_briberix_www_parentingdiary_data_cache____ReplyRealmProxy();
                // The context is reset right after the constructor returns, so a() must have read
                // it by then.
                newObjectContext.a();
                // Caching the source-to-managed mapping makes repeated references to the same
                // object inside one copy resolve to this single row.
                cache.put(object, managedObject);
                realmObject = managedObject;
            }
        }
        // Every path returns a managed ___Reply except the same-realm early return, which hands
        // back the argument itself.
        return realmObject;
    }

    // Creates an unmanaged copy of the object up to the given depth.
    public static com.briberix.www.parentingdiary.data.cache.___Reply d(
        com.briberix.www.parentingdiary.data.cache.___Reply realmObject,
        int currentDepth,
        int maxDepth,
        Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth cuts off the copy. With maxDepth 0, the top object is copied at depth 0 and
        // anything reached at depth 1 would return null.
        if (currentDepth > maxDepth) {
            return null;
        }
        // The cache maps a managed object to its copy and the depth it was made at. This keeps
        // shared references sharing one copy and stops cycles.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A fresh copy is registered in the cache before its fields are filled, so a later
        // reference to the same managed object reuses it.
        com.briberix.www.parentingdiary.data.cache.___Reply unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.briberix.www.parentingdiary.data.cache.___Reply();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as it is. If the
            // cached copy was made deeper, say at depth 2, and this call is at depth 1, it is
            // refilled and its depth lowered to 1, so later references can copy further down.
            if (currentDepth >= cachedObject.a) {
                return (com.briberix.www.parentingdiary.data.cache.___Reply) cachedObject.b;
            } else {
                unmanagedObject = (com.briberix.www.parentingdiary.data.cache.___Reply) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // ___Reply has only plain columns and no links, so this copy never recurses. maxDepth only
        // decides whether this object is copied at all.
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$userProfile(realmObject.realmGet$userProfile());
        unmanagedObject.realmSet$message(realmObject.realmGet$message());
        unmanagedObject.realmSet$picture(realmObject.realmGet$picture());
        unmanagedObject.realmSet$resolution(realmObject.realmGet$resolution());
        unmanagedObject.realmSet$blind(realmObject.realmGet$blind());
        unmanagedObject.realmSet$moderate(realmObject.realmGet$moderate());
        // The copy holds every value, including path; later changes to it do not touch the stored
        // row.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints a fixed marker instead of reading columns, which would
        // fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output example: ___Reply =
        // proxy[{path:r1},{uid:u1},{timestamp:null},...,{blind:false},{moderate:null}]. Each field
        // sits in braces, fields are joined by commas, and there is no comma before the closing
        // bracket.
        StringBuilder stringBuilder = new StringBuilder("___Reply = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("path");
        stringBuilder.append(":");
        // path and uid are required columns, so they are appended without a null fallback.
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("uid");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("timestamp");
        stringBuilder.append(":");
        // Nullable columns print the text null when empty. Dates print through Date.toString.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userProfile");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$userProfile() != null ? realmGet$userProfile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("message");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("picture");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$picture() != null ? realmGet$picture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("resolution");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$resolution() != null ? realmGet$resolution() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("blind");
        stringBuilder.append(":");
        // blind is a primitive boolean, so it prints as true or false with no null case.
        stringBuilder.append(realmGet$blind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("moderate");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$moderate() != null ? realmGet$moderate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the proxy state of this object.
    @Override
    public ProxyState<?> b() {
        // Returns null until a() has bound this proxy.
        return b;
    }

}
