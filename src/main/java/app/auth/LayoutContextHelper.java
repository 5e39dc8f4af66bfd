package app.auth;

import android.content.Context;
import android.widget.LinearLayout;
import androidx.activity.p_2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutContextHelper {
	
	public static Context getLayoutContextFor(LinearLayout linearLayout, String tag, int theme) {
		Context context = linearLayout.getContext();
		Intrinsics.checkNotNullExpressionValue(context, tag);
		return p_2.C(context, theme);
	}
}
