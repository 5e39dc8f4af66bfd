/*
 * Declares the getter and setter pairs through which a model proxy exposes two int properties,
 * reservationDay and recommendedDay.
 */
package io.realm;

/**
 * Accessor contract for two int fields named after days.
 */
public interface com_briberix_www_parentingdiary_data_realm_AlarmIdsRealmProxyInterface {
    int realmGet$reservationDay();
    void realmSet$reservationDay(int value);

    int realmGet$recommendedDay();
    void realmSet$recommendedDay(int value);
}
