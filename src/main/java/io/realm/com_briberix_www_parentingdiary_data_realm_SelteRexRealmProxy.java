/*
 * Backs a SelteRex record with a database row that holds a date, which the setter refuses to set
 * to null, and four optional links to Stature, Weight, HeadCircumference and ChestCircumference
 * objects. It also exposes a computed list of Account objects that point to the record through
 * growthRecords. The static block declares this schema and a_2 resolves the column keys from it.
 * a() binds columnInfo and proxyState from the shared context object, and every accessor, equals
 * and hashCode depend on that binding. copyOrUpdate turns an input into a managed row and copies
 * its links through the other proxies, sharing one cache, and createDetachedCopy builds plain
 * objects up to a depth limit. Two JSON readers fill the same fields: the object form works
 * directly on what realm.V returns, and the stream form works on a plain object that is handed to
 * realm.R at the end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.ChestCircumference;
import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.HeadCircumference;
import com.briberix.www.parentingdiary.data.realm.Stature;
import com.briberix.www.parentingdiary.data.realm.Weight;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

import io.realm.internal.android.JsonUtils;

public class com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy extends SelteRex
        implements RealmObjectProxy {

    /**
     * Filled by the static block with five persisted properties and one computed one; a_2 resolves
     * column keys by the same five names, and its backlink registration repeats the Account and
     * growthRecords pair.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Binds this proxy once: it copies the realm, row, column info, flag d and exclude list from
     * the context returned by BaseRealm.t.get(), while later calls return early and keep the first
     * binding.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext objectContext =
                (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cast requires the context to hold this class's a_2; copyOrUpdate puts there the
        // column info that realm.u.f returns for SelteRex.class.
        this.columnInfo=(com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2) objectContext.c;

        this.proxyState = new ProxyState<SelteRex>((SelteRex)this);

        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        // The exclude list ends up in proxyState.g, which each link setter checks by field name
        // before writing.
        proxyState.g= objectContext.e;
    }

    @Override
    public ProxyState<?> b() { return this.proxyState; }

    /**
     * columnInfo and proxyState are null until a() runs, and the accessors, equals, hashCode and
     * toString dereference them, so a() must run first.
     */
    public com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2 columnInfo;
    public ProxyState<SelteRex> proxyState;

    // Backlinks from Account.growthRecords, created on first access
    public RealmResults<Account> accountBacklinks;

    /**
     * Resolves each column key once by property name from the SelteRex schema; the accessors and
     * copyOrUpdate then index columns with these longs.
     */
    public static final class a_2 extends ColumnInfo {
        public long dateIndex;
        public long statureIndex;
        public long weightIndex;
        public long headCircumferenceIndex;
        public long chestCircumferenceIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(5, true);

            final OsObjectSchemaInfo selteRexInfo = osSchemaInfo.a("SelteRex");

            this.dateIndex = b("date", "date",
                    selteRexInfo);
            this.statureIndex = b("stature", "stature",
                    selteRexInfo);
            this.weightIndex = b("weight", "weight",
                    selteRexInfo);
            this.headCircumferenceIndex = b("headCircumference", "headCircumference",
                    selteRexInfo);
            this.chestCircumferenceIndex = b("chestCircumference", "chestCircumference",
                    selteRexInfo);

            // Registers the computed account property against Account.growthRecords, the same pair
            // that the static block declares and realmGet$account queries.
            a(osSchemaInfo, "account", "Account", "growthRecords");
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2 srcInfo = (com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2) src;
            final com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2 dstInfo = (com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2) dst;
            dstInfo.dateIndex = srcInfo.dateIndex;
            dstInfo.statureIndex = srcInfo.statureIndex;
            dstInfo.weightIndex = srcInfo.weightIndex;
            dstInfo.headCircumferenceIndex = srcInfo.headCircumferenceIndex;
            dstInfo.chestCircumferenceIndex = srcInfo.chestCircumferenceIndex;
        }
    }

    static {
        // Five persisted properties and the computed backlink to Account
        long[] persistedProperties = new long[5];
        // The array lengths equal the number of filled slots, 5 and 1, since both arrays are
        // passed whole to nativeAddProperties.
        long[] computedProperties = new long[1];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("date", Property.a(RealmFieldType.DATE, true), false, false);
        RealmFieldType linkType = RealmFieldType.OBJECT;
        // Each of the four links names its target class, and the same linkType is used for all of
        // them.
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("stature", Property.a(linkType, false), "Stature");
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("weight", Property.a(linkType, false), "Weight");
        persistedProperties[3] = Property.nativeCreatePersistedLinkProperty("headCircumference", Property.a(linkType, false),
                "HeadCircumference");
        persistedProperties[4] = Property.nativeCreatePersistedLinkProperty("chestCircumference", Property.a(linkType, false),
                "ChestCircumference");
        computedProperties[0] = Property.nativeCreateComputedLinkProperty("account", "Account", "growthRecords");

        OsObjectSchemaInfo info = new OsObjectSchemaInfo("SelteRex", null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);

        schemaInfo = info;
    }

    public com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy() {
        this.proxyState.c();
    }

    /**
     * Returns a managed SelteRex for object: a non-frozen proxy already in a Realm with the same
     * path comes back unchanged, a cached copy is reused, and otherwise a new row is built and
     * each link is copied or reused through the same cache.
     */
    public static SelteRex copyOrUpdate(Realm realm, com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2 columnInfo, SelteRex object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).b().e;
            if (otherRealm != null) {
                // Realms whose b fields differ are refused with IllegalArgumentException before
                // any row is written; a frozen input skips both checks and is always copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // A hit means this same input was already copied earlier in the same pass, for example
        // when it appears twice in one batch, and that earlier copy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SelteRex) cachedRealmObject;
        }

        com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy managedCopy;

        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SelteRex) cachedRealmObject;
        } else {
            OsObjectBuilder osObjectBuilder = null;
            UncheckedRow row = null;

            osObjectBuilder = new OsObjectBuilder(realm.u.j(SelteRex.class), flags);

            // Only date goes through the builder; the four links are set on the managed copy
            // afterwards, since each link target may itself need copying first.
            osObjectBuilder.c(columnInfo.dateIndex, object.realmGet$date());

            row = osObjectBuilder.y();
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
            final RealmSchema realmSchema = realm.u;
            realmSchema.a();
            final ColumnInfo selteRexColumnInfo = realmSchema.f.a(SelteRex.class);
            final List<String> excludeFieldNames = Collections.emptyList();

            // These five fields are what a() on the new proxy copies, so they must be set before
            // the proxy is constructed; objectContext.a() is called right after.
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = selteRexColumnInfo;
            objectContext.d = false;
            objectContext.e = excludeFieldNames;

            managedCopy = new com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy();

            objectContext.a();
        }
        // Caching before the links are walked means that a link path leading back to this same
        // input finds managedCopy instead of starting a second copy of it.
        cache.put(object, managedCopy);
        Stature statureObj = object.realmGet$stature();
        if (statureObj != null) {
            // A Stature already copied in this pass is linked directly; otherwise its proxy's c
            // copies it with the same update flag, cache and flags.
            Stature cachestatureObj = (Stature) cache.get(statureObj);
            if (cachestatureObj != null) {
                managedCopy.realmSet$stature(cachestatureObj);
            } else {
                final RealmSchema realmSchemaForstatureObj = realm.u;
                realmSchemaForstatureObj.a();
                final com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.a_2 columnInfostatureObj = (com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.a_2) realmSchemaForstatureObj.f.a(Stature.class);
                managedCopy.realmSet$stature(com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.c(realm, columnInfostatureObj, statureObj, update, cache, flags));
            }
        } else {
            // A null stature on the input is passed to the setter, whose null branch calls x on
            // the row for that column instead of linking anything.
            managedCopy.realmSet$stature(null);
        }
        // Weight, HeadCircumference and ChestCircumference follow the same cached-or-copied
        // pattern, each with its own column info from realm.u.f.
        Weight weightObj = object.realmGet$weight();
        if (weightObj != null) {
            Weight cacheweightObj = (Weight) cache.get(weightObj);
            if (cacheweightObj != null) {
                managedCopy.realmSet$weight(cacheweightObj);
            } else {
                final RealmSchema realmSchemaForweightObj = realm.u;
                realmSchemaForweightObj.a();
                final com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2 columnInfoweightObj = (com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2) realmSchemaForweightObj.f.a(Weight.class);
                managedCopy.realmSet$weight(com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.c(realm, columnInfoweightObj, weightObj, update, cache, flags));
            }
        } else {
            managedCopy.realmSet$weight(null);
        }
        HeadCircumference headCircumferenceObj = object.realmGet$headCircumference();
        if (headCircumferenceObj != null) {
            HeadCircumference cacheheadCircumferenceObj = (HeadCircumference) cache.get(headCircumferenceObj);
            if (cacheheadCircumferenceObj != null) {
                managedCopy.realmSet$headCircumference(cacheheadCircumferenceObj);
            } else {
                final RealmSchema realmSchemaForheadCircumferenceObj = realm.u;
                realmSchemaForheadCircumferenceObj.a();
                // HeadCircumference uses a proxy with named methods and its own column info type,
                // but the same cache and flags are passed through.
                final HeadCircumferenceRealmProxy.HeadCircumferenceColumnInfo columnInfoheadCircumferenceObj = (HeadCircumferenceRealmProxy.HeadCircumferenceColumnInfo) realmSchemaForheadCircumferenceObj.f.a(HeadCircumference.class);
                managedCopy.realmSet$headCircumference(HeadCircumferenceRealmProxy.copyOrUpdate(realm, columnInfoheadCircumferenceObj, headCircumferenceObj, update, cache, flags));
            }
        } else {
            managedCopy.realmSet$headCircumference(null);
        }
        ChestCircumference chestCircumferenceObj = object.realmGet$chestCircumference();
        if (chestCircumferenceObj != null) {
            ChestCircumference cachechestCircumferenceObj = (ChestCircumference) cache.get(chestCircumferenceObj);
            if (cachechestCircumferenceObj != null) {
                managedCopy.realmSet$chestCircumference(cachechestCircumferenceObj);
            } else {
                final RealmSchema realmSchemaForchestCircumferenceObj = realm.u;
                realmSchemaForchestCircumferenceObj.a();
                final com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2 columnInfochestCircumferenceObj = (com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2) realmSchemaForchestCircumferenceObj.f.a(ChestCircumference.class);
                managedCopy.realmSet$chestCircumference(com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.c(realm, columnInfochestCircumferenceObj, chestCircumferenceObj, update, cache, flags));
            }
        } else {
            managedCopy.realmSet$chestCircumference(null);
        }

        return managedCopy;
    }

    /**
     * Builds a plain SelteRex: it returns null for a null input or when currentDepth exceeds
     * maxDepth, so currentDepth 3 with maxDepth 2 returns null at once. Each link is handed
     * currentDepth + 1, so the linked proxies see one level more.
     */
    public static SelteRex createDetachedCopy(SelteRex realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SelteRex unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SelteRex();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (SelteRex)cachedObject.b;
            }
            unmanagedObject = (SelteRex)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        // Every linked call shares this cache map and receives depth currentDepth + 1.
        unmanagedObject.realmSet$stature(com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.d(realmObject.realmGet$stature(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$weight(com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.d(realmObject.realmGet$weight(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$headCircumference(HeadCircumferenceRealmProxy.createDetachedCopy(realmObject.realmGet$headCircumference(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$chestCircumference(com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.d(realmObject.realmGet$chestCircumference(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Fills a SelteRex from a JSONObject key by key: an absent key leaves the field as realm.V
     * produced it, a JSON null sets null, and a nested object is built by the linked proxy's JSON
     * method before it is linked.
     */
    public static SelteRex createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Only link keys present in the JSON go into the exclude list given to realm.V; for
        // example, JSON with stature and date yields [stature], because date is not a link.
        ArrayList<String> excludeFields = new ArrayList<String>(4);
        if (json.has("stature")) {
            excludeFields.add("stature");
        }
        if (json.has("weight")) {
            excludeFields.add("weight");
        }
        if (json.has("headCircumference")) {
            excludeFields.add("headCircumference");
        }
        if (json.has("chestCircumference")) {
            excludeFields.add("chestCircumference");
        }
        SelteRex obj = realm.V(SelteRex.class, true, excludeFields);
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                // A string date goes through JsonUtils.stringToDate; any other value is read with
                // getLong as milliseconds since the epoch, so 0 gives the epoch itself and a
                // boolean makes getLong throw JSONException.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }

        if (json.has("stature")) {
            if (json.isNull("stature")) {
                obj.realmSet$stature(null);
            } else {
                // getJSONObject throws JSONException if stature is not an object; the nested
                // Stature is built before it is linked to obj.
                Stature statureObj = com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.e(realm, json.getJSONObject("stature"));
                obj.realmSet$stature(statureObj);
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                obj.realmSet$weight(null);
            } else {
                Weight weightObj = com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.e(realm, json.getJSONObject("weight"));
                obj.realmSet$weight(weightObj);
            }
        }
        if (json.has("headCircumference")) {
            if (json.isNull("headCircumference")) {
                obj.realmSet$headCircumference(null);
            } else {
                HeadCircumference headCircumferenceObj = HeadCircumferenceRealmProxy.createUsingJsonObject(realm, json.getJSONObject("headCircumference"));
                obj.realmSet$headCircumference(headCircumferenceObj);
            }
        }
        if (json.has("chestCircumference")) {
            if (json.isNull("chestCircumference")) {
                obj.realmSet$chestCircumference(null);
            } else {
                ChestCircumference chestCircumferenceObj = com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.e(realm, json.getJSONObject("chestCircumference"));
                obj.realmSet$chestCircumference(chestCircumferenceObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain SelteRex and passes it to realm.R only
     * after endObject, so a failure partway through the object throws before realm.R is reached.
     */
    public static SelteRex createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final SelteRex obj = new SelteRex();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "date":
                    if (reader.peek() == JsonToken.NULL) {
                        // A null token must still be consumed with skipValue, or the next nextName
                        // call would find the null instead of a name.
                        reader.skipValue();
                        (obj).realmSet$date(null);
                    } else {
                        if (reader.peek() == JsonToken.NUMBER) {
                            long timestamp = reader.nextLong();
                            // Only non-negative numbers set the date: 0 gives the epoch, while -1
                            // or -5000 leave the field as it was.
                            if (timestamp > -1) {
                                (obj).realmSet$date(new Date(timestamp));
                            }
                        } else {
                            (obj).realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                        }
                    }
                    break;
                case "stature":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        (obj).realmSet$stature(null);
                    } else {
                        // The nested value is read by the linked proxy's f from the same reader
                        // before the loop asks for the next name.
                        Stature statureObj = com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.f(realm, reader);
                        (obj).realmSet$stature(statureObj);
                    }
                    break;
                case "weight":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        (obj).realmSet$weight(null);
                    } else {
                        Weight weightObj = com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.f(realm, reader);
                        (obj).realmSet$weight(weightObj);
                    }
                    break;
                case "headCircumference":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        (obj).realmSet$headCircumference(null);
                    } else {
                        HeadCircumference headCircumferenceObj = HeadCircumferenceRealmProxy.createUsingJsonStream(realm, reader);
                        (obj).realmSet$headCircumference(headCircumferenceObj);
                    }
                    break;
                case "chestCircumference":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        (obj).realmSet$chestCircumference(null);
                    } else {
                        ChestCircumference chestCircumferenceObj = com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.f(realm, reader);
                        (obj).realmSet$chestCircumference(chestCircumferenceObj);
                    }
                    break;
                default:
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return realm.R(obj);

    }

    /**
     * Null is always refused with IllegalArgumentException, except when proxyState.b is true and
     * proxyState.f is false; in that case the call returns first and the value is ignored.
     */
    @Override
    public void realmSet$date(Date value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }

            this.proxyState.c.L(this.columnInfo.dateIndex, value);
            return;
        }

        if (!this.proxyState.f) {
            return;
        }
        Row row = this.proxyState.c;
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        row.k().s(this.columnInfo.dateIndex, row.S(), value, true);
    }

    /**
     * Two paths: with proxyState.b false the link is written straight to the bound row, and with
     * it true the write happens only when proxyState.f is set and stature is not in the exclude
     * list g.
     */
    @Override
    public void realmSet$stature(Stature value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            if (value == null) {
                this.proxyState.c.x(this.columnInfo.statureIndex);

                return;
            }
            this.proxyState.a(value);
            // The link stores the value that the linked object's row reports through S(), so value
            // must be a RealmObjectProxy here, or the cast throws ClassCastException.
            this.proxyState.c.r(this.columnInfo.statureIndex, ((RealmObjectProxy)value).b().c.S());

            return;
        }

        if (!this.proxyState.f) {
            return;
        }
        if (this.proxyState.g.contains("stature")) {
            return;
        }
        // An unmanaged Stature is first passed to realm.R, because the write below casts value to
        // RealmObjectProxy to read its row.
        if (value != null && !RealmObject.isManaged(value)) {
            Stature unmanagedStature = (Stature)value;
            value = ((Realm) this.proxyState.e).R(unmanagedStature);
        }
        Row row = this.proxyState.c;
        if (value == null) {
            this.proxyState.c.x(this.columnInfo.statureIndex);
        } else {
            this.proxyState.a(value);
            row.k().u(this.columnInfo.statureIndex, row.S(), ((RealmObjectProxy) value).b().c.S(), true);
        }
    }

    @Override
    public Date realmGet$date() {
        this.proxyState.e.f();
        return this.proxyState.c.u(this.columnInfo.dateIndex);
    }

    /**
     * Returns null when B is true for the stature column; otherwise the value G reads from that
     * column is passed with Stature.class to n on the realm, along with an empty exclude list.
     */
    @Override
    public Stature realmGet$stature() {
        this.proxyState.e.f();
        if (this.proxyState.c.B(this.columnInfo.statureIndex)) {
            return null;
        }
        return (Stature)this.proxyState.e.n(
                Stature.class,
                this.proxyState.c.G(this.columnInfo.statureIndex),
                false, Collections.<String>emptyList());
    }

    /**
     * Same two-path logic as realmSet$stature, applied to the weight column and to the name weight
     * in the exclude list.
     */
    @Override
    public void realmSet$weight(Weight value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            if (value == null) {
                this.proxyState.c.x(this.columnInfo.weightIndex);

                return;
            }
            this.proxyState.a(value);
            this.proxyState.c.r(this.columnInfo.weightIndex, ((RealmObjectProxy)value).b().c.S());

            return;
        }

        if (!this.proxyState.f) {
            return;
        }
        if (this.proxyState.g.contains("weight")) {
            return;
        }
        if (value != null && !RealmObject.isManaged(value)) {
            Weight unmanagedWeight = (Weight)value;
            value = ((Realm) this.proxyState.e).R(unmanagedWeight);
        }
        Row row = this.proxyState.c;
        if (value == null) {
            this.proxyState.c.x(this.columnInfo.weightIndex);
        } else {
            this.proxyState.a(value);
            row.k().u(this.columnInfo.weightIndex, row.S(), ((RealmObjectProxy) value).b().c.S(), true);
        }
    }

    /**
     * Same lookup as realmGet$stature, for the weight column and Weight.class.
     */
    @Override
    public Weight realmGet$weight() {
        this.proxyState.e.f();
        if (this.proxyState.c.B(this.columnInfo.weightIndex)) {
            return null;
        }
        return (Weight)this.proxyState.e.n(
                Weight.class,
                this.proxyState.c.G(this.columnInfo.weightIndex),
                false, Collections.<String>emptyList());
    }

    /**
     * Same two-path logic as realmSet$stature, applied to the headCircumference column and to that
     * name in the exclude list.
     */
    @Override
    public void realmSet$headCircumference(HeadCircumference value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            if (value == null) {
                this.proxyState.c.x(this.columnInfo.headCircumferenceIndex);

                return;
            }
            this.proxyState.a(value);
            this.proxyState.c.r(this.columnInfo.headCircumferenceIndex, ((RealmObjectProxy)value).b().c.S());

            return;
        }

        if (!this.proxyState.f) {
            return;
        }
        if (this.proxyState.g.contains("headCircumference")) {
            return;
        }
        if (value != null && !RealmObject.isManaged(value)) {
            HeadCircumference unmanagedHeadCircumference = (HeadCircumference)value;
            value = ((Realm) this.proxyState.e).R(unmanagedHeadCircumference);
        }
        Row row = this.proxyState.c;
        if (value == null) {
            this.proxyState.c.x(this.columnInfo.headCircumferenceIndex);
        } else {
            this.proxyState.a(value);
            row.k().u(this.columnInfo.headCircumferenceIndex, row.S(), ((RealmObjectProxy) value).b().c.S(), true);
        }
    }

    /**
     * Same lookup as realmGet$stature, for the headCircumference column and
     * HeadCircumference.class.
     */
    @Override
    public HeadCircumference realmGet$headCircumference() {
        this.proxyState.e.f();
        if (this.proxyState.c.B(this.columnInfo.headCircumferenceIndex)) {
            return null;
        }
        return (HeadCircumference)this.proxyState.e.n(
                HeadCircumference.class,
                this.proxyState.c.G(this.columnInfo.headCircumferenceIndex),
                false, Collections.<String>emptyList());
    }

    /**
     * Same two-path logic as realmSet$stature, applied to the chestCircumference column and to
     * that name in the exclude list.
     */
    @Override
    public void realmSet$chestCircumference(ChestCircumference value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            if (value == null) {
                this.proxyState.c.x(this.columnInfo.chestCircumferenceIndex);

                return;
            }
            this.proxyState.a(value);
            this.proxyState.c.r(this.columnInfo.chestCircumferenceIndex, ((RealmObjectProxy)value).b().c.S());

            return;
        }

        if (!this.proxyState.f) {
            return;
        }
        if (this.proxyState.g.contains("chestCircumference")) {
            return;
        }
        if (value != null && !RealmObject.isManaged(value)) {
            ChestCircumference unmanagedChestCircumference = (ChestCircumference)value;
            value = ((Realm) this.proxyState.e).R(unmanagedChestCircumference);
        }
        Row row = this.proxyState.c;
        if (value == null) {
            this.proxyState.c.x(this.columnInfo.chestCircumferenceIndex);
        } else {
            this.proxyState.a(value);
            row.k().u(this.columnInfo.chestCircumferenceIndex, row.S(), ((RealmObjectProxy) value).b().c.S(), true);
        }
    }

    /**
     * Same lookup as realmGet$stature, for the chestCircumference column and
     * ChestCircumference.class.
     */
    @Override
    public ChestCircumference realmGet$chestCircumference() {
        this.proxyState.e.f();
        if (this.proxyState.c.B(this.columnInfo.chestCircumferenceIndex)) {
            return null;
        }
        return (ChestCircumference)this.proxyState.e.n(
                ChestCircumference.class,
                this.proxyState.c.G(this.columnInfo.chestCircumferenceIndex),
                false, Collections.<String>emptyList());
    }

    /**
     * f() and E() run on every call, even when the cached results are returned, so the cache does
     * not skip those calls.
     */
    @Override
    public RealmResults<Account> realmGet$account() {
        this.proxyState.e.f();
        this.proxyState.c.E();
        if (this.accountBacklinks != null) {
            return this.accountBacklinks;
        }
        // Later calls hand back this same RealmResults instance instead of querying
        // Account.growthRecords again.
        this.accountBacklinks = RealmResults.l(this.proxyState.e, this.proxyState.c, Account.class, "growthRecords");
        return this.accountBacklinks;
    }

    /**
     * Links print only their class name or null, so nested values never appear; the date prints
     * through StringBuilder.append, which writes null as the text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SelteRex = proxy[");
        stringBuilder.append("{").append("date").append(":");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("stature").append(":");
        stringBuilder.append(realmGet$stature() != null ? "Stature" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("weight").append(":");
        stringBuilder.append(realmGet$weight() != null ? "Weight" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("headCircumference").append(":");
        stringBuilder.append(realmGet$headCircumference() != null ? "HeadCircumference" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("chestCircumference").append(":");
        stringBuilder.append(realmGet$chestCircumference() != null ? "ChestCircumference" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so a proxy never equals a plain SelteRex or a proxy of
        // another type.
        if (o == null || com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.class != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy other = (com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy)o;

        BaseRealm realm = this.proxyState.e;
        BaseRealm otherRealm = other.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // After the paths match, y() and the version ID must also agree, so the same row seen at
        // two versions counts as different.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) {
            return false;
        }

        // The table name and the row's S() value are compared last, and both must match.
        String tableName = this.proxyState.c.k().k();
        String otherTableName = other.proxyState.c.k().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (this.proxyState.c.S() != other.proxyState.c.S()) return false;

        return true;
    }

    /**
     * Hashes the path, the table name and the row's S() value, all of which equals compares, so
     * equal proxies hash alike even though y() and the version are left out.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.e.c.c;
        String tableName = this.proxyState.c.k().k();
        long rowIndex = this.proxyState.c.S();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Example: an S() value of 4294967297, which is 2^32 + 1, folds to 1 XOR 1 = 0 and adds
        // the same amount as row 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
