/*
 * Supplies the two pages of a pager: DiaryListFragment at position 0 and DiaryListFragment2 at any
 * other position. It also builds the tab titles from the sorted_by_day and sorted_by_month
 * strings, upper-cased through LocaleUpperCase.
 */
package app.diary.ui2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.briberix.www.parentingdiary.R;

import androidx.appcompat.app.AppCompatActivity;
import app.growth.picker.LocaleUpperCase;
import app.ui.MediaUtilsKt;

import java.util.List;

public final class DiaryPagerAdapter extends FragmentStateAdapter {

    /**
     * Holds two entries, in the same order as the pages: the sorted_by_day string first, then
     * sorted_by_month.
     */
    public final List<String> titles;

    public DiaryPagerAdapter(AppCompatActivity activity) {
        super(activity);
        List<String> tabTitles = MediaUtilsKt.listOfElements(new String[]{LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(activity, R.string.sorted_by_day, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)"), LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(activity, R.string.sorted_by_month, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)")});
        this.titles = tabTitles;
    }

    @Override
    public int getItemCount() {
        // Fixed at two, which matches the number of titles.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Only 0 selects the first fragment; every other position yields DiaryListFragment2.
        if (position == 0) {
           return new DiaryListFragment();
        } else {
            return new DiaryListFragment2();
        }
    }
}
