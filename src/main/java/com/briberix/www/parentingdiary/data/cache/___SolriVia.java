/*
 * Keeps a local Realm copy of one Firestore document, keyed by its document path. The constructor
 * fills in defaults, and bind overwrites every stored field from a DocumentSnapshot.
 * toFirestoreObject goes the other way: it builds a fresh SolriVia, rebuilds the document
 * reference from the stored path, and looks up an information entry by the stored index. The
 * public getters and setters route through the realmGet$/realmSet$ pairs, which are the only code
 * that touches the fields. equals and hashCode both center on the path, so two copies of one
 * document collide in hashed collections.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.extensions.FirestoreObjectMapper;

import app.data.firestore2.CheckupScheduleRepository;

import app.util2.MiscUtilsKt;

import com.google.firebase.firestore.DocumentSnapshot;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import app.data.firestore.FirestoreProvider;

import io.realm.RealmObject;
import io.realm.q1_2;

import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Realm-cached copy of a health checkup document, identified by its Firestore path. It converts
 * both ways between a DocumentSnapshot (bind) and the Firestore SolriVia model
 * (toFirestoreObject).
 */
public class ___SolriVia extends RealmObject implements BaseCache, q1_2 {

    /**
     * Holds the full Firestore document path. bind sets it from the snapshot reference, hashCode
     * hashes it alone, equals compares it, and toFirestoreObject turns it back into a reference.
     */
    private String path;

    /**
     * Set in bind from MiscUtilsKt.rootDocumentId of the reference. It is not carried into
     * toFirestoreObject and is not compared in equals.
     */
    private String uid;
    private Date timestamp;
    /**
     * The constructor defaults this and informationIndex to -1 until bind reads the stored values.
     */
    private int accountIndex;
    private int informationIndex;
    private int status;
    private Date dayForSorting;
    private Date dayForToday;
    private Date doDay;
    private Date recommendedStartDay;
    private Date recommendedEndDay;
    private Date recommendedStartDay2;
    private Date recommendedEndDay2;
    private Date reservationDay;
    private String memo;
    private String country;

    /**
     * Nullable so that a document with no tag field stays distinct from one whose tag is a number.
     */
    private Integer tag;

    public ___SolriVia() {
        // Realm proxies need their object context set up before any field access.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Path, uid, memo and country start as empty or locale-based strings, so the non-null
        // checks in their setters hold for a fresh instance.
        realmSet$path("");
        realmSet$uid("");
        realmSet$accountIndex(-1);
        realmSet$informationIndex(-1);
        // A fresh instance starts with the status value SolriVia.Companion.getNOT_YET().
        realmSet$status(SolriVia.Companion.getNOT_YET());
        realmSet$memo("");

        // Default country follows the device language.
        String language = Locale.getDefault().getLanguage();

        // The device language picks the code: "ja" gives "JP", "ko" gives "KR", and any other
        // language, such as "en", gives "WHO". Intrinsics.areEqual compares null-safely, so it
        // works even if the language string were null.
        realmSet$country(Intrinsics.areEqual(language, "ja") ? "JP" :
                (Intrinsics.areEqual(language, "ko") ? "KR" : "WHO"));
    }

