package app.main.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each invocation calls q() once on the controller it was built with.
 */
public final class ResetStateAction implements Function0 {
    public final G3.n_2 navController;

    public ResetStateAction(G3.n_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        navController.q();
        return Unit.INSTANCE;
    }
}
