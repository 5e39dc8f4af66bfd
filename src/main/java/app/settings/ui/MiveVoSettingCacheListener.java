/*
 * Mirrors the cached life-record settings into the settings screen. When a cache change arrives,
 * each Realm result is converted with toFirestoreObject, and the new list replaces the activity's
 * miveVoSettings. The activity is held weakly. The Realm is opened lazily: it opens only when the
 * listener wrapper is first built, because the wrapper's factory reads realmLazy.
 */
package app.settings.ui;

import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListener;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListenerWrapper;
import com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

// 把生活记录设置缓存的变化同步到设置界面
public final class MiveVoSettingCacheListener implements MiveVoSettingChangeListenerDelegate {
    /**
     * Assigned by the owner. While it is null, or after the activity has been collected, change
     * callbacks update nothing.
     */
    public WeakReference<AppSettingsActivity> activityRef;

    public final kotlin.Lazy realmLazy = kotlin.LazyKt.lazy(RealmLazyInitializer.INSTANCE);

    /**
     * The first read builds the wrapper, passing this object as its delegate, and that first read
     * also opens the Realm through realmLazy.
     */
    public final kotlin.Lazy listenerLazy = kotlin.LazyKt.lazy(new ListenerWrapperFactory());

    @Override
    public void
    miveVoSettingCacheDidChange(MiveVoSettingChangeListener listener,
                                            io.realm.RealmResults<___MiveVoSetting> results,
                                            io.realm.OrderedCollectionChangeSet changeSet) {
        // The initial capacity is the result count, since RealmResults is a collection. For
        // example, three cached settings give a capacity of 3.
        Collection settings = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10));

        Iterator<___MiveVoSetting> iterator = results.iterator();

        while (iterator.hasNext()) {
            settings.add(iterator.next().toFirestoreObject());
        }

        // An empty result leaves the activity's previous list in place instead of clearing it.
        if (!settings.isEmpty()) {

            WeakReference<AppSettingsActivity> activity = activityRef;

            if (activity != null) {
                AppSettingsActivity settingsActivity = activity.get();

                if (settingsActivity != null) {
                    // A fresh copy, so the activity does not share the list built above.
                    settingsActivity.miveVoSettings = new ArrayList(settings);
                }
            }
        }
    }

    final class ListenerWrapperFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public final MiveVoSettingChangeListenerWrapper invoke() {
            return new MiveVoSettingChangeListenerWrapper(
                    (io.realm.Realm) realmLazy.getValue(),
                    false,
                    MiveVoSettingCacheListener.this);
        }

        ListenerWrapperFactory() {
            super(0);
        }
    }
}
