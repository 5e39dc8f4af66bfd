/*
 * Persists a chosen language and country in the app's package-named shared preferences and
 * rebuilds contexts so resources resolve in that locale. setLocale saves and then applies.
 * applySavedLocale reads the stored values, falls back to the system locale, and hands them to
 * updateContextLocale, which also changes the JVM default locale. Nested abstract bases for a job
 * service, media browser service, intent service, messaging service and activity pass their base
 * context through applySavedLocale in attachBaseContext. The activity also keeps the applied
 * locale, forces it into override configurations, and recreates itself on resume when the saved
 * language changes.
 */
package app.locale;

import android.app.IntentService;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.appcompat.app.AppCompatActivity;
import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

/**
 * Stores the chosen app language and country and applies them to contexts.
 */
public final class LocaleUtils {

    /**
     * Appended to the package name to form the preference file name, so a package p.q stores its
     * locale in p.q_preferences.
     */
    private static final String PREF_NAME_SUFFIX = "_preferences";
    private static final String LANGUAGE_KEY = "language_key";
    private static final String COUNTRY_KEY = "country_key";

    /**
     * Reads through the current application from MiscUtilsKt instead of a passed context, so it
     * can be called where no context is at hand. The system language is the default when nothing
     * was saved, and the null check adds a second fallback.
     */
    public static String getSavedLanguage() {
        String language = getPreferences(MiscUtilsKt.getCurrentApplication()).getString(LANGUAGE_KEY, getSystemLocale().getLanguage());
        if (language == null) {
            language = getSystemLocale().getLanguage();
        }
        return language;
    }

    /**
     * Performs the same lookup against the given context's preferences; applySavedLocale uses this
     * overload.
     */
    public static String getSavedLanguage(Context context) {
        String language = getPreferences(context).getString(LANGUAGE_KEY, getSystemLocale().getLanguage());
        if (language == null) {
            language = getSystemLocale().getLanguage();
        }
        return language;
    }

