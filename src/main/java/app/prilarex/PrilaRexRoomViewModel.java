/*
 * Holds the room's FirebaseAuth and AccountRepository, each created on first use through a kotlin
 * Lazy, and the LiveData that carries each reply's sending result to the screen.
 */
package app.prilarex;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;

import app.account.AccountRepository;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * State of a story room that outlives the screen: the services replies are sent through, and the
 * outcome of the last reply sent.
 */
public final class PrilaRexRoomViewModel extends ViewModel {
    public final Lazy auth = LazyKt.lazy(FirebaseAuthProvider.instance);
    public final Lazy firestoreRepository = LazyKt.lazy(RepositoryProvider.instance);
    /**
     * Set each time the sending of a reply has ended, with the error when it failed.
     */
    public final MutableLiveData<ReplySentListener.Outcome> replySent = new MutableLiveData<>();

    /**
     * The first call runs the provider; later calls return that same instance.
     */
    public final FirebaseAuth getAuth() {
        return (FirebaseAuth) auth.getValue();
    }

    public final AccountRepository getFirestoreRepository() {
        return (AccountRepository) firestoreRepository.getValue();
    }
}
