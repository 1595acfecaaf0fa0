/*
 * Static holders for composable lambdas. lambdaStateful wraps LabelItemContent.primary and
 * lambdaSecond wraps LabelItemContent.secondary, and each is built once when the class loads.
 */
package app.activity2;

import app.runtime.ComposableLambda;

public final class ComposableLambdas {
    public static final ComposableLambda lambdaSecond;
    public static final ComposableLambdas INSTANCE = new ComposableLambdas();
    public static final ComposableLambda lambdaStateful = new ComposableLambda(-1704836313, false, LabelItemContent.primary);

    static {
        // Assigned after INSTANCE and lambdaStateful, which Java initializes first in declaration
        // order.
        lambdaSecond = new ComposableLambda(642694786, false, LabelItemContent.secondary);
        new ComposableLambda(-1064833, false, PreviewLambda.basicPreview);
        new ComposableLambda(-1462655612, false, PreviewLambda.datePreview);
    }
}
