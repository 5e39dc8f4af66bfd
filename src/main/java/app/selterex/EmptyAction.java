/*
 * Shared no-op Function0 returning Unit, for places such as register's initView where a callback
 * is required but nothing should happen.
 */
package app.selterex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction
extends Lambda
implements Function0 {
    public static final EmptyAction INSTANCE;

            static {
                INSTANCE = new EmptyAction();
            }

            public EmptyAction() {
                super(0);
            }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
