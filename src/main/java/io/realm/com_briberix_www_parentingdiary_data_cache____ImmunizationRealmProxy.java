/*
 * Maps the ___Immunization model onto a Realm table of 17 columns, with the string path as its
 * key. a_2 resolves each property's column key from the schema, and the overridden
 * realmGet$/realmSet$ methods read and write the bound row through proxyState. The setters are
 * gated by the underConstruction and acceptDefaultValue flags. Managed instances come from
 * copyOrUpdate, createOrUpdateUsingJsonObject and createUsingJsonStream, and createDetachedCopy
 * turns a stored object back into a plain one. Each proxy is built by filling the thread-local
 * BaseRealm.objectContext, constructing the proxy so realm$injectObjectContext picks the context
 * up, and then clearing the context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___Immunization;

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
 * Extends the model so that stored rows can be handed out as ___Immunization. Every property
 * accessor is overridden to read from or write to the bound row through proxyState and columnInfo.
 */
public class com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy extends ___Immunization
        implements RealmObjectProxy {

    /**
     * Built once when the class loads. Property order and nullability here must match the column
     * layout that a_2 reads, or schema validation fails.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the thread-local context when the context is
     * injected. Every getter and setter indexes the row with one of its fields, so it must be set
     * before any accessor runs.
     */
    public com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy.a_2 columnInfo;
    /**
     * Holds the realm, the row and the construction flags for this one object. It is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<___Immunization> proxyState;

    // 객체 인스턴스에 대한 각 프로퍼티의 저장 위치에 대한 column 번호 저장
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of the primary key column. copyOrUpdate and createOrUpdateUsingJsonObject search it
         * with findFirstString to find an existing row before deciding whether to update or
         * create.
         */
        public long pathColumn;
        public long uidColumn;
        public long timestampColumn;
        /**
         * accountIndex, informationIndex and status hold required integers. Their getters narrow
         * the stored long back to int.
         */
        public long accountIndexColumn;
        public long informationIndexColumn;
        public long statusColumn;
        public long dayForSortingColumn;
        public long dayForTodayColumn;
        public long doDayColumn;
        public long recommendedStartDayColumn;
        public long recommendedEndDayColumn;
        public long recommendedStartDay2Column;
        public long recommendedEndDay2Column;
        public long reservationDayColumn;
        public long memoColumn;
        public long countryColumn;
        /**
         * Key of the only nullable integer column. Its accessors therefore use Integer rather than
         * int.
         */
        public long tagColumn;

        /**
         * Looks up each property by name in the "___Immunization" object schema and stores the key
         * that addColumnDetails returns. The resulting longs are only meaningful for the schema
         * passed in here.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // The 17 must equal the number of addColumnDetails calls below. The true marks this
            // column info as mutable, so copy() may overwrite it when the schema is refreshed.
            super(17, true);
            // The class name must be the same string that createExpectedObjectSchemaInfo gives to
            // OsObjectSchemaInfo.Builder, so that both refer to the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("___Immunization");
            // Each call passes the Java field name and the stored column name. They are the same
            // for all 17 properties of this class.
            this.pathColumn = addColumnDetails("path", "path", objectSchemaInfo);
            this.uidColumn = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.timestampColumn = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            // The keys are found by name, not by position, so the order of these calls does not
            // decide which column each field points to.
            this.accountIndexColumn = addColumnDetails("accountIndex", "accountIndex", objectSchemaInfo);
            this.informationIndexColumn = addColumnDetails("informationIndex", "informationIndex", objectSchemaInfo);
            this.statusColumn = addColumnDetails("status", "status", objectSchemaInfo);
            this.dayForSortingColumn = addColumnDetails("dayForSorting", "dayForSorting", objectSchemaInfo);
            this.dayForTodayColumn = addColumnDetails("dayForToday", "dayForToday", objectSchemaInfo);
            this.doDayColumn = addColumnDetails("doDay", "doDay", objectSchemaInfo);
            this.recommendedStartDayColumn = addColumnDetails("recommendedStartDay", "recommendedStartDay", objectSchemaInfo);
            this.recommendedEndDayColumn = addColumnDetails("recommendedEndDay", "recommendedEndDay", objectSchemaInfo);
            this.recommendedStartDay2Column = addColumnDetails("recommendedStartDay2", "recommendedStartDay2", objectSchemaInfo);
            this.recommendedEndDay2Column = addColumnDetails("recommendedEndDay2", "recommendedEndDay2", objectSchemaInfo);
            this.reservationDayColumn = addColumnDetails("reservationDay", "reservationDay", objectSchemaInfo);
            this.memoColumn = addColumnDetails("memo", "memo", objectSchemaInfo);
            this.countryColumn = addColumnDetails("country", "country", objectSchemaInfo);
            this.tagColumn = addColumnDetails("tag", "tag", objectSchemaInfo);
        }

        /**
         * Copies every column key field by field. Adding a property means adding a line here as
         * well, or a refreshed column info keeps a stale key.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are a_2 instances. Passing any other ColumnInfo
            // subclass throws a ClassCastException before anything is copied.
            final com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy.a_2 src = (com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy.a_2) rawSrc;
            final com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy.a_2 dst = (com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy.a_2) rawDst;
            dst.pathColumn = src.pathColumn;
            dst.uidColumn = src.uidColumn;
            dst.timestampColumn = src.timestampColumn;
            dst.accountIndexColumn = src.accountIndexColumn;
            dst.informationIndexColumn = src.informationIndexColumn;
            dst.statusColumn = src.statusColumn;
            dst.dayForSortingColumn = src.dayForSortingColumn;
            dst.dayForTodayColumn = src.dayForTodayColumn;
            dst.doDayColumn = src.doDayColumn;
            dst.recommendedStartDayColumn = src.recommendedStartDayColumn;
            dst.recommendedEndDayColumn = src.recommendedEndDayColumn;
            dst.recommendedStartDay2Column = src.recommendedStartDay2Column;
            dst.recommendedEndDay2Column = src.recommendedEndDay2Column;
            dst.reservationDayColumn = src.reservationDayColumn;
            dst.memoColumn = src.memoColumn;
            dst.countryColumn = src.countryColumn;
            // This is the 17th field copied, which matches the count passed to super in the
            // constructor.
            dst.tagColumn = src.tagColumn;
        }
    }

    /** default constructor */
    public com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy() { proxyState.setConstructionFinished(); }

    /** if already initialized, use existing proxy state and skip initialization */
    @Override
    public void realm$injectObjectContext() {
        // A proxy's context is injected only once. Later calls keep the realm, row and column info
        // bound the first time.
        if (proxyState != null) return;

        // 객체를 업데이트 하지 않고 직접 접근 하는 동안 초기화 진행
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The thread-local context must be filled by the caller before `new com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy()` and cleared
        // right after. Otherwise this proxy binds to whatever row the last caller left there.
        columnInfo = (com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy.a_2) context.columnInfo;

        // A fresh ProxyState is made for each proxy, and only references are taken from the shared
        // context. Clearing the context afterwards therefore leaves this proxy bound to its own
        // realm and row.
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // Copied into this proxy's own state, so a later change to the shared context does not
        // alter how this object's setters behave while it is still under construction.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        // Carried over as given. Every caller in this file puts an empty list into the context.
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * copyOrUpdate reads another object's realm through this accessor to compare thread ids and
     * canonical paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() { return proxyState; }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$path() {
        // checkIfValid is called before every row read and every direct row write, so using the
        // object from a closed realm fails at this point rather than inside the row access.
        proxyState.realm.checkIfValid();
        // path is the required primary key in the schema, so a valid row never yields null here.
        return proxyState.row.getString(columnInfo.pathColumn);
    }

    @Override
    public void realmSet$path(String value) {
        // While the object is under construction the call does nothing. The key is written by the
        // object builder or by createObjectInternal instead, and after construction any change
        // throws.
        if (!proxyState.underConstruction) {
            // 해당 필드는 primary key 이기 때문에 변경할 수 없다. (하려면 에러 발생)
            throw ProxyErrors.create(proxyState.realm,
                    "Primary key field 'path' cannot be changed after object was created.");
        }
    }


    @SuppressWarnings("cast")
    @Override
    public String realmGet$uid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.uidColumn);
    }

    @Override
    public void realmSet$uid(String value) {
        // During construction, values count only when acceptDefaultValue is set. Every caller in
        // this file sets it to false, so field initializers of the model do not overwrite stored
        // data.
        if (proxyState.underConstruction) {
            // The trailing true on the table setters marks the write as a default value for the
            // new row.
            if (proxyState.acceptDefaultValue) {
                // uid is a required column, so null is rejected in both branches before anything
                // is written.
                if (value == null)
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                proxyState.row.getTable().setString(columnInfo.uidColumn, proxyState.row.getObjectKey(), value, true);
            }
        } else {
            // Outside construction, values go straight to the row, after the realm is checked. The
            // null test still comes before the write, so a rejected value leaves the stored uid
            // unchanged.
            proxyState.realm.checkIfValid();
            if (value == null)
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            proxyState.row.setString(columnInfo.uidColumn, value);
        }
    }

    /**
     * Date columns are nullable. A null cell is reported as null rather than passed to getDate.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$timestamp() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.timestampColumn))
            return null;
        return proxyState.row.getDate(columnInfo.timestampColumn);
    }

    @Override
    public void realmSet$timestamp(Date value) {
        // Dates follow the same two-phase pattern as uid, but null is a valid value here. A null
        // clears the cell with setNull instead of throwing.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.timestampColumn, row.getObjectKey(), true);
                else
                    row.getTable().setDate(columnInfo.timestampColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.timestampColumn);
            else
                proxyState.row.setDate(columnInfo.timestampColumn, value);
        }
    }

    /**
     * Integers are stored as 64-bit longs. The cast keeps only the low 32 bits, so a stored value
     * of 2^32 + 5 would read back as 5.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$accountIndex() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.accountIndexColumn);
    }

    @Override
    public void realmSet$accountIndex(int value) {
        // Unlike the String setters, the primitive int setters have no null case to reject.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                // The int is widened to long without change, so a negative value such as -3 is
                // stored as -3.
                row.getTable().setLong(columnInfo.accountIndexColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.accountIndexColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$informationIndex() {
        proxyState.realm.checkIfValid();
        // The stored long is narrowed to int in the same way as in realmGet$accountIndex.
        return (int) proxyState.row.getLong(columnInfo.informationIndexColumn);
    }

    @Override
    public void realmSet$informationIndex(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                row.getTable().setLong(columnInfo.informationIndexColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.informationIndexColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$status() {
        proxyState.realm.checkIfValid();
        // No range is checked, so any int written by realmSet$status, negative ones included,
        // reads back unchanged.
        return (int) proxyState.row.getLong(columnInfo.statusColumn);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                row.getTable().setLong(columnInfo.statusColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.statusColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$dayForSorting() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.dayForSortingColumn))
            return null;
        return proxyState.row.getDate(columnInfo.dayForSortingColumn);
    }

    @Override
    public void realmSet$dayForSorting(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.dayForSortingColumn, row.getObjectKey(), true);
                else
                    row.getTable().setDate(columnInfo.dayForSortingColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.dayForSortingColumn);
            else
                proxyState.row.setDate(columnInfo.dayForSortingColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$dayForToday() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.dayForTodayColumn))
            return null;
        return proxyState.row.getDate(columnInfo.dayForTodayColumn);
    }

    @Override
    public void realmSet$dayForToday(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.dayForTodayColumn, row.getObjectKey(), true);
                else
                    row.getTable().setDate(columnInfo.dayForTodayColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.dayForTodayColumn);
            else
                proxyState.row.setDate(columnInfo.dayForTodayColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$doDay() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.doDayColumn))
            return null;
        return proxyState.row.getDate(columnInfo.doDayColumn);
    }

    @Override
    public void realmSet$doDay(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.doDayColumn, row.getObjectKey(), true);
                else
                    row.getTable().setDate(columnInfo.doDayColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.doDayColumn);
            else
                proxyState.row.setDate(columnInfo.doDayColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$recommendedStartDay() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.recommendedStartDayColumn))
            return null;
        return proxyState.row.getDate(columnInfo.recommendedStartDayColumn);
    }

    @Override
    public void realmSet$recommendedStartDay(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.recommendedStartDayColumn, row.getObjectKey(), true);
                else
                    row.getTable().setDate(columnInfo.recommendedStartDayColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.recommendedStartDayColumn);
            else
                proxyState.row.setDate(columnInfo.recommendedStartDayColumn, value);
        }
    }


    @SuppressWarnings("cast")
    @Override
    public Date realmGet$recommendedEndDay() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.recommendedEndDayColumn))
            return null;
        return proxyState.row.getDate(columnInfo.recommendedEndDayColumn);
    }

    @Override
    public void realmSet$recommendedEndDay(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.recommendedEndDayColumn, row.getObjectKey(), true);
                else
                    row.getTable().setDate(columnInfo.recommendedEndDayColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.recommendedEndDayColumn);
            else
                proxyState.row.setDate(columnInfo.recommendedEndDayColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$recommendedStartDay2() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.recommendedStartDay2Column))
            return null;
        return proxyState.row.getDate(columnInfo.recommendedStartDay2Column);
    }

    @Override
    public void realmSet$recommendedStartDay2(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.recommendedStartDay2Column, row.getObjectKey(), true);
                else
                    row.getTable().setDate(columnInfo.recommendedStartDay2Column, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.recommendedStartDay2Column);
            else
                proxyState.row.setDate(columnInfo.recommendedStartDay2Column, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$recommendedEndDay2() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.recommendedEndDay2Column))
            return null;
        return proxyState.row.getDate(columnInfo.recommendedEndDay2Column);
    }

    @Override
    public void realmSet$recommendedEndDay2(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.recommendedEndDay2Column, row.getObjectKey(), true);
                else
                    row.getTable().setDate(columnInfo.recommendedEndDay2Column, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.recommendedEndDay2Column);
            else
                proxyState.row.setDate(columnInfo.recommendedEndDay2Column, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$reservationDay() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.reservationDayColumn))
            return null;
        return proxyState.row.getDate(columnInfo.reservationDayColumn);
    }

    @Override
    public void realmSet$reservationDay(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.reservationDayColumn, row.getObjectKey(), true);
                else
                    row.getTable().setDate(columnInfo.reservationDayColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.reservationDayColumn);
            else
                proxyState.row.setDate(columnInfo.reservationDayColumn, value);
        }
    }

    /**
     * memo is a required column, so it is never null when read from a valid row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$memo() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.memoColumn);
    }

    @Override
    public void realmSet$memo(String value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                if (value == null)
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
                proxyState.row.getTable().setString(columnInfo.memoColumn, proxyState.row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                throw new IllegalArgumentException("Trying to set non-nullable field 'memo' to null.");
            proxyState.row.setString(columnInfo.memoColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$country() {
        proxyState.realm.checkIfValid();
        // country is a required column, like memo, so a valid row returns a non-null string here.
        return proxyState.row.getString(columnInfo.countryColumn);
    }

    @Override
    public void realmSet$country(String value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                if (value == null)
                    throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
                proxyState.row.getTable().setString(columnInfo.countryColumn, proxyState.row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            proxyState.row.setString(columnInfo.countryColumn, value);
        }
    }

    /**
     * tag is the only nullable integer column. It maps to Integer so that a null cell can be
     * returned as null.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$tag() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.tagColumn))
            return null;
        return (int) proxyState.row.getLong(columnInfo.tagColumn);
    }

    /**
     * The int value is widened to long for storage, and null clears the cell.
     */
    @Override
    public void realmSet$tag(Integer value) {
        // The null test runs before setLong, so the Integer is only unboxed when it holds a value.
        // Without it a null would throw a NullPointerException during unboxing.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row;
                row = proxyState.row;
                if (value == null)
                    row.getTable().setNull(columnInfo.tagColumn, row.getObjectKey(), true);
                else
                    row.getTable().setLong(columnInfo.tagColumn, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null)
                proxyState.row.setNull(columnInfo.tagColumn);
            else
                proxyState.row.setLong(columnInfo.tagColumn, value);
        }
    }

    /**
     * Copies an object into this realm, or updates the stored object with the same path when
     * update is true. Each source object maps to one managed result through cache, so repeated
     * references are copied once.
     */
    public static ___Immunization copyOrUpdate(Realm realm, com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy.a_2 columnInfo, ___Immunization object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // 스레드 출처 확인
        // 만약 스레드가 다르면 realm 데이터 공유 불가
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // Only a proxy that is not frozen gets these checks. A frozen object or a plain
            // ___Immunization goes straight on to the cache lookup and is copied.
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A null realm here means the proxy state carries no realm, so neither the thread
            // check nor the path check applies.
            final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
            // 스레드가 다르면 예외 발생
            if (otherRealm != null) {
                // Managed objects cannot cross threads, so a proxy from another thread's realm is
                // rejected before any write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // realm 경로가 같으면 기존 객체 반환
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // The object already belongs to this realm file, so it is returned as it is,
                    // and neither the cache nor the table is touched. For example, passing a
                    // managed object back to its own realm writes nothing even when update is
                    // true.
                    return object;
                }
            }
        }

        // 이번 연산에 필요한 객체를 스레드에 묶는다.
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // An earlier step of the same copy already produced a result for this object, so that
        // result is reused.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null)
            return (___Immunization) cachedRealmObject;

        // 기존에 객체가 존재하는지 확인하기 위해서 primary 키 값과 일치하는 rowIndex 확인
        ___Immunization realmObject = null;
        if (update) {
            // The table comes from the realm's schema, while the column key used for the search
            // comes from the columnInfo argument, so both must describe the same schema.
            final Table table = realm.schema.getTable(___Immunization.class);
            // Looks up the existing row by primary key. -1 means no row with this path exists.
            final long rowIndex = table.findFirstString(columnInfo.pathColumn, object.realmGet$path());
            // rowIndex 가 있으면 해당 row 를 새 proxy 와 묶는다.
            if (rowIndex != -1L) {
                try {
                    // getUncheckedRow binds to the row without further checks. rowIndex came from
                    // findFirstString just above, so it names a row that exists.
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    final List<String> excludeFields = Collections.emptyList();
                    realmContext.realm = realm;
                    realmContext.row = row;
                    realmContext.columnInfo = columnInfo;
                    // acceptDefaultValue false keeps the proxy constructor from writing field
                    // defaults over the stored row.
                    realmContext.acceptDefaultValue = false;
                    realmContext.excludedFields = excludeFields;
                    realmObject = new com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy();
                    // The proxy is cached before any field is written, so later references to the
                    // same source object in this copy reuse this proxy instead of searching the
                    // table again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The thread-local context is cleared even if construction throws, so the next
                    // proxy on this thread does not bind to this row.
                    realmContext.clear();
                }
            } else {
                // No stored row matched, so the call falls through to creating a new object.
                update = false;
            }
        }

        // building
        // 기존 정보를 기준으로 새로 업데이트 한다.
        if (update) {
            // Reached only when a row with the same path was found above. update was set to false
            // otherwise.
            Table table = realm.schema.getTable(___Immunization.class);
            // flags are passed to the builder unchanged, so the caller's ImportFlag set shapes how
            // updateExistingObject writes the values.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // All 17 columns are added, path included, so the builder has the primary key of the
            // row it updates.
            builder.addString(columnInfo.pathColumn, object.realmGet$path());
            builder.addString(columnInfo.uidColumn, object.realmGet$uid());
            builder.addDate(columnInfo.timestampColumn, object.realmGet$timestamp());
            builder.addInteger(columnInfo.accountIndexColumn, object.realmGet$accountIndex());
            builder.addInteger(columnInfo.informationIndexColumn, object.realmGet$informationIndex());
            builder.addInteger(columnInfo.statusColumn, object.realmGet$status());
            builder.addDate(columnInfo.dayForSortingColumn, object.realmGet$dayForSorting());
            builder.addDate(columnInfo.dayForTodayColumn, object.realmGet$dayForToday());
            builder.addDate(columnInfo.doDayColumn, object.realmGet$doDay());
            builder.addDate(columnInfo.recommendedStartDayColumn, object.realmGet$recommendedStartDay());
            builder.addDate(columnInfo.recommendedEndDayColumn, object.realmGet$recommendedEndDay());
            builder.addDate(columnInfo.recommendedStartDay2Column, object.realmGet$recommendedStartDay2());
            builder.addDate(columnInfo.recommendedEndDay2Column, object.realmGet$recommendedEndDay2());
            builder.addDate(columnInfo.reservationDayColumn, object.realmGet$reservationDay());
            builder.addString(columnInfo.memoColumn, object.realmGet$memo());
            builder.addString(columnInfo.countryColumn, object.realmGet$country());
            // tag is an Integer, so a null here reaches addInteger as null rather than 0.
            builder.addInteger(columnInfo.tagColumn, object.realmGet$tag());

            // Writes into the row matched by path. The realmObject bound earlier keeps pointing at
            // that row.
            builder.updateExistingObject();
        }
        // 존재하지 않는다면 새로 생성한다.
        else {
            // Checked again because the cache may have been filled since the first lookup.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (___Immunization) cachedObject;
            } else {
                // This branch runs for update false, and for update true when no row had the given
                // path.
                Table table = realm.schema.getTable(___Immunization.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // The builder receives path as well, which is how the primary key is set when the
                // row is created.
                builder.addString(columnInfo.pathColumn, object.realmGet$path());
                builder.addString(columnInfo.uidColumn, object.realmGet$uid());
                builder.addDate(columnInfo.timestampColumn, object.realmGet$timestamp());
                builder.addInteger(columnInfo.accountIndexColumn, object.realmGet$accountIndex());
                builder.addInteger(columnInfo.informationIndexColumn, object.realmGet$informationIndex());
                builder.addInteger(columnInfo.statusColumn, object.realmGet$status());
                builder.addDate(columnInfo.dayForSortingColumn, object.realmGet$dayForSorting());
                builder.addDate(columnInfo.dayForTodayColumn, object.realmGet$dayForToday());
                builder.addDate(columnInfo.doDayColumn, object.realmGet$doDay());
                builder.addDate(columnInfo.recommendedStartDayColumn, object.realmGet$recommendedStartDay());
                builder.addDate(columnInfo.recommendedEndDayColumn, object.realmGet$recommendedEndDay());
                builder.addDate(columnInfo.recommendedStartDay2Column, object.realmGet$recommendedStartDay2());
                builder.addDate(columnInfo.recommendedEndDay2Column, object.realmGet$recommendedEndDay2());
                builder.addDate(columnInfo.reservationDayColumn, object.realmGet$reservationDay());
                builder.addString(columnInfo.memoColumn, object.realmGet$memo());
                builder.addString(columnInfo.countryColumn, object.realmGet$country());
                builder.addInteger(columnInfo.tagColumn, object.realmGet$tag());

                // createNewObject writes every value collected above in one step and returns the
                // new row, which the proxy built below is bound to.
                final UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                final RealmSchema schema = realm.schema;
                // Makes sure column indices are current before the column info is read from them.
                schema.checkIndices();
                // Unlike the update branch, which uses the columnInfo argument, this branch takes
                // the column info for the new proxy fresh from the schema.
                final ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(___Immunization.class);
                final List<String> excludeFields = Collections.emptyList();
                context.realm = realm;
                context.row = row;
                context.columnInfo = rowColumnInfo;
                // The new row already holds the builder's values, so the constructor must not
                // write defaults over them.
                context.acceptDefaultValue = false;
                context.excludedFields = excludeFields;
                realmObject = new com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy();
                // The context is cleared right after construction so it does not outlive this one
                // proxy.
                context.clear();
                // The new proxy is cached under its source object, so repeated references to that
                // object within one copy map to this single new row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Both branches return a managed proxy. When update found no row, the result is a newly
        // created object, not null.
        return realmObject;
    }

    // 최대 깊이 안에서 realm 에 묶이지 않은 사본을 만든다.
    public static ___Immunization createDetachedCopy(___Immunization realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth stops the copy and returns null. For example, with maxDepth 0 a
        // call at depth 0 copies the object, while a call at depth 1 returns null.
        if (currentDepth <= maxDepth) {
            // The cache is keyed by managed object and records the shallowest depth at which it
            // was copied.
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            ___Immunization unmanagedObject;
            if (cachedObject == null) {
                // The plain object is cached before its fields are filled, so the same managed
                // object met again during this copy maps to this instance.
                unmanagedObject = new ___Immunization();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // The object was already copied at this depth or a shallower one, so the existing
                // copy is returned unchanged.
                if (currentDepth >= cachedObject.minDepth) {
                    // For example, an object cached at minDepth 1 and reached again at depth 2
                    // returns the copy made at depth 1 without refilling it.
                    return (___Immunization) cachedObject.object;
                }
                unmanagedObject = (___Immunization) cachedObject.object;
                // It is reached again at a shallower depth, so the same copy object is refilled
                // and its recorded depth is lowered.
                cachedObject.minDepth = currentDepth;
            }
            // On an unmanaged object the setters only store values, so the primary key can be set
            // here too.
            unmanagedObject.realmSet$path(realmObject.realmGet$path());
            // Each value is passed on as the getter returns it, so a null date on the stored
            // object stays null on the copy.
            unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
            unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
            unmanagedObject.realmSet$accountIndex(realmObject.realmGet$accountIndex());
            unmanagedObject.realmSet$informationIndex(realmObject.realmGet$informationIndex());
            unmanagedObject.realmSet$status(realmObject.realmGet$status());
            unmanagedObject.realmSet$dayForSorting(realmObject.realmGet$dayForSorting());
            unmanagedObject.realmSet$dayForToday(realmObject.realmGet$dayForToday());
            unmanagedObject.realmSet$doDay(realmObject.realmGet$doDay());
            unmanagedObject.realmSet$recommendedStartDay(realmObject.realmGet$recommendedStartDay());
            unmanagedObject.realmSet$recommendedEndDay(realmObject.realmGet$recommendedEndDay());
            unmanagedObject.realmSet$recommendedStartDay2(realmObject.realmGet$recommendedStartDay2());
            unmanagedObject.realmSet$recommendedEndDay2(realmObject.realmGet$recommendedEndDay2());
            unmanagedObject.realmSet$reservationDay(realmObject.realmGet$reservationDay());
            unmanagedObject.realmSet$memo(realmObject.realmGet$memo());
            unmanagedObject.realmSet$country(realmObject.realmGet$country());
            unmanagedObject.realmSet$tag(realmObject.realmGet$tag());
            return unmanagedObject;
        }
        // Callers receive null for an object deeper than maxDepth, so a null result here does not
        // mean the row is missing.
        return null;
    }

    /**
     * Describes the table layout this proxy expects, with one property per column key in a_2. Its
     * result initializes expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 17 persisted properties and 0 computed ones. The count must match the
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___Immunization", 17, 0);
        // The flags after the type are primary key, indexed and required. path is the only primary
        // key, and uid, the three index/status integers, memo and country are required.
        builder.addPersistedProperty("path", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("uid", RealmFieldType.STRING, false, false, true);
        // Every DATE property is nullable, which matches the getters that return null for a null
        // cell.
        builder.addPersistedProperty("timestamp", RealmFieldType.DATE, false, false, false);
        // Required INTEGER properties map to int accessors. tag, at the end, is the one nullable
        // INTEGER and maps to Integer.
        builder.addPersistedProperty("accountIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("informationIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dayForSorting", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("dayForToday", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("doDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedStartDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedEndDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedStartDay2", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recommendedEndDay2", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("reservationDay", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("memo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("tag", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }


    /**
     * jsonObject 로 데이터베이스 추가한다.
     * @param realm database
     * @param json jsonObject 로 추가해본다.
     */
    public static ___Immunization createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy obj = null;
        // 업데이트 모드면 기존 db 를 업데이트 해본다.
        // 기존 db 와 jsonObject 의 primary key 가 일치하면 업데이트 가능
        // 해당 기존 realm 정보를 새로운 realm 에 묶는다.
        if (update) {
            // Runs only in update mode. Otherwise obj stays null, and a new object is created
            // below.
            Table table = realm.schema.getTable(___Immunization.class);
            RealmSchema schema = realm.schema;
            // Column indices are refreshed before the primary key column is taken from them.
            schema.checkIndices();
            // The primary key column key is read from the schema's current column info, not from
            // an a_2 argument. The cast therefore assumes that this info was built by this class.
            long pkColumnIndex = ((com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy.a_2) schema.columnIndices.getColumnInfo(___Immunization.class)).pathColumn;
            final long rowIndex;

            // A null or absent path skips the lookup, so a new object is created below.
            if (!json.isNull("path")) {
                // findFirstString returns only the first match. path is the primary key, so at
                // most one row can match.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("path"));
            } else {
                rowIndex = -1L;
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema s = realm.schema;
                    // checkIndices runs again before the column info is read, the same refresh
                    // step used for pkColumnIndex above.
                    s.checkIndices();
                    ColumnInfo rowColumnInfo = s.columnIndices.getColumnInfo(___Immunization.class);
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = rowColumnInfo;
                    // acceptDefaultValue false stops the proxy constructor from replacing values
                    // already stored in the matched row.
                    context.acceptDefaultValue = false;
                    context.excludedFields = Collections.emptyList();
                    obj = new com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy();
                } finally {
                    // Cleared in finally so a failed lookup does not leave this row in the
                    // thread-local context.
                    context.clear();
                }
            }
        }
        // Reached when update is false, when path is null or absent, or when no stored row has the
        // given path.
        if (obj == null) {
            // The key must be present even when its value is JSON null. A missing key throws,
            // while an explicit null is passed on to createObjectInternal as the key value.
            if (!json.has("path")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
            if (json.isNull("path")) {
                obj = (com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy) realm.createObjectInternal(___Immunization.class, null, true, excludeFields);
            } else {
                // Either way the object is created with path as its key, so the field loop below
                // never writes path, and an update in this mode keeps the stored path.
                obj = (com_briberix_www_parentingdiary_data_cache____ImmunizationRealmProxy) realm.createObjectInternal(___Immunization.class, json.getString("path"), true, excludeFields);
            }
        }

        // fields
        // uid
        if (json.has("uid")) {
            // Setting uid to null throws an IllegalArgumentException from the setter, because uid
            // is required.
            if (json.isNull("uid")) {
                obj.realmSet$uid(null);
            } else {
                // Only keys present in the JSON are written. An absent key leaves that field
                // untouched, for a new object as much as for an updated one.
                obj.realmSet$uid(json.getString("uid"));
            }
        }
        // timestamp
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                // Dates are accepted either as a string parsed by DateConverter or as a number of
                // epoch milliseconds, for example 0 gives 1970-01-01T00:00:00Z.
                Object tmpObj = json.get("timestamp");
                if (tmpObj instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) tmpObj));
                } else {
                    // Unlike the stream reader, this path stores negative numbers too. For
                    // example, -1 becomes one millisecond before the epoch.
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        // accountIndex
        if (json.has("accountIndex")) {
            // Required integers reject an explicit JSON null here. An absent key leaves the stored
            // value unchanged.
            if (json.isNull("accountIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'accountIndex' to null.");
            } else {
                // getInt coerces numeric strings and doubles, so "7" or 7.9 both store 7.
                obj.realmSet$accountIndex((int) json.getInt("accountIndex"));
            }
        }
        // informationIndex
        if (json.has("informationIndex")) {
            if (json.isNull("informationIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'informationIndex' to null.");
            } else {
                // The (int) cast has no effect, since getInt already returns an int. Any coercion
                // happens inside getInt.
                obj.realmSet$informationIndex((int) json.getInt("informationIndex"));
            }
        }
        // status
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                obj.realmSet$status((int) json.getInt("status"));
            }
        }
        // dayForSorting
        if (json.has("dayForSorting")) {
            if (json.isNull("dayForSorting")) {
                // An explicit null clears this nullable date. Unlike the required fields, this
                // branch never throws.
                obj.realmSet$dayForSorting(null);
            } else {
                Object tmpObj = json.get("dayForSorting");
                if (tmpObj instanceof String) {
                    obj.realmSet$dayForSorting(JsonUtils.stringToDate((String) tmpObj));
                } else {
                    obj.realmSet$dayForSorting(new Date(json.getLong("dayForSorting")));
                }
            }
        }
        // dayForToday
        if (json.has("dayForToday")) {
            if (json.isNull("dayForToday")) {
                obj.realmSet$dayForToday(null);
            } else {
                Object tmpObj = json.get("dayForToday");
                if (tmpObj instanceof String) {
                    obj.realmSet$dayForToday(JsonUtils.stringToDate((String) tmpObj));
                } else {
                    obj.realmSet$dayForToday(new Date(json.getLong("dayForToday")));
                }
            }
        }
        // doDay
        if (json.has("doDay")) {
            if (json.isNull("doDay")) {
                obj.realmSet$doDay(null);
            } else {
                Object tmpObj = json.get("doDay");
                if (tmpObj instanceof String) {
                    obj.realmSet$doDay(JsonUtils.stringToDate((String) tmpObj));
                } else {
                    obj.realmSet$doDay(new Date(json.getLong("doDay")));
                }
            }
        }
        // recommendedStartDay
        if (json.has("recommendedStartDay")) {
            // Each date key is handled on its own, so one JSON object may set any subset of the
            // eight dates and leave the rest unchanged.
            if (json.isNull("recommendedStartDay")) {
                obj.realmSet$recommendedStartDay(null);
            } else {
                Object tmpObj = json.get("recommendedStartDay");
                if (tmpObj instanceof String) {
                    obj.realmSet$recommendedStartDay(JsonUtils.stringToDate((String) tmpObj));
                } else {
                    obj.realmSet$recommendedStartDay(new Date(json.getLong("recommendedStartDay")));
                }
            }
        }
        // recommendedEndDay
        if (json.has("recommendedEndDay")){
            if (json.isNull("recommendedEndDay")) {
                obj.realmSet$recommendedEndDay(null);
            } else {
                Object tmpObj = json.get("recommendedEndDay");
                if (tmpObj instanceof String) {
                    obj.realmSet$recommendedEndDay(JsonUtils.stringToDate((String) tmpObj));
                } else {
                    obj.realmSet$recommendedEndDay(new Date(json.getLong("recommendedEndDay")));
                }
            }
        }
        // recommendedStartDay2
        if (json.has("recommendedStartDay2")) {
            if (json.isNull("recommendedStartDay2")) {
                obj.realmSet$recommendedStartDay2(null);
            } else {
                Object tmpObj = json.get("recommendedStartDay2");
                if (tmpObj instanceof String) {
                    obj.realmSet$recommendedStartDay2(JsonUtils.stringToDate((String) tmpObj));
                } else {
                    obj.realmSet$recommendedStartDay2(new Date(json.getLong("recommendedStartDay2")));
                }
            }
        }
        // recommendedEndDay2
        if (json.has("recommendedEndDay2")) {
            if (json.isNull("recommendedEndDay2")) {
                obj.realmSet$recommendedEndDay2(null);
            } else {
                Object tmpObj = json.get("recommendedEndDay2");
                if (tmpObj instanceof String) {
                    obj.realmSet$recommendedEndDay2(JsonUtils.stringToDate((String) tmpObj));
                } else {
                    obj.realmSet$recommendedEndDay2(new Date(json.getLong("recommendedEndDay2")));
                }
            }
        }
        // reservationDay
        if (json.has("reservationDay")) {
            if (json.isNull("reservationDay")) {
                obj.realmSet$reservationDay(null);
            } else {
                Object tmpObj = json.get("reservationDay");
                if (tmpObj instanceof String) {
                    obj.realmSet$reservationDay(JsonUtils.stringToDate((String) tmpObj));
                } else {
                    obj.realmSet$reservationDay(new Date(json.getLong("reservationDay")));
                }
            }
        }
        // memo
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                // memo is required, so an explicit JSON null reaches the setter and throws.
                obj.realmSet$memo(null);
            } else {
                obj.realmSet$memo(json.getString("memo"));
            }
        }
        // country
        if (json.has("country")) {
            if (json.isNull("country")) {
                // An explicit null throws from the setter, because country is required. By then
                // the fields earlier in this method have already been written to obj.
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country(json.getString("country"));
            }
        }
        // tag
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                obj.realmSet$tag(null);
            } else {
                // Same coercion as getInt above. An explicit null clears the nullable tag.
                obj.realmSet$tag((int) json.getInt("tag"));
            }
        }
        // Returns the managed proxy, whether it was bound to an existing row or created above.
        return obj;
    }

    // JsonReader 를 이용해서 inputStream 으로 데이터베이스 추가한다.
    public static ___Immunization createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Values are collected on an unmanaged object and written to the realm only once, at the
        // end, through copyToRealmOrUpdate.
        final ___Immunization obj = new ___Immunization();
        // beginObject requires the next token to start an object. Anything else makes the reader
        // throw before any field is read.
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            // Names are matched one at a time with equals. A key that appears twice is applied
            // twice, so its last value wins.
            final String name = reader.nextName();
            // A path given as JSON null is stored on the unmanaged object as null and still counts
            // as having the key.
            if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uid(null);
                }
            } else if (name.equals("timestamp")) {
                // Each peek decides which reader call consumes the value. Reading with the wrong
                // call would leave the stream out of step for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long temp = reader.nextLong();
                    // Negative numbers are consumed but not stored, so the field keeps its current
                    // value. For example, -1 leaves it unset, while 0 becomes the epoch.
                    if (temp > -1) {
                        obj.realmSet$timestamp(new Date(temp));
                    }
                } else {
                    // Any token that is neither null nor a number is read with nextString. A
                    // boolean, object or array here makes nextString throw.
                    Date d = JsonUtils.stringToDate(reader.nextString());
                    obj.realmSet$timestamp(d);
                }
            } else if (name.equals("accountIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Required integers reject JSON null. The exception is built from the reader
                    // so it can refer to the current position.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'accountIndex' to null.");
                } else {
                    // A JSON null for a required integer throws through JsonHelper before the
                    // setter runs. An absent key never reaches this branch.
                    obj.realmSet$accountIndex((int) reader.nextInt());
                }
            } else if (name.equals("informationIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'informationIndex' to null.");
                } else {
                    obj.realmSet$informationIndex((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'status' to null.");
                } else {
                    obj.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("dayForSorting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dayForSorting(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // The same rule as for timestamp applies: only non-negative numbers are
                    // stored. For example, 1000 becomes one second after the epoch.
                    long temp = reader.nextLong();
                    if (temp > -1) {
                        obj.realmSet$dayForSorting(new Date(temp));
                    }
                } else {
                    Date d = JsonUtils.stringToDate(reader.nextString());
                    obj.realmSet$dayForSorting(d);
                }
            } else if (name.equals("dayForToday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dayForToday(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long temp = reader.nextLong();
                    if (temp > -1) {
                        obj.realmSet$dayForToday(new Date(temp));
                    }
                } else {
                    Date d = JsonUtils.stringToDate(reader.nextString());
                    obj.realmSet$dayForToday(d);
                }
            } else if (name.equals("doDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$doDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long temp = reader.nextLong();
                    if (temp > -1) {
                        obj.realmSet$doDay(new Date(temp));
                    }
                } else {
                    Date d = JsonUtils.stringToDate(reader.nextString());
                    obj.realmSet$doDay(d);
                }
            } else if (name.equals("recommendedStartDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedStartDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long temp = reader.nextLong();
                    if (temp > -1) {
                        obj.realmSet$recommendedStartDay(new Date(temp));
                    }
                } else {
                    Date d = JsonUtils.stringToDate(reader.nextString());
                    obj.realmSet$recommendedStartDay(d);
                }
            } else if (name.equals("recommendedEndDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedEndDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long temp = reader.nextLong();
                    if (temp > -1) {
                        obj.realmSet$recommendedEndDay(new Date(temp));
                    }
                } else {
                    Date d = JsonUtils.stringToDate(reader.nextString());
                    obj.realmSet$recommendedEndDay(d);
                }
            } else if (name.equals("recommendedStartDay2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedStartDay2(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long temp = reader.nextLong();
                    if (temp > -1) {
                        obj.realmSet$recommendedStartDay2(new Date(temp));
                    }
                } else {
                    Date d = JsonUtils.stringToDate(reader.nextString());
                    obj.realmSet$recommendedStartDay2(d);
                }
            } else if (name.equals("recommendedEndDay2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recommendedEndDay2(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long temp = reader.nextLong();
                    if (temp > -1) {
                        obj.realmSet$recommendedEndDay2(new Date(temp));
                    }
                } else {
                    Date d = JsonUtils.stringToDate(reader.nextString());
                    obj.realmSet$recommendedEndDay2(d);
                }
            } else if (name.equals("reservationDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$reservationDay(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long temp = reader.nextLong();
                    if (temp > -1) {
                        obj.realmSet$reservationDay(new Date(temp));
                    }
                } else {
                    Date d = JsonUtils.stringToDate(reader.nextString());
                    obj.realmSet$reservationDay(d);
                }
            } else if (name.equals("memo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$memo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$memo(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$country((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$country(null);
                }
            } else if (name.equals("tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the number does not fit an int or has a fractional part.
                    obj.realmSet$tag((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$tag(null);
                }
            } else {
                // Unknown names are skipped so that extra JSON fields do not break the import.
                reader.skipValue();
            }
        }
        // The object must be closed before returning so the reader stays positioned after it.
        reader.endObject();
        // The path key must appear in the stream, even with a null value. Otherwise nothing is
        // written and the call fails.
        if (!jsonHasPrimaryKey) {
            // The exception is thrown only after the whole object has been consumed, so the reader
            // is already past this object when the call fails.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        // Inserts the object, or updates the stored object that has the same path.
        return realm.copyToRealmOrUpdate(obj);
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm would make the getters below throw, so a fixed text
        // is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = android.support.v4.media.ProxyStringBuilder.of("___Immunization = proxy[", "{path:");
        builder.append(realmGet$path());
        // Values are appended in schema order, each closed with } and followed by a comma before
        // the next label.
        builder.append("}");
        builder.append(",");
        builder.append("{uid:");
        builder.append(realmGet$uid());
        builder.append("}");
        builder.append(",");
        builder.append("{timestamp:");
        // timestamp is read once into a local for the null test, and the getter is then called
        // again for the value that is passed on.
        Date timestamp = realmGet$timestamp();
        // Used only for tag at the end. The date fields pass the literal text "null" instead.
        Object nullText = "null";
        // Null dates print as the word null. Each call also starts the label for the next field,
        // so the labels must stay in this order.
        u0_2.a(builder, timestamp != null ? realmGet$timestamp() : "null", "}", ",", "{accountIndex:");
        // The required int fields are appended directly, since they can never be null.
        builder.append(realmGet$accountIndex());
        builder.append("}");
        builder.append(",");
        builder.append("{informationIndex:");
        builder.append(realmGet$informationIndex());
        builder.append("}");
        builder.append(",");
        builder.append("{status:");
        builder.append(realmGet$status());
        builder.append("}");
        builder.append(",");
        builder.append("{dayForSorting:");
        u0_2.a(builder, realmGet$dayForSorting() != null ? realmGet$dayForSorting() : "null", "}", ",", "{dayForToday:");
        u0_2.a(builder, realmGet$dayForToday() != null ? realmGet$dayForToday() : "null", "}", ",", "{doDay:");
        u0_2.a(builder, realmGet$doDay() != null ? realmGet$doDay() : "null", "}", ",", "{recommendedStartDay:");
        u0_2.a(builder, realmGet$recommendedStartDay() != null ? realmGet$recommendedStartDay() : "null", "}", ",",
                "{recommendedEndDay:");
        u0_2.a(builder, realmGet$recommendedEndDay() != null ? realmGet$recommendedEndDay() : "null", "}", ",",
                "{recommendedStartDay2:");
        u0_2.a(builder, realmGet$recommendedStartDay2() != null ? realmGet$recommendedStartDay2() : "null", "}", ",",
                "{recommendedEndDay2:");
        u0_2.a(builder, realmGet$recommendedEndDay2() != null ? realmGet$recommendedEndDay2() : "null", "}", ",",
                "{reservationDay:");
        u0_2.a(builder, realmGet$reservationDay() != null ? realmGet$reservationDay() : "null", "}", ",", "{memo:");
        // tag is the only nullable number, so it uses the same null text as the dates.
        return builder.append(realmGet$memo()).append("}").append(",").append("{country:").append(realmGet$country())
                .append("}").append(",").append("{tag:").append(realmGet$tag() != null ? realmGet$tag() : nullText).append("}")
                .append("]").toString();
    }

}
