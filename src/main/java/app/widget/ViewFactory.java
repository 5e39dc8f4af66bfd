/*
 * Creates views through a ViewInflater: createView passes the context and theme through p_2.C,
 * inflates the requested view class with the attribute set and default style attribute, then
 * assigns the id. create is a plain alias, while view hands the same inputs, minus attrs and
 * style, to ViewBuilderKt.createIdentifiedView.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.p_2;

import app.dalnenor.ViewBuilderKt;

import ui3.ViewInflater;

public final class ViewFactory {
    public static View createView(Context context, int theme, ViewInflater inflater, Class viewType, AttributeSet attrs, int defStyleAttr, int id) {
        Context themedContext = p_2.C(context, theme);

        View view = inflater.inflate(viewType, themedContext, attrs, defStyleAttr);
        view.setId(id);
        return view;
    }

    public static View create(Context context, int theme, ViewInflater inflater, Class viewType, AttributeSet attrs, int defStyleAttr, int id) {
        return createView(context, theme, inflater, viewType, attrs, defStyleAttr, id);
    }

    public static View view(Context context, int theme, ViewInflater inflater, Class viewType, int id) {
        return ViewBuilderKt.createIdentifiedView(context, theme, inflater, viewType, id);
    }
}
