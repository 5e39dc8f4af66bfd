/*
 * Process entry point. onCreate runs the one-time setup in order and then registers this object
 * for activity lifecycle and Firebase auth callbacks. The auth callback writes the static
 * cachedUser under userLock. The lifecycle callbacks keep foregroundActivityCount equal to started
 * minus stopped activities.
 */
package com.briberix.www.parentingdiary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import account.viewmodel.RealmManager;
import app.channel.NotificationChannels;
import app.locale.LocaleUtils;
import app.locale.NightModeHolder;
import app.prefs.NightModePrefs;

/**
 * The application: sets up Firebase, the Realm cache, the saved night mode and the notification
 * channels at start, keeps the last signed-in user and counts the started activities.
 */
public class ParentingDiaryApplication extends Application
        implements FirebaseAuth.AuthStateListener, Application.ActivityLifecycleCallbacks {

    /**
     * A static lock shared by every thread that writes or reads cachedUser.
     */
    public static final Object userLock = new Object();

    /** The user FirebaseAuth reported last; read under userLock when FirebaseAuth has none. */
    public static FirebaseUser cachedUser;

    /** Started and not yet stopped activities; 0 when the app is in the background. */
    public int foregroundActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialized before FirebaseAuth.getInstance is used at the end of onCreate.
        FirebaseApp.initializeApp(this);
        RealmManager.resetRealm(this);
        // Applied here, before any activity is created, so the first screen already starts in the
        // saved mode.
        AppCompatDelegate.setDefaultNightMode(NightModePrefs.getNightMode(NightModeHolder.INSTANCE));

        // Channel names follow the saved language; a language change restarts the process.
        Context context = LocaleUtils.applySavedLocale(this);
        NotificationChannels.INSTANCE.createAccountInfoChannel(context);
        NotificationChannels.INSTANCE.createPopupChannel(context);
        NotificationChannels.INSTANCE.createPrilaRexChannel(context);
        NotificationChannels.INSTANCE.createInformationChannel(context);
        NotificationChannels.INSTANCE.createMusicChannel(context);
        NotificationChannels.INSTANCE.createShareChannel(context);

        registerActivityLifecycleCallbacks(this);
        // The listener is also called once right after it is added, which fills cachedUser with
        // the user present at start.
        FirebaseAuth.getInstance().addAuthStateListener(this);
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth auth) {
        synchronized (userLock) {
            // A signed-out state stores null here.
            cachedUser = auth.getCurrentUser();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counting on start and stop rather than resume and pause keeps a screen covered by a
        // dialog in the count. While moving between two screens the count is briefly 2, until the
        // old screen stops.
        foregroundActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        foregroundActivityCount--;
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
