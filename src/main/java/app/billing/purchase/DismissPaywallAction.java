package app.billing.purchase;

import app.coroutines.state.CoroutineState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body makes the same updateButtons(true, false) call as ShowPaywallAction, with enabled true
 * and processing false.
 */
public final class DismissPaywallAction extends rj.i_2 implements Function2 {



    public final PaywallView paywall;

    public DismissPaywallAction(PaywallView paywall, pj.a_2 continuation) {
        super(2, continuation);
        this.paywall = paywall;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {

        return ((DismissPaywallAction) p((Oj.E_2) coroutineScope, (pj.a_2) continuation))
                .s( Unit.INSTANCE);
    }

     @Override
     public final pj.a_2 p(Object coroutineScope, pj.a_2 continuation) {

         // The scope argument is ignored. Only paywall carries over to the new instance.
         return new DismissPaywallAction(paywall, continuation);
     }

    @Override
    public final Object s(Object payload) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        lj.t_2.b(payload);
        paywall.updateButtons(true, false);
        return Unit.INSTANCE;
    }
}
