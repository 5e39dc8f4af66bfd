/*
 * Caches one Firestore document as a Realm object, so the data can be read locally. bind copies
 * the snapshot's path, root document id, timestamp and checkup fields into columns.
 * toFirestoreObject goes the other way: it builds a SolriVia from the columns, rebuilds its
 * document reference from the stored path, and looks up its information by informationIndex. The
 * constructor sets defaults, so an unbound instance has non-null strings, -1 indexes and a country
 * taken from the device language. All reads and writes go through public realmGet$/realmSet$
 * methods, which a RealmObjectProxy subclass can override; the plain fields below back those
 * methods.
 */
package com.briberix.www.parentingdiary.data.cache;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import app.extensions.FirestoreObjectMapper;

import app.data.firestore.FirestoreProvider;

import app.data.firestore2.CheckupScheduleRepository;

import io.realm.RealmObject;
import io.realm.q1_2;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.util2.MiscUtilsKt;

/**
 * 一番近い予定の健診にだけ紐付く。
 */
public class ___ClosestSolriVia extends RealmObject implements BaseCache, q1_2 {

    /**
     * Firestore document path. It is the identity used by equals and hashCode, and
     * toFirestoreObject turns it back into a document reference.
     */
    private String path;

    /**
     * Id of the root document above the snapshot's reference, as returned by
     * MiscUtilsKt.rootDocumentId. equals does not compare it.
     */
    private String uid;

    /**
     * Read from the "timestamp" field and may be null. A null value makes equals fall back to
     * comparing every checkup field.
     */
    private Date timestamp;

    /**
     * Stays -1 until bind reads a value.
     */
    private int accountIndex;

    /**
     * Stays -1 until bind reads a value. toFirestoreObject passes it to getSolriViaInformation.
     */
    private int informationIndex;

    /**
     * "JP"、"KR" または "WHO"
     */
    private String country;

    /**
     * 検診のステータス。
     */
    private int status;

    /**
     * 並び替えの基準となる日
     */
    private Date dayForSorting;

    private Date dayForToday;

    private Date doDay;

    /**
     * 推奨の始まりの日付
     */
    private Date recommendedStartDay;
    /**
     * 推奨の終わりの日付
     */
    private Date recommendedEndDay;
    /**
     * 追加でもう一つ推奨があるならば
     */
    private Date recommendedStartDay2;
    /**
     * 追加でもう一つ推奨があるならば
     */
    private Date recommendedEndDay2;

    private Date reservationDay;

    /**
     * 検診のメモ
     */
    private String memo;

    /**
     * Nullable. bind stores null when the document has no "tag" field.
     */
    private Integer tag;

    public ___ClosestSolriVia() {
        // A proxy instance gets its object context before any of the realmSet$ calls below,
        // because those calls may go to the proxy's overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Empty strings instead of null, so hashCode, which calls getPath().hashCode(), does not
        // throw on an instance that has not been bound yet.
        realmSet$path("");
        realmSet$uid("");
        realmSet$accountIndex(-1);
        realmSet$informationIndex(-1);
        realmSet$status(SolriVia.Companion.getNOT_YET());
        realmSet$memo("");
        // 端末の言語から初期の国を決める
        String language = Locale.getDefault().getLanguage();
        // Maps language "ja" to "JP" and "ko" to "KR". Any other language, for example "en", maps
        // to "WHO". bind later overwrites this with the document's "country" field.
        realmSet$country(Objects.equals(language, "ja") ? "JP" : Objects.equals(language, "ko") ? "KR" : "WHO");
    }

