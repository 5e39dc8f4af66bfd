/*
 * Builds a card holding only the export_to_pdf text in a ConstraintLayout. It has no action
 * button, so getFab returns null and callers using it as a FabHolder must handle that. getRoot
 * returns the MaterialCardView made at the end of the constructor.
 */
package app.dashboard;

import android.content.Context;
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
import ui2.FabHolder;
import ui2.ViewFactoryKt;
import ui3.Screen;

public final class ExportPdfCard implements Screen, FabHolder {
	public final MaterialCardView card;
	public final Context context;

	@Override
	public FloatingActionButton getFab() {
		return null;
	}

	public ExportPdfCard(Context context) {
		this.context = context;
		TextView textView = ViewFactoryKt.createBodyText(this);
		textView.setText(R.string.export_to_pdf);
		ConstraintLayout constraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(context, 0), -1);
		// A width of 0 with both sides tied to the parent (0) makes the text fill the card minus
		// 16dp on each side. It also sits 16dp from the top and has no bottom constraint.
		ConstraintLayout.LayoutParams layoutParams = AppHelper.createConstraintLayoutParams(constraintLayout, 0, -2);
		Context layoutContext = constraintLayout.getContext();
		float margin = 16;
		// The dp-to-pixel conversion truncates; for example, 16dp at density 2.625 is 42 px.
		int startMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layoutContext, "resources").density * margin);
		layoutParams.leftToLeft = 0;
		layoutParams.leftMargin = startMargin;
		int topMargin = (int) (ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density * margin);
		layoutParams.topToTop = 0;
		layoutParams.topMargin = topMargin;
		int endMargin = (int) (margin * ConstraintLayoutMetricsKt.getDisplayMetrics(constraintLayout, "context", "resources").density);
		layoutParams.rightToRight = 0;
		layoutParams.rightMargin = endMargin;
		layoutParams.validate();
		constraintLayout.addView(textView, layoutParams);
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
