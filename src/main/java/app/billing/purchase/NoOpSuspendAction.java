/*
 * Two-argument suspend action. invoke casts its receiver to PaymentScreenStateHolder, gets a new
 * instance from p and runs s with Unit, and s returns Unit without touching any state.
 */
package app.billing.purchase;

import app.coroutines.state.CoroutineState;
import app.state.PaymentScreenStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda with an empty body.
 */
public final class NoOpSuspendAction extends rj.i_2 implements Function2 {


    public NoOpSuspendAction(int arity, pj.a_2 continuation) {
        super(arity, continuation);
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object continuation) {
        // The cast throws ClassCastException for any receiver that is not a
        // PaymentScreenStateHolder, even though p ignores the receiver.
        return ((NoOpSuspendAction) p((PaymentScreenStateHolder) receiver, (pj.a_2) continuation)).s(Unit.INSTANCE);
    }

     @Override
     public final pj.a_2 p(Object receiver, pj.a_2 continuation) {
         // Always passes arity 2, whatever arity this instance was built with.
         return new NoOpSuspendAction(2, continuation);
     }

     @Override
     public final Object s(Object result) {
         CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
         lj.t_2.b(result);
         return Unit.INSTANCE;
     }
}
