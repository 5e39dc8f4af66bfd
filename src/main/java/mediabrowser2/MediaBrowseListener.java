/*
 * Host activity contract for MediaBrowseFragment: it receives loaded children and selected items,
 * and it supplies the browser.
 */
package mediabrowser2;

import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

public interface MediaBrowseListener extends MediaBrowserProvider {

    public void onChildrenLoaded(String parentId, List<? extends MediaBrowserCompat.MediaItem> children);

    public void onMediaItemSelected(MediaBrowserCompat.MediaItem item);
}
