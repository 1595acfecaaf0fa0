package app.main.nav;

import app.navigation.compose.NavRoute;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the route's own content for one back-stack entry. The route is only cast when rendered,
 * not when it is constructed.
 */
public final class ScreenContentE extends zj.r_2 implements Function2 {
    public final NavRoute route;
    public final G3.j_2 entry;

    public ScreenContentE(NavRoute route, G3.j_2 entry) {
        this.route = route;
        this.entry = entry;
        // 2 matches the two arguments that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Y.o_2 composer = (Y.o_2) composerArg;
        Y.p_2 composerImpl;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (Y.p_2) composer).F()) {
            // On this path the route content is not called at all.
            composerImpl.T();
        } else {
            Y.t0_2 trace = Y.r_2.a;
            Y.p_2 group = (Y.p_2) composer;
            group.Z(-107531465);
            ((ComposableRouteContent) route).content(entry, group, 8);
            group.t(false);
        }
        return Unit.INSTANCE;
    }
}
