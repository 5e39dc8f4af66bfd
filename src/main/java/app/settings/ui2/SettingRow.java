/*
 * Builds one settings row entirely in code: an oval avatar, two single-line text lines, an on/off
 * switch, and four tappable option labels set two per line in two nested ConstraintLayouts. All
 * views are created and constrained in the constructor, and the finished tree is exposed through
 * root, which SettingViewHolder hands to the RecyclerView. The labels sit in optionViews in layout
 * order, so indexes 0 and 1 fill the first line and 2 and 3 the second; SettingsAdapter binds them
 * by that index. Every size is a dp value multiplied by display density and truncated to whole
 * pixels.
 */
package app.settings.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.activity.p_2;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.calendar.MaxLineWidthEditText;

import kotlin.collections.IntIterator;

import com.karumi.dexter.R;

import ids.ConstraintIdFactory;

import images.OvalImageView;

import material.TextAppearanceHelper;

import kotlin.ranges.IntProgressionIterator;


import kotlin.ranges.RangesKt;

import theme.ColorTheme;

import ui3.Screen;

import app.util.AppHelper;
import app.util.DisplayMetricsUtils;

import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ConstraintLayoutMetricsKt;
import app.dalnenor.ViewBuilderKt;

import java.util.ArrayList;

public final class SettingRow implements Screen {
    public final Context context;
    public final OvalImageView avatar;
    public final TextView nameView;
    public final TextView birthdayView;
    public final SwitchCompat toggle;
    /**
     * Holds the four option labels in layout order; binding code picks them by position 0 to 3, so
     * a record-type list with more than four entries would index past its end.
     */
    public final ArrayList<TextView> optionViews;
    /**
     * Outer layout holding every other view, with match-parent width and wrap-content height.
     */
    public final ConstraintLayout root;

    public SettingRow(Context context) {
        this.context = context;
        Context avatarContext = p_2.C(context, 0);
        OvalImageView avatar = new OvalImageView(avatarContext);
        // Starts with NO_ID; constraints below refer to this view only through
        // ConstraintIdFactory.getOrCreateId.
        avatar.setId(View.NO_ID);
        avatar.setOval(true);
        this.avatar = avatar;
        // Body1 line that SettingsAdapter fills with the account name combined with the formatted
        // birth date.
        TextView nameView = (TextView) ViewBuilderKt.view(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(nameView, R.style.TextAppearance_MaterialComponents_Body1);
        nameView.setTextColor(p_2.p(nameView));
        nameView.setSingleLine();
        this.nameView = nameView;
        // Body2 line that SettingsAdapter fills with the age text built from months, weeks and
        // days.
        TextView birthdayView = (TextView) ViewBuilderKt.view(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(birthdayView, R.style.TextAppearance_MaterialComponents_Body2);
        birthdayView.setTextColor(p_2.p(birthdayView));
        birthdayView.setSingleLine();
        this.birthdayView = birthdayView;
        Context toggleContext = p_2.C(context, 0);
        SwitchCompat toggle = new SwitchCompat(toggleContext);
        toggle.setId(View.NO_ID);
        this.toggle = toggle;
        ArrayList<TextView> optionViews = new ArrayList<>();
        // Runs four times, for 0 through 3; the loop value is discarded because each pass builds
        // one identical label and appends it, giving the list its fixed size of four.
        IntIterator iterator = RangesKt.until(0, 4).iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            iterator.nextInt();
            Context optionContext = p_2.C(this.context, 0);
            MaxLineWidthEditText optionView = new MaxLineWidthEditText(optionContext);
            optionView.setId(View.NO_ID);
            TextAppearanceHelper.setTextAppearance(optionView, R.style.TextAppearance_MaterialComponents_Body2);
            optionView.setGravity(Gravity.CENTER_VERTICAL);
            // ORs the underline bit into the existing paint flags so any flags already set stay
            // on.
            optionView.setPaintFlags(optionView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            Resources.Theme theme = optionView.getContext().getTheme();
            // The background is loaded from the resource id obtained for the theme's
            // selectableItemBackground attribute, the platform's standard tappable-item
            // background.
            int resourceId = p_2.c(theme, R.attr.selectableItemBackground).resourceId;
            optionView.setBackground(optionView.getContext().getDrawable(resourceId));
            // 8 dp gap between the text and the indicator icon; at density 3.0 that is 24 px.
            optionView.setCompoundDrawablePadding(
                    (int) (8 * DisplayMetricsUtils.getDisplayMetrics(optionView.getContext(), "resources").density));
            // The indicator sits at the right with its intrinsic size; the zeros leave the other
            // three sides without a drawable.
            optionView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    com.briberix.www.parentingdiary.R.drawable.ic_picker_indicator_20, 0);
            TextAppearanceHelper.setCompoundDrawableTintList(optionView, ColorStateList.valueOf(p_2.p(optionView)));
            optionView.setTextColor(p_2.m(optionView));
            // Same 6 dp padding on every side; at density 2.625 the product 15.75 truncates to 15
            // px.
            int padding = (int) (6 * DisplayMetricsUtils.getDisplayMetrics(optionView.getContext(), "resources").density);
            optionView.setPadding(padding, padding, padding, padding);
            optionViews.add(optionView);
        }
        this.optionViews = optionViews;
        ConstraintLayout layout = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(this.context, 0), -1);
        // FILL_PARENT is the older name for MATCH_PARENT, so the row spans the list's width and
        // grows in height to fit its content.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Turning off both kinds of clipping lets children draw beyond their own bounds and into
        // the layout's padding.
        layout.setClipChildren(false);
        layout.setClipToPadding(false);

        // The avatar is a 28 dp square; at density 2.0 both sides come to 56 px, and at 2.625 the
        // product 73.5 truncates to 73 px.
        float avatarSize = 28;
        ConstraintLayout.LayoutParams avatarParams = AppHelper.createConstraintLayoutParams(layout,
                (int) (DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density * avatarSize),
                (int) (avatarSize * ConstraintLayoutMetricsKt.displayMetrics(layout, "context", "resources").density));
        float edgeMargin = 12;
        int avatarStartMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density * edgeMargin);
        // Pinned to the parent's left and top edges with 12 dp and 24 dp margins; the name is
        // placed against the avatar, and the lines below hang from the name, so the avatar anchors
        // the row's vertical chain.
        avatarParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        avatarParams.leftMargin = avatarStartMargin;
        int avatarTopMargin = (int) (24 * DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density);
        avatarParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        avatarParams.topMargin = avatarTopMargin;
        // validate() runs after the constraint fields are set so ConstraintLayout resolves them;
        // each params block below repeats this before addView.
        avatarParams.validate();
        layout.addView(this.avatar, avatarParams);

