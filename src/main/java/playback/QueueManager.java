/*
 * Keeps the play queue and an index into it, and mirrors both onto the service's media session.
 * Callers change the queue or the index and then call updateMetadata to publish the current track,
 * which is the order the controller follows. An empty queue leaves index 0 out of range, and
 * getCurrentMusic reports that as null.
 */
package playback;

import android.content.res.Resources;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.briberix.www.parentingdiary.lullaby.MusicService;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaIdHelper;
import app.media.QueueHelper;
import app.music.MusicLibrary;

/**
 * The play queue of the music service and its current position; the queue and the current track's
 * metadata are published on the service's media session.
 */
public final class QueueManager {

    /** Told after the session got a new queue or new metadata. */
    public interface Listener {
        default void onQueueUpdated(String title, List<MediaSessionCompat.QueueItem> queue) {
        }

        default void onMetadataChanged(MediaMetadataCompat metadata) {
        }
    }

    public final MusicService context;
    public final MusicLibrary musicLibrary;
    public final Listener listener;
    public List<MediaSessionCompat.QueueItem> playingQueue = new ArrayList<>();
    public int currentIndex;

    public QueueManager(MusicService context, MusicLibrary musicLibrary, Resources resources, Listener listener) {
        this.context = context;
        this.musicLibrary = musicLibrary;
        this.listener = listener;
    }

    public MediaSessionCompat.QueueItem getCurrentMusic() {
        // Both ends are checked, so an empty queue or a stale index gives null instead of an
        // exception.
        if (currentIndex < 0 || currentIndex >= playingQueue.size()) {
            return null;
        }
        return playingQueue.get(currentIndex);
    }

    /** Starts at the item with initialMediaId, or at the first item when it is null or missing. */
    public void setCurrentQueue(String title, List<MediaSessionCompat.QueueItem> queue, String initialMediaId) {
        playingQueue = queue;
        // Math.max turns any negative lookup result into 0.
        currentIndex = initialMediaId == null ? 0 : Math.max(QueueHelper.indexOfMediaId(queue, initialMediaId), 0);
        // The session is updated before the listener hears of the new queue.
        context.mediaSession.setQueue(queue);
        context.mediaSession.setQueueTitle(title);
        listener.onQueueUpdated(title, queue);
    }

    /**
     * Queues the genre of a browse item ("__BY_GENRE__/genre|trackId") and starts at that item;
     * false when the id names no genre.
     */
    public boolean setQueueFromMusic(String mediaId) {
        String[] categories = MediaIdHelper.getCategories(mediaId);
        // Needs at least two categories with the genre marker first; the whole mediaId then picks
        // the starting item.
        if (categories.length < 2 || !"__BY_GENRE__".equals(categories[0])) {
            return false;
        }
        String genre = categories[1];
        setCurrentQueue(genre, QueueHelper.createQueueItems(musicLibrary.getMusicsByGenre(genre), "__BY_GENRE__", genre), mediaId);
        return true;
    }

    /** Sets the current item by its queue id; false when no item has that id. */
    public boolean setCurrentQueueItem(long queueId) {
        // A linear scan in which the first item with a matching queue id wins.
        for (int i = 0; i < playingQueue.size(); i++) {
            if (playingQueue.get(i).getQueueId() == queueId) {
                currentIndex = i;
                return true;
            }
        }
        return false;
    }

    /** Moves by amount, wrapping around both ends; false when the queue is empty. */
    public boolean skipQueuePosition(int amount) {
        int size = playingQueue.size();
        if (size == 0) {
            return false;
        }
        // Java's % keeps the sign of the left operand, so size is added before the second %.
        // Example: size 5, index 0 and amount -1 give (-1 % 5 + 5) % 5 = 4; index 4 and amount 1
        // give 0.
        currentIndex = ((currentIndex + amount) % size + size) % size;
        return true;
    }

    /** Publishes the current track's metadata, whose media id is the plain track id. */
    public void updateMetadata() {
        MediaSessionCompat.QueueItem current = getCurrentMusic();
        if (current == null) {
            return;
        }
        // Queue items carry the browse path, so only the extracted track id is looked up; an
        // unknown id publishes nothing.
        MediaMetadataCompat metadata = musicLibrary.getMusic(MediaIdHelper.extractMediaIdSuffix(current.getDescription().getMediaId()));
        if (metadata == null) {
            return;
        }
        // As with the queue, the session gets the metadata before the listener does.
        context.mediaSession.setMetadata(metadata);
        listener.onMetadataChanged(metadata);
    }
}
