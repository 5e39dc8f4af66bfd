/*
 * Realm proxy accessors for a weight entry: each realmGet$ and realmSet$ pair reads and writes the
 * stored value or memo.
 */
package io.realm;

/**
 * Accessor contract implemented by the Weight proxy com_briberix_www_parentingdiary_data_realm_WeightRealmProxy, with a double value and a string memo.
 */
public interface com_briberix_www_parentingdiary_data_realm_WeightRealmProxyInterface
{
	double realmGet$value();
	void realmSet$value(double  value);
	
	String realmGet$memo();
	void realmSet$memo(String  value);
}
