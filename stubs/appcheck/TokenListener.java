// Stand-in for Firebase App Check's token listener: told of each new App Check token.
package appcheck;

import com.google.firebase.appcheck.AppCheckTokenResult;

public interface TokenListener {
    void onAppCheckTokenChanged(AppCheckTokenResult result);
}
