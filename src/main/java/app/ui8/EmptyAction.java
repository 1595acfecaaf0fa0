/*
 * Shared callback with no arguments that does nothing and returns Unit; PreviewContent hands
 * INSTANCE to TreeRoot.
 */
package app.ui8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction(0);

    public EmptyAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
