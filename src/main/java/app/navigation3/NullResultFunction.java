/*
 * A shared one-argument function that ignores its argument and always returns null. INSTANCE is
 * the single copy to reuse.
 */
package app.navigation3;

import kotlin.jvm.functions.Function1;

public final class NullResultFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    public NullResultFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }

}
