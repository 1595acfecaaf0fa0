/*
 * Composable two-argument lambda that renders a stored four-argument content lambda with the held
 * route and back stack entry. It does this unless Compose reports unchanged inputs and allows
 * skipping, in which case it jumps to the end of the group.
 */
package app.main.nav;

import app.navigation.compose.NavRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteContentB extends kotlin.jvm.internal.Lambda implements Function2 {
    public final kotlin.jvm.functions.Function4 content;
    public final NavRoute route;
    public final androidx.navigation.NavBackStackEntry entry;

    public RouteContentB(kotlin.jvm.functions.Function4 content, NavRoute route, androidx.navigation.NavBackStackEntry entry) {
        super(2);
        this.content = content;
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
            // content receives the fixed value 64 as its fourth argument, not the changed value
            // passed here.
            Integer integer = 64;
            NavRoute route = this.route;
            androidx.navigation.NavBackStackEntry entry = this.entry;
            content.invoke(route, entry, composer, integer);
        }
        return Unit.INSTANCE;
    }
}
