/*
 * Shared one-argument function that ignores its input and returns null, for callers that need a
 * mapper producing no value.
 */
package app.onboarding16;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullStateMapper extends Lambda implements Function1 {
    public static final NullStateMapper INSTANCE = new NullStateMapper();

    public NullStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
