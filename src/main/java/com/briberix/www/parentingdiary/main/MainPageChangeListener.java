/*
 * Keeps the main screen's page indicator and selected account in step with the pager. On each page
 * selection it moves the indicator first, and then, only when the pager's adapter is a
 * BabyListAdapter, resolves the account for that position and passes it to
 * MainActivity.setSelectedAccount.
 */
package com.briberix.www.parentingdiary.main;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ui.babylist.BabyListAdapter;

import kotlin.collections.CollectionsKt;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.List;

public final class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        MainActivity mainActivity = this.activity;
        boolean z = MainActivity.profileRefreshPending;
        mainActivity.getBinding().pageIndicator.setSelection(position);

        BabyListAdapter babyListAdapter = null;
        RecyclerView.Adapter adapter = this.activity.getBinding().pager.getAdapter();
        if (adapter instanceof BabyListAdapter) {
            babyListAdapter = (BabyListAdapter) adapter;
        }
        if (babyListAdapter != null) {
            List<Account> accounts = babyListAdapter.accounts;
            // A null accounts list returns before setSelectedAccount, so the previous selection
            // stays in place, while an empty list clears the selection by passing null.
            if (accounts == null) return;
            Account account;
            if (!accounts.isEmpty()) {
                // Out-of-range positions fall back to the last account
                if (position >= 0 && position < accounts.size()) {
                    account = (Account) accounts.get(position);
                } else {
                    // With three accounts, position 5 or -1 selects the third account;
                    // CollectionsKt.last is safe here because the list was checked to be
                    // non-empty.
                    account = (Account) CollectionsKt.last(accounts);
                }
            } else {
                account = null;
            }
            this.activity.setSelectedAccount(account);
        }
    }
}
