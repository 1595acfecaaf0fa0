/*
 * Zero-argument Function0 whose invoke always returns Unit.INSTANCE. The shared instance is built
 * with arity 0, which is passed on to Lambda.
 */
package app.coroutine5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function0 {
    public static final UnitFunction instance = new UnitFunction(0);

    public UnitFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
