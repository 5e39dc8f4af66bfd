/*
 * Serves a fixed, built-in list of tracks to a media browser. retrieveMediaAsync loads it once on
 * a private single-thread executor. loadCatalogue fills an id map and a genre map from CATALOGUE
 * and moves state from NON_INITIALIZED through INITIALIZING to INITIALIZED, after which the
 * listener is posted to the main looper. getMusicsByGenre, searchMusic and getChildren read those
 * maps and return empty results until loading is done. getChildren builds the browse tree from
 * __ROOT__ down to playable track items whose artwork is given as resource URIs.
 */
package app.music;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import com.briberix.www.parentingdiary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.media.MediaIdHelper;

/**
 * The catalogue of bundled lullabies and white noises, browsable by genre. Media ids of the browse
 * tree are built with MediaIdHelper: "__BY_GENRE__" lists the genres, "__BY_GENRE__/genre" the
 * tracks of one genre, and a track's id is "__BY_GENRE__/genre|trackId".
 */
public final class MusicLibrary {

    /**
     * State only moves forward, from NON_INITIALIZED to INITIALIZING to INITIALIZED. Nothing
     * resets it, so each instance loads the catalogue at most once.
     */
    public enum ProviderState { NON_INITIALIZED, INITIALIZING, INITIALIZED }

    /** Told on the main thread whether the catalogue is ready. */
    public interface CatalogListener {
        void onCatalogLoaded(boolean success);
    }

    /**
     * These strings serve at once as genre metadata, as keys of the genre map and as the genre
     * part of media ids.
     */
    public static final String GENRE_WHITE_NOISE = "White noise";
    public static final String GENRE_LULLABY = "Lullaby";

    /** The bundled tracks; their ids are the numbers the media list shows them by. */
    public static final MusicTrack[] CATALOGUE = {
            new MusicTrack("1", "Birds", GENRE_WHITE_NOISE, 3000, R.raw.music_birds, R.drawable.thumb_artwork_birds),
            new MusicTrack("2", "Car interior", GENRE_WHITE_NOISE, 3000, R.raw.music_car_interior, R.drawable.thumb_artwork_car_interior),
            new MusicTrack("3", "Forest ambiance", GENRE_WHITE_NOISE, 3000, R.raw.music_forest_ambiance, R.drawable.thumb_artwork_forest_ambiance),
            new MusicTrack("4", "Hair dryer", GENRE_WHITE_NOISE, 3000, R.raw.music_hair_dryer, R.drawable.thumb_artwork_hair_dryer),
            new MusicTrack("5", "Heartbeat", GENRE_WHITE_NOISE, 3000, R.raw.music_heartbeat, R.drawable.thumb_artwork_heartbeat),
            new MusicTrack("6", "Ocean waves", GENRE_WHITE_NOISE, 3000, R.raw.music_ocean_waves, R.drawable.thumb_artwork_ocean_waves),
            new MusicTrack("7", "Plane interior", GENRE_WHITE_NOISE, 3000, R.raw.music_plane_interior, R.drawable.thumb_artwork_plane_interior),
            new MusicTrack("8", "Rain", GENRE_WHITE_NOISE, 3000, R.raw.music_rain, R.drawable.thumb_artwork_rain),
            new MusicTrack("9", "Train interior", GENRE_WHITE_NOISE, 3000, R.raw.music_train_interior, R.drawable.thumb_artwork_train_interior),
            new MusicTrack("10", "Vacuum cleaner", GENRE_WHITE_NOISE, 3000, R.raw.music_vacuum_cleaner, R.drawable.thumb_artwork_vacuum_cleaner),
            new MusicTrack("11", "Lullaby 1", GENRE_LULLABY, 3000, R.raw.music_lullaby_01, R.drawable.thumb_artwork_lullaby_01),
            new MusicTrack("12", "Lullaby 2", GENRE_LULLABY, 3000, R.raw.music_lullaby_02, R.drawable.thumb_artwork_lullaby_02),
            new MusicTrack("13", "Lullaby 3", GENRE_LULLABY, 3000, R.raw.music_lullaby_03, R.drawable.thumb_artwork_lullaby_03),
            new MusicTrack("14", "Lullaby 4", GENRE_LULLABY, 3000, R.raw.music_lullaby_04, R.drawable.thumb_artwork_lullaby_04),
            new MusicTrack("15", "Lullaby 5", GENRE_LULLABY, 3000, R.raw.music_lullaby_05, R.drawable.thumb_artwork_lullaby_05),
            new MusicTrack("16", "Sweet dream lullaby", GENRE_LULLABY, 3000, R.raw.music_sweet_dream_lullaby, R.drawable.thumb_artwork_sweet_dream_lullaby),
            new MusicTrack("17", "Baby sleep music", GENRE_LULLABY, 3000, R.raw.music_baby_sleep_music, R.drawable.thumb_artwork_baby_sleep_music),
            new MusicTrack("18", "Baby music box", GENRE_LULLABY, 3000, R.raw.music_baby_music_box, R.drawable.thumb_artwork_baby_music_box),
            new MusicTrack("19", "Twinkle twinkle little star (piano)", GENRE_LULLABY, 3000, R.raw.music_twinkle_twinkle_little_star_piano, R.drawable.thumb_artwork_twinkle_twinkle_little_star_piano),
            new MusicTrack("20", "Calm music for kids", GENRE_LULLABY, 3000, R.raw.music_calm_music_for_kids, R.drawable.thumb_artwork_calm_music_for_kids),
    };

