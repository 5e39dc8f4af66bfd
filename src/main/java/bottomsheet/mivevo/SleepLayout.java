/*
 * Builds the form view for a sleep record. It uses the same padding and 16dp spacing as the
 * feeding form, but with no type group and no amount field. The segmented group, time field,
 * hidden time field and memo layout from RecordFormBuilder are added in that order. The layout is
 * stored as rootView for getRoot.
 */
package bottomsheet.mivevo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.p_2;
import app.auth.LayoutPaddingHelper;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

public final class SleepLayout extends RecordFormBuilder {
    public final Context context;
    public final View rootView;

    public SleepLayout(Context context) {
        super(context);
        this.context = context;
        final LinearLayout linearLayoutCompat = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1);
        // Top padding is 16dp. The density from the context returned by the helper, multiplied by
        // 12, gives the horizontal padding: 24px at density 2.0.
        int horizontalPadding = (int) (DisplayMetricsUtils.getDisplayMetrics(LayoutPaddingHelper.applyPaddingAndGetContext(linearLayoutCompat, linearLayoutCompat.getPaddingLeft(), (int) (16 * DisplayMetricsUtils.getDisplayMetrics(linearLayoutCompat.getContext(), "resources").density), linearLayoutCompat.getPaddingRight(), "context"), "resources").density * 12);
        int bottomPadding = (int) (DisplayMetricsUtils.getDisplayMetrics(LayoutPaddingHelper.applyPaddingAndGetContext(linearLayoutCompat, horizontalPadding, linearLayoutCompat.getPaddingTop(), horizontalPadding, "context"), "resources").density * 24);
        // Sets a 24dp bottom padding and keeps the other three sides as they already are.
        linearLayoutCompat.setPadding(linearLayoutCompat.getPaddingLeft(), linearLayoutCompat.getPaddingTop(), linearLayoutCompat.getPaddingRight(), bottomPadding);

        SegmentedButtonGroup dialog;
        // The first child. The 16dp margin below it separates it from the time field.
        dialog = this.getDialog();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = (int) (LinearDisplayMetrics.of(linearLayoutCompat, "context", "resources").density * 16);
        linearLayoutCompat.addView(dialog, layoutParams);
        /**
         *  Date picker menu
         */
        TextInputLayout timeLayout;
        timeLayout = getTimeLayout();
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(-1, -2);
        timeParams.bottomMargin = (int) (LinearDisplayMetrics.of(linearLayoutCompat, "context", "resources").density * 16);
        linearLayoutCompat.addView(timeLayout, timeParams);
        /**
         * date text field
         */
        TextInputLayout hiddenTime;
        hiddenTime = getHiddenTimeLayout();
        LinearLayout.LayoutParams hiddenTimeParams = new LinearLayout.LayoutParams(-1, -2);
        // Same 16dp as the other margins, with the factors in swapped order.
        hiddenTimeParams.bottomMargin = (int) (16 * LinearDisplayMetrics.of(linearLayoutCompat, "context", "resources").density);
        linearLayoutCompat.addView(hiddenTime, hiddenTimeParams);
        /**
         * memo text input field
         */
        LinearLayout memoLayout;
        memoLayout = getMemoLayout();
        LinearLayout.LayoutParams memoParams = new LinearLayout.LayoutParams(-1, -2);
        // The last child has no margin. The root's bottom padding provides the space under it.
        linearLayoutCompat.addView(memoLayout, memoParams);
        // Assigned only after every child has been added.
        this.rootView = linearLayoutCompat;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
