package app.guides3;

import app.runtime.b_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final b_2 toggleIconLambda;

    static {
        ToggleIconContent toggleIcon = ToggleIconContent.INSTANCE;
        // Created once at class load, so every caller shares this single wrapper instance.
        toggleIconLambda = new b_2(567825743, false, toggleIcon);
        BundlePricesContent bundlePrices = BundlePricesContent.INSTANCE;
        new b_2(-2116994160, false, bundlePrices);
    }
}
