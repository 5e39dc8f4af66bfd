/*
 * Declares one getter and one setter per MiveVoSetting field, with each setter taking the type its
 * getter returns, so any implementing class exposes every field both for reading and for writing.
 */
package io.realm;

/**
 * Accessor contract for the MiveVoSetting fields. The JSON methods in com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxy cast to this type
 * to call the setters.
 */
public interface com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface {
    int realmGet$status();
    void realmSet$status(int value);

    String realmGet$name();
    void realmSet$name(String value);

    int realmGet$color();
    void realmSet$color(int value);

    int realmGet$inputType();
    void realmSet$inputType(int value);

    /**
     * maximumTime is the only long field. The other fields are int or String, so only this field
     * can hold a value beyond the int range.
     */
    long realmGet$maximumTime();
    void realmSet$maximumTime(long value);

    int realmGet$position();
    void realmSet$position(int value);

    String realmGet$country();
    void realmSet$country(String value);
}
