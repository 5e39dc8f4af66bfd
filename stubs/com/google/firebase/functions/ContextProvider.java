// Stand-in for Firebase Functions' context provider: the tokens a call carries.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

public interface ContextProvider {
    Task<?> getToken(boolean forceRefresh);
}
