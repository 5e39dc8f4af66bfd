/*
 * Drawer listener for the main screen. When the drawer closes while the activity's dot view is
 * visible, it clears the add-new-share preference flag.
 */
package app.home;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.briberix.www.parentingdiary.main.MainActivity;

import app.prefs.MainPrefs;
import app.locale.MainPrefsKeys;

public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public DrawerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        MainActivity mainActivity = this.activity;
        boolean pending = MainActivity.profileRefreshPending;
        // Only the dot's visibility is read here; the dot view itself is not changed by this
        // listener.
        if (mainActivity.getBinding().dotView.getVisibility() == View.VISIBLE) {
            MainPrefs.setAddNewShare(MainPrefsKeys.INSTANCE, false);
        }
    }
}
