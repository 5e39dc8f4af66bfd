package ui.datetime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dalnenor.FrameLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutPaddingHelper;
import app.temperature.chart.ChartLayoutUtil;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import app.widget.ViewFactory;
import com.karumi.dexter.R;
import material.TextAppearanceHelper;
import ui3.Screen;

/**
 * Row with a 36dp spinner at the left and a message filling the rest.
 */
public final class LoadingView implements Screen {
    public final Context context;
    public final TextView message;
    public final View root;

    public LoadingView(Context context) {
        this.context = context;
        TextView textView = (TextView) ViewBuilderKt.buildView(context, 0, androidx.activity.p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(textView, R.style.TextAppearance_MaterialComponents_Body2);
        textView.setTextColor(androidx.activity.p_2.p(textView));
        this.message = textView;
        LinearLayout createLinearLayout = ChartLayoutUtil.createLinearLayout(androidx.activity.p_2.C(context, 0), -1);
        Context paddingContext = createLinearLayout.getContext();
        float dp16 = 16;
        int sidePadding = (int) (DisplayMetricsUtils.getDisplayMetrics(paddingContext, "resources").density * dp16);
        // 24dp bottom padding; 16dp sides go to the helper with the current top padding.
        int bottomPadding = (int) (24 * DisplayMetricsUtils.getDisplayMetrics(LayoutPaddingHelper.applyPaddingAndGetContext(createLinearLayout,
                sidePadding, createLinearLayout.getPaddingTop(), sidePadding, "context"), "resources").density);
        // Left, top and right are read back, so only the bottom changes.
        createLinearLayout.setPadding(createLinearLayout.getPaddingLeft(), createLinearLayout.getPaddingTop(), createLinearLayout.getPaddingRight(), bottomPadding);
        Context frameContext = createLinearLayout.getContext();
        ViewGroup group = FrameLayoutFactoryKt.frameLayout(androidx.activity.p_2.C(frameContext, 0), -1);
        ProgressBar progressBar = (ProgressBar) ViewFactory.createView(context, 0, androidx.activity.p_2.y(context), ProgressBar.class, null,
                android.R.attr.progressBarStyle, -1);
        // MATCH_PARENT on both axes makes the spinner fill the 36dp square frame.
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(-1, -1);
        progressParams.gravity = -1;
        group.addView(progressBar, progressParams);
        Context sizeContext = createLinearLayout.getContext();
        float dp36 = 36;
        // 36dp square, for example 99 px per side at density 2.75.
        int width = (int) (DisplayMetricsUtils.getDisplayMetrics(sizeContext, "resources").density * dp36);
        int height = (int) (dp36 * LinearDisplayMetrics.getDisplayMetrics(createLinearLayout, "context", "resources").density);
        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(width, height);
        // 16 is center_vertical, so the spinner stays centered against messages of any line count.
        groupParams.gravity = 16;
        createLinearLayout.addView(group, groupParams);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(-1, -2);
        // 16dp between the spinner and the text; with width -1 the message takes all the remaining
        // width.
        messageParams.leftMargin = (int) (dp16 * LinearDisplayMetrics.getDisplayMetrics(createLinearLayout, "context", "resources").density);
        messageParams.gravity = 16;
        createLinearLayout.addView(this.message, messageParams);
        this.root = createLinearLayout;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
