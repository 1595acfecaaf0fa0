/*
 * Turns each String emitted by a flow into a navigation to Promo1Screen, pairing the string with
 * the paywall start destination captured at construction.
 */
package promo;

import app.navigation.compose.NavRoute;
import app.paywall.model.StartDestinationPaywall;

import androidx.navigation.NavController;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

// Navigates to the promo screen for every collected destination
public final class RouteCollector implements FlowCollector {
    public final StartDestinationPaywall route;
    public final NavController navigator;

    /**
     * The arguments arrive as NavController first and paywall second, the reverse of the field
     * order.
     */
    public RouteCollector(NavController navController, StartDestinationPaywall paywall) {
        this.route = paywall;
        this.navigator = navController;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        JobKt.ensureActive(continuation.getContext());
        String destination = (String) value;

        Promo1ScreenArgs promo1screenargs = new Promo1ScreenArgs(destination, this.route);
        // Every emitted value starts a new navigation; the options lambda leaves the builder
        // untouched and returns Unit.
        Promo1Screen.INSTANCE.navigateWithArgs(this.navigator, promo1screenargs, builder -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
