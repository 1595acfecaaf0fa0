package app.main.nav;

import app.navigation.compose.NavRoute;

import app.ui.MelleRaScreen;

import kotlin.Unit;

public final class ShowErrorEffect implements Rj.k_2 {
    public final androidx.navigation.NavController navController;

    public ShowErrorEffect(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    /**
     * Each emitted value sends the controller to MelleRaScreen.
     */
    @Override
    public final Object a(Object value, pj.a_2 continuation) {
        app.ui6.I_2.f(continuation.f());
        // A value that is not Unit throws ClassCastException here.
        Unit unit = (Unit) value;
        NavRoute.NoArgs.navigate(MelleRaScreen.INSTANCE, navController);
        return Unit.INSTANCE;
    }
}
