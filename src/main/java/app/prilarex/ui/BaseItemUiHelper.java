/*
 * Builds the views of a single story-room row in code and keeps references to them so an adapter
 * can fill them. The constructor makes the date separator and time line that every row shares. A
 * subclass then calls the card builders, which store the views they create in the public fields.
 * It passes the card to buildOwnRow or buildOtherRow to get the finished row. setLinkPreview fills
 * the link card later, once a preview is known. The separator and time views exist once per
 * helper, and a view can have only one parent, so one helper yields exactly one row.
 */
package app.prilarex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.karumi.dexter.R;

import app.autolink.AutoLinkMode;
import app.calendar.MaxLineWidthEditText;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.glide.ParcelHelper;
import app.util.AppHelper;
import images.OvalImageView;
import linkpreview.LinkPreview;
import material.TextAppearanceHelper;

/**
 * The views of one row of a story room: every row has a date separator and a time line; the row
 * layouts add an image card, a text card with an optional link preview, and the sender's favicon
 * and caption. A view a layout does not build stays null, which tells the adapter what the row
 * shows.
 */
public abstract class BaseItemUiHelper {
    private final Context uiContext;
    /** The side of the favicon: the smallest comfortable touch target, 48dp. */
    public final int minTouchSize;
    public final LinearLayout separatorLayout;
    public final TextView tagView;
    public final TextView singleLineText;
    public MaterialCardView imageCard;
    public ImageView imageView;
    public OvalImageView faviconView;
    public TextView captionView;
    public MaxLineWidthEditText linkTextView;
    public FrameLayout contentCard;
    public ImageView thumbnailView;
    public View divider;
    public TextView titleText;
    public TextView descriptionText;
    public TextView siteNameText;

