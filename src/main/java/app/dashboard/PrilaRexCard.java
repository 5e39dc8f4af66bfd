/*
 * Builds a story card: a round baby image, the baby_story title to its right with a hidden
 * auto-sizing badge beside it, a recent_story caption under the title, and a two-line
 * RecentStoryView spanning the width below the image. The card registers itself as the story
 * view's listener through a WeakReference, and its loadImage callback replaces the image from a
 * path, falling back to the colored baby drawable. The constructor creates each child before
 * placing it, because constraints refer to earlier views through ConstraintIdFactory.idOf. getFab
 * always returns null, since the card has no action button.
 */
package app.dashboard;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briberix.www.parentingdiary.R;

import app.glide.ParcelHelper;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.util3.AppUtils;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ConstraintLayoutMetricsKt;
import app.dalnenor.ViewBuilderKt;
import ids.ConstraintIdFactory;
import images.OvalImageView;
import material.TextAppearanceHelper;
import me.grantland.widget.AutofitTextView;
import theme.ColorTheme;
import story.RecentStoryView;
import ui2.FabHolder;
import ui2.ViewFactoryKt;
import ui3.Screen;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class PrilaRexCard implements Screen, FabHolder, RecentStoryView.Listener {
	public final MaterialCardView card;
	public final Context context;
	public final OvalImageView babyImage;
	/**
	 * Holds the badge, an AutofitTextView that starts GONE, not the RecentStoryView; the story
	 * texts live in recentStoryView.
	 */
	public final AutofitTextView storyText;
	public final RecentStoryView recentStoryView;

	@Override
	public FloatingActionButton getFab() {
		return null;
	}

	@Override
	public Context getContext() {
		return this.context;
	}

	public PrilaRexCard(Context context) {
		this.context = context;
		Context imageContext = p_2.C(context, 0);
		OvalImageView imageView = new OvalImageView(imageContext);
		// -1 is View.NO_ID.
		imageView.setId(-1);
		imageView.setOval(true);
		imageView.setImageResource(R.drawable.ic_colored_baby_90);
		this.babyImage = imageView;
		TextView textView = ViewFactoryKt.createBodyText(this);
		textView.setSingleLine();
		textView.setText(R.string.baby_story);
		Context badgeContext = p_2.C(context, 0);
		AutofitTextView badgeView = new AutofitTextView(badgeContext);
		badgeView.setId(-1);
		Context badgeViewContext = badgeView.getContext();
		badgeView.setBackground(badgeViewContext.getDrawable(R.drawable.bg_badge_10_radius));
		// 17 is Gravity.CENTER, the combination of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
		badgeView.setGravity(17);
		badgeView.setIncludeFontPadding(false);
		badgeView.setSingleLine();
		badgeView.setGravity(17);
		// -1 is 0xFFFFFFFF, opaque white.
		badgeView.setTextColor(-1);
		// Unit 1 is COMPLEX_UNIT_SP. The badge starts at 13sp, which is also its maximum, and
		// AutofitTextView can shrink the text down to the 8sp minimum set below to fit the 20dp
		// badge.
		badgeView.setTextSize(1, 13.0f);
		badgeView.setMaxTextSize(1, 13.0f);
		// GONE, so the badge takes no space until another caller shows it.
		badgeView.setVisibility(View.GONE);
		badgeView.setMinTextSize(1, 8.0f);
		this.storyText = badgeView;
		Context storyContext = p_2.C(context, 0);
		RecentStoryView storyView = new RecentStoryView(storyContext);
		storyView.setId(-1);
		TextAppearanceHelper.applyTextAppearance(storyView, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
		storyView.setTextColor(p_2.p(storyView));
		storyView.setEllipsize(TextUtils.TruncateAt.END);
		// TimeUnit turns 5 seconds into 5000 milliseconds for the interval field.
		storyView.switchInterval = (int) TimeUnit.MILLISECONDS.convert(5L, TimeUnit.SECONDS);
		// Setting both the minimum and the maximum to 2 keeps the view exactly two lines tall,
		// whatever text it holds; longer text is cut with an end ellipsis.
		storyView.setMinLines(2);
		storyView.setMaxLines(2);
		AppUtils.getScreenSize(context);
		Context storyViewContext = storyView.getContext();
		Resources resources = storyViewContext.getResources();
		float density = resources.getDisplayMetrics().density;
		// Starts with the msg_loading_recent_story string array as its texts.
		storyView.setTexts(storyView.getResources().getStringArray(R.array.msg_loading_recent_story));
		// Held weakly, so the story view alone does not keep this card reachable; loadImage is the
		// card's Listener method.
		storyView.listener = new WeakReference<>(this);
		this.recentStoryView = storyView;
		ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(context, 0), -1);
		Context paddingContext = constraintLayout.getContext();
		float margin = 16;
		int horizontalPadding = (int) (DisplayMetricsUtils.getDisplayMetrics(paddingContext, "resources").density * margin);
		// Sets 16dp of padding on the left and right and keeps the existing top and bottom
		// padding. Children tied to the parent's left therefore start inside this padding.
		constraintLayout.setPadding(horizontalPadding, constraintLayout.getPaddingTop(), horizontalPadding, constraintLayout.getPaddingBottom());
		Context imageLayoutContext = constraintLayout.getContext();
		float imageSize = 40;
		// The image is a 40dp square, for example 105 px on a 2.625 density screen.
		ConstraintLayout.LayoutParams layoutParams = AppHelper.createConstraintLayoutParams(constraintLayout,
				(int) (DisplayMetricsUtils.getDisplayMetrics(imageLayoutContext, "resources").density * imageSize),
				(int) (imageSize * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density));
		int imageTopMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams.topToTop = 0;
		layoutParams.topMargin = imageTopMargin;
		layoutParams.leftToLeft = 0;
		layoutParams.validate();
		constraintLayout.addView(this.babyImage, layoutParams);
		ConstraintLayout.LayoutParams layoutParams2 = AppHelper.createConstraintLayoutParams(constraintLayout, -2, -2);
		Context titleContext = constraintLayout.getContext();
		float smallMargin = 8;
		int titleStartMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(titleContext, "resources").density * smallMargin);
		// The title starts 8dp right of the image and shares its 16dp top margin, so both rows
		// start level.
		layoutParams2.leftToRight = ConstraintIdFactory.idOf(this.babyImage);
		layoutParams2.leftMargin = titleStartMargin;
		int titleTopMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams2.topToTop = 0;
		layoutParams2.topMargin = titleTopMargin;
		layoutParams2.validate();
		constraintLayout.addView(textView, layoutParams2);
		Context badgeLayoutContext = constraintLayout.getContext();
		float badgeSize = 20;
		ConstraintLayout.LayoutParams layoutParams3 = AppHelper.createConstraintLayoutParams(constraintLayout,
				(int) (DisplayMetricsUtils.getDisplayMetrics(badgeLayoutContext, "resources").density * badgeSize),
				(int) (badgeSize * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density));
		// With its top and bottom both tied to the title, the 20dp badge is centered vertically on
		// the title line, 8dp after the title's end.
		layoutParams3.topToTop = ConstraintIdFactory.idOf(textView);
		layoutParams3.bottomToBottom = ConstraintIdFactory.idOf(textView);
		int badgeStartMargin = (int) (smallMargin * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density);
		layoutParams3.leftToRight = ConstraintIdFactory.idOf(textView);
		layoutParams3.leftMargin = badgeStartMargin;
		layoutParams3.validate();
		constraintLayout.addView(this.storyText, layoutParams3);
		Context captionContext = constraintLayout.getContext();
		TextView captionView = (TextView) ViewBuilderKt.createIdentifiedView(captionContext, 0, p_2.y(captionContext), TextView.class, -1);
		TextAppearanceHelper.applyTextAppearance(captionView, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption);
		captionView.setTextColor(p_2.l(captionView));
		captionView.setText(R.string.recent_story);
		ConstraintLayout.LayoutParams layoutParams4 = AppHelper.createConstraintLayoutParams(constraintLayout, -2, -2);
		// Aligned to the title's left edge and placed directly below it, with no margin.
		layoutParams4.leftToLeft = ConstraintIdFactory.idOf(textView);
		layoutParams4.topToBottom = ConstraintIdFactory.idOf(textView);
		layoutParams4.validate();
		constraintLayout.addView(captionView, layoutParams4);
		// MATCH_PARENT (-1) fills the width inside the padding. This view is the only child tied
		// to the parent's bottom, 16dp above it, so it closes the layout vertically, 16dp below
		// the image.
		ConstraintLayout.LayoutParams layoutParams5 = AppHelper.createConstraintLayoutParams(constraintLayout, -1, -2);
		int storyTopMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams5.topToBottom = ConstraintIdFactory.idOf(this.babyImage);
		layoutParams5.topMargin = storyTopMargin;
		int storyBottomMargin = (int) (margin * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density);
		layoutParams5.bottomToBottom = 0;
		layoutParams5.bottomMargin = storyBottomMargin;
		layoutParams5.validate();
		constraintLayout.addView(this.recentStoryView, layoutParams5);
		this.card = ViewFactoryKt.createCard(constraintLayout, -2, null, 2);
	}

	@Override
	public View getRoot() {
		return this.card;
	}

	@Override
	public void loadImage(Object imageResId) {
		String imageUrl = imageResId instanceof String ? (String) imageResId : null;
		if (imageUrl != null) {
			try {
				ParcelHelper.glideWith(this.babyImage).loadPath(imageUrl)
						.placeholder(ColorTheme.resolveDrawable(this.context, R.drawable.ic_colored_baby_90))
						.error(ColorTheme.resolveDrawable(this.context, R.drawable.ic_colored_baby_90))
						.into(this.babyImage);
			} catch (Exception ignored) {
			}
		} else {
			this.babyImage.setImageResource(R.drawable.ic_colored_baby_90);
		}
	}
}
