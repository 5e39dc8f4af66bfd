package bottomsheet.mivevo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import java.util.List;

/**
 * Bottom sheet for creating or editing a breast-milk feeding record.
 *
 * <p>Displays a {@link SegmentedButtonGroup} (L/R) that the user uses to record
 * which breast was used.
 */
public final class BreastMilkFragment extends BaseMiveVoBottomSheet {
  /**
   * Framework re-creation constructor; the parent activity is null in that case.
   */
  public BreastMilkFragment() {
    super(null);
  }

  public BreastMilkFragment(ParentingDiaryBaseActivity parentActivity) {
    super(parentActivity);
  }


  public RecordFormBuilder ui;
  @Override public RecordFormBuilder getFormBuilder() { return this.ui; }

  /** Opens the bottom sheet in edit mode for an existing breast-milk record. */
  @Override
  public void openEditor(@NonNull FragmentManager fragmentManager,
      @NonNull Account account,
      @NonNull MiveVo miveVo,
      @NonNull List<MiveVoSetting> settingList) {
    this.account = account;
    this.miveVo = miveVo;
    // Edit mode takes the side from the record's status, which later decides the pre-selected
    // segment.
    this.recordType = miveVo.getStatus();
    this.settings = settingList;
    this.show(fragmentManager, null);
  }

  @Override
  public void openCreator(@NonNull FragmentManager fragmentManager,
                          @NonNull Account account,
                          @NonNull List<MiveVoSetting> settings,
                          Integer recordType) {
    this.setAccount(account);
    // A null recordType defaults to the left side; a non-null one is used as given.
    this.recordType = recordType != null ? recordType : MiveVo.Companion.getBREAST_MILK_LEFT();
    this.setSettings(settings);
    this.show(fragmentManager, null);
  }

  @Override
  public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup container,
      @androidx.annotation.Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    this.ui = new BreastMilkView(inflater.getContext());
    this.addContentView(this.getFormBuilder());
    return view;
  }

  @Override
  public void onViewCreated(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.showMessageResource(R.string.breast_milk);

    // Update the record type whenever the user picks a side.
    SegmentedButtonGroup segmentedButtonGroup = this.getFormBuilder().pickerDialog;
    // pickerDialog may be null; then no listener is set and no segment is pre-selected, but
    // launchSave() still runs.
    if (segmentedButtonGroup != null) {
      segmentedButtonGroup.setCheckedChangeListener(new kotlin.jvm.functions.Function1() {
        /**
         * Maps the selected segment index to a recordType value, then calls
         * launchSave(). Index 0 = BREAST_MILK_LEFT, otherwise BREAST_MILK_RIGHT.
         */
        @Override
        public Object invoke(Object value) {
          // Only index 0 maps to the left side; any other index, even out of range, maps to the
          // right.
          int index = ((Number) value).intValue();
          // The keyboard is hidden before the type changes.
          BreastMilkFragment.this.hideKeyboard();
          if (index == 0) {
            BreastMilkFragment.this.recordType = MiveVo.Companion.getBREAST_MILK_LEFT();
          } else {
            BreastMilkFragment.this.recordType = MiveVo.Companion.getBREAST_MILK_RIGHT();
          }
          // Runs after each side change, once recordType is updated.
          BreastMilkFragment.this.launchSave();
          return kotlin.Unit.INSTANCE;
        }
      });
    }

    // Pre-select the segment matching the current side.
    if (this.recordType == MiveVo.Companion.getBREAST_MILK_LEFT()) {
      SegmentedButtonGroup dialogView = this.getFormBuilder().pickerDialog;
      if (dialogView != null) {
        dialogView.setSelectPosition(INITIAL_INDEX);
      }
    } else {
      // Every type other than BREAST_MILK_LEFT, including a status from another kind of record,
      // selects the right segment.
      SegmentedButtonGroup dialogView = this.getFormBuilder().pickerDialog;
      if (dialogView != null) {
        dialogView.setSelectPosition(INITIAL_INDEX + 1);
      }
    }

    this.launchSave();
  }

  // Index positions in the SegmentedButtonGroup.
  // INITIAL_INDEX (0) = left breast; INITIAL_INDEX + 1 (1) = right breast.
  private static final int INITIAL_INDEX = 0;
}
