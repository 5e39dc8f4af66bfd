/*
 * Realm model for one day's counted values: a millisecond date, a status integer and a list of
 * RealmInt entries. Three result sets link back to Account objects, and each matching getter
 * returns the first account or null. The Date constructor uses the Companion helper, which runs
 * the date through MediaUtilsKt.normalizeDate and stores the resulting milliseconds, so every
 * object built from a Date gets the same conversion. Fields are read and written only through the
 * realmGet$/realmSet$ accessors that a Realm proxy can override.
 */
package com.briberix.www.parentingdiary.data.realm;

import app.ui.MediaUtilsKt;

import io.realm.DateCountRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DateCount extends RealmObject implements DateCountRealmProxyInterface {

  /****************************
  *            field           *
  ****************************/

  public static final Companion Companion = new Companion(null);

  private long date;

  private RealmResults<Account> miveVoAccount;

  private RealmResults<Account> temperatureRecordAccount;

  private RealmResults<Account> diaryAccount;

  /**
   * Defaults to an empty list; the constructor and the setter both reject null.
   */
  private RealmList<RealmInt> values;

  private int status;

  // Default-argument constructor: each set bit in mask selects the default for that parameter
  public DateCount(int status, long date, RealmList<RealmInt> values, int mask, DefaultConstructorMarker marker) {
    // Mask 7, used by the no-argument and Date constructors, gives status -1, date 0 and a new
    // empty values list, so values is not null after default construction.
    this((mask & 1) != 0 ? -1 : status, (mask & 2) != 0 ? 0L : date,
        (mask & 4) != 0 ? new RealmList<RealmInt>() : values);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public DateCount(int status, long date, RealmList<RealmInt> values) {
    Intrinsics.checkNotNullParameter(values, "values");
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$status(status);
    realmSet$date(date);
    realmSet$values(values);
  }

  public DateCount(Date date) {
    // Java requires the delegating call first, so the null check on date runs after the defaults
    // are set; the normalised milliseconds then replace the default date 0.
    this(0, 0L, null, 7, null);
    Intrinsics.checkNotNullParameter(date, "date");
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$date(Companion.convertDateToMilli(date));
  }

  /****************************
   *           method          *
   ****************************/

  public final boolean isEmpty() {
    // True when the values list holds no entries; status and date do not affect the result.
    return realmGet$values().isEmpty();
  }

  public final Account getMiveVoAccount() {
    // Null when the result set is unset or empty; otherwise the first account, and any others are
    // ignored.
    return !(realmGet$miveVoAccount() == null || realmGet$miveVoAccount().isEmpty()) ? (Account)realmGet$miveVoAccount().first() : null;
  }

  public final Account getTemperatureRecordAccount() {
    return !(realmGet$temperatureRecordAccount() == null || realmGet$temperatureRecordAccount().isEmpty()) ? (Account)realmGet$temperatureRecordAccount().first() : null;
  }

  public final Account getDiaryAccount() {
    return !(realmGet$diaryAccount() == null || realmGet$diaryAccount().isEmpty()) ? (Account) realmGet$diaryAccount().first() : null;
  }

  public final long getDate() {
    return realmGet$date();
  }

  public final void setDate(long date) {
    realmSet$date(date);
  }

  public final RealmList<RealmInt> getValues() {
    return realmGet$values();
  }

  public final void setValues(RealmList<RealmInt> values) {
    Intrinsics.checkNotNullParameter(values, "<set-?>");
    realmSet$values(values);
  }

  public final int getStatus() {
    return realmGet$status();
  }

  public final void setStatus(int status) {
    realmSet$status(status);
  }


  public DateCount() {
    this(0, 0L, null, 7, null);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public long realmGet$date() {
    return this.date;
  }

  public RealmResults realmGet$miveVoAccount() {
    return this.miveVoAccount;
  }

  public RealmResults realmGet$temperatureRecordAccount() {
    return this.temperatureRecordAccount;
  }

  @Override
  public RealmList<RealmInt> realmGet$values() {
    return this.values;
  }

  /**
   * 日記の独自メソッド
   */
  public RealmResults realmGet$diaryAccount() {
    return this.diaryAccount;
  }

  /**
   * 日記の独自メソッド
   */
  public void realmSet$diaryAccount(RealmResults diaryAccount) {
    this.diaryAccount = diaryAccount;
  }

  @Override
  public int realmGet$status() {
    return this.status;
  }

  @Override
  public void realmSet$date(long date) {
    this.date = date;
  }

  public void realmSet$miveVoAccount(RealmResults miveVoAccount) {
    this.miveVoAccount = miveVoAccount;
  }

  public void realmSet$temperatureRecordAccount(RealmResults temperatureRecordAccount) {
    this.temperatureRecordAccount = temperatureRecordAccount;
  }

  @Override
  public void realmSet$values(RealmList<RealmInt> values) {
    this.values = values;
  }

  @Override
  public void realmSet$status(int status) {
    this.status = status;
  }

    public static final int LIVING_RECORD = 0;
    public static final int DIARY = 1;
    public static final int TEMPERATURE_RECORD = 2;
    /**
     * Equals 24 × 60 × 60 × 1000, the number of milliseconds in a day.
     */
    public static final long DAY = 86400000L;

    public static final class Companion {
      private Companion() {
      }

      /**
       * Returns the epoch milliseconds of the Date that normalizeDate produces, not of the given
       * date itself; a null date fails the check first.
       */
      public final long convertDateToMilli(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        Date d = MediaUtilsKt.normalizeDate(date);
        return d.getTime();
      }

      public Companion(DefaultConstructorMarker marker) {
        this();
      }
    }

}
