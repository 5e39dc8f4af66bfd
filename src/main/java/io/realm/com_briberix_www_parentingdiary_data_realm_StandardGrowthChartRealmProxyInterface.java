/*
 * Declares one getter and one setter for each field of the growth-chart model. Most fields are
 * doubles, gender and type are ints, and country is the only String. Each getter returns the same
 * type its matching setter takes, so a field can be copied by passing a realmGet$ result straight
 * to the realmSet$ of the same name. months is a double like the chart values, so it does not have
 * to be a whole number. Where the values are kept is left to each implementation.
 */
package io.realm;

/**
 * Generated accessor contract of the StandardGrowthChart model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxyInterface {
    double realmGet$average();
    void realmSet$average(double value);
    String realmGet$country();
    void realmSet$country(String value);
    double realmGet$eighty_fifth();
    void realmSet$eighty_fifth(double value);
    double realmGet$fifteenth();
    void realmSet$fifteenth(double value);
    double realmGet$fifth();
    void realmSet$fifth(double value);
    double realmGet$fiftieth();
    void realmSet$fiftieth(double value);
    double realmGet$first();
    void realmSet$first(double value);
    int realmGet$gender();
    void realmSet$gender(int value);
    double realmGet$l();
    void realmSet$l(double value);
    double realmGet$m();
    void realmSet$m(double value);
    double realmGet$months();
    void realmSet$months(double value);
    double realmGet$ninetieth();
    void realmSet$ninetieth(double value);
    double realmGet$ninety_fifth();
    void realmSet$ninety_fifth(double value);
    double realmGet$ninety_ninth();
    void realmSet$ninety_ninth(double value);
    double realmGet$ninety_seventh();
    void realmSet$ninety_seventh(double value);
    double realmGet$s();
    void realmSet$s(double value);
    double realmGet$sd();
    void realmSet$sd(double value);
    double realmGet$seventy_fifth();
    void realmSet$seventy_fifth(double value);
    double realmGet$tenth();
    void realmSet$tenth(double value);
    double realmGet$third();
    void realmSet$third(double value);
    double realmGet$twenty_fifth();
    void realmSet$twenty_fifth(double value);
    int realmGet$type();
    void realmSet$type(int value);
}
