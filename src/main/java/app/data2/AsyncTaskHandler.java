/*
 * Packs three objects and a kind tag into one handler that serves several unrelated async
 * callbacks: a music catalog search, a cursor-to-event reader, Firestore and Auth task
 * continuations, a messaging token update and an event persist step. Each constructor stores its
 * arguments in first, second and third in a fixed order and sets kind. Each callback method casts
 * those fields back in the order its constructor used. Only then(Task) branches on kind; the other
 * methods rely on the caller pairing the right constructor with the right interface. The Task
 * continuations rethrow a failed task's exception, so the next task in the chain fails with that
 * same exception.
 */
package app.data2;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.activity.t_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.BaseData;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import app.callbacks.BlobConcatCallback;
import app.data.firestore2.AccountQueryListener;
import app.data.firestore2.CheckupScheduleRepository;
import app.data.firestore2.DDayRepository;
import app.data.firestore2.MiveVoStartTimeComparator;
import app.diary.async.TaskCompleteHandler;
import app.media.QueueHelper;
import app.music.MusicLibrary;
import app.tasks.PrilaRexRoomViewModel;
import app.tasks.PersistedEvent;
import app.ui.DateConverter;
import com.google.firebase.auth.EmailAuthProvider;

import com.google.firebase.auth.UserInfo;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import playback.PlaybackController;
import playback.QueueManager;

import kotlin.Pair;

import runtime.DefaultEvent;
import runtime.DisplayUtils;
import runtime.Payload;
import runtime.RequestHandle;

import sync.SyncGuard;

import transport.Encoding;


public final class AsyncTaskHandler implements SyncGuard.CriticalSection, PrilaRexRoomViewModel.Function, SuccessContinuation, Continuation, MusicLibrary.CatalogListener {

    /**
     * What first, second and third hold depends on kind: each constructor fixes which argument
     * goes in which slot, and the matching callback casts them back in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Set once per constructor: 0 event persist, 1 cursor reader, 2 messaging token, 3
     * DDayRepository query, 4 CheckupScheduleRepository query, 5 MiveVo overlap filter, 6 email
     * and password, 7 catalog search. Only then(Task) reads it.
     */
    public final int kind;

