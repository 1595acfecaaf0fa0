/*
 * Holds composable lambdas. The composable field wraps ValuePickerContent.INSTANCE under key
 * 323262496, and the static block constructs a further instance around
 * ComposableSampleLambda.QUATERNARY under key 545439761.
 */
package app.compose2;

public final class PreviewComposableHolderThree
{
    public static final PreviewComposableHolderThree INSTANCE = new PreviewComposableHolderThree();

    public final static androidx.compose.runtime.internal.ComposableLambdaImpl composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(323262496, false, ValuePickerContent.INSTANCE);

    static
    {
        new androidx.compose.runtime.internal.ComposableLambdaImpl(545439761, false, ComposableSampleLambda.QUATERNARY);
    }
}
