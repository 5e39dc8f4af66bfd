/*
 * Routes many unrelated callbacks through one class. Each constructor stores one target object and
 * a kind code. Each interface method casts the target back to the type it expects, and methods
 * that serve several kinds switch on that code. The Task continuation then(Task) covers
 * post-sign-in syncing, reply picture updates, rescheduling notifications after an account write,
 * a recorded-message toast, closing the account edit screen and launching notification scheduling.
 * The other methods wrap an Algolia callback in a Task, map an App Check token result, queue date
 * updates in a Firestore write batch, encode session events, react to LiveData changes, name tabs,
 * open cited documents and rerun a search on refresh. Apart from the target, instances hold no
 * state, and a method works only on an instance built with the constructor whose target it casts.
 */
package app.callbacks;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.algolia.search.saas.AlgoliaException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import app.auth.SignInHelper;
import app.auth.EmailRegisterAuthHolder;
import app.dalnenor.AccountEditPresenter;
import app.account.AccountRepository;
import app.home.MainSyncController;
import app.channel.LocalNotifications;
import app.channel.NotificationType;
import app.calendar.MonthYearView;
import app.disease.info.DiseaseScreens;
import app.evraria.PrilaRexMainFragment;
import app.diary.ui.DiaryListFragment;
import app.diary.ui2.DiaryListFragment2;
import app.fenreria.MiveVoPagerAdapter;
import app.fenreria.MiveVoHistoryFragment;
import app.data.firestore2.ChatRepository;
import app.util.AppHelper;
import app.util2.MiscUtilsKt;
import app.extensions.FirestoreObjectMapper;

/**
 * Each interface is served by one or a few kind values. Methods that do not switch on kind assume
 * the matching constructor was used, and any other target makes the cast throw ClassCastException.
 */
