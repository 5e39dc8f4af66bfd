/*
 * Builds the view tree for one D-day row in code and exposes its parts as fields, which
 * DDayAdapter and the colour callbacks then fill. The root is a vertical card with 12 dp padding.
 * Its first child is a row with a weighted column of title over date and the d-day text on the
 * right. Its second child is the account row of avatar plus tag, added last with a 12 dp top
 * margin so it sits below the content. Every dp size is multiplied by display density and cut to
 * an int.
 */
package app.zalrara;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;

import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutContextHelper;
import app.auth.LayoutFactory;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.LayoutUtils;
import app.widget.LinearDisplayMetrics;

import images.OvalImageView;

import com.karumi.dexter.R;

import material.TextAppearanceHelper;

import ui3.Screen;

import layouts.CardLayout;

public final class DDayItemView implements Screen {
    public final View root;
    public final OvalImageView avatar;
    public final TextView accountTag;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView dDayView;
    public final Context context;

    public DDayItemView(Context context) {
        this.context = context;
        Context avatarContext = p_2.C(context, 0);
        OvalImageView avatarView = new OvalImageView(avatarContext);
        // -1 is View.NO_ID.
        avatarView.setId(-1);
        avatarView.setOval(true);
        avatarView.setBorderWidth(0.0F);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.avatar = avatarView;

        TextView tagView = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(tagView, R.style.TextAppearance_MaterialComponents_Caption);
        tagView.setSingleLine();
        tagView.setTextColor(p_2.p(tagView));
        tagView.setBackgroundResource(com.briberix.www.parentingdiary.R.drawable.bg_rounded_filled_rect);
        float spacing = 8;
        int horizontalPadding = (int) (DisplayMetricsUtils.getDisplayMetrics(tagView.getContext(), "resources").density * spacing);
        // Padding is set in two calls, each keeping the other axis as it was: 8 dp left and right,
        // then 4 dp top and bottom, so 16 px and 8 px at density 2.0.
        tagView.setPadding(horizontalPadding, tagView.getPaddingTop(), horizontalPadding, tagView.getPaddingBottom());
        int verticalPadding = (int) (4 * DisplayMetricsUtils.getDisplayMetrics(tagView.getContext(), "resources").density);
        tagView.setPadding(tagView.getPaddingLeft(), verticalPadding, tagView.getPaddingRight(), verticalPadding);
        this.accountTag = tagView;

        // avatar followed by the account tag
        LinearLayout accountRow = LayoutFactory.createLinearLayout(p_2.C(context, 0), -1, 16);
        float avatarSize = 28;
        int avatarWidth = (int) (DisplayMetricsUtils.getDisplayMetrics(accountRow.getContext(), "resources").density * avatarSize);
        // Width and height both come to 28 dp through two different helpers; at density 2.625 the
        // 73.5 is cut to 73 px.
        int avatarHeight = (int) (avatarSize * LinearDisplayMetrics.getDisplayMetrics(accountRow, "context", "resources").density);
        accountRow.addView(this.avatar, new LinearLayout.LayoutParams(avatarWidth, avatarHeight));
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(-2, -2);
        // The tag sits 8 dp to the right of the avatar.
        tagParams.leftMargin = (int) (spacing * LinearDisplayMetrics.getDisplayMetrics(accountRow, "context", "resources").density);
        accountRow.addView(this.accountTag, tagParams);
        this.container = accountRow;

        TextView title = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(title, R.style.TextAppearance_MaterialComponents_Body1);
        title.setTextColor(p_2.p(title));
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTypeface(null, Typeface.BOLD);
        this.titleView = title;

        TextView date = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(date, R.style.TextAppearance_MaterialComponents_Caption);
        date.setSingleLine();
        date.setTextColor(p_2.l(date));
        this.dateView = date;

        TextView dDay = (TextView) ViewBuilderKt.createView(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(dDay, R.style.TextAppearance_MaterialComponents_Headline6);
        dDay.setGravity(8388629);
        dDay.setMaxLines(1);
        this.dDayView = dDay;

        Context rootContext = p_2.C(context, 0);
        CardLayout card = new CardLayout(rootContext);
        card.setId(-1);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card fills the width and wraps its
        // content's height.
        card.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        float padding = 12;
        int paddingPx = (int) (DisplayMetricsUtils.getDisplayMetrics(card.getContext(), "resources").density * padding);
        card.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        // 16 is Gravity.CENTER_VERTICAL and 1 is LinearLayout.VERTICAL, so the card stacks its two
        // children top to bottom.
        card.setGravity(16);
        card.setOrientation(1);

        // title and date stacked on the left, d-day on the right
        LinearLayout contentRow = LayoutFactory.createLinearLayout(p_2.C(card.getContext(), 0), -1, 16);
        LinearLayout textColumn = LinearLayoutFactory.create(LayoutContextHelper.getLayoutContextFor(contentRow, "context", 0), -1, 1);
        textColumn.addView(this.titleView, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(-1, -2);
        dateParams.topMargin = (int) (2 * DisplayMetricsUtils.getDisplayMetrics(textColumn.getContext(), "resources").density);
        // The date joins the column with a 2 dp top margin. The params the helper returns then get
        // weight 1, so the column takes the width left after the d-day text.
        LinearLayout.LayoutParams columnParams = LayoutUtils.addViewWithParams(textColumn, this.dateView, dateParams, -2, -2);
        columnParams.gravity = -1;
        columnParams.weight = 1.0F;
        contentRow.addView(textColumn, columnParams);
        LinearLayout.LayoutParams dDayParams = new LinearLayout.LayoutParams(-2, -2);
        dDayParams.leftMargin = (int) (LinearDisplayMetrics.getDisplayMetrics(contentRow, "context", "resources").density * padding);
        // The d-day text joins the content row with a 12 dp left margin, and the params returned
        // here place the content row in the card.
        card.addView(contentRow, LayoutUtils.addViewWithParams(contentRow, this.dDayView, dDayParams, -1, -2));

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, -2);
        Resources resources = card.getContext().getResources();
        // Reads density from the card's resources; the result is the same 12 dp as the other
        // conversions.
        containerParams.topMargin = (int) (padding * resources.getDisplayMetrics().density);
        card.addView(this.container, containerParams);
        this.root = card;
    }

    /**
     * Both accessors return values fixed in the constructor.
     */
    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
