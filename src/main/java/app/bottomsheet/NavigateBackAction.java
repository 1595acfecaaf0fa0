/*
 * No-argument callback that pops the captured NavController's back stack once per invoke and
 * returns Unit, ignoring popBackStack's boolean result.
 */
package app.bottomsheet;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {
    public NavigateBackAction(NavController navController) {
        this.navController = navController;
    }

    @Override
    public Object invoke() {
        navController.popBackStack();
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
