/*
 * Sheet for defecation and urine records. The open methods store the account, record, type and
 * settings before showing the sheet, and the form is built in onCreateView. onViewCreated then
 * shows the label for the type and starts a first save check. A new record opened without a type
 * is a urine record.
 */
package bottomsheet.mivevo;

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

/**
 * Bottom sheet for a defecation or urine record; the type stays the one it was opened with.
 */
public final class ExcretionBottomSheet extends BaseMiveVoBottomSheet {
    public RecordFormBuilder ui;

    /**
     * The fragment system recreates fragments through a no-argument constructor, and the sheet
     * then has no parent activity.
     */
    public ExcretionBottomSheet() {
        super(null);
    }

    public ExcretionBottomSheet(ParentingDiaryBaseActivity parentActivity) {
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
        // Editing takes the type from the stored record's status, so the label shown later matches
        // what was saved.
        this.recordType = miveVo.getStatus();
        this.settings = settings;
        this.show(fragmentManager, null);
    }

    @Override
    public void openCreator(FragmentManager fragmentManager, Account account, List<MiveVoSetting> settings, Integer recordType) {
        this.setAccount(account);
        // A null type defaults to URINE instead of keeping the previous value, so a creator opened
        // without a type always shows the urine label.
        this.recordType = recordType != null ? recordType : MiveVo.Companion.getURINE();
        this.setSettings(settings);
        this.show(fragmentManager, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.ui = new SleepLayout(inflater.getContext());
        this.addContentView(this.getFormBuilder());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only DEFECATION gets the defecation label; every other type, URINE included, shows the
        // urine one.
        this.showMessageResource(this.recordType == MiveVo.Companion.getDEFECATION() ? R.string.defecation : R.string.urine);
        this.launchSave();
    }
}
