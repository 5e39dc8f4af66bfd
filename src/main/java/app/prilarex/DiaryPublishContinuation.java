/*
 * Runs after a set of picture uploads finishes and publishes the result in one of two ways, picked
 * by the constructor. Both paths read the uploaded pictures from the finished task and merge their
 * download URLs into the caller's pictures map. They then renumber that map's keys to "0".."n-1"
 * in comparator order. Mode 0 also rebuilds the resolution and blind maps to match, then sends the
 * story to a search index as a partial update. Mode 1 queues the diary entry and its record dates
 * in a write batch and commits it. The maps passed in are the caller's own objects, so they change
 * in place.
 */
package app.prilarex;

import android.net.Uri;

import app.data.firestore2.ChatRepository;
import app.data.firestore2.ChatRepository.UploadStoryPictureData;
import app.data.firestore2.DiaryRepository.UploadDiaryPictureData;
import app.data.firestore2.EntryDatesKt;
import app.data.firestore2.EntryKeyComparator;
import app.data.firestore2.RecordType;
import app.ui.MediaUtilsKt;
import app.ui.MiscUtils;
import app.util2.MiscUtilsKt;
import app.data.firestore2.AlgoliaTaskCallback;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.algolia.search.saas.PartialUpdateObjectRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Diary;

import app.auth2.DateChangeListener;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import search.SearchClient;
import search.SearchIndex;

public final class DiaryPublishContinuation implements Continuation {
    // 0 updates a story in the search index, 1 writes a diary entry to a batch.
    public final int mode;

    /**
     * Maps picture index to download URL; both modes use it and then() rewrites it in place.
     */
    public final HashMap pictures;

    /**
     * In mode 0, the index-to-resolution map; in mode 1, the WriteBatch that receives the diary
     * writes.
     */
    public final Object resolutions;

    /**
     * In mode 0, the AccountShareDelegate that supplies auth and the repository; in mode 1, the
     * new entry Date.
     */
    public final Object owner;

    /**
     * In mode 0, the index-to-blind-flag map; in mode 1, the diary document to update.
     */
    public final Object reference;

    public final String message;

    /**
     * In mode 0, the story's object ID in the search index; in mode 1, the user ID passed to the
     * record-date update.
     */
    public final String uid;

    /**
     * In mode 0, the SearchIndex; in mode 1, the Diary as it was before the edit, which supplies
     * the old date and the account index.
     */
    public final Object target;

    /**
     * Search-index mode; the three maps are stored by reference, so the caller sees the renumbered
     * maps once then() has run.
     */
    public DiaryPublishContinuation(HashMap pictures, HashMap resolutionMap, HashMap blindPictures, AccountShareDelegate owner, String message, SearchIndex algoliaIndex, String storyId) {
        mode = 0;
        this.pictures = pictures;
        this.resolutions = resolutionMap;
        this.reference = blindPictures;
        this.owner = owner;
        this.message = message;
        this.target = algoliaIndex;
        this.uid = storyId;
    }

    /**
     * Batch mode; the batch is committed only at the end of then(), after every write has been
     * queued.
     */
    public DiaryPublishContinuation(HashMap pictures, WriteBatch batch, DocumentReference diaryReference, Date date, String message, String uid, Diary oldDiary) {
        mode = 1;
        this.pictures = pictures;
        this.resolutions = batch;
        this.reference = diaryReference;
        this.owner = date;
        this.message = message;
        this.uid = uid;
        this.target = oldDiary;
    }

