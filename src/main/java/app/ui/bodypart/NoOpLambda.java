/*
 * Shared one-argument function that ignores its argument and always returns null; INSTANCE lets
 * callers reuse one object.
 */
package app.ui.bodypart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function1 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    public NoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return null;
    }
}
