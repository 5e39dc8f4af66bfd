/*
 * Holds several unrelated callbacks in one class: each constructor fixes kind and stores five
 * captured values in first through fifth, and the callback casts them back by position. In then(),
 * kind 0 turns installation ID and token tasks into a remote config fetch task, kind 1 writes a
 * story and its notification in one Firestore batch, and any other kind takes the default branch,
 * which builds a Diary from uploaded pictures and commits it with an entry-date document.
 * execute() reads the fields in the kind 3 layout, so it fits only objects from that constructor;
 * it reconciles downloaded temperature records with the local Realm copy.
 */
package app.sync3;

import androidx.activity.t_2;

import app.prilarex.AccountShareDelegate;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.Sets;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.briberix.www.parentingdiary.data.cache.___TemperatureRecord;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.Diary;
import com.briberix.www.parentingdiary.data.firestore.chat.Notification;
import com.briberix.www.parentingdiary.data.firestore.chat.Story;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.firestore2.DiaryRepository;
import app.data.firestore2.EntryDatesKt;
import app.data.firestore2.RecordType;

import app.diary.ui.ExportSessionState;

import app.ui.DateConverter;
import app.ui.MediaUtilsKt;

import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.SetOptions;

/**
 * Implementing both interfaces lets one captured-value holder be passed either as a Task
 * continuation or as a Realm transaction.
 */
public final class TaskContinuation implements Continuation, Realm.Transaction {
    // Selects which callback body runs.
    public final int kind;
    // Captured values; their meaning depends on kind.
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 1: captures for publishing a story, stored in parameter order.
     */
    public TaskContinuation(FirebaseFirestore firebaseFirestore, com.google.firebase.firestore.DocumentReference storyDocumentReference, Story story, AccountShareDelegate accountShareDelegate, String storyId) {
        this.kind = 1;
        this.first = firebaseFirestore;
        this.second = storyDocumentReference;
        this.third = story;
        this.fourth = accountShareDelegate;
        this.fifth = storyId;
    }

    /**
     * Kind 3: the parameter order differs from the field order, since from goes into fourth and to
     * into second, matching the casts in execute.
     */
    public TaskContinuation(QuerySnapshot snapshot, Date from, Date to, Account account, ExportSessionState exportSessionState) {
        this.kind = 3;
        this.first = snapshot;
        this.fourth = from;
        this.second = to;
        this.third = account;
        this.fifth = exportSessionState;
    }

    /**
     * Kind 0: captures for the remote config fetch branch of then(), stored in parameter order.
     */
    public TaskContinuation(com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler, Task installationIdTask, Task installationTokenTask, Date fetchDate, Map extras) {
        this.kind = 0;
        this.first = fetchHandler;
        this.second = installationIdTask;
        this.third = installationTokenTask;
        this.fourth = fetchDate;
        this.fifth = extras;
    }

    /**
     * Kind 2: as with kind 3, date goes into fourth and message into second, and the default
     * branch of then() reads them back the same way.
     */
    public TaskContinuation(Account account, Date date, String message, WriteBatch batch, com.google.firebase.firestore.DocumentReference diaryReference) {
        this.kind = 2;
        this.first = account;
        this.fourth = date;
        this.second = message;
        this.third = batch;
        this.fifth = diaryReference;
    }

