/*
 * Receives the date picker's result and stores the picked date as the activity's birthday. The
 * dialog result value is ignored, and a null date keeps the previous birthday.
 */
package app.dalnenor;

import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.datetime.BaseDialog;

public final class BirthdaySelectedCallback extends Lambda implements Function2 {

    public final DalneNorActivity activity;

    public BirthdaySelectedCallback(DalneNorActivity dalneNorActivity) {
        super(2);
        this.activity = dalneNorActivity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((BaseDialog.Result) p1, (DateTime) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseDialog.Result result, DateTime birthDay) {
        if (birthDay != null) {
            this.activity.setBirthday(birthDay);
        }
    }
}