    /**
     * Overwrites every stored field from the snapshot, so anything set earlier, including the
     * constructor defaults, is replaced. A null snapshot is rejected by the check below before any
     * field changes.
     */
    public final void bind(DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");

        // setPath and setUid enforce non-null values. The path comes from the snapshot's own
        // reference, so it matches the document that was read.
        setPath(snapshot.getReference().getPath());
        setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
        setTimestamp(snapshot.getDate("timestamp"));
        // The three integer fields go through FirestoreObjectMapper.readInteger rather than
        // snapshot.getLong, which keeps the int conversion in one place.
        realmSet$accountIndex(FirestoreObjectMapper.readInteger(snapshot, "accountIndex"));
        realmSet$informationIndex(FirestoreObjectMapper.readInteger(snapshot, "informationIndex"));
        realmSet$status(FirestoreObjectMapper.readInteger(snapshot, "status"));
        // snapshot.getDate returns null for an absent field, so any of these dates can end up null
        // after bind.
        realmSet$dayForSorting(snapshot.getDate("dayForSorting"));
        realmSet$dayForToday(snapshot.getDate("dayForToday"));
        realmSet$doDay(snapshot.getDate("doDay"));
        realmSet$recommendedStartDay(snapshot.getDate("recommendedStartDay"));
        realmSet$recommendedEndDay(snapshot.getDate("recommendedEndDay"));
        realmSet$recommendedStartDay2(snapshot.getDate("recommendedStartDay2"));
        realmSet$recommendedEndDay2(snapshot.getDate("recommendedEndDay2"));
        realmSet$reservationDay(snapshot.getDate("reservationDay"));
        // Memo and country use realmSet$ directly and skip the null checks in setMemo and
        // setCountry. An absent field therefore stores null and replaces the "" or locale default.
        realmSet$memo(snapshot.get("memo", String.class));
        realmSet$country(snapshot.get("country", String.class));

        // getLong returns null when the field is absent. That null passes through unchanged, so
        // tag stays null.
        Long tagLong = snapshot.getLong("tag");
        Integer tag = null;

        if (tagLong != null) {
            long tagInt = tagLong;
            // A narrowing cast keeps only the low 32 bits. For example, 5 stays 5, but 2147483648
            // becomes -2147483648.
            tag = (int)tagInt;
        }

        realmSet$tag(tag);
    }

    /**
     * Builds a new SolriVia on every call, so changes to the result do not write back to this
     * cached object.
     */
    public final SolriVia toFirestoreObject() {
        SolriVia solriVia = new SolriVia();

        // The path is read first because it is needed below to rebuild the document reference.
        String path = getPath();
        Date timestamp = getTimestamp();

        solriVia.setAccountIndex(realmGet$accountIndex());
        solriVia.setInformationIndex(realmGet$informationIndex());
        solriVia.setStatus(realmGet$status());

        solriVia.setDayForSorting(realmGet$dayForSorting());
        solriVia.setDayForToday(realmGet$dayForToday());
        solriVia.setDoDay(realmGet$doDay());
        solriVia.setRecommendedStartDay(realmGet$recommendedStartDay());
        solriVia.setRecommendedEndDay(realmGet$recommendedEndDay());
        solriVia.setRecommendedStartDay2(realmGet$recommendedStartDay2());
        solriVia.setRecommendedEndDay2(realmGet$recommendedEndDay2());

        solriVia.setReservationDay(realmGet$reservationDay());
        solriVia.setMemo(realmGet$memo());
        solriVia.setCountry(realmGet$country());
        // The tag is copied as the nullable Integer, so a missing tag stays null in the SolriVia
        // as well.
        solriVia.setTag(realmGet$tag());

        solriVia.setTimestamp(timestamp);
        // The reference is recreated from the stored path string with FirestoreProvider's instance
        // rather than being kept in the cache.
        solriVia.setReference(FirestoreProvider.Companion.getInstance().document(path));
        // The information entry is not cached. It is fetched from CheckupScheduleRepository with
        // the stored informationIndex each time, and that index is passed as stored, even the -1
        // default.
        solriVia.setInformation(CheckupScheduleRepository.Companion.getInstance().getSolriViaInformation(realmGet$informationIndex()));

        return solriVia;
    }

    @Override
    public String getPath() {
        return realmGet$path();
    }

    @Override
    public void setPath(String path) {
        // Intrinsics.checkNotNullParameter throws on null. Callers of setPath, setUid, setMemo and
        // setCountry must pass a non-null value.
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        realmSet$path(path);
    }

    @Override
    public String getUid() {
        return realmGet$uid();
    }

    @Override
    public void setUid(String uid) {
        Intrinsics.checkNotNullParameter(uid, "<set-?>");
        realmSet$uid(uid);
    }

    @Override
    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public void setTimestamp(Date timestamp) {
        // Accepts null. bind stores null here when the snapshot has no timestamp, and equals then
        // falls back to comparing every field.
        realmSet$timestamp(timestamp);
    }

    public final int getAccountIndex() {
        return realmGet$accountIndex();
    }

    public final void setAccountIndex(int accountIndex) {
        realmSet$accountIndex(accountIndex);
    }

