/*
 * Binds a list of MiveVo records to card rows in a RecyclerView and routes taps on each card back
 * to a listener held through a weak reference. The adapter keeps three public lists: records
 * drives the item count and position lookups, while accounts and settings are read only at bind
 * time to resolve a display name and a status name. onCreateViewHolder builds each card in code
 * through MiveVoItemViews. onBindViewHolder fills the card, computes the chronometer base from the
 * record's start and pause times, and attaches a fresh click-listener object to each control,
 * capturing the adapter and the record. The lists are plain fields with no setter, so assigning a
 * new list calls no notify method.
 */
package app.dashboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.StartOrInvalidateView;
import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ChronometerView;
import app.mivevo.autocomplete.ChartContentListener;
import app.mivevo.autocomplete.RecordFormatter;
import app.temperature.chart.ChartLayoutUtil;
import app.extensions.TextMeasurer;
import app.ui.ColorResolver;
import app.util.AppHelper;
import app.util.DisplayMetricsUtils;

import com.google.android.material.card.MaterialCardView;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import kotlin.collections.EmptyList;

import material.TextAppearanceHelper;

import ui3.Screen;

import org.joda.time.DateTimeUtils;

import ids.ConstraintIdFactory;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.dalnenor.ConstraintLayoutFactoryKt;
import app.dalnenor.ConstraintLayoutMetricsKt;
import app.dalnenor.ViewBuilderKt;

public final class MiveVoAdapter extends RecyclerView.Adapter {

    /**
     * Held weakly so the adapter does not keep the listener alive. Every click listener reads this
     * field at click time, so a null field or a cleared reference makes taps do nothing.
     */
    public WeakReference<MiveVoListener> listener;

    public List<? extends Account> accounts;
    public List<MiveVoSetting> settings;
    public List<MiveVo> records;

    /**
     * Every list starts as the same shared Kotlin empty list, so getItemCount returns 0 and
     * binding never sees a null list before data is assigned.
     */
    public MiveVoAdapter() {
        EmptyList values = EmptyList.INSTANCE;
        accounts = values;
        settings = values;
        records = values;
    }

