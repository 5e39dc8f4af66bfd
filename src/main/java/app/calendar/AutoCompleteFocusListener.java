package app.calendar;

import android.view.View;

import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView;

import cl.f_2;
import app.glide.b0_2;
import jl.r_2;
import ul.d1_2;

public final class AutoCompleteFocusListener implements View.OnFocusChangeListener {

    public final f_2 context;
    public final MJAutoCompleteTextView view;
    public final r_2 handler;

    public AutoCompleteFocusListener(f_2 context,
        MJAutoCompleteTextView view, r_2 handler) {
        this.context = context;
        this.view = view;
        this.handler = handler;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        f_2 context = this.context;
        MJAutoCompleteTextView autoCompleteView = this.view;
        r_2 handler = this.handler;
        b0_2.n(d1_2.a, context, 1, new FocusChangeCoroutine(autoCompleteView, view, z, handler, null));
    }
}
