package promo;

import Oj.E_2;

import Rj.F0_2;
import Rj.G0;
import Rj.o0_2;

import app.paywall.model.StartDestinationPaywall;

import app.ui6.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

// Launches the collectors of the promo view model's flows for the paywall screen
public final class ScreenEffectsLambda extends rj.i_2 implements Function2 {
    public final PromoViewModel promoViewModel;
    public final G3.n_2 navigator;
    public final StartDestinationPaywall route;
    public Object promoVm$receiver;

    public ScreenEffectsLambda(PromoViewModel promoVm, G3.n_2 navigator, StartDestinationPaywall paywall, pj.a_2 continuation) {
        super(2, continuation);
        this.promoViewModel = promoVm;
        this.navigator = navigator;
        this.route = paywall;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        // Both casts assume a scope and a continuation. Other types throw ClassCastException here.
        return ((ScreenEffectsLambda) p((E_2) coroutineScope, (pj.a_2) continuation)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        // Each run gets a fresh instance holding its own scope. The view model, navigator and
        // route are shared references.
        ScreenEffectsLambda lambda = new ScreenEffectsLambda(this.promoViewModel, this.navigator, this.route, continuation);
        lambda.promoVm$receiver = obj;
        return lambda;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 state = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        E_2 coroutineScope = (E_2) this.promoVm$receiver;
        PromoViewModel promoVm = this.promoViewModel;

        G0 isUserPaid = promoVm.isUserPaid;
        kotlin.coroutines.i_2 context = kotlin.coroutines.i_2.d;

        // Both collectors are launched in the same receiver scope, so they run side by side and
        // end when that scope is cancelled.
        A_2.h(coroutineScope, context, null, new CollectPaywallEffect(isUserPaid, false, null, this.navigator, this.promoViewModel), 2);

        // Navigation events are collected through a read-only view of the shared flow
        F0_2 promoEventsShared = promoVm.navigationEvents;
        o0_2 flow = new o0_2(promoEventsShared);
        A_2.h(coroutineScope, context, null, new NavigatePaywallEffect(flow, false, null, this.navigator, this.route), 2);

        return Unit.a;
    }
}
