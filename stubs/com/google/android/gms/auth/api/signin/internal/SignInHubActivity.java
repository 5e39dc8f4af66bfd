// Stand-in for Play services' sign-in page: there is no Google account service in this build, so it closes at once as a failed sign-in.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always ends as cancelled and with no data, where Play services' page returns the
        // signed-in account.
        setResult(RESULT_CANCELED);
        finish();
    }
}
