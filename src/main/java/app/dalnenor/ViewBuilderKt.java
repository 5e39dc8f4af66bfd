package app.dalnenor;

import android.content.Context;
import android.view.View;

import views.ViewInflater;

public final class ViewBuilderKt {
    /**
     * Creates the view in a context wrapped in the theme, then assigns the given id.
     */
    public static final View createIdentifiedView(Context context, int theme, ViewInflater inflater, Class viewClass, int viewId) {
        View view = inflater.createView(viewClass, androidx.activity.p_2.C(context, theme));
        view.setId(viewId);
        return view;
    }
}
