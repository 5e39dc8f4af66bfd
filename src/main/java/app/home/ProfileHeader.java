/*
 * Builds the drawer's profile header in code, without XML. A round avatar, a title, a subtitle and
 * a change-shared-account button are stacked in a vertical LinearLayout, followed by a divider.
 * The child views are kept in public fields so callers can fill in the image and text, and root is
 * what the Screen interface hands out. Every size is a dp value multiplied by the display density,
 * so at density 2.0 the 24dp top padding is 48 pixels. VerticalLayoutInsetsListener later
 * recomputes the top padding so that it also clears the system window inset.
 */
package app.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.widget.TextViewCompat;

import com.briberix.www.parentingdiary.R;

import java.util.WeakHashMap;

import app.dalnenor.ViewBuilderKt;
import app.extensions.UiComponentsKt;
import app.auth.LayoutPaddingHelper;
import app.util.DisplayMetricsUtils;
import app.widget.LayoutUtils;
import app.widget.LinearDisplayMetrics;
import ui.datetime.DimensionUtils;
import ui3.Screen;

import images.OvalImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import theme.ColorTheme;


public final class ProfileHeader implements Screen {
    public final Context context;
    public final OvalImageView avatar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView changeAccountView;
    public final View root;

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public ProfileHeader(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.context = ctx;

        Context avatarContext = p_2.C(getContext(), 0);
        OvalImageView avatarView = new OvalImageView(avatarContext);
        // -1 is View.NO_ID, so the avatar carries no id.
        avatarView.setId(-1);
        avatarView.setOval(true);
        avatarView.setImageResource(R.drawable.ic_colorless_baby_90);
        this.avatar = avatarView;

        Context titleContext = getContext();
        TextView title = (TextView) ViewBuilderKt.createIdentifiedView(titleContext, 0, p_2.y(titleContext), TextView.class, -1);
        TextViewCompat.setTextAppearance(title, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Headline6);
        title.setTextColor(p_2.p(title));
        title.setGravity(17);
        title.setTextAlignment(4);
        this.titleView = title;

        Context subtitleContext = getContext();
        TextView subtitle = (TextView) ViewBuilderKt.createIdentifiedView(subtitleContext, 0, p_2.y(subtitleContext), TextView.class, -1);
        TextViewCompat.setTextAppearance(subtitle, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        subtitle.setTextColor(p_2.m(subtitle));
        Context subtitleViewContext = subtitle.getContext();
        Intrinsics.checkNotNullExpressionValue(subtitleViewContext, "context");
        float small = 4;
        // Leaves 4dp between the subtitle text and any compound drawable, for example 8 pixels at
        // density 2.0.
        subtitle.setCompoundDrawablePadding((int) (DisplayMetricsUtils.getDisplayMetrics(subtitleViewContext, "resources").density * small));
        subtitle.setGravity(17);
        this.subtitleView = subtitle;

        Context changeContext = getContext();
        TextView change = (TextView) ViewBuilderKt.createIdentifiedView(changeContext, 0, p_2.y(changeContext), TextView.class, -1);
        TextViewCompat.setTextAppearance(change, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        change.setTextColor(p_2.m(change));
        Context backgroundContext = change.getContext();
        Intrinsics.checkNotNullExpressionValue(backgroundContext, "context");
        Intrinsics.checkParameterIsNotNull(backgroundContext, "$this$drawable");
        // The button gets a filled, half-rounded background drawable.
        change.setBackground(backgroundContext.getDrawable(R.drawable.bg_half_rounded_filled_rect));
        Context verticalContext = change.getContext();
        Intrinsics.checkNotNullExpressionValue(verticalContext, "context");
        float medium = 8;
        int vertical = (int) (DisplayMetricsUtils.getDisplayMetrics(verticalContext, "resources").density * medium);
        // Each setPadding call passes the other sides' current values back in, so these successive
        // calls change one side at a time: 8dp top and bottom here, then 20dp left, then 16dp
        // right.
        change.setPadding(change.getPaddingLeft(), vertical, change.getPaddingRight(), vertical);
        Context startContext = change.getContext();
        Intrinsics.checkNotNullExpressionValue(startContext, "context");
        // Left padding of 20dp; at density 3.0 that is 60 pixels.
        change.setPadding((int) (20 * DisplayMetricsUtils.getDisplayMetrics(startContext, "resources").density), change.getPaddingTop(),
                change.getPaddingRight(), change.getPaddingBottom());
        Context endContext = change.getContext();
        Intrinsics.checkNotNullExpressionValue(endContext, "context");
        float large = 16;
        int end = (int) (DisplayMetricsUtils.getDisplayMetrics(endContext, "resources").density * large);
        change.setPadding(change.getPaddingLeft(), change.getPaddingTop(), end, change.getPaddingBottom());
        Context drawableContext = change.getContext();
        Intrinsics.checkNotNullExpressionValue(drawableContext, "context");
        Resources resources = drawableContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        change.setCompoundDrawablePadding((int) (resources.getDisplayMetrics().density * small));
        // The change-account icon sits at the end of the text, 4dp from it, and the next line
        // tints it with the same color as the text.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(change, 0, 0, R.drawable.ic_change_account_20, 0);
        TextViewCompat.setCompoundDrawableTintList(change, ColorStateList.valueOf(p_2.m(change)));
        change.setText(R.string.change_shared_account);
        change.setGravity(17);
        this.changeAccountView = change;

        Context layoutContext = p_2.C(getContext(), 0);
        LinearLayout layout = new LinearLayout(layoutContext);
        layout.setId(-1);
        // Orientation 1 is LinearLayout.VERTICAL, so the children stack from top to bottom.
        layout.setOrientation(1);
        // The listener below handles system window insets instead of fitsSystemWindows, which lets
        // the 24dp top padding be added on top of the inset.
        layout.setFitsSystemWindows(false);
        VerticalLayoutInsetsListener insetsListener = new VerticalLayoutInsetsListener(layout);
        ViewCompat.setOnApplyWindowInsetsListener(layout, insetsListener);
        Context topContext = layout.getContext();
        Intrinsics.checkNotNullExpressionValue(topContext, "context");
        float extraLarge = 24;
        int top = (int) (DisplayMetricsUtils.getDisplayMetrics(topContext, "resources").density * extraLarge);
        // The helper receives the 24dp top padding together with the current left and right
        // padding. The context it returns supplies the density for the 12dp horizontal padding.
        int horizontal = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(
                LayoutPaddingHelper.applyPaddingAndGetContext(layout, layout.getPaddingLeft(), top, layout.getPaddingRight(), "context"),
                "resources").density);
        layout.setPadding(horizontal, layout.getPaddingTop(), horizontal, layout.getPaddingBottom());
        // Gravity 1 centres the children horizontally.
        layout.setGravity(1);
        layout.setFocusable(false);
        Context sizeContext = layout.getContext();
        Intrinsics.checkNotNullExpressionValue(sizeContext, "context");
        float avatarSize = 90;
        // Width and height are both 90dp, so the avatar is square; at density 3.0 each is 270
        // pixels.
        int width = (int) (DisplayMetricsUtils.getDisplayMetrics(sizeContext, "resources").density * avatarSize);
        int height = (int) (avatarSize * LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density);
        layout.addView(this.avatar, new LinearLayout.LayoutParams(width, height));
        // -2 is WRAP_CONTENT for both dimensions; the title sits 16dp below the avatar.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
        titleParams.topMargin = (int) (large * LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density);
        // The params returned here, requested as -2 by -2, are used for the subtitle and given a
        // 4dp top margin.
        LinearLayout.LayoutParams subtitleParams = LayoutUtils.addViewWithParams(layout, this.titleView, titleParams, -2, -2);
        subtitleParams.topMargin = (int) (small * LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density);
        // Likewise, the next returned params go to the change-account button with an 8dp top
        // margin.
        LinearLayout.LayoutParams changeParams = LayoutUtils.addViewWithParams(layout, this.subtitleView, subtitleParams, -2, -2);
        changeParams.topMargin = (int) (medium * LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density);
        layout.addView(this.changeAccountView, changeParams);
        View divider = UiComponentsKt.createDivider(this);
        int dividerHeight = DimensionUtils.dimen(layout, "context", R.dimen.divider_height);
        // The divider spans the full width (-1 is MATCH_PARENT). Its height comes from the
        // divider_height dimension, and it has 24dp of space above.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, dividerHeight);
        dividerParams.topMargin = (int) (extraLarge * LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density);
        layout.addView(divider, dividerParams);
        // root is set only after every child has been added.
        this.root = layout;
    }
}
