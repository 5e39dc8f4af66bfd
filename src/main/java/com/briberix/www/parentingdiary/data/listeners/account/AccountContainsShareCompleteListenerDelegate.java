/*
 * Receives the account list from a successful AccountContainsShareCompleteListener fetch, together
 * with that listener.
 */
package com.briberix.www.parentingdiary.data.listeners.account;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.ArrayList;

public interface AccountContainsShareCompleteListenerDelegate {
   public void accountContainsShareDidListen(AccountContainsShareCompleteListener listener, ArrayList<Account> list);
}
