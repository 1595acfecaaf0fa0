/*
 * Composable preview of the practice duration screen that renders ComposeHelpers2.DisplayState
 * with PracticeDurationState.DEFAULT and a value-change handler. The handler is a
 * MigrationStep(22), built only when the value read from the composer equals n_2.a and then passed
 * to j0; otherwise the value that was read is used.
 */
package app.practice.settings;

import Y.n_2;
import Y.o_2;
import Y.p_2;

import app.migrations.MigrationStep;
import app.ui6.ComposeHelpers2;
import practice.PracticeDurationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewFunction implements Function2 {
    public static final PreviewFunction INSTANCE;

    static {
        PreviewFunction function2 = new PreviewFunction();
        INSTANCE = function2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        o_2 $composer = (o_2) p0;
        p_2 composerImpl;
        // Skip recomposition when nothing changed and the composer allows it.
        if ((((Number) p1).intValue() & 11) == 2 && (composerImpl = (p_2) $composer).F()) {
            composerImpl.T();
        } else {
            PracticeDurationState screenState = PracticeDurationState.DEFAULT;
            p_2 composer = (p_2) $composer;
            composer.Z(-89199903);
            Object rememberedValue = composer.P();
            if (rememberedValue == n_2.a) {
                rememberedValue = new MigrationStep(22);
                composer.j0(rememberedValue);
            }
            // The cast requires the value read back to implement Function1, which holds for the
            // MigrationStep the building branch supplies.
            Function1 onValueChange = (Function1) rememberedValue;
            composer.t(false);
            ComposeHelpers2.DisplayState(screenState, onValueChange, null, composer, 54);
        }
        return Unit.INSTANCE;
    }
}
