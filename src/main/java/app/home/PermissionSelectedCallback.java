/*
 * Applies the account chosen in the shared-account picker dialog. The picked row is mapped to an
 * owner uid, which is saved with its Permission through SelectedUidPrefs. The drawer is then
 * closed and the presenter is switched over: it rebuilds the signed-in user's permissions and
 * checks that the new uid is still shared. It then unregisters its listeners, rebuilds the
 * activity's views and registers listeners for the new uid. Picking the already-selected account,
 * or a null position, changes nothing.
 */
package app.home;

import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.firestore.User;
import com.briberix.www.parentingdiary.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.datetime.BaseDialog;

public final class PermissionSelectedCallback extends Lambda implements Function2 {
    public final FirebaseUser user;
    public final MainActivity activity;
    /**
     * Uid that was selected when the dialog opened; comparing the picked owner against it skips a
     * reselection.
     */
    public final String selectedUid;

    public PermissionSelectedCallback(FirebaseUser user, MainActivity activity, String selectedUid) {
        super(2);
        this.user = user;
        this.activity = activity;
        this.selectedUid = selectedUid;
    }

    @Override
    public Object invoke(Object item, Object index) {
        BaseDialog.Result dialogItem = (BaseDialog.Result) item;
        Integer position = (Integer) index;
        Intrinsics.checkNotNullParameter(dialogItem, "<anonymous parameter 0>");
        if (position != null) {
            String owner;
            // Position 0 is the signed-in user's own account
            if (position.intValue() == 0) {
                owner = user.getUid();
            } else {
                // Rows after the first map onto the activity's permissions list shifted by one, so
                // row 2 picks permissions[1].
                owner = activity.permissions.get(position.intValue() - 1).getOwner();
            }

            if (!Intrinsics.areEqual(owner, selectedUid)) {
                boolean isOwnAccount = Intrinsics.areEqual(owner, user.getUid());
                Object match = null;
                if (!isOwnAccount) {
                    Iterator<Permission> iterator = activity.permissions.iterator();
                    Object candidate;
                    // Linear search for the first permission whose owner equals the picked uid;
                    // candidate ends up null when none does.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Intrinsics.areEqual(((Permission) candidate).getOwner(), owner));
                    Permission permission = (Permission) candidate;
                    // With no matching permission the method returns without saving or reloading
                    // anything.
                    if (permission == null) {
                        return Unit.INSTANCE;
                    }
                    SelectedUidPrefs.savePermissions(SelectedUidHolder.INSTANCE, owner, permission);
                } else {
                    SelectedUidHolder keys = SelectedUidHolder.INSTANCE;
                    String ownUid = user.getUid();
                    Intrinsics.checkNotNullExpressionValue(ownUid, "user.uid");
                    // The own account is saved with no Permission attached.
                    SelectedUidPrefs.savePermissions(keys, ownUid, null);
                }

                boolean pending = MainActivity.profileRefreshPending;
                activity.getBinding().drawerLayout.closeDrawer(activity.getBinding().settingsList, true);
                MainSyncController controller = activity.getPresenter();
                Objects.requireNonNull(controller);
                // Reads back the uid that was just saved, so the presenter works from the stored
                // selection.
                String newUid = SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE);
                User currentUser = controller.user;
                // Without a loaded user object the reload is skipped, although the new selection
                // has already been saved.
                if (currentUser != null) {
                    Iterable values = currentUser.getPermissions().values();
                    ArrayList<Permission> converted = new ArrayList<>();
                    // Each raw map from the user's permissions is converted; maps that convert to
                    // null are dropped.
                    for (HashMap map : (Iterable<HashMap>) values) {
                        Permission permission = Permission.Companion.convertToObject(map);
                        if (permission != null) {
                            converted.add(permission);
                        }
                    }

                    Iterable sorted = CollectionsKt.sortedWith(converted, new TimestampComparator<>());
                    // Another account must still be shared with this user
                    if (!Intrinsics.areEqual(controller.auth.getUid(), newUid)) {
                        // Takes the first permission, in timestamp order, whose owner is the new
                        // uid.
                        for (Object element : sorted) {
                            if (Intrinsics.areEqual(((Permission) element).getOwner(), newUid)) {
                                match = element;
                                break;
                            }
                        }
                        if ((Permission) match == null) {
                            // Stops before touching the listeners, so the presenter keeps
                            // listening on the previous account.
                            return Unit.INSTANCE;
                        }
                    }

                    // The order is fixed: first remove the old account's listeners, then rebuild
                    // the views, then register listeners for the new uid.
                    controller.unregisterListeners();
                    WeakReference<MainActivity> activityRef = controller.activityRef;
                    // The presenter holds the activity weakly. If the activity has been collected,
                    // the views are not rebuilt, but listeners are still registered.
                    if (activityRef != null) {
                        MainActivity refActivity = activityRef.get();
                        if (refActivity != null) {
                            refActivity.setupViews();
                        }
                    }

                    controller.registerListeners(newUid);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
