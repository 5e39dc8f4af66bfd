/*
 * iconFor uses the suffix when the helper finds one, and otherwise the whole id. It scans the
 * catalogue in order, and the first track whose metadata media id equals that value supplies
 * artRes. A null id, or no matching track, gives the default art.
 */
package notify;

import android.support.v4.media.MediaMetadataCompat;

import com.briberix.www.parentingdiary.R;

import app.media.MediaIdHelper;
import app.music.MusicLibrary;
import app.music.MusicTrack;

/**
 * The artwork of a track, found by its media id (a plain track id or a browse id ending in
 * "|trackId").
 */
public final class IconLookup {
    public static final int defaultIcon = R.drawable.ic_default_art;

    public static int iconFor(String mediaId) {
        if (mediaId == null) {
            return defaultIcon;
        }
        String trackId = MediaIdHelper.extractMediaIdSuffix(mediaId);
        if (trackId == null) {
            trackId = mediaId;
        }
        for (MusicTrack track : MusicLibrary.CATALOGUE) {
            if (trackId.equals(track.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
                return track.artRes;
            }
        }
        return defaultIcon;
    }
}
