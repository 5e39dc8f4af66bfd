/*
 * Wraps AuthSignInMainActivity.onClick as a one-argument Kotlin function, so code that takes a
 * Function1 can send a View click to the bound activity.
 */
package app.auth;

import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/** Bound reference to {@link AuthSignInMainActivity#onClick(View)}. */
public final class SignInClickAdapterC
        extends FunctionReferenceImpl
        implements Function1 {

    public SignInClickAdapterC(Object receiver) {
        // Declares arity 1 and records the receiver, the declaring class, and the referenced
        // method's name and JVM signature.
        super(1, receiver, AuthSignInMainActivity.class,
                "onClick", "onClick(Landroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // An argument that is not a View throws ClassCastException here.
        View v = (View) p0;
        ((AuthSignInMainActivity) receiver).onClick(v);
        return Unit.INSTANCE;
    }
}
