// Stand-in for the Facebook SDK's LoginManager: there is no Facebook app or login page in this build, so a login ends in an error.
package login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;

import java.util.Collection;

import callbackimpl.LoginCallbackManagerImpl;
import callbacks.LoginCallback;
import callbacks.LoginCallbackManager;

public final class FacebookLoginManager {
    /** The request code login results come back with. */
    static final int LOGIN_REQUEST_CODE = 64206;

    public static final Companion INSTANCE = new Companion();

    private LoginCallback callback;

    private FacebookLoginManager() {
    }

    public static final class Companion {
        private FacebookLoginManager instance;

        public synchronized FacebookLoginManager getInstance() {
            if (instance == null) {
                instance = new FacebookLoginManager();
            }
            return instance;
        }
    }

    public synchronized void registerCallback(LoginCallbackManager callbackManager, LoginCallback callback) {
        this.callback = callback;
        if (callbackManager instanceof LoginCallbackManagerImpl) {
            ((LoginCallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, callback);
        }
    }

    /** Forgets the current Facebook login; there is none in this build. */
    public void logOut() {
    }

    /**
     * Unlike the Facebook SDK, which opens a login screen, this ignores the activity and
     * permissions and only posts onError to the registered callback on the main thread; with no
     * callback nothing happens.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        LoginCallback target;
        synchronized (this) {
            target = callback;
        }
        if (target != null) {
            FacebookException error = new FacebookException("Facebook login is not available in this build.");
            new Handler(Looper.getMainLooper()).post(() -> target.onError(error));
        }
    }
}