    public final int getInformationIndex() {
        return realmGet$informationIndex();
    }

    public final void setInformationIndex(int informationIndex) {
        realmSet$informationIndex(informationIndex);
    }

    public final int getStatus() {
        return realmGet$status();
    }

    public final void setStatus(int status) {
        realmSet$status(status);
    }

    public final Date getDayForSorting() {
        return realmGet$dayForSorting();
    }

    public final void setDayForSorting(Date dayForSorting) {
        realmSet$dayForSorting(dayForSorting);
    }

    public final Date getDayForToday() {
        return realmGet$dayForToday();
    }

    public final void setDayForToday(Date dayForToday) {
        realmSet$dayForToday(dayForToday);
    }

    public final Date getDoDay() {
        return realmGet$doDay();
    }

    public final void setDoDay(Date doDay) {
        realmSet$doDay(doDay);
    }

    public final Date getRecommendedStartDay() {
        return realmGet$recommendedStartDay();
    }

    public final void setRecommendedStartDay(Date recommendedStartDay) {
        realmSet$recommendedStartDay(recommendedStartDay);
    }

    public final Date getRecommendedEndDay() {
        return realmGet$recommendedEndDay();
    }

    public final void setRecommendedEndDay(Date recommendedEndDay) {
        realmSet$recommendedEndDay(recommendedEndDay);
    }

    public final Date getRecommendedStartDay2() {
        return realmGet$recommendedStartDay2();
    }

    public final void setRecommendedStartDay2(Date recommendedStartDay2) {
        realmSet$recommendedStartDay2(recommendedStartDay2);
    }

    public final Date getRecommendedEndDay2() {
        return realmGet$recommendedEndDay2();
    }

    public final void setRecommendedEndDay2(Date recommendedEndDay2) {
        realmSet$recommendedEndDay2(recommendedEndDay2);
    }

    public final Date getReservationDay() {
        return realmGet$reservationDay();
    }

    public final void setReservationDay(Date reservationDay) {
        realmSet$reservationDay(reservationDay);
    }

    public final String getMemo() {
        return realmGet$memo();
    }

    public final void setMemo(String memo) {
        // Unlike the null check here, bind writes memo through realmSet$memo and can store null.
        Intrinsics.checkNotNullParameter(memo, "<set-?>");
        realmSet$memo(memo);
    }