    /**
     * Used with the kind 7 constructor: once the catalog load finishes, turns the search string in
     * second and the optional extras in third into a play queue, with z telling whether the load
     * succeeded.
     */
    @Override
    public void onCatalogLoaded(boolean z) {
        PlaybackController.MediaSessionCallback callback = (PlaybackController.MediaSessionCallback) first;
        String str = (String) second;
        Bundle bundle = (Bundle) this.third;

        // A failed load reports the error but does not return, so the search below still runs
        // against whatever the library holds.
        if (!z) {
            callback.this$0.handleError("Could not load catalog");
        }
        QueueManager queueManager = callback.this$0.queueManager;
        MusicLibrary musicLibrary = queueManager.musicLibrary;
        String tag = QueueHelper.logTag;

        // At most one of these flags ends up true, and it picks which search runs below.
        boolean isShuffle = false;
        boolean isUnstructured = false;
        boolean isGenreFocus = false;
        boolean isArtistFocus = false;
        boolean isAlbumFocus = false;
        boolean isTitleFocus = false;
        String focusSearchGenre = null;
        String focusSearchArtist = null;
        String focusSearchAlbum = null;
        String focusSearchTitle = null;

        // An empty or null query means play everything shuffled, whatever the extras say.
        if (TextUtils.isEmpty(str)) {
            isShuffle = true;
        } else if (bundle != null) {
            // An unknown or missing focus value, like missing extras, falls through to
            // unstructured search.
            String focus = bundle.getString("android.intent.extra.focus");
            if (TextUtils.equals(focus, "vnd.android.cursor.item/genre")) {
                focusSearchGenre = bundle.getString("android.intent.extra.genre");
                // Genre focus with no genre extra uses the whole query as the genre; for example,
                // query "jazz" with an empty genre extra searches genre "jazz".
                if (TextUtils.isEmpty(focusSearchGenre)) {
                    focusSearchGenre = str;
                }
                isGenreFocus = true;
            } else if (TextUtils.equals(focus, "vnd.android.cursor.item/artist")) {
                focusSearchGenre = bundle.getString("android.intent.extra.genre");
                focusSearchArtist = bundle.getString("android.intent.extra.artist");
                isArtistFocus = true;
            } else if (TextUtils.equals(focus, "vnd.android.cursor.item/album")) {
                focusSearchAlbum = bundle.getString("android.intent.extra.album");
                focusSearchGenre = bundle.getString("android.intent.extra.genre");
                focusSearchArtist = bundle.getString("android.intent.extra.artist");
                isAlbumFocus = true;
            } else if (TextUtils.equals(focus, "vnd.android.cursor.item/audio")) {
                focusSearchTitle = bundle.getString("android.intent.extra.title");
                focusSearchAlbum = bundle.getString("android.intent.extra.album");
                focusSearchGenre = bundle.getString("android.intent.extra.genre");
                focusSearchArtist = bundle.getString("android.intent.extra.artist");
                isTitleFocus = true;
            } else {
                isUnstructured = true;
            }
        } else {
            isUnstructured = true;
        }

        // Holds either the shuffled library or the search results, turned into queue items.
        List<MediaSessionCompat.QueueItem> queue;
        if (isShuffle) {
            queue = QueueHelper.getShuffledQueue(musicLibrary);
        } else {
            List<MediaMetadataCompat> list;
            // Only the most specific key is searched: album focus ignores the artist and genre it
            // read, artist focus ignores genre, and title focus searches the title alone.
            if (isAlbumFocus) {
                list = musicLibrary.searchMusic("android.media.metadata.ALBUM", focusSearchAlbum);
            } else if (isGenreFocus) {
                list = musicLibrary.getMusicsByGenre(focusSearchGenre);
            } else if (isArtistFocus) {
                list = musicLibrary.searchMusic("android.media.metadata.ARTIST", focusSearchArtist);
            } else if (isTitleFocus) {
                list = musicLibrary.searchMusicBySongTitle(focusSearchTitle);
            } else {
                list = null;
            }
            // Without a usable focused result, search the query as a title, then as a genre
            if (isUnstructured || list == null || !list.iterator().hasNext()) {
                // Example: artist focus for an artist with no matches gives an empty list, so the
                // raw query is tried as a title and, if that also finds nothing, as a genre.
                list = musicLibrary.searchMusic("android.media.metadata.TITLE", str);
                if (list.isEmpty()) {
                    list = musicLibrary.searchMusic("android.media.metadata.GENRE", str);
                }
            }
            queue = QueueHelper.createQueueItems(list, "__BY_SEARCH__", str);
        }
        // The search queue is installed under the search_queue_title string even when empty,
        // before playback is decided.
        queueManager.setCurrentQueue(queueManager.context.getString(R.string.search_queue_title), queue, null);
        queueManager.updateMetadata();
        // Playback starts only when there is at least one item, and metadata is refreshed again
        // after the play request.
        if (!queue.isEmpty()) {
            callback.this$0.handlePlayRequest();
            callback.this$0.queueManager.updateMetadata();
        } else {
            callback.this$0.handleError("Could not find music");
        }
    }