        // Width 0 with both left and right constrained makes the name stretch across the space
        // between avatar and switch instead of sizing to its text; -2 gives wrap-content height.
        ConstraintLayout.LayoutParams nameParams = AppHelper.createConstraintLayoutParams(layout, 0, -2);
        float spacing = 8;
        int nameStartMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density * spacing);
        nameParams.leftToRight = ConstraintIdFactory.getOrCreateId(this.avatar);
        nameParams.leftMargin = nameStartMargin;
        // Top edge aligned with the avatar's top, so both start at the same height 24 dp below the
        // row's top.
        nameParams.topToTop = ConstraintIdFactory.getOrCreateId(this.avatar);
        int nameEndMargin = (int) (ConstraintLayoutMetricsKt.displayMetrics(layout, "context", "resources").density * spacing);
        // Right edge stops 8 dp before the switch; ConstraintLayout resolves constraints at layout
        // time, so naming the switch before it is added works.
        nameParams.rightToLeft = ConstraintIdFactory.getOrCreateId(this.toggle);
        nameParams.rightMargin = nameEndMargin;
        nameParams.validate();
        layout.addView(this.nameView, nameParams);

        // Takes the name's left and right edges with width 0, so this line is exactly as wide as
        // the name line, and sits 4 dp below it.
        ConstraintLayout.LayoutParams birthdayParams = AppHelper.createConstraintLayoutParams(layout, 0, -2);
        birthdayParams.leftToLeft = ConstraintIdFactory.getOrCreateId(this.nameView);
        int birthdayTopMargin = (int) (4 * DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density);
        birthdayParams.topToBottom = ConstraintIdFactory.getOrCreateId(this.nameView);
        birthdayParams.topMargin = birthdayTopMargin;
        birthdayParams.rightToRight = ConstraintIdFactory.getOrCreateId(this.nameView);
        birthdayParams.validate();
        layout.addView(this.birthdayView, birthdayParams);

        // The switch wraps its content, keeps 12 dp from the parent's right edge to match the
        // avatar's left margin, and is centered on the name line by tying both its top and bottom
        // to the name's.
        ConstraintLayout.LayoutParams toggleParams = AppHelper.createConstraintLayoutParams(layout, -2, -2);
        int toggleEndMargin = (int) (edgeMargin * ConstraintLayoutMetricsKt.displayMetrics(layout, "context", "resources").density);
        toggleParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        toggleParams.rightMargin = toggleEndMargin;
        toggleParams.topToTop = ConstraintIdFactory.getOrCreateId(this.nameView);
        toggleParams.bottomToBottom = ConstraintIdFactory.getOrCreateId(this.nameView);
        toggleParams.validate();
        layout.addView(this.toggle, toggleParams);

        // First row of options: two pickers split by a vertical guideline at the center
        ConstraintLayout firstRow = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(layout.getContext(), 0), -1);
        // Both options in this line are bounded by this guideline: the first ends at it, the
        // second starts at it.
        Guideline firstGuideline = o_2.k(firstRow, 0, 0, 0.5F, 3);
        View firstOption = this.optionViews.get(0);
        ConstraintLayout.LayoutParams firstOptionParams = AppHelper.createConstraintLayoutParams(firstRow, -2, -2);
        firstOptionParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        firstOptionParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        firstOptionParams.rightToLeft = ConstraintIdFactory.getOrCreateId(firstGuideline);
        // Bias 0 pushes the wrap-content label to the left end of its half instead of centering it
        // between the parent edge and the guideline.
        firstOptionParams.horizontalBias = 0.0F;
        firstOptionParams.validate();
        firstRow.addView(firstOption, firstOptionParams);
        View secondOption = this.optionViews.get(1);
        ConstraintLayout.LayoutParams secondOptionParams = AppHelper.createConstraintLayoutParams(firstRow, -2, -2);
        secondOptionParams.leftToRight = ConstraintIdFactory.getOrCreateId(firstGuideline);
        secondOptionParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        secondOptionParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // Same left bias, so the second label starts right at the guideline rather than floating
        // in the middle of the right half.
        secondOptionParams.horizontalBias = 0.0F;
        secondOptionParams.validate();
        firstRow.addView(secondOption, secondOptionParams);
        // This line spans the parent minus 6 dp on each side and sits 8 dp below the age line; 6
        // dp of margin plus the labels' 6 dp padding puts label text 12 dp from the row's left
        // edge, the same offset as the avatar.
        ConstraintLayout.LayoutParams firstRowParams = AppHelper.createConstraintLayoutParams(layout, -1, -2);
        float rowMargin = 6;
        int firstRowStartMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density * rowMargin);
        firstRowParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        firstRowParams.leftMargin = firstRowStartMargin;
        int firstRowTopMargin = (int) (ConstraintLayoutMetricsKt.displayMetrics(layout, "context", "resources").density * spacing);
        firstRowParams.topToBottom = ConstraintIdFactory.getOrCreateId(this.birthdayView);
        firstRowParams.topMargin = firstRowTopMargin;
        int firstRowEndMargin = (int) (ConstraintLayoutMetricsKt.displayMetrics(layout, "context", "resources").density * rowMargin);
        firstRowParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        firstRowParams.rightMargin = firstRowEndMargin;
        firstRowParams.validate();
        layout.addView(firstRow, firstRowParams);

        // Second row of options, laid out below the first
        ConstraintLayout secondRow = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(layout.getContext(), 0), -1);
        Guideline secondGuideline = o_2.k(secondRow, 0, 0, 0.5F, 3);
        View thirdOption = this.optionViews.get(2);
        ConstraintLayout.LayoutParams thirdOptionParams = AppHelper.createConstraintLayoutParams(secondRow, -2, -2);
        thirdOptionParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        thirdOptionParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // The third and fourth labels repeat the first line's constraints, so the four labels form
        // a two-by-two grid read left to right, top to bottom.
        thirdOptionParams.rightToLeft = ConstraintIdFactory.getOrCreateId(secondGuideline);
        thirdOptionParams.horizontalBias = 0.0F;
        thirdOptionParams.validate();
        secondRow.addView(thirdOption, thirdOptionParams);
        View fourthOption = this.optionViews.get(3);
        ConstraintLayout.LayoutParams fourthOptionParams = AppHelper.createConstraintLayoutParams(secondRow, -2, -2);
        fourthOptionParams.leftToRight = ConstraintIdFactory.getOrCreateId(secondGuideline);
        fourthOptionParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        fourthOptionParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        fourthOptionParams.horizontalBias = 0.0F;
        fourthOptionParams.validate();
        secondRow.addView(fourthOption, fourthOptionParams);
        ConstraintLayout.LayoutParams secondRowParams = AppHelper.createConstraintLayoutParams(layout, -1, -2);
        int secondRowStartMargin = (int) (ConstraintLayoutMetricsKt.displayMetrics(layout, "context", "resources").density * rowMargin);
        secondRowParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        secondRowParams.leftMargin = secondRowStartMargin;
        int secondRowTopMargin = (int) (spacing * ConstraintLayoutMetricsKt.displayMetrics(layout, "context", "resources").density);
        // Placed below the first option line rather than the age line, so it follows however tall
        // that line becomes.
        secondRowParams.topToBottom = ConstraintIdFactory.getOrCreateId(firstRow);
        secondRowParams.topMargin = secondRowTopMargin;
        int secondRowEndMargin = (int) (rowMargin * ConstraintLayoutMetricsKt.displayMetrics(layout, "context", "resources").density);
        secondRowParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        secondRowParams.rightMargin = secondRowEndMargin;
        secondRowParams.validate();
        layout.addView(secondRow, secondRowParams);
        // root is assigned only after the whole tree is built and constrained, so getRoot returns
        // the complete layout.
        this.root = layout;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
