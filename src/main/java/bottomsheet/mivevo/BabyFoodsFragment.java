package bottomsheet.mivevo;

import android.content.Context;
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

import java.util.List;

import app.util2.MiscUtilsKt;

/**
 * Bottom sheet for creating or editing a baby foods record.
 */
public final class BabyFoodsFragment extends BaseMiveVoBottomSheet {
  /**
   * No-argument constructor for the framework to re-create the fragment; the parent activity is
   * null in that case.
   */
  public BabyFoodsFragment() {
    super(null);
  }

  public BabyFoodsFragment(ParentingDiaryBaseActivity parentActivity) {
    super(parentActivity);
  }


  public RecordFormBuilder ui;
  @Override public RecordFormBuilder getFormBuilder() { return this.ui; }


  /** Opens the bottom sheet in edit mode for an existing baby foods record. */
  @Override
  public void openEditor(@NonNull FragmentManager fragmentManager,
      @NonNull Account account,
      @NonNull MiveVo miveVo,
      @NonNull List<MiveVoSetting> settingList) {
    // Edit mode: fields are set before show() so they are in place when the lifecycle callbacks
    // run; the type comes from the record's status.
    this.account = account;
    this.miveVo = miveVo;
    this.recordType = miveVo.getStatus();
    this.settings = settingList;
    this.show(fragmentManager, null);
  }

  @Override
  public void openCreator(@NonNull FragmentManager fragmentManager,
                          @NonNull Account account,
                          @NonNull List<MiveVoSetting> settingList,
                          Integer recordType) {
    this.setAccount(account);
    // The recordType argument is ignored; this sheet always creates a BABY_FOODS record.
    this.recordType = MiveVo.Companion.getBABY_FOODS();
    this.setSettings(settingList);
    this.show(fragmentManager, null);
  }

  // ---------------------------------------------------------------------------
  // Lifecycle
  // ---------------------------------------------------------------------------
  @Override
  public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup container,
      @androidx.annotation.Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // ui stays null until this runs, so getFormBuilder() must not be used before onCreateView.
    this.ui = new BabyFoodsView(inflater.getContext());
    this.addContentView(this.getFormBuilder());
    return view;
  }

  @Override
  public void onViewCreated(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.showMessageResource(R.string.baby_foods);

    // Create mode: pre-fill the amount with the last-used value stored in the
    // app's SharedPreferences.
    if (this.miveVo == null) {
      // Falls back to 100 when no amount has been stored yet.
      int i = MiscUtilsKt.getCurrentApplication().getApplicationContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("RECENT_BABY_FOODS_AMOUNT", 100);
      this.setAmount(i);
    }

    // Called last, once the type and any pre-filled amount are set.
    this.launchSave();
  }
}
