/*
 * Creates the shared composable lambdas for the plan screen when the class loads: headerLambda
 * wraps PlanTitleContent and footerLambda wraps PlanAnimatedContent. PlanToolbar passes
 * headerLambda to its header scaffold. A third wrapper, around PlanScreen.INSTANCE, is also built
 * here.
 */
package app.plan.ui2;

import app.runtime.ComposableLambdaImpl;

public final class PlanComposables {
    public static final PlanComposables INSTANCE = new PlanComposables();
    public static final ComposableLambdaImpl footerLambda;
    public static final ComposableLambdaImpl headerLambda;

    static {
        PlanTitleContent planTitleContent = PlanTitleContent.INSTANCE;
        headerLambda = new ComposableLambdaImpl(-379287375, false, planTitleContent);
        PlanAnimatedContent planAnimatedContent = PlanAnimatedContent.INSTANCE;
        footerLambda = new ComposableLambdaImpl(930580847, false, planAnimatedContent);
        new ComposableLambdaImpl(1453595014, false, PlanScreen.INSTANCE);
    }
}
