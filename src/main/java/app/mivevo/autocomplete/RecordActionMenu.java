/*
 * Builds and dismisses a floating menu of record buttons anchored at a screen point. The
 * constructor turns MiveVoSetting entries into button-and-label rows, decides where the rows go
 * relative to the anchor, and lays them out with a close button in a full-screen FrameLayout that
 * getRoot returns. In grouping mode, paired kinds share one row, baby food and sleep get their own
 * rows, and leftovers fall into one etc row; otherwise every setting gets its own row. Row clicks
 * reach the context through a weak reference when it implements MiveVoSettingCallback.
 * combinedFlags records the chosen placement, and animateDismiss reads it to shrink and fade the
 * rows from the outside toward the close button before calling back.
 */
package app.mivevo.autocomplete;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;
import inputbutton.InputButtonView;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.internal.ProgressionUtilKt;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import app.firestore.callbacks.LinearLayoutFactory;
import app.auth.LayoutFactory;
import app.auth.LayoutContextHelper;
import kotlin.ranges.RangesKt;
import app.extensions.TextMeasurer;
import material.TextAppearanceHelper;
import ui3.Screen;
import app.dalnenor.FrameLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;

public final class RecordActionMenu implements Screen {
    public final Context ctx;
    /**
     * Set only when the context implements MiveVoSettingCallback, and held weakly; every click
     * listener checks for both a null reference and a cleared one, so without a host, clicks do
     * nothing.
     */
    public final WeakReference<MiveVoSettingCallback> hostRef;
    /**
     * Size of the anchor and of the close button; row buttons use the smaller itemSize.
     */
    public final int buttonSize;
    /**
     * Row button size, which is buttonSize capped at 40dp. Example at density 3: a 168px anchor
     * gives min(168, 120) = 120px rows, while a smaller anchor keeps its own size.
     */
    public final int itemSize;
    /**
     * Vertical spacing between rows, 16dp, converted on first use through getItemSpacing and
     * cached afterwards.
     */
    public final Lazy gap;
    /**
     * Bit values for combinedFlags: 256 and 512 choose the vertical arrangement and 4096 and 8192
     * the horizontal side, leaving the low byte free for a split row count.
     */
    public final int flagAboveAnchor;
    public final int flagBelowAnchor;
    public final int flagLeftAligned;
    public final int flagRightAligned;
    /**
     * Duration of each dismissal animator and the first stagger between rows, in milliseconds;
     * animateDismiss shrinks the stagger by 3ms per step.
     */
    public final long transitionDuration;
    public final long staggerDelay;
    public final InputButtonView closeButton;
    /**
     * One (button, label) pair per menu row, in the top-to-bottom order in which both layout
     * branches add them.
     */
    public final ArrayList<Pair<InputButtonView, TextView>> pairViews;
    /**
     * Width of the widest row in pixels, computed lazily; it decides the horizontal side and how
     * far labels slide during dismissal.
     */
    public final Lazy contentWidth;
    // Vertical and horizontal placement flags; in the split layout the low byte holds the row count above the anchor
    public final int combinedFlags;
    /**
     * Full-screen FrameLayout holding the menu column; getRoot returns it.
     */
    public final View root;

    /**
     * location[0] and location[1] are used as the anchor's left and top in screen pixels.
     * groupPairs chooses between grouped rows of used settings and one row per setting, and
     * statusActivation is read only in the latter mode.
     */
    public RecordActionMenu(Context ctx, int[] location, int buttonHeight, List<MiveVoSetting> settings,
            HashMap<Integer, Boolean> statusActivation, boolean groupPairs) {
        this.ctx = ctx;
        MiveVoSettingCallback host;
        if (ctx instanceof MiveVoSettingCallback) {
            host = (MiveVoSettingCallback) ctx;
        } else {
            host = null;
        }
        this.hostRef = host != null ? new WeakReference<>(host) : null;
        buttonSize = buttonHeight;
        itemSize = Math.min(buttonHeight, (int) (40 * DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density));
        this.gap = LazyKt.lazy(() -> (int) (16 * DisplayMetricsUtils.getDisplayMetrics(this.ctx, "resources").density));
        this.flagAboveAnchor = 256;
        this.flagBelowAnchor = 512;
        this.flagLeftAligned = 4096;
        this.flagRightAligned = 8192;
        transitionDuration = 60L;
        staggerDelay = 20L;

        // The close button keeps the full anchor size, unlike the rows, and the margins set at the
        // end of the constructor place it at the anchor's position.
        InputButtonView close = createButton();
        close.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_close_32);
        close.setImageTintList(ColorStateList.valueOf(p_2.m(close)));
        close.setButtonSize(buttonHeight);
        Context closeContext = close.getContext();
        Drawable drawable = closeContext.getDrawable(com.briberix.www.parentingdiary.R.drawable.oval_white);
        drawable.setTint(p_2.j(close));
        close.setBackground(drawable);
        this.closeButton = close;

