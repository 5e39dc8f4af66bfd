/*
 * A Kotlin one-argument function object, shared through INSTANCE. When invoked, it casts its
 * argument to TextView and limits that view to one line ending with an ellipsis, then returns
 * Unit.
 */
package app.dashboard;

import android.text.TextUtils;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DDayTextStyle extends Lambda implements Function1 {
	public static final DDayTextStyle INSTANCE = new DDayTextStyle();

	public DDayTextStyle() {
		super(1);
	}

	@Override
	public Object invoke(Object obj) {
		invoke((TextView) obj);
		return Unit.INSTANCE;
	}

	public final void invoke(TextView view) {
		view.setMaxLines(1);
		view.setEllipsize(TextUtils.TruncateAt.END);
	}
}
