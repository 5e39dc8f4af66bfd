// Stand-in for the Facebook SDK's LoginResult: the token a Facebook login gave and the permissions it was refused.
package login;

import com.facebook.AccessToken;

import java.util.Set;

public final class FacebookLoginResult {
    public final AccessToken accessToken;
    public final Set<String> grantedPermissions;
    public final Set<String> declinedPermissions;

    public FacebookLoginResult(AccessToken accessToken, Set<String> grantedPermissions, Set<String> declinedPermissions) {
        this.accessToken = accessToken;
        this.grantedPermissions = grantedPermissions;
        this.declinedPermissions = declinedPermissions;
    }
}
