/*
 * Keeps a local Realm copy of a Firestore permission document, made up of owner and to strings
 * plus an int level for each of account, growth, temperature, living, immunization, solriVia,
 * diary, dDay and dday. bind reads a DocumentSnapshot into the fields: required strings are
 * checked, and integers absent from the document leave the previous values in place.
 * toFirestoreObject writes the fields out to a Permission whose reference is rebuilt from the
 * stored path. Public accessors go through realmGet$/realmSet$, which Realm proxy subclasses
 * override, so the private fields back only unmanaged instances. hashCode and equals both key on
 * path, and equals also matches timestamp.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.util2.MiscUtilsKt;

import app.extensions.FirestoreObjectMapper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.Permission;

import app.data.firestore.FirestoreProvider;

import io.realm.com_briberix_www_parentingdiary_data_cache____PermissionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public class ___Permission extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____PermissionRealmProxyInterface {
    private String path;
    private Date timestamp;
    private String uid;
    /**
     * The owner and to strings start empty, and bind throws if the snapshot lacks any of them
     * except ownerProfile.
     */
    private String owner;
    private String ownerName;
    private String ownerProfile;
    private String to;
    private String toName;
    private String toEmail;
    /**
     * The per-area levels are plain ints that this class copies between the snapshot, Realm and
     * Permission without interpreting them.
     */
    private int account;
    private int growth;
    private int temperature;
    private int living;
    private int immunization;
    private int solriVia;
    private int diary;
    private int dDay;
    private int dday;
    public ___Permission() {
        // A Realm proxy subclass needs its object context injected before the defaults below go
        // through its overridden setters; an unmanaged instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        // The defaults give timestamp the construction time, account the value 1, and both dDay
        // and dday the value 2. growth, temperature, living, immunization, solriVia and diary keep
        // 0, and ownerProfile stays null. Because bind only overwrites integers that the snapshot
        // contains, these defaults survive for any absent key.
        this.realmSet$path("");
        this.realmSet$uid("");
        this.realmSet$timestamp(new Date());
        this.realmSet$owner("");
        this.realmSet$ownerName("");
        this.realmSet$to("");
        this.realmSet$toName("");
        this.realmSet$toEmail("");
        this.realmSet$account(1);
        this.realmSet$dDay(2);
        this.realmSet$dday(2);
    }
    @Override
    public String getPath() {
        return this.realmGet$path();
    }
    @Override
    public void setPath(final String path) {
        // Throws on null, keeping path non-null for hashCode and for the reference built in
        // toFirestoreObject.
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
    public final String getOwner() {
        return this.realmGet$owner();
    }
    public final void setOwner(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "<set-?>");
        this.realmSet$owner(s);
    }
    public final String getOwnerName() {
        return this.realmGet$ownerName();
    }
    public final void setOwnerName(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "<set-?>");
        this.realmSet$ownerName(s);
    }
    public final String getOwnerProfile() {
        return this.realmGet$ownerProfile();
    }
    public final void setOwnerProfile(final String s) {
        // ownerProfile is the only String setter without a null check, so null is accepted here,
        // and bind can store null from a missing field.
        this.realmSet$ownerProfile(s);
    }
    public final String getTo() {
        return this.realmGet$to();
    }
    public final void setTo(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "<set-?>");
        this.realmSet$to(s);
    }
    public final String getToName() {
        return this.realmGet$toName();
    }
    public final void setToName(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "<set-?>");
        this.realmSet$toName(s);
    }
    public final String getToEmail() {
        return this.realmGet$toEmail();
    }
    public final void setToEmail(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "<set-?>");
        this.realmSet$toEmail(s);
    }
    public final int getAccount() {
        return this.realmGet$account();
    }
    public final void setAccount(final int n) {
        this.realmSet$account(n);
    }
    public final int getGrowth() {
        return this.realmGet$growth();
    }
    public final void setGrowth(final int n) {
        this.realmSet$growth(n);
    }
    public final int getTemperature() {
        return this.realmGet$temperature();
    }
    public final void setTemperature(final int n) {
        this.realmSet$temperature(n);
    }
    public final int getLiving() {
        return this.realmGet$living();
    }
    public final void setLiving(final int n) {
        this.realmSet$living(n);
    }
    public final int getImmunization() {
        return this.realmGet$immunization();
    }
    public final void setImmunization(final int n) {
        this.realmSet$immunization(n);
    }
    public final int getSolriVia() {
        return this.realmGet$solriVia();
    }
    public final void setSolriVia(final int n) {
        this.realmSet$solriVia(n);
    }
    public final int getDiary() {
        return this.realmGet$diary();
    }
    public final void setDiary(final int n) {
        this.realmSet$diary(n);
    }
    /**
     * dDay and dday are two distinct stored fields, each with its own getter and setter pair.
     */
    public final int getDDay() {
        return this.realmGet$dDay();
    }
    public final void setDDay(final int n) {
        this.realmSet$dDay(n);
    }
    public final int getDday() {
        return this.realmGet$dday();
    }
    public final void setDday(final int n) {
        this.realmSet$dday(n);
    }
    @Override
    public int hashCode() {
        // Path alone is hashed; equal objects always share a path, so this agrees with equals.
        return this.getPath().hashCode();
    }
    @Override
    public boolean equals(final Object o) {
        // The result is true for another ___Permission with the same path and the same timestamp,
        // where two null timestamps count as equal. No other field is compared, so copies that
        // differ only in growth, for example 0 versus 2, are equal.
        return o instanceof ___Permission && Intrinsics.areEqual((Object)this.getPath(), (Object)((BaseCache)o).getPath()) && Intrinsics.areEqual((Object)this.getTimestamp(), (Object)((BaseCache)o).getTimestamp()) && (this.getTimestamp() != null || true);
    }
    /**
     * Fills this object in place: path and uid come from the document reference, and every other
     * field comes from the snapshot field of the same name.
     */
    public final void bind(final DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter((Object)snapshot, "snapshot");
        this.setPath(snapshot.getReference().getPath());
        this.setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
        // owner, ownerName, to, toName and toEmail are required. checkNotNull throws on the first
        // missing one, and by then path, uid and any earlier strings have already been
        // overwritten.
        final String owner = (String)snapshot.get("owner", (Class)String.class);
        Intrinsics.checkNotNull((Object)owner);
        this.realmSet$owner(owner);
        final String ownerName = (String)snapshot.get("ownerName", (Class)String.class);
        Intrinsics.checkNotNull((Object)ownerName);
        this.realmSet$ownerName(ownerName);
        // ownerProfile is optional and is stored as read, so it may be null.
        this.realmSet$ownerProfile((String)snapshot.get("ownerProfile", (Class)String.class));
        final String to = (String)snapshot.get("to", (Class)String.class);
        Intrinsics.checkNotNull((Object)to);
        this.realmSet$to(to);
        final String toName = (String)snapshot.get("toName", (Class)String.class);
        Intrinsics.checkNotNull((Object)toName);
        this.realmSet$toName(toName);
        final String toEmail = (String)snapshot.get("toEmail", (Class)String.class);
        Intrinsics.checkNotNull((Object)toEmail);
        this.realmSet$toEmail(toEmail);
        // A missing timestamp is replaced with the current time, so after bind the timestamp is
        // non-null, which toFirestoreObject requires.
        Object o;
        if ((o = snapshot.getDate("timestamp")) == null) {
            o = new Date();
        }
        this.setTimestamp((Date)o);
        // readInteger returns a nullable Number, and each level is written only when it is
        // non-null. For example, a new object bound from a document without account keeps account
        // at 1.
        Number integer;
        if ((integer = FirestoreObjectMapper.readInteger(snapshot, "account")) != null) {
            this.realmSet$account(integer.intValue());
        }
        if ((integer = FirestoreObjectMapper.readInteger(snapshot, "growth")) != null) {
            this.realmSet$growth(integer.intValue());
        }
        if ((integer = FirestoreObjectMapper.readInteger(snapshot, "temperature")) != null) {
            this.realmSet$temperature(integer.intValue());
        }
        if ((integer = FirestoreObjectMapper.readInteger(snapshot, "living")) != null) {
            this.realmSet$living(integer.intValue());
        }
        if ((integer = FirestoreObjectMapper.readInteger(snapshot, "immunization")) != null) {
            this.realmSet$immunization(integer.intValue());
        }
        if ((integer = FirestoreObjectMapper.readInteger(snapshot, "solriVia")) != null) {
            this.realmSet$solriVia(integer.intValue());
        }
        if ((integer = FirestoreObjectMapper.readInteger(snapshot, "diary")) != null) {
            this.realmSet$diary(integer.intValue());
        }
        if ((integer = FirestoreObjectMapper.readInteger(snapshot, "dDay")) != null) {
            this.realmSet$dDay(integer.intValue());
        }
        if ((integer = FirestoreObjectMapper.readInteger(snapshot, "dday")) != null) {
            this.realmSet$dDay(integer.intValue());
        }
    }
    /**
     * Builds a new Permission from the current fields without copying uid. The reference is
     * rebuilt from the stored path through FirestoreProvider's database, so path must hold a
     * document path such as the one bind stores.
     */
    public final Permission toFirestoreObject() {
        final Permission permission = new Permission();
        permission.setOwner(this.realmGet$owner());
        permission.setOwnerName(this.realmGet$ownerName());
        permission.setOwnerProfile(this.realmGet$ownerProfile());
        permission.setTo(this.realmGet$to());
        permission.setToName(this.realmGet$toName());
        permission.setToEmail(this.realmGet$toEmail());
        // timestamp must be non-null here, and checkNotNull throws otherwise. The constructor and
        // bind both supply one, but a setTimestamp(null) call afterwards would make this method
        // throw.
        final Date timestamp = this.getTimestamp();
        Intrinsics.checkNotNull((Object)timestamp);
        permission.setTimestamp(timestamp);
        permission.setAccount(this.realmGet$account());
        permission.setGrowth(this.realmGet$growth());
        permission.setTemperature(this.realmGet$temperature());
        permission.setLiving(this.realmGet$living());
        permission.setImmunization(this.realmGet$immunization());
        permission.setSolriVia(this.realmGet$solriVia());
        permission.setDiary(this.realmGet$diary());
        permission.setDDay(this.realmGet$dDay());
        permission.setReference(FirestoreProvider.INSTANCE.getDatabase().document(this.getPath()));
        return permission;
    }
    /**
     * Plain field accessors, used as-is by unmanaged instances and overridden by managed proxies.
     */
    @Override
    public int realmGet$account() {
        return this.account;
    }
    @Override
    public int realmGet$dDay() {
        return this.dDay;
    }
    @Override
    public int realmGet$dday() {
        return this.dday;
    }
    @Override
    public int realmGet$diary() {
        return this.diary;
    }
    @Override
    public int realmGet$growth() {
        return this.growth;
    }
    @Override
    public int realmGet$solriVia() {
        return this.solriVia;
    }
    @Override
    public int realmGet$immunization() {
        return this.immunization;
    }
    @Override
    public int realmGet$living() {
        return this.living;
    }
    @Override
    public String realmGet$owner() {
        return this.owner;
    }
    @Override
    public String realmGet$ownerName() {
        return this.ownerName;
    }
    @Override
    public String realmGet$ownerProfile() {
        return this.ownerProfile;
    }
    @Override
    public String realmGet$path() {
        return this.path;
    }
    @Override
    public int realmGet$temperature() {
        return this.temperature;
    }
    @Override
    public Date realmGet$timestamp() {
        return this.timestamp;
    }
    @Override
    public String realmGet$to() {
        return this.to;
    }
    @Override
    public String realmGet$toEmail() {
        return this.toEmail;
    }
    @Override
    public String realmGet$toName() {
        return this.toName;
    }
    @Override
    public String realmGet$uid() {
        return this.uid;
    }
    @Override
    public void realmSet$account(final int account) {
        this.account = account;
    }
    @Override
    public void realmSet$dDay(final int dDay) {
        this.dDay = dDay;
    }
    @Override
    public void realmSet$dday(final int dday) {
        this.dday = dday;
    }
    @Override
    public void realmSet$diary(final int diary) {
        this.diary = diary;
    }
    @Override
    public void realmSet$growth(final int growth) {
        this.growth = growth;
    }
    @Override
    public void realmSet$solriVia(final int solriVia) {
        this.solriVia = solriVia;
    }
    @Override
    public void realmSet$immunization(final int immunization) {
        this.immunization = immunization;
    }
    @Override
    public void realmSet$living(final int living) {
        this.living = living;
    }
    @Override
    public void realmSet$owner(final String owner) {
        this.owner = owner;
    }
    @Override
    public void realmSet$ownerName(final String ownerName) {
        this.ownerName = ownerName;
    }
    @Override
    public void realmSet$ownerProfile(final String ownerProfile) {
        this.ownerProfile = ownerProfile;
    }
    @Override
    public void realmSet$path(final String path) {
        this.path = path;
    }
    @Override
    public void realmSet$temperature(final int temperature) {
        this.temperature = temperature;
    }
    @Override
    public void realmSet$timestamp(final Date timestamp) {
        this.timestamp = timestamp;
    }
    @Override
    public void realmSet$to(final String to) {
        this.to = to;
    }
    @Override
    public void realmSet$toEmail(final String toEmail) {
        this.toEmail = toEmail;
    }
    @Override
    public void realmSet$toName(final String toName) {
        this.toName = toName;
    }
    @Override
    public void realmSet$uid(final String uid) {
        this.uid = uid;
    }
}
