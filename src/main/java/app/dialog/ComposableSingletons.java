/*
 * Wraps shared content instances in ComposableLambdaImpl objects once, when the class loads, so
 * every caller reuses the same lambdas; ScreenContent's default branch reads greetingLambda during
 * composition.
 */
package app.dialog;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl greetingLambda;

    static {
        // Each wrapper gets a fixed integer key and false as its second argument, and the content
        // instance is passed as is, so that instance's kind decides which branch of invoke runs.
        ComposableContent content = ComposableContent.content;
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2126012604, false, content);
        ScreenContent iconContent = ScreenContent.iconContent;
        iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1221104857, false, iconContent);
        ScreenContent greetingContent = ScreenContent.greetingContent;
        greetingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-761795804, false, greetingContent);
        ScreenContent scaffoldContent = ScreenContent.scaffoldContent;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1195561724, false, scaffoldContent);
    }
}
