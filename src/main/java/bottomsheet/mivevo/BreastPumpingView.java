/*
 * Builds the breast-pumping input form in the constructor. A container from LinearLayoutFactory
 * gets padding scaled by screen density. Six children are then added in order: the segmented
 * group, a labelled two-option pumping-direction group, the amount field, the time field, the
 * hidden time field and the memo field. The direction label and options are string resources read
 * through the container's context. The amount label comes from UnitFormatter. The finished
 * container is kept in root and returned by getRoot().
 */
package bottomsheet.mivevo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.p_2;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import app.auth.LayoutPaddingHelper;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import app.prefs.UnitFormatter;
import app.locale.UnitHolder;
import app.ui.MediaUtilsKt;

/**
 * UI layout for breast-pumping record input.
 */
public final class BreastPumpingView extends RecordFormBuilder {
  /**
   * Returns the context stored by the constructor. It stays null until the constructor assigns it,
   * after super(context) returns.
   */
  @Override public Context getContext() { return this.context; }


  public final Context context;
  public BreastPumpingView(Context context) {
    super(context);
    this.context = context;

    // Outer container holding all fields.
    LinearLayout linearLayout = LinearLayoutFactory.createLinearLayout(
        p_2.C(context, 0), -1, 1);

    // ---- Padding setup --------------------------------------------------
    // Top = 16dp, sides = 12dp, bottom = 24dp.
    int sidePadding = (int)(12.0F * DisplayMetricsUtils.getDisplayMetrics(
        LayoutPaddingHelper.applyPaddingAndGetContext(linearLayout,
            linearLayout.getPaddingLeft(),
            (int)(DisplayMetricsUtils.getDisplayMetrics(linearLayout.getContext(), "resources").density * 16.0F),
            linearLayout.getPaddingRight(), "context"),
        "resources").density);
    // At density 1.5, the 16dp top gives 24px, the 12dp sides 18px and the 24dp bottom 36px. At
    // 2.625 the sides truncate from 31.5 to 31px.
    int bottomPadding = (int)(24.0F * DisplayMetricsUtils.getDisplayMetrics(
        LayoutPaddingHelper.applyPaddingAndGetContext(linearLayout,
            sidePadding,
            linearLayout.getPaddingTop(),
            sidePadding,
            "context"),
        "resources").density);
    // Only the bottom is written. Left, top and right are read back from the view to keep what the
    // helper calls above passed.
    linearLayout.setPadding(linearLayout.getPaddingLeft(),
        linearLayout.getPaddingTop(),
        linearLayout.getPaddingRight(),
        bottomPadding);

    // ---- Field 1: Segmented button group --------------------------------
    SegmentedButtonGroup dialog = this.getDialog();
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Every child except the memo gets a 16dp bottom
    // margin.
    LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(-1, -2);
    groupParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog, groupParams);

    // ---- Field 2: Pumping direction [left_side, right_side] -------------
    Context context1 = linearLayout.getContext();
    // All three strings are looked up through the container's context, so they follow its
    // configuration.
    String label = context1.getResources().getString(R.string.breast_pumping_direction);

    Context context2 = linearLayout.getContext();
    String leftSide = context2.getResources().getString(R.string.left_side);

    Context context3 = linearLayout.getContext();
    String rightSide = context3.getResources().getString(R.string.right_side);

    // The left option is listed before the right one, so it takes the first position. The returned
    // LinearLayout is added with the usual full width and 16dp gap.
    LinearLayout dialog2 = this.getOrCreateDialog(label,
            MediaUtilsKt.listOfElements(leftSide, rightSide));
    LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(-1, -2);
    dialogParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog2, dialogParams);

    // ---- Field 3: Amount -----------------------------------------------
    TextInputLayout dialog3 = this.buildInputField(
        UnitFormatter.getBreastPumpingAmountLabel(UnitHolder.INSTANCE));
    // The amount field sits between the direction group and the time field, and its label is
    // formatted from UnitHolder.INSTANCE.
    LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(-1, -2);
    amountParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog3, amountParams);

    // ---- Field 4: Time -------------------------------------------------
    TextInputLayout dialog4 = this.getTimeLayout();
    LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(-1, -2);
    timeParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog4, timeParams);

    // The hidden time layout comes right after the visible time field with the same 16dp margin.
    TextInputLayout dialog5 = this.getHiddenTimeLayout();
    LinearLayout.LayoutParams hiddenParams = new LinearLayout.LayoutParams(-1, -2);
    hiddenParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog5, hiddenParams);

    // ---- Field 5: Memo -------------------------------------------------
    View memoLayout = this.getMemoLayout();
    // The memo is the last child and gets no bottom margin; the 24dp bottom padding ends the form.
    LinearLayout.LayoutParams memoParams = new LinearLayout.LayoutParams(-1, -2);
    linearLayout.addView(memoLayout, memoParams);

    // root is assigned only once every child has been added, so getRoot() returns the complete
    // container.
    this.root = linearLayout;
  }

  public final View root;
  @Override public View getRoot() { return this.root; }

}
