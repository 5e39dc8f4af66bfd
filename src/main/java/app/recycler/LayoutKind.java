/*
 * Gives ItemTouchHelper swipe and drag direction masks for each kind of layout manager, chosen
 * from its orientation. Each constant casts the manager to its own type, so passing another kind
 * throws ClassCastException.
 */
package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public enum LayoutKind {
  LINEAR {
    @Override
    public int getSwipeDirs(RecyclerView.LayoutManager layoutManager) {
      // GridLayoutManager extends LinearLayoutManager, so a grid manager also passes this cast.
      LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
      // Swipe runs across the scroll axis: UP for a horizontal list, RIGHT for a vertical one;
      // drag follows the scroll axis.
      if (linearLayout.getOrientation() == LinearLayoutManager.HORIZONTAL) {
        return ItemTouchHelper.UP;
      } else {
        return ItemTouchHelper.RIGHT;
      }
    }

    @Override
    public int getDragDirs(RecyclerView.LayoutManager layoutManager) {
      LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
      if (linearLayout.getOrientation() == LinearLayoutManager.HORIZONTAL) {
        return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
      } else {
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
      }
    }
  },
  GRID {
    @Override
    public int getSwipeDirs(RecyclerView.LayoutManager layoutManager) {
      GridLayoutManager gridLayout = (GridLayoutManager) layoutManager;
      // A horizontal grid swipes either way vertically, a vertical one only to the right.
      if (gridLayout.getOrientation() == RecyclerView.HORIZONTAL) {
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
      } else {
        return ItemTouchHelper.RIGHT;
      }
    }

    @Override
    public int getDragDirs(RecyclerView.LayoutManager layoutManager) {
      // Grid cells have neighbours on both axes, so drags may go any of the four ways.
      return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }
  },
  STAGGERED {
    @Override
    public int getSwipeDirs(RecyclerView.LayoutManager layoutManager) {
      StaggeredGridLayoutManager gridLayout = (StaggeredGridLayoutManager) layoutManager;
      int orientation = gridLayout.getOrientation();
      if (orientation == StaggeredGridLayoutManager.HORIZONTAL) {
        // Same rule as GRID: horizontal swipes up or down, vertical only right.
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
      } else {
        return ItemTouchHelper.RIGHT;
      }
    }

    @Override
    public int getDragDirs(RecyclerView.LayoutManager layoutManager) {
      return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }
  };

  public abstract int getSwipeDirs(final RecyclerView.LayoutManager layoutManager);

  public abstract int getDragDirs(final RecyclerView.LayoutManager layoutManager);
}
