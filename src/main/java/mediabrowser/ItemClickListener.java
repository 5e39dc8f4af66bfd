/*
 * Forwards a click on one adapter row to the adapter's current selection listener, passing the
 * media item that was bound to that row.
 */
package mediabrowser;

import android.support.v4.media.MediaBrowserCompat;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ItemClickListener
  implements View.OnClickListener
{
  public final MediaAdapter adapter;
  public final MediaBrowserCompat.MediaItem mediaItem;

  public ItemClickListener(MediaAdapter adapter, MediaBrowserCompat.MediaItem mediaItem)
  {
    this.adapter = adapter;
    this.mediaItem = mediaItem;
  }
  
  @Override
  public final void onClick(View v)
  {
    // The adapter holds its listener weakly, so a click does nothing if that reference is null or
    // has been cleared.
    WeakReference<ItemSelectionListener> listenerRef = adapter.mListener;
    if (listenerRef != null)
    {
      ItemSelectionListener localItemSelectionListener = listenerRef.get();
      if (localItemSelectionListener != null)
      {
        localItemSelectionListener.onItemSelected(mediaItem);
      }
    }
  }
}
