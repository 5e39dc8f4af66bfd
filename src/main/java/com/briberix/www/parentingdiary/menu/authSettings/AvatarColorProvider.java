/*
 * Gives ProfileActivity's lazy avatarColor its value, so a random color is drawn once per activity
 * and reused by every initials preview.
 */
package com.briberix.www.parentingdiary.menu.authSettings;

import ui.datetime.RandomColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarColorProvider extends Lambda implements Function0 {
   public static final AvatarColorProvider INSTANCE = new AvatarColorProvider();

   @Override
   public Object invoke() {
      return RandomColors.randomColor();
   }

   public AvatarColorProvider() {
      super(0);
   }
}
