/*
 * Multipurpose task-chain step. Each constructor records a kind code and up to three captured
 * objects in target, secondary and argument, and the callbacks read them back by casting. Kind 10
 * serves the music-catalog callback, kind 1 the apply that runs a Firestore transaction, and kind
 * 2 the SuccessContinuation that builds a registration result. Kinds 4 to 9 serve the
 * Continuation, whose then switches on kind. The intended callback must match the constructor
 * used, because a mismatch fails at the casts.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.firestore.User;
import com.briberix.www.parentingdiary.data.firestore.chat.Reply;
import com.briberix.www.parentingdiary.lullaby.MusicService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.prilarex.TaskResultForwarder;
import app.channel.AccountType;
import app.data.firestore.AccountListener;
import app.data.firestore.FamilyDataQueries;
import app.data.firestore.PermissionTimestampComparator;
import app.data.firestore2.AccountQueryListener;
import app.data.firestore2.ChatRepository;
import app.data.firestore2.CheckupScheduleRepository;
import app.dispatch2.AccountObserver;
import app.extensions.FirestoreObjectMapper;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import config.ConfigController;
import configmodel.ConfigContent;
import core.TaskExecutorHolder;
import functions.Mapper;
import com.google.firebase.auth.UserInfo;
import app.sync.ReplyUserContinuation;
import androidx.media.MediaBrowserServiceCompat;
import app.music.MusicLibrary;
import kotlin.Pair;
import kotlin.Unit;
import app.data.firestore.FirestoreProvider;
import registration.RegistrationResult;
import registration.RegistrationService;
import kotlin.jvm.internal.Intrinsics;
import store.TransactionCallable;

public final class TaskContinuation implements PrilaRexRoomViewModel.Function, Mapper, SuccessContinuation, Continuation, MusicLibrary.CatalogListener {
    /**
     * Fixed per constructor; it selects the callback and, inside then(Task), the branch.
     */
    public final int kind;
    /**
     * The three slots hold different types for each kind, and the same slot can hold the receiver
     * in one kind and a plain parameter in another. Each constructor's assignments are the
     * reference for which slot holds what.
     */
    public final Object target;
    public final Object secondary;
    public final Object argument;

    @Override
    public void onCatalogLoaded(boolean active) {
        MusicService musicService = (MusicService) target;
        MediaBrowserServiceCompat.Result remoteView = (MediaBrowserServiceCompat.Result) secondary;
        String buildNoticeString = (String) argument;
        remoteView.sendResult(musicService.library.getChildren(buildNoticeString, musicService.getResources()));
    }

    /**
     * Kind 10. The Result must still be unsent when onCatalogLoaded runs, since a media-browser
     * Result can be sent only once.
     */
    public TaskContinuation(MusicService musicService, MediaBrowserServiceCompat.Result result, String str) {
        kind = 10;
        this.target = musicService;
        this.secondary = result;
        this.argument = str;
    }

    @Override
    public Object apply(Object obj) {
        FirebaseFirestore firebaseFirestore = (FirebaseFirestore) target;
        Executor executor = (Executor) argument;
        com.google.firebase.firestore.Transaction.Function function = (com.google.firebase.firestore.Transaction.Function) secondary;
        TaskExecutorHolder taskExecutorHolder = (TaskExecutorHolder) obj;
        // Fails with NullPointerException before anything is scheduled if no Firestore instance
        // was captured.
        Objects.requireNonNull(firebaseFirestore);
        // Tasks.call completes the returned task with the callable's result, or fails it with the
        // exception the callable throws.
        return Tasks.call(executor, new TransactionCallable(firebaseFirestore, function, taskExecutorHolder));
    }

    /**
     * Kind 1. Unlike most kinds, argument holds the executor here and secondary holds the
     * function.
     */
    public TaskContinuation(FirebaseFirestore firebaseFirestore, Executor executor, com.google.firebase.firestore.Transaction.Function function) {
        kind = 1;
        this.target = firebaseFirestore;
        this.argument = executor;
        this.secondary = function;
    }

    @Override
    public Object then(Task task) throws Exception {
        Task forResult;
        switch (kind) {
            case 4:
                // Kind 4 ignores the incoming task and reads the two captured tasks instead. It
                // must therefore run only after both have completed, or getResult throws
                // IllegalStateException.
                ConfigController controller = (ConfigController) target;
                Task<ConfigContent> userProfileTask = (Task) argument;
                Task<ConfigContent> expectedUserProfileTask = (Task) secondary;
                Objects.requireNonNull(controller);
                // The fetched content is stored only if its task succeeded with a non-null result.
                // Otherwise the step yields FALSE.
                if (userProfileTask.isSuccessful() && userProfileTask.getResult() != null) {
                    ConfigContent content = (ConfigContent) userProfileTask.getResult();
                    // A failed expected task does not stop the store. For example, fetched version
                    // "8" against expected "7" proceeds to put, while "7" against "7" returns
                    // FALSE. content.version must be non-null here.
                    if (expectedUserProfileTask.isSuccessful()) {
                        ConfigContent expectedContent = (ConfigContent) expectedUserProfileTask.getResult();
                        // Nothing to store when the expected content has the same version
                        if (expectedContent != null && content.version.equals(expectedContent.version)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    // The put runs first, then the AccountObserver continuation runs on the
                    // controller's executor, and its result becomes this step's result.
                    forResult = controller.activeConfigs.put(content).continueWith(controller.executor, new AccountObserver(controller));
                } else {
                    forResult = Tasks.forResult(Boolean.FALSE);
                }
                return forResult;
            case 5:
                // Kind 5: the incoming task carries the uploaded picture data, which is copied
                // into the reply before the reply is written.
                Reply reply = (Reply) target;
                com.google.firebase.firestore.DocumentReference replyDocumentReference = (com.google.firebase.firestore.DocumentReference) argument;
                com.google.firebase.firestore.DocumentReference notificationDocumentReference = (com.google.firebase.firestore.DocumentReference) secondary;
                Intrinsics.checkNotNullParameter(reply, "$reply");
                Intrinsics.checkNotNullParameter(replyDocumentReference, "$replyDocumentReference");
                Intrinsics.checkNotNullParameter(notificationDocumentReference, "$notificationDocumentReference");
                Intrinsics.checkNotNullParameter(task, "it");
                // A failed upload rethrows its exception, so nothing is written and the returned
                // task fails.
                if (task.getException() == null) {
                    Object result = task.getResult();
                    Intrinsics.checkNotNull(result);
                    ChatRepository.UploadReplyPictureData uploadReplyPictureData = (ChatRepository.UploadReplyPictureData) result;
                    reply.setPicture(uploadReplyPictureData.picture);
                    reply.setResolution(uploadReplyPictureData.resolution);
                    ArrayList arrayList = new ArrayList();
                    // Collects two tasks: the reply write and the notification-document read.
                    arrayList.add(replyDocumentReference.set(reply));
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    FirestoreProvider.Companion provider = FirestoreProvider.Companion;
                    FirestoreProvider.Companion provider2 = FirestoreProvider.Companion;
                    // Source.DEFAULT asks the server first and falls back to the local cache when
                    // it cannot be reached.
                    Task<com.google.firebase.firestore.DocumentSnapshot> snapshotTask = notificationDocumentReference.get(com.google.firebase.firestore.Source.DEFAULT);

                    // TaskResultForwarder copies the get outcome into the completion source, whose
                    // task is what goes into the list.
                    OnCompleteListener listener = new TaskResultForwarder(taskCompletionSource, 0);

                    snapshotTask.addOnCompleteListener(listener);

                    arrayList.add(taskCompletionSource.getTask());
                    // whenAllComplete succeeds once both tasks finish, even if either failed, so
                    // callers must inspect each task's own outcome.
                    return Tasks.whenAllComplete(arrayList);
                }
                Exception exception2 = task.getException();
                Intrinsics.checkNotNull(exception2);
                throw exception2;
            case 6:
                String uid = (String) argument;
                // Kind 6: reads the permissions map from the user document in the incoming task,
                // then loads account and settings data for each permission owner and for the user.
                AccountListener this_getAccountAndSettingsTask = (AccountListener) target;
                FirebaseFirestore db = (FirebaseFirestore) secondary;
                Intrinsics.checkNotNullParameter(uid, "$_uid");
                Intrinsics.checkNotNullParameter(this_getAccountAndSettingsTask, "$this_getAccountAndSettingsTask");
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() == null) {
                    Object result3 = task.getResult();
                    Intrinsics.checkNotNull(result3);
                    Object userObject = FirestoreObjectMapper.readDocument((com.google.firebase.firestore.DocumentSnapshot) result3, User.class);
                    Intrinsics.checkNotNull(userObject);
                    Iterable permissionValues = ((User) userObject).getPermissions().values();
                    Intrinsics.checkNotNullExpressionValue(permissionValues, "userData.permissions.values");
                    ArrayList permissions = new ArrayList();
                    // Each permission value is a raw map. Values that convertToObject cannot turn
                    // into a Permission come back null and are skipped.
                    for (HashMap map : (Iterable<HashMap>) permissionValues) {
                        Permission.Companion permissionCompanion = Permission.Companion;
                        Intrinsics.checkNotNullExpressionValue(map, "data");
                        Permission permission = permissionCompanion.convertToObject(map);
                        if (permission != null) {
                            permissions.add(permission);
                        }
                    }
                    // Owners follow the order set by PermissionTimestampComparator, and so do the
                    // positions of their results below.
                    Iterable sortedPermissions = CollectionsKt.sortedWith(permissions, new PermissionTimestampComparator<>());
                    ArrayList tasks = new ArrayList();
                    ArrayList owners = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedPermissions, 10));
                    for (Permission permission : (Iterable<Permission>) sortedPermissions) {
                        owners.add(permission.getOwner());
                    }
                    // Load account and settings for every permission owner and for the user itself
                    for (String owner : (ArrayList<String>) CollectionsKt.plus(owners, uid)) {
                        // Two tasks per owner, account then settings, with the user's pair last.
                        // For example, two owners give six results in the order
                        // A1,S1,A2,S2,Auser,Suser. Repeated owners are not deduplicated.
                        tasks.add(FamilyDataQueries.getAccountTask(db, owner));
                        tasks.add(FamilyDataQueries.getSettingsTask(db, owner));
                    }
                    // whenAllSuccess fails if any of these loads fails.
                    return Tasks.whenAllSuccess(tasks);
                }
                Exception exception4 = task.getException();
                Intrinsics.checkNotNull(exception4);
                throw exception4;
            case 7:
                // Kind 7: after the incoming task succeeds, fetches the reference's download URL
                // and chains a MultiKindContinuation built from the completion source and taskId.
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) target;
                com.google.firebase.storage.StorageReference ref = (com.google.firebase.storage.StorageReference) secondary;
                String taskId = (String) argument;
                if (task.getException() == null) {
                    return ref.getDownloadUrl().continueWith(new androidx.fragment.app.MultiKindContinuation(taskCompletionSource2, taskId));
                }
                // On failure the outcome is passed to the completion source instead of being
                // thrown, and Unit is returned. This step's own task therefore succeeds, so
                // waiters must watch the completion source.
                androidx.fragment.app.TaskFailure.passTo(task, taskCompletionSource2);
                return Unit.INSTANCE;
            case 8:
                // Kind 8: a non-empty query snapshot completes at once as the pair (account,
                // snapshot). An empty one calls the getHealthCheckupsCount function first.
                Account account = (Account) target;
                CheckupScheduleRepository repository = (CheckupScheduleRepository) argument;
                com.google.firebase.firestore.Query query = (com.google.firebase.firestore.Query) secondary;
                Intrinsics.checkNotNullParameter(account, "$account");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() == null) {
                    Object result2 = task.getResult();
                    Intrinsics.checkNotNull(result2);
                    com.google.firebase.firestore.QuerySnapshot snapshot = (com.google.firebase.firestore.QuerySnapshot) result2;
                    if (snapshot.isEmpty()) {
                        TaskCompletionSource taskCompletionSource3 = new TaskCompletionSource();
                        com.google.firebase.functions.FirebaseFunctions firebaseFunctions = com.google.firebase.functions.FirebaseFunctions.getInstance();
                        Intrinsics.checkNotNullExpressionValue(firebaseFunctions, "getInstance()");
                        // Sends the account's uid and index and the repository's country code as
                        // the callable's parameters.
                        HashMap requestParams = MapsKt.hashMapOf(new Pair("uid", account.getUid()), new Pair("accountIndex", account.getIndex()), new Pair("country", repository.getCountryCode()));
                        firebaseFunctions.getHttpsCallable("getHealthCheckupsCount").call(requestParams).addOnCompleteListener(new AccountQueryListener(taskCompletionSource3, account, snapshot, repository, query, 1));
                        // Returning the completion source's task keeps the chain waiting until
                        // AccountQueryListener completes it.
                        return taskCompletionSource3.getTask();
                    }
                    return Tasks.forResult(new Pair(account, snapshot));
                }
                Exception exception3 = task.getException();
                Intrinsics.checkNotNull(exception3);
                throw exception3;
            default:
                // Kind 9: after a sign-in or link, copies the email of the provider profile that
                // matches the credential onto the user. It then runs three further continuations
                // in sequence.
                FirebaseAuth this_signInOrLinkWithCredential = (FirebaseAuth) target;
                AuthCredential credential = (AuthCredential) argument;
                AccountType signInType = (AccountType) secondary;
                Intrinsics.checkNotNullParameter(this_signInOrLinkWithCredential, "$this_signInOrLinkWithCredential");
                Intrinsics.checkNotNullParameter(credential, "$credential");
                Intrinsics.checkNotNullParameter(signInType, "$signInType");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() == null) {
                    AuthResult authResult = (AuthResult) task.getResult();
                    FirebaseUser user;
                    // Falls back to the auth instance's current user when the result or its user
                    // is null. That user must then exist, or checkNotNull throws.
                    if (authResult == null || (user = authResult.getUser()) == null) {
                        user = this_signInOrLinkWithCredential.getCurrentUser();
                        Intrinsics.checkNotNull(user);
                    }
                    Iterable providerData = user.getProviderData();
                    Intrinsics.checkNotNullExpressionValue(providerData, "user.providerData");
                    // Find the provider entry that belongs to the credential's provider
                    UserInfo matchingProfile = null;
                    // The first profile whose provider id equals the credential's provider wins.
                    for (Object profile : providerData) {
                        if (Intrinsics.areEqual(((UserInfo) profile).getProviderId(), credential.getProvider())) {
                            matchingProfile = (UserInfo) profile;
                            break;
                        }
                    }
                    // With no matching profile, or no email on it, an already-completed null task
                    // is used, so the later steps still run without an email update.
                    String email = matchingProfile != null ? matchingProfile.getEmail() : null;
                    Task emailTask;
                    if (email != null) {
                        emailTask = user.updateEmail(email);
                    } else {
                        emailTask = Tasks.forResult(null);
                    }
                    // continueWithTask starts each step after the previous one completes, whether
                    // it succeeded or failed, so each later continuation sees the prior outcome.
                    return emailTask.continueWithTask(new tasks2.TaskContinuation(user, credential)).continueWithTask(new ReplyUserContinuation(this_signInOrLinkWithCredential, credential))
                            .continueWithTask(new ReplyUserContinuation(signInType, user));
                }
                Exception exception = task.getException();
                Intrinsics.checkNotNull(exception);
                throw exception;
        }
    }

    @Override
    public Task then(Object obj) {
        RegistrationService service = (RegistrationService) target;
        Task taskDownloadUrl = (Task) argument;
        Task thumbnailUrl = (Task) secondary;
        Void voidR = (Void) obj;
        Objects.requireNonNull(service);
        return Tasks.forResult(new RegistrationResult((String) taskDownloadUrl.getResult(), service.supplier.get().getValue(), (String) thumbnailUrl.getResult()));
    }

    /**
     * Kind 7. The completion source receives failures directly from then(Task).
     */
    public TaskContinuation(TaskCompletionSource taskCompletionSource, com.google.firebase.storage.StorageReference ref, String taskId) {
        kind = 7;
        this.target = taskCompletionSource;
        this.secondary = ref;
        this.argument = taskId;
    }

    /**
     * Kind 9, which then(Task) handles in its default branch.
     */
    public TaskContinuation(FirebaseAuth firebaseAuth, AuthCredential credential, AccountType signInType) {
        kind = 9;
        this.target = firebaseAuth;
        this.argument = credential;
        this.secondary = signInType;
    }

    /**
     * Kind 8. The query and repository are passed on to AccountQueryListener when the snapshot is
     * empty.
     */
    public TaskContinuation(Account account, CheckupScheduleRepository repository, com.google.firebase.firestore.Query query) {
        kind = 8;
        this.target = account;
        this.argument = repository;
        this.secondary = query;
    }

    public TaskContinuation(Reply reply, com.google.firebase.firestore.DocumentReference replyDocumentReference, com.google.firebase.firestore.DocumentReference notificationDocumentReference) {
        kind = 5;
        this.target = reply;
        this.argument = replyDocumentReference;
        this.secondary = notificationDocumentReference;
    }

    /**
     * Kind 2. Both captured tasks must be complete and successful before then(Object) runs.
     */
    public TaskContinuation(RegistrationService service, Task taskDownloadUrl, Task thumbnailUrl) {
        kind = 2;
        this.target = service;
        this.argument = taskDownloadUrl;
        this.secondary = thumbnailUrl;
    }

    public TaskContinuation(String uid, AccountListener accountListener, FirebaseFirestore db) {
        kind = 6;
        this.argument = uid;
        this.target = accountListener;
        this.secondary = db;
    }

    /**
     * Kind 4. The incoming task is ignored, and the two captured tasks drive the decision.
     */
    public TaskContinuation(ConfigController controller, Task userProfileTask, Task expectedUserProfileTask) {
        kind = 4;
        this.target = controller;
        this.argument = userProfileTask;
        this.secondary = expectedUserProfileTask;
    }
}
