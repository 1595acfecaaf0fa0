/*
 * A stateless one-argument Kotlin function, shared through a single INSTANCE, that ignores its
 * argument and always returns null.
 */
package app.nps.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysNullFunction extends Lambda implements Function1 {
    public static final AlwaysNullFunction INSTANCE = new AlwaysNullFunction();

    public AlwaysNullFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
