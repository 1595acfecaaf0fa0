/*
 * Singleton composable lambda that draws a progress indicator with default arguments, unless the
 * changed bits and the composer allow it to skip.
 */
package app.billing.purchase;

import app.ui4.ProgressComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallLoadingIndicator implements Function2 {
    public static final PaywallLoadingIndicator instance = new PaywallLoadingIndicator();



    @Override
    public final Object invoke(Object composer, Object i) {
        androidx.compose.runtime.Composer parentComposer = (androidx.compose.runtime.Composer) composer;
        int changedFlags = ((Number) i).intValue();

        // Skips only when (flags & 11) == 2 and the composer reports skipping. Example: flags 2 or
        // 6 both give 2 and may skip; flags 0 or 3 give 0 or 3 and always draw.
        if ((changedFlags & 11) == 2 && parentComposer.getSkipping()) {
            parentComposer.skipToGroupEnd();
        } else {
            ProgressComponents.indicator(null, 0L, 0.0F, 0L, 0, parentComposer,  0,  31);
        }

        return Unit.INSTANCE;
    }
}
