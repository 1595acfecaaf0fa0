package promo;

import Oj.E_2;

import Rj.G0;

import app.ui6.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import viewmodel.CoroutineViewModel;

// Collects isUserPaid and starts loading the promo view model
public final class StartupLambda extends rj.i_2 implements Function2 {
    public final PromoViewModel viewModel;
    public final G3.n_2 navController;

    public Object promoViewModel$receiver;

    public StartupLambda(PromoViewModel promoViewModel, G3.n_2 navController, pj.a_2 continuation) {
        super(2, continuation);
        this.viewModel = promoViewModel;
        this.navController = navController;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        return ((StartupLambda) p((E_2) obj, (pj.a_2) continuation)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        // A fresh instance per run keeps the receiver scope separate while sharing the view model
        // and navController.
        StartupLambda lambda = new StartupLambda(this.viewModel, this.navController, continuation);
        lambda.promoViewModel$receiver = obj;
        return lambda;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 state = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        E_2 coroutineScope = (E_2) this.promoViewModel$receiver;
        PromoViewModel promoViewModel = this.viewModel;

        G0 isUserPaid = promoViewModel.isUserPaid;
        // The paid-state observer runs in the receiver scope and stops when that scope is
        // cancelled.
        A_2.h(coroutineScope, kotlin.coroutines.i_2.d, null, new PromoObserveSuspend(isUserPaid, false, null, this.navController), 2);

        // Loading is not launched in the receiver scope, so cancelling that scope does not reach
        // this call.
        CoroutineViewModel.launch(promoViewModel, null, false, null, new PromoLoadSuspend(promoViewModel, null), 7);
        return Unit.a;
    }
}
