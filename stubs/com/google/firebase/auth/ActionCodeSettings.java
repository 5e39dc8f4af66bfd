// Stand-in for Firebase Auth's ActionCodeSettings: how an e-mail action link is built.
package com.google.firebase.auth;

public class ActionCodeSettings {
    public final String url;
    public final String iosBundleId;
    public final String iosAppStoreId;
    public final String androidPackageName;
    public final boolean androidInstallApp;
    public final String androidMinimumVersion;
    public final boolean handleCodeInApp;
    public String locale;
    /** The request type. */
    public int s;
    public final String dynamicLinkDomain;

    /**
     * Ignores the builder and leaves every field null or false with request type 1, unlike
     * Firebase, which copies the builder's settings.
     */
    public ActionCodeSettings(Builder builder) {
        this(null, null, null, null, false, null, false, null, 1, null);
    }

    public ActionCodeSettings(String url, String iosBundleId, String iosAppStoreId, String androidPackageName,
                              boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp,
                              String locale, int requestType, String dynamicLinkDomain) {
        this.url = url;
        this.iosBundleId = iosBundleId;
        this.iosAppStoreId = iosAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = handleCodeInApp;
        this.locale = locale;
        this.s = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
    }

    public static class Builder {
    }
}
