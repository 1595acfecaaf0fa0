/*
 * Four-argument composable lambda for one navigation destination. Given an animated content scope
 * and a back stack entry, it exposes that entry through the Event composition local and renders
 * ScreenContentC for the held route inside it. The composer is passed through, the changed
 * argument is not read, and the entry reaches the screen both as the local's value and as a direct
 * field.
 */
package app.main.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.navigation.compose.EventKt;
import app.navigation.compose.NavRoute;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ComposableRouteC extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final NavRoute route;

    public ComposableRouteC(NavRoute route) {
        // 4 matches the four arguments that invoke takes.
        super(4);
        this.route = route;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changed) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Both casts and both null checks run before any composition work, so a null scope or
        // entry throws here and nothing is composed.
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "stackEntry");
        CompositionLocalKt.CompositionLocalProvider(EventKt.getEvent().provides(entry), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1622266359, true, new ScreenContentC(route, entry), composer, 54), composer, 56);
        return Unit.INSTANCE;
    }
}
