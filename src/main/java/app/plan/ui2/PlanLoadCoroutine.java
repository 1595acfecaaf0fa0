/*
 * A three-argument suspend block that starts syncing plan feature access. It observes Feature.PLAN
 * through the view model's featureAccessInteractor and launches a PlanSyncCollector in the given
 * scope, bound to the given transaction. It returns once the launch is made and doesn't wait for
 * the collector.
 */
package app.plan.ui2;

import Oj.CoroutineScope;

import app.mvi.StateViewModel;
import app.onboarding11.Feature;
import app.ui6.CoroutineBuilders;
import app.user2.FeatureFlagRequest;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import lj.ResultKt;

import pj.Continuation;

import app.coroutines.state.CoroutineSingletons;

import rj.SuspendLambda;

import functions.Function3;

public final class PlanLoadCoroutine extends SuspendLambda implements Function3 {
    public CoroutineScope scope;
    public StateViewModel.Transaction state;
    public final PlanScreenViewModel viewModel;

    public PlanLoadCoroutine(PlanScreenViewModel planScreenViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = planScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call works on a new instance that holds the transaction (first argument) and the
        // scope (second), so separate calls don't share these fields.
        PlanLoadCoroutine planLoadCoroutine = new PlanLoadCoroutine(this.viewModel, (Continuation) obj3);
        planLoadCoroutine.state = (StateViewModel.Transaction) obj;
        planLoadCoroutine.scope = (CoroutineScope) obj2;
        return planLoadCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateViewModel.Transaction transaction = this.state;
        CoroutineScope coroutineScope = this.scope;
        // observe is called once per run, and the resulting FeatureFlagRequest goes into the
        // collector together with false, null and the transaction.
        FeatureFlagRequest featureAccess = this.viewModel.featureAccessInteractor.observe(Feature.PLAN);
        CoroutineBuilders.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, null, new PlanSyncCollector(featureAccess, false, null, transaction), 2);
        return Unit.INSTANCE;
    }
}
