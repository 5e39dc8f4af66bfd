/*
 * Coroutine body that builds a chain of Firebase tasks for e-mail sign-up without suspending. It
 * first picks an account task, then adds a profile step, then reports to the view model through
 * MultiCallback and SwitchCompleteListener2. When a user is signed in, the chain starts from that
 * user's providers and continues through AsyncTaskHandler; otherwise a new e-mail account is
 * created. invokeSuspend returns once the chain is built, and results arrive later through the
 * task listeners.
 */
package app.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

import app.channel.AccountType;
import app.util.AppUtils;
import authops.CreateUserOperation;
import app.data2.AsyncTaskHandler;
import app.ui.MiscUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import profilesteps.ProfileUploadStep;
import kotlin.Unit;
import tasks.SwitchCompleteListener2;
import app.callbacks.MultiCallback;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Signs the user up with e-mail and password, continuing from the current
 * user when there is one, then stores the name, profile image and sign-in
 * type and reports the result to the view model.
 */
@DebugMetadata(
        c = "com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity$initUi$10$1$1",
        f = "AuthRegisterFromEmailActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SignUpUploadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthRegisterFromEmailActivity activity;
    public final String name;
    public final String email;
    public final String password;
    public final byte[] profileImage;

    @Override
    public Object invoke(Object var1, Object var2) {
        // Builds a fresh copy for each call and runs it at once; var1, the scope argument, is
        // unused.
        SignUpUploadJob job = new SignUpUploadJob(activity, name, email, password, profileImage,
                (Continuation) var2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);
        EmailRegisterAuthHolder viewModel = activity.getViewModel();
        // The activity's sign-in type is read once here and carried into ProfileUploadStep.
        AccountType signInType = activity.signInType;
        // viewModel.auth holds the FirebaseAuth instance; if its value were null, the
        // getCurrentUser call would throw NullPointerException.
        FirebaseAuth auth = (FirebaseAuth) viewModel.auth.getValue();
        FirebaseUser currentUser = auth.getCurrentUser();
        Task task;
        // With a signed-in user, the chain starts from fetchProvidersTask and passes the e-mail
        // and password on to AsyncTaskHandler.
        if (currentUser != null) {
            task = MiscUtils.fetchProvidersTask(currentUser, auth)
                    .continueWithTask(new AsyncTaskHandler(email, password, auth));
        } else {
            task = null;
        }
        // task is null only on the no-user path, so account creation runs only when nobody is
        // signed in.
        if (task == null) {
            // checkNotEmpty throws IllegalArgumentException for a null or empty e-mail or
            // password, before any request is made.
            Preconditions.checkNotEmpty(email);
            Preconditions.checkNotEmpty(password);
            task = new CreateUserOperation(auth, email, password).execute(auth, auth.i, auth.m);
        }
        // Whichever path produced the account task, the profile step runs after it with the image
        // bytes, name and sign-in type.
        Task profileTask = task.continueWithTask(new ProfileUploadStep(auth, profileImage, name, signInType));
        // Both the continued task and the completion listener report to the same view model.
        profileTask.continueWithTask(new MultiCallback(viewModel))
                .addOnCompleteListener(new SwitchCompleteListener2(viewModel));

        return Unit.INSTANCE;
    }

    public SignUpUploadJob(AuthRegisterFromEmailActivity activity, String name, String email, String password, byte[] profileImage,
                           Continuation<? super SignUpUploadJob> completion) {
        // Arity 2 matches Function2, taking the scope and the continuation.
        super(2, (Continuation) completion);

        this.activity = activity;
        this.name = name;
        this.email = email;
        this.password = password;
        this.profileImage = profileImage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SignUpUploadJob(activity, name, email, password,
                profileImage, (Continuation) completion);
    }
}
