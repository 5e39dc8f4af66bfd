/*
 * Saves the account form as a coroutine body by starting one of three Task chains. An existing
 * account whose picture is unchanged gets a single field update. An existing account with a
 * changed picture first has its stored picture uploaded or deleted, and only then are its fields
 * written. With no account loaded, a Firestore transaction starts a longer chain that creates the
 * account. Every path hands its outcome to a callback built from the presenter, and the coroutine
 * returns as soon as the chain is started, without waiting for it.
 */
package app.dalnenor;

import androidx.fragment.app.MultiKindCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.account.AccountCreator;
import app.account.AccountIndexTransaction;
import app.account.AccountRepository;
import app.account.ProfileUploadListener;
import app.callbacks.MultiCallback;
import app.data.firestore2.AccountSaveContinuation;
import app.auth2.DateChangeListener;
import app.dispatch2.AccountObserver;
import app.dispatch2.ActionDispatcher;
import app.data.firestore.FirestoreProvider;
import tasks2.TaskContinuation;
import app.tasks.BranchingCallback;
import app.util.AppUtils;

import kotlin.collections.MapsKt;

import org.joda.time.DateTime;

import java.util.Date;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import com.google.firebase.firestore.FieldValue;

@DebugMetadata(c = "com.briberix.www.parentingdiary.dalneNor.DalneNorActivity$initUi$1$1$1", f = "DalneNorActivity.kt", l = {}, m = "invokeSuspend")
public final class AccountSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Holds the JPEG bytes prepared by the compress step; its element is null when no new picture
    // bitmap was available.
    public final Ref.ObjectRef<byte[]> byteHolder;

    // Selected gender position, 0 or 1; only the creation chain passes it on, so an edit never
    // changes it.
    public final int typeIndex;
    public final DalneNorActivity activity;

    // Set by create to the value the coroutine is started with.
    public Object scope;

    public final String name;
    public final DateTime birthday;
    // Birthday offset selector position, 0 or 1.
    public final int birthdayOffset;

    public AccountSaveCoroutine(DalneNorActivity activity, String name, DateTime birthday, int offsetIndex, Ref.ObjectRef<byte[]> byteHolder, int selectedId, Continuation<? super AccountSaveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.name = name;
        this.birthday = birthday;
        this.birthdayOffset = offsetIndex;
        this.byteHolder = byteHolder;
        this.typeIndex = selectedId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A fresh copy for each start keeps the captured form values while giving each run its own
        // scope and continuation.
        AccountSaveCoroutine coroutine = new AccountSaveCoroutine(this.activity, this.name, this.birthday, this.birthdayOffset, this.byteHolder, this.typeIndex, (Continuation) continuation);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((AccountSaveCoroutine) (Continuation) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // A loaded account means the form edits it; null means a new account is created further
        // below.
        Account account = this.activity.account;
        if (account != null) {
            Ref.ObjectRef<byte[]> holder = this.byteHolder;
            // Equal URIs mean the picture was not touched, so only the fields are written and
            // storage is left alone.
            if (Intrinsics.areEqual(this.activity.savedPictureUri, this.activity.pictureUri)) {
                AccountEditPresenter presenter = this.activity.getPresenter();
                // The timestamp is a server-side value, so the stored time comes from Firestore
                // rather than from the device clock.
                presenter.repository.updateAccount(account, MapsKt.mapOf(new Pair[]{new Pair<>("name", this.name), new Pair<>("birthday", this.birthday.toDate()), new Pair<>("birthdayOffset", Integer.valueOf(this.birthdayOffset)), new Pair<>("timestamp", FieldValue.serverTimestamp())})).continueWith(new MultiCallback(presenter));
                return Unit.INSTANCE;
            }
            AccountEditPresenter presenter2 = this.activity.getPresenter();
            byte[] bytes = holder.element;
            AccountRepository accountRepository = presenter2.repository;
            Date date = this.birthday.toDate();
            // The storage path is keyed by the account's uid and index, so both the upload and the
            // delete act on this account's picture.
            StorageReference ref = accountRepository.getAccountStore().getReference(account.getUid(), account.getIndex());
            // The field update waits on this source's task, so whichever storage listener is
            // attached must settle it, or the update never runs.
            TaskCompletionSource source = new TaskCompletionSource();
            Object uploadTask = null;
            if (bytes != null) {
                StorageMetadata builder = new StorageMetadata();
                builder.f = StorageMetadata.c_2.b("image/jpeg");
                UploadTask upload = ref.putBytes(bytes, new StorageMetadata(builder, false, null));
                // Keeping the upload task makes the delete branch below run only when no bytes
                // were sent.
                uploadTask = upload;
                upload.addOnCompleteListener(new ProfileUploadListener(source, ref, 0));
            }
            // Without new picture data the stored picture is handled by the reference call alone
            if (uploadTask == null) {
                // The fully qualified name picks this package's TaskContinuation, because the
                // plain name refers to the imported tasks2 class.
                ref.delete().addOnCompleteListener(new app.dalnenor.TaskContinuation(accountRepository, source));
            }
            // The field write starts only after the picture step completes, so the document is not
            // updated while its picture is still being uploaded or removed.
            source.getTask().continueWithTask(new AccountSaveContinuation(this.name, date, this.birthdayOffset, accountRepository, account)).continueWith(new MultiCallback(presenter2));
            return Unit.INSTANCE;
        }
        // New-account path: the form values and the signed-in user's uid feed a chain of Task
        // stages.
        DalneNorActivity dalneNorActivity = this.activity;
        String accountName = this.name;
        DateTime accountBirthday = this.birthday;
        int type = this.typeIndex;
        Ref.ObjectRef<byte[]> holder2 = this.byteHolder;
        int offset = this.birthdayOffset;
        AccountEditPresenter presenter3 = dalneNorActivity.getPresenter();
        String uid = dalneNorActivity.getUserUid();
        byte[] bytes2 = holder2.element;
        AccountRepository accountRepository2 = presenter3.repository;
        Date birthdayDate = accountBirthday.toDate();
        // Each continueWithTask stage starts only when the previous stage's task completes, which
        // fixes the order: first the index transaction, then the stage given the picture bytes,
        // then the stage given the name, birthday date, gender position and offset, then the
        // repository-bound stages, and last the uid-bound ones.
        Task task = FirestoreProvider.holder.getFirestore().runTransaction(new AccountIndexTransaction(accountRepository2, uid)).continueWithTask(new BranchingCallback(bytes2, accountRepository2, uid)).continueWithTask(new AccountCreator(uid, accountName, birthdayDate, type, offset)).continueWithTask(new ActionDispatcher(accountRepository2)).continueWithTask(new MultiKindCallback(accountRepository2)).continueWithTask(new AccountObserver(accountRepository2)).continueWithTask(new TaskContinuation(accountRepository2, uid)).continueWithTask(new DateChangeListener(uid));
        // This final continueWith is where the presenter receives the outcome of the creation
        // chain.
        task.continueWith(new TaskContinuation(presenter3, uid));
        return Unit.INSTANCE;
    }
}
