package app.immunization.ui;

import android.view.View;

import com.briberix.www.parentingdiary.data.cache.___Immunization;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.listeners.immunization.ImmunizationSortedByInformationIndexChangeListener;
import com.briberix.www.parentingdiary.data.listeners.immunization.ImmunizationSortedByInformationIndexChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.immunization.ImmunizationSortedByInformationIndexChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;

import app.immunization2.ImmunizationAdapter2;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Feeds the immunization cache, sorted by type and information index, into the by-disease tab:
 * one card per account, type and infectious disease.
 */
public final class ImmunizationChangeDispatcher implements ImmunizationSortedByInformationIndexChangeListenerDelegate {
    public final Lazy realm = LazyKt.lazy(ImmunizationRepoFactory.instance);
    /**
     * Held weakly so a destroyed fragment is never kept alive; a cleared reference drops updates.
     */
    public WeakReference<ImmunizationFragment> fragmentRef;
    public final Lazy repository = LazyKt.lazy(ImmunizationCacheFactory.instance);
    public final Lazy wrapper = LazyKt.lazy(() -> new ImmunizationSortedByInformationIndexChangeListenerWrapper((Realm) realm.getValue(), this));

    public final ImmunizationSortedByInformationIndexChangeListenerWrapper getWrapper() {
        return (ImmunizationSortedByInformationIndexChangeListenerWrapper) wrapper.getValue();
    }

    /**
     * Re-registers only when the account changes; initView resets the view before new data arrives.
     */
    public final void bindAccount(Account account, Function0<Unit> initView) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(initView, "initView");
        if (getWrapper().isRegistered()) {
            Account registered = getWrapper().getAccount();
            if (registered != null && Intrinsics.areEqual(registered.getUid(), account.getUid())
                    && registered.getIndex() == account.getIndex()) {
                return;
            }
        }
        initView.invoke();
        getWrapper().unregister();
        getWrapper().register(account);
    }

    @Override
    public void immunizationSortedByInformationIndexCacheDidChange(ImmunizationSortedByInformationIndexChangeListener listener, RealmResults<___Immunization> t, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        // An initial empty result keeps the progress card up until data arrives; a later one clears the list.
        if (t.isEmpty() && changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) return;
        ImmunizationFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null) return;

        // The results come sorted by account, type and information index; the doses of one disease
        // make one card, in the order the diseases first appear.
        LinkedHashMap<String, List<SolriVia>> groups = new LinkedHashMap<>();
        for (___Immunization cached : t) {
            SolriVia immunization = cached.toFirestoreObject();
            ImmunizationInformationV2 information = (ImmunizationInformationV2) immunization.getInformation();
            String key = immunization.getAccountIndex() + "/" + immunization.getTag() + "/"
                    + (information != null ? information.getTargetInfectiousDiseaseIndex() : -1);
            List<SolriVia> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(immunization);
        }
        ImmunizationAdapter2 adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.immunizations.clear();
        adapter.immunizations.addAll(groups.values());
        adapter.notifyDataSetChanged();
        fragment.getUi().progressCard.setVisibility(View.GONE);
    }
}
