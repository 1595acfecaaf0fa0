package app.onboarding.screens;

import Y.t0_2;

import app.navigation.compose.NavRoute;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function, per super(2), that renders screen's content for backStackEntry.
 */
public final class ScreenContentSix extends zj.r_2 implements Function2 {

    public final NavRoute screen;
    public final G3.j_2 backStackEntry;

    public ScreenContentSix(NavRoute screen, G3.j_2 backStackEntry) {
        super(2);
        this.screen = screen;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Y.o_2 composer = (Y.o_2) o;
        Y.p_2 skippable;
        // Skips only when the flags masked with 11 equal 2 and the composer allows skipping.
        if ((((Number) o2).intValue() & 11) == 2 && (skippable = (Y.p_2) composer).F()) {
            skippable.T();
        } else {
            t0_2 marker = Y.r_2.a;
            // Casting screen throws ClassCastException unless it implements
            // ComposableRouteContent.
            Y.p_2 composerImpl = (Y.p_2) composer;
            composerImpl.Z(-107531465);
            ((ComposableRouteContent) screen).content(backStackEntry, composerImpl, 8);
            composerImpl.t(false);
        }
        return Unit.INSTANCE;
    }

}
