/*
 * Declares realmGet$/realmSet$ accessor pairs for seventeen fields of one model. Path, country,
 * memo and uid are Strings, nine fields are Dates, status, informationIndex and accountIndex are
 * primitive ints, and tag is an Integer.
 */
package io.realm;

import java.util.Date;

public interface c1_2 {
    String realmGet$path();
    void realmSet$path(String value);

    Date realmGet$timestamp();
    void realmSet$timestamp(Date value);

    /**
     * A primitive int cannot hold null, so status always has a numeric value, unlike tag.
     */
    int realmGet$status();
    void realmSet$status(int value);

    String realmGet$country();
    void realmSet$country(String value);

    int realmGet$informationIndex();
    void realmSet$informationIndex(int value);

    Date realmGet$dayForToday();
    void realmSet$dayForToday(Date value);

    Date realmGet$dayForSorting();
    void realmSet$dayForSorting(Date value);

    String realmGet$memo();
    void realmSet$memo(String value);

    Date realmGet$doDay();
    void realmSet$doDay(Date value);

    Date realmGet$reservationDay();
    void realmSet$reservationDay(Date value);

    Date realmGet$recommendedStartDay();
    void realmSet$recommendedStartDay(Date value);

    Date realmGet$recommendedEndDay();
    void realmSet$recommendedEndDay(Date value);

    int realmGet$accountIndex();
    void realmSet$accountIndex(int value);

    Date realmGet$recommendedStartDay2();
    void realmSet$recommendedStartDay2(Date value);

    Date realmGet$recommendedEndDay2();
    void realmSet$recommendedEndDay2(Date value);

    String realmGet$uid();
    void realmSet$uid(String value);

    /**
     * The boxed Integer makes tag the only numeric field here that can be set to or read back as
     * null.
     */
    Integer realmGet$tag();
    void realmSet$tag(Integer value);
}
