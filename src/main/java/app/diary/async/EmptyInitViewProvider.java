/*
 * A shared no-argument function that does nothing and returns Unit; bindAccount$default uses it
 * when no initView callback is supplied.
 */
package app.diary.async;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmptyInitViewProvider extends Lambda implements Function0 {
   public static final EmptyInitViewProvider INSTANCE = new EmptyInitViewProvider();

   public EmptyInitViewProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
