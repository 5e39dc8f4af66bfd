/*
 * Stores one int as a Realm object: every constructor ends in RealmInt(int), and the public
 * getValue and setValue go through the realmGet$value and realmSet$value pair, which Realm's proxy
 * can override for a managed object.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_realm_RealmIntRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class RealmInt extends RealmObject implements com_briberix_www_parentingdiary_data_realm_RealmIntRealmProxyInterface {

    private int value;


    public RealmInt(int value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$value(value);
    }

    public final int getValue() {
        return realmGet$value();
    }

    public final void setValue(int value) {
        this.realmSet$value(value);
    }

    /**
     * Bit 0 of mask set replaces value with 0, while a clear bit passes value through; RealmInt()
     * passes mask 1, so a RealmInt built with no arguments stores 0.
     */
    public RealmInt(int value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : value);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmInt() {
        this(0, 1, (DefaultConstructorMarker)null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$value(int value) {
        this.value=value;
    }
}
