// Stand-in for GestureRecycler's GestureManager (com.thesurix.gesturerecycler), not served here: binds an ItemTouchHelper with the chosen gestures to a RecyclerView.
package com.thesurix.gesturerecycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GestureManager {
    private final ItemTouchHelper touchHelper;

    private GestureManager(Builder builder) {
        final boolean swipe = builder.swipeEnabled;
        final boolean drag = builder.longPressDragEnabled;
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(drag ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0,
                        swipe ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return drag;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return swipe;
            }

            // Always refuses the move and leaves the adapter alone, unlike GestureRecycler, which
            // reorders the items through its GestureAdapter.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                return false;
            }

            // Empty, so a swiped item is never removed from the adapter, unlike the library.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        touchHelper.attachToRecyclerView(builder.recyclerView);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private boolean swipeEnabled = true;
        private boolean longPressDragEnabled = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder setSwipeEnabled(boolean enabled) {
            swipeEnabled = enabled;
            return this;
        }

        public Builder setLongPressDragEnabled(boolean enabled) {
            longPressDragEnabled = enabled;
            return this;
        }

        public GestureManager build() {
            return new GestureManager(this);
        }
    }
}
