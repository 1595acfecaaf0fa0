package app.billing.purchase;

import app.coroutines.state.CoroutineState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls updateButtons(true, false) on paywall and returns without suspending.
 */
public final class ShowPaywallAction extends rj.i_2 implements Function2 {

    public final PaywallView paywall;

    public ShowPaywallAction(PaywallView paywall, pj.a_2 continuation) {
        super(2, continuation);
        this.paywall = paywall;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {

        return ((ShowPaywallAction) p((Oj.E_2) coroutineScope, (pj.a_2) continuation))
                .s( Unit.INSTANCE);
    }

     @Override
     public final pj.a_2 p(Object coroutineScope, pj.a_2 continuation) {

         // The scope argument is ignored. Only paywall is carried into the new instance.
         return new ShowPaywallAction(paywall, continuation);
     }

    @Override
    public final Object s(Object payload) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        lj.t_2.b(payload);
        paywall.updateButtons(true, false);
        return Unit.INSTANCE;
    }
}
