/*
 * Builds, in code, a card holding a temperature-record panel: a title, a circular add button at
 * the top right, a value line, a timer and a small progress indicator, all in one
 * ConstraintLayout. Most children come from ViewFactoryKt factories, which receive this object as
 * their Screen; only the timer is built directly. Every child is created before the layout blocks
 * because their constraints refer to sibling ids. As a FabHolder it exposes the add button through
 * getFab, and root is the card that wrapInCard returns.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.calendar.ChronometerView;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;

import ui2.FabHolder;
import ui2.ItemTextView;
import ui2.ViewFactoryKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briberix.www.parentingdiary.R;

import material.TextAppearanceHelper;

import ui3.Screen;

import ids.ConstraintIdFactory;

import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ConstraintLayoutMetricsKt;

public final class TemperatureRecordLayout implements Screen, FabHolder {

    public final Context context;
    public final View root;

    public final TextView title;
    public final FloatingActionButton addButton;
    public final ItemTextView valueView;
    public final ChronometerView timerView;
    public final ProgressBar progressBar;
    public final TextView topLabel;

    public TemperatureRecordLayout(Context context) {
        this.context = context;

        title = ViewFactoryKt.createBodyText(this);
        title.setText(R.string.temperature_record);

        addButton = ViewFactoryKt.createCircleButton(this);
        // The value view is styled through SingleLineTextStyler, which gives it a single line and
        // 4 dp spacing around compound drawables.
        valueView = ViewFactoryKt.createCustomView(this, this, SingleLineTextStyler.INSTANCE);

        // Unlike the single-line, ellipsized timer in the MiveVoAdapter rows, this timer may take
        // up to two lines and has auto-update turned off.
        ChronometerView timerView = new ChronometerView(p_2.C(context, 0));
        timerView.setId(-1);
        TextAppearanceHelper.setTextAppearance(timerView, R.style.TextAppearance_MaterialComponents_Body2);
        timerView.setTextColor(p_2.p(timerView));
        timerView.setAutoUpdateText(false);
        timerView.setMaxLines(2);
        this.timerView = timerView;

        progressBar = ViewFactoryKt.createProgressBar(this);
        topLabel = ViewFactoryKt.createRoLabel(this);

        ConstraintLayout layout = ConstraintLayoutFactoryKt.createConstraintLayout(
                p_2.C(context, 0),
                -1
        );

        {
            // The top label is pinned to the top-right corner with 8 dp margins.
            ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(layout, -2, -2);

            Context layoutContext = layout.getContext();
            int topMargin = (int)(8 * DisplayMetricsUtils.getDisplayMetrics(layoutContext, "resources").density);
            params.topToTop = 0;
            params.topMargin = topMargin;

            int endMargin = (int)(8 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.rightToRight = 0;
            params.rightMargin = endMargin;
            params.validate();

            layout.addView(topLabel, params);
        }

        {
            // The add button takes the same corner with no margins. It is added after topLabel, so
            // among views of equal elevation it draws above the label.
            ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(layout, -2, -2);
            params.topToTop = 0;
            params.rightToRight = 0;
            params.validate();

            layout.addView(addButton, params);
        }

        {
            // The title spans from a 16 dp start margin to 8 dp short of the add button, 16 dp
            // from the top. The variable named topMargin first holds the left margin here.
            ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(layout, 0, -2);

            Context layoutContext = layout.getContext();
            int topMargin = (int)(16 * DisplayMetricsUtils.getDisplayMetrics(layoutContext, "resources").density);
            params.leftToLeft = 0;
            params.leftMargin = topMargin;

            topMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.topToTop = 0;
            params.topMargin = topMargin;

            int endMargin = (int)(8 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.rightToLeft = ConstraintIdFactory.idOf(addButton);
            params.rightMargin = endMargin;

            // When addButton is GONE, ConstraintLayout uses goneRightMargin instead. Because the
            // button sits flush with the parent's right edge, the title then ends 16 dp from that
            // edge.
            endMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.goneRightMargin = endMargin;
            params.validate();

            layout.addView(title, params);
        }

        {
            // The value view sits 4 dp below the title and stretches between 16 dp margins on both
            // sides.
            ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(layout, 0, -2);

            Context layoutContext = layout.getContext();
            int topMargin = (int)(4 * DisplayMetricsUtils.getDisplayMetrics(layoutContext, "resources").density);
            params.topToBottom = ConstraintIdFactory.idOf(title);
            params.topMargin = topMargin;

            topMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.leftToLeft = 0;
            params.leftMargin = topMargin;

            topMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.rightToRight = 0;
            params.rightMargin = topMargin;
            params.validate();

            layout.addView(valueView, params);
        }

        {
            // The timer sits 4 dp below the value view, with the same 16 dp side margins.
            ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(layout, 0, -2);

            int topMargin = (int)(4 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.topToBottom = ConstraintIdFactory.idOf(valueView);
            params.topMargin = topMargin;

            topMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.leftToLeft = 0;
            params.leftMargin = topMargin;

            topMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.rightToRight = 0;
            params.rightMargin = topMargin;
            params.validate();

            layout.addView(timerView, params);
        }

        {
            // The progress bar is a fixed square of 18 dp per side; at density 2.75 that is 49.5,
            // cast down to 49 px. It sits 4 dp below the title at the same 16 dp start as
            // valueView, so the two share that spot.
            ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(layout,
                    (int)(18 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density),
                    (int)(18 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density));

            int topMargin = (int)(4 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.topToBottom = ConstraintIdFactory.idOf(title);
            params.topMargin = topMargin;

            topMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(layout, "context", "resources").density);
            params.leftToLeft = 0;
            params.leftMargin = topMargin;
            params.validate();

            layout.addView(progressBar, params);
        }

        // root is the card that wrapInCard returns around the layout; getRoot hands this card to
        // callers.
        root = ViewFactoryKt.wrapInCard(layout, 0, null, 3);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public FloatingActionButton getFab() {
        return addButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
