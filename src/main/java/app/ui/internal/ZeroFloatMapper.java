/*
 * A one-argument function that ignores its input and returns 0f on every call; callers can share
 * the single INSTANCE.
 */
package app.ui.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ZeroFloatMapper extends Lambda implements Function1 {
    public static final ZeroFloatMapper INSTANCE = new ZeroFloatMapper(1);

    public ZeroFloatMapper(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object size) {
        return Float.valueOf(0.0f);
    }
}
