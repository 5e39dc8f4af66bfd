/*
 * Record sheet for the types that have no sheet of their own. openEditor or openCreator stores the
 * account, record, type and settings and then shows the sheet. onCreateView builds the form, and
 * onViewCreated starts a first save check. A new record's type is whatever was passed, or else
 * whatever recordType already held, with no default of its own.
 */
package bottomsheet.mivevo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.List;

/**
 * Bottom sheet for the record types with no sheet of their own: the times and the memo, under the type it was opened with.
 */
public final class DefaultMiveVoBottomSheet extends BaseMiveVoBottomSheet {
    public RecordFormBuilder ui;

    /**
     * The fragment system recreates fragments through a no-argument constructor, and the sheet
     * then has no parent activity.
     */
    public DefaultMiveVoBottomSheet() {
        super(null);
    }

    public DefaultMiveVoBottomSheet(ParentingDiaryBaseActivity parentActivity) {
        super(parentActivity);
    }

    @Override
    public RecordFormBuilder getFormBuilder() {
        return this.ui;
    }

    @Override
    public void openEditor(FragmentManager fragmentManager, Account account, MiveVo miveVo, List<MiveVoSetting> settings) {
        this.account = account;
        this.miveVo = miveVo;
        // Editing takes the type from the stored record's status, so the sheet matches what was
        // saved.
        this.recordType = miveVo.getStatus();
        this.settings = settings;
        this.show(fragmentManager, null);
    }

    @Override
    public void openCreator(FragmentManager fragmentManager, Account account, List<MiveVoSetting> settings, Integer recordType) {
        this.setAccount(account);
        // A null type keeps whatever recordType already holds instead of replacing it.
        this.recordType = recordType != null ? recordType : this.recordType;
        this.setSettings(settings);
        this.show(fragmentManager, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ui must be set before addContentView, which reads it back through getFormBuilder.
        this.ui = new SleepLayout(inflater.getContext());
        this.addContentView(this.getFormBuilder());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the save check once with the opening values, before any change is made.
        this.launchSave();
    }
}
