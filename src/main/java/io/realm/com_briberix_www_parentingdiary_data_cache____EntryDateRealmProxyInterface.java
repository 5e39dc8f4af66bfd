/*
 * Declares a getter and setter pair for each of eight stored fields, one of them a list of
 * strings, so callers can read and write every field through this one contract.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for a model with country, timestamp, account index, type, a list of date
 * strings, GMT offset, path and uid fields.
 */
public interface com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxyInterface {
  public String realmGet$country();
  public void realmSet$country(String value);
  public Date realmGet$timestamp();
  public void realmSet$timestamp(Date value);
  /**
   * accountIndex is the only primitive field here, so unlike the other seven it has no null value
   * to get or set.
   */
  public int realmGet$accountIndex();
  public void realmSet$accountIndex(int value);
  public String realmGet$type();
  public void realmSet$type(String value);
  /**
   * The list of dates is exposed as a RealmList of strings.
   */
  public RealmList<String> realmGet$dates();
  public void realmSet$dates(RealmList<String> value);
  public String realmGet$gmtOffset();
  public void realmSet$gmtOffset(String value);
  public String realmGet$path();
  public void realmSet$path(String value);
  public String realmGet$uid();
  public void realmSet$uid(String value);
}
