/*
 * Single shared one-argument function whose invoke discards its input and returns null; callers
 * use INSTANCE.
 */
package app.ui.bodypart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda implements Function1 {
    public static final NullLambda INSTANCE = new NullLambda();

    public NullLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return null;
    }
}
