package app.diary.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.diary.ui2.ResourceStrings;
import app.glide.BaseActivity;
import app.growth.picker.LocaleUpperCase;
import app.locale.UserSelectedID;
import app.prefs.SelectedUidPrefs;

import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.List;

public final class DiaryPagerAdapter extends FragmentStateAdapter {
    public final List<kotlin.Pair<Integer, String>> tabs;

    public DiaryPagerAdapter(BaseActivity baseActivity) {
        super(baseActivity);
        UserSelectedID userSelectedID = UserSelectedID.INSTANCE;
        int isGrowthSelected = SelectedUidPrefs.isGrowthSelected(userSelectedID);
        int isVaccineSelected = SelectedUidPrefs.isVaccineSelected(userSelectedID);
        int isHomeMedicalSelected = SelectedUidPrefs.isHomeMedicalSelected(userSelectedID);
        int isMiveVoSelected = SelectedUidPrefs.isMiveVoSelected(userSelectedID);
        int isDiarySelected = SelectedUidPrefs.isDiarySelected(userSelectedID);
        int isTemperatureRecordSelected = SelectedUidPrefs.isTemperatureRecordSelected(userSelectedID);
        ArrayList arrayList = new ArrayList();
        if (isGrowthSelected != 0 || isVaccineSelected != 0 || isHomeMedicalSelected != 0 || isMiveVoSelected != 0) {
            String upperCase = LocaleUpperCase.upperCase("getDefault()", ResourceStrings.getString(baseActivity, R.string.app_name, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)");
            arrayList.add(new kotlin.Pair(0, upperCase));
        }
        if (isDiarySelected != 0) {
            String upperCase2 = LocaleUpperCase.upperCase("getDefault()", ResourceStrings.getString(baseActivity, com.briberix.www.parentingdiary.R.string.diary, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)");
            arrayList.add(new kotlin.Pair(1, upperCase2));
        }
        if (isTemperatureRecordSelected != 0) {
            String upperCase3 = LocaleUpperCase.upperCase("getDefault()", ResourceStrings.getString(baseActivity, com.briberix.www.parentingdiary.R.string.temperature_record, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)");
            arrayList.add(new kotlin.Pair(2, upperCase3));
        }
        this.tabs = arrayList;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i7) {
        int intValue = ((Number) this.tabs.get(i7).getFirst()).intValue();
        if (intValue != 0) {
            return intValue != 1 ? new TemperatureExportFragment() : new DiaryListFragment();
        }
        return new ExportFragment();
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }
}
