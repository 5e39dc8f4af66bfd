// Stand-in for Firebase Auth's FederatedAuthProvider: a provider signed in with through its web page.
package com.google.firebase.auth;

import android.os.Bundle;

public abstract class FederatedAuthProvider {
    public abstract String getProviderId();

    public abstract Bundle getParameters();
}
