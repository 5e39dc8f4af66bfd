/*
 * Pages a ViewPager2 over one MediaBrowseFragment per item, each browsing the genre given by that
 * item's title. createFragment builds a media id from the genre constant and the title, and passes
 * it under the same "media_id" key the fragment reads. The page count is the size of the item list
 * passed in.
 */
package mediabrowser2;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.appcompat.app.AppCompatActivity;
import app.media.MediaIdHelper;

import java.util.List;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    public final List<MediaBrowserCompat.MediaItem> items;

    @Override
    public Fragment createFragment(int position) {
        String mediaId = MediaIdHelper.createMediaId(null, "__BY_GENRE__", this.getGenre(position));
        Fragment fragment = new MediaBrowseFragment();
        Bundle arguments = new Bundle();
        arguments.putString("media_id", mediaId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Uses the item's title as the genre; a null title gives an empty string, so the media id is
     * still built.
     */
    public final String getGenre(int position) {
        CharSequence title = this.items.get(position).getDescription().getTitle();
        if (title != null) {
            String genre = title.toString();
            if (genre != null) {
                return genre;
            }
        }

        return "";
    }

    public MediaPagerAdapter(AppCompatActivity activity, List<? extends MediaBrowserCompat.MediaItem> items) {
        super(activity);
        this.items = (List<MediaBrowserCompat.MediaItem>) items;
    }
}
