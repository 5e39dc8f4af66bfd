/*
 * Caches one Firestore measurement record in Realm and converts it both ways. bind copies a
 * DocumentSnapshot's path, root document id, timestamp, accountIndex, date and five optional
 * Double measurements. toFirestoreObject builds a SelteRex from the same fields, with a reference
 * rebuilt from the stored path. Public getters and setters route through the realmGet$/realmSet$
 * methods, which a RealmObjectProxy subclass can override. equals and hashCode use the same
 * path-and-timestamp rule as ___Diary.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.extensions.FirestoreObjectMapper;

import app.util2.MiscUtilsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.SelteRex;

import app.data.firestore.FirestoreProvider;

import io.realm.RealmObject;
import io.realm.RecordRealmProxyInterface2;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class ___SelteRex extends RealmObject implements BaseCache, RecordRealmProxyInterface2 {
    private int accountIndex;
    /**
     * Each measurement is null when the snapshot lacks the field; nulls are kept rather than
     * replaced with a default.
     */
    private Double bmi;
    private Double chestCircumference;
    /**
     * Required by bind; the constructor defaults it to construction time.
     */
    private Date date;
    private Double headCircumference;
    private String path;
    private Double stature;
    /**
     * Server write time, possibly null; it decides whether equals compares content.
     */
    private Date timestamp;
    private String uid;
    private Double weight;

    /**
     * Defaults before bind are an empty path and uid, accountIndex -1 and date set to now; the
     * measurements and timestamp stay null.
     */
    public ___SelteRex() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$path("");
        realmSet$uid("");
        realmSet$accountIndex(-1);
        realmSet$date(new Date());
    }

    /**
     * accountIndex and date must be present, or a checkNotNull fails after path, uid and timestamp
     * are already written; the measurements are all optional.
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
        // getDouble yields null for a missing field, so a previous value is cleared rather than
        // kept.
        realmSet$stature(snapshot.getDouble("stature"));
        realmSet$weight(snapshot.getDouble("weight"));
        // bmi is read as stored, not computed from stature and weight.
        realmSet$bmi(snapshot.getDouble("bmi"));
        realmSet$headCircumference(snapshot.getDouble("headCircumference"));
        realmSet$chestCircumference(snapshot.getDouble("chestCircumference"));
    }

    /**
     * Equal for the same path and equal timestamps, and a non-null timestamp ends the check.
     * Otherwise accountIndex, date and all five measurements must match through Double.equals, so
     * null equals only null, NaN equals NaN, and 0.0 differs from -0.0.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof ___SelteRex) {
            if (Intrinsics.areEqual(getPath(), ((BaseCache) other).getPath()) && Intrinsics.areEqual(
                    getTimestamp(),
                    ((BaseCache) other).getTimestamp()
            )) {
                if (getTimestamp() != null) {
                    return true;
                }
                // Without a server timestamp the cached content is compared field by field.
                if (realmGet$accountIndex() == ((___SelteRex) other).realmGet$accountIndex() && Intrinsics.areEqual(
                        realmGet$date(), ((___SelteRex) other).realmGet$date()
                ) && Intrinsics.areEqual(
                        realmGet$stature(), ((___SelteRex) other).realmGet$stature()
                ) && Intrinsics.areEqual(
                        realmGet$weight(), ((___SelteRex) other).realmGet$weight()
                ) && Intrinsics.areEqual(
                        realmGet$bmi(), ((___SelteRex) other).realmGet$bmi()
                ) && Intrinsics.areEqual(
                        realmGet$headCircumference(), ((___SelteRex) other).realmGet$headCircumference()
                ) && Intrinsics.areEqual(
                        realmGet$chestCircumference(), ((___SelteRex) other).realmGet$chestCircumference()
                )) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int getAccountIndex() {
        return realmGet$accountIndex();
    }

    public final Double getBmi() {
        return realmGet$bmi();
    }

    public final Double getChestCircumference() {
        return realmGet$chestCircumference();
    }

    public final Date getDate() {
        return realmGet$date();
    }

    public final Double getHeadCircumference() {
        return realmGet$headCircumference();
    }

    @Override
    public String getPath() {
        return realmGet$path();
    }

    public final Double getStature() {
        return realmGet$stature();
    }

    @Override
    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public String getUid() {
        return realmGet$uid();
    }

    public final Double getWeight() {
        return realmGet$weight();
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

    /**
     * Measurement setters accept null, unlike setDate, setPath and setUid.
     */
    public final void setBmi(Double d) {
        realmSet$bmi(d);
    }

    public final void setChestCircumference(Double d) {
        realmSet$chestCircumference(d);
    }

    public final void setDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        realmSet$date(date);
    }

    public final void setHeadCircumference(Double d) {
        realmSet$headCircumference(d);
    }

    @Override
    public void setPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$path(str);
    }

    public final void setStature(Double d) {
        realmSet$stature(d);
    }

    @Override
    public void setTimestamp(Date date) {
        // Accepts null; a null timestamp makes equals compare content.
        realmSet$timestamp(date);
    }

    @Override
    public void setUid(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$uid(str);
    }

    public final void setWeight(Double d) {
        realmSet$weight(d);
    }

    /**
     * Copies every cached field except uid. The reference comes from the stored path through
     * FirestoreProvider.holder, so it points at the document bind read.
     */
    public final SelteRex toFirestoreObject() {
        SelteRex obj = new SelteRex();
        obj.setAccountIndex(realmGet$accountIndex());
        obj.setDate(realmGet$date());
        obj.setStature(realmGet$stature());
        obj.setWeight(realmGet$weight());
        obj.setBmi(realmGet$bmi());
        obj.setHeadCircumference(realmGet$headCircumference());
        obj.setChestCircumference(realmGet$chestCircumference());
        // The timestamp is passed through unchanged, including null.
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
    public Double realmGet$bmi() {
        return bmi;
    }

    @Override
    public Double realmGet$chestCircumference() {
        return chestCircumference;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public Double realmGet$headCircumference() {
        return headCircumference;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public Double realmGet$stature() {
        return stature;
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
    public Double realmGet$weight() {
        return weight;
    }

    /**
     * These store values as given with no null checks; the checks live in the public setters.
     */
    @Override
    public void realmSet$accountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    @Override
    public void realmSet$bmi(Double bmi) {
        this.bmi = bmi;
    }

    @Override
    public void realmSet$chestCircumference(Double chestCircumference) {
        this.chestCircumference = chestCircumference;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$headCircumference(Double headCircumference) {
        this.headCircumference = headCircumference;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$stature(Double stature) {
        this.stature = stature;
    }

    @Override
    public void realmSet$timestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public void realmSet$weight(Double weight) {
        this.weight = weight;
    }
}
