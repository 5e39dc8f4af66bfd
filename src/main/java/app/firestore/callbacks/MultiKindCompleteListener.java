/*
 * Routes a Play services task completion to one of five handlers, chosen by the constructor used.
 * Each constructor stores a fixed kind number and three values in shared Object fields, and
 * onComplete casts them back to that constructor's types. Kind 0 drives a gRPC ClientCall through
 * one send-and-close exchange, and kind 1 resolves a TaskCompletionSource with the account paired
 * with a query snapshot. Kind 2 unpacks five sub-task results, fills an ExportFragment with growth
 * charts, immunization and health-checkup sections, then renders the export. Kind 3 either starts
 * a V1 import or queries the newest synced records, and kind 4 reports a profile-update failure on
 * the ProfileActivity or starts a user sync.
 */
package app.firestore.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.AccountRepository;
import app.tasks.FirestorePaths;
import app.prefs.UnitFormatter;
import app.diary.ui.DiaryDayView;
import app.diary.ui.ExportFragment;
import app.diary.ui.GrowthChartPresenter;
import app.diary.ui.PdfLayoutUtils;
import app.diary.ui.PointLabelFormatterAlt;
import app.prilarex.CompletionHandler;
import app.ui.setup.ProfileUpdater;
import account.viewmodel.RealmManager;
import android.view.View;
import app.locale.UnitHolder;
import app.util.AppHelper;

