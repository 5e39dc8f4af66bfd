// Stand-in for the Facebook SDK's LoginClient: only the listener type the code names (there is no Facebook login in this build).
package com.facebook.login;

public class LoginClient {
    /** Told when a login ends. */
    public interface c_2 {
    }
}
