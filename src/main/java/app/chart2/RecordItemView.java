/*
 * Builds one row of the record list in code. The row holds an account image, a bookmark marker, a
 * two-line name, a one-line summary, a chronometer and a row of play/pause, done and cancel
 * buttons, all placed with ConstraintLayout params. The constructor creates and styles every
 * child, then adds each one to the container with params whose sizes and margins are dp values
 * multiplied by display density. The children are public final fields so MiveVoAdapter can fill
 * them and attach listeners on each bind, and getRoot returns the container.
 */
package app.chart2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.calendar.ChronometerView;
import app.extensions.TextMeasurer;
import app.util.DisplayMetricsUtils;
import app.util.AppHelper;

import com.briberix.www.parentingdiary.R;

import ids.ConstraintIdFactory;

import app.firestore.callbacks.LinearLayoutFactory;

import material.TextAppearanceHelper;


import ui3.Screen;

import containers.ContainerView;

import app.dalnenor.ViewBuilderKt;

/**
 * Implements Screen by exposing the context it was built with and the finished container as its
 * root.
 */
public final class RecordItemView implements Screen {
    public final Context context;
    public final ImageView accountImage;
    public final ImageView bookmarkIcon;
    public final ImageView playPauseButton;
    public final ImageView doneButton;
    public final ImageView cancelButton;
    public final TextView accountName;
    public final TextView summaryText;
    public final ChronometerView timer;
    public final View root;

