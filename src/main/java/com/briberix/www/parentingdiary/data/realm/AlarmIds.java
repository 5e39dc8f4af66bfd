/*
 * Realm model that stores two integer alarm IDs. Values enter through the constructors or the
 * public getters and setters, and these always go through the realmGet$/realmSet$ accessors, so a
 * Realm proxy subclass that overrides them sees every read and write. Only those accessors touch
 * the plain fields.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_realm_AlarmIdsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class AlarmIds extends RealmObject implements com_briberix_www_parentingdiary_data_realm_AlarmIdsRealmProxyInterface {
/*
      function : AlarmIds
      フィールド1 : 推奨日時アラームID
      フィールド2 : 予約日時アラームID
 */

  private int recommendedDay;
  private int reservationDay;

  // Default-argument constructor: each set bit in mask selects the default (-1) for that parameter
  public AlarmIds(int recommendedDay, int reservationDay, int mask, DefaultConstructorMarker marker) {
    // Mask 3 (both bits set) is what the no-argument constructor passes, so both fields become -1
    // and the two arguments are ignored.
    this((mask & 1) != 0 ? -1 : recommendedDay, (mask & 2) != 0 ? -1 : reservationDay);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public AlarmIds(int recommendedDay, int reservationDay) {
    // Proxy context is injected before any field is set, and only when this instance is a
    // Realm-generated proxy subclass.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Writes use the accessors rather than the fields, so an overriding proxy receives them.
    realmSet$recommendedDay(recommendedDay);
    realmSet$reservationDay(reservationDay);
  }


  public final int getRecommendedDay() {
    return realmGet$recommendedDay();
  }

  public final void setRecommendedDay(int recommendedDay) {
    realmSet$recommendedDay(recommendedDay);
  }

  public final int getReservationDay() {
    return realmGet$reservationDay();
  }

  public final void setReservationDay(int reservationDay) {
    realmSet$reservationDay(reservationDay);
  }


  public AlarmIds() {
    this(0, 0, 3, null);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public int realmGet$recommendedDay() {
    return this.recommendedDay;
  }

  @Override
  public int realmGet$reservationDay() {
    return this.reservationDay;
  }

  @Override
  public void realmSet$recommendedDay(int recommendedDay) {
    this.recommendedDay = recommendedDay;
  }

  @Override
  public void realmSet$reservationDay(int reservationDay) {
    this.reservationDay = reservationDay;
  }


}
