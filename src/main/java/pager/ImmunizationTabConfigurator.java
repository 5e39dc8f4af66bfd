/*
 * TabLayoutMediator calls onConfigureTab for every position when it attaches and again when the
 * adapter's data changes. tabTitles must therefore hold an entry for every page position of the
 * pager.
 */
package pager;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.immunization.ui.ImmunizationPagerAdapter;

/**
 * Names each tab of the immunization pager with the adapter's title at the same position.
 */
public final class ImmunizationTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ImmunizationPagerAdapter adapter;

    public ImmunizationTabConfigurator(ImmunizationPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(adapter.tabTitles.get(position));
    }
}
