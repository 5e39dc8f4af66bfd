/*
 * Declares four getter and setter pairs, three typed String and one typed Date, which an
 * implementing class provides so that each field can be read and written by name.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for a model with user profile, message, timestamp and path fields.
 */
public interface com_briberix_www_parentingdiary_data_cache____RecentStoryRealmProxyInterface {
  public String realmGet$userProfile();
  public void realmSet$userProfile(String value);
  public String realmGet$message();
  public void realmSet$message(String value);
  public Date realmGet$timestamp();
  public void realmSet$timestamp(Date value);
  public String realmGet$path();
  public void realmSet$path(String value);
}
