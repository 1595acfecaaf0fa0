/*
 * At class load, creates the ComposableLambdaImpl that wraps the single ToggleIconContent instance
 * and keeps it in a static field, so every caller shares one lambda object.
 */
package app.guides3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambdaImpl toggleIconLambda;

    static {
        ToggleIconContent toggleIcon = ToggleIconContent.INSTANCE;
        toggleIconLambda = new ComposableLambdaImpl(567825743, false, toggleIcon);
        BundlePricesContent bundlePrices = BundlePricesContent.INSTANCE;
        new ComposableLambdaImpl(-2116994160, false, bundlePrices);
    }
}
