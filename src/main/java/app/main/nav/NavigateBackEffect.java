/*
 * Flow collector that opens WhatsNewDestination, a no-argument route, on the held NavController
 * for each Unit it receives. It throws on cancellation before navigating, and it also throws on
 * any value that is not Unit.
 */
package app.main.nav;

import app.navigation.compose.NavRoute;

import app.feedback.ui.WhatsNewDestination;

import kotlin.Unit;

public final class NavigateBackEffect implements kotlinx.coroutines.flow.FlowCollector {
    public final androidx.navigation.NavController navController;

    public NavigateBackEffect(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        Unit unit = (Unit) value;
        NavRoute.NoArgs.navigate(WhatsNewDestination.INSTANCE, navController);
        return Unit.INSTANCE;
    }
}
