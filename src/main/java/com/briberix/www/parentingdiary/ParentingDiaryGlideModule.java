/*
 * Registers the app's Glide configuration through the GlideModule annotation and sets Glide's log
 * level so that only errors are logged.
 */
package com.briberix.www.parentingdiary;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class ParentingDiaryGlideModule extends AppGlideModule {
    
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(android.util.Log.ERROR);
    }
}
