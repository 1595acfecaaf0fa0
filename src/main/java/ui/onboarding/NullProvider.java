/*
 * Shared one-argument function, reached through INSTANCE, that ignores its argument and always
 * returns null.
 */
package ui.onboarding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullProvider extends Lambda implements Function1 {
    public static final NullProvider INSTANCE = new NullProvider();

    public NullProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
