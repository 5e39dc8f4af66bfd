/*
 * Keeps each stored field as a get and set pair, so the proxy's JSON readers, copy helpers and
 * toString reach both columns through the same names.
 */
package io.realm;

/**
 * Accessor contract implemented by the ___BooleanValue proxy com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy, with a string key and a boolean
 * value.
 */
public interface com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxyInterface
{
	String realmGet$key();
	void realmSet$key(String value);
	
	boolean realmGet$value();
	void realmSet$value(boolean value);
}
