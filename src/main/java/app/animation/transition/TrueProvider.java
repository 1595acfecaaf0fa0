/*
 * Shared zero-argument function whose invoke returns Boolean.TRUE every call, matching the
 * Function0 that AnimatedTransitionNode reads as isVisible.
 */
package app.animation.transition;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TrueProvider extends Lambda implements Function0 {
    public static final TrueProvider INSTANCE = new TrueProvider(0);

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public TrueProvider(int argArity) {
        super(argArity);
    }
}
