/*
 * Shows an array of picture addresses as a full-screen pager on a black background, built in code,
 * with a close button at the top end and an "n / total" counter at the bottom. Callers pass the
 * array and the picture to open through startWithPictures or start, which put both in the launch
 * intent. onCreate reads them back, builds the views and moves the pager to the selected picture.
 * PageAdapter gives each picture its own zoomable view and loads it with Glide, and a page-change
 * callback keeps the counter in step with the page on screen.
 */
package com.briberix.www.parentingdiary.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.otaliastudios.zoom.ZoomImageView;

import java.util.Arrays;

/**
 * Full-screen viewer of a diary's pictures: it opens on the chosen picture, swipes between the
 * others, lets each be zoomed, and shows which picture of how many is on screen.
 */
public final class PhotoViewActivity extends ParentingDiaryBaseActivity {
    /**
     * Intent extra keys: the first holds the whole array and the second the address to open on.
     * Only onCreate reads them back.
     */
    private static final String ARGUMENT_PICTURES = "com.briberix.www.parentingdiary.ARGUMENT_PICTURES";
    private static final String ARGUMENT_PICTURE = "com.briberix.www.parentingdiary.ARGUMENT_PICTURE";

    public String[] pictures;
    public ViewPager2 pager;
    public TextView positionText;

    /**
     * Puts both values in the launch intent. selected may be any string; one that is not in the
     * array makes the viewer open at the first picture.
     */
    public static void startWithPictures(Activity activity, String[] pictures, String selected) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra(ARGUMENT_PICTURES, pictures);
        intent.putExtra(ARGUMENT_PICTURE, selected);
        activity.startActivity(intent);
    }

    /**
     * Same as startWithPictures; the story room opens the viewer through this name.
     */
    public static void start(Activity activity, String[] pictures, String selected) {
        startWithPictures(activity, pictures, selected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        String[] urls = bundle != null ? bundle.getStringArray(ARGUMENT_PICTURES) : null;
        // Without pictures there is nothing to show.
        if (urls == null || urls.length == 0) {
            finish();
            return;
        }
        // Kept in a field because the page-change callback reads its length for the counter.
        pictures = urls;
        // Pixels per dp, used to turn the 12 dp padding and the 24 dp margin into pixels; at
        // density 2.0, 12 dp becomes 24 px.
        float density = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(this);
        // The adapter shares this same array, so pager positions are indexes into pictures.
        pager.setAdapter(new PageAdapter(pictures));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageButton closeButton = new ImageButton(this);
        closeButton.setImageResource(R.drawable.ic_close_24);
        // Tints the icon white so it stands out against the black background.
        closeButton.setColorFilter(Color.WHITE);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        int padding = (int) (12 * density);
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.TOP | Gravity.END;
        // Added after the pager, so the FrameLayout draws it above the pictures and taps reach it.
        root.addView(closeButton, closeParams);

        positionText = new TextView(this);
        positionText.setTextColor(Color.WHITE);
        positionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams positionParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        positionParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        positionParams.bottomMargin = (int) (24 * density);
        root.addView(positionText, positionParams);
        setContentView(root);

        // Registered before the first setCurrentItem. The counter is also set by hand below, so it
        // shows without waiting for a selection event.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so page 0 of 5 reads "1 / 5".
                positionText.setText((position + 1) + " / " + pictures.length);
            }
        });
        // A selection that is not among the pictures opens the first one.
        int selected = Arrays.asList(pictures).indexOf(bundle.getString(ARGUMENT_PICTURE));
        // indexOf gives -1 for an unknown or missing address, and max turns that into 0. With
        // three pictures and the third selected, the pager starts at index 2. false jumps there
        // without the swipe animation.
        pager.setCurrentItem(Math.max(selected, 0), false);
        // Reads the page actually shown, so with index 2 of three the counter reads "3 / 3".
        positionText.setText((pager.getCurrentItem() + 1) + " / " + pictures.length);
    }

    /**
     * One zoomable picture a page.
     */
    public static final class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {
        /**
         * The addresses shown, one page per entry in array order.
         */
        public final String[] pictures;

        public PageAdapter(String[] pictures) {
            this.pictures = pictures;
        }

        @Override
        public int getItemCount() {
            return pictures.length;
        }

        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each page is a ZoomImageView that fills the pager, because ViewPager2 requires pages
            // that match its parent in both directions.
            ZoomImageView image = new ZoomImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageViewHolder(image);
        }

        @Override
        public void onBindViewHolder(PageViewHolder holder, int position) {
            ZoomImageView image = (ZoomImageView) holder.itemView;
            // Resets the zoom to 1 and centres it without animation, because a recycled view may
            // still hold the zoom of the picture it showed before.
            image.moveToCenter(1f, false);
            // Glide ties the load to the view, so a view rebound to another position shows the new
            // picture and not the result of the older request.
            Glide.with(image).load(pictures[position]).into(image);
        }

        /**
         * Holds only the item view; onBindViewHolder gets the image back from itemView.
         */
        public static final class PageViewHolder extends RecyclerView.ViewHolder {
            public PageViewHolder(View view) {
                super(view);
            }
        }
    }
}
