/*
 * Builds three ComposableLambdaImpl instances once at class initialization and exposes them as
 * headerLambda, bodyLambda and footerLambda. They wrap SlotRenderers' alpha-visibility,
 * animated-visibility and alpha-background content respectively, each under its own fixed integer
 * key.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ScreenComposables2 {
    public static final ScreenComposables2 INSTANCE = new ScreenComposables2();
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda bodyLambda;
    public static final ComposableLambda footerLambda;

    static {
        headerLambda = new ComposableLambdaImpl(-1757255997, false, SlotRenderers.INSTANCE.getAlphaVisibility());
        bodyLambda = new ComposableLambdaImpl(-1342534227, false, SlotRenderers.INSTANCE.getAnimatedVisibility());
        footerLambda = new ComposableLambdaImpl(-604533583, false, SlotRenderers.INSTANCE.getAlphaBackground());
    }
}
