// Stand-in for Firebase Functions' FirebaseFunctions: the app's server functions, which this build can't reach.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Tasks;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    /** What a call would carry of the caller's sign-in and App Check tokens. */
    public final ContextProvider c = forceRefresh -> Tasks.forResult(null);

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    /**
     * References made here run calls in the app's process, not over HTTPS as the library does.
     */
    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
