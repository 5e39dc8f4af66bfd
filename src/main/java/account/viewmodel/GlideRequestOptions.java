/*
 * Keeps chained Glide option calls typed as GlideRequestOptions instead of the plain
 * RequestOptions, so a whole configuration chain can be stored in a variable of this type. Each
 * method calls the RequestOptions method of the same name, or apply in the case of applyOptions,
 * and casts the result back. The casts hold only while the super method returns this instance or a
 * copy that keeps this runtime class. The options are merged into a request through apply or
 * applyOptions on a builder, such as GlideRequestBuilder.
 */
package account.viewmodel;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions  {

    @NonNull
    public GlideRequestOptions applyOptions(@Nullable BaseRequestOptions<?> baseRequestOptions) {
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    @NonNull
    @Override
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> baseRequestOptions) {
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    /**
     * After this call, further changes go to a copy instead of throwing on a locked instance, so
     * the casts below also have to hold for copies.
     */
    @NonNull
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    /**
     * Gives an independent copy that can be changed even when this instance is locked; the cast
     * assumes the copy keeps this runtime class.
     */
    @NonNull
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> paramClass) {
        return (GlideRequestOptions) super.decode(paramClass);
    }

    @NonNull
    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * The strategy decides whether the source data, the transformed result, both or neither are
     * written to Glide's disk cache.
     */
    @NonNull
    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @NonNull
    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @NonNull
    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat paramCompressFormat) {
        return (GlideRequestOptions) super.encodeFormat(paramCompressFormat);
    }

    /**
     * Despite its name, paramCompressFormat is the quality value passed to Bitmap compression,
     * which takes 0 to 100; for example, 90 with JPEG keeps most detail.
     */
    @NonNull
    @Override
    public GlideRequestOptions encodeQuality(int paramCompressFormat) {
        return (GlideRequestOptions) super.encodeQuality(paramCompressFormat);
    }

    /**
     * Drawable form of error; the resource id form further down takes a drawable resource id
     * instead.
     */
    @NonNull
    @Override
    public GlideRequestOptions error(Drawable paramDrawable) {
        return (GlideRequestOptions) super.error(paramDrawable);
    }

    /**
     * A fallback is shown when the model is null, whereas error covers a load that fails.
     */
    @NonNull
    @Override
    public GlideRequestOptions fallback(Drawable paramDrawable) {
        return (GlideRequestOptions) super.fallback(paramDrawable);
    }

    @NonNull
    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @NonNull
    @Override
    public GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    /**
     * Takes the video frame time in microseconds; for example, 2000000 asks for the frame at two
     * seconds.
     */
    @NonNull
    @Override
    public GlideRequestOptions frame(long paramLong) {
        return (GlideRequestOptions) super.frame(paramLong);
    }

    /**
     * After lock, Glide throws on any further change to this instance unless autoClone was called;
     * use clone to get a copy that can be changed.
     */
    @NonNull
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean paramBoolean) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(paramBoolean);
    }

    /**
     * The optional variants skip resource types that cannot take the transformation, whereas the
     * plain forms such as centerCrop make it required.
     */
    @NonNull
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> paramTransformation) {
        return (GlideRequestOptions) super.optionalTransform(paramTransformation);
    }

    /**
     * Both sizes are in pixels; the single-argument override further down uses one value for both.
     */
    @NonNull
    @Override
    public GlideRequestOptions override(int paramInt1, int paramInt2) {
        return (GlideRequestOptions) super.override(paramInt1, paramInt2);
    }

    @NonNull
    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public GlideRequestOptions priority(@NonNull Priority paramPriority) {
        return (GlideRequestOptions) super.priority(paramPriority);
    }

    /**
     * The option's type parameter ties the value to the option, so a value of the wrong type is
     * caught at compile time.
     */
    @NonNull
    @Override
    public <T> GlideRequestOptions set(@NonNull Option<T> paramOption, @NonNull T paramT) {
        return (GlideRequestOptions) super.set(paramOption, paramT);
    }

    @NonNull
    @Override
    public GlideRequestOptions signature(@NonNull Key paramKey) {
        return (GlideRequestOptions) super.signature(paramKey);
    }

    /**
     * Scales the target size, so 0.5 on a 400 by 200 target decodes at 200 by 100.
     */
    @NonNull
    @Override
    public GlideRequestOptions sizeMultiplier(float paramFloat) {
        return (GlideRequestOptions) super.sizeMultiplier(paramFloat);
    }

    @NonNull
    @Override
    public GlideRequestOptions skipMemoryCache(boolean paramBoolean) {
        return (GlideRequestOptions) super.skipMemoryCache(paramBoolean);
    }

    @NonNull
    @Override
    public GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    /**
     * Timeout in milliseconds for loads that honour it, such as HTTP fetches; for example, 5000
     * gives up after five seconds.
     */
    @NonNull
    @Override
    public GlideRequestOptions timeout(int paramInt) {
        return (GlideRequestOptions) super.timeout(paramInt);
    }

    @NonNull
    @Override
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> paramTransformation) {
        return (GlideRequestOptions) super.transform(paramTransformation);
    }

    @SafeVarargs
    @Deprecated
    @NonNull
    @Override
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... paramArgs) {
        return (GlideRequestOptions) super.transforms(paramArgs);
    }

    @NonNull
    @Override
    public GlideRequestOptions useAnimationPool(boolean paramBoolean) {
        return (GlideRequestOptions) super.useAnimationPool(paramBoolean);
    }

    @NonNull
    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean paramBoolean) {return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(paramBoolean);
    }

    /**
     * Resource id form of error; the Drawable overload higher up takes a ready drawable.
     */
    @NonNull
    @Override
    public GlideRequestOptions error(int paramInt) {
        return (GlideRequestOptions) super.error(paramInt);
    }
    @NonNull
    @Override
    public GlideRequestOptions fallback(int paramInt) {
        return (GlideRequestOptions) super.fallback(paramInt);
    }
    @NonNull
    @Override
    public <T> GlideRequestOptions optionalTransform(@NonNull Class<T> paramClass, @NonNull Transformation<T> paramTransformation)
    {
        return (GlideRequestOptions) super.optionalTransform(paramClass, paramTransformation);
    }
    /**
     * One size covers both dimensions, so override(150) equals override(150, 150).
     */
    @NonNull
    @Override
    public GlideRequestOptions override(int paramInt) {
        return (GlideRequestOptions)super.override(paramInt);
    }
    @NonNull
    @Override
    public GlideRequestOptions placeholder(int paramInt) {
        return (GlideRequestOptions)super.placeholder(paramInt);
    }

    @SafeVarargs
    @NonNull
    @Override
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... paramVarArgs) {
        return (GlideRequestOptions) super.transform(paramVarArgs);
    }
    @NonNull
    @Override
    public <T> GlideRequestOptions transform(@NonNull Class<T> paramClass, @NonNull Transformation<T> paramTransformation) {
        return (GlideRequestOptions) super.transform(paramClass, paramTransformation);
    }
}
