/*
 * Composable body that passes a stored WheelPickerState to J3_2.d with a modifier built from the
 * base modifier and 230. The kind field selects between two branches, but both make the same call,
 * so every kind produces the same result; each branch runs the skip check on the changed flags
 * first.
 */
package app.dialog;

import app.slider.WheelPickerState;

import app.ui6.J3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedContentLambda implements Function2 {
    public final int kind;
    public final WheelPickerState action;

    public SpacedContentLambda(WheelPickerState wheelPickerState, int i) {
        this.kind = i;
        this.action = wheelPickerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once before the switch, since both branches build their modifier from it.
        k0.m_2 companion = k0.m_2.a;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    float height = 230;
                    f1.f_2 alignment = f1.g_2.e;
                    // The base modifier and 230 go to r_2.h, and its result becomes the second
                    // argument of J3_2.d, with 48 and 60 as the trailing flag numbers.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.r_2.h(companion, height);
                    J3_2.d(this.action, modifier, null, null, 0L, null, composer, 48, 60);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    float height2 = 230;
                    f1.f_2 alignment2 = f1.g_2.e;
                    androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.r_2.h(companion, height2);
                    J3_2.d(this.action, modifier2, null, null, 0L, null, composer2, 48, 60);
                }
                return Unit.INSTANCE;
        }
    }
}
