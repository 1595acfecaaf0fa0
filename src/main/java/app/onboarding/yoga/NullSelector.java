/*
 * A shared one-argument function that ignores its input and always returns null, reached through
 * INSTANCE.
 */
package app.onboarding.yoga;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullSelector extends Lambda implements Function1 {
    public static final NullSelector INSTANCE = new NullSelector();

    public NullSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
