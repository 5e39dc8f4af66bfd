/*
 * Declares the read and write accessors for an eleven-field record. Each field has a realmGet$
 * method and a realmSet$ method of the same type, so a type that implements the interface must
 * supply both for every field. Ten of the fields take object values.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for a record whose moderate and timestamp fields are dates, blind is a flag
 * and the rest are strings.
 */
public interface com_briberix_www_parentingdiary_data_cache____ReplyRealmProxyInterface {
    public boolean realmGet$blind();
    public String realmGet$message();
    public Date realmGet$moderate();
    public String realmGet$path();
    public String realmGet$picture();
    public String realmGet$resolution();
    public Date realmGet$timestamp();
    public String realmGet$uid();
    public String realmGet$userId();
    public String realmGet$userName();
    public String realmGet$userProfile();
    /**
     * blind takes a primitive boolean, so unlike every other setter here it can never be handed
     * null.
     */
    public void realmSet$blind(boolean value);
    public void realmSet$message(String value);
    public void realmSet$moderate(Date value);
    public void realmSet$path(String value);
    public void realmSet$picture(String value);
    public void realmSet$resolution(String value);
    public void realmSet$timestamp(Date value);
    public void realmSet$uid(String value);
    public void realmSet$userId(String value);
    public void realmSet$userName(String value);
    public void realmSet$userProfile(String value);
}
