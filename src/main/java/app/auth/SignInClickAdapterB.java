package app.auth;

import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;

import functiontypes.UnaryFunction;
import lambdas.BoundMethodReference;
import results.NoValue;

/** Bound reference to {@link AuthSignInMainActivity#onClick(View)}. */
public final class SignInClickAdapterB
        extends BoundMethodReference
        implements UnaryFunction {

    public SignInClickAdapterB(Object receiver) {
        super(1, receiver, AuthSignInMainActivity.class,
                "onClick", "onClick(Landroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // Throws ClassCastException if the argument is not a View or the receiver is not the
        // sign-in activity.
        View v = (View) p0;
        ((AuthSignInMainActivity) receiver).onClick(v);
        return NoValue.INSTANCE;
    }
}
