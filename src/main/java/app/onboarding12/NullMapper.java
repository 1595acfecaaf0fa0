/*
 * A shared one-argument function that ignores its input and always returns null.
 */
package app.onboarding12;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NullMapper extends Lambda implements Function1 {
    public static final NullMapper INSTANCE = new NullMapper();

    public NullMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
