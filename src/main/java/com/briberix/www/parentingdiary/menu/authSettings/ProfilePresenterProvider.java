/*
 * Creates the ProfileUpdater that ProfileActivity's lazy presenter field keeps for the activity's
 * lifetime.
 */
package com.briberix.www.parentingdiary.menu.authSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.setup.ProfileUpdater;

public final class ProfilePresenterProvider extends Lambda implements Function0 {
   public static final ProfilePresenterProvider INSTANCE = new ProfilePresenterProvider();

   @Override
   public Object invoke() {
      return new ProfileUpdater();
   }

   public ProfilePresenterProvider() {
      // Arity 0 matches Function0's argument-free invoke.
      super(0);
   }
}
