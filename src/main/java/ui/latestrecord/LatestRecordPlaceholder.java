/*
 * Builds, in code, a screen with a centered bold message asking the user to choose the latest
 * record to display, plus a borderless close button in the top-right corner. The constructor does
 * all the work. It creates the message view, the close button and an empty container, then nests
 * the message and the container inside a padded LinearLayout. That layout and the button go into a
 * FrameLayout, which is kept as root. Through the Screen interface callers get the original
 * context and that root; closeButton and messageContainer are public final fields open to callers
 * after construction.
 */
package ui.latestrecord;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;

import app.dalnenor.FrameLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.FrameDisplayMetrics;
import app.widget.LayoutUtils;
import app.widget.LinearDisplayMetrics;

import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.R;

import kotlin.jvm.internal.Intrinsics;

import material.TextAppearanceHelper;

import java.util.ArrayList;

import ui3.Screen;

public final class LatestRecordPlaceholder implements Screen {
  /**
   * Returned by getContext exactly as passed in.
   */
  public final Context context;
  public final ImageButton closeButton;
  public final ArrayList<MaterialButton> buttons;
  public final View root;
  public final LinearLayout messageContainer;

  public LatestRecordPlaceholder(Context context) {
    this.context = context;
    this.buttons = new ArrayList<>();

    Context cloned = p_2.C(context, 0);

    LinearLayout messageContainer = LinearLayoutFactory.createLinearLayout(cloned, -1, 1);
    this.messageContainer = messageContainer;

    TextView messageView = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), TextView.class, -1);
    TextAppearanceHelper.applyTextAppearance(messageView, R.style.TextAppearance_MaterialComponents_Subtitle1);
    // Style 1 is Typeface.BOLD; a text appearance applied after this line may reset the typeface,
    // so it must stay after applyTextAppearance.
    messageView.setTypeface(null, 1);
    messageView.setGravity(Gravity.CENTER);
    messageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    messageView.setText(com.briberix.www.parentingdiary.R.string.msg_select_latest_record_to_be_displayed);

    ImageButton closeButton = (ImageButton) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), ImageButton.class, -1);
    closeButton.setClickable(true);

    Context ctx = closeButton.getContext();
    Intrinsics.checkNotNullExpressionValue(ctx, "context");
    Resources.Theme theme = ctx.getTheme();
    Intrinsics.checkNotNullExpressionValue(theme, "theme");
    // Resolved from the button's own theme; its resourceId is loaded below as the background,
    // giving the borderless touch feedback of selectableItemBackgroundBorderless.
    TypedValue typedValue = p_2.c(theme, R.attr.selectableItemBackgroundBorderless);

    Context ctx2 = closeButton.getContext();
    Intrinsics.checkNotNullExpressionValue(ctx2, "context");
    closeButton.setBackground(ctx2.getDrawable(typedValue.resourceId));
    closeButton.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_close_24);

    int color = p_2.p(closeButton);
    // ColorStateList.valueOf gives one color for all states, so the icon keeps this tint when
    // pressed, selected or disabled.
    closeButton.setImageTintList(ColorStateList.valueOf(color));
    closeButton.setSelected(false);
    closeButton.setAdjustViewBounds(true);

    Context navCtx = closeButton.getContext();
    Intrinsics.checkNotNullExpressionValue(navCtx, "context");
    DisplayMetrics metrics = DisplayMetricsUtils.getDisplayMetrics(navCtx, "resources");

    // dp to px by density, truncated by the int cast: at density 2.75, 8 dp is 22 px; at 1.3125 it
    // is 10.5, cut to 10.
    int padding = (int) (8 * metrics.density);
    closeButton.setPadding(padding, padding, padding, padding);
    this.closeButton = closeButton;

    Context mainCtx = p_2.C(context, 0);
    FrameLayout root = FrameLayoutFactoryKt.createFrameLayout(mainCtx, -1);

    Context innerCtx = root.getContext();
    Intrinsics.checkNotNullExpressionValue(innerCtx, "context");
    LinearLayout innerRemoteViews = LinearLayoutFactory.createLinearLayout(p_2.C(innerCtx, 0), -1, 1);

    Context pcRemoteCtx = innerRemoteViews.getContext();
    Intrinsics.checkNotNullExpressionValue(pcRemoteCtx, "context");
    DisplayMetrics displayMetrics = DisplayMetricsUtils.getDisplayMetrics(pcRemoteCtx, "resources");

    int padding2 = (int) (24 * displayMetrics.density);
    // Only the top padding changes, 24 dp, which is 66 px at density 2.75; left, right and bottom
    // are read back so they keep their current values.
    innerRemoteViews.setPadding(innerRemoteViews.getPaddingLeft(), padding2, innerRemoteViews.getPaddingRight(), innerRemoteViews.getPaddingBottom());
    // -1 is MATCH_PARENT and -2 WRAP_CONTENT: full width, with height fitting the message text.
    LinearLayout.LayoutParams remoteViewParams = new LinearLayout.LayoutParams(-1, -2);

    Context pcRemoteCtx2 = innerRemoteViews.getContext();
    Intrinsics.checkNotNullExpressionValue(pcRemoteCtx2, "context");
    DisplayMetrics displayMetrics2 = DisplayMetricsUtils.getDisplayMetrics(pcRemoteCtx2, "resources");

    // The same margin goes on both sides, so at density 2 the message loses 112 px of width on
    // each side.
    int margin = (int) (56 * displayMetrics2.density);
    remoteViewParams.rightMargin = margin;
    remoteViewParams.leftMargin = margin;

    // Adds the message and returns fresh params for the next child
    LinearLayout.LayoutParams messageContainerParams = LayoutUtils.addViewWithParams(innerRemoteViews, messageView, remoteViewParams, -1, -2);

    DisplayMetrics displayMetrics3 = LinearDisplayMetrics.getDisplayMetrics(innerRemoteViews, "context", "resources");

    // These margins apply to messageContainer, not the message: 24 dp above, 16 dp on each side
    // and 24 dp below.
    messageContainerParams.topMargin = (int) (24 * displayMetrics3.density);

    Context navCtx2 = innerRemoteViews.getContext();
    Intrinsics.checkNotNullExpressionValue(navCtx2, "context");
    DisplayMetrics displayMetrics4 = DisplayMetricsUtils.getDisplayMetrics(navCtx2, "resources");

    messageContainerParams.rightMargin = (int) (16 * displayMetrics4.density);
    messageContainerParams.leftMargin = (int) (16 * displayMetrics4.density);
    DisplayMetrics metrics2 = LinearDisplayMetrics.getDisplayMetrics(innerRemoteViews, "context", "resources");

    messageContainerParams.bottomMargin = (int) (24 * metrics2.density);

    // Added after the message, so the container follows it in child order; it holds no children
    // yet.
    innerRemoteViews.addView(this.messageContainer, messageContainerParams);

    FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(-1, -2);
    innerParams.gravity = -1;
    // Added before the close button; FrameLayout draws later children on top, so the button stays
    // above this layout where they overlap.
    root.addView(innerRemoteViews, innerParams);

    FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams(-2, -2);
    // Gravity 5 is Gravity.RIGHT; with no vertical gravity the button sits at the top, moved in by
    // the 8 dp margins set below.
    closeButtonParams.gravity = 5;

    DisplayMetrics displayMetrics5 = FrameDisplayMetrics.getDisplayMetrics(root, "context", "resources");

    closeButtonParams.topMargin = (int) (8 * displayMetrics5.density);

    DisplayMetrics displayMetrics6 = FrameDisplayMetrics.getDisplayMetrics(root, "context", "resources");

    closeButtonParams.rightMargin = (int) (8 * displayMetrics6.density);
    root.addView(this.closeButton, closeButtonParams);

    // Assigned only once the whole tree is assembled; getRoot returns this same instance on every
    // call.
    this.root = root;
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
