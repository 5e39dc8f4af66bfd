package io.realm;

/**
 * Accessor contract for two int fields named after days.
 */
public interface c3_2 {
    int realmGet$reservationDay();
    void realmSet$reservationDay(int value);

    int realmGet$recommendedDay();
    void realmSet$recommendedDay(int value);
}
