package app.profile.dialogs;

import app.coroutines.state.CoroutineState;

import app.reminder.concurrency.CoroutineScope;

import continuation.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ResultKt;

import suspension.SuspendLambda;

/**
 * Coroutine body taking a CoroutineScope and a Continuation. Each invoke builds a fresh instance
 * through create, so only focusManager is shared between runs.
 */
public final class ClearFocusSuspendLambda extends SuspendLambda implements Function2 {
    public final androidx.compose.ui.focus.f_2 focusManager;

    public ClearFocusSuspendLambda(androidx.compose.ui.focus.f_2 focusManager, Continuation continuation) {
        super(2, continuation);
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearFocusSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFocusSuspendLambda(this.focusManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, so b() runs only after a successful start.
        ResultKt.throwOnFailure(obj);
        // Nothing here suspends, so the body completes in one step and returns Unit.
        this.focusManager.b();
        return Unit.INSTANCE;
    }
}
