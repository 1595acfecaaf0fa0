/*
 * A two-argument suspend block that turns a PlanSource into a PlanUpdated wrapping it. The other
 * constructor arguments are fixed at null, null, 6 and null.
 */
package obmeTia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lj.ResultKt;
import app.plan6.PlanUpdated;
import plansource.PlanSource;
import pj.Continuation;
import app.coroutines.state.CoroutineSingletons;
import rj.SuspendLambda;

public final class StateToModelMapper extends SuspendLambda implements Function2 {
    public Object input;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a PlanSource or the cast throws; each call runs a new mapper built by create.
        return ((StateToModelMapper) create((PlanSource) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        // Each call gets its own instance holding its own input, so concurrent calls never share
        // the input field.
        StateToModelMapper mapper = new StateToModelMapper(2, completion);
        mapper.input = input;
        return mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PlanSource value = (PlanSource) input;
        return new PlanUpdated(value, null, null, 6, null);
    }

    public StateToModelMapper(int arity, Continuation completion) {
        super(arity, completion);
    }
}
