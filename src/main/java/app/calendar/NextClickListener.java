/*
 * Advances the owning MonthYearView by one month on click. The index is capped at the owner's page
 * count, so clicks at that end stay put.
 */
package app.calendar;

import android.view.View;

public final class NextClickListener implements android.view.View.OnClickListener {
    public final MonthYearView owner;
    
    public NextClickListener(MonthYearView owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(android.view.View it) {
        MonthYearView owner = this.owner;
        MonthYearView.selectMonth(owner, Math.min(owner.currentIndex + 1, owner.getPageCount()));
    }
}
