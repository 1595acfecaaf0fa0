/*
 * Turns each PlanError value into a PlanUpdated that carries that error. g casts its argument,
 * lets p copy it onto a fresh instance, then runs s on that copy.
 */
package app.flow3;

import app.plan.PlanError;

import app.plan6.PlanUpdated;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import rj.i_2;

public final class EventMapper extends i_2 implements Function2 {
    public Object state;

    public EventMapper(int n, pj.a_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Object g(Object planError, Object continuation) {
        return ((EventMapper) p((PlanError) planError, (pj.a_2) continuation)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object object, pj.a_2 continuation) {
        EventMapper eventMapper = new EventMapper(2, continuation);
        // The argument goes onto the new copy, so the receiver's own state field is left unchanged
        // by each call.
        eventMapper.state = object;
        return eventMapper;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        PlanError planError = (PlanError)this.state;
        // Only the error argument comes from input; the other arguments are fixed.
        return new PlanUpdated(planError, null, null, 6, null);
    }
}
