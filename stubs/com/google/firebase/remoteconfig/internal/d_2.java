// Stand-in for Firebase Remote Config's realtime client (obfuscated name d_2): this build has no backend to stream config updates from.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public final class d_2 {
    /** The HTTP codes after which the connection is tried again. */
    public static final int[] p = {408, 429, 502, 503, 504};

    /** The number of connection attempts left. */
    public int c = 8;
    public final c_2 o;
    public final Clock n = new Clock();
    private final String projectId;
    private boolean inProgress;
    private Date retryAt;

    public d_2(c_2 metadataClient, String projectId) {
        this.o = metadataClient;
        this.projectId = projectId;
    }

    public final URL d() {
        try {
            return new URL("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/" + projectId + "/namespaces/firebase:streamFetchInvalidations");
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public final void k(HttpURLConnection connection, String installationId, String installationToken) {
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationToken);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
    }

    public final synchronized void j(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public final boolean e(int statusCode) {
        for (int code : p) {
            if (code == statusCode) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void m(Date retryAt) {
        this.retryAt = retryAt;
    }

    public final String g(InputStream errorStream) {
        if (errorStream == null) {
            return "Unable to connect to the server. Access denied.";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server. Access denied.";
        }
        return text.toString();
    }

    public final void h(FirebaseRemoteConfigServerException error) {
        Log.w("FirebaseRemoteConfig", "Realtime config update failed", error);
    }

    public final synchronized void i() {
        c = 8;
        retryAt = null;
    }

    /** The listener that would read the update stream; there are no updates in this build. */
    public final AutoFetch l(HttpURLConnection connection) {
        return new AutoFetch();
    }

    public final void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static final class AutoFetch {
        public void c() {
        }
    }

    public static final class Clock {
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
