/*
 * Keeps a double value and a memo, and gets its Account by taking the first SelteRex in the
 * selteRex list and asking it. Every constructor funnels into Weight(double, String), which throws
 * on a null memo, so Weight() ends with 0.0 and "". Public accessors delegate to
 * realmGet$/realmSet$, the methods Realm's proxy overrides for a managed object.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_briberix_www_parentingdiary_data_realm_WeightRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Realm model for a weight value with a memo, reached from SelteRex through the selteRex
 * back-link list.
 */
public class Weight extends RealmObject implements com_briberix_www_parentingdiary_data_realm_WeightRealmProxyInterface {

   private double value;
   private String memo;
   /**
    * Initialised to null and reassigned only by realmSet$selteRex; while it is null or empty,
    * getAccount yields null.
    */
   private RealmResults<SelteRex> selteRex = null;

   /**
    * Checks for null, then for emptiness, then the first entry itself, and returns null at the
    * first check that fails. Only a non-null first SelteRex supplies the result.
    */
   public final Account getAccount() {
      SelteRex temp;
      return this.realmGet$selteRex() != null && !this.realmGet$selteRex().isEmpty() ? ((temp = (SelteRex)this.realmGet$selteRex().first()) != null?temp.getAccount():(Account)null):(Account)null;
   }

   public final RealmResults<SelteRex> getSelteRex() {
      return this.realmGet$selteRex();
   }

   public final String getMemo() {
      return this.realmGet$memo();
   }

   public final void setMemo(String memo) {
      Intrinsics.checkNotNullParameter(memo, "<set-?>");
      this.realmSet$memo(memo);
   }

   public final double getValue() {
      return this.realmGet$value();
   }

   public final void setValue(double value) {
      this.realmSet$value(value);
   }

   public Weight(double value, String memo) {
      super();
      Intrinsics.checkNotNullParameter(memo, "memo");
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy) this).a();
      }
      this.realmSet$value(value);
      this.realmSet$memo(memo);
   }

   /**
    * Bit 0 of mask zeroes value and bit 1 swaps memo for "". Weight() passes mask 3 with a null
    * memo, which is replaced before the check in the two-argument constructor.
    */
   public Weight(double value, String memo, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0?0.0D:value, (mask & 2) != 0?"":memo);
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy) this).a();
      }
   }

   public Weight() {
      this(0.0D, (String)null, 3, (DefaultConstructorMarker)null);
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy) this).a();
      }
   }

   public RealmResults<SelteRex> realmGet$selteRex() {
      return this.selteRex;
   }

   @Override
   public String realmGet$memo() {
      return this.memo;
   }

   @Override
   public double realmGet$value() {
      return this.value;
   }

   public void realmSet$selteRex(RealmResults<SelteRex> selteRex) {
      this.selteRex = selteRex;
   }

   @Override
   public void realmSet$memo(String memo) {
      this.memo = memo;
   }

   @Override
   public void realmSet$value(double value) {
      this.value = value;
   }
}
