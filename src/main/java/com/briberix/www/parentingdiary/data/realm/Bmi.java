/*
 * Computes a body-mass value once, at construction, from a Stature and a Weight, and keeps the
 * stature's account; it is a plain object, not a Realm model.
 */
package com.briberix.www.parentingdiary.data.realm;

import kotlin.jvm.internal.Intrinsics;

public class Bmi {

  private final Account account;

  private final double value;

  public Bmi(Stature stature, Weight weight){
    Intrinsics.checkNotNullParameter(stature, "stature");
    Intrinsics.checkNotNullParameter(weight, "weight");

    // stature is in centimetres
    double h = stature.getValue() / 100.0F;

      // Example: stature 80 gives h 0.8, so weight 10 yields 10 / 0.64 = 15.625.
      this.value = weight.getValue() / (h * h);
      this.account = stature.getAccount();
  }

  public final Account getAccount() {
    return this.account;
  }

  public final double getValue() {
    return this.value;
  }
}
