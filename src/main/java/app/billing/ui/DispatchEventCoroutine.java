/*
 * Coroutine body that reports a screen-load event to a view model. invoke builds a fresh copy
 * bound to the caller's continuation. invokeSuspend then wraps eventName in
 * ScreenEvent.OnScreenLoad, hands it to store.handleEvent, and finishes without suspending.
 */
package app.billing.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZenletoScreenViewModel store;

    public final String eventName;

    public DispatchEventCoroutine(ZenletoScreenViewModel store,
                                  String eventName,
                                  Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.eventName = eventName;
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body is resumed with a failure result, so handleEvent never runs after
        // an error.
        ResultKt.throwOnFailure($result);
        ScreenEvent.OnScreenLoad event = new ScreenEvent.OnScreenLoad(eventName, 0);
        store.handleEvent(event);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw before anything
        // runs.
        return ((DispatchEventCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DispatchEventCoroutine(store, eventName, completion);
    }
}
