/*
 * Supplies TabLayoutMediator with tab labels, taking each label from the category that the
 * PrilaRexPagerAdapter reports for the same position.
 */
package pager;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.evraria.PrilaRexPagerAdapter;

/**
 * Names each tab of the baby story list after the category shown at its position.
 */
public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private final PrilaRexPagerAdapter adapter;

    public TabTitleConfigurator(PrilaRexPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The mediator calls this once for each tab when it lays out the tabs, and the position is
        // the page index, so each label matches its page.
        tab.setText(adapter.getCategory(position));
    }
}
