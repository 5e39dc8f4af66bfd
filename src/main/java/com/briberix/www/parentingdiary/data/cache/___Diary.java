/*
 * Caches one Firestore diary document in Realm and converts it both ways. bind copies a
 * DocumentSnapshot's path, root document id, timestamp, account index, date, message and picture
 * map into the fields, and toFirestoreObject builds a Diary from those fields with a reference
 * rebuilt from the stored path. The public getters and setters all route through the
 * realmGet$/realmSet$ methods, which a RealmObjectProxy subclass can override. equals treats a
 * shared non-null timestamp as the same version, and hashCode uses only the path.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.extensions.FirestoreObjectMapper;

import app.util2.MiscUtilsKt;

import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;
import com.briberix.www.parentingdiary.data.firestore.Diary;

import app.data.firestore.FirestoreProvider;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache____DiaryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public class ___Diary extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____DiaryRealmProxyInterface {
    private int accountIndex;
    private Date date;
    private String message;
    private String path;
    /**
     * Key/value pairs from the document's pictures map; bind replaces them sorted by key, so their
     * order does not depend on HashMap iteration.
     */
    private RealmList<___StringValue> pictures;
    /**
     * Server write time. It is null when the snapshot has none, which makes equals fall back to
     * comparing content.
     */
    private Date timestamp;
    private String uid;

    /**
     * Defaults before bind are an empty path and uid, accountIndex -1, date set to construction
     * time, and an empty message and pictures; timestamp stays null.
     */
    public ___Diary() {
        // A Realm-created proxy gets its object context injected before any accessor below is
        // called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$path("");
        realmSet$uid("");
        realmSet$accountIndex(-1);
        realmSet$date(new Date());
        realmSet$message("");
        realmSet$pictures(new RealmList<>());
    }

    /**
     * Overwrites this object from the snapshot. accountIndex, date and message must be present, or
     * a checkNotNull fails after path, uid and timestamp have already been written.
     */
    public final void bind(DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        String referencePath = snapshot.getReference().getPath();
        Intrinsics.checkNotNullExpressionValue(referencePath, "snapshot.reference.path");
        setPath(referencePath);
        setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
        setTimestamp(snapshot.getDate("timestamp"));
        Integer i = FirestoreObjectMapper.readInteger(snapshot, "accountIndex");
        Intrinsics.checkNotNull(i);
        realmSet$accountIndex(i.intValue());
        Date date = snapshot.getDate("date");
        Intrinsics.checkNotNull(date);
        realmSet$date(date);
        String str = snapshot.get("message", String.class);
        Intrinsics.checkNotNull(str);
        realmSet$message(str);
        // Cleared first, so a missing or non-HashMap pictures field leaves the list empty instead
        // of keeping old entries.
        realmGet$pictures().clear();
        Object obj = snapshot.get("pictures");
        // Only a HashMap value is read; any other type is treated like an absent field.
        HashMap hashMap = obj instanceof HashMap ? (HashMap) obj : null;
        if (hashMap != null) {
            AbstractList pictures = realmGet$pictures();
            Set entrySet = hashMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "pictures.entries");
            // Sorting with the key comparator makes the stored order depend on the keys alone, so
            // two syncs of the same map store the same sequence.
            Iterable sortedEntries = CollectionsKt.sortedWith(
                    entrySet,
                    new ___Diary$bind$lambda$2$$inlined$sortedBy$1<>()
            );
            // Presized to the entry count, or to 10 if the sorted result is not a Collection.
            Collection values = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
                ___StringValue stringValue = new ___StringValue();
                // Keys and values must be non-null Strings. A null fails the check and a
                // non-String fails the cast; either leaves pictures empty, because nothing is
                // added until the loop ends.
                Object key = entry.getKey();
                Intrinsics.checkNotNullExpressionValue(key, "it.key");
                stringValue.setKey((String) key);
                Object value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "it.value");
                stringValue.setValue((String) value);
                values.add(stringValue);
            }
            pictures.addAll(values);
        }
    }

    /**
     * Equal only for the same path and equal timestamps. With both timestamps null, accountIndex,
     * date, message and pictures must also match. Pictures are compared as sets, meaning both
     * one-way differences must be empty, so [a, b] equals [b, a] and [a, a] equals [a].
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof ___Diary) {
            if (Intrinsics.areEqual(
                            getPath(), ((BaseCache) other).getPath()
                    ) && Intrinsics.areEqual(
                            getTimestamp(),
                            ((BaseCache) other).getTimestamp()
                    )) {
                // A shared non-null timestamp is taken as the same version, and content is not
                // compared.
                if (getTimestamp() != null) {
                    return true;
                }
                // Without a server timestamp the cached content is compared field by field.
                if (realmGet$accountIndex() == ((___Diary) other).realmGet$accountIndex() && Intrinsics.areEqual(
                        realmGet$date(), ((___Diary) other).realmGet$date()
                ) && Intrinsics.areEqual(
                        realmGet$message(), ((___Diary) other).realmGet$message()
                ) && CollectionsKt.plus(
                        CollectionsKt.minus(
                                realmGet$pictures(),
                                ((___Diary) other).realmGet$pictures()
                        ),
                        CollectionsKt.minus(
                                ((___Diary) other).realmGet$pictures(),
                                realmGet$pictures()
                        )
                ).isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int getAccountIndex() {
        return realmGet$accountIndex();
    }

    public final Date getDate() {
        return realmGet$date();
    }

    public final String getMessage() {
        return realmGet$message();
    }

    @Override
    public String getPath() {
        return realmGet$path();
    }

    public final RealmList<___StringValue> getPictures() {
        return realmGet$pictures();
    }

    @Override
    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public String getUid() {
        return realmGet$uid();
    }

    @Override
    public int hashCode() {
        // Path only, which keeps it consistent with equals because equal objects always share a
        // path.
        return getPath().hashCode();
    }

    public final void setAccountIndex(int i) {
        realmSet$accountIndex(i);
    }

    public final void setDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        realmSet$date(date);
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$message(str);
    }

    @Override
    public void setPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$path(str);
    }

    public final void setPictures(RealmList<___StringValue> pictures) {
        Intrinsics.checkNotNullParameter(pictures, "<set-?>");
        realmSet$pictures(pictures);
    }

    @Override
    public void setTimestamp(Date date) {
        // Accepts null, unlike the other reference setters.
        realmSet$timestamp(date);
    }

    @Override
    public void setUid(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$uid(str);
    }

    /**
     * Builds a Diary from the cached fields. uid is not copied, and the reference is rebuilt from
     * the stored path through FirestoreProvider.holder, so it points at the document bind read.
     */
    public final Diary toFirestoreObject() {
        Diary obj = new Diary();
        obj.setAccountIndex(realmGet$accountIndex());
        obj.setDate(realmGet$date());
        obj.setMessage(realmGet$message());
        // Pictures are sorted by key again before being put into the Diary's pictures.
        Iterable sortedPictures = CollectionsKt.sortedWith(
                realmGet$pictures(),
                new ___Diary$toFirestoreObject$$inlined$sortedBy$1<>()
        );
        Iterator iterator = sortedPictures.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            obj.getPictures().put(((___StringValue) next).getKey(), ((___StringValue) next).getValue());
        }
        obj.setTimestamp(getTimestamp());
        obj.setReference(FirestoreProvider.holder.get().document(getPath()));
        return obj;
    }

    /**
     * Plain field reads and writes; a Realm proxy subclass can override these to reach the
     * database instead.
     */
    @Override
    public int realmGet$accountIndex() {
        return accountIndex;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public RealmList<___StringValue> realmGet$pictures() {
        return pictures;
    }

    @Override
    public Date realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$accountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$pictures(RealmList<___StringValue> pictures) {
        this.pictures = pictures;
    }

    @Override
    public void realmSet$timestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
}
