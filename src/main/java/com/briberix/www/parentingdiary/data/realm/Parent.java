/*
 * Holds a single RealmList of MiveVo records. The constructors store it through
 * realmSet$livingRecords, and the public getter and setter go through the same accessor pair.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_realm_ParentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Owner of a list of MiveVo; MiveVo.parent resolves back to it.
 */
public class Parent extends RealmObject implements com_briberix_www_parentingdiary_data_realm_ParentRealmProxyInterface {
    private RealmList<MiveVo> livingRecords;

    public final RealmList<MiveVo> getLivingRecords() {
        return realmGet$livingRecords();
    }

    public final void setLivingRecords(RealmList<MiveVo> livingRecords) {
        realmSet$livingRecords(livingRecords);
    }

    public Parent(RealmList<MiveVo> livingRecords) {
        // The context is injected before the setter runs, so a proxy subclass has it in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$livingRecords(livingRecords);
    }

    // mask 의 비트가 켜진 인자는 기본값을 사용
    public Parent(RealmList livingRecords, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces the argument with a new empty RealmList.
        this((mask & 1) != 0 ? new RealmList() : livingRecords);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Parent() {
        // Mask 1 means a Parent created with no arguments starts with an empty, non-null list.
        this(null, 1, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<MiveVo> realmGet$livingRecords() {
        return this.livingRecords;
    }

    @Override
    public void realmSet$livingRecords(RealmList<MiveVo> livingRecords) {
        this.livingRecords = livingRecords;
    }
}
