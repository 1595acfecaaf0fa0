/*
 * Suspend lambda over a coroutine scope whose only work is to clear focus on the captured
 * FocusManager. invoke calls create for a new instance tied to the supplied continuation, then
 * runs its body with Unit. The body never suspends, so each run completes at once and returns
 * Unit.
 */
package app.profile.dialogs;

import app.coroutines.state.CoroutineState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearFocusSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusManager focusManager;

    public ClearFocusSuspendLambda(androidx.compose.ui.focus.FocusManager focusManager, Continuation continuation) {
        super(2, continuation);
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for the cast, but nothing reads it; only the
        // continuation reaches the new lambda.
        return ((ClearFocusSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFocusSuspendLambda(this.focusManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, so clearFocus runs only after a successful start.
        ResultKt.throwOnFailure(obj);
        // false means a non-forced clear, so a component that has captured focus is not overridden
        // here.
        this.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}
