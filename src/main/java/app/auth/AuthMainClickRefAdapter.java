package app.auth;

import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An onClick listener forwarding to the onClick handler of {@link AuthMainActivity}. */
public final class AuthMainClickRefAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        // The stored receiver must be an AuthMainActivity; the call always reaches
        // onAuthButtonClick with the clicked view.
        AuthMainActivity.onAuthButtonClick((AuthMainActivity) receiver, (View) arg);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches the single View argument of the click handler.
     */
    public AuthMainClickRefAdapter(Object receiver) {
        super(1, receiver, AuthMainActivity.class, "onClick", "onClick(Landroid/view/View;)V", 0);
    }
}
