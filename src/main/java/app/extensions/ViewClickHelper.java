/*
 * Installs a click handler that forwards the clicked View to a Kotlin function, wrapped as a
 * one-argument Lambda and handed to ThrottledClickListener with the arguments 0 and 1.
 */
package app.extensions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHelper {
   public static final void setClickAction(View view, Function1<? super View, Unit> action) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      final class ClickAction extends Lambda implements Function1 {
         @Override
         public Object invoke(Object clicked) {
            action.invoke((View) clicked);
            return Unit.INSTANCE;
         }

         public ClickAction() {
            super(1);
         }
      }
      view.setOnClickListener(new ThrottledClickListener(0, new ClickAction(), 1));
   }
}
