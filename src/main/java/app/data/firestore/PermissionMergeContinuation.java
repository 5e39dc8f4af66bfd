/*
 * Continuation that turns the user's document into per-owner permission values and launches the
 * next round of reads. It rethrows a failed read, maps the document to a User, then converts and
 * sorts its stored permissions. It writes each owner's two values into the maps shared with
 * getDataTask and copies them onto matching widget settings. It then starts an accounts query and
 * a settings read for every permission owner plus the user. The returned task completes with all
 * those results once every read succeeds.
 */
package app.data.firestore;

import app.extensions.FirestoreObjectMapper;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.firestore.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PermissionMergeContinuation implements Continuation {
    /**
     * These are the same list and maps that getDataTask created, and then() writes into them in
     * place.
     */
    public final ArrayList dataSet;
    public final HashMap miveVoPermissions;
    public final HashMap temperatureRecordPermissions;
    public final String uid;
    public final AccountListener dataTaskOwner;
    public final FirebaseFirestore db;

    public PermissionMergeContinuation(ArrayList dataSet, HashMap miveVoPermissions, HashMap temperatureRecordPermissions, String uid, AccountListener dataTaskOwner, FirebaseFirestore db) {
        this.dataSet = dataSet;
        this.miveVoPermissions = miveVoPermissions;
        this.temperatureRecordPermissions = temperatureRecordPermissions;
        this.uid = uid;
        this.dataTaskOwner = dataTaskOwner;
        this.db = db;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Iterable dataSet = this.dataSet;
        HashMap miveVoPermissions = this.miveVoPermissions;
        HashMap temperatureRecordPermissions = this.temperatureRecordPermissions;
        String uid = this.uid;
        AccountListener dataTaskOwner = this.dataTaskOwner;
        FirebaseFirestore db = this.db;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSet, "$dataSet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miveVoPermissions, "$miveVoPermissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(temperatureRecordPermissions, "$temperatureRecordPermissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "$_uid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataTaskOwner, "$this_getDataTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "$db");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        // Rethrowing makes this continuation's task fail with the read's own exception, which then
        // flows down the rest of the chain.
        if (task.getException() != null) {
            Exception exception = (Exception) task.getException();
            kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
            throw exception;
        }

        Object result = task.getResult();
        kotlin.jvm.internal.Intrinsics.checkNotNull(result);

        // If mapping yields null, the checkNotNull below throws and fails the task.
        User user = FirestoreObjectMapper.readDocument((com.google.firebase.firestore.DocumentSnapshot) result, User.class);
        kotlin.jvm.internal.Intrinsics.checkNotNull(user);

        Iterable user_permissions = user.getPermissions().values();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(user_permissions, "userData.permissions.values");

        ArrayList permissions = new ArrayList();

        // Each stored permission value must be a HashMap, or the cast throws. Entries that
        // convertToObject turns into null are skipped rather than failing the task.
        for (Object data : user_permissions) {
            Permission.Companion companion = Permission.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "data");
            Permission permission = companion.convertToObject((HashMap) data);
            if (permission != null) permissions.add(permission);
        }

        Comparator comparator = new FamilyDataQueries.TimestampComparator();
        Iterable sortedPermissions = CollectionsKt.sortedWith(permissions, comparator);
        Iterator sorted_iter = sortedPermissions.iterator();

        // Later entries overwrite earlier ones for the same owner, so the permission sorted last
        // wins. An owner equal to uid replaces the seeded value 2.
        while (sorted_iter.hasNext()) {
            Permission permission = (Permission) sorted_iter.next();
            miveVoPermissions.put(permission.getOwner(), permission.getLiving());
            temperatureRecordPermissions.put(permission.getOwner(), permission.getTemperature());
        }

        Iterator data_iter = dataSet.iterator();

        // A widget changes only when its setting key has values in both maps; other widgets keep
        // their indices. For example, a permission for owner p with living 1 and temperature 0
        // gives p's widget firstIndex 1 and lastIndex 0.
        while (data_iter.hasNext()) {
            WidgetSettings widgetSettings = (WidgetSettings) data_iter.next();
            String current_uid = widgetSettings.getSettingKey();
            Integer current_miveVoPermission = (Integer) miveVoPermissions.get(current_uid);
            Integer current_temperatureRecordPermission = (Integer) temperatureRecordPermissions.get(current_uid);

            if (current_miveVoPermission != null && current_temperatureRecordPermission != null) {
                widgetSettings.setFirstIndex(current_miveVoPermission);
                widgetSettings.setLastIndex(current_temperatureRecordPermission);
            }
        }

        ArrayList data = new ArrayList();

        // Capacity hint taken from the sorted list's size, falling back to 10 when the size is
        // unknown.
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedPermissions, 10));

        for (Object element : sortedPermissions) {
            Permission permission = (Permission) element;
            String s = permission.getOwner();
            destination.add(s);
        }

        // Owners of the shared permissions plus the user's own uid
        Iterator owners_iter = ((List) CollectionsKt.plus((List) destination, uid)).iterator();

        // Each owner adds its accounts query, then its settings read. Results therefore alternate:
        // index 2k is owner k's accounts snapshot and 2k+1 is its settings, with the user's own
        // pair last. Owners are not deduplicated.
        while (owners_iter.hasNext()) {
            String nextUid = (String) owners_iter.next();
            data.add(FamilyDataQueries.queryAccountsByBirthday(db, nextUid));
            data.add(FamilyDataQueries.getMiveVoSetting(db, nextUid));
        }

        // whenAllSuccess keeps the results in the list's order and fails as soon as any single
        // read fails.
        return Tasks.whenAllSuccess(data);
    }
}
