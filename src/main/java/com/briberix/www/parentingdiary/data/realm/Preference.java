/*
 * Holds a single boolean, sync, which the constructors, the getter and the setter all read and
 * write through the realmGet$/realmSet$ pair.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class Preference extends RealmObject implements com_briberix_www_parentingdiary_data_realm_PreferenceRealmProxyInterface {
    private boolean sync;

    public final boolean getSync() {
        return realmGet$sync();
    }

    public final void setSync(boolean sync) {
        realmSet$sync(sync);
    }

    public Preference(boolean sync) {
        // The context is injected before the setter runs, so a proxy subclass has it in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$sync(sync);
    }

    // mask 의 비트가 켜진 인자는 기본값을 사용
    public Preference(boolean sync, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces the argument with false.
        this((mask & 1) != 0 ? false : sync);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Preference() {
        // Mask 1 means a Preference created with no arguments starts with sync set to false.
        this(false, 1, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean realmGet$sync() {
        return this.sync;
    }

    @Override
    public void realmSet$sync(boolean sync) {
        this.sync = sync;
    }
}
