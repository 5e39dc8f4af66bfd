/*
 * Receives Realm change notices for cached accounts: the listener, its live results, and the
 * change set giving the affected row indices.
 */
package com.briberix.www.parentingdiary.data.listeners.account;

import com.briberix.www.parentingdiary.data.cache.___Account;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

public interface AccountChangeListenerDelegate {
   public void accountCacheDidChange(AccountChangeListener listener, RealmResults<___Account> list, OrderedCollectionChangeSet changeSet);
}
