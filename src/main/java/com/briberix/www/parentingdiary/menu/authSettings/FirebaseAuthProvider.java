/*
 * Supplies AuthSettingsActivity's lazy auth field; FirebaseAuth.getInstance returns the default
 * app's shared instance, so every call yields the same object.
 */
package com.briberix.www.parentingdiary.menu.authSettings;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirebaseAuthProvider extends Lambda implements Function0 {
   public static final FirebaseAuthProvider INSTANCE = new FirebaseAuthProvider();

   @Override
   public Object invoke() {
      return FirebaseAuth.getInstance();
   }

   public FirebaseAuthProvider() {
      super(0);
   }
}