    @Override
    public int getItemCount() {
        // The count comes from records only; accounts and settings may be shorter or empty without
        // affecting how many rows exist.
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MiveVoViewHolder recordHolder = (MiveVoViewHolder) holder;

        // The position indexes records directly. The other two lists are copied into locals so the
        // whole bind uses one snapshot of the fields.
        MiveVo record = records.get(position);
        List<? extends Account> accounts = this.accounts;
        List<MiveVoSetting> settings = this.settings;

        // 0 and 8 are View.VISIBLE and View.GONE, so the bookmark shows only for a non-empty memo.
        // getMemo() must not return null here, since length() is called on it directly.
        recordHolder.views.bookmarkIcon.setVisibility(record.getMemo().length() > 0 ? 0 : 8);
        // The selected state follows whether the record has a pause time, so the play/pause
        // drawable can render the two states differently.
        recordHolder.views.playPauseIcon.setSelected(record.getPauseTime() != null);

        // Records that are not breast pumping show the account name on top and the status text
        // below. Breast-pumping records put the status text in the name line and hide the detail
        // line.
        if (!record.isBreastPumping()) {
            Account account = null;
            // This is a linear search for the first account whose index equals the record's
            // account index; if indexes repeat, the earliest account wins.
            for (Account candidate : accounts) {
                if (candidate.getIndex() == record.getAccountIndex()) {
                    account = candidate;
                    break;
                }
            }

            String name;
            // Falls back to "-" both when no account matches and when the matched account has a
            // null name.
            if (account == null || (name = account.getName()) == null) {
                name = "-";
            }
            recordHolder.views.nameText.setText(name);

            TextView textView = recordHolder.views.detailText;
            // VISIBLE is set explicitly because a recycled holder may last have been bound to a
            // breast-pumping record, which set this view to GONE.
            textView.setVisibility(View.VISIBLE);
            textView.setText(RecordFormatter.formatActivityStatus(recordHolder, record, settings));

        } else {
            recordHolder.views.nameText.setText(RecordFormatter.formatActivityStatus(recordHolder, record, settings));
            recordHolder.views.detailText.setVisibility(View.GONE);
        }

        ChronometerView elapsedTimer = recordHolder.views.elapsedTimer;

        // This is wall-clock time, on the same clock as the record's Date fields. The base itself
        // is placed on the SystemClock.elapsedRealtime timeline.
        long currentTime = DateTimeUtils.currentTimeMillis();

        // Each pause pushes the base forward so only running time is shown.
        elapsedTimer.setBase(SystemClock.elapsedRealtime() - (currentTime - record.getStartTime().getTime()));

        // Each pause value is added to the base as milliseconds. Example: a record started 600,000
        // ms ago with pauses of 60,000 and 30,000 ms gets a base of elapsedRealtime - 600,000 +
        // 90,000, so the timer reads 510,000 ms (8:30).
        Iterator<Long> pauseIterator = record.getAllPauseTimes().iterator();
        while(pauseIterator.hasNext()) {
            long pauseDuration = pauseIterator.next();
            elapsedTimer.setBase(elapsedTimer.getBase() + pauseDuration);
        }

        // Clears any tick listener the recycled view still carries from an earlier bind.
        elapsedTimer.setOnChronometerTickListener(null);
        if(record.getPauseTime() != null) {
            long newBaseTime = elapsedTimer.getBase();

            // A paused record also excludes the time since it was paused.
            Date pauseTime = record.getPauseTime();
            // Continuing the example, if the pause began 120,000 ms ago the base moves forward by
            // another 120,000. The timer then reads 6:30, and stop() freezes it there.
            newBaseTime += currentTime - pauseTime.getTime();
            elapsedTimer.setBase(newBaseTime);
            elapsedTimer.stop();
        } else {
            // A running record posts StartOrInvalidateView to the view's message queue, so it runs
            // after this bind returns rather than during it.
            elapsedTimer.post(new StartOrInvalidateView(elapsedTimer));
        }

        MiveVoItemViews views = recordHolder.views;
        // Every bind installs new listener objects that capture this record, so a recycled row
        // never acts on the record it showed before.
        views.root.setOnClickListener(new RecordReferenceClickListener(this, record));
        // While the record is paused, the play/pause icon forwards to onRecordDeleted through
        // PauseClickListener; otherwise it forwards to onRecordShared through ResumeClickListener.
        if(record.getPauseTime() != null) {
            views.playPauseIcon.setOnClickListener(new PauseClickListener(this, record));
        } else {
            views.playPauseIcon.setOnClickListener(new ResumeClickListener(this, record));
        }

        MiveVoSetting found = null;
        // Takes the first setting whose status equals the record's status. When none matches,
        // statusName stays null and the done listener passes that null on.
        for (MiveVoSetting setting : settings) {
            if (setting.getStatus() == record.getStatus()) {
                found = setting;
                break;
            }
        }

        String statusName = (found != null) ? found.getName() : null;
        views.doneIcon.setOnClickListener(new StatusClickListener(this, record, statusName));
        views.cancelIcon.setOnClickListener(new StopClickListener(this, record));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Each holder gets its own freshly built view tree. viewType is not read because every row
        // uses the same layout.
        RecyclerView.ViewHolder viewHolder = new MiveVoViewHolder(new MiveVoItemViews(context));
        return viewHolder;
    }

    /**
     * Wraps one MiveVoItemViews and uses its card root as the RecyclerView item view, so the bind
     * code reaches every child through views.
     */
    public static final class MiveVoViewHolder extends RecyclerView.ViewHolder implements ChartContentListener {

        /**
         * The adapter does not override getItemViewType, so every row has RecyclerView's default
         * type 0, matching this constant.
         */
        public static final int viewType = 0;
        public final MiveVoItemViews views;

