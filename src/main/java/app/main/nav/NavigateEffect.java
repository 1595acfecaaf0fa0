/*
 * Flow collector that, for each Unit it receives, opens InAppUnlockRoute on the held NavController
 * with a StartDestinationPaywall.Main built from the home route string.
 */
package app.main.nav;

import promo.InAppUnlockRoute;

import app.paywall.model.StartDestinationPaywall;

import app.navigation5.HomeRoute;

import kotlin.Unit;

public final class NavigateEffect implements kotlinx.coroutines.flow.FlowCollector {
    public final androidx.navigation.NavController navController;

    public NavigateEffect(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Throws if the collecting coroutine is cancelled, so no navigation happens after
        // cancellation.
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        Unit unit = (Unit) value;
        InAppUnlockRoute route = InAppUnlockRoute.INSTANCE;
        StartDestinationPaywall.Main destination = new StartDestinationPaywall.Main(HomeRoute.INSTANCE.route());
        // The builder lambda sets no navigation options.
        route.navigateWithArgs(navController, destination, builder -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
