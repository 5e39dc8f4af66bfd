/*
 * Language settings screen that preselects a picker position derived from saved locale
 * preferences. It shows the V1 import link only for a saved Korean or Japanese language and leaves
 * saving to EtcSettingsLocaleListener. selectedLanguage holds the position computed in onCreate.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;

import kotlin.LazyKt;

import java.util.Locale;

import app.locale.LocaleUtils;

import app.settings.ui.EtcSettingsLocaleListener;
import app.settings.ui.ImportV1ClickListener;
import app.settings.ui.LanguageSettingsView;

public final class EtcSettingsActivity extends ParentingDiaryBaseActivity {
    /**
     * Picker position used when neither a language nor a country has been saved.
     */
    public static final int DEFAULT_LANGUAGE = 0;
    public int selectedLanguage;
    private final kotlin.Lazy binding = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            LanguageSettingsView settingView = new LanguageSettingsView(EtcSettingsActivity.this);
            return settingView;
        }
    });
    /**
     * The names are read from resources on first access and cached afterwards; the Intrinsics
     * check throws if getStringArray returned null.
     */
    public final kotlin.Lazy languages = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            Resources localResources = EtcSettingsActivity.this.getResources();
            int styleRes = R.array.languages;
            String[] names = localResources.getStringArray(styleRes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(names, "resources.getStringArray(stringResId)");
            return names;
        }
    });

    public final LanguageSettingsView getBinding() {
        return (LanguageSettingsView) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());

        SharedPreferences preferences = LocaleUtils.getPreferences(this);
        String language = preferences.getString("language_key", null);
        // The default applies only when both keys are absent; a saved country alone is enough to
        // take the else branch, where the language comes from LocaleUtils.getSavedLanguage instead
        // of the raw preference.
        if (language == null && preferences.getString("country_key", null) == null) {
            this.selectedLanguage = DEFAULT_LANGUAGE;
            getBinding().languagePicker.setSelectPosition(DEFAULT_LANGUAGE);
        } else {
            String savedLanguage = LocaleUtils.getSavedLanguage();
            int KOREAN = 3;
            int JAPANESE = 4;
            int INDONESIAN = 2;
            // Mapping used here: "in" gives 2, Korean gives 3, Japanese gives 4, and anything else
            // gives 1. areEqual returns false for null, so a null saved language also lands on 1;
            // for example, a saved "ko" yields 3.
            boolean isIndonesian = kotlin.jvm.internal.Intrinsics.areEqual(savedLanguage, "in");
            if (isIndonesian) {
                this.selectedLanguage = INDONESIAN;
            } else {
                boolean isKorean = kotlin.jvm.internal.Intrinsics.areEqual(savedLanguage, Locale.KOREA.getLanguage());
                if (isKorean) {
                    this.selectedLanguage = KOREAN;
                } else {
                    boolean isJapanese = kotlin.jvm.internal.Intrinsics.areEqual(savedLanguage, Locale.JAPAN.getLanguage());
                    if (isJapanese) {
                        this.selectedLanguage = JAPANESE;
                    } else {
                        int ENGLISH = 1;
                        this.selectedLanguage = ENGLISH;
                    }
                }
            }
            getBinding().languagePicker.setSelectPosition(this.selectedLanguage);
        }

        // The saved language is read again regardless of the branch above, so the link's
        // visibility follows the saved language even when the picker shows the default position.
        boolean isKorean = kotlin.jvm.internal.Intrinsics.areEqual(LocaleUtils.getSavedLanguage(), Locale.KOREA.getLanguage());
        boolean isJapanese = kotlin.jvm.internal.Intrinsics.areEqual(LocaleUtils.getSavedLanguage(), Locale.JAPAN.getLanguage());
        if (isKorean || isJapanese) {
            getBinding().loadV1Link.setVisibility(View.VISIBLE);
            getBinding().loadV1Link.setOnClickListener(new ImportV1ClickListener(this));
        } else {
            getBinding().loadV1Link.setVisibility(View.GONE);
        }
        getBinding().saveButton.setOnClickListener(new EtcSettingsLocaleListener(this));
    }
}
