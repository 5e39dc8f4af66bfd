/*
 * Robolectric test that loads a MusicLibrary asynchronously and checks the queue QueueHelper
 * shuffles from it, along with its index lookup. Before loading, the queue is empty. After
 * loading, it holds ten items whose media ids are distinct and share one prefix.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import app.music.MusicLibrary;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lullabies: the shuffled play queue made from the loaded catalogue. */
@RunWith(RobolectricTestRunner.class)
public class QueueHelperTest {

    @Test
    public void theShuffledQueueHoldsTenDistinctTracksOnceTheCatalogueIsLoaded() throws InterruptedException {
        MusicLibrary library = new MusicLibrary(RuntimeEnvironment.getApplication());
        assertTrue(QueueHelper.getShuffledQueue(library).isEmpty());

        boolean[] loaded = new boolean[1];
        // Completion may arrive on another thread or through the main looper, so the loop sleeps
        // and idles the looper in turns. After 500 rounds of 10 ms, about five seconds, it gives
        // up and the assertion fails.
        library.retrieveMediaAsync(success -> loaded[0] = success);
        for (int i = 0; i < 500 && !loaded[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(loaded[0]);

        List<MediaSessionCompat.QueueItem> queue = QueueHelper.getShuffledQueue(library);
        assertEquals(10, queue.size());
        Set<String> ids = new HashSet<>();
        for (MediaSessionCompat.QueueItem item : queue) {
            assertTrue(item.getDescription().getMediaId().startsWith("__BY_SEARCH__/random|"));
            ids.add(item.getDescription().getMediaId());
        }
        assertEquals(10, ids.size());
        // indexOfMediaId returns the position of an id that is present, here 3, and -1 for an id
        // that is not in the queue.
        String fourth = queue.get(3).getDescription().getMediaId();
        assertEquals(3, QueueHelper.indexOfMediaId(queue, fourth));
        assertEquals(-1, QueueHelper.indexOfMediaId(queue, "__BY_SEARCH__/random|999"));
    }
}
