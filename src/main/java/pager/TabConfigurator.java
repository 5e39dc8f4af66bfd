/*
 * Each tab's text is the tabTitles entry at that position, read when the mediator configures the
 * tab, so a title changed later shows only after the tabs are configured again.
 */
package pager;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.growth.picker.GrowthChartAdapter;

/**
 * Names each tab of the growth record picker after the chart page at its position.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private final GrowthChartAdapter adapter;

    public TabConfigurator(GrowthChartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(adapter.tabTitles.get(position));
    }
}
