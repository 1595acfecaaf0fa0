package app.main.nav;

import animation.TransitionScope;
import com.google.android.gms.internal.measurement.D3_2;
import androidx.compose.runtime.Composer;
import compose.ComposerKeys;
import compose.CompositionLocals;
import compose.GroupKey;
import functions.ItemComposeSlot;
import kotlin.jvm.internal.Lambda;
import navigation.ColumnScope;
import app.navigation.compose.Event;
import app.navigation.compose.NavRoute;
import app.runtime.ComposableLambdas;

import kotlin.Unit;

/**
 * Destination body with four arguments; super(4) must match renderFour. Renders the entry through
 * ScreenContentLambdaC.
 */
public final class ComposableDestinationHostD extends Lambda implements ItemComposeSlot {

    public final NavRoute navigator;

    public ComposableDestinationHostD(NavRoute navigator) {

        super(4);

        this.navigator = navigator;
    }

    @Override
    public final Object renderFour(Object a1, Object a2, Object a3, Object a4) {
        // Arguments arrive as scope, back-stack entry, composer, flags; any other type throws
        // ClassCastException.
        TransitionScope receiver = (TransitionScope) a1;
        ColumnScope backStackEntry = (ColumnScope) a2;
        Composer $composer = (Composer) a3;
        D3_2.C((Number) a4, receiver, "$this$composable", backStackEntry, "stackEntry");
        GroupKey key = ComposerKeys.defaultKey;
        // The content lambda is rebuilt on every call around the current entry and this navigator.
        CompositionLocals.provide(Event.instance.routeOf(backStackEntry), ComposableLambdas.composableLambda(1622266359, new ScreenContentLambdaC(navigator, backStackEntry), $composer), $composer, 56);
        return Unit.a;
    }
}
