package app.course;

import Oj.E_2;

import app.rationale.InitialEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import rj.i_2;

/**
 * Coroutine body that sends InitialEvent to the view model once per run; it reads no input and
 * suspends nowhere.
 */
public final class InitialEventSender extends i_2 implements Function2 {
    public final NotificationsRationaleViewModel viewModel;

    public InitialEventSender(NotificationsRationaleViewModel notificationsRationaleViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = notificationsRationaleViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // g first builds a new instance through p, so each run gets its own continuation instead
        // of reusing this one.
        return ((InitialEventSender) p((E_2) obj, (kotlin.coroutines.Continuation) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InitialEventSender(this.viewModel, continuation);
    }

    @Override
    public final Object s(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InitialEvent event = InitialEvent.INSTANCE;
        this.viewModel.handleEvent(event);
        return Unit.INSTANCE;
    }
}
