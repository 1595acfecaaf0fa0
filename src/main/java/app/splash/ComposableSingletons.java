/*
 * Holds one shared composable lambda that wraps ScreenContent.INSTANCE; it is built once when the
 * class loads, so every use gets the same object.
 */
package app.splash;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE;
    public static final ComposableLambdaImpl screenContentLambda;

    static {
        INSTANCE = new ComposableSingletons();
        ScreenContent content = ScreenContent.INSTANCE;
        ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1328550442, false, content);
        screenContentLambda = lambda;
    }
}
