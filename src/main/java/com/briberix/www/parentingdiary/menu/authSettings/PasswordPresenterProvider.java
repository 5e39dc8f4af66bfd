/*
 * Creates the PasswordAuthHelper for PasswordActivity's lazy presenter field, one new helper per
 * call.
 */
package com.briberix.www.parentingdiary.menu.authSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.setup.PasswordAuthHelper;

public final class PasswordPresenterProvider extends Lambda implements Function0 {
   public static final PasswordPresenterProvider INSTANCE = new PasswordPresenterProvider();

   @Override
   public Object invoke() {
      return new PasswordAuthHelper();
   }

   public PasswordPresenterProvider() {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
   }
}
