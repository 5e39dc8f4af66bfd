/*
 * Base activity for the app's screens. setPermissionCategory reads the selected account's level
 * for a category, and each EventBus PermissionUpdateEvent reads it again for the same category.
 * onStart sets the offline views from the current state and registers a default-network callback,
 * which onStop removes, so the views follow the network only while the screen is started.
 * showMessage and cancelPendingMessages keep at most one progress dialog. onDestroy unregisters
 * from EventBus, dismisses that dialog and closes any tracked dialog still showing.
 */
package com.briberix.www.parentingdiary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.briberix.www.parentingdiary.event.PermissionUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Stack;

import app.dialog.EditorBottomSheet;
import app.locale.LocaleUtils;
import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;
import app.util.AppUtils;
import ui.datetime.BaseDialog;
import ui.datetime.LoadingDialog;

/**
 * Base of the app's screens: the saved locale, the permission level of the selected family
 * account for the screen's category, a progress message, the network state and the dialogs and
 * sheets opened on it.
 */
public class ParentingDiaryBaseActivity extends LocaleUtils.LocaleActivity {

    /** The permission level before a category is set, and for a category with no stored level. */
    public static final int INITIAL_VALUE = -1;

    /**
     * Categories whose level is stored per selected account; Export has no stored level and always
     * falls to INITIAL_VALUE.
     */
    public enum PermissionCategory {
        Immunization,
        SolriVia,
        Diary,
        DDay,
        Growth,
        Living,
        Temperature,
        Export
    }

    /**
     * Null until setPermissionCategory is called; while it is null, updates keep permissionMask at
     * INITIAL_VALUE.
     */
    public PermissionCategory permissionCategory;

    /** 0 no access, 1 read only, 2 read and write. */
    public int permissionMask = INITIAL_VALUE;

    /** Dialogs shown on this screen; those still open are dismissed when it is destroyed. */
    public final Stack<WeakReference<BaseDialog>> cleanupTasks = new Stack<>();

    /** Bottom sheets opened on this screen. */
    public final Stack<WeakReference<EditorBottomSheet<?>>> bottomSheets = new Stack<>();

    /**
     * The one progress dialog on screen, or null; showMessage replaces it.
     */
    private LoadingDialog messageDialog;

    /**
     * Network callbacks arrive on a ConnectivityManager thread, so the view changes are moved to
     * the UI thread.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            runOnUiThread(ParentingDiaryBaseActivity.this::hideOfflineView);
        }

        @Override
        public void onLost(Network network) {
            runOnUiThread(ParentingDiaryBaseActivity.this::showOfflineView);
        }
    };

    public void setPermissionCategory(PermissionCategory category) {
        this.permissionCategory = category;
        // The level is read once here and kept; later changes to the stored level reach it only
        // through onPermissionUpdate.
        this.permissionMask = permissionLevel(category);
    }

    private static int permissionLevel(PermissionCategory category) {
        // A null category returns before the switch, because switching on a null enum throws.
        if (category == null) {
            return INITIAL_VALUE;
        }
        SelectedUidHolder holder = SelectedUidHolder.INSTANCE;
        switch (category) {
            case Immunization:
                return SelectedUidPrefs.getImmunization(holder);
            case SolriVia:
                return SelectedUidPrefs.getSolriVia(holder);
            case Diary:
                return SelectedUidPrefs.getDiary(holder);
            case DDay:
                return SelectedUidPrefs.getDDay(holder);
            case Growth:
                return SelectedUidPrefs.getGrowth(holder);
            case Living:
                return SelectedUidPrefs.getLiving(holder);
            case Temperature:
                return SelectedUidPrefs.getTemperature(holder);
            default:
                return INITIAL_VALUE;
        }
    }

    /** The UID of the selected family account. */
    public String getUid2() {
        return SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE);
    }

    /**
     * Called by EventBus for a registered screen; it reads the level again for the category
     * already set, giving INITIAL_VALUE if none is set.
     */
    @Subscribe
    public void onPermissionUpdate(PermissionUpdateEvent event) {
        this.permissionMask = permissionLevel(this.permissionCategory);
    }

    /** Shows a progress message that stays until cancelPendingMessages. */
    public void showMessage(int resId) {
        // Any earlier dialog is dismissed first, so a second call replaces the message instead of
        // stacking a second dialog.
        cancelPendingMessages();
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.messageView.setText(resId);
        dialog.show();
        this.messageDialog = dialog;
    }

    public void cancelPendingMessages() {
        // The field is cleared before dismiss, so a nested call finds nothing left to dismiss.
        LoadingDialog dialog = this.messageDialog;
        this.messageDialog = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Whether a network is connected; if not and showMessage is set, says so in a toast. */
    public boolean isNetworkAvailable(boolean showMessage) {
        boolean connected = AppUtils.isNetworkConnected(this);
        if (!connected && showMessage) {
            Toast.makeText(this, R.string.error_msg_unavailable_network, Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    /** Called when the network is lost, and on start while there is none. */
    public void showOfflineView() {
        setOfflineViewsVisibility(getWindow().getDecorView(), View.VISIBLE);
    }

    /** Called when a network becomes available, and on start while there is one. */
    public void hideOfflineView() {
        setOfflineViewsVisibility(getWindow().getDecorView(), View.GONE);
    }

    /** The screen's offline cards and offline warning lines, found by their ids. */
    private static void setOfflineViewsVisibility(View view, int visibility) {
        // A matching view is changed and its children are not searched. Every other group is
        // walked depth-first, so all offline views in the window change together.
        if (view.getId() == R.id.offline_view || view.getId() == R.id.offline_view_warning_message_text_view) {
            view.setVisibility(visibility);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setOfflineViewsVisibility(((ViewGroup) view).getChildAt(i), visibility);
            }
        }
    }

    /** The screen's toolbar is its action bar, which shows the screen's options menu. */
    @Override
    public void setContentView(View view) {
        // The toolbar is looked up inside the view that super has just attached.
        super.setContentView(view);
        setSupportActionBar(view.findViewById(R.id.toolbar));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The views are set straight away from the current connection instead of waiting for the
        // first callback.
        if (AppUtils.isNetworkConnected(this)) {
            hideOfflineView();
        } else {
            showOfflineView();
        }
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public void onStop() {
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, so screens that never subscribed pass through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cancelPendingMessages();
        // Pops every reference and skips dialogs already collected or closed, so the stack always
        // ends empty.
        while (!cleanupTasks.isEmpty()) {
            BaseDialog dialog = cleanupTasks.pop().get();
            if (dialog != null && dialog.dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Sheets are only forgotten here, not dismissed.
        bottomSheets.clear();
        super.onDestroy();
    }
}