    /**
     * Overwrites every column from the snapshot, in the order written below. The fields read with
     * requireNonNull (accountIndex, informationIndex, status, memo, country) throw
     * NullPointerException when missing, while the date fields accept null. If it throws partway
     * through, the columns already set keep their new values: a missing "status" leaves path, uid,
     * timestamp and both indexes updated.
     */
    public final void bind(DocumentSnapshot snapshot) {
        setPath(snapshot.getReference().getPath());
        setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
        setTimestamp(snapshot.getDate("timestamp"));
        // requireNonNull turns a missing field into NullPointerException here, before the Integer
        // is unboxed into the int column.
        realmSet$accountIndex(Objects.requireNonNull(FirestoreObjectMapper.readInteger(snapshot, "accountIndex")));
        realmSet$informationIndex(Objects.requireNonNull(FirestoreObjectMapper.readInteger(snapshot, "informationIndex")));
        realmSet$status(Objects.requireNonNull(FirestoreObjectMapper.readInteger(snapshot, "status")));
        realmSet$dayForSorting(snapshot.getDate("dayForSorting"));
        realmSet$dayForToday(snapshot.getDate("dayForToday"));
        realmSet$doDay(snapshot.getDate("doDay"));
        realmSet$recommendedStartDay(snapshot.getDate("recommendedStartDay"));
        realmSet$recommendedEndDay(snapshot.getDate("recommendedEndDay"));
        realmSet$recommendedStartDay2(snapshot.getDate("recommendedStartDay2"));
        realmSet$recommendedEndDay2(snapshot.getDate("recommendedEndDay2"));
        realmSet$reservationDay(snapshot.getDate("reservationDay"));
        realmSet$memo(Objects.requireNonNull(snapshot.get("memo", String.class)));
        realmSet$country(Objects.requireNonNull(snapshot.get("country", String.class)));
        // getLong gives a Long or null. The (int) cast keeps only the low 32 bits, so 5L stores 5,
        // but 4294967297L stores 1.
        Long tagValue = snapshot.getLong("tag");
        realmSet$tag(tagValue != null ? Integer.valueOf((int) tagValue.longValue()) : null);
    }

    /**
     * path と timestamp が一致すれば等しい。timestamp が null の時は全ての値を比較する。
     */
    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (other instanceof ___ClosestSolriVia) {
            // The cast to BaseCache is enough to compare path and timestamp; the full field
            // comparison below casts again to this class.
            BaseCache cache = (BaseCache) other;
            if (Objects.equals(getPath(), cache.getPath()) && Objects.equals(getTimestamp(), cache.getTimestamp())) {
                // Both timestamps are null here, because they already matched. For example, two
                // unbound instances, each with path "" and no timestamp, are equal only if every
                // checkup field below also matches.
                if (getTimestamp() == null) {
                    ___ClosestSolriVia checkup = (___ClosestSolriVia) other;
                    return realmGet$accountIndex() == checkup.realmGet$accountIndex()
                            && realmGet$informationIndex() == checkup.realmGet$informationIndex()
                            && realmGet$status() == checkup.realmGet$status()
                            && Objects.equals(realmGet$dayForSorting(), checkup.realmGet$dayForSorting())
                            && Objects.equals(realmGet$dayForToday(), checkup.realmGet$dayForToday())
                            && Objects.equals(realmGet$doDay(), checkup.realmGet$doDay())
                            && Objects.equals(realmGet$recommendedStartDay(), checkup.realmGet$recommendedStartDay())
                            && Objects.equals(realmGet$recommendedEndDay(), checkup.realmGet$recommendedEndDay())
                            && Objects.equals(realmGet$recommendedStartDay2(), checkup.realmGet$recommendedStartDay2())
                            && Objects.equals(realmGet$recommendedEndDay2(), checkup.realmGet$recommendedEndDay2())
                            && Objects.equals(realmGet$reservationDay(), checkup.realmGet$reservationDay())
                            && Objects.equals(realmGet$memo(), checkup.realmGet$memo())
                            && Objects.equals(realmGet$country(), checkup.realmGet$country())
                            && Objects.equals(realmGet$tag(), checkup.realmGet$tag());
                }
                // Non-null timestamps that match are enough on their own. Two copies with the same
                // path and timestamp but different memos count as equal.
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses path only. This agrees with equals, because objects that equals accepts always
        // share a path.
        return getPath().hashCode();
    }

    /**
     * The BaseCache accessors for path, uid and timestamp delegate to the realm accessors, so a
     * proxy's overrides apply to them as well.
     */
    @Override
    public String getPath() {
        return realmGet$path();
    }

    @Override
    public void setPath(String path) {
        realmSet$path(path);
    }

    @Override
    public String getUid() {
        return realmGet$uid();
    }

    @Override
    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    @Override
    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public void setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
    }

