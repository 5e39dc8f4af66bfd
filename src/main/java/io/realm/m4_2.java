package io.realm;

/**
 * Accessor contract for a record holding a single int value.
 */
public interface m4_2 {
    public int realmGet$value();
    public void realmSet$value(int value);
}
