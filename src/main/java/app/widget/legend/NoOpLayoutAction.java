/*
 * The one shared INSTANCE serves the Korean and Japanese legend panels, whose dots need no
 * vertical offset, unlike rows built by createIndicatorRow.
 */
package app.widget.legend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Leaves the indicator's layout params unchanged
public final class NoOpLayoutAction extends Lambda implements Function1 {
    public static final NoOpLayoutAction INSTANCE = new NoOpLayoutAction();

    @Override
    public Object invoke(Object params) {
        return Unit.INSTANCE;
    }

    public NoOpLayoutAction() {
        super(1);
    }
}
