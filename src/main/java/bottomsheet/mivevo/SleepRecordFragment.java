/*
 * A bottom sheet for sleep records. openCreator or openEditor store the account, record type and
 * settings, then show the sheet. onCreateView builds a SleepLayout, keeps it in ui and adds it as
 * content. onViewCreated sets the title and calls launchSave. Until onCreateView has run,
 * getFormBuilder throws.
 */
package bottomsheet.mivevo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SleepRecordFragment extends BaseMiveVoBottomSheet {
    /**
     * Null until onCreateView assigns the SleepLayout.
     */
    public RecordFormBuilder ui;

    public SleepRecordFragment() {
        super(null);
    }

    /**
     * Calling this before onCreateView throws UninitializedPropertyAccessException.
     */
    @Override
    public RecordFormBuilder getFormBuilder() {
        RecordFormBuilder recordFormBuilder = this.ui;
        if (recordFormBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        return recordFormBuilder;
    }

    @Override
    public void openEditor(FragmentManager fragmentManager, Account account, MiveVo record, List<MiveVoSetting> settingList) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(settingList, "settings");
        this.account = account;
        this.miveVo = record;
        this.recordType = record.getStatus();
        this.settings = settingList;
        // Shows the sheet with a null tag, after all fields have been set.
        this.show(fragmentManager, null);
    }

    @Override
    public void openCreator(FragmentManager fragmentManager, Account account, List<MiveVoSetting> settingList, Integer num) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(settingList, "settings");
        this.setAccount(account);
        this.recordType = MiveVo.Companion.getSLEEP();
        this.setSettings(settingList);
        this.show(fragmentManager, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // super builds the view that is returned. The form is attached to it through
        // addContentView below.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        Context context = layoutInflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        SleepLayout recordFormBuilder = new SleepLayout(context);

        Intrinsics.checkNotNullParameter(recordFormBuilder, "<set-?>");
        this.ui = recordFormBuilder;
        // Must follow the assignment to ui, otherwise getFormBuilder would throw.
        this.addContentView(this.getFormBuilder());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs after super's onViewCreated has finished its setup.
        this.setTitle(R.string.sleep);
        this.launchSave();
    }

    /**
     * Passes the activity to the base class, while the no-argument constructor passes null.
     */
    public SleepRecordFragment(ParentingDiaryBaseActivity baseActivity) {
        super(baseActivity);
    }
}
