package app.picker;

import app.runtime.b_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final b_2 content;

    static {
        // Only the ValuePickerContent wrapper is kept, as content.
        b_2 lambda = new b_2(-2026656440, false, ValuePickerContent.INSTANCE);
        content = lambda;
        new b_2(-1193181545, false, PreviewContent.INSTANCE);
    }

}
