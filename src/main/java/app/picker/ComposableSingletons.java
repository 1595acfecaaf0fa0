/*
 * Builds composable lambdas once, during class initialization: content wraps ValuePickerContent,
 * and another lambda wraps PreviewContent, each with a fixed key.
 */
package app.picker;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambdaImpl content;

    static {
        b_2 lambda = new ComposableLambdaImpl(-2026656440, false, ValuePickerContent.INSTANCE);
        content = lambda;
        new ComposableLambdaImpl(-1193181545, false, PreviewContent.INSTANCE);
    }

}