    /**
     * Used with the kind 1 constructor: reads every remaining cursor row into an event and appends
     * a PersistedEvent to the list given at construction. It returns null because results go
     * through that list.
     */
    @Override
    public Object apply(Object obj) {
        PrilaRexRoomViewModel viewModel = (PrilaRexRoomViewModel) first;
        List events = (List) this.third;
        RequestHandle context = (RequestHandle) second;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = PrilaRexRoomViewModel.defaultEncoding;
        Objects.requireNonNull(viewModel);
        while (cursor.moveToNext()) {
            // Columns by index: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding name, 5
            // inline bytes, 6 optional code, 7 inline flag. The query that built the cursor must
            // keep this order.
            long id = cursor.getLong(0);
            // Column 7 tells whether the payload bytes are stored in the row itself
            boolean hasInlinePayload = cursor.getInt(7) != 0;
            DisplayUtils.Builder builder = DisplayUtils.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            if (hasInlinePayload) {
                // In both branches, a null encoding name falls back to the view model's default
                // encoding.
                String encodingName = cursor.getString(4);
                builder.setEncodedPayload(new Payload(encodingName == null ? PrilaRexRoomViewModel.defaultEncoding : new Encoding(encodingName), cursor.getBlob(5)));
            } else {
                String encodingName = cursor.getString(4);
                // A payload that is not stored inline is read from the event_payloads rows for
                // this id in sequence_num order, passed to BlobConcatCallback.blobConcatenator
                // through tryWithCursor, and that result becomes the payload bytes.
                builder.setEncodedPayload(new Payload(encodingName == null ? PrilaRexRoomViewModel.defaultEncoding : new Encoding(encodingName),
                        (byte[]) PrilaRexRoomViewModel.tryWithCursor(viewModel.getDatabase()
                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)},
                        null, null, "sequence_num"), BlobConcatCallback.blobConcatenator)));
            }
            // The code column may be NULL; checking first leaves the builder's code unset instead
            // of reading a value from a null cell.
            if (!cursor.isNull(6)) {
                Integer code = cursor.getInt(6);
                ((DefaultEvent.Builder) builder).code = code;
            }
            DisplayUtils event = builder.build();
            // Every event built here shares the RequestHandle given at construction.
            events.add(new PersistedEvent(id, context, event));
        }
        return null;
    }

    /**
     * The slot order differs from the parameter order: the context goes in second and the list in
     * third, matching the casts in apply.
     */
    public AsyncTaskHandler(PrilaRexRoomViewModel viewModel, List list, RequestHandle context) {
        this.kind = 1;
        this.first = viewModel;
        this.second = context;
        this.third = list;
    }

    /**
     * Pairs with execute: the dispatcher supplies the writer and the scheduler used there.
     */
    public AsyncTaskHandler(ExecutorDispatcher dispatcher, RequestHandle context, DisplayUtils event) {
        this.kind = 0;
        this.first = dispatcher;
        this.second = context;
        this.third = event;
    }

    public AsyncTaskHandler(FirebaseMessaging firebaseMessaging, String str, com.google.firebase.messaging.a_2.a_3 token) {
        this.kind = 2;
        this.first = firebaseMessaging;
        this.second = str;
        this.third = token;
    }

    public AsyncTaskHandler(Account account, Query query, DDayRepository dDayRepository) {
        this.kind = 3;
        this.first = account;
        this.second = query;
        this.third = dDayRepository;
    }

    /**
     * Unlike kind 3, this puts the repository in second and the query in third.
     */
    public AsyncTaskHandler(Account account, CheckupScheduleRepository checkupScheduleRepository, Query query) {
        this.kind = 4;
        this.first = account;
        this.second = checkupScheduleRepository;
        this.third = query;
    }

    /**
     * The from and to bounds of the overlap filter go in second and third.
     */
    public AsyncTaskHandler(MiveVo miveVo, DateTime dateFormatter, DateTime dateFormatter2) {
        this.kind = 5;
        this.first = miveVo;
        this.second = dateFormatter;
        this.third = dateFormatter2;
    }

    /**
     * Read by the default branch of then(Task) as email, password and the FirebaseAuth instance.
     */
    public AsyncTaskHandler(String str, String str2, FirebaseAuth firebaseAuth) {
        this.kind = 6;
        this.first = str;
        this.second = str2;
        this.third = firebaseAuth;
    }

    public AsyncTaskHandler(PlaybackController.MediaSessionCallback playbackController, String str, Bundle bundle) {
        this.kind = 7;
        this.first = playbackController;
        this.second = str;
        this.third = bundle;
    }

    /**
     * Kinds 3 and 4 return a Task of (account, snapshot) and kind 5 returns a sorted list. Every
     * other kind falls into default, which reads the fields as the email and password constructor
     * stored them.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 3: {
                Account account = (Account) this.first;
                Query query = (Query) this.second;
                DDayRepository repository = (DDayRepository) this.third;
                Intrinsics.checkNotNullParameter(account, "$account");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                // Rethrowing the task's own exception makes the continued task fail with it,
                // instead of with a cast or null error further down.
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                Object result = task.getResult();
                Intrinsics.checkNotNull(result);
                QuerySnapshot snapshot = (QuerySnapshot) result;
                // source is completed either at once through AccountResultHelper or later by
                // AccountQueryListener after the server query.
                TaskCompletionSource source = new TaskCompletionSource<>();
                // An empty local result for an account younger than 4000 days is re-checked on the server
                if (snapshot.isEmpty() && !snapshot.getMetadata().isFromCache()
                        && org.joda.time.Days.daysBetween(t_2.h(DateConverter.toDateTime(account.getBirthday())), t_2.h(new DateTime())).getDays() <= 4000) {
                    // All three conditions must hold: the snapshot is empty, it is not from cache,
                    // and there are at most 4000 days between birthday and now. Example: an empty,
                    // non-cached snapshot for a birthday 100 days ago goes to Source.SERVER, while
                    // one for a birthday 5000 days ago completes with the empty snapshot.
                    query.get(Source.SERVER).addOnCompleteListener(new AccountQueryListener(source, repository, account, snapshot, query));
                } else {
                    AccountResultHelper.completeWithAccount(account, snapshot, source);
                }
                return source.getTask();
            }
            case 4: {
                Account account = (Account) this.first;
                CheckupScheduleRepository repository = (CheckupScheduleRepository) this.second;
                Query query = (Query) this.third;
                Intrinsics.checkNotNullParameter(account, "$account");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                Object result = task.getResult();
                Intrinsics.checkNotNull(result);
                QuerySnapshot snapshot = (QuerySnapshot) result;
                Task resultTask;
                // An empty snapshot triggers the getImmunizationsCount callable with the account
                // uid, account index and repository country, and AccountQueryListener then
                // completes source. A non-empty snapshot is returned at once as an already
                // finished task of (account, snapshot).
                if (snapshot.isEmpty()) {
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    FirebaseFunctions functions = FirebaseFunctions.getInstance();
                    Intrinsics.checkNotNullExpressionValue(functions, "getInstance()");
                    Pair[] pairs = new Pair[3];
                    String uid = account.getUid();
                    pairs[0] = new Pair<>("uid", uid);
                    Integer index = account.getIndex();
                    pairs[1] = new Pair<>("accountIndex", index);
                    String country = repository.getCountry();
                    pairs[2] = new Pair<>("country", country);
                    HashMap data = MapsKt.hashMapOf(pairs);
                    functions.getHttpsCallable("getImmunizationsCount").call(data)
                            .addOnCompleteListener(new AccountQueryListener(source, account, snapshot, repository, query, 0));
                    resultTask = source.getTask();
                } else {
                    resultTask = Tasks.forResult(new Pair<>(account, snapshot));
                }
                return resultTask;
            }
            case 5: {
                BaseData miveVo = (MiveVo) this.first;
                DateTime from = (DateTime) this.second;
                DateTime to = (DateTime) this.third;
                // Only from is null-checked. miveVo may be null, which leaves ownPath null.
                Intrinsics.checkNotNullParameter(from, "$from");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                // Stands in for the end time of records that are still running
                DateTime openEnd = new org.joda.time.LocalDate(10000, 1, 1).toDateTimeAtStartOfDay().minusMillis(1);
                HashMap results = new HashMap<>();
                // The result is a list of sub-tasks. Only results that are QuerySnapshot instances
                // are kept and all others are skipped; getResult on a failed sub-task throws,
                // which fails this continuation.
                Iterable taskList = (List) task.getResult();
                if (taskList != null) {
                    ArrayList snapshots = new ArrayList<>();
                    for (Task subTask : (Iterable<Task>) taskList) {
                        Object subResult = subTask.getResult();
                        QuerySnapshot snapshot;
                        if (subResult instanceof QuerySnapshot) {
                            snapshot = (QuerySnapshot) subResult;
                        } else {
                            snapshot = null;
                        }
                        if (snapshot != null) {
                            snapshots.add(snapshot);
                        }
                    }
                    for (QuerySnapshot snapshot : (ArrayList<QuerySnapshot>) snapshots) {
                        if (!snapshot.isEmpty()) {
                            Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
                            while (true) {
                                QuerySnapshot.a_2 documents = (QuerySnapshot.a_2) iterator;
                                if (!documents.hasNext()) {
                                    break;
                                }
                                QueryDocumentSnapshot doc = (QueryDocumentSnapshot) documents.next();
                                String docPath = doc.getReference().getPath();
                                com.google.firebase.firestore.DocumentReference reference;
                                String ownPath;
                                // ownPath is the same for every document. With no record or no
                                // reference it is null, so no document is excluded.
                                if (miveVo != null && (reference = miveVo.getReference()) != null) {
                                    ownPath = reference.getPath();
                                } else {
                                    ownPath = null;
                                }
                                // The given record's own document is left out
                                if (!Intrinsics.areEqual(docPath, ownPath)) {
                                    Object o = doc.toObject(MiveVo.class);
                                    Intrinsics.checkNotNullExpressionValue(o, "doc.toObject(MiveVo::class.java)");
                                    MiveVo record = (MiveVo) o;
                                    DateTime start = DateConverter.toDateTime(record.getStartTime());
                                    Date endTime = record.getEndTime();
                                    // A record with no end time counts as running until openEnd.
                                    DateTime end = endTime != null ? DateConverter.toDateTime(endTime) : openEnd;
                                    // Keeps records that overlap the range from..to
                                    if (from.getMillis() <= end.getMillis() && start.getMillis() <= to.getMillis()) {
                                        // Both bounds are inclusive. Example: with from at 10:00
                                        // and to at 12:00, a 9:00 to 10:00 record is kept (its end
                                        // equals from) and so is a 12:00 to 13:00 record (its
                                        // start equals to), but an 8:00 to 9:59 record is dropped.
                                        String id = doc.getId();
                                        Intrinsics.checkNotNullExpressionValue(id, "doc.id");
                                        // Keyed by document id, so a document returned by several
                                        // snapshots appears once, with the later copy replacing
                                        // the earlier one.
                                        results.put(id, record);
                                    }
                                }
                            }
                        }
                    }
                }
                // Only the map's values are returned; the document ids are dropped.
                Collection values = results.values();
                Intrinsics.checkNotNullExpressionValue(values, "results.values");
                // Output is ordered by MiveVoStartTimeComparator, not by query order.
                return CollectionsKt.sortedWith(values, new MiveVoStartTimeComparator());
            }
            default: {
                String email = (String) this.first;
                String password = (String) this.second;
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.third;
                Intrinsics.checkNotNullParameter(email, "$email");
                Intrinsics.checkNotNullParameter(password, "$password");
                Intrinsics.checkNotNullParameter(firebaseAuth, "$this_signInOrLinkWithEmail");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                // The AuthResult must carry a user; a null user fails here.
                FirebaseUser user = ((AuthResult) task.getResult()).getUser();
                Intrinsics.checkNotNull(user);
                Iterable providerData = user.getProviderData();
                Intrinsics.checkNotNullExpressionValue(providerData, "user.providerData");
                // Finds the first provider whose id is "password"; when none matches, the do-while
                // leaves passwordProvider null.
                Iterator iterator = providerData.iterator();
                Object passwordProvider;
                do {
                    if (!iterator.hasNext()) {
                        passwordProvider = null;
                        break;
                    }
                    passwordProvider = iterator.next();
                } while (!Intrinsics.areEqual(((UserInfo) passwordProvider).getProviderId(), "password"));
                Task resultTask;
                // With a password provider, the chain starting at user.H(email) continues through
                // MultiKindContinuation and TaskCompleteHandler listens on it. The caller gets source's task.
                if (passwordProvider != null) {
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    user.updateEmail(email).continueWithTask(new androidx.fragment.app.MultiKindContinuation(firebaseAuth, password))
                            .addOnCompleteListener(new TaskCompleteHandler(source));
                    resultTask = source.getTask();
                    Intrinsics.checkNotNullExpressionValue(resultTask, "{\n                    va\u2026e.task\n\n                }");
                } else {
                    // Without a password provider, the email and password are linked to the user
                    // from the result as a new credential.
                    resultTask = user.linkWithCredential(EmailAuthProvider.getCredential(email, password));
                    Intrinsics.checkNotNullExpressionValue(resultTask, "{\n                    va\u2026ential)\n                }");
                }
                return resultTask;
            }
        }
    }

    /**
     * Used with the kind 2 constructor as a success continuation, with obj as the new token. The
     * token is stored, compared with the earlier registrationToken and returned as an already
     * finished task.
     */
    @Override
    public Task then(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.first;
        String messagingToken = (String) this.second;
        com.google.firebase.messaging.a_2.a_3 registrationToken = (com.google.firebase.messaging.a_2.a_3) this.third;
        String token = (String) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.d(messaging.d);
        String subtype = messaging.e();
        String messagingSenderId = messaging.k.a();
        // Under store's lock, the value built from the token, the sender id and the current time
        // is written under a key built from subtype and messagingToken. commit writes
        // synchronously, and nothing is written when the built value is null.
        synchronized (store) {
            String registrationToken2 = com.google.firebase.messaging.a_2.a_3.a(token, messagingSenderId, System.currentTimeMillis());
            if (registrationToken2 != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(store.a(subtype, messagingToken), registrationToken2);
                edit.commit();
            }
        }
        // messaging.h runs only when there was no earlier token or its a field differs from the
        // new one, so an unchanged token skips it.
        if (registrationToken == null || !token.equals(registrationToken.a)) {
            messaging.h(token);
        }
        return Tasks.forResult(token);
    }

    /**
     * Used with the kind 0 constructor as the guarded critical section: persists the event for its
     * request handle through the dispatcher's writer, then has the dispatcher's repository
     * schedule that handle with 1. Scheduling is requested only after persist returns.
     */
    @Override
    public Object execute() {
        ExecutorDispatcher dispatcher = (ExecutorDispatcher) this.first;
        RequestHandle requestHandle = (RequestHandle) this.second;
        DisplayUtils displayUtils = (DisplayUtils) this.third;

        dispatcher.writer.persist(requestHandle, displayUtils);
        dispatcher.repository.schedule(requestHandle, 1);
        return null;
    }
}
