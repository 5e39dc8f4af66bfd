/*
 * Starts AddEditShareActivity from ShareActivity when the button is clicked, using the activity
 * itself as the Context for both the Intent and startActivity.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;
import com.briberix.www.parentingdiary.menu.share.ShareActivity;

public final class ShareButtonListener implements View.OnClickListener {
   public final ShareActivity activity;

   public ShareButtonListener(ShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      Context context = this.activity;
      // The explicit class target means this Intent always resolves to that screen inside this
      // app.
      Intent intent = new Intent(context, AddEditShareActivity.class);
      // no permission passed: the screen opens for a new share
      intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_PERMISSION", (Parcelable)null);
      context.startActivity(intent);
   }
}
