package app.compose2;

public final class PreviewComposableHolder
{
    public static final PreviewComposableHolder INSTANCE = new PreviewComposableHolder();

    public static final g0.b_2 composable = new g0.b_2(1340316806, false, WeightedTextRow.INSTANCE);

    static
    {
        // Built without being kept in a field. Only composable is reachable from this holder.
        new g0.b_2(-2139695982, false, ComposableSampleLambda.PRIMARY);
    }
}
