/*
 * A Realm cache row for the D-Day closest to an account, filled from a Firestore snapshot by bind
 * and rebuilt as a DDay by toFirestoreObject. Its fields go through realmGet$/realmSet$ accessors
 * so a Realm proxy can persist them. Equality uses path and timestamp, and compares the content
 * fields only when the timestamp is null; hashing uses the path.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.extensions.FirestoreObjectMapper;

import app.util2.MiscUtilsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.DDay;

import app.data.firestore.FirestoreProvider;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxyInterface;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class ___ClosestDDay extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____ClosestDDayRealmProxyInterface {
    private int accountIndex;
    private Date birthday;
    private Date date;
    private boolean isDefault;
    private String path;
    private Date timestamp;
    private String title;
    private String uid;

    /**
     * Defaults: empty path, uid and title, accountIndex -1, birthday and date both set to
     * construction time, and isDefault true. Timestamp starts null.
     */
    public ___ClosestDDay() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$path("");
        realmSet$uid("");
        realmSet$accountIndex(-1);
        realmSet$birthday(new Date());
        realmSet$date(new Date());
        realmSet$title("");
        realmSet$isDefault(true);
    }

    /**
     * The accountIndex, birthday, date and title fields are required, and checkNotNull throws
     * NullPointerException on a missing one after the fields before it have already been written.
     */
    public final void bind(DocumentSnapshot snapshot) {
        String j = snapshot.getReference().getPath();
        setPath(j);
        // The uid is not a stored field. It is derived from the document reference through
        // rootDocumentId.
        setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
        // The timestamp may be null, and a null timestamp makes equals fall back to comparing
        // content.
        setTimestamp(snapshot.getDate("timestamp"));
        Integer integer = FirestoreObjectMapper.readInteger(snapshot, "accountIndex");
        Intrinsics.checkNotNull(integer);
        realmSet$accountIndex(integer.intValue());
        Date f = snapshot.getDate("birthday");
        Intrinsics.checkNotNull(f);
        realmSet$birthday(f);
        f = snapshot.getDate("date");
        Intrinsics.checkNotNull(f);
        realmSet$date(f);
        String str = snapshot.get("title", String.class);
        Intrinsics.checkNotNull(str);
        realmSet$title(str);
        Boolean bool = snapshot.get("isDefault", Boolean.class);
        if (bool == null) {
            // Falls back to the "default" field.
            bool = snapshot.get("default", Boolean.class);
        }

        // For example, with isDefault absent and default false, the result is false; with both
        // absent, it is true.
        realmSet$isDefault(bool != null ? bool.booleanValue() : true);
    }

    @Override
    public String getPath() {
        return realmGet$path();
    }

    @Override
    public void setPath(String str) {
        realmSet$path(str);
    }

    @Override
    public String getUid() {
        return realmGet$uid();
    }

    @Override
    public void setUid(String str) {
        realmSet$uid(str);
    }

    @Override
    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public void setTimestamp(Date date) {
        realmSet$timestamp(date);
    }

    public final int getAccountIndex() {
        return realmGet$accountIndex();
    }

    public final void setAccountIndex(int i) {
        realmSet$accountIndex(i);
    }

    public final Date getBirthday() {
        return realmGet$birthday();
    }

    public final void setBirthday(Date date) {
        realmSet$birthday(date);
    }

    public final Date getDate() {
        return realmGet$date();
    }

    public final void setDate(Date date) {
        realmSet$date(date);
    }

    public final String getTitle() {
        return realmGet$title();
    }

    public final void setTitle(String str) {
        realmSet$title(str);
    }

    public final boolean isDefault() {
        return realmGet$isDefault();
    }

    public final void setDefault(boolean z) {
        realmSet$isDefault(z);
    }

    /**
     * The uid is not copied, because bind derives it from the reference and the reference is
     * rebuilt from the stored path, which must be a Firestore document path.
     */
    public final DDay toFirestoreObject() {
        DDay dDay = new DDay();
        dDay.setAccountIndex(realmGet$accountIndex());
        dDay.setBirthday(realmGet$birthday());
        dDay.setDate(realmGet$date());
        dDay.setTitle(realmGet$title());
        dDay.setDefault(realmGet$isDefault());
        dDay.setTimestamp(getTimestamp());
        dDay.setReference(FirestoreProvider.FirebaseHolder.getFirestore().document(getPath()));
        return dDay;
    }

    /**
     * Uid is never compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ___ClosestDDay)) {
            return false;
        }
        // Path and timestamp must match first. When the timestamps are equal and non-null, the
        // rows are equal whatever their titles or dates.
        if (Intrinsics.areEqual(getPath(), ((BaseCache) obj).getPath()) && Intrinsics.areEqual(getTimestamp(), ((BaseCache) obj).getTimestamp())) {
            // With both timestamps null, accountIndex, birthday, date, title and isDefault must
            // all match. For example, the same path with null timestamps but titles "100 days" and
            // "1st birthday" gives false.
            if (getTimestamp() == null && (realmGet$accountIndex() != ((___ClosestDDay) obj).realmGet$accountIndex() || !Intrinsics.areEqual(realmGet$birthday(), ((___ClosestDDay) obj).realmGet$birthday()) || !Intrinsics.areEqual(realmGet$date(), ((___ClosestDDay) obj).realmGet$date()) || !Intrinsics.areEqual(realmGet$title(), ((___ClosestDDay) obj).realmGet$title()) || realmGet$isDefault() != ((___ClosestDDay) obj).realmGet$isDefault())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the path is hashed, so rows that equals accepts always share a hash.
     */
    @Override
    public int hashCode() {
        return getPath().hashCode();
    }

    /**
     * Field accessors that a Realm proxy overrides to use the database. The public getters and
     * setters route through these.
     */
    @Override
    public String realmGet$path() {
        return this.path;
    }

    @Override
    public void realmSet$path(String str) {
        this.path = str;
    }

    @Override
    public String realmGet$uid() {
        return this.uid;
    }

    @Override
    public void realmSet$uid(String str) {
        this.uid = str;
    }

    @Override
    public Date realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$timestamp(Date date) {
        this.timestamp = date;
    }

    @Override
    public int realmGet$accountIndex() {
        return this.accountIndex;
    }

    @Override
    public void realmSet$accountIndex(int i) {
        this.accountIndex = i;
    }

    @Override
    public Date realmGet$birthday() {
        return this.birthday;
    }

    @Override
    public void realmSet$birthday(Date date) {
        this.birthday = date;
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
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String str) {
        this.title = str;
    }

    @Override
    public boolean realmGet$isDefault() {
        return this.isDefault;
    }

    @Override
    public void realmSet$isDefault(boolean z) {
        this.isDefault = z;
    }
}
