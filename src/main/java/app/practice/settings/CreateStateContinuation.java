/*
 * Suspend-style lambda that maps an ErrorInfo to a PlanUpdated value carrying that error: p makes
 * a fresh instance holding the argument in input, and invoke then runs s on it, which returns the
 * new value directly. Each call therefore works on its own copy of input.
 */
package app.practice.settings;

import app.errors.ErrorInfo;
import app.plan6.PlanUpdated;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

public final class CreateStateContinuation extends rj.i_2 implements Function2 {
    public Object input;

    public CreateStateContinuation(int arity, pj.a_2 $completion) {
        super(arity, $completion);
    }

    @Override
    public final pj.a_2 p(Object p0, pj.a_2 completion) {
        CreateStateContinuation continuation = new CreateStateContinuation(2, completion);
        continuation.input = p0;
        return continuation;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((CreateStateContinuation) p((ErrorInfo) p0, (pj.a_2) p1)).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object $result) {
        qj.a_2 suspended = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b($result);
        // The cast throws ClassCastException if input holds anything but an ErrorInfo; a null
        // input reaches PlanUpdated as null.
        ErrorInfo error = (ErrorInfo) this.input;
        // 6 marks the two trailing arguments as defaults.
        return new PlanUpdated(error, null, null, 6, null);
    }
}
