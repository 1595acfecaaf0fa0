/*
 * Holds two composable lambdas built once at class load, each wrapping a shared PreviewLambda:
 * previewLambda1 wraps the kind-0 instance and previewLambda2 wraps the kind-1 instance.
 */
package app.screens;

import app.runtime.ComposableLambda;

public final class PreviewLambdas {

    public static final PreviewLambdas INSTANCE = new PreviewLambdas();
    public static final ComposableLambda previewLambda1;
    public static final ComposableLambda previewLambda2;

    static {
        previewLambda1 = new ComposableLambda(641270439, false, PreviewLambda.stubLambda);
        previewLambda2 = new ComposableLambda(-884129539, false, PreviewLambda.statusLambda);
    }
}
