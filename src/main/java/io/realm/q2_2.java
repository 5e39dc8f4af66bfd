/*
 * Accessor pairs in realmGet$/realmSet$ form for a record with path, uid, memo, an int account
 * index, an int type code, a double value, a boolean flag and two Dates.
 */
package io.realm;

import java.util.Date;

public interface q2_2 {

    public String realmGet$path();
    public void realmSet$path(String path);
    public String realmGet$uid();
    public void realmSet$uid(String uid);

    public String realmGet$memo();
    public void realmSet$memo(String memo);

    public int realmGet$accountIndex();
    public void realmSet$accountIndex(int accountIndex);

    public int realmGet$antipyreticsType();
    public void realmSet$antipyreticsType(int antipyreticsType);

    /**
     * value is a primitive double and takenAntipyretics a primitive boolean, so neither can be
     * null.
     */
    public double realmGet$value();
    public void realmSet$value(double value);

    public boolean realmGet$takenAntipyretics();
    public void realmSet$takenAntipyretics(boolean takenAntipyretics);

    public Date realmGet$date();
    public void realmSet$date(Date date);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date timestamp);
}
