/*
 * Builds the story room screen in code and exposes its views as public fields for the screen that
 * binds data and clicks. A vertical column stacks four parts: the app bar with three end-aligned
 * toolbar buttons, a frame with the loading spinner over the reply list, a thin divider, and the
 * input row with the send button. Every view is created in the constructor, so all fields are set
 * once it returns.
 */
package app.prilarex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.activity.p_2;
import app.extensions.UiComponentsKt;
import app.firestore.callbacks.LinearLayoutFactory;
import kotlin.jvm.internal.Intrinsics;
import ui3.Screen;

/**
 * The story room: a toolbar with back, like, notification and new-story buttons; the story and its
 * replies in a list, with a loading indicator until the story arrives; and the reply input with its
 * send button at the bottom.
 */
public final class PrilaRexRoomLayout implements Screen {
    public final Context ctx;
    public final View root;
    public final Toolbar toolbar;
    public final ImageButton likeButton;
    public final ImageButton notificationButton;
    public final ImageButton addButton;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    public final EditText replyInput;
    public final ImageButton sendButton;

    public PrilaRexRoomLayout(Context ctx) {
        // Fails at once with a NullPointerException naming ctx when the context is null.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
        Toolbar bar = UiComponentsKt.createToolbar(this);
        bar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        bar.setTitle(R.string.baby_story);
        this.toolbar = bar;
        // The buttons sit at the end of the toolbar in the order they are added: new story,
        // notification, like.
        this.addButton = addToolbarButton(bar, R.drawable.ic_edit_24);
        this.notificationButton = addToolbarButton(bar, R.drawable.ic_alarm_on_24);
        this.likeButton = addToolbarButton(bar, R.drawable.ic_heart_32dp);
        AppBarLayout appBar = UiComponentsKt.createAppBar(this);
        appBar.addView(bar, new AppBarLayout.LayoutParams(-1, -2));

        RecyclerView list = new RecyclerView(p_2.C(ctx, 0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext());
        // The newest replies are at the bottom, where the list starts.
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        // With clipToPadding off, rows still draw inside the 8dp bottom padding while scrolling,
        // and the last row ends 8dp above the divider.
        list.setClipToPadding(false);
        list.setPadding(0, 0, 0, dp(8));
        this.recyclerView = list;
        ProgressBar progress = new ProgressBar(p_2.C(ctx, 0));
        this.loadingView = progress;
        FrameLayout content = new FrameLayout(p_2.C(ctx, 0));
        content.addView(list, new FrameLayout.LayoutParams(-1, -1));
        // List and spinner share the frame, so the spinner is drawn centered on top of the list.
        content.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        EditText input = new EditText(p_2.C(ctx, 0));
        input.setHint(R.string.message);
        // The input grows to at most four lines and scrolls beyond that; the null background
        // removes the default underline.
        input.setMaxLines(4);
        input.setBackground(null);
        input.setPadding(dp(16), dp(12), dp(8), dp(12));
        this.replyInput = input;
        ImageButton send = newButton(R.drawable.ic_keyboard_arrow_right_white_24dp);
        this.sendButton = send;
        LinearLayout inputRow = LinearLayoutFactory.create(p_2.C(ctx, 0), -1, 0);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, -2, 1f));
        inputRow.addView(send, new LinearLayout.LayoutParams(dp(48), dp(48)));

        LinearLayout column = LinearLayoutFactory.create(p_2.C(ctx, 0), -1, 1);
        column.addView(appBar, new LinearLayout.LayoutParams(-1, -2));
        // Height 0 with weight 1 gives the list area all the height the app bar, divider and input
        // row leave.
        column.addView(content, new LinearLayout.LayoutParams(-1, 0, 1f));
        View divider = UiComponentsKt.createDivider(this);
        // The divider is half a dp but never under 1px. At density 1.0, dp(1) is 1 and 1 / 2 is 0,
        // so max keeps it at 1. At density 3.0, dp(1) is 3 and the line is still 1px.
        column.addView(divider, new LinearLayout.LayoutParams(-1, Math.max(1, dp(1) / 2)));
        column.addView(inputRow, new LinearLayout.LayoutParams(-1, -2));
        this.root = column;
    }

    private int dp(int value) {
        // The cast truncates toward zero: at density 2.625, dp(8) is 21 and dp(1) is 2.
        return (int) (value * ctx.getResources().getDisplayMetrics().density);
    }

    /**
     * Makes a borderless icon button tinted with the theme's colorOnSurface; the send button and
     * all three toolbar buttons use it.
     */
    private ImageButton newButton(int icon) {
        ImageButton button = new ImageButton(p_2.C(ctx, 0));
        button.setImageResource(icon);
        button.setBackground(null);
        button.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
        button.setImageTintList(ColorStateList.valueOf(p_2.d(ctx, R.attr.colorOnSurface)));
        return button;
    }

    /**
     * Adds a 48dp square button at the toolbar's end side and returns it, so the caller keeps a
     * handle for its click listener.
     */
    private ImageButton addToolbarButton(Toolbar bar, int icon) {
        ImageButton button = newButton(icon);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(dp(48), dp(48));
        params.gravity = Gravity.END;
        bar.addView(button, params);
        return button;
    }

    @Override
    public Context getContext() {
        return this.ctx;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
