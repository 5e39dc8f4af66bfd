/*
 * Receives the clicked row's account, or null for the add row.
 */
package ui.babylist;

import com.briberix.www.parentingdiary.data.firestore.Account;

public interface OnAccountClickListener {

    void onAccountClick(Account account);
}
