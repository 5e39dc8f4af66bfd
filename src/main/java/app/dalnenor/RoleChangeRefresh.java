/*
 * Takes a numeric position, such as a selector change, and only hides the activity's soft
 * keyboard. The position itself is ignored; the save button reads the selectors directly when it
 * collects the form.
 */
package app.dalnenor;

import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import app.ui.CommonUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoleChangeRefresh extends Lambda implements Function1 {

    public final DalneNorActivity activity;

    public RoleChangeRefresh(DalneNorActivity dalneNorActivity) {
        super(1);
        this.activity = dalneNorActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        CommonUtilsKt.hideKeyboard(this.activity);
    }
}
