/*
 * Holds composable lambdas for this package. The composable field wraps WeightedTextRow.INSTANCE
 * under key 1340316806, and the static block constructs a further instance around
 * ComposableSampleLambda.PRIMARY under key -2139695982.
 */
package app.compose2;

public final class PreviewComposableHolder
{
    public static final PreviewComposableHolder INSTANCE = new PreviewComposableHolder();

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1340316806, false, WeightedTextRow.INSTANCE);

    static
    {
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-2139695982, false, ComposableSampleLambda.PRIMARY);
    }
}
