// Stand-in for Firebase Auth's internal sign-in callback: told which user a backend sign-in ended with.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public interface SignInCallback {
    void onSignedIn(FirebaseUser user);
}
