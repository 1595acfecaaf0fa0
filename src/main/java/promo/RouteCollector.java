package promo;

import app.navigation.compose.NavRoute;
import app.paywall.model.StartDestinationPaywall;

import app.ui6.I_2;

import kotlin.Unit;

// Navigates to the promo screen for every collected destination
public final class RouteCollector implements Rj.k_2 {
    public final StartDestinationPaywall route;
    public final G3.n_2 navigator;

    public RouteCollector(G3.n_2 navController, StartDestinationPaywall paywall) {
        this.route = paywall;
        this.navigator = navController;
    }

    @Override
    public final Object a(Object value, pj.a_2 continuation) {
        I_2.f(continuation.f());
        // The cast assumes every collected value is a String. Any other type throws
        // ClassCastException before navigation.
        String destination = (String) value;

        // Each value navigates again, so a repeated destination opens the promo screen twice.
        Promo1ScreenArgs promo1screenargs = new Promo1ScreenArgs(destination, this.route);
        NavRoute.SerializableRoute.navigateWithArgs(Promo1Screen.screen, this.navigator, promo1screenargs);
        return Unit.a;
    }
}
