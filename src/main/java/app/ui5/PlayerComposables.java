package app.ui5;

import app.runtime.ComposableLambda;

public final class PlayerComposables {
    public static final PlayerComposables INSTANCE = new PlayerComposables();
    /**
     * overlayLambda is built once at class load and shared by all callers.
     */
    public static final ComposableLambda overlayLambda;

    static {
        overlayLambda = new ComposableLambda(-1150492092, false, SlotRenderers.buttonLabel);
        new ComposableLambda(-981808402, false, ChairComposable.INSTANCE);
    }
}