        ArrayList<Pair<InputButtonView, TextView>> rows = new ArrayList<>();
        if (groupPairs) {
            // Grouped mode: only settings marked used take part, ordered by position.
            ArrayList used = new ArrayList<>();
            for (MiveVoSetting setting : settings) {
                if (setting.isUsed()) {
                    used.add(setting);
                }
            }
            List sorted = CollectionsKt.toMutableList(CollectionsKt.sortedWith(used, new PositionComparator<>()));
            ArrayList others = new ArrayList<>();
            ArrayList customized = new ArrayList<>();
            // pending is the same list object as sorted, cast to ArrayList, so removing a partner
            // from sorted also takes it out of pending and the partner never gets a row of its
            // own.
            ArrayList pending = (ArrayList) sorted;
            for (Object item : pending) {
                if (((MiveVoSetting) item).isCustomize()) {
                    customized.add(item);
                }
            }
            // Counted over all used settings before the loop, so the one-customized rule further
            // down sees the total and not only what remains.
            int customizedCount = customized.size();
            while (!pending.isEmpty()) {
                // Each pass consumes the head of the list, so the rows follow the position of each
                // group's earliest member.
                MiveVoSetting setting = (MiveVoSetting) pending.remove(0);
                int status = setting.getStatus();
                MiveVo.Companion companion = MiveVo.Companion;
                if (status == companion.getBREAST_MILK_LEFT() || status == companion.getBREAST_MILK_RIGHT()
                        || status == companion.getBOTTLE_BREAST_MILK()
                        || status == companion.getBOTTLE_POWDERED_MILK()
                        || status == companion.getBREAST_PUMPING_LEFT()
                        || status == companion.getBREAST_PUMPING_RIGHT()
                        || status == companion.getDEFECATION() || status == companion.getURINE()) {
                    // These kinds share one button with their counterpart, if it is still pending
                    int partnerStatus = status == companion.getBREAST_MILK_LEFT() ? companion.getBREAST_MILK_RIGHT()
                            : status == companion.getBREAST_MILK_RIGHT() ? companion.getBREAST_MILK_LEFT()
                            : status == companion.getBOTTLE_BREAST_MILK() ? companion.getBOTTLE_POWDERED_MILK()
                            : status == companion.getBOTTLE_POWDERED_MILK() ? companion.getBOTTLE_BREAST_MILK()
                            : status == companion.getBREAST_PUMPING_LEFT() ? companion.getBREAST_PUMPING_RIGHT()
                            : status == companion.getBREAST_PUMPING_RIGHT() ? companion.getBREAST_PUMPING_LEFT()
                            : status == companion.getDEFECATION() ? companion.getURINE() : companion.getDEFECATION();
                    // The first still-pending setting with the partner status, or null when the
                    // partner is not used or was already consumed.
                    MiveVoSetting partner = null;
                    for (Object candidate : pending) {
                        if (((MiveVoSetting) candidate).getStatus() == partnerStatus) {
                            partner = (MiveVoSetting) candidate;
                            break;
                        }
                    }
                    TypeIntrinsics.asMutableCollection(sorted).remove(partner);
                    // group holds one or two settings ordered by status, and its first entry
                    // supplies the colour. Example: with BREAST_MILK_LEFT at position 1, SLEEP at
                    // 2 and BREAST_MILK_RIGHT at 3, the first pass pairs left and right into one
                    // row and SLEEP gets the second row.
                    List group = CollectionsKt.sortedWith(
                            CollectionsKt.listOfNotNull(new MiveVoSetting[]{setting, partner}),
                            new StatusComparator<>());
                    // Row buttons in grouped mode reuse the close icon, rotated 45 degrees, tinted
                    // white (-1) and drawn at 26dp.
                    InputButtonView button = createButton();
                    button.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_close_32);
                    button.setImageTintList(ColorStateList.valueOf(-1));
                    button.setImageRotation(45.0F);
                    Context buttonContext = button.getContext();
                    button.setImageSize((int) (26 * DisplayMetricsUtils.getDisplayMetrics(buttonContext, "resources").density));
                    button.setBackgroundDrawable(new int[]{((MiveVoSetting) group.get(0)).getColor()});
                    // The whole group is passed on, so the host receives both sides of a pair in
                    // one call.
                    button.setOnClickListener(view1 -> {
                        WeakReference<MiveVoSettingCallback> ref = this.hostRef;
                        if (ref != null) {
                            MiveVoSettingCallback callback = ref.get();
                            if (callback != null) {
                                callback.onSettingsChanged(group);
                            }
                        }
                    });
                    TextView label = createLabel();
                    // A lone setting shows its own name. A pair gets a shared category string,
                    // tested in the order breast milk, feeding bottle and breast pumping, with
                    // diaper otherwise.
                    if (group.size() == 1) {
                        label.setText(((MiveVoSetting) group.get(0)).getName());
                    } else {
                        boolean hasBreastMilk = false;
                        for (Object item : group) {
                            if (((MiveVoSetting) item).isBreastMilk()) {
                                hasBreastMilk = true;
                                break;
                            }
                        }
                        if (hasBreastMilk) {
                            label.setText(com.briberix.www.parentingdiary.R.string.breast_milk);
                        } else {
                            boolean hasFeedingBottle = false;
                            for (Object item : group) {
                                if (((MiveVoSetting) item).isFeedingBottle()) {
                                    hasFeedingBottle = true;
                                    break;
                                }
                            }
                            if (hasFeedingBottle) {
                                label.setText(com.briberix.www.parentingdiary.R.string.feeding_bottle);
                            } else {
                                boolean hasBreastPumping = false;
                                for (Object item : group) {
                                    if (((MiveVoSetting) item).isBreastPumping()) {
                                        hasBreastPumping = true;
                                        break;
                                    }
                                }
                                if (hasBreastPumping) {
                                    label.setText(com.briberix.www.parentingdiary.R.string.breast_pumping);
                                } else {
                                    label.setText(com.briberix.www.parentingdiary.R.string.diaper);
                                }
                            }
                        }
                    }
                    rows.add(new Pair<>(button, label));
                    continue;
                }
                // Baby food and sleep have no partner and each get a row of their own.
                if (status == companion.getBABY_FOODS() || status == companion.getSLEEP()) {
                    InputButtonView button = createButton();
                    button.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_close_32);
                    button.setImageTintList(ColorStateList.valueOf(-1));
                    button.setImageRotation(45.0F);
                    Context buttonContext = button.getContext();
                    button.setImageSize((int) (26 * DisplayMetricsUtils.getDisplayMetrics(buttonContext, "resources").density));
                    button.setBackgroundDrawable(new int[]{setting.getColor()});
                    button.setOnClickListener(view1 -> {
                        WeakReference<MiveVoSettingCallback> ref = this.hostRef;
                        if (ref != null) {
                            MiveVoSettingCallback callback = ref.get();
                            if (callback != null) {
                                callback.onSettingsChanged(CollectionsKt.listOf(setting));
                            }
                        }
                    });
                    TextView label = createLabel();
                    label.setText(setting.getName());
                    rows.add(new Pair<>(button, label));
                    continue;
                }
                // A single customized setting gets its own button; several are collected under "etc"
                if (customizedCount == 1 && setting.isCustomize()) {
                    InputButtonView button = createButton();
                    button.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_close_32);
                    button.setImageTintList(ColorStateList.valueOf(-1));
                    button.setImageRotation(45.0F);
                    Context buttonContext = button.getContext();
                    button.setImageSize((int) (26 * DisplayMetricsUtils.getDisplayMetrics(buttonContext, "resources").density));
                    button.setBackgroundDrawable(new int[]{setting.getColor()});
                    button.setOnClickListener(view1 -> {
                        WeakReference<MiveVoSettingCallback> ref = this.hostRef;
                        if (ref != null) {
                            MiveVoSettingCallback callback = ref.get();
                            if (callback != null) {
                                callback.onSettingsChanged(CollectionsKt.listOf(setting));
                            }
                        }
                    });
                    TextView label = createLabel();
                    label.setText(setting.getName());
                    rows.add(new Pair<>(button, label));
                    continue;
                }
                // Any other kind ends up in the combined etc row, including customized settings
                // when there are zero or at least two of them.
                others.add(setting);
            }
            // The etc row is added after the loop, so it is always last, and it appears only when
            // something was left over.
            if (!others.isEmpty()) {
                List etcGroup = CollectionsKt.sortedWith(others, new StatusComparatorAlt<>());
                InputButtonView button = createButton();
                button.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_close_32);
                button.setImageTintList(ColorStateList.valueOf(-1));
                button.setImageRotation(45.0F);
                Context buttonContext = button.getContext();
                button.setImageSize((int) (26 * DisplayMetricsUtils.getDisplayMetrics(buttonContext, "resources").density));
                // Collects one colour per member, in status order, for the button's background.
                ArrayList<Integer> colors = new ArrayList<>(collections.CollectionsKt.sizeOrDefault(etcGroup, 10));
                for (Object item : etcGroup) {
                    colors.add(Integer.valueOf(((MiveVoSetting) item).getColor()));
                }
                button.setBackgroundDrawable(CollectionsKt.toIntArray(colors));
                // A click hands over every setting collected in the etc row.
                button.setOnClickListener(view1 -> {
                    WeakReference<MiveVoSettingCallback> ref = this.hostRef;
                    if (ref != null) {
                        MiveVoSettingCallback callback = ref.get();
                        if (callback != null) {
                            callback.onSettingsChanged(etcGroup);
                        }
                    }
                });
                TextView label = createLabel();
                label.setText(com.briberix.www.parentingdiary.R.string.etc);
                rows.add(new Pair<>(button, label));
            }
        } else {
            // Ungrouped mode: every setting gets a row, used or not, in the order given.
            for (MiveVoSetting setting : settings) {
                InputButtonView button = createButton();
                TextView label = createLabel();
                // Input type 2 shows a check icon; any other type shows a clock.
                if (setting.getInputType() == 2) {
                    button.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_check_32);
                } else {
                    button.setImageResource(com.briberix.www.parentingdiary.R.drawable.ic_clock_32);
                }
                int backgroundColor;
                if (setting.isCustomize()) {
                    backgroundColor = setting.getColor();
                } else {
                    // Settings that are not customized all take the colour of the first setting.
                    // first cannot fail here, because the loop runs only when settings is
                    // non-empty.
                    backgroundColor = CollectionsKt.first(settings).getColor();
                }
                // A status missing from statusActivation counts as selectable.
                Boolean selectable = statusActivation.get(setting.getStatus());
                if (selectable == null) {
                    selectable = Boolean.TRUE;
                }
                if (selectable) {
                    button.setBackgroundDrawable(new int[]{backgroundColor});
                    button.setOnClickListener(view1 -> {
                        WeakReference<MiveVoSettingCallback> ref = this.hostRef;
                        if (ref != null) {
                            MiveVoSettingCallback callback = ref.get();
                            if (callback != null) {
                                callback.onSettingClick(setting);
                            }
                        }
                    });
                } else {
                    // An inactive setting keeps its row but is drawn with alpha 96, and a click
                    // reports null instead of the setting, leaving the host to handle that case.
                    button.setBackgroundDrawable(new int[]{AppHelper.withAlpha(backgroundColor, 96)});
                    button.setOnClickListener(view1 -> {
                        WeakReference<MiveVoSettingCallback> ref = this.hostRef;
                        if (ref != null) {
                            MiveVoSettingCallback callback = ref.get();
                            if (callback != null) {
                                callback.onSettingClick(null);
                            }
                        }
                    });
                }
                label.setText(setting.getName());
                rows.add(new Pair<>(button, label));
            }
        }
        pairViews = rows;

        // Example: labels measuring 200 and 320 next to 120px buttons give max(320, 440) = 440;
        // the result is never less than buttonSize, which is also the value when there are no
        // rows.
        this.contentWidth = LazyKt.lazy(() -> {
            ArrayList<Float> widths = new ArrayList<>(collections.CollectionsKt.sizeOrDefault(pairViews, 10));
            for (Pair<InputButtonView, TextView> pair : pairViews) {
                widths.add(Float.valueOf(itemSize
                        + TextMeasurer.measureText(pair.getSecond().getText().toString(), 14, 0, 0, false, 14).width));
            }
            Float maxWidth = CollectionsKt.maxOrNull(widths);
            return Math.max(maxWidth != null ? maxWidth.floatValue() : 0f, buttonSize);
        });

        // The top edge the rows would reach if stacked above the anchor, with 48dp of clearance
        // subtracted; a value of 0 or more means they fit.
        int availableSpaceAbove = location[1] - pairViews.size() * itemSize - getItemSpacing() * pairViews.size()
                - (int) (48 * DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density);
        // The bottom edge the rows would reach if stacked under the anchor button, with 24dp of
        // clearance added.
        int availableSpaceBelow = location[1] + buttonSize + pairViews.size() * itemSize
                + getItemSpacing() * pairViews.size() + (int) (DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density * 24f);
        int windowWidth = app.util3.AppUtils.getScreenSize(ctx).x;
        int windowHeight = app.util3.AppUtils.getScreenSize(ctx).y;
        int verticalFlag;
        // Space below is tried first. If the rows fit under the anchor, flagAboveAnchor puts the
        // close button on top with the rows beneath it; otherwise, if they fit above,
        // flagBelowAnchor puts the rows on top; if neither fits, the rows are split.
        if (windowHeight >= availableSpaceBelow) {
            verticalFlag = this.flagAboveAnchor;
        } else if (availableSpaceAbove >= 0) {
            verticalFlag = this.flagBelowAnchor;
        } else {
            // Count how many rows fit below the anchor; the rest go above it
            int remainingSpace = location[1] + buttonSize + (int) (24f * DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density);
            // Counts row steps (spacing plus itemSize) until the running bottom passes
            // windowHeight, and the count minus one is the number of rows that fit below. Example:
            // start 1800, step 100 and height 2000 take three steps, so two rows fit.
            int visibleItemCount = 0;
            while (windowHeight >= remainingSpace) {
                remainingSpace += getItemSpacing() + itemSize;
                visibleItemCount++;
            }
            // Not all rows fitted below, so the count is under pairViews.size(). The stored value
            // is the number of rows placed above the close button, from 1 to size minus 1, or
            // flagBelowAnchor when no row fits below.
            verticalFlag = --visibleItemCount <= 0 ? this.flagBelowAnchor
                    : visibleItemCount == pairViews.size() ? this.flagAboveAnchor
                    : pairViews.size() - visibleItemCount;
        }
        float anchorX = location[0];
        // Left alignment, with rows growing rightward from the anchor, is used when the widest row
        // plus 20dp fits to the right of the anchor's x; otherwise the rows grow leftward.
        this.combinedFlags = (windowWidth >= getContentWidth() + anchorX
                + (int) (20 * DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density)
                ? this.flagLeftAligned : this.flagRightAligned) | verticalFlag;

        FrameLayout frame = FrameLayoutFactoryKt.createFrameLayout(p_2.C(ctx, 0), -1);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Context frameContext = frame.getContext();
        LinearLayout vertical = LinearLayoutFactory.linearLayout(p_2.C(frameContext, 0), -1, 1);
        // The column's contents hug the side the anchor is on.
        vertical.setGravity((flagLeftAligned & combinedFlags) == flagLeftAligned ? Gravity.LEFT : Gravity.RIGHT);
        // closeFirst puts the close button at the top of the column with the rows beneath it; when
        // neither vertical flag is set, the split branch runs.
        boolean closeFirst = (flagAboveAnchor & combinedFlags) == flagAboveAnchor;
        if (!closeFirst && (combinedFlags & flagBelowAnchor) != flagBelowAnchor) {
            // Split layout: the close button sits between the rows above and below the anchor
            int index = 0;
            for (Pair<InputButtonView, TextView> pairView : pairViews) {
                int next = index + 1;
                LinearLayout row = LayoutFactory.createLayout(LayoutContextHelper.contextOf(vertical, "context", 0), -1, 16);
                // The button goes on the anchor side: button then label when left-aligned, label
                // then button when right-aligned.
                if ((combinedFlags & flagLeftAligned) == flagLeftAligned) {
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Centres the smaller row button under the close button; with a 168px close
                    // button and 120px rows, the margin is 24px.
                    buttonParams.leftMargin = (buttonSize - itemSize) / 2;
                    row.addView(pairView.getFirst(), buttonParams);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // -1 leaves the label's gravity unspecified, and weight 1 lets the label take
                    // the remaining width of the row.
                    labelParams.gravity = -1;
                    labelParams.weight = 1.0F;
                    Context rowContext = row.getContext();
                    labelParams.leftMargin = (int) (8 * DisplayMetricsUtils.getDisplayMetrics(rowContext, "resources").density);
                    row.addView(pairView.getSecond(), labelParams);
                } else {
                    // Right-aligned labels are pushed to the right so that their text ends next to
                    // the button.
                    pairView.getSecond().setGravity(Gravity.RIGHT);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelParams.gravity = -1;
                    labelParams.weight = 1.0F;
                    row.addView(pairView.getSecond(), labelParams);
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Context rowContext = row.getContext();
                    buttonParams.leftMargin = (int) (8 * DisplayMetricsUtils.getDisplayMetrics(rowContext, "resources").density);
                    buttonParams.rightMargin = (buttonSize - itemSize) / 2;
                    row.addView(pairView.getFirst(), buttonParams);
                }
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Spacing goes under every row except the last, so the column ends flush.
                if (index != CollectionsKt.getLastIndex(pairViews)) {
                    rowParams.bottomMargin = getItemSpacing();
                }
                vertical.addView(row, rowParams);
                // The close button is inserted after the first k rows, k being the low byte of
                // combinedFlags; the top margin set later makes it land at the anchor's y.
                if (next == (combinedFlags & 0xff)) {
                    LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The close button gets spacing under it only when more rows follow.
                    if (CollectionsKt.getLastIndex(pairViews) > index) {
                        closeParams.bottomMargin = getItemSpacing();
                    }
                    vertical.addView(closeButton, closeParams);
                }
                index = next;
            }
        } else {
            if (closeFirst) {
                vertical.addView(closeButton, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            for (Pair<InputButtonView, TextView> pairView : pairViews) {
                LinearLayout row = LayoutFactory.createLayout(LayoutContextHelper.contextOf(vertical, "context", 0), -1, 16);
                if ((combinedFlags & flagLeftAligned) == flagLeftAligned) {
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    buttonParams.leftMargin = (buttonSize - itemSize) / 2;
                    row.addView(pairView.getFirst(), buttonParams);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelParams.gravity = -1;
                    labelParams.weight = 1.0F;
                    Context rowContext = row.getContext();
                    labelParams.leftMargin = (int) (8 * DisplayMetricsUtils.getDisplayMetrics(rowContext, "resources").density);
                    row.addView(pairView.getSecond(), labelParams);
                } else {
                    pairView.getSecond().setGravity(Gravity.RIGHT);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelParams.gravity = -1;
                    labelParams.weight = 1.0F;
                    row.addView(pairView.getSecond(), labelParams);
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Context rowContext = row.getContext();
                    buttonParams.leftMargin = (int) (8 * DisplayMetricsUtils.getDisplayMetrics(rowContext, "resources").density);
                    buttonParams.rightMargin = (buttonSize - itemSize) / 2;
                    row.addView(pairView.getFirst(), buttonParams);
                }
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With the close button on top, each row gets spacing above it. With the rows on
                // top, spacing goes below each row, so the last gap separates the rows from the
                // close button.
                if ((combinedFlags & flagAboveAnchor) == flagAboveAnchor) {
                    rowParams.topMargin = getItemSpacing();
                } else {
                    rowParams.bottomMargin = getItemSpacing();
                }
                vertical.addView(row, rowParams);
            }
            // Rows on top: the close button ends the column.
            if ((combinedFlags & flagBelowAnchor) == flagBelowAnchor) {
                vertical.addView(closeButton, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is FrameLayout's unspecified gravity, so the column is placed from the top-left
        // corner by its margins alone.
        frameParams.gravity = -1;
        // Left-aligned columns start at the anchor's x and keep 12dp from the right edge.
        // Right-aligned columns end where the anchor button ends, measured from the screen's right
        // edge.
        if ((flagLeftAligned & combinedFlags) == flagLeftAligned) {
            frameParams.leftMargin = location[0];
            Context marginContext = frame.getContext();
            frameParams.rightMargin = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(marginContext, "resources").density);
        } else if ((combinedFlags & flagRightAligned) == flagRightAligned) {
            Context marginContext = frame.getContext();
            frameParams.leftMargin = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(marginContext, "resources").density);
            // Example: a screen 1080 wide and an anchor at x 900 with a 168px button give a right
            // margin of 12px.
            frameParams.rightMargin = app.util3.AppUtils.getScreenSize(ctx).x - location[0] - buttonSize;
            frameParams.gravity = Gravity.RIGHT;
        }
        Context bottomContext = frame.getContext();
        frameParams.bottomMargin = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(bottomContext, "resources").density);
        // In all three cases the top margin puts the close button at the anchor's y.
        if ((flagAboveAnchor & combinedFlags) == flagAboveAnchor) {
            frameParams.topMargin = location[1];
        } else if ((flagBelowAnchor & combinedFlags) == flagBelowAnchor) {
            // Rows on top: the column moves up by one row step per row. Example: y 1000, 120px
            // rows and 48px spacing with three rows give 1000 - 3*168 = 496.
            frameParams.topMargin = location[1] - (getItemSpacing() + itemSize) * pairViews.size();
        } else {
            // Split: the column moves up only by the rows placed above the close button, the count
            // held in the low byte.
            frameParams.topMargin = location[1] - (getItemSpacing() + itemSize) * (combinedFlags & 0xff);
        }
        frame.addView(vertical, frameParams);
        this.root = frame;
    }

    @Override
    public Context getContext() {
        return ctx;
    }

    /**
     * Every menu button is created here at itemSize, including the close button, which is resized
     * to buttonSize afterwards.
     */
    public final InputButtonView createButton() {
        InputButtonView button = new InputButtonView(ctx);
        // Removes the last child view of each new InputButtonView before the menu configures it.
        button.removeViewAt(button.getChildCount() - 1);
        button.setButtonSize(itemSize);
        return button;
    }

    /**
     * The first call measures every row in pairViews, so it must come after pairViews is assigned,
     * as it does in the constructor.
     */
    public final float getContentWidth() {
        return ((Number) contentWidth.getValue()).floatValue();
    }

    public final int getItemSpacing() {
        return ((Number) gap.getValue()).intValue();
    }

    /**
     * The colour is set after the Body2 text appearance, so white (-1) overrides the style's
     * colour.
     */
    public final TextView createLabel() {
        Context context = getContext();
        TextView label = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(label, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2);
        label.setTextColor(-1);
        return label;
    }

    /**
     * With animate set to false, every duration and delay is zero, so all views vanish at once.
     * onCompleteListener runs through AnimatorEndListener when the whole set ends.
     */
    public final void animateDismiss(boolean animate, Function0<Unit> onCompleteListener) {
        long totalDuration;
        if (animate) {
            totalDuration = this.transitionDuration;
        } else {
            totalDuration = 0L;
        }
        long currentDelay;
        if (animate) {
            currentDelay = this.staggerDelay;
        } else {
            currentDelay = 0L;
        }
        // The same holders are shared by every animator, and each animator runs from the view's
        // current value to these targets.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.0F);
        PropertyValuesHolder x = PropertyValuesHolder.ofFloat("scaleX", 0.01F);
        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("scaleY", 0.01F);
        // Labels slide toward the button side by the menu width plus 8dp: leftward for
        // left-aligned menus, rightward otherwise.
        PropertyValuesHolder translateX = (combinedFlags & flagLeftAligned) == flagLeftAligned
                ? PropertyValuesHolder.ofFloat("translationX",
                        -(getContentWidth() + (int) (8 * DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density)))
                : PropertyValuesHolder.ofFloat("translationX",
                        getContentWidth() + (int) (8 * DisplayMetricsUtils.getDisplayMetrics(ctx, "resources").density));
        ObjectAnimator closeButtonAnim = ObjectAnimator.ofPropertyValuesHolder(closeButton, alpha, x, y);
        closeButtonAnim.setDuration(totalDuration);
        closeButtonAnim.setInterpolator(new AccelerateInterpolator());
        // One set per row, with the button shrink and the label slide played together, kept in
        // pairViews order so that the delay code can find rows by position.
        ArrayList<AnimatorSet> animations = new ArrayList<>(collections.CollectionsKt.sizeOrDefault(pairViews, 10));
        for (Pair<InputButtonView, TextView> pair : pairViews) {
            ObjectAnimator buttonAnim = ObjectAnimator.ofPropertyValuesHolder(pair.getFirst(), alpha, x, y);
            buttonAnim.setDuration(totalDuration);
            buttonAnim.setInterpolator(new AccelerateInterpolator());
            ObjectAnimator textAnim = ObjectAnimator.ofPropertyValuesHolder(pair.getSecond(), alpha, translateX);
            textAnim.setDuration(totalDuration);
            textAnim.setInterpolator(new AccelerateInterpolator());
            AnimatorSet set = new AnimatorSet();
            set.playTogether(buttonAnim, textAnim);
            animations.add(set);
        }
        // Each branch starts the rows farthest from the close button first. Delays shrink by 3ms
        // per step: with a 20ms stagger, three rows start at 0, 20 and 37ms and the close button
        // at 51ms.
        if ((flagAboveAnchor & combinedFlags) == flagAboveAnchor) {
            // Rows below the close button: the farthest row goes first
            Iterator iterator = CollectionsKt.reversed(animations).iterator();
            long cumulativeDelay = 0L;
            while (iterator.hasNext()) {
                ((AnimatorSet) iterator.next()).setStartDelay(cumulativeDelay);
                cumulativeDelay += currentDelay;
                currentDelay = Math.max(currentDelay - 3L, 0L);
            }
            closeButtonAnim.setStartDelay(cumulativeDelay);
        } else if ((flagBelowAnchor & combinedFlags) == flagBelowAnchor) {
            // Rows above the close button: the topmost row goes first
            Iterator iterator = animations.iterator();
            long cumulativeDelay = 0L;
            while (iterator.hasNext()) {
                ((AnimatorSet) iterator.next()).setStartDelay(cumulativeDelay);
                cumulativeDelay += currentDelay;
                currentDelay = Math.max(currentDelay - 3L, 0L);
            }
            closeButtonAnim.setStartDelay(cumulativeDelay);
        } else {
            // Rows on both sides of the close button, dismissed from the outside in
            List alignsAbove = CollectionsKt.reversed(animations.subList(0, combinedFlags & 0xff));
            List alignsBelow = animations.subList(combinedFlags & 0xff, animations.size());
            // Both lists are indexed by distance from the close button, with index 0 nearest, and
            // the walk runs from the largest index down to 0.
            IntRange range = RangesKt.until(0, Math.max(alignsAbove.size(), alignsBelow.size()));
            int start = range.getLast();
            int end = range.getFirst();
            int step = -range.getStep();
            if (step == 0) {
                throw new IllegalArgumentException("Step must be non-zero.");
            }
            if (step == Integer.MIN_VALUE) {
                throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            }
            int lastElement = ProgressionUtilKt.getProgressionLastElement(start, end, step);
            IntProgressionIterator indices = new IntProgressionIterator(start, lastElement, step);
            // Example with one row above and three below: indices 2 and 1 start the outer two rows
            // below at 0 and 20ms, index 0 starts the row above together with the nearest row
            // below at 37ms, and the close button starts at 51ms.
            long cumulativeDelay = 0L;
            while (indices.hasNext()) {
                int index = indices.nextInt();
                // getOrNull returns null where the shorter side has no row, so rows at equal
                // distance start together.
                AnimatorSet above = (AnimatorSet) CollectionsKt.getOrNull(alignsAbove, index);
                AnimatorSet below = (AnimatorSet) CollectionsKt.getOrNull(alignsBelow, index);
                if (above != null) {
                    above.setStartDelay(cumulativeDelay);
                }
                if (below != null) {
                    below.setStartDelay(cumulativeDelay);
                }
                cumulativeDelay += currentDelay;
                currentDelay = Math.max(currentDelay - 3L, 0L);
            }
            // The close button starts only after the last row's delay.
            closeButtonAnim.setStartDelay(cumulativeDelay);
        }
        AnimatorSet set = new AnimatorSet();
        // All row sets and the close animator run in one set, each held back by its own start
        // delay.
        set.playTogether(CollectionsKt.plus(animations, closeButtonAnim));
        set.addListener(new AnimatorEndListener(onCompleteListener));
        set.start();
    }

    @Override
    public View getRoot() {
        return root;
    }
}
