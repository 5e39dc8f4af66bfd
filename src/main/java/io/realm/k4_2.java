package io.realm;

/**
 * Accessor contract for the single boolean "sync" field that the Preference proxy implements.
 */
public interface k4_2 {
  public boolean realmGet$sync();
  public void realmSet$sync(boolean value);
}
