package app.ui5;

import app.runtime.ComposableLambda;

public final class ScreenComposables2 {
    public static final ScreenComposables2 INSTANCE = new ScreenComposables2();
    /**
     * The three slot lambdas are built once at class load and shared.
     */
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda bodyLambda;
    public static final ComposableLambda footerLambda;

    static {
        // Each wraps one SlotRenderers entry, with its own fixed key.
        headerLambda = new ComposableLambda(-1757255997, false, SlotRenderers.alphaVisibility);
        bodyLambda = new ComposableLambda(-1342534227, false, SlotRenderers.animatedVisibility);
        footerLambda = new ComposableLambda(-604533583, false, SlotRenderers.alphaBackground);
    }
}
