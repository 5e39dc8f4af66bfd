/*
 * Builds the whole view tree for one checkup card in code and keeps handles to the views that are
 * filled in later. The constructor first creates each leaf view and then nests them, inner to
 * outer. The nesting runs from the constraint-based header, to the container with the bookmark
 * icon and subtitle block, to a clickable card that adds the tag, and finally to the outer
 * LinearLayout returned by getRoot. Every size is given in dp and converted to pixels by
 * multiplying by the screen density and truncating to int. A caption view also exists, but it is
 * created only on the first getCaption call and is never placed in the tree here.
 */
package checkup.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.firestore.callbacks.LinearLayoutFactory;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import layouts.CardLayout;
import containers.ContainerView;
import kotlin.jvm.functions.Function0;
import ids.ConstraintIdFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import me.grantland.widget.AutofitTextView;
import material.TextAppearanceHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import theme.ColorTheme;
import ui3.Screen;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ConstraintLayoutMetricsKt;
import app.dalnenor.ViewBuilderKt;

public final class CheckupItemLayout implements Screen {
    public final Context context;
    /**
     * Wraps a CaptionFactory, so the caption TextView is built on the first getValue and the same
     * instance is returned on every later call.
     */
    public final Lazy captionLazy;
    /**
     * Placed directly in the container, pinned to its top-left corner with a 14dp left margin and
     * no top margin.
     */
    public final ImageView bookmarkIcon;
    /**
     * A 45dp square with 5dp padding on an oval background, scaled CENTER_INSIDE with adjusted
     * bounds, so the whole image fits without cropping.
     */
    public final ImageView thumbnail;
    /**
     * A single-line title constrained to the right of the thumbnail, top-aligned with it, and
     * stretched to the header's right edge.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Holds a full-width divider followed by the subtitle text, and is placed below the header
     * block with 12dp side margins.
     */
    public final LinearLayout subtitleContainer;
    public final AutofitTextView primaryLabel;
    public final AutofitTextView secondaryLabel;
    /**
     * Stacks primaryLabel, which is at most two lines, over secondaryLabel, which is one line,
     * directly beneath the title and exactly as wide as it.
     */
    public final LinearLayout labelContainer;
    /**
     * Sits on the card below the whole container, wraps its text, and has a filled rounded
     * background.
     */
    public final TextView tagView;
    /**
     * The outermost view, which matches its parent's width and wraps its height around the card.
     */
    public final LinearLayout rootLayout;

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Triggers the lazy builder on first use; the returned view has no parent until a caller adds
     * it somewhere.
     */
    public final TextView getCaption() {
        return (TextView) captionLazy.getValue();
    }

    /**
     * Views are created before the layouts that hold them, because each addView and each sibling
     * constraint needs an existing view.
     */
    public CheckupItemLayout(Context context) {
        // Builds the caption view only when it is first requested
        final class CaptionFactory extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                // Reads the outer context field. This works because the factory runs only when
                // getCaption is first called, and the constructor assigns that field before
                // creating the lazy.
                Context ctx = CheckupItemLayout.this.getContext();
                TextView textView = (TextView) ViewBuilderKt.createIdentifiedView(
                        ctx, 0, p_2.y(ctx), TextView.class, -1);

                TextAppearanceHelper.setTextAppearance(textView,
                        com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption);
                textView.setBackgroundResource(com.briberix.www.parentingdiary.R.drawable.bg_half_rounded_outlined_rect);

                Context viewContext = textView.getContext();
                Intrinsics.checkNotNullParameter(viewContext, "context");

                DisplayMetrics displayMetrics = DisplayMetricsUtils.getDisplayMetrics(viewContext, "resources");
                // 12dp of horizontal padding: at density 2.0 this is 24px, and at density 1.5 it
                // is 18px.
                int paddingHorizontal = (int) (12 * displayMetrics.density);
                textView.setPadding(paddingHorizontal, textView.getPaddingTop(),
                        paddingHorizontal, textView.getPaddingBottom());

                Context context = textView.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                DisplayMetrics displayMetrics2 = DisplayMetricsUtils.getDisplayMetrics(context, "resources");
                // This second setPadding reads the left and right padding back from the view, so
                // the two calls combine into 12dp sides and 4dp top and bottom.
                int paddingVertical = (int) (4 * displayMetrics2.density);
                textView.setPadding(textView.getPaddingLeft(), paddingVertical,
                        textView.getPaddingRight(), paddingVertical);

                // Keeps the caption on one line regardless of its text length.
                textView.setSingleLine();
                textView.setTextColor(p_2.p(textView));
                return textView;
            }

