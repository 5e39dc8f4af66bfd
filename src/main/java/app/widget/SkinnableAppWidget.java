/*
 * Builds the whole widget-settings view tree in its constructor and exposes each part as a public
 * field for the owner to fill and wire. The root stacks the preview container above a scroll view
 * of settings, and the scroll view takes the rest of the height. The two seek bar listeners and
 * applySkin change only the preview and its labels. skinGroup's change listener calls applySkin,
 * which the constructor also calls once with skin 0 after every view exists.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;
import kotlin.Unit;
import ui3.Screen;

/**
 * The widget configuration screen built in code: a preview of the widget (mode 0 is the 4x1
 * layout, any other mode the 4x2 one) with its four record slots, the child, skin, transparency
 * and auto-update choices, and the cancel and save buttons.
 */
public final class SkinnableAppWidget implements Screen {
    // Skin 0 is the white widget, skin 1 the grey one, as in the widget layouts.
    private static final int[] SKIN_BACKGROUNDS = {Color.WHITE, 0xFF424242};
    /**
     * Indexed like SKIN_BACKGROUNDS: dark text on the white skin, white text on the grey one.
     */
    private static final int[] SKIN_TEXT_COLORS = {0xFF212121, Color.WHITE};

    public final Context context;
    public final int mode;
    public final LinearLayout root;
    public final LinearLayout containerLayout;
    public final FrameLayout contentView;
    public final ImageView preview;
    public final ImageView appWidgetUserProfileImageView;
    /**
     * Set only in mode 0, where name and age share one line; null in any other mode.
     */
    public final TextView nameAgeTextView;
    /**
     * Set only in modes other than 0, with name and age each on its own line; null in mode 0.
     */
    public final TextView nameTextView;
    public final TextView ageTextView;
    /**
     * Four entries each, in slot order, so titleViews.get(i) and iconViews.get(i) belong to the
     * same slot.
     */
    public final List<TextView> titleViews = new ArrayList<>();
    public final List<ImageView> iconViews = new ArrayList<>();
    public final ProgressBar loadingView;
    public final SegmentedButtonGroup childGroup;
    public final SegmentedButtonGroup skinGroup;
    public final SeekBar transparencySeekBar;
    public final TextView transparencyText;
    public final SeekBar cycleSeekBar;
    public final TextView cycleText;
    public final Button negativeButton;
    public final Button positiveButton;

