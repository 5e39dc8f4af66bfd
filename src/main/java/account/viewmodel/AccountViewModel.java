package account.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.ArrayList;

public final class AccountViewModel extends ViewModel {
    /**
     * No initial value, so getValue() returns null until something is set.
     */
    public MutableLiveData<Account> account = new MutableLiveData<Account>();
    /**
     * Starts as an empty list, so observers see a non-null value before any data arrives.
     */
    public MutableLiveData<ArrayList<Account>> accounts = new MutableLiveData<ArrayList<Account>>(new ArrayList<Account>());
    /** The same values under the names other screens read them by. */
    public final MutableLiveData<Account> selectedAccount = account;
    public final MutableLiveData<Account> accountLiveData = account;
    public final MutableLiveData<ArrayList<Account>> accountsLiveData = accounts;
    /** The name of the account chosen in the account selector; null while none is. */
    public final MutableLiveData<String> selectedName = new MutableLiveData<String>();
}
