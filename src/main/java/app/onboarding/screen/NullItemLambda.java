package app.onboarding.screen;

import kotlin.jvm.functions.Function1;

import zj.r_2;

public final class NullItemLambda
extends r_2
implements Function1 {
    /**
     * Shared single instance. invoke ignores its argument and always returns null.
     */
    public static final NullItemLambda instance = new NullItemLambda();

    public NullItemLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return null;
    }
}
