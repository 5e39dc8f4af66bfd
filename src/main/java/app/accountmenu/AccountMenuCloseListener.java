/*
 * Click handler that closes the account menu of its host activity, passing true to the menu's
 * close call, without setting any activity result.
 */
package app.accountmenu;

import android.view.View;

import com.briberix.www.parentingdiary.accountMenu.AccountMenuActivity;

public final class AccountMenuCloseListener implements View.OnClickListener {
    public final AccountMenuActivity activity;

    public AccountMenuCloseListener(AccountMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AccountMenuActivity host = this.activity;
        host.getBinding().menu.close(true);
    }
}
