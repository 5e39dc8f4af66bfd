/*
 * Turns track metadata into media session queue items whose media ids carry a category path, finds
 * a media id's position in a queue, and builds a random queue of up to ten tracks from a
 * MusicLibrary. Queue items are numbered from zero in iteration order, and the random queue is
 * tagged with the __BY_SEARCH__ and random categories.
 */
package app.media;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import app.music.MusicLibrary;
import app.music.MusicTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class to help on queue related tasks.
 */
public class QueueHelper {

  public static final String logTag = Log2.makeLogTag(QueueHelper.class);

  public static List<MediaSessionCompat.QueueItem> createQueueItems(Iterable<MediaMetadataCompat> metadataList, String... catNames) {
    List<MediaSessionCompat.QueueItem> queueItems = new ArrayList<>();
    int count = 0;
    for (MediaMetadataCompat metadata : metadataList) {
      // The media id of the track becomes the leaf after the category path.
      String mediaId = MediaIdHelper.createMediaId(metadata.getDescription().getMediaId(), catNames);
      // copy of the metadata with its media id replaced by the hierarchy-aware one
      MediaMetadataCompat trackCopy = new MediaMetadataCompat.Builder(metadata)
          .putString("android.media.metadata.MEDIA_ID", mediaId).build();
      // Queue ids follow input order from 0, so with categories __BY_SEARCH__ and random, a track
      // t1 that comes second gets id 1 and media id __BY_SEARCH__/random|t1.
      queueItems.add(new MediaSessionCompat.QueueItem(trackCopy.getDescription(), count));
      count++;
    }

    return queueItems;
  }

  public static int indexOfMediaId(Iterable<MediaSessionCompat.QueueItem> queue, String mediaId) {
    int index = 0;
    MediaSessionCompat.QueueItem item;
    Iterator<MediaSessionCompat.QueueItem> iterator = queue.iterator();
    while (true) {
      if (!iterator.hasNext())
        break;
      item = iterator.next();
      // For items built by createQueueItems the match needs the full hierarchical id, so a bare
      // track id finds nothing and the result is -1.
      if (mediaId.equals(item.getDescription().getMediaId())) {
        return index;
      }
      index++;
    }
      return -1;

    }


  public static List<MediaSessionCompat.QueueItem> getShuffledQueue(MusicLibrary musicProvider) {
    List<MediaMetadataCompat> shuffled = new ArrayList<MediaMetadataCompat>(10);

    Iterable<MediaMetadataCompat> shuffledMusics;
    // An uninitialized library yields an empty queue rather than an error.
    if (musicProvider.state != MusicLibrary.ProviderState.INITIALIZED) {
      shuffledMusics = Collections.<MediaMetadataCompat>emptyList();
    } else {
      List<MediaMetadataCompat> allMusics = new ArrayList<>(musicProvider.musicListById.size());
      for (MusicTrack track : musicProvider.musicListById.values()) {
        allMusics.add(track.metadata);
      }
      // Shuffling the whole list and then taking the first ten gives a random sample with no
      // repeated track.
      Collections.shuffle(allMusics);
      shuffledMusics = allMusics;
    }

    for (MediaMetadataCompat mediaMetadataCompat : shuffledMusics) {
      if (shuffled.size() == 10) {
        break;
      }
      shuffled.add(mediaMetadataCompat);
    }

    shuffled.size();

    return createQueueItems(shuffled, "__BY_SEARCH__", "random");
  }
}
