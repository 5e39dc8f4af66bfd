/*
 * Builds a confirmation dialog layout in code: a vertical column with a hidden title, a hidden
 * message, an optional embedded screen, and a button row of Remove, Cancel and OK. Each child is
 * created and styled first, and the column is assembled last, so the fields already hold finished
 * views when the root is built. Callers reach the views through the public fields, for example to
 * show the title or message by making it visible. The OK button shares a ConstraintLayout with a
 * progress bar that starts out GONE.
 */
package ui.datetime;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutPaddingHelper;
import app.firestore.callbacks.ContentAdder;
import app.firestore.callbacks.LinearLayoutFactory;
import app.temperature.chart.ChartLayoutUtil;
import app.ui.ColorResolver;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import app.widget.ViewFactory;
import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.R;
import ids.ConstraintIdFactory;
import material.TextAppearanceHelper;
import ui3.Screen;
import ui3.ViewInflater;

/**
 * Every view is built once in the constructor. getRoot returns the outer column, which the host
 * dialog displays.
 */
public final class ConfirmDialogView implements Screen {
    public final LinearLayout buttonRow;
    public final MaterialButton cancelButton;
    public final Context context;
    public final TextView message;
    public final MaterialButton okButton;
    public final MaterialButton removeButton;
    public final LinearLayout root;
    public final TextView title;

