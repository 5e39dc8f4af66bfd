/*
 * Binds a list of temperature records to timeline rows built in code. Callers replace records and
 * set timelineFragmentRef, then notify the adapter. Each bind formats the temperature through the
 * shared unit holder, the date and time, an antipyretic badge and the memo, and wires a click to
 * the activity's onRecordClick.
 */
package recordlist;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;
import com.briberix.www.parentingdiary.temperatureRecord.TemperatureRecordActivity;
import com.github.vipulasri.timelineview.TimelineView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.prefs.UnitFormatter;
import app.locale.UnitHolder;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import timeline.TimelineItemView;

/**
 * Lists temperature records as a timeline: the temperature, the time taken, the antipyretic taken
 * and the memo. Rows open the record for editing only while an activity is set.
 */
public final class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.RecordViewHolder> {
    /**
     * Starts empty, so getItemCount works before any data arrives.
     */
    public List<TemperatureRecord> records = CollectionsKt.emptyList();
    /**
     * Held weakly, so the adapter does not keep the activity alive.
     */
    public WeakReference<TemperatureRecordActivity> timelineFragmentRef;

    public static final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final TimelineItemView binding;

        public RecordViewHolder(TimelineItemView binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(new TimelineItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        TemperatureRecord record = records.get(position);
        TimelineItemView ui = holder.binding;
        // The line type depends on the position and the count, so the first, last and only rows
        // get their own line type.
        ui.getTimelineView().initLine(TimelineView.getTimeLineViewType(position, records.size()));
        ui.getIcon().setVisibility(View.GONE);
        ui.alignMarker();
        ui.getTitle().setText(UnitFormatter.formatBodyTemperature(UnitHolder.INSTANCE, record.getValue()));
        ui.getDate().setText(DateUtils.formatDateTime(ui.getCtx(), record.getDate().getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_TIME | DateUtils.FORMAT_NUMERIC_DATE));
        int drug;
        // Any type other than the three named ones falls to the default drug name, and 0 means no
        // badge.
        switch (record.getAntipyreticsType()) {
            case TemperatureRecord.NONE: drug = 0; break;
            case TemperatureRecord.ACETAMINOPHEN: drug = R.string.title_drug_acetaminophen; break;
            case TemperatureRecord.IBUPROFEN: drug = R.string.title_drug_ibuprofen; break;
            default: drug = R.string.title_drug_dexibupropene; break;
        }
        if (drug != 0) {
            ui.getBadgeText().setText(ui.getCtx().getResources().getString(R.string.format_taken_antipyretics,
                    ui.getCtx().getResources().getString(drug)));
            ui.getBadgeText().setVisibility(View.VISIBLE);
        } else {
            // The badge is cleared as well as hidden, because holders are recycled and may still
            // show an earlier record's badge.
            ui.getBadgeText().setText(null);
            ui.getBadgeText().setVisibility(View.GONE);
        }
        ui.getDescription().setText(record.getMemo());
        // The memo is hidden when it is blank, which includes whitespace only.
        ui.getDescription().setVisibility(StringsKt.isBlank(record.getMemo()) ? View.GONE : View.VISIBLE);
        TemperatureRecordActivity activity = timelineFragmentRef != null ? timelineFragmentRef.get() : null;
        // When no activity is present at bind time, no listener is set.
        if (activity != null) {
            // The last child of the row is the ripple overlay that takes the clicks.
            ViewGroup root = (ViewGroup) ui.getRoot();
            root.getChildAt(root.getChildCount() - 1).setOnClickListener(v -> {
                // The reference is read again at click time because the activity may have been
                // collected since binding.
                TemperatureRecordActivity current = timelineFragmentRef != null ? timelineFragmentRef.get() : null;
                if (current != null) {
                    current.onRecordClick(record);
                }
            });
        }
    }
}
