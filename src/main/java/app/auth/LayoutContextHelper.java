/*
 * Static helpers that read a view's context and stop with a NullPointerException naming tag if it
 * is null. Otherwise they pass the context with theme to p_2.C and return that call's result.
 * wrapContext and newLinearLayout forward unchanged to contextOf, and getLayoutContextFor repeats
 * the same steps for a LinearLayout.
 */
package app.auth;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import androidx.activity.p_2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutContextHelper {
	
	public static Context getLayoutContextFor(LinearLayout linearLayout, String tag, int theme) {
		Context context = linearLayout.getContext();
		Intrinsics.checkNotNullExpressionValue(context, tag);
		return p_2.C(context, theme);
	}

	/** The view's context wrapped in the theme; tag names the context for the null check. */
	public static Context contextOf(View view, String tag, int theme) {
		Context context = view.getContext();
		Intrinsics.checkNotNullExpressionValue(context, tag);
		return p_2.C(context, theme);
	}

	public static Context wrapContext(View view, String tag, int theme) {
		return contextOf(view, tag, theme);
	}

	public static Context newLinearLayout(View view, String tag, int theme) {
		return contextOf(view, tag, theme);
	}
}
