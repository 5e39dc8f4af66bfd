/*
 * Realm model for one growth record taken on a date: optional stature, weight, head and chest
 * measurements, with an inverse link to Account objects. Derived values are computed on each call
 * rather than stored: getBmi builds a Bmi from stature and weight, and getYears and getMonths
 * count the days from the account's birthday to the record date. The age getters therefore need
 * the record to be linked to an account whose birthday is set. Persisted fields go through the
 * realmGet$/realmSet$ accessors that a Realm proxy can override.
 */
package com.briberix.www.parentingdiary.data.realm;

import app.ui.DateConverter;

import io.realm.SelteRexRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Days;

public class SelteRex extends RealmObject implements SelteRexRealmProxyInterface {


  public static final int STATURE = 0;
  public static final int WEIGHT = 1;
  public static final int HEAD_CIRCUMFERENCE = 2;
  public static final int BMI = 3;
  public static final int GROWTH_RATE = 4;
  public static final int CHEST_CIRCUMFERENCE = 5;

  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  private Stature stature;
  private Weight weight;
  private HeadCircumference headCircumference;
  private ChestCircumference chestCircumference;

  /**
   * setBmi writes this field, but getBmi does not read it and builds a fresh Bmi on each call.
   */
  private Bmi bmi;
  /**
   * setYears and setMonths store into this field and months, but getYears and getMonths recompute
   * from the birthday and date and do not read them.
   */
  private float years;

  private float months;

  private Date date;

  private RealmResults<Account> account;

  // Default-argument constructor: each set bit in mask selects the default for that parameter
  public SelteRex(
    Date date,
    Stature stature,
    Weight weight,
    HeadCircumference headCircumference,
    ChestCircumference chestCircumference,
    int mask,
    DefaultConstructorMarker marker) {
    // Mask 31 (0x1F), from the no-argument constructor, sets the date to the current time and all
    // four measurements to null, so only the date check applies.
    this((mask & 1) != 0 ? new Date() : date,
        (mask & 2) != 0 ? null : stature,
        (mask & 4) != 0 ? null : weight,
        (mask & 8) != 0 ? null : headCircumference,
        (mask & 0x10) != 0 ? null : chestCircumference);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public final Account getAccount() {
    // Null when the link is unset or empty; otherwise only the first account is returned.
    return !(realmGet$account() == null || realmGet$account().isEmpty()) ? (Account) realmGet$account().first() : null;
  }

  public final ChestCircumference getChestCircumference() {
    return this.realmGet$chestCircumference();
  }

  public final void setChestCircumference(ChestCircumference chestCircumference) {
    this.realmSet$chestCircumference(chestCircumference);
  }

  public final Stature getStature() {
    return this.realmGet$stature();
  }

  public final void setStature(Stature stature) {
    this.realmSet$stature(stature);
  }

  public final Weight getWeight() {
    return this.realmGet$weight();
  }

  public final void setWeight(Weight weight) {
    this.realmSet$weight(weight);
  }

  public final HeadCircumference getHeadCircumference() {
    return this.realmGet$headCircumference();
  }

  public final void setHeadCircumference(HeadCircumference headCircumference) {
    this.realmSet$headCircumference(headCircumference);
  }

  /**
   * Computed from stature and weight; null unless both are set.
   */
  public final Bmi getBmi() {
    // Stature and weight must both be set, and if either is missing the result is null. The Bmi
    // takes its account from the stature.
    if (this.realmGet$stature() != null && this.realmGet$weight() != null) {
      Stature s = this.realmGet$stature();
      Intrinsics.checkNotNull(s);
      Weight w = this.realmGet$weight();
      Intrinsics.checkNotNull(w);
      return new Bmi(s, w);
    } else {
      return null;
    }
  }

  public final void setBmi(Bmi bmi) {
    this.bmi = bmi;
  }

  // Age in years at the record date, rounded to three decimals
  public final float getYears() {
    // A record with no linked account fails this non-null check and throws.
    Account a = this.getAccount();
    Intrinsics.checkNotNull(a);
    // Whole days between the birthday and the record date, as counted by Joda-Time Days; the count
    // is negative if the date comes before the birthday.
    int dbit = Days.daysBetween(DateConverter.toDateTime(a.getBirthday()), DateConverter.toDateTime(this.realmGet$date())).getDays();
    // Uses a fixed 365-day year. Example: 400 days gives 400 / 365 × 1000 = 1095.89, which rint
    // rounds to 1096, so 1.096 years.
    return (float) Math.rint(dbit / 365.0F * 1000.0F) / 1000.0F;
  }

  public final void setYears(float years) {
    this.years = years;
  }

  // Age in months at the record date, rounded to three decimals
  public final float getMonths() {
    Account a = this.getAccount();
    Intrinsics.checkNotNull(a);
    int dbit = Days.daysBetween(DateConverter.toDateTime(a.getBirthday()), DateConverter.toDateTime(this.realmGet$date())).getDays();
    // The same day count scaled by 12. Example: 400 days gives 13.1507 × 1000 = 13150.68, rounded
    // to 13151, so 13.151 months.
    return ((float) Math.rint(dbit / 365.0F * 12.0F * 1000.0F) / 1000.0F);
  }

  public final void setMonths(float months) {
    this.months = months;
  }

  public final Date getDate() {
    return this.realmGet$date();
  }

  public final void setDate(Date date) {
    Intrinsics.checkNotNullParameter(date, "<set-?>");
    this.realmSet$date(date);
  }

  public final boolean isEmpty() {
    // Checks only stature, weight and head circumference, so a record holding just a chest
    // measurement still counts as empty.
    return this.realmGet$stature() == null && this.realmGet$weight() == null && this.realmGet$headCircumference() == null;
  }

  public final boolean isNotEmpty() {
    return !this.isEmpty();
  }

  public SelteRex() {
    this((Date) null, (Stature) null, (Weight) null, (HeadCircumference) null, (ChestCircumference) null, 31, (DefaultConstructorMarker) null);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public SelteRex(
    Date date,
    Stature stature,
    Weight weight,
    HeadCircumference headCircumference,
    ChestCircumference chestCircumference) {

    // Only the date is required; any measurement may be null.
    Intrinsics.checkNotNullParameter(date, "date");
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.realmSet$date(date);
    this.realmSet$stature(stature);
    this.realmSet$weight(weight);
    this.realmSet$headCircumference(headCircumference);
    this.realmSet$chestCircumference(chestCircumference);
  }

  @Override
  public ChestCircumference realmGet$chestCircumference() {
    return this.chestCircumference;
  }

  @Override
  public Date realmGet$date() {
    return this.date;
  }

  @Override
  public HeadCircumference realmGet$headCircumference() {
    return this.headCircumference;
  }

  @Override
  public Stature realmGet$stature() {
    return this.stature;
  }

  @Override
  public Weight realmGet$weight() {
    return this.weight;
  }

  @Override
  public void realmSet$chestCircumference(ChestCircumference chestCircumference) {
    this.chestCircumference = chestCircumference;
  }

  @Override
  public void realmSet$date(Date date) {
    this.date = date;
  }

  @Override
  public void realmSet$headCircumference(HeadCircumference headCircumference) {
    this.headCircumference = headCircumference;
  }

  @Override
  public void realmSet$stature(Stature stature) {
    this.stature = stature;
  }

  @Override
  public void realmSet$weight(Weight weight) {
    this.weight = weight;
  }

  public RealmResults realmGet$account() {
    return this.account;
  }

  public void realmSet$account(RealmResults account) {
    this.account = account;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
