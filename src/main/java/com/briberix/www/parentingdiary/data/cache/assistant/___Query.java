/*
 * A Realm record that remembers a query by its description text together with the time it was
 * stored. Identity rests on the description alone: equals and hashCode ignore the timestamp, so
 * two records with the same text compare equal. The public getters and setters go through the
 * realmGet$ and realmSet$ accessors rather than the fields, and the setters reject null.
 */
package com.briberix.www.parentingdiary.data.cache.assistant;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class ___Query extends RealmObject implements com_briberix_www_parentingdiary_data_cache_assistant____QueryRealmProxyInterface {
    private String description;
    private Date timestamp;

    public boolean equals(Object obj) {
        return obj instanceof ___Query && Intrinsics.areEqual(realmGet$description(), ((___Query) obj).realmGet$description());
    }

    public final String getDescription() {
        return realmGet$description();
    }

    public final Date getTimestamp() {
        return realmGet$timestamp();
    }

    public int hashCode() {
        // Hashes only the description, which keeps it consistent with equals.
        return realmGet$description().hashCode();
    }

    public ___Query() {
        // A managed proxy gets its Realm context attached before the defaults below are written
        // through the accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$description("");
        realmSet$timestamp(new Date());
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        realmSet$description(description);
    }

    public final void setTimestamp(Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        realmSet$timestamp(date);
    }

    public String realmGet$description() {
        return this.description;
    }

    public Date realmGet$timestamp() {
        return this.timestamp;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$timestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
