package app.compose2;

public final class PreviewComposableHolderThree
{
    public static final PreviewComposableHolderThree INSTANCE = new PreviewComposableHolderThree();

    public final static g0.b_2 composable = new g0.b_2(323262496, false, ValuePickerContent.INSTANCE);

    static
    {
        // Built without being kept in a field. Only composable is reachable from this holder.
        new g0.b_2(545439761, false, ComposableSampleLambda.QUATERNARY);
    }
}