    public RecordItemView(Context context) {
        this.context = context;
        // Every image and text child comes from ViewBuilderKt.createView with the same arguments
        // except the view class, and each is styled afterwards.
        accountImage = (ImageView) ViewBuilderKt.createView(context, 0, androidx.activity.p_2.y(context), ImageView.class, -1);
        ImageView bookmark = (ImageView) ViewBuilderKt.createView(context, 0, androidx.activity.p_2.y(context), ImageView.class, -1);
        bookmark.setImageResource(R.drawable.ic_bookmark_16);
        bookmarkIcon = bookmark;
        ImageView playPause = (ImageView) ViewBuilderKt.createView(context, 0, androidx.activity.p_2.y(context), ImageView.class, -1);
        playPause.setImageResource(R.drawable.bt_play_pause_28);
        // 8dp of padding, truncated to whole pixels, gives 21px per side at density 2.625; this
        // widens the tappable area around the icon inside the oval ripple.
        float smallSpacing = 8;
        int playPausePadding = (int) (DisplayMetricsUtils.getDisplayMetrics(playPause.getContext(), "resources").density * smallSpacing);
        playPause.setPadding(playPausePadding, playPausePadding, playPausePadding, playPausePadding);
        playPause.setBackground(playPause.getContext().getDrawable(R.drawable.oval_ripple));
        playPauseButton = playPause;
        ImageView done = (ImageView) ViewBuilderKt.createView(context, 0, androidx.activity.p_2.y(context), ImageView.class, -1);
        done.setImageResource(R.drawable.ic_circled_done_28);
        // The done and cancel buttons repeat the play/pause padding and ripple, but read density
        // from the view's own resources.
        int donePadding = (int) (done.getContext().getResources().getDisplayMetrics().density * smallSpacing);
        done.setPadding(donePadding, donePadding, donePadding, donePadding);
        done.setBackground(done.getContext().getDrawable(R.drawable.oval_ripple));
        doneButton = done;
        ImageView cancel = (ImageView) ViewBuilderKt.createView(context, 0, androidx.activity.p_2.y(context), ImageView.class, -1);
        cancel.setImageResource(R.drawable.ic_circled_cancel_28);
        int cancelPadding = (int) (cancel.getContext().getResources().getDisplayMetrics().density * smallSpacing);
        cancel.setPadding(cancelPadding, cancelPadding, cancelPadding, cancelPadding);
        cancel.setBackground(cancel.getContext().getDrawable(R.drawable.oval_ripple));
        cancelButton = cancel;
        TextView name = (TextView) ViewBuilderKt.createView(context, 0, androidx.activity.p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.applyTextAppearance(name, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Subtitle2);
        name.setTextColor(androidx.activity.p_2.p(name));
        // The account name may wrap to two lines and is ellipsized at the end beyond that.
        name.setMaxLines(2);
        name.setEllipsize(TextUtils.TruncateAt.END);
        accountName = name;
        TextView summary = (TextView) ViewBuilderKt.createView(context, 0, androidx.activity.p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.applyTextAppearance(summary, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        summary.setTextColor(androidx.activity.p_2.m(summary));
        // The summary is limited to one line and gets its auto-size settings through
        // TextAppearanceHelper.
        summary.setMaxLines(1);
        TextAppearanceHelper.setAutoSizeText(summary, 1, 14, 1, 2);
        // reserve the height of one line of 14sp text so auto-sizing does not collapse the view
        summary.setMinHeight((int) TextMeasurer.measure("", 14, 2, 0, false, 12).height);
        // Copies the text minimum into the View-level minimum height, so both report the same
        // floor.
        summary.setMinimumHeight(summary.getMinHeight());
        summary.setGravity(Gravity.CENTER_VERTICAL);
        summaryText = summary;
        // The chronometer is constructed directly rather than through createView and has no id
        // (-1). It uses the same Body2 appearance as the summary and is single-line and
        // ellipsized.
        ChronometerView chronometer = new ChronometerView(androidx.activity.p_2.C(context, 0));
        chronometer.setId(-1);
        TextAppearanceHelper.applyTextAppearance(chronometer, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        chronometer.setTextColor(androidx.activity.p_2.p(chronometer));
        chronometer.setSingleLine();
        chronometer.setEllipsize(TextUtils.TruncateAt.END);
        timer = chronometer;
        // The root container is full width (-1) with wrapping height (-2), and 24dp of bottom
        // padding goes below the last line of content.
        ContainerView layout = new ContainerView(androidx.activity.p_2.C(context, 0));
        layout.setId(-1);
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        float largeSpacing = 24;
        int bottomPadding = (int) (DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density * largeSpacing);
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), bottomPadding);

        // The divider has width 0, so its left and right constraints size it; its height comes
        // from the divider_height dimension.
        View divider = new View(context);
        divider.setBackgroundColor(androidx.activity.p_2.j(divider));
        ConstraintLayout.LayoutParams dividerParams = AppHelper.createConstraintLayoutParams(layout, 0,
                layout.getContext().getResources().getDimensionPixelSize(R.dimen.divider_height));
        // In ConstraintLayout params 0 is the parent id, so this and the other 0 constraints
        // attach to the container's edges.
        dividerParams.topToTop = 0;
        float mediumSpacing = 12;
        // A 12dp margin on each side keeps the divider inset from both container edges.
        int dividerLeftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density * mediumSpacing);
        dividerParams.leftToLeft = 0;
        dividerParams.leftMargin = dividerLeftMargin;
        int dividerRightMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density * mediumSpacing);
        dividerParams.rightToRight = 0;
        dividerParams.rightMargin = dividerRightMargin;
        // validate() runs after all fields are set so the params' derived values match them, and
        // each child block below follows the same order.
        dividerParams.validate();
        layout.addView(divider, dividerParams);

        // The bookmark wraps its content at the top-left, 12dp from the left edge; the account
        // image starts 24dp down from the top.
        ConstraintLayout.LayoutParams bookmarkParams = AppHelper.createConstraintLayoutParams(layout, -2, -2);
        int bookmarkLeftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density * mediumSpacing);
        bookmarkParams.leftToLeft = 0;
        bookmarkParams.leftMargin = bookmarkLeftMargin;
        bookmarkParams.topToTop = 0;
        bookmarkParams.validate();
        layout.addView(bookmarkIcon, bookmarkParams);

