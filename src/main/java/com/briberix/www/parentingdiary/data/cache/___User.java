/*
 * Caches a user document as a Realm object. bind reads a Firestore DocumentSnapshot into scalar
 * fields, an integer list and a list of ___PermissionInUser children, and toFirestoreObject
 * rebuilds a User aimed at the same document path. The constructor fills defaults, including the
 * country of the device's system locale, so an unbound user has non-null lists and strings except
 * email. bind clears and refills the two lists in place rather than replacing them. Equality
 * compares most scalars exactly but the lists only by which elements they contain.
 */
package com.briberix.www.parentingdiary.data.cache;

import app.util2.MiscUtilsKt;

import android.content.res.Resources;
import android.os.Build;

import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.User;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_briberix_www_parentingdiary_data_cache____UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.data.firestore.FirestoreProvider;

public class ___User extends RealmObject implements BaseCache, com_briberix_www_parentingdiary_data_cache____UserRealmProxyInterface {

  /**
   * Document path. hashCode keys on it, and bind prefixes each permission's path with it.
   */
  private String path;
  private String uid;
  /**
   * Defaults to the construction time. bind then overwrites it with the snapshot's timestamp,
   * which may be null.
   */
  private Date timestamp;
  private String country;
  /**
   * Left null by the constructor and nullable in bind, unlike the other strings.
   */
  private String email;
  /**
   * Integers read from the snapshot's list; equals ignores their order and repeat counts.
   */
  private RealmList<Integer> accountIndexTable;
  private RealmList<___PermissionInUser> permissions;
  private String providerId;

  public ___User() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$path("");
    realmSet$uid("");

    realmSet$timestamp(new Date());

