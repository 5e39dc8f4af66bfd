/*
 * Builds a dashboard card holding one body-text view that shows
 * R.string.white_noise_and_lullaby_two_line. The view sits in a ConstraintLayout wrapped in a
 * MaterialCardView, which getRoot returns. No field keeps the text view, so its text cannot be
 * changed after construction, and getFab supplies no floating action button.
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

import ui2.FabHolder;
import ui2.ViewFactoryKt;
import ui3.Screen;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ConstraintLayoutMetricsKt;

public final class WhiteNoiseCard implements Screen, FabHolder {
    public final Context context;
    public final MaterialCardView card;

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.card;
    }

    @Override
    public FloatingActionButton getFab() {
        return null;
    }

    public WhiteNoiseCard(Context context) {
        super();
        this.context = context;
        TextView descriptionView = ViewFactoryKt.createBodyText(this);
        descriptionView.setText(R.string.white_noise_and_lullaby_two_line);
        ConstraintLayout cl = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(context, 0), -1);

        // Width 0 is MATCH_CONSTRAINT and height -2 is WRAP_CONTENT: the text fills the width
        // between 16dp side margins and grows with its lines.
        ConstraintLayout.LayoutParams cc = AppHelper.createConstraintLayoutParams(cl, 0, -2);
        Context clContext = cl.getContext();

        // Converts 16dp to pixels, truncated by the int cast; at density 2.75 this is 44 px, and
        // the same value is used for the left, top and right margins.
        int margin = (int) (DisplayMetricsUtils.displayMetrics(clContext, "resources").density * 16);
        cc.leftToLeft = 0;
        cc.leftMargin = margin;
        int margin2 = (int) (ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density * 16);
        cc.topToTop = 0;
        cc.topMargin = margin2;
        int margin3 = (int) (16 * ConstraintLayoutMetricsKt.displayMetrics(cl, "context", "resources").density);
        cc.rightToRight = 0;
        cc.rightMargin = margin3;

        cc.validate();

        // There is no bottom constraint, so the text hangs from the top margin and the layout's
        // height follows its content.
        cl.addView(descriptionView, cc);
        this.card = ViewFactoryKt.wrapInCard(cl, 0, null, 3);
    }
}
