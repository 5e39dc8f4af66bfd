/*
 * Result callback for the account-required dialog: it receives the pressed button and, only when
 * that is Done, opens the authentication screen from the stored main activity.
 */
package app.prilarex;

import android.content.Context;
import android.content.Intent;

import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ui.datetime.BaseDialog;

public final class AuthRedirectAction extends Lambda implements Function2 {
    public final PrilaRexMainActivity activity;

    @Override
    public Object invoke(Object buttonTypeValue, Object other) {
        // The first argument must be a BaseDialog.Result, or the cast fails; the second argument
        // is not used.
        BaseDialog.Result result = (BaseDialog.Result) buttonTypeValue;
        Intrinsics.checkNotNullParameter(result, "buttonType");

        if(result == BaseDialog.Result.Done) {
            Context ctx = this.activity;
            Intrinsics.checkNotNullParameter(ctx, "context");
            Intent intent = new Intent(ctx, AuthMainActivity.class);
            ctx.startActivity(intent);
        }

        // Unit is returned for every button.
        return Unit.INSTANCE;
    }

    public AuthRedirectAction(PrilaRexMainActivity activity) {
        super(2);
        this.activity = activity;
    }
}
