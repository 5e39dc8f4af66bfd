/*
 * Builds an expanded item row in code: under the base helper's separator, a ConstraintLayout
 * places a favicon at its top left and, beside it, a column of caption, image card and single-line
 * text. The favicon's box is a square of the helper's minTouchSize, and the column is offset 56 dp
 * from the left edge so it starts past that box. The whole constraint block gets 12 dp side
 * margins inside the outer column, and Screen's getRoot returns that outer column.
 */
package app.prilarex.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.activity.p_2;
import app.dalnenor.ConstraintLayoutFactoryKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.AppHelper;
import images.OvalImageView;
import ui3.Screen;

public final class ExpandedItemView extends BaseItemUiHelper implements Screen {
    public final Context context;
    public final View rootView;

    public ExpandedItemView(Context context) {
        super(context);
        this.context = context;
        Context context2 = context;
        LinearLayout createLinearLayout = LinearLayoutFactory.create(p_2.C(context2, 0), -1, 1);
        createLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        createLinearLayout.addView(getSeparatorLayout(), new LinearLayout.LayoutParams(-1, -2));
        Context context3 = createLinearLayout.getContext();
        ConstraintLayout createConstraintLayout = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(context3, 0), -1);
        OvalImageView createFaviconView = createFaviconView();
        int touchSize = this.minTouchSize;
        // The favicon box is square, sized by minTouchSize on both axes, and pinned to the
        // parent's left and top; in these constraint fields 0 is the parent id.
        ConstraintLayout.LayoutParams createConstraintLayoutParams = AppHelper.createConstraintLayoutParams(createConstraintLayout, touchSize, touchSize);
        createConstraintLayoutParams.leftToLeft = 0;
        createConstraintLayoutParams.topToTop = 0;
        // validate() is called after the last constraint field is set, so the params reflect those
        // direct field assignments.
        createConstraintLayoutParams.validate();
        createConstraintLayout.addView(createFaviconView, createConstraintLayoutParams);
        Context context4 = createConstraintLayout.getContext();
        // Inner column for the caption, media and text; its children appear in the order they are
        // added.
        LinearLayout createLinearLayout2 = LinearLayoutFactory.create(p_2.C(context4, 0), -1, 1);
        TextView createCaptionView = createCaptionView();
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        Context context5 = createLinearLayout2.getContext();
        layoutParams2.bottomMargin = (int) (((float) 4) * context5.getResources().getDisplayMetrics().density);
        createLinearLayout2.addView(createCaptionView, layoutParams2);
        MaterialCardView buildImageCard = buildImageCard();
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        Context context6 = createLinearLayout2.getContext();
        layoutParams3.bottomMargin = (int) (((float) 4) * context6.getResources().getDisplayMetrics().density);
        createLinearLayout2.addView(buildImageCard, layoutParams3);
        TextView singleLineText = getSingleLineText();
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
        Context context7 = createLinearLayout2.getContext();
        // The -2 dp top margin tucks the text under the image card; (int) truncates toward zero,
        // so at density 1.5 it is -3 px and at 2.625 it is -5 px.
        layoutParams4.topMargin = (int) (-2 * context7.getResources().getDisplayMetrics().density);
        Context context8 = createLinearLayout2.getContext();
        layoutParams4.bottomMargin = (int) (((float) 16) * context8.getResources().getDisplayMetrics().density);
        createLinearLayout2.addView(singleLineText, layoutParams4);
        // Width 0 with both the left and right edges tied to the parent makes the column stretch
        // between the parent's edges, the 56 dp left margin keeps it clear of the favicon, and a
        // zero horizontal bias favours the left side.
        ConstraintLayout.LayoutParams createConstraintLayoutParams2 = AppHelper.createConstraintLayoutParams(createConstraintLayout, 0, -2);
        createConstraintLayoutParams2.horizontalBias = 0.0f;
        createConstraintLayoutParams2.leftToLeft = 0;
        Context context9 = createConstraintLayout.getContext();
        createConstraintLayoutParams2.leftMargin = (int) (((float) 56) * context9.getResources().getDisplayMetrics().density);
        createConstraintLayoutParams2.rightToRight = 0;
        createConstraintLayoutParams2.topToTop = 0;
        createConstraintLayoutParams2.validate();
        createConstraintLayout.addView(createLinearLayout2, createConstraintLayoutParams2);
        // The constraint block fills the width with 12 dp on each side, which is 24 px per side at
        // density 2.0.
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
        Context context10 = createLinearLayout.getContext();
        float f = context10.getResources().getDisplayMetrics().density;
        int i2 = (int) (((float) 12) * f);
        layoutParams5.leftMargin = i2;
        layoutParams5.rightMargin = i2;
        createLinearLayout.addView(createConstraintLayout, layoutParams5);
        this.rootView = createLinearLayout;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
