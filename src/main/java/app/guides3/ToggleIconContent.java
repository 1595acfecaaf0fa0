/*
 * Draws the premium toggle icon for a boolean state. The on or off drawable id is resolved inside
 * its own replaceable group and then handed, with fixed default arguments, to d4.a_2.a.
 */
package app.guides3;

import Y.Composer;
import Y.ComposerImpl;

import com.bralerio.R;

import kotlin.Unit;

public final class ToggleIconContent implements yj.c_2 {
    public static final ToggleIconContent INSTANCE = new ToggleIconContent();

    @Override
    public final Object e(Object enabled, Object composerObj, Object changedObj) {
        boolean isOn = (boolean) enabled;
        Composer composer = (Composer) composerObj;
        int changedFlags = ((Number) changedObj).intValue();
        ComposerImpl impl;
        // When the caller left the toggle state undecided, ask the composer whether it changed.
        if ((((changedFlags & 0xe) == 0 ? changedFlags | (((ComposerImpl) composer).changed(isOn) ? 4 : 2) : changedFlags) & 0x5b) != 18
                || !(impl = (ComposerImpl) composer).getSkipping()) {
            w0.c_2 icon;
            if (isOn) {
                ComposerImpl implCopy = (ComposerImpl) composer;
                // Separate group keys for the two branches keep their slot data apart when the
                // state flips.
                implCopy.startReplaceableGroup(-272354731);
                icon = O0.c_2.a(R.drawable.ic_premium_toggle_on, implCopy, 0b000);
                implCopy.end(false);
            } else {
                ComposerImpl implCopy = (ComposerImpl) composer;
                implCopy.startReplaceableGroup(-272231661);
                icon = O0.c_2.a(R.drawable.ic_premium_toggle_off, implCopy, 0b000);
                implCopy.end(false);
            }
            d4.a_2.a(
                icon, null, null, null, null,
                0.0F, null, composer, 0b110000, 124
            );
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
