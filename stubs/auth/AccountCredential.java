// Stand-in for the Google API client's Android account credential (google-api-client-android), not served here: the context and OAuth2 scope it was made for, and the account it acts for.
package auth;

import android.content.Context;

public class AccountCredential {
    public final Context context;
    public final String scope;
    public android.accounts.Account selectedAccount;

    public AccountCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    /**
     * This stub keeps only the account, whereas the Google API client's credential also records
     * the account's name.
     */
    public void setSelectedAccount(android.accounts.Account selectedAccount) {
        this.selectedAccount = selectedAccount;
    }
}
