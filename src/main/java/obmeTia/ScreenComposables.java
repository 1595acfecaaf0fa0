/*
 * Builds a ComposableLambdaImpl around PlanBannerContent.INSTANCE once at class load and shares it
 * through the static contentLambda field.
 */
package obmeTia;

import app.runtime.ComposableLambdaImpl;

public final class ScreenComposables {
    public static final ScreenComposables instance = new ScreenComposables();
    public static final ComposableLambdaImpl contentLambda;

    static {
        PlanBannerContent content = PlanBannerContent.INSTANCE;
        contentLambda = new ComposableLambdaImpl(257711744, false, content);
        ScreenContentLambda screenContent = ScreenContentLambda.instance;
        ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-855279659, false, screenContent);
    }
}
