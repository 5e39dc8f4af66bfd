/*
 * Keeps a local Realm copy of a chat reply and converts it between a Firestore DocumentSnapshot
 * and the Firestore-side Reply model. bind copies every field from a snapshot and derives path and
 * uid from the snapshot's reference. toFirestoreObject builds a Reply back from the stored values,
 * with a reference resolved from the stored path. The public getters and setters all go through
 * the realmGet$/realmSet$ methods of the generated proxy interface, so a Realm-managed proxy can
 * redirect reads and writes. Equality and hashing are anchored on the document path.
 */
package com.briberix.www.parentingdiary.data.cache;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.chat.Reply;

import app.data.firestore.FirestoreProvider;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache____ReplyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public class ___Reply extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____ReplyRealmProxyInterface {
   /**
    * Full Firestore document path; hashCode depends on it and toFirestoreObject resolves it back
    * into a reference.
    */
   private String path;
   /**
    * Id of the document two levels above the reply, not the reply's own id: for
    * posts/p1/replies/r1 it is p1.
    */
   private String uid;
   /**
    * Never null after bind, which substitutes the current time when the snapshot has none.
    */
   private Date timestamp;
   private String userId;
   private String userName;
   private String userProfile;
   private String message;
   private String picture;
   private String resolution;
   /**
    * Held as a primitive, so bind turns a missing or null value into false.
    */
   private boolean blind;
   /**
    * May stay null: bind copies it without a default and toFirestoreObject passes it on unchanged.
    */
   private Date moderate;

   /**
    * Overwrites every cached field from the snapshot. Fields absent from the document become null,
    * except timestamp and blind, which get defaults.
    */
   public final void bind(DocumentSnapshot snapshot) {
      String value = snapshot.getReference().getPath();
      this.setPath(value);
      // The first getParent() gives the collection holding the reply and the second gives the
      // document that owns that collection. For a reply in a top-level collection the second
      // parent is null, so checkNotNull throws NullPointerException after path has already been
      // overwritten and before the other fields are written.
      DocumentReference parent = snapshot.getReference().getParent().getParent();
      Intrinsics.checkNotNull(parent);
      value = parent.getId();
      this.setUid(value);
      Date fetched = (Date)snapshot.getDate("timestamp");
      Date timestamp = fetched;
      // A document without a timestamp is stamped with the local time of binding. Two binds of
      // such a document therefore store different times and compare unequal under equals.
      this.setTimestamp(timestamp == null ? new Date() : timestamp);
      // get with a target class converts the stored value to String; a missing field yields null,
      // which is stored as is.
      String user = (String)snapshot.get("userId", (Class)String.class);
      this.realmSet$userId(user);
      user = (String)snapshot.get("userName", (Class)String.class);
      this.realmSet$userName(user);
      String text = (String)snapshot.get("userProfile", (Class)String.class);
      this.realmSet$userProfile(text);
      text = (String)snapshot.get("message", (Class)String.class);
      this.realmSet$message(text);
      text = (String)snapshot.get("picture", (Class)String.class);
      this.realmSet$picture(text);
      text = (String)snapshot.get("resolution", (Class)String.class);
      this.realmSet$resolution(text);
      Boolean blind = (Boolean)snapshot.get("blind", (Class)Boolean.class);
      this.realmSet$blind(blind == null ? false : blind.booleanValue());
      Date moderate = (Date)snapshot.getDate("moderate");
      this.realmSet$moderate(moderate);
   }

   public String getPath() {
      return this.realmGet$path();
   }

   public void setPath(String path) {
      this.realmSet$path(path);
   }

   public String getUid() {
      return this.realmGet$uid();
   }

   public void setUid(String uid) {
      this.realmSet$uid(uid);
   }

   public Date getTimestamp() {
      return this.realmGet$timestamp();
   }

   public void setTimestamp(Date timestamp) {
      this.realmSet$timestamp(timestamp);
   }

   public final String getUserId() {
      return this.realmGet$userId();
   }

   public final void setUserId(String userId) {
      this.realmSet$userId(userId);
   }

   public final String getUserName() {
      return this.realmGet$userName();
   }

   public final void setUserName(String userName) {
      this.realmSet$userName(userName);
   }

   public final String getUserProfile() {
      return this.realmGet$userProfile();
   }

   public final void setUserProfile(String userProfile) {
      this.realmSet$userProfile(userProfile);
   }

   public final String getMessage() {
      return this.realmGet$message();
   }

   public final void setMessage(String message) {
      this.realmSet$message(message);
   }

   public final String getPicture() {
      return this.realmGet$picture();
   }

   public final void setPicture(String picture) {
      this.realmSet$picture(picture);
   }

   public final String getResolution() {
      return this.realmGet$resolution();
   }

   public final void setResolution(String resolution) {
      this.realmSet$resolution(resolution);
   }

   public final boolean getBlind() {
      return this.realmGet$blind();
   }

   public final void setBlind(boolean blind) {
      this.realmSet$blind(blind);
   }

   public final Date getModerate() {
      return this.realmGet$moderate();
   }

   public final void setModerate(Date moderate) {
      this.realmSet$moderate(moderate);
   }

   /**
    * Builds a new Reply from the cached values. uid is not copied; the link back to Firestore
    * travels in the reference built from path.
    */
   public final Reply toFirestoreObject() {
      Reply firestoreReply = new Reply();
      firestoreReply.setUserId(this.realmGet$userId());
      firestoreReply.setUserName(this.realmGet$userName());
      firestoreReply.setUserProfile(this.realmGet$userProfile());
      firestoreReply.setMessage(this.realmGet$message());
      firestoreReply.setPicture(this.realmGet$picture());
      firestoreReply.setResolution(this.realmGet$resolution());
      firestoreReply.setBlind(this.realmGet$blind());
      firestoreReply.setModerate(this.realmGet$moderate());
      Date timestamp = this.getTimestamp();
      // bind always fills timestamp, so this default applies only after setTimestamp(null), and
      // then the current time is sent.
      firestoreReply.setTimestamp(timestamp == null ? new Date() : timestamp);
      // Relies on path having been set by bind or setPath, since the reference is resolved from
      // it.
      firestoreReply.setReference(FirestoreProvider.Companion.getHolder().document(this.getPath()));
      return firestoreReply;
   }

   /**
    * With equal paths, compares every content field except uid; Intrinsics.areEqual treats two
    * nulls as equal.
    */
   public boolean equals(Object other) {
      if (other instanceof ___Reply) {
         if (Intrinsics.areEqual(this.getPath(), ((___Reply)other).getPath()) ^ true) {
            return false;
         } else if (Intrinsics.areEqual(this.getTimestamp(), ((___Reply)other).getTimestamp()) && Intrinsics.areEqual(this.realmGet$userId(), ((___Reply)other).realmGet$userId()) && Intrinsics.areEqual(this.realmGet$userName(), ((___Reply)other).realmGet$userName()) && Intrinsics.areEqual(this.realmGet$userProfile(), ((___Reply)other).realmGet$userProfile()) && Intrinsics.areEqual(this.realmGet$message(), ((___Reply)other).realmGet$message()) && Intrinsics.areEqual(this.realmGet$picture(), ((___Reply)other).realmGet$picture()) && Intrinsics.areEqual(this.realmGet$resolution(), ((___Reply)other).realmGet$resolution()) && this.realmGet$blind() == ((___Reply)other).realmGet$blind() && Intrinsics.areEqual(this.realmGet$moderate(), ((___Reply)other).realmGet$moderate())) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Uses path alone, which fits equals because equal objects always share a path; a null path
    * here throws NullPointerException.
    */
   public int hashCode() {
      return this.getPath().hashCode();
   }

   /**
    * Injects the Realm object context first when this instance is a proxy, so the setter calls
    * below reach the proxy's storage. path and uid start non-null so hashCode works before bind.
    */
   public ___Reply() {
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }

      this.realmSet$path("");
      this.realmSet$uid("");
   }

   /**
    * These realmGet$/realmSet$ pairs read and write the plain fields. A Realm proxy implementing
    * the same interface can override them, which is why the public accessors call them instead of
    * touching the fields.
    */
   public String realmGet$path() {
      return this.path;
   }

   public void realmSet$path(String path) {
      this.path = path;
   }

   public String realmGet$uid() {
      return this.uid;
   }

   public void realmSet$uid(String uid) {
      this.uid = uid;
   }

   public Date realmGet$timestamp() {
      return this.timestamp;
   }

   public void realmSet$timestamp(Date timestamp) {
      this.timestamp = timestamp;
   }

   public String realmGet$userId() {
      return this.userId;
   }

   public void realmSet$userId(String userId) {
      this.userId = userId;
   }

   public String realmGet$userName() {
      return this.userName;
   }

   public void realmSet$userName(String userName) {
      this.userName = userName;
   }

   public String realmGet$userProfile() {
      return this.userProfile;
   }

   public void realmSet$userProfile(String userProfile) {
      this.userProfile = userProfile;
   }

   public String realmGet$message() {
      return this.message;
   }

   public void realmSet$message(String message) {
      this.message = message;
   }

   public String realmGet$picture() {
      return this.picture;
   }

   public void realmSet$picture(String picture) {
      this.picture = picture;
   }

   public String realmGet$resolution() {
      return this.resolution;
   }

   public void realmSet$resolution(String resolution) {
      this.resolution = resolution;
   }

   public boolean realmGet$blind() {
      return this.blind;
   }

   public void realmSet$blind(boolean blind) {
      this.blind = blind;
   }

   public Date realmGet$moderate() {
      return this.moderate;
   }

   public void realmSet$moderate(Date moderate) {
      this.moderate = moderate;
   }
}
