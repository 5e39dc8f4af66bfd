// Stand-in for Firebase Auth's internal mapping of a backend status to the exception the callers get.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuthException;

public final class AuthExceptionMapper {
    private AuthExceptionMapper() {
    }

    public static FirebaseAuthException fromStatus(Status status) {
        String message = status.getStatusMessage();
        return new FirebaseAuthException("ERROR_INTERNAL_ERROR",
                message != null ? message : "An internal error has occurred. [ " + status.getStatusCode() + " ]");
    }
}
