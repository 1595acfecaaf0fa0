/*
 * Draws one navigation route's content for a fixed back stack entry, as a composable lambda that
 * takes a composer and change flags. NavDestination4 builds this lambda and runs it inside a
 * composition-local provider. The route is cast to ComposableRouteContent, so a route without that
 * type fails with ClassCastException when it is composed.
 */
package app.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import app.navigation.compose.NavRoute;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class NavContent4 extends Lambda implements Function2 {

    /**
     * Route whose Content is drawn. It has to be a ComposableRouteContent, because invoke casts it
     * to that type.
     */
    public final NavRoute route;
    public final NavBackStackEntry stackEntry1;

    public NavContent4(NavRoute route, NavBackStackEntry stackEntry) {
        super(2);
        this.route = route;
        stackEntry1 = stackEntry;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Nothing changed and the composer may skip: skip this group
        if ((((Number)changed).intValue() & 11) == 2 && ((Composer)composer).getSkipping()) {
            ((Composer)composer).skipToGroupEnd();
        } else {
            // Otherwise draw the route inside a replaceable group. The start and end group calls
            // must pair up around Content, or the composer's group stack is left unbalanced.
            Object ignored = ComposerKt.getCompositionLocalMap();
            ((Composer)composer).startReplaceGroup(-107531465);
            ((ComposableRouteContent)route).Content(stackEntry1, ((Composer)composer), 8);
            ((Composer)composer).endReplaceGroup();
        }

        return Unit.INSTANCE;
    }
}
