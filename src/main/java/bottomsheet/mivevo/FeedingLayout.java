/*
 * Builds the form view for a feeding record. A LinearLayout is padded in dp and filled, in order,
 * with the builder's segmented group, a two-choice feeding type group, an amount field with a
 * unit-dependent label, the time field, the hidden time field and the memo layout. Every child is
 * full width and wraps its height. Every child except the memo gets a 16dp bottom margin.
 * RecordFormBuilder supplies the children, and getRoot and getContext return what the constructor
 * stored.
 */
package bottomsheet.mivevo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.p_2;
import app.auth.LayoutPaddingHelper;
import app.firestore.callbacks.LinearLayoutFactory;
import app.locale.UnitHolder;
import app.prefs.UnitFormatter;
import app.ui.MediaUtilsKt;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import kotlin.jvm.internal.Intrinsics;

public final class FeedingLayout extends RecordFormBuilder {
    public final Context context;
    public final View rootView;

    public FeedingLayout(Context context) {
        super(context);
        this.context = context;
        // Root container. The padding and margin steps below read its context to get the display
        // density.
        final LinearLayout linearLayoutCompat = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1);
        // applyPaddingAndGetContext receives the current left padding, 16dp as top, the current
        // right padding and "context". The density read from the context it returns, multiplied by
        // 12, gives horizontalPadding. At density 2.0 this is 32px top and 24px horizontal.
        int horizontalPadding = (int) (DisplayMetricsUtils.getDisplayMetrics(LayoutPaddingHelper.applyPaddingAndGetContext(linearLayoutCompat, linearLayoutCompat.getPaddingLeft(), (int) (16 * DisplayMetricsUtils.getDisplayMetrics(linearLayoutCompat.getContext(), "resources").density), linearLayoutCompat.getPaddingRight(), "context"), "resources").density * 12);
        // The same helper receives horizontalPadding for both sides and the current top. Its
        // density times 24 gives the bottom padding, 48px at density 2.0.
        int bottomPadding = (int) (DisplayMetricsUtils.getDisplayMetrics(LayoutPaddingHelper.applyPaddingAndGetContext(linearLayoutCompat, horizontalPadding, linearLayoutCompat.getPaddingTop(), horizontalPadding, "context"), "resources").density * 24);
        // Only the bottom padding changes here. Left, top and right keep whatever values were
        // already set on the layout.
        linearLayoutCompat.setPadding(linearLayoutCompat.getPaddingLeft(), linearLayoutCompat.getPaddingTop(), linearLayoutCompat.getPaddingRight(), bottomPadding);

        SegmentedButtonGroup dialog;
        // The segmented group from the base class is the first child.
        dialog = this.getDialog();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // At density 3.0, the 16dp margin is 48px. The int cast truncates fractional pixels.
        layoutParams.bottomMargin = (int) (LinearDisplayMetrics.of(linearLayoutCompat, "context", "resources").density * 16);
        linearLayoutCompat.addView(dialog, layoutParams);
        /**
         *  feeding type input field
         */
        Context titleContext = linearLayoutCompat.getContext();
        Intrinsics.checkExpressionValueIsNotNull(titleContext, "context");
        // Each label is read through the layout's context resources. checkExpressionValueIsNotNull
        // throws if a lookup returns null.
        String feedingTypeTitle = titleContext.getResources().getString(R.string.feeding_type);
        Intrinsics.checkExpressionValueIsNotNull(feedingTypeTitle, "resources.getString(stringResId)");
        Context breastMilkContext = linearLayoutCompat.getContext();
        Intrinsics.checkExpressionValueIsNotNull(breastMilkContext, "context");
        String breastMilk = breastMilkContext.getResources().getString(R.string.breast_milk);
        Intrinsics.checkExpressionValueIsNotNull(breastMilk, "resources.getString(stringResId)");
        Context powderedMilkContext = linearLayoutCompat.getContext();
        Intrinsics.checkExpressionValueIsNotNull(powderedMilkContext, "context");
        String powderedMilk = powderedMilkContext.getResources().getString(R.string.powdered_milk);
        Intrinsics.checkExpressionValueIsNotNull(powderedMilk, "resources.getString(stringResId)");
        LinearLayout feedingTypeGroup;
        // The two labels are passed in the order breast milk, then powdered milk.
        feedingTypeGroup = this.getOrCreateDialog(feedingTypeTitle, MediaUtilsKt.listOfElements(new String[]{breastMilk, powderedMilk}));
        LinearLayout.LayoutParams feedingTypeParams = new LinearLayout.LayoutParams(-1, -2);
        feedingTypeParams.bottomMargin = (int) (LinearDisplayMetrics.of(linearLayoutCompat, "context", "resources").density * 16);
        linearLayoutCompat.addView(feedingTypeGroup, feedingTypeParams);

        /**
         * measure input field
         */
        TextInputLayout inputField;
        // The label comes from UnitFormatter applied to UnitHolder.INSTANCE, so its text depends
        // on that holder's state when the form is built.
        inputField = this.buildInputField(UnitFormatter.getFeedingAmountLabel(UnitHolder.INSTANCE));
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(-1, -2);
        inputParams.bottomMargin = (int) (LinearDisplayMetrics.of(linearLayoutCompat, "context", "resources").density * 16);
        linearLayoutCompat.addView(inputField, inputParams);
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
        // The factors are written in the other order but give the same 16dp as the other margins.
        hiddenTimeParams.bottomMargin = (int) (16 * LinearDisplayMetrics.of(linearLayoutCompat, "context", "resources").density);
        linearLayoutCompat.addView(hiddenTime, hiddenTimeParams);
        /**
         * memo text input field
         */
        LinearLayout memoLayout;
        memoLayout = getMemoLayout();
        // The memo is the last child and gets no bottom margin. The space under it comes from the
        // root's 24dp bottom padding.
        LinearLayout.LayoutParams memoParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayoutCompat.addView(memoLayout, memoParams);
        // Assigned last, so getRoot only ever returns the fully filled layout.
        this.rootView = linearLayoutCompat;
    }

    @Override
    public Context getContext() {
        // Returns the context given to the constructor, not the wrapped one used for the layout.
        return context;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
