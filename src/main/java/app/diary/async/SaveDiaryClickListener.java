/*
 * Saves the diary entry on a save click, either updating an existing diary or creating a new one
 * under the selected account. The button's selected state, set by the message watcher, gates the
 * work, followed by a network check. For an update, images are split into remote URLs already
 * stored and local URIs to upload; stored pictures no longer attached are deleted, local ones
 * uploaded, and a continuation then receives the kept pictures, a write batch and the entry's
 * fields. For a new diary, a fresh document id is generated and every image is uploaded before its
 * own continuation runs.
 */
package app.diary.async;

import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;


import com.google.firebase.firestore.WriteBatch;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterable;
import kotlin.collections.IndexingIterator;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.Diary;
import com.briberix.www.parentingdiary.data.listeners.account.FailedTaskFactory;
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;

import app.prilarex.DiaryPublishContinuation;
import app.data.firestore2.DiaryRepository;
import app.ui.CommonUtilsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import tasks.SwitchCompleteListener2;

import kotlin.text.StringsKt;

import app.sync3.TaskContinuation;

public final class SaveDiaryClickListener implements View.OnClickListener {

    public final AddEditDiaryActivity activity;

    public SaveDiaryClickListener(AddEditDiaryActivity addEditDiaryActivity) {
        this.activity = addEditDiaryActivity;
    }