            public CaptionFactory() {
                super(0);
            }
        }

        // Assigned before the lazy is created, since the caption builder reads the context back
        // through getContext.
        this.context = context;
        this.captionLazy = LazyKt.lazy(new CaptionFactory());

        ImageView starredIcon = (ImageView) ViewBuilderKt.createIdentifiedView(
                context, 0, p_2.y(context), ImageView.class, -1);
        starredIcon.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_bookmark_16);
        this.bookmarkIcon = starredIcon;

        ImageView imageView = (ImageView) ViewBuilderKt.createIdentifiedView(
                context, 0, p_2.y(context), ImageView.class, -1);

        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullParameter(context2, "context");
        DisplayMetrics displayMetrics3 = DisplayMetricsUtils.getDisplayMetrics(context2, "resources");
        // The cast to int truncates: 5dp at density 1.5 is 7.5, which gives 7px on each side.
        int padding = (int) (5 * displayMetrics3.density);
        imageView.setPadding(padding, padding, padding, padding);

        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setAdjustViewBounds(true);

        Context context3 = imageView.getContext();
        Intrinsics.checkNotNullParameter(context3, "context");
        imageView.setBackground(context3.getDrawable(com.briberix.www.parentingdiary.R.drawable.oval_secondary));
        this.thumbnail = imageView;

        TextView textView2 = (TextView) ViewBuilderKt.createIdentifiedView(
                context, 0, p_2.y(context), TextView.class, -1);

        TextAppearanceHelper.setTextAppearance(textView2,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1);
        textView2.setSingleLine();
        textView2.setTextColor(p_2.p(textView2));
        this.titleText = textView2;

        TextView textView3 = (TextView) ViewBuilderKt.createIdentifiedView(
                context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(textView3,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption);
        textView3.setTextColor(p_2.l(textView3));
        this.subtitleText = textView3;

        // Gets 12dp of top padding only; its left, right and bottom padding are kept as created.
        LinearLayout linearLayout = LinearLayoutFactory.createLinearLayout(
                p_2.C(context, 0), -1, 1);

        Context context4 = linearLayout.getContext();
        Intrinsics.checkNotNullParameter(context4, "context");
        DisplayMetrics displayMetrics4 = DisplayMetricsUtils.getDisplayMetrics(context4, "resources");
        int paddingTop = (int) (12 * displayMetrics4.density);
        linearLayout.setPadding(linearLayout.getPaddingLeft(), paddingTop, linearLayout.getPaddingRight(),
                linearLayout.getPaddingBottom());

        // A plain View acts as the divider line. Because it is added before the subtitle text, it
        // sits above it.
        View view = new View(context);
        view.setBackgroundColor(p_2.j(view));

        Context context5 = linearLayout.getContext();
        Intrinsics.checkNotNullParameter(context5, "context");
        // The divider's height comes from the divider_height dimension resource in pixels, while
        // its width matches the container.
        int dividerHeight = context5.getResources().getDimensionPixelSize(
                com.briberix.www.parentingdiary.R.dimen.divider_height);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, dividerHeight);

        Context context6 = linearLayout.getContext();
        Intrinsics.checkNotNullParameter(context6, "context");
        DisplayMetrics displayMetrics5 = DisplayMetricsUtils.getDisplayMetrics(context6, "resources");
        // Leaves a 9dp gap between the divider and the subtitle text; at density 3.0 that is 27px.
        dividerParams.bottomMargin = (int) (9 * displayMetrics5.density);

        linearLayout.addView(view, dividerParams);
        linearLayout.addView(textView3, new LinearLayout.LayoutParams(-1, -2));
        this.subtitleContainer = linearLayout;

        AutofitTextView autofitTextView = new AutofitTextView(
                p_2.C(context, 0));
        autofitTextView.setId(-1);
        TextAppearanceHelper.setTextAppearance(autofitTextView,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption);
        autofitTextView.setTextColor(p_2.p(autofitTextView));
        // Autofit shrinks the text from 12 in unit 2 (TypedValue.COMPLEX_UNIT_SP) down to 8 in
        // unit 1 (COMPLEX_UNIT_DIP), so that it fits within the two allowed lines.
        autofitTextView.getAutofitHelper().setMaxTextSize(2, 12.0F);
        autofitTextView.setMaxLines(2);
        autofitTextView.getAutofitHelper().setMinTextSize(1, 8.0F);
        this.primaryLabel = autofitTextView;

        AutofitTextView autofitTextView2 = new AutofitTextView(
                p_2.C(context, 0));
        autofitTextView2.setId(-1);
        TextAppearanceHelper.setTextAppearance(autofitTextView2,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption);
        autofitTextView2.setTextColor(p_2.r(autofitTextView2));
        autofitTextView2.getAutofitHelper().setMaxTextSize(2, 12.0F);
        // The same size range as the first label, but limited to a single line, so long text
        // shrinks sooner.
        autofitTextView2.setMaxLines(1);
        autofitTextView2.getAutofitHelper().setMinTextSize(1, 8.0F);
        this.secondaryLabel = autofitTextView2;

        LinearLayout linearLayout2 = LinearLayoutFactory.createLinearLayout(
                p_2.C(context, 0), -1, 1);

        Context context7 = linearLayout2.getContext();
        Intrinsics.checkNotNullParameter(context7, "context");
        DisplayMetrics displayMetrics6 = DisplayMetricsUtils.getDisplayMetrics(context7, "resources");
        // 4dp of top padding separates the labels from the title above them.
        int paddingTop2 = (int) (4 * displayMetrics6.density);
        linearLayout2.setPadding(linearLayout2.getPaddingLeft(), paddingTop2,
                linearLayout2.getPaddingRight(), linearLayout2.getPaddingBottom());

        LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams(-1, -2);

        Context context8 = linearLayout2.getContext();
        Intrinsics.checkNotNullParameter(context8, "context");
        DisplayMetrics displayMetrics7 = DisplayMetricsUtils.getDisplayMetrics(context8, "resources");
        // Only the first label gets a 2dp bottom margin, which is the gap between the two labels.
        primaryParams.bottomMargin = (int) (2 * displayMetrics7.density);

        linearLayout2.addView(autofitTextView, primaryParams);
        linearLayout2.addView(autofitTextView2, new LinearLayout.LayoutParams(-1, -2));
        this.labelContainer = linearLayout2;

        TextView textView4 = (TextView) ViewBuilderKt.createIdentifiedView(
                context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(textView4,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption);
        textView4.setTextColor(p_2.p(textView4));
        textView4.setBackgroundResource(com.briberix.www.parentingdiary.R.drawable.bg_rounded_filled_rect);

        Context context9 = textView4.getContext();
        Intrinsics.checkNotNullParameter(context9, "context");
        Resources resources = context9.getResources();
        Intrinsics.checkNotNullParameter(resources, "resources");
        // 4dp of top and bottom padding, read through Resources; the next setPadding adds 8dp on
        // the left and right while keeping these values.
        int paddingVertical2 = (int) (4 * resources.getDisplayMetrics().density);
        textView4.setPadding(textView4.getPaddingLeft(), paddingVertical2,
                textView4.getPaddingRight(), paddingVertical2);

        Context context10 = textView4.getContext();
        Intrinsics.checkNotNullParameter(context10, "context");
        DisplayMetrics displayMetrics8 = DisplayMetricsUtils.getDisplayMetrics(context10, "resources");
        int paddingHorizontal2 = (int) (8 * displayMetrics8.density);
        textView4.setPadding(paddingHorizontal2, textView4.getPaddingTop(),
                paddingHorizontal2, textView4.getPaddingBottom());

        this.tagView = textView4;

        LinearLayout linearLayout3 = LinearLayoutFactory.createLinearLayout(
                p_2.C(context, 0), -1, 1);
        linearLayout3.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        Context context11 = linearLayout3.getContext();
        Intrinsics.checkNotNullParameter(context11, "context");
        Context themedContext = p_2.C(context11, 0);

        // A vertical card that stacks the container above the tag. It is made clickable and given
        // a background color.
        CardLayout cardLayout = new CardLayout(themedContext);
        cardLayout.setId(-1);
        cardLayout.setOrientation(LinearLayout.VERTICAL);
        cardLayout.setClickable(true);
        cardLayout.setBackgroundColor(p_2.i(cardLayout));

        Context context12 = cardLayout.getContext();
        Intrinsics.checkNotNullParameter(context12, "context");
        Context themedContext2 = p_2.C(context12, 0);

        ContainerView containerView = new ContainerView(themedContext2);
        containerView.setId(-1);

        Context context13 = containerView.getContext();
        Intrinsics.checkNotNullParameter(context13, "context");
        DisplayMetrics displayMetrics9 = DisplayMetricsUtils.getDisplayMetrics(context13, "resources");
        // 16dp of bottom padding sits below the subtitle block, inside the card and above the tag.
        int paddingBottom = (int) (16 * displayMetrics9.density);
        containerView.setPadding(containerView.getPaddingLeft(), containerView.getPaddingTop(),
                containerView.getPaddingRight(), paddingBottom);

        ConstraintLayout.LayoutParams starredParams = AppHelper.createConstraintLayoutParams(containerView, -2, -2);

        Context context14 = containerView.getContext();
        Intrinsics.checkNotNullParameter(context14, "context");
        DisplayMetrics displayMetrics10 = DisplayMetricsUtils.getDisplayMetrics(context14, "resources");
        int marginStart = (int) (14 * displayMetrics10.density);

        // A constraint target of 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the icon is
        // pinned to the container's left and top. validate() recomputes the resolved constraint
        // fields after these direct assignments.
        starredParams.leftToLeft = 0;
        starredParams.leftMargin = marginStart;
        starredParams.topToTop = 0;
        starredParams.validate();
        containerView.addView(starredIcon, starredParams);

        Context context15 = containerView.getContext();
        Intrinsics.checkNotNullParameter(context15, "context");
        ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(
                p_2.C(context15, 0), -1);

        Context context16 = constraintLayout.getContext();
        Intrinsics.checkNotNullParameter(context16, "context");
        DisplayMetrics displayMetrics11 = DisplayMetricsUtils.getDisplayMetrics(context16, "resources");
        // Both dimensions are 45dp, for example 90px by 90px at density 2.0.
        int thumbnailSize = (int) (45 * displayMetrics11.density);
        ConstraintLayout.LayoutParams thumbnailParams = AppHelper.createConstraintLayoutParams(constraintLayout, thumbnailSize,
                (int) (45 * ConstraintLayoutMetricsKt.displayMetricsOf(constraintLayout, "context", "resources").density));
        int thumbnailMarginStart = (int) (12 * ConstraintLayoutMetricsKt.displayMetricsOf(constraintLayout, "context", "resources").density);

        thumbnailParams.leftToLeft = 0;
        thumbnailParams.leftMargin = thumbnailMarginStart;
        int thumbnailMarginTop = (int) (12 * ConstraintLayoutMetricsKt.displayMetricsOf(constraintLayout, "context", "resources").density);
        thumbnailParams.topToTop = 0;
        thumbnailParams.topMargin = thumbnailMarginTop;
        thumbnailParams.validate();
        constraintLayout.addView(imageView, thumbnailParams);

        // A width of 0 means match constraints. The title therefore spans from 12dp right of the
        // thumbnail to 12dp short of the header's right edge.
        ConstraintLayout.LayoutParams titleParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);

        int titleMarginStart = (int) (12 * ConstraintLayoutMetricsKt.displayMetricsOf(constraintLayout, "context", "resources").density);
        // These constraints point at the thumbnail by the id that idOf returns. The thumbnail is a
        // sibling in this same ConstraintLayout, which is why the title is added to it afterwards.
        titleParams.leftToRight = ConstraintIdFactory.idOf(imageView);
        titleParams.leftMargin = titleMarginStart;
        titleParams.topToTop = ConstraintIdFactory.idOf(imageView);

        int titleMarginEnd = (int) (12 * ConstraintLayoutMetricsKt.displayMetricsOf(constraintLayout, "context", "resources").density);
        titleParams.rightToRight = 0;
        titleParams.rightMargin = titleMarginEnd;
        titleParams.validate();
        constraintLayout.addView(textView2, titleParams);

        // A width of 0, together with left and right edges tied to the title's, makes the label
        // block exactly as wide as the title and places it right under it.
        ConstraintLayout.LayoutParams labelContainerParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);

        labelContainerParams.leftToLeft = ConstraintIdFactory.idOf(textView2);
        labelContainerParams.topToBottom = ConstraintIdFactory.idOf(textView2);
        labelContainerParams.rightToRight = ConstraintIdFactory.idOf(textView2);
        labelContainerParams.validate();
        constraintLayout.addView(linearLayout2, labelContainerParams);

        // The header spans the container's full width (width 0 between the parent's left and right
        // edges) and sits at its top.
        ConstraintLayout.LayoutParams constraintParams = AppHelper.createConstraintLayoutParams(containerView, 0, -2);
        constraintParams.leftToLeft = 0;
        constraintParams.topToTop = 0;
        constraintParams.rightToRight = 0;
        constraintParams.validate();
        containerView.addView(constraintLayout, constraintParams);

        // The subtitle block is placed under the header through its id, with 12dp inset on each
        // side computed through DisplayUtils.
        ConstraintLayout.LayoutParams subtitleParams = AppHelper.createConstraintLayoutParams(containerView, 0, -2);

        int subtitleMarginStart = (int) (12 * DisplayUtils.getDisplayMetrics(containerView, "context", "resources").density);
        subtitleParams.leftToLeft = 0;
        subtitleParams.leftMargin = subtitleMarginStart;
        subtitleParams.topToBottom = ConstraintIdFactory.idOf(constraintLayout);

        int subtitleMarginEnd = (int) (12 * DisplayUtils.getDisplayMetrics(containerView, "context", "resources").density);
        subtitleParams.rightToRight = 0;
        subtitleParams.rightMargin = subtitleMarginEnd;
        subtitleParams.validate();
        containerView.addView(linearLayout, subtitleParams);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, -2);
        cardLayout.addView(containerView, containerParams);

        // The tag wraps its content, with 12dp margins on the left and bottom and no margin on the
        // right or top.
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(-2, -2);

        Context context17 = cardLayout.getContext();
        Intrinsics.checkNotNullParameter(context17, "context");
        Resources resources2 = context17.getResources();
        Intrinsics.checkNotNullParameter(resources2, "resources");
        int tagMarginStart = (int) (12 * resources2.getDisplayMetrics().density);
        tagParams.leftMargin = tagMarginStart;

        Context context18 = cardLayout.getContext();
        Intrinsics.checkNotNullParameter(context18, "context");
        Resources resources3 = context18.getResources();
        Intrinsics.checkNotNullParameter(resources3, "resources");
        int tagMarginBottom = (int) (12 * resources3.getDisplayMetrics().density);
        tagParams.bottomMargin = tagMarginBottom;

        cardLayout.addView(textView4, tagParams);

        // The card is the root's only child and fills its width.
        linearLayout3.addView(cardLayout, new LinearLayout.LayoutParams(-1, -2));
        this.rootLayout = linearLayout3;
    }
}