import io.realm.Case;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SelteRex;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;
import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;
import com.briberix.www.parentingdiary.velneTix.ImportFromV1Activity;
import com.briberix.www.parentingdiary.velneTix.ImportFromV1Service;
import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import io.grpc.ClientCall;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Completion listener shared by several callers; {@link #kind} selects which handler runs.
 */
public final class MultiKindCompleteListener implements OnCompleteListener {
    /**
     * Set only by the chosen constructor, 0 to 4 in declaration order, and never changed.
     * onComplete switches on it: 0 to 2 are handled inline, 3 goes to handleImportResult, and 4 or
     * any other value goes to handleProfileUpdateResult.
     */
    public final int kind;
    /**
     * Main context of the handler: the h_2 instance, the completion source, the presenter, the
     * import activity or the profile updater. The matching case casts it back to the type its
     * constructor accepted, so a mismatch throws ClassCastException at completion time.
     */
    public final Object owner;
    /**
     * Second context value, typed per kind: the a_2 value, the account (kinds 1 and 2), the
     * Firestore instance, or the avatar bytes.
     */
    public final Object payload;
    /**
     * Third context value, typed per kind: the object sent on the call, the fallback snapshot, the
     * export date, the user id, or the profile name.
     */
    public final Object extra;

    /**
     * Kind 0. Owner and payload are both given to the g_2 listener built in onComplete, and extra
     * becomes the single message written to the call.
     */
    public MultiKindCompleteListener(com.google.firebase.firestore.remote.h_2 owner, com.google.firebase.firestore.remote.h_2.a_2 payload, Object extra) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 1. Extra is the fallback snapshot that is paired with the account when the completed
     * task failed, so the source is resolved in every case.
     */
    public MultiKindCompleteListener(TaskCompletionSource owner, Account payload, com.google.firebase.firestore.QuerySnapshot extra) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 2. Extra is the export date. It is turned into a Date for the charts, the child's age
     * and the final render, and is converted afresh at each use.
     */
    public MultiKindCompleteListener(GrowthChartPresenter owner, Account payload, org.joda.time.DateTime extra) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 3. Payload and extra are the Firestore instance and user id that build the four
     * follow-up queries when synced data already exists.
     */
    public MultiKindCompleteListener(ImportFromV1Activity owner, FirebaseFirestore payload, String extra) {
        this.kind = 3;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 4. Payload and extra are not read on failure. On success they pass unchanged to
     * ProfileUpdateListener after syncUser completes.
     */
    public MultiKindCompleteListener(ProfileUpdater owner, byte[] payload, String extra) {
        this.kind = 4;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Each case casts the fields to its constructor's types before reading the task. A listener
     * must be attached to a task whose result type matches its kind: kind 0 expects a ClientCall,
     * kind 1 a snapshot, kind 2 a list of tasks, and kind 3 a QuerySnapshot.
     */
    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
            {
                com.google.firebase.firestore.remote.h_2 h = (com.google.firebase.firestore.remote.h_2) this.owner;
                com.google.firebase.firestore.remote.h_2.a_2 streamObserver = (com.google.firebase.firestore.remote.h_2.a_2) this.payload;
                Object streamSetup = this.extra;
                // The task must have succeeded. getResult throws on a failed task, so no call is
                // started and the exception leaves onComplete.
                ClientCall clientCall = (ClientCall) task.getResult();
                // gRPC requires start before request, sendMessage or halfClose, so this order is
                // fixed. The listener gets the owner, the payload and the call itself, and h.b()
                // is passed as the headers argument of start.
                clientCall.start(new com.google.firebase.firestore.remote.g_2(h, streamObserver, clientCall), h.b());
                // Allows one inbound message to be delivered to the listener. Further messages
                // would need further request calls, and none are made here.
                clientCall.request(1);
                // Extra is written as the only outbound message. sendMessage is valid only after
                // start and before halfClose.
                clientCall.sendMessage(streamSetup);
                // Half-closing tells the server that no more messages follow, which ends the
                // client side of the exchange. Only the response and close events remain to arrive
                // at the listener.
                clientCall.halfClose();
                return;
            }
            case 1:
            {
                Account account = (Account) this.payload;
                TaskCompletionSource source = (TaskCompletionSource) this.owner;
                com.google.firebase.firestore.QuerySnapshot emptySnapshot = (com.google.firebase.firestore.QuerySnapshot) this.extra;
                // Each check throws immediately if a captured value is null, before the source can
                // be touched, so the source stays unresolved in that case.
                Intrinsics.checkNotNullParameter(source, "$source");
                Intrinsics.checkNotNullParameter(account, "$account");
                Intrinsics.checkNotNullParameter(emptySnapshot, "$emptySnapshot");
                Intrinsics.checkNotNullParameter(task, "it");
                // A failed task still resolves the source successfully, using the stored empty
                // snapshot. Whoever waits on the source never sees this failure. For example, a
                // failed query for account A yields Pair(A, emptySnapshot) and not an error.
                if (task.getException() != null) {
                    source.setResult(new Pair(account, emptySnapshot));
                    return;
                } else {
                    // On success the result must be non-null, because checkNotNull throws
                    // otherwise. The pair then carries the real snapshot.
                    Object result = task.getResult();
                    Intrinsics.checkNotNull(result);
                    source.setResult(new Pair(account, result));
                    return;
                }
            }
            case 2:
            {
                Account account = (Account) this.payload;
                GrowthChartPresenter presenter = (GrowthChartPresenter) this.owner;
                org.joda.time.DateTime dateFormatter = (org.joda.time.DateTime) this.extra;
                // Presenter, account, date and task must be non-null. Any null throws here, before
                // the list is unpacked or the fragment is touched.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(account, "$account");
                Intrinsics.checkNotNullParameter(dateFormatter, "$date");
                Intrinsics.checkNotNullParameter(task, "it");
                // The result is a list of at least five tasks read by position: 0 the SelteRex
                // record, 1 immunization SolriVia entries, 2 health-checkup SolriVia entries, 3
                // MiveVoSetting entries, 4 MiveVo entries. A null list skips all rendering. Each
                // inner getResult throws unless that task succeeded.
                List result = (List) task.getResult();
                if (result != null) {
                    Object taskGrowth = ((Task) result.get(0)).getResult();
                    // Any other type, including null, leaves selteRex null. The inline chart path
                    // then draws nothing, while the Japanese and legacy paths still receive the
                    // null record.
                    SelteRex selteRex = taskGrowth instanceof SelteRex ? (SelteRex) taskGrowth : null;

                    Object taskImmunizationCheckup = ((Task) result.get(1)).getResult();
                    List immunizationCheckup = taskImmunizationCheckup instanceof List ? (List) taskImmunizationCheckup : null;

                    // filterIsInstance drops elements of other types. A missing list becomes the
                    // empty list, so the immunization loop below simply adds nothing.
                    List solriViaList = immunizationCheckup != null ?
                            kotlin.collections.CollectionsKt.filterIsInstance(immunizationCheckup, SolriVia.class)
                            : kotlin.collections.EmptyList.INSTANCE;

                    Object task3Result = ((Task) result.get(2)).getResult();
                    List solriVia = task3Result instanceof List ? (List) task3Result : null;

                    // Despite its name, this list holds the SolriVia entries from position 2. It
                    // feeds the health-checkup footer, not the settings.
                    List miveVoSettingList = solriVia != null ?
                            kotlin.collections.CollectionsKt.filterIsInstance(solriVia, SolriVia.class)
                            : kotlin.collections.EmptyList.INSTANCE;

                    Object task4Result = ((Task) result.get(3)).getResult();
                    List miveVoSetting = task4Result instanceof List ?
                            (List) task4Result : null;

                    // Settings are filtered to MiveVoSetting. The loop below then keeps only those
                    // whose isUsed returns true, in their original order.
                    Iterable miveVoSettingList2 = miveVoSetting != null ?
                            kotlin.collections.CollectionsKt.filterIsInstance(miveVoSetting, MiveVoSetting.class)
                            : kotlin.collections.EmptyList.INSTANCE;

                    Object task5Result = ((Task) result.get(4)).getResult();
                    List miveVo = task5Result instanceof List ? (List) task5Result : null;

                    // MiveVo entries are passed whole to updateMiveVoCharts near the end. An
                    // absent result gives an empty list, not null.
                    List miveVoList = miveVo != null ?
                            kotlin.collections.CollectionsKt.filterIsInstance(miveVo, MiveVo.class)
                            : kotlin.collections.EmptyList.INSTANCE;

                    ArrayList settingSourceList = new ArrayList();
                    Iterator local = miveVoSettingList2.iterator();

                    while (local.hasNext()) {
                        Object element = local.next();
                        MiveVoSetting setting = (MiveVoSetting) element;
                        if (setting.isUsed()) {
                            settingSourceList.add(element);
                        }
                    }

                    // The used subset replaces presenter.settings before any of the presenter's
                    // chart methods run in this case. An empty subset is stored as an empty list.
                    presenter.settings = settingSourceList;
                    // Today is the export date taken from the captured DateTime, not the device
                    // clock. Age and chart dates below all derive from it.
                    Date today = dateFormatter.toDate();
                    // The default locale's language picks the chart country: ja gives JP, ko gives
                    // KR, and every other language gives WHO. For example, an en device takes the
                    // legacy path.
                    String language = Locale.getDefault().getLanguage();
                    String countryCode;

                    if (Intrinsics.areEqual(language, "ja")) {
                        countryCode = "JP";
                    } else if (Intrinsics.areEqual(language, "ko")) {
                        countryCode = "KR";
                    } else {
                        countryCode = "WHO";
                    }

                    // Locale.KOREA.getCountry() is KR, so only a ko language reaches the inline
                    // chart builder below. JP goes to updateGrowthCharts and WHO to
                    // updateGrowthChartsLegacy.
                    if (Intrinsics.areEqual(countryCode, Locale.KOREA.getCountry())) {
                        // Type codes are collected in the order checked: stature 0, weight 1, BMI
                        // 3, head circumference 2. Charts are handed to the fragment in this
                        // order, so BMI comes before head circumference.
                        List availableMeasurements = new ArrayList();
                        if (selteRex != null) {
                            if (selteRex.getStature() != null) {
                                availableMeasurements.add(0);
                            }

                            if (selteRex.getWeight() != null) {
                                availableMeasurements.add(1);
                            }

                            if (selteRex.getBmi() != null) {
                                availableMeasurements.add(3);
                            }

                            if (selteRex.getHeadCircumference() != null) {
                                availableMeasurements.add(2);
                            }

                            if (!availableMeasurements.isEmpty()) {
                                // Korean charts are built from the standard growth chart table stored in Realm.
                                Realm db = RealmManager.openDefaultRealm();
                                // One Realm instance serves every measurement and is closed once
                                // after the loop. It is opened only when at least one measurement
                                // is present.
                                Iterator measurementIterator = availableMeasurements.iterator();

                                while (measurementIterator.hasNext()) {
                                    Integer it = (Integer) measurementIterator.next();
                                    int selectedMeasurement = it;
                                    // getValue(it) may still return null for a listed type. That
                                    // type is then skipped without a query or a chart.
                                    Double value = selteRex.getValue(it);
                                    if (value != null) {
                                        double yValue = value;
                                        // The standard charts are imported before each query so
                                        // the table is populated. The call sits inside the loop
                                        // and repeats for every measurement.
                                        presenter.getRepository().getPhotoStore().importStandardGrowthCharts();
                                        db.checkIfValid();
                                        // The query selects rows for the chart country, this type
                                        // and the account's gender, sorted ascending by month. The
                                        // country is derived from the language again and gives KR
                                        // here, as in the outer check.
                                        RealmQuery query = new RealmQuery(db, StandardGrowthChart.class);
                                        String lang = Locale.getDefault().getLanguage();
                                        String chartCountry;

                                        if (Intrinsics.areEqual(lang, "ja")) {
                                            chartCountry = "JP";
                                        } else if (Intrinsics.areEqual(lang, "ko")) {
                                            chartCountry = "KR";
                                        } else {
                                            chartCountry = "WHO";
                                        }

                                        // Realm's checkIfValid throws if the instance is closed or
                                        // used from another thread. It runs before each query
                                        // step.
                                        query.realm.checkIfValid();
                                        query.equalTo("country", chartCountry, Case.SENSITIVE);
                                        query.realm.checkIfValid();
                                        query.equalTo("type", it);
                                        Integer gender = account.getGender();
                                        query.realm.checkIfValid();
                                        query.equalTo("gender", gender);
                                        query.realm.checkIfValid();
                                        query.sort("months", Sort.ASCENDING);
                                        RealmResults chartResults = query.findAll();
                                        // Months are truncated to int, deduplicated through the
                                        // HashSet and sorted, giving the span the table covers.
                                        // For example, rows at 0, 0.5 and 1 become [0, 1].
                                        ArrayList monthsList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chartResults, 10));
                                        Iterator local2 = chartResults.iterator();

                                        while (local2.hasNext()) {
                                            StandardGrowthChart it1 = (StandardGrowthChart) local2.next();
                                            monthsList.add(Integer.valueOf((int) it1.getMonths()));
                                        }

                                        // first and last below throw on an empty list. Rows must
                                        // therefore exist for this country, type and gender, or
                                        // the chart build stops with an exception.
                                        List availableMonths = kotlin.collections.CollectionsKt.sorted(new HashSet(monthsList));
                                        // Age in months is computed from whole days as days / 365
                                        // * 12, rounded to three decimals. For example, 400 days
                                        // gives 13.1507, which becomes 13.151 months and
                                        // wholeMonths 13.
                                        double ageMonths = Math.rint(new org.joda.time.Period(app.ui.DateConverter.toDateTime(account.getBirthday()), app.ui.DateConverter.toDateTime(today),
                                                org.joda.time.PeriodType.days()).getDays() / 365.0 * 12.0 * 1000.0) / 1000.0;
                                        int wholeMonths = (int) ageMonths;
                                        // Six months around the child's age, kept inside the months the chart covers.
                                        double startRange = wholeMonths - 3;
                                        double endRange = wholeMonths + 3;
                                        // Near either end the window is shifted rather than
                                        // shrunk, so it still spans six months. With a first month
                                        // of 0 and age 1, start -2 becomes 0 and end 6. With a
                                        // last month of 36 and age 35, end 38 becomes 36 and start
                                        // 30.
                                        if (startRange < ((Number) kotlin.collections.CollectionsKt.first(availableMonths)).intValue()) {
                                            startRange = ((Number) kotlin.collections.CollectionsKt.first(availableMonths)).intValue();
                                            endRange = 6 + startRange;
                                        } else if (endRange > ((Number) kotlin.collections.CollectionsKt.last(availableMonths)).intValue()) {
                                            endRange = ((Number) kotlin.collections.CollectionsKt.last(availableMonths)).intValue();
                                            startRange = endRange - 6;
                                        }

                                        // The already filtered and sorted results are narrowed to
                                        // the window, inclusive at both ends. For example, a 10 to
                                        // 16 window keeps months 10 through 16.
                                        RealmQuery rangeQuery = chartResults.where();
                                        rangeQuery.greaterThanOrEqualTo("months", startRange);
                                        rangeQuery.lessThanOrEqualTo("months", endRange);
                                        io.realm.RealmResults rangeCharts = rangeQuery.findAll();

                                        // Realm's min and max give null on an empty window, and
                                        // checkNotNull turns that into an exception.
                                        Number thirdMin = rangeCharts.min("third");
                                        Intrinsics.checkNotNull(thirdMin);
                                        // The lower y bound is the smallest third value, converted
                                        // to the display unit and floored, or the child's
                                        // converted value if lower, then minus one. For example, a
                                        // min third of 9.2 and a child value of 8.5 give min(9,
                                        // 8.5) − 1 = 7.5.
                                        double ninetySeventhAverage = Math.min(
                                                Math.floor(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, selectedMeasurement,
                                                        thirdMin.doubleValue())),
                                                UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it.intValue(), yValue)
                                        );
                                        ninetySeventhAverage--;
                                        Number ninetySeventhMax = rangeCharts.max("ninety_seventh");
                                        Intrinsics.checkNotNull(ninetySeventhMax);
                                        // The upper y bound is the largest ninety_seventh value,
                                        // converted and ceiled, raised to the child's converted
                                        // value if that is higher. No margin is added above,
                                        // unlike the lower bound.
                                        double upperBound = Math.max(
                                                Math.ceil(UnitFormatter.convertForUnit(UnitHolder.INSTANCE, selectedMeasurement,
                                                        ninetySeventhMax.doubleValue())),
                                                UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it.intValue(), yValue)
                                        );
                                        // Only stature (0) and BMI (3) get a second curve set.
                                        // Weight, head circumference and any other type get -1 and
                                        // a single set.
                                        int referenceType = selectedMeasurement != 0 && selectedMeasurement != 3
                                                ? -1 : selectedMeasurement;

                                        // Thirteen lists, one per percentile position. List i
                                        // collects point i of every row's percentile array, so
                                        // each list becomes one curve.
                                        ArrayList avgEntries = new ArrayList();
                                        kotlin.collections.IntIterator rangeIterator = kotlin.ranges.RangesKt.until(0, 13).iterator();

                                        while (((kotlin.ranges.IntProgressionIterator) rangeIterator).hasNext()) {
                                            rangeIterator.nextInt();
                                            avgEntries.add(new ArrayList());
                                        }

                                        ArrayList ninetySeventhEntries;
                                        // The second set of thirteen lists exists only for stature
                                        // and BMI. For other types it stays null, and every later
                                        // use checks for that before touching it.
                                        if (referenceType != -1) {
                                            ninetySeventhEntries = new ArrayList();
                                            kotlin.collections.IntIterator rangeIterator2 = kotlin.ranges.RangesKt.until(0, 13).iterator();

                                            while (((kotlin.ranges.IntProgressionIterator) rangeIterator2).hasNext()) {
                                                rangeIterator2.nextInt();
                                                ninetySeventhEntries.add(new ArrayList());
                                            }
                                        } else {
                                            ninetySeventhEntries = null;
                                        }

                                        // Stature switches curve sets at 24 months, BMI at 36; that month belongs to both sets.
                                        switch (referenceType) {
                                            // Stature rows before 24 months feed the first set and
                                            // rows after it feed the second. The 24-month row
                                            // contributes to both sets.
                                            case 0: {
                                                Iterator local3 = rangeCharts.iterator();
                                                while (local3.hasNext()) {
                                                    StandardGrowthChart chart = (StandardGrowthChart) local3.next();
                                                    double months = chart.getMonths();
                                                    if (months < 24.0) {
                                                        double[] percentiles = chart.getPercentiles();
                                                        // Each row's percentile array must have at most
                                                        // thirteen values, otherwise get(index) runs past
                                                        // the thirteen lists and throws.
                                                        for (int index = 0; index < percentiles.length; index++) {
                                                            double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, percentiles[index]);
                                                            ((ArrayList) avgEntries.get(index)).add(new Entry((float) months, (float) converted));
                                                        }
                                                    } else if (months == 24.0) {
                                                        // At exactly 24 months, the first set gets these
                                                        // fixed thirteen values for the account's gender,
                                                        // which end its curves. The row's own percentiles
                                                        // start the second set at the same x.
                                                        Double[] avgMaleList = new Double[]{80.696d, 82.057d, 82.777d, 83.887d, 84.636d, 85.741d, 87.802d, 89.862d, 90.968d, 91.716d, 92.826d, 93.547d, 94.908d};
                                                        Double[] avgFemaleList = new Double[]{78.898d, 80.335d, 81.096d, 82.267d, 83.058d, 84.225d, 86.401d, 88.576d, 89.744d, 90.534d, 91.706d, 92.467d, 93.904d};
                                                        int index = 0;
                                                        // Gender 0 selects the first array and any other
                                                        // value selects the second. The values are converted
                                                        // to the display unit just like the table rows.
                                                        Iterator avgIterator = (account.getGender() == 0 ? kotlin.collections.CollectionsKt.listOf(avgMaleList) : kotlin.collections.CollectionsKt.listOf(avgFemaleList)).iterator();

                                                        while (avgIterator.hasNext()) {
                                                            double avg = ((Number) avgIterator.next()).doubleValue();
                                                            double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, avg);
                                                            ((ArrayList) avgEntries.get(index)).add(new Entry((float) months, (float) converted));
                                                            ++index;
                                                        }

                                                        double[] percentiles = chart.getPercentiles();
                                                        for (int percentileIndex = 0; percentileIndex < percentiles.length; percentileIndex++) {
                                                            double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, percentiles[percentileIndex]);
                                                            if (ninetySeventhEntries != null) {
                                                                ArrayList percentileEntries = (ArrayList) ninetySeventhEntries.get(percentileIndex);
                                                                if (percentileEntries != null) {
                                                                    percentileEntries.add(new Entry((float) months, (float) converted));
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        double[] percentiles = chart.getPercentiles();
                                                        for (int index = 0; index < percentiles.length; index++) {
                                                            double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, percentiles[index]);
                                                            if (ninetySeventhEntries != null) {
                                                                ArrayList percentileEntries = (ArrayList) ninetySeventhEntries.get(index);
                                                                if (percentileEntries != null) {
                                                                    percentileEntries.add(new Entry((float) months, (float) converted));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                            // BMI follows the same scheme as stature, with 36
                                            // months as the junction and its own pair of
                                            // thirteen-value arrays.
                                            case 3: {
                                                Iterator local3 = rangeCharts.iterator();
                                                while (local3.hasNext()) {
                                                    StandardGrowthChart chart = (StandardGrowthChart) local3.next();
                                                    double months = chart.getMonths();
                                                    if (months < 36.0) {
                                                        double[] percentiles = chart.getPercentiles();
                                                        for (int index = 0; index < percentiles.length; index++) {
                                                            double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, percentiles[index]);
                                                            ((ArrayList) avgEntries.get(index)).add(new Entry((float) months, (float) converted));
                                                        }
                                                    } else if (months == 36.0) {
                                                        Double[] maleAvg = new Double[]{13.037d, 13.483d, 13.727d, 14.114d, 14.383d, 14.793d, 15.6d, 16.464d, 16.954d, 17.297d, 17.822d, 18.174d, 18.864d};
                                                        Double[] femaleAvg = new Double[]{12.757d, 13.205d, 13.452d, 13.847d, 14.124d, 14.549d, 15.397d, 16.325d, 16.86d, 17.238d, 17.823d, 18.22d, 19.008d};
                                                        int index = 0;
                                                        // Gender 0 selects the first array and any other
                                                        // value the second. The chosen values end the first
                                                        // BMI set at month 36.
                                                        Iterator avgIterator = (account.getGender() == 0 ? kotlin.collections.CollectionsKt.listOf(maleAvg) : kotlin.collections.CollectionsKt.listOf(femaleAvg)).iterator();

                                                        while (avgIterator.hasNext()) {
                                                            double avg = ((Number) avgIterator.next()).doubleValue();
                                                            double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, avg);
                                                            ((ArrayList) avgEntries.get(index)).add(new Entry((float) months, (float) converted));
                                                            ++index;
                                                        }

                                                        double[] percentiles = chart.getPercentiles();
                                                        for (int percentileIndex = 0; percentileIndex < percentiles.length; percentileIndex++) {
                                                            double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, percentiles[percentileIndex]);
                                                            if (ninetySeventhEntries != null) {
                                                                ArrayList percentileEntries = (ArrayList) ninetySeventhEntries.get(percentileIndex);
                                                                if (percentileEntries != null) {
                                                                    percentileEntries.add(new Entry((float) months, (float) converted));
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        double[] percentiles = chart.getPercentiles();
                                                        for (int index = 0; index < percentiles.length; index++) {
                                                            double converted = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, percentiles[index]);
                                                            if (ninetySeventhEntries != null) {
                                                                ArrayList percentileEntries = (ArrayList) ninetySeventhEntries.get(index);
                                                                if (percentileEntries != null) {
                                                                    percentileEntries.add(new Entry((float) months, (float) converted));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                            // Weight, head circumference and any other type go
                                            // here. Every row's percentiles feed the first set
                                            // only, forming one continuous set of curves across
                                            // the window.
                                            default: {
                                                Iterator local3 = rangeCharts.iterator();
                                                while (local3.hasNext()) {
                                                    StandardGrowthChart chart = (StandardGrowthChart) local3.next();
                                                    double monthsFinal = chart.getMonths();
                                                    double[] percentiles = chart.getPercentiles();
                                                    for (int index = 0; index < percentiles.length; index++) {
                                                        double percentilesValue = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, percentiles[index]);
                                                        ((ArrayList) avgEntries.get(index)).add(new Entry((float) monthsFinal, (float) percentilesValue));
                                                    }
                                                }
                                                break;
                                            }
                                        }

                                        // Percentile labels at the right edge of the visible range.
                                        ArrayList labelEntries = new ArrayList();
                                        // last() of the ascending window is the row with the
                                        // highest month, so the labels use the percentile values
                                        // at the window's right edge.
                                        StandardGrowthChart lastChart = (StandardGrowthChart) rangeCharts.last();
                                        if (lastChart != null) {
                                            // Every label shares the x position endRange, the
                                            // window's right edge, which may lie past the last
                                            // row's month.
                                            float labelX = (float) endRange;
                                            // zoomRatio is computed from the presenter and the y
                                            // bounds. It is added to each label's converted y, so
                                            // all labels shift by the same amount.
                                            double zoomRatio = PdfLayoutUtils.computeZoomRatio(presenter, ninetySeventhAverage, upperBound);
                                            // Nine labels run from 3rd to 97th. BMI appends an
                                            // 85th label after them.
                                            Pair[] labels = new Pair[9];
                                            labels[0] = new Pair(lastChart.getThird(), "3rd");
                                            labels[1] = new Pair(lastChart.getFifth(), "5th");
                                            labels[2] = new Pair(lastChart.getTenth(), "10th");
                                            labels[3] = new Pair(lastChart.getTwenty_fifth(), "25th");
                                            labels[4] = new Pair(lastChart.getFiftieth(), "50th");
                                            labels[5] = new Pair(lastChart.getSeventy_fifth(), "75th");
                                            labels[6] = new Pair(lastChart.getNinetieth(), "90th");
                                            labels[7] = new Pair(lastChart.getNinety_fifth(), "95th");
                                            labels[8] = new Pair(lastChart.getNinety_seventh(), "97th");
                                            for (Pair label : (List<Pair>) kotlin.collections.CollectionsKt.listOf(labels)) {
                                                double labelY = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it,
                                                        ((Number) label.getFirst()).doubleValue()) + zoomRatio;
                                                // The label text is carried as the Entry's data
                                                // object next to the shifted y value.
                                                labelEntries.add(new Entry(labelX, (float) labelY, label.getSecond()));
                                            }
                                            // Only type 3 (BMI) gets the extra 85th label, taken
                                            // from the same last row.
                                            if (it.intValue() == 3) {
                                                double labelY = UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, lastChart.getEighty_fifth())
                                                        + zoomRatio;
                                                labelEntries.add(new Entry(labelX, (float) labelY, "85th"));
                                            }
                                        }

                                        // Datasets are added in this order: first-set curves,
                                        // second-set curves, one dataset per label, then the
                                        // child's marker as the final dataset.
                                        LineData chartData = new LineData();
                                        Iterator avgEntriesIterator = avgEntries.iterator();
                                        int index = 0;

                                        while (avgEntriesIterator.hasNext()) {
                                            ArrayList percentileEntriesMutable = (ArrayList) avgEntriesIterator.next();
                                            // The percentile position is passed as index. A curve
                                            // in the second set therefore receives the same index
                                            // as its counterpart in the first, and a null return
                                            // leaves that curve out.
                                            LineDataSet lineDataSet = GrowthChartPresenter.buildCubicLineSetAlt(presenter, it, percentileEntriesMutable, index);
                                            if (lineDataSet != null) {
                                                chartData.addDataSet(lineDataSet);
                                            }

                                            ++index;
                                        }

                                        if (ninetySeventhEntries != null) {
                                            Iterator sublistIterator = ninetySeventhEntries.iterator();
                                            int sublistPosition = 0;

                                            while (sublistIterator.hasNext()) {
                                                ArrayList entriesMutableList = (ArrayList) sublistIterator.next();
                                                LineDataSet lineDataSet = GrowthChartPresenter.buildCubicLineSetAlt(
                                                        presenter,
                                                        it,
                                                        entriesMutableList,
                                                        sublistPosition);

                                                if (lineDataSet != null)
                                                    chartData.addDataSet(lineDataSet);
                                                sublistPosition++;
                                            }
                                        }

                                        if (!labelEntries.isEmpty()) {
                                            // Each label becomes its own one-point dataset with
                                            // value text on, no circle, zero line width,
                                            // highlighting off, text size 18, and
                                            // PointLabelFormatterAlt producing the text.
                                            for (Entry labelEntry : (ArrayList<Entry>) labelEntries) {
                                                LineDataSet lineDataSet2 = new LineDataSet(kotlin.collections.CollectionsKt.listOf(labelEntry), null);
                                                lineDataSet2.setDrawCircles(false);
                                                lineDataSet2.setDrawCircleHole(false);
                                                lineDataSet2.setDrawFilled(false);
                                                lineDataSet2.setDrawValues(true);
                                                lineDataSet2.setHighlightEnabled(false);
                                                lineDataSet2.setLineWidth(0.0F);
                                                lineDataSet2.setValueTextColor(-16777216);
                                                lineDataSet2.setValueTextSize(18.0F);
                                                lineDataSet2.setValueFormatter(new PointLabelFormatterAlt());
                                                chartData.addDataSet(lineDataSet2);
                                            }
                                        }

                                        // The child's own measurement.
                                        float point = (float) ageMonths;
                                        // X is the fractional age, so the marker can sit between
                                        // monthly rows, for example at 13.151 for 400 days. Y uses
                                        // the same unit conversion as the curves.
                                        float value2 = (float) UnitFormatter.convertForUnit(UnitHolder.INSTANCE, it, yValue);
                                        // The child's point is one circle of radius 6 in the
                                        // presenter's primary colour, with no line, hole, fill or
                                        // value text.
                                        LineDataSet markerDataSet = new LineDataSet(kotlin.collections.CollectionsKt.listOf(new Entry(point, value2)), null);
                                        markerDataSet.setDrawCircles(true);
                                        markerDataSet.setDrawCircleHole(false);
                                        markerDataSet.setDrawFilled(false);
                                        markerDataSet.setDrawValues(false);
                                        markerDataSet.setHighlightEnabled(false);
                                        markerDataSet.setLineWidth(0.0f);
                                        markerDataSet.setCircleColor(PdfLayoutUtils.getPrimaryColor(presenter));
                                        markerDataSet.setCircleRadius(6.0f);
                                        chartData.addDataSet(markerDataSet);

                                        // The fragment is held weakly. If it is gone, this
                                        // measurement's chart is dropped but the loop continues
                                        // with the next type.
                                        WeakReference viewReference = presenter.viewRef;
                                        if (viewReference != null) {
                                            ExportFragment view = (ExportFragment) viewReference.get();
                                            if (view != null) {
                                                // The fragment receives the raw value, the x window
                                                // and the y bounds narrowed to float, along with the
                                                // assembled chart data.
                                                view.addGrowthChart(
                                                        account,
                                                        it,
                                                        yValue,
                                                        (float) startRange,
                                                        (float) endRange,
                                                        (float) ninetySeventhAverage,
                                                        (float) upperBound,
                                                        chartData);
                                            }
                                        }
                                    }
                                }

                                // The Realm is closed once, after every measurement has been
                                // processed. It is never closed inside the loop, because later
                                // measurements still query it.
                                db.close();
                            }
                        }
                    } else if (Intrinsics.areEqual(countryCode, Locale.JAPAN.getCountry())) {
                        // The Japanese locale delegates chart building to the presenter with the
                        // same record, account and date. The record may be null.
                        presenter.updateGrowthCharts(selteRex, account, today);
                    } else {
                        presenter.updateGrowthChartsLegacy(selteRex, account, today);
                    }

                    // Immunization rows are added only while the fragment exists and
                    // isCurrentAccount accepts this account. Otherwise the section is left
                    // untouched.
                    WeakReference viewReference = presenter.viewRef;
                    if (viewReference != null) {
                        ExportFragment exportFragment = (ExportFragment) viewReference.get();
                        if (exportFragment != null && exportFragment.isCurrentAccount(account)) {
                            DiaryDayView dayView = exportFragment.ui;
                            // ui must be set by now. An unset ui throws
                            // UninitializedPropertyAccessException instead of skipping the
                            // section.
                            if (dayView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ui");
                                throw null;
                            }

                            for (SolriVia checkup : (List<SolriVia>) solriViaList) {
                                Object immunizationInfoAny = checkup.getInformation();
                                ImmunizationInformationV2 immunizationInfo;
                                // Entries whose information is not ImmunizationInformationV2 are
                                // skipped without a label.
                                if (immunizationInfoAny instanceof ImmunizationInformationV2) {
                                    immunizationInfo = (ImmunizationInformationV2) immunizationInfoAny;
                                } else {
                                    immunizationInfo = null;
                                }

                                if (immunizationInfo == null) {
                                    continue;
                                }

                                // The label is the disease name plus a space when that name isn't
                                // blank, followed by the vaccine types. For example, disease X and
                                // types Y give "X Y". If the whole label is blank, the entry is
                                // skipped, memo included.
                                String localLabel = "";
                                if (!kotlin.text.StringsKt.isBlank(immunizationInfo.getTargetInfectiousDiseaseName())) {
                                    localLabel = immunizationInfo.getTargetInfectiousDiseaseName() + " ";
                                }

                                String fullLabel = localLabel + immunizationInfo.getVaccineTypesAndMethods();
                                TextView labelNameView = !kotlin.text.StringsKt.isBlank(fullLabel)
                                        ? dayView.createLabelView(fullLabel) : null;
                                if (labelNameView == null) {
                                    continue;
                                }

                                TextView memoView;
                                // A non-blank memo becomes a second, dark gray label under the
                                // name. A blank memo adds nothing.
                                if (!kotlin.text.StringsKt.isBlank(checkup.getMemo())) {
                                    memoView = dayView.createLabelView(checkup.getMemo());
                                    memoView.setTextColor(PdfLayoutUtils.getDarkGray(dayView));
                                } else {
                                    memoView = null;
                                }

                                // If no section exists yet, the first entry creates a vertical
                                // LinearLayout holding its views and stores it on dayView. Later
                                // entries are appended with a top margin of 1.5 times the medium
                                // spacing.
                                ViewGroup section = dayView.sectionLayout;
                                if (section == null) {
                                    Context context = androidx.activity.p_2.C(dayView.getContext(), 0);
                                    LinearLayout layout = new LinearLayout(context);
                                    layout.setId(-1);
                                    layout.setOrientation(1);
                                    layout.addView(labelNameView, new LinearLayout.LayoutParams(-1, -2));
                                    if (memoView != null) {
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                                        params.topMargin = PdfLayoutUtils.getSmallSpacing(dayView);
                                        layout.addView(memoView, params);
                                    }

                                    dayView.sectionLayout = layout;
                                    // continue skips the append branch, because the new layout
                                    // already holds this entry's views.
                                    continue;
                                }

                                LinearLayout.LayoutParams immunizationIndexParams = new LinearLayout.LayoutParams(-1, -2);
                                immunizationIndexParams.topMargin = (int) (PdfLayoutUtils.getMediumSpacing(dayView) * 1.5);
                                section.addView(labelNameView, immunizationIndexParams);
                                if (memoView != null) {
                                    LinearLayout.LayoutParams immunizationIndexParams2 = new LinearLayout.LayoutParams(-1, -2);
                                    immunizationIndexParams2.topMargin = PdfLayoutUtils.getSmallSpacing(dayView);
                                    section.addView(memoView, immunizationIndexParams2);
                                }
                            }

                            // The title is inserted at index 0 after all entries, placing it above
                            // them. If no section exists at this point, no title is added.
                            LinearLayout sectionLayout = dayView.sectionLayout;
                            if (sectionLayout != null) {
                                Context context = sectionLayout.getContext();
                                String title = context.getResources().getString(R.string.immunization);
                                sectionLayout.addView(dayView.createSectionTitle(title), 0, new LinearLayout.LayoutParams(-1, -2));
                            }
                        }
                    }

                    // The same account check gates the health-checkup footer, which is built from
                    // the position-2 entries.
                    viewReference = presenter.viewRef;
                    if (viewReference != null) {
                        ExportFragment view = (ExportFragment) viewReference.get();
                        if (view != null && view.isCurrentAccount(account)) {
                            DiaryDayView dayView = view.ui;
                            if (dayView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ui");
                                throw null;
                            }

                            for (SolriVia checkup : (List<SolriVia>) miveVoSettingList) {
                                Object information = checkup.getInformation();
                                SolriViaInformationV2 healthInfo;
                                // Only SolriViaInformationV2 information is used. Unlike the
                                // immunization label, the name is not checked for blankness.
                                if (information instanceof SolriViaInformationV2) {
                                    healthInfo = (SolriViaInformationV2) information;
                                } else {
                                    healthInfo = null;
                                }

                                if (healthInfo == null) {
                                    continue;
                                }

                                TextView labelView = dayView.createLabelView(healthInfo.getName());
                                TextView memoView;
                                if (!kotlin.text.StringsKt.isBlank(checkup.getMemo())) {
                                    memoView = dayView.createLabelView(checkup.getMemo());
                                    memoView.setTextColor(PdfLayoutUtils.getDarkGray(dayView));
                                } else {
                                    memoView = null;
                                }

                                // The footer is built like the immunization section: created on
                                // the first entry and appended to afterwards with the larger top
                                // margin.
                                ViewGroup footer = dayView.footerLayout;
                                if (footer == null) {
                                    Context context = androidx.activity.p_2.C(dayView.getContext(), 0);
                                    LinearLayout layout = new LinearLayout(context);
                                    layout.setId(-1);
                                    layout.setOrientation(1);
                                    layout.addView(labelView, new LinearLayout.LayoutParams(-1, -2));
                                    if (memoView != null) {
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                                        params.topMargin = PdfLayoutUtils.getSmallSpacing(dayView);
                                        layout.addView(memoView, params);
                                    }

                                    dayView.footerLayout = layout;
                                    continue;
                                }

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                                params.topMargin = (int) (PdfLayoutUtils.getMediumSpacing(dayView) * 1.5);
                                footer.addView(labelView, params);
                                if (memoView != null) {
                                    LinearLayout.LayoutParams memoParams = new LinearLayout.LayoutParams(-1, -2);
                                    memoParams.topMargin = PdfLayoutUtils.getSmallSpacing(dayView);
                                    footer.addView(memoView, memoParams);
                                }
                            }

                            // The health_checkup title goes to index 0 of the footer, above every
                            // entry. It is added only when a footer exists.
                            LinearLayout footerLayout = dayView.footerLayout;
                            if (footerLayout != null) {
                                Context context = footerLayout.getContext();
                                String stringTemplate = context.getResources().getString(R.string.health_checkup);
                                footerLayout.addView(dayView.createSectionTitle(stringTemplate), 0, new LinearLayout.LayoutParams(-1, -2));
                            }
                        }
                    }

                    // MiveVo charts receive every filtered entry and a fresh Date from the same
                    // DateTime. This runs whatever the account check decided.
                    presenter.updateMiveVoCharts(miveVoList, account, dateFormatter.toDate());

                    // renderExport runs last, after every section and chart has been passed to the
                    // fragment or the presenter. It depends only on the fragment still existing,
                    // not on isCurrentAccount.
                    viewReference = presenter.viewRef;
                    if (viewReference != null) {
                        ExportFragment exportFragmentCompose = (ExportFragment) viewReference.get();
                        if (exportFragmentCompose != null) {
                            exportFragmentCompose.renderExport(account, dateFormatter.toDate());
                        }
                    }
                }
                return;
            }

            case 3:
                handleImportResult(task);
                return;
            default:
                handleProfileUpdateResult(task);
                return;
        }
    }

    /**
     * Kind 3. The result of the user's synced-data query decides between starting the V1 import
     * (empty result) and querying the newest records (non-empty result).
     */
    private void handleImportResult(Task task) {
        ImportFromV1Activity activity = (ImportFromV1Activity) this.owner;
        FirebaseFirestore db = (FirebaseFirestore) this.payload;
        String uid = (String) this.extra;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(db, "$db");
        Intrinsics.checkNotNullParameter(uid, "$uid");
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed query shows the error toast and finishes the activity. No import or further
        // query starts.
        if (task.getException() != null) {
            Exception exception = task.getException();
            Intrinsics.checkNotNull(exception);

            AppHelper.showErrorToast(exception, activity);
            activity.finish();
        } else {
            Object snapshot = task.getResult();
            Intrinsics.checkNotNull(snapshot);
            // An empty result leads to the import path. Any document at all leads to the
            // latest-record lookup instead.
            if (((com.google.firebase.firestore.QuerySnapshot) snapshot).size() == 0) {
                // Nothing synced yet: show the instructions and start the import.
                activity.getBinding().instructionView.setText(R.string.msg_synchronization_instructions);
                activity.getBinding().instructionView.setVisibility(View.VISIBLE);
                activity.getBinding().progressCard.setVisibility(View.GONE);
                activity.getBinding().syncButton.setVisibility(View.GONE);
                activity.getBinding().progressBar.setVisibility(View.VISIBLE);
                activity.getBinding().findDataLayout.setVisibility(View.GONE);
                // The service starts only if prepareImport(true) returns true, and a false return
                // finishes the activity. firstExecuteInV2 is read after prepareImport, so the
                // service receives that flag's value as it stands once preparation is done.
                if (activity.prepareImport(true)) {
                    boolean fromDefaultRealm = activity.firstExecuteInV2;
                    Intent intent = new Intent(activity, ImportFromV1Service.class);
                    intent.putExtra("ARGUMENT_FROM_DEFAULT_REALM", fromDefaultRealm);
                    activity.startService(intent);
                } else {
                    activity.finish();
                }
            } else {
                // Only the instruction text and progress bar are hidden here. The other views keep
                // their current visibility.
                activity.getBinding().instructionView.setVisibility(View.GONE);
                activity.getBinding().progressBar.setVisibility(View.GONE);
                // Latest entry of each record kind.
                ArrayList latestRecordTasks = new ArrayList();
                // Four one-document queries fetch the newest entry of each collection.
                // whenAllSuccess returns their results in this list order: growth, temperature,
                // living, diaries.
                latestRecordTasks.add(FirestorePaths.getDocumentReference(db, "users", uid, "growthRecords")
                        .orderBy("date", Query.Direction.DESCENDING).limit(1L).get(Source.DEFAULT));

                latestRecordTasks.add(db.collection("users").document(uid).collection("temperatureRecords")
                        .orderBy("date", Query.Direction.DESCENDING).limit(1L).get(Source.DEFAULT));

                // Living records are ordered by startTime rather than date, so their newest entry
                // is the one that started last.
                latestRecordTasks.add(FirestorePaths.getDocumentReference(db, "users", uid, "livingRecords")
                        .orderBy("startTime", Query.Direction.DESCENDING).limit(1L).get(Source.DEFAULT));

                latestRecordTasks.add(FirestorePaths.getDocumentReference(db, "users", uid, "diaries")
                        .orderBy("date", Query.Direction.DESCENDING).limit(1L).get(Source.DEFAULT));

                // whenAllSuccess fails as soon as any of the four queries fails. CompletionHandler
                // then receives that failed task and not a result list.
                Tasks.whenAllSuccess(latestRecordTasks).addOnCompleteListener(new CompletionHandler(activity));
            }
        }
    }

    /**
     * Kind 4. A failed profile update is reported on the ProfileActivity. A successful one
     * triggers syncUser, which then hands the avatar and name on.
     */
    private void handleProfileUpdateResult(Task task) {

        ProfileUpdater updater = (ProfileUpdater) this.owner;
        byte[] avatar = (byte[]) this.payload;
        String name = (String) this.extra;

        Intrinsics.checkNotNullParameter(updater, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.getException() != null) {
            Exception exception = task.getException();
            Intrinsics.checkNotNull(exception);
            // The toast is shown first, regardless of whether the activity is still reachable.
            AppHelper.showErrorToastDefault(exception, null, 1);
            // Pending messages on the activity are cancelled before the error hint is set. Both
            // steps are skipped if the weak reference is null or has been collected.
            WeakReference<ProfileActivity> activityReference2 = updater.activity;
            if (activityReference2 != null) {
                ParentingDiaryBaseActivity activityReference = activityReference2.get();
                if (activityReference != null) {
                    activityReference.cancelPendingMessages();
                }
            }

            // Each of the four FirebaseAuth exception types maps to its own message on the input
            // field, and every other error gets the default message. The first matching instanceof
            // check wins.
            Exception error = task.getException();
            if (error instanceof FirebaseAuthInvalidCredentialsException) {
                WeakReference<ProfileActivity> reference = updater.activity;
                if (reference != null) {
                    ProfileActivity profileActivity = reference.get();
                    if (profileActivity != null) {
                        profileActivity.setInputTint(R.string.error_msg_invalid_email_address);
                    }
                }
            } else if (error instanceof FirebaseAuthUserCollisionException) {
                WeakReference<ProfileActivity> reference = updater.activity;
                if (reference != null) {
                    ProfileActivity profileActivity = reference.get();
                    if (profileActivity != null) {
                        profileActivity.setInputTint(R.string.error_msg_used_email);
                    }
                }
            } else if (error instanceof FirebaseAuthInvalidUserException) {
                WeakReference<ProfileActivity> reference = updater.activity;
                if (reference != null) {
                    ProfileActivity profileActivity = reference.get();
                    if (profileActivity != null) {
                        profileActivity.setInputTint(R.string.error_msg_invalid_user);
                    }
                }
            } else if (error instanceof FirebaseAuthRecentLoginRequiredException) {
                WeakReference<ProfileActivity> reference = updater.activity;
                if (reference != null) {
                    ProfileActivity profileActivity = reference.get();
                    if (profileActivity != null) {
                        profileActivity.setInputTint(R.string.error_msg_recent_login_required);
                    }
                }
            } else {
                WeakReference<ProfileActivity> reference = updater.activity;
                if (reference != null) {
                    ProfileActivity profileActivity = reference.get();
                    if (profileActivity != null) {
                        profileActivity.setInputTint(R.string.error_msg_default);
                    }
                }
            }
        } else {
            ((AccountRepository) updater.service.getValue()).getStore().syncUser()
                    .addOnCompleteListener(new ProfileUpdateListener(updater, avatar, name));
        }
    }
}
