// Stand-in for Firebase App Check's interop provider: hands out App Check tokens and tells listeners of new ones.
package appcheck;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckTokenResult;

public interface AppCheck {
    Task<AppCheckTokenResult> getToken(boolean forceRefresh);

    void addListener(TokenListener listener);

    void removeListener(TokenListener listener);
}
