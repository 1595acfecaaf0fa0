package app.main.nav;

import app.navigation.compose.NavRoute;

import app.feedback.ui.WhatsNewDestination;

import kotlin.Unit;

public final class NavigateBackEffect implements Rj.k_2 {
    public final androidx.navigation.NavController navController;

    public NavigateBackEffect(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    /**
     * Each emitted Unit navigates to WhatsNewDestination. Nothing is popped from the back stack
     * here.
     */
    @Override
    public final Object a(Object value, pj.a_2 continuation) {
        app.ui6.I_2.f(continuation.f());
        Unit unit = (Unit) value;
        NavRoute.NoArgs.navigate(WhatsNewDestination.INSTANCE, navController);
        return Unit.INSTANCE;
    }
}
