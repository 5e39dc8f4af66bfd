/*
 * Builds the baby foods input form entirely in the constructor. It takes a container from
 * LinearLayoutFactory and gives it padding scaled by screen density. It then adds five children in
 * this order: the segmented group, the amount field labelled with the baby foods unit string, the
 * time field, the hidden time field and the memo field. The widgets themselves come from
 * RecordFormBuilder accessors. The finished container is kept in root and returned by getRoot().
 */
package bottomsheet.mivevo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.p_2;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import app.auth.LayoutPaddingHelper;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import app.prefs.UnitFormatter;
import app.locale.UnitHolder;

/**
 * UI layout for baby foods record input.
 */
public final class BabyFoodsView extends RecordFormBuilder {
  /**
   * Returns the context stored by the constructor. It is null until the constructor assigns it,
   * which happens after super(context) returns.
   */
  @Override public Context getContext() { return this.context; }


  public final Context context;
  /**
   * Children are added in the order they should appear, since a LinearLayout lays them out in
   * insertion order.
   */
  public BabyFoodsView(Context context) {
    super(context);
    this.context = context;

    // Outer container holding all fields.
    LinearLayout linearLayout = LinearLayoutFactory.createLinearLayout(
        p_2.C(context, 0), -1, 1);

    // ---- Padding setup --------------------------------------------------
    // Convert dp to px using the display density: 16dp top, 12dp sides,
    // 24dp bottom.
    int horizontalPadding = (int)(12.0F * DisplayMetricsUtils.getDisplayMetrics(
        LayoutPaddingHelper.applyPaddingAndGetContext(linearLayout,
            linearLayout.getPaddingLeft(),
            (int)(16.0F * DisplayMetricsUtils.getDisplayMetrics(linearLayout.getContext(), "resources").density),
            linearLayout.getPaddingRight(), "context"),
        "resources").density);
    // All three paddings use the same density. At density 2.0 the 16dp top becomes 32px, the 12dp
    // sides 24px and the 24dp bottom 48px. The (int) cast truncates, so at density 2.625 the sides
    // get 31px rather than 31.5.
    int bottomPadding = (int)(24.0F * DisplayMetricsUtils.getDisplayMetrics(
        LayoutPaddingHelper.applyPaddingAndGetContext(linearLayout,
            horizontalPadding,
            linearLayout.getPaddingTop(),
            horizontalPadding,
            "context"),
        "resources").density);
    // Only the bottom is written here. Left, top and right are read back from the view, so the
    // values passed by the two helper calls above are kept.
    linearLayout.setPadding(linearLayout.getPaddingLeft(),
        linearLayout.getPaddingTop(),
        linearLayout.getPaddingRight(),
        bottomPadding);

    // ---- Field 1: Segmented button group --------------------------------
    SegmentedButtonGroup dialog = this.getDialog();
    // -1 and -2 are LayoutParams.MATCH_PARENT and WRAP_CONTENT, so each field spans the full width
    // and is as tall as its content, with a 16dp gap below it.
    LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(-1, -2);
    spinnerParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog, spinnerParams);

    // ---- Field 2: Amount -----------------------------------------------
    TextInputLayout dialog2 = this.buildInputField(
        UnitFormatter.getBabyFoodsAmountUnitString(UnitHolder.INSTANCE));
    LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(-1, -2);
    amountParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog2, amountParams);

    // ---- Field 3: Time -------------------------------------------------
    TextInputLayout dialog3 = this.getTimeLayout();
    LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(-1, -2);
    timeParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog3, timeParams);

    // The hidden time layout sits directly under the visible time field and gets the same 16dp
    // bottom margin.
    TextInputLayout dialog4 = this.getHiddenTimeLayout();
    LinearLayout.LayoutParams hiddenParams = new LinearLayout.LayoutParams(-1, -2);
    hiddenParams.bottomMargin = (int)(16.0F * LinearDisplayMetrics.getDisplayMetrics(
        linearLayout, "context", "resources").density);
    linearLayout.addView(dialog4, hiddenParams);

    // ---- Field 4: Memo -------------------------------------------------
    View memoLayout = this.getMemoLayout();
    // The memo is the last child and gets no bottom margin. The container's 24dp bottom padding
    // ends the form instead.
    LinearLayout.LayoutParams memoParams = new LinearLayout.LayoutParams(-1, -2);
    linearLayout.addView(memoLayout, memoParams);

    // root is assigned only after every child is added, so getRoot() returns the fully built
    // container.
    this.root = linearLayout;
  }

  public final View root;
  @Override public View getRoot() { return this.root; }


}
