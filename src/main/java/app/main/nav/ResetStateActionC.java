/*
 * Pops the held NavController's back stack once each time it is invoked.
 */
package app.main.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateActionC implements Function0 {
    public final androidx.navigation.NavController navController;

    public ResetStateActionC(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // The boolean result is ignored, so the caller cannot tell whether anything was popped.
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
