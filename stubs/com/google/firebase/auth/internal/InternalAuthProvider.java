// Stand-in for Firebase Auth's InternalAuthProvider: what other Firebase services read of the sign-in state.
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public interface InternalAuthProvider {
    String getUid();

    Task<GetTokenResult> getAccessToken(boolean forceRefresh);

    void addIdTokenListener(IdTokenListener listener);

    void removeIdTokenListener(IdTokenListener listener);

    default Task<GetTokenResult> b(boolean forceRefresh) {
        return getAccessToken(forceRefresh);
    }

    default void a(IdTokenListener listener) {
        removeIdTokenListener(listener);
    }
}
