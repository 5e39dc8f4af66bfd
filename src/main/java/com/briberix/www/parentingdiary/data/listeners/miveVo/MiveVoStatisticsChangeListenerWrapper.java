/*
 * Wraps a MiveVoStatisticsChangeListener so callers pass the status list together with the account
 * and date window at registration.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListenerWrapper;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

public final class MiveVoStatisticsChangeListenerWrapper extends BaseChangeListenerWrapper<MiveVoStatisticsChangeListener> {
   public MiveVoStatisticsChangeListenerWrapper(Realm realm, MiveVoStatisticsChangeListenerDelegate delegate) {
      super(realm, delegate);
   }

   /**
    * Ignored while registered; otherwise a new listener is built with the wrapper's Realm and
    * delegate and registered at once, so each registration can use a different usedStatusList.
    */
   public final void register(Account account, List<Integer> usedStatusList, Date from, Date to) {
      if (this.isRegistered()) {
         return;
      }

      this.setListener(new MiveVoStatisticsChangeListener(this.getRealm(), usedStatusList, this.getDelegate()));
      MiveVoStatisticsChangeListener listener = this.getListener();
      if (listener != null) {
         listener.register(account, from, to);
      }

   }
}
