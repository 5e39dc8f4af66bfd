/*
 * The type check picks the action when the runnable runs, so one class covers both cases: a
 * ChronometerView is started and not invalidated, and any other view is only redrawn.
 */
package androidx.activity;

import android.view.View;

import app.calendar.ChronometerView;

/**
 * Posted to a view's queue: starts a chronometer, or redraws any other view once it is laid out.
 */
public final class StartOrInvalidateView implements Runnable {
    private final View view;

    public StartOrInvalidateView(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view instanceof ChronometerView) {
            ((ChronometerView) view).start();
        } else {
            view.invalidate();
        }
    }
}
