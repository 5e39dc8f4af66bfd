/*
 * Settings hub screen that builds its row view lazily and wires each row to a listener that opens
 * one specific settings screen. It also ties a lazily created MiveVoSettingCacheListener to the
 * activity's lifetime. onCreate gives that object a weak reference to this activity and registers
 * its change listener for the current uid. onDestroy undoes these steps in reverse order: it drops
 * the reference, unregisters, and closes the Realm held in realmLazy before calling super.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import android.os.Bundle;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListenerWrapper;

import kotlin.LazyKt;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.settings.ui.MiveVoSettingCacheListener;
import app.settings.ui.OpenDiarySettingsListener;
import app.settings.ui.OpenEtcSettingsListener;
import app.settings.ui.OpenMiveVoSettingsListener;
import app.settings.ui.OpenReferenceTimeListener;
import app.settings.ui.OpenTemperatureSettingsListener;
import app.settings.ui.OpenUnitSettingsListener;
import app.settings.ui.SettingsRowsView;

public final class AppSettingsActivity extends ParentingDiaryBaseActivity {
    /**
     * The view is created on the first getBinding call and cached, so onCreate's repeated
     * getBinding calls all return one instance built with this activity as its context.
     */
    public final kotlin.Lazy binding = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return new SettingsRowsView(AppSettingsActivity.this);
        }
    });
    /**
     * The lazy caches the first MiveVoSettingCacheListener the factory returns, so onCreate and
     * onDestroy work on the same object and its listenerLazy and realmLazy.
     */
    public final kotlin.Lazy viewModel = LazyKt.lazy(MiveVoSettingsFactory.INSTANCE);
    public ArrayList<MiveVoSetting> miveVoSettings = new ArrayList<>();

    public final MiveVoSettingCacheListener getViewModel() {
        return (MiveVoSettingCacheListener) this.viewModel.getValue();
    }

    public final SettingsRowsView getBinding() {
        return (SettingsRowsView) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());

        getBinding().unitRow.setOnClickListener(new OpenUnitSettingsListener(this));
        getBinding().referenceTimeRow.setOnClickListener(new OpenReferenceTimeListener(this));
        getBinding().temperatureRow.setOnClickListener(new OpenTemperatureSettingsListener(this));
        getBinding().livingRow.setOnClickListener(new OpenMiveVoSettingsListener(this));
        getBinding().diaryRow.setOnClickListener(new OpenDiarySettingsListener(this));
        getBinding().etcRow.setOnClickListener(new OpenEtcSettingsListener(this));

        MiveVoSettingCacheListener lrscl = getViewModel();
        // A weak reference lets the listener object reach the activity without holding it
        // strongly; onDestroy sets the field back to null.
        lrscl.activityRef = new WeakReference<>(this);
        MiveVoSettingCacheListener lsscl2 = getViewModel();
        // The uid comes from the base activity, and registration happens after activityRef is set,
        // so the listener already has the activity reference when it starts receiving changes.
        String uid = getUid2();
        ((MiveVoSettingChangeListenerWrapper) lsscl2.listenerLazy.getValue()).register(uid);
    }

    @Override
    public void onDestroy() {
        MiveVoSettingCacheListener lrscl = getViewModel();
        lrscl.activityRef = null;
        MiveVoSettingChangeListenerWrapper listener = (MiveVoSettingChangeListenerWrapper) lrscl.listenerLazy.getValue();
        listener.unregister();
        ((Realm) lrscl.realmLazy.getValue()).close();
        super.onDestroy();
    }

    /**
     * Zero-arg factory for the settings view model, used through LazyKt.lazy.
     */
    public static final class MiveVoSettingsFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * One shared instance is enough because invoke keeps no state and returns a new
         * MiveVoSettingCacheListener on every call.
         */
        public static final MiveVoSettingsFactory INSTANCE = new MiveVoSettingsFactory();

        public MiveVoSettingsFactory() {
            // The argument 0 is the Lambda arity, matching Function0's zero-argument invoke.
            super(0);
        }

        @Override
        public Object invoke() {
            return new MiveVoSettingCacheListener();
        }
    }
}
