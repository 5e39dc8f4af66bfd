/*
 * Bundles many unrelated callbacks into one class: each constructor stores a type code plus its
 * two arguments in first and second, and whichever interface method is later invoked casts them
 * back. then() switches on the type to run one of several Task continuations: profile updates,
 * checks on callable results, Firestore reads and writes, one step of a real-time connection, and
 * pending-task cleanup. dispatchErrors() switches between recording dropped payloads and loading a
 * batch. apply, onFileReady, execute, onChanged and get never read type, so they assume the
 * matching constructor built the instance.
 */
package app.sync;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.Observer;

import app.account.AccountRepository;
import com.google.firebase.auth.UserInfo;
import cache.CacheEntry;
import app.tasks3.TaskCallback;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.tasks.ActionCallback;
import app.dispatch2.ErrorReporter;
import events.EventGuard;
import app.extensions.FirestoreObjectMapper;
import files.FileFetcher;
import filters.DocumentFilter;
import logging.Listener;
import logging.Logger2;
import logging.NativeLibraryMarker;
import mediabrowser2.MediaBrowseFragment;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import persistence.DocumentCollector;
import persistence.GarbageCollectionParams;
import persistence.LruGarbageCollector;
import persistence.SequenceNumberCollector;
import persistence.TargetData;
import kotlin.Pair;
import app.data.firestore2.CheckupScheduleRepository;
import app.data.firestore2.PermissionTimestampComparator;
import app.data.firestore2.UserRepository2;
import com.google.firebase.functions.HttpsCallableResult;
import app.channel.AccountType;
import app.prilarex.AccountShareDelegate;
import app.prilarex.UpdateStoryData2;
import kotlin.text.StringsKt;
import tasks.PendingTasks;
import text.Formatter;
import transport.RequestHandle;
import app.util.AppUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.firestore.User;
import com.briberix.www.parentingdiary.data.firestore.chat.Notification;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Shared callback object; {@code type} selects which captured action runs.
 */
public final class ReplyUserContinuation implements FileFetcher.Matcher, EventGuard.EventHandler, Listener, NativeLibraryMarker, Continuation, Realm.Transaction, Observer {
    /**
     * Set once per constructor to a code from 0 to 18 (13 is never used); only then() and
     * dispatchErrors() read it.
     */
    public final int type;
    /**
     * first and second hold the two constructor arguments in order; each branch casts them back to
     * the types its constructor took.
     */
    public final Object first;
    public final Object second;

    @Override
    public Object apply(Object object) {
        // Only valid on an instance from the (DocumentFilter, Set) constructor, type 4; the casts
        // fail otherwise.
        DocumentFilter filter = (DocumentFilter)this.first;
        Set documents = (Set)this.second;
        CacheEntry entry = (CacheEntry)object;
        // An entry matches if the filter accepts it or its key is in the captured set, so keys in
        // the set are included even when the filter rejects them.
        return filter.matches(entry) || documents.contains(entry.key);
    }

