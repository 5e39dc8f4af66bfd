// Stand-in for the app's server function getAnonymousAccountToken (its code can't be had), written from its callers:
// FirebaseAuthKt.signInWithAnonymousToken sends {uid} (the ID typed on the sign-in by ID screen, or the signed-in
// user's own uid before a link or an e-mail change, through MiscUtils.fetchProvidersTask) and signs in with the String
// answered. The answer is a custom token of the Auth stand-in (its tokens are the uid they sign in), given for an
// existing anonymous account, or for the caller's own account; any other ID fails.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AccountStore;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

final class GetAnonymousAccountToken {
    private GetAnonymousAccountToken() {
    }

    static Task<HttpsCallableResult> call(Object data) {
        String uid = (String) ((Map<?, ?>) data).get("uid");
        FirebaseUser user = AccountStore.getUser(uid);
        if (user == null || !user.isAnonymous() && !uid.equals(FirebaseAuth.getInstance().getUid())) {
            return Tasks.forException(new FirebaseFunctionsException("There is no anonymous user with the ID " + uid + "."));
        }
        return Tasks.forResult(new HttpsCallableResult(uid));
    }
}
