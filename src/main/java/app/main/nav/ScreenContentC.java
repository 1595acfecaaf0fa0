/*
 * Composable two-argument lambda that draws the held route's own Content for the held back stack
 * entry inside a replace group, unless Compose allows skipping. ComposableRouteC builds it with
 * the entry it receives.
 */
package app.main.nav;

import app.navigation.compose.NavRoute;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentC extends kotlin.jvm.internal.Lambda implements Function2 {
    public final NavRoute route;
    public final androidx.navigation.NavBackStackEntry entry;

    public ScreenContentC(NavRoute route, androidx.navigation.NavBackStackEntry entry) {
        super(2);
        this.route = route;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composer;
            // The start and end replace group calls must stay paired around the Content call.
            // route must be a ComposableRouteContent, or the cast throws ClassCastException.
            group.startReplaceGroup(-107531465);
            ((ComposableRouteContent) route).Content(entry, group, 8);
            group.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
