/*
 * Gives access to the signed-in user's Firestore data, Cloud Storage profile images and messaging
 * token through one lazily created shared instance. getUid underlies most methods: it reads the
 * current Firebase Auth user and falls back to the application's cached user, and when it yields
 * null each caller either returns a failed task or throws. getMergeUserTask runs
 * MergeUserTransaction, which creates the users/{uid} document on first sign-in or merges fresh
 * country, email and provider fields into an existing one. The sync methods force server reads of
 * the user document and its accounts and settings collections.
 */
package app.data.firestore2;

import android.content.res.Resources;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briberix.www.parentingdiary.ParentingDiaryApplication;
import com.briberix.www.parentingdiary.data.firestore.User;
import com.briberix.www.parentingdiary.data.firestore.chat.Timestamp;
import com.briberix.www.parentingdiary.data.listeners.account.FailedTaskFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.channel.AccountType;
import app.extensions.FirebaseAuthKt;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import app.ui.MiscUtils;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.data.firestore.FirestoreProvider;
import app.tasks.TaskListeners;
import com.google.firebase.firestore.SetOptions;

public final class UserRepository {
    public static UserRepository instance;
    public static final Companion Companion = new Companion(null);

    public static UserRepository getInstance() {
        return Companion.getInstance();
    }
    /**
     * The three SDK handles are fetched once in the constructor and reused for the repository's
     * lifetime.
     */
    public final FirebaseAuth auth;
    public final FirebaseStorage storage;
    public final FirebaseFunctions functions;

    public UserRepository() {
        this.auth = FirebaseAuth.getInstance();
        this.storage = FirebaseStorage.getInstance();
        this.functions = FirebaseFunctions.getInstance();
    }

