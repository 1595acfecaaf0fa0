package app.onboarding8;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that returns its Boolean argument unchanged.
 */
public final class BooleanSuspend extends rj.i_2 implements Function2 {
    public boolean result;

    public BooleanSuspend(int arity, pj.a_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((BooleanSuspend) p(Boolean.valueOf(booleanValue), (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        // Arity 2 counts the Boolean argument plus the continuation; the argument is stored on the
        // fresh instance.
        BooleanSuspend booleanSuspend = new BooleanSuspend(2, continuation);
        booleanSuspend.result = ((Boolean) obj).booleanValue();
        return booleanSuspend;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        return Boolean.valueOf(result);
    }
}