    // The first entry of the system locale list is used on API 24 and later, where getLocales
    // exists. Earlier releases read the single locale field instead.
    Locale locale;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      locale = Resources.getSystem().getConfiguration().getLocales().get(0);
    } else {
      locale = Resources.getSystem().getConfiguration().locale;
    }

    // Locale.getCountry returns an empty string when the locale has no region, so country stays
    // non-null.
    String country = locale.getCountry();
    Intrinsics.checkNotNullExpressionValue(country, "LocaleManager.systemLocale.country");
    realmSet$country(country);

    // The lists start empty and non-null because bind calls clear and add on them directly.
    realmSet$accountIndexTable(new RealmList<Integer>());
    realmSet$permissions(new RealmList<___PermissionInUser>());
    realmSet$providerId("");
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

  @Override
  public int hashCode() {
    // Hashes the path alone. equals also requires equal paths, so equal users share a hash.
    return getPath().hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    // Kotlin minus drops every occurrence of each element found in the other list, so order and
    // repeats are ignored: [1, 1, 2] equals [2, 1]. Permissions rely on ___PermissionInUser's
    // equals for that test, and timestamp is not compared at all.
    if (!(obj instanceof ___User)) return false;
    // Lists match when neither holds an element missing from the other.
    return Intrinsics.areEqual(getPath(), ((___User) obj).getPath()) &&
        Intrinsics.areEqual(getUid(), ((___User) obj).getUid()) &&
        Intrinsics.areEqual(realmGet$country(), ((___User) obj).realmGet$country()) &&
        Intrinsics.areEqual(realmGet$email(), ((___User) obj).realmGet$email()) &&
        CollectionsKt.plus(
            CollectionsKt.minus(realmGet$accountIndexTable(), ((___User) obj).realmGet$accountIndexTable()),
            CollectionsKt.minus(((___User) obj).realmGet$accountIndexTable(), realmGet$accountIndexTable())
        ).isEmpty() &&
        CollectionsKt.plus(
            CollectionsKt.minus(realmGet$permissions(), ((___User) obj).realmGet$permissions()),
            CollectionsKt.minus(((___User) obj).realmGet$permissions(), realmGet$permissions())
        ).isEmpty() &&
        Intrinsics.areEqual(realmGet$providerId(), ((___User) obj).realmGet$providerId());
  }

  /**
   * Refreshes this user from a snapshot. country is required and checkNotNull throws without it,
   * while email, accountIndexTable, permissions, providerId and timestamp may be missing. Path and
   * uid are set first because the permission loop reads them.
   */
  public final void bind(DocumentSnapshot snapshot) {
    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    String path = snapshot.getReference().getPath();
    Intrinsics.checkNotNullExpressionValue(path, "snapshot.reference.path");
    setPath(path);
    setUid(MiscUtilsKt.rootDocumentId(snapshot.getReference()));
    String country = snapshot.get("country", String.class);
    Intrinsics.checkNotNull(country);
    realmSet$country(country);
    realmSet$email(snapshot.get("email", String.class));
    // Cleared before reading, so entries from an earlier bind do not survive. A missing or
    // non-list field leaves the list empty.
    realmGet$accountIndexTable().clear();
    Object accountIndexObject = snapshot.get("accountIndexTable");
    List<Number> accountIndexTable = accountIndexObject instanceof List ? (List<Number>) accountIndexObject : null;
    if (accountIndexTable != null) {
      Collection<Integer> indices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accountIndexTable, 10));
      for (Number number : accountIndexTable) {
        // Firestore returns whole numbers as Long, so each element is narrowed through longValue
        // to int. A value outside int range wraps, for example 4294967297 becomes 1.
        indices.add((int) number.longValue());
      }
      realmGet$accountIndexTable().addAll(indices);
    }
    realmGet$permissions().clear();
    Object permissions = snapshot.get("permissions");
    // Permissions are read as a map from a key to a nested field map. Only a HashMap instance is
    // accepted; any other type leaves the list empty.
    Map permissionsMap = permissions instanceof HashMap ? (HashMap) permissions : null;
    if (permissionsMap != null) {
      for (Map.Entry<String, Map<String, Object>> entry : (Set<Map.Entry<String, Map<String, Object>>>) permissionsMap.entrySet()) {
        // Each child gets the path user-path/key and this user's uid as owner, so users/abc with
        // key k yields users/abc/k.
        String permPath = getPath() + "/" + (String) entry.getKey();
        String owner = getUid();
        ___PermissionInUser permission = new ___PermissionInUser();
        permission.bind(permPath, owner, (Map) entry.getValue());
        realmGet$permissions().add(permission);
      }
    }
    String providerId = snapshot.get("providerId", String.class);
    // A missing providerId becomes the empty string, matching the constructor's default.
    realmSet$providerId(providerId != null ? providerId : "");
    Date timestamp = snapshot.getDate("timestamp");
    setTimestamp(timestamp);
  }

  /**
   * Copies the scalars and index table into a new User and adds each permission's data to the
   * User's permission map under that permission's owner. It then points the reference at path
   * through the shared Firestore instance; uid is not copied.
   */
  public final User toFirestoreObject() {
    User firestoreObj = new User();
    firestoreObj.setCountry(realmGet$country());
    firestoreObj.setEmail(realmGet$email());
    firestoreObj.getAccountIndexTable().addAll(realmGet$accountIndexTable());
    Iterable<___PermissionInUser> permissionList = realmGet$permissions();
    for (___PermissionInUser permission : permissionList) {
      Map userToPermMap = (Map) firestoreObj.getPermissions();
      String owner = permission.getOwner();
      Object value = permission.toFirestoreObject().data();
      userToPermMap.put(owner, value);
    }
    firestoreObj.setProviderId(realmGet$providerId());
    firestoreObj.setTimestamp(getTimestamp());
    firestoreObj.setReference(FirestoreProvider.FirebaseHolder.getFirestore().document(getPath()));
    return firestoreObj;
  }

  public final String getCountry() {
    return realmGet$country();
  }

  public final void setCountry(String country) {
    Intrinsics.checkNotNullParameter(country, "<set-?>");
    realmSet$country(country);
  }

  public final String getEmail() {
    return realmGet$email();
  }

  /**
   * Unlike setCountry, accepts null.
   */
  public final void setEmail(String email) {
    realmSet$email(email);
  }

  public final RealmList<Integer> getAccountIndexTable() {
    return realmGet$accountIndexTable();
  }

  /**
   * Replaces the list object itself. A later bind clears and refills whichever list was set here.
   */
  public final void setAccountIndexTable(RealmList<Integer> accountIndexTable) {
    Intrinsics.checkNotNullParameter(accountIndexTable,
        "<set-?>");
    realmSet$accountIndexTable(accountIndexTable);
  }

  public final RealmList<___PermissionInUser> getPermissions() {
    return realmGet$permissions();
  }

  public final void setPermissions(RealmList<___PermissionInUser> permissions) {
    Intrinsics.checkNotNullParameter(permissions, "<set-?>");
    realmSet$permissions(permissions);
  }

  public final String getProviderId() {
    return realmGet$providerId();
  }

  public final void setProviderId(String providerId) {
    Intrinsics.checkNotNullParameter(providerId, "<set-?>");
    realmSet$providerId(providerId);
  }

  /**
   * Plain field accessors; every public getter and setter above goes through them.
   */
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
  public String realmGet$country() {
    return this.country;
  }

  @Override
  public void realmSet$country(String country) {
    this.country = country;
  }

  @Override
  public String realmGet$email() {
    return this.email;
  }

  @Override
  public void realmSet$email(String email) {
    this.email = email;
  }

  @Override
  public RealmList<Integer> realmGet$accountIndexTable() {
    return this.accountIndexTable;
  }

  @Override
  public void realmSet$accountIndexTable(RealmList<Integer> accountIndexTable) {
    this.accountIndexTable = accountIndexTable;
  }

  @Override
  public RealmList<___PermissionInUser> realmGet$permissions() {
    return this.permissions;
  }

  @Override
  public void realmSet$permissions(RealmList<___PermissionInUser> permissions) {
    this.permissions = permissions;
  }

  @Override
  public String realmGet$path() {
    return this.path;
  }

  @Override
  public void realmSet$path(String path) {
    this.path = path;
  }

  @Override
  public String realmGet$providerId() {
    return this.providerId;
  }

  @Override
  public void realmSet$providerId(String providerId) {
    this.providerId = providerId;
  }
}
