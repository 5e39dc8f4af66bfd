/*
 * Supplies the browser MediaBrowseFragment subscribes through; a null browser means no
 * subscription.
 */
package mediabrowser2;

import android.support.v4.media.MediaBrowserCompat;

public interface MediaBrowserProvider {

    public MediaBrowserCompat getMediaBrowser();
}
