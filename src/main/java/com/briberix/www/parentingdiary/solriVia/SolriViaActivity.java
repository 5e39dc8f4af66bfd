/*
 * Shows the selected account's SolriVia entries in a recycler and lets the user edit one of them
 * in a bottom sheet. Confirming the sheet builds a single Firestore WriteBatch. The batch updates
 * the entry's status, derived dates, memo and server timestamp, and may also add an entry-date
 * record. It is then committed, and a follow-up task is chained for the account. Choosing an
 * account rebinds the view model and replaces the adapter. Restoring state sets the content and
 * starts listening, and a failure is reported to Crashlytics and finishes the activity. onDestroy
 * clears the view model's link, unregisters its listeners and closes its Realm.
 */
package com.briberix.www.parentingdiary.solriVia;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.AccountActivity;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity.PermissionCategory;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.account.FailedTaskFactory;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;
import checkup.ui.CheckupListener;
import checkup.ui.SolriViaAdapter;
import app.ui.home.BannerAdLayout;
import checkupscreen.SolriViaCallbacks;
import app.ui.home.SolriViaViewModel;
import solrivia.sheet.SolriViaBottomSheet;
import app.sync.MultiCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.ui.MediaUtilsKt;
import app.data.firestore2.CheckupScheduleRepository;
import app.data.firestore2.EntryDatesKt;
import app.data.firestore2.RecordType;
import app.data.firestore2.TaskResultForwarder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import app.diary.async.ErrorLoggingListener;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import app.account.AccountRepository;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;

