/*
 * Accessor pairs for a record holding a Date, account results and one link each to
 * ChestCircumference, HeadCircumference, Stature and Weight; the chest and head circumference
 * interfaces declare selteRex results of their own.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.ChestCircumference;
import com.briberix.www.parentingdiary.data.realm.HeadCircumference;
import com.briberix.www.parentingdiary.data.realm.Stature;
import com.briberix.www.parentingdiary.data.realm.Weight;
import java.util.Date;

/**
 * Generated accessor contract of the SelteRex model, which its proxy implements.
 */
public interface SelteRexRealmProxyInterface {
    RealmResults realmGet$account();
    void realmSet$account(RealmResults value);
    ChestCircumference realmGet$chestCircumference();
    void realmSet$chestCircumference(ChestCircumference value);
    Date realmGet$date();
    void realmSet$date(Date value);
    HeadCircumference realmGet$headCircumference();
    void realmSet$headCircumference(HeadCircumference value);
    Stature realmGet$stature();
    void realmSet$stature(Stature value);
    Weight realmGet$weight();
    void realmSet$weight(Weight value);
}
