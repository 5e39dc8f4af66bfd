package app.prilarex;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.ArrayList;

/**
 * Holds the story editor's state across configuration changes, shared by the editor activity and
 * its fragments. Every field starts with an empty list or empty string, so observers never see
 * null at first.
 */
public final class PrilaRexSearchViewModel extends ViewModel {
    public MutableLiveData<ArrayList<Account>> accounts = new MutableLiveData(new ArrayList());

    public MutableLiveData<String> keyword = new MutableLiveData("");

    public MutableLiveData<String> nickname = new MutableLiveData("");

    public MutableLiveData<ArrayList<Uri>> pictureUris = new MutableLiveData(new ArrayList());

    public MutableLiveData<String> content = new MutableLiveData("");

    public MutableLiveData<String> category = new MutableLiveData("");

    public MutableLiveData<String> babyAge = new MutableLiveData("");
}
