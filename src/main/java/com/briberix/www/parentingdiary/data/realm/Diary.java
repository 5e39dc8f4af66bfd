/*
 * Realm model for a diary entry: an index, a Date, a message and a list of pictures stored as raw
 * byte arrays, with an inverse link to Account objects. getAccount returns the first linked
 * account, or null when none is linked. Construction, getters and setters all pass through the
 * realmGet$/realmSet$ accessors that a Realm proxy can override.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.DiaryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Diary extends RealmObject implements DiaryRealmProxyInterface {

  private long index;

  private Date date;

  private String message;

  /**
   * Each element holds one picture's bytes; the list defaults to empty, not null.
   */
  private RealmList<byte[]> pictures;

  private RealmResults<Account> account;

  // Default-argument constructor: each set bit in mask selects the default for that parameter
  public Diary(
    long index,
    Date date,
    String message,
    RealmList<byte[]> pictures,
    int mask,
    DefaultConstructorMarker marker) {
    // The no-argument constructor passes mask 15, which sets index -1, date to the current time at
    // construction, message to the empty string and pictures to a new empty list, so the non-null
    // checks in the main constructor pass.
    this((mask & 1) != 0 ? -1L : index,
        (mask & 2) != 0 ? new Date() : date,
        (mask & 4) != 0 ? "" : message,
        (mask & 8) != 0 ? new RealmList<byte[]>() : pictures);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public final Account getAccount() {
    // Null when the result set is unset or empty; when several accounts are linked, only the first
    // is returned.
    return !(realmGet$account() == null || realmGet$account().isEmpty()) ? (Account) realmGet$account().first() : null;
  }


  public Diary(
    long index,
    Date date,
    String message,
    RealmList<byte[]> pictures) {
    // Date, message and pictures must be non-null and fail here before any field is set; index is
    // a primitive and needs no check.
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(pictures, "pictures");
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    this.realmSet$index(index);
    this.realmSet$date(date);
    this.realmSet$message(message);
    this.realmSet$pictures(pictures);
  }

  public final long getIndex() {
    return this.realmGet$index();
  }

  public final void setIndex(long index) {
    this.realmSet$index(index);
  }

  public final Date getDate() {
    return this.realmGet$date();
  }

  public final void setDate(Date date) {
    // The setters for date, message and pictures reject null, matching the constructor's checks.
    Intrinsics.checkNotNullParameter(date, "<set-?>");
    this.realmSet$date(date);
  }

  public final String getMessage() {
    return this.realmGet$message();
  }

  public final void setMessage(String message) {
    Intrinsics.checkNotNullParameter(message, "<set-?>");
    this.realmSet$message(message);
  }

  public final RealmList<byte[]> getPictures() {
    return this.realmGet$pictures();
  }

  public final void setPictures(RealmList<byte[]> pictures) {
    Intrinsics.checkNotNullParameter(pictures, "<set-?>");
    this.realmSet$pictures(pictures);
  }


  public Diary() {
    this(0L, (Date)null, (String)null, (RealmList<byte[]>)null, 15, (DefaultConstructorMarker)null);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public long realmGet$index() {
    return this.index;
  }

  @Override
  public Date realmGet$date() {
    return this.date;
  }

  @Override
  public String realmGet$message() {
    return this.message;
  }

  @Override
  public RealmList<byte[]> realmGet$pictures() {
    return this.pictures;
  }

  @Override
  public void realmSet$index(long index) {
    this.index = index;
  }

  @Override
  public void realmSet$date(Date date) {
    this.date = date;
  }

  @Override
  public void realmSet$message(String message) {
    this.message = message;
  }

  @Override
  public void realmSet$pictures(RealmList<byte[]> pictures) {
    this.pictures = pictures;
  }


  public RealmResults realmGet$account() {
    return this.account;
  }

  public void realmSet$account(RealmResults account) {
    this.account = account;
  }
}
