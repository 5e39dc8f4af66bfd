/*
 * Keeps a local Realm copy of one temperature reading stored in Firestore, keyed by its document
 * path. bind fills the fields from a DocumentSnapshot, and toFirestoreObject turns them back into
 * a TemperatureRecord whose reference points at the same path. Every public getter and setter goes
 * through the realmGet$/realmSet$ accessors. Realm proxy subclasses override those accessors to
 * reach managed storage, so the private fields back only unmanaged instances. hashCode uses the
 * path alone, which stays consistent with equals because equals also requires equal paths.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.util2.MiscUtilsKt;

import app.extensions.FirestoreObjectMapper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import app.data.firestore.FirestoreProvider;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.q2_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public class ___LatestTemperatureRecord extends RealmObject implements BaseCache, q2_2 {
    private String path;
    private Date timestamp;
    private String uid;
    private int accountIndex;
    private Date date;
    private double value;
    private int antipyreticsType;
    private boolean takenAntipyretics;
    private String memo;
    public ___LatestTemperatureRecord() {
        // A Realm proxy subclass needs its object context injected before the defaults below are
        // written through its overridden setters; a plain unmanaged instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        // The defaults make path, uid, date and memo non-null from construction and set
        // accountIndex to -1. timestamp stays null, value and antipyreticsType stay 0, and
        // takenAntipyretics stays false.
        this.realmSet$path("");
        this.realmSet$uid("");
        this.realmSet$accountIndex(-1);
        this.realmSet$date(new Date());
        this.realmSet$memo("");
    }
    @Override
    public String getPath() {
        return this.realmGet$path();
    }
    @Override
    public void setPath(final String path) {
        // Throws on null because path is declared non-null, and hashCode dereferences it.
        Intrinsics.checkNotNullParameter((Object)path, "<set-?>");
        this.realmSet$path(path);
    }
    @Override
    public Date getTimestamp() {
        return this.realmGet$timestamp();
    }
    @Override
    public void setTimestamp(final Date timestamp) {
        this.realmSet$timestamp(timestamp);
    }
    @Override
    public String getUid() {
        return this.realmGet$uid();
    }
    @Override
    public void setUid(final String uid) {
        Intrinsics.checkNotNullParameter((Object)uid, "<set-?>");
        this.realmSet$uid(uid);
    }
    public final int getAccountIndex() {
        return this.realmGet$accountIndex();
    }
    public final void setAccountIndex(final int n) {
        this.realmSet$accountIndex(n);
    }
    public final Date getDate() {
        return this.realmGet$date();
    }
    public final void setDate(final Date date) {
        Intrinsics.checkNotNullParameter((Object)date, "<set-?>");
        this.realmSet$date(date);
    }
    public final double getValue() {
        return this.realmGet$value();
    }
    public final void setValue(final double n) {
        this.realmSet$value(n);
    }
    public final int getAntipyreticsType() {
        return this.realmGet$antipyreticsType();
    }
    public final void setAntipyreticsType(final int n) {
        this.realmSet$antipyreticsType(n);
    }
    public final boolean getTakenAntipyretics() {
        return this.realmGet$takenAntipyretics();
    }
    public final void setTakenAntipyretics(final boolean b) {
        this.realmSet$takenAntipyretics(b);
    }
    public final String getMemo() {
        return this.realmGet$memo();
    }
    public final void setMemo(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "<set-?>");
        this.realmSet$memo(s);
    }
    @Override
    public int hashCode() {
        return this.getPath().hashCode();
    }
    @Override
    public boolean equals(final Object o) {
        // Path and timestamp must match first. When this timestamp is non-null, that match alone
        // decides the result. Only when both timestamps are null are accountIndex, date, value,
        // antipyreticsType, takenAntipyretics and memo compared as well, and uid is never
        // compared. Example: two records at the same path with the same non-null timestamp but
        // values 37.5 and 38.0 are equal.
        return o instanceof ___LatestTemperatureRecord && Intrinsics.areEqual((Object)this.getPath(), (Object)((BaseCache)o).getPath()) && Intrinsics.areEqual((Object)this.getTimestamp(), (Object)((BaseCache)o).getTimestamp()) && (this.getTimestamp() != null || (this.realmGet$accountIndex() == ((___LatestTemperatureRecord)o).realmGet$accountIndex() && Intrinsics.areEqual((Object)this.realmGet$date(), (Object)((___LatestTemperatureRecord)o).realmGet$date()) && this.realmGet$value() == ((___LatestTemperatureRecord)o).realmGet$value() && this.realmGet$antipyreticsType() == ((___LatestTemperatureRecord)o).realmGet$antipyreticsType() && this.realmGet$takenAntipyretics() == ((___LatestTemperatureRecord)o).realmGet$takenAntipyretics() && Intrinsics.areEqual((Object)this.realmGet$memo(), (Object)((___LatestTemperatureRecord)o).realmGet$memo())));
    }
    /**
     * Overwrites this object in place: path and uid come from the document reference, and every
     * other field comes from the snapshot field of the same name.
     */
    public final void bind(final DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter((Object)snapshot, "snapshot");
        this.setPath(snapshot.getReference().getPath());
        this.setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
        this.setTimestamp(snapshot.getDate("timestamp"));
        this.realmSet$accountIndex(FirestoreObjectMapper.readInteger(snapshot, "accountIndex"));
        // date and memo are required, because checkNotNull throws when either is missing instead
        // of storing null.
        final Date date = snapshot.getDate("date");
        Intrinsics.checkNotNull((Object)date);
        this.realmSet$date(date);
        // getDouble and the Boolean read below return boxed values that are unboxed into primitive
        // setters, so the document must contain value and takenAntipyretics.
        this.realmSet$value(snapshot.getDouble("value"));
        this.realmSet$antipyreticsType(FirestoreObjectMapper.readInteger(snapshot, "antipyreticsType"));
        this.realmSet$takenAntipyretics((Boolean)snapshot.get("takenAntipyretics", (Class)Boolean.class));
        final String memo = (String)snapshot.get("memo", (Class)String.class);
        Intrinsics.checkNotNull((Object)memo);
        this.realmSet$memo(memo);
    }
    /**
     * Builds a new TemperatureRecord from the current fields without copying uid. The reference is
     * rebuilt from the stored path through FirestoreProvider's database, so path must hold a
     * document path such as the one bind stores.
     */
    public final TemperatureRecord toFirestoreObject() {
        final TemperatureRecord temperatureRecord = new TemperatureRecord();
        temperatureRecord.setAccountIndex(this.realmGet$accountIndex());
        temperatureRecord.setDate(this.realmGet$date());
        temperatureRecord.setValue(this.realmGet$value());
        temperatureRecord.setAntipyreticsType(this.realmGet$antipyreticsType());
        temperatureRecord.setTakenAntipyretics(this.realmGet$takenAntipyretics());
        temperatureRecord.setMemo(this.realmGet$memo());
        temperatureRecord.setTimestamp(this.getTimestamp());
        temperatureRecord.setReference(FirestoreProvider.INSTANCE.getDatabase().document(this.getPath()));
        return temperatureRecord;
    }
    /**
     * Plain field accessors, used as-is by unmanaged instances and overridden by managed proxies.
     */
    @Override
    public int realmGet$accountIndex() {
        return this.accountIndex;
    }
    @Override
    public int realmGet$antipyreticsType() {
        return this.antipyreticsType;
    }
    @Override
    public Date realmGet$date() {
        return this.date;
    }
    @Override
    public String realmGet$memo() {
        return this.memo;
    }
    @Override
    public String realmGet$path() {
        return this.path;
    }
    @Override
    public boolean realmGet$takenAntipyretics() {
        return this.takenAntipyretics;
    }
    @Override
    public Date realmGet$timestamp() {
        return this.timestamp;
    }
    @Override
    public String realmGet$uid() {
        return this.uid;
    }
    @Override
    public double realmGet$value() {
        return this.value;
    }
    @Override
    public void realmSet$accountIndex(final int accountIndex) {
        this.accountIndex = accountIndex;
    }
    @Override
    public void realmSet$antipyreticsType(final int antipyreticsType) {
        this.antipyreticsType = antipyreticsType;
    }
    @Override
    public void realmSet$date(final Date date) {
        this.date = date;
    }
    @Override
    public void realmSet$memo(final String memo) {
        this.memo = memo;
    }
    @Override
    public void realmSet$path(final String path) {
        this.path = path;
    }
    @Override
    public void realmSet$takenAntipyretics(final boolean takenAntipyretics) {
        this.takenAntipyretics = takenAntipyretics;
    }
    @Override
    public void realmSet$timestamp(final Date timestamp) {
        this.timestamp = timestamp;
    }
    @Override
    public void realmSet$uid(final String uid) {
        this.uid = uid;
    }
    @Override
    public void realmSet$value(final double value) {
        this.value = value;
    }
}
