// Stand-in for Firebase Auth's PhoneAuthProvider: only the resend token its parcel creator builds.
package com.google.firebase.auth;

public class PhoneAuthProvider {
    public static class ForceResendingToken {
    }
}
