/*
 * A Robolectric shadow that answers every GoogleApiAvailability availability check with SUCCESS,
 * whatever the context. Tests list it in @Config together with instrumenting the gms common
 * package, so that the shadowed class is replaced.
 */
package com.briberix.www.parentingdiary;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's Google Play services, as the launcher checks them: present and up to date (Robolectric's
 * device has no Play services package). Used with instrumentedPackages = "com.google.android.gms.common".
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesPresent {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
