/*
 * Builds two composable lambdas once at class initialization: overlayLambda around SlotRenderers'
 * button-label content, and a second ComposableLambdaImpl around ChairComposable.INSTANCE that is
 * not kept in a field.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PlayerComposables {
    public static final PlayerComposables INSTANCE = new PlayerComposables();
    public static final ComposableLambda overlayLambda;

    static {
        overlayLambda = new ComposableLambdaImpl(-1150492092, false, SlotRenderers.INSTANCE.getButtonLabel());
        new ComposableLambdaImpl(-981808402, false, ChairComposable.INSTANCE);
    }
}
