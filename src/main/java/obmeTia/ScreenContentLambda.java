/*
 * Composes PlanDurationScreen with PlanDurationState.INITIAL and a callback built from
 * MigrationStep(20). When changedFlags & 0xb equals 2 and F() returns true, it calls only T() and
 * composes nothing.
 */
package obmeTia;

import Y.Composer;
import Y.ComposerImpl;
import Y.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.migrations.MigrationStep;
import app.contract2.PlanDurationState;
import ui.PlanDurationScreenKt;

public final class ScreenContentLambda implements Function2 {
    public static final ScreenContentLambda instance = new ScreenContentLambda();

    public ScreenContentLambda() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = ((Number) p2).intValue();
        ComposerImpl composer2;
        if ((changedFlags & 0xb) == 2 && (composer2 = (ComposerImpl) composer).F()) {
            composer2.T();
        } else {
            PlanDurationState.Companion.getClass();
            PlanDurationState state = PlanDurationState.INITIAL;
            ComposerImpl composer3 = (ComposerImpl) composer;
            composer3.Z(1055047554);
            Object key = composer3.P();
            // A new MigrationStep(20) is built and passed to j0 only when P() returns n_2.a.
            // Otherwise whatever P() returned is cast to Function1 and used as the callback.
            if (key == n_2.a) {
                MigrationStep lambda = new MigrationStep(20);
                composer3.j0(lambda);
                key = lambda;
            }
            Function1 callback = (Function1) key;
            composer3.t(false);
            // The state is always INITIAL here, so this composition does not depend on any caller
            // data.
            PlanDurationScreenKt.PlanDurationScreen(state, callback, null, composer3, 54);
        }
        return Unit.INSTANCE;
    }
}
