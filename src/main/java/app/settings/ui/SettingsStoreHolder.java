package app.settings.ui;

import com.google.android.gms.tasks.Task;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.menu.appSettings.MiveVoSettingsActivity;

import app.account.AccountRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the account repository behind a lazy delegate, so getInstance is first called when the
 * store is read, and the living-record settings screen it saves for while that screen is shown.
 */
public final class SettingsStoreHolder {
    public final kotlin.Lazy store$delegate = kotlin.LazyKt.lazy(AccountStoreProvider.INSTANCE);
    public WeakReference<MiveVoSettingsActivity> view;

    public final void attach(WeakReference<MiveVoSettingsActivity> view) {
        this.view = view;
    }

    public final void detach() {
        this.view = null;
    }

    /** Writes the living-record settings of uid, all of them in its one settings document. */
    public final Task<Void> setMiveVoSettings(String uid, List<MiveVoSetting> settings) {
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        for (MiveVoSetting setting : settings) {
            items.add(setting.getData());
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("settings", items);
        AccountRepository repository = (AccountRepository) this.store$delegate.getValue();
        return repository.getMiveVoStore().settingsReference(uid).set(data);
    }

    public static final class AccountStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final AccountStoreProvider INSTANCE = new AccountStoreProvider();

        public AccountStoreProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return AccountRepository.Companion.getInstance();
        }
    }
}
