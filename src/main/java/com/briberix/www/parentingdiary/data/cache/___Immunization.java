/*
 * Caches one immunization record from Firestore so it can be stored as a Realm object and turned
 * back into a SolriVia. bind fills every field from a DocumentSnapshot, and toFirestoreObject
 * reads them back out, adding a document reference rebuilt from the stored path and information
 * looked up by informationIndex. Every public getter and setter goes through the matching
 * realmGet$/realmSet$ method rather than the field. A Realm proxy subclass can override those
 * methods to read and write the database instead. Identity rests on the document path: hashCode
 * uses only the path, and equals also needs matching timestamps.
 */
package com.briberix.www.parentingdiary.data.cache;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import app.data.firestore.FirestoreProvider;

import app.extensions.FirestoreObjectMapper;

import io.realm.RealmObject;
import io.realm.q1_2;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.data.firestore2.CheckupScheduleRepository;

import app.util2.MiscUtilsKt;

/**
 * The interfaces supply the realmGet$/realmSet$ contract. The BaseCache overrides cover path, uid
 * and timestamp only; all other fields have plain final accessors.
 */
public class ___Immunization extends RealmObject implements BaseCache, q1_2 {
    /**
     * A Realm proxy must have its object context injected before any realmSet$ call below can
     * reach managed storage. After that, the defaults leave every string non-null and both indexes
     * at -1.
     */
    public ___Immunization() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

        realmSet$path("");
        realmSet$uid("");
        realmSet$accountIndex(-1);
        realmSet$informationIndex(-1);
        realmSet$status(SolriVia.Companion.getNOT_YET());
        realmSet$memo("");

        String language = Locale.getDefault().getLanguage();

