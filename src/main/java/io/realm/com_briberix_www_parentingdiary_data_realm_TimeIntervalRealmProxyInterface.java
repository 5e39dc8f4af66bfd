/*
 * Declares matching get and set accessors for two Date fields, end and start; each setter takes
 * its getter's type.
 */
package io.realm;

import java.util.Date;

/**
 * Generated accessor contract of the TimeInterval model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxyInterface {
    Date realmGet$end();
    void realmSet$end(Date value);
    Date realmGet$start();
    void realmSet$start(Date value);
}
