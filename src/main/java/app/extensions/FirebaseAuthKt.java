/*
 * Helpers around FirebaseAuth. One reports the account type of the signed-in user, one signs in or
 * links an account with a non-email credential, and one asks a callable Cloud Function for an
 * anonymous-account token. The sign-in and token helpers build Task chains and hand the final
 * steps to continuation classes, so their results arrive asynchronously through the returned Task.
 */
package app.extensions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.functions.FirebaseFunctions;

import com.briberix.www.parentingdiary.data.listeners.account.FailedTaskFactory;

import java.util.HashMap;

import auth.AnonymousTokenContinuation;

import kotlin.collections.MapsKt;

import app.ui.MiscUtils;

import kotlin.jvm.internal.Intrinsics;

import app.channel.AccountType;

import kotlin.Pair;

import app.tasks.TaskContinuation;

import text.StringsKt2;

public final class FirebaseAuthKt {
    /**
     * AccountType.None stands for no signed-in user; otherwise the type comes from
     * MiscUtils.getUserType.
     */
    public static final AccountType getSignInType(FirebaseAuth auth) {
        Intrinsics.checkNotNullParameter(auth, "<this>");
        FirebaseUser currentUser = auth.getCurrentUser();
        if (currentUser == null) {
            return AccountType.None;
        }
        return MiscUtils.getUserType(currentUser);
    }

    public static final Task<Void> signInOrLinkWithCredential(FirebaseAuth auth, AccountType signInType, AuthCredential credential) {
        Task continueWithTask;
        Intrinsics.checkNotNullParameter(signInType, "signInType");
        Intrinsics.checkNotNullParameter(credential, "credential");
        // Email credentials are turned away at once with an already failed Task rather than being
        // signed in here.
        if (credential instanceof EmailAuthCredential) {
            return FailedTaskFactory.failedTask("Use signInOrLinkWithEmail instead.", "forException(Exception(\"…LinkWithEmail instead.\"))");
        }
        // With no prior account, an existing current user skips sign-in with an immediate null
        // result; otherwise the credential signs in.
        if (signInType == AccountType.None) {
            continueWithTask = auth.getCurrentUser() != null ? Tasks.forResult(null) : auth.signInWithCredential(credential);
            Intrinsics.checkNotNullExpressionValue(continueWithTask, "{\n        // Apple 계정은 미…edential)\n        }\n    }");
        } else {
            // Any other signInType needs a current user, and checkNotNull throws when there is
            // none, so callers must pass None when signed out.
            FirebaseUser currentUser = auth.getCurrentUser();
            Intrinsics.checkNotNull(currentUser);
            continueWithTask = MiscUtils.fetchProvidersTask(currentUser, auth).continueWithTask(new androidx.fragment.app.MultiKindContinuation(signInType, credential));
            Intrinsics.checkNotNullExpressionValue(continueWithTask, "{\n        currentUser!!.…        }\n        }\n    }");
        }
        // Both branches end in TaskContinuation. It receives auth, credential and signInType to
        // finish the chain, and yields the Task<Void> returned to the caller.
        Task<Void> continueWithTask2 = continueWithTask.continueWithTask(new TaskContinuation(auth, credential, signInType));
        Intrinsics.checkNotNullExpressionValue(continueWithTask2, "task.continueWithTask {\n\u2026ult(null)\n        }\n    }");
        return continueWithTask2;
    }

    public static final Task<AuthResult> signInWithAnonymousToken(FirebaseAuth auth, String uid) {
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        Intrinsics.checkNotNullExpressionValue(functions, "getInstance()");
        Pair[] data = new Pair[1];
        // The uid is passed through trimText and sent as the single "uid" entry of the call's data
        // map.
        String trimmedUid = StringsKt2.trimText(uid).toString();
        data[0] = new Pair<>("uid", trimmedUid);
        HashMap map = MapsKt.hashMapOf(data);
        // The callable's result goes to AnonymousTokenContinuation with auth, and its Task becomes
        // the returned Task<AuthResult>.
        Task task = functions.getHttpsCallable("getAnonymousAccountToken").call(map).continueWithTask(new AnonymousTokenContinuation(auth));
        Intrinsics.checkNotNullExpressionValue(task, "functions.getHttpsCallab\u2026tomToken(token)\n        }");
        return task;
    }

}
