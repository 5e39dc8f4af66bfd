/*
 * Supplies ViewPager2 pages and their upper-cased tab titles, choosing the page set once from a
 * stored mode. Mode 2 gives three pages (living record, history, statistics), and any other value
 * gives two (history, statistics). The page count is the title count, so the titles and
 * createFragment stay in step.
 */
package app.fenreria;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.diary.ui2.ResourceStrings;
import androidx.appcompat.app.AppCompatActivity;
import app.growth.picker.LocaleUpperCase;
import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;
import app.ui.MediaUtilsKt;

import com.briberix.www.parentingdiary.R;

import java.util.List;

public final class MiveVoPagerAdapter extends FragmentStateAdapter {

    public final List<String> tabTitles;

    public MiveVoPagerAdapter(AppCompatActivity activity) {
        super(activity);

        // Read only at construction, so a later change of this setting takes effect only with a
        // new adapter.
        int mode = SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE);
        if (2 == mode) {
            // Each title is a string resource upper-cased by LocaleUpperCase.
            tabTitles = MediaUtilsKt.listOfElements(new String[]{
                    LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(activity, R.string.living_record, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)"),
                    LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(activity, R.string.history, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)"),
                    LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(activity, R.string.statistics, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)")
            });
        } else {
            tabTitles = MediaUtilsKt.listOfElements(new String[]{
                    LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(activity, R.string.history, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)"),
                    LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(activity, R.string.statistics, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)")
            });
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // With two pages, position 0 is history and any other position is statistics; with three,
        // 0 is the live record list, 1 is history and anything higher is statistics. For example,
        // mode 1 gives a count of 2, so position 1 yields MiveVoStatisticsFragment.
        if (getItemCount() == 2) {
            if (position == 0) {
                return new MiveVoHistoryFragment();
            } else {
                return new MiveVoStatisticsFragment();
            }
        }

        switch (position) {
            case 0:
                return new MiveVoFragment();
            case 1:
                return new MiveVoHistoryFragment();
            default:
                return new MiveVoStatisticsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the title list, the single place where the page set is decided.
        return tabTitles.size();
    }
}
