/*
 * Maps the Parent model onto realm rows with one stored field, the livingRecords list of MiveVo
 * links. a_2 holds that list's column key, a() binds the proxy to the realm, row and flags in the
 * thread-local context, and the livingRecords accessors read and replace the list through them.
 * The static helpers copy unmanaged objects in, make unmanaged copies limited by depth, and build
 * objects from JSON objects or streams. Each helper hands every MiveVo element to the matching
 * MiveVo proxy helper, with the same cache or reader. equals and hashCode rely on the realm path,
 * the table and the row key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.MiveVo;
import com.briberix.www.parentingdiary.data.realm.Parent;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for the version 1 Parent, which owns a list of MiveVo living records.
 */
public class com_briberix_www_parentingdiary_data_realm_ParentRealmProxy extends Parent implements RealmObjectProxy {

    /**
     * Column info with a single key, e, for livingRecords, looked up by name in the Parent schema
     * entry.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;

        public a_2(OsSchemaInfo schemaInfo) {
            super(1, true);
            OsObjectSchemaInfo info = schemaInfo.a("Parent");
            e = b("livingRecords", "livingRecords", info);
        }

        /**
         * Copies that one key between two a_2 instances; both arguments must be a_2.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.e = src.e;
        }
    }

    /**
     * Built once when the class loads, with one list property that links to MiveVo.
     */
    public static final OsObjectSchemaInfo d = new OsObjectSchemaInfo.Builder("Parent", 1, 0)
            .b("livingRecords", RealmFieldType.LIST, "MiveVo")
            .e();

    /**
     * Column info and binding state assigned by a(); both livingRecords accessors use both.
     */
    public a_2 a;
    public ProxyState<Parent> b;
    /**
     * Wrapper cached on the first read of livingRecords.
     */
    private RealmList<MiveVo> livingRecordsList;

    public com_briberix_www_parentingdiary_data_realm_ParentRealmProxy() {
        b.c();
    }

