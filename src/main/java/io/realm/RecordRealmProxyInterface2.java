/*
 * Declares realmGet$ and realmSet$ pairs for an int accountIndex, the timestamp and date Date
 * values, weight, bmi, stature, head and chest circumference as Double, and the uid and path
 * strings.
 */
package io.realm;

import java.util.Date;

public interface RecordRealmProxyInterface2 {
    public int realmGet$accountIndex();
    public void realmSet$accountIndex(int value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * Boxed Double allows null, so any of these measurements can be left unset, unlike the
     * primitive int accountIndex.
     */
    public Double realmGet$weight();
    public void realmSet$weight(Double value);
    public Double realmGet$bmi();
    public void realmSet$bmi(Double value);
    public Double realmGet$stature();
    public void realmSet$stature(Double value);
    public Double realmGet$headCircumference();
    public void realmSet$headCircumference(Double value);
    public Double realmGet$chestCircumference();
    public void realmSet$chestCircumference(Double value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
}
