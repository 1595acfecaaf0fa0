/*
 * Shared one-argument function that returns its argument unchanged; INSTANCE is created once with
 * arity 1 and can be reused anywhere.
 */
package app.animation.transition;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction(1);

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction(int argArity) {
        super(argArity);
    }
}
