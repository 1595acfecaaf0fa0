/*
 * Shared function that ignores its argument and returns null for any input.
 */
package app.booking.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NullSelector extends Lambda implements Function1 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final NullSelector INSTANCE = new NullSelector();

    public NullSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
