// Stand-in for the Facebook SDK's CallbackManager: hands activity results to the login callbacks.
package callbacks;

import android.content.Intent;

public interface LoginCallbackManager {
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
