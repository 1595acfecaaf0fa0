package app.dialog;

import D0.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptySuspendLambda extends rj.i_2 implements Function2 {

    public EmptySuspendLambda(int i, pj.a_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        // Always passes arity 2, whatever the constructor received, and ignores obj.
        return new EmptySuspendLambda(2, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        // Finishes at once with Unit and never returns the suspended marker.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptySuspendLambda) p((G_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }
}
