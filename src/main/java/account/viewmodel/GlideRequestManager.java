/*
 * Glide request manager whose builders are all GlideRequestBuilder instances, so callers reach
 * that subtype from any as, load or download call. The as(Class) override creates every builder.
 * The other overrides call the Glide superclass, which routes through as(Class), and then cast the
 * result. Options given to setRequestOptions are converted to GlideRequestOptions before they are
 * stored.
 */
package account.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds a GlideRequestBuilder for the given resource type from the superclass's glide and
     * context fields, with this manager as its owner.
     */
    @Override
    public RequestBuilder as(Class resourceType) {
        return new GlideRequestBuilder(this.glide, this, resourceType, this.context);
    }

    /**
     * Glide's asBitmap builds through as(Class) and then applies bitmap options to that same
     * builder, so the cast succeeds; the other cast overrides below rely on the same routing.
     */
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @Override
    public RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    /**
     * Same builder as download(model), with the File-typed GlideRequestBuilder exposed so callers
     * need no cast.
     */
    public GlideRequestBuilder<File> downloadFile(Object model) {
        return (GlideRequestBuilder<File>) super.download(model);
    }

    @Override
    public RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder)super.load(bitmap);
    }

    @Override
    public RequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>)super.load(drawable);
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder<Drawable>)super.load(string);
    }

    public GlideRequestBuilder<Drawable> loadUri(Uri uri) {
        return (GlideRequestBuilder<Drawable>)super.load(uri);
    }

    public GlideRequestBuilder<Drawable> loadPath(String path) {
        return (GlideRequestBuilder<Drawable>)super.load(path);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder<Drawable>)super.load(uri);
    }

    @Override
    public RequestBuilder load(File file) {
        return (GlideRequestBuilder<Drawable>)super.load(file);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>)super.load(resourceId);
    }

    @Deprecated
    @Override
    public RequestBuilder load(URL url) {
        return (GlideRequestBuilder<Drawable>)super.load(url);
    }

    @Override
    public RequestBuilder load(byte[] model) {
        return (GlideRequestBuilder<Drawable>)super.load(model);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder<Drawable>)super.load(model);
    }

    /**
     * Merges the options into the current defaults; the superclass returns itself, so the cast to
     * this class holds.
     */
    @Override
    public synchronized RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Options that are not GlideRequestOptions are layered over a fresh GlideRequestOptions with
     * apply, so the stored options always have that type.
     */
    @Override
    public void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions)
            super.setRequestOptions(toSet);
        else
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
    }

    /**
     * Replaces the defaults instead of merging them; the superclass stores them through
     * setRequestOptions above.
     */
    @Override
    public synchronized RequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public RequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    /**
     * download goes through downloadOnly, which builds via as(File.class), so the result is a
     * GlideRequestBuilder.
     */
    @Override
    public RequestBuilder download(Object model) {
        return (GlideRequestBuilder<File>)super.download(model);
    }

    @Override
    public RequestBuilder downloadOnly() {
        return (GlideRequestBuilder<File>)super.downloadOnly();
    }

}
