/*
 * Bottom sheet for bottle-feeding records that keeps recordType in step with a two-choice feeding
 * picker. openEditor and openCreator store the account, settings and type before showing the
 * sheet. onCreateView then builds the FeedingLayout form, and onViewCreated wires the picker and
 * starts a save.
 */
package bottomsheet.mivevo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.List;

/**
 * Bottom sheet for a bottle feeding record; the feeding type choice picks breast milk (first) or
 * powdered milk.
 */
public final class BottleMilkBottomSheet extends BaseMiveVoBottomSheet {
    public RecordFormBuilder ui;

    public BottleMilkBottomSheet() {
        super(null);
    }

    public BottleMilkBottomSheet(ParentingDiaryBaseActivity parentActivity) {
        super(parentActivity);
    }

    @Override
    public RecordFormBuilder getFormBuilder() {
        // Null until onCreateView assigns ui.
        return this.ui;
    }

    @Override
    public void openEditor(FragmentManager fragmentManager, Account account, MiveVo miveVo, List<MiveVoSetting> settings) {
        this.account = account;
        this.miveVo = miveVo;
        // The edited record's status becomes the type the picker starts on.
        this.recordType = miveVo.getStatus();
        this.settings = settings;
        this.show(fragmentManager, null);
    }

    @Override
    public void openCreator(FragmentManager fragmentManager, Account account, List<MiveVoSetting> settings, Integer recordType) {
        this.setAccount(account);
        // A null recordType starts a new record as breast milk.
        this.recordType = recordType != null ? recordType : MiveVo.Companion.getBOTTLE_BREAST_MILK();
        this.setSettings(settings);
        this.show(fragmentManager, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must come before addContentView, which reads the form through getFormBuilder.
        this.ui = new FeedingLayout(inflater.getContext());
        this.addContentView(this.getFormBuilder());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.showMessageResource(R.string.feeding_bottle);
        SegmentedButtonGroup feedingType = this.getFormBuilder().pickerDialog;
        // Without a picker, the type stays as opened and only the final launchSave runs.
        if (feedingType != null) {
            feedingType.setCheckedChangeListener(new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object value) {
                    BottleMilkBottomSheet.this.hideKeyboard();
                    // Position 0 picks breast milk, and any other position picks powdered milk.
                    BottleMilkBottomSheet.this.recordType = ((Number) value).intValue() == 0
                            ? MiveVo.Companion.getBOTTLE_BREAST_MILK() : MiveVo.Companion.getBOTTLE_POWDERED_MILK();
                    // Every change of choice starts a save with the new type.
                    BottleMilkBottomSheet.this.launchSave();
                    return kotlin.Unit.INSTANCE;
                }
            });
            // Powdered milk selects position 1; any other type, including breast milk, selects
            // position 0.
            feedingType.setSelectPosition(this.recordType == MiveVo.Companion.getBOTTLE_POWDERED_MILK() ? 1 : 0);
        }
        // Runs once per view creation, whether or not a picker exists.
        this.launchSave();
    }
}