    /**
     * Expects a finished task whose result is an Iterable of already finished Tasks, one per
     * upload; calling getResult() on an unfinished inner task would throw. Returns the Task of the
     * next step so callers can chain on it.
     */
    @Override
    public final Object then(Task task) {
        try {
            // Any mode other than 0 takes the batch path; the constructors only ever set 0 or 1.
            switch (this.mode) {
                case 0: {
                    HashMap pictures = this.pictures;
                    HashMap resolutionMap = (HashMap) this.resolutions;
                    HashMap blindPictures = (HashMap) this.reference;
                    AccountShareDelegate owner = (AccountShareDelegate) this.owner;
                    String message = this.message;
                    SearchIndex algoliaIndex = (SearchIndex) this.target;
                    String storyId = this.uid;
                    Intrinsics.checkParameterIsNotNull(pictures, "$pictures");
                    Intrinsics.checkParameterIsNotNull(resolutionMap, "$resolutionMap");
                    Intrinsics.checkParameterIsNotNull(blindPictures, "$blindPictures");
                    Intrinsics.checkParameterIsNotNull(owner, "this$0");
                    Intrinsics.checkParameterIsNotNull(message, "$message");
                    Intrinsics.checkParameterIsNotNull(algoliaIndex, "$algoliaIndex");
                    Intrinsics.checkParameterIsNotNull(storyId, "$storyId");
                    Intrinsics.checkParameterIsNotNull(task, "it");
                    boolean failed;
                    // A failed outer task is rethrown unchanged, so the returned task fails with
                    // the upload error and nothing is published.
                    if (task.getException() == null) {
                        failed = false;
                    } else {
                        failed = true;
                    }
                    if (failed) {
                        Exception exception = task.getException();
                        Intrinsics.checkNotNull(exception);
                        throw exception;
                    }
                    Object result = task.getResult();
                    Intrinsics.checkNotNull(result);
                    Iterator tasks = ((Iterable) result).iterator();
                    Collection uploads = new ArrayList();
                    while (tasks.hasNext()) {
                        Object pictureResult = ((Task) tasks.next()).getResult();
                        UploadStoryPictureData uploadStoryPictureData = null;
                        // Null results and results of other types are skipped, so a non-picture
                        // task in the list adds nothing.
                        if (pictureResult instanceof UploadStoryPictureData) {
                            uploadStoryPictureData = (UploadStoryPictureData) pictureResult;
                        }
                        if (uploadStoryPictureData != null) {
                            uploads.add(uploadStoryPictureData);
                        }
                    }
                    for (UploadStoryPictureData upload : (List<UploadStoryPictureData>) uploads) {
                        String index = upload.index;
                        String resolution = upload.resolution;
                        String downloadUrl = upload.downloadUrl;
                        // An upload replaces any existing entry with the same index in all three
                        // maps, and a newly uploaded picture always starts unblinded.
                        pictures.put(index, downloadUrl);
                        resolutionMap.put(index, resolution);
                        blindPictures.put(index, Boolean.FALSE);
                    }
                    Set pictureEntries = pictures.entrySet();
                    Intrinsics.checkNotNullExpressionValue(pictureEntries, "pictures.entries");
                    // Each map is copied into a sorted list before it is cleared, because the
                    // entries are put back under new keys from those lists.
                    List<Entry> sortedPictures = CollectionsKt.sortedWith(pictureEntries, new EntryKeyComparatorA());
                    pictures.clear();
                    Set resolutionEntries = resolutionMap.entrySet();
                    Intrinsics.checkNotNullExpressionValue(resolutionEntries, "resolutionMap.entries");
                    List<Entry> sortedResolutions = CollectionsKt.sortedWith(resolutionEntries, new EntryKeyComparatorB());
                    resolutionMap.clear();
                    Set blindEntries = blindPictures.entrySet();
                    Intrinsics.checkNotNullExpressionValue(blindEntries, "blindPictures.entries");
                    List<Entry> sortedBlinds = CollectionsKt.sortedWith(blindEntries, new EntryKeyComparatorC());
                    blindPictures.clear();
                    int i = 0;
                    int nextIndex = i;
                    // Renumbers in sorted order: if the sorted keys are "2" then "5", the URL for
                    // "2" goes under "0" and the URL for "5" under "1". The side maps' values are
                    // matched by the old key, not by position.
                    for (Object element : sortedPictures) {
                        nextIndex++;
                        // i becomes negative only after int overflow, and this check stops the
                        // loop instead of writing negative keys.
                        if (i < 0) {
                            MediaUtilsKt.throwIndexOverflow();
                            throw null;
                        }
                        Entry entry = (Entry) element;
                        pictures.put(String.valueOf(i), entry.getValue());
                        String resolutionKey = String.valueOf(i);
                        // Searches linearly for the resolution with the same old key; if none
                        // exists, the new key maps to null.
                        Iterator resolutionIterator = sortedResolutions.iterator();
                        Object resolutionMatch;
                        while (true) {
                            if (resolutionIterator.hasNext()) {
                                Object candidate = resolutionIterator.next();
                                if (Intrinsics.areEqual(entry.getKey(), ((Entry) candidate).getKey())) {
                                    resolutionMatch = candidate;
                                    break;
                                }
                            } else {
                                resolutionMatch = null;
                                break;
                            }
                        }
                        Entry resolutionEntry = (Entry) resolutionMatch;
                        resolutionMap.put(resolutionKey, resolutionEntry == null ? null : (String) resolutionEntry.getValue());
                        String blindKey = String.valueOf(i);
                        Iterator blindIterator = sortedBlinds.iterator();
                        Object blindMatch;
                        while (true) {
                            if (blindIterator.hasNext()) {
                                blindMatch = blindIterator.next();
                                if (Intrinsics.areEqual(entry.getKey(), ((Entry) blindMatch).getKey())) {
                                    break;
                                }
                            } else {
                                blindMatch = null;
                                break;
                            }
                        }
                        Entry blindEntry = (Entry) blindMatch;
                        Boolean blind = blindEntry == null ? null : (Boolean) blindEntry.getValue();
                        // A picture with no blind flag gets FALSE, so every renumbered picture has
                        // a non-null flag.
                        if (blind == null) {
                            blind = Boolean.FALSE;
                        }
                        blindPictures.put(blindKey, blind);
                        i = nextIndex;
                    }
                    // Requires a signed-in user with a display name and a photo URL; if any of
                    // these is null, this throws and the task fails.
                    FirebaseUser currentUser = owner.getAuth().getCurrentUser();
                    Intrinsics.checkNotNull(currentUser);
                    String userName = MiscUtils.getUserDisplayName(currentUser);
                    Intrinsics.checkNotNull(userName);
                    FirebaseUser profileUser = owner.getAuth().getCurrentUser();
                    Intrinsics.checkNotNull(profileUser);
                    Uri photoUrl = profileUser.getPhotoUrl();
                    Intrinsics.checkNotNull(photoUrl);
                    String uri = photoUrl.toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "auth.currentUser!!.photoUrl!!.toString()");
                    // The same timestamp is used for the story data and for its lastModified field
                    // in the index.
                    Date date = new Date();
                    UpdateStoryData2 data = new UpdateStoryData2(userName, uri, message, pictures, resolutionMap, blindPictures, date);
                    ChatRepository repository = owner.getRepository().getFirestore();
                    // The format pattern comes from an app resource and uses the US locale and
                    // UTC, so a given moment produces the same string on every device.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(MiscUtilsKt.getCurrentApplication().getString(R.string.date_format_yyyyMMddTHHmmssSSSZ), Locale.US);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    JSONObject storyJSON = new JSONObject();
                    storyJSON.put("userName", data.userName);
                    storyJSON.put("userProfile", data.userProfile);
                    storyJSON.put("message", data.message);
                    Map map = data.pictures;
                    // Each map is nested as a JSON object keyed by the new "0".."n-1" indexes.
                    storyJSON.put("pictures", new JSONObject(map));
                    map = data.resolutionMap;
                    storyJSON.put("resolutionMap", new JSONObject(map));
                    map = data.blindPictures;
                    storyJSON.put("blindPictures", new JSONObject(map));
                    storyJSON.put("lastModified", simpleDateFormat.format(data.lastModified));
                    Objects.requireNonNull(repository);
                    // The completion source turns the index's callback API into a Task: the source
                    // is handed to the callback, and the Task returned below is the source's Task.
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    AlgoliaTaskCallback listener = new AlgoliaTaskCallback(taskCompletionSource, 1);
                    SearchClient client = algoliaIndex.client;
                    Objects.requireNonNull(client);
                    // Partial update: only the fields placed in storyJSON are written to the
                    // object with storyId.
                    new PartialUpdateObjectRequest(algoliaIndex, client, listener, storyJSON, storyId, false).start();
                    Task updateTask = taskCompletionSource.getTask();
                    Intrinsics.checkNotNullExpressionValue(updateTask, "source.task");
                    // The story data is passed to the next continuation, which runs once the index
                    // update task completes.
                    return updateTask.continueWith(new DateChangeListener(data));
                }
                // Only picture URLs are tracked on this path, so there are no resolution or blind
                // maps to keep in step.
                default: {
                    HashMap localPictures = this.pictures;
                    WriteBatch batch = (WriteBatch) this.resolutions;
                    DocumentReference documentReference = (DocumentReference) this.reference;
                    Date date = (Date) this.owner;
                    String message = this.message;
                    String uid = this.uid;
                    Diary oldDiary = (Diary) this.target;
                    Intrinsics.checkParameterIsNotNull(localPictures, "$pictures");
                    Intrinsics.checkParameterIsNotNull(batch, "$batch");
                    Intrinsics.checkParameterIsNotNull(documentReference, "$diaryReference");
                    Intrinsics.checkParameterIsNotNull(date, "$date");
                    Intrinsics.checkParameterIsNotNull(message, "$message");
                    Intrinsics.checkParameterIsNotNull(uid, "$uid");
                    Intrinsics.checkParameterIsNotNull(oldDiary, "$oldDiary");
                    Intrinsics.checkParameterIsNotNull(task, "it");
                    boolean failed = true;
                    if (task.getException() == null) {
                        failed = false;
                    }
                    if (failed) {
                        Exception exception = task.getException();
                        Intrinsics.checkNotNull(exception);
                        throw exception;
                    }

                    Object result = task.getResult();
                    Intrinsics.checkNotNull(result);
                    Iterator tasks = ((Iterable) result).iterator();
                    Collection uploads = new ArrayList();
                    while (tasks.hasNext()) {
                        Object pictureResult = ((Task) tasks.next()).getResult();
                        UploadDiaryPictureData uploadDiaryPictureData = null;
                        if (pictureResult instanceof UploadDiaryPictureData) {
                            uploadDiaryPictureData = (UploadDiaryPictureData) pictureResult;
                        }
                        if (uploadDiaryPictureData != null) {
                            uploads.add(uploadDiaryPictureData);
                        }
                    }
                    Iterator uploadIterator = ((List) uploads).iterator();
                    while (uploadIterator.hasNext()) {
                        UploadDiaryPictureData upload = (UploadDiaryPictureData) uploadIterator.next();
                        // An upload with an existing index replaces that entry's URL.
                        localPictures.put(upload.index, upload.downloadUrl);
                    }
                    Set pictureEntries = localPictures.entrySet();
                    Intrinsics.checkNotNullExpressionValue(pictureEntries, "pictures.entries");
                    // Uses the same copy, sort, clear and refill renumbering as mode 0, but orders
                    // the keys with the imported EntryKeyComparator.
                    Iterable<Entry> sortedPictures = CollectionsKt.sortedWith(pictureEntries, new EntryKeyComparator());
                    localPictures.clear();
                    Iterator entries = sortedPictures.iterator();
                    int i = 0;
                    while (entries.hasNext()) {
                        int nextIndex = i + 1;
                        if (i < 0) {
                            MediaUtilsKt.throwIndexOverflow();
                            throw null;
                        }
                        Entry entry = (Entry) entries.next();
                        String key = String.valueOf(i);
                        Object value = entry.getValue();
                        // A null URL throws here rather than being stored.
                        Intrinsics.checkNotNullExpressionValue(value, "entry.value");
                        localPictures.put(key, value);
                        i = nextIndex;
                    }
                    Pair[] fields = new Pair[4];
                    fields[0] = new Pair<>("date", date);
                    fields[1] = new Pair<>("message", message);
                    fields[2] = new Pair<>("pictures", localPictures);
                    // Firestore fills in the server timestamp at write time, unlike date, which is
                    // the caller's value.
                    FieldValue serverTimestamp = FieldValue.serverTimestamp();
                    fields[3] = new Pair<>("timestamp", serverTimestamp);
                    HashMap map = MapsKt.hashMapOf(fields);
                    // update() keeps the fields not listed here (uid path, accountIndex), which the
                    // diary cache needs to bind the edited entry; pictures is replaced as a whole.
                    batch.update(documentReference, map);
                    RecordType recordType = RecordType.DIARY;
                    int accountIndex = oldDiary.getAccountIndex();
                    String id = documentReference.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "diaryReference.id");
                    // Moves this entry's record-date index from the old diary date to the new one
                    // in the same batch, so both writes apply together.
                    EntryDatesKt.updateRecordDates(batch, recordType, uid, accountIndex, id, CollectionsKt.listOf(oldDiary.getDate()), CollectionsKt.listOf(date));
                    // The commit is the only network write; Firestore applies a batch atomically,
                    // so if the commit fails none of the queued updates apply.
                    return batch.commit();
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable, checked or not, including JSON errors raised by the
            // put calls.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
