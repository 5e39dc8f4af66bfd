/*
 * Lazily created singleton that locates a user's accounts in Firestore and Cloud Storage. Account
 * documents sit at users/{uid}/accounts/{index}, and their pictures at
 * users/{uid}/accounts/{index}.png in storage. save writes an Account to its document, and
 * queryAccounts reads the whole collection, latest birthday first. The Firestore handle is fetched
 * from FirestoreProvider on every call instead of being kept in a field.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.data.firestore.FirestoreProvider;

public final class UserRepository2 {
    public final FirebaseAuth auth;
    public final FirebaseStorage storage;

    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first getInstance call, then holds the one shared repository.
     */
    public static UserRepository2 instance;

    public static UserRepository2 getInstance() {
        return Companion.getInstance();
    }

    public UserRepository2() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "getInstance()");
        this.auth = instance;
        this.storage = FirebaseStorage.getInstance();
    }

    /**
     * Used by Companion; the marker is ignored.
     */
    public UserRepository2(DefaultConstructorMarker marker) {
        this();
    }

    public final FirebaseFirestore firestore() {

        return FirestoreProvider.Companion.getDb();
    }

    public final DocumentReference accountDocument(String uid, int id) {
        Intrinsics.checkParameterIsNotNull(uid, "uid");

        // The integer index becomes the document ID as decimal text; for example, uid "u1" and id
        // 3 give users/u1/accounts/3.
        return firestore().collection("users").document(uid).collection("accounts").document(String.valueOf(id));
    }

    /** Writes the account to its document under users/{uid}/accounts/{index}. */
    public final Task<Void> save(com.briberix.www.parentingdiary.data.firestore.Account account) {
        return accountDocument(account.getUid(), account.getIndex()).set(account);
    }

    public final StorageReference accountImage(String uid, int id) {
        Intrinsics.checkParameterIsNotNull(uid, "uid");


        // Uses the same layout as the account document plus ".png"; for example, uid "u1" and id 3
        // give users/u1/accounts/3.png.
        return this.storage.getReference((("users/" + uid) + "/accounts/") + id + ".png");
    }

    public final Task<QuerySnapshot> queryAccounts(String uid) {
        Intrinsics.checkParameterIsNotNull(uid, "uid");

        // Descending birthday order puts the account with the latest birthday first.
        Query query = firestore().collection("users").document(uid).collection("accounts").orderBy("birthday", Query.Direction.DESCENDING);
        FirestoreProvider.Companion provider = FirestoreProvider.Companion;
        FirestoreProvider.Companion sourceProvider = FirestoreProvider.Companion;
        // Source.DEFAULT reads from the server and falls back to the local cache when the server
        // cannot be reached.
        Task<QuerySnapshot> task = query.get(Source.DEFAULT);
        Intrinsics.checkExpressionValueIsNotNull(task, "db.collection(USERS).doc\u2026   .get(Firestore.source)");
        return task;
    }

    // The names other callers use for the members above.

    public final Task<QuerySnapshot> getUser(String uid) {
        return queryAccounts(uid);
    }

    public final StorageReference getReference(String uid, int id) {
        return accountImage(uid, id);
    }

    public final StorageReference getImageReference(String uid, int id) {
        return accountImage(uid, id);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Double-checked creation: the first check skips the lock once an instance exists, and the
         * second, inside the lock, stops two threads from each building one.
         */
        public final UserRepository2 getInstance() {
            UserRepository2 repository = UserRepository2.instance;
            if (repository == null) {
                synchronized (this) {
                    repository = UserRepository2.instance;
                    if (repository == null) {
                        repository = new UserRepository2(null);
                        UserRepository2.instance = repository;
                    }
                }
            }
            return repository;
        }
    }
}
