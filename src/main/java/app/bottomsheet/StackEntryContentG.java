/*
 * Composable lambda body that renders a single navigation destination. It casts the captured
 * NavRoute to ComposableRouteContent and calls Content with the captured back-stack entry, inside
 * a replace group. The call is skipped when the changed flags and composer allow it.
 * StackEntryDestinationG constructs a new instance every renderFour.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.Lambda;
import app.navigation.compose.NavRoute;
import androidx.navigation.NavBackStackEntry;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StackEntryContentG extends Lambda implements Function2 {
    public StackEntryContentG(NavRoute navigator, NavBackStackEntry stackEntry) {
        super(2);
        this.navigator = navigator;
        this.stackEntry = stackEntry;
    }

    @Override
    public Object invoke(Object compose, Object changed) {
        Composer composer = (Composer) compose;
        Composer impl;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changed).intValue() & 0xb) == 2 && (impl = (Composer) composer).getSkipping()) {
            // Masked with 0xb, a changed value of 2 stays 2 and may skip, while 1 becomes 1 and
            // renders.
            impl.skipToGroupEnd();
        } else {
            OpaqueKey key = (OpaqueKey) ComposerKt.getCompositionLocalMap();
            Composer impl2 = (Composer) composer;
            // Content must run between this start and the matching endReplaceGroup so the group
            // stays balanced. The navigator must be a ComposableRouteContent, or the cast throws
            // ClassCastException.
            impl2.startReplaceGroup(-107531465);
            ((ComposableRouteContent) navigator).Content(stackEntry, impl2, 8);
            impl2.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    public final NavRoute navigator;

    public final NavBackStackEntry stackEntry;
}
