package app.splash;

import app.runtime.RestartableLambda;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE;
    public static final RestartableLambda screenContentLambda;

    static {
        INSTANCE = new ComposableSingletons();
        ScreenContent content = ScreenContent.INSTANCE;
        // Wraps the one shared ScreenContent, so every use of screenContentLambda sees the same
        // object.
        RestartableLambda lambda = new RestartableLambda(-1328550442, false, content);
        screenContentLambda = lambda;
    }
}
