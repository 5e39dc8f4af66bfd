/*
 * A Realm key-value entry with a string key and a string value, both starting empty. equals needs
 * key and value to match, while hashCode uses only the key. Entries with one key and different
 * values thus share a hash but stay unequal. The public setters reject null and write through the
 * realmSet$ accessors.
 */
package com.briberix.www.parentingdiary.data.cache.mapEntry;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

public class ___StringValue extends RealmObject implements com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxyInterface {
    private String key;
    private String value;

    public boolean equals(Object obj) {
        if (obj instanceof ___StringValue) {
            // areEqual compares with equals and treats two nulls as equal, so it does not throw
            // when a value is null.
            if (Intrinsics.areEqual(realmGet$key(), ((___StringValue) obj).realmGet$key()) && Intrinsics.areEqual(realmGet$value(), ((___StringValue) obj).realmGet$value())) {
                return true;
            }
        }
        return false;
    }

    public final String getKey() {
        return realmGet$key();
    }

    public final String getValue() {
        return realmGet$value();
    }

    public int hashCode() {
        return realmGet$key().hashCode();
    }

    public ___StringValue() {
        // A managed proxy gets its Realm context attached before the empty defaults are written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$key("");
        realmSet$value("");
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        realmSet$key(key);
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        realmSet$value(value);
    }

    public String realmGet$key() {
        return this.key;
    }

    public String realmGet$value() {
        return this.value;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
