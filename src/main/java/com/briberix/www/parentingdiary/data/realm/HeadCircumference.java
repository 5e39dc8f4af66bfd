/*
 * Realm model for a single head reading that holds a value and a memo, reached back from SelteRex
 * records through the selteRex result set. The owning account is not stored here: getAccount takes
 * it from the first linked SelteRex, so an object with no link reports no account. Every read and
 * write goes through the realmGet$/realmSet$ accessors that a Realm proxy can override.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.HeadCircumferenceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Realm model for one head measurement; selteRex holds the records that point to this object.
 */
public class HeadCircumference extends RealmObject implements HeadCircumferenceRealmProxyInterface {
/*
      function : HeadCircumference
      フィールド1 : RealmResults<SelteRex>
 */

  private RealmResults<SelteRex> selteRex;

  private double value;


  private String memo;

  // Default-argument constructor: each set bit in mask selects the default for that parameter
  public HeadCircumference(double value, String memo, int mask, DefaultConstructorMarker marker) {
    // Mask 3 from the no-argument constructor yields value 0.0 and an empty memo, so the null memo
    // passed there never reaches the check below.
    this((mask & 1) != 0 ? 0.0 : value, (mask & 2) != 0 ? "" : memo);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public HeadCircumference(double value, String memo) {
    // A null memo is rejected before proxy injection and before either field is written.
    Intrinsics.checkNotNullParameter(memo, "memo");
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.realmSet$value(value);
    this.realmSet$memo(memo);
  }

  public final RealmResults<SelteRex> getSelteRex() {
    return realmGet$selteRex();
  }

  public final Account getAccount() {
    // Gives null if the result set is unset or empty or its first element is null; with several
    // linked records, only the first one's account counts.
    if (!(realmGet$selteRex() == null || realmGet$selteRex().isEmpty())) {
      SelteRex record = (SelteRex) realmGet$selteRex().first();
      if (record != null) {
        return record.getAccount();
      }
    }

    return null;
  }

  public final double getValue() {
    return this.realmGet$value();
  }

  public final void setValue(double value) {
    this.realmSet$value(value);
  }

  public final String getMemo() {
    return this.realmGet$memo();
  }

  public final void setMemo(String memo) {
    // The setter applies the same non-null rule for memo as the constructor.
    Intrinsics.checkNotNullParameter(memo, "<set-?>");
    this.realmSet$memo(memo);
  }


  public HeadCircumference() {
    this(0.0D, (String)null, 3, (DefaultConstructorMarker) null);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public RealmResults realmGet$selteRex() {
    return this.selteRex;
  }

  @Override
  public double realmGet$value() {
    return this.value;
  }

  public void realmSet$selteRex(RealmResults selteRex) {
    this.selteRex = selteRex;
  }

  @Override
  public void realmSet$value(double value) {
    this.value = value;
  }

  @Override
  public String realmGet$memo() {
    return this.memo;
  }

  @Override
  public void realmSet$memo(String memo) {
    this.memo = memo;
  }

}
