/*
 * Builds the whole view tree of one list row in code, once per instance, and keeps every view the
 * binding code needs in public fields. root holds the row frame. The frame holds the icon on the
 * left and a weighted column with the name row, the time frame and the description frame. The
 * annotation sections are made in advance as SECTION_COUNT title and content pairs, all hidden, so
 * binding a row only fills in texts and toggles visibility. headerTextView is styled here but
 * never attached here.
 */
package app.immunization2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the immunization list built in code: an optional month header (added by the adapter
 * at index 0) above the row frame, which holds the status icon, the disease and vaccine names, the
 * recommended and done or reserved days, the information box and the annotation sections.
 */
public final class ItemLayoutBinding {
    /** Number of annotation sections a row can show. */
    public static final int SECTION_COUNT = 4;

    public final Context ctx;
    public final LinearLayout root;
    public final TextView headerTextView;
    public final ImageView iconImage;
    public final TextView accountName;
    public final TextView infectiousDiseaseName;
    public final TextView vaccine;
    public final ImageView memo;
    public final ImageView colorBox;
    public final LinearLayout timeFrame;
    public final LinearLayout statusIndicator;
    public final TextView statusLabel;
    public final TextView recommendedDay;
    public final TextView statusTime;
    public final LinearLayout descriptionFrame;
    /**
     * Index i in titleTextViews and contentTextViews belongs to the same section. After the
     * constructor, both lists hold exactly SECTION_COUNT views.
     */
    public final List<TextView> titleTextViews = new ArrayList<>();
    public final List<TextView> contentTextViews = new ArrayList<>();

    public ItemLayoutBinding(Context context) {
        ctx = context;
        // Factor from dp to pixels; for example, 8 dp at density 3.0 gives 24 px.
        float density = context.getResources().getDisplayMetrics().density;

        headerTextView = new TextView(context);
        TextViewCompat.setTextAppearance(headerTextView, R.style.TextAppearance_MaterialComponents_Subtitle2);

        iconImage = new ImageView(context);
        int iconPadding = (int) (8 * density);
        // Inside the 40 dp icon box, 8 dp of padding on each side leaves 24 dp for the drawable.
        iconImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        accountName = createText(context, R.style.TextAppearance_MaterialComponents_Caption);
        infectiousDiseaseName = createText(context, R.style.TextAppearance_MaterialComponents_Body1);
        vaccine = createText(context, R.style.TextAppearance_MaterialComponents_Body2);

        memo = new ImageView(context);
        memo.setImageResource(android.R.drawable.ic_menu_edit);
        // Starts hidden; only the binding code makes it visible.
        memo.setVisibility(View.GONE);

        colorBox = new ImageView(context);
        colorBox.setImageResource(android.R.drawable.ic_dialog_info);
        // Clickable, so a tap on the box is taken by the box and does not fall through to the row
        // frame.
        colorBox.setClickable(true);
        int boxPadding = (int) (4 * density);
        // The 32 dp box minus 4 dp on each side leaves 24 dp for the icon.
        colorBox.setPadding(boxPadding, boxPadding, boxPadding, boxPadding);

        statusLabel = createText(context, R.style.TextAppearance_MaterialComponents_Caption);
        statusLabel.setText("\u2022");
        recommendedDay = createText(context, R.style.TextAppearance_MaterialComponents_Caption);
        statusIndicator = new LinearLayout(context);
        statusIndicator.setOrientation(LinearLayout.HORIZONTAL);
        statusIndicator.addView(statusLabel, wrap());
        LinearLayout.LayoutParams dayParams = wrap();
        // Leaves a 4 dp gap between the bullet and the recommended day.
        dayParams.leftMargin = (int) (4 * density);
        statusIndicator.addView(recommendedDay, dayParams);

        statusTime = createText(context, R.style.TextAppearance_MaterialComponents_Caption);
        timeFrame = new LinearLayout(context);
        timeFrame.setOrientation(LinearLayout.VERTICAL);
        timeFrame.addView(statusIndicator, wrap());
        timeFrame.addView(statusTime, wrap());

        descriptionFrame = new LinearLayout(context);
        descriptionFrame.setOrientation(LinearLayout.VERTICAL);
        // Each pass adds a title and then its content. descriptionFrame ends with 2 *
        // SECTION_COUNT = 8 children in title, content order, and only the titles get a 4 dp top
        // margin.
        for (int i = 0; i < SECTION_COUNT; i++) {
            TextView title = createText(context, R.style.TextAppearance_MaterialComponents_Body2);
            title.setTypeface(null, Typeface.BOLD);
            title.setVisibility(View.GONE);
            TextView content = createText(context, R.style.TextAppearance_MaterialComponents_Caption);
            content.setVisibility(View.GONE);
            titleTextViews.add(title);
            contentTextViews.add(content);
            LinearLayout.LayoutParams titleParams = match();
            titleParams.topMargin = (int) (4 * density);
            descriptionFrame.addView(title, titleParams);
            descriptionFrame.addView(content, match());
        }

        LinearLayout nameRow = new LinearLayout(context);
        nameRow.setOrientation(LinearLayout.HORIZONTAL);
        nameRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(LinearLayout.VERTICAL);
        names.addView(accountName, wrap());
        names.addView(infectiousDiseaseName, wrap());
        names.addView(vaccine, wrap());
        // Zero width with weight 1 gives the names all the space that the fixed 24 dp memo icon
        // and 32 dp box leave over.
        nameRow.addView(names, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
        int smallIcon = (int) (24 * density);
        nameRow.addView(memo, new LinearLayout.LayoutParams(smallIcon, smallIcon));
        int boxSize = (int) (32 * density);
        nameRow.addView(colorBox, new LinearLayout.LayoutParams(boxSize, boxSize));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(nameRow, match());
        LinearLayout.LayoutParams timeParams = match();
        timeParams.topMargin = (int) (4 * density);
        column.addView(timeFrame, timeParams);
        column.addView(descriptionFrame, match());

        // The row frame is a layout, never a TextView, so the adapter can tell a header by its
        // first child.
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.HORIZONTAL);
        TypedValue outValue = new TypedValue();
        // With resolveRefs true the value carries the drawable's resource id, which
        // setBackgroundResource needs. The row gets the theme's touch feedback this way.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        frame.setBackgroundResource(outValue.resourceId);
        int padding = (int) (12 * density);
        frame.setPadding(padding, padding, padding, padding);
        int iconSize = (int) (40 * density);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // Leaves a 12 dp gap between the icon and the text column.
        iconParams.rightMargin = (int) (12 * density);
        frame.addView(iconImage, iconParams);
        // Zero width with weight 1 lets the column fill whatever the 40 dp icon and its margin
        // leave.
        frame.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams, because root is the item view the RecyclerView lays out: full
        // width, height from its content.
        root.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The frame is root's only child here; a header inserted at index 0 moves it to index 1.
        root.addView(frame, match());
    }

    /**
     * Each text view takes its whole style from the appearance passed in.
     */
    private static TextView createText(Context context, int appearance) {
        TextView view = new TextView(context);
        TextViewCompat.setTextAppearance(view, appearance);
        return view;
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Full width with content height, used for children stacked in vertical layouts.
     */
    private static LinearLayout.LayoutParams match() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
