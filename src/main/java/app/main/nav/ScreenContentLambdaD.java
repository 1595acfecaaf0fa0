/*
 * Composable two-argument lambda that draws one navigation entry. Unless the composer lets it skip
 * unchanged input, it calls Content on the stored route for the stored back-stack entry, inside a
 * replace group.
 */
package app.main.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.connectivity.ComposableRouteContent;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavBackStackEntry;
import app.navigation.compose.NavRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambdaD extends Lambda implements Function2 {

    /**
     * Must implement ComposableRouteContent, or the cast made when composing fails.
     */
    public final NavRoute content;
    public final NavBackStackEntry backStackEntry;

    public ScreenContentLambdaD(NavRoute content, NavBackStackEntry backStackEntry) {

        super(2);

        this.content = content;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Inputs unchanged and skipping allowed: jump to the end of the group.
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Opens a replace group with a fixed key around the Content call; endReplaceGroup
            // below must stay paired with it.
            composerImpl.startReplaceGroup(-107531465);
            ((ComposableRouteContent) content).Content(backStackEntry, composerImpl, 8);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
