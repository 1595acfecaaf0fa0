/*
 * Holds composable lambdas created once, when the class loads, so callers share the same instances
 * instead of allocating new ones on each composition. Each static field wraps an
 * ActionButtonContent or TypeLabelContent body in a ComposableLambdaImpl with its own fixed
 * integer key and tracking turned off.
 */
package app.ui8;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * The keys stay the same for the life of the class, which keeps each lambda's group identity
     * stable between compositions.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-523758579, false, ActionButtonContent.SAVE);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(661312180, false, ActionButtonContent.DELETE_ITEM);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(815468568, false, ActionButtonContent.DELETE_MENU_ITEM);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(698542149, false, ActionButtonContent.ADD);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1856074439, false, ActionButtonContent.CANCEL);

    /**
     * NameValueEditor passes lambda6 to its name field and lambda7 to its value field.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1612468730, false, TypeLabelContent.typeKey);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda7 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1312515709, false, TypeLabelContent.typeValue);

    static {
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1148054276, false, PreviewContent.INSTANCE);
    }
}
