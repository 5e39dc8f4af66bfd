/*
 * Builds the pager's tab list once, from the selection flags stored for
 * SelectedUidHolder.INSTANCE, and maps each tab to a fragment by its id rather than by its
 * position. Each tab is a pair of a fixed id and an upper-cased title.
 */
package app.diary.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.diary.ui2.ResourceStrings;
import androidx.appcompat.app.AppCompatActivity;
import app.growth.picker.LocaleUpperCase;
import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;

import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.List;

public final class DiaryPagerAdapter extends FragmentStateAdapter {
    public final List<kotlin.Pair<Integer, String>> tabs;

    public DiaryPagerAdapter(AppCompatActivity baseActivity) {
        super(baseActivity);
        SelectedUidHolder userSelectedID = SelectedUidHolder.INSTANCE;
        int isGrowthSelected = SelectedUidPrefs.getGrowth(userSelectedID);
        int isVaccineSelected = SelectedUidPrefs.getImmunization(userSelectedID);
        int isHomeMedicalSelected = SelectedUidPrefs.getSolriVia(userSelectedID);
        int isMiveVoSelected = SelectedUidPrefs.getLiving(userSelectedID);
        int isDiarySelected = SelectedUidPrefs.getDiary(userSelectedID);
        int isTemperatureRecordSelected = SelectedUidPrefs.getTemperature(userSelectedID);
        ArrayList arrayList = new ArrayList();
        // Tab id 0, titled with the app name, appears if any of the growth, immunization, SolriVia
        // or living flags is non-zero.
        if (isGrowthSelected != 0 || isVaccineSelected != 0 || isHomeMedicalSelected != 0 || isMiveVoSelected != 0) {
            String upperCase = LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(baseActivity, R.string.app_name, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)");
            arrayList.add(new kotlin.Pair(0, upperCase));
        }
        if (isDiarySelected != 0) {
            String upperCase2 = LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(baseActivity, com.briberix.www.parentingdiary.R.string.diary, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)");
            arrayList.add(new kotlin.Pair(1, upperCase2));
        }
        if (isTemperatureRecordSelected != 0) {
            String upperCase3 = LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getResourceString(baseActivity, com.briberix.www.parentingdiary.R.string.temperature_record, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)");
            arrayList.add(new kotlin.Pair(2, upperCase3));
        }
        // The ids always appear in the order 0, 1, 2 among the tabs present, and the list is never
        // rebuilt, so a change to the flags needs a new adapter.
        this.tabs = arrayList;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i7) {
        // For example, with only the diary and temperature flags set, the tabs are [(1, ...), (2,
        // ...)], so position 0 creates a DiaryListFragment.
        int intValue = ((Number) this.tabs.get(i7).getFirst()).intValue();
        if (intValue != 0) {
            // Any id other than 0 or 1 creates a TemperatureExportFragment.
            return intValue != 1 ? new TemperatureExportFragment() : new DiaryListFragment();
        }
        return new ExportFragment();
    }

    @Override
    public int getItemCount() {
        // This is zero when no flag is set, which leaves the pager empty.
        return this.tabs.size();
    }
}
