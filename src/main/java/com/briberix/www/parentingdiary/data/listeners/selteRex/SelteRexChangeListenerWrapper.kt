/*
 * Holds a SelteRexChangeListener and creates and registers a new one for the given account and
 * type only when none is currently registered.
 */
package com.briberix.www.parentingdiary.data.listeners.selteRex

import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper
import io.realm.Realm

class SelteRexChangeListenerWrapper(realm: Realm, delegate: SelteRexChangeListenerDelegate?) : BaseChangeListenerWrapper<SelteRexChangeListener>(realm, delegate) {

    fun register(account: Account, type: Int? = null) {
        if (isRegistered()) return
        listener = SelteRexChangeListener(realm, delegate)
        listener?.register(account, type)
    }

    /**
     * Null until register has created a listener; otherwise the account stored by that listener.
     */
    fun getAccount(): Account? = listener?.account
}
