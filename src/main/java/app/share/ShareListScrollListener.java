/*
 * Hides the add button while the share list scrolls down (positive dy). It shows the button again
 * on any upward scroll or on a callback with a zero offset.
 */
package app.share;

import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.menu.share.ShareActivity;

public final class ShareListScrollListener extends RecyclerView.OnScrollListener {
   public final ShareActivity activity;

   public ShareListScrollListener(ShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      if (dy > 0) {
         this.activity.getBinding().addButton.hide();
      } else {
         this.activity.getBinding().addButton.show();
      }

   }
}
