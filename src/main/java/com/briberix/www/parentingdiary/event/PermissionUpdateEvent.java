/*
 * Immutable event that carries one Permission, fixed at construction in a public final field for
 * receivers to read.
 */
package com.briberix.www.parentingdiary.event;

import com.briberix.www.parentingdiary.data.firestore.Permission;

public class PermissionUpdateEvent {

    public final Permission permission;

    public PermissionUpdateEvent(Permission permission) {

        this.permission = permission;
    }
}
