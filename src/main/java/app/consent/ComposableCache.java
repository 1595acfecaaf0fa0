package app.consent;

import app.runtime.ComposableLambda;

public final class ComposableCache {
    public static final ComposableCache INSTANCE = new ComposableCache();

    public static final ComposableLambda headerLambda;

    static {
        HeaderText headerText = HeaderText.INSTANCE;
        // A single lambda wrapping HeaderText is built at class load. Every caller shares it.
        headerLambda = new ComposableLambda(150231800, false, headerText);
    }
}
