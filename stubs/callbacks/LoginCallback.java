// Stand-in for the Facebook SDK's FacebookCallback: told how a Facebook login ended.
package callbacks;

import com.facebook.FacebookException;

public interface LoginCallback {
    void onSuccess(Object result);

    void onCancel();

    void onError(FacebookException error);
}
