/*
 * Configures an EditableNumberPicker to choose an hour from 0 to 23, with "23" as its width
 * sample, no wrap-around and typed input. TimePickerView passes the shared INSTANCE to its
 * builder.
 */
package ui.datetime;

import app.calendar.EditableNumberPicker;

public final class HourPickerSetup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HourPickerSetup INSTANCE = new HourPickerSetup();

    public HourPickerSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        EditableNumberPicker editableNumberPicker = (EditableNumberPicker) obj;
        editableNumberPicker.setMinValue(0);
        editableNumberPicker.setMaxValue(23);
        editableNumberPicker.setMeasuredWidth("23");
        editableNumberPicker.setWrapSelectorWheel(false);
        editableNumberPicker.setEditable(true);
        return kotlin.Unit.INSTANCE;
    }
}
