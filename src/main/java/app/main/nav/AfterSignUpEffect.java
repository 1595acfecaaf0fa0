/*
 * Flow collector that, for each Unit it receives, opens Promo1Screen on the held NavController
 * with arguments carrying the after-sign-up reminder source and a main paywall start destination.
 * It first checks that the collecting coroutine is still active, so a cancelled collector throws
 * instead of navigating.
 */
package app.main.nav;

import promo.Promo1Screen;
import promo.Promo1ScreenArgs;

import app.paywall.model.StartDestinationPaywall;

import app.navigation5.HomeRoute;

import app.reminder.ReminderNotifier;

import kotlin.Unit;

public final class AfterSignUpEffect implements kotlinx.coroutines.flow.FlowCollector {
    public final androidx.navigation.NavController navController;

    public AfterSignUpEffect(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        Unit unit = (Unit) value;
        Promo1Screen screen = Promo1Screen.INSTANCE;
        // The home route string is wrapped in StartDestinationPaywall.Main as the paywall's start
        // destination; the builder lambda below sets no options.
        Promo1ScreenArgs args = new Promo1ScreenArgs(ReminderNotifier.ReminderTrigger.AFTER_SIGN_UP.getSource(), new StartDestinationPaywall.Main(HomeRoute.INSTANCE.route()));
        screen.navigateWithArgs(navController, args, builder -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