        public MiveVoViewHolder(MiveVoItemViews views) {
            super(views.root);
            this.views = views;
        }
    }

    /**
     * Builds one row in code: a MaterialCardView containing a ConstraintLayout. The bookmark sits
     * top-left, a horizontal row of three icons sits top-right, the name line is aligned to that
     * row, and below it come the detail line and then the elapsed timer.
     */
    public static final class MiveVoItemViews implements Screen {

        public final Context context;
        public final View root;

        public final ImageView bookmarkIcon;
        public final ImageView playPauseIcon;
        public final ImageView doneIcon;
        public final ImageView cancelIcon;
        public final TextView nameText;
        public final TextView detailText;
        public final ChronometerView elapsedTimer;

        /**
         * The child views are created first, and the card and layouts that hold them afterwards.
         * The constraint blocks then refer to iconGroup, nameText and detailText through
         * ConstraintIdFactory.idOf, so those views must already exist when they are named.
         */
        public MiveVoItemViews(Context context) {
            this.context = context;

            ImageView bookmarkIcon = (ImageView) ViewBuilderKt.createIdentifiedView(
                    context,
                    0,
                    p_2.y(context),
                    ImageView.class,
                    -1);

            bookmarkIcon.setImageResource(R.drawable.ic_bookmark_16);
            this.bookmarkIcon = bookmarkIcon;

            ImageView playPauseIcon = (ImageView) ViewBuilderKt.createIdentifiedView(
                    context,
                    0,
                    p_2.y(context),
                    ImageView.class,
                    -1);

            playPauseIcon.setImageResource(R.drawable.bt_play_pause_28);

            Context pauseContext = playPauseIcon.getContext();
            // 8 dp is converted to pixels by the screen density and truncated by the int cast; for
            // example, density 1.5 gives 12 px and density 2.625 gives 21 px.
            int pausePadding = (int)(8 * DisplayMetricsUtils.getDisplayMetrics(pauseContext, "resources").density);
            playPauseIcon.setPadding(pausePadding, pausePadding, pausePadding, pausePadding);

            Context pauseBgContext = playPauseIcon.getContext();
            Drawable pauseDrawable = pauseBgContext.getDrawable(R.drawable.oval_ripple);
            playPauseIcon.setBackground(pauseDrawable);
            this.playPauseIcon = playPauseIcon;

            ImageView doneIcon = (ImageView) ViewBuilderKt.createIdentifiedView(
                    context,
                    0,
                    p_2.y(context),
                    ImageView.class,
                    -1);

            doneIcon.setImageResource(R.drawable.ic_circled_done_28);

            Context doneContext = doneIcon.getContext();
            Resources resources = doneContext.getResources();
            // Same 8 dp padding as the play/pause icon, taken from the view's Resources directly
            // instead of through DisplayMetricsUtils.
            int donePadding = (int)(8 * resources.getDisplayMetrics().density);
            doneIcon.setPadding(donePadding, donePadding, donePadding, donePadding);

            Context doneBgContext = doneIcon.getContext();
            Drawable doneDrawable = doneBgContext.getDrawable(R.drawable.oval_ripple);
            doneIcon.setBackground(doneDrawable);
            this.doneIcon = doneIcon;

            ImageView cancelIcon = (ImageView) ViewBuilderKt.createIdentifiedView(
                    context,
                    0,
                    p_2.y(context),
                    ImageView.class,
                    -1);

            cancelIcon.setImageResource(R.drawable.ic_circled_cancel_28);

            Context cancelContext = cancelIcon.getContext();
            Resources cancelResources = cancelContext.getResources();
            int cancelPadding = (int)(8 * cancelResources.getDisplayMetrics().density);
            cancelIcon.setPadding(cancelPadding, cancelPadding, cancelPadding, cancelPadding);

            Context cancelBgContext = cancelIcon.getContext();
            Drawable cancelDrawable = cancelBgContext.getDrawable(R.drawable.oval_ripple);
            cancelIcon.setBackground(cancelDrawable);
            this.cancelIcon = cancelIcon;

            TextView nameText = (TextView) ViewBuilderKt.createIdentifiedView(
                    context,
                    0,
                    p_2.y(context),
                    TextView.class,
                    -1);

            // The name line is Subtitle2 text held to one line with auto-sizing.
            TextAppearanceHelper.setTextAppearance(nameText, R.style.TextAppearance_MaterialComponents_Subtitle2);
            nameText.setTextColor(p_2.p(nameText));
            nameText.setMaxLines(1);
            TextAppearanceHelper.applyAutoSize(nameText, 1, 14, 1, 2);
            // The measured height is applied both as TextView.setMinHeight and as
            // View.setMinimumHeight, because those are separate fields and each one limits how
            // small the view can be.
            nameText.setMinHeight((int) TextMeasurer.measure("", 14, 2, 0, false, 12).height);
            nameText.setMinimumHeight(nameText.getMinHeight());
            // 16 is Gravity.CENTER_VERTICAL, which keeps a short line centred within the minimum
            // height.
            nameText.setGravity(16);
            this.nameText = nameText;

            TextView detailText = (TextView) ViewBuilderKt.createIdentifiedView(
                    context,
                    0,
                    p_2.y(context),
                    TextView.class,
                    -1);

            TextAppearanceHelper.setTextAppearance(detailText, R.style.TextAppearance_MaterialComponents_Body2);
            // The detail line follows the same single-line, auto-size and minimum-height setup as
            // the name line, but uses Body2 text.
            detailText.setTextColor(p_2.m(detailText));
            detailText.setMaxLines(1);
            TextAppearanceHelper.applyAutoSize(detailText, 1, 14, 1, 2);
            detailText.setMinHeight((int) TextMeasurer.measure("", 14, 2, 0, false, 12).height);
            detailText.setMinimumHeight(detailText.getMinHeight());
            detailText.setGravity(16);
            this.detailText = detailText;

            ChronometerView elapsedTimer = new ChronometerView(p_2.C(context, 0));
            elapsedTimer.setId(-1);
            TextAppearanceHelper.setTextAppearance(elapsedTimer, R.style.TextAppearance_MaterialComponents_Body2);
            elapsedTimer.setTextColor(p_2.p(elapsedTimer));
            // A long elapsed-time string is cut with an ellipsis at the end instead of wrapping
            // onto a second line.
            elapsedTimer.setSingleLine();
            elapsedTimer.setEllipsize(TextUtils.TruncateAt.END);
            this.elapsedTimer = elapsedTimer;

            MaterialCardView root = new MaterialCardView(p_2.C(context, 0), null);
            root.setId(-1);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card fills the list width and
            // its height follows the content.
            root.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

            Context rootContext = root.getContext();
            Resources rootResources = rootContext.getResources();
            // The corner radius is 8 dp kept as a float, so it is not truncated the way the
            // integer paddings are.
            root.setRadius(8 * rootResources.getDisplayMetrics().density);
            // Both elevations are zero, so the card draws flat and stands out only through its
            // background colour.
            root.setCardElevation(0.0F);
            root.setMaxCardElevation(0.0F);

            Context colorContext = root.getContext();
            int rootColor = ColorResolver.resolveColor(colorContext, R.color.colorMainOngoingMiveVoBackground);
            root.setCardBackgroundColor(rootColor);

            Context contentContext = root.getContext();
            ConstraintLayout contentLayout = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(contentContext, 0), -1);

