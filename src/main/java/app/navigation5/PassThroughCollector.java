package app.navigation5;

import D0.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import rj.i_2;

/**
 * Accepts each G_2 value and discards it. Only the cast in g can fail, with ClassCastException for
 * other types.
 */
public final class PassThroughCollector extends i_2 implements Function2 {
    public PassThroughCollector(int n, pj.a_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Object g(Object object, Object continuation) {
        return ((PassThroughCollector) p((G_2) object, (pj.a_2) continuation)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object object, pj.a_2 continuation) {
        return new PassThroughCollector(2, continuation);
    }

    @Override
    public final Object s(Object object) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(object);
        return Unit.a;
    }
}
