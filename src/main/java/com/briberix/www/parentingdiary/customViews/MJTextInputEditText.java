/*
 * A Material text input whose constructors both attach an EditorDoneListener for the keyboard's
 * action key. When the back key arrives before the input method handles it, the field also drops
 * focus.
 */
package com.briberix.www.parentingdiary.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import app.calendar.EditorDoneListener;

import com.google.android.material.textfield.TextInputEditText;

public final class MJTextInputEditText extends TextInputEditText {
    public static final int DEFAULT_FLAGS = 0;

    public MJTextInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnEditorActionListener(new EditorDoneListener(this));
    }

    public MJTextInputEditText(Context context) {
        super(context, null);
        setOnEditorActionListener(new EditorDoneListener(this));
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back key
        if (keyCode == 4) {
            // Clearing focus here, before the input method takes the back key, means the field no
            // longer holds focus once the keyboard is dismissed.
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
