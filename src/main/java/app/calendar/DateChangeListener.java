/*
 * Observes the selected account and hands every non-null value to the diary list fragment through
 * setAccount.
 */
package app.calendar;

import androidx.lifecycle.Observer;

import com.briberix.www.parentingdiary.data.firestore.Account;

import app.diary.ui2.DiaryListFragment;

/**
 * Hands each newly selected account to the daily diary list, which rebuilds its rows when the
 * account differs.
 */
public final class DateChangeListener implements Observer<Account> {
    public final DiaryListFragment fragment;

    public DateChangeListener(DiaryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Account account) {
        // A null account is ignored, so the list keeps its current account.
        if (account != null) {
            this.fragment.setAccount(account);
        }
    }
}
