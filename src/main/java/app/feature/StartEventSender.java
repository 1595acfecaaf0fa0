/*
 * A coroutine body that sends a single StartEvent to the final-quiz view model. g builds a new
 * instance through create, with the same view model and the given continuation, and then runs
 * invokeSuspend with Unit. invokeSuspend passes the incoming result to t_2.b, sends the event and
 * returns Unit without suspending.
 */
package app.feature;

import kotlinx.coroutines.CoroutineScope;

import app.consent.api.StartEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartEventSender extends i_2 implements Function2 {
    public final FinalQuizViewModel viewModel;

    public StartEventSender(FinalQuizViewModel finalQuizViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = finalQuizViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((StartEventSender) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StartEventSender(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        t_2.b(obj);
        StartEvent event = StartEvent.INSTANCE;
        // StartEvent is used as a singleton, so every run hands the view model the same event
        // instance.
        this.viewModel.handleEvent(event);
        return Unit.INSTANCE;
    }
}
