/*
 * Navigation destination lambda. After checking that the scope and the back stack entry are not
 * null, it provides the entry through the EventKt.getEvent() composition local and composes
 * ScreenContentSix for the captured route within it.
 */
package app.onboarding.screens;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.compose.EventKt;
import app.navigation.compose.NavRoute;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ScreenEntrySix extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {

    public final NavRoute screen;

    public ScreenEntrySix(NavRoute screen) {
        super(4);
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) o;
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "stackEntry");
        // The composed content is a ScreenContentSix capturing this route and entry, remembered
        // under a fixed key with tracking on. A null scope or entry never reaches this line
        // because the checks above throw first.
        CompositionLocalKt.CompositionLocalProvider(EventKt.getEvent().provides(backStackEntry), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1622266359, true,
            new ScreenContentSix(screen, backStackEntry), composer, 54), composer, 56);
        return Unit.INSTANCE;
    }

}
