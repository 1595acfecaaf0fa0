/*
 * Renders a back-stack entry as a four-argument ItemComposeSlot. renderFour reads the entry from
 * its second argument and exposes it through the composition local from EventKt.getEvent(). Inside
 * that scope it composes StackEntryContentC for the captured navigator. A new StackEntryContentC
 * is created on every call and wrapped by ComposableLambdas under a fixed key.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import kotlin.jvm.internal.Lambda;
import app.navigation.compose.EventKt;
import app.navigation.compose.NavRoute;
import androidx.navigation.NavBackStackEntry;
import app.runtime.ComposableLambdas;
import functions.ItemComposeSlot;

import kotlin.Unit;

public final class StackEntryDestinationC extends Lambda implements ItemComposeSlot {
    public StackEntryDestinationC(NavRoute navigator) {
        super(4);
        this.navigator = navigator;
    }

    @Override
    public Object renderFour(Object scope, Object stackEntry, Object compose, Object changed) {
        // The second argument must be a NavBackStackEntry, or this cast throws ClassCastException.
        NavBackStackEntry stackEntry2 = (NavBackStackEntry) stackEntry;
        Composer composer = (Composer) compose;
        OpaqueKey key = (OpaqueKey) ComposerKt.getCompositionLocalMap();
        CompositionLocalKt.CompositionLocalProvider(EventKt.getEvent().provides(stackEntry2), (kotlin.jvm.functions.Function2) ComposableLambdas.composableLambdaInstance(1622266359, new StackEntryContentC(navigator, stackEntry2), composer), composer, 56);
        return Unit.INSTANCE;
    }

    public final NavRoute navigator;
}
