package com.briberix.www.parentingdiary.menu.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.listeners.SharePermissionChangeListenerWrapper;

import java.lang.ref.WeakReference;

import app.share.OfflineScreen;
import app.share.ShareButtonListener;
import app.share.ShareListScrollListener;
import app.share.SharePermissionUpdater;
import io.realm.Realm;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import ui.diary.PermissionAdapter;
import ui.diary.PermissionClickListener;

/**
 * The family members the records are shared with, one card each with the permission per
 * category. The add button invites another member; a card opens the share for editing.
 */
public final class ShareActivity extends ParentingDiaryBaseActivity implements PermissionClickListener {
    public final Lazy binding = LazyKt.lazy(new Function0<OfflineScreen>() {
        @Override
        public OfflineScreen invoke() {
            return new OfflineScreen(ShareActivity.this);
        }
    });
    public final Lazy adapter = LazyKt.lazy(new Function0<PermissionAdapter>() {
        @Override
        public PermissionAdapter invoke() {
            return new PermissionAdapter();
        }
    });
    /** Keeps the list in step with the cached permissions. */
    public final SharePermissionUpdater updater = new SharePermissionUpdater();

    public final OfflineScreen getBinding() {
        return (OfflineScreen) binding.getValue();
    }

    public final PermissionAdapter getAdapter() {
        return (PermissionAdapter) adapter.getValue();
    }

    /** The list has loaded: the progress goes, and the empty state shows when nothing is shared. */
    public final void setEmptyStateVisible(boolean visible) {
        getBinding().progressCard.setVisibility(View.GONE);
        getBinding().offlineContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOfflineView() {
        super.showOfflineView();
        getBinding().offlineMessageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOfflineView() {
        super.hideOfflineView();
        getBinding().offlineMessageView.setVisibility(View.GONE);
    }

    @Override
    public void onPermissionClick(Permission permission) {
        Intent intent = new Intent(this, AddEditShareActivity.class);
        intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_PERMISSION", permission);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OfflineScreen views = getBinding();
        setContentView(views.getRoot());
        setTitle(R.string.share);
        views.recyclerView.setAdapter(getAdapter());
        getAdapter().listener = new WeakReference<>(this);
        views.recyclerView.addOnScrollListener(new ShareListScrollListener(this));
        views.addButton.setOnClickListener(new ShareButtonListener(this));

        updater.activityRef = new WeakReference<>(this);
        ((SharePermissionChangeListenerWrapper) updater.wrapperLazy.getValue()).register();
    }

    @Override
    public void onDestroy() {
        updater.activityRef = null;
        ((SharePermissionChangeListenerWrapper) updater.wrapperLazy.getValue()).unregister();
        ((Realm) updater.realmLazy.getValue()).close();
        super.onDestroy();
    }
}
