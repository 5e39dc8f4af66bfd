/*
 * Wraps an AuthMainActivity click handler as a one-argument Kotlin function, so code that takes a
 * Function1 can send a View click to the bound activity.
 */
package app.auth;

import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthMainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/** Bound reference to the click handler of {@link AuthMainActivity}. */
public final class AuthMainClickAdapter
        extends FunctionReferenceImpl
        implements Function1 {

    /**
     * Declares arity 1 and records the receiver along with a reflective name and signature; invoke
     * casts the receiver back to AuthMainActivity.
     */
    public AuthMainClickAdapter(Object receiver) {
        super(1, receiver, AuthMainActivity.class,
                "onClick", "onClick(Landroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // An argument that is not a View throws ClassCastException here.
        View v = (View) p0;
        AuthMainActivity.onAuthButtonClick((AuthMainActivity) receiver, v);
        return Unit.INSTANCE;
    }
}
