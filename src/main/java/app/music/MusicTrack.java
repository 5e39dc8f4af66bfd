/*
 * Builds each track's MediaMetadataCompat once, in the constructor, from its id, title, genre and
 * duration. The audio and artwork resource ids are kept beside it as plain ints because the
 * metadata holds only those four values.
 */
package app.music;

import android.support.v4.media.MediaMetadataCompat;

/**
 * One bundled track: its metadata, the raw audio resource it plays and its artwork.
 */
public final class MusicTrack {
    public final MediaMetadataCompat metadata;
    public final int audioRes;
    public final int artRes;

    public MusicTrack(String id, String title, String genre, long durationMs, int audioRes, int artRes) {
        this.metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, genre)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs)
                .build();
        this.audioRes = audioRes;
        this.artRes = artRes;
    }
}
