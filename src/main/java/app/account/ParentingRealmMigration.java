/*
 * Upgrades the app's local Realm database from an older schema version to the current one. Each
 * versioned step runs only when oldVersion is below that step's number, and the steps run in
 * ascending order, so one call can apply several in a row. migrate drives the chain and calls
 * seedImmunizationSchedules, createCacheSchemas and loadJapaneseImmunizations at their places in
 * that order; convertLivingRecords and insertImmunizationInformation are helpers for single steps.
 * The steps reshape schemas, copy old objects into new classes, rebuild per-day and per-status
 * counts from the living records, and create immunization schedule rows and per-account
 * immunizations with fresh alarm ids. Later steps depend on classes and changes made by earlier
 * ones, such as RealmInt, DateCount and the primary key removed from ImmunizationInformation. The
 * last step can also read a bundled JSON asset and start a Firestore query for the signed-in user.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.briberix.www.parentingdiary.data.realm.DateCount;
import com.briberix.www.parentingdiary.data.realm.SolriVia;
import com.briberix.www.parentingdiary.data.realm.Immunization;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformation;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;
import com.briberix.www.parentingdiary.data.realm.MiveVoStatistics;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.LongIterator;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AnkoLogger;

import app.util4.MultiCallback;
import app.data.firestore.FirestoreProvider;
import app.tasks.IndexedCallback;
import recordmigrations.DateCountMigration;
import recordmigrations.SelteRexMigration;
import recordmigrations.StandardGrowthChartMigration;
import app.data.firestore2.CheckupScheduleRepository;
import app.callbacks.BlobConcatCallback;
import app.callbacks.CrashShieldCallback;
import app.callbacks.ImmunizationMigration;
import app.callbacks.InfectiousDiseaseMigration;
import app.callbacks.CrashReportCallback;
import app.callbacks.ErrorReportCallback;
import utils.CalendarUtils;
import app.ui.MediaUtilsKt;

/**
 * Realm calls migrate inside its own write transaction when the stored schema version is older
 * than the configured one, so every object and schema change made here is committed together with
 * the new version. AnkoLogger only contributes getLoggerTag.
 */
public final class ParentingRealmMigration implements RealmMigration, AnkoLogger {
    /**
     * Read by the version 2 step to open the account notification preferences and by the version
     * 13 step to open the bundled immunization asset; no other code here uses it.
     */
    public final Context context;

    public ParentingRealmMigration(Context context) {
        this.context = context;
    }

    /**
     * Moves the old nested living record data of an account or parent into flat "MiveVo" objects
     * stored in "livingRecords_tmp", then clears the old lists.
     */
    public static final void convertLivingRecords(DynamicRealm realm, DynamicRealmObject owner) {
        // Each element of the old livingRecords list is an old-shape MiveVo that holds a date and
        // a data list. Every datum inside becomes one new flat MiveVo, so an owner with two old
        // records of three data each ends with six entries in livingRecords_tmp.
        Iterator<DynamicRealmObject> iterator = owner.getList("livingRecords").iterator();
        while (iterator.hasNext()) {
            DynamicRealmObject livingRecord = iterator.next();
            for (DynamicRealmObject data : livingRecord.getList("data")) {
                // DynamicRealmObject returns every integer field as a long, so status and amount
                // are narrowed to int to match the setInt calls on the new record below.
                long index = data.getLong("index");
                int status = (int) data.getLong("status");
                DynamicRealmObject dateTime = data.getObject("dateTime");
                int amount = (int) data.getLong("amount");
                DynamicRealmObject currentPauseDateTime = data.getObject("currentPauseDateTime");
                RealmList<DynamicRealmObject> previousPauseDateTimeList = data.getList("previousPauseDateTimeList");
                String memo = data.getString("memo");
                Date endTime = null;
                DynamicRealmObject recordPauseDatum;
                // The current pause is copied into a new TimeInterval instead of being linked,
                // because the old pause object is deleted at the end of this iteration. A datum
                // without a current pause gives a null pauseTime.
                if (currentPauseDateTime == null) {
                    recordPauseDatum = null;
                } else {
                    recordPauseDatum = realm.createObject("TimeInterval");
                    recordPauseDatum.setDate("start", currentPauseDateTime.getDate("start"));
                    recordPauseDatum.setDate("end", currentPauseDateTime.getDate("end"));
                }
                // This unmanaged list only collects the copied earlier pauses; setList below
                // stores those managed TimeInterval objects in the new record's allPauseTimes.
                RealmList<DynamicRealmObject> miveVoPauseDateTimeList = new RealmList<>();
                for (DynamicRealmObject pauseDateTime : previousPauseDateTimeList) {
                    DynamicRealmObject recordPauseDateTime = realm.createObject("TimeInterval");
                    recordPauseDateTime.setDate("start", pauseDateTime.getDate("start"));
                    recordPauseDateTime.setDate("end", pauseDateTime.getDate("end"));
                    miveVoPauseDateTimeList.add(recordPauseDateTime);
                }
                // The new record reuses the old datum's index. The version 2 step later makes
                // index the MiveVo primary key, and Realm rejects that key if two converted
                // records, from any account or parent, end up with the same index.
                DynamicRealmObject miveVoDatum = realm.createObject("MiveVo");
                miveVoDatum.setLong("index", index);
                miveVoDatum.setInt("status", status);
                // A record with no dateTime takes the date of its old living record, because
                // startTime is a required field.
                miveVoDatum.setDate("startTime", dateTime != null ? dateTime.getDate("start") : livingRecord.getDate("date"));
                if (dateTime != null) {
                    endTime = dateTime.getDate("end");
                }
                // endTime stays null when the datum had no dateTime. The date-count steps of
                // versions 2 and 3 and the statistics step of version 5 treat such a record as
                // unfinished and skip it.
                miveVoDatum.setDate("endTime", endTime);
                miveVoDatum.setInt("amount", amount);
                miveVoDatum.setString("memo", memo);
                miveVoDatum.setObject("pauseTime", recordPauseDatum);
                miveVoDatum.setList("allPauseTimes", miveVoPauseDateTimeList);
                // Old and new records sit side by side in two lists on the same owner until
                // migrate removes the old livingRecords field and renames livingRecords_tmp over
                // it.
                owner.getList("livingRecords_tmp").add(miveVoDatum);
                // The old time objects are deleted only after their values were copied above.
                // Realm does not delete linked objects together with their owner, so without these
                // deletes they would stay behind as unreferenced rows.
                if (dateTime != null) {
                    dateTime.deleteFromRealm();
                }
                if (currentPauseDateTime != null) {
                    currentPauseDateTime.deleteFromRealm();
                }
                // deleteAllFromRealm deletes the earlier pause objects and so empties the old
                // list; the copies made above are separate TimeInterval objects and are not
                // touched.
                previousPauseDateTimeList.deleteAllFromRealm();
            }
        }
        // Each old record's data objects are deleted before the record itself, because once the
        // record is gone its data list can no longer be reached.
        for (DynamicRealmObject miveVo : owner.getList("livingRecords")) {
            miveVo.getList("data").deleteAllFromRealm();
        }
        // This leaves the old livingRecords list empty, so dropping that field later in migrate
        // loses no data.
        owner.getList("livingRecords").deleteAllFromRealm();
    }

    /**
     * Creates one ImmunizationInformation row from the values the Ref holders hold when it is
     * called, so the caller can change their elements between calls and call again. The plain int
     * and String parameters are fixed for each call. The maximum pair is always written as -1, and
     * country as the Korean code from Locale.KOREA, "KR". The keyless createObject call works only
     * because the version 6 step removed this class's primary key, and seedImmunizationSchedules,
     * the only caller, runs after that step.
     */
    public static final void insertImmunizationInformation(DynamicRealm realm, Ref.IntRef index, int immunizationType,
            String targetInfectiousDiseaseName, int targetInfectiousDiseaseIndex, Ref.IntRef targetSubIndex,
            Ref.ObjectRef<String> vaccineTypesAndMethods, int startDateUnit, Ref.IntRef start, int endDateUnit,
            Ref.IntRef end, Ref.IntRef minimumDateUnit, Ref.IntRef minimum, Ref.ObjectRef<String> annotation,
            Ref.IntRef superIndex, Ref.IntRef subIndex) {
        DynamicRealmObject information = realm.createObject("ImmunizationInformation");
        information.setInt("index", index.element);
        information.setInt("immunizationType", immunizationType);
        information.setString("targetInfectiousDiseaseName", targetInfectiousDiseaseName);
        information.setInt("targetInfectiousDiseaseIndex", targetInfectiousDiseaseIndex);
        information.setInt("targetInfectiousDiseaseSubIndex", targetSubIndex.element);
        information.setString("vaccineTypesAndMethods", vaccineTypesAndMethods.element);
        information.setInt("startDateUnit", startDateUnit);
        information.setInt("start", start.element);
        information.setInt("endDateUnit", endDateUnit);
        information.setInt("end", end.element);
        information.setInt("minimumDateUnit", minimumDateUnit.element);
        information.setInt("minimum", minimum.element);
        information.setInt("maximumDateUnit", -1);
        information.setInt("maximum", -1);
        information.setString("annotation", annotation.element);
        information.setInt("superIndex", superIndex.element);
        information.setInt("subIndex", subIndex.element);
        information.setString("country", Locale.KOREA.getCountry());
    }