            Context paddingContext = contentLayout.getContext();
            // Only the bottom padding becomes 16 dp; the other three sides keep the layout's
            // existing padding.
            int verticalPadding = (int)(16 * DisplayMetricsUtils.getDisplayMetrics(paddingContext, "resources").density);
            contentLayout.setPadding(contentLayout.getPaddingLeft(),
                    contentLayout.getPaddingTop(),
                    contentLayout.getPaddingRight(),
                    verticalPadding);

            {
                // In these params, 0 is ConstraintLayout's PARENT_ID. validate() is called after
                // the constraint fields are set directly, so the layout resolves them.
                ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(contentLayout, -2, -2);

                int startMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.leftToLeft = 0;
                params.leftMargin = startMargin;
                params.topToTop = 0;
                params.validate();

                contentLayout.addView(bookmarkIcon, params);
            }

            // The icon row lays out play/pause, done and cancel in that order, each at its wrapped
            // size.
            ViewGroup iconGroup = ChartLayoutUtil.createLinearLayout(p_2.C(contentLayout.getContext(), 0), -1);
            iconGroup.addView(playPauseIcon, new LinearLayout.LayoutParams(-2, -2));
            iconGroup.addView(doneIcon, new LinearLayout.LayoutParams(-2, -2));
            iconGroup.addView(cancelIcon, new LinearLayout.LayoutParams(-2, -2));

