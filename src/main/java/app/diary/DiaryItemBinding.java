/*
 * Builds one diary list row in code and keeps the views a binder fills in as public fields. The
 * constructor nests the views in order. A root FrameLayout sized for a RecyclerView holds a
 * clickable card with margins. Inside the card, a vertical LinearLayout stacks the author line,
 * the square picture area, the date line and the message. Sizes are dp values turned into pixels
 * with the display density, and text sizes are sp through createText. Nothing here sets text,
 * pictures or listeners.
 */
package app.diary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;

/**
 * The views of one diary row, built in code: a card (the root's first child) holding the author
 * line, the picture pager with its indicator, the date and age line and the message.
 */
public final class DiaryItemBinding {
    public final Context context;
    public final FrameLayout root;
    public final LinearLayout accountLayout;
    public final TextView nameText;
    public final TextView birthdayText;
    public final FrameLayout pictureLayout;
    public final ViewPager2 pictureViewPager;
    public final PageIndicatorView pageIndicator;
    public final TextView dateText;
    public final TextView ageText;
    public final TextView messageText;

    public DiaryItemBinding(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        // The casts truncate: at density 2.75 the 8 dp margin is 22 px and the 16 dp padding is 44
        // px.
        int margin = (int) (8 * density);
        int padding = (int) (16 * density);

        root = new FrameLayout(context);
        // RecyclerView.LayoutParams because the root is the item view given to the list: full
        // width, with height from its content.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MaterialCardView card = new MaterialCardView(context);
        // Clickable and focusable, so the card reacts to touches and can take key focus.
        card.setClickable(true);
        card.setFocusable(true);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half a margin above and below, so two adjacent rows together leave one full margin
        // between their cards.
        cardParams.setMargins(margin, margin / 2, margin, margin / 2);
        root.addView(card, cardParams);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        card.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        accountLayout = new LinearLayout(context);
        accountLayout.setOrientation(LinearLayout.HORIZONTAL);
        accountLayout.setGravity(Gravity.CENTER_VERTICAL);
        accountLayout.setPadding(padding, padding, padding, 0);
        nameText = createText(context, 14, true);
        birthdayText = createText(context, 12, false);
        birthdayText.setPadding(margin, 0, 0, 0);
        accountLayout.addView(nameText);
        accountLayout.addView(birthdayText);
        content.addView(accountLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The pictures are shown in a square as wide as the card.
        int side = context.getResources().getDisplayMetrics().widthPixels - 2 * margin;
        pictureLayout = new FrameLayout(context);
        pictureViewPager = new ViewPager2(context);
        pictureLayout.addView(pictureViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageIndicator = new PageIndicatorView(context);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sits over the bottom centre of the pager, one margin above its edge; added after the
        // pager, so the FrameLayout draws it on top.
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorParams.bottomMargin = margin;
        pictureLayout.addView(pageIndicator, indicatorParams);
        // The height comes from the screen width, not from the measured parent. A 1080 px screen
        // with a 22 px margin gives 1036 px, which equals the card's width only when the list
        // spans the screen.
        content.addView(pictureLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));

        LinearLayout dateLayout = new LinearLayout(context);
        dateLayout.setOrientation(LinearLayout.HORIZONTAL);
        dateLayout.setGravity(Gravity.CENTER_VERTICAL);
        dateLayout.setPadding(padding, padding, padding, 0);
        dateText = createText(context, 14, true);
        ageText = createText(context, 12, false);
        ageText.setGravity(Gravity.END);
        dateLayout.addView(dateText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives ageText all the room left after dateText, and its END
        // gravity pushes the age to the far side.
        dateLayout.addView(ageText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(dateLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageText = createText(context, 16, false);
        // Only a small top padding, since the date line above has no bottom padding; the full
        // padding below closes the card.
        messageText.setPadding(padding, margin, padding, padding);
        content.addView(messageText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView createText(Context context, int sizeSp, boolean bold) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) {
            // A null typeface with BOLD keeps the default family and asks for its bold style.
            text.setTypeface(null, Typeface.BOLD);
        }
        return text;
    }
}
