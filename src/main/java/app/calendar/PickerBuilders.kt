package app.calendar

/** Builds a picker sized by this builder and sets it up in [init], run on the picker. */
fun EditableNumberPicker.Builder.generatePicker(init: EditableNumberPicker.() -> Unit): EditableNumberPicker =
    build { it.init() }
