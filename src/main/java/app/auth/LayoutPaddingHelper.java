/*
 * Sets three paddings on a LinearLayout while reading back and keeping its current bottom padding.
 * It then returns the layout's context, failing with a NullPointerException named by tag if that
 * context is null.
 */
package app.auth;

import android.content.Context;
import android.widget.LinearLayout;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutPaddingHelper {
	
	public static Context applyPaddingAndGetContext(LinearLayout linearLayout, int start, int top, int end, String tag) {
		linearLayout.setPadding(start, top, end, linearLayout.getPaddingBottom());
		Context context = linearLayout.getContext();
		Intrinsics.checkNotNullExpressionValue(context, tag);
		return context;
	}
}
