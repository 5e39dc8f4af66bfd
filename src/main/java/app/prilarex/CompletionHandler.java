/*
 * One Task completion listener serves four screens. The constructor used fixes kind and the object
 * held in target. onComplete switches on kind, casts target back and runs that screen's branch.
 * Kind 0 finishes an account-share upload, kind 1 reports a room error, kind 2 fills the import
 * screen with the newest dates found remotely and locally, and kind 3 refreshes the main screen's
 * profile header. Screens held by weak reference are looked up again at completion, so nothing is
 * done for a screen that has already been collected.
 */
package app.prilarex;

import android.content.Intent;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.prilaRex.AddEditPrilaRexActivity;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexRoomActivity;
import com.briberix.www.parentingdiary.data.realm.Diary;
import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.MiveVo;
import com.briberix.www.parentingdiary.data.realm.TemperatureRecord;
import com.briberix.www.parentingdiary.velneTix.ImportFromV1Activity;
import com.briberix.www.parentingdiary.velneTix.ImportFromV1Service;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;

import account.viewmodel.RealmManager;
import app.util.AppHelper;
import kotlin.collections.CollectionsKt;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public final class CompletionHandler implements OnCompleteListener {
    /**
     * Set only by the constructors: 0 for the share delegate, 1 for the room listener, 2 for the
     * import screen and 3 for the main screen. The casts in onComplete rely on this pairing.
     */
    public final int kind;
    public final Object target;

    public CompletionHandler(ImportFromV1Activity target) {
        this.kind = 2;
        this.target = target;
    }

    public CompletionHandler(MainActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public CompletionHandler(AccountShareDelegate target) {
        this.kind = 0;
        this.target = target;
    }

    public CompletionHandler(PrilaRexRoomListener target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onComplete(Task completedTask) {
        switch (this.kind) {
            case 0:
                AccountShareDelegate accountShareDelegate = (AccountShareDelegate) this.target;
                Intrinsics.checkNotNullParameter(accountShareDelegate, "this$0");
                Intrinsics.checkNotNullParameter(completedTask, "it");
                // On failure three steps run in order: the error toast, the cancel of pending
                // messages, then the upload-failed toast. On success the screen instead finishes
                // with its result.
                if (completedTask.getException() != null) {
                    Exception exception = completedTask.getException();
                    if (exception != null) {
                        AppHelper.showErrorToast(exception, null);
                    }
                    WeakReference<AddEditPrilaRexActivity> weakReference = accountShareDelegate.activityRef;
                    if (weakReference != null) {
                        ParentingDiaryBaseActivity baseActivity = (AddEditPrilaRexActivity) weakReference.get();
                        if (baseActivity != null) {
                            baseActivity.cancelPendingMessages();
                        }
                    }
                    // activityRef is read again for each step, so a screen collected between steps
                    // is skipped without error.
                    WeakReference<AddEditPrilaRexActivity> weakReference2 = accountShareDelegate.activityRef;
                    if (weakReference2 != null) {
                        AddEditPrilaRexActivity addEditPrilaRexActivity = weakReference2.get();
                        if (addEditPrilaRexActivity != null) {
                            Toast.makeText(addEditPrilaRexActivity, R.string.error_msg_upload_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    WeakReference<AddEditPrilaRexActivity> weakReference3 = accountShareDelegate.activityRef;
                    if (weakReference3 != null) {
                        AddEditPrilaRexActivity addEditPrilaRexActivity2 = weakReference3.get();
                        if (addEditPrilaRexActivity2 != null) {
                            addEditPrilaRexActivity2.finishWithResult();
                        }
                    }
                }
                return;
            case 1:
                PrilaRexRoomListener listener = (PrilaRexRoomListener) this.target;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                Intrinsics.checkNotNullParameter(completedTask, "it");
                Exception ex = completedTask.getException();
                // Only failures are reported, and a successful task needs nothing here. The room
                // screen is passed when it is still alive; otherwise null is passed.
                if (ex != null) {
                    WeakReference<PrilaRexRoomActivity> activityRef = listener.activityRef;
                    PrilaRexRoomActivity roomActivity = activityRef != null ? (PrilaRexRoomActivity) activityRef.get() : null;
                    AppHelper.showErrorToast(ex, roomActivity);
                }
                return;
            case 2:
                ImportFromV1Activity importActivity = (ImportFromV1Activity) this.target;
                int code = ImportFromV1Activity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(importActivity, "this$0");
                Intrinsics.checkNotNullParameter(completedTask, "it");
                // A failed query shows the error and closes the import screen, so none of the
                // views below are touched.
                if (completedTask.getException() != null) {
                    Exception ex2 = completedTask.getException();
                    Intrinsics.checkNotNull(ex2);
                    AppHelper.showErrorToast(ex2, importActivity);
                    importActivity.finish();
                    return;
                }

                Object result = completedTask.getResult();
                // A null result throws here, before any view changes.
                Intrinsics.checkNotNull(result);
                // The result must be a list of at least four snapshots. Indexes 0 to 3 map onto
                // firstValueViews 0 to 3 in the same order.
                List<QuerySnapshot> snapshots = (List<QuerySnapshot>) result;

                QuerySnapshot snap0 = snapshots.get(0);
                QuerySnapshot snap1 = snapshots.get(1);
                QuerySnapshot snap2 = snapshots.get(2);
                QuerySnapshot snap3 = snapshots.get(3);

                // firstOrNull gives null for an empty snapshot, and a document without the field
                // gives a null date; either way that view keeps its current text. Only the first
                // document is read, so the query's own ordering decides which date is shown.
                DocumentSnapshot firstDoc = CollectionsKt.firstOrNull(snap0.getDocuments());
                if (firstDoc != null) {
                    Date firstDate = firstDoc.getDate("date");
                    if (firstDate != null) {
                        TextView tv0 = importActivity.getBinding().firstValueViews.get(0);
                        // All eight dates use the same DateUtils flag value, so the remote and
                        // local columns are formatted alike.
                        tv0.setText(DateUtils.formatDateTime(importActivity, firstDate.getTime(), 147477));
                    }
                }
                DocumentSnapshot secondDoc = CollectionsKt.firstOrNull(snap1.getDocuments());
                if (secondDoc != null) {
                    Date secondDate = secondDoc.getDate("date");
                    if (secondDate != null) {
                        TextView tv1 = importActivity.getBinding().firstValueViews.get(1);
                        tv1.setText(DateUtils.formatDateTime(importActivity, secondDate.getTime(), 147477));
                    }
                }
                DocumentSnapshot thirdDoc = CollectionsKt.firstOrNull(snap2.getDocuments());
                if (thirdDoc != null) {
                    // The third collection is keyed by "startTime", matching the local
                    // MiveVo sort field below.
                    Date thirdDate = thirdDoc.getDate("startTime");
                    if (thirdDate != null) {
                        TextView tv2 = importActivity.getBinding().firstValueViews.get(2);
                        tv2.setText(DateUtils.formatDateTime(importActivity, thirdDate.getTime(), 147477));
                    }
                }
                DocumentSnapshot fourthDoc = CollectionsKt.firstOrNull(snap3.getDocuments());
                if (fourthDoc != null) {
                    Date fourthDate = fourthDoc.getDate("date");
                    if (fourthDate != null) {
                        TextView tv3 = importActivity.getBinding().firstValueViews.get(3);
                        tv3.setText(DateUtils.formatDateTime(importActivity, fourthDate.getTime(), 147477));
                    }
                }

                // Local data comes from the default realm when firstExecuteInV2 is set, and from
                // the V1 service realm otherwise.
                Realm realm = null;
                if (importActivity.firstExecuteInV2) {
                    RealmManager realmManager = RealmManager.Instance;
                    realm = RealmManager.openDefaultRealm();
                } else {
                    try {
                        ImportFromV1Service.Companion importService = ImportFromV1Service.Companion;
                        realm = ImportFromV1Service.openRealm();
                    } catch (Exception e) {
                        // If the V1 realm cannot be opened, its default file is deleted and the
                        // intro screen is started. The method then returns before any local date
                        // or progress view changes.
                        ImportFromV1Service.Companion importService = ImportFromV1Service.Companion;
                        File defaultRealmFile = ImportFromV1Service.getDefaultRealmFile();
                        defaultRealmFile.delete();
                        Intent startIntent = new Intent(importActivity, IntroActivity.class);
                        startIntent.addFlags(268533760);
                        importActivity.startActivity(startIntent);
                        return;
                    }
                }

                // SelteRex latest
                realm.checkIfValid();
                // Each of the four local queries sorts descending and takes findFirst, which gives
                // the latest record. For example, with records dated the 3rd and the 9th, the 9th
                // is shown in secondValueViews index 0.
                RealmQuery growthQuery = new RealmQuery(realm, SelteRex.class);
                growthQuery.sort("date", Sort.DESCENDING);
                SelteRex selteRex = (SelteRex) growthQuery.findFirst();
                // An empty table gives null, and that view keeps its current text.
                if (selteRex != null) {
                    TextView tv4 = importActivity.getBinding().secondValueViews.get(0);
                    tv4.setText(DateUtils.formatDateTime(importActivity, selteRex.getDate().getTime(), 147477));
                }

                // TemperatureRecord latest
                realm.checkIfValid();
                RealmQuery tempQuery = new RealmQuery(realm, TemperatureRecord.class);
                tempQuery.sort("date", Sort.DESCENDING);
                TemperatureRecord tempRecord = (TemperatureRecord) tempQuery.findFirst();
                if (tempRecord != null) {
                    TextView tv5 = importActivity.getBinding().secondValueViews.get(1);
                    tv5.setText(DateUtils.formatDateTime(importActivity, tempRecord.getDate().getTime(), 147477));
                }

                // MiveVo latest
                realm.checkIfValid();
                RealmQuery livingQuery = new RealmQuery(realm, MiveVo.class);
                // Sorting and reading by startTime matches the field used for the remote third
                // snapshot, so both entries at index 2 show the same kind of date.
                livingQuery.sort("startTime", Sort.DESCENDING);
                MiveVo miveVo = (MiveVo) livingQuery.findFirst();
                if (miveVo != null) {
                    TextView tv6 = importActivity.getBinding().secondValueViews.get(2);
                    tv6.setText(DateUtils.formatDateTime(importActivity, miveVo.getStartTime().getTime(), 147477));
                }

                // Diary latest
                realm.checkIfValid();
                RealmQuery diaryQuery = new RealmQuery(realm, Diary.class);
                diaryQuery.sort("date", Sort.DESCENDING);
                Diary diary = (Diary) diaryQuery.findFirst();
                if (diary != null) {
                    TextView tv7 = importActivity.getBinding().secondValueViews.get(3);
                    tv7.setText(DateUtils.formatDateTime(importActivity, diary.getDate().getTime(), 147477));
                }

                // The realm is closed only after all four reads. The dates were already turned
                // into strings, so nothing read from it is used afterwards.
                realm.close();

                // The progress card and bar are hidden, and the found-data layout and sync button
                // are shown, only after both sets of dates are filled.
                importActivity.getBinding().progressCard.setVisibility(TextView.GONE);
                importActivity.getBinding().findDataLayout.setVisibility(TextView.VISIBLE);
                importActivity.getBinding().progressBar.setVisibility(TextView.GONE);
                importActivity.getBinding().syncButton.setVisibility(TextView.VISIBLE);
                return;
            default:
                // Reached for kind 3 and for any kind other than 0 to 2.
                MainActivity mainActivity = (MainActivity) this.target;
                boolean flag = MainActivity.profileRefreshPending;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(completedTask, "it");
                // A failed task leaves the header as it was; only a successful one triggers
                // updateProfileHeader.
                if (completedTask.getException() == null) {
                    mainActivity.updateProfileHeader();
                    return;
                } else {
                    return;
                }
        }
    }
}
