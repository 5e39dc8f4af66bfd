// Stand-in for com.google.firebase.FirebaseCommonRegistrar (Firebase common): only the helper the code calls.
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    private FirebaseCommonRegistrar() {
    }

    /** The value made safe for a user-agent entry: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
