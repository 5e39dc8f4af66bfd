// Stand-in for Play services' GoogleSignIn: Google sign-in needs Google Play services, which this build has none of, so it always fails.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The status of a sign-in that failed. */
    static final int SIGN_IN_FAILED = 12500;

    private GoogleSignIn() {
    }

    /**
     * Ignores the intent and always gives a failed task, whereas Play services reads the signed-in
     * account or the error from it.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED,
                "Google sign-in needs Google Play services, which this build has none of.")));
    }
}