    /**
     * Builds only the separator and time views; the subclass constructor adds the card and the row
     * after this returns.
     */
    public BaseItemUiHelper(Context context) {
        this.uiContext = context;
        this.minTouchSize = dp(48);
        TextView tag = new TextView(p_2.C(context, 0));
        // The tag and the time both use the Caption style on a single line; they differ only in
        // text color.
        TextAppearanceHelper.setTextAppearance(tag, R.style.TextAppearance_MaterialComponents_Caption);
        tag.setTextColor(p_2.l(tag));
        tag.setSingleLine();
        this.tagView = tag;
        LinearLayout separator = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1);
        separator.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16dp above and 8dp below set the date apart from the previous row and from this row's
        // card.
        separator.setPadding(0, dp(16), 0, dp(8));
        separator.addView(tag, new LinearLayout.LayoutParams(-2, -2));
        this.separatorLayout = separator;
        TextView time = new TextView(p_2.C(context, 0));
        TextAppearanceHelper.setTextAppearance(time, R.style.TextAppearance_MaterialComponents_Caption);
        time.setTextColor(p_2.w(time));
        time.setSingleLine();
        this.singleLineText = time;
    }

    private int dp(int value) {
        // The cast truncates: at density 2.75, dp(12) is 33.
        return (int) (value * uiContext.getResources().getDisplayMetrics().density);
    }

    public final LinearLayout getSeparatorLayout() {
        return separatorLayout;
    }

    public final TextView getSingleLineText() {
        return singleLineText;
    }

    public final MaterialCardView getImageCard() {
        return imageCard;
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final OvalImageView getFaviconView() {
        return faviconView;
    }

    public final TextView getCaptionView() {
        return captionView;
    }

    public final FrameLayout getContentCard() {
        return contentCard;
    }

    public final ImageView getThumbnailView() {
        return thumbnailView;
    }

    public final View getDivider() {
        return divider;
    }

    public final TextView getTitleText() {
        return titleText;
    }

    public final TextView getDescriptionText() {
        return descriptionText;
    }

    public final TextView getSiteNameText() {
        return siteNameText;
    }

    /**
     * Shared base of both card kinds: 12dp corners, no elevation, clickable.
     */
    private MaterialCardView newCard() {
        MaterialCardView card = new MaterialCardView(p_2.C(uiContext, 0));
        card.setRadius(dp(12));
        card.setCardElevation(0);
        card.setClickable(true);
        return card;
    }

    /**
     * A card holding a picture, half the screen wide; the adapter sets its height from the
     * picture's resolution.
     */
    public final MaterialCardView buildImageCard() {
        MaterialCardView card = newCard();
        ImageView image = new ImageView(card.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setAdjustViewBounds(true);
        // Half the display width in pixels, so on a 1080px-wide screen the picture is 540px wide.
        int width = uiContext.getResources().getDisplayMetrics().widthPixels / 2;
        card.addView(image, new FrameLayout.LayoutParams(width, -2));
        this.imageView = image;
        this.imageCard = card;
        return card;
    }

    /**
     * Stores the new view in faviconView. Only buildOtherRow calls it, so own rows leave the
     * favicon null.
     */
    public final OvalImageView createFaviconView() {
        OvalImageView favicon = new OvalImageView(p_2.C(uiContext, 0));
        favicon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.faviconView = favicon;
        return favicon;
    }

    /**
     * Holds the sender's name on one line, cut with an ellipsis at the end when too long.
     */
    public final TextView createCaptionView() {
        TextView caption = new TextView(p_2.C(uiContext, 0));
        TextAppearanceHelper.setTextAppearance(caption, R.style.TextAppearance_MaterialComponents_Body2);
        caption.setTextColor(p_2.m(caption));
        caption.setSingleLine();
        caption.setEllipsize(TextUtils.TruncateAt.END);
        this.captionView = caption;
        return caption;
    }

    /**
     * A card holding the message, its links tappable; with a link preview, the preview of the
     * message's first link follows the text inside the card.
     */
    public final MaterialCardView buildTextCard(boolean withLinkPreview) {
        MaterialCardView card = newCard();
        LinearLayout column = LinearLayoutFactory.create(card.getContext(), -1, 1);
        MaxLineWidthEditText text = new MaxLineWidthEditText(column.getContext());
        TextAppearanceHelper.setTextAppearance(text, R.style.TextAppearance_MaterialComponents_Body1);
        text.setTextColor(p_2.m(text));
        text.setPadding(dp(12), dp(8), dp(12), dp(8));
        // Only URLs become tappable links, and the text card wraps to the text's width.
        text.addAutoLinkMode(AutoLinkMode.MODE_URL);
        this.linkTextView = text;
        column.addView(text, new LinearLayout.LayoutParams(-2, -2));
        if (withLinkPreview) {
            // Two thirds of the display width, multiplied before dividing: 1080 * 2 / 3 gives 720.
            // Without a preview, contentCard and its text views stay null.
            column.addView(buildLinkCard(), new LinearLayout.LayoutParams(uiContext.getResources().getDisplayMetrics().widthPixels * 2 / 3, -2));
        }
        card.addView(column, new FrameLayout.LayoutParams(-2, -2));
        return card;
    }

    /**
     * Stacks a hairline, a 120dp thumbnail, and then the title, description and site name. It sets
     * contentCard, divider, thumbnailView and the three text fields, all of which setLinkPreview
     * relies on.
     */
    private FrameLayout buildLinkCard() {
        FrameLayout frame = new FrameLayout(p_2.C(uiContext, 0));
        frame.setClickable(true);
        LinearLayout column = LinearLayoutFactory.create(frame.getContext(), -1, 1);
        View line = new View(column.getContext());
        line.setBackgroundColor(p_2.j(line));
        this.divider = line;
        // Half a dp but at least one pixel: at density 1.0, dp(1) / 2 is 0, so max keeps it at
        // 1px.
        column.addView(line, new LinearLayout.LayoutParams(-1, Math.max(1, dp(1) / 2)));
        ImageView thumbnail = new ImageView(column.getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.thumbnailView = thumbnail;
        column.addView(thumbnail, new LinearLayout.LayoutParams(-1, dp(120)));
        this.titleText = addLinkText(column, R.style.TextAppearance_MaterialComponents_Subtitle2, 2);
        this.descriptionText = addLinkText(column, R.style.TextAppearance_MaterialComponents_Body2, 3);
        this.siteNameText = addLinkText(column, R.style.TextAppearance_MaterialComponents_Caption, 1);
        frame.addView(column, new FrameLayout.LayoutParams(-1, -2));
        this.contentCard = frame;
        return frame;
    }

    /**
     * A one-line text is the site name. It gets the other text color and an 8dp bottom padding
     * that closes the card, while the two- and three-line title and description get no bottom
     * padding.
     */
    private TextView addLinkText(LinearLayout column, int style, int maxLines) {
        TextView text = new TextView(column.getContext());
        TextAppearanceHelper.setTextAppearance(text, style);
        text.setTextColor(maxLines == 1 ? p_2.l(text) : p_2.m(text));
        text.setMaxLines(maxLines);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setPadding(dp(12), dp(4), dp(12), maxLines == 1 ? dp(8) : 0);
        column.addView(text, new LinearLayout.LayoutParams(-1, -2));
        return text;
    }

    /**
     * Shows the preview in the link card; no preview, or one without a title, hides the card. The
     * last line shows the link itself, which a tap on the card opens.
     */
    public final void setLinkPreview(LinkPreview linkPreview) {
        // Rows built without a link preview have no contentCard, so for them the call does
        // nothing.
        FrameLayout card = this.contentCard;
        if (card == null) {
            return;
        }
        // A title of only spaces counts as missing, since it is empty after trim.
        if (linkPreview == null || linkPreview.title == null || linkPreview.title.trim().isEmpty()) {
            card.setVisibility(View.GONE);
            return;
        }
        card.setVisibility(View.VISIBLE);
        titleText.setText(linkPreview.title);
        boolean hasDescription = linkPreview.description != null && !linkPreview.description.trim().isEmpty();
        // The description is cleared as well as hidden, so no earlier description stays in the
        // view.
        descriptionText.setText(hasDescription ? linkPreview.description : "");
        descriptionText.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
        siteNameText.setText(linkPreview.url);
        if (linkPreview.imageUrl != null) {
            thumbnailView.setVisibility(View.VISIBLE);
            try {
                // An exception thrown while starting the image load is caught, which leaves the
                // texts already set in place.
                ParcelHelper.glideWith(thumbnailView).load(linkPreview.imageUrl).into(thumbnailView);
            } catch (Exception ignored) {
            }
        } else {
            // Clearing the drawable keeps an earlier thumbnail from lingering in the hidden view.
            thumbnailView.setImageDrawable(null);
            thumbnailView.setVisibility(View.GONE);
        }
    }

    /**
     * The row of the user's own item: the card and the time under it, both on the end side.
     */
    protected final LinearLayout buildOwnRow(View card) {
        // Adds separatorLayout and singleLineText, so it can run only once per helper. A second
        // row would pass views that already have a parent to addView, which throws
        // IllegalStateException.
        LinearLayout row = LinearLayoutFactory.create(p_2.C(uiContext, 0), -1, 1);
        row.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        row.addView(separatorLayout, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-2, -2);
        cardParams.gravity = Gravity.END;
        // The 56dp start margin keeps a long card from reaching the far edge, while the card sits
        // 12dp from the end.
        cardParams.leftMargin = dp(56);
        cardParams.rightMargin = dp(12);
        cardParams.bottomMargin = dp(4);
        row.addView(card, cardParams);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(-2, -2);
        timeParams.gravity = Gravity.END;
        timeParams.leftMargin = dp(12);
        timeParams.rightMargin = dp(12);
        // The negative top margin pulls the time 2dp up toward the card, and 16dp below it ends
        // the row.
        timeParams.topMargin = -dp(2);
        timeParams.bottomMargin = dp(16);
        row.addView(singleLineText, timeParams);
        return row;
    }

    /**
     * The row of another user's item: the favicon on the start side, and beside it the sender's
     * name, the card and the time.
     */
    protected final LinearLayout buildOtherRow(View card) {
        LinearLayout row = LinearLayoutFactory.create(p_2.C(uiContext, 0), -1, 1);
        row.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        row.addView(separatorLayout, new LinearLayout.LayoutParams(-1, -2));
        ConstraintLayout frame = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(row.getContext(), 0), -1);
        // The favicon is a minTouchSize square, 48dp, pinned to the frame's top-left corner.
        ConstraintLayout.LayoutParams faviconParams = AppHelper.createConstraintLayoutParams(frame, minTouchSize, minTouchSize);
        faviconParams.leftToLeft = 0;
        faviconParams.topToTop = 0;
        // validate() is called after setting the constraint fields directly, so ConstraintLayout
        // resolves them.
        faviconParams.validate();
        frame.addView(createFaviconView(), faviconParams);
        LinearLayout column = LinearLayoutFactory.create(p_2.C(frame.getContext(), 0), -1, 1);
        LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(-1, -2);
        captionParams.bottomMargin = dp(4);
        column.addView(createCaptionView(), captionParams);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-2, -2);
        cardParams.bottomMargin = dp(4);
        column.addView(card, cardParams);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(-2, -2);
        timeParams.topMargin = -dp(2);
        timeParams.bottomMargin = dp(16);
        column.addView(singleLineText, timeParams);
        // Width 0 with both sides constrained means match-constraints. The column runs from 56dp
        // (the 48dp favicon plus an 8dp gap) to 44dp before the end, and the zero horizontal bias
        // leans it to the start.
        ConstraintLayout.LayoutParams columnParams = AppHelper.createConstraintLayoutParams(frame, 0, -2);
        columnParams.horizontalBias = 0.0f;
        columnParams.leftToLeft = 0;
        columnParams.leftMargin = dp(56);
        columnParams.rightToRight = 0;
        columnParams.rightMargin = dp(44);
        columnParams.topToTop = 0;
        columnParams.validate();
        frame.addView(column, columnParams);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(-1, -2);
        // 12dp on both sides matches the 12dp end margin of own rows.
        frameParams.leftMargin = dp(12);
        frameParams.rightMargin = dp(12);
        row.addView(frame, frameParams);
        return row;
    }
}