        float imageSize = 32;
        // The account image is a 32dp square with width and height computed separately, for
        // example 96px each at density 3. It sits 12dp from the left and 24dp from the top.
        ConstraintLayout.LayoutParams imageParams = AppHelper.createConstraintLayoutParams(layout,
                (int) (DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density * imageSize),
                (int) (imageSize * DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density));
        int imageLeftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density * mediumSpacing);
        imageParams.leftToLeft = 0;
        imageParams.leftMargin = imageLeftMargin;
        int imageTopMargin = (int) (largeSpacing * DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density);
        imageParams.topToTop = 0;
        imageParams.topMargin = imageTopMargin;
        imageParams.validate();
        layout.addView(accountImage, imageParams);

        // The buttons run left to right as play/pause, done and cancel, each wrapping its content.
        ViewGroup buttons = LinearLayoutFactory.create(androidx.activity.p_2.C(layout.getContext(), 0), -1);
        buttons.addView(playPauseButton, new LinearLayout.LayoutParams(-2, -2));
        buttons.addView(doneButton, new LinearLayout.LayoutParams(-2, -2));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(-2, -2));
        ConstraintLayout.LayoutParams buttonsParams = AppHelper.createConstraintLayoutParams(layout, -2, -2);
        int buttonsRightMargin = (int) (4 * DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density);
        buttonsParams.rightToRight = 0;
        buttonsParams.rightMargin = buttonsRightMargin;
        // Tying the top and bottom to the account image centres the button row vertically on it,
        // 4dp in from the right edge.
        buttonsParams.topToTop = ConstraintIdFactory.idOf(accountImage);
        buttonsParams.bottomToBottom = ConstraintIdFactory.idOf(accountImage);
        buttonsParams.validate();
        layout.addView(buttons, buttonsParams);

        // The name has width 0, so it fills the space between the image and the button row with an
        // 8dp gap on each side; it is centred vertically on the image.
        ConstraintLayout.LayoutParams nameParams = AppHelper.createConstraintLayoutParams(layout, 0, -2);
        int nameLeftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density * smallSpacing);
        nameParams.leftToRight = ConstraintIdFactory.idOf(accountImage);
        nameParams.leftMargin = nameLeftMargin;
        nameParams.topToTop = ConstraintIdFactory.idOf(accountImage);
        int nameRightMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density * smallSpacing);
        // The name's right edge depends on the button row, so its width shrinks as the buttons
        // grow.
        nameParams.rightToLeft = ConstraintIdFactory.idOf(buttons);
        nameParams.rightMargin = nameRightMargin;
        nameParams.bottomToBottom = ConstraintIdFactory.idOf(accountImage);
        nameParams.validate();
        layout.addView(accountName, nameParams);

        // The summary starts 8dp right of the image and 6dp below the name, and stretches to 12dp
        // from the container's right edge.
        ConstraintLayout.LayoutParams summaryParams = AppHelper.createConstraintLayoutParams(layout, 0, -2);
        int summaryLeftMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density * smallSpacing);
        summaryParams.leftToRight = ConstraintIdFactory.idOf(accountImage);
        summaryParams.leftMargin = summaryLeftMargin;
        float textSpacing = 6;
        int summaryTopMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density * textSpacing);
        // This chain is image, then name, then summary, then timer; each lower view hangs from the
        // bottom of the one above.
        summaryParams.topToBottom = ConstraintIdFactory.idOf(accountName);
        summaryParams.topMargin = summaryTopMargin;
        int summaryRightMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density * mediumSpacing);
        summaryParams.rightToRight = 0;
        summaryParams.rightMargin = summaryRightMargin;
        summaryParams.validate();
        layout.addView(summaryText, summaryParams);

        // The timer sits 2dp below the summary and has the same horizontal bounds as the summary.
        ConstraintLayout.LayoutParams timerParams = AppHelper.createConstraintLayoutParams(layout, 0, -2);
        int timerLeftMargin = (int) (smallSpacing * DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density);
        timerParams.leftToRight = ConstraintIdFactory.idOf(accountImage);
        timerParams.leftMargin = timerLeftMargin;
        int timerTopMargin = (int) (2 * DisplayMetricsUtils.getDisplayMetrics(layout.getContext(), "resources").density);
        // When the summary is GONE, the timer's top attaches where the summary would collapse, and
        // goneTopMargin applies instead of topMargin.
        timerParams.topToBottom = ConstraintIdFactory.idOf(summaryText);
        timerParams.topMargin = timerTopMargin;
        int timerRightMargin = (int) (mediumSpacing * DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density);
        timerParams.rightToRight = 0;
        timerParams.rightMargin = timerRightMargin;
        // keeps the spacing below the name when the summary line is hidden
        timerParams.goneTopMargin = (int) (textSpacing * DisplayMetricsUtils.getDisplayMetrics(layout, "context", "resources").density);
        // At density 2 this is 12px while the summary is gone, against 4px for the 2dp margin used
        // while it is visible.
        timerParams.validate();
        layout.addView(timer, timerParams);
        // root holds every child; MiveVoAdapter.ViewHolder receives it through getRoot as the item
        // view.
        root = layout;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
