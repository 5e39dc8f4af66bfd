/*
 * Builds a screen layout in code. The root is a ConstraintLayout with a banner AdView pinned to
 * the bottom and a CoordinatorLayout filling the space above it. The coordinator holds an app bar
 * with a toolbar, plus a FrameLayout that callers fill through contentLayout. All views are
 * created in the constructor, and getRoot returns that same tree each time.
 */
package app.prilarex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.briberix.www.parentingdiary.R;

import com.google.android.gms.ads.AdView;
import app.extensions.UiComponentsKt;
import app.util.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import ui3.Screen;
import ids.ConstraintIdFactory;
import app.dalnenor.ConstraintLayoutChildKt;
import app.dalnenor.CoordinatorLayoutFactoryKt;
import app.dalnenor.FrameLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;

public final class ToolbarAdLayout implements Screen {
    public final Context ctx;
    public final FrameLayout contentLayout;
    public final View root;

    public ToolbarAdLayout(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
        // The ad view is built from the application context, falling back to the given context
        // when getApplicationContext returns null.
        Context appContext = ctx.getApplicationContext();
        if (appContext == null) {
            appContext = ctx;
        }
        AdView adView = (AdView) ViewBuilderKt.createView(appContext, 0, androidx.activity.p_2.y(appContext), AdView.class, R.id.ad_view);
        String bottomBannerUnitId = adView.getContext().getString(R.string.bottom_banner_unit_id);
        adView.setAdUnitId(bottomBannerUnitId);
        // Color 0 is fully transparent, so whatever lies under the banner shows through.
        adView.setBackgroundColor(0);
        Toolbar toolbar = UiComponentsKt.createToolbar(this);
        FrameLayout rootFrameLayout = FrameLayoutFactoryKt.createFrameLayout(androidx.activity.p_2.C(ctx, 0), -1);
        rootFrameLayout.setId(ConstraintIdFactory.generateViewId());
        // Saving is disabled on the content frame, so its own view state is not stored or restored
        // with the screen.
        rootFrameLayout.setSaveEnabled(false);
        this.contentLayout = rootFrameLayout;
        Context themedContext = androidx.activity.p_2.C(ctx, 0);
        ConstraintLayout outerConstraintLayout = new ConstraintLayout(themedContext);
        outerConstraintLayout.setId(-1);
        // Lets the root itself take focus in touch mode.
        outerConstraintLayout.setFocusableInTouchMode(true);
        // A width of 0 with left and right tied to the parent spans the full width. A height of -2
        // wraps the banner, and bottomToBottom pins it to the bottom edge.
        ConstraintLayout.LayoutParams adParams = AppHelper.createConstraintLayoutParams(outerConstraintLayout, 0, -2);
        adParams.leftToLeft = 0;
        adParams.rightToRight = 0;
        adParams.bottomToBottom = 0;
        ViewGroup coordinatorLayout = CoordinatorLayoutFactoryKt.createCoordinatorLayout(ConstraintLayoutChildKt.addViewAndResolveContext(adParams, outerConstraintLayout, adView, adParams, "context", 0), null, -1);
        ViewGroup appBarLayout = UiComponentsKt.createAppBar(this);
        AppBarLayout.LayoutParams toolbarParams = new AppBarLayout.LayoutParams(-1, -2);
        // With no scroll flags, the toolbar stays fixed while the content scrolls.
        toolbarParams.setScrollFlags(0);
        appBarLayout.addView(toolbar, toolbarParams);
        CoordinatorLayout.LayoutParams appBarParams = new CoordinatorLayout.LayoutParams(-1, -2);
        appBarParams.gravity = 0;
        coordinatorLayout.addView(appBarLayout, appBarParams);
        CoordinatorLayout.LayoutParams frameLayoutParams = new CoordinatorLayout.LayoutParams(-1, -1);
        frameLayoutParams.gravity = 0;
        // ScrollingViewBehavior places the content frame below the app bar instead of underneath
        // it.
        frameLayoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        coordinatorLayout.addView(this.contentLayout, frameLayoutParams);
        // A size of 0 by 0, with top, left and right on the parent and bottom on the ad view's
        // top, makes the coordinator fill exactly the space above the banner.
        ConstraintLayout.LayoutParams outerParams = AppHelper.createConstraintLayoutParams(outerConstraintLayout, 0, 0);
        outerParams.leftToLeft = 0;
        outerParams.topToTop = 0;
        outerParams.rightToRight = 0;
        int adViewId = ConstraintIdFactory.existingOrNewId(adView);
        outerParams.bottomToTop = adViewId;
        outerParams.validate();
        outerConstraintLayout.addView(coordinatorLayout, outerParams);
        this.root = outerConstraintLayout;
    }

    @Override
    public Context getContext() {
        return this.ctx;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
