package app.nav;

import Y.t0_2;
import Y.w_2;
import com.google.android.gms.internal.measurement.D3_2;
import route.EntryLocals;
import app.navigation.compose.NavRoute;

import kotlin.Unit;

import zj.r_2;

public final class NavDestination3 extends r_2 implements yj.d_2 {

    public final NavRoute content;

    public NavDestination3(NavRoute content) {
        super(4);
        this.content = content;
    }

    @Override
    public final Object l(Object receiver, Object entryArg, Object composerArg, Object changedArg) {
        // Each argument is cast to its expected type, and a mismatch throws ClassCastException.
        y.j_2 scope = (y.j_2)receiver;
        G3.j_2 stackEntry = (G3.j_2)entryArg;
        Y.o_2 composer = (Y.o_2)composerArg;
        D3_2.C((Number)changedArg, scope, "$this$composable", stackEntry, "stackEntry");
        t0_2 ignored = Y.r_2.a;
        // Each call builds a fresh content lambda that renders this call's entry, inside the
        // locals provided for that entry.
        w_2.a(EntryLocals.INSTANCE.provide(stackEntry), g0.c_2.c(1622266359, new NavContent3(content, stackEntry), composer), composer, 56);
        return Unit.INSTANCE;
    }

}
