/*
 * Composable two-argument lambda that renders an item slot. Unless the composer lets it skip
 * unchanged input, it calls renderFour on the destination with the stored navigator, the column
 * scope and the composer.
 */
package app.main.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import compose.ComposerKeys;
import compose.GroupKey;
import functions.ItemComposeSlot;
import kotlin.jvm.internal.Lambda;
import navigation.ColumnScope;
import app.navigation.compose.NavRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavGraphContentLambda extends Lambda implements Function2 {

    /**
     * The slot that does the actual rendering; this lambda only adds the skip check around it.
     */
    public final ItemComposeSlot destination;
    public final NavRoute navigator;
    /**
     * The column scope passed as the second argument to renderFour.
     */
    public final ColumnScope backStackEntry;

    public NavGraphContentLambda(ItemComposeSlot destination, NavRoute navigator, ColumnScope backStackEntry) {

        super(2);

        this.destination = destination;
        this.navigator = navigator;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The changed flags arrive from the caller boxed as a Number.
        int changed = ((Number) p2).intValue();
        // Inputs unchanged and skipping allowed: jump to the end of the group.
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).T();
        } else {
            GroupKey key = ComposerKeys.defaultKey;
            destination.renderFour(navigator, backStackEntry, composer, 64);
        }
        return Unit.INSTANCE;
    }
}
