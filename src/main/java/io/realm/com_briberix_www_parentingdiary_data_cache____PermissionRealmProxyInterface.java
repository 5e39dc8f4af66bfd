/*
 * Declares a paired getter and setter for each stored field of the ___Permission model. Most
 * fields are int, the owner, recipient, path and uid fields are String, and timestamp is a Date.
 * Every setter takes the same type that its getter returns, so code that reads or writes these
 * fields through the interface needs nothing from the class that implements it.
 */
package io.realm;

import java.util.Date;

/**
 * Generated accessor contract of the ___Permission model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_cache____PermissionRealmProxyInterface {
    int realmGet$account();
    void realmSet$account(int value);
    /**
     * dDay and dday differ only in letter case, yet each has its own getter and setter, so they
     * are two separate fields with separate values.
     */
    int realmGet$dDay();
    void realmSet$dDay(int value);
    int realmGet$dday();
    void realmSet$dday(int value);
    int realmGet$diary();
    void realmSet$diary(int value);
    int realmGet$growth();
    void realmSet$growth(int value);
    int realmGet$immunization();
    void realmSet$immunization(int value);
    int realmGet$living();
    void realmSet$living(int value);
    String realmGet$owner();
    void realmSet$owner(String value);
    String realmGet$ownerName();
    void realmSet$ownerName(String value);
    String realmGet$ownerProfile();
    void realmSet$ownerProfile(String value);
    String realmGet$path();
    void realmSet$path(String value);
    int realmGet$solriVia();
    void realmSet$solriVia(int value);
    int realmGet$temperature();
    void realmSet$temperature(int value);
    Date realmGet$timestamp();
    void realmSet$timestamp(Date value);
    String realmGet$to();
    void realmSet$to(String value);
    String realmGet$toEmail();
    void realmSet$toEmail(String value);
    String realmGet$toName();
    void realmSet$toName(String value);
    String realmGet$uid();
    void realmSet$uid(String value);
}
