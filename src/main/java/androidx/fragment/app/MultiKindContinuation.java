/*
 * One class stands for seven task-chain steps; the constructor sets kind and decides what target
 * and argument hold, and then switches on kind and casts both. Most kinds rethrow the previous
 * task's exception so the chain fails, then start the next task and return it, which fits a chain
 * that waits on the returned task. Kind 2 instead forwards the outcome to a completion source, and
 * kind 5 is used through onComplete as the review-flow listener.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.chat.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import account.viewmodel.RealmManager;
import app.account.AccountRepository;
import app.channel.AccountType;
import app.data.firestore2.UserRepository;
import app.util2.MiscUtilsKt;
import io.realm.Realm;
import kotlin.Pair;

/**
 * A step of a task chain; the constructor's kind decides what target and argument hold.
 */
public final class MultiKindContinuation implements Continuation, OnCompleteListener<ReviewInfo> {
    /**
     * 0 to 6, one per constructor; then handles 0 to 4 and 6, while kind 5 is served by
     * onComplete.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /** After a birthday change: the immunization schedule is fetched again for the new birthday. */
    public MultiKindContinuation(AccountRepository target, Account argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    /** A provider credential for the signed-in user: linked, or for a full account re-authenticated. */
    public MultiKindContinuation(AccountType signInType, AuthCredential credential) {
        this.kind = 1;
        this.target = signInType;
        this.argument = credential;
    }

    /** A download URL read: completes the source with the task id paired with the URL. */
    public MultiKindContinuation(TaskCompletionSource source, String taskId) {
        this.kind = 2;
        this.target = source;
        this.argument = taskId;
    }

    /** After the e-mail of a password user changed: the password is set too. */
    public MultiKindContinuation(FirebaseAuth auth, String password) {
        this.kind = 3;
        this.target = auth;
        this.argument = password;
    }

    /** Living record settings short of the full count: the read list, completed from the device's, is written to the settings document. */
    public MultiKindContinuation(List settings, DocumentSnapshot snapshot) {
        this.kind = 4;
        this.target = settings;
        this.argument = snapshot;
    }

    /** The in-app review flow: once its info is requested, the review is shown over the activity. */
    public MultiKindContinuation(ReviewManager reviewManager, Activity activity) {
        this.kind = 5;
        this.target = reviewManager;
        this.argument = activity;
    }

    /** The messaging token read: stored under the user's notification tokens. */
    public MultiKindContinuation(UserRepository repository, String uid) {
        this.kind = 6;
        this.target = repository;
        this.argument = uid;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // A failed review-info request shows nothing and reports nothing.
        if (task.isSuccessful()) {
            ((ReviewManager) target).launchReviewFlow((Activity) argument, task.getResult());
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            case 1: {
                if (task.getException() != null) {
                    throw task.getException();
                }
                FirebaseUser user = ((AuthResult) task.getResult()).getUser();
                // The user from the sign-in result is re-authenticated when the sign-in type is
                // Account and otherwise has the credential linked; the returned task is that
                // call's.
                if (target == AccountType.Account) {
                    return user.reauthenticate((AuthCredential) argument);
                }
                return user.linkWithCredential((AuthCredential) argument);
            }
            case 2: {
                TaskCompletionSource source = (TaskCompletionSource) target;
                // Nothing is thrown here: a failure becomes the source's exception and a success
                // its result, e.g. task id "t1" with URL u gives Pair("t1", u); the step itself
                // always yields Unit.
                if (task.getException() != null) {
                    source.setException(task.getException());
                } else {
                    source.setResult(new Pair<>((String) argument, (Uri) task.getResult()));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                if (task.getException() != null) {
                    throw task.getException();
                }
                // Updates the password of the currently signed-in user once the e-mail step
                // succeeded.
                return ((FirebaseAuth) target).getCurrentUser().updatePassword((String) argument);
            }
            case 6: {
                if (task.getException() != null) {
                    throw task.getException();
                }
                // The token read by the previous task is the document id under
                // users/uid/notificationTokens, so one device token keeps one document; merge
                // keeps other fields of an existing token document.
                return ((UserRepository) target).getFirestore().collection("users").document((String) argument)
                        .collection("notificationTokens").document((String) task.getResult())
                        .set(Timestamp.Companion.build(), SetOptions.merge());
            }
            case 4: {
                if (task.getException() != null) {
                    throw task.getException();
                }
                ArrayList<HashMap<String, Object>> items = new ArrayList<>();
                // Every read setting is kept, and a cached one is added only for a status none of
                // the read settings has.
                HashSet<Integer> statuses = new HashSet<>();
                for (Object setting : (List) target) {
                    items.add(((MiveVoSetting) setting).getData());
                    statuses.add(((MiveVoSetting) setting).getStatus());
                }
                // The statuses the read list lacks come from the settings the device keeps (the defaults stored at sign-up).
                Realm realm = RealmManager.openRealm();
                // Only cached settings of version 3 whose uid matches the snapshot's root document
                // id are considered.
                for (___MiveVoSetting cached : realm.where(___MiveVoSetting.class).equalTo("uid", MiscUtilsKt.rootDocumentId(((DocumentSnapshot) argument).getReference())).equalTo("version", 3).findAll()) {
                    // add returns false for a status already present, so the read settings win:
                    // read statuses {1, 2} with cached {1, 2, 3} adds only the cached setting for
                    // 3.
                    if (statuses.add(cached.getStatus())) {
                        items.add(cached.toFirestoreObject().getData());
                    }
                }
                // The Realm is closed once the maps are built; the write below uses only those
                // maps.
                realm.close();
                HashMap<String, Object> data = new HashMap<>();
                data.put("settings", items);
                // Merging replaces the settings field and leaves the document's other fields in
                // place.
                return ((DocumentSnapshot) argument).getReference().set(data, SetOptions.merge());
            }
            // Kind 0: the immunization download for the account given at construction, not the
            // task's result, follows a successful task.
            default: {
                AccountRepository repository = (AccountRepository) target;
                Account account = (Account) argument;
                if (task.getException() != null) {
                    throw task.getException();
                }
                return repository.getEntryRepo().downloadImmunizations(account);
            }
        }
    }
}
