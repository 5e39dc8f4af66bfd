// Stand-in for Firebase Auth's FirebaseUser: an account of the in-memory sign-in service.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    final FirebaseAuth auth;
    private final String uid;
    String email;
    String password;
    String displayName;
    Uri photoUrl;
    boolean anonymous;
    String idToken;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** The "firebase" entry first, then one entry a linked provider. */
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        data.add(new ProviderEntry("firebase", uid, this));
        if (password != null) {
            data.add(new ProviderEntry(EmailAuthProvider.PROVIDER_ID, email, this));
        }
        return data;
    }

    public FirebaseApp getFirebaseApp() {
        return auth.a;
    }

    private boolean exists() {
        return AccountStore.INSTANCE.find(uid) == this;
    }

    private static <T> Task<T> gone() {
        return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted."));
    }

    /**
     * This stub never fails for want of a recent sign-in, while Firebase Auth can fail it with
     * FirebaseAuthRecentLoginRequiredException; the same holds for updatePassword and delete.
     */
    public Task<Void> updateEmail(String newEmail) {
        if (!exists()) {
            return gone();
        }
        FirebaseAuthException error = AccountStore.INSTANCE.checkNewEmail(newEmail, null, this);
        if (error != null) {
            return Tasks.forException(error);
        }
        email = newEmail;
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String newPassword) {
        if (!exists()) {
            return gone();
        }
        if (email == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_MISSING_EMAIL", "An email address must be provided."));
        }
        FirebaseAuthException error = AccountStore.INSTANCE.checkNewEmail(email, newPassword, this);
        if (error != null) {
            return Tasks.forException(error);
        }
        password = newPassword;
        return Tasks.forResult(null);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (!exists()) {
            return gone();
        }
        if (request.removeDisplayName) {
            displayName = null;
        } else if (request.displayName != null) {
            displayName = request.displayName;
        }
        if (request.removePhotoUri) {
            photoUrl = null;
        } else if (request.photoUri != null) {
            photoUrl = Uri.parse(request.photoUri);
        }
        return Tasks.forResult(null);
    }

    /** Links an e-mail and password to this account; the stand-in has no other provider to link. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (!exists()) {
            return gone();
        }
        if (!(credential instanceof EmailAuthCredential) || ((EmailAuthCredential) credential).password == null) {
            return Tasks.forException(FirebaseAuth.noProvider(credential));
        }
        EmailAuthCredential emailCredential = (EmailAuthCredential) credential;
        if (password != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_PROVIDER_ALREADY_LINKED",
                    "User has already been linked to the given provider."));
        }
        FirebaseAuthException error = AccountStore.INSTANCE.checkNewEmail(emailCredential.email, emailCredential.password, this);
        if (error instanceof FirebaseAuthUserCollisionException) {
            error = new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account.");
        }
        if (error != null) {
            return Tasks.forException(error);
        }
        email = emailCredential.email;
        password = emailCredential.password;
        anonymous = false;
        return Tasks.forResult(new AuthResult(this, null));
    }

    public Task<AuthResult> unlink(String provider) {
        if (!exists()) {
            return gone();
        }
        if (!EmailAuthProvider.PROVIDER_ID.equals(provider) || password == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_NO_SUCH_PROVIDER",
                    "User was not linked to an account with the given provider."));
        }
        password = null;
        return Tasks.forResult(new AuthResult(this, null));
    }

    /**
     * Only e-mail credentials reauthenticate here, and Google, Facebook and other provider
     * credentials fail with ERROR_INVALID_CREDENTIAL, though Firebase Auth accepts them.
     */
    public Task<Void> reauthenticate(AuthCredential credential) {
        if (!exists()) {
            return gone();
        }
        if (!(credential instanceof EmailAuthCredential)) {
            return Tasks.forException(FirebaseAuth.noProvider(credential));
        }
        EmailAuthCredential emailCredential = (EmailAuthCredential) credential;
        if (email == null || !email.equalsIgnoreCase(emailCredential.email)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                    "The supplied credentials do not correspond to the previously signed in user."));
        }
        if (password == null || !password.equals(emailCredential.password)) {
            return Tasks.forException(FirebaseAuth.wrongPassword());
        }
        return Tasks.forResult(null);
    }

    /**
     * This stub only checks that the account is still in the store and refreshes nothing, while
     * Firebase Auth reloads the profile from the server.
     */
    public Task<Void> reload() {
        return exists() ? Tasks.forResult(null) : gone();
    }

    public Task<Void> delete() {
        if (!exists()) {
            return gone();
        }
        AccountStore.INSTANCE.remove(this);
        if (auth.getCurrentUser() == this) {
            auth.signOut();
        }
        return Tasks.forResult(null);
    }

    /**
     * Tokens here never expire: a new one is made only when none exists or forceRefresh is set,
     * while Firebase Auth also refreshes a token that has expired.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (!exists()) {
            return gone();
        }
        if (idToken == null || forceRefresh) {
            idToken = AccountStore.INSTANCE.newId(40);
            auth.tokenChanged(this);
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    static final class ProviderEntry implements UserInfo {
        private final String providerId;
        private final String uid;
        private final FirebaseUser user;

        ProviderEntry(String providerId, String uid, FirebaseUser user) {
            this.providerId = providerId;
            this.uid = uid;
            this.user = user;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getDisplayName() {
            return user.displayName;
        }

        @Override
        public Uri getPhotoUrl() {
            return user.photoUrl;
        }

        @Override
        public String getEmail() {
            return user.email;
        }
    }
}
