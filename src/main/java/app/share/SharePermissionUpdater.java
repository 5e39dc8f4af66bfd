/*
 * Mirrors a Realm-cached permission result set into the share screen's adapter list, converting
 * each cached entry with toFirestoreObject before it reaches the adapter. The Realm is opened only
 * on first access to realmLazy, and wrapperLazy builds a listener wrapper over that Realm with
 * this object as its delegate. The screen is held through a weak reference, so every update is
 * skipped once the activity is gone or was never set. On the initial-load state the adapter list
 * is rebuilt wholesale; otherwise removals, then insertions, then in-place updates are applied by
 * index.
 */
package app.share;

import com.briberix.www.parentingdiary.data.cache.___Permission;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.listeners.SharePermissionChangeListener;
import com.briberix.www.parentingdiary.data.listeners.SharePermissionChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.SharePermissionChangeListenerWrapper;
import com.briberix.www.parentingdiary.menu.share.ShareActivity;

import account.viewmodel.RealmManager;
import io.realm.Realm;
import io.realm.internal.OsResults;
import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SharePermissionUpdater implements SharePermissionChangeListenerDelegate {

    /**
     * Nothing is opened until the first getValue call; the Realm then comes from the static
     * RealmManager.openRealm.
     */
    public final kotlin.Lazy realmLazy = kotlin.LazyKt.lazy(() -> {
        final RealmManager manager = RealmManager.Instance;
        return RealmManager.openRealm();
    });
    /**
     * Reading this value also forces realmLazy, so the Realm is opened no later than the wrapper
     * is built.
     */
    public final kotlin.Lazy wrapperLazy = kotlin.LazyKt.lazy(() -> new SharePermissionChangeListenerWrapper((Realm) realmLazy.getValue(), this));
    /**
     * While this is null or its referent has been collected, every change callback leaves the UI
     * untouched.
     */
    public WeakReference<ShareActivity> activityRef;

    @Override
    public void sharePermissionCacheDidChange(SharePermissionChangeListener listener, RealmResults<___Permission> results, OrderedCollectionChangeSet changeSet) {
        // State 1 means the initial load: the whole list is replaced instead of applying fine-grained changes
        if (!(changeSet.a() == 1)) {
            int[] deletions = changeSet.b();
            // Removing from the highest index down keeps the lower indices valid: for removals [1,
            // 3] on five rows, taking 3 first leaves row 1 in place, whereas taking 1 first would
            // shift the old row 3 to index 2.
            for (int i : kotlin.collections.ArraysKt.reversed(deletions)) {
                ShareActivity activity;
                final WeakReference<ShareActivity> ref = activityRef;
                if (ref == null || (activity = ref.get()) == null) continue;
                activity.getAdapter().permissions.remove(i);
                activity.getAdapter().notifyItemRemoved(i);
                // The empty state is recomputed after each removal, and the add button is shown as
                // soon as the list becomes empty.
                activity.setEmptyStateVisible(activity.getAdapter().permissions.isEmpty());
                if (activity.getAdapter().permissions.isEmpty()) {
                    activity.getBinding().addButton.show();
                }
            }
            int[] insertions = changeSet.d();

            // Insertions run after all removals, in ascending order, so each index is the row's
            // final position in the new results and the earlier inserts have already filled the
            // positions before it.
            for (final int index : insertions) {
                Permission permission;
                ShareActivity activity;
                final WeakReference<ShareActivity> ref = activityRef;
                if (ref == null || (activity = ref.get()) == null) continue;
                ___Permission _permission = results.get(index);
                permission = _permission.toFirestoreObject();
                activity.getAdapter().permissions.add(index, permission);
                activity.getAdapter().notifyItemInserted(index);
                activity.setEmptyStateVisible(false);
            }

            int[] changes = changeSet.c();

            // Updates replace rows in place, so the list size and the other rows' positions stay
            // unchanged.
            for (final int index : changes) {
                final WeakReference<ShareActivity> ref = activityRef;
                if (ref == null) continue;
                ShareActivity activity = ref.get();
                if (activity != null) {
                    ___Permission _permission = results.get(index);
                    Permission permission = _permission.toFirestoreObject();
                    activity.getAdapter().permissions.set(index, permission);
                    activity.getAdapter().notifyItemChanged(index);
                }
            }

            return;
        }

        ShareActivity activity;
        final WeakReference<ShareActivity> ref = activityRef;
        if (ref == null) return;

        activity = ref.get();
        if (activity != null) {
            // The size is only a capacity hint; collectionSizeOrDefault falls back to 10 when the
            // results are not a Collection.
            ArrayList<Permission> permissions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10));
            java.util.Iterator<___Permission> resultIterator = results.iterator();

            while (resultIterator.hasNext()) {
                ___Permission _permission = (___Permission) resultIterator.next();
                Permission permission = _permission.toFirestoreObject();
                permissions.add(permission);
            }

            // The adapter receives its own new list, which is then redrawn in full.
            final ArrayList<Permission> copy = new ArrayList(permissions);
            activity.getAdapter().permissions = copy;
            activity.getAdapter().notifyDataSetChanged();
            activity.setEmptyStateVisible(copy.isEmpty());
            // After a full reload the add button is shown whether or not the list is empty.
            activity.getBinding().addButton.show();
        }
    }
}
