/*
 * Click handler for one account entry: it hands that account back to the caller as the activity
 * result, then closes the host's menu with true as the close listener does.
 */
package app.accountmenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.accountMenu.AccountMenuActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;

public final class AccountSelectListener implements View.OnClickListener {
    public final AccountMenuActivity activity;
    public final Account account;

    public AccountSelectListener(AccountMenuActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void onClick(View it) {
        Activity host = this.activity;
        Intent intent = new Intent();
        intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", this.account);
        // -1 is Activity.RESULT_OK, sent together with the intent that carries the account under
        // the extra key above.
        host.setResult(-1, intent);
        this.activity.getBinding().menu.close(true);
    }
}
