/*
 * Writes a switch's checked state into the notification setting's extra field, where
 * SettingsAdapter reads it back as a Boolean when it binds that row's toggle.
 */
package app.settings.ui2;

import android.widget.CompoundButton;

import app.locale.NotificationSettingsHolder.NotificationSetting;

public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSetting setting;

    public SettingCheckListener(NotificationSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NotificationSetting setting = this.setting;
        setting.extra = isChecked;
    }
}
