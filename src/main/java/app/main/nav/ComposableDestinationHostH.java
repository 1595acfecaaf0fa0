/*
 * Composes one navigation destination. Given an animation scope, a back-stack entry and a
 * composer, it provides the entry through the Event composition local and runs
 * ScreenContentLambdaG inside that provider, built from the stored navigator and that entry.
 */
package app.main.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavBackStackEntry;
import app.navigation.compose.EventKt;
import app.navigation.compose.NavRoute;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Destination body with four arguments; super(4) must match invoke. Renders the entry through
 * ScreenContentLambdaG.
 */
public final class ComposableDestinationHostH extends Lambda implements Function4 {

    /**
     * ScreenContentLambdaG casts this to ComposableRouteContent when composing, so it must
     * implement that type.
     */
    public final NavRoute navigator;

    public ComposableDestinationHostH(NavRoute navigator) {

        super(4);

        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3, Object a4) {
        // The first three arguments are cast in the order the caller supplies them, and a
        // different order fails with ClassCastException.
        AnimatedContentScope receiver = (AnimatedContentScope) a1;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) a2;
        Composer $composer = (Composer) a3;
        Intrinsics.checkNotNullParameter(receiver, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "stackEntry");
        // The entry is provided around the content, so ScreenContentLambdaG and whatever it
        // composes read this entry from the Event local.
        CompositionLocalKt.CompositionLocalProvider(EventKt.getEvent().provides(backStackEntry), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1622266359, true, new ScreenContentLambdaG(navigator, backStackEntry), $composer, 54), $composer, 56);
        return Unit.INSTANCE;
    }
}
