package app.main.nav;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action; every call pops the nav controller's back stack, with no guard against repeated calls.
 */
public final class ResetAction implements Function0 {

    public final NavController navController;

    public ResetAction(NavController navController) {

        super();

        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
