// Stand-in for the Facebook SDK's CallbackManagerImpl: the login callbacks by request code.
package callbackimpl;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookException;

import java.util.HashMap;
import java.util.Map;

import callbacks.LoginCallback;
import callbacks.LoginCallbackManager;

/**
 * Any result but a cancel is an error here; in the Facebook SDK a successful login reaches
 * onSuccess.
 */
public final class LoginCallbackManagerImpl implements LoginCallbackManager {
    private final Map<Integer, LoginCallback> callbacks = new HashMap<>();

    public synchronized void registerCallback(int requestCode, LoginCallback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        LoginCallback callback;
        synchronized (this) {
            callback = callbacks.get(requestCode);
        }
        if (callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Facebook login is not available in this build."));
        }
        return true;
    }
}
