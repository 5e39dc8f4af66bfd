/*
 * Builds the growth record card. A circular action button and a label from createRoLabel share the
 * top right corner. A growth_record title stretches from the left edge to the button, with a
 * two-line stature_weight_head_circumference_bmi description below it. Views are created before
 * being placed, because the title and description constraints refer to earlier views through
 * ConstraintIdFactory.idOf. getRoot returns the card, and getFab returns the button.
 */
package app.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import ui2.ViewFactoryKt;
import ui3.Screen;

public final class SelteRexCard implements Screen, FabHolder {
	public final MaterialCardView card;
	public final Context context;
	public final FloatingActionButton actionButton;
	/**
	 * Holds the growth_record body text, which is the row that stops short of the action button.
	 */
	public final TextView titleView;
	/**
	 * Holds the createRoLabel view, which is placed in the top right corner.
	 */
	public final TextView valueView;

	@Override
	public FloatingActionButton getFab() {
		return this.actionButton;
	}

	public SelteRexCard(Context context) {
		this.context = context;
		TextView textView = ViewFactoryKt.createBodyText(this);
		textView.setText(R.string.growth_record);
		this.titleView = textView;
		this.actionButton = ViewFactoryKt.createCircleButton(this);
		// A local rather than a field, so after construction this class offers no reference
		// through which to change its text.
		TextView descriptionView = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), TextView.class, -1);
		TextAppearanceHelper.applyTextAppearance(descriptionView, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
		descriptionView.setTextColor(p_2.p(descriptionView));
		descriptionView.setText(R.string.stature_weight_head_circumference_bmi);
		// Limited to two lines, truncated with an end ellipsis.
		descriptionView.setMaxLines(2);
		descriptionView.setEllipsize(TextUtils.TruncateAt.END);
		this.valueView = ViewFactoryKt.createRoLabel(this);
		ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(context, 0), -1);
		// A constraint value of 0 targets the parent and -2 is WRAP_CONTENT; the label keeps 8dp
		// from both the top and the right edge.
		ConstraintLayout.LayoutParams layoutParams = AppHelper.createConstraintLayoutParams(constraintLayout, -2, -2);
		Context labelContext = constraintLayout.getContext();
		float smallMargin = 8;
		int labelTopMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(labelContext, "resources").density * smallMargin);
		layoutParams.topToTop = 0;
		layoutParams.topMargin = labelTopMargin;
		int labelEndMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * smallMargin);
		layoutParams.rightToRight = 0;
		layoutParams.rightMargin = labelEndMargin;
		layoutParams.validate();
		constraintLayout.addView(valueView, layoutParams);
		ConstraintLayout.LayoutParams layoutParams2 = AppHelper.createConstraintLayoutParams(constraintLayout, -2, -2);
		// The button takes the exact top right corner without margins. It is added after the
		// label, so it draws above it where they overlap.
		layoutParams2.topToTop = 0;
		layoutParams2.rightToRight = 0;
		layoutParams2.validate();
		constraintLayout.addView(actionButton, layoutParams2);
		ConstraintLayout.LayoutParams layoutParams3 = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
		Context titleContext = constraintLayout.getContext();
		float margin = 16;
		int titleStartMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(titleContext, "resources").density * margin);
		layoutParams3.leftToLeft = 0;
		layoutParams3.leftMargin = titleStartMargin;
		int titleTopMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams3.topToTop = 0;
		layoutParams3.topMargin = titleTopMargin;
		int titleEndMargin = (int) (smallMargin * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density);
		// The title runs from 16dp inside the left edge to 8dp before the button. If the button is
		// GONE, the 16dp goneRightMargin applies instead.
		layoutParams3.rightToLeft = ConstraintIdFactory.idOf(actionButton);
		layoutParams3.rightMargin = titleEndMargin;
		layoutParams3.goneRightMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams3.validate();
		constraintLayout.addView(titleView, layoutParams3);
		ConstraintLayout.LayoutParams layoutParams4 = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
		Context descriptionContext = constraintLayout.getContext();
		// The 4dp gap is computed inline; for example, density 3 gives 12 px, and a fractional
		// product is truncated.
		int descriptionTopMargin = (int) (4 * DisplayMetricsUtils.getDisplayMetrics(descriptionContext, "resources").density);
		// Placed 4dp under the title and spanning the full width between 16dp margins, independent
		// of the button.
		layoutParams4.topToBottom = ConstraintIdFactory.idOf(titleView);
		layoutParams4.topMargin = descriptionTopMargin;
		int descriptionStartMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams4.leftToLeft = 0;
		layoutParams4.leftMargin = descriptionStartMargin;
		int descriptionEndMargin = (int) (margin * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density);
		layoutParams4.rightToRight = 0;
		layoutParams4.rightMargin = descriptionEndMargin;
		layoutParams4.validate();
		constraintLayout.addView(descriptionView, layoutParams4);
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