    @Override
    public final void onClick(View view) {
        // An unselected button means the message is blank, so the click is ignored.
        if (activity.getBinding().saveButton.isSelected()) {
            AddEditDiaryActivity addEditDiaryActivity = activity;
            Objects.requireNonNull(addEditDiaryActivity);
            CommonUtilsKt.hideKeyboard(addEditDiaryActivity);
            AddEditDiaryActivity saveActivity = activity;
            // Nothing is saved or uploaded unless a connection is reported available.
            if (saveActivity.isNetworkAvailable(true)) {
                // A non-null diary means an existing entry is being edited; otherwise a new one is
                // created for the selected account.
                Diary diary = activity.diary;
                if (diary != null) {
                    saveActivity.showMessage(R.string.progress_msg_updating);
                    DiaryUploadHolder
                            businessLogicElement =
                            saveActivity.getPresenter();
                    // The selected date is converted to a java.util.Date before it reaches the
                    // repository chain.
                    Date date = saveActivity.getSelectedDate().toDate();
                    EditText editText =
                            saveActivity.getBinding().messageField.getEditText();
                    // The message field must hold an EditText; checkNotNull throws if it does not.
                    Intrinsics.checkNotNull(editText);
                    String message = editText.getText().toString();
                    ArrayList<Uri> images =
                            saveActivity.getPhotoAdapter().images;
                    Objects.requireNonNull(businessLogicElement);
                    Intrinsics.checkNotNullParameter(diary, "oldDiary");
                    Intrinsics.checkNotNullParameter(date, "date");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Intrinsics.checkNotNullParameter(images, "images");
                    DiaryRepository repository = businessLogicElement.getRepository().getDiaryRepository();
                    repository.getClass();
                    Intrinsics.checkNotNullParameter(diary, "oldDiary");
                    Intrinsics.checkNotNullParameter(date, "date");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Intrinsics.checkNotNullParameter(images, "images");
                    DocumentReference reference = diary.getReference();
                    Task task;
                    // Without a document reference neither the id nor the storage paths can be
                    // built, so the else branch yields a failed task instead.
                    if (reference != null) {
                        String uid = diary.getUid();
                        Intrinsics.checkNotNull(uid);
                        String diaryId = reference.getId();
                        Intrinsics.checkNotNullExpressionValue(diaryId,
                                "diaryReference.id");
                        WriteBatch batch = repository.getFirestore().batch();
                        // Maps storage keys to URLs of already stored images that stay attached;
                        // filled below and handed to the publish continuation.
                        HashMap pictures = new HashMap();
                        Iterable indexedImages =
                                CollectionsKt.withIndex(images);
                        ArrayList<IndexedValue> localUris = new ArrayList<>();
                        Iterator indexedIterator = ((IndexingIterable) indexedImages).iterator();
                        while (true) {
                            IndexingIterator indexingIterator = (IndexingIterator) indexedIterator;
                            if (!indexingIterator.hasNext()) {
                                break;
                            }
                            IndexedValue indexedItem = (IndexedValue) indexingIterator.next();
                            if (!URLUtil.isNetworkUrl(((Uri) indexedItem.getValue()).toString())) {
                                localUris.add(indexedItem);
                            }
                        }
                        // Each pair is (position in the full image list, local URI), which is the
                        // form uploadPictures receives.
                        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(localUris, 10));
                        for (IndexedValue localUri : localUris) {
                            pairs.add(new Pair(Integer.valueOf(localUri.getIndex()), localUri.getValue()));
                        }
                        ArrayList imageStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
                        for (Object image : images) {
                            imageStrings.add(((Uri) image).toString());
                        }
                        // Remote URLs, taken from each image's string form in list order, are the
                        // ones treated as already stored.
                        ArrayList urls = new ArrayList();
                        for (Object imageString : imageStrings) {
                            if (URLUtil.isNetworkUrl((String) imageString)) {
                                urls.add(imageString);
                            }
                        }
                        // Keep the stored keys of pictures that are still attached
                        Iterator urlIterator = urls.iterator();
                        while (true) {
                            Object match = null;
                            if (!urlIterator.hasNext()) {
                                break;
                            }
                            String url = (String) urlIterator.next();
                            // For each remote URL, the old diary's picture entries are scanned for
                            // the first one whose value equals it exactly; a URL with no matching
                            // entry gets no key and is left out of pictures.
                            Iterable entrySet = diary.getPictures().entrySet();
                            Intrinsics.checkNotNullExpressionValue(entrySet,
                                    "oldDiary.pictures.entries");
                            Iterator entryIterator = entrySet.iterator();
                            while (true) {
                                if (!entryIterator.hasNext()) {
                                    break;
                                }
                                Object next = entryIterator.next();
                                if (Intrinsics.areEqual(((Map.Entry) next).getValue(),
                                        url)) {
                                    match = next;
                                    break;
                                }
                            }
                            Map.Entry entry = (Map.Entry) match;
                            String key = entry != null ? (String) entry.getKey() : null;
                            if (key != null) {
                                Intrinsics.checkNotNullExpressionValue(url, "url");
                                pictures.put(key, url);
                            }
                        }
                        // Delete stored pictures that are no longer attached
                        ArrayList deleteTasks = new ArrayList();
                        Iterable values = diary.getPictures().values();
                        Intrinsics.checkNotNullExpressionValue(values,
                                "oldDiary.pictures.values");
                        // Every old picture URL not among the current remote URLs is marked for
                        // deletion; old {a: u1, b: u2} with only u1 still attached leaves u2.
                        ArrayList removedUrls = new ArrayList();
                        for (Object picture : values) {
                            if (!urls.contains((String) picture)) {
                                removedUrls.add(picture);
                            }
                        }
                        Iterator removedIterator = removedUrls.iterator();
                        while (removedIterator.hasNext()) {
                            // The last path segment is split on "/" as well, so a segment that
                            // decodes to a/b/p1.jpg gives p1 once the .jpg suffix is removed; that
                            // name locates the stored file under this uid and diary id.
                            String lastPathSegment =
                                    Uri.parse((String) removedIterator.next()).getLastPathSegment();
                            // A URL with no path makes this check throw before any delete is
                            // issued.
                            Intrinsics.checkNotNull(lastPathSegment);
                            String fileName = (String) CollectionsKt.last(StringsKt.split(lastPathSegment,
                                    new String[]{"/"}, false, 0));
                            Task<Void> deleteTask = repository.getPictureReference(uid, diaryId,
                                    StringsKt.removeSuffix(fileName, ".jpg")).delete();
                            Intrinsics.checkNotNullExpressionValue(deleteTask,
                                    "getDiaryPictureStorageRe\u2026ocumentId, name).delete()");
                            deleteTasks.add(deleteTask);
                        }
                        // Order matters: all deletions settle first, then local images upload,
                        // then DiaryPublishContinuation runs; the upload step ignores the
                        // deletions' outcome, since its continuation does not inspect them.
                        task = Tasks.whenAll(deleteTasks).continueWithTask(deleted -> repository.uploadPictures(uid, diaryId, pairs)).continueWithTask(new DiaryPublishContinuation(pictures, batch, reference, date, message, uid, diary));
                        Intrinsics.checkNotNullExpressionValue(task,
                                "whenAll(deleteTasks)\n   \u2026ch.commit()\n            }");
                    } else {
                        // An already failed task lets the same completion listener below report
                        // the problem.
                        task = FailedTaskFactory.failedTask("Unable to retrieve uid and documentID from Diary instance.", "forException(Exception(\"\u2026D from Diary instance.\"))");
                    }
                    // The listener receives the outcome of whichever task was built, success or
                    // failure.
                    task.addOnCompleteListener(new SwitchCompleteListener2(businessLogicElement));
                    return;
                }
                // Create path: a selected account is required; without one the click ends here
                // after the earlier checks.
                Account account = saveActivity.selectedAccount;
                if (account != null) {
                    saveActivity.showMessage(R.string.progress_msg_uploading);
                    DiaryUploadHolder businessLogicElement = saveActivity.getPresenter();
                    Date date = saveActivity.getSelectedDate().toDate();
                    EditText editText = saveActivity.getBinding().messageField.getEditText();
                    Intrinsics.checkNotNull(editText);
                    String message = editText.getText().toString();
                    ArrayList<Uri> images = saveActivity.getPhotoAdapter().images;
                    Objects.requireNonNull(businessLogicElement);
                    Intrinsics.checkNotNullParameter(account, "account");
                    Intrinsics.checkNotNullParameter(date, "date");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Intrinsics.checkNotNullParameter(images, "images");
                    DiaryRepository repository = businessLogicElement.getRepository().getDiaryRepository();
                    repository.getClass();
                    Intrinsics.checkNotNullParameter(account, "account");
                    Intrinsics.checkNotNullParameter(date, "date");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Intrinsics.checkNotNullParameter(images, "images");
                    String uid = account.getUid();
                    // document() with no argument generates a new random id locally under
                    // users/{uid}/diaries, before anything is written.
                    DocumentReference diaryReference = repository.getFirestore().collection("users").document(uid).collection("diaries").document();
                    String diaryId = diaryReference.getId();
                    Intrinsics.checkNotNullExpressionValue(diaryId,
                            "diaryReference.id");
                    WriteBatch batch = repository.getFirestore().batch();
                    String uploaderUid = account.getUid();
                    Iterable indexedImages =
                            CollectionsKt.withIndex(images);
                    // Unlike the update path, no image is filtered out: every entry is paired with
                    // its list position, so [a, b] gives (0, a) and (1, b).
                    ArrayList pairs =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexedImages, 10));
                    Iterator indexedIterator = ((IndexingIterable) indexedImages).iterator();
                    while (true) {
                        IndexingIterator indexingIterator = (IndexingIterator) indexedIterator;
                        if (!indexingIterator.hasNext()) {
                            break;
                        }
                        IndexedValue indexedItem = (IndexedValue) indexingIterator.next();
                        pairs.add(new Pair(Integer.valueOf(indexedItem.getIndex()), indexedItem.getValue()));
                    }
                    // Uploads run first; TaskContinuation then receives the account, date,
                    // message, batch and new reference for writing the diary.
                    Task uploadTask = repository.uploadPictures(uploaderUid, diaryId, pairs).continueWithTask(new TaskContinuation(account, date, message, batch, diaryReference));
                    Intrinsics.checkNotNullExpressionValue(uploadTask,
                            "getUploadPicturesTask(ac\u2026ch.commit()\n            }");
                    // Completion of the chain goes to a handler built on the same presenter.
                    uploadTask.addOnCompleteListener(new TaskCompleteHandler(businessLogicElement));
                }
            }
        }
    }
}