    @Override
    public void a() {
        if (b != null) {
            return;
        }
        // Reads the realm, row, default-value flag and excluded fields that the creator placed in
        // the context.
        BaseRealm.RealmObjectContext context = BaseRealm.t.get();
        a = (a_2) context.getColumnInfo();
        b = new ProxyState<>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    public RealmList<MiveVo> realmGet$livingRecords() {
        b.e.f();
        if (livingRecordsList == null) {
            livingRecordsList = new RealmList<>(MiveVo.class, b.c.s(a.e), b.e);
        }
        return livingRecordsList;
    }

    @Override
    public void realmSet$livingRecords(RealmList<MiveVo> value) {
        if (b.b && (!b.f || b.g.contains("livingRecords"))) {
            return;
        }
        b.e.f();
        // While b.b is set, unmanaged items are copied in with R, and nulls and managed items are
        // kept, so every item that is stored already has a row key.
        if (b.b && value != null && !value.isManaged()) {
            RealmList<MiveVo> original = value;
            value = new RealmList<>();
            for (MiveVo item : original) {
                value.add(item == null || RealmObject.isManaged(item) ? item : ((Realm) b.e).R(item));
            }
        }
        OsList osList = b.c.s(a.e);
        // Unlike the MonthCount values setter, this one always empties and rebuilds the list, even
        // when the sizes are equal. A null value leaves the list empty.
        osList.removeAll();
        if (value != null) {
            for (MiveVo item : value) {
                b.a(item);
                // Each item must be a managed proxy here, because its row key is read through b().
                osList.addRow(((RealmObjectProxy) item).b().getRow$realm().S());
            }
        }
    }

    /** Copies an unmanaged object into the realm; with update, the object with the same primary key is overwritten. */
    public static Parent c(Realm realm, a_2 columnInfo, Parent object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().getRealm$realm() != null) {
            BaseRealm other = ((RealmObjectProxy) object).b().getRealm$realm();
            if (other.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        // A cache hit returns the copy already made for this source in the current graph.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (Parent) cached;
        }
        Table table = realm.u.j(Parent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        Parent proxy;
        // The row is built empty from the builder and wrapped by realm.n using its row key, with
        // no fields excluded.
        proxy = realm.n(Parent.class, builder.y().S(), false, Collections.emptyList());
        // The copy is cached before the list is copied, so a cycle through MiveVo back to this
        // Parent reuses it.
        cache.put(object, (RealmObjectProxy) proxy);
        RealmList<MiveVo> livingRecordsSource = object.realmGet$livingRecords();
        RealmList<MiveVo> livingRecordsManaged = proxy.realmGet$livingRecords();
        // The list is cleared even when the source list is null, so a null source gives an empty
        // managed list.
        livingRecordsManaged.clear();
        if (livingRecordsSource != null) {
            for (MiveVo item : livingRecordsSource) {
                MiveVo cachedItem = (MiveVo) cache.get(item);
                livingRecordsManaged.add(cachedItem != null ? cachedItem : com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.copyOrUpdate(realm, (com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.a_2) realm.u.f.a(MiveVo.class), item, update, cache, flags));
            }
        }
        return proxy;
    }

    /** An unmanaged copy down to maxDepth; a copy made at the same or a smaller depth is reused. */
    public static Parent d(Parent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Parent copy;
        if (cachedObject == null) {
            copy = new Parent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        } else if (currentDepth >= cachedObject.a) {
            return (Parent) cachedObject.b;
        } else {
            copy = (Parent) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // At maxDepth the list is set to null, so maxDepth 0 gives a Parent with a null list.
        // Below that depth, each MiveVo is copied one level deeper.
        if (currentDepth == maxDepth) {
            copy.realmSet$livingRecords(null);
        } else {
            RealmList<MiveVo> list = new RealmList<>();
            // Items are copied in order, and whatever the MiveVo copy returns, null included, is
            // added to the list.
            for (MiveVo item : realmObject.realmGet$livingRecords()) {
                list.add(com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.createDetachedCopy(item, currentDepth + 1, maxDepth, cache));
            }
            copy.realmSet$livingRecords(list);
        }
        return copy;
    }

    /** Creates an object from JSON, or with update sets the present keys on the object with the same primary key. */
    public static Parent e(Realm realm, JSONObject json, boolean update) throws JSONException {
        Parent obj = null;
        // livingRecords is always excluded at creation, whatever the JSON holds. The block below
        // fills it only when the key is present.
        obj = realm.V(Parent.class, true, java.util.Arrays.asList("livingRecords"));
        if (json.has("livingRecords")) {
            RealmList<MiveVo> list = obj.realmGet$livingRecords();
            // Clearing first makes a JSON null give an empty list and makes an array replace the
            // contents rather than add to them.
            list.clear();
            if (!json.isNull("livingRecords")) {
                JSONArray array = json.getJSONArray("livingRecords");
                for (int i = 0; i < array.length(); i++) {
                    // update is passed on to every MiveVo element.
                    list.add(com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update));
                }
            }
        }
        return obj;
    }

    /** Reads one JSON object into an unmanaged object and copies it into the realm; unknown keys are skipped. */
    public static Parent f(Realm realm, JsonReader reader) throws IOException {
        Parent obj = new Parent();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null check runs for every key before the name is matched, so skipped keys are
            // peeked too.
            boolean isNull = reader.peek() == JsonToken.NULL;
            if (name.equals("livingRecords")) {
                if (isNull) {
                    reader.skipValue();
                    obj.realmSet$livingRecords(null);
                } else {
                    RealmList<MiveVo> list = new RealmList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.createUsingJsonStream(realm, reader));
                    }
                    reader.endArray();
                    // The list is built in full and then set once on the unmanaged object.
                    obj.realmSet$livingRecords(list);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The result of realm.R(obj) is returned, not obj itself.
        return realm.R(obj);
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("Parent = proxy[");
        // Only the list size is printed. For example, three records give Parent =
        // proxy[{livingRecords:RealmList<MiveVo>[3]}].
        builder.append("{livingRecords:").append("RealmList<MiveVo>[" + realmGet$livingRecords().size() + "]").append("}");
        return builder.append("]").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_briberix_www_parentingdiary_data_realm_ParentRealmProxy other = (com_briberix_www_parentingdiary_data_realm_ParentRealmProxy) o;
        // Equal when the realm path, the table and the row key all match. Unlike the MonthCount
        // equals, realm versions are not compared.
        return b.e.c.c.equals(other.b.e.c.c) && b.c.k() == other.b.c.k() && b.c.S() == other.b.c.S();
    }

    @Override
    public int hashCode() {
        long key = b.c.S();
        // Combines the path hash and the table name hash with 31, then folds the 64-bit row key
        // into 32 bits the same way as the MonthCount hashCode.
        return (31 * b.e.c.c.hashCode() + b.c.k().k().hashCode()) * 31 + (int) (key ^ (key >>> 32));
    }
}
