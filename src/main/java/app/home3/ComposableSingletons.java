/*
 * Holds composable lambdas built once at class load: lambda1 wraps BlockTitle.INSTANCE in a
 * ComposableLambdaImpl under a fixed key, and a wrapper around QuizCardPreview.INSTANCE is built
 * in the same static block.
 */
package app.home3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;

    static {
        ComposableSingletons composableSingletons = new ComposableSingletons();
        INSTANCE = composableSingletons;

        BlockTitle blockTitle = BlockTitle.INSTANCE;
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(831664218, false, blockTitle);

        // The second lambda is created but not kept.
        QuizCardPreview quizCardPreview = QuizCardPreview.INSTANCE;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-983318955, false, quizCardPreview);
    }
}
