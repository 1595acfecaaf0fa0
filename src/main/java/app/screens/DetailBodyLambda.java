/*
 * Composable body that renders a navigation route's content for a captured back stack entry inside
 * a replaceable group. The route must implement ComposableRouteContent, or the cast throws when
 * the body is composed rather than at construction.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavBackStackEntry;
import app.navigation.compose.NavRoute;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailBodyLambda extends Lambda implements Function2 {

    public final NavRoute route;
    public final NavBackStackEntry entry;

    public DetailBodyLambda(NavRoute navRoute, NavBackStackEntry stackEntry) {
        super(2);
        this.route = navRoute;
        this.entry = stackEntry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        OpaqueKey compositionLocalKey = (OpaqueKey) ComposerKt.getCompositionLocalMap();
        Composer groupComposer = (Composer) composer;
        // The group keyed -107531465 wraps only the Content call. Its endReplaceableGroup below
        // must stay paired with this start.
        groupComposer.startReplaceableGroup(-107531465);
        ((ComposableRouteContent) this.route).Content(this.entry, groupComposer, 8);
        groupComposer.endReplaceableGroup();
        // Unit is returned because this is used as a Kotlin Function2 lambda.
        return Unit.INSTANCE;
    }
}