    public ConfirmDialogView(Context ctx, Screen screen) {
        this.context = ctx;
        // The third argument comes from the helper on ctx, the same one passed when the message
        // view is built below.
        TextView titleView = (TextView) ViewBuilderKt.buildView(ctx, 0, androidx.activity.p_2.y(ctx), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(titleView, R.style.TextAppearance_MaterialComponents_Headline6);
        Context sidePaddingContext = titleView.getContext();
        float dp16 = 16;
        // Converts 16dp to pixels by multiplying by the display density and truncating. At density
        // 2.75 this gives 44px, applied to the title's left and right padding.
        int titleSidePadding = (int) (DisplayMetricsUtils.getDisplayMetrics(sidePaddingContext, "resources").density * dp16);
        titleView.setPadding(titleSidePadding, titleView.getPaddingTop(), titleSidePadding, titleView.getPaddingBottom());
        Context bottomPaddingContext = titleView.getContext();
        float dp20 = 20;
        int titleBottomPadding = (int) (DisplayMetricsUtils.getDisplayMetrics(bottomPaddingContext, "resources").density * dp20);
        // Keeps the left and right padding just set and changes only the bottom, which becomes
        // 20dp.
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), titleBottomPadding);
        Context titleColorContext = titleView.getContext();
        titleView.setTextColor(ColorResolver.getColor(titleColorContext, com.briberix.www.parentingdiary.R.color.colorOnSurface));
        // Style 1 is Typeface.BOLD. The null family keeps the current typeface but bolds it.
        titleView.setTypeface(null, 1);
        // GONE, so the hidden title takes no space in the column.
        titleView.setVisibility(View.GONE);
        this.title = titleView;
        // Built the same way as the title but in body style, with only the 16dp side padding.
        TextView messageView = (TextView) ViewBuilderKt.buildView(ctx, 0, androidx.activity.p_2.y(ctx), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(messageView, R.style.TextAppearance_MaterialComponents_Body2);
        Context messageContext = messageView.getContext();
        Resources messageResources = messageContext.getResources();
        int messageSidePadding = (int) (messageResources.getDisplayMetrics().density * dp16);
        messageView.setPadding(messageSidePadding, messageView.getPaddingTop(), messageSidePadding, messageView.getPaddingBottom());
        messageView.setVisibility(View.GONE);
        this.message = messageView;
        // Passing false as the force flag means only attributes the theme does not already define
        // are filled in from the style. It is applied again before each button is built.
        ctx.getTheme().applyStyle(com.briberix.www.parentingdiary.R.style.MaterialComponentsStyles, false);
        Context removeContext = androidx.activity.p_2.C(ctx, 0);
        MaterialButton removeView = new MaterialButton(removeContext, null,
                com.briberix.www.parentingdiary.R.attr.Widget_MaterialComponents_Button_TextButton);
        // -1 is View.NO_ID, so the button is given no id of its own.
        removeView.setId(-1);
        Context removeColorContext = removeView.getContext();
        removeView.setTextColor(ColorResolver.getColor(removeColorContext, com.briberix.www.parentingdiary.R.color.colorError));
        removeView.setText(com.briberix.www.parentingdiary.R.string.remove);
        // Both minimum widths are cleared so a short label such as OK does not stretch the button
        // to the style's default minimum.
        removeView.setMinWidth(0);
        removeView.setMinimumWidth(0);
        Context removePaddingContext = removeView.getContext();
        Resources removeResources = removePaddingContext.getResources();
        // 20dp of horizontal padding. At density 2.0 this is 40px on each side.
        int removePadding = (int) (removeResources.getDisplayMetrics().density * dp20);
        removeView.setPadding(removePadding, removeView.getPaddingTop(), removePadding, removeView.getPaddingBottom());
        this.removeButton = removeView;
        ctx.getTheme().applyStyle(com.briberix.www.parentingdiary.R.style.MaterialComponentsStyles, false);
        Context cancelContext = androidx.activity.p_2.C(ctx, 0);
        MaterialButton cancelView = new MaterialButton(cancelContext, null,
                com.briberix.www.parentingdiary.R.attr.Widget_MaterialComponents_Button_TextButton);
        cancelView.setId(-1);
        Context cancelColorContext = cancelView.getContext();
        cancelView.setTextColor(ColorResolver.getColor(cancelColorContext, com.briberix.www.parentingdiary.R.color.colorOnSurface));
        cancelView.setText(com.briberix.www.parentingdiary.R.string.cancel);
        cancelView.setMinWidth(0);
        cancelView.setMinimumWidth(0);
        Context cancelPaddingContext = cancelView.getContext();
        Resources cancelResources = cancelPaddingContext.getResources();
        int cancelPadding = (int) (cancelResources.getDisplayMetrics().density * dp20);
        cancelView.setPadding(cancelPadding, cancelView.getPaddingTop(), cancelPadding, cancelView.getPaddingBottom());
        this.cancelButton = cancelView;
        ctx.getTheme().applyStyle(com.briberix.www.parentingdiary.R.style.MaterialComponentsStyles, false);
        Context okContext = androidx.activity.p_2.C(ctx, 0);
        MaterialButton okView = new MaterialButton(okContext, null,
                com.briberix.www.parentingdiary.R.attr.Widget_MaterialComponents_Button_UnelevatedButton);
        okView.setId(-1);
        // Enabled state uses the primary color, disabled a faded surface color
        int[][] states = {{android.R.attr.state_enabled}, new int[0]};
        int[] stateColors = new int[2];
        Context primaryContext = okView.getContext();
        stateColors[0] = ColorResolver.getColor(primaryContext, com.briberix.www.parentingdiary.R.color.colorPrimary);
        Context disabledContext = okView.getContext();
        stateColors[1] = AppHelper.withAlpha(androidx.activity.p_2.d(disabledContext, com.briberix.www.parentingdiary.R.attr.colorOnSurface), 30);
        // Only the background tint depends on the enabled state, so disabling the button fades its
        // fill without changing its text color.
        okView.setBackgroundTintList(new ColorStateList(states, stateColors));
        okView.setText(com.briberix.www.parentingdiary.R.string.ok);
        okView.setMinWidth(0);
        okView.setMinimumWidth(0);
        Context okPaddingContext = okView.getContext();
        Resources okResources = okPaddingContext.getResources();
        int okPadding = (int) (dp20 * okResources.getDisplayMetrics().density);
        okView.setPadding(okPadding, okView.getPaddingTop(), okPadding, okView.getPaddingBottom());
        this.okButton = okView;
        ViewInflater viewCreator = androidx.activity.p_2.y(ctx);
        TextView messageText = this.message;
        MaterialButton okButtonView = this.okButton;
        // The spinner is created here but placed only in the OK container further down. It starts
        // GONE, so the button shows alone until a caller makes the spinner visible.
        View progressBar = (ProgressBar) ViewFactory.createView(ctx, 0, viewCreator, ProgressBar.class, null,
                android.R.attr.progressBarStyle, -1);
        progressBar.setVisibility(View.GONE);
        LinearLayout buttons = ChartLayoutUtil.createLinearLayout(androidx.activity.p_2.C(ctx, 0), -1);
        // Only the left padding is set here, to 16dp. The other three sides keep their current
        // values.
        buttons.setPadding((int) (LinearDisplayMetrics.getDisplayMetrics(buttons, "context", "resources").density * dp16), buttons.getPaddingTop(),
                buttons.getPaddingRight(), buttons.getPaddingBottom());
        Context buttonsContext = buttons.getContext();
        Resources buttonsResources = buttonsContext.getResources();
        int buttonsRightPadding = (int) (dp16 * buttonsResources.getDisplayMetrics().density);
        // Vertical padding is 10dp, using the density from the context the helper returns. The
        // helper is also given the 16dp right padding.
        int buttonsVerticalPadding = (int) (10 * DisplayMetricsUtils.getDisplayMetrics(LayoutPaddingHelper.applyPaddingAndGetContext(buttons,
                buttons.getPaddingLeft(), buttons.getPaddingTop(), buttonsRightPadding, "context"), "resources").density);
        buttons.setPadding(buttons.getPaddingLeft(), buttonsVerticalPadding, buttons.getPaddingRight(), buttonsVerticalPadding);
        // -2 is WRAP_CONTENT, so each button is as wide as its label.
        buttons.addView(removeButton, new LinearLayout.LayoutParams(-2, -2));
        Space space = new Space(ctx);
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, 0);
        spaceParams.gravity = -1;
        // A zero-width Space with weight 1 takes all the spare width. This keeps Remove at the
        // left edge and pushes Cancel and OK to the right.
        spaceParams.weight = 1.0F;
        buttons.addView(space, spaceParams);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(-2, -2));
        Context okContainerContext = buttons.getContext();
        ConstraintLayout okContainer = ConstraintLayoutFactoryKt.createConstraintLayout(androidx.activity.p_2.C(okContainerContext, 0), -1);
        ConstraintLayout.LayoutParams okParams = AppHelper.createConstraintLayoutParams(okContainer, -2, -2);
        // 0 is ConstraintLayout's parent id, so the OK button is pinned to all four sides of its
        // container.
        okParams.leftToLeft = 0;
        okParams.topToTop = 0;
        okParams.rightToRight = 0;
        okParams.bottomToBottom = 0;
        okParams.validate();
        okContainer.addView(okButtonView, okParams);
        // The progress bar is laid over the OK button
        ConstraintLayout.LayoutParams progressParams = AppHelper.createConstraintLayoutParams(okContainer, -2, 0);
        progressParams.topToTop = ConstraintIdFactory.idOf(okButtonView);
        progressParams.bottomToBottom = ConstraintIdFactory.idOf(okButtonView);
        progressParams.startToStart = 0;
        progressParams.endToEnd = 0;
        progressParams.validate();
        okContainer.addView(progressBar, progressParams);
        LinearLayout.LayoutParams okContainerParams = new LinearLayout.LayoutParams(-2, -2);
        Context marginContext = buttons.getContext();
        float dp8 = 8;
        // An 8dp gap separates the OK container from the Cancel button.
        okContainerParams.leftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(marginContext, "resources").density * dp8);
        buttons.addView(okContainer, okContainerParams);
        this.buttonRow = buttons;
        LinearLayout rootLayout = LinearLayoutFactory.create(androidx.activity.p_2.C(ctx, 0), -1, 1);
        // Top padding comes from the dialog_padding dimension resource instead of a fixed dp
        // value.
        int topPadding = DimensionUtils.dimen(rootLayout, "context", com.algolia.instantsearch.R.dimen.dialog_padding);
        rootLayout.setPadding(rootLayout.getPaddingLeft(), topPadding, rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
        // Lets the column itself take focus in touch mode, so focus has somewhere to go when it
        // leaves a child.
        rootLayout.setFocusableInTouchMode(true);
        // The order in which children are added sets the vertical order: title, message, optional
        // content, then buttons.
        rootLayout.addView(title, new LinearLayout.LayoutParams(-1, -2));
        ContentAdder.addView(-1, -2, rootLayout, messageText);
        // When screen is null, the buttons come directly after the message.
        if (screen != null) {
            rootLayout.addView(screen.getRoot(), new LinearLayout.LayoutParams(-1, -2));
        }
        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(-1, -2);
        // An 8dp gap separates the button row from whatever is above it.
        buttonRowParams.topMargin = (int) (dp8 * LinearDisplayMetrics.getDisplayMetrics(rootLayout, "context", "resources").density);
        rootLayout.addView(buttonRow, buttonRowParams);
        this.root = rootLayout;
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
