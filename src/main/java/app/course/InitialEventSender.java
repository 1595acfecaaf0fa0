/*
 * A coroutine body that, once launched in a CoroutineScope, sends a single Load event to the
 * notifications-rationale view model and then completes. invoke builds a fresh instance through
 * create, which carries over the view model and takes the new continuation, and then runs
 * invokeSuspend with Unit. That body never suspends, so it returns Unit right after the view model
 * handles the event.
 */
package app.course;

import kotlinx.coroutines.CoroutineScope;

import app.navigation4.Load;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InitialEventSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationsRationaleViewModel viewModel;

    public InitialEventSender(NotificationsRationaleViewModel notificationsRationaleViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = notificationsRationaleViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialEventSender) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InitialEventSender(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any event
        // reaches the view model.
        ResultKt.throwOnFailure(obj);
        // The screen's initial event is Load (its load analytics).
        Load event = Load.INSTANCE;
        this.viewModel.handleEvent(event);
        return Unit.INSTANCE;
    }
}
