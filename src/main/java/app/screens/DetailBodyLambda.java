package app.screens;

import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.CompositionLocalKey;
import app.compose.CompositionLocals;
import app.functions.LambdaBase;
import app.layout.ColumnScope;
import app.navigation.compose.NavRoute;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable body for one back-stack entry. It draws the route's content inside its
 * own replaceable group.
 */
public final class DetailBodyLambda extends LambdaBase implements Function2 {

    public final NavRoute route;
    public final ColumnScope entry;

    public DetailBodyLambda(NavRoute navRoute, ColumnScope columnScope) {
        super(2);
        this.route = navRoute;
        this.entry = columnScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocalKey compositionLocalKey = CompositionLocals.KEY;
        ComposerImpl groupComposer = (ComposerImpl) composer;
        // The fixed group key lets the composer match this content with its previous run. Every
        // start must be closed by the end() below.
        groupComposer.startReplaceableGroup(-107531465);
        ((ComposableRouteContent) this.route).render(this.entry, groupComposer, 8);
        groupComposer.end(false);
        return Unit.INSTANCE;
    }
}
