/*
 * Builds a view of a requested class through a ViewInflater, using a context derived from the
 * given context and theme, and assigns the requested view id. The four public aliases all delegate
 * to createIdentifiedView with the same arguments, so they behave identically. The id is set after
 * creation and replaces any id the new view had.
 */
package app.dalnenor;

import android.content.Context;
import android.view.View;

import ui3.ViewInflater;

public final class ViewBuilderKt {
    public static final View createIdentifiedView(Context context, int theme, ViewInflater inflater, Class viewClass, int viewId) {
        View view = inflater.createView(viewClass, androidx.activity.p_2.C(context, theme));
        view.setId(viewId);
        return view;
    }

    public static final View createView(Context context, int theme, ViewInflater inflater, Class viewClass, int viewId) {
        return createIdentifiedView(context, theme, inflater, viewClass, viewId);
    }

    public static final View buildView(Context context, int theme, ViewInflater inflater, Class viewClass, int viewId) {
        return createIdentifiedView(context, theme, inflater, viewClass, viewId);
    }

    public static final View view(Context context, int theme, ViewInflater inflater, Class viewClass, int viewId) {
        return createIdentifiedView(context, theme, inflater, viewClass, viewId);
    }

    public static final View setBoundedSized(Context context, int theme, ViewInflater inflater, Class viewClass, int viewId) {
        return createIdentifiedView(context, theme, inflater, viewClass, viewId);
    }
}
