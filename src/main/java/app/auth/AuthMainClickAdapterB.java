package app.auth;

import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthMainActivity;

import functiontypes.UnaryFunction;
import lambdas.BoundMethodReference;
import results.NoValue;

/** Bound reference to the click handler of {@link AuthMainActivity}. */
public final class AuthMainClickAdapterB
        extends BoundMethodReference
        implements UnaryFunction {

    public AuthMainClickAdapterB(Object receiver) {
        super(1, receiver, AuthMainActivity.class,
                "onClick", "onClick(Landroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        View v = (View) p0;
        // Throws ClassCastException if the argument is not a View or the receiver is not the main
        // activity.
        AuthMainActivity.onAuthButtonClick((AuthMainActivity) receiver, v);
        return NoValue.INSTANCE;
    }
}
