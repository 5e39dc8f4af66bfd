/*
 * Keeps a bottom sheet dialog's collapsed (peek) height in step with the sheet's measured height
 * after every layout pass of the hosting view tree. The listener holds the EditorBottomSheet
 * fragment and reads its dialog on each callback, so it does nothing until that dialog exists and
 * is a BottomSheetDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Called whenever the global layout of the fragment's view tree changes.
 * Sets the bottom sheet's peek height to the sheet's current height when the two differ.
 */
public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditorBottomSheet fragment;

    public BottomSheetLayoutListener(EditorBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        EditorBottomSheet fragment = this.fragment;
        Dialog dialog = fragment.getDialog();
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        // This covers a dialog that is not yet created or is a plain Dialog; the next layout pass
        // tries again.
        if (bottomSheetDialog == null) {
            return;
        }
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            ViewParent parent = bottomSheet.getParent();
            CoordinatorLayout coordinatorLayout = parent instanceof CoordinatorLayout ? (CoordinatorLayout) parent : null;
            // BottomSheetBehavior.from requires the sheet to sit in a CoordinatorLayout, so this
            // return guards that call.
            if (coordinatorLayout == null) {
                return;
            }
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "from(bottomSheet)");
            BottomSheetBehavior bottomSheetBehavior2 = bottomSheetBehavior;
            int peekHeight = bottomSheetBehavior2.getPeekHeight();
            int height = bottomSheet.getHeight();
            // Example: the sheet grows from 300 to 420 px, so the peek becomes 420 and the
            // container lays out again. The pass that follows finds 420 equal to 420 and stops,
            // which keeps this callback from re-laying out without end.
            if (peekHeight != height) {
                bottomSheetBehavior.setPeekHeight(height);
                coordinatorLayout.getParent().requestLayout();
            }
        }
    }
}
