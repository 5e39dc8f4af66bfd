/*
 * Supplies full-size image pages for a ViewPager2 from a public list of Uris that callers edit
 * directly. The adapter keeps no other state. getItemCount and onBindViewHolder read the list when
 * they run, so an edit without a matching notify call leaves the pager out of step with the list.
 */
package app.diary.async;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The pages of the diary editor's picture pager: one picture a page, from a picked file or a saved
 * picture's address. The editor changes the list and then calls the matching notify method.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public final ArrayList<Uri> images = new ArrayList<>();
    /**
     * The same list as images.
     */
    public final ArrayList<Uri> items = images;

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // ViewPager2 needs pages that fill it.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoViewHolder(image);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Glide loads straight from the Uri; each bind replaces any earlier load into the recycled
        // view, so a page doesn't keep showing a previous picture.
        Glide.with(image).load(images.get(position)).centerCrop().into(image);
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoViewHolder(View view) {
            super(view);
        }
    }
}
