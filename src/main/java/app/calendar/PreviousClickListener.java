/*
 * Moves the owning MonthYearView back one month on click, clamping the index at zero so repeated
 * clicks on the first month stay there.
 */
package app.calendar;

import android.view.View;

public final class PreviousClickListener implements android.view.View.OnClickListener {
    public final MonthYearView owner;
    
    public PreviousClickListener(MonthYearView owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(android.view.View it) {
        MonthYearView owner = this.owner;
        MonthYearView.selectMonth(owner, Math.max(owner.currentIndex - 1, 0));
    }
}
