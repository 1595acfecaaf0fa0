/*
 * Flow collector holding a NavController; MelleRaScreen is reached as a no-argument route taken
 * from its companion.
 */
package app.main.nav;

import app.navigation.compose.NavRoute;

import app.ui.MelleRaScreen;

import kotlin.Unit;

public final class ShowErrorEffect implements kotlinx.coroutines.flow.FlowCollector {
    public final androidx.navigation.NavController navController;

    public ShowErrorEffect(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    /**
     * Each emitted value sends the controller to MelleRaScreen.
     */
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Throws on cancellation before navigating, and the cast below throws for any value that
        // is not Unit.
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        Unit unit = (Unit) value;
        NavRoute.NoArgs.navigate(MelleRaScreen.Companion.getMelleRaScreen(), navController);
        return Unit.INSTANCE;
    }
}
