/*
 * Builds the breast-milk input form in the constructor. A container from LinearLayoutFactory
 * receives padding scaled by density. Five children are then added in order: the segmented group,
 * a labelled two-option feeding-direction group, the time field, the hidden time field and the
 * memo field. The label and both option texts are string resources read through the container's
 * context. The finished container is stored in root for getRoot().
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
import app.ui.MediaUtilsKt;

/**
 * UI layout for breast-milk feeding record input.
 *
 * <p>Unlike the other feeding views, this one has no amount field.
 */
public final class BreastMilkView extends RecordFormBuilder {
  /**
   * Returns the context stored by the constructor. It is null until that assignment runs, after
   * super(context) returns.
   */
  @Override public Context getContext() { return this.context; }


  public final Context context;
  public BreastMilkView(Context context) {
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
    // With density 3.0, the 16dp top gives 48px, the 12dp sides 36px and the 24dp bottom 72px. The
    // (int) cast drops any fraction.
    int bottomPadding = (int)(24.0F * DisplayMetricsUtils.getDisplayMetrics(
        LayoutPaddingHelper.applyPaddingAndGetContext(linearLayout,
            sidePadding,
            linearLayout.getPaddingTop(),
            sidePadding,
            "context"),
        "resources").density);
    // Only the bottom padding is set here. The other three sides are read back from the view so
    // the earlier helper calls' values survive.
    linearLayout.setPadding(linearLayout.getPaddingLeft(),
        linearLayout.getPaddingTop(),
        linearLayout.getPaddingRight(),
        bottomPadding);

    // ---- Field 1: Segmented button group --------------------------------
    SegmentedButtonGroup dialog = this.getDialog();
    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. Each field except the memo gets a
    // 16dp gap below it.
    LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(-1, -2);
    dialogParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
            linearLayout, "context", "resources").density);
    linearLayout.addView(dialog, dialogParams);

    // ---- Field 2: Feeding direction [left_side, right_side] -------------
    Context context1 = linearLayout.getContext();
    // The label and both option strings are resolved from the container's context, so they follow
    // that context's configuration, such as its locale.
    String label = context1.getResources().getString(R.string.feeding_direction);

    Context context2 = linearLayout.getContext();
    String leftSide = context2.getResources().getString(R.string.left_side);

    Context context3 = linearLayout.getContext();
    String rightSide = context3.getResources().getString(R.string.right_side);

    // leftSide is listed first and rightSide second, so the left option takes the first position.
    // The LinearLayout returned by getOrCreateDialog is added here with the usual full width and
    // 16dp gap.
    LinearLayout dialog2 = this.getOrCreateDialog(label,
        MediaUtilsKt.listOfElements(leftSide, rightSide));
    LinearLayout.LayoutParams dialog2Params = new LinearLayout.LayoutParams(-1, -2);
    dialog2Params.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
            linearLayout, "context", "resources").density);
    linearLayout.addView(dialog2, dialog2Params);

    // ---- Field 3: Time -------------------------------------------------
    TextInputLayout dialog3 = this.getTimeLayout();
    LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(-1, -2);
    timeParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog3, timeParams);

    // The hidden time layout directly follows the visible time field with the same margin.
    TextInputLayout dialog4 = this.getHiddenTimeLayout();
    LinearLayout.LayoutParams hiddenParams = new LinearLayout.LayoutParams(-1, -2);
    hiddenParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog4, hiddenParams);

    // ---- Field 4: Memo -------------------------------------------------
    View memoLayout = this.getMemoLayout();
    // The memo is last and has no bottom margin; the container's 24dp bottom padding closes the
    // form.
    LinearLayout.LayoutParams memoParams = new LinearLayout.LayoutParams(-1, -2);
    linearLayout.addView(memoLayout, memoParams);

    // root is set only after all children are added, so getRoot() always sees the complete layout.
    this.root = linearLayout;
  }

  public final View root;
  @Override public View getRoot() { return this.root; }

}
