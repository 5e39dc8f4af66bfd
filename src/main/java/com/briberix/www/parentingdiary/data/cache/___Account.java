/*
 * A Realm cache row for an account. It is filled from a Firestore DocumentSnapshot by bind and
 * turned back into a Firestore Account by toFirestoreObject. Each public getter and setter goes
 * through the realmGet$/realmSet$ accessors, so a Realm proxy can store the values in the
 * database. Two rows count as equal when their path and timestamp match, and hashing uses the path
 * alone.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.extensions.FirestoreObjectMapper;

import app.locale.LocaleUtils;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.data.firestore.FirestoreProvider;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache____AccountRealmProxyInterface;

import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class ___Account extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____AccountRealmProxyInterface {
    private Date birthday;
    private int birthdayOffset;
    private int gender;
    private int index;
    private String name;
    private String path;
    private String picture;
    private String thumbnail;
    private Date timestamp;
    private String uid;

    /**
     * Defaults until bind or the setters replace them: empty path, uid and name, index -1 and
     * birthday set to the moment of construction. Timestamp, picture and thumbnail start null, and
     * gender and offset start at 0.
     */
    public ___Account() {
        // A managed proxy instance needs its Realm object context injected before the default
        // values below are written through the accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$path("");
        realmSet$uid("");
        realmSet$index(-1);
        realmSet$name("");
        realmSet$birthday(new Date());
    }

    /**
     * Copies one snapshot into this row in field order. The uid, index, name, birthday and gender
     * fields are required, and checkNotNull throws NullPointerException when one is missing.
     * Because the fields are written one by one, a failure leaves the fields before it already
     * overwritten, for example path and uid when index is absent.
     */
    public final void bind(DocumentSnapshot snapshot) {
        String j = snapshot.getReference().getPath();
        setPath(j);
        String str = snapshot.get("uid", String.class);
        Intrinsics.checkNotNull(str);
        setUid(str);
        // The timestamp is optional and may be stored as null, which changes how equals compares
        // rows.
        setTimestamp(snapshot.getDate("timestamp"));
        Integer integer = FirestoreObjectMapper.readInteger(snapshot, "index");
        Intrinsics.checkNotNull(integer);
        realmSet$index(integer.intValue());
        str = snapshot.get("name", String.class);
        Intrinsics.checkNotNull(str);
        realmSet$name(str);
        Date f = snapshot.getDate("birthday");
        Intrinsics.checkNotNull(f);
        realmSet$birthday(f);
        integer = FirestoreObjectMapper.readInteger(snapshot, "gender");
        Intrinsics.checkNotNull(integer);
        realmSet$gender(integer.intValue());
        // Picture and thumbnail are optional and are stored as null when absent.
        realmSet$picture(snapshot.get("picture", String.class));
        realmSet$thumbnail(snapshot.get("thumbnail", String.class));
        // The offset is read only when the saved language is Korean; all other languages store 0.
        // A Korean user with no stored offset also gets 0.
        Long offset = snapshot.getLong("birthdayOffset");
        // The Long is cast to int, which keeps only its low 32 bits; for example, a stored 3 under
        // a saved Korean language gives 3.
        realmSet$birthdayOffset((Intrinsics.areEqual(LocaleUtils.getSavedLanguage(), Locale.KOREA.getLanguage())) && offset != null ? (int) offset.longValue() : 0);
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

    public final int getIndex() {
        return realmGet$index();
    }

    public final void setIndex(int i) {
        realmSet$index(i);
    }

    public final String getName() {
        return realmGet$name();
    }

    public final void setName(String str) {
        realmSet$name(str);
    }

    public final Date getBirthday() {
        return realmGet$birthday();
    }

    public final void setBirthday(Date date) {
        realmSet$birthday(date);
    }

    public final int getGender() {
        return realmGet$gender();
    }

    public final void setGender(int i) {
        realmSet$gender(i);
    }

    public final String getPicture() {
        return realmGet$picture();
    }

    public final void setPicture(String str) {
        realmSet$picture(str);
    }

    public final String getThumbnail() {
        return realmGet$thumbnail();
    }

    public final void setThumbnail(String str) {
        realmSet$thumbnail(str);
    }

    public final int getBirthdayOffset() {
        return realmGet$birthdayOffset();
    }

    public final void setBirthdayOffset(int i) {
        realmSet$birthdayOffset(i);
    }

    /**
     * Builds a fresh Account from every cached field. Its reference is rebuilt from the stored
     * path, so getPath() must hold a Firestore document path, as bind sets it.
     */
    public final Account toFirestoreObject() {
        Account account = new Account();
        account.setUid(getUid());
        account.setIndex(realmGet$index());
        account.setName(realmGet$name());
        account.setBirthday(realmGet$birthday());
        account.setGender(realmGet$gender());
        account.setPicture(realmGet$picture());
        account.setThumbnail(realmGet$thumbnail());
        account.setBirthdayOffset(realmGet$birthdayOffset());
        account.setTimestamp(getTimestamp());
        account.setReference(FirestoreProvider.FirebaseHolder.getFirestore().document(getPath()));
        return account;
    }

    /**
     * Rows are equal when path and timestamp match. Uid is never compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ___Account)) {
            return false;
        }
        // A non-null, matching timestamp alone decides equality. For example, two rows with path
        // a/b and the same timestamp are equal even if their names differ.
        if (Intrinsics.areEqual(getPath(), ((BaseCache) obj).getPath()) && Intrinsics.areEqual(getTimestamp(), ((BaseCache) obj).getTimestamp())) {
            // When both timestamps are null, every content field must also match. So two rows with
            // path a/b and null timestamps but names "Mina" and "Jun" are not equal.
            if (getTimestamp() == null && (realmGet$index() != ((___Account) obj).realmGet$index() || !Intrinsics.areEqual(realmGet$name(), ((___Account) obj).realmGet$name()) || !Intrinsics.areEqual(realmGet$birthday(), ((___Account) obj).realmGet$birthday()) || realmGet$gender() != ((___Account) obj).realmGet$gender() || !Intrinsics.areEqual(realmGet$picture(), ((___Account) obj).realmGet$picture()) || !Intrinsics.areEqual(realmGet$thumbnail(), ((___Account) obj).realmGet$thumbnail()) || realmGet$birthdayOffset() != ((___Account) obj).realmGet$birthdayOffset())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the path is hashed, which stays consistent with equals because equal rows always share
     * a path.
     */
    @Override
    public int hashCode() {
        return getPath().hashCode();
    }

    /**
     * Plain field accessors. A Realm proxy subclass overrides them to read and write the database,
     * which is why the public getters and setters call these instead of the fields.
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
    public int realmGet$index() {
        return this.index;
    }

    @Override
    public void realmSet$index(int i) {
        this.index = i;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String str) {
        this.name = str;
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
    public int realmGet$gender() {
        return this.gender;
    }

    @Override
    public void realmSet$gender(int i) {
        this.gender = i;
    }

    @Override
    public String realmGet$picture() {
        return this.picture;
    }

    @Override
    public void realmSet$picture(String str) {
        this.picture = str;
    }

    @Override
    public String realmGet$thumbnail() {
        return this.thumbnail;
    }

    @Override
    public void realmSet$thumbnail(String str) {
        this.thumbnail = str;
    }

    @Override
    public int realmGet$birthdayOffset() {
        return this.birthdayOffset;
    }

    @Override
    public void realmSet$birthdayOffset(int i) {
        this.birthdayOffset = i;
    }
}
