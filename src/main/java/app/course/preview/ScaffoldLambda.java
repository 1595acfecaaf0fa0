/*
 * A shared composable lambda that shows a SelectionButton whose callback is a remembered
 * ReducerLambda(28). invoke passes straight to g. g calls T() instead when the change flags mask
 * to 2 and F() returns true.
 */
package app.course.preview;

import Y.n_2;
import Y.o_2;
import Y.p_2;

import app.ui6.BuildComponents;

import reminder.actions.ReducerLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {

    public static final ScaffoldLambda INSTANCE = new ScaffoldLambda();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        return g(composer, obj2);
    }

    public final Object g(Object composer, Object obj2) {
        o_2 composerBase = (o_2) composer;

        if ((((Number) obj2).intValue() & 0xb) == 0x2 && ((p_2) composerBase).F()) {
            ((p_2) composerBase).T();
        } else {
            Object remembered;

            p_2 composerImpl = (p_2) composerBase;
            composerImpl.Z(80452667);
            // A new ReducerLambda(28) is built and passed to j0 only when P() returns n_2.a.
            // Otherwise the value P() returned is used as the callback, so later runs keep the
            // same object.
            if ((remembered = composerImpl.P()) == n_2.a) {
                remembered = new ReducerLambda(28);
                composerImpl.j0(remembered);
            }
            Function1 function1 = (Function1) remembered;

            composerImpl.t(false);
            BuildComponents.SelectionButton(null, null, null, false, null, null, null, false, function1, composerImpl, 0x6000000, 0xff);
        }
        return Unit.INSTANCE;
    }
}
