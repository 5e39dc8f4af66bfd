/*
 * Keeps a local Realm copy of a Firestore document holding a message and an optional userProfile,
 * keyed by its document path. bind reads a DocumentSnapshot into path, timestamp, userProfile and
 * message through the realmGet$/realmSet$ accessors, which Realm proxy subclasses override. uid is
 * the exception and is read and written directly on its Java field. hashCode keys on path, and
 * equals compares path, userProfile and message but not timestamp.
 */
package com.briberix.www.parentingdiary.data.cache;

import com.google.firebase.firestore.DocumentSnapshot;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache____RecentStoryRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public class ___RecentStory extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____RecentStoryRealmProxyInterface {
    private String path;
    private Date timestamp;
    private String uid;
    private String userProfile;
    private String message;
    public ___RecentStory() {
        // A Realm proxy subclass needs its object context injected before the defaults below are
        // written through its overridden setters.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        this.realmSet$path("");
        // uid is assigned directly on the field, here and in getUid/setUid, rather than through a
        // realmSet$ accessor.
        this.uid = "";
        this.realmSet$message("");
    }
    @Override
    public String getPath() {
        return this.realmGet$path();
    }
    @Override
    public void setPath(final String path) {
        Intrinsics.checkNotNullParameter((Object)path, "<set-?>");
        this.realmSet$path(path);
    }
    @Override
    public Date getTimestamp() {
        return this.realmGet$timestamp();
    }
    @Override
    public void setTimestamp(final Date timestamp) {
        this.realmSet$timestamp(timestamp);
    }
    @Override
    public String getUid() {
        return this.uid;
    }
    @Override
    public void setUid(final String uid) {
        Intrinsics.checkNotNullParameter((Object)uid, "<set-?>");
        this.uid = uid;
    }
    public final String getUserProfile() {
        return this.realmGet$userProfile();
    }
    public final void setUserProfile(final String s) {
        this.realmSet$userProfile(s);
    }
    public final String getMessage() {
        return this.realmGet$message();
    }
    public final void setMessage(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "<set-?>");
        this.realmSet$message(s);
    }
    @Override
    public int hashCode() {
        return this.getPath().hashCode();
    }
    @Override
    public boolean equals(final Object o) {
        // Two objects are equal only when path, userProfile and message all match, with null
        // matching null. timestamp and uid are ignored, so copies with different timestamps are
        // equal. Since equal objects share a path, the path-only hashCode stays consistent.
        if (!(o instanceof ___RecentStory)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.getPath(), (Object)((___RecentStory)o).getPath())) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.realmGet$userProfile(), (Object)((___RecentStory)o).realmGet$userProfile())) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.realmGet$message(), (Object)((___RecentStory)o).realmGet$message())) {
            return false;
        }
        return true;
    }
    /**
     * Leaves uid unchanged, keeping whatever value it held before the call.
     */
    public final void bind(final DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter((Object)snapshot, "snapshot");
        this.setPath(snapshot.getReference().getPath());
        this.setTimestamp(snapshot.getDate("timestamp"));
        this.realmSet$userProfile((String)snapshot.get("userProfile", (Class)String.class));
        // A missing message becomes an empty string so the field stays non-null, while a missing
        // timestamp or userProfile is stored as null.
        final String s = (String)snapshot.get("message", (Class)String.class);
        this.realmSet$message(s == null ? "" : s);
    }
    /**
     * Plain field accessors, used as-is by unmanaged instances and overridden by managed proxies.
     */
    @Override
    public String realmGet$message() {
        return this.message;
    }
    @Override
    public String realmGet$path() {
        return this.path;
    }
    @Override
    public Date realmGet$timestamp() {
        return this.timestamp;
    }
    @Override
    public String realmGet$userProfile() {
        return this.userProfile;
    }
    @Override
    public void realmSet$message(final String message) {
        this.message = message;
    }
    @Override
    public void realmSet$path(final String path) {
        this.path = path;
    }
    @Override
    public void realmSet$timestamp(final Date timestamp) {
        this.timestamp = timestamp;
    }
    @Override
    public void realmSet$userProfile(final String userProfile) {
        this.userProfile = userProfile;
    }
}
