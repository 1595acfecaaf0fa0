package app.compose2;

public final class PreviewComposableHolderTwo
{
    public static final PreviewComposableHolderTwo INSTANCE = new PreviewComposableHolderTwo();

    public static final g0.b_2 composable = new g0.b_2(633550936, false, ComposableSampleLambda.SECONDARY);

    static
    {
        // Built without being kept in a field. Only composable is reachable from this holder.
        new g0.b_2(-580424775, false, ComposableSampleLambda.TERTIARY);
    }
}