    /**
     * Reads the system resources, so the result follows the device locale rather than any
     * app-level override. From API 24 the first locale in the list is used, while earlier releases
     * only offer the single locale field. Returns the region code, e.g. "KR" for ko-KR, or an
     * empty string when the locale has no region.
     */
    public final String getCountry() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }

        return locale.getCountry();
    }

    public final FirebaseFirestore getFirestore() {
        return FirestoreProvider.INSTANCE.getFirestore();
    }

    public final Task<Void> getUpdateTokenTask() {
        String uid = this.getUid();
        // Without a uid the task fails at once and no token request is made.
        if (uid == null) {
            return FailedTaskFactory.failedTask("Unable to retrieve UID from Auth instance.", "forException(Exception(\"…ID from Auth instance.\"))");
        }
        // Fetches the messaging token, then continues with a MultiKindContinuation built from this
        // repository and the uid.
        Task task = FirebaseMessaging.getInstance().getToken().continueWithTask(new androidx.fragment.app.MultiKindContinuation(this, uid));
        return task;
    }

    public final Task<Void> getMergeUserTask() {
        String uid = this.getUid();
        // Same no-uid check as getUpdateTokenTask. Otherwise the transaction runs against
        // users/{uid}, and its result goes through TaskListeners.TO_VOID to fit the Task<Void>
        // return type.
        if (uid == null) {
            return FailedTaskFactory.failedTask("Unable to retrieve UID from Auth instance.", "forException(Exception(\"…ID from Auth instance.\"))");
        }
        DocumentReference userReference = this.getFirestore().collection("users").document(uid);
        Task task = this.getFirestore().runTransaction(new MergeUserTransaction<>(userReference, this))
                .continueWithTask(TaskListeners.TO_VOID);
        return task;
    }

    public final Query getPermissionsTimestampRef() {
        String uid = this.getUid();
        if (uid == null) {
            // Unlike the task-returning methods, a missing uid here throws: sneakyThrow raises a
            // plain checked Exception that the signature does not declare.
            throw sneakyThrow(new Exception("Current user is null."));
        }
        // The order is ascending by timestamp, and Firestore leaves out documents that have no
        // timestamp field.
        return this.getFirestore().collection("users").document(uid).collection("permissions").orderBy("timestamp");
    }

    public final String getUid() {
        // Returns null only when there is neither a current Auth user with a uid nor a cached one;
        // each caller in this class checks for that.
        FirebaseUser user = this.auth.getCurrentUser();
        String uid;
        if (user != null) {
            uid = user.getUid();
            if (uid != null) {
                return uid;
            }
        }

        // Falls back to the user cached by the application.
        synchronized (ParentingDiaryApplication.userLock) {
            FirebaseUser cachedUser = ParentingDiaryApplication.cachedUser;
            uid = cachedUser != null ? cachedUser.getUid() : null;
        }
        return uid;
    }

    /** users/{uid}/accounts/{index}, the account document that UserRepository2 keeps. */
    public final DocumentReference accountDocument(String uid, int index) {
        return UserRepository2.getInstance().accountDocument(uid, index);
    }

    public final DocumentReference getUserDocumentRef() {
        String uid = this.getUid();
        if (uid == null) {
            // Throws instead of returning null, so syncUser, syncAccounts and syncSettings fail
            // before any request when no user is known.
            throw sneakyThrow(new Exception("Unable to retrieve UID from Auth instance."));
        }
        return this.getFirestore().collection("users").document(uid);
    }

    /** Reads the signed-in user's document from the server into the local cache. */
    public final Task<DocumentSnapshot> syncUser() {
        // Source.SERVER makes the read fail rather than answer from the cache when the server
        // cannot be reached.
        return this.getUserDocumentRef().get(Source.SERVER);
    }

    /** Reads the signed-in user's accounts from the server into the local cache. */
    public final Task<QuerySnapshot> syncAccounts() {
        return this.getUserDocumentRef().collection("accounts").get(Source.SERVER);
    }

    /** Reads the signed-in user's settings from the server into the local cache. */
    public final Task<QuerySnapshot> syncSettings() {
        return this.getUserDocumentRef().collection("settings").get(Source.SERVER);
    }

    public final StorageReference getProfileImageRef(String uid) {
        // Each call names the file after the current time in milliseconds, e.g.
        // users/abc/profile/12345.png. Successive uploads therefore get new paths rather than
        // replacing the earlier image.
        return this.storage.getReference("users").child(uid).child("profile").child(new Date().getTime() + ".png");
    }

    public UserRepository(DefaultConstructorMarker marker) {
        this.auth = FirebaseAuth.getInstance();
        this.storage = FirebaseStorage.getInstance();
        this.functions = FirebaseFunctions.getInstance();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so no throws
        // clause is required. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the branch visibly ends.
        throw (T) thrown;
    }

    /**
     * Creates or refreshes the user document in one transaction. The read comes before any write,
     * and on a retry apply runs again with a new snapshot.
     */
    public static final class MergeUserTransaction<TResult> implements Transaction.Function {
        public final DocumentReference reference;
        public final UserRepository repository;

        @Override
        public Object apply(Transaction transaction) throws FirebaseFirestoreException {
            DocumentSnapshot snapshot = transaction.get(this.reference);
            // Provider id stored when there is no current Auth user.
            String defaultProviderId = "firebase";
            if (snapshot.exists()) {
                // Existing user: starts from the map that Timestamp.Companion.build returns and
                // adds country, email and providerId. Email is written even when null and, unlike
                // the new-user branch, regardless of sign-in type.
                Map updateData = Timestamp.Companion.build();
                updateData.put("country", this.repository.getCountry());
                FirebaseUser user = this.repository.auth.getCurrentUser();
                updateData.put("email", user != null ? MiscUtils.getEmail(user) : null);
                FirebaseUser providerUser = this.repository.auth.getCurrentUser();
                updateData.put("providerId", providerUser != null ? MiscUtils.getProviderId(providerUser) : defaultProviderId);
                Map<String, Object> data = snapshot.getData();
                boolean hasIndexTable = false;
                if (data != null) {
                    Set<String> keys = data.keySet();
                    if (keys != null && keys.contains("accountIndexTable")) {
                        hasIndexTable = true;
                    }
                }

                // The index table is seeded only when the field is absent, so an existing table is
                // never reset. IntRange(1, 100) is inclusive, giving the 100 values 1 through 100.
                if (!hasIndexTable) {
                    ArrayList indexTable = new ArrayList<>();
                    IntIterator iterator = new IntRange(1, 100).iterator();
                    while (((IntProgressionIterator) iterator).hasNext()) {
                        indexTable.add(Integer.valueOf(iterator.nextInt()));
                    }
                    updateData.put("accountIndexTable", indexTable);
                }

                // MERGE leaves every field that is not in updateData as it is.
                transaction.set(this.reference, updateData, SetOptions.MERGE);
            } else {
                // New user: a full User object is written to the reference. Email is set only when
                // the sign-in type is AccountType.Account and a current user exists; otherwise it
                // is null.
                User newUser = new User();
                UserRepository repository = this.repository;
                newUser.setCountry(repository.getCountry());
                FirebaseUser user;
                String email;
                if (FirebaseAuthKt.getSignInType(repository.auth) == AccountType.Account && (user = repository.auth.getCurrentUser()) != null) {
                    email = MiscUtils.getEmail(user);
                } else {
                    email = null;
                }
                newUser.setEmail(email);
                FirebaseUser providerUser = repository.auth.getCurrentUser();
                newUser.setProviderId(providerUser != null ? MiscUtils.getProviderId(providerUser) : defaultProviderId);
                transaction.set(this.reference, newUser, SetOptions.OVERWRITE);
            }

            return null;
        }

        public MergeUserTransaction(DocumentReference reference, UserRepository repository) {
            this.reference = reference;
            this.repository = repository;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Same double-checked lazy creation as DDayRepository. It uses the marker constructor,
         * which sets the same three SDK handles as the no-argument one.
         */
        public final UserRepository getInstance() {
            UserRepository repository = UserRepository.instance;
            if (repository == null) {
                synchronized (this) {
                    repository = UserRepository.instance;
                    if (repository == null) {
                        repository = new UserRepository(null);
                        UserRepository.instance = repository;
                    }
                }
            }
            return repository;
        }
    }
}
