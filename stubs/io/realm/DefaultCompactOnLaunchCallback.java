package io.realm;

/**
 * Stands in for Realm's io.realm.DefaultCompactOnLaunchCallback: compact when the file is over
 * 50 MB and less than half of it is used.
 */
public class DefaultCompactOnLaunchCallback {
    public boolean shouldCompact(long totalBytes, long usedBytes) {
        final long thresholdSize = 50 * 1024 * 1024;
        return totalBytes > thresholdSize && (double) usedBytes / totalBytes < 0.5;
    }
}
