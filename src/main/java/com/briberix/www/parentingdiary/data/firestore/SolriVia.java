/*
 * A Firestore record for one scheduled item, identified by an account index and an information
 * index. It also carries a status code, several dates, a memo, a country, a tag and a server
 * timestamp. The record leaves this class in three ways: getData builds the map written to
 * Firestore; writeToParcel and the Parcel constructor write and read it in one fixed field order;
 * and copy makes a duplicate with fresh Date objects. The companion turns the two indexes into a
 * string reference id (with the country) and an integer alarm id (with a Type). A constructor
 * taking a bit mask fills in defaults, and both the no-argument constructor and copy start from
 * it.
 */
package com.briberix.www.parentingdiary.data.firestore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import logging.Loggable;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

@IgnoreExtraProperties
public final class SolriVia extends BaseData implements Parcelable {
    /**
     * Holds the status getters and the id builders; it is created once here.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Codes stored in status: NOT_YET 0, DO 1, RESERVATION 2 and WILL_NOT 3. WILL_NOT is private
     * and is reached through Companion.getWILL_NOT.
     */
    public static final int DO = 1;
    public static final int NOT_YET = 0;
    public static final int RESERVATION = 2;
    private static final int WILL_NOT = 3;
    /**
     * Unparcelling goes through the Parcel constructor, so the read order is kept there.
     */
    public static final Parcelable.Creator<SolriVia> CREATOR = new Parcelable.Creator<SolriVia>() {
        @Override
        public SolriVia createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new SolriVia(source);
        }

