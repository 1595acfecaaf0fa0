package app.main.nav;

import app.navigation.compose.Event;
import app.navigation.compose.NavRoute;

import com.google.android.gms.internal.measurement.D3_2;

import kotlin.Unit;

/**
 * Four-argument route content that wraps ScreenContentE for the entry it receives.
 */
public final class ComposableRouteE extends zj.r_2 implements yj.d_2 {
    public final NavRoute route;

    public ComposableRouteE(NavRoute route) {
        this.route = route;
        // 4 matches the four arguments that l takes.
        super(4);
    }

    @Override
    public final Object l(Object scopeArg, Object entryArg, Object composerArg, Object changed) {
        y.j_2 scope = (y.j_2) scopeArg;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        D3_2.C((Number) changed, scope, "$this$composable", entry, "stackEntry");
        Y.t0_2 trace = Y.r_2.a;
        // A new ScreenContentE is built on every call, holding the current entry.
        Y.w_2.a(Event.local.c(entry), g0.c_2.c(1622266359, new ScreenContentE(route, entry), composer), composer, 56);
        return Unit.INSTANCE;
    }
}