public final class SolriViaActivity
        extends AccountActivity
        implements CheckupListener {

    public static final int DEFAULT_VALUE = 0;

    public final Lazy bindingLazy = LazyKt.lazy(new Function0<BannerAdLayout>() {
        @Override
        public BannerAdLayout invoke() {
            return new BannerAdLayout(SolriViaActivity.this);
        }
    });
    public final Lazy viewModelLazy = LazyKt.lazy(SolriViaViewModelFactory.INSTANCE);
    /**
     * Assigned only in the save handler: the pair of account index and information index for the
     * entry last confirmed.
     */
    public Pair<Integer, Integer> selectedIndexes;
    public SolriViaAdapter adapter;

    /**
     * Set to the current time again whenever the onAccountSelected callback runs.
     */
    public Date lastLoaded = new Date();

    @Override
    public void onCheckupSelected(final SolriVia solriVia) {
        Intrinsics.checkNotNullParameter(solriVia, "solriVia");
        // Resolved through selectedAccount from the entry's own account index. The sheet and the
        // save handler both use this account.
        Account account = selectedAccount.extractAccount(solriVia.getAccountIndex());
        SolriViaBottomSheet dialogFragment = new SolriViaBottomSheet(this);
        // Runs when the sheet is confirmed and receives the edited copy as checkup. The original
        // solriVia and its account stay captured from the outer call: the old entry supplies the
        // document reference and recommended dates, and the new one supplies the user's status,
        // dates and memo.
        final class CheckupSaveHandler extends Lambda<Unit> implements Function1<SolriVia, Unit> {
            @Override
            public Unit invoke(SolriVia checkup) {
                Intrinsics.checkNotNullParameter(checkup, "it");
                Task task;
                selectedIndexes = new Pair<>(account.getIndex(), solriVia.getInformationIndex());
                SolriViaViewModel viewModel = getViewModel2();
                Account targetAccount = account;
                SolriVia oldSolriVia = solriVia;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(targetAccount, "account");
                Intrinsics.checkNotNullParameter(oldSolriVia, "oldSolriVia");
                Intrinsics.checkNotNullParameter(checkup, "newSolriVia");
                // The entry repository is taken from the view model's lazily created repository.
                final CheckupScheduleRepository scheduleRepository = ((AccountRepository) viewModel.solriViaRepository.getValue()).getEntryRepo();
                final int status = checkup.getStatus();
                final Date reservationDay = checkup.getReservationDay();
                final Date doDay = checkup.getDoDay();
                final String memo = checkup.getMemo();
                Objects.requireNonNull(scheduleRepository);
                final RecordType recordType = RecordType.HEALTH_CHECKUP;
                Intrinsics.checkNotNullParameter(targetAccount, "account");
                Intrinsics.checkNotNullParameter(oldSolriVia, "oldSolriVia");
                Intrinsics.checkNotNullParameter(memo, "memo");
                DocumentReference reference = oldSolriVia.getReference();
                // Without a document reference nothing can be written, so a failed task stands in
                // for the save and still reaches the logging listener at the end.
                if (reference == null) {
                    task = FailedTaskFactory.failedTask("Unable to retrieve reference from SolriVia instance.", "forException(Exception(\"…ealthCheckup instance.\"))");
                } else {
                    Date dayForSorting;
                    Date dayForToday;
                    // dayForSorting follows the status. A done entry uses doDay, a reserved one
                    // uses reservationDay, and anything else uses the recommended start day. For
                    // example, a reservation for day D sorts under D whatever its recommended
                    // window.
                    if (status == SolriVia.Companion.getDO()) {
                        // A done status requires doDay; if it is null this throws before anything
                        // is written.
                        Intrinsics.checkNotNull(doDay);
                        dayForSorting = doDay;
                    } else if (status == SolriVia.Companion.getRESERVATION()) {
                        Intrinsics.checkNotNull(reservationDay);
                        dayForSorting = reservationDay;
                    } else {
                        dayForSorting = oldSolriVia.getRecommendedStartDay();
                    }
                    // dayForToday is the reservation day for reserved entries. Otherwise it is the
                    // recommended end day, or the start day when there is no end day.
                    if (status == SolriVia.Companion.getRESERVATION()) {
                        Intrinsics.checkNotNull(reservationDay);
                        dayForToday = reservationDay;
                    } else {
                        dayForToday = oldSolriVia.getRecommendedEndDay();
                        if (dayForToday == null) {
                            dayForToday = oldSolriVia.getRecommendedStartDay();
                        }
                    }
                    TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
                    // Everything goes into one batch, so the entry update and its entry-date write
                    // commit together or not at all.
                    final WriteBatch batch = scheduleRepository.getFirestore().batch();
                    // The timestamp field is filled in by the server at commit time, not taken
                    // from the device clock.
                    batch.update(
                            reference,
                            "status", status,
                            "dayForSorting", dayForSorting,
                            "dayForToday", dayForToday,
                            "doDay", doDay,
                            "reservationDay", reservationDay,
                            "memo", memo,
                            "timestamp", FieldValue.serverTimestamp());
                    // A done entry records its new doDay through saveEntryDateDocument. Otherwise,
                    // if the old entry had a doDay, saveEntryDate is called with that old date.
                    // When neither holds, no entry-date write is added.
                    if (status == SolriVia.Companion.getDO()) {
                        String uid = targetAccount.getUid();
                        int index = targetAccount.getIndex();
                        String s = reference.getId();
                        Intrinsics.checkNotNullExpressionValue(s, "reference.id");
                        Intrinsics.checkNotNull(doDay);
                        EntryDatesKt.saveEntryDateDocument(batch, recordType, uid, index, s, MediaUtilsKt.singletonListOf(doDay));
                    } else {
                        Date doDay1 = oldSolriVia.getDoDay();
                        if (doDay1 != null) {
                            String uid = targetAccount.getUid();
                            int index = targetAccount.getIndex();
                            String s = reference.getId();
                            Intrinsics.checkNotNullExpressionValue(s, "reference.id");
                            EntryDatesKt.saveEntryDate(batch, recordType, uid, index, s, MediaUtilsKt.singletonListOf(doDay1));
                        }
                    }
                    // The commit result is forwarded into a TaskCompletionSource so that a
                    // continuation built from the target account can be chained onto it.
                    batch.commit().addOnCompleteListener(new TaskResultForwarder(source, 0));
                    Task task2 = source.getTask();
                    Intrinsics.checkNotNullExpressionValue(task2, "{\n            val source…  source.task\n        }()");
                    task = task2.continueWithTask(new MultiCallback(targetAccount));
                    Intrinsics.checkNotNullExpressionValue(task, "task.continueWithTask {\n…(null as Void?)\n        }");
                }
                // Both the failed path and the committed path end here, so errors are logged
                // either way. The handler returns at once without waiting for the write.
                task.addOnCompleteListener(ErrorLoggingListener.LOGGER_ALT);
                return Unit.INSTANCE;
            }

            CheckupSaveHandler() {
                super(1);
            }
        }
        // The save handler is attached before the sheet is shown.
        dialogFragment.setOnConfirmListener(new CheckupSaveHandler());
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(solriVia, "solriVia");
        // Account and entry are assigned before show so they are already in place when the sheet
        // appears.
        dialogFragment.account = account;
        dialogFragment.solriVia = solriVia;
        dialogFragment.show(fragmentManager, null);
    }

    @Override
    public void addAccountButton() {
        super.addAccountButton();

        // The first adapter is built from selectedAccount, and onAccountSelected replaces it
        // later. holderRef gives the adapter a weak link back to this activity.
        adapter = new SolriViaAdapter(selectedAccount);
        adapter.holderRef = new WeakReference<>(this);
        this.getBinding().getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void onAccountSelected(final Account account) {
        // The callback handed to bindAccount shows the card, stamps lastLoaded and installs a
        // fresh adapter for the chosen account instead of reusing the old one.
        getViewModel2().bindAccount(account, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getBinding().getCardView().setVisibility(View.VISIBLE);
                lastLoaded = new Date();

                adapter = new SolriViaAdapter(account);
                adapter.holderRef = new WeakReference<>(SolriViaActivity.this);
                getBinding().getRecyclerView().setAdapter(adapter);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onRestoreAccountState(Bundle savedInstanceState) {
        setPermissionCategory(PermissionCategory.SolriVia);

        setContentView(this.getBinding().getRoot());

        // This weak link is cleared again in onDestroy.
        this.getViewModel2().activityRef = new WeakReference<>(this);

        try {
            ((AccountChangeListenerWrapper) this.getViewModel2().accountListener.getValue()).register(selectedAccount.getUid());
            // Restore passes the shared SolriViaCallbacks instance, not the adapter-replacing
            // callback that onAccountSelected uses.
            this.getViewModel2().bindAccount(selectedAccount, SolriViaCallbacks.INSTANCE);
        } catch (final Exception e) {
            FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
            String authUid = FirebaseAuth.getInstance().getUid();
            // Same crash keys as the immunization screen, with "-" standing for a signed-out user.
            crashReporter.core.setCustomKey("auth uid", authUid == null ? "-" : authUid);
            crashReporter.core.setCustomKey("account uid", selectedAccount.getUid());
            crashReporter.core.setCustomKey("account index", Integer.toString(selectedAccount.getIndex()));
            crashReporter.recordException(e);
            this.finish();
        }
    }

    public final SolriViaViewModel getViewModel2() {
        return (SolriViaViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onDestroy() {

        // Teardown runs before super.onDestroy, and the account Realm is closed after the
        // listeners are unregistered.
        SolriViaViewModel viewModel = getViewModel2();
        viewModel.activityRef = null;
        ((AccountChangeListenerWrapper) viewModel.accountListener.getValue()).unregister();
        viewModel.getSolriViaListener().unregister();
        ((Realm) viewModel.accountRealm.getValue()).close();

        super.onDestroy();
    }

    public final BannerAdLayout getBinding() {
        return (BannerAdLayout) bindingLazy.getValue();
    }
}
