/*
 * A one-shot suspend block that sends InitEvent.INSTANCE to the held PlanScreenViewModel through
 * onEvent, then completes without suspending.
 */
package app.plan.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.ResultKt;

import pj.Continuation;

import planning.InitEvent;

import app.coroutines.state.CoroutineSingletons;

import rj.SuspendLambda;

public final class PlanInitCoroutine extends SuspendLambda implements Function2 {
    public final PlanScreenViewModel viewModel;

    public PlanInitCoroutine(PlanScreenViewModel planScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = planScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores its first argument and runs a fresh copy built by create with the same
        // viewModel.
        return ((PlanInitCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlanInitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the event is sent, so onEvent runs only on a normal
        // resume.
        ResultKt.throwOnFailure(obj);
        this.viewModel.onEvent(InitEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
