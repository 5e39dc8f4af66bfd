/*
 * Feeds a ViewPager2 with one full-size image page per picture of a diary, loading each address
 * through Glide. The constructor copies the map's values into a list once, so later changes to the
 * diary's map don't reach this adapter. The listener is held through a WeakReference, so the
 * adapter doesn't keep it alive; once it is gone, taps do nothing.
 */
package app.diary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.briberix.www.parentingdiary.data.firestore.Diary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a diary row's picture pager, one picture each in the order of the diary's map. A
 * tap on a picture tells the listener which picture of which diary was chosen.
 */
public final class DiaryPictureAdapter extends RecyclerView.Adapter<DiaryPictureAdapter.PictureViewHolder> {
    public final Diary diary;
    public final WeakReference<DiaryActionListener> listener;
    public final List<String> pictures;

    public DiaryPictureAdapter(Diary diary, WeakReference<DiaryActionListener> listener) {
        this.diary = diary;
        this.listener = listener;
        this.pictures = new ArrayList<>(diary.getPictures().values());
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // ViewPager2 needs pages that fill it.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PictureViewHolder(image);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Glide.with(image) ties the load to the view, and a new load into a recycled view
        // replaces the earlier one.
        Glide.with(image).load(pictures.get(position)).centerCrop().into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiaryActionListener actionListener = listener != null ? listener.get() : null;
                // The position is read when the tap happens rather than taken from position, so a
                // moved holder reports its current page. NO_POSITION during an update drops the
                // tap.
                int index = holder.getBindingAdapterPosition();
                if (actionListener != null && index != RecyclerView.NO_POSITION) {
                    // The index is the page's place in this adapter's list, not a key of the
                    // diary's map.
                    actionListener.onDiaryPictureChanged(diary, index);
                }
            }
        });
    }

    public static final class PictureViewHolder extends RecyclerView.ViewHolder {
        public PictureViewHolder(View view) {
            super(view);
        }
    }
}
