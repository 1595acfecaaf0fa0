package app.nav;

import Y.t0_2;
import app.navigation.compose.NavRoute;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zj.r_2;

/**
 * Holds a route and one back-stack entry so this two-argument content lambda can render them
 * later. Both fields are fixed at construction.
 */
public final class NavContent1 extends r_2 implements Function2 {

    public final NavRoute route;
    public final G3.j_2 stackEntry1;

    public NavContent1(NavRoute route, G3.j_2 stackEntry) {
        super(2);
        this.route = route;
        stackEntry1 = stackEntry;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Nothing changed and the composer may skip: skip this group
        if ((((Number)changed).intValue() & 11) == 2 && ((Y.p_2)composer).F()) {
            ((Y.p_2)composer).T();
        } else {
            // The render call below casts route to ComposableRouteContent. Any other NavRoute
            // throws ClassCastException there.
            t0_2 ignored = Y.r_2.a;
            ((Y.p_2)composer).Z(-107531465);
            ((ComposableRouteContent)route).render(stackEntry1, ((Y.p_2)composer), 8);
            ((Y.p_2)composer).t(false);
        }

        return Unit.INSTANCE;
    }
}
