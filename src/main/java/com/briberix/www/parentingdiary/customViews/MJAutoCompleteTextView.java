/*
 * An auto-complete text field whose focus handling can be swapped for an
 * AutoCompleteFocusListener. setOnFocusChangeHandler saves whatever listener was already attached
 * into originalFocusListener before installing the new one.
 */
package com.briberix.www.parentingdiary.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.calendar.AutoCompleteFocusListener;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MJAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Null until setOnFocusChangeHandler runs, then holds the listener that was attached before
     * the replacement.
     */
    public OnFocusChangeListener originalFocusListener;

    public MJAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setText(CharSequence text, boolean filter) {
        super.setText(text, filter);
    }

    public static void setOnFocusChangeHandler(MJAutoCompleteTextView view, CoroutineContext coroutineContext, Function4 handler, int mask) {
        // Bit 1 of mask selects the main coroutine dispatcher; when that bit is clear, the focus
        // listener gets a null context.
        MainCoroutineDispatcher context = (mask & 1) != 0 ? Dispatchers.getMain() : null;
        // This must be read before setOnFocusChangeListener below, or the earlier listener would
        // be lost.
        view.originalFocusListener = view.getOnFocusChangeListener();
        view.setOnFocusChangeListener(new AutoCompleteFocusListener(context, view, handler));
    }
}