    /**
     * volatile, so threads that check state without the lock see the loader thread's latest write.
     */
    public volatile ProviderState state = ProviderState.NON_INITIALIZED;
    /** Filled once the catalogue is loaded, in catalogue order. */
    public final Map<String, MusicTrack> musicListById = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Maps each genre to its tracks in the order the genres first appear, so White noise comes
     * before Lullaby. The inner lists are plain ArrayLists that only loadCatalogue fills.
     */
    public final Map<String, List<MediaMetadataCompat>> musicListByGenre = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * A single worker thread, so load requests run one after another.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler;

    public MusicLibrary(Context context) {
        // Only the context's main looper is kept, not the context itself.
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Loads the catalogue off the main thread when it is not loaded yet; the listener, when given,
     * is then told on the main thread.
     */
    public void retrieveMediaAsync(final CatalogListener listener) {
        // When the catalogue is already loaded, the listener is called right away on the caller's
        // thread instead of being posted.
        if (state == ProviderState.INITIALIZED) {
            if (listener != null) {
                listener.onCatalogLoaded(true);
            }
            return;
        }
        // Callers who ask before loading finishes each queue a task. A later task finds state
        // already past NON_INITIALIZED and just reports.
        executor.execute(() -> {
            loadCatalogue();
            if (listener != null) {
                // state is read on the worker once loading returns, and the listener is told
                // whether it reached INITIALIZED.
                mainHandler.post(() -> listener.onCatalogLoaded(state == ProviderState.INITIALIZED));
            }
        });
    }

    /**
     * synchronized, together with the state check, makes the maps fill once even when the method
     * is called from several threads.
     */
    private synchronized void loadCatalogue() {
        if (state != ProviderState.NON_INITIALIZED) {
            return;
        }
        state = ProviderState.INITIALIZING;
        for (MusicTrack track : CATALOGUE) {
            MediaMetadataCompat metadata = track.metadata;
            // Keyed by the track's own id string, for example "5" for Heartbeat.
            musicListById.put(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID), track);
            String genre = metadata.getString(MediaMetadataCompat.METADATA_KEY_GENRE);
            List<MediaMetadataCompat> tracks = musicListByGenre.get(genre);
            // A genre's list is created for its first track and appended to for the tracks after
            // it.
            if (tracks == null) {
                tracks = new ArrayList<>();
                musicListByGenre.put(genre, tracks);
            }
            tracks.add(metadata);
        }
        // Set last, so a reader that sees INITIALIZED finds both maps full.
        state = ProviderState.INITIALIZED;
    }

