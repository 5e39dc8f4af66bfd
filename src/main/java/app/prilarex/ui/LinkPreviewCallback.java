/*
 * Handles the result of fetching a link preview for one url on behalf of an item helper. A
 * non-null result is serialized with Gson and written to private SharedPreferences under the url.
 * Then, on success or failure, the helper is updated only if its content card's tag still equals
 * the url, so a late result cannot land on a card that now shows another link.
 */
package app.prilarex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;

import linkpreview.LinkPreview;
import linkpreview.ResultCallback;

public final class LinkPreviewCallback implements ResultCallback {
    public final String url;
    public final BaseItemUiHelper holder;

    public LinkPreviewCallback(String str, BaseItemUiHelper itemUiHelper) {
        this.url = str;
        this.holder = itemUiHelper;
    }

    @Override
    public void onResult(LinkPreview linkPreview) {
        if (linkPreview != null) {
            // Cache the preview as JSON, keyed by its url
            String str = this.url;
            com.google.gson.Gson gson = new com.google.gson.Gson();
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(linkPreview, LinkPreview.class, gson.newJsonWriter(writer));
            } catch (IOException e) {
                // Gson writes to a StringWriter, and the checked IOException is rethrown as Gson's
                // unchecked JsonIOException.
                throw new JsonIOException(e);
            }
            String json = writer.toString();
            SharedPreferences sharedPreferences = app.util2.MiscUtilsKt.getCurrentApplication()
                    .getSharedPreferences("com.briberix.www.parentingdiary.LinkPreviewPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(str, json);
            // apply() writes asynchronously and does not report failure.
            editor.apply();
        }
        // Only bind when the card still shows this url
        FrameLayout contentCard = this.holder.contentCard;
        // A missing card gives a null tag, which matches only if url is also null.
        Object tag = contentCard != null ? contentCard.getTag() : null;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.url, tag instanceof String ? (String) tag : null)) {
            this.holder.setLinkPreview(linkPreview);
        }
    }

    @Override
    public void onError(Exception exc) {
        FrameLayout contentCard = this.holder.contentCard;
        Object tag = contentCard != null ? contentCard.getTag() : null;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.url, tag instanceof String ? (String) tag : null)) {
            // An error binds a null preview, the same as a null result would.
            this.holder.setLinkPreview((LinkPreview) null);
        }
    }
}
