/*
 * Shows one row per MiveVo record in a RecyclerView, each row built by RecordItemView. The owner
 * assigns the public accounts, settings and records lists and the weak listener. Each bind reads
 * them to choose the row's image and name, format the status with RecordFormatter and set the
 * chronometer from the record's start and pause times. It then attaches fresh click listeners,
 * which look up the Listener only when tapped.
 */
package app.chart2;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ChronometerView;
import app.channel.ImageSize;
import app.mivevo.autocomplete.ChartContentListener;
import app.mivevo.autocomplete.RecordFormatter;
import app.util.DisplayMetricsUtils;

import org.joda.time.DateTimeUtils;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import kotlin.collections.EmptyList;

import androidx.activity.StartOrInvalidateView;

public final class MiveVoAdapter extends RecyclerView.Adapter<MiveVoAdapter.ViewHolder> implements ChartContentListener {
    /**
     * Held weakly so the adapter does not keep its owner alive; while it is null or cleared, every
     * row tap is ignored.
     */
    public WeakReference<Listener> listener;
    public List<? extends Account> accounts;
    public List<MiveVoSetting> settings;
    public List<MiveVo> records;

    /**
     * All three lists start as the shared empty list, so getItemCount returns 0 and nothing binds
     * until the owner assigns data.
     */
    public MiveVoAdapter() {
        List empty = EmptyList.INSTANCE;
        accounts = empty;
        settings = empty;
        records = empty;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Callbacks for the five row actions; the done button's listener passes null as the date.
     */
    public interface Listener {
        void onCancelClick(MiveVo miveVo);

        void onDoneClick(MiveVo miveVo, Date date, String settingName);

        void onResumeClick(MiveVo miveVo);

        void onRowClick(MiveVo miveVo);

        void onStartClick(MiveVo miveVo);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements ChartContentListener {
        public final RecordItemView binding;

        public ViewHolder(RecordItemView binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ViewHolder(new RecordItemView(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MiveVo record = records.get(position);
        List<? extends Account> accounts = this.accounts;
        List<MiveVoSetting> settings = this.settings;
        // A non-empty memo shows the bookmark, and the play/pause button is drawn selected while
        // the record has a pause time.
        holder.binding.bookmarkIcon.setVisibility(record.getMemo().length() > 0 ? View.VISIBLE : View.GONE);
        holder.binding.playPauseButton.setSelected(record.getPauseTime() != null);
        if (!record.isBreastPumping()) {
            Account account = null;
            // Linear scan where the first account whose index equals the record's account index
            // wins; no match leaves account null and the name falls back to "-".
            for (Account candidate : accounts) {
                if (candidate.getIndex() == record.getAccountIndex()) {
                    account = candidate;
                    break;
                }
            }
            if (account != null) {
                RecordItemView binding = holder.binding;
                // 32dp is converted to pixels by density and truncated, so density 2.75 gives 88px
                // for both sides.
                float imageSize = 32;
                account.setAccountImage(binding.accountImage,
                        new ImageSize((int) (DisplayMetricsUtils.getDisplayMetrics(binding.context, "resources").density * imageSize),
                                (int) (imageSize * DisplayMetricsUtils.getDisplayMetrics(holder.binding.context, "resources").density)));
            }
            TextView accountName = holder.binding.accountName;
            String name;
            if (account == null || (name = account.getName()) == null) {
                name = "-";
            }
            accountName.setText(name);
            TextView summaryText = holder.binding.summaryText;
            summaryText.setVisibility(View.VISIBLE);
            summaryText.setText(RecordFormatter.formatActivityStatus(holder, record, settings));
        } else {
            // Any status other than the left pumping constant gets the right-side icon. The
            // formatted status moves into the name line and the summary line is hidden.
            if (record.getStatus() == MiveVo.Companion.getBREAST_PUMPING_LEFT()) {
                holder.binding.accountImage.setImageResource(R.drawable.ic_circled_pumping_l_48dp);
            } else {
                holder.binding.accountImage.setImageResource(R.drawable.ic_circled_pumping_r_48dp);
            }
            holder.binding.accountName.setText(RecordFormatter.formatActivityStatus(holder, record, settings));
            holder.binding.summaryText.setVisibility(View.GONE);
        }
        ChronometerView timer = holder.binding.timer;
        long now = DateTimeUtils.currentTimeMillis();
        // The base is set so that elapsedRealtime minus base equals the time since start, and then
        // each pause duration is added back. Example: a record started 30 min ago with a 5 min
        // pause gets base = elapsedRealtime − 25 min, so the timer reads 25 min.
        timer.setBase(SystemClock.elapsedRealtime() - (now - record.getStartTime().getTime()));
        for (Long pauseDuration : record.getAllPauseTimes()) {
            timer.setBase(timer.getBase() + pauseDuration);
        }
        // Clears any tick listener a recycled row may still carry.
        timer.setOnChronometerTickListener(null);
        // While paused, the base moves forward by the time since the pause began, which freezes
        // the reading at the pause moment. Continuing the example, a pause that began 10 min ago
        // moves the base by 10 min, and the single redraw shows 15 min.
        if (record.getPauseTime() != null) {
            long base = timer.getBase();
            Date pauseTime = record.getPauseTime();
            timer.setBase(now - pauseTime.getTime() + base);
            timer.updateText(android.os.SystemClock.elapsedRealtime());
        } else {
            timer.post(new StartOrInvalidateView(timer));
        }
        RecordItemView binding = holder.binding;
        // Listeners are rebuilt on every bind because a recycled row may now show another record;
        // each one captures this record.
        binding.root.setOnClickListener(new RowClickListener(this, record));
        if (record.getPauseTime() != null) {
            binding.playPauseButton.setOnClickListener(new ResumeClickListener(this, record));
        } else {
            binding.playPauseButton.setOnClickListener(new StartClickListener(this, record));
        }
        // The first setting whose status equals the record's status supplies the name handed to
        // the done listener; with no match the name is null.
        MiveVoSetting setting = null;
        for (MiveVoSetting candidate : this.settings) {
            if (candidate.getStatus() == record.getStatus()) {
                setting = candidate;
                break;
            }
        }
        String settingName = setting != null ? setting.getName() : null;
        binding.doneButton.setOnClickListener(new DoneClickListener(this, record, settingName));
        binding.cancelButton.setOnClickListener(new CancelClickListener(this, record));
    }
}
