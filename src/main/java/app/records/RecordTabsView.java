/*
 * Switches a timeline list between three record groups with tab buttons: position 0 shows
 * feedingRecords, 1 pumpingRecords and any other babysDayRecords. Clicking a tab marks only that
 * button selected. If it was not already selected, a fresh TimelineAdapter is set with the current
 * date, settings, group and delegate. setTabRecords stores one group, shows or hides its tab and
 * moves the selection so a non-empty tab stays chosen. setSettings drops all groups, the date and
 * the adapter, and hides the view.
 */
package app.records;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.chart2.RecordClickCallback;
import app.chart2.TimelineAdapter;

public final class RecordTabsView extends FrameLayout {

    public List<MiveVoSetting> settings;
    public List<MiveVo> feedingRecords;
    public List<MiveVo> pumpingRecords;
    public List<MiveVo> babysDayRecords;

    /**
     * Passed to each new adapter as parentRef. An adapter that is already set keeps the reference
     * it was given.
     */
    public WeakReference<RecordClickCallback> delegate;
    /**
     * The date from the last setTabRecords call, handed to adapters built afterwards. setSettings
     * sets it to null.
     */
    public Date date;

    public final kotlin.Lazy uiLazy;

    private final RecordTabsUi getUi() {
        return (RecordTabsUi) this.uiLazy.getValue();
    }

    public RecordTabsView(Context context) {
        super(context);
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        this.settings = emptyList;
        this.feedingRecords = emptyList;
        this.pumpingRecords = emptyList;
        this.babysDayRecords = emptyList;

        uiLazy = kotlin.LazyKt.lazy(new TabsUiInitializer(context));

        LinearLayout root = getUi().getRoot();
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.gravity = -1;
        addView(root, (android.view.ViewGroup.LayoutParams) layoutParams);
        // Each listener captures its own button and compares it with every tab to decide which one
        // is selected.
        Iterator<MaterialButton> it = getUi().tabButtons().iterator();
        while (it.hasNext()) {
            MaterialButton materialButton = it.next();
            materialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Select only the clicked tab and show its records
                    Iterator<MaterialButton> it = getUi().tabButtons().iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object nextItem = it.next();
                        int index2 = index + 1;
                        if (index >= 0) {
                            Button button2 = (Button) nextItem;
                            boolean equal = kotlin.jvm.internal.Intrinsics.areEqual(materialButton, button2);
                            boolean isSelected = button2.isSelected();
                            button2.setSelected(equal);
                            // Only a change of selection rebuilds the adapter, so clicking the
                            // already selected tab again does nothing.
                            if (equal && !isSelected) {
                                setAdapter(index);
                            }
                            index = index2;
                        } else {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
            });
        }

    }

    public final WeakReference<RecordClickCallback> getDelegate() {
        return delegate;
    }

    public final void setDelegate(WeakReference<RecordClickCallback> delegate) {
        this.delegate = delegate;
    }

    public final List<MiveVo> getBabysDayRecords() {
        return babysDayRecords;
    }

    public final void setBabysDayRecords(List<MiveVo> babysDayRecords) {
        this.babysDayRecords = babysDayRecords;
    }

    public final Date getDate() {
        return date;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final List<MiveVo> getFeedingRecords() {
        return feedingRecords;
    }

    public final void setFeedingRecords(List<MiveVo> feedingRecords) {
        this.feedingRecords = feedingRecords;
    }

    public final List<MiveVo> getPumpingRecords() {
        return pumpingRecords;
    }

    public final void setPumpingRecords(List<MiveVo> pumpingRecords) {
        this.pumpingRecords = pumpingRecords;
    }

    private final void setAdapter(int index) {
        // The duration header and the adapter's duration display are shown only for tab 0.
        getUi().durationHeader.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        List recordEntries = index != 0
                ? (index != 1 ? babysDayRecords : pumpingRecords)
                : feedingRecords;
        boolean showDuration = index == 0;
        TimelineAdapter adapter = new TimelineAdapter();
        adapter.setDate(this.date);
        adapter.setRecords(recordEntries);
        adapter.setSettings(settings);
        adapter.setShowDuration(showDuration);
        adapter.parentRef = delegate;
        getUi().recyclerView.setAdapter(adapter);
    }

    public final void setTabRecords(int index, List<MiveVo> records, Date date) {
        // For index 2 the whole view is shown or hidden by whether the list is empty, not just its
        // button.
        if (index == 2) {
            setVisibility(!records.isEmpty() ? VISIBLE : GONE);
        } else {
            getUi().tabButtons().get(index).setVisibility(!records.isEmpty() ? VISIBLE : GONE);
        }
        // The list is stored before any click below, so the adapter built by that click reads the
        // new records.
        this.date = date;
        if (index != 0) {
            if (index != 1) {
                babysDayRecords = records;
            } else {
                pumpingRecords = records;
            }
        } else {
            feedingRecords = records;
        }
        if(getUi().tabButtons().get(index).isSelected()){
            // A selected tab that became empty passes the selection to the first non-empty group
            // in the order 0, 1, 2. If all groups are empty, every tab is deselected and the view
            // hidden.
            if(records.isEmpty()){
                if(!feedingRecords.isEmpty()){
                    getUi().tabButtons().get(0).performClick();
                } else if(!pumpingRecords.isEmpty()){
                    getUi().tabButtons().get(1).performClick();
                } else if(!babysDayRecords.isEmpty()){
                    getUi().tabButtons().get(2).performClick();
                } else {
                    for(MaterialButton button : getUi().tabButtons()){
                        button.setSelected(false);
                    }
                    setVisibility(View.GONE);
                }
            } else {
                // Deselecting first makes the click count as a change, so the adapter is rebuilt
                // with the new list.
                getUi().tabButtons().get(index).setSelected(false);
                getUi().tabButtons().get(index).performClick();
            }
        } else {
            if(!records.isEmpty()){
                // An unselected tab that gets records becomes selected only when no tab is
                // selected, so the first non-empty group to arrive wins.
                if(getUi().tabButtons().stream().noneMatch(button -> button.isSelected())){
                    getUi().tabButtons().get(index).performClick();
                }
            }
        }

    }

    public final void setSettings(List<MiveVoSetting> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "settings");

        (getUi().recyclerView).setAdapter(null);
        // Clears everything setTabRecords set. Tab buttons 0 and 1 are hidden, while button 2
        // keeps its visibility.
        settings = list;
        date = null;
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        feedingRecords = emptyList;
        pumpingRecords = emptyList;
        babysDayRecords = emptyList;

        getUi().tabButtons().get(0).setVisibility(View.GONE);
        getUi().tabButtons().get(1).setVisibility(View.GONE);

        Iterator<MaterialButton> it = getUi().tabButtons().iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        setVisibility(View.GONE);
    }
}
