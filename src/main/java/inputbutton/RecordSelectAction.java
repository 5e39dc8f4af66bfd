/*
 * A one-argument function that opens `MiveVoInputButtonMenuActivity` for the record it receives.
 * The host activity, settings and account are captured once at construction and passed along
 * unchanged on every call.
 */
package inputbutton;

import androidx.appcompat.app.AppCompatActivity;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.miveVo.MiveVoInputButtonMenuActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class RecordSelectAction extends Lambda implements Function1 {
    public final Account account;
    public final AppCompatActivity host;
    public final List<MiveVoSetting> settings;

    public RecordSelectAction(AppCompatActivity baseActivity, List<MiveVoSetting> list, Account account) {
        // The argument 1 sets the function's arity to one parameter.
        super(1);
        this.host = baseActivity;
        this.settings = list;
        this.account = account;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a `MiveVo`; any other type throws `ClassCastException` before the
        // null check.
        MiveVo miveVo = (MiveVo) o;
        Intrinsics.checkNotNullParameter(miveVo, "it");
        MiveVoInputButtonMenuActivity.start(this.host, this.settings, this.account, miveVo);
        // It returns `Unit` because the function is used only for its side effect.
        return kotlin.Unit.INSTANCE;
    }
}
