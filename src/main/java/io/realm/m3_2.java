/*
 * Getters and setters for a text memo and a double value.
 */
package io.realm;

public interface m3_2 {
    public String realmGet$memo();
    public double realmGet$value();
    public void realmSet$memo(String value);
    public void realmSet$value(double value);
}