    /**
     * Both language getters, saveLocale and applySavedLocale all open this one private-mode file,
     * so values written by one are read by the others.
     */
    public static SharedPreferences getPreferences(Context context) {
        String prefName = context.getPackageName() + PREF_NAME_SUFFIX;
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * Read system locale reliably across API levels.
     */
    public static Locale getSystemLocale() {
        // On API 24 and later the configuration holds a locale list whose first entry is the
        // primary locale, and older releases expose only the single locale field.
        if (isSdkAtLeast(Build.VERSION_CODES.N)) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            return Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * Returns whether the device runs at least the given API level.
     */
    public static boolean isSdkAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Saves the given language and country and applies them to the provided context.
     * @param base the context to update
     * @return a possibly wrapped Context using the given locale
     */
    public static Context setLocale(Context base, String lang, String country) {
        // Saving before applying means later applySavedLocale calls, such as those in the nested
        // base classes, pick up the same values.
        saveLocale(base, lang, country);
        return updateContextLocale(base, lang, country);
    }

    public static void saveLocale(Context context, String lang, String country) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(LANGUAGE_KEY, lang);
        editor.putString(COUNTRY_KEY, country);
        editor.commit(); // commit so change is persisted immediately
    }

    public static Context applySavedLocale(Context base) {
        String lang = getSavedLanguage(base);
        // The country falls back to the system country in the same way as the language. An empty
        // country later produces a language-only Locale.
        String country = getPreferences(base).getString(COUNTRY_KEY, getSystemLocale().getCountry());
        if (country == null) {
            country = getSystemLocale().getCountry();
        }

        return updateContextLocale(base, lang, country);
    }

    /**
     * Update a Context (Activity/Service) to a given locale.
     * Returns the context to be used in attachBaseContext (may be a configuration context
     * on modern platforms or a different instance).
     */
    public static Context updateContextLocale(Context context, String lang, String country) {
        // A blank country turns lang "fr" into Locale("fr"), while "fr" with "CA" gives
        // Locale("fr","CA"). Because setDefault is JVM-wide, later Locale-sensitive formatting
        // anywhere in the process follows this locale.
        Locale locale = StringsKt.isBlank(country) ? new Locale(lang) : new Locale(lang, country);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Works on a copy so that, on the newer path, the configuration still held by the original
        // resources stays unchanged.
        Configuration config = new Configuration(resources.getConfiguration());

        // On API 17 and later a new context bound to the copied configuration is returned. Older
        // releases instead update the existing resources in place and return the same context.
        if (isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            config.setLocale(locale);
            // create a configuration-specific context
            context = context.createConfigurationContext(config);
        } else {
            //noinspection deprecation
            config.locale = locale;
            //noinspection deprecation
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return context;
    }

    /**
     * Each nested base class does the same job for a different component type: the base context is
     * swapped for one using the saved locale before the superclass attaches it.
     */
    public static abstract class LocaleAwareBase extends androidx.core.app.JobIntentService {
        @Override
        public void attachBaseContext(Context base) {
            Intrinsics.checkNotNullParameter(base, "base");
            super.attachBaseContext(LocaleUtils.applySavedLocale(base));
        }
    }

    public static abstract class LocaleAwareWrapper extends androidx.media.MediaBrowserServiceCompat {
        @Override
        public void attachBaseContext(Context base) {
            Intrinsics.checkNotNullParameter(base, "base");
            super.attachBaseContext(LocaleUtils.applySavedLocale(base));
        }
    }

    public static abstract class LocaleIntentService extends IntentService {

        public LocaleIntentService(String name) {
            super(name);
        }

        @Override
        public void attachBaseContext(Context base) {
            Intrinsics.checkNotNullParameter(base, "base");
            super.attachBaseContext(LocaleUtils.applySavedLocale(base));
        }
    }

    public static abstract class LocaleMessagingService extends FirebaseMessagingService {

        @Override
        public void attachBaseContext(Context base) {
            Intrinsics.checkNotNullParameter(base, "base");
            super.attachBaseContext(LocaleUtils.applySavedLocale(base));
        }
    }

    public static abstract class LocaleActivity extends AppCompatActivity {
        /**
         * Holds the locale actually applied in attachBaseContext. It is cleared in onResume just
         * before recreate when the saved language has changed.
         */
        public Locale overrideLocale;

        public void attachBaseContext(Context newBase) {
            Intrinsics.checkNotNullParameter(newBase, "newBase");
            // The locale is read back from the rebuilt context rather than from the saved strings,
            // so overrideLocale matches what the resources will actually use.
            Context context = LocaleUtils.applySavedLocale(newBase);
            Resources res = context.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "context.resources");
            Intrinsics.checkNotNullParameter(res, "res");
            Configuration config = res.getConfiguration();
            Locale m;
            String mName;
            if (LocaleUtils.isSdkAtLeast(Build.VERSION_CODES.N)) {
                m = config.getLocales().get(0);
                mName = "config.locales.get(0)";
            } else {
                m = config.locale;
                mName = "config.locale";
            }
            // Throws if the configuration reports no locale, so overrideLocale is non-null once
            // attach succeeds.
            Intrinsics.checkNotNullExpressionValue(m, mName);
            overrideLocale = m;
            super.attachBaseContext(context);
        }

        /**
         * When an override configuration is supplied, the stored locale and the layout direction
         * it implies are written into it before it reaches the superclass. This keeps the override
         * from replacing the locale chosen in attachBaseContext. A null configuration is passed
         * through untouched.
         */
        public void applyOverrideConfiguration(Configuration overrideConfiguration) {
            if (overrideConfiguration != null) {
                overrideConfiguration.setLocale(overrideLocale);
            }
            if (overrideConfiguration != null) {
                overrideConfiguration.setLayoutDirection(overrideLocale);
            }
            super.applyOverrideConfiguration(overrideConfiguration);
        }

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Use the activity's manifest label as its title
            try {
                ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
                // A labelRes of 0 means the manifest entry has no label resource, so the title the
                // superclass set is kept.
                if (activityInfo.labelRes != 0) {
                    setTitle(activityInfo.labelRes);
                }
            } catch (Exception e) {
                // the title stays unchanged
            }
        }

        public void onResume() {
            super.onResume();

            // Only the language is compared, not the country. For example, if the activity was
            // built with "en" and the saved language is now "de", the field is cleared and
            // recreate runs attachBaseContext again with the new setting. A change of country
            // alone does not trigger this, and nothing happens while overrideLocale is null.
            Locale current = overrideLocale;
            if (current != null) {
                String newLanguage = LocaleUtils.getSavedLanguage();
                if (!Intrinsics.areEqual(current.getLanguage(), newLanguage)) {
                    overrideLocale = null;
                    recreate();
                }
            }
        }

        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
        }
    }
}
