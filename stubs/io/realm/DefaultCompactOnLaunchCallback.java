package io.realm;

/**
 * Stands in for Realm's io.realm.DefaultCompactOnLaunchCallback, the compact-on-launch policy a
 * configuration builder takes; an in-memory store has no file to compact.
 */
public class DefaultCompactOnLaunchCallback {
}
