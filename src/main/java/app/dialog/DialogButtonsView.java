/*
 * Builds a dialog footer view tree entirely in its constructor. A FrameLayout root holds a column
 * with the message line stacked over the segmented button group, and the delete button sits over
 * the frame's right edge. The pieces are kept in fields so the owner can set text, toggle
 * visibility and attach click handlers. The positive and negative buttons are not created here;
 * they are taken from the group after refreshButtons has filled it. getRoot returns the frame, and
 * getContext returns the constructor's context rather than the themed ones used to build the
 * views.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;

import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.R;

import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import app.ui.ColorResolver;

import kotlin.jvm.internal.Intrinsics;

import app.firestore.callbacks.LinearLayoutFactory;

import material.TextAppearanceHelper;

import ui3.Screen;

import app.util.DisplayMetricsUtils;

import app.dalnenor.ViewBuilderKt;

import app.widget.FrameDisplayMetrics;
import app.widget.LayoutUtils;
import app.widget.LinearDisplayMetrics;

/**
 * Screen with a message line, a two-button group and a delete icon button laid over the top-right
 * corner; message and delete button start hidden (GONE).
 */
public final class DialogButtonsView implements Screen {
    /**
     * The context for this screen.
     */
    public final Context context;
    /**
     * This is the FrameLayout built last in the constructor, and the only view callers need to
     * attach.
     */
    public final View root;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final ImageButton deleteButton;
    public final TextView messageView;
    public final SegmentedButtonGroup buttonGroup;

    public DialogButtonsView(Context context) {
        this.context = context;
        Context themedContext = p_2.C(context, 0);
        SegmentedButtonGroup buttonGroup = new SegmentedButtonGroup(themedContext);
        // Every view built here gets View.NO_ID (-1), so none can be found by id; callers reach
        // them through these fields instead.
        buttonGroup.setId(-1);
        // This must run before getButtons is read below, or the index lookups have no buttons to
        // return.
        buttonGroup.refreshButtons();
        this.buttonGroup = buttonGroup;
        TextView message = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(message, R.style.TextAppearance_MaterialComponents_Body1);
        message.setTextColor(p_2.p(message));
        // With a single line and an end ellipsis, a long message is cut short instead of pushing
        // the buttons down.
        message.setSingleLine();
        message.setEllipsize(TextUtils.TruncateAt.END);
        message.setVisibility(View.GONE);
        this.messageView = message;
        // refreshButtons builds Cancel at index 0 and OK (selected) at index 1, so index 1 is taken
        // as positive and index 0 as negative.
        this.positiveButton = (MaterialButton) buttonGroup.getButtons().get(1);
        this.negativeButton = (MaterialButton) buttonGroup.getButtons().get(0);
        ImageButton button = (ImageButton) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), ImageButton.class, -1);
        button.setClickable(true);
        Context themeContext = button.getContext();
        Intrinsics.checkNotNullExpressionValue(themeContext, "context");
        Resources.Theme theme = themeContext.getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "theme");
        // Resolves the theme's borderless selectable background, so the icon shows the theme's
        // press feedback without a box. The resourceId is the drawable loaded two lines below.
        int rippleId = p_2.c(theme, R.attr.selectableItemBackgroundBorderless).resourceId;
        Context drawableContext = button.getContext();
        Intrinsics.checkNotNullExpressionValue(drawableContext, "context");
        button.setBackground(drawableContext.getDrawable(rippleId));
        button.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_delete_24);
        Context tintContext = button.getContext();
        Intrinsics.checkNotNullExpressionValue(tintContext, "context");
        button.setImageTintList(ColorResolver.getColorStateList(tintContext, com.briberix.www.parentingdiary.R.color.colorOnSurface));
        button.setSelected(false);
        button.setAdjustViewBounds(true);
        Context paddingContext = button.getContext();
        Intrinsics.checkNotNullExpressionValue(paddingContext, "context");
        // 8 dp is reused for the icon padding and for both delete-button margins. Each dp value
        // here becomes pixels by multiplying by display density and truncating; for example, at
        // density 2.75, 8 dp gives 22 px.
        float iconSpacing = 8;
        int padding = (int) (DisplayMetricsUtils.getDisplayMetrics(paddingContext, "resources").density * iconSpacing);
        button.setPadding(padding, padding, padding, padding);
        button.setVisibility(View.GONE);
        this.deleteButton = button;
        Context frameContext = p_2.C(context, 0);
        FrameLayout frame = new FrameLayout(frameContext);
        frame.setId(-1);
        frame.setFocusableInTouchMode(true);
        Context frameViewContext = frame.getContext();
        Intrinsics.checkNotNullExpressionValue(frameViewContext, "context");
        LinearLayout column = LinearLayoutFactory.create(p_2.C(frameViewContext, 0), -1, 1);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(-1, -2);
        Context leftContext = column.getContext();
        Intrinsics.checkNotNullExpressionValue(leftContext, "context");
        float sideMargin = 12;
        messageParams.leftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(leftContext, "resources").density * sideMargin);
        Context rightContext = column.getContext();
        Intrinsics.checkNotNullExpressionValue(rightContext, "context");
        // Example at density 2.0: the message margins become 24 px left, 112 px right and 48 px
        // top. The wide right margin keeps the text out of the top-right corner, where the delete
        // button lies over the frame.
        messageParams.rightMargin = (int) (56 * DisplayMetricsUtils.getDisplayMetrics(rightContext, "resources").density);
        Context topContext = column.getContext();
        Intrinsics.checkNotNullExpressionValue(topContext, "context");
        messageParams.topMargin = (int) (24 * DisplayMetricsUtils.getDisplayMetrics(topContext, "resources").density);
        // Adds the message to the column and returns new layout params. Those params get 12 dp
        // side margins and a 16 dp bottom margin and are used for the button group, so the group's
        // edges line up with the message's left margin.
        LinearLayout.LayoutParams buttonsParams = LayoutUtils.addViewWithParams(column, this.messageView, messageParams, -1, -2);
        buttonsParams.rightMargin = buttonsParams.leftMargin = (int) (sideMargin * LinearDisplayMetrics.getDisplayMetrics(column, "context", "resources").density);
        Context bottomContext = column.getContext();
        Intrinsics.checkNotNullExpressionValue(bottomContext, "context");
        buttonsParams.bottomMargin = (int) (16 * DisplayMetricsUtils.getDisplayMetrics(bottomContext, "resources").density);
        column.addView(buttonGroup, buttonsParams);
        FrameLayout.LayoutParams columnParams = new FrameLayout.LayoutParams(-1, -2);
        // -1 leaves the column's gravity unspecified, so the column takes the FrameLayout's
        // default top-left place and spans the full width.
        columnParams.gravity = -1;
        frame.addView(column, columnParams);
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(-2, -2);
        // Gravity 5 is RIGHT. With no vertical gravity, the delete button sits top-right, 8 dp in
        // from both edges. It draws above the column because it is added after it.
        deleteParams.gravity = 5;
        deleteParams.topMargin = (int) (FrameDisplayMetrics.getDisplayMetrics(frame, "context", "resources").density * iconSpacing);
        deleteParams.rightMargin = (int) (iconSpacing * FrameDisplayMetrics.getDisplayMetrics(frame, "context", "resources").density);
        frame.addView(this.deleteButton, deleteParams);
        this.root = frame;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
