/*
 * Keeps a local Realm copy of a chat story and converts it between a Firestore DocumentSnapshot
 * and the Firestore-side Story model. bind copies the scalar fields and throws when a required one
 * is null. It also flattens the pictures, resolutionMap and blindPictures maps into RealmLists of
 * key/value entries. toFirestoreObject rebuilds those maps from the lists, visiting entries in an
 * order set by a comparator over their keys. equals checks path and lastModified before any
 * content comparison, and hashCode uses path alone; the public accessors go through the
 * realmGet$/realmSet$ proxy-interface methods.
 */
package com.briberix.www.parentingdiary.data.cache;

import kotlin.collections.CollectionsKt;

import app.extensions.FirestoreObjectMapper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;
import com.briberix.www.parentingdiary.data.firestore.chat.Story;

import app.data.firestore.FirestoreProvider;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_cache____StoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import androidx.activity.o_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ___Story extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____StoryRealmProxyInterface {
   private String path;
   /**
    * Unlike the reply cache, this holds the story document's own id.
    */
   private String uid;
   private Date timestamp;
   /**
    * Non-null after bind, which defaults it to the binding time; equals uses it to decide before
    * looking at content.
    */
   private Date lastModified;
   private String userId;
   private String userName;
   private String userProfile;
   private String category;
   private String babyAge;
   private String message;
   /**
    * Each entry holds one key/value pair of the Firestore pictures map. The list must be non-null,
    * because bind calls clear() on it before refilling.
    */
   private RealmList<___StringValue> pictures;
   /**
    * Same key/value form for the Firestore resolutionMap field.
    */
   private RealmList<___StringValue> resolutionMap;
   /**
    * Boxed, but both the constructor and bind store false rather than null; only a setter can put
    * null here.
    */
   private Boolean blindMessage;
   /**
    * Key/Boolean entries for the Firestore blindPictures map.
    */
   private RealmList<___BooleanValue> blindPictures;
   private Date moderate;
   /**
    * replies and likes are read through FirestoreObjectMapper.readInteger, and bind throws if
    * either comes back null.
    */
   private int replies;
   private int likes;

   /**
    * Overwrites the cache from the snapshot. A null userId, category, babyAge, message, replies or
    * likes makes checkNotNull throw NullPointerException partway through. Fields assigned before
    * that point are already overwritten, and the later ones keep their previous values.
    */
   public final void bind(DocumentSnapshot snapshot) {
      String value = snapshot.getReference().getPath();
      this.setPath(value);
      // Takes the story's own id, so for posts/p1 uid becomes p1.
      value = snapshot.getReference().getId();
      this.setUid(value);
      Date fetched = (Date)snapshot.getDate("timestamp");
      Date timestamp = fetched;
      this.setTimestamp(timestamp == null ? new Date() : timestamp);
      // Defaulting lastModified to now makes it non-null on every bound object. Two bound copies
      // are then judged by equals on path and lastModified alone.
      Date modified = (Date)snapshot.getDate("lastModified");
      fetched = modified;
      this.realmSet$lastModified(fetched == null ? new Date() : fetched);
      String user = (String)snapshot.get("userId", (Class)String.class);
      Intrinsics.checkNotNull(user);
      this.realmSet$userId(user);
      user = (String)snapshot.get("userName", (Class)String.class);
      this.realmSet$userName(user);
      String profile = (String)snapshot.get("userProfile", (Class)String.class);
      this.realmSet$userProfile(profile);
      String text = (String)snapshot.get("category", (Class)String.class);
      Intrinsics.checkNotNull(text);
      this.realmSet$category(text);
      text = (String)snapshot.get("babyAge", (Class)String.class);
      Intrinsics.checkNotNull(text);
      this.realmSet$babyAge(text);
      text = (String)snapshot.get("message", (Class)String.class);
      Intrinsics.checkNotNull(text);
      this.realmSet$message(text);
      // Clearing first stops a repeated bind from piling up entries from earlier snapshots. If the
      // field is missing or not a HashMap, the list is left empty.
      this.realmGet$pictures().clear();
      Object field = snapshot.get("pictures");
      HashMap map;
      // A value of any other type is handled the same as a missing field.
      if (field instanceof HashMap) {
         map = (HashMap)field;
      } else {
         map = null;
      }

      if (map != null) {
         RealmList pictures = this.realmGet$pictures();
         // Entries are collected into a separate list and appended with a single addAll. Each
         // value is cast to String, so a map holding a non-string value throws ClassCastException
         // here.
         Collection entries = (Collection)(new ArrayList(map.size()));
         Iterator iterator = map.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            ___StringValue item = new ___StringValue();
            item.setKey((String)entry.getKey());
            item.setValue((String)entry.getValue());
            entries.add(item);
         }

         pictures.addAll(entries);
      }

      // Same clear-and-refill steps as for pictures, applied to the resolutionMap field.
      this.realmGet$resolutionMap().clear();
      field = snapshot.get("resolutionMap");
      if (field instanceof HashMap) {
         map = (HashMap)field;
      } else {
         map = null;
      }

      if (map != null) {
         RealmList resolutions = this.realmGet$resolutionMap();
         Collection entries = (Collection)(new ArrayList(map.size()));
         Iterator iterator = map.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            ___StringValue item = new ___StringValue();
            item.setKey((String)entry.getKey());
            item.setValue((String)entry.getValue());
            entries.add(item);
         }

         resolutions.addAll(entries);
      }

      Boolean blindMessage = (Boolean)snapshot.get("blindMessage", (Class)Boolean.class);
      // A missing or null blindMessage is stored as false.
      this.realmSet$blindMessage(blindMessage == null ? false : blindMessage);
      // Same clear-and-refill steps again, but the entries hold Boolean values.
      this.realmGet$blindPictures().clear();
      field = snapshot.get("blindPictures");
      if (field instanceof HashMap) {
         map = (HashMap)field;
      } else {
         map = null;
      }

      if (map != null) {
         RealmList blinded = this.realmGet$blindPictures();
         Collection entries = (Collection)(new ArrayList(map.size()));
         Iterator iterator = map.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            ___BooleanValue item = new ___BooleanValue();
            item.setKey((String)entry.getKey());
            // The cast to Boolean makes a non-boolean map value throw ClassCastException.
            item.setValue((Boolean)entry.getValue());
            entries.add(item);
         }

         blinded.addAll(entries);
      }

      Date moderate = (Date)snapshot.getDate("moderate");
      this.realmSet$moderate(moderate);
      // If readInteger returns null, checkNotNull throws; by then the three lists and moderate
      // have already been overwritten.
      Integer count = FirestoreObjectMapper.readInteger(snapshot, "replies");
      Intrinsics.checkNotNull(count);
      this.realmSet$replies(count);
      count = FirestoreObjectMapper.readInteger(snapshot, "likes");
      Intrinsics.checkNotNull(count);
      this.realmSet$likes(count);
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

   public final Date getLastModified() {
      return this.realmGet$lastModified();
   }

   public final void setLastModified(Date lastModified) {
      this.realmSet$lastModified(lastModified);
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

   public final String getCategory() {
      return this.realmGet$category();
   }

   public final void setCategory(String category) {
      this.realmSet$category(category);
   }

   public final String getBabyAge() {
      return this.realmGet$babyAge();
   }

   public final void setBabyAge(String babyAge) {
      this.realmSet$babyAge(babyAge);
   }

   public final String getMessage() {
      return this.realmGet$message();
   }

   public final void setMessage(String message) {
      this.realmSet$message(message);
   }

   public final RealmList<___StringValue> getPictures() {
      return this.realmGet$pictures();
   }

   public final void setPictures(RealmList<___StringValue> pictures) {
      this.realmSet$pictures(pictures);
   }

   public final RealmList<___StringValue> getResolutionMap() {
      return this.realmGet$resolutionMap();
   }

   public final void setResolutionMap(RealmList<___StringValue> resolutionMap) {
      this.realmSet$resolutionMap(resolutionMap);
   }

   public final Boolean getBlindMessage() {
      return this.realmGet$blindMessage();
   }

   public final void setBlindMessage(Boolean blindMessage) {
      this.realmSet$blindMessage(blindMessage);
   }

   public final RealmList<___BooleanValue> getBlindPictures() {
      return this.realmGet$blindPictures();
   }

   public final void setBlindPictures(RealmList<___BooleanValue> blindPictures) {
      this.realmSet$blindPictures(blindPictures);
   }

   public final Date getModerate() {
      return this.realmGet$moderate();
   }

   public final void setModerate(Date moderate) {
      this.realmSet$moderate(moderate);
   }

   public final int getReplies() {
      return this.realmGet$replies();
   }

   public final void setReplies(int replies) {
      this.realmSet$replies(replies);
   }

   public final int getLikes() {
      return this.realmGet$likes();
   }

   public final void setLikes(int likes) {
      this.realmSet$likes(likes);
   }

   /**
    * Copies the scalars directly and rebuilds each map by putting entries into the map the new
    * Story exposes. Unlike the reply cache, a null timestamp is passed on unchanged.
    */
   public final Story toFirestoreObject() {
      Story firestoreStory = new Story();
      firestoreStory.setUserId(this.realmGet$userId());
      firestoreStory.setUserName(this.realmGet$userName());
      firestoreStory.setUserProfile(this.realmGet$userProfile());
      firestoreStory.setCategory(this.realmGet$category());
      firestoreStory.setBabyAge(this.realmGet$babyAge());
      firestoreStory.setMessage(this.realmGet$message());
      RealmList entries = this.realmGet$pictures();
      // Entries are visited in the order the comparator gives over their keys. When two entries
      // share a key, the later one overwrites the earlier in the map.
      Iterator iterator = CollectionsKt.sortedWith(entries, (Comparator)(new Comparator<___StringValue>() {
         public final int compare(___StringValue left, ___StringValue right) {
            return o_2.b(left.getKey(), right.getKey());
         }
      })).iterator();

      while(iterator.hasNext()) {
         ___StringValue p = (___StringValue)iterator.next();
         HashMap pictures = firestoreStory.getPictures();
         // If the Story getter returns null, the entries of this list are dropped without error;
         // the same holds for the other two maps.
         if (pictures != null) {
            pictures.put(p.getKey(), p.getValue());
         }
      }

      entries = this.realmGet$resolutionMap();
      iterator = CollectionsKt.sortedWith(entries, (Comparator)(new Comparator<___StringValue>() {
         public final int compare(___StringValue left, ___StringValue right) {
            return o_2.b(left.getKey(), right.getKey());
         }
      })).iterator();

      while(iterator.hasNext()) {
         ___StringValue rm = (___StringValue)iterator.next();
         HashMap resolutionMap = firestoreStory.getResolutionMap();
         if (resolutionMap != null) {
            resolutionMap.put(rm.getKey(), rm.getValue());
         }
      }

      // The boxed value is passed through, so a null set via setBlindMessage reaches the Story as
      // null.
      firestoreStory.setBlindMessage(this.realmGet$blindMessage());
      entries = this.realmGet$blindPictures();
      iterator = CollectionsKt.sortedWith(entries, (Comparator)(new Comparator<___BooleanValue>() {
         public final int compare(___BooleanValue left, ___BooleanValue right) {
            return o_2.b(left.getKey(), right.getKey());
         }
      })).iterator();

      while(iterator.hasNext()) {
         ___BooleanValue rp = (___BooleanValue)iterator.next();
         HashMap blindPictures = firestoreStory.getBlindPictures();
         if (blindPictures != null) {
            blindPictures.put(rp.getKey(), rp.getValue());
         }
      }

      firestoreStory.setModerate(this.realmGet$moderate());
      firestoreStory.setReplies(this.realmGet$replies());
      firestoreStory.setLikes(this.realmGet$likes());
      firestoreStory.setTimestamp(this.getTimestamp());
      firestoreStory.setLastModified(this.realmGet$lastModified());
      // Relies on path having been set by bind or setPath, since the Firestore reference is
      // resolved from it.
      firestoreStory.setReference(FirestoreProvider.Companion.getHolder().document(this.getPath()));
      return firestoreStory;
   }

   public boolean equals(Object other) {
      if (other instanceof ___Story) {
         // Different paths are never equal. With equal paths, differing lastModified values mean
         // unequal, even when the content matches. Content changes under an unchanged non-null
         // lastModified go unnoticed. The full comparison leaves out uid and timestamp. A list
         // pair counts as equal when (a minus b) plus (b minus a) is empty under the entries'
         // equals, which ignores order and repeats: [x, y] matches [y, x, x].
         if (Intrinsics.areEqual(this.getPath(), ((___Story)other).getPath()) ^ true) {
            return false;
         } else if (Intrinsics.areEqual(this.realmGet$lastModified(), ((___Story)other).realmGet$lastModified())) {
            // A matching non-null modification time is enough; otherwise all fields are compared
            return this.realmGet$lastModified() != null ? true : ((Intrinsics.areEqual(this.realmGet$userId(), ((___Story)other).realmGet$userId()) && Intrinsics.areEqual(this.realmGet$userName(), ((___Story)other).realmGet$userName()) && Intrinsics.areEqual(this.realmGet$userProfile(), ((___Story)other).realmGet$userProfile()) && Intrinsics.areEqual(this.realmGet$category(), ((___Story)other).realmGet$category()) && Intrinsics.areEqual(this.realmGet$babyAge(), ((___Story)other).realmGet$babyAge()) && Intrinsics.areEqual(this.realmGet$message(), ((___Story)other).realmGet$message()) && CollectionsKt.plus(CollectionsKt.minus(this.realmGet$pictures(), ((___Story)other).realmGet$pictures()), CollectionsKt.minus(((___Story)other).realmGet$pictures(), this.realmGet$pictures())).isEmpty() && CollectionsKt.plus(CollectionsKt.minus(this.realmGet$resolutionMap(), ((___Story)other).realmGet$resolutionMap()), CollectionsKt.minus(((___Story)other).realmGet$resolutionMap(), this.realmGet$resolutionMap())).isEmpty() && Intrinsics.areEqual(this.realmGet$blindMessage(), ((___Story)other).realmGet$blindMessage()) && CollectionsKt.plus(CollectionsKt.minus(this.realmGet$blindPictures(), ((___Story)other).realmGet$blindPictures()), CollectionsKt.minus(((___Story)other).realmGet$blindPictures(), this.realmGet$blindPictures())).isEmpty() && Intrinsics.areEqual(this.realmGet$moderate(), ((___Story)other).realmGet$moderate())) ? (this.realmGet$replies() == ((___Story)other).realmGet$replies() ? (this.realmGet$likes() == ((___Story)other).realmGet$likes() ? true : false) : false) : false);
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Uses path alone, which fits equals because any equal pair shares a path.
    */
   public int hashCode() {
      return this.getPath().hashCode();
   }

   /**
    * Injects the Realm context first when this is a proxy, so the setters below reach its storage.
    * Required strings, the three lists and blindMessage start non-null so bind and hashCode work
    * on a fresh object. userName, userProfile, timestamp, lastModified and moderate start null,
    * and replies and likes start at 0.
    */
   public ___Story() {
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }

      this.realmSet$path("");
      this.realmSet$uid("");
      this.realmSet$userId("");
      this.realmSet$category("");
      this.realmSet$babyAge("");
      this.realmSet$message("");
      this.realmSet$pictures(new RealmList());
      this.realmSet$resolutionMap(new RealmList());
      this.realmSet$blindMessage(false);
      this.realmSet$blindPictures(new RealmList());
   }

   /**
    * These realmGet$/realmSet$ pairs read and write the plain fields. A Realm proxy implementing
    * the same interface can override them, which is why every public accessor calls them instead
    * of touching the fields.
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

   public Date realmGet$lastModified() {
      return this.lastModified;
   }

   public void realmSet$lastModified(Date lastModified) {
      this.lastModified = lastModified;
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

   public String realmGet$category() {
      return this.category;
   }

   public void realmSet$category(String category) {
      this.category = category;
   }

   public String realmGet$babyAge() {
      return this.babyAge;
   }

   public void realmSet$babyAge(String babyAge) {
      this.babyAge = babyAge;
   }

   public String realmGet$message() {
      return this.message;
   }

   public void realmSet$message(String message) {
      this.message = message;
   }

   public RealmList<___StringValue> realmGet$pictures() {
      return this.pictures;
   }

   public void realmSet$pictures(RealmList<___StringValue> pictures) {
      this.pictures = pictures;
   }

   public RealmList<___StringValue> realmGet$resolutionMap() {
      return this.resolutionMap;
   }

   public void realmSet$resolutionMap(RealmList<___StringValue> resolutionMap) {
      this.resolutionMap = resolutionMap;
   }

   public Boolean realmGet$blindMessage() {
      return this.blindMessage;
   }

   public void realmSet$blindMessage(Boolean blindMessage) {
      this.blindMessage = blindMessage;
   }

   public RealmList<___BooleanValue> realmGet$blindPictures() {
      return this.blindPictures;
   }

   public void realmSet$blindPictures(RealmList<___BooleanValue> blindPictures) {
      this.blindPictures = blindPictures;
   }

   public Date realmGet$moderate() {
      return this.moderate;
   }

   public void realmSet$moderate(Date moderate) {
      this.moderate = moderate;
   }

   public int realmGet$replies() {
      return this.replies;
   }

   public void realmSet$replies(int replies) {
      this.replies = replies;
   }

   public int realmGet$likes() {
      return this.likes;
   }

   public void realmSet$likes(int likes) {
      this.likes = likes;
   }
}
