/*
 * Binds a list of MediaBrowserCompat media items to RecyclerView rows, each built from a
 * MediaItemBinding. For every row it takes the second "|"-separated field of the media id and uses
 * it to pick an artwork drawable and a duration. It also fills the title and subtitle, and
 * compares the item with the activity's MediaControllerCompat metadata to choose a stopped, paused
 * or playing state. That state is cached as a tag on the row view, so the selection and indicator
 * are rewritten only when it changes. Clicks go through ItemClickListener back to the weakly held
 * mListener.
 */
package mediabrowser;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.briberix.www.parentingdiary.R;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import app.media.MediaIdHelper;

import notify.IconLookup;

/**
 * Adapter for {@link android.support.v4.media.MediaBrowserCompat.MediaItem}s.
 */
public final class MediaAdapter extends RecyclerView.Adapter {

   /**
    * ItemClickListener reads this on each click. It stays null until a caller sets it, and the
    * weak reference does not keep the listener reachable.
    */
   public WeakReference<ItemSelectionListener> mListener;
   /**
    * Starts as Kotlin's shared empty list, so getItemCount returns 0 until a caller assigns a real
    * list; rows index into it by adapter position.
    */
   public List<? extends MediaBrowserCompat.MediaItem> items = (List) EmptyList.INSTANCE;

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      MediaViewHolder vh = (MediaViewHolder) holder;
      MediaBrowserCompat.MediaItem item = items.get(position);

      // The last applied state is cached on the row view.
      Object tag = vh.itemView.getTag(R.id.tag_mediaitem_state_cache);
      Integer cachedTag;
      if (tag instanceof Integer) {
         cachedTag = (Integer) tag;
      } else {
         cachedTag = null;
      }
      // A missing or non-Integer tag falls back to unsetState (-1), which differs from every state
      // computed below (0 to 3), so a newly created row always gets its visuals applied.
      int cachedState = cachedTag != null ? cachedTag.intValue() : vh.unsetState;

      // Stays null unless the id field parses to one of the numbers 1 to 20; a null duration later
      // shows as empty text.
      Number duration = null;
      MediaDescriptionCompat description = item.getDescription();
      String mediaId = description.getMediaId();

      if (mediaId != null) {
         // Splits on "|" and takes the second field, or null when there is none; e.g. "root|3"
         // gives "3".
         String id = (String) CollectionsKt.getOrNull(StringsKt.split(mediaId, new String[]{"|"}, false, 0), 1);
         if (id != null) {
            // toIntOrNull returns null for non-numeric text, which matches no branch and leaves
            // duration null.
            Integer pos = StringsKt.toIntOrNull(id);

            // Each value is a length in seconds for formatElapsedTime; e.g. id 3 maps to 619,
            // which shows as "10:19".
            if (pos != null && pos.intValue() == 1) {
               duration = 605;
            } else if  (pos != null && pos.intValue() == 2) {
               duration = 599;
            } else if  (pos != null && pos.intValue() == 3) {
               duration = 619;
            } else if  (pos != null && pos.intValue() == 4) {
               duration = 602;
            } else if  (pos != null && pos.intValue() == 5) {
               duration = 599;
            } else if  (pos != null && pos.intValue() == 6) {
               duration = 603;
            } else if  (pos != null && pos.intValue() == 7) {
               duration = 601;
            } else if  (pos != null && pos.intValue() == 8) {
               duration = 601;
            } else if  (pos != null && pos.intValue() == 9) {
               duration = 602;
            } else if  (pos != null && pos.intValue() == 10) {
               duration = 603;
            } else if  (pos != null && pos.intValue() == 11) {
               duration = 286;
            } else if  (pos != null && pos.intValue() == 12) {
               duration = 257;
            } else if  (pos != null && pos.intValue() == 13) {
               duration = 239;
            } else if  (pos != null && pos.intValue() == 14) {
               duration = 510;
            } else if  (pos != null && pos.intValue() == 15) {
               duration = 193;
            } else if  (pos != null && pos.intValue() == 16) {
               duration = 596;
            } else if  (pos != null && pos.intValue() == 17) {
               duration = 161;
            } else if  (pos != null && pos.intValue() == 18) {
               duration = 74;
            } else if  (pos != null && pos.intValue() == 19) {
               duration = 103;
            } else if  (pos != null && pos.intValue() == 20) {
               duration = 264;
            }
         }
      }

      MediaItemBinding binding = vh.binding;
      ImageView artworkView = binding.artworkView;
      String artworkResource = item.getDescription().getMediaId();
      int defaultIcon = IconLookup.defaultIcon;
      int image;
      try {
         // Uses the second field when the id contains "|", otherwise the whole id. A trailing "|"
         // as in "a|" splits to one field, so "a|" itself is parsed. A null or non-numeric value
         // throws in getImage and lands in the catch.
         image = MediaViewHolder.getImage(artworkResource != null && artworkResource.contains("|") && artworkResource.split("\\|").length > 1
               ? artworkResource.split("\\|")[1] : artworkResource);
      } catch (Exception e) {
         image = 0;
      }

      // Zero, whether from the catch or from an id outside 1 to 20, falls back to the default
      // artwork.
      artworkView.setImageResource(image == 0 ? R.drawable.ic_default_art : image);
      // Numbers rows from one: position 0 with title "Intro" shows "1. Intro".
      binding.titleTextView.setText(position + 1 + ". " + description.getTitle());
      binding.artistTextView.setText(description.getSubtitle());
      TextView artistTextView = binding.artistTextView;
      // A blank subtitle hides the row.
      artistTextView.setVisibility(!StringsKt.isBlank(artistTextView.getText()) ? View.VISIBLE : View.GONE);

