package app.feature;

import kotlinx.coroutines.CoroutineScope;

import app.consent.api.StartEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import rj.i_2;

/**
 * Coroutine body that sends StartEvent to the view model once per run; it reads no input and
 * suspends nowhere.
 */
public final class StartEventSender extends i_2 implements Function2 {
    public final FinalQuizViewModel viewModel;

    public StartEventSender(FinalQuizViewModel finalQuizViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = finalQuizViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // g builds a new instance through p first, so every run has its own continuation.
        return ((StartEventSender) p((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StartEventSender(this.viewModel, continuation);
    }

    @Override
    public final Object s(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        t_2.b(obj);
        StartEvent event = StartEvent.INSTANCE;
        this.viewModel.handleEvent(event);
        return Unit.INSTANCE;
    }
}
