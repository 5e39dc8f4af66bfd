package io.realm;

/**
 * Accessor pairs for the two persisted Stature fields, value and memo.
 */
public interface q4_2 {

    public double realmGet$value();
    public void realmSet$value(double value);
    public String realmGet$memo();
    public void realmSet$memo(String memo);
}
