package app.main.nav;

import app.navigation.compose.NavRoute;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the route's own content for one back-stack entry. The route is only cast when rendered,
 * not when it is constructed.
 */
public final class ScreenContentD extends zj.r_2 implements Function2 {
    public final NavRoute route;
    public final androidx.navigation.NavBackStackEntry entry;

    public ScreenContentD(NavRoute route, androidx.navigation.NavBackStackEntry entry) {
        this.route = route;
        this.entry = entry;
        // 2 matches the two arguments that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).F()) {
            // On this path the route content is not called at all.
            composerImpl.T();
        } else {
            Y.t0_2 trace = Y.r_2.a;
            androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composer;
            group.Z(-107531465);
            ((ComposableRouteContent) route).content(entry, group, 8);
            group.t(false);
        }
        return Unit.INSTANCE;
    }
}