        @Override
        public SolriVia[] newArray(int size) {
            return new SolriVia[size];
        }
    };
    private int accountIndex;
    private String country;
    /**
     * The dates are java.util.Date, which Firestore maps to its timestamp type.
     */
    private Date dayForSorting;
    private Date dayForToday;
    private Date doDay;
    /**
     * Excluded from Firestore and never parceled; copy shares the same object rather than
     * duplicating it.
     */
    @Exclude
    private Object information;
    private int informationIndex;
    private String memo;
    private Date recommendedEndDay;
    private Date recommendedEndDay2;
    private Date recommendedStartDay;
    private Date recommendedStartDay2;
    private Date reservationDay;
    private int status;
    /**
     * A nullable Integer, so an absent tag stays distinct from 0 in the map and in the Parcel.
     */
    private Integer tag;
    /**
     * Firestore fills this with the server's time when it writes the object while the field is
     * null.
     */
    @ServerTimestamp
    private Date timestamp;

    public static final class Companion implements Loggable {
        private Companion() {
        }

        /**
         * Takes the two indexes from the record and defers to the int overload, so the same pair
         * always yields the same id.
         */
        public final int getAlarmId(Type type, SolriVia solriVia) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(solriVia, "data");
            return getAlarmId(type, solriVia.getAccountIndex(), solriVia.getInformationIndex());
        }

        public final int getDO() {
            return SolriVia.DO;
        }

        public String getLoggerTag() {
            return Loggable.DefaultImpls.getLoggerTag(this);
        }

        public final int getNOT_YET() {
            return SolriVia.NOT_YET;
        }

        public final int getRESERVATION() {
            return SolriVia.RESERVATION;
        }

        /**
         * Example: country JP, account 3 and information 12 give JP_03_012. Accounts above 99 or
         * information above 999 widen the padding rather than truncate it.
         */
        public final String getReferenceId(String country, int accountIndex, int informationIndex) {
            Intrinsics.checkNotNullParameter(country, "country");
            return String.format("%s_%02d_%03d", Arrays.copyOf(new Object[]{country, Integer.valueOf(accountIndex), Integer.valueOf(informationIndex)}, 3));
        }

        public final int getWILL_NOT() {
            return SolriVia.WILL_NOT;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Joins type ordinal plus one, two-digit account and three-digit information. For example
         * SolriVia (1 + 1 = 2) with account 3 and information 12 gives "203012", so the id is
         * 203012. Accounts above 99 or information above 999 widen the digits and can collide with
         * other ids.
         */
        public final int getAlarmId(Type type, int accountIndex, int informationIndex) {
            Intrinsics.checkNotNullParameter(type, "type");
            String format = String.format("%d%02d%03d", Arrays.copyOf(new Object[]{Integer.valueOf(type.ordinal() + 1), Integer.valueOf(accountIndex), Integer.valueOf(informationIndex)}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            // A joined number beyond the int range, for instance from a very large account index,
            // makes parseInt throw NumberFormatException.
            return Integer.parseInt(format);
        }

        /**
         * Ordinals feed the alarm id, so reordering or inserting a constant changes the ids
         * computed for every constant after it.
         */
        public enum Type {
            Immunization,
            SolriVia
        }
    }

    public static void getData$annotations() {
    }

    public static void getInformation$annotations() {
    }

    public static void getReferenceId$annotations() {
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Only memo and country must be non-null; every date, the tag and the timestamp may be null.
     */
    public SolriVia(int accountIndex, int informationIndex, int status, Date dayForSorting, Date dayForToday, Date doDay, Date recommendedStartDay, Date recommendedEndDay, Date recommendedStartDay2, Date recommendedEndDay2, Date reservationDay, String memo, String country, Integer tag, Date timestamp) {
        Intrinsics.checkNotNullParameter(memo, "memo");
        Intrinsics.checkNotNullParameter(country, "country");
        this.accountIndex = accountIndex;
        this.informationIndex = informationIndex;
        this.status = status;
        this.dayForSorting = dayForSorting;
        this.dayForToday = dayForToday;
        this.doDay = doDay;
        this.recommendedStartDay = recommendedStartDay;
        this.recommendedEndDay = recommendedEndDay;
        this.recommendedStartDay2 = recommendedStartDay2;
        this.recommendedEndDay2 = recommendedEndDay2;
        this.reservationDay = reservationDay;
        this.memo = memo;
        this.country = country;
        this.tag = tag;
        this.timestamp = timestamp;
    }

    @Exclude
    public final SolriVia copy() {
        // Starts from a fully defaulted record, since mask 32767 sets all fifteen low bits, then
        // overwrites every field of this class from the source.
        SolriVia solriVia = new SolriVia(0, 0, 0, (Date) null, (Date) null, (Date) null, (Date) null, (Date) null, (Date) null, (Date) null, (Date) null, (String) null, (String) null, (Integer) null, (Date) null, 32767, (DefaultConstructorMarker) null);
        solriVia.accountIndex = this.accountIndex;
        solriVia.informationIndex = this.informationIndex;
        solriVia.status = this.status;
        Date dayForSorting = this.dayForSorting;
        // Each Date gets a new instance with the same time, so changing a date in place on the
        // copy leaves the original untouched.
        solriVia.dayForSorting = dayForSorting == null ? null : new Date(dayForSorting.getTime());
        solriVia.dayForToday = this.dayForToday == null ? null : new Date(this.dayForToday.getTime());
        Date doDay = this.doDay;
        solriVia.doDay = doDay == null ? null : new Date(doDay.getTime());
        Date recommendedStartDay = this.recommendedStartDay;
        solriVia.recommendedStartDay = recommendedStartDay == null ? null : new Date(recommendedStartDay.getTime());
        Date recommendedEndDay = this.recommendedEndDay;
        solriVia.recommendedEndDay = recommendedEndDay == null ? null : new Date(recommendedEndDay.getTime());
        Date recommendedStartDay2 = this.recommendedStartDay2;
        solriVia.recommendedStartDay2 = recommendedStartDay2 == null ? null : new Date(recommendedStartDay2.getTime());
        Date recommendedEndDay2 = this.recommendedEndDay2;
        solriVia.recommendedEndDay2 = recommendedEndDay2 == null ? null : new Date(recommendedEndDay2.getTime());
        solriVia.reservationDay = this.reservationDay == null ? null : new Date(this.reservationDay.getTime());
        // memo and country are Strings and tag is an Integer, all immutable, so sharing them is
        // enough.
        solriVia.memo = this.memo;
        solriVia.country = this.country;
        solriVia.tag = this.tag;
        solriVia.information = this.information;
        // timestamp is shared rather than duplicated. The reference and cache flag held in
        // BaseData are not copied, so the copy starts with no reference.
        solriVia.timestamp = this.timestamp;
        return solriVia;
    }

    public final int getAccountIndex() {
        return this.accountIndex;
    }

    public final String getCountry() {
        return this.country;
    }

    @Exclude
    public final HashMap<String, Object> getData() {
        // Keys match the property names. Null dates or a null tag are stored as explicit null
        // entries rather than left out, and information is not included.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("accountIndex", Integer.valueOf(this.accountIndex));
        hashMap.put("informationIndex", Integer.valueOf(this.informationIndex));
        hashMap.put("status", Integer.valueOf(this.status));
        hashMap.put("dayForSorting", this.dayForSorting);
        hashMap.put("dayForToday", this.dayForToday);
        hashMap.put("doDay", this.doDay);
        hashMap.put("recommendedStartDay", this.recommendedStartDay);
        hashMap.put("recommendedEndDay", this.recommendedEndDay);
        hashMap.put("recommendedStartDay2", this.recommendedStartDay2);
        hashMap.put("recommendedEndDay2", this.recommendedEndDay2);
        hashMap.put("reservationDay", this.reservationDay);
        hashMap.put("memo", this.memo);
        hashMap.put("country", this.country);
        hashMap.put("tag", this.tag);
        // Replaces the local timestamp with a sentinel, so the server sets the time when the map
        // is written.
        hashMap.put("timestamp", FieldValue.serverTimestamp());
        return hashMap;
    }

    public final Date getDayForSorting() {
        return this.dayForSorting;
    }

    public final Date getDayForToday() {
        return this.dayForToday;
    }

    public final Date getDoDay() {
        return this.doDay;
    }

    @Exclude
    public final Object getInformation() {
        return this.information;
    }

    public final int getInformationIndex() {
        return this.informationIndex;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final Date getRecommendedEndDay() {
        return this.recommendedEndDay;
    }

    public final Date getRecommendedEndDay2() {
        return this.recommendedEndDay2;
    }

    public final Date getRecommendedStartDay() {
        return this.recommendedStartDay;
    }

    public final Date getRecommendedStartDay2() {
        return this.recommendedStartDay2;
    }

    @Exclude
    public final String getReferenceId() {
        return Companion.getReferenceId(this.country, this.accountIndex, this.informationIndex);
    }

    public final Date getReservationDay() {
        return this.reservationDay;
    }

    public final int getStatus() {
        return this.status;
    }

    public final Integer getTag() {
        return this.tag;
    }

    public final Date getTimestamp() {
        return this.timestamp;
    }

    public final void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    public final void setDayForSorting(Date dayForSorting) {
        this.dayForSorting = dayForSorting;
    }

    public final void setDayForToday(Date dayForToday) {
        this.dayForToday = dayForToday;
    }

    public final void setDoDay(Date doDay) {
        this.doDay = doDay;
    }

    @Exclude
    public final void setInformation(Object information) {
        this.information = information;
    }

    public final void setInformationIndex(int informationIndex) {
        this.informationIndex = informationIndex;
    }

    public final void setMemo(String memo) {
        Intrinsics.checkNotNullParameter(memo, "<set-?>");
        this.memo = memo;
    }

    public final void setRecommendedEndDay(Date recommendedEndDay) {
        this.recommendedEndDay = recommendedEndDay;
    }

    public final void setRecommendedEndDay2(Date recommendedEndDay2) {
        this.recommendedEndDay2 = recommendedEndDay2;
    }

    public final void setRecommendedStartDay(Date recommendedStartDay) {
        this.recommendedStartDay = recommendedStartDay;
    }

    public final void setRecommendedStartDay2(Date recommendedStartDay2) {
        this.recommendedStartDay2 = recommendedStartDay2;
    }

    public final void setReservationDay(Date reservationDay) {
        this.reservationDay = reservationDay;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTag(Integer tag) {
        this.tag = tag;
    }

    public final void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    // Each set bit of mask selects the default value for the matching parameter
    public SolriVia(int accountIndex, int informationIndex, int status, Date dayForSorting, Date dayForToday, Date doDay, Date recommendedStartDay, Date recommendedEndDay, Date recommendedStartDay2, Date recommendedEndDay2, Date reservationDay, String memo, String country, Integer tag, Date timestamp, int mask, DefaultConstructorMarker marker) {
        // Defaults per bit: 1 gives accountIndex -1, 2 gives informationIndex -1, 4 gives status
        // NOT_YET, and 2048 gives an empty memo. Bit 4096 picks a country from the default
        // locale's language: JP for ja, KR for ko and WHO otherwise. The other bits give null.
        // With mask 32767 on a device set to Korean, the result is accountIndex -1,
        // informationIndex -1, status 0, an empty memo and country KR.
        this((mask & 1) != 0 ? -1 : accountIndex, (mask & 2) == 0 ? informationIndex : -1, (mask & 4) != 0 ? NOT_YET : status, (mask & 8) != 0 ? null : dayForSorting, (mask & 16) != 0 ? null : dayForToday, (mask & 32) != 0 ? null : doDay, (mask & 64) != 0 ? null : recommendedStartDay, (mask & 128) != 0 ? null : recommendedEndDay, (mask & 256) != 0 ? null : recommendedStartDay2, (mask & 512) != 0 ? null : recommendedEndDay2, (mask & 1024) != 0 ? null : reservationDay, (mask & 2048) != 0 ? "" : memo, (mask & 4096) != 0 ? Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ja") ? "JP" : Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ko") ? "KR" : "WHO" : country, (mask & 8192) != 0 ? null : tag, (mask & 16384) != 0 ? null : timestamp);
    }

    /**
     * The field order here must match SolriVia(Parcel) exactly. The document reference comes
     * last, and information is not written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.accountIndex);
        dest.writeInt(this.informationIndex);
        dest.writeInt(this.status);
        // Dates go through writeSerializable, which also writes null, so unset dates come back as
        // null.
        dest.writeSerializable(this.dayForSorting);
        dest.writeSerializable(this.dayForToday);
        dest.writeSerializable(this.doDay);
        dest.writeSerializable(this.recommendedStartDay);
        dest.writeSerializable(this.recommendedEndDay);
        dest.writeSerializable(this.recommendedStartDay2);
        dest.writeSerializable(this.recommendedEndDay2);
        dest.writeSerializable(this.reservationDay);
        // memo and country are written as plain strings; the reader rejects either one if it comes
        // back null.
        dest.writeString(this.memo);
        dest.writeString(this.country);
        // tag goes through writeSerializable, which keeps null distinct from a number.
        dest.writeSerializable(this.tag);
        dest.writeSerializable(this.timestamp);
        writeDocumentReference(dest);
    }

    /**
     * Gives a fully defaulted record, with mask 32767 covering all fifteen parameters. Firestore's
     * class mapping needs a public no-argument constructor like this one to read documents.
     */
    public SolriVia() {
        this(0, 0, 0, (Date) null, (Date) null, (Date) null, (Date) null, (Date) null, (Date) null, (Date) null, (Date) null, (String) null, (String) null, (Integer) null, (Date) null, 32767, (DefaultConstructorMarker) null);
    }

    public SolriVia(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Reads in exactly the writeToParcel order; moving any one read shifts every value after
        // it.
        int accountIndex = source.readInt();
        int informationIndex = source.readInt();
        int status = source.readInt();
        Date dayForSorting = (Date) source.readSerializable();
        Date dayForToday = (Date) source.readSerializable();
        Date doDay = (Date) source.readSerializable();
        Date recommendedStartDay = (Date) source.readSerializable();
        Date recommendedEndDay = (Date) source.readSerializable();
        Date recommendedStartDay2 = (Date) source.readSerializable();
        Date recommendedEndDay2 = (Date) source.readSerializable();
        Date reservationDay = (Date) source.readSerializable();
        String memo = source.readString();
        // Throws if memo was written as null, so the record never ends up with a null memo.
        Intrinsics.checkNotNull(memo);
        String country = source.readString();
        Intrinsics.checkNotNull(country);
        this.accountIndex = accountIndex;
        this.informationIndex = informationIndex;
        this.status = status;
        this.dayForSorting = dayForSorting;
        this.dayForToday = dayForToday;
        this.doDay = doDay;
        this.recommendedStartDay = recommendedStartDay;
        this.recommendedEndDay = recommendedEndDay;
        this.recommendedStartDay2 = recommendedStartDay2;
        this.recommendedEndDay2 = recommendedEndDay2;
        this.reservationDay = reservationDay;
        this.memo = memo;
        this.country = country;
        // tag and timestamp follow country, as on the write side, and must be read before the
        // reference.
        this.tag = (Integer) source.readSerializable();
        this.timestamp = (Date) source.readSerializable();
        // The base class reads the last two strings, the app name and the path.
        readDocumentReference(source);
    }
}
