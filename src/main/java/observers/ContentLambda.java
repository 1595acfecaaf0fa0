package observers;

import Y.n_2;
import Y.o_2;
import Y.p_2;

import app.ui6.PaywallScreensKt;

import reminder.actions.ReducerLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws a ConsentCheckbox with a fixed true value and a stored callback.
 */
public final class ContentLambda implements Function2 {


    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object g(Object composer, Object obj2) {
        o_2 composerBase = (o_2) composer;

        if ((((Number) obj2).intValue() & 0xb) == 0x2 && ((p_2) composerBase).F()) {
            ((p_2) composerBase).T();
        } else {
            Object remembered;

            p_2 composerImpl = (p_2) composerBase;
            composerImpl.Z(1523175888);
            // ReducerLambda(29) is created only when the slot holds n_2.a, so the same callback is
            // kept across runs.
            if ((remembered = composerImpl.P()) == n_2.a) {
                remembered = new ReducerLambda(29);
                composerImpl.j0(remembered);
            }

            Function1 function1 = (Function1) remembered;
            composerImpl.t(false);
            PaywallScreensKt.ConsentCheckbox(true, function1, null, composerImpl, 54);
        }
        return Unit.a;
    }
}
