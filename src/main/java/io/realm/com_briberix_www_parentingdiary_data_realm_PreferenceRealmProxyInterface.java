/*
 * Pairs a boolean getter with a setter, both named after the sync value they read and write.
 */
package io.realm;

/**
 * Accessor contract for the single boolean "sync" field that the Preference proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxyInterface {
  public boolean realmGet$sync();
  public void realmSet$sync(boolean value);
}
