/*
 * Glide entry module that passes applyOptions, registerComponents and the manifest-parsing choice
 * to one ParentingDiaryGlideModule built in the constructor. It answers the request manager
 * factory itself, and it returns an empty exclusion set, so no library module is left out.
 */
package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.briberix.www.parentingdiary.ParentingDiaryGlideModule;

import account.viewmodel.GlideRequestManager;

/**
 * The app's generated Glide module (what Glide's annotation processor writes for ParentingDiaryGlideModule), written
 * by hand: Glide finds it by this name, applies the app module's options and makes every request manager a
 * GlideRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ParentingDiaryGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new ParentingDiaryGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // For this constructor reference to compile, GlideRequestManager must take the same
        // arguments as the factory's build method.
        return GlideRequestManager::new;
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
