/*
 * A TabLayoutMediator calls onConfigureTab for each page. The tab text is the adapter's title at
 * the same position, so titles needs an entry for every page or get throws.
 */
package tabconfig;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.diary.ui2.DiaryPagerAdapter;

/**
 * Names each tab of the diary pager after the page at its position.
 */
public final class PagerTabConfiguration implements TabLayoutMediator.TabConfigurationStrategy {
    private final DiaryPagerAdapter adapter;

    public PagerTabConfiguration(DiaryPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(adapter.titles.get(position));
    }
}
