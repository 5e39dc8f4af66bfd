/*
 * Builds and shows a dialog of checkable buttons, one for each record type in a list that
 * setSettings assembles from fixed types and from the custom types the settings mark as used. The
 * chosen type is kept in selectedType, which getResult returns, and is passed with Done to
 * notifyResult before the dialog is dismissed. The close button passes Cancel with null instead.
 * Only setSettings shows the dialog, and each call rebuilds the buttons from scratch.
 */
package ui.latestrecord;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.ArrayList;
import java.util.List;

import app.mivevo.RecordFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.datetime.BaseDialog;

/**
 * Dialog that picks which latest record a slot shows: one button a record type, the slot's current
 * type checked. Choosing a type reports it as Done and closes the dialog.
 */
public final class MiveVoPickerView extends BaseDialog<Integer, LatestRecordPlaceholder> {
    public Integer selectedType;

    public MiveVoPickerView(Context context) {
        // Mask 4 takes the default dialog style.
        super(context, new LatestRecordPlaceholder(context), 0, 4);
        setHeaderVisible(false);
        getUi().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel carries no type and leaves selectedType as it was.
                notifyResult(Result.Cancel, null);
                dismiss();
            }
        });
    }

    @Override
    public LatestRecordPlaceholder getUi() {
        // Narrows the base class's ui field to the placeholder type that the constructor passes
        // up.
        return (LatestRecordPlaceholder) this.ui;
    }

    /**
     * This getter and setter expose the base class's resultCallback field, so Kotlin callers can
     * read and assign it as a property.
     */
    public Function2<? super Result, ? super Integer, Unit> getCallback() {
        return resultCallback;
    }

    public void setCallback(Function2<? super Result, ? super Integer, Unit> callback) {
        resultCallback = callback;
    }

    @Override
    public Integer getResult() {
        return selectedType;
    }

    /**
     * Lists the antipyretic temperature type when withTemperature is set, the fixed living-record
     * types, and the custom types that are in use, then shows the dialog.
     */
    public void setSettings(List<MiveVoSetting> settings, int currentType, boolean withTemperature) {
        // This is set before the list is built, so getResult returns the current type if the
        // result is read before any button is pressed.
        selectedType = currentType;
        List<Integer> types = new ArrayList<>();
        // Type 1 comes first, and only when withTemperature is true.
        if (withTemperature) {
            types.add(1);
        }
        // Types 2 to 6 inclusive are always listed, which gives five buttons.
        for (int type = 2; type <= 6; type++) {
            types.add(type);
        }
        // A custom type is added only when its resolved status is non-null and at least one
        // setting has that status and is marked used. The break stops at the first match, so each
        // entry of customizeStatuses is added at most once, even when several settings match. With
        // an empty settings list, no custom type is added.
        for (Integer type : RecordFormatter.customizeStatuses) {
            Integer status = RecordFormatter.resolveStatus(type, null);
            for (MiveVoSetting setting : settings) {
                if (status != null && setting.getStatus() == status && setting.isUsed()) {
                    types.add(type);
                    break;
                }
            }
        }
        LatestRecordPlaceholder ui = getUi();
        // Both the views and the ui's button list are cleared first, so calling setSettings again
        // does not stack a second set of buttons.
        ui.messageContainer.removeAllViews();
        ui.buttons.clear();
        for (final Integer type : types) {
            MaterialButton button = new MaterialButton(ui.context);
            button.setText(RecordFormatter.getTitle(type, settings));
            button.setCheckable(true);
            // type is an Integer and currentType is an int, so == unboxes and compares values.
            // Only the button equal to currentType starts checked, and none is checked if
            // currentType is not in the list.
            button.setChecked(type == currentType);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selectedType is stored before notifying, so getResult already returns the
                    // chosen type while the callback runs.
                    selectedType = type;
                    notifyResult(Result.Done, type);
                    dismiss();
                }
            });
            // Each button fills the container's width and wraps its height.
            ui.messageContainer.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ui.buttons.add(button);
        }
        // The dialog is shown only after every button is in place.
        show();
    }
}
