/*
 * Shows a bottom-sheet editor in which the user types a reason for a report, with
 * ReportReasonLayout as its content. onCreateView builds the layout into binding, which
 * onViewCreated, collectValue and the watcher require, throwing
 * UninitializedPropertyAccessException if it is null. onViewCreated restores reportText, shows it
 * in the layout's title view, and wires a watcher that selects the positive button while the input
 * is non-blank. collectValue returns the input's current text, or an empty string when that text
 * is null.
 */
package app.report.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;

import app.dialog.EditorBottomSheet;
import app.glide.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ReportFragment extends EditorBottomSheet {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public String reportText = "";

    @Nullable
    public ReportReasonLayout binding;

    public ReportFragment() {
        super(null);
    }

    public ReportFragment(@Nullable ParentingDiaryBaseActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Object collectValue() {
        final ReportReasonLayout ui;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }

        ui = binding;
        CharSequence text = ParcelHelper.getEditTextText(ui.inputLayout);
        // The input's text, not reportText, is what the sheet returns.
        return text != null ? text.toString() : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        ReportReasonLayout ui;

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        view = super.onCreateView(inflater, container, savedInstanceState);

        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        // Assigns binding; the other methods throw if they run before this.
        binding = new ReportReasonLayout(context);

        ui = binding;
        addContentView(ui);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");

        // Same key that onViewCreated reads; a missing key there leaves reportText as it was.
        outState.putString("com.briberix.www.parentingdiary.ARGUMENT_WHAT_TO_REPORT", this.reportText);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ReportReasonLayout ui;
        TextView editText;

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            String string = savedInstanceState.getString("com.briberix.www.parentingdiary.ARGUMENT_WHAT_TO_REPORT");
            if (string != null) {
                reportText = string;
            }
        }

        showMessageResource(R.string.report);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }

        ui = binding;
        // reportText fills the title view only; the input is never given it here.
        ui.titleView.setText(reportText);

        ui = binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }

        editText = ui.inputLayout.getEditText();
        if (editText != null) {
            // The watcher fires on edits to the input and tests the input's text.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Button ok = getPositiveButton();
                    // binding is checked even though the decision below reads only the edited text
                    // s.
                    ReportReasonLayout ui2 = binding;

                    if (ui2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ui");
                        throw null;
                    }

                    ReportReasonLayout provider = ui2;
                    CharSequence text = s;
                    boolean z = false;
                    // Null or blank input text leaves the button unselected. For example, "  "
                    // gives false.
                    if (text != null && !StringsKt.isBlank(text.toString())) {
                        z = true;
                    }
                    ok.setSelected(z);
                }
            });
        }

        // Forces the positive button unselected after wiring, so it stays unselected until an edit
        // makes the input non-blank and the watcher selects it.
        getPositiveButton().setSelected(false);
    }
}
