package app.deeplink2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuspendUnitLambda extends rj.i_2 implements Function1 {
    public SuspendUnitLambda(int i, pj.a_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        return Unit.a;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each invoke wraps the passed continuation in a fresh instance, so separate calls never
        // share this object's state.
        return new SuspendUnitLambda(1, (pj.a_2) obj).s(Unit.a);
    }
}
