/*
 * onCreate reads the account list, the current account and the vertical offset from the intent,
 * and the lazy binding builds the floating menu with that offset. So the extras must be read
 * before getBinding is first called. One mini button is added per account, each with a click
 * listener for its account, and the current account's picture goes on the menu icon. The menu
 * opens after layout, and back closes it with animation instead of finishing at once.
 */
package com.briberix.www.parentingdiary.accountMenu;

import android.content.Intent;
import android.os.Bundle;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

import app.accountmenu.AccountMenuCloseListener;
import app.accountmenu.AccountSelectListener;
import app.accountmenu.FloatingMenuHolder;
import app.channel.ImageSize;
import app.sync.MultiCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The baby switcher of the feature screens: a floating menu with a button per account. The chosen
 * account goes back to the caller as the result.
 */
public final class AccountMenuActivity extends ParentingDiaryBaseActivity {
    /**
     * Empty until onCreate, and it stays empty when the intent carries no list, which gives a menu
     * with no account buttons.
     */
    public List<Account> accounts = new ArrayList<>();
    public Account selectedAccount;
    /**
     * Read by the lazy binding on first access, so it must be set before getBinding is called.
     */
    public float verticalOffset;

    public final Lazy binding = LazyKt.lazy(new Function0<FloatingMenuHolder>() {
        @Override
        public FloatingMenuHolder invoke() {
            return new FloatingMenuHolder(AccountMenuActivity.this, verticalOffset);
        }
    });

    public final FloatingMenuHolder getBinding() {
        return (FloatingMenuHolder) binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<Account> list = intent.getParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS");
        if (list != null) {
            accounts = list;
        }
        selectedAccount = intent.getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT");
        verticalOffset = intent.getFloatExtra("com.briberix.www.parentingdiary.ARGUMENT_VERTICAL_OFFSET", 0f);
        setContentView(getBinding().getRoot());

        FloatingActionMenu menu = getBinding().menu;
        // 40 dp in pixels, cast down to an int; a density of 2.0 gives 80 px for both picture
        // sides.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        if (selectedAccount != null) {
            // Without a current account the menu icon keeps its default image.
            selectedAccount.setAccountImage(menu.getMenuIconView(), new ImageSize(size, size));
        }
        for (Account account : accounts) {
            FloatingActionButton button = new FloatingActionButton(this);
            button.setButtonSize(FloatingActionButton.SIZE_MINI);
            button.setLabelText(account.getName());
            account.setAccountImage(button, new ImageSize(size, size));
            button.setOnClickListener(new AccountSelectListener(this, account));
            menu.addMenuButton(button);
        }
        menu.setOnMenuToggleListener(new MultiCallback(this));
        // A touch beside the menu closes it, and so the screen.
        getBinding().getRoot().setOnClickListener(new AccountMenuCloseListener(this));
        // Posted so the menu opens with animation after the first layout.
        menu.post(() -> menu.open(true));
    }

    @Override
    public void onBackPressed() {
        // Back animates the menu closed instead of the default finish.
        getBinding().menu.close(true);
    }
}
