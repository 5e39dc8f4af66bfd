/*
 * Supplies the initializer MiveVoView hands to its lazy field. Each invoke builds a new
 * ItemTouchHelper around a fresh InputButtonDragCallback.
 */
package inputbutton;

import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemTouchHelperProvider extends Lambda implements Function0 {
   public static final ItemTouchHelperProvider INSTANCE = new ItemTouchHelperProvider();

   public ItemTouchHelperProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      InputButtonDragCallback callback = new InputButtonDragCallback();
      return new ItemTouchHelper(callback);
   }
}
