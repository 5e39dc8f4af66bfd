/*
 * Triggers a search when a view is clicked. The activity passed in is held for the listener's
 * lifetime, and each click calls its presenter's search.
 */
package app.prilarex;

import android.view.View;

import com.briberix.www.parentingdiary.prilaRex.PrilaRexSearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final PrilaRexSearchActivity activity;

    public SearchClickListener(PrilaRexSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The clicked view is unused; every click runs the same search.
        this.activity.presenter.search();
    }
}
