package app.onboarding.screens;

import Y.t0_2;
import Y.w_2;

import app.navigation.compose.Event;
import app.navigation.compose.NavRoute;

import com.google.android.gms.internal.measurement.D3_2;

import kotlin.Unit;

/**
 * Four-argument function, per super(4), that builds a new ScreenContentTwo for the stack entry on
 * each call.
 */
public final class ScreenEntryTwo extends zj.r_2 implements yj.d_2 {

    public final NavRoute screen;

    public ScreenEntryTwo(NavRoute screen) {
        super(4);
        this.screen = screen;
    }

    @Override
    public final Object l(Object o, Object o1, Object o2, Object o3) {
        y.j_2 scope = (y.j_2) o;
        G3.j_2 backStackEntry = (G3.j_2) o1;
        Y.o_2 composer = (Y.o_2) o2;
        D3_2.C((Number) o3, scope, "$this$composable", backStackEntry, "stackEntry");
        t0_2 marker = Y.r_2.a;
        // The event and the content both come from the same backStackEntry.
        w_2.a(Event.companion.fromEntry(backStackEntry), g0.c_2.c(1622266359,
                new ScreenContentTwo(screen, backStackEntry), composer), composer, 56);
        return Unit.INSTANCE;
    }

}
