/*
 * Keeps callback's state in step with whether the current OnBoardingUser has a sleep choice. Each
 * run reads stateHolder when it executes, so it picks up the latest value and passes true or false
 * to setState.
 */
package ui.onboarding2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import onboarding4.OnBoardingUser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.listitem.OnBoardingBackHandlerState;

public final class CacheStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState callback;
    public final State stateHolder;

    public CacheStateCollector(OnBoardingBackHandlerState callback, State stateHolder, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // stateHolder must hold an OnBoardingUser. A null user throws a NullPointerException here,
        // and any other type throws a ClassCastException.
        boolean isNotNull = ((OnBoardingUser) this.stateHolder.getValue()).getSleep() != null;
        this.callback.setState(isNotNull);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The CoroutineScope argument is cast and then ignored by create; only the continuation is
        // used.
        return ((CacheStateCollector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        State stateHolder = this.stateHolder;
        // callback and stateHolder are shared with the new instance, and value is dropped.
        return new CacheStateCollector(callback, stateHolder, completion);
    }
}
