/*
 * Builds the fixed list row that invites the user to add a baby: a round placeholder image on the
 * left and one prompt text, vertically centered in a column to its right. It keeps no references
 * to its children; AddBabyViewHolder only wraps its root, and nothing rebinds the row afterwards.
 */
package ui.babylist;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briberix.www.parentingdiary.R;

import app.dalnenor.ViewBuilderKt;
import app.firestore.callbacks.ContentAdder;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import ids.ConstraintIdFactory;
import images.OvalImageView;
import containers.ContainerView;
import material.TextAppearanceHelper;
import ui3.Screen;

public final class AddBabyItemLayout implements Screen {
    public final Context context;
    public final ContainerView root;

    public AddBabyItemLayout(Context context) {
        this.context = context;

        OvalImageView imageView = new OvalImageView(p_2.C(context, 0));
        imageView.setId(View.NO_ID);
        imageView.setOval(true);
        imageView.setImageResource(R.drawable.ic_colorless_no_theme_baby_90);
        // Prompt text at 16 dp; its string resource is set here, so binding never touches it.
        TextView textView = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), TextView.class, View.NO_ID);
        TextAppearanceHelper.setTextAppearance(textView,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 16);
        textView.setTextColor(p_2.n(textView));
        textView.setText(R.string.msg_click_here_to_enter_baby_information);
        textView.setGravity(Gravity.CENTER_VERTICAL);

        ContainerView root = new ContainerView(p_2.C(context, 0));
        root.setId(View.NO_ID);
        // Two setPadding calls: the first sets 12 dp left and right, and the second reads those
        // back while adding 24 dp top and bottom, so at density 2 the final left, top, right and
        // bottom padding is 24, 48, 24 and 48 px.
        int horizontalPadding = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.setPadding(horizontalPadding, root.getPaddingTop(), horizontalPadding, root.getPaddingBottom());
        int verticalPadding = (int) (24 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        root.setPadding(root.getPaddingLeft(), verticalPadding, root.getPaddingRight(), verticalPadding);

        // Square image pinned to the parent's left, top and bottom.
        ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(root, 0, 0);
        // Here the vertical gap comes from the root's 24 dp padding instead of from margins on the
        // image.
        params.leftToLeft = 0;
        params.topToTop = 0;
        params.bottomToBottom = 0;
        params.dimensionRatio = "h,1:1";
        params.validate();
        root.addView(imageView, params);

        LinearLayout linearLayout = new LinearLayout(p_2.C(root.getContext(), 0));
        linearLayout.setId(View.NO_ID);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Centers the single text vertically, because the column is stretched to the image's full
        // height.
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        ContentAdder.add(-1, -2, linearLayout, textView);

        // Text column to the right of the image, spanning its height.
        ConstraintLayout.LayoutParams params2 = AppHelper.createConstraintLayoutParams(root, 0, 0);
        int startMargin = (int) (16 * DisplayMetricsUtils.getDisplayMetrics(root.getContext(), "resources").density);
        params2.leftToRight = ConstraintIdFactory.idOf(imageView);
        params2.leftMargin = startMargin;
        params2.topToTop = ConstraintIdFactory.idOf(imageView);
        params2.rightToRight = 0;
        params2.bottomToBottom = ConstraintIdFactory.idOf(imageView);
        params2.validate();
        root.addView(linearLayout, params2);
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.root = root;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * Used by AddBabyViewHolder as the item view.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
