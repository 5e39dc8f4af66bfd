/*
 * Caches one temperature reading as a Realm object. bind copies a Firestore DocumentSnapshot's
 * fields into this record, and toFirestoreObject turns the cached values back into a
 * TemperatureRecord that points at the same document path. Every public accessor goes through a
 * realmGet$/realmSet$ pair, which a RealmObjectProxy subclass can override. The path is the
 * identity for hashCode, and the timestamp decides whether equals must also compare the recorded
 * values.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.extensions.FirestoreObjectMapper;

import app.util2.MiscUtilsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q2_2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.data.firestore.FirestoreProvider;

public class ___TemperatureRecord extends RealmObject implements BaseCache,
    q2_2 {

  /**
   * Full document path from the snapshot reference. hashCode keys on it, and toFirestoreObject
   * resolves it back into a document reference.
   */
  private String path;
  /**
   * Id of the path's root document, derived in bind through rootDocumentId.
   */
  private String uid;
  /**
   * May be null, since bind stores whatever the snapshot's timestamp field holds; equals branches
   * on that null.
   */
  private Date timestamp;
  /**
   * Starts at -1 in the constructor until bind or setAccountIndex supplies a real index.
   */
  private int accountIndex;
  private Date date;
  private double value;
  private int antipyreticsType;
  private boolean takenAntipyretics;
  private String memo;

  /**
   * Injects the proxy context before the realmSet$ calls, which a proxy subclass overrides. It
   * then sets defaults, so a fresh record has an empty path, uid and memo, the current date and
   * account index -1.
   */
  public ___TemperatureRecord() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$path("");
    realmSet$uid("");
    realmSet$accountIndex(-1);
    realmSet$date(new Date());
    realmSet$memo("");
  }

  @Override
  public void setPath(String value) {
    realmSet$path(value);
  }

  @Override
  public String getPath() {
    return realmGet$path();
  }

  @Override
  public void setUid(String value) {
    realmSet$uid(value);
  }

  @Override
  public String getUid() {
    return realmGet$uid();
  }

  @Override
  public void setTimestamp(Date value) {
    realmSet$timestamp(value);
  }

  @Override
  public Date getTimestamp() {
    return realmGet$timestamp();
  }

  /**
   * Hashes only the path, which equals also requires to match, so equal records share a hash.
   */
  @Override
  public int hashCode() {
    return getPath().hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof ___TemperatureRecord)) {
      // Path and timestamp must both match. When both timestamps are non-null and equal, that
      // alone makes the records equal, so two copies of one document with the same timestamp
      // compare equal even if their memos differ.
      if (Intrinsics.areEqual(getPath(), ((BaseCache) obj).getPath()) && Intrinsics.areEqual(getTimestamp(), ((BaseCache) obj).getTimestamp())) {
        // Without a timestamp, the recorded values decide equality.
        if (getTimestamp() == null) {
          // The double value is compared with ==, so 37.5 matches 37.5 but NaN never matches
          // itself.
          return realmGet$accountIndex() == ((___TemperatureRecord) obj).realmGet$accountIndex() &&
              Intrinsics.areEqual(realmGet$date(), ((___TemperatureRecord) obj).realmGet$date()) &&
              realmGet$value() == ((___TemperatureRecord) obj).realmGet$value() &&
              realmGet$antipyreticsType() == ((___TemperatureRecord) obj).realmGet$antipyreticsType() &&
              realmGet$takenAntipyretics() == ((___TemperatureRecord) obj).realmGet$takenAntipyretics() &&
              Intrinsics.areEqual(realmGet$memo(), ((___TemperatureRecord) obj).realmGet$memo());
        } else {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Overwrites every field from one snapshot: path and uid come from the document reference, the
   * rest from named fields. Each required field goes through checkNotNull, so a document lacking
   * value or memo makes bind throw partway, after path, uid and timestamp are already set.
   */
  public final void bind(DocumentSnapshot snapshot) {
    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    String path = snapshot.getReference().getPath();
    Intrinsics.checkNotNullExpressionValue(path, "snapshot.reference.path");
    setPath(path);
    setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
    // Timestamp alone is not checked, so a document without it leaves the cached timestamp null.
    Date timestamp = snapshot.getDate("timestamp");
    setTimestamp(timestamp);
    Integer accountIndex = FirestoreObjectMapper.readInteger(snapshot, "accountIndex");
    Intrinsics.checkNotNull(accountIndex);
    realmSet$accountIndex(accountIndex);
    Date date = snapshot.getDate("date");
    Intrinsics.checkNotNull(date);
    realmSet$date(date);
    Double value = snapshot.getDouble("value");
    Intrinsics.checkNotNull(value);
    realmSet$value(value);
    Integer antipyreticsType = FirestoreObjectMapper.readInteger(snapshot, "antipyreticsType");
    Intrinsics.checkNotNull(antipyreticsType);
    realmSet$antipyreticsType(antipyreticsType);
    Boolean takenAntipyretics = snapshot.get("takenAntipyretics", Boolean.class);
    Intrinsics.checkNotNull(takenAntipyretics);
    realmSet$takenAntipyretics(takenAntipyretics);
    String memo = snapshot.get("memo", String.class);
    Intrinsics.checkNotNull(memo);
    realmSet$memo(memo);
  }

  /**
   * Builds a TemperatureRecord from the cached values and points its reference at the document
   * named by path through the shared Firestore instance. uid is not copied; bind derives it from
   * the path.
   */
  public final TemperatureRecord toFirestoreObject() {
    TemperatureRecord firestoreObj = new TemperatureRecord();
    firestoreObj.setAccountIndex(realmGet$accountIndex());
    firestoreObj.setDate(realmGet$date());
    firestoreObj.setValue(realmGet$value());
    firestoreObj.setAntipyreticsType(realmGet$antipyreticsType());
    firestoreObj.setTakenAntipyretics(realmGet$takenAntipyretics());
    firestoreObj.setMemo(realmGet$memo());
    firestoreObj.setTimestamp(getTimestamp());
    firestoreObj.setReference(FirestoreProvider.FirebaseHolder.getFirestore().document(getPath()));
    return firestoreObj;
  }

  public final int getAccountIndex() {
    return realmGet$accountIndex();
  }

  public final void setAccountIndex(int accountIndex) {
    realmSet$accountIndex(accountIndex);
  }

  public final Date getDate() {
    return realmGet$date();
  }

  /**
   * Rejects null, keeping the non-null date that the constructor and bind establish.
   */
  public final void setDate(Date date) {
    Intrinsics.checkNotNullParameter(date, "<set-?>");
    realmSet$date(date);
  }

  public final double getValue() {
    return realmGet$value();
  }

  public final void setValue(double value) {
    realmSet$value(value);
  }

  public final int getAntipyreticsType() {
    return realmGet$antipyreticsType();
  }

  public final void setAntipyreticsType(int antipyreticsType) {
    realmSet$antipyreticsType(antipyreticsType);
  }

  public final boolean getTakenAntipyretics() {
    return realmGet$takenAntipyretics();
  }

  public final void setTakenAntipyretics(boolean takenAntipyretics) {
    realmSet$takenAntipyretics(takenAntipyretics);
  }

  public final String getMemo() {
    return realmGet$memo();
  }

  /**
   * Rejects null like setDate, so memo stays non-null.
   */
  public final void setMemo(String memo) {
    Intrinsics.checkNotNullParameter(memo, "<set-?>");
    realmSet$memo(memo);
  }

  /**
   * The realmGet$/realmSet$ pairs from here on read and write the declared fields directly.
   */
  @Override
  public String realmGet$path() {
    return this.path;
  }

  @Override
  public void realmSet$path(String path) {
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
  public Date realmGet$date() {
    return this.date;
  }

  @Override
  public void realmSet$date(Date date) {
    this.date = date;
  }

  @Override
  public double realmGet$value() {
    return this.value;
  }

  @Override
  public void realmSet$value(double value) {
    this.value = value;
  }

  @Override
  public int realmGet$antipyreticsType() {
    return this.antipyreticsType;
  }

  @Override
  public void realmSet$antipyreticsType(int antipyreticsType) {
    this.antipyreticsType = antipyreticsType;
  }

  @Override
  public boolean realmGet$takenAntipyretics() {
    return this.takenAntipyretics;
  }

  @Override
  public void realmSet$takenAntipyretics(boolean takenAntipyretics) {
    this.takenAntipyretics = takenAntipyretics;
  }

  @Override
  public String realmGet$memo() {
    return this.memo;
  }

  @Override
  public void realmSet$memo(String memo) {
    this.memo = memo;
  }
}
