/*
 * Maps ImmunizationInformation objects onto rows of an 18-column Realm table in which seventeen
 * columns are required and only the "country" string may be null. The schema description and the
 * a_2 column-key holder are built from the same list of property names, and every accessor reaches
 * its cell through the key that a_2 stores for it. Objects enter the file in three ways: copy,
 * from an existing object; createUsingJsonObject, which creates the row first and then sets
 * fields; and createUsingJsonStream, which parses first and inserts at the end. createDetachedCopy
 * turns a row back into a plain object. A proxy gets its realm, row and column keys only from the
 * thread-local context that copy fills before construction and a() reads, so every accessor
 * depends on that binding. equals and hashCode identify a proxy by realm path, table name and row
 * key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.ImmunizationInformation;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RealmProxy interface implementation class for managing the basic Realm functions of the accessor object.
 * Instances of this class get used when accessing a {@link ImmunizationInformation} object.
 */
public class com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy extends ImmunizationInformation
    implements RealmObjectProxy {

    /**
     * Built once when the class is initialised and shared by every instance. It describes what the
     * table is expected to hold, while a_2 reads the actual column keys from an open file by the
     * same property names.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Builds the expected schema for "ImmunizationInformation": 18 properties, declared in the
     * same order as the column fields of a_2 and the setters used in copy. Adding, removing or
     * renaming a field means changing the count 18 here, the builder calls, a_2's constructor and
     * a_2.c together. The last argument of each c call is true for every property except
     * "country", so "country" is the only column that accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property names in the c calls below must be spelled exactly as the names a_2 passes
        // to b. A name changed in only one place leaves a property with no matching column key.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ImmunizationInformation", 18, 0);
        // Every numeric property is declared INTEGER, the 64-bit column type. The Java side keeps
        // them as int, so a stored value must fit an int to read back unchanged.
        builder.c("index", RealmFieldType.INTEGER, false, false, true);
        builder.c("immunizationType", RealmFieldType.INTEGER, false, false, true);
        // targetInfectiousDiseaseName, vaccineTypesAndMethods and annotation are the three
        // required string columns. Their setters throw on null, and both JSON readers pass a JSON
        // null straight to those setters.
        builder.c("targetInfectiousDiseaseName", RealmFieldType.STRING, false, false, true);
        builder.c("targetInfectiousDiseaseIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("targetInfectiousDiseaseSubIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("vaccineTypesAndMethods", RealmFieldType.STRING, false, false, true);
        builder.c("startDateUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("start", RealmFieldType.INTEGER, false, false, true);
        builder.c("endDateUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("end", RealmFieldType.INTEGER, false, false, true);
        builder.c("minimumDateUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("minimum", RealmFieldType.INTEGER, false, false, true);
        builder.c("maximumDateUnit", RealmFieldType.INTEGER, false, false, true);
        builder.c("maximum", RealmFieldType.INTEGER, false, false, true);
        builder.c("annotation", RealmFieldType.STRING, false, false, true);
        builder.c("superIndex", RealmFieldType.INTEGER, false, false, true);
        builder.c("subIndex", RealmFieldType.INTEGER, false, false, true);
        // Declared last, like the last field of a_2 and the last setter in copy. Keeping the same
        // order in all these places makes a missing or extra property easy to spot, even though
        // keys are looked up by name.
        builder.c("country", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Holds the column keys of the realm this proxy's row belongs to. Only a() sets it, from the
     * thread-local context, so it is null until a() has run, and any accessor used before then
     * fails.
     */
    public com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2 columnInfo;
    /**
     * Per-instance binding that holds the realm, the row and the flags the setters test. a()
     * creates it once and returns early on later calls, so a proxy keeps its first binding.
     */
    public ProxyState<ImmunizationInformation> proxyState;

    /**
     * Proxies are created by copy only after the thread-local context has been filled. The binding
     * itself comes from a(), not from this constructor's body.
     */
    public com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy() {
        proxyState.c();
    }

    /**
     * Copies an unmanaged object, or a managed one from another Realm file, into this Realm as a
     * new row and returns the proxy for that row. A live proxy of another thread's Realm is
     * rejected. A live proxy already stored in the same file (same path) is returned as it is. The
     * cache maps each source object to its copy, so the same source is never inserted twice within
     * one call tree.
     */
    public static ImmunizationInformation copy(Realm realm, com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2 columnInfo, ImmunizationInformation newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live proxies are checked here. Unmanaged objects and frozen objects skip to the
        // cache lookup and, if not cached, always become a new row in this realm.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            // When b().e is null the thread and path checks are skipped, and the object is copied
            // as if it were unmanaged.
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                // Live managed objects are bound to the thread of their Realm and cannot be read
                // from another thread, so a mismatch fails here before any row is written. Frozen
                // objects skip this whole block.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this realm
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return newObject;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.t;
        objectContexts.get();
        // A source already copied earlier in this pass returns the existing proxy instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImmunizationInformation) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = cache.get(newObject);
        ImmunizationInformation realmObjectCopy;
        if (cachedCopy != null) {
            realmObjectCopy = (ImmunizationInformation) cachedCopy;
        } else {
            // The table comes from the destination realm's schema u, so the new row is always
            // created in this file, whichever file the source was read from.
            Table table = realm.u.j(ImmunizationInformation.class);
            // flags go to the builder unchanged. Every value below is read through the source's
            // getters, so a managed source from another file must still be readable on this
            // thread.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Every column gets written, including those at their Java default of 0, so the new
            // row mirrors the source object completely.
            builder.j(columnInfo.indexColumn, newObject.realmGet$index());
            builder.j(columnInfo.immunizationTypeColumn, newObject.realmGet$immunizationType());
            // This string column is declared required, so a null from the getter is expected to be
            // refused while the row is built.
            builder.w(columnInfo.targetInfectiousDiseaseNameColumn, newObject.realmGet$targetInfectiousDiseaseName());
            builder.j(columnInfo.targetInfectiousDiseaseIndexColumn, newObject.realmGet$targetInfectiousDiseaseIndex());
            builder.j(columnInfo.targetInfectiousDiseaseSubIndexColumn, newObject.realmGet$targetInfectiousDiseaseSubIndex());
            builder.w(columnInfo.vaccineTypesAndMethodsColumn, newObject.realmGet$vaccineTypesAndMethods());
            builder.j(columnInfo.startDateUnitColumn, newObject.realmGet$startDateUnit());
            builder.j(columnInfo.startColumn, newObject.realmGet$start());
            builder.j(columnInfo.endDateUnitColumn, newObject.realmGet$endDateUnit());
            builder.j(columnInfo.endColumn, newObject.realmGet$end());
            builder.j(columnInfo.minimumDateUnitColumn, newObject.realmGet$minimumDateUnit());
            builder.j(columnInfo.minimumColumn, newObject.realmGet$minimum());
            builder.j(columnInfo.maximumDateUnitColumn, newObject.realmGet$maximumDateUnit());
            builder.j(columnInfo.maximumColumn, newObject.realmGet$maximum());
            builder.w(columnInfo.annotationColumn, newObject.realmGet$annotation());
            builder.j(columnInfo.superIndexColumn, newObject.realmGet$superIndex());
            builder.j(columnInfo.subIndexColumn, newObject.realmGet$subIndex());
            // country is the one nullable column, so a null from this getter is a valid value for
            // the new row rather than an error.
            builder.w(columnInfo.countryColumn, newObject.realmGet$country());
            // The row is only created when y() is called, after all values have been staged on the
            // builder.
            UncheckedRow row = builder.y();

            // Prepare the context the new proxy binds itself to while being constructed
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            // The column info handed to the new proxy comes from the same schema u that supplied
            // the table, so the proxy's keys and its row belong to one file.
            RealmSchema schema = realm.u;
            schema.a();
            ColumnInfo rowColumnInfo = schema.f.a(ImmunizationInformation.class);
            // No field is excluded. The empty list goes into the context as e, and a() stores it
            // in proxyState.g.
            List<String> excludeFields = Collections.emptyList();
            // The new proxy's a() reads realm, row, column info and the two flags from this
            // thread-local context. That is why the context must be filled before the constructor
            // runs and cleared by objectContext.a() right after.
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = rowColumnInfo;
            // a() copies d into proxyState.f, the flag the setters test on their first path. With
            // it false, writes that take that path are dropped.
            objectContext.d = false;
            objectContext.e = excludeFields;
            // A new proxy is created instead of reusing the source object, so the source stays
            // unmanaged or stays bound to its own realm after the copy.
            com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy proxyCopy = new com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy();
            realmObjectCopy = proxyCopy;
            objectContext.a();
            // The cache entry is stored after construction so that later lookups for the same
            // source reuse this proxy.
            cache.put(newObject, proxyCopy);
        }
        // Here the result is always a proxy made in this call or by an earlier call sharing the
        // same cache, never the source object itself. Only the early return above hands back
        // newObject.
        return realmObjectCopy;
    }

    /**
     * Produces a plain, unmanaged ImmunizationInformation holding the current values of a managed
     * object. It returns null when realmObject is null or when currentDepth is past maxDepth. The
     * cache stores the depth at which each source was first copied. For example, an object first
     * reached at depth 3 and met again at depth 1 is copied again and its depth is lowered to 1.
     * If it is met again at depth 4, the existing copy is returned unchanged.
     */
    public static ImmunizationInformation createDetachedCopy(ImmunizationInformation realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Any call deeper than maxDepth returns null. For example, currentDepth 2 with maxDepth 1
        // yields null, and so does a negative maxDepth at depth 0.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            ImmunizationInformation unmanagedObject;
            if (cachedObject == null) {
                // The entry is cached before the fields are filled. The schema has only integer
                // and string columns and no links, so here the cache only keeps one copy per
                // source within a single detach pass.
                unmanagedObject = new ImmunizationInformation();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // A copy made at the same or a shallower depth already holds everything this call
                // could add, so it is reused as it is.
                if (currentDepth >= cachedObject.a) {
                    return (ImmunizationInformation) cachedObject.b;
                }
                unmanagedObject = (ImmunizationInformation) cachedObject.b;
                // Recording the smaller depth lets a later visit at that depth or deeper reuse
                // this copy without refilling it.
                cachedObject.a = currentDepth;
            }
            // Each value is read through the proxy's getter, so the source's realm has to be open
            // and usable on this thread for the whole copy. A reused entry reaching this point is
            // refilled with the current values.
            unmanagedObject.realmSet$index(realmObject.realmGet$index());
            unmanagedObject.realmSet$immunizationType(realmObject.realmGet$immunizationType());
            unmanagedObject.realmSet$targetInfectiousDiseaseName(realmObject.realmGet$targetInfectiousDiseaseName());
            unmanagedObject.realmSet$targetInfectiousDiseaseIndex(realmObject.realmGet$targetInfectiousDiseaseIndex());
            unmanagedObject.realmSet$targetInfectiousDiseaseSubIndex(realmObject.realmGet$targetInfectiousDiseaseSubIndex());
            unmanagedObject.realmSet$vaccineTypesAndMethods(realmObject.realmGet$vaccineTypesAndMethods());
            unmanagedObject.realmSet$startDateUnit(realmObject.realmGet$startDateUnit());
            unmanagedObject.realmSet$start(realmObject.realmGet$start());
            unmanagedObject.realmSet$endDateUnit(realmObject.realmGet$endDateUnit());
            unmanagedObject.realmSet$end(realmObject.realmGet$end());
            unmanagedObject.realmSet$minimumDateUnit(realmObject.realmGet$minimumDateUnit());
            unmanagedObject.realmSet$minimum(realmObject.realmGet$minimum());
            unmanagedObject.realmSet$maximumDateUnit(realmObject.realmGet$maximumDateUnit());
            unmanagedObject.realmSet$maximum(realmObject.realmGet$maximum());
            unmanagedObject.realmSet$annotation(realmObject.realmGet$annotation());
            unmanagedObject.realmSet$superIndex(realmObject.realmGet$superIndex());
            unmanagedObject.realmSet$subIndex(realmObject.realmGet$subIndex());
            unmanagedObject.realmSet$country(realmObject.realmGet$country());
            // The returned object has no link to the row, so later changes to the row do not reach
            // it, and changes to it do not reach the row.
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Creates a new managed row and fills it only from the keys present in the JSON object; absent
     * keys keep the row's defaults. A JSON null on an int field throws at once. A JSON null on a
     * string field is passed on to the setter, which refuses null for every string column except
     * "country". Must run inside a write transaction, because the row is created before any field
     * is read.
     */
    public static ImmunizationInformation createUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        // The row is created by realm.V before any key is examined. If a later key throws, this
        // method does not remove the row, so it stays in the open transaction with whatever fields
        // were already set, and the caller must cancel the transaction to discard it.
        ImmunizationInformation obj = realm.V(ImmunizationInformation.class, true, Collections.emptyList());
        // has is checked before isNull. A missing key leaves the field at the new row's value,
        // while a key present with JSON null is an error for this int column.
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            }
            // getInt follows org.json coercion, so numeric strings and doubles are accepted and
            // doubles are truncated, for example 2.9 becomes 2.
            obj.realmSet$index(json.getInt("index"));
        }
        if (json.has("immunizationType")) {
            if (json.isNull("immunizationType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'immunizationType' to null.");
            }
            obj.realmSet$immunizationType(json.getInt("immunizationType"));
        }
        if (json.has("targetInfectiousDiseaseName")) {
            if (json.isNull("targetInfectiousDiseaseName")) {
                // A JSON null here reaches the setter, which throws for this required column after
                // the fields before it have already been written to the row.
                obj.realmSet$targetInfectiousDiseaseName(null);
            } else {
                obj.realmSet$targetInfectiousDiseaseName(json.getString("targetInfectiousDiseaseName"));
            }
        }
        // Every int key follows the same three-way rule: absent keys are left alone, a JSON null
        // throws, and any other value goes through getInt.
        if (json.has("targetInfectiousDiseaseIndex")) {
            if (json.isNull("targetInfectiousDiseaseIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetInfectiousDiseaseIndex' to null.");
            }
            obj.realmSet$targetInfectiousDiseaseIndex(json.getInt("targetInfectiousDiseaseIndex"));
        }
        if (json.has("targetInfectiousDiseaseSubIndex")) {
            if (json.isNull("targetInfectiousDiseaseSubIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetInfectiousDiseaseSubIndex' to null.");
            }
            obj.realmSet$targetInfectiousDiseaseSubIndex(json.getInt("targetInfectiousDiseaseSubIndex"));
        }
        if (json.has("vaccineTypesAndMethods")) {
            if (json.isNull("vaccineTypesAndMethods")) {
                obj.realmSet$vaccineTypesAndMethods(null);
            } else {
                obj.realmSet$vaccineTypesAndMethods(json.getString("vaccineTypesAndMethods"));
            }
        }
        if (json.has("startDateUnit")) {
            if (json.isNull("startDateUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDateUnit' to null.");
            }
            obj.realmSet$startDateUnit(json.getInt("startDateUnit"));
        }
        if (json.has("start")) {
            if (json.isNull("start")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'start' to null.");
            }
            obj.realmSet$start(json.getInt("start"));
        }
        if (json.has("endDateUnit")) {
            if (json.isNull("endDateUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDateUnit' to null.");
            }
            obj.realmSet$endDateUnit(json.getInt("endDateUnit"));
        }
        if (json.has("end")) {
            if (json.isNull("end")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'end' to null.");
            }
            obj.realmSet$end(json.getInt("end"));
        }
        if (json.has("minimumDateUnit")) {
            if (json.isNull("minimumDateUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minimumDateUnit' to null.");
            }
            obj.realmSet$minimumDateUnit(json.getInt("minimumDateUnit"));
        }
        if (json.has("minimum")) {
            if (json.isNull("minimum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minimum' to null.");
            }
            obj.realmSet$minimum(json.getInt("minimum"));
        }
        if (json.has("maximumDateUnit")) {
            if (json.isNull("maximumDateUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximumDateUnit' to null.");
            }
            obj.realmSet$maximumDateUnit(json.getInt("maximumDateUnit"));
        }
        if (json.has("maximum")) {
            if (json.isNull("maximum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximum' to null.");
            }
            obj.realmSet$maximum(json.getInt("maximum"));
        }
        // annotation is a required string column, so a JSON null for it fails in the setter just
        // as targetInfectiousDiseaseName does.
        if (json.has("annotation")) {
            if (json.isNull("annotation")) {
                obj.realmSet$annotation(null);
            } else {
                obj.realmSet$annotation(json.getString("annotation"));
            }
        }
        if (json.has("superIndex")) {
            if (json.isNull("superIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'superIndex' to null.");
            }
            obj.realmSet$superIndex(json.getInt("superIndex"));
        }
        if (json.has("subIndex")) {
            if (json.isNull("subIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subIndex' to null.");
            }
            obj.realmSet$subIndex(json.getInt("subIndex"));
        }
        // Because country is nullable, this is the one string key where a JSON null is stored as
        // null instead of causing an exception.
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country(json.getString("country"));
            }
        }
        // The returned object is the managed row created by realm.V, so later setter calls on it
        // need a write transaction.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged object and only then inserts it
     * through realm.R, so a parse error partway through leaves no half-filled row. Keys that are
     * not recognised are skipped. If a key repeats, the last value wins.
     */
    public static ImmunizationInformation createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Keys that never appear in the stream leave their fields at the values a new
        // ImmunizationInformation starts with.
        ImmunizationInformation obj = new ImmunizationInformation();
        // beginObject fails if the stream is not positioned at an object, before any field is read
        // or any row is touched.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched exactly and case-sensitively, so a key such as "Index" falls
            // through to the skip branch at the end.
            String name = reader.nextName();
            if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The stream is checked for a null token before nextInt, so the error names
                    // the field instead of surfacing as a generic parse failure.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'index' to null.");
                }
                // nextInt accepts a quoted number such as "5". It throws NumberFormatException for
                // values that are not exact ints, such as 2.5 or 3000000000, unlike the getInt
                // path of createUsingJsonObject.
                obj.realmSet$index(reader.nextInt());
            } else if (name.equals("immunizationType")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'immunizationType' to null.");
                }
                obj.realmSet$immunizationType(reader.nextInt());
            } else if (name.equals("targetInfectiousDiseaseName")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a number token and returns its text, so a bare 42 is
                    // stored as the string "42".
                    obj.realmSet$targetInfectiousDiseaseName(reader.nextString());
                } else {
                    // The null token must be consumed with skipValue; otherwise the next nextName
                    // call would find a value where it expects a name.
                    reader.skipValue();
                    obj.realmSet$targetInfectiousDiseaseName(null);
                }
            } else if (name.equals("targetInfectiousDiseaseIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'targetInfectiousDiseaseIndex' to null.");
                }
                obj.realmSet$targetInfectiousDiseaseIndex(reader.nextInt());
            } else if (name.equals("targetInfectiousDiseaseSubIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'targetInfectiousDiseaseSubIndex' to null.");
                }
                obj.realmSet$targetInfectiousDiseaseSubIndex(reader.nextInt());
            } else if (name.equals("vaccineTypesAndMethods")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$vaccineTypesAndMethods(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$vaccineTypesAndMethods(null);
                }
            } else if (name.equals("startDateUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'startDateUnit' to null.");
                }
                obj.realmSet$startDateUnit(reader.nextInt());
            } else if (name.equals("start")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'start' to null.");
                }
                obj.realmSet$start(reader.nextInt());
            } else if (name.equals("endDateUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'endDateUnit' to null.");
                }
                obj.realmSet$endDateUnit(reader.nextInt());
            } else if (name.equals("end")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'end' to null.");
                }
                obj.realmSet$end(reader.nextInt());
            } else if (name.equals("minimumDateUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'minimumDateUnit' to null.");
                }
                obj.realmSet$minimumDateUnit(reader.nextInt());
            } else if (name.equals("minimum")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'minimum' to null.");
                }
                obj.realmSet$minimum(reader.nextInt());
            } else if (name.equals("maximumDateUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'maximumDateUnit' to null.");
                }
                obj.realmSet$maximumDateUnit(reader.nextInt());
            } else if (name.equals("maximum")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'maximum' to null.");
                }
                obj.realmSet$maximum(reader.nextInt());
            } else if (name.equals("annotation")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$annotation(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$annotation(null);
                }
            } else if (name.equals("superIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'superIndex' to null.");
                }
                obj.realmSet$superIndex(reader.nextInt());
            } else if (name.equals("subIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'subIndex' to null.");
                }
                obj.realmSet$subIndex(reader.nextInt());
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$country(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$country(null);
                }
            } else {
                // Unknown keys, including nested objects and arrays, are consumed whole so the
                // reader stays positioned on the next name.
                reader.skipValue();
            }
        }
        // endObject only runs after hasNext is false, which ensures the whole object, including
        // any trailing unknown keys, was consumed.
        reader.endObject();
        // realm.R receives the fully parsed object, and its return value, not obj, is what the
        // caller gets back.
        return realm.R(obj);
    }

    @SuppressWarnings("cast")
    @Override
    public void a() {
        // An existing proxyState means this proxy is already bound. Returning early also keeps it
        // from picking up another object's data left in the thread-local context.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever copy put into this thread's context. a() must therefore run on the same
        // thread, after the context is filled and before it is reset.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The column keys come from the context rather than from the schema, so they match the
        // realm the row belongs to.
        this.columnInfo = (com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2) context.c;
        this.proxyState = new ProxyState<ImmunizationInformation>(this);
        // The context fields map as a to e, b to c, d to f and e to g. Every accessor relies on e
        // and c, and the setters also test f.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$index() {
        // proxyState.e.f() runs before every read and write, so access through a closed Realm or
        // from the wrong thread fails here rather than inside the row.
        proxyState.e.f();
        // The column is stored as a 64-bit integer and narrowed to int here. A stored value
        // outside the int range keeps only its low 32 bits; for example, 4294967297 reads back as
        // 1.
        return (int) proxyState.c.q(columnInfo.indexColumn);
    }

    /**
     * Every setter has two paths. When proxyState.b is set, the value goes to the table through
     * row.k() with the row key from row.S(). In that path the write is dropped silently unless
     * proxyState.f is also set. Otherwise the realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$index(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // Neither this path nor the string setters' first path calls proxyState.e.f(); only
            // the direct path below does.
            Row row = proxyState.c;
            // The int is widened to long for the 64-bit column. Every int value fits, so nothing
            // is lost on write; only reads can narrow.
            row.k().v(columnInfo.indexColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.indexColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$immunizationType() {
        proxyState.e.f();
        // Uses the same column-key lookup as every other getter. The getter's result depends only
        // on the row bound in a().
        return (int) proxyState.c.q(columnInfo.immunizationTypeColumn);
    }

    @Override
    public void realmSet$immunizationType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.immunizationTypeColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.immunizationTypeColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$targetInfectiousDiseaseName() {
        proxyState.e.f();
        // Of the four string columns, only countryColumn is declared nullable. toString prints
        // this value as it comes back from the row.
        return proxyState.c.I(columnInfo.targetInfectiousDiseaseNameColumn);
    }

    /**
     * This column is required: null is refused on both paths. The check comes after
     * proxyState.e.f(), so a call on a closed Realm reports that problem first.
     */
    @Override
    public void realmSet$targetInfectiousDiseaseName(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // The null check comes after the flag test, so when proxyState.f is false even a null
            // is dropped without an error.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetInfectiousDiseaseName' to null.");
            }
            // The row key from S() and the column key from a_2 together identify the cell, the
            // same pair the int setters use.
            row.k().x(columnInfo.targetInfectiousDiseaseNameColumn, row.S(), value, true);
            return;
        }

        proxyState.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetInfectiousDiseaseName' to null.");
        }
        // On the direct path the value is written through the bound row only after both the realm
        // check and the null check have passed.
        proxyState.c.i(columnInfo.targetInfectiousDiseaseNameColumn, value);

    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$targetInfectiousDiseaseIndex() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.targetInfectiousDiseaseIndexColumn);
    }

    @Override
    public void realmSet$targetInfectiousDiseaseIndex(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // Same two-path pattern as realmSet$index. Only the column key differs.
            row.k().v(columnInfo.targetInfectiousDiseaseIndexColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.targetInfectiousDiseaseIndexColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$targetInfectiousDiseaseSubIndex() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.targetInfectiousDiseaseSubIndexColumn);
    }

    @Override
    public void realmSet$targetInfectiousDiseaseSubIndex(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.targetInfectiousDiseaseSubIndexColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.targetInfectiousDiseaseSubIndexColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$vaccineTypesAndMethods() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.vaccineTypesAndMethodsColumn);
    }

    @Override
    public void realmSet$vaccineTypesAndMethods(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // vaccineTypesAndMethods keeps the same order as the other required strings: first the
            // flag test, then the null check, then the write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vaccineTypesAndMethods' to null.");
            }
            row.k().x(columnInfo.vaccineTypesAndMethodsColumn, row.S(), value, true);
            return;
        }

        proxyState.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'vaccineTypesAndMethods' to null.");
        }
        proxyState.c.i(columnInfo.vaccineTypesAndMethodsColumn, value);

    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$startDateUnit() {
        proxyState.e.f();
        // startDateUnit and start are separate columns with independent setters. Nothing here
        // keeps a pair consistent when only one of them changes.
        return (int) proxyState.c.q(columnInfo.startDateUnitColumn);
    }

    @Override
    public void realmSet$startDateUnit(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.startDateUnitColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.startDateUnitColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$start() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.startColumn);
    }

    @Override
    public void realmSet$start(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.startColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.startColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$endDateUnit() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.endDateUnitColumn);
    }

    @Override
    public void realmSet$endDateUnit(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.endDateUnitColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.endDateUnitColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$end() {
        proxyState.e.f();
        // No setter compares values, so an end smaller than start, or a maximum smaller than
        // minimum, is stored exactly as given.
        return (int) proxyState.c.q(columnInfo.endColumn);
    }

    @Override
    public void realmSet$end(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.endColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.endColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$minimumDateUnit() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.minimumDateUnitColumn);
    }

    @Override
    public void realmSet$minimumDateUnit(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.minimumDateUnitColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.minimumDateUnitColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$minimum() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.minimumColumn);
    }

    @Override
    public void realmSet$minimum(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // Like every int setter, this one returns without writing when proxyState.b is set and
            // proxyState.f is not.
            row.k().v(columnInfo.minimumColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.minimumColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$maximumDateUnit() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.maximumDateUnitColumn);
    }

    @Override
    public void realmSet$maximumDateUnit(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.maximumDateUnitColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.maximumDateUnitColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$maximum() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.maximumColumn);
    }

    @Override
    public void realmSet$maximum(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.maximumColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.maximumColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$annotation() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.annotationColumn);
    }

    @Override
    public void realmSet$annotation(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // annotation is required as well. A null throws on both paths, but on this path only
            // after proxyState.f has been found true.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'annotation' to null.");
            }
            row.k().x(columnInfo.annotationColumn, row.S(), value, true);
            return;
        }

        proxyState.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'annotation' to null.");
        }
        proxyState.c.i(columnInfo.annotationColumn, value);

    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$superIndex() {
        proxyState.e.f();
        // superIndex and subIndex are plain integer columns. This proxy follows no reference from
        // them to any other row.
        return (int) proxyState.c.q(columnInfo.superIndexColumn);
    }

    @Override
    public void realmSet$superIndex(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.superIndexColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.superIndexColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$subIndex() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.subIndexColumn);
    }

    @Override
    public void realmSet$subIndex(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.subIndexColumn, row.S(), (long) value, true);
            return;
        }

        proxyState.e.f();
        proxyState.c.t(columnInfo.subIndexColumn, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$country() {
        proxyState.e.f();
        // May return null, since countryColumn is the only string column declared nullable.
        // Callers must handle that, as toString does.
        return proxyState.c.I(columnInfo.countryColumn);
    }

    /**
     * "country" is the only nullable column. A null value clears the cell instead of throwing,
     * unlike the other string setters.
     */
    @Override
    public void realmSet$country(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                // Both branches use the same column and row key. They differ only in whether a
                // string is passed, since a null has no text to write.
                row.k().w(columnInfo.countryColumn, row.S(), true);
            } else {
                row.k().x(columnInfo.countryColumn, row.S(), value, true);
            }
            return;
        }

        proxyState.e.f();
        if (value == null) {
            // After this call the getter returns null for country, which toString prints as the
            // text "null".
            proxyState.c.C(columnInfo.countryColumn);
        } else {
            proxyState.c.i(columnInfo.countryColumn, value);
        }

    }

    @Override
    public String toString() {
        // An object whose row was deleted, or whose Realm was closed, prints a fixed marker
        // instead of throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form ImmunizationInformation =
        // proxy[{index:1},{immunizationType:0},...,{country:null}], with the properties in schema
        // order.
        StringBuilder stringBuilder = new StringBuilder("ImmunizationInformation = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{immunizationType:");
        stringBuilder.append(realmGet$immunizationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetInfectiousDiseaseName:");
        // String values are appended as raw text, with no quotes and no escaping.
        stringBuilder.append(realmGet$targetInfectiousDiseaseName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetInfectiousDiseaseIndex:");
        stringBuilder.append(realmGet$targetInfectiousDiseaseIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetInfectiousDiseaseSubIndex:");
        stringBuilder.append(realmGet$targetInfectiousDiseaseSubIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vaccineTypesAndMethods:");
        stringBuilder.append(realmGet$vaccineTypesAndMethods());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDateUnit:");
        stringBuilder.append(realmGet$startDateUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start:");
        stringBuilder.append(realmGet$start());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDateUnit:");
        stringBuilder.append(realmGet$endDateUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end:");
        stringBuilder.append(realmGet$end());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimumDateUnit:");
        stringBuilder.append(realmGet$minimumDateUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimum:");
        stringBuilder.append(realmGet$minimum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumDateUnit:");
        stringBuilder.append(realmGet$maximumDateUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximum:");
        stringBuilder.append(realmGet$maximum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annotation:");
        stringBuilder.append(realmGet$annotation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{superIndex:");
        stringBuilder.append(realmGet$superIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subIndex:");
        stringBuilder.append(realmGet$subIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        // country is the only value that can be null; it is printed as the text "null".
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        // Returns the same ProxyState that copy reads through b() on a source proxy to compare its
        // realm with the destination realm.
        return proxyState;
    }

    /**
     * The hash is built from the realm path, the table name and the row key, the same identity
     * that equals compares, so equal proxies hash equally. The row key is folded into 32 bits as
     * in Long.hashCode; for example, key 5 contributes 5, and key 2^32 contributes 1. The hash can
     * change if the row key changes.
     */
    @Override
    public int hashCode() {
        // The realm path is the same string equals compares first, so two proxies from different
        // files hash differently in almost all cases.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.k().k();
        long rowIndex = proxyState.c.S();

        // Each part is folded in with result = 31 * result + part, starting from 17. If all three
        // parts were 0, the result would be 17 * 31 * 31 * 31 = 506447.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument is never equal. Identity short-circuits before any realm state is read.
        if (o == null) return false;
        // getClass is compared exactly, so a subclass instance, or a plain unmanaged
        // ImmunizationInformation, is never equal to a proxy.
        if (com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.class != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy aImmunizationInformation = (com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aImmunizationInformation.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Two proxies from different files are never equal, even when both rows hold the same
        // values.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Both realms must also give the same y() result, so two views of one row that differ in
        // y() are not equal.
        if (realm.y() != otherRealm.y()) return false;
        // Two proxies of the same row read at different version IDs are never equal.
        if (!realm.o.getVersionID().equals(otherRealm.o.getVersionID())) return false;

        String tableName = proxyState.c.k().k();
        String otherTableName = aImmunizationInformation.proxyState.c.k().k();
        // The table name keeps rows with equal keys in different tables apart.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is compared last. It is also the value that hashCode folds in at its final
        // step.
        if (proxyState.c.S() != aImmunizationInformation.proxyState.c.S()) return false;

        return true;
    }

    /**
     * Holds the column key of each property of "ImmunizationInformation", looked up by name in the
     * realm's schema. The keys are specific to one open file and must not be reused across files
     * with different schemas.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Each field holds a column key rather than a position. It is passed to every read and
         * write of its property.
         */
        public long indexColumn;
        public long immunizationTypeColumn;
        public long targetInfectiousDiseaseNameColumn;
        public long targetInfectiousDiseaseIndexColumn;
        public long targetInfectiousDiseaseSubIndexColumn;
        public long vaccineTypesAndMethodsColumn;
        public long startDateUnitColumn;
        public long startColumn;
        public long endDateUnitColumn;
        public long endColumn;
        public long minimumDateUnitColumn;
        public long minimumColumn;
        public long maximumDateUnitColumn;
        public long maximumColumn;
        public long annotationColumn;
        public long superIndexColumn;
        public long subIndexColumn;
        public long countryColumn;

        /**
         * Built from the schema of an open file. Each b call below looks up one property of
         * ImmunizationInformation by name.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // 18 must equal the number of properties declared in createExpectedObjectSchemaInfo.
            super(18, true);
            // schemaInfo must describe ImmunizationInformation, and every name looked up below
            // must exist there, as declared by createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ImmunizationInformation");
            this.indexColumn = b("index", "index", objectSchemaInfo);
            this.immunizationTypeColumn = b("immunizationType", "immunizationType", objectSchemaInfo);
            this.targetInfectiousDiseaseNameColumn = b("targetInfectiousDiseaseName", "targetInfectiousDiseaseName", objectSchemaInfo);
            this.targetInfectiousDiseaseIndexColumn = b("targetInfectiousDiseaseIndex", "targetInfectiousDiseaseIndex", objectSchemaInfo);
            this.targetInfectiousDiseaseSubIndexColumn = b("targetInfectiousDiseaseSubIndex", "targetInfectiousDiseaseSubIndex", objectSchemaInfo);
            this.vaccineTypesAndMethodsColumn = b("vaccineTypesAndMethods", "vaccineTypesAndMethods", objectSchemaInfo);
            this.startDateUnitColumn = b("startDateUnit", "startDateUnit", objectSchemaInfo);
            this.startColumn = b("start", "start", objectSchemaInfo);
            this.endDateUnitColumn = b("endDateUnit", "endDateUnit", objectSchemaInfo);
            this.endColumn = b("end", "end", objectSchemaInfo);
            this.minimumDateUnitColumn = b("minimumDateUnit", "minimumDateUnit", objectSchemaInfo);
            this.minimumColumn = b("minimum", "minimum", objectSchemaInfo);
            this.maximumDateUnitColumn = b("maximumDateUnit", "maximumDateUnit", objectSchemaInfo);
            this.maximumColumn = b("maximum", "maximum", objectSchemaInfo);
            this.annotationColumn = b("annotation", "annotation", objectSchemaInfo);
            this.superIndexColumn = b("superIndex", "superIndex", objectSchemaInfo);
            this.subIndexColumn = b("subIndex", "subIndex", objectSchemaInfo);
            this.countryColumn = b("country", "country", objectSchemaInfo);
        }

        /**
         * Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
         * ClassCastException. A new property must be copied here as well, or dst keeps its old
         * key.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2 src = (com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2) rawSrc;
            final com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2 dst = (com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2) rawDst;
            // Only dst changes, and src is only read. Afterwards dst holds the same 18 column keys
            // as src.
            dst.indexColumn = src.indexColumn;
            dst.immunizationTypeColumn = src.immunizationTypeColumn;
            dst.targetInfectiousDiseaseNameColumn = src.targetInfectiousDiseaseNameColumn;
            dst.targetInfectiousDiseaseIndexColumn = src.targetInfectiousDiseaseIndexColumn;
            dst.targetInfectiousDiseaseSubIndexColumn = src.targetInfectiousDiseaseSubIndexColumn;
            dst.vaccineTypesAndMethodsColumn = src.vaccineTypesAndMethodsColumn;
            dst.startDateUnitColumn = src.startDateUnitColumn;
            dst.startColumn = src.startColumn;
            dst.endDateUnitColumn = src.endDateUnitColumn;
            dst.endColumn = src.endColumn;
            dst.minimumDateUnitColumn = src.minimumDateUnitColumn;
            dst.minimumColumn = src.minimumColumn;
            dst.maximumDateUnitColumn = src.maximumDateUnitColumn;
            dst.maximumColumn = src.maximumColumn;
            dst.annotationColumn = src.annotationColumn;
            dst.superIndexColumn = src.superIndexColumn;
            dst.subIndexColumn = src.subIndexColumn;
            dst.countryColumn = src.countryColumn;
        }
    }
}
