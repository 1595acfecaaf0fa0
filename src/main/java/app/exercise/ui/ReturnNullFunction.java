/*
 * Shared one-argument function that ignores its argument and always returns null; INSTANCE is
 * created once during class initialisation, so callers can reuse it instead of allocating.
 */
package app.exercise.ui;

import kotlin.jvm.functions.Function1;

public final class ReturnNullFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ReturnNullFunction INSTANCE;

    static {
        ReturnNullFunction returnNullFunction = new ReturnNullFunction();
        INSTANCE = returnNullFunction;
    }

    public ReturnNullFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
