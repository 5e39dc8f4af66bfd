/*
 * Declares get and set pairs for a string description and a Date timestamp, which the ___Query
 * proxy implements.
 */
package io.realm;

import java.util.Date;

/**
 * Generated accessor contract of the ___Query model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxyInterface {
    String realmGet$description();
    void realmSet$description(String value);
    Date realmGet$timestamp();
    void realmSet$timestamp(Date value);
}
