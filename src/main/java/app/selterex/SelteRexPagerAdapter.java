/*
 * Builds the tab list once in the constructor, based on the saved language. Each tab is a pair of
 * record type code and upper-cased label. ViewPager2 reads that list: getItemCount is its size,
 * and createFragment puts the tab's code into a new fragment's arguments. The tab order is
 * stature, weight, BMI and head circumference, with chest circumference appended for Japanese.
 * Because BMI (3) comes before head circumference (2), page position and code differ for the third
 * and fourth tabs.
 */
package app.selterex;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.briberix.www.parentingdiary.R;

import androidx.appcompat.app.AppCompatActivity;
import app.growth.picker.LocaleUpperCase;
import app.locale.LocaleUtils;
import app.diary.ui2.ResourceStrings;
import app.ui.MediaUtilsKt;
import kotlin.Pair;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Supplies one SelteRexFragment page per tab in the growth record pager; the tab list, not the
 * page position, decides which record type each page shows.
 */
public final class SelteRexPagerAdapter
extends FragmentStateAdapter {

    /**
     * Ordered (record type, label) pairs whose list index is the page position. Codes used: 0
     * stature, 1 weight, 3 BMI, 2 head circumference, 5 chest circumference.
     */
    public final List<Pair<Integer, String>> tabs;

    public SelteRexPagerAdapter(AppCompatActivity activity) {
        super(activity);
        // Chest circumference is only offered in Japanese
        if (Objects.equals(LocaleUtils.getSavedLanguage(), Locale.JAPAN.getLanguage())) {
            // Each label is the string resource passed through LocaleUpperCase.toUpperCaseLocale.
            this.tabs = MediaUtilsKt.listOfElements(
                                    new Pair<Integer, String>(0, LocaleUpperCase.toUpperCaseLocale(
                    "getDefault()", 
                    ResourceStrings.getResourceString(activity, R.string.stature, "resources.getString(stringResId)"), 
                    "this as java.lang.String).toUpperCase(locale)")
                ),
                                    new Pair<Integer, String>(1, LocaleUpperCase.toUpperCaseLocale(
                    "getDefault()", 
                    ResourceStrings.getResourceString(activity, R.string.weight, "resources.getString(stringResId)"), 
                    "this as java.lang.String).toUpperCase(locale)")
                ),
                                    new Pair<Integer, String>(3, LocaleUpperCase.toUpperCaseLocale(
                    "getDefault()", 
                    ResourceStrings.getResourceString(activity, R.string.bmi, "resources.getString(stringResId)"), 
                    "this as java.lang.String).toUpperCase(locale)")
                ),
                                    new Pair<Integer, String>(2, LocaleUpperCase.toUpperCaseLocale(
                    "getDefault()", 
                    ResourceStrings.getResourceString(activity, R.string.head_circumference, "resources.getString(stringResId)"), 
                    "this as java.lang.String).toUpperCase(locale)")
                ),
                                    new Pair<Integer, String>(5, LocaleUpperCase.toUpperCaseLocale(
                    "getDefault()", 
                    ResourceStrings.getResourceString(activity, R.string.chest_circumference, "resources.getString(stringResId)"), 
                    "this as java.lang.String).toUpperCase(locale)")
                )
            );
        } else {
            // Same first four tabs in the same order as the Japanese branch, so positions 0 to 3
            // map to the same codes in both languages.
            this.tabs = MediaUtilsKt.listOfElements(
                                    new Pair<Integer, String>(0, LocaleUpperCase.toUpperCaseLocale(
                    "getDefault()", 
                    ResourceStrings.getResourceString(activity, R.string.stature, "resources.getString(stringResId)"), 
                    "this as java.lang.String).toUpperCase(locale)")
                ),
                                    new Pair<Integer, String>(1, LocaleUpperCase.toUpperCaseLocale(
                    "getDefault()", 
                    ResourceStrings.getResourceString(activity, R.string.weight, "resources.getString(stringResId)"), 
                    "this as java.lang.String).toUpperCase(locale)")
                ),
                                    new Pair<Integer, String>(3, LocaleUpperCase.toUpperCaseLocale(
                    "getDefault()", 
                    ResourceStrings.getResourceString(activity, R.string.bmi, "resources.getString(stringResId)"), 
                    "this as java.lang.String).toUpperCase(locale)")
                ),
                                    new Pair<Integer, String>(2, LocaleUpperCase.toUpperCaseLocale(
                    "getDefault()", 
                    ResourceStrings.getResourceString(activity, R.string.head_circumference, "resources.getString(stringResId)"), 
                    "this as java.lang.String).toUpperCase(locale)")
                )
            );
        }
    }

        /**
         * Maps a page position to its code, e.g. position 2 gives 3 (BMI) and position 3 gives 2.
         * A position outside 0..size-1 throws from List.get.
         */
        public final int getRecordType(int position) {
                return this.tabs.get(position).getFirst().intValue();
            }

        @Override
        public Fragment createFragment(int currentPageIndex) {
                // A new fragment is made on each call, and its only page-specific input is the
                // record type in its arguments bundle.
                Fragment fragment = new SelteRexFragment();
                Bundle bundle = new Bundle();
                // The key must match the one SelteRexFragment reads back.
                bundle.putInt("com.briberix.www.parentingdiary.RECORD_TYPE", getRecordType(currentPageIndex));
                fragment.setArguments(bundle);
                return fragment;
            }

        @Override
        public int getItemCount() {
                // Five pages for Japanese, four otherwise.
                return this.tabs.size();
            }
}
