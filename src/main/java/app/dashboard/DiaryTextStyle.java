/*
 * A Kotlin one-argument function object, shared through INSTANCE, that casts its argument to
 * TextView, calls setSingleLine on it and returns Unit.
 */
package app.dashboard;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DiaryTextStyle extends Lambda implements Function1 {
	public static final DiaryTextStyle INSTANCE = new DiaryTextStyle();

	public DiaryTextStyle() {
		super(1);
	}

	@Override
	public Object invoke(Object obj) {
		invoke((TextView) obj);
		return Unit.INSTANCE;
	}

	public final void invoke(TextView view) {
		view.setSingleLine();
	}
}
