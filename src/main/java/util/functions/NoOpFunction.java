/*
 * Zero-argument function that does nothing and returns Unit, shared through the INSTANCE
 * singleton; the constructor passes its arity, 0, to Lambda.
 */
package util.functions;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction extends Lambda implements Function0 {
    public static final NoOpFunction INSTANCE;
    static {
        NoOpFunction noOpFunction = new NoOpFunction(0);
        INSTANCE = noOpFunction;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpFunction(int arity) {
        super(arity);
    }
}