        // The country comes from the device language. For example, "ja" gives "JP", "ko" gives
        // "KR", and any other language such as "en" or "de" gives "WHO".
        realmSet$country(Intrinsics.areEqual(language, "ja") ? "JP" : Intrinsics.areEqual(language, "ko") ? "KR" : "WHO");
    }


    /**
     * Firestore document path, used alone by hashCode. It must not be null, or hashCode throws
     * NullPointerException.
     */
    private String path;
    private String uid;
    /**
     * Nullable. When both objects have a null timestamp, equals falls back to comparing every
     * other field.
     */
    private Date timestamp;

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
     * The only nullable number. bind stores null here when the document has no tag.
     */
    private Integer tag;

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

    public final Date getRecommendedStartDay() { return realmGet$recommendedStartDay(); }
    public final void setRecommendedStartDay(Date recommendedStartDay) { realmSet$recommendedStartDay(recommendedStartDay); }

    public final Date getRecommendedEndDay() {
        return realmGet$recommendedEndDay();
    }
    public final void setRecommendedEndDay(Date recommendedEndDay) {
        realmSet$recommendedEndDay(recommendedEndDay);
    }

    public final Date getRecommendedStartDay2() { return realmGet$recommendedStartDay2(); }
    public final void setRecommendedStartDay2(Date recommendedStartDay2) { realmSet$recommendedStartDay2(recommendedStartDay2); }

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
        realmSet$memo(memo);
    }

    public final String getCountry() {
        return realmGet$country();
    }
    public final void setCountry(String country) {
        realmSet$country(country);
    }

    public final Integer getTag() {
        return realmGet$tag();
    }
    public final void setTag(Integer tag) {
        realmSet$tag(tag);
    }

    /**
     * Equal objects always share a path, so hashing the path alone is consistent with equals.
     */
    @Override
    public int hashCode() {
        return getPath().hashCode();
    }

    /**
     * The path must match, and then the timestamps must be equal or both null. If a timestamp is
     * set, matching path and timestamp are enough: two copies with the same timestamp but
     * different memos count as equal. uid is never compared.
     */
    @Override
    public boolean equals(final Object other) {
        if (other instanceof ___Immunization) {
            if (Intrinsics.areEqual(getPath(), ((___Immunization)other).getPath())) {
                if (Intrinsics.areEqual(getTimestamp(), ((___Immunization)other).getTimestamp())) {
                    // Without a timestamp the objects are compared field by field.
                    if (((getTimestamp() == null) ? (realmGet$accountIndex() == ((___Immunization)other).realmGet$accountIndex() && realmGet$informationIndex() == ((___Immunization)other).realmGet$informationIndex() && realmGet$status() == ((___Immunization)other).realmGet$status()
                        && Intrinsics.areEqual(realmGet$dayForSorting(), ((___Immunization)other).realmGet$dayForSorting())
                        && Intrinsics.areEqual(realmGet$dayForToday(), ((___Immunization)other).realmGet$dayForToday())
                        && Intrinsics.areEqual(realmGet$doDay(), ((___Immunization)other).realmGet$doDay())
                        && Intrinsics.areEqual(realmGet$recommendedStartDay(), ((___Immunization)other).realmGet$recommendedStartDay())
                        && Intrinsics.areEqual(realmGet$recommendedEndDay(), ((___Immunization)other).realmGet$recommendedEndDay())
                        && Intrinsics.areEqual(realmGet$recommendedStartDay2(), ((___Immunization)other).realmGet$recommendedStartDay2())
                        && Intrinsics.areEqual(realmGet$recommendedEndDay2(), ((___Immunization)other).realmGet$recommendedEndDay2())
                        && Intrinsics.areEqual(realmGet$reservationDay(), ((___Immunization)other).realmGet$reservationDay())
                        && Intrinsics.areEqual(realmGet$memo(), ((___Immunization)other).realmGet$memo())
                        && Intrinsics.areEqual(realmGet$country(), ((___Immunization)other).realmGet$country())
                        && Intrinsics.areEqual(realmGet$tag(), ((___Immunization)other).realmGet$tag())) : true)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Copies a snapshot into this object in place. The path comes from the reference and the uid
     * from the reference's root document. accountIndex, informationIndex, status, memo and country
     * must be present, or checkNotNull throws NullPointerException. Fields already set before a
     * failed check keep their new values. The dates may be null.
     */
    public final void bind(final DocumentSnapshot snapshot) {
        setPath(snapshot.getReference().getPath());
        setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
        // The timestamp may be absent. It then stays null, and equals compares field by field.
        setTimestamp(snapshot.getDate("timestamp"));

        // The int setters need a non-null value, so each integer is checked before it is unboxed.
        Integer readInteger = FirestoreObjectMapper.readInteger(snapshot, "accountIndex");
        Intrinsics.checkNotNull(readInteger);
        realmSet$accountIndex(readInteger);

        Integer readInteger2 = FirestoreObjectMapper.readInteger(snapshot, "informationIndex");
        Intrinsics.checkNotNull(readInteger2);
        realmSet$informationIndex(readInteger2);

        Integer readInteger3 = FirestoreObjectMapper.readInteger(snapshot, "status");
        Intrinsics.checkNotNull(readInteger3);
        realmSet$status(readInteger3);

        realmSet$dayForSorting(snapshot.getDate("dayForSorting"));
        realmSet$dayForToday(snapshot.getDate("dayForToday"));
        realmSet$doDay(snapshot.getDate("doDay"));
        realmSet$recommendedStartDay(snapshot.getDate("recommendedStartDay"));
        realmSet$recommendedEndDay(snapshot.getDate("recommendedEndDay"));
        realmSet$recommendedStartDay2(snapshot.getDate("recommendedStartDay2"));
        realmSet$recommendedEndDay2(snapshot.getDate("recommendedEndDay2"));
        realmSet$reservationDay(snapshot.getDate("reservationDay"));

        String readString = snapshot.get("memo", String.class);
        Intrinsics.checkNotNull(readString);
        realmSet$memo(readString);

        String readString2 = snapshot.get("country", String.class);
        Intrinsics.checkNotNull(readString2);
        realmSet$country(readString2);

        // Firestore integers come back as Long and are cast down to int, so values outside the int
        // range wrap. For example, 4294967297 becomes 1. A missing tag stays null instead of
        // defaulting to 0.
        Long readLong = snapshot.getLong("tag");
        realmSet$tag((readLong != null) ? Integer.valueOf((int) readLong.longValue()) : null);
    }

    /**
     * Creates a SolriVia with fixed constructor arguments, then overwrites every cached field with
     * a setter, so the constructor's values for those fields do not survive.
     */
    public final SolriVia toFirestoreObject() {
        SolriVia returnValue = new SolriVia(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null,32767, null);

        returnValue.setAccountIndex(realmGet$accountIndex());
        returnValue.setInformationIndex(realmGet$informationIndex());
        returnValue.setStatus(realmGet$status());
        returnValue.setDayForSorting(realmGet$dayForSorting());
        returnValue.setDayForToday(realmGet$dayForToday());
        returnValue.setDoDay(realmGet$doDay());
        returnValue.setRecommendedStartDay(realmGet$recommendedStartDay());
        returnValue.setRecommendedEndDay(realmGet$recommendedEndDay());
        returnValue.setRecommendedStartDay2(realmGet$recommendedStartDay2());
        returnValue.setRecommendedEndDay2(realmGet$recommendedEndDay2());
        returnValue.setReservationDay(realmGet$reservationDay());
        returnValue.setMemo(realmGet$memo());
        returnValue.setCountry(realmGet$country());
        returnValue.setTag(realmGet$tag());

        // The timestamp and reference are not stored as fields of their own. They are rebuilt here
        // from the cached timestamp and path, using the shared Firestore instance.
        returnValue.setTimestamp(getTimestamp());
        returnValue.setReference(FirestoreProvider.Companion.getInstance().document(getPath()));
        // Information is not cached. It is looked up from the repository by informationIndex each
        // time this method runs.
        returnValue.setInformation(CheckupScheduleRepository.Companion.getInstance().getImmunizationInformation(realmGet$informationIndex()));

        return returnValue;
    }

    /**
     * The realmGet$/realmSet$ pairs from here to the end read and write the plain fields directly.
     * All public accessors and the constructor route through them, so a proxy override of any pair
     * changes where that value is stored.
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
    public String realmGet$country() {
        return this.country;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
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
    public int realmGet$informationIndex() {
        return this.informationIndex;
    }

    @Override
    public void realmSet$informationIndex(int informationIndex) {
        this.informationIndex = informationIndex;
    }

    @Override
    public String realmGet$memo() {
        return this.memo;
    }

    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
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
    public Date realmGet$recommendedEndDay() {
        return this.recommendedEndDay;
    }

    @Override
    public void realmSet$recommendedEndDay(Date recommendedEndDay) {
        this.recommendedEndDay = recommendedEndDay;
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
    public Date realmGet$recommendedStartDay() {
        return this.recommendedStartDay;
    }

    @Override
    public void realmSet$recommendedStartDay(Date recommendedStartDay) {
        this.recommendedStartDay = recommendedStartDay;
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
    public Date realmGet$reservationDay() {
        return this.reservationDay;
    }

    @Override
    public void realmSet$reservationDay(Date reservationDay) {
        this.reservationDay = reservationDay;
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
    public Integer realmGet$tag() {
        return this.tag;
    }

    @Override
    public void realmSet$tag(Integer tag) {
        this.tag = tag;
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
