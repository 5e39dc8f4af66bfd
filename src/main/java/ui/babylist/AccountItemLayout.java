/*
 * Builds, in code rather than XML, one list row for an account: a round avatar on the left, a
 * bookmark icon overlapping its top-left corner, and a column of three auto-sizing texts for name,
 * birthday and age to its right. The constructor creates every child view first and only then
 * places them in the root, because the later constraints refer to the avatar through
 * ConstraintIdFactory.idOf. The child views are public final fields so the adapter can fill them
 * on each bind, and getRoot hands the finished root to a view holder.
 */
package ui.babylist;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briberix.www.parentingdiary.R;

import app.dalnenor.ViewBuilderKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import checkup.ui.DisplayUtils;
import ids.ConstraintIdFactory;
import images.OvalImageView;
import containers.ContainerView;
import material.TextAppearanceHelper;
import me.grantland.widget.AutofitTextView;
import ui3.Screen;

public final class AccountItemLayout implements Screen {
    /**
     * Kept so the adapter can reach resources and format dates with the same context the views
     * were built from.
     */
    public final Context context;
    /**
     * Filled by Account.setAccountImage on each bind, using the holder's 90 dp ImageSize as the
     * requested size.
     */
    public final OvalImageView avatarView;
    /**
     * Set to VISIBLE or GONE per row by the adapter, depending on whether a stored notification
     * setting matches the account.
     */
    public final ImageView bookmarkIcon;
    public final AutofitTextView nameView;
    public final AutofitTextView birthdayView;
    public final AutofitTextView ageView;
    public final ContainerView root;

    public AccountItemLayout(Context context) {
        this.context = context;
        OvalImageView oval = new OvalImageView(p_2.C(context, 0));
        oval.setId(View.NO_ID);
        oval.setOval(true);
        this.avatarView = oval;
        ImageView image = (ImageView) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), ImageView.class, View.NO_ID);
        image.setImageResource(R.drawable.ic_bookmark_34);
        this.bookmarkIcon = image;

        // Name text starts at 28 dp; because it is limited to one line, the autofit helper shrinks
        // it toward its minimum when the name is too wide.
        AutofitTextView text = new AutofitTextView(p_2.C(context, 0));
        text.setId(View.NO_ID);
        TextAppearanceHelper.setTextAppearance(text,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Headline6);
        text.setTypeface(null, Typeface.BOLD);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 28);
        text.getAutofitHelper().setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
        text.getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 28);
        text.setTextColor(p_2.n(text));
        text.setMaxLines(1);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.getAutofitHelper().setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 8);
        this.nameView = text;

        // The birthday and age texts are built identically, at 14 dp with a 14 dp maximum, so they
        // can only shrink from that size.
        AutofitTextView text2 = new AutofitTextView(p_2.C(context, 0));
        text2.setId(View.NO_ID);
        TextAppearanceHelper.setTextAppearance(text2, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        text2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 14);
        text2.getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 14);
        text2.setTextColor(p_2.n(text2));
        text2.setSingleLine();
        text2.setGravity(Gravity.CENTER_VERTICAL);
        text2.getAutofitHelper().setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 8);
        this.birthdayView = text2;

        AutofitTextView text3 = new AutofitTextView(p_2.C(context, 0));
        text3.setId(View.NO_ID);
        TextAppearanceHelper.setTextAppearance(text3, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        text3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 14);
        text3.getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 14);
        text3.setTextColor(p_2.n(text3));
        text3.setSingleLine();
        text3.setGravity(Gravity.CENTER_VERTICAL);
        text3.getAutofitHelper().setMinTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 8);
        this.ageView = text3;

        ContainerView root = new ContainerView(p_2.C(context, 0));
        root.setId(View.NO_ID);
        // Dp become pixels by multiplying by density and truncating: at density 2.625, 12 dp gives
        // 31.5, stored as 31 px. The existing top and bottom padding are left unchanged.
        int horizontalPadding = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.setPadding(horizontalPadding, root.getPaddingTop(), horizontalPadding, root.getPaddingBottom());

        // Square avatar pinned to the parent's left, with vertical margins.
        ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(root, 0, 0);
        // Zero is ConstraintLayout's parent id, so this and the other 0 constraints attach to the
        // root itself.
        params.leftToLeft = 0;
        float verticalMarginDp = 24;
        // The 24 dp margins keep the avatar off the row's top and bottom edges; the text column
        // later copies the avatar's top and bottom, so it inherits this inset.
        int topMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density * verticalMarginDp);
        params.topToTop = 0;
        params.topMargin = topMargin;
        int bottomMargin = (int) (verticalMarginDp * DisplayUtils.getDisplayMetrics(root, "context", "resources").density);
        params.bottomToBottom = 0;
        params.bottomMargin = bottomMargin;
        params.dimensionRatio = "h,1:1";
        // validate() is called after the fields are set directly, so ConstraintLayout recomputes
        // its internal state from them before the view is added.
        params.validate();
        root.addView(this.avatarView, params);

        // Bookmark icon over the avatar's top-left corner.
        float iconSizeDp = 34;
        // A fixed 34 dp square, converted to pixels separately for width and height.
        ConstraintLayout.LayoutParams iconParams = AppHelper.createConstraintLayoutParams(root,
                (int) (DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density * iconSizeDp),
                (int) (iconSizeDp * DisplayUtils.getDisplayMetrics(root, "context", "resources").density));
        iconParams.leftToLeft = ConstraintIdFactory.idOf(this.avatarView);
        // Pinned to the parent's top rather than the avatar's; since the avatar starts 24 dp down,
        // only the lower 10 dp of the 34 dp icon overlaps it.
        iconParams.topToTop = 0;
        iconParams.validate();
        root.addView(this.bookmarkIcon, iconParams);

        // Column holding the three texts; each child gets MATCH_PARENT width, WRAP_CONTENT height
        // and weight 1, so any spare space along the column is shared equally among them.
        ViewGroup group = LinearLayoutFactory.create(p_2.C(root.getContext(), 0), -1, 1);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayoutParams.gravity = -1;
        linearLayoutParams.weight = 1.0F;
        group.addView(this.nameView, linearLayoutParams);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
        params1.gravity = -1;
        params1.weight = 1.0F;
        group.addView(this.birthdayView, params1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
        params2.gravity = -1;
        params2.weight = 1.0F;
        group.addView(this.ageView, params2);

        // Text column to the right of the avatar, spanning its height.
        ConstraintLayout.LayoutParams layoutParams2 = AppHelper.createConstraintLayoutParams(root, 0, 0);
        int startMargin = (int) (16 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        layoutParams2.leftToRight = ConstraintIdFactory.idOf(this.avatarView);
        layoutParams2.leftMargin = startMargin;
        layoutParams2.topToTop = ConstraintIdFactory.idOf(this.avatarView);
        layoutParams2.rightToRight = 0;
        layoutParams2.bottomToBottom = ConstraintIdFactory.idOf(this.avatarView);
        layoutParams2.validate();
        root.addView(group, layoutParams2);
        // MATCH_PARENT in both directions.
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.root = root;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * The returned root is what AccountViewHolder passes to RecyclerView.ViewHolder as its item
     * view.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
