/*
 * Bridges a view focus change into Kotlin coroutines: each call to onFocusChange launches a fresh
 * coroutine in GlobalScope on the stored context. The coroutine runs the block that
 * FocusChangeCoroutineKt.focusChangeBlock builds from the autocomplete view, the view whose focus
 * changed, the focus flag and the four-argument handler.
 */
package app.calendar;

import android.view.View;

import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.GlobalScope;

public final class AutoCompleteFocusListener implements View.OnFocusChangeListener {

    public final CoroutineContext context;
    public final MJAutoCompleteTextView view;
    public final Function4 handler;

    public AutoCompleteFocusListener(CoroutineContext context,
        MJAutoCompleteTextView view, Function4 handler) {
        this.context = context;
        this.view = view;
        this.handler = handler;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CoroutineContext context = this.context;
        MJAutoCompleteTextView autoCompleteView = this.view;
        Function4 handler = this.handler;
        // GlobalScope ties the coroutine to no lifecycle, and nothing here cancels it;
        // CoroutineStart.DEFAULT schedules it at once.
        BuildersKt.launch(GlobalScope.INSTANCE, context, kotlinx.coroutines.CoroutineStart.DEFAULT, FocusChangeCoroutineKt.focusChangeBlock(autoCompleteView, view, z, handler));
    }
}
