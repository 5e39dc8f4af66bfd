/*
 * Receives the Permission whose card was clicked in the permission list.
 */
package ui.diary;

import com.briberix.www.parentingdiary.data.firestore.Permission;

public interface PermissionClickListener {
    void onPermissionClick(Permission permission);
}
