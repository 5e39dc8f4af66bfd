/*
 * Starts a drag of one button's holder through the adapter's current ItemTouchHelper as soon as a
 * finger touches down. `ButtonAdapter` installs it in drag mode in place of the click listeners.
 */
package inputbutton;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import logging.Logger2;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class DragStartTouchListener implements View.OnTouchListener {
    public final ButtonAdapter adapter;
    public final ButtonAdapter.ViewHolder holder;

    public DragStartTouchListener(ButtonAdapter buttonAdapter, ButtonAdapter.ViewHolder viewHolder) {
        this.adapter = buttonAdapter;
        this.holder = viewHolder;
    }

    // On touch down, hands the holder to the adapter's helper while one is attached.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ButtonAdapter buttonAdapter = this.adapter;
        ButtonAdapter.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(buttonAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Logger2.log("onTouchListener");
        // Masked action 0 is `ACTION_DOWN`, so the drag starts on first contact with no long
        // press. The helper is looked up on each touch, so a newly attached or cleared helper
        // takes effect at once.
        if (motionEvent.getActionMasked() == 0) {
            WeakReference<ItemTouchHelper> weakReference = buttonAdapter.itemTouchHelper;
            if (weakReference != null) {
                ItemTouchHelper itemTouchHelper = weakReference.get();
                if (itemTouchHelper != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        }
        // Returning true for every event consumes the whole gesture, so the button gets no clicks
        // in this mode.
        return true;
    }
}
