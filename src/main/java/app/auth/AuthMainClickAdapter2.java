package app.auth;

import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards clicks to the onClick handler of {@link AuthMainActivity}. */
public final class AuthMainClickAdapter2 extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * The bound receiver is stored by the superclass as receiver; it must be an
     * AuthMainActivity or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object arg) {
        AuthMainActivity.onAuthButtonClick((AuthMainActivity) receiver, (View) arg);
        return Unit.INSTANCE;
    }

    /**
     * The name and signature strings only describe the referenced method; dispatch always goes to
     * onAuthButtonClick.
     */
    public AuthMainClickAdapter2(Object receiver) {
        super(1, receiver, AuthMainActivity.class, "onClick", "onClick(Landroid/view/View;)V", 0);
    }
}
