/*
 * Accessor pairs in Realm's realmGet$/realmSet$ form, one getter and one setter per field. The
 * fields are two String identifiers, memo and country text, two int indexes, nine Date fields, an
 * int status and a nullable Integer tag.
 */
package io.realm;

import java.util.Date;

public interface q1_2 {

    public String realmGet$path();
    public void realmSet$path(String path);
    public String realmGet$uid();
    public void realmSet$uid(String uid);

    public String realmGet$memo();
    public void realmSet$memo(String memo);

    public String realmGet$country();
    public void realmSet$country(String country);

    /**
     * These are primitive ints, so unlike the String and Date fields they can never hold null.
     */
    public int realmGet$accountIndex();
    public void realmSet$accountIndex(int accountIndex);
    public int realmGet$informationIndex();
    public void realmSet$informationIndex(int informationIndex);

    /**
     * Each Date pair below reads and writes one separate field, and any of them may be null.
     */
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date timestamp);
    public Date realmGet$dayForToday();
    public void realmSet$dayForToday(Date dayForToday);
    public Date realmGet$reservationDay();
    public void realmSet$reservationDay(Date reservationDay);
    public Date realmGet$doDay();
    public void realmSet$doDay(Date doDay);

    public Date realmGet$recommendedStartDay();
    public void realmSet$recommendedStartDay(Date recommendedStartDay);
    public Date realmGet$recommendedEndDay();
    public void realmSet$recommendedEndDay(Date recommendedEndDay);
    /**
     * This is a second, independent start/end pair stored alongside the one above.
     */
    public Date realmGet$recommendedStartDay2();
    public void realmSet$recommendedStartDay2(Date recommendedStartDay2);
    public Date realmGet$recommendedEndDay2();
    public void realmSet$recommendedEndDay2(Date recommendedEndDay2);
    public Date realmGet$dayForSorting();
    public void realmSet$dayForSorting(Date dayForSorting);

    /**
     * status is a primitive int, so it always has a numeric value.
     */
    public int realmGet$status();
    public void realmSet$status(int status);
    /**
     * This is Integer rather than int, so unlike status the tag can be null.
     */
    public Integer realmGet$tag();
    public void realmSet$tag(Integer tag);
}
