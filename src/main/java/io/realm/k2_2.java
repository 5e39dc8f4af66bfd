package io.realm;

import java.util.Date;

/**
 * Accessor contract for a model with user profile, message, timestamp and path fields.
 */
public interface k2_2 {
  public String realmGet$userProfile();
  public void realmSet$userProfile(String value);
  public String realmGet$message();
  public void realmSet$message(String value);
  public Date realmGet$timestamp();
  public void realmSet$timestamp(Date value);
  public String realmGet$path();
  public void realmSet$path(String value);
}
