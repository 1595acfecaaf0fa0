/*
 * Turns a route into the four-argument content lambda of an animated navigation destination, which
 * takes a scope, a back stack entry, a composer and change flags. On each call the back stack
 * entry is exposed through the Event composition local. The route is then drawn by a remembered
 * NavContent7 built from the route and that same entry.
 */
package app.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import app.navigation.compose.EventKt;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.compose.NavRoute;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NavDestination7 extends Lambda implements kotlin.jvm.functions.Function4 {
    public final NavRoute content;

    public NavDestination7(NavRoute content) {
        super(4);
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver, Object entryArg, Object composerArg, Object changedArg) {
        // The arguments come in untyped. A wrong type passed by the caller fails here with
        // ClassCastException.
        AnimatedContentScope scope = (AnimatedContentScope)receiver;
        NavBackStackEntry stackEntry = (NavBackStackEntry)entryArg;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Throws before anything is composed if the scope or the entry is null. The name strings
        // only label the exception message.
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(stackEntry, "stackEntry");
        Object ignored = ComposerKt.getCompositionLocalMap();
        // Event is provided before the nested lambda runs, so any code inside the route's Content
        // that reads Event sees this entry. rememberComposableLambda ties the nested lambda to
        // this position in the composition, so it is reused across recompositions.
        CompositionLocalKt.CompositionLocalProvider(EventKt.getEvent().provides(stackEntry), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1622266359, true, new NavContent7(content, stackEntry), composer, 54), composer, 56);
        return Unit.INSTANCE;
    }
}
