/*
 * Routes every Realm operation on this app's model classes to the static helpers and nested
 * column-info types of each class's proxy class, picking the target by comparing the requested
 * class against a fixed chain of 25 model classes. MODEL_CLASSES, the schema map and every
 * dispatch chain cover the same 25 classes in the same order, so a class added to or removed from
 * one place must be changed in all of them. copyOrUpdate looks up a column-info object by calling
 * getColumnInfo on the realm's schema and casts it to the type that createColumnInfo builds for
 * that class, so those two methods must agree per class. newInstance fills a shared object context
 * before it builds a proxy and clears it afterwards. Any class outside the chain ends in
 * getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.AlarmIds;
import com.briberix.www.parentingdiary.data.realm.ChestCircumference;
import com.briberix.www.parentingdiary.data.realm.DateCount;
import com.briberix.www.parentingdiary.data.realm.Diary;
import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.HeadCircumference;
import com.briberix.www.parentingdiary.data.realm.SolriVia;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformation;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2;
import com.briberix.www.parentingdiary.data.realm.Immunization;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformation;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;
import com.briberix.www.parentingdiary.data.realm.MiveVo;
import com.briberix.www.parentingdiary.data.realm.MiveVoSetting;
import com.briberix.www.parentingdiary.data.realm.MiveVoStatistics;
import com.briberix.www.parentingdiary.data.realm.MonthCount;
import com.briberix.www.parentingdiary.data.realm.Parent;
import com.briberix.www.parentingdiary.data.realm.Preference;
import com.briberix.www.parentingdiary.data.realm.RealmInt;
import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;
import com.briberix.www.parentingdiary.data.realm.Stature;
import com.briberix.www.parentingdiary.data.realm.TemperatureRecord;
import com.briberix.www.parentingdiary.data.realm.TimeInterval;
import com.briberix.www.parentingdiary.data.realm.Weight;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches Realm operations for each model class to its generated proxy class.
 */