    /**
     * The remaining public getters and setters are final wrappers around the matching
     * realmGet$/realmSet$ methods.
     */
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

    public final String getCountry() {
        return realmGet$country();
    }

    public final void setCountry(String country) {
        realmSet$country(country);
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
        realmSet$memo(memo);
    }

    public final Integer getTag() {
        return realmGet$tag();
    }

    public final void setTag(Integer tag) {
        realmSet$tag(tag);
    }

    /**
     * Builds a new SolriVia on each call. It copies the checkup columns and the timestamp; path
     * and uid are not copied as fields.
     */
    public final SolriVia toFirestoreObject() {

        SolriVia solriVia = new SolriVia();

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
        solriVia.setTag(realmGet$tag());
        solriVia.setTimestamp(getTimestamp());

        // The reference comes only from the stored path, taken from the FirestoreProvider
        // singleton's document lookup. On an unbound instance that path is the constructor's "".
        solriVia.setReference(FirestoreProvider.Companion.getInstance().document(getPath()));
        // Information is looked up by index in the CheckupScheduleRepository singleton. An
        // instance that was never bound passes -1.
        solriVia.setInformation(CheckupScheduleRepository.Companion.getInstance().getSolriViaInformation(realmGet$informationIndex()));

        return solriVia;
    }

    /**
     * These realmGet$ methods return the Java fields directly. bind, equals, toFirestoreObject and
     * the public getters all read through them.
     */
    @Override
    public int realmGet$accountIndex() {
        return accountIndex;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public Date realmGet$dayForSorting() {
        return dayForSorting;
    }

    @Override
    public Date realmGet$dayForToday() {
        return dayForToday;
    }

    @Override
    public Date realmGet$doDay() {
        return doDay;
    }

    @Override
    public int realmGet$informationIndex() {
        return informationIndex;
    }

    @Override
    public String realmGet$memo() {
        return memo;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public Date realmGet$recommendedEndDay() {
        return recommendedEndDay;
    }

    @Override
    public Date realmGet$recommendedEndDay2() {
        return recommendedEndDay2;
    }

    @Override
    public Date realmGet$recommendedStartDay() {
        return recommendedStartDay;
    }

    @Override
    public Date realmGet$recommendedStartDay2() {
        return recommendedStartDay2;
    }

    @Override
    public Date realmGet$reservationDay() {
        return reservationDay;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public Integer realmGet$tag() {
        return tag;
    }

    @Override
    public Date realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    /**
     * These realmSet$ methods write the Java fields directly. The constructor, bind and the public
     * setters all write through them.
     */
    @Override
    public void realmSet$accountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$dayForSorting(Date dayForSorting) {
        this.dayForSorting = dayForSorting;
    }

    @Override
    public void realmSet$dayForToday(Date dayForToday) {
        this.dayForToday = dayForToday;
    }

    @Override
    public void realmSet$doDay(Date doDay) {
        this.doDay = doDay;
    }

    @Override
    public void realmSet$informationIndex(int informationIndex) {
        this.informationIndex = informationIndex;
    }

    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$recommendedEndDay(Date recommendedEndDay) {
        this.recommendedEndDay = recommendedEndDay;
    }

    @Override
    public void realmSet$recommendedEndDay2(Date recommendedEndDay2) {
        this.recommendedEndDay2 = recommendedEndDay2;
    }

    @Override
    public void realmSet$recommendedStartDay(Date recommendedStartDay) {
        this.recommendedStartDay = recommendedStartDay;
    }

    @Override
    public void realmSet$recommendedStartDay2(Date recommendedStartDay2) {
        this.recommendedStartDay2 = recommendedStartDay2;
    }

    @Override
    public void realmSet$reservationDay(Date reservationDay) {
        this.reservationDay = reservationDay;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$tag(Integer tag) {
        this.tag = tag;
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
