/*
 * Callback that receives the MediaItem of a clicked adapter row.
 */
package mediabrowser;

import android.support.v4.media.MediaBrowserCompat;

public abstract interface ItemSelectionListener {
   public abstract void onItemSelected(MediaBrowserCompat.MediaItem mediaItem);
}