      Context context = vh.binding.context;
      // Only an AppCompatActivity context is used to look up a media controller; any other context
      // forces state 0.
      AppCompatActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;

      int state;
      // Items that are not playable, and rows without an activity, get state 0; playable items
      // start as stopped and may be promoted below.
      if (activity != null && (item.getFlags() & MediaBrowserCompat.MediaItem.FLAG_PLAYABLE) != 0) {
         state = vh.stoppedState;
         MediaControllerCompat controller = MediaControllerCompat.getMediaController(activity);
         boolean isCurrentMediaItem;
         if (controller != null && controller.getMetadata() != null) {
            String currentId = controller.getMetadata().getDescription().getMediaId();
            // The controller's id is compared with the suffix that MediaIdHelper extracts from the
            // item id, not with the raw item id.
            String itemId = MediaIdHelper.extractMediaIdSuffix(item.getDescription().getMediaId());
            isCurrentMediaItem = currentId != null && TextUtils.equals(currentId, itemId);
         } else {
            isCurrentMediaItem = false;
         }

         if (isCurrentMediaItem) {
            PlaybackStateCompat playbackState = MediaControllerCompat.getMediaController(activity).getPlaybackState();
            if (playbackState != null) {
               int currentState = playbackState.getState();
               // STATE_ERROR and a missing playback state both give 0. Any other state except
               // STATE_PLAYING, such as buffering or stopped, counts as paused.
               if (currentState != PlaybackStateCompat.STATE_ERROR) {
                  if (currentState == PlaybackStateCompat.STATE_PLAYING) {
                     state = vh.playingState;
                  } else {
                     state = vh.pausedState;
                  }
               } else {
                  state = 0;
               }
            } else {
               state = 0;
            }
         }
      } else {
         state = 0;
      }

      // Only touch the row when the state differs from the cached one.
      if (cachedState != state) {
         // State 0 matches none of these branches, so only the cached tag changes and the row
         // keeps its earlier selection and indicator.
         if (state == vh.stoppedState) {
            binding.root.setSelected(false);
            binding.playingIndicator.setVisibility(View.GONE);
         } else if (state == vh.playingState) {
            binding.root.setSelected(true);
            binding.playingIndicator.setVisibility(View.VISIBLE);
         } else if (state == vh.pausedState) {
            binding.root.setSelected(true);
            binding.playingIndicator.setVisibility(View.VISIBLE);
         }

         // Caching the state after applying it lets a later bind with the same state skip every
         // view write.
         vh.itemView.setTag(R.id.tag_mediaitem_state_cache, Integer.valueOf(state));
      }

      TextView durationTextView = binding.durationTextView;
      String formatted;
      // formatElapsedTime renders seconds as MM:SS, or H:MM:SS past an hour; e.g. 74 becomes
      // "01:14". A null duration leaves the text empty.
      if (duration == null || (formatted = DateUtils.formatElapsedTime(duration.intValue())) == null) {
         formatted = "";
      }
      durationTextView.setText(formatted);
      // A new listener is attached on every bind, so a recycled row always reports the item it
      // currently shows.
      vh.binding.root.setOnClickListener(new ItemClickListener(this, item));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      // viewType is ignored; every row uses the same MediaItemBinding layout built from the
      // parent's context.
      return new MediaViewHolder(new MediaItemBinding(context));
   }

   public static final class MediaViewHolder extends RecyclerView.ViewHolder {
      public final MediaItemBinding binding;
      /**
       * Row state codes. onBindViewHolder never produces unsetState, and it uses 0 for items with
       * no tracked playback state.
       */
      public final int unsetState = -1;
      public final int stoppedState = 1;
      public final int pausedState = 2;
      public final int playingState = 3;

      public MediaViewHolder(MediaItemBinding binding) {
         super(binding.root);
         this.binding = binding;
      }

      /**
       * Integer.parseInt throws NumberFormatException on null or non-numeric input, and
       * onBindViewHolder catches it; a number outside 1 to 20 returns 0.
       */
      private static int getImage(String fileName) {
         switch (Integer.parseInt(fileName)) {
            case 1: return R.drawable.thumb_artwork_birds;
            case 2: return R.drawable.thumb_artwork_car_interior;
            case 3: return R.drawable.thumb_artwork_forest_ambiance;
            case 4: return R.drawable.thumb_artwork_hair_dryer;
            case 5: return R.drawable.thumb_artwork_heartbeat;
            case 6: return R.drawable.thumb_artwork_ocean_waves;
            case 7: return R.drawable.thumb_artwork_plane_interior;
            case 8: return R.drawable.thumb_artwork_rain;
            case 9: return R.drawable.thumb_artwork_train_interior;
            case 10: return R.drawable.thumb_artwork_vacuum_cleaner;
            case 11: return R.drawable.thumb_artwork_lullaby_01;
            case 12: return R.drawable.thumb_artwork_lullaby_02;
            case 13: return R.drawable.thumb_artwork_lullaby_03;
            case 14: return R.drawable.thumb_artwork_lullaby_04;
            case 15: return R.drawable.thumb_artwork_lullaby_05;
            case 16: return R.drawable.thumb_artwork_sweet_dream_lullaby;
            case 17: return R.drawable.thumb_artwork_baby_sleep_music;
            case 18: return R.drawable.thumb_artwork_baby_music_box;
            case 19: return R.drawable.thumb_artwork_twinkle_twinkle_little_star_piano;
            case 20: return R.drawable.thumb_artwork_calm_music_for_kids;
         }
         return 0;
      }
   }
}
