/*
 * Holds contentLambda, a ComposableLambdaImpl around DialogContentLambda.INSTANCE. It is created
 * once when the class initializes, so every caller shares one instance.
 */
package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DialogComposables {
    public static final DialogComposables INSTANCE = new DialogComposables();
    public static final ComposableLambda contentLambda;

    static {
        contentLambda = new ComposableLambdaImpl(-1351017409, false, DialogContentLambda.INSTANCE);
        // The preview lambda is built but not kept.
        new ComposableLambdaImpl(1765636019, false, DialogPreviewLambda.INSTANCE);
    }
}
