/*
 * Supplies ProfileActivity's lazy auth field with the shared default FirebaseAuth instance, the
 * same object FirebaseAuthProvider returns.
 */
package com.briberix.www.parentingdiary.menu.authSettings;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileFirebaseAuthProvider extends Lambda implements Function0 {
   public static final ProfileFirebaseAuthProvider INSTANCE = new ProfileFirebaseAuthProvider();

   @Override
   public Object invoke() {
      return FirebaseAuth.getInstance();
   }

   public ProfileFirebaseAuthProvider() {
      // Arity 0 matches Function0's argument-free invoke.
      super(0);
   }
}
