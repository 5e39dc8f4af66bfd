/*
 * Drives the breast-pumping bottom sheet. openCreator or openEditor stores the account, the
 * settings, the record type and, when editing, the record, then shows the sheet. onCreateView
 * builds a BreastPumpingView and adds it as content. onViewCreated then wires the segmented group
 * so each tap sets recordType to the left or right pumping type. It also selects the segment
 * matching the current type, pre-fills the amount for new records and calls launchSave(). ui is
 * null until onCreateView, so any use of getFormBuilder() must come after it.
 */
package bottomsheet.mivevo;

import android.content.Context;
import android.content.SharedPreferences;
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

import app.util2.MiscUtilsKt;

/**
 * Bottom sheet for creating or editing a breast-pumping record.
 */
public final class BreastPumpingFragment extends BaseMiveVoBottomSheet {
  /**
   * Android recreates fragments through the public no-argument constructor. In that case the
   * parent activity passed up is null.
   */
  public BreastPumpingFragment() {
    super(null);
  }

  public BreastPumpingFragment(ParentingDiaryBaseActivity parentActivity) {
    super(parentActivity);
  }


  /**
   * Set in onCreateView. onViewCreated reads the segmented group through it, relying on the
   * lifecycle calling onCreateView first.
   */
  public RecordFormBuilder ui;
  @Override public RecordFormBuilder getFormBuilder() { return this.ui; }


  /** Opens the bottom sheet in edit mode for an existing breast-pumping record. */
  @Override
  public void openEditor(@NonNull FragmentManager fragmentManager,
      @NonNull Account account,
      @NonNull MiveVo miveVo,
      @NonNull List<MiveVoSetting> settingList) {
    this.account = account;
    this.miveVo = miveVo;
    // recordType is taken from the record's status, so edit mode reopens on the side that was
    // saved.
    this.recordType = miveVo.getStatus();
    this.settings = settingList;
    // show() is called only after every field is set, so the lifecycle callbacks it triggers find
    // them in place.
    this.show(fragmentManager, null);
  }

  @Override
  public void openCreator(@NonNull FragmentManager fragmentManager,
                          @NonNull Account account,
                          @NonNull List<MiveVoSetting> settings,
                          Integer recordType) {
    this.setAccount(account);
    // A null recordType falls back to left: passing null opens on BREAST_PUMPING_LEFT, while
    // BREAST_PUMPING_RIGHT is kept as given. miveVo is never set here, and onViewCreated treats
    // that as create mode.
    this.recordType = recordType != null ? recordType : MiveVo.Companion.getBREAST_PUMPING_LEFT();
    this.setSettings(settings);
    this.show(fragmentManager, null);
  }

  @Override
  public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup container,
      @androidx.annotation.Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    this.ui = new BreastPumpingView(inflater.getContext());
    // ui must be assigned before addContentView, which receives the view through getFormBuilder().
    this.addContentView(this.getFormBuilder());
    return view;
  }

  @Override
  public void onViewCreated(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.showMessageResource(R.string.breast_pumping);

    // Update the record type whenever the user picks a side.
    SegmentedButtonGroup segmentedButtonGroup = this.getFormBuilder().pickerDialog;
    if (segmentedButtonGroup != null) {
      // Index 0 maps to left and every other index maps to right. After hiding the keyboard, the
      // listener calls launchSave() again so it sees the new type.
      segmentedButtonGroup.selectionListener = new kotlin.jvm.functions.Function1() {
        @Override
        public Object invoke(Object value) {
          int index = ((Number) value).intValue();
          BreastPumpingFragment.this.hideKeyboard();
          if (index == 0) {
            BreastPumpingFragment.this.recordType = MiveVo.Companion.getBREAST_PUMPING_LEFT();
          } else {
            BreastPumpingFragment.this.recordType = MiveVo.Companion.getBREAST_PUMPING_RIGHT();
          }
          BreastPumpingFragment.this.launchSave();
          return kotlin.Unit.INSTANCE;
        }
      };
    }

    // Pre-select the segment matching the current side.
    if (this.recordType == MiveVo.Companion.getBREAST_PUMPING_LEFT()) {
      // Only BREAST_PUMPING_LEFT selects position 0. Every other value, including any other status
      // of an edited record, selects position 1.
      SegmentedButtonGroup dialogView = this.getFormBuilder().pickerDialog;
      if (dialogView != null) {
        dialogView.setSelectPosition(BreastPumpingFragment.INITIAL_INDEX);
      }
    } else {
      SegmentedButtonGroup dialogView = this.getFormBuilder().pickerDialog;
      if (dialogView != null) {
        dialogView.setSelectPosition(BreastPumpingFragment.INITIAL_INDEX + 1);
      }
    }

    // For new records, pre-populate the amount field with the last-used value
    // from SharedPreferences.
    if (this.miveVo == null) {
      // Create mode only; an edited record keeps its own amount. The "pref" file is opened in
      // MODE_PRIVATE.
      SharedPreferences prefs = MiscUtilsKt.getCurrentApplication().getApplicationContext()
          .getSharedPreferences("pref", Context.MODE_PRIVATE);
      // If nothing has been stored under RECENT_BREAST_PUMPING_AMOUNT yet, the amount starts at
      // 100.
      this.setAmount(prefs.getInt("RECENT_BREAST_PUMPING_AMOUNT", 100));
    }

    // Runs after the side selection and the amount pre-fill, so both are already settled when it
    // is called.
    this.launchSave();
  }

  // Index positions in the SegmentedButtonGroup.
  private static final int INITIAL_INDEX = 0;
}
