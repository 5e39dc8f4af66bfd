/*
 * Builds the diary card. The layout is the same as DDayCard's, and it differs in three places: the
 * title shows the diary string, the custom text is styled by DiaryTextStyle, and the subtitle is
 * limited with maxLines and an end ellipsis instead of setSingleLine. Every child is created first
 * and placed afterwards, because constraints refer to earlier views through
 * ConstraintIdFactory.idOf, and each child stays reachable as a public final field. getRoot
 * returns the card and getFab returns the circular button.
 */
package app.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briberix.www.parentingdiary.R;

import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ConstraintLayoutMetricsKt;
import app.dalnenor.ViewBuilderKt;
import ids.ConstraintIdFactory;
import material.TextAppearanceHelper;
import ui2.FabHolder;
import ui2.ItemTextView;
import ui2.ViewFactoryKt;
import ui3.Screen;

public final class DiaryCard implements Screen, FabHolder {
	/**
	 * Assigned only after the layout is complete; it is the view that getRoot hands out.
	 */
	public final MaterialCardView card;
	public final Context context;
	public final FloatingActionButton actionButton;
	public final ItemTextView highlightableText;
	public final ProgressBar progressBar;
	public final TextView titleView;
	public final TextView diaryText;
	public final TextView subtitleView;

	@Override
	public FloatingActionButton getFab() {
		return this.actionButton;
	}

	/**
	 * Pixel values come from density times dp, truncated by the int cast. For example, with
	 * density 3.5, 16dp is 56 px, 8dp is 28 px and 4dp is 14 px.
	 */
	public DiaryCard(Context context) {
		// Set first because the ViewFactoryKt calls below take this card, whose getContext returns
		// this field.
		this.context = context;
		this.titleView = ViewFactoryKt.createRoLabel(this);
		TextView textView = ViewFactoryKt.createBodyText(this);
		textView.setText(R.string.diary);
		this.diaryText = textView;
		this.actionButton = ViewFactoryKt.createCircleButton(this);
		// Styled as Material Body2 and capped at one line that ends in an ellipsis when the text
		// is too long.
		TextView subtitle = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), TextView.class, -1);
		TextAppearanceHelper.applyTextAppearance(subtitle, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
		subtitle.setTextColor(p_2.p(subtitle));
		subtitle.setEllipsize(TextUtils.TruncateAt.END);
		subtitle.setMaxLines(1);
		this.subtitleView = subtitle;
		// Receives the card as both arguments, plus DiaryTextStyle, a function that calls
		// setSingleLine on the TextView it is given.
		this.highlightableText = ViewFactoryKt.createCustomView(this, this, DiaryTextStyle.INSTANCE);
		this.progressBar = ViewFactoryKt.createProgressBar(this);
		Context themedContext = p_2.C(context, 0);
		// All children share this layout. A constraint value of 0 targets the parent, -2 means
		// WRAP_CONTENT and a width of 0 means MATCH_CONSTRAINT.
		ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(themedContext, -1);
		ConstraintLayout.LayoutParams layoutParams = AppHelper.createConstraintLayoutParams(constraintLayout, -2, -2);
		Context labelContext = constraintLayout.getContext();
		float smallMargin = 8;
		int labelTopMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(labelContext, "resources").density * smallMargin);
		// The top-right label keeps 8dp from both the top and the right edge.
		layoutParams.topToTop = 0;
		layoutParams.topMargin = labelTopMargin;
		int labelEndMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * smallMargin);
		layoutParams.rightToRight = 0;
		layoutParams.rightMargin = labelEndMargin;
		layoutParams.validate();
		constraintLayout.addView(titleView, layoutParams);
		ConstraintLayout.LayoutParams layoutParams2 = AppHelper.createConstraintLayoutParams(constraintLayout, -2, -2);
		// The button takes the exact top right corner without margins. It is added after the
		// label, so it is drawn above it.
		layoutParams2.topToTop = 0;
		layoutParams2.rightToRight = 0;
		layoutParams2.validate();
		constraintLayout.addView(actionButton, layoutParams2);
		ConstraintLayout.LayoutParams layoutParams3 = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
		Context textContext = constraintLayout.getContext();
		float margin = 16;
		int textStartMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(textContext, "resources").density * margin);
		layoutParams3.leftToLeft = 0;
		layoutParams3.leftMargin = textStartMargin;
		int textTopMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams3.topToTop = 0;
		layoutParams3.topMargin = textTopMargin;
		int textEndMargin = (int) (smallMargin * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density);
		// The title stretches from 16dp inside the left edge to 8dp before the action button.
		layoutParams3.rightToLeft = ConstraintIdFactory.idOf(actionButton);
		layoutParams3.rightMargin = textEndMargin;
		// Applies only while the action button is GONE. The title's end gap then becomes 16dp from
		// the card edge instead of 8dp from the button.
		layoutParams3.goneRightMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams3.validate();
		constraintLayout.addView(diaryText, layoutParams3);
		ConstraintLayout.LayoutParams layoutParams4 = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
		Context subtitleContext = constraintLayout.getContext();
		float tinyMargin = 4;
		int subtitleTopMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(subtitleContext, "resources").density * tinyMargin);
		// Placed 4dp under the title, with 16dp side margins and no reference to the button, so it
		// can run under the button's column.
		layoutParams4.topToBottom = ConstraintIdFactory.idOf(diaryText);
		layoutParams4.topMargin = subtitleTopMargin;
		int subtitleStartMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams4.leftToLeft = 0;
		layoutParams4.leftMargin = subtitleStartMargin;
		int subtitleEndMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams4.rightToRight = 0;
		layoutParams4.rightMargin = subtitleEndMargin;
		layoutParams4.validate();
		constraintLayout.addView(subtitleView, layoutParams4);
		ConstraintLayout.LayoutParams layoutParams5 = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
		int highlightTopMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * tinyMargin);
		// Follows the subtitle vertically; a GONE subtitle collapses to zero size, which lifts
		// this row up toward the title.
		layoutParams5.topToBottom = ConstraintIdFactory.idOf(subtitleView);
		layoutParams5.topMargin = highlightTopMargin;
		int highlightStartMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams5.leftToLeft = 0;
		layoutParams5.leftMargin = highlightStartMargin;
		int highlightEndMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams5.rightToRight = 0;
		layoutParams5.rightMargin = highlightEndMargin;
		layoutParams5.validate();
		constraintLayout.addView(highlightableText, layoutParams5);
		Context progressContext = constraintLayout.getContext();
		float progressSize = 18;
		// Width and height are both 18dp, computed separately but with the same density, so the
		// bar stays square.
		ConstraintLayout.LayoutParams layoutParams6 = AppHelper.createConstraintLayoutParams(constraintLayout,
				(int) (DisplayMetricsUtils.getDisplayMetrics(progressContext, "resources").density * progressSize),
				(int) (progressSize * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density));
		int progressTopMargin = (int) (tinyMargin * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density);
		// Shares the subtitle's anchor under the title and its 16dp start. Added last, so it
		// paints over the subtitle's left end.
		layoutParams6.topToBottom = ConstraintIdFactory.idOf(diaryText);
		layoutParams6.topMargin = progressTopMargin;
		int progressStartMargin = (int) (margin * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density);
		layoutParams6.leftToLeft = 0;
		layoutParams6.leftMargin = progressStartMargin;
		layoutParams6.validate();
		constraintLayout.addView(progressBar, layoutParams6);
		this.card = ViewFactoryKt.createCard(constraintLayout, 0, null, 3);
	}

	@Override
	public Context getContext() {
		return this.context;
	}

	@Override
	public View getRoot() {
		return this.card;
	}

}
