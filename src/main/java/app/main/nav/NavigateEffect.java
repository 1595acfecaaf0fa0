package app.main.nav;

import app.navigation.compose.NavRoute;

import promo.InAppUnlockRoute;

import app.paywall.model.StartDestinationPaywall;

import app.navigation5.HomeRoute;

import kotlin.Unit;

public final class NavigateEffect implements Rj.k_2 {
    public final androidx.navigation.NavController navController;

    public NavigateEffect(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    /**
     * Each emitted Unit opens InAppUnlockRoute, passing a paywall start destination that targets
     * the home route.
     */
    @Override
    public final Object a(Object value, pj.a_2 continuation) {
        app.ui6.I_2.f(continuation.f());
        // A value that is not Unit throws ClassCastException here.
        Unit unit = (Unit) value;
        InAppUnlockRoute route = InAppUnlockRoute.INSTANCE;
        StartDestinationPaywall.ToRoute destination = new StartDestinationPaywall.ToRoute(HomeRoute.INSTANCE.getRoute());
        NavRoute.WithArgs.navigate(route, navController, destination);
        return Unit.INSTANCE;
    }
}