    @Override
    public Object then(Task task) throws Exception {
        // Fallback code of -1 used when a callable result carries no Integer, so such results
        // never equal 0 or a valid count.
        int statusCode = -1;
        switch (this.type) {
            // Reached by the (String, FirebaseUser) constructor, type 18, since then() has no case
            // 18.
            default: {
                String displayName = (String)this.first;
                FirebaseUser user = (FirebaseUser)this.second;
                if (task.getException() != null) {
                    Exception e = task.getException();
                    throw e;
                }
                // When there is neither a name nor a photo URI nothing is sent and an
                // already-completed null task is returned.
                if (displayName == null && task.getResult() == null) {
                    return Tasks.forResult(null);
                }
                Uri uri = (Uri)task.getResult();
                // For example, a name of "Ann" with a null URI sends ("Ann", null, false, false);
                // a null name with a URI sends only the photo string.
                return user.updateProfile(new UserProfileChangeRequest(displayName, uri != null ? uri.toString() : null, false, false));
            }
            case 16: {
                AccountType signInType = (AccountType)this.first;
                FirebaseUser user = (FirebaseUser)this.second;
                // Only the AccountType.None sign-in stores the user's uid in the shared
                // repository; every other type skips it. The incoming task is not inspected either
                // way.
                if (signInType == AccountType.None) {
                    AccountRepository repository = AccountRepository.Companion.getInstance();
                    String storeId = user.getUid();
                    repository.storeValue(storeId);
                }
                return Tasks.forResult(null);
            }
            case 15: {
                FirebaseAuth auth = (FirebaseAuth)this.first;
                AuthCredential credential = (AuthCredential)this.second;
                FirebaseUser firebaseUser = auth.getCurrentUser();
                String displayName = null;
                // an existing non-blank display name is left unchanged
                boolean keepName = false;
                // A null display name never enters this block, so keepName stays false and a name
                // is looked up. When the name is kept, displayName stays null in the request
                // below.
                if (firebaseUser.getDisplayName() != null) {
                    String text = firebaseUser.getDisplayName();
                    keepName = !(text != null && StringsKt.isBlank(text));
                }
                if (!keepName) {
                    Iterable iterable = firebaseUser.getProviderData();
                    Iterator iterator = iterable.iterator();
                    Object object;
                    // Linear search for the first provider entry whose provider id equals the
                    // credential's provider; object ends as null when none matches.
                    do {
                        if (!iterator.hasNext()) {
                            object = null;
                            break;
                        }
                        object = iterator.next();
                    } while (!Objects.equals(((UserInfo)object).getProviderId(), credential.getProvider()));
                    UserInfo userInfo = (UserInfo)object;
                    // Falls back to "-" when no provider matches or the matching entry has no
                    // display name.
                    if (userInfo == null || (displayName = userInfo.getDisplayName()) == null) {
                        displayName = "-";
                    }
                }
                Uri uri = (Uri)task.getResult();
                // A missing photo URI sets the last flag of the request to true; a present one
                // sends its string with the flag false.
                boolean removePhoto = uri == null;
                return firebaseUser.updateProfile(new UserProfileChangeRequest(displayName, uri != null ? uri.toString() : null, false, removePhoto));
            }
            case 12: {
                DocumentSnapshot snapshot = (DocumentSnapshot)this.first;
                List settings = (List)this.second;
                if (task.getException() != null) {
                    Exception e = task.getException();
                    throw e;
                }
                // The previous task must be a callable result; only Integer data is used as a
                // count, anything else becomes -1.
                Object data = ((HttpsCallableResult)task.getResult()).data;
                Integer result;
                if (data instanceof Integer) {
                    result = (Integer)data;
                } else {
                    result = null;
                }
                int num = result != null ? result.intValue() : statusCode;
                // Equal to the record count means nothing more is needed; any other value,
                // including -1, reloads the snapshot's parent collection and hands the settings
                // list and snapshot to the next continuation.
                if (num == MiveVo.Companion.getRECORD_COUNT()) {
                    return Tasks.forResult(null);
                }
                return snapshot.getReference().getParent().get().continueWithTask(new androidx.fragment.app.MultiKindContinuation(settings, snapshot));
            }
            case 11: {
                CheckupScheduleRepository repository = (CheckupScheduleRepository)this.first;
                Account account = (Account)this.second;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    throw exception;
                }
                // A null callable result is allowed here and behaves like non-integer data.
                HttpsCallableResult result = (HttpsCallableResult)task.getResult();
                Object data;
                if (result != null) {
                    data = result.data;
                } else {
                    data = null;
                }
                Integer code = null;
                if (data instanceof Integer) {
                    code = (Integer)data;
                }
                // Only an explicit 0 triggers downloadHealthCheckups(). A null result, non-integer data or any
                // other code takes the query path.
                if ((code != null ? code.intValue() : statusCode) == 0) {
                    return repository.downloadHealthCheckups(account).continueWithTask(new ActionCallback(account));
                }
                return repository.buildSolriViaFirestoreQuery(account).get().continueWithTask(new TaskCallback(repository));
            }
            case 10: {
                UserRepository2 repository = (UserRepository2)this.first;
                String uid = (String)this.second;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    throw exception;
                }
                Object snapshot = task.getResult();
                // Maps the fetched document to a User, then turns each raw permission map into a
                // Permission, dropping any that convert to null.
                User user = (User)FirestoreObjectMapper.readDocument((DocumentSnapshot)snapshot, User.class);
                Iterable collection = user.getPermissions().values();
                ArrayList permissionList = new ArrayList();
                for (HashMap data : (Iterable<HashMap>)collection) {
                    Permission.Companion companion = Permission.Companion;
                    Permission permission = companion.convertToObject(data);
                    if (permission != null) {
                        permissionList.add(permission);
                    }
                }
                // Sorting by permission timestamp fixes the order in which owners are fetched
                // below.
                Iterable iterable = CollectionsKt.sortedWith(permissionList, new PermissionTimestampComparator<>());
                ArrayList tasks = new ArrayList();
                // The requested user's own fetch is always index 0, followed by one fetch per
                // permission owner. Duplicate owners are not removed, so with two permissions the
                // list holds three tasks.
                tasks.add(repository.getUser(uid));
                for (Permission permission : (Iterable<Permission>)iterable) {
                    tasks.add(repository.getUser(permission.getOwner()));
                }
                // Results keep the order of the task list, and the combined task fails if any
                // single fetch fails.
                return Tasks.whenAllSuccess(tasks);
            }
            case 9: {
                AccountRepository repository = (AccountRepository)this.first;
                Account account = (Account)this.second;
                if (task.getException() != null) {
                    Exception e = task.getException();
                    throw e;
                }
                // Only runs after the previous step succeeded; the download task is returned so
                // the caller waits for it.
                return repository.getEntryRepo().downloadHealthCheckups(account);
            }
            case 8: {
                DocumentReference documentReference = (DocumentReference)this.first;
                FirebaseUser user = (FirebaseUser)this.second;
                if (task.getException() != null) {
                    Exception e = task.getException();
                    throw e;
                }
                // The previous result is a list of tasks; the second one, at index 1, must hold
                // the notification document's snapshot, so the list needs at least two entries.
                List tasks = (List)task.getResult();
                Task secondTask;
                Object object = tasks != null && (secondTask = (Task)tasks.get(1)) != null ? secondTask.getResult() : null;
                DocumentSnapshot snapshot = object instanceof DocumentSnapshot ? (DocumentSnapshot)object : null;
                // A notification document is created only when the read returned a snapshot for a
                // document that does not exist; an existing document or a missing snapshot leaves
                // it untouched.
                if (snapshot != null && !snapshot.exists()) {
                    Notification notification = new Notification();
                    notification.setUser(user);
                    return documentReference.set(notification);
                }
                return Tasks.forResult(null);
            }
            case 7: {
                AccountShareDelegate delegate = (AccountShareDelegate)this.first;
                String storyId = (String)this.second;
                if (task.getException() != null) {
                    Exception e = task.getException();
                    throw e;
                }
                // The story reference is resolved from the captured story id, while the new values
                // come from the previous task's result.
                DocumentReference storyReference = delegate.getRepository().getChat().getStoryQuery(storyId);
                UpdateStoryData2 story = (UpdateStoryData2)task.getResult();
                Pair[] fields = new Pair[7];
                fields[0] = new Pair<>("userName", story.userName);
                fields[1] = new Pair<>("userProfile", story.userProfile);
                fields[2] = new Pair<>("message", story.message);
                fields[3] = new Pair<>("pictures", story.pictures);
                fields[4] = new Pair<>("resolutionMap", story.resolutionMap);
                fields[5] = new Pair<>("blindPictures", story.blindPictures);
                fields[6] = new Pair<>("lastModified", story.lastModified);
                // Only these seven fields are overwritten; other fields in the story document are
                // kept. A Firestore update fails if the document does not exist.
                HashMap update = MapsKt.hashMapOf(fields);
                return storyReference.update(update);
            }
            case 6: {
                com.google.firebase.remoteconfig.internal.d_2 handler = (com.google.firebase.remoteconfig.internal.d_2)this.first;
                Task fetchResponseTask = (Task)this.second;
                HttpURLConnection httpUrlConnection = null;
                Integer networkStatusCode = null;
                try {
                    // A failed fetch is turned into an IOException so the catch below logs it, and
                    // the finally block still runs with no status code.
                    if (!fetchResponseTask.isSuccessful()) {
                        throw new IOException(fetchResponseTask.getException());
                    }
                    handler.j(true);
                    httpUrlConnection = (HttpURLConnection)fetchResponseTask.getResult();
                    // getResponseCode can also throw IOException; networkStatusCode then stays
                    // null.
                    networkStatusCode = httpUrlConnection.getResponseCode();
                    if (networkStatusCode.intValue() == 200) {
                        // The assignment happens while holding the handler's own monitor.
                        synchronized (handler) {
                            handler.c = 8;
                        }
                        handler.o.d(0, com.google.firebase.remoteconfig.internal.c_2.f);
                        handler.l(httpUrlConnection).c();
                    }
                }
                catch (IOException e) {
                    // Only IOException is caught; any other exception leaves the method after the
                    // finally block runs.
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                }
                finally {
                    // Runs on every path, including the failed fetch where httpUrlConnection is
                    // still null.
                    handler.b(httpUrlConnection);
                    handler.j(false);
                    // A missing status code always counts as needing a retry; otherwise handler.e
                    // decides from the code.
                    boolean needsRetry = networkStatusCode == null || handler.e(networkStatusCode);
                    if (needsRetry) {
                        handler.m(new Date(handler.n.a()));
                    }
                    // For example, status 503 with handler.e(503) false builds an exception whose
                    // message ends in "HTTP status code: 503" and passes it to handler.h; status
                    // 200, or any retried case, calls handler.i instead.
                    if (!needsRetry && networkStatusCode.intValue() != 200) {
                        String errorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", networkStatusCode);
                        // A 403 swaps the generic message for text read from the connection's
                        // error stream.
                        if (networkStatusCode.intValue() == 403) {
                            errorMessage = handler.g(httpUrlConnection.getErrorStream());
                        }
                        FirebaseRemoteConfigServerException ex = new FirebaseRemoteConfigServerException(networkStatusCode.intValue(), errorMessage, 2);
                        handler.h(ex);
                    } else {
                        handler.i();
                    }
                }
                // The result is always an empty completed task; outcomes are reported through the
                // handler, not through this return value.
                return Tasks.forResult(null);
            }
            case 5: {
                PendingTasks pendingTasks = (PendingTasks)this.first;
                String userId = (String)this.second;
                // The entry is removed while holding the PendingTasks instance's monitor.
                synchronized (pendingTasks) {
                    pendingTasks.inFlight.remove(userId);
                }
                // Returning the incoming task unchanged passes its result or failure to whatever
                // chains after this cleanup.
                return task;
            }
        }
    }

    @Override
    public Object dispatchErrors() {
        switch (this.type) {
            default: {
                // Reached by the (ErrorReporter, Map) constructor, type 2.
                ErrorReporter reporter = (ErrorReporter)this.first;
                Map invalidPayloads = (Map)this.second;
                // Each key is a log source name and each value its count of dropped events,
                // recorded with the invalid-payload reason; an empty map records nothing.
                for (Map.Entry invalidPayload : (Set<Map.Entry>)invalidPayloads.entrySet()) {
                    reporter.metricsStore.recordDropped(((Integer)invalidPayload.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String)invalidPayload.getKey());
                }
                return null;
            }
            case 1: {
                ErrorReporter reporter = (ErrorReporter)this.first;
                RequestHandle referralHandle = (RequestHandle)this.second;
                // Returns whatever loadBatch gives for the captured handle.
                return reporter.eventStore.loadBatch(referralHandle);
            }
        }
    }

    @Override
    public void onFileReady(File file) {
        SyncSession.SyncSlave syncSlave = (SyncSession.SyncSlave)this.first;
        ReplyCompleteListener listener = (ReplyCompleteListener)this.second;
        // The listener and file are stored before the callback runs, so the callback sees both;
        // with no callback they are only stored.
        syncSlave.listener = listener;
        syncSlave.file = file;
        Runnable callback = syncSlave.callback;
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void execute(Realm realm) {
        Account acc = (Account)this.first;
        TaskCompletionSource source = (TaskCompletionSource)this.second;
        // Selects the account's settings rows ordered by status, lowest first.
        RealmQuery query = realm.where(___MiveVoSetting.class).equalTo("uid", acc.getUid()).sort("status", Sort.ASCENDING);
        RealmResults realmResults = query.findAll();
        // RealmResults is a collection, so its size becomes the initial capacity; 10 applies only
        // to a non-collection.
        ArrayList records = new ArrayList(CollectionsKt.collectionSizeOrDefault(realmResults, 10));
        Iterator iterator = realmResults.iterator();
        while (iterator.hasNext()) {
            ___MiveVoSetting setting = (___MiveVoSetting)iterator.next();
            records.add(setting.toFirestoreObject());
        }
        // Completes the captured source with the converted list, which is empty when no rows
        // match. A TaskCompletionSource that already has a result throws here.
        source.setResult(records);
    }

    @Override
    public void onChanged(Object object) {
        MediaBrowseFragment fragment = (MediaBrowseFragment)this.first;
        View view = (View)this.second;
        // The observed value is ignored; the callback only acts once the fragment has a media id.
        if (fragment.mediaId != null) {
            Context context = view.getContext();
            boolean networkConnected = AppUtils.isNetworkConnected(context);
            // twoPane mirrors the last seen network state. Going from false to connected sets it
            // and refreshes the adapter; losing the connection only clears it, without a refresh.
            if (networkConnected != fragment.twoPane) {
                fragment.twoPane = networkConnected;
                if (networkConnected) fragment.getMediaAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public Object get() {
        LruGarbageCollector lruGc = (LruGarbageCollector)this.first;
        GarbageCollectionParams params = (GarbageCollectionParams)this.second;
        SparseArray<TargetData> activeTargets = lruGc.activeTargets;
        // A threshold of -1 disables collection entirely and reports zero work.
        boolean gcDisabled = params.settings.cacheThreshold == -1L;
        if (gcDisabled) {
            Logger2.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
            return new GarbageCollectionParams.Result(false, 0, 0, 0);
        }
        long currentSize = params.delegate.getByteSize();
        // Only a cache strictly below the threshold is skipped; a size equal to it is collected.
        if (currentSize < params.settings.cacheThreshold) {
            Logger2.log(1, "LruGarbageCollector", new StringBuilder().append("Garbage collection skipped; Cache size ").append(currentSize).append(" is lower than threshold ").append(params.settings.cacheThreshold).toString());
            return new GarbageCollectionParams.Result(false, 0, 0, 0);
        }
        long startMs = System.currentTimeMillis();
        // collect 10 percent of the sequence numbers, capped at 1000
        int percentileToCollect = (int)(10 / 100.0f * params.delegate.getSequenceNumberCount());
        // For example, 15000 sequence numbers give 1500, which is logged and capped to 1000.
        if (percentileToCollect > 1000) {
            StringBuilder builder = android.support.v4.media.BuilderOfText.of("Capping sequence numbers to collect down to the maximum of ");
            Logger2.log(1, "LruGarbageCollector", builder.append(1000).append(" from ").append(percentileToCollect).toString());
            percentileToCollect = 1000;
        }
        // Each timestamp marks the start of a phase, so the log below can report how long every
        // phase took.
        long countedTargetsStart = System.currentTimeMillis();
        long upperBound = -1L;
        // With nothing to collect the scan is skipped and upperBound stays -1 for both removals.
        if (percentileToCollect != 0) {
            GarbageCollectionParams.Holder holder = new GarbageCollectionParams.Holder(percentileToCollect);
            params.delegate.forEachTarget(new SequenceNumberCollector(holder));
            params.delegate.forEachOrphanedDocumentSequenceNumber(new DocumentCollector(holder));
            // Targets and orphaned documents both feed the same holder, and the head of its queue
            // becomes the bound for removing targets and orphaned documents.
            upperBound = holder.queue.peek().longValue();
        }
        long removedTargetsStart = System.currentTimeMillis();
        // Active targets are passed in alongside the bound.
        int targetsRemoved = params.delegate.removeTargets(upperBound, activeTargets);
        long removedDocumentsStart = System.currentTimeMillis();
        int documentsRemoved = params.delegate.removeOrphanedDocuments(upperBound);
        long end = System.currentTimeMillis();
        // The log text is built in stages, each appending one phase's count and its duration in
        // milliseconds.
        StringBuilder computeActivity = android.support.v4.media.BuilderOfText.of(android.support.v4.media.BuilderOfTwoTexts.of("LRU Garbage Collection:\n", "\tCounted targets in ").append(countedTargetsStart - startMs).append("ms\n").toString());
        Locale locale = Locale.ROOT;
        StringBuilder determinedActivity = android.support.v4.media.BuilderOfText.of(Formatter.appendFormat(locale, "\tDetermined least recently used %d sequence numbers in %dms\n", new Object[]{percentileToCollect, removedTargetsStart - countedTargetsStart}, computeActivity));
        StringBuilder targetsActivity = android.support.v4.media.BuilderOfText.of(Formatter.appendFormat(locale, "\tRemoved %d targets in %dms\n", new Object[]{targetsRemoved, removedDocumentsStart - removedTargetsStart}, determinedActivity));
        StringBuilder documentsActivity = android.support.v4.media.BuilderOfText.of(Formatter.appendFormat(locale, "\tRemoved %d documents in %dms\n", new Object[]{documentsRemoved, end - removedDocumentsStart}, targetsActivity));
        Logger2.log(1, "LruGarbageCollector", Formatter.appendFormat(locale, "Total Duration: %dms", new Object[]{end - startMs}, documentsActivity));
        // The true flag separates a run that happened from the two skipped cases above.
        return new GarbageCollectionParams.Result(true, percentileToCollect, targetsRemoved, documentsRemoved);
    }

    /**
     * Type 3; used by get(), which reads these as the collector and its parameters.
     */
    public ReplyUserContinuation(LruGarbageCollector lruGarbageCollector, GarbageCollectionParams garbageCollectionParams) {
        this.type = 3;
        this.first = lruGarbageCollector;
        this.second = garbageCollectionParams;
    }

    /**
     * Type 17; used by onChanged().
     */
    public ReplyUserContinuation(MediaBrowseFragment mediaBrowseFragment, View view) {
        this.type = 17;
        this.first = mediaBrowseFragment;
        this.second = view;
    }

    /**
     * Type 15; the then() branch that sets a display name and photo.
     */
    public ReplyUserContinuation(FirebaseAuth firebaseAuth, AuthCredential authCredential) {
        this.type = 15;
        this.first = firebaseAuth;
        this.second = authCredential;
    }

    /**
     * Type 8; the then() branch that creates a missing notification document.
     */
    public ReplyUserContinuation(DocumentReference documentReference, FirebaseUser firebaseUser) {
        this.type = 8;
        this.first = documentReference;
        this.second = firebaseUser;
    }

    /**
     * Type 12; the then() branch that checks a callable count.
     */
    public ReplyUserContinuation(DocumentSnapshot snapshot, List list) {
        this.type = 12;
        this.first = snapshot;
        this.second = list;
    }

    /**
     * Type 6; the then() branch that handles the fetch-response step.
     */
    public ReplyUserContinuation(com.google.firebase.remoteconfig.internal.d_2 client, Task task) {
        this.type = 6;
        this.first = client;
        this.second = task;
    }

    /**
     * Type 14; used by execute() as a Realm transaction.
     */
    public ReplyUserContinuation(Account account, TaskCompletionSource taskCompletionSource) {
        this.type = 14;
        this.first = account;
        this.second = taskCompletionSource;
    }

    /**
     * Type 0; used by onFileReady().
     */
    public ReplyUserContinuation(SyncSession.SyncSlave syncSlave, ReplyCompleteListener replyCompleteListener) {
        this.type = 0;
        this.first = syncSlave;
        this.second = replyCompleteListener;
    }

    /**
     * Type 18; handled by the default branch of then().
     */
    public ReplyUserContinuation(String string, FirebaseUser firebaseUser) {
        this.type = 18;
        this.first = string;
        this.second = firebaseUser;
    }

    /**
     * Type 9; the then() branch that downloads health checkups.
     */
    public ReplyUserContinuation(AccountRepository accountRepository, Account account) {
        this.type = 9;
        this.first = accountRepository;
        this.second = account;
    }

    /**
     * Type 11; the then() branch choosing between download and query.
     */
    public ReplyUserContinuation(CheckupScheduleRepository checkupScheduleRepository, Account account) {
        this.type = 11;
        this.first = checkupScheduleRepository;
        this.second = account;
    }

    /**
     * Type 10; the then() branch that fetches a user and permission owners.
     */
    public ReplyUserContinuation(UserRepository2 userRepository, String string) {
        this.type = 10;
        this.first = userRepository;
        this.second = string;
    }

    /**
     * Type 2; handled by the default branch of dispatchErrors().
     */
    public ReplyUserContinuation(ErrorReporter errorReporter, Map map) {
        this.type = 2;
        this.first = errorReporter;
        this.second = map;
    }

    /**
     * Type 1; the dispatchErrors() branch that loads a batch.
     */
    public ReplyUserContinuation(ErrorReporter errorReporter, RequestHandle requestHandle) {
        this.type = 1;
        this.first = errorReporter;
        this.second = requestHandle;
    }

    /**
     * Type 5; the then() branch that clears an in-flight entry.
     */
    public ReplyUserContinuation(PendingTasks pendingTasks, String string) {
        this.type = 5;
        this.first = pendingTasks;
        this.second = string;
    }

    /**
     * Type 16; the then() branch that may store the uid.
     */
    public ReplyUserContinuation(AccountType accountType, FirebaseUser firebaseUser) {
        this.type = 16;
        this.first = accountType;
        this.second = firebaseUser;
    }

    /**
     * Type 7; the then() branch that updates a story.
     */
    public ReplyUserContinuation(AccountShareDelegate accountShareDelegate, String string) {
        this.type = 7;
        this.first = accountShareDelegate;
        this.second = string;
    }

    /**
     * Type 4; used by apply().
     */
    public ReplyUserContinuation(DocumentFilter documentFilter, Set set) {
        this.type = 4;
        this.first = documentFilter;
        this.second = set;
    }
}
