// Stand-in for Firebase Crashlytics' CrashlyticsCore: keeps the custom keys that logged exceptions are reported with.
package com.google.firebase.crashlytics.internal.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsCore {
    private final Map<String, String> customKeys = new LinkedHashMap<>();

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized Map<String, String> getCustomKeys() {
        return new LinkedHashMap<>(customKeys);
    }
}
