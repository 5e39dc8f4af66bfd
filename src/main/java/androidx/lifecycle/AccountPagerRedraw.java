/*
 * When run, tells the main screen's account adapter that its data changed, so every page of the
 * pager is drawn again.
 */
package androidx.lifecycle;

import com.briberix.www.parentingdiary.main.MainActivity;

/**
 * Posted to the baby pager when the baby-information notification data changed: redraws the
 * pager's pages.
 */
public final class AccountPagerRedraw implements Runnable {
    public final MainActivity activity;

    public AccountPagerRedraw(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getAccountAdapter().notifyDataSetChanged();
    }
}
