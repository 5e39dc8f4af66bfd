/*
 * Declares a getter and setter pair for each of the seventeen persisted fields of ___Story, so
 * that a proxy can route every field access through these methods. Dates use Date, the picture and
 * resolution fields are RealmLists of ___BooleanValue or ___StringValue entries, and likes and
 * replies are plain ints.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;
import java.util.Date;

/**
 * Generated accessor contract of the ___Story model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_cache____StoryRealmProxyInterface {
    String realmGet$babyAge();
    void realmSet$babyAge(String value);
    /**
     * Boolean is boxed, so unlike likes and replies this pair can carry null.
     */
    Boolean realmGet$blindMessage();
    void realmSet$blindMessage(Boolean value);
    RealmList<___BooleanValue> realmGet$blindPictures();
    void realmSet$blindPictures(RealmList<___BooleanValue> value);
    String realmGet$category();
    void realmSet$category(String value);
    Date realmGet$lastModified();
    void realmSet$lastModified(Date value);
    int realmGet$likes();
    void realmSet$likes(int value);
    String realmGet$message();
    void realmSet$message(String value);
    Date realmGet$moderate();
    void realmSet$moderate(Date value);
    String realmGet$path();
    void realmSet$path(String value);
    RealmList<___StringValue> realmGet$pictures();
    void realmSet$pictures(RealmList<___StringValue> value);
    int realmGet$replies();
    void realmSet$replies(int value);
    RealmList<___StringValue> realmGet$resolutionMap();
    void realmSet$resolutionMap(RealmList<___StringValue> value);
    Date realmGet$timestamp();
    void realmSet$timestamp(Date value);
    String realmGet$uid();
    void realmSet$uid(String value);
    String realmGet$userId();
    void realmSet$userId(String value);
    String realmGet$userName();
    void realmSet$userName(String value);
    String realmGet$userProfile();
    void realmSet$userProfile(String value);
}
