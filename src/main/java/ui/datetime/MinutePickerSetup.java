/*
 * Configures an EditableNumberPicker to choose a minute from 0 to 59, with "59" as its width
 * sample and typed input. Wrap-around is not set here. TimePickerDialog later changes the minimum
 * between 0 and 1 depending on the hour.
 */
package ui.datetime;

import app.calendar.EditableNumberPicker;

public final class MinutePickerSetup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final MinutePickerSetup INSTANCE = new MinutePickerSetup();

    public MinutePickerSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        EditableNumberPicker editableNumberPicker = (EditableNumberPicker) obj;
        editableNumberPicker.setMinValue(0);
        editableNumberPicker.setMaxValue(59);
        editableNumberPicker.setMeasuredWidth("59");
        editableNumberPicker.setEditable(true);
        return kotlin.Unit.INSTANCE;
    }
}
