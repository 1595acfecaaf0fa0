/*
 * Holds composable lambdas. The composable field wraps ComposableSampleLambda.SECONDARY under key
 * 633550936, and the static block constructs a further instance around
 * ComposableSampleLambda.TERTIARY under key -580424775.
 */
package app.compose2;

public final class PreviewComposableHolderTwo
{
    public static final PreviewComposableHolderTwo INSTANCE = new PreviewComposableHolderTwo();

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(633550936, false, ComposableSampleLambda.SECONDARY);

    static
    {
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-580424775, false, ComposableSampleLambda.TERTIARY);
    }
}
