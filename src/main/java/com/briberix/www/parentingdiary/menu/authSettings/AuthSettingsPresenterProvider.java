/*
 * Supplies the AuthServiceHolder for AuthSettingsActivity's lazy presenter field, so each activity
 * gets its own holder.
 */
package com.briberix.www.parentingdiary.menu.authSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.setup.AuthServiceHolder;

public final class AuthSettingsPresenterProvider extends Lambda implements Function0 {
   public static final AuthSettingsPresenterProvider INSTANCE = new AuthSettingsPresenterProvider();

   @Override
   public Object invoke() {
      return new AuthServiceHolder();
   }

   public AuthSettingsPresenterProvider() {
      // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
      super(0);
   }
}
