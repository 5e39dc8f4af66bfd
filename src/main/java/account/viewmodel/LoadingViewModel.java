/*
 * Holds one observable loading flag, which starts with no value.
 */
package account.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LoadingViewModel extends ViewModel {

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
}
