/*
 * Lists the getter and setter pairs for the key and value strings, which the ___StringValue proxy
 * overrides.
 */
package io.realm;

/**
 * Generated accessor contract of the ___StringValue model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$value();
    void realmSet$value(String value);
}