    public final String getCountry() {
        return realmGet$country();
    }

    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        realmSet$country(country);
    }

    public final Integer getTag() {
        return realmGet$tag();
    }

    public final void setTag(Integer tag) {
        // null is a valid value and means the document had no tag.
        realmSet$tag(tag);
    }

    /**
     * Both objects must have the same path and timestamp. If the shared timestamp is non-null,
     * that is enough: two copies with equal path and time but different memos are equal. If both
     * timestamps are null, every field except uid must also match.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof ___SolriVia && Intrinsics.areEqual(this.getPath(), ((___SolriVia)other).getPath()) && Intrinsics.areEqual(this.getTimestamp(), ((___SolriVia)other).getTimestamp())) {
            // This branch runs only when both timestamps are null. Any one mismatching field
            // returns false. For example, same path, null timestamps, and status 0 against 1 gives
            // false.
            if (this.getTimestamp() == null && (realmGet$accountIndex() != ((___SolriVia)other).realmGet$accountIndex() || realmGet$informationIndex() != ((___SolriVia) other).realmGet$informationIndex() || realmGet$status() != ((___SolriVia) other).realmGet$status() || !Intrinsics.areEqual(realmGet$dayForSorting(), ((___SolriVia)other).realmGet$dayForSorting()) || !Intrinsics.areEqual(realmGet$dayForToday(), ((___SolriVia)other).realmGet$dayForToday()) || !Intrinsics.areEqual(realmGet$doDay(), ((___SolriVia)other).realmGet$doDay()) || !Intrinsics.areEqual(realmGet$recommendedStartDay(), ((___SolriVia)other).realmGet$recommendedStartDay()) || !Intrinsics.areEqual(realmGet$recommendedEndDay(), ((___SolriVia)other).realmGet$recommendedEndDay()) || !Intrinsics.areEqual(realmGet$recommendedStartDay2(), ((___SolriVia)other).realmGet$recommendedStartDay2()) || !Intrinsics.areEqual(realmGet$recommendedEndDay2(), ((___SolriVia)other).realmGet$recommendedEndDay2()) || !Intrinsics.areEqual(realmGet$reservationDay(), ((___SolriVia)other).realmGet$reservationDay()) || !Intrinsics.areEqual(realmGet$memo(), ((___SolriVia)other).realmGet$memo()) || !Intrinsics.areEqual(realmGet$country(), ((___SolriVia)other).realmGet$country()) || !Intrinsics.areEqual(realmGet$tag(), ((___SolriVia)other).realmGet$tag())) )  {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the path. Objects that equals treats as equal always share a path, so they
        // get the same hash.
        return this.getPath().hashCode();
    }

    /**
     * Realm's generated proxy subclass overrides these raw accessors to read and write the managed
     * row. Here they only reach the Java fields, which is what an unmanaged instance uses.
     */
    @Override
    public String realmGet$path() {
        return this.path;
    }

    @Override
    public void realmSet$path(String path) {
        // Stores the value without a null check. Only setPath and the constructor's "" default
        // keep the path non-null, and hashCode relies on that.
        this.path = path;
    }

    @Override
    public String realmGet$uid() {
        return this.uid;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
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
    public int realmGet$accountIndex() {
        return this.accountIndex;
    }

    @Override
    public void realmSet$accountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    @Override
    public int realmGet$informationIndex() {
        return this.informationIndex;
    }

    @Override
    public void realmSet$informationIndex(int informationIndex) {
        this.informationIndex = informationIndex;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public Date realmGet$dayForSorting() {
        return this.dayForSorting;
    }

    @Override
    public void realmSet$dayForSorting(Date dayForSorting) {
        this.dayForSorting = dayForSorting;
    }

    @Override
    public Date realmGet$dayForToday() {
        return this.dayForToday;
    }

    @Override
    public void realmSet$dayForToday(Date dayForToday) {
        this.dayForToday = dayForToday;
    }

    @Override
    public Date realmGet$doDay() {
        return this.doDay;
    }

    @Override
    public void realmSet$doDay(Date doDay) {
        this.doDay = doDay;
    }

    @Override
    public Date realmGet$recommendedStartDay() {
        return this.recommendedStartDay;
    }

    @Override
    public void realmSet$recommendedStartDay(Date recommendedStartDay) {
        this.recommendedStartDay = recommendedStartDay;
    }

    @Override
    public Date realmGet$recommendedEndDay() {
        return this.recommendedEndDay;
    }

    @Override
    public void realmSet$recommendedEndDay(Date recommendedEndDay) {
        this.recommendedEndDay = recommendedEndDay;
    }

    @Override
    public Date realmGet$recommendedStartDay2() {
        return this.recommendedStartDay2;
    }

    @Override
    public void realmSet$recommendedStartDay2(Date recommendedStartDay2) {
        this.recommendedStartDay2 = recommendedStartDay2;
    }

    @Override
    public Date realmGet$recommendedEndDay2() {
        return this.recommendedEndDay2;
    }

    @Override
    public void realmSet$recommendedEndDay2(Date recommendedEndDay2) {
        this.recommendedEndDay2 = recommendedEndDay2;
    }

    @Override
    public Date realmGet$reservationDay() {
        return this.reservationDay;
    }

    @Override
    public void realmSet$reservationDay(Date reservationDay) {
        this.reservationDay = reservationDay;
    }

    @Override
    public String realmGet$memo() {
        return this.memo;
    }

    /**
     * No null check here. bind relies on this to store an absent memo as null.
     */
    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
    }

    @Override
    public String realmGet$country() {
        return this.country;
    }

    /**
     * Like realmSet$memo, this takes null, which bind passes when the snapshot has no country
     * field.
     */
    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public Integer realmGet$tag() {
        return this.tag;
    }

    /**
     * Stores the nullable tag as given. bind and setTag both end up here.
     */
    @Override
    public void realmSet$tag(Integer tag) {
        this.tag = tag;
    }
}
