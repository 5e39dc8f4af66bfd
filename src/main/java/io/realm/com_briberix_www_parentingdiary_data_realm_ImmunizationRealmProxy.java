/*
 * Binds the Immunization model to a Realm table through a static schema description, a holder of
 * column keys, accessors that read and write the backing row, and static helpers that build
 * managed objects from JSON, copy unmanaged object graphs in, and copy managed ones out. A proxy
 * gets its Realm, row, column keys and flags from the thread-local object context in
 * realm$injectObjectContext, and copyOrUpdate fills that context just before construction and
 * clears it right after. Setters branch on underConstruction: during construction they write
 * through the table with the default flag, and afterwards through the row once the Realm is
 * checked. Links to ImmunizationInformation, AlarmIds and Account store object keys, and one
 * shared cache keeps copies from duplicating rows or looping.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.AlarmIds;
import com.briberix.www.parentingdiary.data.realm.Immunization;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformation;

import io.realm.internal.android.JsonUtils;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor dereferences proxyState and columnInfo, so both must be set before any getter or
 * setter runs, and every read or write after construction checks the Realm first.
 */
public class com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy extends Immunization
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and never changed afterwards; it describes the table layout
     * that the schema check compares against.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Taken from the object context on injection; getters and setters index the row with these
     * keys rather than with names.
     */
    public ImmunizationColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it carries the Realm, the row, the
     * construction flag, the default-value flag and the excluded field names.
     */
    public ProxyState<Immunization> proxyState;
    /**
     * Stays null until the first realmGet$account call, and it belongs to one proxy, so two
     * proxies for the same row each build their own results.
     */
    public RealmResults<Account> accountList;

    static {
        // Expected schema for the "Immunization" table: 11 persisted properties and 1 computed
        // property. The order and nullability here must match the model class, or the Realm schema
        // check fails at open. The last flag on each property marks it required; status, memo and
        // country cannot be null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Immunization", 11, 1);
        // The two false flags before the required flag leave status as neither primary key nor
        // indexed, so the table has no primary key and copyOrUpdate always adds a new row instead
        // of finding an existing one.
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        // A link column names its target class and takes no required flag; getters test it with
        // isNullLink, and setters clear it with nullifyLink.
        builder.addPersistedLinkProperty("information", RealmFieldType.OBJECT, "ImmunizationInformation");
        // The five date columns pass false as the required flag, so a cell may be empty and the
        // date getters return null for it.
        builder.addPersistedProperty("dayForSorting", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("immunizationDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedStartDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedEndDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("reservationDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("alarmIds", RealmFieldType.OBJECT, "AlarmIds");
        builder.addPersistedProperty("memo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, true);
        // __account is a stored link column, separate from the computed account back link
        // registered on the next line.
        builder.addPersistedLinkProperty("__account", RealmFieldType.OBJECT, "Account");
        // The account property is not stored. It is resolved as a back link from
        // Account.immunizationList.
        builder.addComputedLinkProperty("account", "Account", "immunizationList");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Holds the column keys of each field, looked up by name in the live schema. Code here never
     * assumes a fixed column position.
     */
    public static final class ImmunizationColumnInfo extends ColumnInfo {
        /**
         * Each key is the value addColumnDetails returned for that name in the live schema;
         * accessors use only these keys.
         */
        public long statusIndex;
        public long informationIndex;
        public long dayForSortingIndex;
        public long immunizationDayIndex;
        public long recommendedStartDayIndex;
        public long recommendedEndDayIndex;
        public long reservationDayIndex;
        public long alarmIdsIndex;
        public long memoIndex;
        public long countryIndex;
        public long accountIndex;

        /**
         * The schema must already hold an object schema named Immunization, the same string the
         * static block used, or these lookups have nothing to read.
         */
        public ImmunizationColumnInfo(OsSchemaInfo schemaInfo) {
            // Eleven persisted columns, matching the schema built above. The back link is
            // registered separately below.
            super(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Immunization");
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.informationIndex = addColumnDetails("information", "information", objectSchemaInfo);
            this.dayForSortingIndex = addColumnDetails("dayForSorting", "dayForSorting", objectSchemaInfo);
            this.immunizationDayIndex = addColumnDetails("immunizationDay", "immunizationDay", objectSchemaInfo);
            this.recommendedStartDayIndex = addColumnDetails("recommendedStartDay", "recommendedStartDay", objectSchemaInfo);
            this.recommendedEndDayIndex = addColumnDetails("recommendedEndDay", "recommendedEndDay", objectSchemaInfo);
            this.reservationDayIndex = addColumnDetails("reservationDay", "reservationDay", objectSchemaInfo);
            this.alarmIdsIndex = addColumnDetails("alarmIds", "alarmIds", objectSchemaInfo);
            this.memoIndex = addColumnDetails("memo", "memo", objectSchemaInfo);
            this.countryIndex = addColumnDetails("country", "country", objectSchemaInfo);
            // accountIndex is the key of the stored __account link; the computed account back link
            // gets no key field here.
            this.accountIndex = addColumnDetails("__account", "__account", objectSchemaInfo);
            // The back link is registered by the linking class and field name, which
            // realmGet$account passes again when it builds its results.
            addBacklinkDetails(schemaInfo, "account", "Account", "immunizationList");
        }

        /**
         * Copies every key from one column-info object to another, for example when the schema is
         * refreshed. A field added here must also be added to this list.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be ImmunizationColumnInfo instances, or these casts throw
            // ClassCastException before any key is copied.
            final ImmunizationColumnInfo srcInfo = (ImmunizationColumnInfo) src;
            final ImmunizationColumnInfo dstInfo = (ImmunizationColumnInfo) dst;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.informationIndex = srcInfo.informationIndex;
            dstInfo.dayForSortingIndex = srcInfo.dayForSortingIndex;
            dstInfo.immunizationDayIndex = srcInfo.immunizationDayIndex;
            dstInfo.recommendedStartDayIndex = srcInfo.recommendedStartDayIndex;
            dstInfo.recommendedEndDayIndex = srcInfo.recommendedEndDayIndex;
            dstInfo.reservationDayIndex = srcInfo.reservationDayIndex;
            dstInfo.alarmIdsIndex = srcInfo.alarmIdsIndex;
            dstInfo.memoIndex = srcInfo.memoIndex;
            dstInfo.countryIndex = srcInfo.countryIndex;
            // accountIndex covers only the stored __account link, so the back link needs no
            // copying here.
            dstInfo.accountIndex = srcInfo.accountIndex;
        }
    }

    /**
     * The proxy's state comes from the thread-local object context. Instances are meant to be
     * built only through copyOrUpdate or by the Realm itself, which fill that context first.
     */
    public com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy()  {
        // proxyState must already be non-null when this body runs, since it is dereferenced
        // directly; marking construction finished switches every setter from the default-writing
        // path to the checked row path.
        proxyState.setConstructionFinished();
    }

    /**
     * Runs once per proxy. A second call returns early, so the state filled from the thread-local
     * context is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Reads whatever the caller last put in the context; copyOrUpdate sets the Realm, row,
        // column info and both flags before it calls the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast fails unless the context holds an ImmunizationColumnInfo, so the context must
        // have been filled for this class.
        columnInfo = (ImmunizationColumnInfo) context.columnInfo;
        proxyState = new ProxyState<Immunization>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public int realmGet$status() {
        // Each getter validates the Realm before touching the row, so a closed or unusable Realm
        // throws instead of returning stale data.
        proxyState.realm.checkIfValid();
        // The column holds a long, and the cast keeps the low 32 bits, so a value written through
        // this int setter reads back unchanged.
        return (int) proxyState.row.getLong(columnInfo.statusIndex);
    }

    /**
     * While the proxy is still under construction, writes go through the table with the default
     * flag set, and only when defaults are accepted. Once construction is done, the write needs a
     * valid Realm.
     */
    @Override
    public void realmSet$status(int value) {
        // underConstruction stays true until the constructor calls setConstructionFinished, so
        // setters called from field initializers take this branch.
        if (proxyState.underConstruction) {
            // When defaults are refused the value is dropped, so the row keeps exactly what the
            // builder wrote.
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                // The trailing true marks this write as a default value, as opposed to an explicit
                // change.
                row.getTable().setLong(columnInfo.statusIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            // After construction the value goes straight to the row; there is no default flag on
            // this path.
            proxyState.row.setLong(columnInfo.statusIndex, value);
        }
    }

    @Override
    public ImmunizationInformation realmGet$information() {
        proxyState.realm.checkIfValid();
        // The null-link test comes first, so an empty link returns null instead of being resolved
        // by key.
        if (proxyState.row.isNullLink(columnInfo.informationIndex)) {
            return null;
        }
        // The linked row is fetched by the object key stored in the link column, with default
        // values off and no excluded fields.
        return proxyState.realm.get(ImmunizationInformation.class, proxyState.row.getLink(columnInfo.informationIndex), false, Collections.<String>emptyList());
    }

    /**
     * While under construction, this setter does nothing if defaults are off or if the JSON import
     * listed "information" as supplied. An unmanaged value is first turned into a managed object
     * through the Realm, because a link can only point at a row.
     */
    @Override
    public void realmSet$information(ImmunizationInformation value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // The JSON importer sets this link itself afterwards, so skipping it here avoids
            // writing a default that would then be overwritten.
            if (proxyState.excludeFields.contains("information")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.realm).R(value);
                }
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.informationIndex);
            } else {
                // The target must be a valid managed object of this same Realm before its object
                // key can be stored in the link column.
                proxyState.checkValidObject(value);
                // The link stores only the target's object key, read from that object's own
                // proxyState row.
                row.getTable().setLink(columnInfo.informationIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
        } else {
            // Outside construction an unmanaged value gets no conversion first, so it must already
            // be a managed object that checkValidObject accepts.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.informationIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.informationIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public Date realmGet$dayForSorting() {
        proxyState.realm.checkIfValid();
        // The empty cell is tested first, so the getter returns null rather than reading a date
        // from an empty column.
        if (proxyState.row.isNull(columnInfo.dayForSortingIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.dayForSortingIndex);
    }

    /**
     * The date columns are nullable. null clears the cell rather than storing a sentinel value.
     */
    @Override
    public void realmSet$dayForSorting(Date value) {
        // Unlike the link setters, the date setters check no excluded fields, because only links
        // are ever put on that list.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dayForSortingIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dayForSortingIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                // After construction a null value clears the cell through the row, which the Realm
                // check on the line above has already validated.
                proxyState.row.setNull(columnInfo.dayForSortingIndex);
            } else {
                proxyState.row.setDate(columnInfo.dayForSortingIndex, value);
            }
        }
    }

    @Override
    public Date realmGet$immunizationDay() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.immunizationDayIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.immunizationDayIndex);
    }

    @Override
    public void realmSet$immunizationDay(Date value) {
        // Same two paths as realmSet$dayForSorting, applied to the immunizationDay column: a
        // default write during construction, a checked row write afterwards.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.immunizationDayIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.immunizationDayIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.immunizationDayIndex);
            } else {
                proxyState.row.setDate(columnInfo.immunizationDayIndex, value);
            }
        }
    }

    @Override
    public Date realmGet$recommendedStartDay() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.recommendedStartDayIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.recommendedStartDayIndex);
    }

    @Override
    public void realmSet$recommendedStartDay(Date value) {
        // Same pattern for recommendedStartDay: null clears the cell, and any Date is stored as
        // given.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.recommendedStartDayIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.recommendedStartDayIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.recommendedStartDayIndex);
            } else {
                proxyState.row.setDate(columnInfo.recommendedStartDayIndex, value);
            }
        }
    }

    @Override
    public Date realmGet$recommendedEndDay() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.recommendedEndDayIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.recommendedEndDayIndex);
    }

    @Override
    public void realmSet$recommendedEndDay(Date value) {
        // Same pattern for recommendedEndDay; no ordering against recommendedStartDay is checked
        // here.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.recommendedEndDayIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.recommendedEndDayIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.recommendedEndDayIndex);
            } else {
                proxyState.row.setDate(columnInfo.recommendedEndDayIndex, value);
            }
        }
    }

    @Override
    public Date realmGet$reservationDay() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.reservationDayIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.reservationDayIndex);
    }

    @Override
    public void realmSet$reservationDay(Date value) {
        // Same pattern for reservationDay; during construction nothing is written when defaults
        // are refused.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.reservationDayIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.reservationDayIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.reservationDayIndex);
            } else {
                proxyState.row.setDate(columnInfo.reservationDayIndex, value);
            }
        }
    }

    @Override
    public AlarmIds realmGet$alarmIds() {
        proxyState.realm.checkIfValid();
        // As with information, the empty link is tested before the AlarmIds row is fetched by its
        // key.
        if (proxyState.row.isNullLink(columnInfo.alarmIdsIndex)) {
            return null;
        }
        return proxyState.realm.get(AlarmIds.class, proxyState.row.getLink(columnInfo.alarmIdsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$alarmIds(AlarmIds value) {
        // Follows the same steps as realmSet$information, but for the alarmIds column and its own
        // entry in excludeFields.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("alarmIds")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.realm).R(value);
                }
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.alarmIdsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.alarmIdsIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.alarmIdsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.alarmIdsIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$memo() {
        proxyState.realm.checkIfValid();
        // memo is a required column, so this getter makes no isNull check, unlike the date
        // getters.
        return proxyState.row.getString(columnInfo.memoIndex);
    }

    /**
     * memo is a required column, so null throws in both paths, even while under construction.
     */
    @Override
    public void realmSet$memo(String value) {
        if (proxyState.underConstruction) {
            // This early return comes before the null check, so during construction with defaults
            // refused even a null value returns quietly without throwing.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            } else {
                row.getTable().setString(columnInfo.memoIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            } else {
                proxyState.row.setString(columnInfo.memoIndex, value);
            }
        }
    }

    @Override
    public String realmGet$country() {
        proxyState.realm.checkIfValid();
        // country is required like memo, so the getter reads the string directly with no null
        // test.
        return proxyState.row.getString(columnInfo.countryIndex);
    }

    @Override
    public void realmSet$country(String value) {
        // Same guards as realmSet$memo, in the same order: defaults are checked first, then null
        // is rejected.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            } else {
                row.getTable().setString(columnInfo.countryIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            } else {
                proxyState.row.setString(columnInfo.countryIndex, value);
            }
        }
    }

    @Override
    public Account realmGet$__account() {
        proxyState.realm.checkIfValid();
        // The stored __account link is read like the other links and has no connection to the
        // results realmGet$account returns.
        if (proxyState.row.isNullLink(columnInfo.accountIndex)) {
            return null;
        }
        return proxyState.realm.get(Account.class, proxyState.row.getLink(columnInfo.accountIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$__account(Account value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // __account is excluded from defaults only when the JSON importer lists it, exactly
            // like the other two links.
            if (proxyState.excludeFields.contains("__account")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.realm).R(value);
                }
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.accountIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.accountIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.accountIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.accountIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    /**
     * The back-link result is built once and kept in accountList. Later calls return the same live
     * RealmResults, which follows every Account whose immunizationList holds this row. The row
     * must still be attached to the table.
     */
    @Override
    public RealmResults<Account> realmGet$account() {
        final BaseRealm realm = proxyState.realm;
        realm.checkIfValid();
        // checkIfAttached throws when the row was deleted, so a deleted object cannot hand out
        // back-link results.
        proxyState.row.checkIfAttached();
        if (accountList != null) {
            // Because the results are live, the cached instance stays current as Accounts change,
            // and every caller shares that one instance.
            return accountList;
        } else {
            accountList = RealmResults.createBacklinkResults(realm, proxyState.row, Account.class, "immunizationList");
            return accountList;
        }
    }

    /**
     * Fills a new managed Immunization from a JSONObject. Only keys present in the JSON are
     * touched; absent keys keep the row's defaults.
     */
    public static Immunization createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Link fields that the JSON supplies are excluded from default-value setting while the
        // object is created. They are filled below from the JSON instead.
        final List<String> excludeFields = new ArrayList<String>(3);
        // has() is also true for an explicit JSON null, so a null link is excluded here and then
        // cleared below.
        if (json.has("information")) {
            excludeFields.add("information");
        }
        if (json.has("alarmIds")) {
            excludeFields.add("alarmIds");
        }
        if (json.has("__account")) {
            excludeFields.add("__account");
        }
        // The true argument accepts default values, so fields absent from the JSON keep the
        // model's defaults, while the excluded links skip theirs.
        Immunization obj = realm.createObjectInternal(Immunization.class, true, excludeFields);
        // Fields are applied in a fixed order, and an exception partway through leaves the fields
        // before it already written on the new object.
        if (json.has("status")) {
            // status is a non-null integer column, so an explicit JSON null is rejected rather
            // than stored as zero.
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                // org.json getInt also takes a number given as a string; a value that is not
                // numeric throws JSONException.
                obj.realmSet$status(json.getInt("status"));
            }
        }
        if (json.has("information")) {
            // An explicit null clears the link; otherwise the nested object is built by the nested
            // proxy's createUsingJsonObject, and the result is set as the link.
            if (json.isNull("information")) {
                obj.realmSet$information(null);
            } else {
                // getJSONObject throws JSONException when the value is not a JSON object, for
                // example a number or a string.
                ImmunizationInformation informationObj = com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.createUsingJsonObject(realm, json.getJSONObject("information"));
                obj.realmSet$information(informationObj);
            }
        }
        if (json.has("dayForSorting")) {
            if (json.isNull("dayForSorting")) {
                obj.realmSet$dayForSorting(null);
            } else {
                // Dates may arrive either as a string, handed to DateConverter.parseDate, or as a
                // number, taken as milliseconds since the epoch.
                Object timestamp = json.get("dayForSorting");
                if (timestamp instanceof String) {
                    obj.realmSet$dayForSorting(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value goes through getLong, so a JSON number 1000 becomes a
                    // Date one second after the epoch, and negative numbers are kept as they are.
                    obj.realmSet$dayForSorting(new Date(json.getLong("dayForSorting")));
                }
            }
        }
        if (json.has("immunizationDay")) {
            if (json.isNull("immunizationDay")) {
                obj.realmSet$immunizationDay(null);
            } else {
                Object timestamp = json.get("immunizationDay");
                if (timestamp instanceof String) {
                    obj.realmSet$immunizationDay(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$immunizationDay(new Date(json.getLong("immunizationDay")));
                }
            }
        }
        if (json.has("recommendedStartDay")) {
            if (json.isNull("recommendedStartDay")) {
                obj.realmSet$recommendedStartDay(null);
            } else {
                Object timestamp = json.get("recommendedStartDay");
                if (timestamp instanceof String) {
                    obj.realmSet$recommendedStartDay(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$recommendedStartDay(new Date(json.getLong("recommendedStartDay")));
                }
            }
        }
        if (json.has("recommendedEndDay")) {
            if (json.isNull("recommendedEndDay")) {
                obj.realmSet$recommendedEndDay(null);
            } else {
                Object timestamp = json.get("recommendedEndDay");
                if (timestamp instanceof String) {
                    obj.realmSet$recommendedEndDay(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$recommendedEndDay(new Date(json.getLong("recommendedEndDay")));
                }
            }
        }
        if (json.has("reservationDay")) {
            if (json.isNull("reservationDay")) {
                obj.realmSet$reservationDay(null);
            } else {
                Object timestamp = json.get("reservationDay");
                if (timestamp instanceof String) {
                    obj.realmSet$reservationDay(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$reservationDay(new Date(json.getLong("reservationDay")));
                }
            }
        }
        // alarmIds follows the same null-or-nested-object rule as information, using the AlarmIds
        // proxy for the nested object.
        if (json.has("alarmIds")) {
            if (json.isNull("alarmIds")) {
                obj.realmSet$alarmIds(null);
            } else {
                AlarmIds alarmIdsObj = AlarmIdsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("alarmIds"));
                obj.realmSet$alarmIds(alarmIdsObj);
            }
        }
        if (json.has("memo")) {
            // memo and country are required string columns. A JSON null reaches the setter, which
            // throws IllegalArgumentException.
            if (json.isNull("memo")) {
                obj.realmSet$memo(null);
            } else {
                obj.realmSet$memo(json.getString("memo"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country(json.getString("country"));
            }
        }
        // An explicit JSON null clears the stored account link; it has no effect on the account
        // back-link results.
        if (json.has("__account")) {
            if (json.isNull("__account")) {
                obj.realmSet$__account(null);
            } else {
                // Only the account link passes the update flag down. The information and alarmIds
                // calls take no such flag.
                Account __accountObj = com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.e(realm, json.getJSONObject("__account"), update);
                obj.realmSet$__account(__accountObj);
            }
        }
        // The returned object is already managed, and every link present in the JSON was set
        // before this return.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Immunization, then hands it to the
     * Realm as the last step. Unknown keys are skipped, so extra fields in the input don't fail
     * the parse.
     */
    public static Immunization createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain Immunization rather than a proxy, so the fields below are set on an unmanaged
        // object until the last line hands it over.
        final Immunization obj = new Immunization();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null status throws at once, before any later keys are read.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                } else {
                    obj.realmSet$status(reader.nextInt());
                }
            } else if (name.equals("information")) {
                // A JSON null has to be consumed with skipValue before moving on, or the reader
                // would stay on that token and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$information(null);
                } else {
                    ImmunizationInformation informationObj = com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$information(informationObj);
                }
            } else if (name.equals("dayForSorting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dayForSorting(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A negative number is read and then dropped, leaving the field at its
                    // default; for example -5 sets nothing, while 0 sets the epoch.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$dayForSorting(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate; a
                    // boolean token makes nextString throw IllegalStateException.
                    obj.realmSet$dayForSorting(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("immunizationDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$immunizationDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$immunizationDay(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$immunizationDay(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("recommendedStartDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedStartDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$recommendedStartDay(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$recommendedStartDay(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("recommendedEndDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedEndDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$recommendedEndDay(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$recommendedEndDay(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("reservationDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$reservationDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        obj.realmSet$reservationDay(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$reservationDay(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("alarmIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$alarmIds(null);
                } else {
                    // The nested call must consume exactly the nested object, leaving the reader
                    // at the next name so the loop can continue.
                    AlarmIds alarmIdsObj = AlarmIdsRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$alarmIds(alarmIdsObj);
                }
            } else if (name.equals("memo")) {
                // A null memo or country is passed on to the setter, and the setter throws because
                // these columns are required.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$memo(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$country(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$country(null);
                }
            } else if (name.equals("__account")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$__account(null);
                } else {
                    Account __accountObj = com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.f(realm, reader);
                    obj.realmSet$__account(__accountObj);
                }
            } else {
                // skipValue also consumes a whole nested object or array, so an unknown key with
                // structured content is passed over in one step.
                reader.skipValue();
            }
        }
        // endObject expects every value in the object to have been consumed; the loop above
        // ensures that by reading or skipping each one.
        reader.endObject();
        return realm.R(obj);
    }

    /**
     * Returns a managed Immunization for object: the object itself when it is already managed on
     * this thread at the same path, the cached copy when one was made earlier in this pass, and
     * otherwise a new row. update is only passed on to the linked types, since this table has no
     * primary key to match against.
     */
    public static Immunization copyOrUpdate(Realm realm, ImmunizationColumnInfo columnInfo, Immunization object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object skips this check and is always copied, even when it comes from the same
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // The thread check comes before the path comparison, so an object from another
                // thread is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same canonical path mean the object is already managed here; it
                // is returned as it is, and nothing is written.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final ThreadLocal<BaseRealm.RealmObjectContext> objectContext = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext context = objectContext.get();
        // The cache maps each source object to the proxy already made for it during this copy.
        // Finding it here returns the same row again, so shared links and cycles don't create
        // duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Immunization) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = cache.get(object);
        Immunization realmObject;
        if (cachedCopy != null) {
            realmObject = (Immunization) cachedCopy;
        } else {
            // Plain columns are written in one builder pass before the proxy exists. Links are set
            // afterwards because their targets may first need copying themselves.
            final Table table = realm.schema.getTable(Immunization.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Each value is read through the source's getter, so a managed source in another Realm
            // is read from that Realm.
            builder.addInteger(columnInfo.statusIndex, object.realmGet$status());
            builder.addDate(columnInfo.dayForSortingIndex, object.realmGet$dayForSorting());
            builder.addDate(columnInfo.immunizationDayIndex, object.realmGet$immunizationDay());
            builder.addDate(columnInfo.recommendedStartDayIndex, object.realmGet$recommendedStartDay());
            builder.addDate(columnInfo.recommendedEndDayIndex, object.realmGet$recommendedEndDay());
            builder.addDate(columnInfo.reservationDayIndex, object.realmGet$reservationDay());
            builder.addString(columnInfo.memoIndex, object.realmGet$memo());
            builder.addString(columnInfo.countryIndex, object.realmGet$country());
            // createNewObject adds the row with every builder value in one step; the three link
            // columns are still empty at this point.
            UncheckedRow row = builder.createNewObject();

            // The proxy constructor picks up the new row from the thread-local context.
            final BaseRealm.RealmObjectContext proxyContext = objectContext.get();
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            ColumnInfo proxyColumnInfo = schema.columnIndices.getColumnInfo(Immunization.class);
            List<String> excludeFields = Collections.emptyList();
            proxyContext.realm = realm;
            proxyContext.row = row;
            proxyContext.columnInfo = proxyColumnInfo;
            // With acceptDefaultValue false, setters called during construction write nothing. The
            // row keeps exactly the values the builder gave it.
            proxyContext.acceptDefaultValue = false;
            proxyContext.excludeFields = excludeFields;
            // Construction reads the values just placed in proxyContext, so all of them must be
            // set before this call.
            com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy proxy = new com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy();
            realmObject = proxy;
            // Clearing right after construction keeps a later proxy on this thread from picking up
            // this row.
            proxyContext.clear();
            // The proxy is cached before its links are copied. A link chain that leads back to
            // this object then finds the cached proxy instead of recursing forever.
            cache.put(object, proxy);

            // A null link on the source clears the link on the copy. A target already copied in
            // this pass is reused. Anything else is copied through the target type's own
            // copyOrUpdate, with the same update flag, cache and flags.
            ImmunizationInformation informationObj = object.realmGet$information();
            // A null link still goes through the setter; construction is finished, so it takes the
            // checked path and clears the column on the new row.
            if (informationObj == null) {
                proxy.realmSet$information(null);
            } else {
                ImmunizationInformation cacheinformation = (ImmunizationInformation) cache.get(informationObj);
                if (cacheinformation != null) {
                    proxy.realmSet$information(cacheinformation);
                } else {
                    RealmSchema linkSchema = realm.schema;
                    linkSchema.checkIndices();
                    // ImmunizationInformation is copied through its proxy's copy method with the
                    // same update flag, cache and flags, and the result is set as the link.
                    proxy.realmSet$information(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.copy(realm, (com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2) linkSchema.columnIndices.getColumnInfo(ImmunizationInformation.class), informationObj, update, cache, flags));
                }
            }

            AlarmIds alarmIdsObj = object.realmGet$alarmIds();
            if (alarmIdsObj == null) {
                proxy.realmSet$alarmIds(null);
            } else {
                AlarmIds cachealarmIds = (AlarmIds) cache.get(alarmIdsObj);
                if (cachealarmIds != null) {
                    proxy.realmSet$alarmIds(cachealarmIds);
                } else {
                    RealmSchema linkSchema = realm.schema;
                    linkSchema.checkIndices();
                    // The copy returned here is managed by this Realm, so the setter's
                    // checkValidObject accepts it.
                    proxy.realmSet$alarmIds(AlarmIdsRealmProxy.copyOrUpdate(realm, (AlarmIdsRealmProxy.AlarmIdsColumnInfo) linkSchema.columnIndices.getColumnInfo(AlarmIds.class), alarmIdsObj, update, cache, flags));
                }
            }

            Account __accountObj = object.realmGet$__account();
            if (__accountObj == null) {
                proxy.realmSet$__account(null);
            } else {
                Account cache__account = (Account) cache.get(__accountObj);
                if (cache__account != null) {
                    proxy.realmSet$__account(cache__account);
                } else {
                    RealmSchema linkSchema = realm.schema;
                    linkSchema.checkIndices();
                    proxy.realmSet$__account(com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.a_2) linkSchema.columnIndices.getColumnInfo(Account.class), __accountObj, update, cache, flags));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged copy, following links at most maxDepth levels down. Links past that
     * depth, and a null source, come back as null.
     */
    public static Immunization createDetachedCopy(Immunization realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0 the object itself is copied at depth 0 and all its links become null,
        // because they are requested at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Immunization unmanagedObject;
        // The same object can be reached along paths of different depth. If it was first copied
        // deeper than it is now, its links were cut short, so it is refilled from this shallower
        // depth and minDepth is lowered. For example, first seen at depth 3 with maxDepth 3, its
        // links were dropped; seen again at depth 1, the links are copied again.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Immunization) cachedObject.object;
            } else {
                unmanagedObject = (Immunization) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Immunization();
            // The entry is cached before any link is followed, so a cycle back to this object
            // returns the partly filled copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Values are read through the source's getters, so a deleted source or a closed Realm
        // throws here.
        unmanagedObject.realmSet$status(realmObject.realmGet$status());

        // Linked objects go one level deeper and share the cache, so a cycle stops at the cached
        // entry or at maxDepth.
        unmanagedObject.realmSet$information(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.createDetachedCopy(realmObject.realmGet$information(), currentDepth + 1, maxDepth, cache));
        // Date objects are passed on exactly as the getter returns them, with no copy made here.
        unmanagedObject.realmSet$dayForSorting(realmObject.realmGet$dayForSorting());
        unmanagedObject.realmSet$immunizationDay(realmObject.realmGet$immunizationDay());
        unmanagedObject.realmSet$recommendedStartDay(realmObject.realmGet$recommendedStartDay());
        unmanagedObject.realmSet$recommendedEndDay(realmObject.realmGet$recommendedEndDay());
        unmanagedObject.realmSet$reservationDay(realmObject.realmGet$reservationDay());

        unmanagedObject.realmSet$alarmIds(AlarmIdsRealmProxy.createDetachedCopy(realmObject.realmGet$alarmIds(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
        unmanagedObject.realmSet$country(realmObject.realmGet$country());

        unmanagedObject.realmSet$__account(com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.d(realmObject.realmGet$__account(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share the Realm path, the frozen state, the Realm
     * version, the table and the object key. The same row read at different versions therefore
     * compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain unmanaged Immunization never equals a proxy.
        if (o == null || com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.class != o.getClass()) return false;

        com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy aImmunization = (com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy) o;

        final BaseRealm realm = proxyState.realm;
        final BaseRealm otherRealm = aImmunization.proxyState.realm;
        final String path = realm.configuration.canonicalPath;
        final String otherPath = otherRealm.configuration.canonicalPath;
        // Paths are compared in a null-safe way, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aImmunization.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are longs, so == compares their values.
        return proxyState.row.getObjectKey() == aImmunization.proxyState.row.getObjectKey();
    }

    /**
     * Uses the path, table name and object key, never the field values, so the hash stays the same
     * when fields change. The long key is folded to an int with the usual high-word XOR.
     */
    @Override
    public int hashCode() {
        final String realmName = proxyState.realm.configuration.canonicalPath;
        final String tableName = proxyState.row.getTable().getName();
        final long rowIndex = proxyState.row.getObjectKey();

        // Version and frozen state are left out, so any objects that are equal still share a hash,
        // and the same row read at different versions simply collides.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // For example, object key 5 gives (int)(5 ^ 0) = 5, so a small key adds itself to the
        // result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Linked objects show only their type name or "null", which keeps the output from following
     * link cycles. An invalidated or deleted object prints as "Invalid object" instead of
     * throwing.
     */
    @Override
    public String toString() {
        // RealmObject.isValid is false once the row is deleted or the Realm is closed, and this
        // check comes before any getter could throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        StringBuilder stringBuilder = new StringBuilder("Immunization = proxy[");

        stringBuilder.append("{");
        stringBuilder.append("status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{information:");
        stringBuilder.append(realmGet$information() != null ? "ImmunizationInformation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayForSorting:");
        // Each date getter runs twice, once for the null test and once for the value, and
        // Date.toString supplies the text.
        stringBuilder.append(realmGet$dayForSorting() != null ? realmGet$dayForSorting() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{immunizationDay:");
        stringBuilder.append(realmGet$immunizationDay() != null ? realmGet$immunizationDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recommendedStartDay:");
        stringBuilder.append(realmGet$recommendedStartDay() != null ? realmGet$recommendedStartDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recommendedEndDay:");
        stringBuilder.append(realmGet$recommendedEndDay() != null ? realmGet$recommendedEndDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reservationDay:");
        stringBuilder.append(realmGet$reservationDay() != null ? realmGet$reservationDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmIds:");
        stringBuilder.append(realmGet$alarmIds() != null ? "AlarmIds" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        // memo and country are appended directly with no "null" fallback, since both are required
        // columns.
        stringBuilder.append(realmGet$memo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{__account:");
        stringBuilder.append(realmGet$__account() != null ? "Account" : "null");
        stringBuilder.append("}");
        // The result looks like Immunization =
        // proxy[{status:2},{information:null},...,{__account:Account}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