    /**
     * Realm runs this inside a write transaction, which the deleteFromRealm and
     * copyToRealmOrUpdate calls below require.
     */
    @Override
    public void execute(Realm realm) {
        QuerySnapshot snapshot = (QuerySnapshot) this.first;
        Date from = (Date) this.fourth;
        Date to = (Date) this.second;
        Account account = (Account) this.third;
        ExportSessionState exportSessionState = (ExportSessionState) this.fifth;
        // Each capture is checked before any work starts, so a null value throws with the captured
        // variable's name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "$snapshot");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "$from");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(to, "$to");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "$account");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportSessionState, "this$0");
        List<com.google.firebase.firestore.DocumentSnapshot> documents = snapshot.getDocuments();
        ArrayList arrayList = new ArrayList();
        for (com.google.firebase.firestore.DocumentSnapshot document : documents) {
            // Each remote document is bound into a fresh record that is not yet managed, so the
            // remote side of the comparison is never attached to the realm.
            ___TemperatureRecord ___temperaturerecord = new ___TemperatureRecord();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(document, "it");
            ___temperaturerecord.bind(document);
            arrayList.add(___temperaturerecord);
        }
        // As sets, both sides can be compared through the record's equals and hashCode; Kotlin's
        // toSet keeps insertion order and collapses duplicates.
        Set remoteRecords = CollectionsKt.toSet(arrayList);
        Date start = t_2.h(DateConverter.toDateTime(from)).toDate();
        // plusDays(1) moves the exclusive upper bound one day past the converted to date, so with
        // lessThan below, records dated up to that day after it still fall inside the window.
        Date end = t_2.h(DateConverter.toDateTime(to)).plusDays(1).toDate();
        realm.checkIfValid();
        RealmQuery realmQuery = new RealmQuery(realm, ___TemperatureRecord.class);
        String uid = account.getUid();
        realmQuery.realm.checkIfValid();
        // Local records are narrowed to this account, with uid matched case-sensitively plus
        // accountIndex, and to the date window, so only those rows are compared with the snapshot.
        realmQuery.equalTo("uid", uid, Case.SENSITIVE);
        Integer accountIndex = account.getIndex();
        realmQuery.realm.checkIfValid();
        realmQuery.equalTo("accountIndex", accountIndex);
        realmQuery.greaterThanOrEqualTo("date", start);
        realmQuery.lessThan("date", end);
        realmQuery.realm.checkIfValid();
        // Sorting fixes the order of findAll, and toSet keeps it, so local-only records reach the
        // grouping in ascending date order.
        realmQuery.sort("date", Sort.ASCENDING);
        // Records that compare equal on both sides drop out; symmetricDifference lists remote-only
        // elements first, then local-only ones, and a remote and local record that differ but
        // share a path both stay.
        Sets.SetView changedRecords = Sets.symmetricDifference(remoteRecords, CollectionsKt.toSet(realmQuery.findAll()));
        // Group the records that differ between remote and local by document path.
        Map linkedHashMap = new LinkedHashMap();
        Iterator changedIterator = changedRecords.iterator();
        while (changedIterator.hasNext()) {
            Object changed = changedIterator.next();
            String path = ((___TemperatureRecord) changed).getPath();
            // LinkedHashMap keeps groups in the order each path first appears in the difference,
            // so groups are handled in that order.
            Object group = linkedHashMap.get(path);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(path, group);
            }
            ((List) group).add(changed);
        }
        Iterator groups = linkedHashMap.values().iterator();
        while (groups.hasNext()) {
            List list = (List) groups.next();
            if (list.size() == 2) {
                // Both copies exist: store the unmanaged (remote) one.
                Iterator groupIterator = list.iterator();
                Object next;
                // The loop stops at the first record that is not managed, or sets next to null
                // when every record in the group is managed.
                while (true) {
                    if (groupIterator.hasNext()) {
                        next = groupIterator.next();
                        if (!((___TemperatureRecord) next).isManaged()) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                ___TemperatureRecord unmanagedRecord = (___TemperatureRecord) next;
                if (unmanagedRecord != null) {
                    // copyToRealmOrUpdate overwrites the managed row that has the same primary
                    // key, so the local copy is replaced in place rather than deleted and
                    // re-added.
                    realm.copyToRealmOrUpdate(unmanagedRecord);
                }
            } else {
                // Only one side has the record: drop a local one, store a remote one.
                ___TemperatureRecord singleRecord = (___TemperatureRecord) list.get(0);
                if (singleRecord.isManaged()) {
                    // A managed record with no counterpart in the snapshot for this window is
                    // removed, so the local store ends up matching the remote one.
                    singleRecord.deleteFromRealm();
                } else {
                    realm.copyToRealmOrUpdate(singleRecord);
                }
            }
        }
    }

    /**
     * The returned object becomes the result of the chained task, and any exception thrown here
     * fails that task.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 0:
                com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.first;
                Task installationIdTask = (Task) this.second;
                Task installationTokenTask = (Task) this.third;
                Date fetchDate = (Date) this.fourth;
                Map extras = (Map) this.fifth;
                Task fetchTask;
                // The ID task is checked first; the token task is looked at only once the ID
                // succeeded, and each failure is returned as a failed task carrying the original
                // cause rather than thrown.
                if (!installationIdTask.isSuccessful()) {
                    fetchTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.",
                            installationIdTask.getException()));
                } else if (!installationTokenTask.isSuccessful()) {
                    fetchTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.",
                            installationTokenTask.getException()));
                } else {
                    String installationId = (String) installationIdTask.getResult();
                    String installationToken = ((com.google.firebase.installations.a_2) installationTokenTask.getResult()).a();
                    try {
                        if (false) {
                            throw (FirebaseRemoteConfigException) null;
                        }
                        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse fetchResponse = fetchHandler.a(installationId, installationToken, fetchDate, extras);
                        // A response whose a field is nonzero is returned as an already completed
                        // task; otherwise further work is chained with onSuccessTask, using
                        // fetchHandler.c as its executor.
                        fetchTask = fetchResponse.a != 0 ? Tasks.forResult(fetchResponse)
                                : fetchHandler.e.c(fetchResponse.b).onSuccessTask(fetchHandler.c, (com.google.android.gms.tasks.SuccessContinuation) new h3.e_2(fetchResponse));
                    } catch (FirebaseRemoteConfigException e) {
                        // Fetch exceptions become a failed task instead of propagating out of
                        // then().
                        fetchTask = Tasks.forException(e);
                    }
                }
                return fetchTask;
            case 1:
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.first;
                com.google.firebase.firestore.DocumentReference storyDocumentReference = (com.google.firebase.firestore.DocumentReference) this.second;
                Story story = (Story) this.third;
                AccountShareDelegate accountShareDelegate = (AccountShareDelegate) this.fourth;
                String storyId = (String) this.fifth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseFirestore, "$db");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyDocumentReference, "$storyDocumentReference");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(story, "$story");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountShareDelegate, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyId, "$storyId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                // A failed preceding task is rethrown, so the chained task fails with the same
                // exception and nothing is written.
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                WriteBatch writeBatch = firebaseFirestore.batch();
                // OVERWRITE replaces each target document entirely instead of merging fields into
                // it.
                SetOptions options = SetOptions.OVERWRITE;
                writeBatch.set(storyDocumentReference, story, options);
                // The notification document is looked up from the story ID and written in the same
                // batch, so the story and its notification commit together or not at all.
                com.google.firebase.firestore.DocumentReference notificationReference = accountShareDelegate.getRepository().getChat().getNotificationsQuery(storyId);
                Notification notification = new Notification();
                FirebaseUser user = accountShareDelegate.getAuth().getCurrentUser();
                // Throws if no user is signed in, before anything is added to the batch for the
                // notification.
                kotlin.jvm.internal.Intrinsics.checkNotNull(user);
                notification.setUser(user);
                writeBatch.set(notificationReference, notification, options);
                // Returning the commit task makes the chained task finish only when both writes
                // have been committed.
                return writeBatch.commit();
            default:
                Account account = (Account) this.first;
                Date date = (Date) this.fourth;
                String message = (String) this.second;
                WriteBatch batch = (WriteBatch) this.third;
                com.google.firebase.firestore.DocumentReference diaryReference = (com.google.firebase.firestore.DocumentReference) this.fifth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "$account");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "$date");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$message");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batch, "$batch");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diaryReference, "$diaryReference");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                // As in the story branch, a failed preceding task aborts before the diary or batch
                // is touched.
                if (task.getException() != null) {
                    Exception diaryException = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(diaryException);
                    throw diaryException;
                }
                // The diary starts with an empty picture map, which the upload results below fill
                // in.
                Diary diary = new Diary(account.getIndex(), date, message, new java.util.LinkedHashMap<>(), null);
                Object result = task.getResult();
                kotlin.jvm.internal.Intrinsics.checkNotNull(result);
                // The preceding result is a collection of tasks, one per picture upload; each must
                // already be complete, since getResult throws otherwise.
                Iterable iterable = (Iterable) result;
                ArrayList uploadedPictures = new ArrayList();
                Iterator taskIterator = iterable.iterator();
                while (taskIterator.hasNext()) {
                    Object pictureResult = ((Task) taskIterator.next()).getResult();
                    // A result of any other type, including null, is skipped, so that picture is
                    // left out of the map.
                    DiaryRepository.UploadDiaryPictureData uploadDiaryPictureData = pictureResult instanceof DiaryRepository.UploadDiaryPictureData ? (DiaryRepository.UploadDiaryPictureData) pictureResult : null;
                    if (uploadDiaryPictureData != null) {
                        uploadedPictures.add(uploadDiaryPictureData);
                    }
                }
                Iterator pictureIterator = uploadedPictures.iterator();
                while (pictureIterator.hasNext()) {
                    DiaryRepository.UploadDiaryPictureData uploadDiaryPictureData2 = (DiaryRepository.UploadDiaryPictureData) pictureIterator.next();
                    // Pictures are keyed by their upload index; if two results share an index, the
                    // later download URL wins.
                    diary.getPictures().put(uploadDiaryPictureData2.index, uploadDiaryPictureData2.downloadUrl);
                }
                // The diary goes into the caller's batch rather than a new one, so it commits with
                // whatever the caller already added.
                batch.set(diaryReference, diary, SetOptions.OVERWRITE);
                RecordType recordType = RecordType.DIARY;
                String uid = account.getUid();
                int index = account.getIndex();
                String diaryId = diaryReference.getId();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(diaryId, "diaryReference.id");
                // An entry-date document for this diary ID is written in the same batch under the
                // account's uid and index, holding the single diary date.
                EntryDatesKt.saveEntryDateDocument(batch, recordType, uid, index, diaryId, MediaUtilsKt.singletonListOf(date));
                // The commit task becomes the result, so callers continue only after the diary and
                // its entry date are stored together.
                return batch.commit();
        }
    }
}