@RealmModule
@SuppressWarnings("all")
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Every class this mediator handles. Any class missing here but still handled in the dispatch
     * chains below would be known to those chains but left out of getModelClasses.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 25 equals the number of add calls that follow. That is one entry
        // per model class, matching the 25 puts in getExpectedObjectSchemaInfoMap.
        final Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(25);
        modelClasses.add(SolriViaInformationV2.class);
        modelClasses.add(Weight.class);
        modelClasses.add(AlarmIds.class);
        modelClasses.add(TemperatureRecord.class);
        modelClasses.add(SelteRex.class);
        modelClasses.add(ImmunizationInformationV2.class);
        modelClasses.add(SolriVia.class);
        modelClasses.add(Immunization.class);
        modelClasses.add(Account.class);
        modelClasses.add(Diary.class);
        modelClasses.add(Preference.class);
        modelClasses.add(MonthCount.class);
        modelClasses.add(SolriViaInformation.class);
        modelClasses.add(MiveVoSetting.class);
        modelClasses.add(DateCount.class);
        modelClasses.add(MiveVo.class);
        modelClasses.add(Parent.class);
        modelClasses.add(Stature.class);
        modelClasses.add(ImmunizationInformation.class);
        modelClasses.add(MiveVoStatistics.class);
        modelClasses.add(ChestCircumference.class);
        modelClasses.add(RealmInt.class);
        modelClasses.add(StandardGrowthChart.class);
        modelClasses.add(HeadCircumference.class);
        modelClasses.add(TimeInterval.class);
        // Wrapped as unmodifiable so that getModelClasses can hand out this one shared instance. A
        // caller's add or remove throws UnsupportedOperationException instead of changing the set
        // for every other caller.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Holds no state of its own. Every method works only from its arguments and the static proxy
     * members, so one instance can serve any number of calls.
     */
    public DefaultModuleMediator() {
    }

    /**
     * Copies obj into the realm, or updates the stored object when update is true, through the
     * proxy helper of obj's model class. The cache and flags are passed along unchanged, and so is
     * update, except for how the ImmunizationInformation branch uses it. The proxy's result is
     * cast back to the model class with clazz.cast, so a helper returning an object of the wrong
     * class fails here with ClassCastException. Unlike most other dispatch methods, this one does
     * not call checkClass before the chain.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy extends the model class, so for a proxy the model class is its superclass
        final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses Class.equals, so only the exact model class matches. For example, an
        // unmanaged Weight gives Weight from getClass() and takes the second branch. A managed
        // Weight is a proxy whose superclass is Weight, so it takes the same branch. A subclass of
        // Weight that is not a proxy would match nothing and reach the final throw.
        if (clazz.equals(SolriViaInformationV2.class)) {
            // The object returned by getColumnInfo is cast to the same nested type that
            // createColumnInfo constructs for this class. If the two methods ever built and
            // expected different types, this cast would throw ClassCastException before the proxy
            // helper runs.
            final com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy.a_2) realm.getSchema().getColumnInfo(SolriViaInformationV2.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy.c(realm, columnInfo, (SolriViaInformationV2) obj, update, cache, flags));
        } else if (clazz.equals(Weight.class)) {
            final com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2) realm.getSchema().getColumnInfo(Weight.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.c(realm, columnInfo, (Weight) obj, update, cache, flags));
        } else if (clazz.equals(AlarmIds.class)) {
            // AlarmIds, DateCount, RealmInt and HeadCircumference use proxy classes named without
            // the package prefix. They also call helpers and column-info types with full names.
            // The same short proxy names appear for these four classes in every dispatch chain of
            // this class.
            final AlarmIdsRealmProxy.AlarmIdsColumnInfo columnInfo = (AlarmIdsRealmProxy.AlarmIdsColumnInfo) realm.getSchema().getColumnInfo(AlarmIds.class);
            return (E) clazz.cast(AlarmIdsRealmProxy.copyOrUpdate(realm, columnInfo, (AlarmIds) obj, update, cache, flags));
        } else if (clazz.equals(TemperatureRecord.class)) {
            final com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.a_2) realm.getSchema().getColumnInfo(TemperatureRecord.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.c(realm, columnInfo, (TemperatureRecord) obj, update, cache, flags));
        } else if (clazz.equals(SelteRex.class)) {
            final com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2) realm.getSchema().getColumnInfo(SelteRex.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.copyOrUpdate(realm, columnInfo, (SelteRex) obj, update, cache, flags));
        } else if (clazz.equals(ImmunizationInformationV2.class)) {
            final com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy.a_2) realm.getSchema().getColumnInfo(ImmunizationInformationV2.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy.c(realm, columnInfo, (ImmunizationInformationV2) obj, update, cache, flags));
        } else if (clazz.equals(SolriVia.class)) {
            final com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.a_2) realm.getSchema().getColumnInfo(SolriVia.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.c(realm, columnInfo, (SolriVia) obj, update, cache, flags));
        } else if (clazz.equals(Immunization.class)) {
            final com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.ImmunizationColumnInfo columnInfo = (com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.ImmunizationColumnInfo) realm.getSchema().getColumnInfo(Immunization.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.copyOrUpdate(realm, columnInfo, (Immunization) obj, update, cache, flags));
        } else if (clazz.equals(Account.class)) {
            final com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.a_2) realm.getSchema().getColumnInfo(Account.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.c(realm, columnInfo, (Account) obj, update, cache, flags));
        } else if (clazz.equals(Diary.class)) {
            final com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2) realm.getSchema().getColumnInfo(Diary.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.c(realm, columnInfo, (Diary) obj, update, cache, flags));
        } else if (clazz.equals(Preference.class)) {
            final com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy.a_2) realm.getSchema().getColumnInfo(Preference.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy.c(realm, columnInfo, (Preference) obj, update, cache, flags));
        } else if (clazz.equals(MonthCount.class)) {
            final com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.a_2) realm.getSchema().getColumnInfo(MonthCount.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.copyOrUpdate(realm, columnInfo, (MonthCount) obj, update, cache, flags));
        } else if (clazz.equals(SolriViaInformation.class)) {
            final com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.a_2) realm.getSchema().getColumnInfo(SolriViaInformation.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.c(realm, columnInfo, (SolriViaInformation) obj, update, cache, flags));
        } else if (clazz.equals(MiveVoSetting.class)) {
            final com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy.a_2) realm.getSchema().getColumnInfo(MiveVoSetting.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy.c(realm, columnInfo, (MiveVoSetting) obj, update, cache, flags));
        } else if (clazz.equals(DateCount.class)) {
            final DateCountRealmProxy.DateCountColumnInfo columnInfo = (DateCountRealmProxy.DateCountColumnInfo) realm.getSchema().getColumnInfo(DateCount.class);
            return (E) clazz.cast(DateCountRealmProxy.copyOrUpdate(realm, columnInfo, (DateCount) obj, update, cache, flags));
        } else if (clazz.equals(MiveVo.class)) {
            final com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.a_2) realm.getSchema().getColumnInfo(MiveVo.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.copyOrUpdate(realm, columnInfo, (MiveVo) obj, update, cache, flags));
        } else if (clazz.equals(Parent.class)) {
            final com_briberix_www_parentingdiary_data_realm_ParentRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_ParentRealmProxy.a_2) realm.getSchema().getColumnInfo(Parent.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ParentRealmProxy.c(realm, columnInfo, (Parent) obj, update, cache, flags));
        } else if (clazz.equals(Stature.class)) {
            final com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.a_2) realm.getSchema().getColumnInfo(Stature.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.c(realm, columnInfo, (Stature) obj, update, cache, flags));
        } else if (clazz.equals(ImmunizationInformation.class)) {
            final com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2) realm.getSchema().getColumnInfo(ImmunizationInformation.class);
            // This branch calls copy instead of a copyOrUpdate-style helper, but it still forwards
            // update, cache and flags. Whether update changes anything for ImmunizationInformation
            // depends on that helper.
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.copy(realm, columnInfo, (ImmunizationInformation) obj, update, cache, flags));
        } else if (clazz.equals(MiveVoStatistics.class)) {
            final com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2) realm.getSchema().getColumnInfo(MiveVoStatistics.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.c(realm, columnInfo, (MiveVoStatistics) obj, update, cache, flags));
        } else if (clazz.equals(ChestCircumference.class)) {
            final com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2) realm.getSchema().getColumnInfo(ChestCircumference.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.c(realm, columnInfo, (ChestCircumference) obj, update, cache, flags));
        } else if (clazz.equals(RealmInt.class)) {
            final RealmIntRealmProxy.RealmIntColumnInfo columnInfo = (RealmIntRealmProxy.RealmIntColumnInfo) realm.getSchema().getColumnInfo(RealmInt.class);
            return (E) clazz.cast(RealmIntRealmProxy.copyOrUpdate(realm, columnInfo, (RealmInt) obj, update, cache, flags));
        } else if (clazz.equals(StandardGrowthChart.class)) {
            final com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy.a_2) realm.getSchema().getColumnInfo(StandardGrowthChart.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy.c(realm, columnInfo, (StandardGrowthChart) obj, update, cache, flags));
        } else if (clazz.equals(HeadCircumference.class)) {
            final HeadCircumferenceRealmProxy.HeadCircumferenceColumnInfo columnInfo = (HeadCircumferenceRealmProxy.HeadCircumferenceColumnInfo) realm.getSchema().getColumnInfo(HeadCircumference.class);
            return (E) clazz.cast(HeadCircumferenceRealmProxy.copyOrUpdate(realm, columnInfo, (HeadCircumference) obj, update, cache, flags));
        } else if (clazz.equals(TimeInterval.class)) {
            final com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2 columnInfo = (com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2) realm.getSchema().getColumnInfo(TimeInterval.class);
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.c(realm, columnInfo, (TimeInterval) obj, update, cache, flags));
        } else {
            // Reached only when clazz equals none of the 25 classes above. The exception comes
            // from the base mediator, so the error for an unknown class is the same in every
            // method here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column-info object for one model class from the realm's schema description. The
     * type chosen per branch is the one that copyOrUpdate later casts to.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check on clazz runs first. A class it rejects never reaches the equals
        // chain.
        checkClass(clazz);

        if (clazz.equals(SolriViaInformationV2.class)) {
            // Each branch passes schemaInfo straight into the proxy's nested column-info
            // constructor. This mediator adds no columns and keeps no copy of the result.
            return new com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(Weight.class)) {
            return new com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(AlarmIds.class)) {
            return new AlarmIdsRealmProxy.AlarmIdsColumnInfo(schemaInfo);
        } else if (clazz.equals(TemperatureRecord.class)) {
            return new com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(SelteRex.class)) {
            return new com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(ImmunizationInformationV2.class)) {
            return new com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(SolriVia.class)) {
            return new com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(Immunization.class)) {
            return new com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.ImmunizationColumnInfo(schemaInfo);
        } else if (clazz.equals(Account.class)) {
            return new com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(Diary.class)) {
            return new com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(Preference.class)) {
            return new com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(MonthCount.class)) {
            return new com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(SolriViaInformation.class)) {
            return new com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(MiveVoSetting.class)) {
            return new com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(DateCount.class)) {
            return new DateCountRealmProxy.DateCountColumnInfo(schemaInfo);
        } else if (clazz.equals(MiveVo.class)) {
            return new com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(Parent.class)) {
            return new com_briberix_www_parentingdiary_data_realm_ParentRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(Stature.class)) {
            return new com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(ImmunizationInformation.class)) {
            return new com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(MiveVoStatistics.class)) {
            return new com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(ChestCircumference.class)) {
            return new com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(RealmInt.class)) {
            return new RealmIntRealmProxy.RealmIntColumnInfo(schemaInfo);
        } else if (clazz.equals(StandardGrowthChart.class)) {
            return new com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy.a_2(schemaInfo);
        } else if (clazz.equals(HeadCircumference.class)) {
            return new HeadCircumferenceRealmProxy.HeadCircumferenceColumnInfo(schemaInfo);
        } else if (clazz.equals(TimeInterval.class)) {
            return new com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.a_2(schemaInfo);
        } else {
            // A class that passes checkClass but is not one of the 25 still ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a standalone copy of a managed object by handing it to its proxy's static helper.
     * maxDepth is passed through to limit how far linked objects are followed. The cache is shared
     * across the whole copy, so an object met twice can be resolved from it.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // There is no instanceof check as in copyOrUpdate. The model class is always taken as the
        // superclass, so realmObject must be a proxy. A plain unmanaged model object yields its
        // own parent class, for example RealmObject or Object, which matches no branch and ends in
        // the exception below.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(SolriViaInformationV2.class)) {
            // The depth argument starts at 0 for the top-level object. Each helper receives it
            // together with maxDepth, so the current level and the limit travel with the cache.
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy.d((SolriViaInformationV2)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Weight.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.d((Weight)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AlarmIds.class)) {
            return (E) clazz.cast(AlarmIdsRealmProxy.createDetachedCopy((AlarmIds)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TemperatureRecord.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.d((TemperatureRecord)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SelteRex.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.createDetachedCopy((SelteRex)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImmunizationInformationV2.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy.d((ImmunizationInformationV2)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SolriVia.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.d((SolriVia)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Immunization.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.createDetachedCopy((Immunization)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Account.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.d((Account)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Diary.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.d((Diary)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Preference.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy.d((Preference)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MonthCount.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.createDetachedCopy((MonthCount)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SolriViaInformation.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.d((SolriViaInformation)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MiveVoSetting.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy.d((MiveVoSetting)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DateCount.class)) {
            return (E) clazz.cast(DateCountRealmProxy.createDetachedCopy((DateCount)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MiveVo.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.createDetachedCopy((MiveVo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Parent.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ParentRealmProxy.d((Parent)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Stature.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.d((Stature)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImmunizationInformation.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.createDetachedCopy((ImmunizationInformation)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MiveVoStatistics.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.d((MiveVoStatistics)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChestCircumference.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.d((ChestCircumference)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmInt.class)) {
            return (E) clazz.cast(RealmIntRealmProxy.createDetachedCopy((RealmInt)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StandardGrowthChart.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy.d((StandardGrowthChart)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeadCircumference.class)) {
            return (E) clazz.cast(HeadCircumferenceRealmProxy.createDetachedCopy((HeadCircumference)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimeInterval.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.d((TimeInterval)realmObject, 0, maxDepth, cache));
        } else {
            // An unmatched superclass, such as a non-proxy object passed in, ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates or updates one object from a parsed JSON object by calling the proxy's JSON helper
     * for clazz. The flag that would update an existing object is passed on only by some branches,
     * so the effect of update depends on the class. The JSONException declared here can come from
     * any branch's helper.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(SolriViaInformationV2.class)) {
            // SolriViaInformationV2, SelteRex, SolriVia, Immunization, Account, Diary, MonthCount,
            // SolriViaInformation, MiveVoSetting, DateCount, MiveVo and Parent receive update.
            // Those are 12 of the 25 branches.
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy.e(realm, json, update));
        } else if (clazz.equals(Weight.class)) {
            // Weight's helper takes no update argument, so passing true or false to this method
            // makes no difference for Weight. The same holds for the other branches called with
            // only realm and json.
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.e(realm, json));
        } else if (clazz.equals(AlarmIds.class)) {
            return (E) clazz.cast(AlarmIdsRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        } else if (clazz.equals(TemperatureRecord.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.e(realm, json));
        } else if (clazz.equals(SelteRex.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImmunizationInformationV2.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy.e(realm, json));
        } else if (clazz.equals(SolriVia.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.e(realm, json, update));
        } else if (clazz.equals(Immunization.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Account.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.e(realm, json, update));
        } else if (clazz.equals(Diary.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.e(realm, json, update));
        } else if (clazz.equals(Preference.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy.e(realm, json));
        } else if (clazz.equals(MonthCount.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SolriViaInformation.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.e(realm, json, update));
        } else if (clazz.equals(MiveVoSetting.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy.e(realm, json, update));
        } else if (clazz.equals(DateCount.class)) {
            return (E) clazz.cast(DateCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MiveVo.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Parent.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ParentRealmProxy.e(realm, json, update));
        } else if (clazz.equals(Stature.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.e(realm, json));
        } else if (clazz.equals(ImmunizationInformation.class)) {
            // ImmunizationInformation, RealmInt and HeadCircumference use helpers named
            // createUsingJsonObject, and none of them receives update.
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.createUsingJsonObject(realm, json));
        } else if (clazz.equals(MiveVoStatistics.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.e(realm, json));
        } else if (clazz.equals(ChestCircumference.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.e(realm, json));
        } else if (clazz.equals(RealmInt.class)) {
            return (E) clazz.cast(RealmIntRealmProxy.createUsingJsonObject(realm, json));
        } else if (clazz.equals(StandardGrowthChart.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy.e(realm, json));
        } else if (clazz.equals(HeadCircumference.class)) {
            return (E) clazz.cast(HeadCircumferenceRealmProxy.createUsingJsonObject(realm, json));
        } else if (clazz.equals(TimeInterval.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.e(realm, json));
        } else {
            // Reached only for a class that checkClass accepts but that has no branch here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from a streaming JSON reader through the proxy helper of clazz. Unlike the
     * JSONObject path, no branch receives an update flag; every helper gets only the realm and the
     * reader. The reader's position after the call is left to the helper, and the IOException
     * declared here comes from reading the stream.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The check runs before any token is read, so a rejected class leaves the reader
        // untouched.
        checkClass(clazz);

        if (clazz.equals(SolriViaInformationV2.class)) {
            // Every branch in this chain passes exactly (realm, reader). The realm is therefore
            // the only place a helper can find schema information here.
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy.f(realm, reader));
        } else if (clazz.equals(Weight.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.f(realm, reader));
        } else if (clazz.equals(AlarmIds.class)) {
            return (E) clazz.cast(AlarmIdsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TemperatureRecord.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.f(realm, reader));
        } else if (clazz.equals(SelteRex.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImmunizationInformationV2.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy.f(realm, reader));
        } else if (clazz.equals(SolriVia.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.f(realm, reader));
        } else if (clazz.equals(Immunization.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Account.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.f(realm, reader));
        } else if (clazz.equals(Diary.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.f(realm, reader));
        } else if (clazz.equals(Preference.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy.f(realm, reader));
        } else if (clazz.equals(MonthCount.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SolriViaInformation.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.f(realm, reader));
        } else if (clazz.equals(MiveVoSetting.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy.f(realm, reader));
        } else if (clazz.equals(DateCount.class)) {
            return (E) clazz.cast(DateCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MiveVo.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Parent.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ParentRealmProxy.f(realm, reader));
        } else if (clazz.equals(Stature.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.f(realm, reader));
        } else if (clazz.equals(ImmunizationInformation.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MiveVoStatistics.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.f(realm, reader));
        } else if (clazz.equals(ChestCircumference.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.f(realm, reader));
        } else if (clazz.equals(RealmInt.class)) {
            return (E) clazz.cast(RealmIntRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StandardGrowthChart.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy.f(realm, reader));
        } else if (clazz.equals(HeadCircumference.class)) {
            return (E) clazz.cast(HeadCircumferenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimeInterval.class)) {
            return (E) clazz.cast(com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.f(realm, reader));
        } else {
            // Reached for a class that checkClass accepts but that has no branch. Nothing has been
            // read from the reader at this point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collects the expected schema description of every model class from a static field on its
     * proxy. Field names differ between proxies, but each entry is keyed by the model class
     * itself.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call with room for 25 entries. Callers may change the
        // returned map without affecting later calls; the schema objects in it are the proxies'
        // static instances, not copies.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(25);
        infoMap.put(SolriViaInformationV2.class, com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy.c);
        infoMap.put(Weight.class, com_briberix_www_parentingdiary_data_realm_WeightRealmProxy.d);
        infoMap.put(AlarmIds.class, AlarmIdsRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(TemperatureRecord.class, com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy.d);
        infoMap.put(SelteRex.class, com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy.schemaInfo);
        infoMap.put(ImmunizationInformationV2.class, com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy.c);
        infoMap.put(SolriVia.class, com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy.d);
        infoMap.put(Immunization.class, com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Account.class, com_briberix_www_parentingdiary_data_realm_AccountRealmProxy.n);
        infoMap.put(Diary.class, com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy.e_4);
        infoMap.put(Preference.class, com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy.c);
        infoMap.put(MonthCount.class, com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy.schemaInfo);
        infoMap.put(SolriViaInformation.class, com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy.c);
        infoMap.put(MiveVoSetting.class, com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy.c);
        infoMap.put(DateCount.class, DateCountRealmProxy.schemaInfo);
        infoMap.put(MiveVo.class, com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy.schema);
        infoMap.put(Parent.class, com_briberix_www_parentingdiary_data_realm_ParentRealmProxy.d);
        infoMap.put(Stature.class, com_briberix_www_parentingdiary_data_realm_StatureRealmProxy.d);
        infoMap.put(ImmunizationInformation.class, com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(MiveVoStatistics.class, com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy.d);
        infoMap.put(ChestCircumference.class, com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy.d);
        infoMap.put(RealmInt.class, RealmIntRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(StandardGrowthChart.class, com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy.c);
        infoMap.put(HeadCircumference.class, HeadCircumferenceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(TimeInterval.class, com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy.c);
        // The map holds exactly the classes in MODEL_CLASSES, one put per class with no duplicates
        // among the keys.
        return infoMap;
    }

    /**
     * Returns the shared unmodifiable set built in the static block. The same instance comes back
     * on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Maps each model class to a fixed name string. This method runs no checkClass, so an unknown
     * class goes straight through the chain to the final exception.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // For SolriViaInformationV2 the returned string is not the Java simple name of the class.
        // Any code that relies on this name gets the literal below, not clazz.getSimpleName(). For
        // the other 24 branches the literal equals the class's simple name.
        if (clazz.equals(SolriViaInformationV2.class)) {
            return "HealthCheckupInformationV2";
        } else if (clazz.equals(Weight.class)) {
            return "Weight";
        } else if (clazz.equals(AlarmIds.class)) {
            return "AlarmIds";
        } else if (clazz.equals(TemperatureRecord.class)) {
            return "TemperatureRecord";
        } else if (clazz.equals(SelteRex.class)) {
            return "SelteRex";
        } else if (clazz.equals(ImmunizationInformationV2.class)) {
            return "ImmunizationInformationV2";
        } else if (clazz.equals(SolriVia.class)) {
            return "SolriVia";
        } else if (clazz.equals(Immunization.class)) {
            return "Immunization";
        } else if (clazz.equals(Account.class)) {
            return "Account";
        } else if (clazz.equals(Diary.class)) {
            return "Diary";
        } else if (clazz.equals(Preference.class)) {
            return "Preference";
        } else if (clazz.equals(MonthCount.class)) {
            return "MonthCount";
        } else if (clazz.equals(SolriViaInformation.class)) {
            return "SolriViaInformation";
        } else if (clazz.equals(MiveVoSetting.class)) {
            return "MiveVoSetting";
        } else if (clazz.equals(DateCount.class)) {
            return "DateCount";
        } else if (clazz.equals(MiveVo.class)) {
            return "MiveVo";
        } else if (clazz.equals(Parent.class)) {
            return "Parent";
        } else if (clazz.equals(Stature.class)) {
            return "Stature";
        } else if (clazz.equals(ImmunizationInformation.class)) {
            return "ImmunizationInformation";
        } else if (clazz.equals(MiveVoStatistics.class)) {
            return "MiveVoStatistics";
        } else if (clazz.equals(ChestCircumference.class)) {
            return "ChestCircumference";
        } else if (clazz.equals(RealmInt.class)) {
            return "RealmInt";
        } else if (clazz.equals(StandardGrowthChart.class)) {
            return "StandardGrowthChart";
        } else if (clazz.equals(HeadCircumference.class)) {
            return "HeadCircumference";
        } else if (clazz.equals(TimeInterval.class)) {
            return "TimeInterval";
        } else {
            // The same missing-proxy exception as the other chains. Here it is also what a
            // null-free but unknown class produces.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy object for clazz, tied to baseRealm, row and columnInfo. These values
     * are passed not as constructor arguments but through the object context that is filled just
     * before construction. acceptDefaultValue and excludeFields travel the same way. The proxy is
     * built with its no-argument constructor and cast to clazz.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context object is obtained before the try, so the finally block always has a
        // non-null reference to clear. It is only guaranteed set once the call below returns.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast to BaseRealm happens inside the try. A baseRealm of another type throws
            // ClassCastException, and the finally block still runs and clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class is checked after the context is filled. A rejected class therefore still
            // passes through the finally block, which clears what was just set.
            checkClass(clazz);

            if (clazz.equals(SolriViaInformationV2.class)) {
                // Each branch constructs its proxy with no arguments. Everything it needs about
                // realm, row and columns is available only through the context set above, and only
                // until this method returns.
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_SolriViaInformationV2RealmProxy());
            } else if (clazz.equals(Weight.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_WeightRealmProxy());
            } else if (clazz.equals(AlarmIds.class)) {
                return clazz.cast(new AlarmIdsRealmProxy());
            } else if (clazz.equals(TemperatureRecord.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxy());
            } else if (clazz.equals(SelteRex.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_SelteRexRealmProxy());
            } else if (clazz.equals(ImmunizationInformationV2.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxy());
            } else if (clazz.equals(SolriVia.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_SolriViaRealmProxy());
            } else if (clazz.equals(Immunization.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_ImmunizationRealmProxy());
            } else if (clazz.equals(Account.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_AccountRealmProxy());
            } else if (clazz.equals(Diary.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_DiaryRealmProxy());
            } else if (clazz.equals(Preference.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxy());
            } else if (clazz.equals(MonthCount.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_MonthCountRealmProxy());
            } else if (clazz.equals(SolriViaInformation.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_SolriViaInformationRealmProxy());
            } else if (clazz.equals(MiveVoSetting.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy());
            } else if (clazz.equals(DateCount.class)) {
                return clazz.cast(new DateCountRealmProxy());
            } else if (clazz.equals(MiveVo.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_MiveVoRealmProxy());
            } else if (clazz.equals(Parent.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_ParentRealmProxy());
            } else if (clazz.equals(Stature.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_StatureRealmProxy());
            } else if (clazz.equals(ImmunizationInformation.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxy());
            } else if (clazz.equals(MiveVoStatistics.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_MiveVoStatisticsRealmProxy());
            } else if (clazz.equals(ChestCircumference.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_ChestCircumferenceRealmProxy());
            } else if (clazz.equals(RealmInt.class)) {
                return clazz.cast(new RealmIntRealmProxy());
            } else if (clazz.equals(StandardGrowthChart.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxy());
            } else if (clazz.equals(HeadCircumference.class)) {
                return clazz.cast(new HeadCircumferenceRealmProxy());
            } else if (clazz.equals(TimeInterval.class)) {
                return clazz.cast(new com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxy());
            } else {
                // An unmatched class throws while the context is still set, and the finally block
                // clears it before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the values set for one proxy are never left in the context
            // after this call. That holds on return, on a failed cast and on the missing-proxy
            // exception.
            objectContext.clear();
        }
    }

    /**
     * Always reports true to the base mediator. No state of this class changes the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
