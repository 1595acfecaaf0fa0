/*
 * Builds composable lambda wrappers once, when the class loads. contentLambda wraps the policy
 * consent screen lambda. The static block wraps ContentLambda.INSTANCE in a wrapper that no field
 * keeps.
 */
package observers;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SheetComposables {

    public static final SheetComposables INSTANCE = new SheetComposables();

    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(
            728462515,
            false,
            PolicyConsentScreenKt.getPolicyConsentScreen()
    );

    static {
        new ComposableLambdaImpl(
                1774627267,
                false,
                ContentLambda.INSTANCE
        );
    }
}
