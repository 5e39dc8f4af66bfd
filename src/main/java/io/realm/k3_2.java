/*
 * Declares matching get and set accessors for one record that holds a stature, a weight, a chest
 * circumference, a head circumference and a date, each read and written through its own
 * realmGet$/realmSet$ pair.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.ChestCircumference;
import com.briberix.www.parentingdiary.data.realm.HeadCircumference;
import com.briberix.www.parentingdiary.data.realm.Stature;
import com.briberix.www.parentingdiary.data.realm.Weight;

import java.util.Date;

public interface k3_2 {
  /**
   * Each measurement is its own object type rather than a plain number.
   */
  public Stature realmGet$stature();
  public void realmSet$stature(Stature value);
  public Weight realmGet$weight();
  public void realmSet$weight(Weight value);
  public ChestCircumference realmGet$chestCircumference();
  public void realmSet$chestCircumference(ChestCircumference value);
  public HeadCircumference realmGet$headCircumference();
  public void realmSet$headCircumference(HeadCircumference value);
  public Date realmGet$date();
  public void realmSet$date(Date value);
}
