/*
 * Assembles the notification settings screen entirely in code and exposes its controls as public
 * fields for the owning screen to bind. A vertical content column holds the two switches, the
 * reservation-time row and the baby information section, whose seek bar relabels itself as it
 * moves. That column scrolls inside a NestedScrollView. A CoordinatorLayout then stacks the app
 * bar, the scrolling content and the save button pinned to the bottom edge. Every view is built in
 * the constructor, so all fields are set once it returns.
 */
package app.notifications;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.briberix.www.parentingdiary.R;

import app.extensions.UiComponentsKt;
import app.util.AppUtils;
import buttons.SaveButton;
import ui3.Screen;

/**
 * Builds the notification settings screen in code: the recommended-day reminder switch and its
 * time, the baby story switch, and the baby information section with its update cycle and one row
 * per child; the save button is docked at the bottom.
 */
public final class RecommendedDaySettingsView implements Screen {
    public final Context context;
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final SwitchCompat recommendedDaySwitch;
    public final LinearLayout recommendedDayRow;
    public final TextView headerLabel;
    public final SwitchCompat prilaRexSwitch;
    /** The baby information section; its first child is the section title. */
    public final LinearLayout autoUpdateSection;
    public final ImageView infoButton;
    public final SeekBar minutesSeekBar;
    public final TextView minutesLabel;
    public final RecyclerView scrollList;
    public final SaveButton saveButton;

    /**
     * Builds every view in one pass, and the order of the addView calls is the on-screen order
     * from top to bottom. In the layout sizes, -1 means MATCH_PARENT and -2 means WRAP_CONTENT.
     */
    public RecommendedDaySettingsView(Context context) {
        this.context = context;

        toolbar = UiComponentsKt.createToolbar(this);
        toolbar.setTitle(R.string.notification);
        AppBarLayout appBar = UiComponentsKt.createAppBar(this);
        appBar.addView(toolbar, new AppBarLayout.LayoutParams(-1, -2));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // One 16dp padding on all four sides insets every row of the page at once.
        content.setPadding(dp(16), dp(16), dp(16), dp(16));

        recommendedDaySwitch = new SwitchCompat(context);
        recommendedDaySwitch.setText(R.string.notification_reservation);
        // The fixed 48dp height keeps the switch row a comfortable touch target.
        content.addView(recommendedDaySwitch, new LinearLayout.LayoutParams(-1, dp(48)));

        // Tapping the row opens the time picker; headerLabel shows the chosen day and time.
        recommendedDayRow = new LinearLayout(context);
        recommendedDayRow.setOrientation(LinearLayout.VERTICAL);
        recommendedDayRow.setGravity(Gravity.CENTER_VERTICAL);
        recommendedDayRow.setMinimumHeight(dp(48));
        recommendedDayRow.setClickable(true);
        TextView timeTitle = new TextView(context);
        timeTitle.setText(R.string.notification_reservation_time);
        headerLabel = new TextView(context);
        // The arguments are the left, top, right and bottom drawables, so only the right slot gets
        // the picker indicator; 0 means no drawable.
        headerLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_picker_indicator_20, 0);
        recommendedDayRow.addView(timeTitle);
        recommendedDayRow.addView(headerLabel);
        content.addView(recommendedDayRow, new LinearLayout.LayoutParams(-1, -2));

        prilaRexSwitch = new SwitchCompat(context);
        prilaRexSwitch.setText(R.string.baby_story);
        content.addView(prilaRexSwitch, new LinearLayout.LayoutParams(-1, dp(48)));

        autoUpdateSection = new LinearLayout(context);
        autoUpdateSection.setOrientation(LinearLayout.VERTICAL);
        LinearLayout sectionTitle = new LinearLayout(context);
        sectionTitle.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.account_information_notification_channel_name);
        // Width 0 with weight 1 lets the title take all the width the info button leaves over.
        sectionTitle.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        // Shows what the collapsed and expanded notification look like.
        infoButton = new ImageView(context);
        infoButton.setImageResource(android.R.drawable.ic_dialog_info);
        infoButton.setAdjustViewBounds(true);
        infoButton.setClickable(true);
        // The info icon is 32dp tall, and with adjustViewBounds its width follows the icon's
        // aspect ratio.
        sectionTitle.addView(infoButton, new LinearLayout.LayoutParams(-2, dp(32)));
        LinearLayout.LayoutParams sectionTitleParams = new LinearLayout.LayoutParams(-1, -2);
        // The 24dp top margin sets the section apart from the switches above it.
        sectionTitleParams.topMargin = dp(24);
        autoUpdateSection.addView(sectionTitle, sectionTitleParams);

        // Update cycle in minutes; 0 turns the automatic update off.
        LinearLayout minutesRow = new LinearLayout(context);
        minutesRow.setGravity(Gravity.CENTER_VERTICAL);
        minutesSeekBar = new SeekBar(context);
        // The range is 0 to 60, so the longest cycle is 60 minutes.
        minutesSeekBar.setMax(60);
        minutesLabel = new TextView(context);
        minutesLabel.setMinWidth(dp(64));
        minutesLabel.setGravity(Gravity.END);
        minutesSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    minutesLabel.setText(R.string.not_used);
                } else {
                    minutesLabel.setText(context.getResources().getString(R.string.format_minutes, progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The seek bar takes the row's remaining width. The label keeps at least 64dp, so short
        // labels do not make the bar jump as they change.
        minutesRow.addView(minutesSeekBar, new LinearLayout.LayoutParams(0, -2, 1f));
        minutesRow.addView(minutesLabel, new LinearLayout.LayoutParams(-2, -2));
        autoUpdateSection.addView(minutesRow, new LinearLayout.LayoutParams(-1, dp(48)));

        scrollList = new RecyclerView(context);
        scrollList.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off and a wrap-content height, the list does not scroll on its
        // own; the surrounding NestedScrollView scrolls the whole page, list included.
        scrollList.setNestedScrollingEnabled(false);
        autoUpdateSection.addView(scrollList, new LinearLayout.LayoutParams(-1, -2));
        content.addView(autoUpdateSection, new LinearLayout.LayoutParams(-1, -2));

        NestedScrollView scroll = new NestedScrollView(context);
        // fillViewport stretches the content to full height when it is shorter than the screen.
        scroll.setFillViewport(true);
        scroll.addView(content, new FrameLayout.LayoutParams(-1, -2));

        saveButton = UiComponentsKt.createSaveButton(this);
        saveButton.setSelected(true);

        root = new CoordinatorLayout(context);
        root.addView(appBar, new CoordinatorLayout.LayoutParams(-1, -2));
        CoordinatorLayout.LayoutParams scrollParams = new CoordinatorLayout.LayoutParams(-1, -1);
        // ScrollingViewBehavior lays the scroll view out below the app bar inside the
        // CoordinatorLayout.
        scrollParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        // Leaves room for the save button docked below.
        scrollParams.bottomMargin = dp(64);
        root.addView(scroll, scrollParams);
        CoordinatorLayout.LayoutParams saveParams = new CoordinatorLayout.LayoutParams(-1, -2);
        // Gravity.BOTTOM pins the save button to the bottom edge of root, into the gap the scroll
        // view's margin leaves.
        saveParams.gravity = Gravity.BOTTOM;
        root.addView(saveButton, saveParams);
    }

    /**
     * Converts a dp value to pixels for this screen's context; every size and margin above goes
     * through it.
     */
    private int dp(int value) {
        return AppUtils.dpToPx(context, value);
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Returns the CoordinatorLayout built in the constructor, the same instance on every call.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