    /** Transparency in percent: 0 draws the background opaque, 100 leaves it clear. */
    public final SeekBar.OnSeekBarChangeListener transparencyListener = new ProgressListener() {
        // Reads preview and transparencyText when called rather than when created, so it works
        // although those fields are assigned later in the constructor.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Integer math that multiplies before dividing: progress 40 gives 255 - 10200 / 100 =
            // 153, 0 gives 255, and 100 gives 0.
            preview.setImageAlpha(255 - progress * 255 / 100);
            // Uses the default locale's digits; for example, 40 shows as "40%".
            transparencyText.setText(String.format(Locale.getDefault(), "%d%%", progress));
        }
    };

    /** The auto-update cycle in minutes; 0 turns auto-update off. */
    public final SeekBar.OnSeekBarChangeListener cycleListener = new ProgressListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 0 shows the not-used text; any other value, for example 15, is passed as the
            // argument of format_minutes.
            if (progress == 0) {
                cycleText.setText(R.string.not_used);
            } else {
                cycleText.setText(context.getString(R.string.format_minutes, progress));
            }
        }
    };

    /**
     * Mode 0 gives the one-line header with a 40dp photo; any other value gives the two-line
     * header with a 64dp photo. The listeners are field initializers, so they exist before this
     * body runs and can be attached to the seek bars below.
     */
    public SkinnableAppWidget(Context context, int mode) {
        this.context = context;
        this.mode = mode;

        // Preview of the widget
        preview = new ImageView(context);
        // FIT_XY stretches the rounded background to whatever size the frame gives it, and
        // applySkin tints it with a colour filter.
        preview.setScaleType(ImageView.ScaleType.FIT_XY);
        preview.setImageResource(R.drawable.bg_rounded_filled_rect);

        LinearLayout previewContent = new LinearLayout(context);
        previewContent.setOrientation(LinearLayout.VERTICAL);
        previewContent.setPadding(dp(8), dp(8), dp(8), dp(8));

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int profileSize = dp(mode == 0 ? 40 : 64);
        appWidgetUserProfileImageView = new ImageView(context);
        header.addView(appWidgetUserProfileImageView, new LinearLayout.LayoutParams(profileSize, profileSize));
        // The branch taken decides which name fields are null; applySkin skips the null ones.
        if (mode == 0) {
            nameAgeTextView = text(14);
            nameAgeTextView.setMaxLines(1);
            nameAgeTextView.setEllipsize(TextUtils.TruncateAt.END);
            nameTextView = null;
            ageTextView = null;
            // weighted gives zero width and weight 1, so the text takes the row width left after
            // the photo, 8dp away from it.
            header.addView(nameAgeTextView, weighted(dp(8)));
        } else {
            nameAgeTextView = null;
            LinearLayout names = new LinearLayout(context);
            names.setOrientation(LinearLayout.VERTICAL);
            nameTextView = text(14);
            ageTextView = text(12);
            names.addView(nameTextView);
            names.addView(ageTextView);
            header.addView(names, weighted(dp(8)));
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, here and below.
        previewContent.addView(header, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout slots = new LinearLayout(context);
        slots.setPadding(0, dp(8), 0, 0);
        // Four slots of zero width and weight 1 share the row equally.
        for (int i = 0; i < 4; i++) {
            LinearLayout slot = new LinearLayout(context);
            slot.setOrientation(LinearLayout.VERTICAL);
            slot.setGravity(Gravity.CENTER_HORIZONTAL);
            // The title is the slot's picker: its tag holds the record type shown there.
            TextView title = text(11);
            title.setGravity(Gravity.CENTER);
            title.setMaxLines(2);
            // Puts the picker indicator on the right of the title, at its intrinsic size.
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_picker_indicator_20, 0);
            title.setPadding(dp(4), dp(4), dp(4), dp(4));
            ImageView icon = new ImageView(context);
            slot.addView(title, new LinearLayout.LayoutParams(-2, -2));
            slot.addView(icon, new LinearLayout.LayoutParams(dp(20), dp(20)));
            titleViews.add(title);
            iconViews.add(icon);
            slots.addView(slot, new LinearLayout.LayoutParams(0, -2, 1f));
        }
        previewContent.addView(slots, new LinearLayout.LayoutParams(-1, -2));

        contentView = new FrameLayout(context);
        // The preview fills the frame, whose height follows previewContent, so the background sits
        // behind the header and the slots.
        contentView.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        contentView.addView(previewContent, new FrameLayout.LayoutParams(-1, -2));
        loadingView = new ProgressBar(context);
        // Added last to the frame, so it is drawn on top of the preview, centred at 32dp.
        contentView.addView(loadingView, new FrameLayout.LayoutParams(dp(32), dp(32), Gravity.CENTER));

        // A LinearLayout, since LayoutHeightListener gives contentView LinearLayout params.
        containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setGravity(Gravity.CENTER_VERTICAL);
        containerLayout.setPadding(dp(16), dp(24), dp(16), dp(16));
        containerLayout.addView(contentView, new LinearLayout.LayoutParams(-1, -2));

        // Settings
        LinearLayout settings = new LinearLayout(context);
        settings.setOrientation(LinearLayout.VERTICAL);
        settings.setBackgroundColor(Color.WHITE);
        settings.setPadding(dp(16), dp(16), dp(16), dp(16));

        childGroup = new SegmentedButtonGroup(context);
        childGroup.setTitle(R.string.our_children);
        settings.addView(childGroup, new LinearLayout.LayoutParams(-1, -2));

        skinGroup = new SegmentedButtonGroup(context);
        skinGroup.setTitle(R.string.customize);
        // Two unlabelled buttons; their tints, not their text, tell the skins apart.
        skinGroup.populateButtons(LinearLayout.HORIZONTAL, Arrays.asList("", ""), SegmentedButtonGroup.SelectionMode.FIX);
        for (int i = 0; i < skinGroup.getButtons().size(); i++) {
            // Button i takes SKIN_BACKGROUNDS[i], so the group must not hold more buttons than the
            // array has entries.
            skinGroup.getButtons().get(i).setBackgroundTintList(ColorStateList.valueOf(SKIN_BACKGROUNDS[i]));
        }
        // The selected position goes straight to applySkin; Unit satisfies the Kotlin function
        // type.
        skinGroup.setCheckedChangeListener(position -> {
            applySkin(position);
            return Unit.INSTANCE;
        });
        settings.addView(skinGroup, topMargin(dp(16)));

        transparencySeekBar = new SeekBar(context);
        // The range 0..100 matches the percent formula in transparencyListener.
        transparencySeekBar.setMax(100);
        transparencySeekBar.setOnSeekBarChangeListener(transparencyListener);
        transparencyText = text(12);
        settings.addView(seekRow(transparencySeekBar, transparencyText), topMargin(dp(16)));

        TextView cycleTitle = text(12);
        cycleTitle.setText(R.string.main_activity_latest_record);
        settings.addView(cycleTitle, topMargin(dp(16)));
        cycleSeekBar = new SeekBar(context);
        // Up to 60 minutes, with 0 meaning off, as cycleListener shows.
        cycleSeekBar.setMax(60);
        cycleSeekBar.setOnSeekBarChangeListener(cycleListener);
        cycleText = text(12);
        // No top margin here, since cycleTitle above already carries the 16dp gap.
        settings.addView(seekRow(cycleSeekBar, cycleText), new LinearLayout.LayoutParams(-1, -2));

        LinearLayout buttons = new LinearLayout(context);
        // END gravity pushes cancel and save to the end edge, in that order.
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(context);
        negativeButton.setText(R.string.cancel);
        positiveButton = new Button(context);
        positiveButton.setText(R.string.save);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        settings.addView(buttons, topMargin(dp(16)));

        ScrollView scroll = new ScrollView(context);
        // ScrollView takes a single child, so all settings sit in one vertical layout.
        scroll.addView(settings, new FrameLayout.LayoutParams(-1, -2));

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(containerLayout, new LinearLayout.LayoutParams(-1, -2));
        // Zero height with weight 1 gives the scroll view all the height left under the preview,
        // so the preview stays on screen while the settings scroll.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        // Runs last because applySkin touches the preview and every text field, and all of them
        // are set by now; it does not change skinGroup's selection.
        applySkin(0);
    }

    /** Colours the preview like the widget drawn with the given skin. */
    public final void applySkin(int skin) {
        // Any value but 0 selects the grey entry, so 5 or -1, for example, still stay inside both
        // arrays.
        int index = skin == 0 ? 0 : 1;
        preview.setColorFilter(SKIN_BACKGROUNDS[index]);
        // Arrays.asList accepts the null name fields of the unused header layout; the check skips
        // them.
        for (TextView view : Arrays.asList(nameAgeTextView, nameTextView, ageTextView)) {
            if (view != null) {
                view.setTextColor(SKIN_TEXT_COLORS[index]);
            }
        }
        for (TextView view : titleViews) {
            view.setTextColor(SKIN_TEXT_COLORS[index]);
        }
    }

    private int dp(int value) {
        return AppUtils.dpToPx(context, value);
    }

    /**
     * setTextSize(float) takes scaled pixels, so 14 gives 14sp.
     */
    private TextView text(int sp) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        return view;
    }

    /**
     * Zero width plus weight 1 fills the space left in a horizontal row; leftMargin spaces the
     * view from the previous child.
     */
    private LinearLayout.LayoutParams weighted(int leftMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.leftMargin = leftMargin;
        return params;
    }

    /**
     * Full width and wrap height, with a top gap from the previous setting.
     */
    private LinearLayout.LayoutParams topMargin(int margin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = margin;
        return params;
    }

    private LinearLayout seekRow(SeekBar seekBar, TextView label) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(seekBar, new LinearLayout.LayoutParams(0, -2, 1f));
        // A minimum width keeps the bar's length steady as the label changes, for example from
        // "5%" to "100%".
        label.setMinWidth(dp(56));
        label.setGravity(Gravity.END);
        row.addView(label, new LinearLayout.LayoutParams(-2, -2));
        return row;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Empty start and stop callbacks, so each listener overrides only onProgressChanged.
     */
    private abstract static class ProgressListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
