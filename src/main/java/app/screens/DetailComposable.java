/*
 * Content lambda for a navigation destination. invoke checks that the animation scope and back
 * stack entry are non-null, provides the entry through the Event composition local, and composes a
 * DetailBodyLambda for the captured route under that provider.
 */
package app.screens;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.navigation.NavBackStackEntry;
import app.navigation.compose.EventKt;
import app.navigation.compose.NavRoute;
import app.runtime.ComposableLambdas;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DetailComposable extends Lambda implements Function4 {

    public final NavRoute route;

    public DetailComposable(NavRoute navRoute) {
        super(4);
        this.route = navRoute;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope transitionScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry columnScope = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // checkNotNullParameter throws an exception naming the parameter when the argument is
        // null, so a null scope or entry fails here instead of deeper in composition.
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        Intrinsics.checkNotNullParameter(columnScope, "stackEntry");
        OpaqueKey compositionLocalKey = (OpaqueKey) ComposerKt.getCompositionLocalMap();
        // The same entry is both provided to the Event local and captured by the body. A new
        // DetailBodyLambda is created on every invoke and handed to composableLambdaInstance under
        // key 1622266359.
        CompositionLocalKt.CompositionLocalProvider(EventKt.getEvent().provides(columnScope), (kotlin.jvm.functions.Function2) ComposableLambdas.composableLambdaInstance(1622266359, new DetailBodyLambda(this.route, columnScope), composer), composer, 56);
        return Unit.INSTANCE;
    }
}