    /**
     * Steps are checked in ascending order against oldVersion, and newVersion is never read. A
     * database at version 5 therefore runs the steps for 6, 7, 8, 9, 10, 12 and 13 in that order;
     * no step is numbered 11.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Local shortcuts for the two field attributes that the schema calls in migrate use.
        FieldAttribute primaryKey = FieldAttribute.PRIMARY_KEY;
        FieldAttribute required = FieldAttribute.REQUIRED;
        RealmSchema realmSchema = realm.getSchema();
        // This check runs on every migration, whatever oldVersion is, so the CustomizeMiveVo
        // class exists for the version 2 and 3 steps.
        if (realmSchema.get("CustomizeMiveVo") == null) {
            RealmObjectSchema customizeMiveVoSchema = realmSchema.create("CustomizeMiveVo");
            customizeMiveVoSchema.addField("status", int.class, primaryKey);
            customizeMiveVoSchema.addField("name", String.class);
            customizeMiveVoSchema.addField("activation", boolean.class);
            customizeMiveVoSchema.addField("color", int.class);
        }
        // Version 2 step: marks many string and date fields as required, reshapes
        // StandardGrowthChart, adds TimeInterval and DateCount, flattens the living records of
        // every Account and Parent into new MiveVo objects, and builds each account's per-day
        // miveVoDateCounts from the flat records.
        if (oldVersion < 2) {
            RealmSchema schema = realm.getSchema();
            // These preferences go to the Account transform callback below. That callback runs
            // over every Account right after birthdayOffset and notificationActivation have been
            // added, so it sees both the stored preferences and the new fields.
            SharedPreferences perf = context.getSharedPreferences("accountNotificationPref", Context.MODE_PRIVATE);
            RealmObjectSchema accountRecord = schema.get("Account");
            if (accountRecord != null) {
                // When a nullable field becomes required, Realm turns any stored nulls into the
                // type's default value, such as an empty string, so existing rows keep working
                // under the stricter schema.
                accountRecord.setRequired("name", true);
                accountRecord.setRequired("birthday", true);
                accountRecord.addField("birthdayOffset", int.class);
                accountRecord.addField("notificationActivation", boolean.class);
                accountRecord.transform(new app.sync.MultiCallback(perf));
            }
            RealmObjectSchema customizeMiveVo = schema.get("CustomizeMiveVo");
            if (customizeMiveVo != null) {
                customizeMiveVo.setRequired("name", true);
            }
            RealmObjectSchema selteRex = schema.get("SelteRex");
            if (selteRex != null) {
                selteRex.setRequired("date", true);
            }
            RealmObjectSchema headCircumference = schema.get("HeadCircumference");
            if (headCircumference != null) {
                headCircumference.setRequired("memo", true);
            }
            RealmObjectSchema solriVia = schema.get("SolriVia");
            if (solriVia != null) {
                solriVia.setRequired("memo", true);
            }
            RealmObjectSchema solriViaInfo = schema.get("SolriViaInformation");
            if (solriViaInfo != null) {
                solriViaInfo.setRequired("name", true);
                solriViaInfo.setRequired("annotation", true);
            }
            RealmObjectSchema immunization = schema.get("Immunization");
            if (immunization != null) {
                immunization.setRequired("memo", true);
            }
            RealmObjectSchema immunizationInfo = schema.get("ImmunizationInformation");
            if (immunizationInfo != null) {
                immunizationInfo.setRequired("targetInfectiousDiseaseName", true);
                immunizationInfo.setRequired("vaccineTypesAndMethods", true);
                immunizationInfo.setRequired("annotation", true);
            }
            RealmObjectSchema miveVo = schema.get("MiveVo");
            if (miveVo != null) {
                miveVo.setRequired("date", true);
            }
            RealmObjectSchema miveVoDateTime = schema.get("MiveVoDateTime");
            if (miveVoDateTime != null) {
                miveVoDateTime.setRequired("start", true);
            }
            RealmObjectSchema miveVoDatum = schema.get("MiveVoDatum");
            if (miveVoDatum != null) {
                miveVoDatum.setRequired("memo", true);
            }
            RealmObjectSchema growthChart = schema.get("StandardGrowthChart");
            if (growthChart != null) {
                growthChart.removeField("start");
                growthChart.removeField("end");
                growthChart.addField("months", int.class);
                growthChart.addField("first", double.class);
                growthChart.addField("fifteenth", double.class);
                growthChart.addField("ninety_ninth", double.class);
            }
            // realm.delete removes every StandardGrowthChart object, so no stored chart row
            // survives this step.
            realm.delete("StandardGrowthChart");
            RealmObjectSchema stature = schema.get("Stature");
            if (stature != null) {
                stature.setRequired("memo", true);
            }
            RealmObjectSchema temperature = schema.get("TemperatureRecord");
            if (temperature != null) {
                temperature.setRequired("date", true);
                temperature.setRequired("memo", true);
            }
            RealmObjectSchema weight = schema.get("Weight");
            if (weight != null) {
                weight.setRequired("memo", true);
            }
            // TimeInterval needs a non-null start but allows an open end, matching how paused
            // intervals were read in convertLivingRecords. DateCount stores a day as a long plus a
            // count. Both classes must exist before MiveVo and Account can link to them below.
            RealmObjectSchema timeInterval = schema.create("TimeInterval").addField("start", Date.class, required)
                    .addField("end", Date.class);
            RealmObjectSchema dateCountSchema = schema.create("DateCount").addField("date", long.class)
                    .addField("count", int.class);
            // The flat fields are added to the existing MiveVo class next to its old date and data
            // fields, so old and new records share one class during conversion. The old fields are
            // removed only after convertLivingRecords has run for all owners.
            RealmObjectSchema newMiveVo = schema.get("MiveVo");
            if (newMiveVo != null) {
                newMiveVo.addField("index", long.class, required);
                newMiveVo.addField("status", int.class, required);
                newMiveVo.addField("startTime", Date.class, required);
                newMiveVo.addField("endTime", Date.class);
                newMiveVo.addField("amount", int.class, required);
                newMiveVo.addField("memo", String.class, required);
                newMiveVo.addRealmObjectField("pauseTime", timeInterval);
                newMiveVo.addRealmListField("allPauseTimes", timeInterval);
                RealmObjectSchema account = schema.get("Account");
                if (account != null) {
                    // Account gets both the temporary list for converted records and
                    // miveVoDateCounts. Parent gets only the temporary list, so per-day counts
                    // exist on accounts alone.
                    RealmObjectSchema accountWithTmp = account.addRealmListField("livingRecords_tmp", newMiveVo);
                    if (accountWithTmp != null) {
                        accountWithTmp.addRealmListField("miveVoDateCounts", dateCountSchema);
                    }
                }
                RealmObjectSchema parent = schema.get("Parent");
                if (parent != null) {
                    parent.addRealmListField("livingRecords_tmp", newMiveVo);
                }
            }
            // Converting all accounts and then all parents moves every old record into
            // livingRecords_tmp before the old fields are dropped below.
            RealmResults<DynamicRealmObject> accounts = realm.where("Account").findAll();
            for (DynamicRealmObject account : accounts) {
                convertLivingRecords(realm, account);
            }
            RealmResults<DynamicRealmObject> parents = realm.where("Parent").findAll();
            for (DynamicRealmObject parent : parents) {
                convertLivingRecords(realm, parent);
            }
            // With no old-shape data left, MiveVo loses date and data and gets index as its
            // primary key. Realm refuses the key if two MiveVo objects share an index value.
            RealmObjectSchema fenreRia = schema.get("MiveVo");
            if (fenreRia != null) {
                fenreRia.removeField("date");
                fenreRia.removeField("data");
                fenreRia.addIndex("index");
                fenreRia.addPrimaryKey("index");
                RealmObjectSchema accountMiveVo = schema.get("Account");
                if (accountMiveVo != null) {
                    // removeField returns the same Account schema, so the rename acts on Account.
                    // Renaming livingRecords_tmp to livingRecords keeps the field name the later
                    // steps read, and that field now holds the flat records.
                    RealmObjectSchema withoutOldRecords = accountMiveVo.removeField("livingRecords");
                    if (withoutOldRecords != null) {
                        withoutOldRecords.renameField("livingRecords_tmp", "livingRecords");
                    }
                }
                RealmObjectSchema parentMiveVo = schema.get("Parent");
                if (parentMiveVo != null) {
                    RealmObjectSchema temporary = parentMiveVo.removeField("livingRecords");
                    if (temporary != null) {
                        temporary.renameField("livingRecords_tmp", "livingRecords");
                    }
                }
            }
            // Counts per account how many records cover each day. Every day key from the record's
            // converted start to its converted end gets one DateCount, and its count rises by one
            // for each record that covers it. Records without an endTime add nothing.
            RealmResults<DynamicRealmObject> accounts2 = realm.where("Account").findAll();
            for (DynamicRealmObject account : accounts2) {
                for (DynamicRealmObject miveVoObj : account.getList("livingRecords")) {
                    DateCount.Companion companion = DateCount.Companion;
                    Date date = miveVoObj.getDate("startTime");
                    long startTime = companion.convertDateToMilli(date);
                    Long endTime;
                    if (miveVoObj.isNull("endTime")) {
                        endTime = null;
                    } else {
                        Date date2 = miveVoObj.getDate("endTime");
                        endTime = companion.convertDateToMilli(date2);
                    }
                    if (endTime != null) {
                        // A Kotlin LongRange includes both ends, and stepping by 86,400,000 ms
                        // (one day) keeps only values up to the end. With start 0 and end
                        // 172,800,000 the keys are 0, 86,400,000 and 172,800,000, so three days
                        // are counted; an end before the start gives no days at all.
                        LongIterator days = RangesKt.step(new LongRange(startTime, endTime), 86400000L).iterator();
                        while (days.hasNext()) {
                            long day = days.nextLong();
                            // A fresh query on the account's list runs for each day, so a
                            // DateCount created for an earlier record or an earlier day is found
                            // here and incremented instead of being created again.
                            RealmQuery<DynamicRealmObject> dateCountQuery = account.getList("miveVoDateCounts").where();
                            dateCountQuery.equalTo("date", day);
                            DynamicRealmObject dateCount = dateCountQuery.findFirst();
                            // The first record that covers a day creates its DateCount with count
                            // 1, and continue skips the increment. Later records reach the
                            // increment, so two records both covering day D leave count 2.
                            if (dateCount == null) {
                                DynamicRealmObject dateCountObj = realm.createObject("DateCount");
                                dateCountObj.setLong("date", day);
                                dateCountObj.setInt("count", 1);
                                account.getList("miveVoDateCounts").add(dateCountObj);
                                continue;
                            }
                            dateCount.setInt("count", (int) dateCount.getLong("count") + 1);
                        }
                    }
                }
            }
            // A parent has no count list of its own. Each day covered by a parent record is added
            // to the miveVoDateCounts of every account loaded in accounts2, so one parent record
            // spanning two days raises two days in each account.
            RealmResults<DynamicRealmObject> parents2 = realm.where("Parent").findAll();
            for (DynamicRealmObject parent : parents2) {
                for (DynamicRealmObject miveVoObj : parent.getList("livingRecords")) {
                    DateCount.Companion companion = DateCount.Companion;
                    Date date = miveVoObj.getDate("startTime");
                    long startTime = companion.convertDateToMilli(date);
                    Long endTime;
                    if (miveVoObj.isNull("endTime")) {
                        endTime = null;
                    } else {
                        Date date2 = miveVoObj.getDate("endTime");
                        endTime = companion.convertDateToMilli(date2);
                    }
                    if (endTime != null) {
                        LongIterator days = RangesKt.step(new LongRange(startTime, endTime), 86400000L).iterator();
                        while (days.hasNext()) {
                            long day = days.nextLong();
                            for (DynamicRealmObject account : accounts2) {
                                RealmQuery<DynamicRealmObject> dateCountQuery = account.getList("miveVoDateCounts").where();
                                dateCountQuery.equalTo("date", day);
                                DynamicRealmObject dateCount = dateCountQuery.findFirst();
                                if (dateCount == null) {
                                    DynamicRealmObject dateCountObj = realm.createObject("DateCount");
                                    dateCountObj.setLong("date", day);
                                    dateCountObj.setInt("count", 1);
                                    account.getList("miveVoDateCounts").add(dateCountObj);
                                } else {
                                    dateCount.setInt("count", (int) dateCount.getLong("count") + 1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Version 3 step: DateCount changes from a single count to a list of RealmInt values that
        // hold the status of each covering record, and every account's date counts are rebuilt
        // from scratch. The step also adds MonthCount and Diary with the account lists that use
        // them, and replaces CustomizeMiveVo with MiveVoSetting.
        if (oldVersion < 3) {
            RealmSchema schema = realm.getSchema();
            // RealmInt wraps a single int so it can sit in a list of objects. The version 8 step
            // and the version 12 cache schemas reuse it.
            RealmObjectSchema number = schema.create("RealmInt").addField("value", int.class, required);
            RealmObjectSchema dateCountSchema = schema.get("DateCount");
            Objects.requireNonNull(dateCountSchema);
            dateCountSchema.addField("status", int.class);
            // The transform runs while both the new status field and the old count field exist, so
            // it can see both. Removing count first would leave it nothing to read.
            dateCountSchema.transform(DateCountMigration.INSTANCE);
            dateCountSchema.removeField("count");
            dateCountSchema.addRealmListField("values", number);
            // Deleting the objects also empties the miveVoDateCounts lists of every account,
            // which the loops below refill from scratch.
            realm.delete("DateCount");
            // For each covered day, the account's DateCount gets one new RealmInt that holds the
            // record's status, so the length of the values list is the number of records covering
            // that day. If records of status 1 and 3 both cover day D, day D's values are 1 and 3
            // in list order.
            RealmResults<DynamicRealmObject> accounts = realm.where("Account").findAll();
            for (DynamicRealmObject account : accounts) {
                for (DynamicRealmObject miveVoObj : account.getList("livingRecords")) {
                    int status = (int) miveVoObj.getLong("status");
                    DateCount.Companion companion = DateCount.Companion;
                    Date date = miveVoObj.getDate("startTime");
                    long startTime = companion.convertDateToMilli(date);
                    Long endTime;
                    if (miveVoObj.isNull("endTime")) {
                        endTime = null;
                    } else {
                        Date date2 = miveVoObj.getDate("endTime");
                        endTime = companion.convertDateToMilli(date2);
                    }
                    if (endTime != null) {
                        LongIterator days = RangesKt.step(new LongRange(startTime, endTime), 86400000L).iterator();
                        while (days.hasNext()) {
                            long day = days.nextLong();
                            RealmQuery<DynamicRealmObject> dateCountQuery = account.getList("miveVoDateCounts").where();
                            dateCountQuery.equalTo("date", day);
                            DynamicRealmObject dateCount = dateCountQuery.findFirst();
                            // A separate RealmInt is created for each day and each list, so no
                            // value object is shared between two DateCounts.
                            DynamicRealmObject numberObj = realm.createObject("RealmInt");
                            numberObj.setInt("value", status);
                            if (dateCount == null) {
                                DynamicRealmObject dateCountObj = realm.createObject("DateCount");
                                // DateCount rows rebuilt here get status 0; the version 8 step
                                // writes status 2 for temperature counts in the same class.
                                dateCountObj.setInt("status", 0);
                                dateCountObj.setLong("date", day);
                                dateCountObj.getList("values").add(numberObj);
                                account.getList("miveVoDateCounts").add(dateCountObj);
                            } else {
                                dateCount.getList("values").add(numberObj);
                            }
                        }
                    }
                }
            }
            RealmResults<DynamicRealmObject> parents = realm.where("Parent").findAll();
            for (DynamicRealmObject parent : parents) {
                for (DynamicRealmObject miveVoObj : parent.getList("livingRecords")) {
                    int status = (int) miveVoObj.getLong("status");
                    DateCount.Companion companion = DateCount.Companion;
                    Date date = miveVoObj.getDate("startTime");
                    long startTime = companion.convertDateToMilli(date);
                    Long endTime;
                    if (miveVoObj.isNull("endTime")) {
                        endTime = null;
                    } else {
                        Date date2 = miveVoObj.getDate("endTime");
                        endTime = companion.convertDateToMilli(date2);
                    }
                    if (endTime != null) {
                        LongIterator days = RangesKt.step(new LongRange(startTime, endTime), 86400000L).iterator();
                        while (days.hasNext()) {
                            long day = days.nextLong();
                            // As in the version 2 step, each day covered by a parent record is
                            // added to every account's counts, and each account receives its own
                            // RealmInt object.
                            for (DynamicRealmObject account : accounts) {
                                RealmQuery<DynamicRealmObject> dateCountQuery = account.getList("miveVoDateCounts").where();
                                dateCountQuery.equalTo("date", day);
                                DynamicRealmObject dateCount = dateCountQuery.findFirst();
                                DynamicRealmObject numberObj = realm.createObject("RealmInt");
                                numberObj.setInt("value", status);
                                if (dateCount == null) {
                                    DynamicRealmObject dateCountObj = realm.createObject("DateCount");
                                    dateCountObj.setInt("status", 0);
                                    dateCountObj.setLong("date", day);
                                    dateCountObj.getList("values").add(numberObj);
                                    account.getList("miveVoDateCounts").add(dateCountObj);
                                } else {
                                    dateCount.getList("values").add(numberObj);
                                }
                            }
                        }
                    }
                }
            }
            // MonthCount and Diary start empty. Diary's index is its primary key, and its pictures
            // are a list of byte arrays.
            RealmObjectSchema monthCount = schema.create("MonthCount").addField("status", int.class, required)
                    .addField("month", long.class, required).addRealmListField("values", number);
            RealmObjectSchema diary = schema.create("Diary").addField("index", long.class, primaryKey)
                    .addField("date", Date.class, required).addField("message", String.class, required)
                    .addRealmListField("pictures", byte[].class);
            // Account gains diaryList, diaryDateCounts using the reshaped DateCount, and
            // diaryMonthCounts. Nothing in this step fills them.
            RealmObjectSchema account = schema.get("Account");
            if (account != null) {
                RealmObjectSchema withDiaryList = account.addRealmListField("diaryList", diary);
                if (withDiaryList != null) {
                    RealmObjectSchema withDiaryDateCounts = withDiaryList.addRealmListField("diaryDateCounts", dateCountSchema);
                    if (withDiaryDateCounts != null) {
                        withDiaryDateCounts.addRealmListField("diaryMonthCounts", monthCount);
                    }
                }
            }
            // MiveVoSetting is keyed by status, and so is CustomizeMiveVo, so each old custom
            // setting maps to exactly one new setting.
            RealmObjectSchema miveVoSettingSchema = schema.create("MiveVoSetting");
            miveVoSettingSchema.addField("status", int.class, primaryKey);
            miveVoSettingSchema.addField("name", String.class, required);
            miveVoSettingSchema.addField("color", int.class, required);
            miveVoSettingSchema.addField("inputType", int.class, required);
            miveVoSettingSchema.addField("maximumTime", long.class, required);
            RealmResults<DynamicRealmObject> customizeMiveVoList = realm.where("CustomizeMiveVo").findAll();
            for (DynamicRealmObject customizeMiveVo : customizeMiveVoList) {
                Integer status = (int) customizeMiveVo.getLong("status");
                // The key is passed to createObject because the class has a primary key, and Realm
                // refuses a keyless createObject for such a class.
                DynamicRealmObject miveVoSettingDatum = realm.createObject("MiveVoSetting", status);
                miveVoSettingDatum.setString("name", customizeMiveVo.getString("name"));
                miveVoSettingDatum.setInt("color", (int) customizeMiveVo.getLong("color"));
                // activation true becomes inputType 2 and false becomes 0. maximumTime gets the
                // same fixed value, 1800000, for every copied setting.
                miveVoSettingDatum.setInt("inputType", customizeMiveVo.getBoolean("activation") ? 2 : 0);
                miveVoSettingDatum.setLong("maximumTime", 1800000L);
            }
            // The old custom settings are deleted only after they have been copied into
            // MiveVoSetting.
            realm.delete("CustomizeMiveVo");
        }
        // Version 4 step: only ensures that MiveVoSetting exists, with the same fields the version
        // 3 step gives it.
        if (oldVersion < 4) {
            RealmSchema schema = realm.getSchema();
            // This guard lets databases that already reached version 3 keep their
            // MiveVoSetting.
            if (!schema.contains("MiveVoSetting")) {
                RealmObjectSchema miveVoSettingSchema = schema.create("MiveVoSetting");
                miveVoSettingSchema.addField("status", int.class, primaryKey);
                miveVoSettingSchema.addField("name", String.class, required);
                miveVoSettingSchema.addField("color", int.class, required);
                miveVoSettingSchema.addField("inputType", int.class, required);
                miveVoSettingSchema.addField("maximumTime", long.class, required);
            }
        }
        // Version 5 step: builds MiveVoStatistics for each account, one row per status and
        // start-day key, summing the count, amount and duration of finished living records.
        if (oldVersion < 5) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema miveVoStatistics = schema.create("MiveVoStatistics")
                    .addField("status", int.class, required).addField("date", long.class, required)
                    .addField("count", int.class, required).addField("amount", int.class, required)
                    .addField("time", long.class, required);
            RealmObjectSchema account = schema.get("Account");
            if (account != null) {
                account.addRealmListField("miveVoStatisticsList", miveVoStatistics);
            }
            RealmResults<DynamicRealmObject> accounts = realm.where("Account").findAll();
            for (DynamicRealmObject accountObj : accounts) {
                for (DynamicRealmObject miveVoObj : accountObj.getList("livingRecords")) {
                    // Records without an endTime are skipped because they have no duration yet.
                    if (!miveVoObj.isNull("endTime")) {
                        int status = (int) miveVoObj.getLong("status");
                        MiveVoStatistics.Companion companion = MiveVoStatistics.Companion;
                        Date date = miveVoObj.getDate("startTime");
                        // The row key is the status plus a day key derived from startTime alone,
                        // so the whole duration of a record is charged to the key of its start.
                        long startDate = companion.convertDateToMilli(date);
                        int amount = (int) miveVoObj.getLong("amount");
                        // The duration is the raw difference in milliseconds between the two
                        // stored Dates, not between converted keys.
                        long duration = miveVoObj.getDate("endTime").getTime() - miveVoObj.getDate("startTime").getTime();
                        RealmQuery<DynamicRealmObject> miveVoStatisticsQuery = accountObj.getList("miveVoStatisticsList").where();
                        Integer statusValue = status;
                        miveVoStatisticsQuery.equalTo("status", statusValue);
                        miveVoStatisticsQuery.equalTo("date", startDate);
                        DynamicRealmObject statistics = miveVoStatisticsQuery.findFirst();
                        if (statistics == null) {
                            DynamicRealmObject statisticsObj = realm.createObject("MiveVoStatistics");
                            statisticsObj.setInt("status", status);
                            statisticsObj.setLong("date", startDate);
                            statisticsObj.setInt("count", 1);
                            statisticsObj.setInt("amount", amount);
                            statisticsObj.setLong("time", duration);
                            accountObj.getList("miveVoStatisticsList").add(statisticsObj);
                        } else {
                            // Matching rows accumulate. Two records under one status and day key,
                            // with amounts 100 and 80 and durations of 600,000 and 1,200,000 ms,
                            // leave count 2, amount 180 and time 1,800,000.
                            int count = (int) statistics.getLong("count") + 1;
                            int totalAmount = (int) statistics.getLong("amount") + amount;
                            long totalTime = statistics.getLong("time") + duration;
                            statistics.setInt("count", count);
                            statistics.setInt("amount", totalAmount);
                            statistics.setLong("time", totalTime);
                        }
                    }
                }
            }
            RealmResults<DynamicRealmObject> parents = realm.where("Parent").findAll();
            for (DynamicRealmObject parent : parents) {
                for (DynamicRealmObject miveVoObj : parent.getList("livingRecords")) {
                    if (!miveVoObj.isNull("endTime")) {
                        int status = (int) miveVoObj.getLong("status");
                        MiveVoStatistics.Companion companion = MiveVoStatistics.Companion;
                        Date date = miveVoObj.getDate("startTime");
                        long startDate = companion.convertDateToMilli(date);
                        int amount = (int) miveVoObj.getLong("amount");
                        long duration = miveVoObj.getDate("endTime").getTime() - miveVoObj.getDate("startTime").getTime();
                        // A finished parent record is added to the statistics list of every
                        // account in accounts, each account getting its own row or sum.
                        for (DynamicRealmObject accountObj : accounts) {
                            RealmQuery<DynamicRealmObject> miveVoStatisticsQuery = accountObj.getList("miveVoStatisticsList").where();
                            Integer statusValue = status;
                            miveVoStatisticsQuery.equalTo("status", statusValue);
                            miveVoStatisticsQuery.equalTo("date", startDate);
                            DynamicRealmObject statistics = miveVoStatisticsQuery.findFirst();
                            if (statistics == null) {
                                DynamicRealmObject statisticsObj = realm.createObject("MiveVoStatistics");
                                statisticsObj.setInt("status", status);
                                statisticsObj.setLong("date", startDate);
                                statisticsObj.setInt("count", 1);
                                statisticsObj.setInt("amount", amount);
                                statisticsObj.setLong("time", duration);
                                accountObj.getList("miveVoStatisticsList").add(statisticsObj);
                            } else {
                                int count = (int) statistics.getLong("count") + 1;
                                int totalAmount = (int) statistics.getLong("amount") + amount;
                                long totalTime = statistics.getLong("time") + duration;
                                statistics.setInt("count", count);
                                statistics.setInt("amount", totalAmount);
                                statistics.setLong("time", totalTime);
                            }
                        }
                    }
                }
            }
        }
        // Version 6 step: growth charts gain distribution fields and a double months, SelteRex
        // gains a ChestCircumference link, several classes gain a country field filled by their
        // transform callbacks, and ImmunizationInformation gains the columns that
        // insertImmunizationInformation and the version 9 rows write.
        if (oldVersion < 6) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema growthChart = schema.get("StandardGrowthChart");
            if (growthChart != null) {
                growthChart.addField("average", double.class, required);
                growthChart.addField("sd", double.class, required);
                growthChart.addField("country", String.class, required);
                growthChart.addField("new_months", double.class, required);
                // The transform runs while the int months and the new double new_months both
                // exist. Only afterwards is months removed and new_months renamed to months,
                // because a field cannot be added under a name that is already in use.
                growthChart.transform(StandardGrowthChartMigration.INSTANCE);
                growthChart.removeField("months");
                growthChart.renameField("new_months", "months");
            }
            // ChestCircumference is a new class with a required value and memo. SelteRex links one
            // through chestCircumference, and its transform runs only after the link exists.
            RealmObjectSchema chestCircumferenceSchema = schema.create("ChestCircumference")
                    .addField("value", double.class, required).addField("memo", String.class, required);
            RealmObjectSchema selteRex = schema.get("SelteRex");
            if (selteRex != null) {
                selteRex.addRealmObjectField("chestCircumference", chestCircumferenceSchema);
                selteRex.transform(SelteRexMigration.INSTANCE);
            }
            RealmObjectSchema immunizationSchema = schema.get("Immunization");
            if (immunizationSchema != null) {
                // Immunization and SolriVia each gain a required country, which their transform
                // callbacks fill once the field exists.
                immunizationSchema.addField("country", String.class, required);
                immunizationSchema.transform(IndexedCallback.INSTANCE_ZERO);
            }
            RealmObjectSchema solriViaSchema = schema.get("SolriVia");
            if (solriViaSchema != null) {
                solriViaSchema.addField("country", String.class, required);
                solriViaSchema.transform(BlobConcatCallback.blobToBytes);
            }
            RealmObjectSchema immunizationInformationSchema = schema.get("ImmunizationInformation");
            if (immunizationInformationSchema != null) {
                // Removing the primary key lets later steps create ImmunizationInformation rows
                // with the keyless createObject, as insertImmunizationInformation and the Japanese
                // rows of the version 9 step do. It also lets rows from different countries share
                // an index value.
                immunizationInformationSchema.removePrimaryKey();
                immunizationInformationSchema.addField("targetInfectiousDiseaseSubIndex", int.class, required);
                // This country is nullable, unlike the required country added to the other classes
                // in this step.
                immunizationInformationSchema.addField("country", String.class);
                immunizationInformationSchema.addField("minimumDateUnit", int.class, required);
                immunizationInformationSchema.addField("minimum", int.class, required);
                immunizationInformationSchema.addField("maximumDateUnit", int.class, required);
                immunizationInformationSchema.addField("maximum", int.class, required);
                // dateUnit is renamed, so its stored values carry over as startDateUnit. The new
                // endDateUnit, minimum and maximum columns start at 0 on existing rows until the
                // transform runs.
                immunizationInformationSchema.renameField("dateUnit", "startDateUnit");
                immunizationInformationSchema.addField("endDateUnit", int.class, required);
                immunizationInformationSchema.transform(InfectiousDiseaseMigration.longReader);
            }
            RealmObjectSchema miveVoSettingSchema = schema.get("MiveVoSetting");
            if (miveVoSettingSchema != null) {
                miveVoSettingSchema.addField("country", String.class, required);
                // MiveVoSetting also gains a required country, filled by its transform callback.
                miveVoSettingSchema.transform(CrashReportCallback.crashReportSetter);
            }
        }
        // Version 7 step: removes duplicate health checkups per account. Only information indexes
        // 1 to 10 are examined.
        if (oldVersion < 7) {
            // Removes duplicated health checkups of one information index, keeping the one with user data
            // or else the one with the earliest alarm.
            RealmResults<DynamicRealmObject> accounts = realm.where("Account").findAll();
            for (DynamicRealmObject account : accounts) {
                RealmList<DynamicRealmObject> solriViaList = account.getList("solriViaList");
                for (int i = 1; i < 11; i++) {
                    RealmQuery<DynamicRealmObject> solriViaRealmQuery = solriViaList.where();
                    Integer informationIndex = i;
                    solriViaRealmQuery.equalTo("information.index", informationIndex);
                    RealmResults<DynamicRealmObject> healthCheckups = solriViaRealmQuery.findAll();
                    // Indexes with zero records or a single record are left alone; only groups of
                    // two or more are deduplicated.
                    if (!healthCheckups.isEmpty() && healthCheckups.size() != 1) {
                        // A record counts as used when its status differs from
                        // NOT_YET_HEALTH_CHECKUP, or it has a solriViaDay, a reservationDay or a
                        // non-empty memo. The group is closed before isNotNull, so the alarm
                        // condition applies to all four alternatives together.
                        RealmQuery<DynamicRealmObject> recordedQuery = healthCheckups.where();
                        recordedQuery.beginGroup();
                        recordedQuery.notEqualTo("status", SolriVia.Status.getNOT_YET_HEALTH_CHECKUP());
                        recordedQuery.or();
                        recordedQuery.isNotNull("solriViaDay");
                        recordedQuery.or();
                        recordedQuery.isNotNull("reservationDay");
                        recordedQuery.or();
                        recordedQuery.isNotEmpty("memo");
                        recordedQuery.endGroup();
                        recordedQuery.isNotNull("alarmIds");
                        Sort ascending = Sort.ASCENDING;
                        // Sorting by alarmIds.recommendedDay in ascending order makes findFirst
                        // return the used record with the smallest recommended alarm id.
                        recordedQuery.sort("alarmIds.recommendedDay", ascending);
                        DynamicRealmObject keptSolriVia = recordedQuery.findFirst();
                        // When no record is used, the record with the smallest alarm id among
                        // those with alarmIds is kept. If no record has alarmIds, the whole group
                        // is left untouched.
                        if (keptSolriVia == null) {
                            RealmQuery<DynamicRealmObject> recentSolriViaQuery = healthCheckups.where();
                            recentSolriViaQuery.isNotNull("alarmIds");
                            recentSolriViaQuery.sort("alarmIds.recommendedDay", ascending);
                            keptSolriVia = recentSolriViaQuery.findFirst();
                            if (keptSolriVia == null) {
                                continue;
                            }
                        }
                        RealmQuery<DynamicRealmObject> duplicateQuery = healthCheckups.where();
                        DynamicRealmObject keptAlarmIds = keptSolriVia.getObject("alarmIds");
                        Objects.requireNonNull(keptAlarmIds);
                        // Every record whose recommended alarm id differs from the kept one is
                        // deleted, so a record sharing the kept id survives along with it. For
                        // unused records with ids 12, 7 and 9, the record with 7 is kept and the
                        // other two are deleted.
                        duplicateQuery.notEqualTo("alarmIds.recommendedDay", (int) keptAlarmIds.getLong("recommendedDay"));
                        RealmResults<DynamicRealmObject> duplicates = duplicateQuery.findAll();
                        // Deleting the objects also removes them from the account's solriViaList.
                        duplicates.deleteAllFromRealm();
                    }
                }
            }
        }
        // Version 8 step: adds temperatureDateCounts to Account and fills it with one DateCount
        // per day that has temperature records.
        if (oldVersion < 8) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema dateCountSchema = schema.get("DateCount");
            if (dateCountSchema != null) {
                RealmObjectSchema account = schema.get("Account");
                if (account != null) {
                    account.addRealmListField("temperatureDateCounts", dateCountSchema);
                }
            }
            RealmResults<DynamicRealmObject> accounts = realm.where("Account").findAll();
            for (DynamicRealmObject account : accounts) {
                for (DynamicRealmObject temperature : account.getList("temperatureRecords")) {
                    DateCount.Companion companion = DateCount.Companion;
                    Date date = temperature.getDate("date");
                    // The record's date goes through the same DateCount helper used for living
                    // records, so both lists use the same kind of day key.
                    long targetDate = companion.convertDateToMilli(date);
                    RealmQuery<DynamicRealmObject> dateCountQuery = account.getList("temperatureDateCounts").where();
                    dateCountQuery.equalTo("date", targetDate);
                    DynamicRealmObject dateCountObj = dateCountQuery.findFirst();
                    // The first record of a day creates the DateCount and adds it to the list.
                    // Later records of that day find it through the query and only append another
                    // value.
                    if (dateCountObj == null) {
                        dateCountObj = realm.createObject("DateCount");
                        // Status 2 marks these rows as temperature counts; the version 3 rebuild
                        // used 0 for living records.
                        dateCountObj.setInt("status", 2);
                        dateCountObj.setLong("date", targetDate);
                        account.getList("temperatureDateCounts").add(dateCountObj);
                    }
                    // The RealmInt keeps its default value of 0; only the number of values
                    // matters. Three readings on one day give one DateCount with three values.
                    DynamicRealmObject numberObj = realm.createObject("RealmInt");
                    dateCountObj.getList("values").add(numberObj);
                }
            }
        }
        // The version 9 step lives in its own method but runs here, after version 8 and before
        // version 10, so the ascending order holds.
        seedImmunizationSchedules(realm, oldVersion);
        // Version 10 step: adds a Preference class with one row whose sync flag is false, plus two
        // empty V2 information classes. The version 13 step later extends and fills
        // ImmunizationInformationV2.
        if (oldVersion < 10) {
            RealmSchema schema = realm.getSchema();
            schema.create("Preference").addField("sync", boolean.class, required);
            realm.createObject("Preference").setBoolean("sync", false);
            // HealthCheckupInformationV2 is keyed by index; nothing in this step creates rows for
            // it.
            RealmObjectSchema solriViaInformationV2Schema = schema.create("HealthCheckupInformationV2");
            solriViaInformationV2Schema.addField("index", int.class, primaryKey);
            solriViaInformationV2Schema.addField("name", String.class, required);
            solriViaInformationV2Schema.addField("start", int.class, required);
            solriViaInformationV2Schema.addField("end", int.class, required);
            solriViaInformationV2Schema.addField("annotation", String.class, required);
            RealmObjectSchema immunizationInformationV2Schema = schema.create("ImmunizationInformationV2");
            // ImmunizationInformationV2 has no primary key: index is only a required int, so rows
            // from different countries may share it. country, added last, is nullable.
            immunizationInformationV2Schema.addField("index", int.class, required);
            immunizationInformationV2Schema.addField("immunizationType", int.class, required);
            immunizationInformationV2Schema.addField("targetInfectiousDiseaseName", String.class, required);
            immunizationInformationV2Schema.addField("targetInfectiousDiseaseIndex", int.class, required);
            immunizationInformationV2Schema.addField("targetInfectiousDiseaseSubIndex", int.class, required);
            immunizationInformationV2Schema.addField("vaccineTypesAndMethods", String.class, required);
            immunizationInformationV2Schema.addField("startDateUnit", int.class, required);
            immunizationInformationV2Schema.addField("start", int.class, required);
            immunizationInformationV2Schema.addField("endDateUnit", int.class, required);
            immunizationInformationV2Schema.addField("end", int.class, required);
            immunizationInformationV2Schema.addField("minimumDateUnit", int.class, required);
            immunizationInformationV2Schema.addField("minimum", int.class, required);
            immunizationInformationV2Schema.addField("maximumDateUnit", int.class, required);
            immunizationInformationV2Schema.addField("maximum", int.class, required);
            immunizationInformationV2Schema.addField("annotation", String.class, required);
            immunizationInformationV2Schema.addField("superIndex", int.class, required);
            immunizationInformationV2Schema.addField("subIndex", int.class, required);
            immunizationInformationV2Schema.addField("country", String.class);
        }
        // Version 12 and then version 13 run last, still in ascending order; no step is numbered
        // 11.
        createCacheSchemas(realm, oldVersion);
        loadJapaneseImmunizations(realm, oldVersion);
    }

    /**
     * Version 12 step: creates the cache classes only, with no objects. Most are keyed by a
     * required string path, key or uid, and they hold flattened copies of account, permission,
     * user, setting, record, schedule, diary and story data. It needs RealmInt from the version 3
     * step, and requireNonNull aborts the migration with an exception when that class is missing.
     */
    public final void createCacheSchemas(DynamicRealm realm, long oldVersion) {
        if (oldVersion < 12) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema intSchema = schema.get("RealmInt");
            Objects.requireNonNull(intSchema);
            // RealmDate wraps one required Date so that MiveVoCache can hold coveredTimes as
            // objects. LatestMiveVoCache and OngoingMiveVoCache use a primitive Date list instead.
            RealmObjectSchema realmDateSchema = schema.create("RealmDate");
            realmDateSchema.addField("date", Date.class, FieldAttribute.REQUIRED);
            RealmObjectSchema accountCacheSchema = schema.create("AccountCache");
            // path is both the primary key and required, so every AccountCache row needs its own
            // non-null path.
            accountCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            accountCacheSchema.addField("index", Integer.TYPE, FieldAttribute.REQUIRED);
            accountCacheSchema.addField("name", String.class, FieldAttribute.REQUIRED);
            accountCacheSchema.addField("birthday", Date.class, FieldAttribute.REQUIRED);
            accountCacheSchema.addField("gender", Integer.TYPE, FieldAttribute.REQUIRED);
            accountCacheSchema.addField("picture", String.class);
            accountCacheSchema.addField("birthdayOffset", Integer.TYPE, FieldAttribute.REQUIRED);
            accountCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            // PermissionCache has no primary key; its rows are reached through a UserCache's
            // permissions list. SharePermissionCache further down has the same fields plus a path
            // key and a uid for standalone rows.
            RealmObjectSchema permissionCacheSchema = schema.create("PermissionCache");
            permissionCacheSchema.addField("owner", String.class, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("ownerName", String.class, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("ownerProfile", String.class);
            permissionCacheSchema.addField("to", String.class, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("toName", String.class, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("toEmail", String.class, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("timestamp", Date.class, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("account", Integer.TYPE, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("growth", Integer.TYPE, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("temperature", Integer.TYPE, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("living", Integer.TYPE, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("immunization", Integer.TYPE, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("solriVia", Integer.TYPE, FieldAttribute.REQUIRED);
            permissionCacheSchema.addField("diary", Integer.TYPE, FieldAttribute.REQUIRED);
            RealmObjectSchema userCacheSchema = schema.create("UserCache");
            userCacheSchema.addField("uid", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            userCacheSchema.addField("country", String.class, FieldAttribute.REQUIRED);
            userCacheSchema.addField("email", String.class);
            // accountIndexTable is a list of primitive ints, not of RealmInt objects.
            userCacheSchema.addRealmListField("accountIndexTable", Integer.TYPE);
            userCacheSchema.addRealmListField("permissions", permissionCacheSchema);
            userCacheSchema.addField("timestamp", Date.class);
            RealmObjectSchema settingCacheSchema = schema.create("MiveVoSettingCache");
            settingCacheSchema.addField("status", Integer.TYPE, FieldAttribute.REQUIRED);
            settingCacheSchema.addField("name", String.class, FieldAttribute.REQUIRED);
            settingCacheSchema.addField("color", Integer.TYPE, FieldAttribute.REQUIRED);
            settingCacheSchema.addField("inputType", Integer.TYPE, FieldAttribute.REQUIRED);
            settingCacheSchema.addField("maximumTime", Long.TYPE, FieldAttribute.REQUIRED);
            settingCacheSchema.addField("position", Integer.TYPE, FieldAttribute.REQUIRED);
            // MiveVoSettingsCache holds one uid's settings as a list of MiveVoSettingCache rows.
            // Those rows carry position, a field MiveVoSetting gains in the version 9 step.
            RealmObjectSchema settingsCacheSchema = schema.create("MiveVoSettingsCache");
            settingsCacheSchema.addField("uid", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            settingsCacheSchema.addRealmListField("settings", settingCacheSchema);
            RealmObjectSchema temperatureRecordCacheSchema = schema.create("LatestTemperatureRecordCache");
            temperatureRecordCacheSchema.addField("key", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema.addField("path", String.class, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema.addField("date", Date.class, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema.addField("value", Double.TYPE, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema.addField("antipyreticsType", Integer.TYPE, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema.addField("takenAntipyretics", Boolean.TYPE, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema.addField("memo", String.class, FieldAttribute.REQUIRED);
            RealmObjectSchema miveVoCacheSchema = schema.create("LatestMiveVoCache");
            miveVoCacheSchema.addField("key", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            miveVoCacheSchema.addField("path", String.class, FieldAttribute.REQUIRED);
            miveVoCacheSchema.addRealmListField("accountIndexes", Integer.TYPE);
            miveVoCacheSchema.addField("status", Integer.TYPE, FieldAttribute.REQUIRED);
            miveVoCacheSchema.addField("amount", Integer.TYPE, FieldAttribute.REQUIRED);
            miveVoCacheSchema.addField("memo", String.class, FieldAttribute.REQUIRED);
            miveVoCacheSchema.addField("startTime", Date.class, FieldAttribute.REQUIRED);
            miveVoCacheSchema.addField("endTime", Date.class);
            miveVoCacheSchema.addField("pauseTime", Date.class);
            miveVoCacheSchema.addRealmListField("allPauseTimes", Long.TYPE);
            miveVoCacheSchema.addRealmListField("coveredTimes", Date.class);
            // For a list of primitives, setRequired makes the elements non-null, so coveredTimes
            // cannot hold a null Date. The same rule applies to pictures and resolutionMap further
            // down.
            miveVoCacheSchema.setRequired("coveredTimes", true);
            miveVoCacheSchema.addField("isFeeding", Boolean.TYPE, FieldAttribute.REQUIRED);
            miveVoCacheSchema.addField("isBreastPumping", Boolean.TYPE, FieldAttribute.REQUIRED);
            RealmObjectSchema immunizationClosestCacheSchema = schema.create("ClosestImmunizationToTodayCache");
            immunizationClosestCacheSchema.addField("key", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            immunizationClosestCacheSchema.addField("path", String.class, FieldAttribute.REQUIRED);
            immunizationClosestCacheSchema.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            immunizationClosestCacheSchema.addField("informationIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            immunizationClosestCacheSchema.addField("status", Integer.TYPE, FieldAttribute.REQUIRED);
            immunizationClosestCacheSchema.addField("dayForSorting", Date.class, FieldAttribute.REQUIRED);
            immunizationClosestCacheSchema.addField("doDay", Date.class);
            immunizationClosestCacheSchema.addField("recommendedStartDay", Date.class, FieldAttribute.REQUIRED);
            immunizationClosestCacheSchema.addField("recommendedEndDay", Date.class);
            immunizationClosestCacheSchema.addField("reservationDay", Date.class);
            immunizationClosestCacheSchema.addField("memo", String.class, FieldAttribute.REQUIRED);
            immunizationClosestCacheSchema.addField("country", String.class, FieldAttribute.REQUIRED);
            immunizationClosestCacheSchema.addField("tag", Integer.TYPE);
            // addField with Integer.TYPE creates a non-null int, and setNullable then lets tag
            // hold null. The other schedule caches handle tag the same way.
            immunizationClosestCacheSchema.setNullable("tag", true);
            RealmObjectSchema solriViaClosestCacheSchema = schema.create("ClosestSolriViaToTodayCache");
            solriViaClosestCacheSchema.addField("key", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            solriViaClosestCacheSchema.addField("path", String.class, FieldAttribute.REQUIRED);
            solriViaClosestCacheSchema.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            solriViaClosestCacheSchema.addField("informationIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            solriViaClosestCacheSchema.addField("status", Integer.TYPE, FieldAttribute.REQUIRED);
            solriViaClosestCacheSchema.addField("dayForSorting", Date.class, FieldAttribute.REQUIRED);
            solriViaClosestCacheSchema.addField("doDay", Date.class);
            solriViaClosestCacheSchema.addField("recommendedStartDay", Date.class, FieldAttribute.REQUIRED);
            solriViaClosestCacheSchema.addField("recommendedEndDay", Date.class);
            solriViaClosestCacheSchema.addField("reservationDay", Date.class);
            solriViaClosestCacheSchema.addField("memo", String.class, FieldAttribute.REQUIRED);
            solriViaClosestCacheSchema.addField("country", String.class, FieldAttribute.REQUIRED);
            solriViaClosestCacheSchema.addField("tag", Integer.TYPE);
            solriViaClosestCacheSchema.setNullable("tag", true);
            // Each measurement column starts as a non-null double and is made nullable, so a
            // cached growth entry can hold only the values that were recorded.
            RealmObjectSchema selteRexCacheSchema = schema.create("SelteRexCache");
            selteRexCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            selteRexCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            selteRexCacheSchema.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            selteRexCacheSchema.addField("date", Date.class, FieldAttribute.REQUIRED);
            selteRexCacheSchema.addField("stature", Double.TYPE);
            selteRexCacheSchema.setNullable("stature", true);
            selteRexCacheSchema.addField("weight", Double.TYPE);
            selteRexCacheSchema.setNullable("weight", true);
            selteRexCacheSchema.addField("bmi", Double.TYPE);
            selteRexCacheSchema.setNullable("bmi", true);
            selteRexCacheSchema.addField("headCircumference", Double.TYPE);
            selteRexCacheSchema.setNullable("headCircumference", true);
            selteRexCacheSchema.addField("chestCircumference", Double.TYPE);
            selteRexCacheSchema.setNullable("chestCircumference", true);
            RealmObjectSchema temperatureRecordCacheSchema2 = schema.create("TemperatureRecordCache");
            temperatureRecordCacheSchema2.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema2.addField("uid", String.class, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema2.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema2.addField("date", Date.class, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema2.addField("value", Double.TYPE, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema2.addField("antipyreticsType", Integer.TYPE, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema2.addField("takenAntipyretics", Boolean.TYPE, FieldAttribute.REQUIRED);
            temperatureRecordCacheSchema2.addField("memo", String.class, FieldAttribute.REQUIRED);
            RealmObjectSchema inputDateCacheSchema = schema.create("InputDateCache");
            inputDateCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            inputDateCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            inputDateCacheSchema.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            // InputDateCache, InputMonthCache, MiveVoCache and MiveVoStatisticsCache store
            // accountIndexes as RealmInt objects, while LatestMiveVoCache and OngoingMiveVoCache
            // use primitive int lists. Code that reads them must use the matching form.
            inputDateCacheSchema.addRealmListField("accountIndexes", intSchema);
            inputDateCacheSchema.addField("type", Integer.TYPE, FieldAttribute.REQUIRED);
            inputDateCacheSchema.addField("date", Date.class, FieldAttribute.REQUIRED);
            RealmObjectSchema inputMonthCacheSchema = schema.create("InputMonthCache");
            inputMonthCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            inputMonthCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            inputMonthCacheSchema.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            inputMonthCacheSchema.addRealmListField("accountIndexes", intSchema);
            inputMonthCacheSchema.addField("type", Integer.TYPE, FieldAttribute.REQUIRED);
            inputMonthCacheSchema.addField("month", Date.class, FieldAttribute.REQUIRED);
            RealmObjectSchema immunizationCacheSchema = schema.create("ImmunizationCache");
            immunizationCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            immunizationCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            immunizationCacheSchema.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            immunizationCacheSchema.addField("informationIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            immunizationCacheSchema.addField("status", Integer.TYPE, FieldAttribute.REQUIRED);
            immunizationCacheSchema.addField("dayForSorting", Date.class, FieldAttribute.REQUIRED);
            immunizationCacheSchema.addField("doDay", Date.class);
            immunizationCacheSchema.addField("recommendedStartDay", Date.class, FieldAttribute.REQUIRED);
            immunizationCacheSchema.addField("recommendedEndDay", Date.class);
            immunizationCacheSchema.addField("reservationDay", Date.class);
            immunizationCacheSchema.addField("memo", String.class, FieldAttribute.REQUIRED);
            immunizationCacheSchema.addField("country", String.class, FieldAttribute.REQUIRED);
            immunizationCacheSchema.addField("tag", Integer.TYPE);
            immunizationCacheSchema.setNullable("tag", true);
            RealmObjectSchema solriViaCacheSchema = schema.create("SolriViaCache");
            solriViaCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            solriViaCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            solriViaCacheSchema.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            solriViaCacheSchema.addField("informationIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            solriViaCacheSchema.addField("status", Integer.TYPE, FieldAttribute.REQUIRED);
            solriViaCacheSchema.addField("dayForSorting", Date.class, FieldAttribute.REQUIRED);
            solriViaCacheSchema.addField("doDay", Date.class);
            solriViaCacheSchema.addField("recommendedStartDay", Date.class, FieldAttribute.REQUIRED);
            solriViaCacheSchema.addField("recommendedEndDay", Date.class);
            solriViaCacheSchema.addField("reservationDay", Date.class);
            solriViaCacheSchema.addField("memo", String.class, FieldAttribute.REQUIRED);
            solriViaCacheSchema.addField("country", String.class, FieldAttribute.REQUIRED);
            solriViaCacheSchema.addField("tag", Integer.TYPE);
            solriViaCacheSchema.setNullable("tag", true);
            RealmObjectSchema diaryCacheSchema = schema.create("DiaryCache");
            diaryCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            diaryCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            diaryCacheSchema.addField("accountIndex", Integer.TYPE, FieldAttribute.REQUIRED);
            diaryCacheSchema.addField("date", Date.class, FieldAttribute.REQUIRED);
            diaryCacheSchema.addField("message", String.class, FieldAttribute.REQUIRED);
            diaryCacheSchema.addRealmListField("pictures", String.class);
            diaryCacheSchema.setRequired("pictures", true);
            RealmObjectSchema miveVoOngoingCacheSchema = schema.create("OngoingMiveVoCache");
            miveVoOngoingCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            miveVoOngoingCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            miveVoOngoingCacheSchema.addRealmListField("accountIndexes", Integer.TYPE);
            miveVoOngoingCacheSchema.addField("status", Integer.TYPE, FieldAttribute.REQUIRED);
            miveVoOngoingCacheSchema.addField("amount", Integer.TYPE, FieldAttribute.REQUIRED);
            miveVoOngoingCacheSchema.addField("memo", String.class, FieldAttribute.REQUIRED);
            miveVoOngoingCacheSchema.addField("startTime", Date.class, FieldAttribute.REQUIRED);
            miveVoOngoingCacheSchema.addField("endTime", Date.class);
            miveVoOngoingCacheSchema.addField("pauseTime", Date.class);
            miveVoOngoingCacheSchema.addRealmListField("allPauseTimes", Long.TYPE);
            miveVoOngoingCacheSchema.addRealmListField("coveredTimes", Date.class);
            miveVoOngoingCacheSchema.setRequired("coveredTimes", true);
            miveVoOngoingCacheSchema.addField("isFeeding", Boolean.TYPE, FieldAttribute.REQUIRED);
            miveVoOngoingCacheSchema.addField("isBreastPumping", Boolean.TYPE, FieldAttribute.REQUIRED);
            RealmObjectSchema miveVoCacheSchema2 = schema.create("MiveVoCache");
            miveVoCacheSchema2.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            miveVoCacheSchema2.addField("uid", String.class, FieldAttribute.REQUIRED);
            miveVoCacheSchema2.addRealmListField("accountIndexes", intSchema);
            miveVoCacheSchema2.addField("status", Integer.TYPE, FieldAttribute.REQUIRED);
            miveVoCacheSchema2.addField("amount", Integer.TYPE, FieldAttribute.REQUIRED);
            miveVoCacheSchema2.addField("memo", String.class, FieldAttribute.REQUIRED);
            miveVoCacheSchema2.addField("startTime", Date.class, FieldAttribute.REQUIRED);
            miveVoCacheSchema2.addField("endTime", Date.class);
            miveVoCacheSchema2.addField("pauseTime", Date.class);
            miveVoCacheSchema2.addRealmListField("allPauseTimes", Long.TYPE);
            miveVoCacheSchema2.addRealmListField("coveredTimes", realmDateSchema);
            miveVoCacheSchema2.addField("isFeeding", Boolean.TYPE, FieldAttribute.REQUIRED);
            miveVoCacheSchema2.addField("isBreastPumping", Boolean.TYPE, FieldAttribute.REQUIRED);
            RealmObjectSchema miveVoStatisticsCacheSchema = schema.create("MiveVoStatisticsCache");
            miveVoStatisticsCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            miveVoStatisticsCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            miveVoStatisticsCacheSchema.addRealmListField("accountIndexes", intSchema);
            miveVoStatisticsCacheSchema.addField("status", Integer.TYPE, FieldAttribute.REQUIRED);
            miveVoStatisticsCacheSchema.addField("date", Date.class, FieldAttribute.REQUIRED);
            miveVoStatisticsCacheSchema.addField("isBreastPumping", Boolean.TYPE, FieldAttribute.REQUIRED);
            miveVoStatisticsCacheSchema.addField("count", Integer.TYPE, FieldAttribute.REQUIRED);
            miveVoStatisticsCacheSchema.addField("amount", Integer.TYPE, FieldAttribute.REQUIRED);
            miveVoStatisticsCacheSchema.addField("time", Long.TYPE, FieldAttribute.REQUIRED);
            // CacheInformation maps a string key to an optional date.
            RealmObjectSchema cachePathInformationSchema = schema.create("CacheInformation");
            cachePathInformationSchema.addField("key", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            cachePathInformationSchema.addField("date", Date.class);
            RealmObjectSchema prilaRexCacheSchema = schema.create("StoryCache");
            prilaRexCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            prilaRexCacheSchema.addField("userId", String.class, FieldAttribute.REQUIRED);
            prilaRexCacheSchema.addField("userName", String.class);
            prilaRexCacheSchema.addField("userProfile", String.class);
            prilaRexCacheSchema.addField("category", String.class, FieldAttribute.REQUIRED);
            prilaRexCacheSchema.addField("babyAge", String.class, FieldAttribute.REQUIRED);
            prilaRexCacheSchema.addField("message", String.class, FieldAttribute.REQUIRED);
            prilaRexCacheSchema.addRealmListField("pictures", String.class);
            prilaRexCacheSchema.setRequired("pictures", true);
            prilaRexCacheSchema.addRealmListField("resolutionMap", String.class);
            prilaRexCacheSchema.setRequired("resolutionMap", true);
            prilaRexCacheSchema.addField("blindMessage", Boolean.TYPE, FieldAttribute.REQUIRED);
            prilaRexCacheSchema.addRealmListField("blindPictures", Boolean.TYPE);
            prilaRexCacheSchema.addField("moderate", Date.class);
            prilaRexCacheSchema.addField("replies", Integer.TYPE, FieldAttribute.REQUIRED);
            prilaRexCacheSchema.addField("likes", Integer.TYPE, FieldAttribute.REQUIRED);
            prilaRexCacheSchema.addField("timestamp", Date.class);
            prilaRexCacheSchema.addField("lastModified", Date.class);
            RealmObjectSchema prilaRexReplyCacheSchema = schema.create("ReplyCache");
            prilaRexReplyCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            prilaRexReplyCacheSchema.addField("storyId", String.class, FieldAttribute.REQUIRED);
            prilaRexReplyCacheSchema.addField("userId", String.class);
            prilaRexReplyCacheSchema.addField("userName", String.class);
            prilaRexReplyCacheSchema.addField("userProfile", String.class);
            prilaRexReplyCacheSchema.addField("message", String.class);
            prilaRexReplyCacheSchema.addField("picture", String.class);
            prilaRexReplyCacheSchema.addField("resolution", String.class);
            prilaRexReplyCacheSchema.addField("blind", Boolean.TYPE, FieldAttribute.REQUIRED);
            prilaRexReplyCacheSchema.addField("moderate", Date.class);
            prilaRexReplyCacheSchema.addField("timestamp", Date.class);
            // StoryLikesCache and StoryNotificationCache hold only their path key, so the presence
            // of a row is the whole record.
            RealmObjectSchema prilaRexLikesCacheSchema = schema.create("StoryLikesCache");
            prilaRexLikesCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            RealmObjectSchema prilaRexNotificationCacheSchema = schema.create("StoryNotificationCache");
            prilaRexNotificationCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            RealmObjectSchema prilaRexRecentStoryCacheSchema = schema.create("RecentStoryCache");
            prilaRexRecentStoryCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            prilaRexRecentStoryCacheSchema.addField("country", String.class, FieldAttribute.REQUIRED);
            prilaRexRecentStoryCacheSchema.addField("message", String.class, FieldAttribute.REQUIRED);
            prilaRexRecentStoryCacheSchema.addField("timestamp", Date.class);
            RealmObjectSchema sharePermissionCacheSchema = schema.create("SharePermissionCache");
            sharePermissionCacheSchema.addField("path", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("uid", String.class, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("owner", String.class, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("ownerName", String.class, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("ownerProfile", String.class);
            sharePermissionCacheSchema.addField("to", String.class, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("toName", String.class, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("toEmail", String.class, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("timestamp", Date.class, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("account", Integer.TYPE, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("growth", Integer.TYPE, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("temperature", Integer.TYPE, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("living", Integer.TYPE, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("immunization", Integer.TYPE, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("solriVia", Integer.TYPE, FieldAttribute.REQUIRED);
            sharePermissionCacheSchema.addField("diary", Integer.TYPE, FieldAttribute.REQUIRED);
        }
    }

    /**
     * Version 13 step: adds offset columns and a second start and end range to
     * ImmunizationInformationV2. Only when JP rows already exist in that class does it append the
     * rows with index 74 or above from the bundled JSON asset and start a Firestore query over the
     * signed-in user's accounts. Failures while reading, parsing or starting the query are caught
     * and printed, so the migration still completes.
     */
    public final void loadJapaneseImmunizations(DynamicRealm realm, long oldVersion) {
        if (oldVersion < 13) {
            RealmObjectSchema immunizationInformationV2Schema = realm.getSchema().get("ImmunizationInformationV2");
            if (immunizationInformationV2Schema != null) {
                FieldAttribute required = FieldAttribute.REQUIRED;
                // Each addField returns the same schema, so the nested checks only chain the eight
                // new required int columns. Existing rows hold 0 in each until the transform below
                // runs.
                RealmObjectSchema withStartOffsetUnit = immunizationInformationV2Schema.addField("startOffsetUnit", int.class, required);
                if (withStartOffsetUnit != null) {
                    RealmObjectSchema withStartOffset = withStartOffsetUnit.addField("startOffset", int.class, required);
                    if (withStartOffset != null) {
                        RealmObjectSchema withEndOffsetUnit = withStartOffset.addField("endOffsetUnit", int.class, required);
                        if (withEndOffsetUnit != null) {
                            RealmObjectSchema withEndOffset = withEndOffsetUnit.addField("endOffset", int.class, required);
                            if (withEndOffset != null) {
                                RealmObjectSchema withStartDateUnit2 = withEndOffset.addField("startDateUnit2", int.class, required);
                                if (withStartDateUnit2 != null) {
                                    RealmObjectSchema withStart2 = withStartDateUnit2.addField("start2", int.class, required);
                                    if (withStart2 != null) {
                                        RealmObjectSchema withEndDateUnit2 = withStart2.addField("endDateUnit2", int.class, required);
                                        if (withEndDateUnit2 != null) {
                                            RealmObjectSchema withEnd2 = withEndDateUnit2.addField("end2", int.class, required);
                                            if (withEnd2 != null) {
                                                // The transform runs only after all eight columns
                                                // exist.
                                                withEnd2.transform(CrashShieldCallback.shieldSetter);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            RealmQuery<DynamicRealmObject> japanQuery = realm.where("ImmunizationInformationV2");
            japanQuery.equalTo("country", "JP");
            // When ImmunizationInformationV2 has no JP rows, nothing is loaded and no Firestore
            // work starts.
            if (!japanQuery.findAll().isEmpty()) {
                // The repository is obtained before the asset is read and is handed to the
                // Firestore writer further down.
                CheckupScheduleRepository repository = CheckupScheduleRepository.Companion.getInstance();
                try {
                    // The whole asset is read into one byte buffer and decoded as UTF-8 before
                    // parsing.
                    InputStream open = context.getAssets().open("JP/immunization.json");
                    byte[] buffer = new byte[open.available()];
                    open.read(buffer);
                    open.close();
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ImmunizationInformationV2>>() {
                    }.getType();
                    // The text is parsed as a JSON array first, then Gson maps the array onto
                    // ImmunizationInformationV2 objects through the list TypeToken.
                    JsonArray jsonArray = (JsonArray) JsonParser.parseString(new String(buffer, Charsets.UTF_8));
                    List<ImmunizationInformationV2> immunizationInformationList = gson.fromJson(jsonArray, listType);
                    ArrayList<ImmunizationInformationV2> filteredList = new ArrayList<>();
                    for (ImmunizationInformationV2 information : immunizationInformationList) {
                        // Rows below index 74 are dropped; this step adds only rows from 74 up.
                        if (information.getIndex() >= 74) {
                            filteredList.add(information);
                        }
                    }
                    // sortedList, filtered and in ascending index order, is the list the Firestore
                    // writer receives below.
                    List<ImmunizationInformationV2> sortedList = CollectionsKt.sortedWith(filteredList, new ImmunizationIndexComparator());
                    ArrayList<ImmunizationInformationV2> sortedFilteredList = new ArrayList<>();
                    for (ImmunizationInformationV2 information : sortedList) {
                        // The second filter and sort produce the same entries in the same index
                        // order, and the loop below writes them to Realm in that order.
                        if (information.getIndex() >= 74) {
                            sortedFilteredList.add(information);
                        }
                    }
                    for (ImmunizationInformationV2 informationV2 : CollectionsKt.sortedWith(sortedFilteredList, new ImmunizationIndexOrder())) {
                        // The country is set on the parsed object itself, the same object held in
                        // sortedList, so the writer sees JP as well.
                        informationV2.setCountry("JP");
                        DynamicRealmObject informationV2Obj = realm.createObject("ImmunizationInformationV2");
                        informationV2Obj.setInt("index", informationV2.getIndex());
                        informationV2Obj.setInt("immunizationType", informationV2.getImmunizationType());
                        informationV2Obj.setString("targetInfectiousDiseaseName", informationV2.getTargetInfectiousDiseaseName());
                        informationV2Obj.setInt("targetInfectiousDiseaseIndex", informationV2.getTargetInfectiousDiseaseIndex());
                        informationV2Obj.setInt("targetInfectiousDiseaseSubIndex", informationV2.getTargetInfectiousDiseaseSubIndex());
                        informationV2Obj.setString("vaccineTypesAndMethods", informationV2.getVaccineTypesAndMethods());
                        informationV2Obj.setInt("startDateUnit", informationV2.getStartDateUnit());
                        informationV2Obj.setInt("start", informationV2.getStart());
                        informationV2Obj.setInt("startOffsetUnit", informationV2.getStartOffsetUnit());
                        informationV2Obj.setInt("startOffset", informationV2.getStartOffset());
                        informationV2Obj.setInt("endDateUnit", informationV2.getEndDateUnit());
                        informationV2Obj.setInt("end", informationV2.getEnd());
                        informationV2Obj.setInt("endOffsetUnit", informationV2.getEndOffsetUnit());
                        informationV2Obj.setInt("endOffset", informationV2.getEndOffset());
                        informationV2Obj.setInt("startDateUnit2", informationV2.getStartDateUnit2());
                        informationV2Obj.setInt("start2", informationV2.getStart2());
                        informationV2Obj.setInt("endDateUnit2", informationV2.getEndDateUnit2());
                        informationV2Obj.setInt("end2", informationV2.getEnd2());
                        informationV2Obj.setInt("minimumDateUnit", informationV2.getMinimumDateUnit());
                        informationV2Obj.setInt("minimum", informationV2.getMinimum());
                        informationV2Obj.setInt("maximumDateUnit", informationV2.getMaximumDateUnit());
                        informationV2Obj.setInt("maximum", informationV2.getMaximum());
                        informationV2Obj.setString("annotation", informationV2.getAnnotation());
                        informationV2Obj.setInt("superIndex", informationV2.getSuperIndex());
                        informationV2Obj.setInt("subIndex", informationV2.getSubIndex());
                        informationV2Obj.setString("country", informationV2.getCountry());
                    }
                    // The Realm rows above are written before the sign-in check, so they are kept
                    // even when no user is signed in.
                    FirebaseFirestore firestore = FirestoreProvider.Companion.getFirestore();
                    FirebaseAuth instance = FirebaseAuth.getInstance();
                    String uid = instance.getUid();
                    // Without a signed-in user the method stops here and starts no Firestore query
                    // or write.
                    if (uid == null) {
                        return;
                    }
                    // The batch is created now and given to the writer, which gets the accounts
                    // snapshot later.
                    WriteBatch batch = firestore.batch();
                    // get() returns at once. The success listener runs only when the accounts
                    // query succeeds, which can be after migrate has returned, and a failed query
                    // calls no listener set here.
                    Task<QuerySnapshot> task = firestore.collection("users").document(uid).collection("accounts").get();
                    // The writer receives the batch, the rows from 74 up, the schedule repository
                    // and Firestore, so the Firestore side works from the same sorted rows written
                    // to Realm.
                    ImmunizationCheckupWriter writer = new ImmunizationCheckupWriter(batch, sortedList, repository, firestore);
                    task.addOnSuccessListener(new SuccessCallback(writer));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Version 9 step: adds position to MiveVoSetting, computes missing recommended dates for
     * Korean immunizations, and adds dayForSorting to Immunization and SolriVia. Where Korean or
     * Japanese information rows exist, it then appends new schedule rows and creates per-account
     * immunizations for them with fresh alarm ids. The date pass runs before dayForSorting exists
     * because it never writes that field, while the rows 54 to 60 pass writes it and so runs
     * after.
     */
    public final void seedImmunizationSchedules(DynamicRealm realm, long oldVersion) {
        Sort ascending = Sort.ASCENDING;
        if (oldVersion < 9) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema miveVoSetting = schema.get("MiveVoSetting");
            if (miveVoSetting != null) {
                // position is a new required int, so existing settings hold 0 until the transform
                // callback runs over them.
                miveVoSetting.addField("position", int.class, FieldAttribute.REQUIRED);
                miveVoSetting.transform(ErrorReportCallback.flagSetter);
            }
            RealmResults<DynamicRealmObject> accounts = realm.where("Account").findAll();
            for (DynamicRealmObject account : accounts) {
                RealmList<DynamicRealmObject> queryImmunizations = account.getList("immunizationList");
                RealmQuery<DynamicRealmObject> query = queryImmunizations.where();
                // Only Korean immunizations without a recommendedStartDay are recomputed. Sorting
                // by information.index processes lower-indexed doses first.
                query.isNull("recommendedStartDay");
                String country = Locale.KOREA.getCountry();
                query.equalTo("country", country);
                query.sort("information.index", ascending);
                RealmResults<DynamicRealmObject> immunizations = query.findAll();
                for (DynamicRealmObject immunization : immunizations) {
                    DynamicRealmObject immunizationInformation = immunization.getObject("information");
                    if (immunizationInformation != null) {
                        int superIndex = (int) immunizationInformation.getLong("superIndex");
                        RealmQuery<DynamicRealmObject> query2 = queryImmunizations.where();
                        Integer superIndexValue = superIndex;
                        // The previous dose is the immunization in the same account whose
                        // information.index equals this row's superIndex. A superIndex of -1
                        // matches nothing, so no base date is taken.
                        query2.equalTo("information.index", superIndexValue);
                        String country2 = Locale.KOREA.getCountry();
                        query2.equalTo("country", country2);
                        DynamicRealmObject superImmunization = query2.findFirst();
                        Date superRecentlyImmunizedDay;
                        if (superImmunization != null) {
                            superRecentlyImmunizedDay = superImmunization.getDate("immunizationDay");
                            // The previous dose's actual immunizationDay is preferred and its
                            // recommendedStartDay is the fallback. When both are missing, this
                            // dose is skipped and keeps a null start.
                            if (superRecentlyImmunizedDay == null) {
                                superRecentlyImmunizedDay = superImmunization.getDate("recommendedStartDay");
                            }
                            if (superRecentlyImmunizedDay == null) {
                                continue;
                            }
                        } else {
                            superRecentlyImmunizedDay = null;
                        }
                        DynamicRealmObject immunizationInformation2 = immunization.getObject("information");
                        if (immunizationInformation2 != null) {
                            // With no previous dose the calendar keeps the current time from
                            // Calendar.getInstance as its base.
                            Calendar startCalendar = Calendar.getInstance();
                            if (superRecentlyImmunizedDay != null) {
                                startCalendar.setTime(superRecentlyImmunizedDay);
                            }
                            int startDateUnit = (int) immunizationInformation2.getLong("startDateUnit");
                            ImmunizationInformation.Companion companion = ImmunizationInformation.Companion;
                            // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH, so start
                            // is added in years, months or days according to the row's unit. Any
                            // other unit skips the dose. A previous dose on the 10th of March plus
                            // start 2 in months gives the 10th of May.
                            if (startDateUnit == companion.getRELATIVE_YEAR()) {
                                startCalendar.add(1, (int) immunizationInformation2.getLong("start"));
                            } else if (startDateUnit == companion.getRELATIVE_MONTH()) {
                                startCalendar.add(2, (int) immunizationInformation2.getLong("start"));
                            } else {
                                if (startDateUnit != companion.getRELATIVE_DAY()) {
                                    continue;
                                }
                                startCalendar.add(5, (int) immunizationInformation2.getLong("start"));
                            }
                            // A minimum of -1 means no lower bound. Otherwise the bound counts
                            // from the account's birthday after normalizeDate, and the start moves
                            // up to the bound when it falls earlier.
                            if ((int) immunizationInformation2.getLong("minimum") != -1) {
                                Date date = account.getDate("birthday");
                                Calendar minimumCalendar = CalendarUtils.toCalendar(MediaUtilsKt.normalizeDate(date));
                                int minimumDateUnit = (int) immunizationInformation2.getLong("minimumDateUnit");
                                if (minimumDateUnit == companion.getRELATIVE_YEAR()) {
                                    minimumCalendar.add(1, (int) immunizationInformation2.getLong("minimum"));
                                } else if (minimumDateUnit == companion.getRELATIVE_MONTH()) {
                                    minimumCalendar.add(2, (int) immunizationInformation2.getLong("minimum"));
                                } else {
                                    if (minimumDateUnit != companion.getRELATIVE_DAY()) {
                                        continue;
                                    }
                                    minimumCalendar.add(5, (int) immunizationInformation2.getLong("minimum"));
                                }
                                if (startCalendar.before(minimumCalendar)) {
                                    startCalendar = minimumCalendar;
                                }
                            }
                            Calendar endCalendar;
                            // An end of 0 or less leaves no end day. Otherwise the end counts from
                            // the same base as the start and is moved back one day, so 4 months
                            // from the 10th of March gives the 9th of July.
                            if ((int) immunizationInformation2.getLong("end") <= 0) {
                                endCalendar = null;
                            } else {
                                endCalendar = Calendar.getInstance();
                                if (superRecentlyImmunizedDay != null) {
                                    endCalendar.setTime(superRecentlyImmunizedDay);
                                }
                                int endDateUnit = (int) immunizationInformation2.getLong("endDateUnit");
                                if (endDateUnit == companion.getRELATIVE_YEAR()) {
                                    endCalendar.add(1, (int) immunizationInformation2.getLong("end"));
                                } else if (endDateUnit == companion.getRELATIVE_MONTH()) {
                                    endCalendar.add(2, (int) immunizationInformation2.getLong("end"));
                                } else {
                                    if (endDateUnit != companion.getRELATIVE_DAY()) {
                                        continue;
                                    }
                                    endCalendar.add(5, (int) immunizationInformation2.getLong("end"));
                                }
                                endCalendar.add(5, -1);
                            }
                            // A maximum of -1 means no upper bound. Otherwise the birthday plus
                            // maximum, less one day, becomes the end when there is no end yet or
                            // when the computed end is later.
                            if ((int) immunizationInformation2.getLong("maximum") != -1) {
                                Date date2 = account.getDate("birthday");
                                Calendar maximumCalendar = CalendarUtils.toCalendar(MediaUtilsKt.normalizeDate(date2));
                                int maximumDateUnit = (int) immunizationInformation2.getLong("maximumDateUnit");
                                if (maximumDateUnit == companion.getRELATIVE_YEAR()) {
                                    maximumCalendar.add(1, (int) immunizationInformation2.getLong("maximum"));
                                } else if (maximumDateUnit == companion.getRELATIVE_MONTH()) {
                                    maximumCalendar.add(2, (int) immunizationInformation2.getLong("maximum"));
                                } else {
                                    if (maximumDateUnit != companion.getRELATIVE_DAY()) {
                                        continue;
                                    }
                                    maximumCalendar.add(5, (int) immunizationInformation2.getLong("maximum"));
                                }
                                maximumCalendar.add(5, -1);
                                if (endCalendar == null || endCalendar.after(maximumCalendar)) {
                                    endCalendar = maximumCalendar;
                                }
                            }
                            // Both recommended dates are written together; recommendedEndDay stays
                            // null when neither an end nor a maximum applied.
                            immunization.setDate("recommendedStartDay", startCalendar.getTime());
                            immunization.setDate("recommendedEndDay", endCalendar != null ? endCalendar.getTime() : null);
                        }
                    }
                }
            }
            // dayForSorting is added as a nullable Date and filled by each class's transform
            // callback. It has to exist before the rows 54 to 60 pass below writes it.
            RealmObjectSchema immunizationRecord = schema.get("Immunization");
            if (immunizationRecord != null) {
                immunizationRecord.addField("dayForSorting", Date.class);
                immunizationRecord.transform(ImmunizationMigration.INSTANCE);
            }
            RealmObjectSchema solriViaRecord = schema.get("SolriVia");
            if (solriViaRecord != null) {
                solriViaRecord.addField("dayForSorting", Date.class);
                solriViaRecord.transform(MultiCallback.DEFAULT_MODE);
            }
            RealmQuery<DynamicRealmObject> koreanInformationQuery = realm.where("ImmunizationInformation");
            String koreaCountry = Locale.KOREA.getCountry();
            koreanInformationQuery.equalTo("country", koreaCountry);
            koreanInformationQuery.sort("index", ascending);
            // Rows 54 to 60 are inserted only when Korean information rows already exist; the sort
            // on this query plays no part in the check.
            if (!koreanInformationQuery.findAll().isEmpty()) {
                // The seven insert calls below share these Ref holders, and each call reads their
                // current elements. That is why every element is set again before each call, even
                // when its value does not change.
                Ref.IntRef index = new Ref.IntRef();
                index.element = -1;
                Ref.IntRef targetSubIndex = new Ref.IntRef();
                targetSubIndex.element = -1;
                Ref.ObjectRef<String> vaccineTypesAndMethods = new Ref.ObjectRef<>();
                vaccineTypesAndMethods.element = "";
                Ref.IntRef start = new Ref.IntRef();
                start.element = -1;
                Ref.IntRef end = new Ref.IntRef();
                end.element = -1;
                Ref.IntRef minimumDateUnit = new Ref.IntRef();
                minimumDateUnit.element = -1;
                Ref.IntRef minimum = new Ref.IntRef();
                minimum.element = -1;
                Ref.ObjectRef<String> annotation = new Ref.ObjectRef<>();
                annotation.element = "";
                Ref.IntRef superIndex = new Ref.IntRef();
                superIndex.element = -1;
                Ref.IntRef subIndex = new Ref.IntRef();
                subIndex.element = -1;
                index.element = 54;
                targetSubIndex.element = 0;
                vaccineTypesAndMethods.element = "Menactra - 1\ucc28";
                start.element = 9;
                end.element = 23;
                minimumDateUnit.element = -1;
                minimum.element = -1;
                annotation.element = "\uc218\ub9c9\uad6c\uade0 \uc608\ubc29\uc811\uc885\uc740 \uad6d\uac00\uc608\ubc29\uc811\uc885\uc5d0 \ud3ec\ud568\ub418\uc9c0 \uc54a\uc73c\uba70, \uc218\ub9c9\uad6c\uade0 \uac10\uc5fc \uc704\ud5d8\uc774 \ub192\uc740 \ub300\uc0c1\uc790\uc5d0\uac8c \uc811\uc885\uc774 \uad8c\uace0\ub418\ubbc0\ub85c \uc758\uc0ac\uc640 \uc0c1\uc758\ud55c \ud6c4 \uc811\uc885\n9~23\uac1c\uc6d4: 3\uac1c\uc6d4 \uac04\uaca9\uc73c\ub85c 2\ud68c \uc811\uc885\n24\uac1c\uc6d4~\ub9cc55\uc138: 1\ud68c \uc811\uc885";
                superIndex.element = -1;
                subIndex.element = 55;
                // Every row in this block uses immunizationType 1, targetInfectiousDiseaseIndex
                // 14, the same disease name and 1 as both start and end unit. Row 54 has start 9
                // and end 23, and superIndex -1 with subIndex 55 makes it the head of a chain.
                insertImmunizationInformation(realm, index, 1, "\uc218\ub9c9\uad6c\uade0", 14, targetSubIndex, vaccineTypesAndMethods, 1, start, 1, end, minimumDateUnit, minimum, annotation, superIndex, subIndex);
                index.element = 55;
                targetSubIndex.element = 0;
                vaccineTypesAndMethods.element = "Menactra - 2\ucc28";
                start.element = 3;
                end.element = 0;
                minimumDateUnit.element = -1;
                minimum.element = -1;
                annotation.element = "9~23\uac1c\uc6d4: 3\uac1c\uc6d4 \uac04\uaca9\uc73c\ub85c 2\ud68c \uc811\uc885\n24\uac1c\uc6d4~\ub9cc55\uc138: 1\ud68c \uc811\uc885";
                // Rows 54, 55 and 56 form one chain through superIndex and subIndex, and row 56
                // closes it with subIndex -1. Rows 57 to 60 form a second chain in the same way.
                superIndex.element = 54;
                subIndex.element = 56;
                insertImmunizationInformation(realm, index, 1, "\uc218\ub9c9\uad6c\uade0", 14, targetSubIndex, vaccineTypesAndMethods, 1, start, 1, end, minimumDateUnit, minimum, annotation, superIndex, subIndex);
                index.element = 56;
                targetSubIndex.element = 0;
                vaccineTypesAndMethods.element = "Menactra - 3\ucc28";
                start.element = 3;
                end.element = 0;
                minimumDateUnit.element = -1;
                minimum.element = -1;
                annotation.element = "9~23\uac1c\uc6d4: 3\uac1c\uc6d4 \uac04\uaca9\uc73c\ub85c 2\ud68c \uc811\uc885\n24\uac1c\uc6d4~\ub9cc55\uc138: 1\ud68c \uc811\uc885";
                superIndex.element = 55;
                subIndex.element = -1;
                insertImmunizationInformation(realm, index, 1, "\uc218\ub9c9\uad6c\uade0", 14, targetSubIndex, vaccineTypesAndMethods, 1, start, 1, end, minimumDateUnit, minimum, annotation, superIndex, subIndex);
                index.element = 57;
                targetSubIndex.element = 1;
                vaccineTypesAndMethods.element = "Menveo - 1\ucc28";
                start.element = 2;
                end.element = 6;
                minimumDateUnit.element = -1;
                minimum.element = -1;
                annotation.element = "\uc218\ub9c9\uad6c\uade0 \uc608\ubc29\uc811\uc885\uc740 \uad6d\uac00\uc608\ubc29\uc811\uc885\uc5d0 \ud3ec\ud568\ub418\uc9c0 \uc54a\uc73c\uba70, \uc218\ub9c9\uad6c\uade0 \uac10\uc5fc \uc704\ud5d8\uc774 \ub192\uc740 \ub300\uc0c1\uc790\uc5d0\uac8c \uc811\uc885\uc774 \uad8c\uace0\ub418\ubbc0\ub85c \uc758\uc0ac\uc640 \uc0c1\uc758\ud55c \ud6c4 \uc811\uc885\n2~6\uac1c\uc6d4: \ucd1d 4\ud68c \uc811\uc885. 2\uac1c\uc6d4 \uac04\uaca9\uc73c\ub85c 3\ud68c \uc811\uc885, 4\ucc28 \uc811\uc885\uc740 6\uac1c\uc6d4 \uac04\uaca9 \ub450\uace0 \ub9cc 1\uc138 \uc774\ud6c4\n7~23\uac1c\uc6d4: \ucd1d 2\ud68c \uc811\uc885. 2\ucc28 \uc811\uc885\uc740 3\uac1c\uc6d4 \uac04\uaca9 \ub450\uace0 \ub9cc 1\uc138 \uc774\ud6c4\n24\uac1c\uc6d4~\ub9cc55\uc138: 1\ud68c \uc811\uc885";
                superIndex.element = -1;
                subIndex.element = 58;
                insertImmunizationInformation(realm, index, 1, "\uc218\ub9c9\uad6c\uade0", 14, targetSubIndex, vaccineTypesAndMethods, 1, start, 1, end, minimumDateUnit, minimum, annotation, superIndex, subIndex);
                index.element = 58;
                targetSubIndex.element = 1;
                vaccineTypesAndMethods.element = "Menveo - 2\ucc28";
                start.element = 2;
                end.element = 0;
                minimumDateUnit.element = -1;
                minimum.element = -1;
                annotation.element = "2~6\uac1c\uc6d4: \ucd1d 4\ud68c \uc811\uc885. 2\uac1c\uc6d4 \uac04\uaca9\uc73c\ub85c 3\ud68c \uc811\uc885, 4\ucc28 \uc811\uc885\uc740 6\uac1c\uc6d4 \uac04\uaca9 \ub450\uace0 \ub9cc 1\uc138 \uc774\ud6c4\n7~23\uac1c\uc6d4: \ucd1d 2\ud68c \uc811\uc885. 2\ucc28 \uc811\uc885\uc740 3\uac1c\uc6d4 \uac04\uaca9 \ub450\uace0 \ub9cc 1\uc138 \uc774\ud6c4\n24\uac1c\uc6d4~\ub9cc55\uc138: 1\ud68c \uc811\uc885";
                superIndex.element = 57;
                subIndex.element = 59;
                insertImmunizationInformation(realm, index, 1, "\uc218\ub9c9\uad6c\uade0", 14, targetSubIndex, vaccineTypesAndMethods, 1, start, 1, end, minimumDateUnit, minimum, annotation, superIndex, subIndex);
                index.element = 59;
                targetSubIndex.element = 1;
                vaccineTypesAndMethods.element = "Menveo - 3\ucc28";
                start.element = 2;
                end.element = 0;
                minimumDateUnit.element = -1;
                minimum.element = -1;
                annotation.element = "2~6\uac1c\uc6d4: \ucd1d 4\ud68c \uc811\uc885. 2\uac1c\uc6d4 \uac04\uaca9\uc73c\ub85c 3\ud68c \uc811\uc885, 4\ucc28 \uc811\uc885\uc740 6\uac1c\uc6d4 \uac04\uaca9 \ub450\uace0 \ub9cc 1\uc138 \uc774\ud6c4\n7~23\uac1c\uc6d4: \ucd1d 2\ud68c \uc811\uc885. 2\ucc28 \uc811\uc885\uc740 3\uac1c\uc6d4 \uac04\uaca9 \ub450\uace0 \ub9cc 1\uc138 \uc774\ud6c4\n24\uac1c\uc6d4~\ub9cc55\uc138: 1\ud68c \uc811\uc885";
                superIndex.element = 58;
                subIndex.element = 60;
                insertImmunizationInformation(realm, index, 1, "\uc218\ub9c9\uad6c\uade0", 14, targetSubIndex, vaccineTypesAndMethods, 1, start, 1, end, minimumDateUnit, minimum, annotation, superIndex, subIndex);
                index.element = 60;
                targetSubIndex.element = 1;
                vaccineTypesAndMethods.element = "Menveo - 4\ucc28";
                start.element = 6;
                end.element = 0;
                // Only row 60 sets a minimum: value 1 with unit 0. The scheduling loop below adds
                // it as years from the birthday.
                minimumDateUnit.element = 0;
                minimum.element = 1;
                annotation.element = "2~6\uac1c\uc6d4: \ucd1d 4\ud68c \uc811\uc885. 2\uac1c\uc6d4 \uac04\uaca9\uc73c\ub85c 3\ud68c \uc811\uc885, 4\ucc28 \uc811\uc885\uc740 6\uac1c\uc6d4 \uac04\uaca9 \ub450\uace0 \ub9cc 1\uc138 \uc774\ud6c4\n7~23\uac1c\uc6d4: \ucd1d 2\ud68c \uc811\uc885. 2\ucc28 \uc811\uc885\uc740 3\uac1c\uc6d4 \uac04\uaca9 \ub450\uace0 \ub9cc 1\uc138 \uc774\ud6c4\n24\uac1c\uc6d4~\ub9cc55\uc138: 1\ud68c \uc811\uc885";
                superIndex.element = 59;
                subIndex.element = -1;
                insertImmunizationInformation(realm, index, 1, "\uc218\ub9c9\uad6c\uade0", 14, targetSubIndex, vaccineTypesAndMethods, 1, start, 1, end, minimumDateUnit, minimum, annotation, superIndex, subIndex);
                RealmQuery<DynamicRealmObject> informationMenactraQuery = realm.where("ImmunizationInformation");
                String country3 = Locale.KOREA.getCountry();
                informationMenactraQuery.equalTo("country", country3);
                // Selects the Korean rows from index 54 upward in index order, so each account's
                // schedules follow the chains in sequence: 54, 55 and 56, then 57 to 60.
                informationMenactraQuery.greaterThanOrEqualTo("index", 54);
                informationMenactraQuery.sort("index", ascending);
                RealmResults<DynamicRealmObject> informationMenactraList = informationMenactraQuery.findAll();
                // Alarm ids continue above the largest stored reservationDay id, or start at 1
                // when no AlarmIds exist. Each new schedule takes two consecutive ids: with a
                // largest id of 40, the first schedule gets 41 and 42 and the next gets 43 and 44.
                Number maxReservationDay = realm.where("AlarmIds").max("reservationDay");
                int nextAlarmId = maxReservationDay == null ? 1 : maxReservationDay.intValue() + 1;
                RealmResults<DynamicRealmObject> accounts2 = realm.where("Account").findAll();
                for (DynamicRealmObject account : accounts2) {
                    RealmList<DynamicRealmObject> immunizationList = account.getList("immunizationList");
                    RealmQuery<DynamicRealmObject> existRealmQuery = immunizationList.where();
                    String country4 = Locale.KOREA.getCountry();
                    existRealmQuery.equalTo("country", country4);
                    // Only accounts that already hold at least one Korean immunization receive the
                    // new schedules.
                    if (existRealmQuery.count() > 0L) {
                        Date birthday = account.getDate("birthday");
                        DynamicRealmObject previousImmunization = null;
                        for (DynamicRealmObject information : informationMenactraList) {
                            Calendar startCalendar = Calendar.getInstance();
                            Date recentImmunizedDay;
                            // A dose's base is the recommendedStartDay of the previous dose in its
                            // chain, or the birthday for the first dose of a chain.
                            if (previousImmunization == null || (recentImmunizedDay = previousImmunization.getDate("recommendedStartDay")) == null) {
                                recentImmunizedDay = birthday;
                            }
                            startCalendar.setTime(recentImmunizedDay);
                            // start is always added in months here, whatever startDateUnit holds.
                            // For a birth on the 1st of January, row 57 starts on the 1st of
                            // March, 58 on the 1st of May, 59 on the 1st of July, and 60 six
                            // months later on the next 1st of January.
                            startCalendar.add(2, (int) information.getLong("start"));
                            // minimum is added in years from the birthday. For row 60 the bound is
                            // the first birthday; in the example above the start equals it, is not
                            // before it, and so stays.
                            if ((int) information.getLong("minimum") != -1) {
                                Calendar minimumCalendar = Calendar.getInstance();
                                minimumCalendar.setTime(birthday);
                                minimumCalendar.add(1, (int) information.getLong("minimum"));
                                if (startCalendar.before(minimumCalendar)) {
                                    startCalendar.setTime(minimumCalendar.getTime());
                                }
                            }
                            Calendar endCalendar;
                            // An end of 0 leaves no end day. Otherwise the end is that many months
                            // after the same base, less one day, so row 54 for a birth on the 1st
                            // of January ends on the 30th of November of the following year.
                            if ((int) information.getLong("end") == 0) {
                                endCalendar = null;
                            } else {
                                endCalendar = Calendar.getInstance();
                                Date recentImmunizedDay2;
                                if (previousImmunization == null || (recentImmunizedDay2 = previousImmunization.getDate("recommendedStartDay")) == null) {
                                    recentImmunizedDay2 = birthday;
                                }
                                endCalendar.setTime(recentImmunizedDay2);
                                endCalendar.add(2, (int) information.getLong("end"));
                                endCalendar.add(5, -1);
                            }
                            DynamicRealmObject alarmIds = realm.createObject("AlarmIds");
                            int reservationAlarmId = nextAlarmId + 1;
                            alarmIds.setInt("recommendedDay", nextAlarmId);
                            alarmIds.setInt("reservationDay", reservationAlarmId);
                            nextAlarmId = reservationAlarmId + 1;
                            // The new immunization starts as NOT_YET_IMMUNIZATION, with
                            // dayForSorting equal to its recommended start, no immunizationDay or
                            // reservationDay, an empty memo and the Korean country code.
                            DynamicRealmObject scheduleImmunization = realm.createObject("Immunization");
                            scheduleImmunization.setInt("status", Immunization.Status.getNOT_YET_IMMUNIZATION());
                            scheduleImmunization.setObject("information", information);
                            scheduleImmunization.setDate("dayForSorting", startCalendar.getTime());
                            scheduleImmunization.setDate("immunizationDay", null);
                            scheduleImmunization.setDate("recommendedStartDay", startCalendar.getTime());
                            scheduleImmunization.setDate("recommendedEndDay", endCalendar != null ? endCalendar.getTime() : null);
                            scheduleImmunization.setDate("reservationDay", null);
                            scheduleImmunization.setObject("alarmIds", alarmIds);
                            scheduleImmunization.setString("memo", "");
                            scheduleImmunization.setString("country", Locale.KOREA.getCountry());
                            // __account points back to the owning account, and the immunization is
                            // also appended to that account's immunizationList.
                            scheduleImmunization.setObject("__account", account);
                            immunizationList.add(scheduleImmunization);
                            // A row with subIndex -1 closes its chain, so the next row's base goes
                            // back to the birthday.
                            previousImmunization = (int) information.getLong("subIndex") == -1 ? null : scheduleImmunization;
                        }
                    }
                }
            }
            // The Japanese pass runs only when Japanese information rows exist. It changes row
            // 35's end unit, writes influenza rows 36 to 73, and reschedules accounts that already
            // hold Japanese immunizations.
            RealmQuery<DynamicRealmObject> japaneseInformationQuery = realm.where("ImmunizationInformation");
            String japanCountry = Locale.JAPAN.getCountry();
            japaneseInformationQuery.equalTo("country", japanCountry);
            japaneseInformationQuery.sort("index", ascending);
            RealmResults<DynamicRealmObject> japaneseInformationList = japaneseInformationQuery.findAll();
            if (!japaneseInformationList.isEmpty()) {
                RealmQuery<DynamicRealmObject> query6 = japaneseInformationList.where();
                Integer index35 = 35;
                query6.equalTo("index", index35);
                DynamicRealmObject immunizationInformation35 = query6.findFirst();
                // Row 35's end unit becomes RELATIVE_YEAR; further down, each account's
                // immunization for row 35 gets a new end day.
                if (immunizationInformation35 != null) {
                    immunizationInformation35.setInt("endDateUnit", ImmunizationInformation.Companion.getRELATIVE_YEAR());
                }
                // IntRange includes both ends, so 38 rows are written. Even indexes are first
                // doses and odd ones second doses. targetSubIndex and age start at -1 and rise on
                // each even index, so 36 and 37 get age 0, 38 and 39 age 1, and 72 and 73 age 18.
                IntIterator indexIterator = new IntRange(36, 73).iterator();
                int targetSubIndex = -1;
                int age = -1;
                while (indexIterator.hasNext()) {
                    int index = indexIterator.nextInt();
                    int remainder = index % 2;
                    boolean firstDose = remainder == 0;
                    if (firstDose) {
                        targetSubIndex++;
                    }
                    if (firstDose) {
                        age++;
                    }
                    // Rows 36 and 37 use their own fixed prefix, and every other row puts its age
                    // into the label. The suffix differs between first and second doses.
                    String name = (index != 36 && index != 37
                            ? "\u30a4\u30f3\u30d5\u30eb\u30a8\u30f3\u30b6 " + age + "\u6b73 - "
                            : "\u30a4\u30f3\u30d5\u30eb\u30a8\u30f3\u30b6 6\u304b\u6708 - ")
                            + (firstDose ? "1\u56de\u76ee" : "2\u56de\u76ee");
                    // First doses use unit 4 with start 10 and end 11. Second doses use unit 2
                    // with end 29 and start 14 below age 13 or 7 from age 13, which applies to
                    // rows 63, 65 and so on up to 73.
                    int startDateUnit = firstDose ? 4 : 2;
                    int start = firstDose ? 10 : age < 13 ? 14 : 7;
                    int endDateUnit = firstDose ? 4 : 2;
                    int end = firstDose ? 11 : 29;
                    // Each first dose points to its second with subIndex index + 1, and each
                    // second dose points back with superIndex index - 1; the unused side is -1.
                    int superIndex = remainder == 0 ? -1 : index - 1;
                    int subIndex = remainder == 0 ? index + 1 : -1;
                    // First doses have a lower bound: row 36 uses unit 1 and value 6, and every
                    // later first dose uses unit 0 with its age as the value. Second doses have -1
                    // for both.
                    int minimumDateUnit = firstDose ? index == 36 ? 1 : 0 : -1;
                    int minimum = firstDose ? index == 36 ? 6 : age : -1;
                    String annotation;
                    // The annotation depends only on age: rows 36 to 41 get the first text, rows
                    // 42 to 61 the second and rows 62 to 73 the third.
                    if (age < 3) {
                        annotation = "6\u304b\u6708\u301c13\u6b73\u672a\u6e80\uff1a\u6bce\u5e742\u56de\uff082\u301c4\u9031\u9593\u9694\uff09\u3002\u5b9a\u671f\u63a5\u7a2e\u306f\u6bce\u5e741\u56de\u30023\u6b73\u672a\u6e80\u306f1\u56de0.25mL\u3002";
                    } else if (age < 13) {
                        annotation = "6\u304b\u6708\u301c13\u6b73\u672a\u6e80\uff1a\u6bce\u5e742\u56de\uff082\u301c4\u9031\u9593\u9694\uff09\u3002\u5b9a\u671f\u63a5\u7a2e\u306f\u6bce\u5e741\u56de\u30023\u6b73\u4ee5\u4e0a\u306f1\u56de0.5mL\u3092\u63a5\u7a2e\u3059\u308b\u3002";
                    } else {
                        annotation = "13\u6b73\u4ee5\u4e0a\u6bce\u5e741\u53c8\u306f2\u56de\uff081\u301c4\u9031\u9593\u9694\uff09\u3002\u5b9a\u671f\u63a5\u7a2e\u306f\u6bce\u5e741\u56de\u30023\u6b73\u4ee5\u4e0a\u306f1\u56de0.5ml\u3092\u63a5\u7a2e\u3059\u308b\u3002";
                    }
                    DynamicRealmObject immunizationInformation;
                    // Row 36 is overwritten in place when a Japanese row with that index already
                    // exists and is created otherwise; rows 37 to 73 are always created.
                    if (index == 36) {
                        RealmQuery<DynamicRealmObject> queryImmunizationInformation = japaneseInformationList.where();
                        Integer indexValue = index;
                        queryImmunizationInformation.equalTo("index", indexValue);
                        immunizationInformation = queryImmunizationInformation.findFirst();
                        if (immunizationInformation == null) {
                            immunizationInformation = realm.createObject("ImmunizationInformation");
                        }
                    } else {
                        immunizationInformation = realm.createObject("ImmunizationInformation");
                    }
                    // Every row gets immunizationType 1, targetInfectiousDiseaseIndex 11, an empty
                    // disease name, no maximum and the Japanese country code from Locale.JAPAN,
                    // "JP".
                    immunizationInformation.setInt("index", index);
                    immunizationInformation.setInt("immunizationType", 1);
                    immunizationInformation.setString("targetInfectiousDiseaseName", "");
                    immunizationInformation.setInt("targetInfectiousDiseaseIndex", 11);
                    immunizationInformation.setInt("targetInfectiousDiseaseSubIndex", targetSubIndex);
                    immunizationInformation.setString("vaccineTypesAndMethods", name);
                    immunizationInformation.setInt("startDateUnit", startDateUnit);
                    immunizationInformation.setInt("start", start);
                    immunizationInformation.setInt("endDateUnit", endDateUnit);
                    immunizationInformation.setInt("end", end);
                    immunizationInformation.setInt("minimumDateUnit", minimumDateUnit);
                    immunizationInformation.setInt("minimum", minimum);
                    immunizationInformation.setInt("maximumDateUnit", -1);
                    immunizationInformation.setInt("maximum", -1);
                    immunizationInformation.setString("annotation", annotation);
                    immunizationInformation.setInt("superIndex", superIndex);
                    immunizationInformation.setInt("subIndex", subIndex);
                    immunizationInformation.setString("country", Locale.JAPAN.getCountry());
                }
                // Reads back all Japanese rows from 36 up in index order, so each first dose is
                // followed directly by its second.
                RealmQuery<DynamicRealmObject> influenzaQuery = realm.where("ImmunizationInformation");
                String japanCountry2 = Locale.JAPAN.getCountry();
                influenzaQuery.equalTo("country", japanCountry2);
                influenzaQuery.greaterThanOrEqualTo("index", 36);
                influenzaQuery.sort("index", ascending);
                RealmResults<DynamicRealmObject> influenzaInformationList = influenzaQuery.findAll();
                // Alarm ids are numbered as in the Korean pass. The counter restarts from the
                // current largest reservationDay id, which already includes the ids handed out
                // there.
                Number maxReservationDay2 = realm.where("AlarmIds").max("reservationDay");
                int nextAlarmId2 = maxReservationDay2 == null ? 1 : maxReservationDay2.intValue() + 1;
                RealmResults<DynamicRealmObject> accounts3 = realm.where("Account").findAll();
                for (DynamicRealmObject account : accounts3) {
                    RealmList<DynamicRealmObject> immunizationList = account.getList("immunizationList");
                    RealmQuery<DynamicRealmObject> existQuery = immunizationList.where();
                    String japanCountry3 = Locale.JAPAN.getCountry();
                    existQuery.equalTo("country", japanCountry3);
                    // Only accounts that already hold a Japanese immunization are rescheduled.
                    if (existQuery.count() > 0L) {
                        Date birth = account.getDate("birthday");
                        RealmQuery<DynamicRealmObject> immunization35Query = immunizationList.where();
                        Integer informationIndex35 = 35;
                        immunization35Query.equalTo("information.index", informationIndex35);
                        String japanCountry4 = Locale.JAPAN.getCountry();
                        immunization35Query.equalTo("information.country", japanCountry4);
                        DynamicRealmObject immunization35 = immunization35Query.findFirst();
                        // Row 35's immunization now ends the day before the seventh birthday. Its
                        // dayForSorting is reset to the reservation day, the immunization day or
                        // the recommended start, depending on its status.
                        if (immunization35 != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(birth);
                            calendar.add(1, 7);
                            calendar.add(5, -1);
                            immunization35.setDate("recommendedEndDay", calendar.getTime());
                            int status = (int) immunization35.getLong("status");
                            Immunization.Status statusCompanion = Immunization.Status;
                            if (status == statusCompanion.getRESERVATION()) {
                                immunization35.setDate("dayForSorting", immunization35.getDate("reservationDay"));
                            } else if (status == statusCompanion.getIMMUNIZATION()) {
                                immunization35.setDate("dayForSorting", immunization35.getDate("immunizationDay"));
                            } else {
                                immunization35.setDate("dayForSorting", immunization35.getDate("recommendedStartDay"));
                            }
                        }
                        // The account's old influenza immunization on row 36 is removed together
                        // with its AlarmIds. If the user had acted on it, its status, dates, memo
                        // and alarm ids are carried over to the first new schedule.
                        RealmQuery<DynamicRealmObject> oldInfluenzaQuery = immunizationList.where();
                        Integer informationIndex36 = 36;
                        oldInfluenzaQuery.equalTo("information.index", informationIndex36);
                        String japanCountry5 = Locale.JAPAN.getCountry();
                        oldInfluenzaQuery.equalTo("information.country", japanCountry5);
                        DynamicRealmObject oldInfluenza = oldInfluenzaQuery.findFirst();
                        Integer keptRecommendedAlarmId;
                        Integer keptStatus;
                        Integer keptReservationAlarmId;
                        Date keptImmunizationDay;
                        Date keptReservationDay;
                        String keptMemo;
                        if (oldInfluenza != null) {
                            int status = (int) oldInfluenza.getLong("status");
                            keptMemo = oldInfluenza.getString("memo");
                            // isBlank treats a memo made only of whitespace as empty too.
                            if (status == Immunization.Status.getNOT_YET_IMMUNIZATION() && StringsKt.isBlank(keptMemo)) {
                                // an untouched schedule carries nothing over
                                keptReservationDay = null;
                                keptImmunizationDay = null;
                                keptStatus = null;
                                keptRecommendedAlarmId = null;
                                keptReservationAlarmId = null;
                                keptMemo = null;
                            } else {
                                keptStatus = status;
                                keptImmunizationDay = oldInfluenza.getDate("immunizationDay");
                                keptReservationDay = oldInfluenza.getDate("reservationDay");
                                DynamicRealmObject alarmIdsForRecommended = oldInfluenza.getObject("alarmIds");
                                keptRecommendedAlarmId = alarmIdsForRecommended != null ? Integer.valueOf((int) alarmIdsForRecommended.getLong("recommendedDay")) : null;
                                DynamicRealmObject alarmIdsForReservation = oldInfluenza.getObject("alarmIds");
                                keptReservationAlarmId = alarmIdsForReservation != null ? Integer.valueOf((int) alarmIdsForReservation.getLong("reservationDay")) : null;
                            }
                            RealmObject oldAlarmIds = oldInfluenza.getObject("alarmIds");
                            if (oldAlarmIds != null) {
                                oldAlarmIds.deleteFromRealm();
                            }
                            oldInfluenza.deleteFromRealm();
                        } else {
                            keptImmunizationDay = null;
                            keptMemo = null;
                            keptReservationAlarmId = null;
                            keptStatus = null;
                            keptRecommendedAlarmId = null;
                            keptReservationDay = null;
                        }
                        DynamicRealmObject previousFirstDose = null;
                        // previousFirstDose links each second dose to the first dose just created
                        // in this account. It is null at the start and again after a skipped first
                        // dose.
                        for (DynamicRealmObject influenzaInformation : influenzaInformationList) {
                            boolean firstDose = (int) influenzaInformation.getLong("index") % 2 == 0;
                            Calendar startCalendar;
                            Calendar endCalendar;
                            if (firstDose) {
                                // The lower bound is the birthday plus minimum, in years or in
                                // months. Any other unit leaves the bound at the birthday itself.
                                int minimumDateUnit = (int) influenzaInformation.getLong("minimumDateUnit");
                                int minimum = (int) influenzaInformation.getLong("minimum");
                                Calendar minimumCalendar = Calendar.getInstance();
                                minimumCalendar.setTime(birth);
                                ImmunizationInformation.Companion companion = ImmunizationInformation.Companion;
                                if (minimumDateUnit == companion.getRELATIVE_YEAR()) {
                                    minimumCalendar.add(1, minimum);
                                } else if (minimumDateUnit == companion.getRELATIVE_MONTH()) {
                                    minimumCalendar.add(2, minimum);
                                }
                                startCalendar = Calendar.getInstance();
                                // For a year unit the season uses the bound's year, otherwise the
                                // birth year. Calendar months count from 0, so start 10 selects
                                // October, and day 1 gives the 1st of October.
                                startCalendar.setTime(minimumDateUnit == companion.getRELATIVE_YEAR() ? minimumCalendar.getTime() : birth);
                                startCalendar.set(2, (int) influenzaInformation.getLong("start") - 1);
                                startCalendar.set(5, 1);
                                // For a birth in May with a minimum of 1 year, the bound is in May
                                // of the next year and the season starts on the 1st of October of
                                // that year, after the bound, so the dose is kept.
                                if (startCalendar.before(minimumCalendar)) {
                                    // the season is too early for this age, so its second dose is skipped too
                                    previousFirstDose = null;
                                    continue;
                                }
                                // end 11 sets the 1st of November of the same year, and stepping
                                // back one day ends the season on the 31st of October.
                                endCalendar = Calendar.getInstance();
                                endCalendar.setTime(minimumDateUnit == companion.getRELATIVE_YEAR() ? minimumCalendar.getTime() : birth);
                                endCalendar.set(2, (int) influenzaInformation.getLong("end") - 1);
                                endCalendar.set(5, 1);
                                endCalendar.add(5, -1);
                            } else {
                                // A second dose is skipped when no first dose was created before
                                // it in this account.
                                if (previousFirstDose == null) {
                                    continue;
                                }
                                startCalendar = Calendar.getInstance();
                                Date previousStartDay = previousFirstDose.getDate("recommendedStartDay");
                                if (previousStartDay != null) {
                                    startCalendar.setTime(previousStartDay);
                                }
                                // Second-dose dates count days from the first dose's recommended
                                // start. With start 14 and end 29 after a start on the 1st of
                                // October, the range runs from the 15th to the 29th of October.
                                startCalendar.add(5, (int) influenzaInformation.getLong("start"));
                                endCalendar = Calendar.getInstance();
                                Date previousStartDay2 = previousFirstDose.getDate("recommendedStartDay");
                                if (previousStartDay2 != null) {
                                    endCalendar.setTime(previousStartDay2);
                                }
                                endCalendar.add(5, (int) influenzaInformation.getLong("end"));
                                endCalendar.add(5, -1);
                            }
                            DynamicRealmObject influenzaImmunization = realm.createObject("Immunization");
                            influenzaImmunization.setObject("information", influenzaInformation);
                            influenzaImmunization.setString("country", Locale.JAPAN.getCountry());
                            influenzaImmunization.setObject("__account", account);
                            // Without carried-over data, the schedule is created untouched with
                            // two new consecutive alarm ids.
                            if (keptStatus == null) {
                                DynamicRealmObject alarmIds = realm.createObject("AlarmIds");
                                int reservationAlarmId = nextAlarmId2 + 1;
                                alarmIds.setInt("recommendedDay", nextAlarmId2);
                                nextAlarmId2 = reservationAlarmId + 1;
                                alarmIds.setInt("reservationDay", reservationAlarmId);
                                influenzaImmunization.setInt("status", Immunization.Status.getNOT_YET_IMMUNIZATION());
                                influenzaImmunization.setDate("dayForSorting", startCalendar.getTime());
                                influenzaImmunization.setDate("immunizationDay", null);
                                influenzaImmunization.setDate("recommendedStartDay", startCalendar.getTime());
                                influenzaImmunization.setDate("recommendedEndDay", endCalendar.getTime());
                                influenzaImmunization.setDate("reservationDay", null);
                                influenzaImmunization.setObject("alarmIds", alarmIds);
                                influenzaImmunization.setString("memo", "");
                            } else {
                                DynamicRealmObject alarmIds = realm.createObject("AlarmIds");
                                int followingAlarmId;
                                // A kept recommended id is reused. The counter is parked in
                                // followingAlarmId and restored afterwards, so it does not move:
                                // with the counter at 50 and kept ids 7 and 8, the schedule gets 7
                                // and 8 and the counter stays 50. Without kept ids it takes 50 and
                                // 51, and the counter becomes 52.
                                if (keptRecommendedAlarmId != null) {
                                    int recommendedAlarmId = keptRecommendedAlarmId;
                                    followingAlarmId = nextAlarmId2;
                                    nextAlarmId2 = recommendedAlarmId;
                                } else {
                                    followingAlarmId = nextAlarmId2 + 1;
                                }
                                alarmIds.setInt("recommendedDay", nextAlarmId2);
                                // followingAlarmId++ uses the current value and then raises it, so
                                // a newly numbered reservation id also advances the counter
                                // restored below.
                                alarmIds.setInt("reservationDay", keptReservationAlarmId != null ? keptReservationAlarmId.intValue() : followingAlarmId++);
                                influenzaImmunization.setInt("status", keptStatus.intValue());
                                Objects.requireNonNull(keptMemo);
                                influenzaImmunization.setString("memo", keptMemo);
                                influenzaImmunization.setObject("alarmIds", alarmIds);
                                influenzaImmunization.setDate("recommendedStartDay", startCalendar.getTime());
                                influenzaImmunization.setDate("recommendedEndDay", endCalendar.getTime());
                                influenzaImmunization.setDate("immunizationDay", keptImmunizationDay);
                                influenzaImmunization.setDate("reservationDay", keptReservationDay);
                                Immunization.Status statusCompanion = Immunization.Status;
                                int immunizationStatus = statusCompanion.getIMMUNIZATION();
                                // dayForSorting follows the carried status: the immunization day
                                // for a done immunization, the reservation day for a reserved one,
                                // and the recommended start in any other case or when that day is
                                // missing.
                                if (keptStatus.intValue() == immunizationStatus) {
                                    influenzaImmunization.setDate("dayForSorting", keptImmunizationDay == null ? startCalendar.getTime() : keptImmunizationDay);
                                } else {
                                    int reservationStatus = statusCompanion.getRESERVATION();
                                    if (keptStatus.intValue() == reservationStatus) {
                                        influenzaImmunization.setDate("dayForSorting", keptReservationDay == null ? startCalendar.getTime() : keptReservationDay);
                                    } else {
                                        influenzaImmunization.setDate("dayForSorting", startCalendar.getTime());
                                    }
                                }
                                // the carried-over data only applies to the first created schedule
                                keptStatus = null;
                                // Restores the alarm counter; when a kept recommended id was
                                // reused, this undoes the temporary switch made above.
                                nextAlarmId2 = followingAlarmId;
                            }
                            immunizationList.add(influenzaImmunization);
                            // Only first doses become the base for the next second dose.
                            if (firstDose) {
                                previousFirstDose = influenzaImmunization;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any two instances compare as equal, whatever context each holds.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ParentingRealmMigration;
    }

    /**
     * Uses AnkoLogger's default tag.
     */
    @Override
    public String getLoggerTag() {
        return AnkoLogger.DefaultImpls.getLoggerTag(this);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Orders by index in ascending order; Integer.compare avoids the overflow that subtracting two
     * ints could cause.
     */
    private static final class ImmunizationIndexComparator implements Comparator<ImmunizationInformationV2> {
        @Override
        public int compare(ImmunizationInformationV2 first, ImmunizationInformationV2 second) {
            return Integer.compare(first.getIndex(), second.getIndex());
        }
    }

    /**
     * Same ascending index order, used for the second sort in loadJapaneseImmunizations.
     */
    private static final class ImmunizationIndexOrder implements Comparator<ImmunizationInformationV2> {
        @Override
        public int compare(ImmunizationInformationV2 first, ImmunizationInformationV2 second) {
            return Integer.compare(first.getIndex(), second.getIndex());
        }
    }
}
