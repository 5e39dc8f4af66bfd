/*
 * Base fragment that keeps the account handed to setAccount in a public field; NONE is the marker
 * for no account index.
 */
package accounts;

import androidx.fragment.app.Fragment;

import com.briberix.www.parentingdiary.data.firestore.Account;

/** A fragment that shows the data of one account, the one the screen has selected. */
public class AccountFragment extends Fragment {
    /** No account index. */
    public static final int NONE = -1;

    public Account account;

    public void setAccount(Account account) {
        this.account = account;
    }
}
