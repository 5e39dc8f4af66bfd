// Stand-in for Firebase Auth's OAuthProvider: a generic OAuth provider (Apple, ...) with its scopes and parameters.
package com.google.firebase.auth;

import android.os.Bundle;

public class OAuthProvider extends FederatedAuthProvider {
    private final String providerId;
    private final Bundle parameters;

    OAuthProvider(String providerId, Bundle parameters) {
        this.providerId = providerId;
        this.parameters = parameters;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public Bundle getParameters() {
        return parameters;
    }

    public static class Builder {
        public final String providerId;
        /** What is sent to the provider: the scopes and the custom parameters. */
        public final Bundle params = new Bundle();
        public final Bundle customParameters = new Bundle();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public OAuthProvider build() {
            Bundle bundle = new Bundle(params);
            bundle.putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", new Bundle(customParameters));
            return new OAuthProvider(providerId, bundle);
        }
    }
}
