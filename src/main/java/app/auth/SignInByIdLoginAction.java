/*
 * Click action for the sign-in-by-id screen; it receives the clicked view and returns Unit. After
 * hiding the keyboard, it continues only if the id validator passes and the network check
 * succeeds. It then shows a progress message, derives a guest e-mail from the typed id and signs
 * in through the holder's FirebaseAuth. SignInByIdCompleteListener receives the sign-in result
 * together with the raw id and a TaskCompletionSource. The source's task is continued by an
 * AccountObserver and finally reported to SignInCompleteListener, all sharing the same holder.
 */
package app.auth;

import android.view.View;
import android.widget.EditText;
import app.channel.IdValidator;
import app.dispatch2.AccountObserver;
import app.firestore.callbacks.SignInByIdCompleteListener;
import app.ui.CommonUtilsKt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthSignInByIdActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Objects;

public final class SignInByIdLoginAction extends Lambda implements Function1 {
	
	public final AuthSignInByIdActivity activity;
	
	public SignInByIdLoginAction(AuthSignInByIdActivity authSignInByIdActivity) {
		super(1);
		activity = authSignInByIdActivity;
	}
	
	@Override
	public Object invoke(Object value) {
		View view = (View) value;
		CommonUtilsKt.hideKeyboard(activity);
		if (((IdValidator) activity.inputValidator.getValue()).validate() && activity.isNetworkAvailable(true)) {
			activity.showMessage(R.string.progress_msg_login);
			SignInByIdAuthHolder holder = activity.getViewModel();
			EditText editText = activity.getBinding().idLayout.getEditText();
			Intrinsics.checkNotNull(editText);
			String uid = editText.getText().toString();
			Objects.requireNonNull(holder);
			Intrinsics.checkNotNullParameter(uid, "uid");
			// The chain below waits on this source's task, not on the sign-in task, so it moves on
			// only once the source is completed.
			TaskCompletionSource source = new TaskCompletionSource<>();
			Intrinsics.checkNotNullParameter(uid, "uid");
			// The id is signed in as a guest account with an e-mail built from it.
			String normalizedUid = StringsKt.trim(uid).toString().toLowerCase();
			Intrinsics.checkNotNullExpressionValue(normalizedUid, "this as java.lang.String).toLowerCase()");
			String guestEmail = normalizedUid + "@guest.com";
			((FirebaseAuth) holder.auth.getValue()).signInWithEmailAndPassword(guestEmail, "000000").addOnCompleteListener(new SignInByIdCompleteListener(holder, uid, source));
			Task task = source.getTask();
			Intrinsics.checkNotNullExpressionValue(task, "{\n            val source\u2026  source.task\n        }()");
			task.continueWithTask(new AccountObserver(holder)).addOnCompleteListener(new SignInCompleteListener(holder));
		}
		return kotlin.Unit.INSTANCE;
	}
}
