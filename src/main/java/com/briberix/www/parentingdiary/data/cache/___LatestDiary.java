/*
 * Caches the latest diary entry from Firestore as a Realm object: account index, date, message,
 * and pictures held as a RealmList of key/value entries. bind reads a DocumentSnapshot and turns
 * its pictures map into ___StringValue entries sorted by key. toFirestoreObject turns the entries
 * back into a Diary's pictures map. All accessors route through realmGet$/realmSet$, and identity
 * is the path together with the timestamp.
 */
package com.briberix.www.parentingdiary.data.cache;

import androidx.activity.o_2;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;
import com.briberix.www.parentingdiary.data.firestore.Diary;

import app.data.firestore.FirestoreProvider;

import app.extensions.FirestoreObjectMapper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util2.MiscUtilsKt;

public class ___LatestDiary extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____LatestDiaryRealmProxyInterface {
    /**
     * The proxy context is injected before the defaults are written. pictures starts as an empty
     * RealmList, so bind can clear it without a null check. The date defaults to the moment of
     * construction.
     */
    public ___LatestDiary() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

        realmSet$path("");
        realmSet$uid("");
        realmSet$accountIndex(-1);
        realmSet$date(new Date());
        realmSet$message("");
        realmSet$pictures(new RealmList<___StringValue>());
    }

    private String path;
    private String uid;
    private Date timestamp;

    private int accountIndex;
    private Date date;
    private String message;
    /**
     * Holds the document's pictures map as key/value entries. bind keeps them ordered by key.
     */
    private RealmList<___StringValue> pictures;

    @Override public String getPath() {
        return realmGet$path();
    }
    @Override public void setPath(String path) {
        realmSet$path(path);
    }

    @Override public String getUid() {
        return realmGet$uid();
    }
    @Override public void setUid(String uid) {
        realmSet$uid(uid);
    }

    @Override public Date getTimestamp() {
        return realmGet$timestamp();
    }
    @Override public void setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
    }

    public final int getAccountIndex() {
        return realmGet$accountIndex();
    }
    public final void setAccountIndex(int accountIndex) {
        realmSet$accountIndex(accountIndex);
    }

    public final Date getDate() {
        return realmGet$date();
    }
    public final void setDate(Date date) {
        realmSet$date(date);
    }

    public final String getMessage() {
        return realmGet$message();
    }
    public final void setMessage(String message) {
        realmSet$message(message);
    }

    public final RealmList<___StringValue> getPictures() {
        return realmGet$pictures();
    }
    public final void setPictures(RealmList<___StringValue> pictures) {
        realmSet$pictures(pictures);
    }

    /**
     * Uses only the path, which the constructor and bind always set, so this is consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return getPath().hashCode();
    }

    /**
     * Picture lists are compared as a symmetric difference, so order and repeated entries are
     * ignored. For example, [a, a] and [a] are equal, because minus removes every occurrence. When
     * timestamps are set, only path and timestamp matter.
     */
    @Override
    public boolean equals(final Object other) {
        if (other instanceof ___LatestDiary) {
            if (Intrinsics.areEqual(getPath(), ((___LatestDiary)other).getPath())) {
                if (Intrinsics.areEqual(getTimestamp(), ((___LatestDiary)other).getTimestamp())) {
                    // Without a timestamp the fields are compared; pictures match when neither list has entries missing from the other.
                    if (((getTimestamp() == null) ? (realmGet$accountIndex() == ((___LatestDiary)other).realmGet$accountIndex() && Intrinsics.areEqual(realmGet$date(), ((___LatestDiary)other).realmGet$date()) && Intrinsics.areEqual(realmGet$message(), ((___LatestDiary)other).realmGet$message()) && ((Collection)(CollectionsKt.plus(CollectionsKt.minus(realmGet$pictures(), ((___LatestDiary)other).realmGet$pictures()), CollectionsKt.minus(((___LatestDiary)other).realmGet$pictures(), realmGet$pictures())))).isEmpty()) : true)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Overwrites this object from a snapshot. accountIndex, date and message are required, and
     * checkNotNull throws NullPointerException if any is missing.
     */
    public final void bind(final DocumentSnapshot snapshot) {
        setPath(snapshot.getReference().getPath());
        setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
        setTimestamp(snapshot.getDate("timestamp"));

        Integer readInteger = FirestoreObjectMapper.readInteger(snapshot, "accountIndex");
        Intrinsics.checkNotNull(readInteger);
        realmSet$accountIndex(readInteger);

        Date readDate = snapshot.getDate("date");
        Intrinsics.checkNotNull(readDate);
        realmSet$date(readDate);

        String readString = snapshot.get("message", String.class);
        Intrinsics.checkNotNull(readString);
        realmSet$message(readString);

        ___LatestDiary diary = this;
        // Clearing first makes a second bind replace the pictures rather than append to them. If
        // the field is missing or not a HashMap, the list stays empty.
        diary.realmGet$pictures().clear();

        Object picturesField = snapshot.get("pictures");
        Map map = picturesField instanceof HashMap ? (HashMap)picturesField : null;

        if (map != null) {
            AbstractList list = realmGet$pictures();
            Set set = map.entrySet();
            // Entries are stored ordered by key.
            Iterable sortedEntries = (Iterable)CollectionsKt.sortedWith(set, new Comparator() {
                @Override
                public final int compare(Object a, Object b) {
                    return o_2.b((String)((Map.Entry)a).getKey(), (String)((Map.Entry)b).getKey());
                }
            });
            // Presized to the entry count, or 10 if the size cannot be known.
            Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10)));

            for(Object item : sortedEntries) {
                Map.Entry it = (Map.Entry)item;
                ___StringValue stringValue = new ___StringValue();
                Object entryPart = it.getKey();
                // Keys and values are cast to String, so a non-string entry throws
                // ClassCastException partway through the loop. Nothing is added to the list in
                // that case.
                stringValue.setKey((String)entryPart);
                entryPart = it.getValue();
                stringValue.setValue((String)entryPart);
                destination.add(stringValue);
            }

            // Entries are added to the list only after all of them have been converted.
            list.addAll(destination);
        }
    }

    /**
     * Builds a fresh Diary from the cached fields. The timestamp and reference come from the
     * cached timestamp and path.
     */
    public final Diary toFirestoreObject() {
        Diary returnValue = new Diary();

        returnValue.setAccountIndex(realmGet$accountIndex());
        returnValue.setDate(realmGet$date());
        returnValue.setMessage(realmGet$message());

        // Sorts with the same comparator that bind uses, so the entries are put into the map in
        // key order. If two entries share a key, the later put wins.
        Iterator iterator = CollectionsKt.sortedWith(realmGet$pictures(), new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return o_2.b(((___StringValue)a).getKey(), ((___StringValue)b).getKey());
            }
        }).iterator();

        while(iterator.hasNext()) {
            ___StringValue picture = (___StringValue)iterator.next();
            returnValue.getPictures().put(picture.getKey(), picture.getValue());
        }

        returnValue.setTimestamp(getTimestamp());
        returnValue.setReference(FirestoreProvider.Companion.getInstance().document(getPath()));

        return returnValue;
    }

    /**
     * The realmGet$/realmSet$ pairs below work on the plain fields. A Realm proxy overrides them,
     * and every public accessor depends on them.
     */
    @Override
    public int realmGet$accountIndex() {
        return this.accountIndex;
    }

    @Override
    public void realmSet$accountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    @Override
    public Date realmGet$date() {
        return this.date;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public String realmGet$message() {
        return this.message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public String realmGet$path() {
        return this.path;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public RealmList<___StringValue> realmGet$pictures() {
        return this.pictures;
    }

    @Override
    public void realmSet$pictures(RealmList<___StringValue> pictures) {
        this.pictures = pictures;
    }

    @Override
    public Date realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$timestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String realmGet$uid() {
        return this.uid;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
}
