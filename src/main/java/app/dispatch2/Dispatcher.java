/*
 * Routes callbacks from Firestore, Crashlytics, Realm, Android lifecycle, calendar, auto-link and
 * image-crop listeners to one of fifteen targets. Each constructor fixes the pair of kind and
 * target. Each interface method casts target to the type it expects. Methods that serve several
 * kinds switch on kind, and the rest assume a single kind. Both fields are final, so the pairing
 * set at construction holds for the life of the object. Two of the date handlers compare the new
 * selection with state kept on view models, so that a repeated selection skips reloading.
 */
package app.dispatch2;

import android.database.Cursor;
import android.util.Log;

import androidx.activity.t_2;
import androidx.lifecycle.Observer;

import app.account.AccountRepository;
import app.auth.SignInHelper;
import app.autolink.AutoLinkMode;
import app.autolink.AutoLinkOnClickListener;
import app.prilarex.PrilaRexRoomListener;
import app.prilarex.ui.ClickCallbacks;
import app.prilarex.ui.StoryChatAdapter;
import app.calendar.MonthYearView;
import app.diary.ui.DiaryEntryDateObserver;
import app.diary.ui.DiaryListFragment;
import app.diary.ui.DiaryListFragment.ResetListAction;
import app.diary.ui2.DiaryListFragment2;
import app.extensions.FirestoreObjectMapper;
import com.google.firebase.firestore.WriteBatch;
import app.firestore.callbacks.DiaryQueryCompleteListener;
import app.immunization.ui.ImmunizationListFragment;
import app.fenreria.MiveVoHistoryFragment;
import app.fenreria.MiveVoHistoryFragment.ReloadCalendarAction;
import app.fenreria.CalendarCacheObserver;
import app.ui.DateConverter;
import app.util2.MiscUtilsKt;
import app.util.AppHelper;
import io.realm.Case;
import org.joda.time.DateTime;
import ui.datetime.RandomColors;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import app.tasks.PrilaRexRoomViewModel;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexRoomActivity;
import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;
import com.briberix.www.parentingdiary.data.cache.assistant.___Query;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoChangeListenerWrapper;
import com.briberix.www.parentingdiary.photo.ImageCropperActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.internal.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class implements many listener interfaces, so a single object type can be registered with
 * each API. Only the method that matches the constructor used is meant to be called: any other
 * method would cast target to the wrong type and throw ClassCastException.
 */
public final class Dispatcher implements SynchronizationGuard.CriticalSection, PrilaRexRoomViewModel.Function, Continuation, AutoLinkOnClickListener, Realm.Transaction, Observer, OnDateSelectedListener, CropImageView.OnSetImageUriCompleteListener {

    /**
     * Set only by the constructors: 0 Uploader, 1 Map, 2 SessionReportingCoordinator, 3
     * DocumentReference, 4 Transaction, 5 SignInHelper, 6 PrilaRexRoomListener, 7
     * StoryChatAdapter, 8 String, 9 QuerySnapshot, 10 DiaryListFragment2, 11 DiaryListFragment, 12
     * ImmunizationListFragment, 13 MiveVoHistoryFragment, 14 ImageCropperActivity.
     */
    public final int kind;
    /**
     * Holds the object passed to the constructor. Each handler casts it back to the concrete type
     * that goes with kind.
     */
    public final Object target;

