/*
 * Observes a Boolean value and switches the fragment's empty view. The empty view stays visible
 * until the value is true; a null value counts as not true.
 */
package app.loading;

import android.view.View;

import androidx.lifecycle.Observer;

import app.diary.ui2.DiaryListFragment2;

/**
 * Shows the monthly diary list's empty view while the shared flag is false and hides it once the
 * flag turns true, as the daily list does.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final DiaryListFragment2 fragment;

    public LoadingObserver(DiaryListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        // Boolean.TRUE.equals sends a null value to the visible branch instead of unboxing it and
        // throwing.
        fragment.ui.emptyView.setVisibility(Boolean.TRUE.equals(value) ? View.GONE : View.VISIBLE);
    }
}
