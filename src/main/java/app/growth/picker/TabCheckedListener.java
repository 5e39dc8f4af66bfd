/*
 * Checkbox listener that sets the activation of the item under the owner's selected tab and
 * refreshes the positive button. It writes the new checked state into the items list of the
 * pager's GrowthChartAdapter, then notifies that position with the "CheckedChange" payload; the
 * adapter answers that payload by only changing the row's opacity. The positive button then
 * reflects whether any item is active.
 */
package app.growth.picker;

import android.widget.Button;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SelteRexBottomSheet owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DayPickerTabsView dayPickerTabsView1 = this.owner.ui;
        // The owner's ui is a lateinit property: when it is null, the listener throws
        // UninitializedPropertyAccessException rather than returning.
        if (dayPickerTabsView1 != null) {
            RecyclerView.Adapter adapter = dayPickerTabsView1.getPager().getAdapter();
            if (!(adapter instanceof GrowthChartAdapter)) {
                adapter = null;
            }
            GrowthChartAdapter growthChartAdapter = (GrowthChartAdapter) adapter;
            // A pager adapter of any other type is ignored without error.
            if (growthChartAdapter != null) {
                DayPickerTabsView dayPickerTabsView2 = this.owner.ui;
                if (dayPickerTabsView2 != null) {
                    // The selected tab position is used directly as the item index, so it must
                    // fall within items. With no selected tab the position is -1, and the lookup
                    // throws.
                    int selectedTabPosition = dayPickerTabsView2.getTabLayout().getSelectedTabPosition();
                    boolean z2 = false;
                    // Activation is written before the notify, so the payload bind reads the new
                    // flag.
                    growthChartAdapter.items.get(selectedTabPosition).activation = z;
                    growthChartAdapter.notifyItemChanged(selectedTabPosition, "CheckedChange");
                    Button positiveButton = this.owner.getPositiveButton();
                    List<SelteRexBottomSheetItem> items = growthChartAdapter.items;
                    // The button is selected while at least one item is active
                    if (!(items instanceof Collection) || !items.isEmpty()) {
                        Iterator<SelteRexBottomSheetItem> it = items.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (it.next().activation) {
                                z2 = true;
                                break;
                            }
                        }
                    }
                    // With an empty list no item is active, so the button ends up unselected.
                    positiveButton.setSelected(z2);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
        throw null;
    }

    public TabCheckedListener(SelteRexBottomSheet selteRexBottomSheet) {
        this.owner = selteRexBottomSheet;
    }
}
