/*
 * Suspend lambda that takes a coroutine scope and clears focus through the captured FocusManager.
 * invoke uses create to build a fresh copy bound to the given continuation and starts it with
 * Unit. invokeSuspend has no suspension point, so it finishes in one step and returns Unit.
 */
package app.profile.dialogs;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.coroutines.state.CoroutineState;

public final class ClearFocusEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusManager focusManager;

    public ClearFocusEffectLambda(androidx.compose.ui.focus.FocusManager focusManager, Continuation continuation) {
        super(2, continuation);
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; create ignores it, so the new instance carries just the
        // focus manager and the continuation.
        return ((ClearFocusEffectLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFocusEffectLambda(this.focusManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // Failure results are rethrown before clearFocus is reached.
        ResultKt.throwOnFailure(obj);
        // Passing false asks clearFocus not to force the change, so focus is cleared without
        // overriding a component that holds it captured.
        this.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}
