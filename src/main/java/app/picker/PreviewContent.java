/*
 * Composable preview body, called with a composer and change flags.
 */
package app.picker;

import Y.o_2;
import Y.p_2;

import app.ui6.A5_2;
import app.ui6.Q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import mj.J_2;

public final class PreviewContent implements Function2 {
    public static final PreviewContent INSTANCE = new PreviewContent();

    @Override
    public final Object invoke(Object c, Object changed) {
        o_2 composer = (o_2) c;
        // When changed & 11 equals 2 and the composer's F() is true, it calls T() and returns
        // early; changed 2 qualifies, while changed 3 does not.
        if ((((Number) changed).intValue() & 11) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.F()) {
                composerImpl.T();
                return Unit.INSTANCE;
            }
        }

        // Otherwise it builds content from the 21 integers 0 to 20, since IntRange is inclusive.
        Q_2.b(A5_2.d(J_2.h0(new IntRange(0, 20)), null, 0, 2, 0.0F, null, composer, 3072, 54), null, null, null, null, composer, 0, 30);
        return Unit.INSTANCE;
    }
}
