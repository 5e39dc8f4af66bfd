/*
 * ViewPager2 adapter with two pages for the given activity. Position 0 creates an
 * ImmunizationListFragment and any other position an ImmunizationFragment. tabTitles holds the two
 * page titles in page order: the sorted-by-date and sorted-by-infectious-disease strings, each
 * passed through LocaleUpperCase.toUpperCaseLocale.
 */
package app.immunization.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.briberix.www.parentingdiary.R;

import androidx.appcompat.app.AppCompatActivity;
import app.diary.ui2.ResourceStrings;
import app.growth.picker.LocaleUpperCase;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ImmunizationPagerAdapter extends FragmentStateAdapter {
    @Override
    public int getItemCount() {
        // Fixed at two, matching the two entries of tabTitles and the two branches of
        // createFragment.
        return 2;
    }

    public final List<String> tabTitles;

    public ImmunizationPagerAdapter(AppCompatActivity activity) {
        super(activity);

        tabTitles = CollectionsKt.listOf(new String[]{
                LocaleUpperCase.toUpperCaseLocale("getDefault()",
                        ResourceStrings.getResourceString(activity, R.string.sorted_by_date, "resources.getString(stringResId)"),
                        "this as java.lang.String).toUpperCase(locale)"),
                LocaleUpperCase.toUpperCaseLocale("getDefault()",
                        ResourceStrings.getResourceString(activity, R.string.sorted_by_infectious_disease, "resources.getString(stringResId)"),
                        "this as java.lang.String).toUpperCase(locale)")
        });
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is created on every call, as FragmentStateAdapter expects, and only
        // position 0 gets the list fragment.
        return (position == 0)
                ? new ImmunizationListFragment()
                : new ImmunizationFragment();
    }
}
