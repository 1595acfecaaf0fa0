package app.bottomsheet;

import app.navigation.core.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that asks the controller to navigate back, then returns Unit.
 */
public final class NavigateBackAction implements Function0 {
    public NavigateBackAction(NavController2 navController) {
        this.navController = navController;
    }

    @Override
    public Object invoke() {
        navController.navigateBack();
        return Unit.INSTANCE;
    }

    public final NavController2 navController;
}
