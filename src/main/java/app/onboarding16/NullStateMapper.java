package app.onboarding16;

import kotlin.jvm.functions.Function1;

import zj.r_2;

/**
 * Shared one-argument function that ignores its input and always returns null.
 */
public final class NullStateMapper extends r_2 implements Function1 {
    public static final NullStateMapper INSTANCE = new NullStateMapper();

    public NullStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