    public MediaMetadataCompat getMusic(String musicId) {
        // Does not check state. A null id, an unknown id or a call before loading all return null.
        MusicTrack track = musicId == null ? null : musicListById.get(musicId);
        return track != null ? track.metadata : null;
    }

    public List<MediaMetadataCompat> getMusicsByGenre(String genre) {
        // Gives an empty immutable list, never null, for an unknown genre or before loading.
        List<MediaMetadataCompat> tracks = state == ProviderState.INITIALIZED ? musicListByGenre.get(genre) : null;
        return tracks != null ? tracks : Collections.<MediaMetadataCompat>emptyList();
    }

    /** Tracks whose metadata field contains the query, ignoring case. */
    public List<MediaMetadataCompat> searchMusic(String metadataField, String query) {
        List<MediaMetadataCompat> result = new ArrayList<>();
        // A null query returns an empty list. An empty query matches every track that has the
        // field, because every string contains the empty string.
        if (state != ProviderState.INITIALIZED || query == null) {
            return result;
        }
        // Locale.ROOT keeps the lowercasing the same whatever the device language. For example, a
        // title search for "LULL" finds the five numbered lullabies and Sweet dream lullaby.
        String needle = query.toLowerCase(Locale.ROOT);
        for (MusicTrack track : musicListById.values()) {
            String value = track.metadata.getString(metadataField);
            if (value != null && value.toLowerCase(Locale.ROOT).contains(needle)) {
                result.add(track.metadata);
            }
        }
        return result;
    }

    public List<MediaMetadataCompat> searchMusicBySongTitle(String title) {
        return searchMusic(MediaMetadataCompat.METADATA_KEY_TITLE, title);
    }

    /** The browse tree's children of a media id; an unknown id has none. */
    public List<MediaBrowserCompat.MediaItem> getChildren(String mediaId, Resources resources) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // The root has one browsable child: the list of genres.
        if ("__ROOT__".equals(mediaId)) {
            items.add(browsableItem("__BY_GENRE__", "Genres"));
        } else if ("__BY_GENRE__".equals(mediaId)) {
            // The genres come from the loaded map, so this level is empty before loading.
            for (String genre : musicListByGenre.keySet()) {
                items.add(browsableItem(MediaIdHelper.createMediaId(null, "__BY_GENRE__", genre), genre));
            }
        } else if (mediaId.startsWith("__BY_GENRE__/") && MediaIdHelper.getCategories(mediaId).length > 1) {
            // The id's second category is the genre. For example, "__BY_GENRE__/Lullaby" lists the
            // Lullaby tracks, and an unknown genre lists none.
            String genre = MediaIdHelper.getCategories(mediaId)[1];
            for (MediaMetadataCompat metadata : getMusicsByGenre(genre)) {
                String trackId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                // The artwork id comes from the MusicTrack because the metadata does not carry it.
                int art = musicListById.get(trackId).artRes;
                // The item id puts the track after the category path, in the form
                // __BY_GENRE__/genre|trackId, so a play request carries both the genre and the
                // track. The icon is an android.resource URI built from the artwork's package,
                // type and entry names.
                MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                        .setMediaId(MediaIdHelper.createMediaId(trackId, "__BY_GENRE__", genre))
                        .setTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                        .setIconUri(new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                                .authority(resources.getResourcePackageName(art))
                                .appendPath(resources.getResourceTypeName(art))
                                .appendPath(resources.getResourceEntryName(art)).build())
                        .build();
                // Tracks are playable leaves, while the root and genre entries are browsable.
                items.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            }
        }
        return items;
    }

    private static MediaBrowserCompat.MediaItem browsableItem(String mediaId, String title) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(mediaId).setTitle(title).build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }
}
