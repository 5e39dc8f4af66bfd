/*
 * Works out once, at construction, whether data collection is enabled. It reads a
 * SharedPreferences file specific to the application id and falls back to the app's manifest
 * meta-data. The constructor picks the storage context, opens the prefs file and only then calls
 * readDataCollectionEnabled, which needs both of them set. Later changes to the prefs or the
 * manifest are not reflected in dataCollectionEnabled.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import events.Publisher;

/**
 * Holds configuration information for the Firebase SDK.
 */

public class DataCollectionPrefs {

    public final Context context;
    public final Publisher publisher;
    public final SharedPreferences prefs;

    public boolean dataCollectionEnabled;

    public DataCollectionPrefs(
            Context context,
            String optionsApplicationId,
            Publisher publisher) {
        // Use device protected storage on API 24 and above.
        if (Build.VERSION.SDK_INT >= 24) {
            // Device protected storage can be read before the user unlocks the device after boot.
            // The same context is used later for the package manager lookups.
            context = androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = context;
        // The file name ends with the application id, so an id of app1 uses
        // com.google.firebase.common.prefs:app1 and each id keeps its own setting.
        this.prefs =
                this.context.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + optionsApplicationId, Context.MODE_PRIVATE);
        this.publisher = publisher;
        this.dataCollectionEnabled = readDataCollectionEnabled();
    }

    private boolean readDataCollectionEnabled() {
        boolean dataCollectionDefaultEnabled;
        // Enabled by default; a stored preference wins over the manifest meta-data.
        boolean usePacakgeName = true;
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            // Used only when the key exists, so a stored false overrides a manifest value of true.
            usePacakgeName = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(
                                    this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey(
                                "firebase_data_collection_default_enabled")) {
                            // Bundle.getBoolean without a default returns false when the value is
                            // not a boolean, so a meta-data string "true" still reads as false.
                            usePacakgeName =
                                    applicationInfo.metaData.getBoolean(
                                            "firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Keep the default.
            }
        }
        dataCollectionDefaultEnabled = usePacakgeName;
        return dataCollectionDefaultEnabled;
    }

}
