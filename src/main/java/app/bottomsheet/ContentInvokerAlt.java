/*
 * Wraps a four-argument ItemComposeSlot as a two-argument composable lambda that takes a Composer
 * and a changed-flags Int. On each invoke it either skips the group, when the flags and composer
 * allow it, or forwards the captured navigator and back-stack entry to content.renderFour. All
 * three fields are final and are only read in invoke.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.Lambda;
import app.navigation.compose.NavRoute;
import androidx.navigation.NavBackStackEntry;
import functions.ItemComposeSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvokerAlt extends Lambda implements Function2 {
    public ContentInvokerAlt(ItemComposeSlot content, NavRoute navigator, NavBackStackEntry stackEntry) {
        super(2);
        this.content = content;
        this.navigator = navigator;
        this.stackEntry = stackEntry;
    }

    @Override
    public Object invoke(Object compose, Object changed) {
        Composer composer = (Composer) compose;
        Composer impl;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changed).intValue() & 0xb) == 2 && (impl = (Composer) composer).getSkipping()) {
            // Worked mask with 0xb: a changed value of 2 gives 2 and can skip, while 3 gives 3 and
            // 0 gives 0, so those cases render.
            impl.skipToGroupEnd();
        } else {
            OpaqueKey key = (OpaqueKey) ComposerKt.getCompositionLocalMap();
            // The navigator fills renderFour's first slot and the entry its second, and the same
            // composer is handed through.
            content.renderFour(navigator, stackEntry, composer, Integer.valueOf(64));
        }
        return Unit.INSTANCE;
    }

    public final ItemComposeSlot content;

    public final NavRoute navigator;

    public final NavBackStackEntry stackEntry;
}
