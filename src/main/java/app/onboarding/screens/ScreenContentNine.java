/*
 * Compose lambda that renders one route: unless it can skip, it opens a replace group, calls the
 * route's Content with the captured back stack entry, and closes the group.
 */
package app.onboarding.screens;

import app.navigation.compose.NavRoute;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentNine extends kotlin.jvm.internal.Lambda implements Function2 {

    public final NavRoute screen;
    public final androidx.navigation.NavBackStackEntry backStackEntry;

    public ScreenContentNine(NavRoute screen, androidx.navigation.NavBackStackEntry backStackEntry) {
        super(2);
        this.screen = screen;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        androidx.compose.runtime.ComposerImpl skippable;
        // For example, flags 2 mask to 2, so the lambda skips when the composer is skipping. Flags
        // 0 mask to 0 and render. A screen that does not implement ComposableRouteContent fails at
        // the cast in the else branch.
        if ((((Number) o2).intValue() & 11) == 2 && (skippable = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skippable.skipToGroupEnd();
        } else {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl.startReplaceGroup(-107531465);
            ((ComposableRouteContent) screen).Content(backStackEntry, composerImpl, 8);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

}
