/*
 * On click, saves the unit choices from UnitSettingsLayout. Each segmented group's selected
 * position is mapped to a unit enum, and the enum's name is stored under a fixed preference key.
 * The screen is then closed through the back-press dispatcher. The position indexes must match the
 * button order built in UnitSettingsLayout, or the wrong units are stored.
 */
package app.settings.ui;

import android.view.View;

import com.briberix.www.parentingdiary.menu.appSettings.UnitSettingsActivity;
import app.prefs.UnitFormatter;
import app.locale.UnitHolder;

public final class SaveUnitSettingsListener implements View.OnClickListener {

    public final UnitSettingsLayout unitSettingsLayout;

    public final UnitSettingsActivity activity;

    public SaveUnitSettingsListener(UnitSettingsLayout layout, UnitSettingsActivity activity) {
        this.unitSettingsLayout = layout;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each two-option group maps position 0 to its first button (centimetres here). Every
        // other position goes to the second unit, including an unexpected value such as -1.
        UnitHolder.HeightUnit heightUnit = unitSettingsLayout.statureView.getSelectPosition() == 0 ? UnitHolder.HeightUnit.Cm : UnitHolder.HeightUnit.FtIn;
        // The stored string is the enum constant's name, so renaming a constant changes what gets
        // written. Each key is committed with its own edit and apply, and apply writes
        // asynchronously.
        UnitFormatter.getUnitPreferences().edit().putString("STATURE", heightUnit.name()).apply();

        UnitHolder.WeightUnit weightUnit = unitSettingsLayout.weightView.getSelectPosition() == 0 ? UnitHolder.WeightUnit.Kg : UnitHolder.WeightUnit.LbOz;
        UnitFormatter.getUnitPreferences().edit().putString("WEIGHT", weightUnit.name()).apply();

        UnitHolder.ShortLengthUnit shortLengthUnit = unitSettingsLayout.headCircumferenceView.getSelectPosition() == 0 ? UnitHolder.ShortLengthUnit.Cm : UnitHolder.ShortLengthUnit.Inches;
        UnitFormatter.getUnitPreferences().edit().putString("HEAD_CIRCUMFERENCE", shortLengthUnit.name()).apply();

        UnitHolder.LengthUnit lengthUnit = unitSettingsLayout.chestCircumferenceView.getSelectPosition() == 0 ? UnitHolder.LengthUnit.Cm : UnitHolder.LengthUnit.Inches;
        UnitFormatter.getUnitPreferences().edit().putString("CHEST_CIRCUMFERENCE", lengthUnit.name()).apply();

        UnitHolder.TemperatureUnit temperatureUnit = unitSettingsLayout.bodyTemperatureView.getSelectPosition() == 0 ? UnitHolder.TemperatureUnit.Celsius : UnitHolder.TemperatureUnit.Fahrenheit;
        UnitFormatter.getUnitPreferences().edit().putString("BODY_TEMPERATURE", temperatureUnit.name()).apply();

        UnitHolder.SmallVolumeUnit smallVolumeUnit = unitSettingsLayout.feedingAmountView.getSelectPosition() == 0 ? UnitHolder.SmallVolumeUnit.Ml : UnitHolder.SmallVolumeUnit.FlOz;
        UnitFormatter.getUnitPreferences().edit().putString("FEEDING_AND_BREAST_PUMPING_AMOUNT", smallVolumeUnit.name()).apply();

        UnitHolder.VolumeUnit volumeUnit;
        // Positions follow the button order ml, fl oz, g, oz. The default arm catches every
        // position outside 0 to 2, so 3, 5 or -1 all store Oz.
        switch (unitSettingsLayout.babyFoodsAmountView.getSelectPosition()) {
            case 0:
             volumeUnit = UnitHolder.VolumeUnit.Ml;
             break;
            case 1:
                volumeUnit = UnitHolder.VolumeUnit.FlOz;
                break;
            case 2:
                volumeUnit = UnitHolder.VolumeUnit.G;
                break;
            default:
                volumeUnit = UnitHolder.VolumeUnit.Oz;
        }
        UnitFormatter.getUnitPreferences().edit().putString("BABY_FOODS_AMOUNT",volumeUnit.name()).apply();
        // Called only after all seven writes are queued, so leaving the screen comes after every
        // save request.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