    /**
     * Kind 7 only. Forwards a tapped auto-link to the adapter's click callbacks.
     */
    @Override
    public void onAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText) {
        StoryChatAdapter storyChatAdapter = (StoryChatAdapter) this.target;
        Intrinsics.checkNotNullParameter(storyChatAdapter, "this$0");
        // The listener is held weakly. The click is dropped when no reference was set, or when the
        // callbacks object has already been collected.
        WeakReference<ClickCallbacks> weakReference = storyChatAdapter.listener;
        if (weakReference != null) {
            ClickCallbacks clickCallbacks = weakReference.get();
            if (clickCallbacks != null) {
                Intrinsics.checkNotNullExpressionValue(autoLinkMode, "autoLinkMode");
                Intrinsics.checkNotNullExpressionValue(matchedText, "matchedText");
                clickCallbacks.onItemAction(autoLinkMode, matchedText);
            }
        }
    }

    /**
     * Kind 1 only. Drains the cursor into the target map, grouping rows by the id in column 0. For
     * example, rows (7,a,b), (7,c,d) and (9,e,f) add two Metadata entries under key 7 and one
     * under key 9. It returns null because the result is the mutated map.
     */
    @Override
    public Object apply(Object obj) {
        Map metadataIndex = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // The long is boxed to a Long for both get and put, so lookups match the keys this
            // loop inserted.
            long eventId = cursor.getLong(0);
            Set metadataSet = (Set) metadataIndex.get(eventId);
            // The first row for an id creates its set. Later rows with the same id add to that
            // set.
            if (metadataSet == null) {
                metadataSet = new HashSet<>();
                metadataIndex.put(eventId, metadataSet);
            }
            metadataSet.add(new PrilaRexRoomViewModel.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean z) {
        // Only kind 11 is handled explicitly. Every other kind falls to the default branch, which
        // assumes a MiveVoHistoryFragment target (kind 13).
        switch (kind) {
            case 11: {
                DiaryListFragment diaryListFragment = (DiaryListFragment) this.target;
                Intrinsics.checkNotNullParameter(diaryListFragment, "this$0");
                Intrinsics.checkNotNullParameter(calendarDay, "date");
                // The flag is true only for a selection, so deselecting a day does nothing here.
                if (z) {
                    DiaryEntryDateObserver exportViewModel = diaryListFragment.getExportViewModel();
                    Account account = diaryListFragment.getSelectedAccount();
                    Date date = MiscUtilsKt.toLocalDate(calendarDay).toDate();
                    ResetListAction resetListAction = new ResetListAction(diaryListFragment);
                    // Reaching this line requires the view model to exist. The account must be
                    // non-null as well, or the next check throws.
                    Objects.requireNonNull(exportViewModel);
                    Intrinsics.checkNotNullParameter(account, "account");
                    Account account2 = exportViewModel.account;
                    // Skip reloading when the same account and day are already loaded
                    if (Intrinsics.areEqual(account2 != null ? account2.getUid() : null, account.getUid())) {
                        Account account3 = exportViewModel.account;
                        if (account3 != null && account3.getIndex() == account.getIndex()) {
                            Date lastDate = exportViewModel.lastDate;
                            // Both dates pass through the same t_2.h call before the comparison,
                            // so each side is normalised alike.
                            if (lastDate != null && t_2.h(DateConverter.toDateTime(lastDate)).isEqual(t_2.h(DateConverter.toDateTime(date)))) {
                                return;
                            }
                        }
                    }
                    // The order matters. The list is reset first. Then the account and date are
                    // stored, so a repeated tap is skipped even while the query is still running.
                    // Finally the query is issued.
                    resetListAction.invoke();
                    exportViewModel.account = account;
                    exportViewModel.lastDate = date;
                    // The query passes the same date as both bounds, so it asks for the diaries of
                    // the single selected day.
                    Query query = ((AccountRepository) exportViewModel.dateCache.getValue()).getDiaryStore().getDiariesQuery(account, date, date);
                    // Source.DEFAULT lets Firestore decide between server and cache. The listener
                    // receives the account and date that the query was built for.
                    query.get(Source.DEFAULT).addOnCompleteListener(new DiaryQueryCompleteListener(exportViewModel, account, date));
                }
                return;
            }
            default: {
                MiveVoHistoryFragment fragment = (MiveVoHistoryFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(calendarDay, "date");
                if (z) {
                    Date date = MiscUtilsKt.toLocalDate(calendarDay).toDate();
                    Account account = fragment.account;
                    Iterable<MiveVoSetting> settings = fragment.settings;
                    // The settings are mapped to their status codes, in the same order, and sized
                    // from the collection when its size is known.
                    ArrayList<Integer> statuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));
                    for (MiveVoSetting setting : settings) {
                        statuses.add(Integer.valueOf(setting.getStatus()));
                    }
                    CalendarCacheObserver viewModel = fragment.getHistoryController();
                    // Whether the header already has an entry for the day is worked out before any
                    // reload. The result is passed on to register.
                    boolean containsDate = fragment.getUi().header.hasEntry(date);
                    ReloadCalendarAction reloadCalendarAction = new ReloadCalendarAction(fragment, statuses, date);
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(account, "account");
                    Date registeredDate = viewModel.getMiveVoWrapper().getDate();
                    DateTime registeredDay;
                    // When no date has been registered yet, registeredDay stays null. The month
                    // check then fails and the listener is registered again.
                    if (registeredDate != null) {
                        registeredDay = DateConverter.toDateTime(registeredDate);
                    } else {
                        registeredDay = null;
                    }
                    DateTime selectedDay = t_2.h(DateConverter.toDateTime(date));
                    // Keep the listener when it already covers this account and month
                    if (viewModel.getMiveVoWrapper().isRegistered()) {
                        Account registeredAccount = viewModel.getMiveVoWrapper().getAccount();
                        if (Intrinsics.areEqual(registeredAccount != null ? registeredAccount.getUid() : null, account.getUid())) {
                            Account registeredAccount2 = viewModel.getMiveVoWrapper().getAccount();
                            // The year is compared as well as the month. Without it, the same
                            // month in another year would wrongly count as already covered.
                            if (registeredAccount2 != null && registeredAccount2.getIndex() == account.getIndex() && registeredDay != null
                                    && registeredDay.getYear() == selectedDay.getYear() && registeredDay.getMonthOfYear() == selectedDay.getMonthOfYear()) {
                                return;
                            }
                        }
                    }
                    // The reload runs before the listener is swapped. Unregistering before
                    // registering keeps at most one active registration on the wrapper.
                    reloadCalendarAction.invoke();
                    MiveVoChangeListenerWrapper wrapper = viewModel.getMiveVoWrapper();
                    wrapper.unregister();
                    // The normalised selected day is passed to register, not the raw date,
                    // together with the statuses and the containsDate flag.
                    wrapper.register(account, statuses, selectedDay.toDate(), containsDate);
                }
                return;
            }
        }
    }

    /**
     * Kind 9 only. For each document in the captured snapshot that lacks dayForToday, an update of
     * that field is queued on the given batch. Nothing is written until the caller commits the
     * batch.
     */
    public void fillDayForToday(WriteBatch firestoreBatch) {
        QuerySnapshot querySnapshot = (QuerySnapshot) this.target;
        Intrinsics.checkNotNullParameter(querySnapshot, "$snapshot");
        for (DocumentSnapshot document : querySnapshot.getDocuments()) {
            if (document.getDate("dayForToday") == null) {
                Integer num = FirestoreObjectMapper.readInteger(document, "status");
                // The document must have a status field. If it is missing, this throws and no
                // further documents are processed.
                Intrinsics.checkNotNull(num);
                int status = num.intValue();
                Date date = document.getDate("recommendedStartDay");
                Date date2 = document.getDate("recommendedEndDay");
                Date date3 = document.getDate("reservationDay");
                // A document with none of the three dates is left without dayForToday.
                if (date == null && date2 == null && date3 == null) {
                    continue;
                }
                // For the reservation status, reservationDay is chosen even when it is null and
                // the recommended days are set. For any other status, the end day wins when
                // present and the start day is used otherwise. For example, start S with end null
                // gives S, and start S with end E gives E.
                if (status == SolriVia.Companion.getRESERVATION()) {
                    date = date3;
                } else if (date2 != null) {
                    date = date2;
                }
                firestoreBatch.update(document.getReference(), "dayForToday", date);
            }
        }
    }

    /**
     * Kind 8 only. Runs inside the Realm transaction supplied by the caller. The target is the
     * user's uid. It logs a description of an account query, then writes one default setting
     * object for each status.
     */
    @Override
    public void execute(Realm realm) {
        String str = (String) this.target;
        Intrinsics.checkNotNullParameter(str, "$uid");
        realm.checkIfValid();
        RealmQuery realmQuery = new RealmQuery<>(realm, ___Account.class);
        realmQuery.realm.checkIfValid();
        // The uid match is case-sensitive, and the results are sorted with the latest birthday
        // first. The query itself is never run. Only its description is stored.
        realmQuery.equalTo("uid", str, Case.SENSITIVE);
        realmQuery.sort("birthday", Sort.DESCENDING);
        String string = realmQuery.getTypeQueried() + " " + realmQuery.getDescription();
        ___Query _query = new ___Query();
        _query.setDescription(string);
        _query.setTimestamp(new Date());
        // A ___Query record with the query text and the current time is inserted before the
        // settings are built, in the same transaction.
        realm.insert(_query);
        ArrayList arrayList = new ArrayList<>();
        // Builds "users/" plus the uid plus "/settings/livingRecordV3". The version suffix is
        // stripped next.
        String strA = android.support.v4.media.ConcatThreeTexts.concat("users/", str, "/settings/livingRecordV3");
        Pattern pattern = Pattern.compile("V[1-9]+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        Intrinsics.checkNotNullParameter(strA, "input");
        // Strips version suffixes such as "V3" from the path, giving
        // "users/<uid>/settings/miveVo". Because the class matches only digits 1–9, a suffix
        // like "V10" would leave a trailing "0".
        String strReplaceAll = pattern.matcher(strA).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        Iterator<Integer> it = MiveVo.Companion.getStatuses().iterator();
        // Build the default setting for every living record status
        while (it.hasNext()) {
            int iIntValue = ((Number) it.next()).intValue();
            MiveVo.Companion companion = MiveVo.Companion;
            // The defaults are inputType 2 and position 6. Only the defecation/urine branch and
            // the plain CUSTOMIZE branch keep inputType 2, and only the CUSTOMIZE branch keeps
            // position 6.
            int inputType = 2;
            int position = 6;
            int color;
            String name;
            String icon;
            long maximumTime;
            // The branches are checked in order and the first match wins. The named statuses get
            // fixed positions 0 to 5. Sleep's maximumTime is 43200000, which is 24 times the
            // 1800000 used by most other branches.
            if (iIntValue == companion.getBREAST_MILK_LEFT() || iIntValue == companion.getBREAST_MILK_RIGHT()) {
                maximumTime = 1800000L;
                position = 0;
                inputType = 1;
                name = "";
                icon = "";
                color = -1;
            } else if (iIntValue == companion.getBOTTLE_BREAST_MILK() || iIntValue == companion.getBOTTLE_POWDERED_MILK()) {
                maximumTime = 1800000L;
                position = 1;
                inputType = 1;
                name = "";
                icon = "";
                color = -1;
            } else if (iIntValue == companion.getBABY_FOODS()) {
                maximumTime = 1800000L;
                position = 2;
                inputType = 1;
                name = "";
                icon = "";
                color = -1;
            } else if (iIntValue == companion.getBREAST_PUMPING_LEFT() || iIntValue == companion.getBREAST_PUMPING_RIGHT()) {
                maximumTime = 1800000L;
                position = 3;
                inputType = 1;
                name = "";
                icon = "";
                color = -1;
            } else if (iIntValue == companion.getDEFECATION() || iIntValue == companion.getURINE()) {
                position = 4;
                color = -1;
                name = "";
                icon = "";
                maximumTime = 1800000L;
            } else if (iIntValue == companion.getSLEEP()) {
                maximumTime = 43200000L;
                position = 5;
                inputType = 1;
                name = "";
                icon = "";
                color = -1;
            } else if (!companion.getCustomizeStatuses().contains(iIntValue)) {
                maximumTime = 0L;
                position = 1000;
                inputType = -1;
                name = "";
                icon = "";
                color = -1;
            } else if (iIntValue != companion.getCUSTOMIZE()) {
                int iCUSTOMIZE = iIntValue - companion.getCUSTOMIZE();
                color = ((Number) RandomColors.colors.get(iCUSTOMIZE)).intValue();
                position = 6 + iCUSTOMIZE;
                maximumTime = 1800000L;
                inputType = 0;
                icon = "";
                name = "";
            } else {
                // The base CUSTOMIZE status is the only one given a name, an icon and a colour
                // from index 0. It keeps the default position 6, so an offset-0 customize slot and
                // this one share a position.
                name = androidx.fragment.app.AppString.get(R.string.bath, "appCtx.getString(R.string.bath)");
                color = ((Number) RandomColors.colors.get(0)).intValue();
                icon = "bathtub";
                maximumTime = 1800000L;
            }
            ___MiveVoSetting miveVoSetting = new ___MiveVoSetting();
            miveVoSetting.setStatus(iIntValue);
            miveVoSetting.setName(name);
            miveVoSetting.setColor(color);
            miveVoSetting.setIcon(icon);
            miveVoSetting.setInputType(inputType);
            miveVoSetting.setMaximumTime(maximumTime);
            miveVoSetting.setPosition(position);
            // The path is the versionless settings path with the status appended, for example
            // "users/<uid>/settings/miveVo/5".
            miveVoSetting.setPath(strReplaceAll + "/" + iIntValue);
            miveVoSetting.setUid(str);
            arrayList.add(miveVoSetting);
        }
        // No import flags are passed. Each setting is copied with update set to true, so an
        // existing object is overwritten instead of duplicated.
        ImportFlag[] importFlags = new ImportFlag[0];
        ArrayList arrayList2 = new ArrayList<>(arrayList.size());
        HashMap map = new HashMap<>();
        Set flagSet = Util.toSet(importFlags);
        for (RealmModel model : (ArrayList<RealmModel>) arrayList) {
            // A null model fails this check and aborts the loop inside the transaction.
            realm.checkNotNullObject(model);
            arrayList2.add(realm.copyOrUpdate(model, true, map, flagSet));
        }
    }

    /**
     * Kind 0 only. Runs as the critical section and resets the target's client metrics. It returns
     * null because the section yields no value.
     */
    @Override
    public Object execute() {
        ((ErrorReporter) this.target).metricsStore.resetClientMetrics();
        return null;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 10: {
                DiaryListFragment2 diaryListFragment2 = (DiaryListFragment2) this.target;
                // Kind 10 receives the current date from the observed value. The header's range is
                // set before the current date is set.
                DateTime currentDate = (DateTime) obj;
                Intrinsics.checkNotNullParameter(diaryListFragment2, "this$0");
                MonthYearView monthYearView = diaryListFragment2.getUi().header;
                Account account = diaryListFragment2.account;
                DateTime now = new DateTime();
                Objects.requireNonNull(monthYearView);
                Intrinsics.checkNotNullParameter(account, "account");
                DateTime start;
                // Only an account whose index is 1000 takes its range start from its child
                // accounts. Every other account uses its own birthday.
                if (account.getIndex() == 1000) {
                    Iterable<Account> accounts = account.getAccounts();
                    if (accounts != null) {
                        // Find the account with the earliest birthday
                        Iterator<Account> iterator = accounts.iterator();
                        Account oldest;
                        if (!iterator.hasNext()) {
                            oldest = null;
                        } else {
                            oldest = iterator.next();
                            // With two or more accounts, every birthday is read with getTime, so
                            // each must be non-null or this throws. The comparison is strict, so
                            // on a tie the earlier account in iteration order is kept.
                            if (iterator.hasNext()) {
                                long time = oldest.getBirthday().getTime();
                                do {
                                    Account next = iterator.next();
                                    long time1 = next.getBirthday().getTime();
                                    if (time > time1) {
                                        oldest = next;
                                        time = time1;
                                    }
                                } while (iterator.hasNext());
                            }
                        }
                        if (oldest != null) {
                            Date birthday = oldest.getBirthday();
                            // This null check only matters when there is a single account, because
                            // the loop above never reads its birthday. A null birthday then falls
                            // back to the parent account's.
                            if (birthday != null) {
                                start = DateConverter.toDateTime(birthday);
                            } else {
                                start = DateConverter.toDateTime(account.getBirthday());
                            }
                        } else {
                            start = DateConverter.toDateTime(account.getBirthday());
                        }
                    } else {
                        start = DateConverter.toDateTime(account.getBirthday());
                    }
                } else {
                    start = DateConverter.toDateTime(account.getBirthday());
                }
                // The range runs from the chosen start to the time captured when this change
                // arrived.
                monthYearView.setDateRange(start, now);
                MonthYearView monthYearView2 = diaryListFragment2.getUi().header;
                Intrinsics.checkNotNullExpressionValue(currentDate, "it");
                monthYearView2.setCurrentDate(currentDate);
                return;
            }
            // Kind 12: the observed value is an Account and is handed straight to the fragment.
            default: {
                ImmunizationListFragment immunizationListFragment = (ImmunizationListFragment) this.target;
                Account account = (Account) obj;
                Intrinsics.checkNotNullParameter(immunizationListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(account, "it");
                immunizationListFragment.setAccount(account);
                return;
            }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            // Kind 2: continues a report-enqueue task. It returns true on success and false on
            // failure, and the failure is only logged.
            case 2: {
                Objects.requireNonNull((SessionReportingCoordinator) this.target);
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    Logger logger = Logger.getLogger();
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File fileB = report.getReportFile();
                    // The report file is deleted only after a successful enqueue. If the delete
                    // fails, a warning is logged but the result is still true.
                    if (fileB.delete()) {
                        logger.d("Deleted report file: " + fileB.getPath());
                    } else {
                        logger.w("Crashlytics could not delete report file: " + fileB.getPath());
                    }
                    return true;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return false;
            }
            case 3: {
                DocumentReference documentReference = (DocumentReference) this.target;
                Objects.requireNonNull(documentReference);
                // Kind 3: turns the looked-up Document into a DocumentSnapshot for the captured
                // reference. A null result still yields a snapshot, with pending writes false.
                Document document = (Document) task.getResult();
                // Pending writes are reported only when a document exists and has local mutations.
                boolean hasPendingWrites = document != null && document.hasLocalMutations();
                return new DocumentSnapshot(documentReference.getFirestore(), documentReference.key, document, true, hasPendingWrites);
            }
            // Kind 4: records the version of every document read in the transaction. A failed task
            // skips the recording and is passed through unchanged.
            case 4: {
                Transaction transaction = (Transaction) this.target;
                Objects.requireNonNull(transaction);
                if (task.isSuccessful()) {
                    for (MutableDocument document : (List<MutableDocument>) task.getResult()) {
                        SnapshotVersion version;
                        if (document.isFoundDocument()) {
                            version = document.version;
                        } else {
                            // A document that is neither found nor a known absent document is
                            // reported, and the method then throws.
                            if (!document.isNoDocument()) {
                                f.a_2.w("Unexpected document type in transaction: " + document);
                                throw null;
                            }
                            // An absent document is recorded with SnapshotVersion.NONE. A later
                            // read of the same key is then checked against NONE.
                            version = SnapshotVersion.NONE;
                        }
                        // A key read before must come back with the same version. Otherwise the
                        // transaction aborts with ABORTED. A matching repeat leaves the stored
                        // version as it is.
                        if (transaction.readVersions.containsKey(document.key)) {
                            if (!transaction.readVersions.get(document.key).equals(document.version)) {
                                throw new FirebaseFirestoreException("Document version changed between two reads.", FirebaseFirestoreException.Code.ABORTED);
                            }
                            continue;
                        }
                        transaction.readVersions.put(document.key, version);
                    }
                }
                // The incoming task is returned, so the next step in the chain sees the same
                // result.
                return task;
            }
            // Kind 5: after a sign-in step succeeds, the account sync and the settings sync are
            // started together. A task that completes when both finish is returned.
            case 5: {
                SignInHelper signInHelper = (SignInHelper) this.target;
                Intrinsics.checkNotNullParameter(signInHelper, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() == null) {
                    return Tasks.whenAll(CollectionsKt.listOf(new Task<?>[]{signInHelper.getRepository().getStore().syncAccounts(), signInHelper.getRepository().getStore().syncSettings()}));
                }
                Exception exception = task.getException();
                Intrinsics.checkNotNull(exception);
                // Rethrowing the exception fails the task that this continuation produces, so the
                // syncs never start after an error.
                throw exception;
            }
            // Kind 6: shows an error toast when the task failed. The activity can be null once its
            // weak reference is cleared, and it is passed as null in that case.
            default: {
                PrilaRexRoomListener prilaRexRoomListener = (PrilaRexRoomListener) this.target;
                Intrinsics.checkNotNullParameter(prilaRexRoomListener, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    Exception exception2 = task.getException();
                    if (exception2 != null) {
                        WeakReference<PrilaRexRoomActivity> activityRef = prilaRexRoomListener.activityRef;
                        AppHelper.showErrorToast(exception2, activityRef != null ? activityRef.get() : null);
                    }
                }
                // Unit is returned whether the task failed or not, so the outcome is only shown,
                // never propagated.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Every constructor sets kind to the code listed on the field and stores its argument as
     * target. The parameter type picks the kind.
     */
    public Dispatcher(DiaryListFragment diaryListFragment) {
        this.kind = 11;
        this.target = diaryListFragment;
    }

    public Dispatcher(DocumentReference documentReference) {
        this.kind = 3;
        this.target = documentReference;
    }

    public Dispatcher(QuerySnapshot querySnapshot) {
        this.kind = 9;
        this.target = querySnapshot;
    }

    public Dispatcher(ImageCropperActivity imageCropperActivity) {
        this.kind = 14;
        this.target = imageCropperActivity;
    }

    /**
     * Kind 14 only. A successful load leaves the activity open.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, android.net.Uri uri, Exception error) {
        // Kind 14: an image that cannot be loaded leaves nothing to crop, so the cropper closes.
        if (error != null) {
            ((ImageCropperActivity) this.target).finish();
        }
    }

    public Dispatcher(SessionReportingCoordinator sessionReportingCoordinator) {
        this.kind = 2;
        this.target = sessionReportingCoordinator;
    }

    public Dispatcher(String str) {
        this.kind = 8;
        this.target = str;
    }

    public Dispatcher(Map map) {
        this.kind = 1;
        this.target = map;
    }

    public Dispatcher(ImmunizationListFragment immunizationListFragment) {
        this.kind = 12;
        this.target = immunizationListFragment;
    }

    public Dispatcher(MiveVoHistoryFragment miveVoHistoryFragment) {
        this.kind = 13;
        this.target = miveVoHistoryFragment;
    }

    /**
     * Kind 0 takes an ErrorReporter, whose metricsStore is reset by the critical section.
     */
    public Dispatcher(ErrorReporter uploader) {
        this.kind = 0;
        this.target = uploader;
    }

    public Dispatcher(SignInHelper signInHelper) {
        this.kind = 5;
        this.target = signInHelper;
    }

    public Dispatcher(PrilaRexRoomListener prilaRexRoomListener) {
        this.kind = 6;
        this.target = prilaRexRoomListener;
    }

    public Dispatcher(Transaction transaction) {
        this.kind = 4;
        this.target = transaction;
    }

    public Dispatcher(StoryChatAdapter storyChatAdapter) {
        this.kind = 7;
        this.target = storyChatAdapter;
    }

    public Dispatcher(DiaryListFragment2 diaryListFragment2) {
        this.kind = 10;
        this.target = diaryListFragment2;
    }
}
