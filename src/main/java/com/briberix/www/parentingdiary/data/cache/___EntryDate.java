/*
 * Caches a Firestore document whose extra fields hold timestamps, and turns them into a list of
 * formatted date strings. Filling it takes two calls in order. First, bind(snapshot) copies path,
 * root document id, timestamp, accountIndex, type and country, records the device's zone offset
 * and keeps the raw document map in data. Then bind() turns every remaining list field into dates
 * and drops data. data has no realm accessors, so it lives only on this instance between the two
 * calls; equals and hashCode follow the same path-and-timestamp rule as the other cache types.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.extensions.FirestoreObjectMapper;

import app.util2.MiscUtilsKt;

import app.calendar.CalendarView;

import kotlin.collections.CollectionsKt;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class ___EntryDate extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____EntryDateRealmProxyInterface {
    private int accountIndex;
    private String country;
    /**
     * Raw snapshot map, including metadata keys, set by bind(snapshot) or setData and cleared by
     * bind().
     */
    private Map<String, ? extends Object> data;
    /**
     * Strings made with CalendarView.createDateFormat(); bind() rebuilds the whole list.
     */
    private RealmList<String> dates;
    private String gmtOffset;
    private String path;
    private Date timestamp;
    private String type;
    private String uid;

    /**
     * Defaults before binding are an empty path, uid, type and gmtOffset, accountIndex -1 and
     * empty dates; country, timestamp and data stay null.
     */
    public ___EntryDate() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$path("");
        realmSet$uid("");
        realmSet$accountIndex(-1);
        realmSet$type("");
        realmSet$gmtOffset("");
        realmSet$dates(new RealmList<>());
    }

    /**
     * accountIndex and type must be present, or a checkNotNull fails; country may be null. dates
     * is left untouched, so call bind() afterwards to refresh it.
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
        String str = snapshot.get("type", String.class);
        Intrinsics.checkNotNull(str);
        realmSet$type(str);
        realmSet$country(snapshot.get("country", String.class));
        // Records the device's current default zone offset at bind time, not a value from the
        // document; Locale.US keeps the text independent of the device language.
        String format = new SimpleDateFormat("ZZZZZ", Locale.US).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"ZZZZZ\"…Locale.US).format(Date())");
        realmSet$gmtOffset(format);
        // Kept whole; bind() skips the metadata keys when reading dates.
        this.data = snapshot.getData();
    }

    /**
     * Same path and equal timestamps are required. With no timestamp, accountIndex, type, country
     * and gmtOffset must also match. dates and data are never compared, so two timestamp-less
     * entries with different dates can be equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof ___EntryDate) {
            if (Intrinsics.areEqual(getPath(), ((BaseCache) other).getPath()) && Intrinsics.areEqual(
                    getTimestamp(),
                    ((BaseCache) other).getTimestamp()
            )) {
                // A shared non-null timestamp is taken as the same version, and content is not
                // compared.
                if (getTimestamp() != null) {
                    return true;
                }
                // Without a server timestamp the cached content is compared field by field.
                if (realmGet$accountIndex() == ((___EntryDate) other).realmGet$accountIndex() && Intrinsics.areEqual(
                        realmGet$type(), ((___EntryDate) other).realmGet$type()
                ) && Intrinsics.areEqual(
                        realmGet$country(), ((___EntryDate) other).realmGet$country()
                ) && Intrinsics.areEqual(
                        realmGet$gmtOffset(), ((___EntryDate) other).realmGet$gmtOffset()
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

    public final String getCountry() {
        return realmGet$country();
    }

    /**
     * Unchecked cast of the stored map; it is null before bind(snapshot) and after bind().
     */
    public final Map<String, Object> getData() {
        return (Map<String, Object>) this.data;
    }

    public final RealmList<String> getDates() {
        return realmGet$dates();
    }

    public final String getGmtOffset() {
        return realmGet$gmtOffset();
    }

    @Override
    public String getPath() {
        return realmGet$path();
    }

    @Override
    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    public final String getType() {
        return realmGet$type();
    }

    @Override
    public String getUid() {
        return realmGet$uid();
    }

    @Override
    public int hashCode() {
        return getPath().hashCode();
    }

    public final void setAccountIndex(int i) {
        realmSet$accountIndex(i);
    }

    public final void setCountry(String str) {
        realmSet$country(str);
    }

    /**
     * Lets data be supplied directly, for bind() to consume without a snapshot.
     */
    public final void setData(Map<String, ? extends Object> map) {
        this.data = map;
    }

    public final void setDates(RealmList<String> dates) {
        Intrinsics.checkNotNullParameter(dates, "<set-?>");
        realmSet$dates(dates);
    }

    public final void setGmtOffset(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$gmtOffset(str);
    }

    @Override
    public void setPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$path(str);
    }

    @Override
    public void setTimestamp(Date date) {
        // Accepts null, like country; a null timestamp makes equals compare content.
        realmSet$timestamp(date);
    }

    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$type(str);
    }

    @Override
    public void setUid(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$uid(str);
    }

    /**
     * Rebuilds dates from data. Every entry except accountIndex, country, type and timestamp whose
     * value is a non-empty List is read as Timestamps, and anything else is skipped. For example,
     * {type: x, a: [t1], b: [t2, t3, t4]} gives t1 plus MiveVo.Companion.getCoveredTimes(t2, t3),
     * with t4 ignored. Dates keep data's iteration order and are not sorted.
     */
    public final void bind() {
        List arrayList = new ArrayList();
        Map<String, ? extends Object> map = this.data;
        if (map != null) {
            Iterable iterable = map.entrySet();
            if (iterable != null) {
                for (Object element : iterable) {
                    Map.Entry entry = (Map.Entry) element;
                    if (!Intrinsics.areEqual(entry.getKey(), "accountIndex") && !Intrinsics.areEqual(
                            entry.getKey(),
                            "country"
                    ) && !Intrinsics.areEqual(entry.getKey(), "type") && !Intrinsics.areEqual(
                            entry.getKey(),
                            "timestamp"
                    )) {
                        Object value = entry.getValue();
                        List list = value instanceof List ? (List) value : null;
                        if (list != null && !list.isEmpty()) {
                            // A single timestamp is one date; otherwise the first two span a range of dates.
                            if (list.size() == 1) {
                                Object obj = list.get(0);
                                // Each list element must be a Timestamp, or the cast throws before
                                // dates is cleared, leaving the old dates and data in place.
                                arrayList.add(((Timestamp) obj).toDate());
                            } else {
                                Object obj1 = list.get(0);
                                Object obj2 = list.get(1);
                                arrayList.addAll(
                                        MiveVo.Companion.getCoveredTimes(
                                                ((Timestamp) obj1).toDate(), ((Timestamp) obj2).toDate()
                                        )
                                );
                            }
                        }
                    }
                }
            }
        }
        // Cleared and refilled in place; with data null, for example on a second bind() call,
        // dates ends up empty.
        realmGet$dates().clear();
        AbstractList dates = realmGet$dates();
        List collectedDates = (List) arrayList;
        Collection formattedDates = (Collection) new ArrayList(
                CollectionsKt.collectionSizeOrDefault(
                        collectedDates,
                        10
                )
        );
        for (Object item : collectedDates) {
            Date date = (Date) item;
            formattedDates.add(CalendarView.createDateFormat().format(date));
        }
        // The formatted strings are copied to a plain list and then appended to the managed list
        // in one addAll.
        dates.addAll((List) CollectionsKt.toList((Collection<String>) formattedDates));
        // Drops the raw map once it has been consumed; getData() returns null from here on until
        // the next bind(snapshot) or setData.
        this.data = null;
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
    public String realmGet$country() {
        return country;
    }

    @Override
    public RealmList<String> realmGet$dates() {
        return dates;
    }

    @Override
    public String realmGet$gmtOffset() {
        return gmtOffset;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public Date realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$type() {
        return type;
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
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$dates(RealmList<String> dates) {
        this.dates = dates;
    }

    @Override
    public void realmSet$gmtOffset(String gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$timestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
}
