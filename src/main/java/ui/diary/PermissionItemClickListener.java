/*
 * Forwards a click on one permission card to the adapter's listener, passing the Permission
 * captured when the card was bound. The listener is read from the adapter at click time, so a
 * listener set or cleared after binding still takes effect. A missing or collected reference drops
 * the click.
 */
package ui.diary;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.Permission;

import java.lang.ref.WeakReference;

public final class PermissionItemClickListener implements View.OnClickListener {

    public final PermissionAdapter adapter;
    public final Permission permission;

    public PermissionItemClickListener(PermissionAdapter adapter, Permission permission) {
        this.adapter = adapter;
        this.permission = permission;
    }

    @Override
    public final void onClick(View it) {
        WeakReference weakReference = this.adapter.listener;
        if (weakReference != null) {

            PermissionClickListener listener = (PermissionClickListener) weakReference.get();
            if (listener != null) {

                listener.onPermissionClick(this.permission);
            }
        }
    }

}
