/*
 * A single shared one-argument function, INSTANCE, that ignores its argument and always returns
 * null.
 */
package app.compose.list;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda<Void> implements Function1<Object, Void> {
    public static final NullLambda INSTANCE = new NullLambda();

    public NullLambda() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