public final class MultiCallback implements m3.m_2.a_2, v4.a_2.a_3, u4.r_2.b_2, com.google.firebase.firestore.remote.i_2.a_2,
        SuccessContinuation, com.google.android.datatransport.Transformer, Continuation, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, algolia.CompletionHandler, androidx.lifecycle.Observer,
        app.autolink.AutoLinkOnClickListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    /**
     * The single object passed to the constructor. Every callback method casts it to the type that
     * its kind expects.
     */
    public final Object target;
    /**
     * Kind is read only by then(Task), apply and onChanged; the other methods ignore it. Readers
     * are: 0 c(boolean), 1 g(), 2 and 5 apply, 4 then(Object), 6 to 9, 11, 19 and 20 then(Task),
     * 10 onRefresh, 12 requestCompleted, 13 b(WriteBatch), 14, 15 and 18 onChanged, 16
     * onAutoLinkClick, 17 onConfigureTab.
     */
    public final int kind;

    /* Constructors assume they always take a single object. Remember to assign kind constant */
    public MultiCallback(String target) {
        kind = 0;
        this.target = target;
    }
    public MultiCallback(u4.d_2 target) {
        kind = 1;
        this.target = target;
    }
    public MultiCallback(u4.r_2 target) {
        kind = 2;
        this.target = target;
    }
    public MultiCallback(com.google.firebase.firestore.remote.k_2.c_2 target) {
        kind = 3;
        this.target = target;
    }
    public MultiCallback(com.google.firebase.functions.ContextProvider target) {
        kind = 4;
        this.target = target;
    }
    public MultiCallback(ld.i_2 target) {
        kind = 5;
        this.target = target;
    }
    public MultiCallback(AccountEditPresenter target) {
        kind = 6;
        this.target = target;
    }
    public MultiCallback(EmailRegisterAuthHolder target) {
        kind = 7;
        this.target = target;
    }
    public MultiCallback(SignInHelper target) {
        kind = 8;
        this.target = target;
    }
    public MultiCallback(com.google.firebase.firestore.DocumentReference replyDocumentReference) {
        kind = 9;
        target = replyDocumentReference;
    }
    public MultiCallback(PrilaRexMainFragment fragment) {
        kind = 10;
        target = fragment;
    }
    public MultiCallback(Account account) {
        kind = 11;
        target = account;
    }
    public MultiCallback(TaskCompletionSource source) {
        kind = 12;
        target = source;
    }
    public MultiCallback(com.google.firebase.firestore.QuerySnapshot snapshot) {
        kind = 13;
        target = snapshot;
    }
    public MultiCallback(DiaryListFragment2 fragment) {
        kind = 14;
        target = fragment;
    }
    public MultiCallback(DiaryListFragment fragment) {
        kind = 15;
        target = fragment;
    }
    public MultiCallback(DiseaseScreens context) {
        kind = 16;
        target = context;
    }
    public MultiCallback(MiveVoPagerAdapter adapter) {
        kind = 17;
        target = adapter;
    }
    public MultiCallback(MiveVoHistoryFragment fragment) {
        kind = 18;
        target = fragment;
    }
    public MultiCallback(MainSyncController controller) {
        kind = 19;
        target = controller;
    }
    public MultiCallback(List types) {
        kind = 20;
        target = types;
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            default:
                // Kind 20, and any kind not listed below, lands here: the target is the list of
                // notification types to schedule.
                final List<NotificationType> types = (List<NotificationType>) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(types, "$types");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

                if (task.getException() != null) {
                    Exception exception = task.getException();
                    if (exception != null) AppHelper.showErrorToast(exception, null);
                    // A failed input resolves to an already completed null task, so the failure
                    // stops here and does not travel down the chain.
                    return Tasks.forResult((Void) null);

                } else {
                    // The source's task is returned to the caller and the source itself goes to
                    // the launched job. Nothing in this method completes it.
                    final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

                    // The input result is read as a list whose elements 1, 2 and 3 are finished
                    // tasks; element 0 is not read. For element 1, a result such as [accountA,
                    // null, "x"] keeps only Account instances, giving [accountA].
                    Object r = task.getResult();
                    // A null input result leaves accounts null. A result list with fewer than two
                    // elements makes get(1) throw IndexOutOfBoundsException.
                    Task<Object> t = (Task<Object>) ((r == null) ? null : ((List<?>) r).get(1));
                    r = (t == null) ? null : t.getResult();
                    List<Account> accounts = null;
                    List<?> gg = (r instanceof List) ? (List<?>) r : null;
                    if (gg != null) accounts = kotlin.collections.CollectionsKt.filterIsInstance(gg, Account.class);

                    // Element 2 is extracted the same way and filtered to SolriVia. This list is
                    // passed to the job as the immunization argument.
                    r = task.getResult();
                    t = (Task<Object>) ((r == null) ? null : ((List<?>) r).get(2));
                    r = (t == null) ? null : t.getResult();
                    List<SolriVia> immunization = null;
                    gg = (r instanceof List) ? (List<?>) r : null;
                    if (gg != null) immunization = kotlin.collections.CollectionsKt.filterIsInstance(gg, SolriVia.class);

                    // Element 3 gets the same extraction and the same SolriVia filter, but it is
                    // kept as a separate list and passed to the job after the immunization list.
                    r = task.getResult();
                    t = (Task<Object>) ((r == null) ? null : ((List<?>) r).get(3));
                    r = (t == null) ? null : t.getResult();
                    List<SolriVia> solriVia = null;
                    gg = (r instanceof List) ? (List<?>) r : null;
                    if (gg != null) solriVia = kotlin.collections.CollectionsKt.filterIsInstance(gg, SolriVia.class);

                    // The job runs in GlobalScope, so it is not tied to any screen's lifecycle.
                    // Any of the three lists may be null when its element was missing or was not a
                    // list.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.channel.ScheduleNotificationsJob(types, accounts, immunization, solriVia, source, null));

                    return source.getTask();
                }


            case 19:
                // Kind 19 shows the recorded-message toast after a successful save, but only while
                // the activity is still alive.
                final MainSyncController controller = (MainSyncController) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

                // Failure returns Unit after the error toast. Success returns the Toast that was
                // shown, or null when the reference or the activity is gone.
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    if (exception != null) {
                        AppHelper.showErrorToast(exception, null);
                        return kotlin.Unit.INSTANCE;
                    }

                } else {
                    WeakReference<MainActivity> ref = controller.activityRef;
                    if (ref != null) {
                        MainActivity activity = ref.get();
                        if (activity != null) {
                            // The text comes from the application's resources, while the toast
                            // itself is attached to the activity.
                            String s = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.msg_recorded);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "resources.getString(stringResId)");
                            Toast toast = Toast.makeText(activity, s, Toast.LENGTH_SHORT);
                            toast.show();

                            return toast;
                        }
                    }
                }
                return null;


            case 11:
                // Kind 11 runs after a write for this account, and a failed write is rethrown so
                // that the chain fails.
                Account account1 = (Account) target;
                Task<Void> task11 = (Task<Void>) task;

                if (task11.getException() != null) {
                    Exception exception = task11.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    throw exception;
                }

                // getUid() is null when nobody is signed in. That also counts as a mismatch and
                // triggers the callable below.
                final String callerUid = FirebaseAuth.getInstance().getUid();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(account1.getUid(), callerUid)) {
                    String owner = account1.getUid();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
                    HashMap data = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("uid", owner));

                    final com.google.firebase.functions.FirebaseFunctions instance = com.google.firebase.functions.FirebaseFunctions.getInstance();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                    // The callable receives a map holding uid set to the owner. Its returned Task
                    // is neither awaited nor checked, so a failed call does not change this
                    // continuation's result.
                    instance.getHttpsCallable("triggerOwnerAlarmUpdate").call(data);
                }
                // Local notifications for the account's uid are refreshed for the birthday,
                // immunization and solriVia types, whoever owns the account.
                LocalNotifications.INSTANCE.updateNotificationsForUid(kotlin.collections.CollectionsKt.listOf(new NotificationType[]{NotificationType.birthday, NotificationType.immunization, NotificationType.solriVia}), account1.getUid());
                return Tasks.forResult(null);


            case 9:
                // Kind 9 expects the input task to yield an UploadReplyPictureData and writes its
                // picture and resolution onto the reply document.
                final com.google.firebase.firestore.DocumentReference replyDocumentReference = (com.google.firebase.firestore.DocumentReference) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyDocumentReference, "$replyDocumentReference");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

                if (task.getException() != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    throw exception;

                } else {
                    Object result = task.getResult();
                    // A successful upload with a null result throws NullPointerException here.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(result);
                    ChatRepository.UploadReplyPictureData data = (ChatRepository.UploadReplyPictureData) result;
                    // Returning the update task means the chained task finishes only when the
                    // Firestore write does, and fails if the write fails.
                    return replyDocumentReference.update("picture", data.picture, "resolution", data.resolution);
                }


            case 8:
                // Kinds 8 and 7 do the same work after authentication: they sync the user and the
                // accounts together.
                final SignInHelper signInHelper = (SignInHelper) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signInHelper, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

                if (task.getException() != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    throw exception;
                }

                // Both sync calls are made before either is awaited. Tasks.whenAll completes once
                // both finish and fails if either fails.
                return Tasks.whenAll(kotlin.collections.CollectionsKt.listOf(new Task<?>[]{signInHelper.getRepository().getStore().syncUser(), signInHelper.getRepository().getStore().syncAccounts()}));


            case 7:
                final EmailRegisterAuthHolder emailRegisterAuthHolder = (EmailRegisterAuthHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailRegisterAuthHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

                if (task.getException() != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    throw exception;
                }

                // This is the same pair of syncs as kind 8, reached through the holder's
                // repository value.
                return Tasks.whenAll(kotlin.collections.CollectionsKt.listOf(new Task<?>[]{((AccountRepository) emailRegisterAuthHolder.repository.getValue()).getStore().syncUser(),
                        ((AccountRepository) emailRegisterAuthHolder.repository.getValue()).getStore().syncAccounts()}));


            case 6:
                // Kind 6 ends the account edit flow, on either success or failure.
                final AccountEditPresenter accountEditPresenter = (AccountEditPresenter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountEditPresenter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

                if (task.getException() != null) {
                    // On failure, pending messages are cancelled before the error toast is shown.
                    DalneNorActivity activity = null;
                    WeakReference<DalneNorActivity> ref = accountEditPresenter.activityRef;
                    if (ref != null) {
                        activity = ref.get();
                        if (activity != null) activity.cancelPendingMessages();
                    }

                    Exception exception = task.getException();
                    if (exception != null) {
                        activity = null;
                        ref = accountEditPresenter.activityRef;
                        if (ref != null) activity = ref.get();
                        // showErrorToast receives a null activity when the weak reference has been
                        // cleared.
                        AppHelper.showErrorToast(exception, activity);
                    }
                    return kotlin.Unit.INSTANCE;

                } else {
                    // On success the activity is finished; if it has already been collected,
                    // nothing happens.
                    WeakReference<DalneNorActivity> ref = accountEditPresenter.activityRef;
                    if (ref != null) {
                        DalneNorActivity activity = ref.get();
                        if (activity != null) activity.finish();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    @Override
    public Task then(Object o) {
        // Kind 4 turns an App Check token result into a task that holds only the token.
        final com.google.firebase.functions.ContextProvider provider = (com.google.firebase.functions.ContextProvider) this.target;
        hc_result: ;
        com.google.firebase.appcheck.AppCheckTokenResult result = (com.google.firebase.appcheck.AppCheckTokenResult) o;
        // Only the provider target is null-checked. A null result o would already have thrown
        // NullPointerException at getError.
        Objects.requireNonNull(provider);

        // An error is logged as a warning and resolves to a null token rather than a failed task,
        // so callers continue without a token.
        if (result.getError() != null) {
            String errorMessage = "Error getting App Check token. Error: " + result.getError();
            Log.w("FirebaseContextProvider", errorMessage);
            return Tasks.forResult(null);
        }

        return Tasks.forResult(result.getToken());
    }

    /**
     * Kind 13 queues a dayForToday update for each snapshot document that lacks one. It only adds
     * updates to the given batch and does not commit it.
     */
    public void b(com.google.firebase.firestore.WriteBatch batch) {
        final com.google.firebase.firestore.QuerySnapshot snapshot = (com.google.firebase.firestore.QuerySnapshot) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "$snapshot");

        final List<com.google.firebase.firestore.DocumentSnapshot> documents = snapshot.getDocuments();
        for (com.google.firebase.firestore.DocumentSnapshot document : documents) {
            final Date dayForToday = document.getDate("dayForToday");
            // Documents that already have dayForToday are left untouched.
            if (dayForToday != null) continue;

            Integer s = FirestoreObjectMapper.readInteger(document, "status");
            // A missing status throws NullPointerException and ends the loop, with the updates
            // queued so far still in the batch.
            kotlin.jvm.internal.Intrinsics.checkNotNull(s);
            final int status = s;
            final Date start = document.getDate("recommendedStartDay");
            final Date end = document.getDate("recommendedEndDay");
            final Date reservation = document.getDate("reservationDay");

            // Nothing is written when all three dates are absent. A reservation status takes
            // reservationDay; any other status prefers the end day over the start day. For
            // example, a non-reservation status with end null and start set writes start. A
            // reservation status with no reservationDay writes null.
            if (start != null || end != null || reservation != null) {
                final Date updated;
                if (status == SolriVia.Companion.getRESERVATION()) updated = reservation;
                else if (end != null) updated = end;
                else updated = start;

                batch.update(document.getReference(), "dayForToday", updated);
            }
        }
    }

    @Override
    public Object g() {
        final u4.d_2 source = (u4.d_2) this.target;
        return source.d();
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            default:
                // Kind 5, and any other unlisted kind, goes here. The event is encoded to a
                // string, logged, and returned as bytes in the charset Charsets.UTF_8.
                final ld.i_2 logger = (ld.i_2) this.target;
                ld.p_2 sessionEvent = (ld.p_2) arg;
                Objects.requireNonNull(logger);

                final ld.q_2 sessionEvents = ld.q_2.a;
                String s = ((com.google.firebase.encoders.DataEncoder) ld.q_2.b).encode(sessionEvent);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                // Each event is logged at debug level in its encoded string form before it is
                // converted to bytes.
                Log.d("EventGDTLogger", "Session Event: " + s);
                byte[] bytes = s.getBytes(kotlin.text.Charsets.UTF_8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;


            case 2:
                // Kind 2 reports every remaining cursor row to the target's f with reason
                // MAX_RETRIES_REACHED.
                final u4.r_2 store = (u4.r_2) this.target;
                Cursor cursor = (Cursor) arg;

                final com.google.android.datatransport.Encoding policy = u4.r_2.p;
                Objects.requireNonNull(store);
                // moveToNext begins after the cursor's current position, so already visited rows
                // are skipped. Column 0 is read as the int id and column 1 as a string. An empty
                // cursor leaves the loop at once and returns null.
                while (cursor.moveToNext()) {
                    final int _id = cursor.getInt(0);
                    String stack = cursor.getString(1);
                    store.f(_id, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MAX_RETRIES_REACHED, stack);
                }
                return null;
        }
    }

    @Override
    public void onAutoLinkClick(app.autolink.AutoLinkMode mode, String matchedText) {
        // Kind 16 opens the document that matches a tapped citation.
        DiseaseScreens context = (DiseaseScreens) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matchedText, "matchedText");

        // Trimming removes surrounding whitespace so that the substring checks see only the
        // citation text.
        String reference = kotlin.text.StringsKt.trim(matchedText).toString();
        String link = "";

        // The checks run in order and stop at the first hit. Matching is a case-sensitive
        // substring test, so any longer text that contains one of these keys also matches.
        if (kotlin.text.StringsKt.contains(reference, "2018, 93:73-96", false)) link = "http://apps.who.int/iris/bitstream/10665/260306/1/WER9308.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2017, 92:369-392", false)) link = "http://apps.who.int/iris/bitstream/10665/255841/1/WER9227.pdf?ua=1";
        else if (kotlin.text.StringsKt.contains(reference, "2016, 9: 145-168", false)) link = "http://www.who.int/entity/wer/2016/wer9112.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2017, 92:729-48", false)) link = "http://apps.who.int/iris/bitstream/10665/259533/1/WER9248.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2017, 92:417-436", false)) link = "http://apps.who.int/iris/bitstream/10665/258681/1/WER9231.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2017, 92: 53-76", false)) link = "http://apps.who.int/iris/bitstream/10665/254582/1/WER9206.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2015, 90: 433-460", false)) link = "http://www.who.int/entity/wer/2015/wer9035.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2013, 88: 413-428", false)) link = "http://www.who.int/wer/2013/wer8839.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2012, 87: 129-143", false)) link = "http://www.who.int/wer/2012/wer8714.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2008, 83: 373-384", false)) link = "http://www.who.int/wer/2008/wer8342.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2013, 88: 49-64", false)) link = "http://www.who.int/wer/2013/wer8805.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2017, 92:205-228", false)) link = "http://apps.who.int/iris/bitstream/10665/255149/1/WER9217.pdf?ua=1";
        else if (kotlin.text.StringsKt.contains(reference, "2011, 86: 301-316", false)) link = "http://www.who.int/wer/2011/wer8629.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2017, 92:241-268", false)) link = "http://apps.who.int/iris/bitstream/10665/255353/1/WER9219.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2015, 90: 69-88", false)) link = "http://www.who.int/entity/wer/2015/wer9009.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2013, 88: 269-284", false)) link = "http://www.who.int/wer/2013/wer8827.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2011, 86: 241-256", false)) link = "https://www.who.int/wer/2011/wer8624/en/";
        else if (kotlin.text.StringsKt.contains(reference, "2018, 93: 153-172", false)) link = "http://apps.who.int/iris/bitstream/handle/10665/272272/WER9313.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2017, 92:477-500", false)) link = "http://apps.who.int/iris/bitstream/10665/258763/1/WER9234.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2011, 86: 521-540", false)) link = "http://www.who.int/entity/wer/2011/wer8647.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2015, 90: 57-68", false)) link = "http://www.who.int/wer/2015/wer9008.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2012, 87: 261-276", false)) link = "http://www.who.int/entity/wer/2012/wer8728_29.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2018, 93: 201-220", false)) link = "http://apps.who.int/iris/bitstream/handle/10665/272371/WER9316.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2108, 93, 457-76", false)) link = "http://apps.who.int/iris/bitstream/handle/10665/274315/WER9336.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2007, 82: 49-60", false)) link = "http://www.who.int/wer/2007/wer8207.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2012, 87: 461-476", false)) link = "http://www.who.int/entity/wer/2012/wer8747.pdf";
        else if (kotlin.text.StringsKt.contains(reference, "2014, 89: 265-288", false)) link = "http://www.who.int/entity/wer/2014/wer8925.pdf";

        // When no key matched, the link stays empty and the tap does nothing. resolveActivity
        // guards startActivity, so no ActivityNotFoundException is raised when no app can view the
        // URI.
        if (!kotlin.text.StringsKt.isBlank(link)) {
            Uri helpUri = Uri.parse(link);
            Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
            if (intent.resolveActivity(context.context.getPackageManager()) != null) context.context.startActivity(intent);
        }
    }

    @Override
    public void requestCompleted(JSONObject o, AlgoliaException e) {
        // Kind 12 completes a Task from the search client's callback.
        TaskCompletionSource source = (TaskCompletionSource) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$source");

        // A TaskCompletionSource can be completed only once, so a second callback on the same
        // source throws IllegalStateException. When e is null, o becomes the result even if it is
        // null.
        if (e == null) source.setResult(o);
        else source.setException(e);
    }

    @Override
    public void onRefresh() {
        // Kind 10: a pull-to-refresh gesture reruns the fragment's search.
        final PrilaRexMainFragment fragment = (PrilaRexMainFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getSearcher().search();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int pos) {
        // Kind 17 sets each tab's text from the adapter's title list by position. pos must lie
        // within that list, or get throws IndexOutOfBoundsException.
        final MiveVoPagerAdapter adapter = (MiveVoPagerAdapter) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");

        tab.setText((String) adapter.tabTitles.get(pos));
    }

    @Override
    public void c(boolean success) {
        // Kind 0: the target is a string payload, parsed only when success is true; a false flag
        // does nothing.
        final String fbPayload = (String) target;

        if (success) {
            try {
                s3.a_2 report = new s3.a_2(fbPayload);
                // The report is forwarded only when both fields b and c were parsed as non-null.
                if (report.b != null && report.c != null) o3.g_2.e(report.a, report.toString());
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onChanged(Object o) {
        // This LiveData observer switches on kind, and the default branch serves kind 18.
        switch (kind) {
            default:
                final MiveVoHistoryFragment fragment18 = (MiveVoHistoryFragment) this.target;
                List list = (List) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment18, "this$0");

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                // The emitted list replaces the field reference; no redraw is triggered here.
                fragment18.records = list;
                return;


            case 15:
                // Kind 15 passes each emitted Account to the fragment.
                final DiaryListFragment fragment15 = (DiaryListFragment) this.target;
                Account account = (Account) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment15, "this$0");

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(account, "it");
                fragment15.setAccount(account);
                return;


            case 14:
                // Kind 14 uses the emitted set of dates to mark entries on the header's month
                // view.
                final DiaryListFragment2 fragment14 = (DiaryListFragment2) this.target;
                Set dates = (Set) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment14, "this$0");

                MonthYearView monthYearView = fragment14.getUi().header;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dates, "it");
                monthYearView.setEntryDates(dates);
                return;
        }
    }
}
