/*
 * A Realm key-value entry holding a string key and a boolean value, defaulting to an empty key and
 * true. equals needs both key and value to match, while hashCode uses only the key. Entries with
 * the same key but different values therefore share a hash yet are unequal. Access goes through
 * the realmGet$ and realmSet$ accessors, and setKey rejects null.
 */
package com.briberix.www.parentingdiary.data.cache.mapEntry;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

public class ___BooleanValue extends RealmObject implements com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxyInterface {
    private String key;
    private boolean value;

    public boolean equals(Object obj) {
        if (obj instanceof ___BooleanValue) {
            if (Intrinsics.areEqual(realmGet$key(), ((___BooleanValue) obj).realmGet$key()) && realmGet$value() == ((___BooleanValue) obj).realmGet$value()) {
                return true;
            }
        }
        return false;
    }

    public final String getKey() {
        return realmGet$key();
    }

    public final boolean getValue() {
        return realmGet$value();
    }

    public int hashCode() {
        // Uses the key only; this stays consistent with equals, since equal entries always share a
        // key.
        return realmGet$key().hashCode();
    }

    public ___BooleanValue() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$key("");
        // A new entry is true unless setValue changes it.
        realmSet$value(true);
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        realmSet$key(key);
    }

    public final void setValue(boolean value) {
        realmSet$value(value);
    }

    public String realmGet$key() {
        return this.key;
    }

    public boolean realmGet$value() {
        return this.value;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$value(boolean value) {
        this.value = value;
    }
}
