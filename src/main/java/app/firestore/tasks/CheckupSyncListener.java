/*
 * Handles a finished Task in one of seven ways, chosen by the kind that each constructor sets.
 * target and argument hold what that handler needs and are cast back in its branch. Kinds 3, 4, 5
 * and 6 pass the outcome on to a TaskCompletionSource, so callers wait on that source's task, not
 * on the Task seen here. Kind 0 completes or retries a RetryingTransaction. Kinds 1 and 2 update
 * screens reached through WeakReferences, and each step that needs the screen is skipped when it
 * is gone.
 */
package app.firestore.tasks;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexRoomActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;
import com.briberix.www.parentingdiary.fcm.ParentingDiaryFirebaseMessagingJobIntentService;
import com.briberix.www.parentingdiary.intro.IntroActivity;

import app.auth.SignInHelper;
import app.prilarex.PrilaRexRoomListener;
import app.data.firestore.LatestRecordGetterTaskData;
import app.diary.ui.GrowthChartPresenter;
import app.extensions.FirestoreObjectMapper;
import app.extensions.FirestoreSnapshotMapper;
import app.locale.InstanceHolderC;
import app.prefs.BadgePrefsKt;
import app.util.AppHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Completion listener shared by several call sites; {@code kind} selects the behaviour. */
public final class CheckupSyncListener implements OnCompleteListener {
    /**
     * The constructors set values 0 to 6, and 6 is served by the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        PrilaRexRoomActivity activity = null;
        // Only kinds 2 and 5 assign this. In kind 5 it marks that a result was already set.
        Object unitValue = null;
        switch (kind) {
            case 0:
                {
                    RetryingTransaction transaction = (RetryingTransaction) this.target;
                    Task sourceTask = (Task) argument;
                    Objects.requireNonNull(transaction);
                    // The success value is read from sourceTask, not from the task that just
                    // finished, so sourceTask must have succeeded, or getResult throws.
                    if (task.isSuccessful()) {
                        transaction.resultSource.setResult(sourceTask.getResult());
                    } else {
                        // handleFailure either schedules another attempt or fails resultSource
                        // with this task's exception.
                        transaction.handleFailure(task);
                    }
                    return;
                }
            case 1:
                {
                    SignInHelper helper = (SignInHelper) this.target;
                    String email = (String) argument;
                    // These Kotlin checks throw a NullPointerException naming the parameter when
                    // any of the three is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "$email");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                    // A null exception means the sign-in succeeded, which leads to the last else
                    // branch.
                    Exception exception = task.getException();
                    if (exception != null) {
                        // An unknown user puts an error on the email field, with the entered email
                        // formatted into the message.
                        if (exception instanceof FirebaseAuthInvalidUserException) {
                            WeakReference<AuthSignInMainActivity> activityRef = helper.activityRef;
                            // The reference can be null or cleared after the screen is destroyed,
                            // and then no error is shown.
                            if (activityRef != null) {
                                AuthSignInMainActivity signInActivity = activityRef.get();
                                if (signInActivity != null) {
                                    signInActivity.cancelPendingMessages();
                                    TextInputLayout emailLayout = signInActivity.getBinding().emailLayout;
                                    Object[] formatArgs = {email};
                                    String string = signInActivity.getResources()
                                            .getString(R.string.format_error_msg_no_account, Arrays.copyOf(formatArgs, 1));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resources.getString(stringResId, *formatArgs)");
                                    emailLayout.setError(string);
                                }
                            }
                        } else if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                            WeakReference<AuthSignInMainActivity> activityRef = helper.activityRef;
                            if (activityRef != null) {
                                AuthSignInMainActivity signInActivity = activityRef.get();
                                if (signInActivity != null) {
                                    signInActivity.cancelPendingMessages();
                                    TextInputLayout passwordLayout = signInActivity.getBinding().passwordLayout;
                                    String string = signInActivity.getResources()
                                            .getString(R.string.error_msg_password_wrong);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resources.getString(stringResId)");
                                    passwordLayout.setError(string);
                                }
                            }
                        } else {
                            // The toast is shown even if the screen is gone. Only showSignInError
                            // depends on the screen still existing.
                            AppHelper.showErrorToast(exception, null);
                            WeakReference<AuthSignInMainActivity> activityRef = helper.activityRef;
                            if (activityRef != null) {
                                AuthSignInMainActivity signInActivity = activityRef.get();
                                if (signInActivity != null) {
                                    signInActivity.showSignInError();
                                }
                            }
                        }
                    } else {
                        WeakReference<AuthSignInMainActivity> activityRef = helper.activityRef;
                        if (activityRef != null) {
                            AuthSignInMainActivity signInActivity = activityRef.get();
                            if (signInActivity != null) {
                                signInActivity.cancelPendingMessages();
                                // On success the sign-in screen opens IntroActivity, and nothing
                                // happens if the screen is already gone.
                                Intent intent = new Intent(signInActivity, IntroActivity.class);
                                intent.addFlags(268533760);
                                signInActivity.startActivity(intent);
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    PrilaRexRoomListener listener = (PrilaRexRoomListener) this.target;
                    String replyId = (String) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyId, "$replyId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                    // Only a failure does anything: replyId is dropped from localImages and a
                    // toast is shown. A success leaves localImages unchanged.
                    if (task.getException() != null) {
                        listener.localImages.remove(replyId);
                        Exception exception = task.getException();
                        if (exception != null) {
                            WeakReference<PrilaRexRoomActivity> activityRef = listener.activityRef;
                            if (activityRef != null) {
                                activity = activityRef.get();
                                unitValue = activity;
                            }
                            // activity stays null when the reference is missing or cleared, so the
                            // toast is then shown without it.
                            AppHelper.showErrorToast(exception, activity);
                        }
                    }
                    return;
                }
            case 3:
                {
                    TaskCompletionSource source = (TaskCompletionSource) this.target;
                    LatestRecordGetterTaskData record = (LatestRecordGetterTaskData) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$source");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(record, "$result");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                    if (task.getException() != null) {
                        Exception exception = task.getException();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                        // A failed query fails the source with the same exception, and record is
                        // left untouched.
                        source.setException(exception);
                    } else {
                        com.google.firebase.firestore.QuerySnapshot result = (com.google.firebase.firestore.QuerySnapshot) task.getResult();
                        if (result != null) {
                            // Only the first document is read. For an empty result, record.record
                            // keeps whatever value it had, and the source still succeeds with
                            // record.
                            com.google.firebase.firestore.QueryDocumentSnapshot document = kotlin.collections.CollectionsKt.firstOrNull(result);
                            if (document != null) {
                                record.record = FirestoreSnapshotMapper.readDocument(document, TemperatureRecord.class);
                            }
                        }
                        source.setResult(record);
                    }
                    return;
                }
            case 4:
                {
                    TaskCompletionSource source = (TaskCompletionSource) this.target;
                    Account account = (Account) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$source");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "$account");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                    // The source succeeds with the account passed to the constructor, not with the
                    // task's own result.
                    if (task.getException() != null) {
                        Exception exception = task.getException();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                        source.setException(exception);
                    } else {
                        source.setResult(account);
                    }
                    return;
                }
            case 5:
                {
                    GrowthChartPresenter presenter = (GrowthChartPresenter) this.target;
                    TaskCompletionSource source = (TaskCompletionSource) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$source");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                    // A failed task is treated the same as a missing snapshot, so both end with an
                    // empty list, not an exception.
                    com.google.firebase.firestore.QuerySnapshot result = task.isSuccessful() ? (com.google.firebase.firestore.QuerySnapshot) task.getResult() : null;
                    if (result != null) {
                        List<com.google.firebase.firestore.DocumentSnapshot> documents = result.getDocuments();
                        // The list is sized from the document count when documents is a
                        // Collection, otherwise from 10.
                        ArrayList healthChecks = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(documents, 10));
                        // Each document maps to one SolriVia, in the order the query returned
                        // them.
                        for (com.google.firebase.firestore.DocumentSnapshot doc : (ArrayList<com.google.firebase.firestore.DocumentSnapshot>) (ArrayList) documents) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doc, "it");
                            healthChecks.add((SolriVia) FirestoreObjectMapper.readDocument(doc, SolriVia.class));
                        }
                        source.setResult(healthChecks);
                        unitValue = kotlin.Unit.INSTANCE;
                    }
                    // Reached only when the query failed or gave no snapshot.
                    if (unitValue == null) {
                        source.setResult(kotlin.collections.EmptyList.INSTANCE);
                    }
                    return;
                }
            default:
                {
                    TaskCompletionSource source = (TaskCompletionSource) this.target;
                    String key = (String) argument;
                    int defaultValue = ParentingDiaryFirebaseMessagingJobIntentService.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$source");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
                    // An error skips the badge update, but the source still completes below.
                    if (task.getException() == null) {
                        com.google.firebase.firestore.DocumentSnapshot snapshot = (com.google.firebase.firestore.DocumentSnapshot) task.getResult();
                        if (snapshot != null) {
                            if (snapshot.exists()) {
                                Map<String, Object> data = snapshot.getData();
                                Object countObj;
                                if (data != null) {
                                    countObj = data.get("count");
                                } else {
                                    countObj = null;
                                }
                                Integer count;
                                // A count is stored only when the field holds an Integer. A value
                                // of another type, or a missing field, leaves the badge unchanged.
                                if (countObj instanceof Integer) {
                                    count = (Integer) countObj;
                                } else {
                                    count = null;
                                }
                                if (count != null) {
                                    BadgePrefsKt.setBadgeCount(InstanceHolderC.INSTANCE, key, count);
                                }
                            } else {
                                // A snapshot whose document does not exist resets the badge for
                                // key to 0.
                                BadgePrefsKt.setBadgeCount(InstanceHolderC.INSTANCE, key, 0);
                            }
                        }
                    }
                    // The source succeeds with null after every outcome, errors included, so
                    // anything waiting on it sees no failure.
                    source.setResult(null);
                    return;
                }
        }
    }

    public CheckupSyncListener(GrowthChartPresenter presenter, TaskCompletionSource source) {
        kind = 5;
        this.target = presenter;
        argument = source;
    }

    public CheckupSyncListener(TaskCompletionSource source, Account account) {
        kind = 4;
        this.target = source;
        argument = account;
    }

    /**
     * Kind 6 has no case label of its own and is handled by the default branch.
     */
    public CheckupSyncListener(TaskCompletionSource source, String key) {
        kind = 6;
        this.target = source;
        argument = key;
    }

    public CheckupSyncListener(TaskCompletionSource source, LatestRecordGetterTaskData record) {
        kind = 3;
        this.target = source;
        argument = record;
    }

    public CheckupSyncListener(SignInHelper helper, String email) {
        kind = 1;
        this.target = helper;
        argument = email;
    }

    public CheckupSyncListener(PrilaRexRoomListener listener, String replyId) {
        kind = 2;
        this.target = listener;
        argument = replyId;
    }

    /**
     * The listener attaches to one task, but on success it completes the transaction with
     * sourceTask's result.
     */
    public CheckupSyncListener(RetryingTransaction transaction, Task sourceTask) {
        kind = 0;
        this.target = transaction;
        argument = sourceTask;
    }
}
