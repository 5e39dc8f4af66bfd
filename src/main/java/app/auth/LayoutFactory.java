/*
 * Builds a LinearLayout on the given context with only its id and gravity set. createLinearLayout
 * and withGravity forward the same arguments to createLayout, so all three give identical results.
 */
package app.auth;

import android.content.Context;
import android.widget.LinearLayout;

public final class LayoutFactory {
	
	public static LinearLayout createLayout(Context context, int id, int gravity) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setId(id);
		linearLayout.setGravity(gravity);
		return linearLayout;
	}

	public static LinearLayout createLinearLayout(Context context, int id, int gravity) {
		return createLayout(context, id, gravity);
	}

	public static LinearLayout withGravity(Context context, int id, int gravity) {
		return createLayout(context, id, gravity);
	}
}