            {
                // The icon row is pinned to the top-right corner with 8 dp margins on both sides.
                ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(contentLayout, -2, -2);

                int endMargin = (int)(8 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.rightToRight = 0;
                params.rightMargin = endMargin;

                int topMargin = (int)(8 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.topToTop = 0;
                params.topMargin = topMargin;
                params.validate();

                contentLayout.addView(iconGroup, params);
            }

            {
                // A width of 0 means match-constraint, so the name stretches from a 16 dp start
                // margin to 8 dp short of the icon row. Its top and bottom are tied to the row,
                // which centres it vertically on the icons.
                ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(contentLayout, 0, -2);

                int startMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.leftToLeft = 0;
                params.leftMargin = startMargin;
                params.topToTop = ConstraintIdFactory.idOf(iconGroup);

                int endMargin = (int)(8 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.rightToLeft = ConstraintIdFactory.idOf(iconGroup);
                params.rightMargin = endMargin;
                params.bottomToBottom = ConstraintIdFactory.idOf(iconGroup);
                params.validate();

                contentLayout.addView(nameText, params);
            }

            {
                // The detail line sits 6 dp below the name and spans to 16 dp from the right edge
                // of the parent.
                ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(contentLayout, 0, -2);

                int startMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.leftToLeft = 0;
                params.leftMargin = startMargin;

                Context spacingContext = contentLayout.getContext();
                int topSpacing = (int)(6 * DisplayMetricsUtils.getDisplayMetrics(spacingContext, "resources").density);
                params.topToBottom = ConstraintIdFactory.idOf(nameText);
                params.topMargin = topSpacing;

                int endMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.rightToRight = 0;
                params.rightMargin = endMargin;
                params.validate();

                contentLayout.addView(detailText, params);
            }

            {
                // The timer sits 2 dp below the detail line and uses the same 16 dp side margins.
                ConstraintLayout.LayoutParams params = AppHelper.createConstraintLayoutParams(contentLayout, 0, -2);

                int startMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.leftToLeft = 0;
                params.leftMargin = startMargin;

                Context timerContext = contentLayout.getContext();
                int topSpacing = (int)(2 * DisplayMetricsUtils.getDisplayMetrics(timerContext, "resources").density);
                params.topToBottom = ConstraintIdFactory.idOf(detailText);
                params.topMargin = topSpacing;

                int endMargin = (int)(16 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.rightToRight = 0;
                params.rightMargin = endMargin;
                // When detailText is GONE, as it is for breast-pumping records, ConstraintLayout
                // uses this 6 dp top margin instead of the 2 dp one.
                params.goneTopMargin = (int)(6 * ConstraintLayoutMetricsKt.displayMetricsOf(contentLayout, "context", "resources").density);
                params.validate();

                contentLayout.addView(elapsedTimer, params);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            // -1 is FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY, so the content falls back to the
            // card's default placement.
            layoutParams.gravity = -1;
            root.addView(contentLayout, layoutParams);

            this.root = root;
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
}
