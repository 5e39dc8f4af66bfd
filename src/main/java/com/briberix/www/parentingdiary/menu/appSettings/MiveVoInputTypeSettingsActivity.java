/*
 * Edits one record setting's input type and maximum time, plus the name, icon and colour for
 * customised records. The settings arrive as a parcelable list from the restored state bundle or
 * the intent. Only the first element is edited, and the whole list is written back in
 * onSaveInstanceState so it survives recreation. onCreate finishes immediately when the list is
 * missing; otherwise it wires the listeners and fills the form from the setting.
 * validateCustomizeName takes the activity as a parameter and drives the error text and the save
 * button's selected state.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import kotlin.LazyKt;

import app.extensions.TextFadeHelper;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.CommonUtilsKt;

import app.settings.ui.InputTypeChangeHandler;
import app.settings.ui.MiveVoInputTypeSaveListener;
import settingsui.NameTextWatcher;
import app.settings.ui.RecordSettingView;
import app.settings.ui.SaveClickListener;

import app.glide.ParcelHelper;

import app.util.AppUtils;

public final class MiveVoInputTypeSettingsActivity extends ParentingDiaryBaseActivity implements NumberPicker.OnValueChangeListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * The field stays null until onCreate assigns it; getSetting, isCustomizeSetting and
     * onSaveInstanceState throw UninitializedPropertyAccessException if they are reached before
     * that.
     */
    public ArrayList<MiveVoSetting> miveVoSettings;
    private final kotlin.Lazy binding = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return new RecordSettingView(MiveVoInputTypeSettingsActivity.this);
        }
    });

    // A customized record with a non-default input type needs a name
    public static final boolean validateCustomizeName(MiveVoInputTypeSettingsActivity activity) {
        // Non-customised settings always pass without touching the error or the button. A
        // customised setting needs a non-blank name only when the input type position is not 0.
        // For example, position 1 with a name of "  " sets the error, deselects save and returns
        // false, while position 0 passes even with an empty name.
        if (activity.isCustomizeSetting()) {
            if (activity.getBinding().inputTypeGroup.getSelectPosition() != 0) {
                CharSequence name = ParcelHelper.getEditTextText(activity.getBinding().nameInput);
                if (name == null || kotlin.text.StringsKt.isBlank(name)) {
                    AppUtils.setErrorFromResource(activity.getBinding().nameInput, R.string.msg_enter_customize_name);
                    activity.getBinding().saveButton.setSelected(false);
                    return false;
                }
            }
            AppUtils.setErrorText(activity.getBinding().nameInput, null);
            activity.getBinding().saveButton.setSelected(true);
        }
        return true;
    }

    public final MiveVoSetting getSetting() {
        ArrayList<MiveVoSetting> arrayList = this.miveVoSettings;
        if (arrayList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        } else {
            // CollectionsKt.first throws on an empty list, so the list received in onCreate must
            // hold at least one setting.
            return CollectionsKt.first(arrayList);
        }
    }

    public final RecordSettingView getBinding() {
        return (RecordSettingView) this.binding.getValue();
    }

    public final boolean isCustomizeSetting() {
        ArrayList<MiveVoSetting> arrayList = this.miveVoSettings;
        if (arrayList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        } else {
            return CollectionsKt.first(arrayList).isCustomize();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());

        // The saved state takes precedence over the intent, and it holds the list under the same
        // key that onSaveInstanceState writes.
        Bundle extras = bundle == null ? getIntent().getExtras() : bundle;
        ArrayList<MiveVoSetting> settings = extras == null ? null : extras.getParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS");
        if (settings == null) {
            finish();
            return;
        }
        this.miveVoSettings = settings;

        getBinding().inputTypeGroup.setCheckedChangeListener(new InputTypeChangeHandler(this));
        getBinding().hourPicker.setOnValueChangedListener(this);
        getBinding().minutePicker.setOnValueChangedListener(this);
        getBinding().cancelButton.setOnClickListener(new SaveClickListener(this));
        getBinding().saveButton.setOnClickListener(new MiveVoInputTypeSaveListener(this));

        // Only customised settings show the name, icon and colour controls, so the name watcher is
        // added only in this branch.
        if (isCustomizeSetting()) {
            TextView editText = getBinding().nameInput.getEditText();
            if (editText != null) {
                editText.addTextChangedListener(new NameTextWatcher(this));
            }
            getBinding().headerText.setVisibility(View.GONE);
            ParcelHelper.setEditTextText(getBinding().nameInput, getSetting().getName());

            RecordSettingView rsv = getBinding();
            String icon = getSetting().getIcon();
            // This check throws if the setting has a null icon.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "value");
            FrameLayout iconButton = null;
            // Looks for the icon button whose tag equals the stored icon. If none matches, it
            // falls back to the button tagged "check", and if that is also absent, nothing is
            // clicked. Selection goes through performClick so the button's own click handling
            // runs.
            Iterator<FrameLayout> iterator = rsv.iconButtons.iterator();
            while (iterator.hasNext()) {
                FrameLayout next = iterator.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(next.getTag(), icon)) {
                    iconButton = next;
                    break;
                }
            }
            if (iconButton == null) {
                Iterator<FrameLayout> iterator2 = rsv.iconButtons.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        iconButton = null;
                        break;
                    }
                    FrameLayout next = iterator2.next();
                    String tag = "check";
                    if (kotlin.jvm.internal.Intrinsics.areEqual(next.getTag(), tag)) {
                        iconButton = next;
                        break;
                    }
                }
                if (iconButton != null) iconButton.performClick();

            } else {
                iconButton.performClick();
            }
            RecordSettingView rsv2 = getBinding();
            int color = getSetting().getColor();
            FrameLayout colorButton = null;
            Iterator<FrameLayout> iterator3 = rsv2.colorButtons.iterator();
            while (iterator3.hasNext()) {
                FrameLayout next = iterator3.next();
                // The tag is compared with a boxed Integer colour, so only Integer tags can match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(next.getTag(), color)) {
                    colorButton = next;
                    break;
                }
            }
            if (colorButton == null) {
                // An unmatched colour falls back to the first colour button; CollectionsKt.first
                // throws if there are no colour buttons.
                CollectionsKt.first(rsv2.colorButtons).performClick();
            } else {
                colorButton.performClick();
            }

        } else {
            // Breast milk and breast pumping titles come from localised resources, while other
            // built-in records show their stored name.
            String titleName = getSetting().isBreastMilk() ? getResources().getString(R.string.breast_milk) : (getSetting().isBreastPumping() ? getResources().getString(R.string.breast_pumping) : getSetting().getName());
            TextFadeHelper.fadeInText(getBinding().headerText, titleName, 0.0f, 0, 0.0f, 14);
            getBinding().nameInput.setVisibility(View.GONE);
            getBinding().iconLayout.setVisibility(View.GONE);
            getBinding().colorLayout.setVisibility(View.GONE);
        }

        // The stored input type is used directly as the segment position.
        getBinding().inputTypeGroup.setSelectPosition(getSetting().getInputType());

        int hour;
        int minute;
        // The maximum time is treated as milliseconds, and 0 means unset, which shows 0:30. For
        // example, 5,400,000 ms gives 90 minutes, so the hour picker shows 1 and the minute picker
        // shows 30.
        if (getSetting().getMaximumTime() == 0L) {
            hour = 0;
            minute = 30;
        } else {
            long hours = getSetting().getMaximumTime();
            hours /= 1000L;
            hours /= 60L;
            hour = (int) (hours / 60L);
            minute = (int) ((getSetting().getMaximumTime() / 1000L / 60L) % 60L);
        }
        getBinding().hourPicker.setValue(hour);
        getBinding().minutePicker.setValue(minute);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "outState");
        ArrayList<MiveVoSetting> arrayList = this.miveVoSettings;
        if (arrayList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        } else {
            bundle.putParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS", arrayList);
            super.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i2) {
        CommonUtilsKt.hideKeyboard(this);
        // When the hour is 0, the minute minimum rises to 1 so that 0:00 cannot be picked;
        // NumberPicker raises a current value below the new minimum to that minimum.
        boolean isEmpty = getBinding().hourPicker.getValue() == 0;
        if (isEmpty) {
            getBinding().minutePicker.setMinValue(1);
        } else {
            getBinding().minutePicker.setMinValue(0);
        }
    }
}
