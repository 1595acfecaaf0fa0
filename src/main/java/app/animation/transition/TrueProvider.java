package app.animation.transition;

import kotlin.jvm.functions.Function0;

import zj.r_2;

/**
 * Zero-argument function that always returns Boolean.TRUE, shared through INSTANCE.
 */
public final class TrueProvider extends r_2 implements Function0 {
    public static final TrueProvider INSTANCE = new TrueProvider(0);

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public TrueProvider(int argArity) {
        super(argArity);
    }
}
