/*
 * Shared one-argument function that ignores its input and always returns null; instance is created
 * once when the class loads.
 */
package app.onboarding.screen;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullItemLambda
extends Lambda
implements Function1 {
    public static final NullItemLambda instance = new NullItemLambda();

    public NullItemLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return null;
    }
}
