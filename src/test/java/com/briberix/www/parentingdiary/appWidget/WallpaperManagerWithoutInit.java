/*
 * Robolectric shadow for WallpaperManager that skips the class's static setup and has every
 * instance lookup return null, so tests can load screens that use it; a test turns it on by
 * listing it in its Config shadows.
 */
package com.briberix.www.parentingdiary.appWidget;

import android.app.WallpaperManager;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/**
 * Robolectric's android-all 35 WallpaperManager static initializer needs android.app.wallpaper.WallpaperDescription,
 * which that jar lacks; this shadow skips the initializer and answers that there is no wallpaper service.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerWithoutInit extends ShadowWallpaperManager {
    /**
     * The empty body takes the place of the static initializer, so loading WallpaperManager under
     * this shadow sets up none of its static fields.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** No wallpaper service in the test: the configure screen keeps its default background. */
    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        return null;
    }
}
