/*
 * Declares the getter and setter pair through which a list of MiveVo objects named livingRecords
 * is read and replaced.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.realm.MiveVo;

/**
 * Generated accessor contract of the Parent model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_ParentRealmProxyInterface {
    RealmList<MiveVo> realmGet$livingRecords();
    void realmSet$livingRecords(RealmList<MiveVo> value);
}
